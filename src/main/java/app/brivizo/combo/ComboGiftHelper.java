/*
 * Keeps one shared combo counter and one 5-second countdown that ticks about every 100 ms, and
 * forwards every ComboTimerListener callback to all registered listeners. The helper implements
 * the listener interface itself, so callers call onShowComboView, onCombo or setComboGiftData on
 * the helper, and each call reaches every listener in the order they were added. After notifying,
 * onShowComboView zeroes the count and restarts the countdown, while onCombo only restarts it. The
 * timer's own ticks and finish call back into onTick and onFinish, which forward them the same
 * way. onDestroy clears the count, the timer and the listeners but keeps the instance.
 */
package app.brivizo.combo;

import app.base.common.log.AppLogger;

import android.os.CountDownTimer;

import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomMsgGiftData;

import java.util.ArrayList;
import java.util.List;

import logging.core.Logger;

public class ComboGiftHelper implements ComboTimerListener {
    /**
     * Created lazily by getInstance; onDestroy leaves it in place, so the same object is returned
     * again with cleared state.
     */
    public static ComboGiftHelper mntance;
    /**
     * Raised only by restartCombo; zeroed by onShowComboView, resetComboCount and onDestroy.
     */
    public int comboCount = 0;             // 连击数
    /**
     * Built on the first startTimer and reused afterwards; onDestroy sets it to null, so the next
     * start builds a new one.
     */
    public CountDownTimer comboTimer;      // 连击倒计时
    /**
     * Duplicates are not filtered, so a listener added twice receives every callback twice.
     */
    public List<ComboTimerListener> listeners = new ArrayList<>();

    public static ComboGiftHelper getInstance() {
        // The outer check skips locking once the instance exists; the inner check keeps two
        // threads that both saw null from each creating one.
        if (mntance == null) {
            synchronized (ComboGiftHelper.class) {
                if (mntance == null) {
                    mntance = new ComboGiftHelper();
                }
            }
        }
        return mntance;
    }

    public void onDestroy() {
        resetComboCount();
        // Cancelling before the reference is dropped stops a running countdown from calling back
        // into the helper.
        cancelTimer();
        comboTimer = null;
        listeners.clear();
        AppLogger.log("ComboGiftHelper","onDestroy");
    }

    /**
     * 重置连击次数
     */
    public void resetComboCount() {
        comboCount = 0;
    }

    /**
     * 获取连击次数
     */
    public int getComboCount() {
        return comboCount;
    }

    /**
     * 增加连击次数
     */
    public void incrementComboCount() {
        comboCount++;
    }

    /**
     * 取消倒计时
     */
    public void cancelTimer() {
        Logger.d("=======Combo - cancelTimer");
        if (null != comboTimer) {
            comboTimer.cancel();
        }
    }

    /**
     * 启动倒计时
     */
    public void startTimer() {
        Logger.d("=======Combo - startTimer");
        // Later calls reuse the timer, and start runs the countdown again from the full 5000 ms.
        if (null == comboTimer) {
            // 5000 ms in total with a tick about every 100 ms gives roughly 50 onTick calls before
            // onFinish.
            comboTimer = new CountDownTimer(5000, 100) {
                @Override
                public void onTick(long millisUntilFinished) {
                    ComboGiftHelper.this.onTick(millisUntilFinished);
                }

                @Override
                public void onFinish() {
                    ComboGiftHelper.this.onFinish();
                }
            };
        }
        comboTimer.start();
    }

    /**
     * 连击一次：计数加一，重新倒计时
     */
    public void restartCombo() {
        incrementComboCount();
        // Cancelling first drops the earlier countdown's pending callbacks, so only the new 5000
        // ms countdown keeps running.
        cancelTimer();
        startTimer();
    }

    /**
     * 添加回调
     */
    public void addComboTimerListener(ComboTimerListener timerListener) {
        this.listeners.add(timerListener);
        AppLogger.log("ComboGiftHelper","addComboTimerListener" + listeners.size());
    }

    /**
     * 移除回调
     */
    public void removeComboTimerListener(ComboTimerListener timerListener) {
        this.listeners.remove(timerListener);
        AppLogger.log("ComboGiftHelper","removeComboTimerListener" + listeners.size());
    }

    @Override
    public void onShowComboView() {
        Logger.d("=======Combo - onShowComboView");
        // Listeners are notified before the count is reset, so during this callback getComboCount
        // still returns the old value.
        for (ComboTimerListener t : listeners) {
            t.onShowComboView();
        }

        // 重置连击次数
        resetComboCount();
        // 取消连击
        cancelTimer();
        // 开始连击
        startTimer();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        Logger.d("=======Combo - onTick millisUntilFinished: " + millisUntilFinished);
        for (ComboTimerListener t : listeners) {
            t.onTick(millisUntilFinished);
        }
    }

    @Override
    public void onFinish() {
        Logger.d("=======Combo - onFinish");
        for (ComboTimerListener t : listeners) {
            t.onFinish();
        }
    }

    @Override
    public void onCombo() {
        Logger.d("=======Combo - onCombo");
        for (ComboTimerListener t : listeners) {
            t.onCombo();
        }
        // Unlike onShowComboView, the count is kept here and only the countdown starts over.
        cancelTimer();
        startTimer();
    }

    @Override
    public void setComboGiftData(CustomMsgGiftData data) {
        // The data is only forwarded; the helper keeps no reference to it.
        for (ComboTimerListener t : listeners) {
            t.setComboGiftData(data);
        }
    }

}
