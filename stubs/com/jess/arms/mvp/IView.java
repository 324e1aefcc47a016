// Stand-in for MVPArms' IView (com.jess.arms, not served): what a screen offers its presenter.
package com.jess.arms.mvp;

public interface IView {
    void showLoading();

    void hideLoading();
}
