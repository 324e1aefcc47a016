/*
 * Runs one java.util.Timer at a time for four call phases: outgoing-call timeout, periodic video
 * matching, match-wait counting and in-call duration counting. Each start method resets the
 * previous timer and schedules a TimerTask whose background runs only post numbered messages to
 * handler. The handler does the real work: it reports ticks and timeouts to LiveRoomManager, posts
 * the match request and, on a match, logs into the room and opens the call screen. callSeconds and
 * startTimeMillis are shared by all phases and zeroed by every reset. The same singleton also
 * starts and stops the call ringtone and vibration.
 */
package app.session.logout;

import app.base.common.app.AppContextHolder;
import framework.ui.stack.manager.ActivityStackManager;
import app.im.sdk.ImSdkManager;
import app.session.config.GlobalConfig;
import framework.common.route.helper.jump.AppRouter;
import app.tracking.JumpStateRecorder;
import app.live.seconds.LiveRoomManager;
import app.chat.live.zego.room.core.listener.LoginCallback;
import logging.core.Logger;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lansator.needou.chat.zegoliveroomlibs.base.entity.CallRoomInfo;
import com.lansator.needou.chat.zegoliveroomlibs.base.entity.LiveRoomEvent;
import com.lansator.needou.chat.zegoliveroomlibs.base.entity.LoginParams;
import com.lansator.needou.commonsdk.model.ConfigService;
import com.lansator.needou.commonsdk.model.LoginUserService;
import com.lansator.needou.commonsdk.model.ResponseWrapBean;
import com.lansator.needou.commonsdk.utils.MediaPlayerHelper;
import com.lansator.needou.commonsdk.utils.OkHttpUtils;
import com.lansator.needou.message.R;
import com.hjq.toast.Toaster;
import com.jess.arms.base.BaseApplication;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CallTimerManager {
    public static volatile CallTimerManager instance;
    public TimerTask timerTask;
    public Timer timer;
    /**
     * Incremented once per tick by both the match-wait and talk tasks, then read on the handler
     * side to report the duration.
     */
    public int callSeconds = 0;      // 计时秒数
    /**
     * Set only by startMatchPeriod; zero means no match period is running, and getElapsedSeconds
     * then returns 0.
     */
    public long startTimeMillis = 0;          // 当前计时起始时间戳
    public Ringtone ringtone;
    public Vibrator vibrator;

    /**
     * Any LiveRoomEvent, whatever its content, ends the talk timer, silences ringing and disables
     * the float window, delivered on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveLiveRoomEvent(LiveRoomEvent event) {
        stopCallTiming();   //收到直播间事件，停止通话计时
    }

    /**
     * Double-checked locking; the volatile field keeps a half-built instance from being seen by
     * another thread.
     */
    public static CallTimerManager getInstance() {
        if (instance == null) {
            synchronized (CallTimerManager.class) {
                if (instance == null) {
                    instance = new CallTimerManager();
                }
            }
        }
        return instance;
    }

    /**
     * Registering on construction makes the subscriber above live as soon as the singleton exists.
     */
    public CallTimerManager() {
        EventBus.getDefault().register(this);
    }

    @SuppressLint("HandlerLeak")
    public final Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == 0) {
                Logger.log("ZegoLive - 呼叫超时");
                // Resetting before notifying means no further timeout message can arrive for this
                // call.
                stopCallingTimer();
                LiveRoomManager.getInstance().onCallTimeout();
            } else if (msg.what == 1) {
                Logger.log("ZegoLive - 通话计时 - " + callSeconds + "s");
                LiveRoomManager.getInstance().onTimeUpdate(callSeconds, formatDuration(callSeconds));
            } else if (msg.what == 2) {
                Logger.log("ZegoLive - 匹配周期");
                // Falls back to HomeBanner for a null, empty or any other source string; for
                // example startMatchPeriod("c2cChatMatchPop") sends ImWindows.
                String scenes = msg.obj != null
                        && !TextUtils.isEmpty((String) msg.obj)
                        && TextUtils.equals((CharSequence) msg.obj, "c2cChatMatchPop") ? "ImWindows" : "HomeBanner";
                //调用匹配接口
                JsonObject req = new JsonObject();
                req.addProperty("callType", LiveRoomManager.getInstance().getCallType());
                req.addProperty("callMode", LiveRoomManager.getInstance().getCallMode());
                req.addProperty("scenes", scenes);
                String url = GlobalConfig.baseUrl + "/spring/video/videoMatch";
                OkHttpUtils.getInstance().postData(url, req.toString(), new OkHttpUtils.CallBackData() {
                    @Override
                    public void onResponse(String u, String jsonContent) {
                        // The callback is matched on the URL, so a response belonging to another
                        // request does nothing here.
                        if (!TextUtils.equals(url, u)) {
                            return;
                        }
                        // Returns without matching when the logged-in user's sex value is 2.
                        if (LoginUserService.getInstance().getSex() == 2) {
                            return;
                        }
                        ResponseWrapBean<CallRoomInfo> response = new Gson()
                                .fromJson(jsonContent, new TypeToken<ResponseWrapBean<CallRoomInfo>>() {
                                }.getType());
                        // Only a zero code with data counts as a match; the room info goes back
                        // through handler as code 3 so the room login runs in handleMessage, and a
                        // reset before it is handled drops it because resetTimers clears the
                        // queue.
                        if (response.getCode() == 0 && response.getData() != null) {
                            //匹配成功
                            Message ms = Message.obtain();
                            ms.what = 3;
                            ms.obj = response.getData();
                            handler.sendMessage(ms);
                        }
                    }

                    @Override
                    public void onFail(String u) {
                    }
                });
            } else if (msg.what == 3) {
                Logger.log("ZegoLive - 匹配成功");
                // Elapsed seconds must be read before stopMatchPeriod, whose reset zeroes
                // startTimeMillis and would make this report 0.
                JumpStateRecorder.recordJump(AppContextHolder.getAppContext(), getElapsedSeconds(), true);
                stopMatchPeriod();
                CallRoomInfo info = (CallRoomInfo) msg.obj;
                LoginParams params = new LoginParams(info.getRoomId(), info.getRoomToken(), info.getCallType(),
                        info.getCallMode(), LoginUserService.getInstance().getId(), LoginUserService.getInstance().getNickname());
                LiveRoomManager.getInstance().loginRoom(params, info.isAnswer(), new LoginCallback() {
                    @Override
                    public void loginFailed(int code, String message) {
                        Toaster.show(message);
                    }

                    @Override
                    public void loginSuccess(String roomId) {
                        // Stops any match period that was started again while the room login was
                        // in progress.
                        stopMatchPeriod();
                        ActivityStackManager.getInstance().openActivity("com.lansator.live.mvp.ui.activity.c2c.VideoMatchActivity");
                        CallWaitingHelper helper = new CallWaitingHelper(ImSdkManager.getContext());
                        helper.init();
                        helper.startWaiting(info.getCallType(), info.getCallMode(), "waiting", info);
                        LiveRoomManager.getInstance().setRoomInfo(roomId, info.getCallType(), info.getCallMode(), "waiting", "", info);
                        AppRouter.openC2cCallRoom(ImSdkManager.getContext(), "waiting", "videoMatch", info);
                    }
                });

            } else if (msg.what == 4) {
                // Match-wait ticks only report the running duration; unlike code 1 they are not
                // logged.
                LiveRoomManager.getInstance().onTimeUpdate(callSeconds, formatDuration(callSeconds));
            } else if (msg.what == 5) {
                stopMatchWaitTimer();
            }
        }
    };

    /**
     * 开始通话计时
     */
    public void startTalkTimer() {
        Logger.log("ZegoLive - 开始通话计时");
        resetTimers();
        stopRingAndVibrate();
        // First tick comes after one second, so the first update shows callSeconds 1, formatted as
        // "00:01".
        scheduleTask(201, "", 1000L, 1000L);
    }

    /**
     * 开始匹配等待接通计时
     */
    public void startMatchWaitTimer() {
        Logger.log("ZegoLive - 开始匹配等待接通计时");
        resetTimers();
        scheduleTask(101, "", 1000L, 1000L);
    }

    // which：200 呼叫计时，100 匹配周期，101 匹配等待接通计时，201 通话计时
    public final void scheduleTask(int which, String src, long mills, long mill) {
        resetTimers();
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                // Holding the same lock as resetTimers, a run whose task has since been replaced
                // or cancelled sees timerTask changed and posts nothing.
                synchronized (CallTimerManager.this) {
                    if (timerTask != this) {
                        return;
                    }
                    Message msg = Message.obtain();
                    if (which == 200) {
                        msg.what = 0;
                    } else if (which == 100) {
                        msg.what = 2;
                        msg.obj = src;
                    } else if (which == 101) {
                        callSeconds++;
                        // With a 1000 ms period this ends match-wait after 30000 ticks.
                        if (callSeconds == 30000) {
                            msg.what = 5;
                        } else {
                            msg.what = 4;
                        }
                    } else if (which == 201) {
                        callSeconds++;
                        msg.what = 1;
                    }
                    handler.sendMessage(msg);
                }
            }
        };
        // Timer.schedule is fixed-delay, so a late run pushes all later ticks back instead of
        // catching up.
        timer.schedule(timerTask, mills, mill);
    }

    /**
     * 开始呼叫计时，计时到达 1 分钟时触发呼叫超时
     */
    public void startCallTimer() {
        Logger.log("ZegoLive - 开始呼叫计时");
        resetTimers();
        // First fires after 60 s with code 0, and handling it resets the timer, so the period
        // never repeats.
        scheduleTask(200, "", 60000L, 60000L);
    }

    /**
     * 停止呼叫计时
     */
    public void stopCallingTimer() {
        Logger.log("ZegoLive - 停止呼叫计时");
        resetTimers();
        stopRingAndVibrate();
    }

    /**
     * 停止通话计时
     */
    public void stopCallTiming() {
        Logger.log("ZegoLive - 停止通话计时");
        resetTimers();
        stopRingAndVibrate();
        // Only the talk-timer stop turns the float window off; the other stop methods leave it
        // alone.
        LiveRoomManager.getInstance().setFloatEnabled(false);
    }

    /**
     * 停止匹配等待接通计时
     */
    public void stopMatchWaitTimer() {
        Logger.log("ZegoLive - 停止匹配等待接通计时");
        resetTimers();
        stopRingAndVibrate();
    }

    /**
     * 开始计时-匹配周期，每间隔30秒调用一次
     */
    public void startMatchPeriod(String scenes) {
        Logger.log("ZegoLive - 开始匹配周期");
        resetTimers();
        // Zero delay sends the first match request at once, then one every 30 s. startTimeMillis
        // is set after scheduleTask because that call's reset would otherwise zero it.
        scheduleTask(100, scenes, 0L, 30000L);
        startTimeMillis = System.currentTimeMillis();
    }

    /**
     * 停止计时-匹配周期，匹配成功后退出计时
     */
    public void stopMatchPeriod() {
        Logger.log("ZegoLive - 停止匹配周期");
        resetTimers();
    }

    /**
     * 获取当前累计秒数
     */
    public int getSeconds() {
        return callSeconds;
    }

    /**
     * Synchronized on the same monitor as the task bodies, so a tick cannot post while the task is
     * being swapped. Clearing handler's queue also discards ticks or a match result posted but not
     * yet handled.
     */
    public synchronized void resetTimers() {
        callSeconds = 0;
        startTimeMillis = 0;
        if (null != timerTask) {
            timerTask.cancel();
            timerTask = null;
        }
        if (null != timer) {
            timer.cancel();
            timer = null;
        }
        handler.removeCallbacksAndMessages(null);
    }

    public long getElapsedSeconds() {
        if (startTimeMillis != 0) {
            // For example, a period started 45 500 ms ago returns 45, since integer division drops
            // the fraction.
            return (System.currentTimeMillis() - startTimeMillis) / 1000;
        } else {
            return 0;
        }
    }

    /**
     * The ringtone is built once from the bundled call sound and reused on later calls.
     */
    public void playRingtone(Context context) {
        try {
            if (ringtone == null) {
                Uri notification = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.call);
                // 使用铃声管理器获取铃声实例
                ringtone = RingtoneManager.getRingtone(context.getApplicationContext(), notification);
                // 循环播放
                if (Build.VERSION.SDK_INT >= 28) {
                    ringtone.setLooping(true);
                }
            }
            // Stopping first restarts a ringtone that is already playing and cancels any running
            // vibration before a new one begins.
            if (isRinging()) {
                stopRingAndVibrate();
            }
            if (vibrator == null) {
                vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            }
            // In Vibrator.vibrate the first entry is a wait and the rest alternate on and off, so
            // this gives one second off, one on, one off, one on.
            long[] pattern = {1000L, 1000L, 1000L, 1000L};
            // 给震动设置震动的规律，这里是停止一秒，震动一秒，停止一秒，震动一秒
            // 从下标 0 开始循环震动
            if (vibrator.hasVibrator() && ConfigService.isOpenVibration(BaseApplication.application)) {
                if (MediaPlayerHelper.getInstance().isRingVibrateMode(BaseApplication.application)) {
                    // Repeat index 0 loops the whole pattern until stopRingAndVibrate cancels it;
                    // it runs only with hardware present, the vibration setting on and the ringer
                    // in vibrate mode.
                    vibrator.vibrate(pattern, 0);
                }
            }
            if (ConfigService.isOpenBeep(BaseApplication.application)) {
                // Plays only when the beep setting is on; looping is set only from API 28, so on
                // older devices the sound plays once.
                ringtone.play();
            }
        } catch (Exception e) {
            // Any failure while setting up sound or vibration is only printed, so the caller's
            // call flow goes on.
            e.printStackTrace();
        }
    }

    /**
     * Tolerates either member being null, so it can run before playRingtone ever has.
     */
    public void stopRingAndVibrate() {
        if (ringtone != null && ringtone.isPlaying()) {
            ringtone.stop();
        }
        //检测一开始是否创建震动实例
        if (vibrator != null && vibrator.hasVibrator()) {
            vibrator.cancel();
        }
    }

    public final boolean isRinging() {
        return ringtone != null && ringtone.isPlaying();
    }

    /**
     * 格式化时长
     */
    public static String formatDuration(long seconds) {
        // 计算小时、分钟和秒
        long hours = seconds / 60 / 60;
        // For example, 3725 s gives 1 h, 2 min and 5 s and returns "1:02:05", while 65 s returns
        // "01:05"; hours appear only when above zero and are never padded.
        long minutes = (seconds % 3600) / 60;
        long secs = seconds % 60;

        // 使用 StringBuilder 构建时间字符串
        StringBuilder timeStringBuilder = new StringBuilder();
        if (hours > 0) {
            timeStringBuilder.append(hours).append(":");
        }
        if (minutes < 10) {
            timeStringBuilder.append("0");
        }
        timeStringBuilder.append(minutes).append(":");
        if (secs < 10) {
            timeStringBuilder.append("0");
        }
        timeStringBuilder.append(secs);

        return timeStringBuilder.toString();
    }
}
