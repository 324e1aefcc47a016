package lib.module.common.support.view;

import lib.module.common.mvp.contract.view.MessageDependencies;

/**
 * What a message tab page does with an answer or a load that it doesn't handle itself: nothing.
 */
public class RoomExitHelper {
    public static void handleResult(MessageDependencies view, int requestCode, Object result) {
    }

    public static void onLoadData(MessageDependencies view) {
    }

    public static void onLoaded(MessageDependencies view) {
    }
}
