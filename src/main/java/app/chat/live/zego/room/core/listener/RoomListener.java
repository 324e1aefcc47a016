/*
 * Room-level events: online count changes, disconnects, and removal from a room with a reason.
 */
package app.chat.live.zego.room.core.listener;

/**
 * 房间事件监听器
 */
public interface RoomListener {
    void onUpdateOnlineCount(int count);

    void onDisconnect(String roomId);

    void kickRoom(String roomId, String reason);
}
