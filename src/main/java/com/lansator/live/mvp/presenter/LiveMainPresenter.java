/*
 * Turns gift-panel actions into LiveApi calls and sends the answers to the ChatNavigator view.
 * Every call goes through request, which passes on the data of a code 0 answer and shows any other
 * code's message as a toast. load then hands that data to handleEvent with the caller's code. The
 * logged-in user's id is read fresh on each call, knapsack sends also update the item's count, and
 * seal sends choose between two codes.
 */
package com.lansator.live.mvp.presenter;

import base.app.chat.contract.view.ChatNavigator;

import android.app.Dialog;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.jess.arms.mvp.BasePresenter;
import com.lansator.live.mvp.model.LiveApi;
import com.lansator.live.mvp.model.LiveMainModel;
import com.lansator.needou.commonsdk.model.LoginUserService;
import com.lansator.needou.commonsdk.model.ResponseWrapBean;
import com.lansator.needou.expose.model.gift.KnapsackGiftItem;

import java.util.List;
import java.util.function.Consumer;

import io.reactivex.Observable;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Presenter of the gift panel: the gift, seal, knapsack and privilege lists, the wallet, and the
 * sends of store, blind-box, knapsack and seal gifts. Each answer goes to the view with the code
 * it was asked with; a refusal shows its message.
 */
public class LiveMainPresenter extends BasePresenter {
    /**
     * Not set by the constructor; every request passes its current value to the inherited request
     * method.
     */
    public RxErrorHandler errorHandler;

    private final LiveMainModel model;

    private final ChatNavigator rootView;

    public LiveMainPresenter(LiveMainModel model, ChatNavigator rootView) {
        this.model = model;
        this.rootView = rootView;
    }

    private LiveApi api() {
        return model.api();
    }

    private static String userId() {
        return LoginUserService.getInstance().getId();
    }

    /**
     * Only code 0 counts as success; for any other code onData is not called and the view sees
     * just the server's message.
     */
    private <T> void request(Observable<ResponseWrapBean<T>> call, Consumer<T> onData) {
        request(call, errorHandler, response -> {
            if (response.getCode() == 0) {
                onData.accept(response.getData());
            } else {
                rootView.showToast(response.getMessage());
            }
        });
    }

    private <T> void load(int code, Observable<ResponseWrapBean<T>> call) {
        request(call, data -> rootView.handleEvent(code, data));
    }

    public void requestGiftList(int code, int type) {
        load(code, api().giftList(type));
    }

    public void requestSealList(int code) {
        load(code, api().sealList());
    }

    public void requestKnapsackList(int code) {
        load(code, api().knapsackList(userId()));
    }

    public void requestPrivilegeGiftList(int code) {
        load(code, api().privilegeGiftList());
    }

    public void requestWallet(int code) {
        load(code, api().wallet(userId()));
    }

    public void requestSealInfo(int code, String sealId, String receiverId, int count, String backpackId) {
        load(code, api().sealInfo(sealId, receiverId, count, backpackId));
    }

    public void sendKnapsackSingleGift(int code, KnapsackGiftItem item, boolean inGroup, String groupId, String receiverId, int count,
                                       String backpackId, int backpackType, String text) {
        // Outside a group the group id is sent as an empty string, whatever groupId holds.
        sendKnapsackGift(code, item, inGroup ? groupId : "", receiverId, count, backpackId, text);
    }

    public void sendKnapsackGifts(int code, KnapsackGiftItem item, boolean inGroup, String groupId, String receivers, int count, String backpackId) {
        // The multi-receiver send always sends empty text.
        sendKnapsackGift(code, item, inGroup ? groupId : "", receivers, count, backpackId, "");
    }

    private void sendKnapsackGift(int code, KnapsackGiftItem item, String groupId, String receivers, int count, String backpackId, String text) {
        request(api().sendKnapsackGift(userId(), groupId, receivers, count, backpackId, text), data -> {
            if (item != null) {
                // The answer's count replaces the item's count before the view hears of it, so the
                // panel shows the server's number; a null item skips this step.
                item.setCount(data.get("count").getAsInt());
            }
            rootView.handleEvent(code, data);
        });
    }

    public void sendStoreGift(int code, String url, String groupId, String receivers, String count, String giftId) {
        load(code, api().sendStoreGift(userId(), url, groupId, receivers, count, giftId));
    }

    public void sendBlindBoxGift(int code, int kind, String groupId, List<String> receivers, int count) {
        // Receivers are joined with commas, so [a, b] becomes a,b and an empty list becomes an
        // empty string.
        load(code, api().sendBlindBoxGift(userId(), kind, groupId, TextUtils.join(",", receivers), count));
    }

    /**
     * A seal paid for closes its dialog and answers with paidCode; one the balance can't pay for
     * answers with rechargeCode.
     */
    public void sendSeal(int paidCode, int rechargeCode, Dialog dialog, String sealId, String receiverId, int count, String scene,
                         String groupId, String text) {
        request(api().sendSeal(userId(), sealId, receiverId, count, scene, groupId, text), (JsonObject data) -> {
            if (data.get("paid").getAsBoolean()) {
                // The dialog closes before the view is told; on the recharge branch it stays open.
                dialog.dismiss();
                rootView.handleEvent(paidCode, data);
            } else {
                rootView.handleEvent(rechargeCode, data);
            }
        });
    }
}
