/*
 * Runs a draggable floating panel that, once switched on, shows a beautified camera preview and
 * uses per-frame tracking counts to choose between an auto-answer state and a countdown that
 * switches itself off. initSecondsView must run first, since every other method dereferences
 * secondsView and cameraRenderer. onActivityResumed decides per activity whether to hide the panel
 * or move it into that activity's content frame through attachSecondsView. toggleSeconds starts a
 * wait countdown that turns the mode on. While the mode is on, renderListener reports changes in
 * the tracked count to onProcessorResult on the UI thread. With no face, waitRunnable starts
 * flashCountdown, which switches the mode off again; a face cancels it.
 */
package app.live.seconds;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import framework.storage.prefs.store.PreferenceStore;
import framework.ui.stack.manager.ActivityStackManager;
import framework.common.route.helper.jump.AppRouter;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.faceunity.core.entity.FUCameraConfig;
import com.faceunity.core.entity.FURenderFrameData;
import com.faceunity.core.entity.FURenderInputData;
import com.faceunity.core.entity.FURenderOutputData;
import com.faceunity.core.enumeration.FUAIProcessorEnum;
import com.faceunity.core.faceunity.FUAIKit;
import com.faceunity.core.faceunity.FURenderKit;
import com.faceunity.core.listener.OnGlRendererListener;
import com.faceunity.core.model.facebeauty.FaceBeauty;
import com.faceunity.core.renderer.CameraRenderer;
import com.lansator.needou.chat.zegoliveroomlibs.module.live.SecondsFloatView;
import com.lansator.needou.commonsdk.model.LoginUserService;
import com.lansator.needou.commonsdk.utils.ThreadUtils;
import com.lansator.needou.zegoliveroomlibs.R;
import com.lansator.xiangxinbeauty.bean.FaceBeautySource;

/**
 * Used through getInstance as one shared controller, so the same view, timers and flags follow the
 * user across activities.
 */
public class SecondsFloatController {

    // View
    public SecondsFloatView secondsView;
    /**
     * Kept and reapplied on each attach, so the end and vertically centred gravity comes back in
     * every new content frame. Drag positions are set through setX and setY instead.
     */
    public FrameLayout.LayoutParams layoutParams;

    // 状态
    public boolean visible = false;
    public boolean paused = false;
    /**
     * Becomes true when the wait countdown finishes. It goes back to false when flashCountdown
     * finishes or toggleSeconds turns the mode off.
     */
    public boolean flashActive = false;
    /**
     * Set from the latest tracked count being above zero; showSecondsOn uses it to pick the
     * auto-answer or face-lost background.
     */
    public boolean autoAnswer = false;

    // 倒计时
    public CountDownTimer flashCountdown;
    /**
     * A non-null waitCountdown is what attachSecondsView and hideSecondsPanel treat as the wait
     * phase still running.
     */
    public CountDownTimer waitCountdown;

    // 人脸检测
    public FUAIKit processorConfig = FUAIKit.getInstance();
    public FURenderKit renderKit = FURenderKit.getInstance();
    public CameraRenderer cameraRenderer;
    /**
     * Last tracked count seen. Because it starts at 1, the first rendered frame with no face
     * counts as a change and calls onProcessorResult with 0.
     */
    public int currentMode = 1;

    // 回调
    public SecondsCallback permissionCallback;


    public static SecondsFloatController instance;
    /**
     * Creates the shared controller on first call under the class lock; later calls return the
     * same object.
     */
    public static SecondsFloatController getInstance() {
        if (instance == null) {
            synchronized (SecondsFloatController.class) {
                if (instance == null) {
                    instance = new SecondsFloatController();
                }
            }
        }
        return instance;
    }

    public void setPermissionCallback(SecondsCallback cb) {
        this.permissionCallback = cb;
    }

