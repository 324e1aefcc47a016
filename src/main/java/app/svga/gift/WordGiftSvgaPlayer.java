/*
 * Queues SVGAWorldBean animations and plays them in order on a single SVGAImageView, which is
 * moved into the content frame of each attached activity. addBean and addBeans append to the queue
 * and call playNext. playNext takes the head into currentBean, loadBean decodes it, and
 * buildDrawable binds dynamic text and images and starts playback. When a run ends, onFinished
 * clears currentBean and calls playNext again. The queue, currentBean and progress are shared by
 * all these paths. Tapping the "h5link" area opens a web page for the current bean.
 */
package app.svga.gift;

import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADynamicEntity;
import com.opensource.svgaplayer.SVGADrawable;
import com.liulishuo.filedownloader.FileDownloader;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.config.Constants;
import framework.router.core.launcher.instance.RouterSingleton;

import com.lansator.needou.commonsdk.thirty.svga.SVGAWorldBean;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.util.LinkedList;
import java.util.List;

import logging.core.Logger;

public class WordGiftSvgaPlayer {
    private static WordGiftSvgaPlayer instance;

    public static WordGiftSvgaPlayer getInstance(){
        if (instance == null) {
            synchronized (WordGiftSvgaPlayer.class) {
                if (instance == null) {
                    instance = new WordGiftSvgaPlayer();
                }
            }
        }
        return instance;
    }
    private SVGAImageView svgaView;
    private SVGAWorldBean currentBean;
    /**
     * FIFO of beans not yet started. add and addAll append at the tail, and pollFirst takes from
     * the head.
     */
    private LinkedList<SVGAWorldBean> queue=new LinkedList();
    /**
     * Last fraction reported by onStep, from 0 to 1. onFinished uses it to decide whether the bean
     * is done or must resume.
     */
    private double progress=0;

    /**
     * Sets up FileDownloader for cache downloads and the SVGA cache, then builds the view from the
     * application context so one view can move between activities. svgaView exists only after this
     * runs, so init or onAttach must come before addBean or addBeans.
     */
    public void init(Context context){
        FileDownloader.setup(context.getApplicationContext());
        FileDownloader.getImpl();
        SvgaLoader.getInstance().initCache(context.getApplicationContext());
        svgaView =new SVGAImageView(context.getApplicationContext());
        // Automatic clearing is off, so onFinished clears the view itself before the next bean.
        svgaView.setClearsAfterDetached(false);
        svgaView.setClearsAfterStop(false);
        svgaView.setLoops(1);
        svgaView.setOnAnimKeyClickListener( clickedKey->{
            handleKeyClick(context,clickedKey);
        });
        svgaView.setCallback(new SVGACallback() {
            @Override
            public void onStep(int frame, double progress) {
                WordGiftSvgaPlayer.this.progress=progress;
            }

            @Override
            public void onPause() {
                Logger.d( "------------SVGA play - onPause");
            }

            @Override
            public void onFinished() {
                Logger.d( "------------SVGA play - onFinished");

                // A run that reached an end, 0 or 1, completes the bean: the view is cleared and
                // the next bean is taken. Otherwise, for example at 0.6, the view steps back to
                // 60% and keeps playing the same bean, and the queue waits.
                if(progress==0.0 || progress==1.0){
                    currentBean=null;
                    svgaView.clear();
                    playNext();
                }else{
                    svgaView.stepToPercentage(progress,true);
                }
            }

            @Override
            public void onRepeat() {
                Logger.d( "------------SVGA play - onRepeat");
            }
        });
    }
    private void handleKeyClick(Context context, String clickedKey) {
        // Only the "h5link" area reacts, and only while a bean is current. An empty link falls
        // back to the default web address.
        if(TextUtils.equals(clickedKey,"h5link") && currentBean!=null  ){
            if(!TextUtils.isEmpty(currentBean.getLinkUrl())){
                RouterSingleton.getRouter().build("/app/web")
                        .withString("url", currentBean.getLinkUrl()).navigation(context);
            }else{
                RouterSingleton.getRouter().build("/app/web")
                        .withString("url", Constants.Web.DEFAULT_URL).navigation(context);
            }
        }
    }

