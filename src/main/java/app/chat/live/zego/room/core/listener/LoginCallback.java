/*
 * Outcome of a room login: a failure code and message, or the joined room id.
 */
package app.chat.live.zego.room.core.listener;

/**
 * 登录房间结果回调
 */
public interface LoginCallback {
    void loginFailed(int code, String message);

    void loginSuccess(String roomId);
}