    /**
     * Builds the panel once for the given context and makes the touch listener the only handler
     * for drags. The camera renderer is bound to the panel's GL surface last, because it needs
     * getGlSurfaceView to exist.
     */
    public void initSecondsView(Context ctx) {
        secondsView = new SecondsFloatView(ctx);
        secondsView.setLongClickable(true);
        secondsView.setClickable(true);
        secondsView.setOnTouchListener(new DragTouchListener());

        layoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
        secondsView.setLayoutParams(layoutParams);

        // Places the preview surface in the media-overlay layer so that it draws above other
        // surface views in the window.
        secondsView.getGlSurfaceView().setZOrderMediaOverlay(true);

        // The switch icon does not toggle anything here. It only asks the callback for camera
        // permission, so the caller must decide whether to call toggleSeconds.
        secondsView.getIvSecondsSwitch().setOnClickListener(v -> {
            if (permissionCallback != null) {
                permissionCallback.requestPermission();
            }
        });

        initCameraRenderer();
    }

    /**
     * A View can have only one parent, so it is taken out of its previous activity's frame first;
     * without that, addView would throw IllegalStateException.
     */
    public void attachSecondsView(Activity activity) {
        ViewGroup parent = (ViewGroup) secondsView.getParent();
        if (parent != null) {
            parent.removeView(secondsView);
        }

        try {
            FrameLayout contentFrameLayout = getContentFrameLayout(activity.getWindow().getDecorView());

            contentFrameLayout.addView(secondsView);
            secondsView.setLayoutParams(layoutParams);
            if (visible) {
                secondsView.setVisibility(ViewGroup.VISIBLE);
            } else {
                secondsView.setVisibility(ViewGroup.GONE);
            }
            // The no-argument Handler posts to the calling thread's looper. The work runs one
            // second later, so the new activity is on the stack and laid out before visibility and
            // rendering are decided.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // 检查 Activity 栈中是否包含指定页面
                    ActivityStackManager manager = ActivityStackManager.getInstance();
                    boolean b = manager.containsActivity(AppRouter.getUiProvider().getMainActivityClass().getName());
                    // If the main activity is not on the stack, the visibility chosen from the
                    // visible flag above is kept.
                    if (b) {
                       if(! LoginUserService.getInstance().isMale()){
                           showSecondsPanel();
                       }else{
                           hideSecondsPanel();
                       }
                    }


                    // The same pair the other paths use to release rendering runs first. Beauty is
                    // then reapplied before cameraRenderer.onResume is called, the same order
                    // toggleSeconds uses when turning the mode on; it runs only while the mode is
                    // on or its wait countdown runs.
                    ThreadUtils.INSTANCE.removeCallbacks(waitRunnable);
                    if (cameraRenderer != null) {
                        cameraRenderer.onPause();
                        renderKit.release();
                    }
                    applyFaceBeauty();
                    if (cameraRenderer != null && (flashActive || waitCountdown != null)) {
                        cameraRenderer.onResume();
                    }
                    // When the mode is on, the current count decides which state is shown; with no
                    // face, the auto-off chain starts again through waitRunnable. When the mode is
                    // off and the wait countdown still runs, its recording state is left as it is.
                    if (flashActive) {
                        autoAnswer = hasActiveProcessor();

                        showSecondsOn();

                        if (!autoAnswer) {
                            scheduleWaitRunnable();
                        }
                    } else {
                        if (waitCountdown == null) {
                            showSecondsOff();
                        }
                    }
                }
            },1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Male users skip the removal. In that case the panel stays in the old frame until the next
     * attachSecondsView takes it out of its parent.
     */
    public void detachSecondsView(Activity activity) {
        try {
            boolean male = LoginUserService.getInstance().isMale();
            if (male){
                return;
            }
            if (secondsView != null){
                FrameLayout contentFrameLayout = getContentFrameLayout(activity.getWindow().getDecorView());
                contentFrameLayout.removeView(secondsView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取页面的内容布局
     */
    public final FrameLayout getContentFrameLayout(View view) {
        return (FrameLayout) view.findViewById(android.R.id.content);
    }

    /**
     * Stops both countdowns and any pending waitRunnable, but leaves flashActive and the renderer
     * alone, so hiding does not switch the mode off. Only waitCountdown is set to null.
     */
    public void hideSecondsPanel() {
        visible = false;
        if (secondsView != null) secondsView.setVisibility(ViewGroup.GONE);
        if (waitCountdown != null) {
            waitCountdown.cancel();
            waitCountdown = null;
        }
        if (flashCountdown != null) {
            flashCountdown.cancel();
        }
        ThreadUtils.INSTANCE.removeCallbacks(waitRunnable);
    }

    /**
     * Changes only visibility. Timers and rendering stopped by hideSecondsPanel are not restarted
     * here.
     */
    public void showSecondsPanel() {
        visible = true;
        if (secondsView != null) secondsView.setVisibility(ViewGroup.VISIBLE);
    }

    /**
     * Drag state shared across touch events. The parent size is captured on ACTION_DOWN and is
     * used both to clamp and to snap.
     */
    public boolean   isDrag=false;
    public int parentHeight=0;
    public int parentWidth=0;
    public int lastX=0;
    public int lastY=0;

    /**
     * Moves the view by the change in raw screen coordinates between events, keeps it inside the
     * parent, and on release slides it to the nearer side. It returns true for every event, so
     * this listener consumes the whole gesture.
     */
    public class DragTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            int action = event.getAction();
            int action_x = (int)event.getRawX();
            int action_y = (int)event.getRawY();
            switch (action){
                case MotionEvent.ACTION_MOVE:
                    // isDrag can only become true once an ACTION_DOWN has recorded a non-zero
                    // parent size.
                    if(parentHeight>0 && parentWidth!=0){
                        isDrag=true;
                    }else{
                        isDrag=false;
                    }
                    float distanceX = (float) action_x - (float) lastX;
                    float distanceY = (float) action_y - (float) lastY;
                    // Raw coordinates are cast to int first, so the distance is 0 only when both
                    // deltas are 0. For example, deltas of 3 and 4 give 5.
                    int dis = (int) Math.sqrt((float) distanceX * distanceX + (float) distanceY * distanceY);
                    if(dis==0){
                        isDrag=false;
                    }else{
                        float x = v.getX() + distanceX;
                        float y = v.getY() + distanceY;
                        // Clamping example: with a parent width of 1080 and a view width of 200, x
                        // is kept between 0 and 880.
                        if(x < 0) {
                            x = 0;
                        } else if(x > parentWidth - v.getWidth()) {
                            x = parentWidth - v.getWidth();
                        }
                        if(y < 0) {
                            y = 0;
                        } else if(y + v.getHeight() > parentHeight) {
                            y = parentHeight - v.getHeight();
                        }
                        v.setX(x);
                        v.setY(y);
                        lastX = action_x;
                        lastY = action_y;
                        String s="isDrag="+ isDrag+"getX="+v.getX()+";getY="+v.getY()+";parentWidth="+parentWidth;
                    }
                    break;
                case MotionEvent.ACTION_DOWN:
                    v.setPressed(true);
                    isDrag=false;
                    // Keeps the parent from intercepting the rest of the gesture, so ACTION_MOVE
                    // events keep reaching this listener.
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    lastX = action_x;
                    lastY = action_y;
                    if(v.getParent()!=null) {
                        ViewGroup p = (ViewGroup) v.getParent();
                        parentHeight = p.getHeight();
                        parentWidth = p.getWidth();
                    }
                    break;
                case  MotionEvent.ACTION_UP:
                    v.setPressed(false);
                    // The side is chosen by where the finger is released, not by where the view
                    // is. With a width of 1080, release at raw x 600 snaps right: xBy moves the
                    // view by 880 minus its current x.
                    if (action_x >= parentWidth / 2) {
                        //靠右吸附
                        v.animate().setInterpolator(new DecelerateInterpolator())
                                .setDuration(500).xBy(parentWidth -  v.getWidth() - v.getX()).start();
                    } else {
                        //靠左吸附
                        ObjectAnimator oa = ObjectAnimator.ofFloat(v, "x", new float[]{(float) v.getX(), 0.0F});
                        oa.setInterpolator(new DecelerateInterpolator());
                        oa.setDuration(500);
                        oa.start();
                    }
                    break;
            }

            isAtEdge(v);
            return true;
        }
    }
    /**
     * True only when no drag is in progress and the view sits exactly at x 0 or at the right
     * bound, parentWidth minus its width.
     */
    public final boolean isAtEdge(View view) {
        boolean tt=false;

        if(isDrag==false){
            tt= view.getX() == 0 || view.getX() == parentWidth - view.getWidth();
        }
        return tt;
    }


    /**
     * 初始化相机渲染器
     *
     *
     * 作用：设置相机渲染器
     * Set up the camera renderer.
     */
    public void initCameraRenderer() {
        // Frames are drawn into the panel's GL surface, and renderListener receives the render
        // callbacks that drive face-count checks.
        cameraRenderer = new CameraRenderer(secondsView.getGlSurfaceView(), createCameraConfig(), renderListener);
    }

    /**
     * 创建相机配置
     *
     * 作用：子类可重写以自定义相机配置
     * Creates the camera configuration; can be overridden to customize camera settings.
     */
    public FUCameraConfig createCameraConfig() {
        return new FUCameraConfig();
    }


    // ---------- 人脸检测与处理 -------------

    /**
     * 获取当前处理器类型
     * 默认返回 FACE_PROCESSOR
     *
     * 作用：子类可重写以返回不同的处理器类型
     * Get the current processor type. Defaults to FACE_PROCESSOR, but can be overridden by subclasses.
     */
    public FUAIProcessorEnum getProcessorType() {
        // Chooses which track count dispatchProcessorChange and hasActiveProcessor read; any type
        // other than hand or human reads the face count.
        return FUAIProcessorEnum.FACE_PROCESSOR;
    }

    /**
     * 通知处理器发生变化的方法
     *
     * 作用：当处理器发生变化时，通知相关处理
     * Notifies when the processor state changes.
     */
    private void onProcessorChanged(FUAIProcessorEnum type, int currentMode) {
        onProcessorResult(type, currentMode);
    }

    /**
     * 处理处理器变化结果
     *
     * 作用：根据处理器的变化结果，决定显示或隐藏特定的 UI 控件
     * Handles the result of the processor change.
     */
    public void onProcessorResult(FUAIProcessorEnum type, int currentMode) {
        // A count of zero or less means no face. While the mode is on, that shows the face-lost
        // state and restarts the auto-off wait. A positive count switches to auto-answer and stops
        // any pending or running auto-off. Both cases report state 1 while the mode is on. The
        // human and hand branches do nothing.
        if (currentMode <= 0) {
            if (type == FUAIProcessorEnum.FACE_PROCESSOR) {
                autoAnswer = false;

                if (flashActive) {
                    showSecondsOn();

                    if (waitCountdown != null) {
                        // The timer is cancelled but waitCountdown keeps its reference, so
                        // attachSecondsView still treats the wait phase as present.
                        waitCountdown.cancel();
                    }
                    scheduleWaitRunnable();
                    permissionCallback.onSecondsStateChanged(1);

                }
            } else if (type == FUAIProcessorEnum.HUMAN_PROCESSOR) {

            } else if (type == FUAIProcessorEnum.HAND_GESTURE_PROCESSOR) {
            }

        } else {
            if (type == FUAIProcessorEnum.FACE_PROCESSOR) {
                autoAnswer = true;
                if (flashActive) {
                    permissionCallback.onSecondsStateChanged(1);
                    showSecondsOn();
                    ThreadUtils.INSTANCE.removeCallbacks(waitRunnable);
                    // Cancelling flashCountdown here means a face that reappears during the
                    // auto-off countdown keeps the mode on.
                    if (flashCountdown != null) {
                        flashCountdown.cancel();
                    }
                }

            }
        }
    }



    /**
     * The stored wait time is in seconds. For example, a stored 10 starts a 10000 ms auto-off
     * countdown, but only if the mode is still on when the runnable fires.
     */
    public Runnable waitRunnable = new Runnable() {
        @Override
        public void run() {
            if (flashActive) {
                startFlashCountdown(PreferenceStore.getInstance().getInt("flash_chat_wait_time") * 1000);
            }
        }
    };

    /**
     * 开始等待倒计时，并在倒计时结束时切换秒播状态
     *
     * @param durationMillis 倒计时持续时间，以毫秒为单位
     */
    public void startWaitCountdown(long durationMillis) {
        // Ticks every second. The shown number is whole seconds left plus one: 9400 ms left shows
        // 10s, and 400 ms shows 1s.
        waitCountdown = new CountDownTimer(durationMillis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                long seconds = (millisUntilFinished / 1000) + 1;
                // 更新界面显示倒计时时间
                secondsView.getTvTips().setText(seconds + "s后开启");
            }

            @Override
            public void onFinish() {
                waitCountdown = null;
                // The flag is negated rather than set. toggleSeconds starts this countdown only
                // from the off state, so it normally becomes true.
                flashActive = !flashActive; // 切换秒播状态

                // 再次检查是否自动接听并更新相关状态
                autoAnswer = hasActiveProcessor();
                showSecondsOn(); // 显示秒播开启状态的界面

                // 根据自动接听状态执行相应操作
                if (autoAnswer) {
                    if (permissionCallback != null) {
                        permissionCallback.onSecondsStateChanged(1);
                    }

                    ThreadUtils.INSTANCE.removeCallbacks(waitRunnable);
                } else {
                    if (permissionCallback != null) {
                        permissionCallback.onSecondsStateChanged(0);
                    }
                    // 延迟执行等待任务
                    scheduleWaitRunnable();
                }
            }
        }.start();
    }

    /**
     * 延迟执行等待任务
     */
    public void scheduleWaitRunnable() {
        // Hands ThreadUtils the same waitRunnable instance that removeCallbacks cancels elsewhere,
        // with the stored wait seconds times 1000 as the delay.
        ThreadUtils.INSTANCE.runOnUiThread(waitRunnable, PreferenceStore.getInstance().getInt("flash_chat_wait_time") * 1000);
    }

    /**
     * 启动闪烁倒计时器，并在倒计时结束时关闭秒播
     *
     * @param durationMillis 倒计时持续时间，以毫秒为单位
     */

    public void startFlashCountdown(long durationMillis) {

        // Goes back to the normal background and shows the tips text so the closing countdown is
        // visible. For a wait time of 10, the text runs from 10s down to 1s.
        secondsView.getClSecond().setBackgroundResource(R.drawable.ic_seconds_nomarl);
        // 显示提示文本
        secondsView.getTvTips().setVisibility(VISIBLE);
        // 开始倒计时
        flashCountdown = new CountDownTimer(durationMillis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                long seconds = (millisUntilFinished / 1000) + 1;
                // 更新界面显示倒计时时间
                secondsView.getTvTips().setText(seconds + "s自动关闭");
            }

            @Override
            public void onFinish() {
                // 倒计时结束，关闭秒播
                flashActive = false; // 秒播结束
                autoAnswer = false;
                // After the off state is shown, the renderer is paused and the kit released, so
                // detection stops until the mode is toggled on again.
                showSecondsOff();
                if (cameraRenderer != null) { // 释放渲染和检测资源
                    cameraRenderer.onPause();
                    renderKit.release();
                }
                if(permissionCallback != null){
                    permissionCallback.onSecondsStateChanged(0);
                }
            }
        };
        flashCountdown.start();
    }

