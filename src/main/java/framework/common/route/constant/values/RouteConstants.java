/*
 * Holds page addresses as static strings that start empty; since they are not final, any code may
 * overwrite them at run time.
 */
package framework.common.route.constant.values;

public class RouteConstants {

    public static class AppState {
        public static String helpUrl = "";
        public static String defaultWebUrl = "";
        public static String firstVisitUrl = "";
        public static String businessUrl = "";
        public static String homeUrl = "";
    }
}
