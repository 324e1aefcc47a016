/*
 * Sends the user screens' server calls and passes each outcome to the view, either as onResult
 * with a request code or as a toast. Most public methods build an Observable from service() and go
 * through the private two-argument request, which unwraps the response and forwards only data
 * whose code is 0. The methods that pass errorHandler in their own call read the wrapper
 * themselves. The static requestPermissions helper finds the permissions still missing and, when
 * there are some, adds a headless PermissionFragment that asks for them in onStart, reports to the
 * callback and removes itself. No request waits on another, so answers reach the view in whatever
 * order they arrive.
 */
package com.lansator.needou.user.mvp.presenter;

import app.db.dao.InviteDao;

import core.app.feature.user.ui.contract.UserInfoView;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.PermissionUtil;
import com.lansator.needou.commonres.bean.TransLanguageTextBean;
import com.lansator.needou.commonres.bean.V2ConversationSelectLikeBean;
import com.lansator.needou.commonsdk.model.LoginUserService;
import com.lansator.needou.commonsdk.model.ResponseWrapBean;
import com.lansator.needou.expose.model.ImageBean;
import com.lansator.needou.expose.model.TrendsBean;
import com.lansator.needou.expose.model.gift.GiftItem;
import com.lansator.needou.expose.wdget.popup.SingleGiftPopup;
import com.lansator.needou.user.mvp.model.UserInfoModel;
import com.lansator.needou.user.mvp.model.entity.BestowGiftBean;
import com.lansator.needou.user.mvp.model.netapi.UserService;

import java.util.ArrayList;

import io.reactivex.Observable;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Presenter of the user screens: sends their requests through the model and hands each answer to
 * the view with the request code it was asked with.
 */
public class UserInfoPresenter extends BasePresenter {
    /**
     * Public and assigned from outside this class; every request here passes it along with its
     * callbacks.
     */
    public RxErrorHandler errorHandler;

    private final UserInfoModel model;

    private final UserInfoView rootView;

    public UserInfoPresenter(UserInfoModel model, UserInfoView rootView) {
        this.model = model;
        this.rootView = rootView;
    }

    public void requestVideoCards(final int requestCode, int type) {
        request(model.requestVideoCards(type), data -> rootView.onResult(requestCode, data));
    }

    public void requestUserInfo(String userId, boolean showToast) {
        request(model.requestUserInfo(userId), errorHandler, response -> {
            // Only a code of 0 counts as success. The user is saved through LoginUserService
            // before the view hears of it under code 4, the same code refreshUserCache uses. A
            // refusal is shown only when showToast is true and is otherwise dropped.
            if (response.getCode() == 0) {
                LoginUserService.getInstance().saveLoginUserInfo(response.getData());
                rootView.onResult(4, response.getData());
            } else if (showToast) {
                rootView.showToast(response.getMessage());
            }
        });
    }

    public void requestOrderPlusList(String type, String orderId, int plusBuyType) {
        // The view gets code 1 for every outcome the two callbacks cover: the data on code 0, null
        // on a refused answer, and null again from the error callback. So the view receives null
        // rather than nothing when the list cannot be had.
        request(model.requestOrderPlusList(type, orderId, plusBuyType), errorHandler,
                response -> rootView.onResult(1, response.getCode() == 0 ? response.getData() : null),
                t -> rootView.onResult(1, null));
    }

    public void refreshUserCache(String userId) {
        // Same handling as the success path of requestUserInfo, but a refused answer is ignored,
        // with no toast.
        request(model.requestUserCache(userId), errorHandler, response -> {
            if (response.getCode() == 0) {
                LoginUserService.getInstance().saveLoginUserInfo(response.getData());
                rootView.onResult(4, response.getData());
            }
        });
    }

    public void checkGuard(final int requestCode, String userId) {
        // The data is handed on without checking the code, so the view may receive the data of a
        // refused answer.
        request(model.checkGuard(userId), errorHandler, response -> rootView.onResult(requestCode, response.getData()));
    }

