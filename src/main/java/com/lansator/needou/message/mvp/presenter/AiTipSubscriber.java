/*
 * Handles the result of one AI tip request and keeps that request's arguments so it can be
 * replayed. It stores its Disposable on the presenter so the presenter can cancel the request. On
 * success it marks the text as status 1, hands it to the view and then notifies the presenter. On
 * an HTTP 504 it schedules a RetryRunnable, which calls presenter.requestAiTip again with the same
 * arguments.
 */
package com.lansator.needou.message.mvp.presenter;

import com.lansator.needou.commonres.bean.AiTipText;
import com.lansator.needou.commonsdk.utils.ThreadUtils;

import io.reactivex.disposables.Disposable;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import retrofit2.HttpException;

public class AiTipSubscriber extends ErrorHandleSubscriber<AiTipText> {

    public final MessagePresenter presenter;

    public final int requestType;

    public final String key;

    public final String value;

    public final int count;

    public AiTipSubscriber(final MessagePresenter presenter, final RxErrorHandler rxErrorHandler, final int requestType, final String key, final String value, final int count) {
        super(rxErrorHandler);
        this.presenter = presenter;
        this.requestType = requestType;
        this.key = key;
        this.value = value;
        this.count = count;
    }

    @Override
    public void onError(Throwable t) {

        // There are three outcomes. A 504 schedules a retry and skips the base error handling. Any
        // other HTTP error goes only to the base handler. A non-HTTP error first gives the view a
        // status-2 AiTipText and then goes to the base handler.
        if (t instanceof HttpException) {
            final HttpException e = (HttpException) t;
            final int code = e.code();
            if (code == 504) {
                //重试机制
                presenter.retryRunnable = new RetryRunnable(this);
                ThreadUtils.INSTANCE.runOnUiThread(presenter.retryRunnable, 1000);
                return;
            }
        } else {
            // Status 2 marks the failure case for the view, as opposed to the 1 set in onNext.
            final AiTipText text = new AiTipText();
            text.setStatus(2);
            MessagePresenter.rootViewOnError(presenter).onResult(requestType, text);
        }
        super.onError(t);
    }

    @Override
    public void onSubscribe(Disposable d) {
        super.onSubscribe(d);
        // Keeping the Disposable on the presenter lets it cancel the in-flight AI tip request.
        presenter.aiTipDisposable = d;
    }

    @Override
    public void onNext(AiTipText aiTipText) {
        // The status is set before delivery, so the view always receives 1 on this path.
        aiTipText.setStatus(1);
        MessagePresenter.rootViewOnNext(presenter).onResult(requestType, aiTipText);
        presenter.onAiTipDelivered();
    }
}
