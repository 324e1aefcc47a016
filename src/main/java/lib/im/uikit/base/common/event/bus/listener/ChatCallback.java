package lib.im.uikit.base.common.event.bus.listener;

/**
 * A chat view that shows the count of unread messages.
 */
public interface ChatCallback {
    void setUnreadCount2(long unreadCount);
}
