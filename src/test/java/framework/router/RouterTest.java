package framework.router;

import static org.junit.Assert.assertNotNull;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.service.AutowiredService;

import framework.router.core.launcher.instance.RouterSingleton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RouterTest {
    @Test
    public void init() {
        RouterSingleton.init(RuntimeEnvironment.getApplication());
        assertNotNull(RouterSingleton.getInstance().navigation(AutowiredService.class));
    }
}
