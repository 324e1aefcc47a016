/*
 * Application lifecycle hook: attachBaseContext installs MultiDex, and initApp sets up the shared
 * context, records a launch event, initializes the process helper except on a first start, asks
 * LiveRoomManager to load its library from the URL it supplies, turns AppLogger on or off from a
 * setting, and blanks the pull-to-refresh header texts. onAppCreate does nothing.
 */
package app.startup;

import app.base.common.app.AppContextHolder;
import app.base.common.log.AppLogger;
import app.live.seconds.LiveRoomManager;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.multidex.MultiDex;

import app.main.ProcessHelper;
import app.settings.ActivityDelegate;
import app.tracking.JumpStateRecorder;

import com.jess.arms.base.delegate.AppLifecycles;
import com.lansator.needou.commonsdk.model.DeviceService;
import com.scwang.smart.refresh.header.ClassicsHeader;

public class AppStartup implements AppLifecycles {
    @Override
    public void initApp(@NonNull Application application) {
        AppContextHolder.init(application);
        JumpStateRecorder.tracker.trackAppLaunchEvent(application);
        // The process helper is initialized only when DeviceService reports that this is not the
        // first start.
        if (!DeviceService.isFirstStart(application)) {
            ProcessHelper.getInstance().init(application);
        }
        LiveRoomManager.getInstance().loadZegoLibrary(LiveRoomManager.zegoLibraryUrl());
        // Logging follows the stored setting, read again on every launch.
        if (ActivityDelegate.isRecordLogEnabled(application)) {
            AppLogger.enable();
        } else {
            AppLogger.disable();
        }
        // 清空下拉刷新头部的默认文字
        ClassicsHeader.REFRESH_HEADER_PULLING = "";
        ClassicsHeader.REFRESH_HEADER_REFRESHING = "";
        ClassicsHeader.REFRESH_HEADER_LOADING = "";
        ClassicsHeader.REFRESH_HEADER_RELEASE = "";
        ClassicsHeader.REFRESH_HEADER_FINISH = "";
        ClassicsHeader.REFRESH_HEADER_FAILED = "";
        ClassicsHeader.REFRESH_HEADER_UPDATE = "";
        ClassicsHeader.REFRESH_HEADER_SECONDARY = "";
    }

    @Override
    public void attachBaseContext(@NonNull Context base) {
        MultiDex.install(base);
    }

    @Override
    public void onAppCreate(@NonNull Application application) {

    }
}
