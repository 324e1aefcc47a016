/*
 * Runs under Robolectric against the server ApiServerRule starts, moving the main looper's clock
 * by hand to check timed UI: a gift queue that shows one gift at a time, a combo timer that a
 * repeat send restarts, a notice window that removes itself, a dialog button reaching its
 * listener, and an animation download landing in the cache.
 */
package app.brivizo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.brivizo.combo.ComboGiftHelper;
import app.brivizo.combo.ComboTimerListener;
import app.brivizo.gift.GiftData;
import app.brivizo.gift.GiftQueueManager;
import app.brivizo.notice.NoticeWindowHelper;
import app.session.config.GlobalConfig;
import app.svga.gift.ChatNavigator;
import app.svga.gift.SvgaConfig;

import apiserver.ApiServerRule;

import com.lansator.needou.brivizo.widget.giftview.GiftLayout;
import com.lansator.needou.message.R;
import com.opensource.svgaplayer.SVGACache;
import com.lansator.needou.message.mvp.model.entity.imconfig.SealRealTimeInfoBean;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomMsgGiftData;

import java.io.File;
import java.util.concurrent.TimeUnit;
import java.util.ArrayList;
import java.util.List;

import dialog.SealDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class GiftAnimationsTest {
    /**
     * Starts the server before each test and sets the global base URL that the download test
     * builds its file URL from.
     */
    @Rule
    public final ApiServerRule apiServer = new ApiServerRule();

    /**
     * Builds a new activity through its full startup, so views and dialogs get a live context.
     */
    private static AppCompatActivity activity() {
        return Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    @Test
    public void twoQueuedGiftsShowOneAfterTheOther() {
        AppCompatActivity activity = activity();
        LinearLayout container = new LinearLayout(activity);
        activity.setContentView(container);
        GiftQueueManager manager = new GiftQueueManager(activity);
        manager.init(container, 1);
        manager.loadGift(new GiftData("u1", "小雨", "1", "玫瑰", "", 1));
        manager.loadGift(new GiftData("u2", "晴天", "2", "跑车", "", 1));
        // Only the first gift is on screen; the second waits in the queue.
        assertEquals(1, container.getChildCount());
        assertEquals("u1", ((GiftLayout) container.getChildAt(0)).getGift().getUserId());

        // Moving the clock past the gift's stay time plus a second lets the first gift leave and
        // the queued one take the single view slot.
        ShadowLooper.idleMainLooper(GiftLayout.STAY_MILLIS + 1000, TimeUnit.MILLISECONDS);
        assertEquals(1, container.getChildCount());
        assertEquals("u2", ((GiftLayout) container.getChildAt(0)).getGift().getUserId());
        assertTrue(manager.isIdle());
    }

    @Test
    public void aComboRestartsItsTimerOnARepeatSendAndEndsAfterItLapses() {
        List<String> events = new ArrayList<>();
        ComboGiftHelper combo = ComboGiftHelper.getInstance();
        combo.addComboTimerListener(new ComboTimerListener() {
            public void onShowComboView() { events.add("show"); }
            public void onFinish() { events.add("finish"); }
            public void onTick(long millisUntilFinished) { }
            public void setComboGiftData(CustomMsgGiftData data) { }
            public void onCombo() { events.add("combo"); }
        });
        // Three seconds in, restartCombo counts one repeat; three more seconds pass without
        // finish, so the restart pushed the end back, and only after three more does finish arrive
        // last.
        combo.onShowComboView();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        combo.restartCombo();
        assertEquals(1, combo.getComboCount());
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertFalse(events.contains("finish"));
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals("finish", events.get(events.size() - 1));
        combo.onDestroy();
    }

    @Test
    public void theNoticeWindowShowsThenHides() {
        activity();
        NoticeWindowHelper.showNotice(MessageInfoUtil.buildCustomMessage(0, "{}", "你好"),
                V2TIMManager.getMessageManager().createTextMessage("你好"));
        // A parent on the notice view means the window is attached; six seconds of clock later the
        // test expects it detached.
        assertNotNull(NoticeWindowHelper.getNoticeView().getParent());
        assertEquals("你好", NoticeWindowHelper.getNoticeView().textView.getText().toString());
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        assertNull(NoticeWindowHelper.getNoticeView().getParent());
    }

    @Test
    public void theSealDialogsChoiceReachesItsListener() {
        List<String> chosen = new ArrayList<>();
        SealDialog dialog = new SealDialog(activity(), new com.google.gson.Gson().fromJson(
                "{\"sealId\":\"s1\",\"sealName\":\"爱心印章\",\"realtimePrice\":\"30\",\"displayDuration\":\"24小时\"}", SealRealTimeInfoBean.class));
        dialog.setOnSealClick(v -> chosen.add("s1"));
        dialog.show();
        // The price label shows the JSON's realtimePrice of 30 followed by a suffix.
        assertEquals("30金币", dialog.price.getText().toString());
        dialog.findViewById(R.id.btnSeal).performClick();
        assertEquals(List.of("s1"), chosen);
    }

    @Test
    public void anAnimationIsFetchedByUrlIntoTheCacheAndAFailedDecodeKeepsItPending() throws Exception {
        AppCompatActivity activity = activity();
        ChatNavigator player = ChatNavigator.getInstance();
        // setup and onAttach bind the player to the activity before a config is handed in;
        // onDetach at the end undoes the attach.
        player.setup(activity);
        player.onAttach(activity);
        String url = GlobalConfig.baseUrl + "/files/car.svga";
        player.setConfigAndTip(new com.google.gson.Gson().fromJson("{\"svgaUrl\":\"" + url + "\"}", SvgaConfig.class), "亲密度提升");
        player.resume();
        // The path is built from the URL's SVGA cache key, the file the test expects the download
        // to create.
        File cached = SVGACache.INSTANCE.buildCacheDir(SVGACache.INSTANCE.buildCacheKey(url));
        // Polls up to 200 times at 10 ms, about two seconds, for the downloaded file to appear.
        for (int i = 0; i < 200 && !cached.exists(); i++) {
            Thread.sleep(10);
        }
        assertEquals(94, cached.length());
        // Once the looper drains, the player must still hold its config, which the test reads as
        // the animation staying pending.
        ShadowLooper.idleMainLooper();
        assertNotNull(player.getConfig());
        player.onDetach(activity);
    }
}