    /**
     * 切换秒播的开启与关闭
     * 未开启时应用美颜、启动渲染并开始等待倒计时；已开启时关闭秒播并释放资源
     *
     *
     * 作用：切换秒播状态并调整 UI
     * Toggles the seconds mode on or off.
     */
    public void toggleSeconds() {
        // 取消现有的倒计时和 Runnable
        if (waitCountdown != null) {
            waitCountdown.cancel();
        }
        if (flashCountdown != null) {
            flashCountdown.cancel();
        }
        ThreadUtils.INSTANCE.removeCallbacks(waitRunnable);
        // 重置资源以进行秒播初始化
        if (cameraRenderer != null) { // 释放渲染和检测资源
            cameraRenderer.onPause();
            renderKit.release();
        }

        if (!flashActive) {  // 当前状态是未开始
            // 应用美颜和相机渲染
            applyFaceBeauty();
            if (cameraRenderer != null) {
                cameraRenderer.onResume();
            }

            // 显示准备状态
            showRecordingState();

            // 开始等待倒计时
            startWaitCountdown(PreferenceStore.getInstance().getInt("flash_chat_wait_time") * 1000);
        } else {  // 当前状态是秒播已开启，转为停止状态
            // 重置所有状态
            permissionCallback.onSecondsStateChanged(0);
            flashActive = false;
            waitCountdown = null;
            showSecondsOff();

            // 释放资源
            if (cameraRenderer != null) { // 释放渲染和检测资源
                cameraRenderer.onPause();
                renderKit.release();
            }

        }
    }

