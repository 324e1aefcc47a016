// Stand-in for MVPArms' BasePresenter (com.jess.arms, not served): runs a presenter's requests and drops them with its view.
package com.jess.arms.mvp;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class BasePresenter implements IPresenter {
    protected final CompositeDisposable disposables = new CompositeDisposable();

    public void addDispose(Disposable disposable) {
        disposables.add(disposable);
    }

    /**
     * Runs the call off the main thread; its answer, or its failure once the error handler has had it, comes back on the
     * main thread. An answer the consumer throws on counts as a failure.
     */
    protected <T> void request(Observable<T> call, RxErrorHandler errorHandler, Consumer<T> onAnswer, Consumer<Throwable> onFailure) {
        call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<T>(errorHandler) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(T answer) {
                        try {
                            onAnswer.accept(answer);
                        } catch (Exception e) {
                            onError(e);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        try {
                            onFailure.accept(t);
                        } catch (Exception e) {
                            errorHandler.handleError(e);
                        }
                    }
                });
    }

    /**
     * The same with nothing more to do on a failure than the error handler does.
     */
    protected <T> void request(Observable<T> call, RxErrorHandler errorHandler, Consumer<T> onAnswer) {
        request(call, errorHandler, onAnswer, t -> { });
    }

    @Override
    public void onDestroy() {
        disposables.clear();
    }
}
