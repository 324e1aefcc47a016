// Stand-in for Umeng's crash reporting (a service): keeps each custom log in memory.
package com.umeng.umcrash;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class UMCrash {
    public static final List<String> customLogs = Collections.synchronizedList(new ArrayList<>());

    private UMCrash() {
    }

    public static void generateCustomLog(Throwable e, String type) {
        customLogs.add(type + ": " + e);
    }
}
