// Stand-in for FileDownloader (com.liulishuo.filedownloader:library, run as a download service on a
// device): creates tasks that download on a background thread of this process; there is no service to
// put in the foreground.
package com.liulishuo.filedownloader;

public class FileDownloader {
    private static final FileDownloader IMPL = new FileDownloader();

    public static void setup(android.content.Context context) {
    }

    public static FileDownloader getImpl() {
        return IMPL;
    }

    public BaseDownloadTask create(String url) {
        return new BaseDownloadTask(url);
    }

    public void stopForeground(boolean removeNotification) {
    }
}
