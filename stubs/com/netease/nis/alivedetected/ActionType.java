// Stand-in for NetEase liveness detection's ActionType (a sign-in service, not rebuilt): the actions a check asks for.
package com.netease.nis.alivedetected;

public enum ActionType {
    ACTION_STRAIGHT_AHEAD("0", "正视前方"),
    ACTION_TURN_HEAD_TO_RIGHT("1", "右转头"),
    ACTION_TURN_HEAD_TO_LEFT("2", "左转头"),
    ACTION_OPEN_MOUTH("3", "张嘴"),
    ACTION_BLINK_EYES("4", "眨眼"),
    ACTION_ERROR("5", "错误"),
    ACTION_PASSED("6", "通过");

    public final String actionID;
    public final String actionTip;

    ActionType(String actionID, String actionTip) {
        this.actionID = actionID;
        this.actionTip = actionTip;
    }
}
