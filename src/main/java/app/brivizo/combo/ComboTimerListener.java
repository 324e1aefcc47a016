/*
 * Callback contract for showing a gift combo: ComboGiftHelper implements it and forwards each call
 * to every registered implementation, with onTick and onFinish driven by its countdown.
 */
package app.brivizo.combo;

import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomMsgGiftData;

public interface ComboTimerListener {

    /**
     * 显示 连击view
     */
    void onShowComboView();

    /**
     * 定时归零的回调
     */
    void onFinish();

    /**
     * 定时器的回调
     */
    void onTick(long millisUntilFinished);

    /**
     * 设置连击数据
     */
    void setComboGiftData(CustomMsgGiftData data);

    /**
     * 连击中
     */
    void onCombo();

}
