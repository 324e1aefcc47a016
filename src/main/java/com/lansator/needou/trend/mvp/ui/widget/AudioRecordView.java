/*
 * Implements a press-to-record voice widget whose behavior is driven by the single audioState
 * field: pressing the center icon starts recording through ActivityDelegate, releasing stops it,
 * and the ChatSettings callback either stores the path and duration or resets the view. While
 * recording, a Timer posts a message every 100 ms to the handler, which advances the progress bar
 * and seconds label up to 60000 ms. setAudioState is the one place that updates the icons, texts
 * and side buttons for each state. Playback goes through the shared MediaPlayerHelper instance,
 * the left icon discards the recording, and the right icon hands path and duration to the
 * OnRecordAudioListener.
 */
package com.lansator.needou.trend.mvp.ui.widget;

import base.core.kit.media.audio.record.recorder.ActivityDelegate;
import base.core.kit.media.audio.record.recorder.ChatSettings;
import base.core.kit.media.audio.time.BannerTracker;
import base.core.kit.util.file.ChatNavigator;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lansator.needou.commonsdk.model.LoginUserService;
import com.lansator.needou.commonsdk.utils.MediaPlayerHelper;
import com.lansator.needou.commonsdk.widget.QMUIProgressBar;
import com.lansator.needou.trend.R;
import com.hjq.toast.Toaster;

import java.text.MessageFormat;
import java.util.Timer;
import java.util.TimerTask;

import logging.core.Logger;

/**
 * 录音控件
 * 状态：初始化（长按开始） -> 录音中（松开结束） -> 录制完成（点击播放、左侧重录、右侧提交） -> 播放中（点击停止） -> 返回录制完成
 */
public class AudioRecordView extends ConstraintLayout {
    //1为录音中，2为录音完成，3为播放中
    private static final int STATE_AUDIO_DEFAULT = 0;//初始化
    private static final int STATE_AUDIO_RECORDING = 1;//录音中
    private static final int STATE_AUDIO_RECORDED = 2;//录制完成
    private static final int STATE_AUDIO_PLAYING = 3;//播放中

    /**
     * Holds one of the four STATE_AUDIO_* values; inside this class it is written only through
     * setAudioState, and every touch and click handler checks it before acting.
     */
    public int audioState = STATE_AUDIO_DEFAULT;
    //左侧重录图标
    public ImageView leftIcon;
    //左侧文案
    public TextView leftText;
    //时长
    public TextView durationText;
    //进度条
    public QMUIProgressBar progressBar;
    //中间麦克风/播放图标
    public ImageView recordIcon;
    //中间文案
    public TextView recordText;
    //录音完成状态，右侧是提交按钮
    public ImageView rightIcon;
    public TextView rightText;
    //音频时长
    public int duration;
    //音频编码完成后的临时文件路径
    public String audioPath;

