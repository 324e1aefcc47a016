// Stand-in for MVPArms' IModel (com.jess.arms, not served): a model that a presenter releases with itself.
package com.jess.arms.mvp;

public interface IModel {
    void onDestroy();
}
