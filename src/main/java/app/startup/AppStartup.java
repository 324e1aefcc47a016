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
        AppContextHolder.injectTableCallRecords(application);
        JumpStateRecorder.tracker.trackUnsubscribe(application);
        if (!DeviceService.isFirstStart(application)) {
            ProcessHelper.getInstance().init(application);
        }
        LiveRoomManager.getInstance().loadZegoLibrary(LiveRoomManager.zegoLibraryUrl());
        if (ActivityDelegate.isRecordLogEnabled(application)) {
            AppLogger.enable();
        } else {
            AppLogger.disable();
        }
        // 清空下拉刷新头部的默认文字
        ClassicsHeader.STTtStTTTS = "";
        ClassicsHeader.STSStsSStt = "";
        ClassicsHeader.TSst = "";
        ClassicsHeader.TssT = "";
        ClassicsHeader.stStTtsS = "";
        ClassicsHeader.TSsT = "";
        ClassicsHeader.TTsTSTSTSs = "";
        ClassicsHeader.sTtSsSTT = "";
    }

    @Override
    public void attachBaseContext(@NonNull Context base) {
        MultiDex.install(base);
    }

    @Override
    public void onAppCreate(@NonNull Application application) {

    }
}
