/*
 * Replays a failed AI tip request by calling presenter.requestAiTip with the same request type,
 * key, value and count that the subscriber held.
 */
package com.lansator.needou.message.mvp.presenter;

/**
 * 重试任务类
 */
public class RetryRunnable implements Runnable {

    public final AiTipSubscriber subscriber;

    public RetryRunnable(final AiTipSubscriber subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public void run() {
        subscriber.presenter.requestAiTip(
                subscriber.requestType,
                subscriber.key,
                subscriber.value,
                subscriber.count
        );
    }
}
