// Stand-in for FileDownloader's BaseDownloadTask (com.liulishuo.filedownloader:library): downloads its URL
// into its path on a background thread, skipping a file already there unless forced.
package com.liulishuo.filedownloader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

public class BaseDownloadTask {
    private final String url;
    private String path;
    private boolean forceReDownload;
    private int callbackProgressTimes;
    private Object tag;

    BaseDownloadTask(String url) {
        this.url = url;
    }

    public BaseDownloadTask setPath(String path) {
        this.path = path;
        return this;
    }

    public BaseDownloadTask setForceReDownload(boolean forceReDownload) {
        this.forceReDownload = forceReDownload;
        return this;
    }

    /**
     * The count is stored but never read, and no listener exists here, so unlike FileDownloader no
     * progress or completion is reported.
     */
    public BaseDownloadTask setCallbackProgressTimes(int callbackProgressTimes) {
        this.callbackProgressTimes = callbackProgressTimes;
        return this;
    }

    public BaseDownloadTask setTag(Object tag) {
        this.tag = tag;
        return this;
    }

    public int start() {
        final File target = new File(path);
        if (target.exists() && !forceReDownload) {
            return 0;
        }
        new Thread(() -> download(target), "FileDownloader-" + tag).start();
        return (url + path).hashCode();
    }

    private void download(File target) {
        File temp = new File(target.getPath() + ".temp");
        try (InputStream in = new URL(url).openStream(); OutputStream out = new FileOutputStream(temp)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            temp.delete();
            return;
        }
        temp.renameTo(target);
    }
}
