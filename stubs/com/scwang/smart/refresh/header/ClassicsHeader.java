// Stand-in for SmartRefreshLayout's ClassicsHeader (com.scwang.smart.refresh, not served with the names the code calls):
// the eight texts the classic pull-to-refresh header shows, shared by every header.
package com.scwang.smart.refresh.header;

public class ClassicsHeader {
    public static String STTtStTTTS = "下拉可以刷新";
    public static String STSStsSStt = "正在刷新...";
    public static String TSst = "正在加载...";
    public static String TssT = "释放立即刷新";
    public static String stStTtsS = "刷新完成";
    public static String TSsT = "刷新失败";
    public static String TTsTSTSTSs = "上次更新 M-d HH:mm";
    public static String sTtSsSTT = "释放进入二楼";
}
