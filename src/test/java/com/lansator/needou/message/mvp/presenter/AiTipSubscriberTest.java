/*
 * Tests the AI tip request of MessagePresenter against a local HTTP server that answers 504 for a
 * set number of requests before returning a tip. presenterOverServer starts that server on a free
 * port and points GlobalConfig.baseUrl at it. It then builds the presenter through Dagger with a
 * view that only collects onResult data. waitForTip advances the main looper until a tip arrives.
 * The tests count requests to check a retry after a timeout and a failed status after a second
 * one.
 */
package com.lansator.needou.message.mvp.presenter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.annotation.NonNull;

import com.jess.arms.utils.ArmsUtils;
import com.lansator.needou.commonres.bean.AiTipText;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import app.message.di.DaggerComponent;
import app.session.config.GlobalConfig;
import core.module.common.message.contract.view.ChatEventTracker;

@RunWith(RobolectricTestRunner.class)
public class AiTipSubscriberTest {
    private HttpServer server;
    private final AtomicInteger requests = new AtomicInteger();
    private final List<AiTipText> tips = new ArrayList<>();

    /** An AI server that times out (504) for the first {@code timeouts} requests, then answers. */
    private MessagePresenter presenterOverServer(int timeouts) throws Exception {
        // Port 0 lets the system choose a free port, which is read back for the base URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = "{\"code\":0,\"message\":\"\",\"data\":{\"text\":\"聊聊旅行吧\"}}".getBytes(StandardCharsets.UTF_8);
            // Requests are counted before the choice. With timeouts 1, the first request gets 504
            // and the second gets 200.
            boolean timeout = requests.incrementAndGet() <= timeouts;
            // A length of -1 sends the 504 with no body.
            exchange.sendResponseHeaders(timeout ? 504 : 200, timeout ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                if (!timeout) {
                    out.write(body);
                }
            }
        });
        server.start();
        // Set before the presenter is built below.
        GlobalConfig.baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
        ChatEventTracker view = new ChatEventTracker() {
            @Override
            public void onResult(int requestCode, Object data) {
                tips.add((AiTipText) data);
            }

            @Override
            public void showToast(@NonNull String msg) {
            }

            @Override
            public void finishRefresh() {
            }

            @Override
            public void finishLoadMore() {
            }

            @Override
            public void killMyself() {
            }
        };
        return DaggerComponent.builder().appComponent(ArmsUtils.obtainComponent(RuntimeEnvironment.getApplication())).view(view).build()
                .messagePresenterProvider.get();
    }

    private void waitForTip() throws InterruptedException {
        for (int i = 0; i < 500 && tips.isEmpty(); i++) {
            Thread.sleep(10);
            // Besides running tasks, idleFor moves the looper clock 100 ms per round, so delayed
            // work such as a retry comes due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    @After
    public void stopServer() {
        // stop(0) closes the server without waiting for open exchanges.
        server.stop(0);
    }

    @Test
    public void aTimedOutTipIsAskedOnceMoreAndDelivered() throws Exception {
        presenterOverServer(1).requestAiTip(3, "chat", "20001", 0);
        waitForTip();
        // One 504 then a 200 means exactly two requests, and a status of 1 carrying the server's
        // text.
        assertEquals(2, requests.get());
        assertEquals(1, tips.get(0).getStatus());
        assertEquals("聊聊旅行吧", tips.get(0).getText());
    }

    @Test
    public void aSecondTimeoutDeliversAFailedTip() throws Exception {
        presenterOverServer(5).requestAiTip(3, "chat", "20001", 0);
        waitForTip();
        // Five timeouts are allowed, yet only two requests are made: the first try and one retry.
        // The tip then arrives with status 2.
        assertEquals(2, requests.get());
        assertEquals(2, tips.get(0).getStatus());
    }
}
