// Stand-in for MVPArms' IPresenter (com.jess.arms, not served): the presenter a screen releases with its view.
package com.jess.arms.mvp;

public interface IPresenter {
    void onDestroy();
}
