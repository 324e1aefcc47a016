// Stand-in for a helper of the TradPlus inner ADX SDK (an ad service): what an app download started from an ad reports.
package adxinner.core.ui;

public class DownloadHelper {

    public interface DownloadListener {
        void onDownloadStart();

        void onSuccess();

        void onDownloadFailed();
    }
}
