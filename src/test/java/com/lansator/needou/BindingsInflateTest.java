/*
 * Inflates each listed view binding class under Robolectric with the app theme and checks that
 * every view it binds exists. The parameters method supplies fully qualified class names, the
 * runner creates one instance per name, and the single test loads that class by reflection. It
 * then calls the class's static three-argument `inflate` and checks every public final instance
 * field typed as a `View` or a nested `ViewBinding`. A layout that fails to inflate, or an id
 * missing from the inflated layout, shows up as a failure named after its class.
 */
package com.lansator.needou;

import static org.junit.Assert.assertNotNull;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.List;

@RunWith(ParameterizedRobolectricTestRunner.class)
public class BindingsInflateTest {

    /**
     * The `{0}` pattern names each run after its binding class name, so a failing layout is
     * identifiable from the report alone.
     */
    @Parameters(name = "{0}")
    public static List<String> bindings() {
        // Names span several packages and modules; each must be on the test classpath or
        // `Class.forName` throws `ClassNotFoundException` for that run.
        return Arrays.asList(
                "com.lansator.module_video_show.databinding.ActivityManagerVideoShowListLayoutBinding",
                "com.lansator.module_video_show.databinding.ActivityVideoShowDetailLayoutBinding",
                "com.lansator.module_video_show.databinding.ActivityVideoShowUploadLayoutBinding",
                "com.lansator.module_video_show.databinding.DialogUploadSuccessLayoutBinding",
                "com.lansator.module_video_show.databinding.DialogVideoShowHelpLayoutBinding",
                "com.lansator.module_video_show.databinding.FragmentMaleVideoShowBinding",
                "com.lansator.module_video_show.databinding.FragmentPlayVideoLayoutBinding",
                "com.lansator.module_video_show.databinding.FragmentVideoListLayoutBinding",
                "com.lansator.module_video_show.databinding.FragmentWomanPlayVideoLayoutBinding",
                "com.lansator.module_video_show.databinding.FragmentWomanVideoShowBinding",
                "com.lansator.module_video_show.databinding.LayoutPlayErrorViewBinding",
                "com.lansator.module_video_show.databinding.LayoutPlayNoViewBinding",
                "com.lansator.needou.databinding.ActivityWebBinding",
                "com.lansator.needou.index.databinding.FragmentIndexBinding",
                "com.lansator.needou.expose.databinding.ViewVipLayoutBinding",
                "com.lansator.needou.user.databinding.ActivityGoldRechargeBinding",
                "com.lansator.needou.user.databinding.ActivityGuardianListBinding",
                "com.lansator.needou.user.databinding.ActivityModifyPhoneLayoutBinding",
                "com.lansator.needou.user.databinding.ActivityPayResultBinding",
                "com.lansator.needou.user.databinding.FragmentMineBinding");
    }

    /**
     * Fully qualified name of the binding under test for this run, set once by the runner through
     * the constructor.
     */
    private final String bindingClass;

    public BindingsInflateTest(String bindingClass) {
        this.bindingClass = bindingClass;
    }

    @Test
    public void inflatesItsLayoutAndFindsEveryBoundView() throws Exception {
        // Wrapping the application in `AppTheme` lets layouts that resolve theme attributes
        // inflate; a bare application context may lack them.
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        Class<?> type = Class.forName(bindingClass);
        // Static method, so the receiver is `null`; a `null` parent with `attachToParent` false
        // inflates a detached tree.
        ViewBinding binding = (ViewBinding) type
                .getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                .invoke(null, inflater, null, false);

        assertNotNull(binding.getRoot());
        // `getFields` returns public fields only, including inherited ones; the final non-static
        // filter keeps the bound views and included bindings and skips constants.
        for (Field field : type.getFields()) {
            if (Modifier.isFinal(field.getModifiers()) && !Modifier.isStatic(field.getModifiers())
                    && (View.class.isAssignableFrom(field.getType()) || ViewBinding.class.isAssignableFrom(field.getType()))) {
                // The field name is the failure message, pointing straight at the unbound view.
                assertNotNull(field.getName(), field.get(binding));
            }
        }
    }
}
