package app.login.di;

import app.login.api.LoginCallback;

import com.jess.arms.di.component.AppComponent;
import com.lansator.needou.login.mvp.ui.activity.CompleteInfoActivity;

public interface LoginComponent {
    void injectCompleteInfo(CompleteInfoActivity activity);

    interface LoginComponentBuilder {
        LoginComponentBuilder module(LoginCallback moduleParam);

        LoginComponentBuilder setComponent(AppComponent appComponentParam);

        LoginComponent build();
    }
}