    public void addBeans(List<SVGAWorldBean> beans) {
        Logger.d( "------------SVGA play - addWordGiftSVGAList");
        queue.addAll(beans);
        // After a non-empty append this check passes whenever no animation is running. playNext
        // then decides whether the head can start.
        if (!queue.isEmpty() && !svgaView.isAnimating()) {
            playNext();
        }
    }
    public void onDetach(Activity activity) {
        // Returns early when init never ran.
        if(svgaView==null){
            return;
        }
        Logger.d( "------------SVGA play - onDetachedFromWindow");
        try{
            FrameLayout frameLayout=findContentFrame(activity.getWindow().getDecorView());
            frameLayout.removeView(svgaView);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    private FrameLayout findContentFrame(View decorView){
        return decorView.findViewById(android.R.id.content);
    }
    private void playNext() {
        // Uses the same start rule as ChatNavigator: progress exactly 0.0 or 1.0 and isAnimating()
        // false, and also waits while a bean is current. An empty queue sets currentBean to null
        // and plays nothing.
        if((progress<=0.0 || progress>=1.0) && !svgaView.isAnimating()){
            if(currentBean == null && (progress==0.0 || progress==1.0)) {
                currentBean = queue.pollFirst();
                if (currentBean != null) {
                    loadBean(currentBean);
                }
            }
        }
    }

    public void onAttach(Activity activity) {
        if(svgaView==null){
            // The view is created on the first attach if init was not called before.
            init(activity.getApplicationContext());
        }

        Logger.d( "------------SVGA play - onAttachedToWindow");

        ViewGroup parent = (ViewGroup) svgaView.getParent();
        if (parent != null) {
            parent.removeView(svgaView);
        }

        FrameLayout frameLayout=findContentFrame(activity.getWindow().getDecorView());
        frameLayout.addView(svgaView);
        // A run cut off partway continues from its fraction. Otherwise the next queued bean is
        // tried.
        if(progress>0.0 && progress<1.0){
            svgaView.stepToPercentage(progress,true);
        }else{
            playNext();
        }
    }


    private void buildDrawable(SVGAWorldBean svgaBean , SVGAVideoEntity videoEntity) {
        SVGADrawable drawable =null;
        if (svgaBean.getParams() != null && !svgaBean.getParams().isEmpty()) {
            SVGADynamicEntity item = new SVGADynamicEntity();
            // The click area is registered only when the bean has params, so a bean without params
            // plays with no clickable link.
            item.setClickArea("h5link");
            for (SVGAWorldBean.Param dynamicBean : svgaBean.getParams()) {
                if (TextUtils.equals(dynamicBean.getType(), "text")) {
                    TextPaint textPaint = new TextPaint();
                    // Text colour defaults to white when empty, and size defaults to 24 when 0. A
                    // colour string that Color.parseColor cannot read makes it throw.
                    textPaint.setColor(Color.parseColor(TextUtils.isEmpty(dynamicBean.getTextColor())?"#ffffff":dynamicBean.getTextColor()));
                    textPaint.setTextSize(dynamicBean.getTextSize()==0?24:dynamicBean.getTextSize());
                    textPaint.setFakeBoldText(dynamicBean.isBold());

                    // The text is wrapped at a width of 440 pixels and centred, and the layout is
                    // bound as dynamic text under the param's key.
                    StaticLayout layout = new StaticLayout(
                            dynamicBean.getValue(),
                            0,
                            dynamicBean.getValue().length(),
                            textPaint,
                            440,
                            Layout.Alignment.ALIGN_CENTER,
                            10,
                            0.0f,
                            false
                    );
                    item.setDynamicText(layout,dynamicBean.getKey());
                } else if (TextUtils.equals(dynamicBean.getType(), "image")) {
                    item.setDynamicImage(dynamicBean.getValue(), dynamicBean.getKey());
                }
            }
            drawable = new SVGADrawable(videoEntity,item);
        }else{
            drawable = new SVGADrawable(videoEntity);
        }
        svgaView.setImageDrawable(drawable);
        svgaView.startAnimation();
    }

    public void addBean(SVGAWorldBean svgaBean) {
        Logger.d( "------------SVGA play - addWorldGiftSVGA");
        queue.add( svgaBean);
        if (!queue.isEmpty() && !svgaView.isAnimating()) {
            playNext();
        }
    }
    private void loadBean(SVGAWorldBean svgaBean) {
        Logger.d( "------------SVGA play - decodeFromAssets");
        SVGAParser.ParseCompletion parseCompletion = new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity videoItem) {
                Logger.d( "------------SVGA play - onComplete");
                buildDrawable(svgaBean,videoItem);
            }

            // Logs and clears currentBean, but the queue is not advanced here. The next
            // addBean, addBeans or onAttach call reaches playNext again.
            @Override
            public void onError() {
                Logger.d( "------------SVGA play - onError");
                currentBean=null;
            }
        };
        // Only the exact type "asset" decodes from assets. A null, empty or other type goes
        // through the URL cache loader, and both report to the same completion.
        if(!TextUtils.isEmpty(svgaBean.getType()) && svgaBean.getType().equals("asset")){
            //从asset加载
            SvgaLoader.getInstance().decodeFromAssets(svgaBean.getSvgaUrl(),parseCompletion );
        }else{
            //从缓存和URL加载
            String url=svgaBean.getSvgaUrl();
            SvgaLoader.getInstance().loadWithCache(url, parseCompletion);
        }
    }

}