    public void requestBuyList(final int requestCode, String userId) {
        // Works like requestOrderPlusList but answers under the caller's request code; null stands
        // for both a refused answer and an error.
        request(model.requestGuardBuyList(userId), errorHandler,
                response -> rootView.onResult(requestCode, response.getCode() == 0 ? response.getData() : null),
                t -> rootView.onResult(requestCode, null));
    }

    private UserService service() {
        return model.service();
    }

    /**
     * Hands a successful answer's data on; a refused request shows the server's message.
     */
    private <T> void request(Observable<ResponseWrapBean<T>> call, Consumer<T> answer) {
        // For example, an answer with code 0 hands getData() to answer, while code 3 shows
        // getMessage() and answer is not called. Errors go to the overload that receives
        // errorHandler.
        request(call, errorHandler, response -> {
            if (response.getCode() == 0) {
                answer.accept(response.getData());
            } else {
                rootView.showToast(response.getMessage());
            }
        });
    }

    public void refreshUserInfo(String userId, String action) {
        // A null action is sent as an empty string, and the result is reported under the fixed
        // code 1.
        request(service().userDetail(userId, action == null ? "" : action), data -> rootView.onResult(1, data));
    }

    public void loadUserInfo(int requestCode, String userId) {
        request(service().blackCheck(userId), data -> rootView.onResult(requestCode, data));
    }

    public void loadUserPart(String userId, int size) {
        request(service().photos(userId, size), data -> rootView.onResult(98, data));
    }

    public void loadUserAction(String userId, String action) {
        request(service().seal(userId, action == null ? "" : action), data -> rootView.onResult(40, data));
    }

    public void fetchGuardInfo(int requestCode, String userId) {
        request(service().guard(userId), data -> rootView.onResult(requestCode, data));
    }

    public void reportGiftSent(int requestCode, int type, String userId) {
        request(service().gifts(userId, type), data -> rootView.onResult(requestCode, data));
    }

    public void checkUserStatus(int requestCode, String userId) {
        request(service().likeStatus(userId), data -> rootView.onResult(requestCode, data));
    }

    public void setLike(int requestCode, String userId, int like) {
        request(service().like(userId, like), data -> rootView.onResult(requestCode, data));
    }

    public void chooseLike(int requestCode, String userId, int like, int position) {
        // The response data is not used; the view gets the user id and list position instead, so
        // it can update the row that was liked.
        request(service().like(userId, like), data -> rootView.onResult(requestCode, new V2ConversationSelectLikeBean(userId, position)));
    }

    public void greetUser(int requestCode, String userId, String source, String pageFrom) {
        request(service().greet(userId, source), data -> rootView.onResult(requestCode, data));
    }

    public void greetUser(int requestCode, String userId, String avatar, String nickname, int position) {
        // This overload sends the source "dynamic" and reports the list position rather than the
        // server's data.
        request(service().greet(userId, "dynamic"), data -> rootView.onResult(requestCode, position));
    }

    public void sendHeartBeat(int requestCode, String userId, String avatar, String nickname, int type) {
        request(service().heartBeat(userId), data -> rootView.onResult(requestCode, data));
    }

    public void accostUser(String userId, String source, String trendId, String avatar, String nickname) {
        // The accost request carries the signed-in user's id from LoginUserService as well as the
        // target's. Success only shows a toast with the target's nickname.
        request(service().accost(LoginUserService.getInstance().getId(), userId, source), data -> rootView.showToast("已搭讪" + nickname));
    }

    public void follow(String userId) {
        request(service().follow(userId), data -> rootView.onResult(16, data));
    }

    public void unfollow(String userId) {
        request(service().unfollow(userId), data -> rootView.onResult(18, data));
    }

    public void pullBlack(String userId) {
        request(service().block(userId), data -> rootView.onResult(20, data));
    }

    public void cancelBlack(String userId) {
        request(service().unblock(userId), data -> rootView.onResult(14, data));
    }

