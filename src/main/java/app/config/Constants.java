/*
 * DEFAULT_URL is built once, when Web is first loaded, from the default H5 host of
 * BackupHostUtils.
 */
package app.config;

import com.lansator.needou.commonsdk.core.BackupHostUtils;

/**
 * The app's fixed addresses.
 */
public class Constants {
    public static class Web {
        public static final String DEFAULT_URL = "https://" + BackupHostUtils.defaultHost.H5Host;
    }
}
