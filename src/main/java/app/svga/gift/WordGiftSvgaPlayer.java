package app.svga.gift;

import TStTtststT.TSst.tssTS.SsstSTs_2;
import TStTtststT.TSst.tssTS.TStTtststT_2;
import TStTtststT.TSst.tssTS.tTTSSTTTt_2;
import TStTtststT.TssTtSTt.tssTS.TstsSTtssT_2;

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

import sSSST.tssTS.tssTS_2;

/**
 * Plays queued SVGAWorldBeans one after another, first in first out, in a single view moved
 * between activities' content frames. init must run before addBean or addBeans, either directly or
 * through onAttach, because those methods dereference svgaView without a check.
 */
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
    private LinkedList<SVGAWorldBean> queue=new LinkedList();
    private double progress=0;

    public void init(Context context){
        TstsSTtssT_2.sSTTSsTTst(context.getApplicationContext());
        TstsSTtssT_2.TtSsTtStss();
        SvgaLoader.getInstance().initCache(context.getApplicationContext());
        // Built on the application context so the view outlives any one activity.
        svgaView =new SVGAImageView(context.getApplicationContext());
        // Unlike the ChatNavigator overlay, the last frame stays drawn after stop or detach.
        svgaView.setClearsAfterDetached(false);
        svgaView.setClearsAfterStop(false);
        svgaView.setLoops(1);
        svgaView.setOnAnimKeyClickListener( clickedKey->{
            handleKeyClick(context,clickedKey);
        });
        svgaView.setCallback(new SsstSTs_2() {
            @Override
            public void tssTS(int frame, double progress) {
                WordGiftSvgaPlayer.this.progress=progress;
            }

            @Override
            public void onPause() {
                tssTS_2.tssTS( "------------SVGA play - onPause");
            }

            @Override
            public void onFinished() {
                tssTS_2.tssTS( "------------SVGA play - onFinished");

                // Only a run that ended at exactly 0.0 or 1.0 advances the queue. Otherwise the
                // stored position is restored with a seek instead of moving on.
                if(progress==0.0 || progress==1.0){
                    currentBean=null;
                    svgaView.ttTTstTtSs();
                    playNext();
                }else{
                    svgaView.stepToPercentage(progress,true);
                }
            }

            @Override
            public void SsstSTs() {
                tssTS_2.tssTS( "------------SVGA play - onRepeat");
            }
        });
    }
    /**
     * Reacts only to the "h5link" key and only while a bean is current. An empty link opens
     * Constants.Web.DEFAULT_URL on the "/app/web" route instead.
     */
    private void handleKeyClick(Context context, String clickedKey) {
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
        tssTS_2.tssTS( "------------SVGA play - addWordGiftSVGAList");
        // A null list throws NullPointerException. An empty list leaves the queue unchanged, so
        // nothing new starts.
        queue.addAll(beans);
        if (!queue.isEmpty() && !svgaView.sSTTSsTTst()) {
            playNext();
        }
    }
    public void onDetach(Activity activity) {
        // Before init nothing was ever attached, so there is nothing to remove.
        if(svgaView==null){
            return;
        }
        tssTS_2.tssTS( "------------SVGA play - onDetachedFromWindow");
        try{
            FrameLayout frameLayout=findContentFrame(activity.getWindow().getDecorView());
            frameLayout.removeView(svgaView);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    private FrameLayout findContentFrame(View decorView){
        FrameLayout container=decorView.findViewById(android.R.id.content);
        return container;
    }
    private void playNext() {
        // Uses the same start rule as ChatNavigator: progress exactly 0.0 or 1.0 and sSTTSsTTst()
        // false. An empty queue sets currentBean to null and plays nothing.
        if((progress<=0.0 || progress>=1.0) && !svgaView.sSTTSsTTst()){
            if(progress==0.0 || progress==1.0) {
                currentBean = queue.pollFirst();
                if (currentBean != null) {
                    loadBean(currentBean);
                }
            }
        }
    }

    public void onAttach(Activity activity) {
        if(svgaView==null){
            // Initialised lazily with the application context on the first attach.
            init(activity.getApplicationContext());
        }

        tssTS_2.tssTS( "------------SVGA play - onAttachedToWindow");

        ViewGroup parent = (ViewGroup) svgaView.getParent();
        if (parent != null) {
            parent.removeView(svgaView);
        }

        FrameLayout frameLayout=findContentFrame(activity.getWindow().getDecorView());
        frameLayout.addView(svgaView);
        // Mid-animation, the saved position is restored. Otherwise the queue gets a chance to
        // advance.
        if(progress>0.0 && progress<1.0){
            svgaView.stepToPercentage(progress,true);
        }else{
            playNext();
        }
    }


    private void buildDrawable(SVGAWorldBean svgaBean , SVGAVideoEntity videoEntity) {
        tTTSSTTTt_2 drawable =null;
        // Null or empty params give a drawable without dynamic content. Types other than "text"
        // and "image" are ignored.
        if (svgaBean.getParams() != null && !svgaBean.getParams().isEmpty()) {
            TStTtststT_2 item = new TStTtststT_2();
            // This is the same key that handleKeyClick reacts to.
            item.SSSStsstT("h5link");
            for (SVGAWorldBean.Param dynamicBean : svgaBean.getParams()) {
                if (TextUtils.equals(dynamicBean.getType(), "text")) {
                    TextPaint textPaint = new TextPaint();
                    // An empty colour falls back to white. Color.parseColor throws
                    // IllegalArgumentException for an unparseable string.
                    textPaint.setColor(Color.parseColor(TextUtils.isEmpty(dynamicBean.getTextColor())?"#ffffff":dynamicBean.getTextColor()));
                    // A size of 0 means unset and becomes 24.
                    textPaint.setTextSize(dynamicBean.getTextSize()==0?24:dynamicBean.getTextSize());
                    textPaint.setFakeBoldText(dynamicBean.isBold());

                    // Text is laid out centred in a 440-pixel-wide box. A null value throws
                    // NullPointerException at length().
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
                    item.TtstTTTT(layout,dynamicBean.getKey());
                } else if (TextUtils.equals(dynamicBean.getType(), "image")) {
                    item.stsStTtSt(dynamicBean.getValue(), dynamicBean.getKey());
                }
            }
            drawable = new tTTSSTTTt_2(videoEntity,item);
        }else{
            drawable = new tTTSSTTTt_2(videoEntity);
        }
        svgaView.setImageDrawable(drawable);
        svgaView.TstTTTtTtS();
    }

    public void addBean(SVGAWorldBean svgaBean) {
        tssTS_2.tssTS( "------------SVGA play - addWorldGiftSVGA");
        queue.add( svgaBean);
        if (!queue.isEmpty() && !svgaView.sSTTSsTTst()) {
            playNext();
        }
    }
    private void loadBean(SVGAWorldBean svgaBean) {
        tssTS_2.tssTS( "------------SVGA play - decodeFromAssets");
        SVGAParser.ParseCompletion parseCompletion = new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity videoItem) {
                tssTS_2.tssTS( "------------SVGA play - onComplete");
                buildDrawable(svgaBean,videoItem);
            }

            // Only logs. currentBean stays set and the queue is not advanced here. The next
            // addBean, addBeans or onAttach call reaches playNext again.
            @Override
            public void onError() {
                tssTS_2.tssTS( "------------SVGA play - onError");
            }
        };
        // Only type "asset" reads from assets. Anything else, including null or empty, uses the
        // URL and cache path.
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
