// Stand-in for a helper of the TradPlus inner ADX SDK (an ad service): starts a log line.
package adxinner.core.ui;

public class LogUtils {

    public static StringBuilder buildLog(String text) {
        return new StringBuilder(text);
    }
}