    /**
     * Preparation state: the progress indicator and live preview are shown, and the switch icon is
     * hidden, so it cannot be pressed during the wait.
     */
    public void showRecordingState() {
        secondsView.getPbSeconds().setVisibility(VISIBLE);
        secondsView.getIvSecondsSwitch().setVisibility(GONE);
        secondsView.getClSecond().setBackgroundResource(R.drawable.ic_seconds_nomarl);
        secondsView.getGlSurfaceView().setVisibility(VISIBLE);
        secondsView.getTvTips().setVisibility(VISIBLE);
    }

    /**
     * 应用美颜效果
     * 通过渲染工具包应用美颜特效
     *
     *
     * 作用：应用美颜效果
     * Applies beauty effects to the current session.
     */
    public void applyFaceBeauty() {
        // Fetches the default beauty settings on each call and applies them through the render kit
        // singleton.
        FaceBeauty faceBeauty = FaceBeautySource.getDefaultFaceBeauty();
        FURenderKit.getInstance().setFaceBeauty(faceBeauty); // 应用美颜效果
    }


    /**
     * Only onFrameRendered does any work; every other render callback is left empty.
     */
    public final OnGlRendererListener renderListener = new OnGlRendererListener() {
        @Override
        public void onRenderBefore(FURenderInputData frame) {

        }

        @Override
        public void onSurfaceChanged(int w, int h) {

        }

        @Override
        public void onFrameRendered() {
            dispatchProcessorChange();
        }

        @Override
        public void onRenderAfter(@NonNull FURenderOutputData renderOutputData, FURenderFrameData bundle) {

        }

        @Override
        public void onRendererCreated() {

        }

        @Override
        public void onRendererReleased() {

        }
    };