    public void loadTrends(boolean refresh, int requestType, String userId, String lastId, int type, int page, int size) {
        // The page comes back under the fixed code 666, with paging given both as lastId and as
        // page and size.
        request(service().trends(userId, lastId, type, page, size), data -> rootView.onResult(666, data));
    }

    public void checkInvite(int advertCode, int chargeCode, String userId, int position) {
        // These are two independent requests, so the adverts answer and the call charge answer can
        // reach the view in either order, each under its own code. chargeCode is both sent to the
        // server and used as the result code.
        request(service().adverts(position), data -> rootView.onResult(advertCode, data));
        request(service().callCharge(userId, chargeCode), data -> rootView.onResult(chargeCode, data));
    }

    public void loadConfig(int requestCode) {
        request(service().intimacyConfig(), data -> rootView.onResult(requestCode, data));
    }

    public void fetchGroupInfo(int requestCode, String groupId) {
        request(service().groupManagers(groupId), data -> rootView.onResult(requestCode, data));
    }

    public void setHiding(String userId, int status) {
        request(service().hiding(userId, status), data -> rootView.onResult(3001, data));
    }

    public void setRecommend(int requestCode, String userId, int status) {
        request(service().recommend(userId, status), data -> rootView.onResult(requestCode, data));
    }

    public void updateUserSetting(int requestCode, int value, String userId) {
        // requestCode does double duty: the server receives it as the setting being changed, and
        // the view gets the answer under the same number, so each setting's answer comes back
        // under its own code.
        request(service().setting(userId, requestCode, value), data -> rootView.onResult(requestCode, data));
    }

    public void deleteWechat(int requestCode) {
        request(service().deleteWechat(), data -> rootView.onResult(requestCode, data));
    }

    public void requestUnlock(int requestCode, String userId) {
        request(service().unlockWechat(userId), data -> rootView.onResult(requestCode, data));
    }

    public void sendInvite(String myUserId, String userId, int requestCode) {
        // This form sends the invite type "wechat" and reports the data under the caller's code.
        request(service().invite(userId, "wechat"), data -> rootView.onResult(requestCode, data));
    }

    /**
     * Invites the user to add voice, trends or a family; the invitation is kept so that it is not
     * sent twice while it is valid.
     */
    public void sendInvite(String userId, String type) {
        request(service().invite(userId, type), data -> {
            // The time is recorded only after the server accepts, keyed by invite type, the
            // signed-in user and the target, and before the toast is shown.
            InviteDao.getInstance().saveInviteTime(type, LoginUserService.getInstance().getId(), userId);
            rootView.showToast("邀请已发送");
        });
    }

    public void likeVoice(String userId) {
        // Success needs no reaction, but a refused answer still shows its message through request.
        request(service().likeVoice(userId), data -> {
        });
    }

    public void likeTrend(int position, String trendId, String userId, boolean like, int cType, String subject, List<ImageBean> imgs) {
        // The like is sent with the signed-in user's id. The view is told the trend's list
        // position under code 3, not the server's data.
        request(service().likeTrend(trendId, LoginUserService.getInstance().getId()), data -> rootView.onResult(3, position));
    }

    public void translateTrend(int requestCode, String userId, String content, String title, int position, TrendsBean trendsBean) {
        // The translation is paired with the list position in a TransLanguageTextBean, so the view
        // knows which trend to update.
        request(service().translate(content, title), data -> rootView.onResult(requestCode, new TransLanguageTextBean(position, data)));
    }

    public void reportClick(int type, String trendId) {
        // Success is ignored; a refusal shows a toast.
        request(service().reportClick(type, trendId), data -> {
        });
    }

    public void forbidSpeak(String userId, String groupId, int seconds, String type, String reason) {
        // seconds is the mute length sent to the server; success is acknowledged with a toast
        // only.
        request(service().forbid(userId, groupId, seconds, type, reason), data -> rootView.showToast("禁言成功"));
    }

