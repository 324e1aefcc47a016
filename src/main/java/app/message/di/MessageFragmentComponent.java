/*
 * Declares the injection contract for three message fragments and a builder that needs an
 * AppComponent and a MessageDependencies. DaggerMessageFragmentComponent implements it and, per
 * component instance, gives all three fragments the same memoized MainPresenter.
 */
package app.message.di;

import lib.module.common.mvp.contract.view.MessageDependencies;
import com.lansator.needou.message.mvp.ui.fragment.CallRecordsFragment;
import com.lansator.needou.message.mvp.ui.fragment.TableCallRecordsFragment;
import com.lansator.needou.message.mvp.ui.fragment.TableMessageFragment;
import com.jess.arms.di.component.AppComponent;

public interface MessageFragmentComponent {

    void inject(TableCallRecordsFragment tableCallRecordsFragment);

    void inject(TableMessageFragment tableMessageFragment);

    void inject(CallRecordsFragment callRecordsFragment);

    /**
     * Both setters must be called before build; the implementation throws otherwise.
     */
    interface MessageFragmentComponentBuilder {

        MessageFragmentComponentBuilder appComponent(AppComponent appComponent);

        MessageFragmentComponentBuilder messageDependencies(MessageDependencies messageDependencies);

        MessageFragmentComponent build();
    }
}
