// Stand-in for MVPArms' BasePresenter (com.jess.arms, not served): keeps a presenter's requests and drops them with its view.
package com.jess.arms.mvp;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class BasePresenter implements IPresenter {
    protected final CompositeDisposable disposables = new CompositeDisposable();

    public void addDispose(Disposable disposable) {
        disposables.add(disposable);
    }

    @Override
    public void onDestroy() {
        disposables.clear();
    }
}