    public void requestCall(String userId, String type) {
        request(service().requestCall(userId, type), data -> rootView.showToast("已发送邀请"));
    }

    public void startCall(int requestCode, String userId, String type, String mode, String source, String chargeSource) {
        request(service().startCall(userId, type, mode, source), data -> rootView.onResult(requestCode, data));
    }

    /**
     * Works out the price of the gift times the number chosen, then hands the gift on to be given
     * and the popup to be closed.
     */
    public void sendGift(int giveCode, int closeCode, SingleGiftPopup popup, int number, String totalDiamond, String userId, int type,
                         String giftId, GiftItem item) {
        // Nothing is sent to the server here. BigDecimal keeps the total exact and toPlainString
        // writes it without an exponent; for example, a price of 10 with number 3 gives "30".
        String price = new BigDecimal(item.getPrice()).multiply(BigDecimal.valueOf(number)).toPlainString();
        // The view gets the gift bean under giveCode first, and only then the popup under
        // closeCode to be closed.
        rootView.onResult(giveCode, new BestowGiftBean(item, number, price));
        rootView.onResult(closeCode, popup);
    }

    public void requestVideoPermission(Activity activity, PermissionUtil.RequestPermission callback) {
        // Both camera and microphone must be granted before success is reported.
        requestPermissions(activity, callback, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    }

    public void checkAudioCallPermission(Activity activity, PermissionUtil.RequestPermission callback) {
        requestPermissions(activity, callback, Manifest.permission.RECORD_AUDIO);
    }

    public static void requestPermissions(Activity activity, PermissionUtil.RequestPermission callback, String... permissions) {
        // Only the permissions not yet granted are asked for. When all are granted, the callback
        // succeeds at once and no fragment is added.
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            callback.onRequestPermissionSuccess();
            return;
        }
        // The activity must be a FragmentActivity, or the cast below throws. commitNow attaches
        // the fragment before this method returns, and its onStart then raises the request.
        PermissionFragment fragment = new PermissionFragment();
        fragment.callback = callback;
        fragment.permissions = missing.toArray(new String[0]);
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction().add(fragment, "permissions").commitNow();
    }

    /**
     * Asks for the permissions once it is added and reports the answer to the callback.
     */
    public static class PermissionFragment extends Fragment {
        /**
         * Set by requestPermissions before the fragment is added; a fragment rebuilt by the system
         * has neither field set.
         */
        PermissionUtil.RequestPermission callback;
        String[] permissions;

        @Override
        public void onStart() {
            super.onStart();
            // onStart runs each time the host starts, so permissions is cleared after an answer. A
            // null array asks for nothing.
            if (permissions != null) {
                requestPermissions(permissions, 1);
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] names, @NonNull int[] results) {
            List<String> denied = new ArrayList<>();
            List<String> neverAsk = new ArrayList<>();
            // A refused permission for which the system still offers a rationale counts as denied;
            // the other refused ones count as never ask again.
            for (int i = 0; i < names.length; i++) {
                if (results[i] != PackageManager.PERMISSION_GRANTED) {
                    (shouldShowRequestPermissionRationale(names[i]) ? denied : neverAsk).add(names[i]);
                }
            }
            // Never-ask-again takes priority. If CAMERA is denied and RECORD_AUDIO is refused for
            // good, only onRequestPermissionFailureWithAskNeverAgain([RECORD_AUDIO]) is called,
            // and the denied list is not reported.
            if (denied.isEmpty() && neverAsk.isEmpty()) {
                callback.onRequestPermissionSuccess();
            } else if (!neverAsk.isEmpty()) {
                callback.onRequestPermissionFailureWithAskNeverAgain(neverAsk);
            } else {
                callback.onRequestPermissionFailure(denied);
            }
            permissions = null;
            // commitAllowingStateLoss lets the removal go through even when the host has already
            // saved its state.
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }

    @Override
    public void onDestroy() {
        disposables.clear();
    }
}
