// Stand-in for NetEase liveness detection's DetectedListener (a sign-in service, not rebuilt): what a check reports.
package com.netease.nis.alivedetected;

public interface DetectedListener {
    void onReady(boolean result);

    void onActionCommands(ActionType[] actionTypes);

    void onStateTipChanged(ActionType actionType, String stateTip);

    void onPassed(boolean result, String token);

    void onError(int code, String message, String token);

    void onOverTime();

    void onCheck();
}
