package com.lansator.needou.commonsdk.utils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.function.Consumer;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Runs a server call off the main thread and hands its answer to the main thread; a failed call
 * goes to the error handler and answers null.
 */
public final class RxRequest {

    public static <T> void request(Observable<T> call, RxErrorHandler errorHandler, CompositeDisposable disposables,
            Consumer<T> answer) {
        call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<T>(errorHandler) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(T response) {
                        answer.accept(response);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        answer.accept(null);
                    }
                });
    }
}