    /**
     * Notifies only on a change. For example, with currentMode 1 and a face count of 0,
     * currentMode becomes 0 and onProcessorChanged(FACE_PROCESSOR, 0) is posted. Later frames with
     * 0 post nothing until the count changes. The post goes through the top activity's
     * runOnUiThread, so UI work leaves the render callback thread.
     */
    public final void dispatchProcessorChange() {
        FUAIProcessorEnum type = getProcessorType();
        int mode;
        if (type == FUAIProcessorEnum.HAND_GESTURE_PROCESSOR) {
            mode = processorConfig.getHandTrackCount();
        } else if (type == FUAIProcessorEnum.HUMAN_PROCESSOR) {
            mode = processorConfig.getHumanTrackCount();
        } else {
            mode = processorConfig.getFaceTrackCount();
        }

        // Only notify the change if the mode has changed
        if (currentMode != mode) {
            currentMode = mode; // Update currentMode to the new mode
            ActivityStackManager.getInstance().getTopActivity().runOnUiThread(() ->
                    onProcessorChanged(type, mode)
            );
        }
    }

    /**
     * The panel-hiding activity always stops rendering and hides the panel. For female users, a
     * call state of calling or waiting also hides it. Otherwise the panel attaches to the main
     * activity when the mode is off, or to any activity except the two excluded ones when it is
     * on.
     */
    public void onActivityResumed(Activity activity) {
        if(activity.getClass().getCanonicalName().equals(AppRouter.getUiProvider().getPanelHidingActivityClass().getName())){
            if(getInstance().cameraRenderer!=null) {
                getInstance().cameraRenderer.onPause();
            }
            FURenderKit.getInstance().release();
            hideSecondsPanel();
        }
        boolean male = LoginUserService.getInstance().isMale();
        if (male){
            return;
        }
        if (LiveRoomManager.getInstance().getCallState().equals("calling")
                || LiveRoomManager.getInstance().getCallState().equals("waiting")) {
            // 1v1对话中 或 排队中
            getInstance().hideSecondsPanel();
        }else{
            if (secondsView ==null) return;
            // For example, when the mode is off and a non-main activity resumes, the panel is not
            // moved and stays where it was.
            if (!flashActive && !activity.getClass().getCanonicalName().equals(AppRouter.getUiProvider().getMainActivityClass().getName())) return;

             if(activity.getClass().getCanonicalName().equals(AppRouter.getUiProvider().getFirstExcludedActivityClass().getName())){
                 return;
             }else  if(activity.getClass().getCanonicalName().equals(AppRouter.getUiProvider().getSecondExcludedActivityClass().getName())){
                 return;
             }else{
                 attachSecondsView(activity);
             }

        }


    }

