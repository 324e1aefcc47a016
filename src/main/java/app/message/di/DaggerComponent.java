/*
 * Builds one Provider of MessagePresenter in its constructor and uses it to fill the presenter
 * field of each supported message screen. The Builder collects the AppComponent and the view and
 * rejects nulls. build then checks that both were given before creating the component. The model
 * and the view are wrapped as fixed instances, so the provider always receives the same
 * MessageModel and the same view.
 */
package app.message.di;

import core.module.common.message.contract.view.ChatEventTracker;
import framework.ui.stack.manager.ActivityStackManager;

import com.jess.arms.di.component.AppComponent;
import com.lansator.needou.message.mvp.model.MessageModel;
import com.lansator.needou.message.mvp.presenter.MessagePresenter;
import com.lansator.needou.message.mvp.ui.activity.AirdropDetailActivity;
import com.lansator.needou.message.mvp.ui.activity.ChatC2CActivity;
import com.lansator.needou.message.mvp.ui.activity.IntimacyDialogActivity;
import com.lansator.needou.message.mvp.ui.activity.SetRemarkNameDialogActivity;
import com.lansator.needou.message.mvp.ui.activity.VoiceMatchSuccessActivity;
import com.lansator.needou.message.mvp.ui.popup.AddRecommendDialogFragment;

import javax.inject.Provider;

import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import presenter.MessagePresenterFactory;

/**
 * Gives each message screen a MessagePresenter over a MessageModel of the app's repository and the
 * screen itself as the view.
 */
public final class DaggerComponent {
    public final Provider<MessagePresenter> messagePresenterProvider;

    /**
     * Only one MessageModel is created per component. The activity stack manager comes from
     * ActivityStackManager.getInstance, not from the AppComponent.
     */
    public DaggerComponent(final AppComponent appComponent, ChatEventTracker view) {
        // The AppComponent getters are passed as method references on the given object, so they
        // are called only when the provider produces a presenter.
        this.messagePresenterProvider = MessagePresenterFactory.create(
                InstanceFactory.create(new MessageModel(appComponent.repositoryManager())),
                InstanceFactory.create(view),
                appComponent::rxErrorHandler,
                appComponent::application,
                appComponent::imageLoader,
                ActivityStackManager::getInstance);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Every inject overload asks the provider once and stores the result in that screen's
     * presenter field, replacing any earlier value.
     */
    public void inject(AirdropDetailActivity airdropDetailActivity) {
        airdropDetailActivity.presenter = messagePresenterProvider.get();
    }

    public void inject(SetRemarkNameDialogActivity setRemarkNameDialogActivity) {
        setRemarkNameDialogActivity.presenter = messagePresenterProvider.get();
    }

    public void inject(ChatC2CActivity chatC2CActivity) {
        chatC2CActivity.presenter = messagePresenterProvider.get();
    }

    public void inject(AddRecommendDialogFragment addRecommendDialogFragment) {
        addRecommendDialogFragment.presenter = messagePresenterProvider.get();
    }

    public void inject(IntimacyDialogActivity intimacyDialogActivity) {
        intimacyDialogActivity.presenter = messagePresenterProvider.get();
    }

    public void inject(VoiceMatchSuccessActivity voiceMatchSuccessActivity) {
        voiceMatchSuccessActivity.presenter = messagePresenterProvider.get();
    }

    /**
     * Both fields are public and can be set without the null-checking setters, but build still
     * rejects a missing value.
     */
    public static final class Builder {
        public AppComponent appComponent;

        public ChatEventTracker view;

        public Builder appComponent(AppComponent appComponent) {
            // checkNotNull throws a NullPointerException at once for a null argument, before build
            // is ever reached.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder view(ChatEventTracker view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        public DaggerComponent build() {
            // Throws IllegalStateException naming the missing type when a field was never set.
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            Preconditions.checkBuilderRequirement(view, ChatEventTracker.class);
            return new DaggerComponent(appComponent, view);
        }
    }
}
