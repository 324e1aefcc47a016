package lib.framework.core.delegate;

import lib.module.common.mvp.contract.view.MessageDependencies;

/**
 * What a message tab page does once its presenter is bound: nothing more than the page itself.
 */
public class ActivityDelegate {
    public static void injectChatRewards(MessageDependencies view) {
    }
}