    /**
     * 显示秒播开启状态界面
     */
    public final void showSecondsOn() {

        secondsView.getGlSurfaceView().setVisibility(VISIBLE);


        secondsView.getIvSecondsSwitch().setVisibility(VISIBLE);
        secondsView.getTvTips().setVisibility(GONE);
        secondsView.getPbSeconds().setVisibility(GONE);
        secondsView.getIvSecondsSwitch().setImageResource(R.drawable.ic_seconds_open);

        if (autoAnswer) {
            secondsView.getClSecond().setBackgroundResource(R.drawable.ic_seconds_auto_answer);
        } else {
            secondsView.getClSecond().setBackgroundResource(R.drawable.ic_seconds_face_lose);
        }
    }

    /**
     * 显示秒播关闭状态界面
     */
    public final void showSecondsOff() {
        secondsView.getIvSecondsSwitch().setVisibility(VISIBLE);
        secondsView.getTvTips().setVisibility(GONE);
        secondsView.getPbSeconds().setVisibility(GONE);
        secondsView.getIvSecondsSwitch().setImageResource(R.drawable.ic_seconds_not_turned_on);
        secondsView.getClSecond().setBackgroundResource(R.drawable.ic_seconds_more_testimonials);
        secondsView.getGlSurfaceView().setVisibility(GONE);
    }


    /**
     * 读取当前处理器的状态值并记录为当前模式，返回其是否大于0
     */
    public final boolean hasActiveProcessor() {
        FUAIProcessorEnum type = getProcessorType();
        int mode;
        if (type == FUAIProcessorEnum.HAND_GESTURE_PROCESSOR) {
            mode = processorConfig.getHandTrackCount();
        } else if (type == FUAIProcessorEnum.HUMAN_PROCESSOR) {
            mode = processorConfig.getHumanTrackCount();
        } else {
            mode = processorConfig.getFaceTrackCount();
        }

        if (currentMode != mode) {
            currentMode = mode;
        }
        return mode > 0;
    }

    /**
     * 秒播状态变化回调接口
     */
    public interface SecondsCallback {
        /**
         * 秒播状态变化
         */
        void onSecondsStateChanged(int state);

        /**
         * 请求相机权限
         */
        void requestPermission();
    }

}