    /**
     * Timer and task exist only while a recording is being timed; cancelTimers cancels both and
     * sets them to null, and startTimer replaces them.
     */
    public Timer timer;
    public TimerTask timerTask;
    /**
     * Created in a field initializer, so it is bound to the looper of the thread that constructs
     * the view; ticks from the Timer thread are handed to it so progress and label updates run on
     * that thread.
     */
    @SuppressLint("HandlerLeak")
    public final Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (progressBar == null || durationText == null) {
                return;
            }
            // Each message adds 100 ms, matching the 100 ms timer period, so 600 ticks reach the
            // 60000 maximum set in initView; the label shows whole seconds by integer division,
            // e.g. 1500 becomes 1s.
            int progress = progressBar.getProgress();
            //加100毫秒
            progress += 100;
            progressBar.setProgress(progress);
            durationText.setText(MessageFormat.format("{0}s", progress / 1000));
            // At the limit the view stops its own timer and shows a rotating icon with the
            // transcoding text; audioState is left at recording here and changes only when the
            // ActivityDelegate callback calls setAudioState.
            if (progressBar.getProgress() >= progressBar.getMaxValue()) {
                Logger.d("============== MaxProgress\uff1a" + progressBar.getMaxValue() + "  progress\uff1a" + progress);
                cancelTimers();
                //到进度直接停止
                recordIcon.setImageResource(R.drawable.icon_audio_again);
                Animation rotateAnim = AnimationUtils.loadAnimation(getContext(), R.anim.rotate_anim);
                // 设置旋转速度均匀
                rotateAnim.setInterpolator(new LinearInterpolator());
                // 开始旋转动画
                recordIcon.startAnimation(rotateAnim);
                recordText.setText(R.string.audio_transcoding);
                progressBar.setProgress(0, false);
            }
        }
    };

    public AudioRecordView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public AudioRecordView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public AudioRecordView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Every constructor calls this; the inflated layout must contain all eight ids looked up here,
     * because the listeners and setAudioState dereference these fields without null checks. The
     * 60000 maximum is the 60 s recording limit in milliseconds.
     */
    public final void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_audio_record, this);
        leftIcon = findViewById(R.id.iconLeft);
        leftText = findViewById(R.id.textLeft);
        durationText = findViewById(R.id.textDuration);
        progressBar = findViewById(R.id.progressBar);
        recordIcon = findViewById(R.id.iconRecord);
        recordText = findViewById(R.id.textRecord);
        rightIcon = findViewById(R.id.iconRight);
        rightText = findViewById(R.id.textRight);
        progressBar.setMaxValue(60000);

        initListener();
    }

    @SuppressLint("ClickableViewAccessibility")
    public final void initListener() {
        leftIcon.setOnClickListener(this::onLeftIconClick);
        // The empty text generator hides the progress bar's own text, since durationText shows the
        // seconds instead.
        progressBar.setQMUIProgressBarTextGenerator((qmuiProgressBar, value, maxValue) -> "");
        // The center icon gets both a touch and a click listener: the touch listener drives
        // recording and the click listener drives playback, which works because onRecordTouch
        // returns false for the touches it does not consume.
        recordIcon.setOnTouchListener(this::onRecordTouch);
        recordIcon.setOnClickListener(this::onRecordIconClick);
        rightIcon.setOnClickListener(this::onRightIconClick);
    }

    /**
     * Leaving the window ends any active recording or playback, passes the current path to
     * ChatNavigator.delete and stops the timer, so neither the timer thread nor queued ticks
     * outlive the view.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (audioState == STATE_AUDIO_RECORDING) {
            stopRecording();
        } else if (audioState == STATE_AUDIO_PLAYING) {
            stopPlaying();
        }
        ChatNavigator.delete(audioPath);
        cancelTimers();
    }

    /**
     * 丢弃音频并重置录音状态
     */
    private void onLeftIconClick(View view) {
        resetAudioState();
    }

    /**
     * 提交音频
     */
    private void onRightIconClick(View view) {
        submitAudio();
    }

    /**
     * 提交音频
     */
    public final void submitAudio() {
        // Playback is stopped first so the state is back at recorded when the listener runs; the
        // recording is kept afterwards, so the caller decides whether to call resetAudioState.
        if (audioState == STATE_AUDIO_PLAYING) {
            stopPlaying();
        }
        //提交音频
        if (recordListener != null) {
            recordListener.onRecordFinished(audioPath, duration);
        }
    }

    /**
     * 按下开始录音
     * 松开停止录音
     */
    private boolean onRecordTouch(View view, MotionEvent event) {
        // Only ACTION_DOWN in the default state starts recording, and only UP or CANCEL while
        // recording stops it. Returning true on that release consumes it, so the click listener
        // sees no click for the same gesture; every other touch returns false and reaches the
        // click listener.
        if (audioState == STATE_AUDIO_DEFAULT && event.getAction() == MotionEvent.ACTION_DOWN) {
            //开始录音
            startRecording(getContext());
        } else if (audioState == STATE_AUDIO_RECORDING && (event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_UP)) {
            //停止录音
            stopRecording();
            return true;
        }
        return false;
    }

    /**
     * 点击开始播放
     * 点击停止播放
     */
    private void onRecordIconClick(View view) {
        // Taps only matter in the recorded and playing states; in the default and recording states
        // they are ignored.
        if (audioState == STATE_AUDIO_RECORDED) {
            //开始播放
            startPlaying();
        } else if (audioState == STATE_AUDIO_PLAYING) {
            //停止播放
            stopPlaying();
        }
    }


    /**
     * 开始录音
     */
    public final void startRecording(Context context) {
        //开始录音计时
        startTimer();
        // The limits passed next are in milliseconds, 5 s to 60 s, the same 60000 used as the
        // progress maximum; the sex from LoginUserService is passed to ActivityDelegate.start
        // along with the callback.
        setAudioState(STATE_AUDIO_RECORDING);
        //录音时长 5~60s
        ActivityDelegate.setDurationLimits(5 * 1000, 60 * 1000);
        //开始
        ActivityDelegate.start(context, LoginUserService.getInstance().getSex(), new ChatSettings() {
            @Override
            public void onError(int errorCode) {
                // Both callbacks stop the timer first. ERROR_TOO_SHORT gets its own message and
                // any other code the general failure message; either way the view returns to the
                // default state.
                cancelTimers();
                if (errorCode == ActivityDelegate.ERROR_TOO_SHORT) {
                    Toaster.show(R.string.error_audio_record_short);
                } else {
                    Toaster.show(R.string.error_audio_record_failed);
                }
                resetAudioState();
            }

            @Override
            public void onSuccess(String path, int duration) {
                // Path and duration are stored before the state change, because the recorded
                // branch of setAudioState reads duration to fill the label.
                cancelTimers();
                setAudioPath(path);
                setDuration(duration);
                setAudioState(STATE_AUDIO_RECORDED);
            }
        });
    }

    /**
     * 停止录音
     */
    public final void stopRecording() {
        //停止录音计时
        cancelTimers();
        //结束
        ActivityDelegate.stop();
    }

    /**
     * Any earlier timer is cancelled first so at most one tick source runs. The first tick fires
     * at once, so progress reads 100 ms right after the press; each tick posts message code 99,
     * which handleMessage does not check.
     */
    public final void startTimer() {
        //定时
        cancelTimers();
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                Message message = new Message();
                message.what = 99;
                handler.sendMessage(message);
            }
        };
        timer.scheduleAtFixedRate(timerTask, 0, 100L);
    }

    /**
     * Can be called in any state since each part is null-checked; removing all handler messages
     * drops ticks already queued, so the bar stops advancing at once.
     */
    public final void cancelTimers() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (timerTask != null) {
            timerTask.cancel();
        }
        if (timer != null) {
            timer.cancel();
        }
        timerTask = null;
        timer = null;
    }

    /**
     * Playback is stopped before entering the default state so MediaPlayerHelper is not left
     * playing a path that setAudioState is about to clear.
     */
    public final void resetAudioState() {
        if (audioState == STATE_AUDIO_PLAYING) {
            stopPlaying();
        }
        setAudioState(STATE_AUDIO_DEFAULT);
    }

    /**
     * 开始播放音频
     */
    public final void startPlaying() {
        // The state changes first so the icon shows pause; playback already running on the shared
        // MediaPlayerHelper is stopped before the new one starts. Completion and error both end in
        // stopPlaying, returning to the recorded state.
        setAudioState(STATE_AUDIO_PLAYING);
        MediaPlayerHelper.getInstance().stopPlay();
        MediaPlayerHelper.getInstance().setMediaPlayerDefaultVolume(getContext().getApplicationContext());
        MediaPlayerHelper.getInstance().startPlay(audioPath, new MediaPlayerHelper.OnPlayCompleteListener() {
            @Override
            public void onComplete() {
                stopPlaying();
            }

            @Override
            public void onError() {
                Toaster.show(getContext().getString(R.string.error_audio_play));
                stopPlaying();
            }
        });
    }

    /**
     * 停止播放音频
     */
    public final void stopPlaying() {
        // Only the state and the player change; the stored path and duration stay, so the
        // recording can be played again or submitted.
        setAudioState(STATE_AUDIO_RECORDED);
        MediaPlayerHelper.getInstance().stopPlay();
    }

    /**
     * Stores the new state and then updates the views for it; any value outside the four constants
     * falls into the default branch.
     */
    private void setAudioState(int audioState) {
        this.audioState = audioState;
        switch (audioState) {
            case STATE_AUDIO_RECORDING:
                //录音中
                Logger.d("============== setAudioState STATE_AUDIO_RECORDING");
                recordText.setText(R.string.audio_record_release_end);
                break;
            case STATE_AUDIO_RECORDED:
                //结束
                Logger.d("============== setAudioState STATE_AUDIO_RECORDED");
                // clearAnimation stops the rotation the handler starts when the time limit is
                // reached.
                recordIcon.clearAnimation();
                recordIcon.setImageResource(R.drawable.icon_audio_play);
                recordText.setText(R.string.audio_click_play);
                progressBar.setProgress(0, false);
                // Shows the duration stored by onSuccess after passing it through
                // BannerTracker.toRoundedSeconds.
                durationText.setText(MessageFormat.format("{0}s", BannerTracker.toRoundedSeconds(duration)));
                leftIcon.setVisibility(View.VISIBLE);
                leftText.setVisibility(View.VISIBLE);
                rightIcon.setVisibility(View.VISIBLE);
                rightText.setVisibility(View.VISIBLE);
                break;
            case STATE_AUDIO_PLAYING:
                //播放中
                Logger.d("============== setAudioState STATE_AUDIO_PLAYING");
                recordIcon.clearAnimation();
                recordIcon.setImageResource(R.drawable.icon_audio_pause);
                recordText.setText(R.string.audio_click_stop);
                break;
            case STATE_AUDIO_DEFAULT:
            default:
                //初始化
                Logger.d("============== setAudioState STATE_AUDIO_DEFAULT");
                recordIcon.clearAnimation();
                recordIcon.setImageResource(R.drawable.icon_audio_record);
                recordText.setText(R.string.audio_record_long_press);
                progressBar.setProgress(0, false);
                durationText.setText("");
                leftIcon.setVisibility(View.GONE);
                leftText.setVisibility(View.GONE);
                rightIcon.setVisibility(View.GONE);
                rightText.setVisibility(View.GONE);
                // The path is passed to ChatNavigator.delete before it is cleared below; clearing
                // first would lose the path.
                ChatNavigator.delete(audioPath);

                duration = 0;
                audioPath = "";
                break;
        }
    }

    /**
     * 音频时长
     */
    private int setDuration(int duration) {
        // Returns the stored value, which the callers here ignore.
        return this.duration = duration;
    }

    /**
     * 音频路径
     */
    private String setAudioPath(String audioPath) {
        return this.audioPath = audioPath;
    }

    public void setOnRecordAudioListener(OnRecordAudioListener listener) {
        this.recordListener = listener;
    }

    /**
     * Used only by submitAudio; while it is null, submitting only stops playback.
     */
    public OnRecordAudioListener recordListener;

    /**
     * Receives the path and duration exactly as ActivityDelegate's onSuccess reported them.
     */
    public interface OnRecordAudioListener {
        void onRecordFinished(String path, int duration);
    }
}
