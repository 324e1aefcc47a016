// Stand-in for SmartRefreshLayout's ClassicsHeader (io.github.scwang90:refresh-header-classics, whose POM names a jar that is not served):
// the eight texts the classic pull-to-refresh header shows, shared by every header.
package com.scwang.smart.refresh.header;

public class ClassicsHeader {
    public static String REFRESH_HEADER_PULLING = "下拉可以刷新";
    public static String REFRESH_HEADER_REFRESHING = "正在刷新...";
    public static String REFRESH_HEADER_LOADING = "正在加载...";
    public static String REFRESH_HEADER_RELEASE = "释放立即刷新";
    public static String REFRESH_HEADER_FINISH = "刷新完成";
    public static String REFRESH_HEADER_FAILED = "刷新失败";
    public static String REFRESH_HEADER_UPDATE = "上次更新 M-d HH:mm";
    public static String REFRESH_HEADER_SECONDARY = "释放进入二楼";
}
