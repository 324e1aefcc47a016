package app.session.chat;

/**
 * Keys of the chat module's stored values.
 */
public class ChatNavigator {
    public static final String appComponent = "appComponent";
    public static final String messageDependencies = "messageDependencies";
    public static final String unreadMessageKey = "unreadMessageKey";
}
