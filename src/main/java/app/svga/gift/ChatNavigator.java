/*
 * Plays one SVGA animation at a time in an overlay view with an optional tip line, and moves that
 * overlay into the content frame of whichever activity is current. setup inflates the overlay and
 * registers the playback callback. setConfigAndTip stores a pending config, and resume starts it
 * through playIfReady, loadSvga and applyConfig once no animation is running. The progress field,
 * written by the onStep callback, is read by onAttach to continue an interrupted run and by
 * playIfReady to hold back a new one. setup must run before resume, onAttach or onDetach, because
 * those methods use the views it creates.
 */
package app.svga.gift;

import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADynamicEntity;
import com.opensource.svgaplayer.SVGADrawable;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lansator.needou.commonsdk.R;
import com.lansator.needou.commonsdk.thirty.svga.SVGAWorldBean;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import logging.core.Logger;

public class ChatNavigator {
    /**
     * Volatile, so the double-checked lock in getInstance cannot hand another thread a partly
     * built object.
     */
    private static volatile ChatNavigator instance;

    public static ChatNavigator getInstance(){
        if (instance == null) {
            synchronized (ChatNavigator.class) {
                if (instance == null) {
                    instance = new ChatNavigator();
                }
            }
        }
        return instance;
    }
    private View rootView;
    private SVGAImageView svgaView;
    private TextView tipsView;
    private SvgaConfig currentConfig;
    /**
     * Fraction of the current run, from 0 to 1, as last reported by onStep. This class never
     * resets it, so after a finished run it keeps the last reported value.
     */
    private double progress=0;
    private String tipText;

    /**
     * Does nothing until setConfigAndTip has stored a config that applyConfig has not yet
     * consumed.
     */
    public void resume() {
        if (currentConfig != null) {
            playIfReady();
        }
    }

    public void onDetach(Activity activity) {
        Logger.d( "------------SVGA play - onDetachedFromWindow");
        try{
            FrameLayout frameLayout=findContentFrame(activity.getWindow().getDecorView());
            // Exceptions are printed and ignored, for example when setup never ran and rootView is
            // null, or when the decor view has no content frame.
            frameLayout.removeView(rootView);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void applyConfig(SvgaConfig svgaConfig, SVGAVideoEntity videoEntity) {
        SVGADrawable drawable =null;
        // Only params of type "image" are bound, each as a dynamic image under its key, and other
        // types are skipped. A null or empty list gives a plain drawable.
        if(svgaConfig.getItems()!=null && !svgaConfig.getItems().isEmpty()){
            SVGADynamicEntity item = new SVGADynamicEntity();
            for (SVGAWorldBean.Param dynamicBean : svgaConfig.getItems()) {
                if (TextUtils.equals(dynamicBean.getType(), "image")) {
                    item.setDynamicImage(dynamicBean.getValue(), dynamicBean.getKey());
                }
            }
            drawable = new SVGADrawable(videoEntity,item);
        }else{
            drawable = new SVGADrawable(videoEntity);
        }
        svgaView.setImageDrawable(drawable);
        svgaView.startAnimation();
        // Clearing here marks the config as used, unless a newer one was stored while this one
        // loaded. On a load error this line is never reached, so the next resume retries the same
        // config.
        if(currentConfig==svgaConfig){
            currentConfig=null;
        }
    }

    private void playIfReady() {
        // Playback starts only when isAnimating() is false and progress is exactly 0.0 or 1.0, that
        // is, before the first frame or after the last.
        if((progress<=0.0 || progress>=1.0) && !svgaView.isAnimating()){
            if(progress==0.0 || progress==1.0){
                if(currentConfig!=null){
                    if(!TextUtils.isEmpty(tipText)){
                        tipsView.setVisibility(View.VISIBLE);
                        tipsView.setText(tipText);
                    }
                    loadSvga(currentConfig);
                }
            }
        }
    }

    public SvgaConfig getConfig() {
        return currentConfig;
    }

    private void loadSvga(SvgaConfig svgaConfig) {
        Logger.d( "------------SVGA play - decodeFromAssets");
        SVGAParser.ParseCompletion parseCompletion = new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity videoItem) {
                Logger.d( "------------SVGA play - onComplete");
                applyConfig(svgaConfig,videoItem);
            }

            @Override
            public void onError() {
                Logger.d( "------------SVGA play - onError");
            }
        };
        // Only the exact type "asset" reads from the app's assets. A null, empty or other type
        // goes through the URL cache loader. Both paths report through the same completion, which
        // carries svgaConfig so applyConfig can compare it with currentConfig.
        if(!TextUtils.isEmpty(svgaConfig.getType()) && svgaConfig.getType().equals("asset")){
            //从asset加载
            SvgaLoader.getInstance().decodeFromAssets(svgaConfig.getUrl(),parseCompletion);
        }else{
            //从缓存和URL加载
            String url= svgaConfig.getUrl();
            SvgaLoader.getInstance().loadWithCache(url,parseCompletion);
        }
    }

    /**
     * Only stores the values, and nothing plays until resume. A second call made before the first
     * config starts replaces it, so the earlier config is never played.
     */
    public void setConfigAndTip(SvgaConfig svgaBean, String tip) {
        currentConfig=svgaBean;
        this.tipText=tip;
    }

    public void setup(Context context){
        SvgaLoader.getInstance().initCache(context.getApplicationContext());
        rootView= LayoutInflater.from(context).inflate(R.layout.layout_intimate_svga,null);
        svgaView=rootView.findViewById(R.id.svga);
        tipsView=rootView.findViewById(R.id.tv_tips);
        // Plays once per config, and the drawable is cleared when playback stops or the view is
        // detached.
        svgaView.setClearsAfterDetached(true);
        svgaView.setClearsAfterStop(true);
        svgaView.setLoops(1);
        svgaView.setCallback(new SVGACallback() {
            @Override
            public void onStep(int frame, double progress) {
                ChatNavigator.this.progress=progress;
            }

            @Override
            public void onPause() {
                Logger.d( "------------SVGA play - onPause");
            }

            @Override
            public void onFinished() {
                // The tip is hidden when the run ends; it is shown again only if the next config
                // comes with non-empty text.
                tipsView.setVisibility(View.GONE);
                Logger.d( "------------SVGA play - onFinished");
            }

            @Override
            public void onRepeat() {
                Logger.d( "------------SVGA play - onRepeat");
            }
        });
    }

    public void onAttach(Activity activity) {
        Logger.d( "------------SVGA play - onAttachedToWindow");
        // A view can have only one parent, so the overlay is taken out of the previous activity
        // before it is added to this one.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        FrameLayout frameLayout=findContentFrame(activity.getWindow().getDecorView());
        frameLayout.addView(rootView);
        // A run interrupted partway, for example at progress 0.4, is stepped to 40% and continues
        // from there. At 0 or 1 nothing starts here, and a pending config waits for resume.
        if(progress>0.0 && progress<1.0){
            svgaView.stepToPercentage(progress,true);
        }
    }
    private FrameLayout findContentFrame(View decorView){
        return decorView.findViewById(android.R.id.content);
    }

}
