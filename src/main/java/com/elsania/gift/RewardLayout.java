/*
 * Shows incoming gifts as stacked rows, at most MAX_ROWS, and removes each row after its gift's
 * stay time. put merges a gift into the row showing the same gift, opens a new row, or queues it.
 * Each Row is itself the Runnable posted on a main-thread Handler to kick it, and a kick pulls in
 * the next queued gift once its view is gone. onPause and onResume stop and restart those timers,
 * and put does nothing until an adapter is set.
 */
package com.elsania.gift;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationSet;
import android.widget.LinearLayout;

import com.elsania.gift.bean.GiftIdentify;
import com.elsania.gift.bean.SendGiftBean;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.Queue;

/**
 * The rows of gifts just given, at most two at a time: the same gift from the same sender adds to
 * its row, another takes a free row or waits its turn, and each row leaves after its gift's stay.
 */
public class RewardLayout extends LinearLayout {
    public interface GiftAdapter<T extends GiftIdentify> {
        boolean isSameGift(T o1, T o2);

        void onKickEnd(T bean);

        AnimationSet createAnimation();

        T copyBean(T bean);

        View bindView(View reusedView, T bean);

        View updateView(View reusedView, T newBean, T oldBean);

        void playEntryAnimation(View view);

        void onItemRemoved(T bean);
    }

    private static final int MAX_ROWS = 2;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Row> rows = new ArrayList<>();
    /**
     * Holds gifts that arrived while every row was in use. They are kept as passed to put and
     * copied only when shown.
     */
    private final Queue<GiftIdentify> waiting = new ArrayDeque<>();
    private GiftAdapter adapter;
    private boolean paused;

    /**
     * Each Row is posted as the Handler callback itself, so removeCallbacks(row) cancels exactly
     * this row's pending kick.
     */
    private final class Row implements Runnable {
        final View view;
        GiftIdentify bean;

        Row(View view, GiftIdentify bean) {
            this.view = view;
            this.bean = bean;
        }

        @Override
        public void run() {
            kick(this);
        }
    }

    public RewardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setGiftAdapter(GiftAdapter adapter) {
        this.adapter = adapter;
    }

    public List<GiftIdentify> getShownGifts() {
        List<GiftIdentify> shown = new ArrayList<>();
        for (Row row : rows) {
            shown.add(row.bean);
        }
        return shown;
    }

    @SuppressWarnings("unchecked")
    public void put(GiftIdentify identify) {
        if (adapter == null) {
            return;
        }
        // A match restarts the row's timer from the full stay: with a 3000 ms stay, a repeat at
        // 2000 ms moves the kick from 3000 to 5000 ms.
        for (Row row : rows) {
            if (adapter.isSameGift(identify, row.bean)) {
                GiftIdentify copy = adapter.copyBean(identify);
                // The copy takes over the row's gift count in place of the incoming one, so the
                // total so far carries across to the bean that replaces it.
                if (copy instanceof SendGiftBean && row.bean instanceof SendGiftBean) {
                    ((SendGiftBean) copy).setTheGiftCount(((SendGiftBean) row.bean).getTheGiftCount());
                }
                adapter.updateView(row.view, copy, row.bean);
                row.bean = copy;
                schedule(row);
                return;
            }
        }
        if (rows.size() >= MAX_ROWS) {
            waiting.add(identify);
            return;
        }
        show(identify);
    }

    @SuppressWarnings("unchecked")
    private void show(GiftIdentify identify) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_reward_gift, this, false);
        Row row = new Row(view, adapter.copyBean(identify));
        adapter.bindView(view, row.bean);
        rows.add(row);
        addView(view);
        adapter.playEntryAnimation(view);
        schedule(row);
    }

    private void schedule(Row row) {
        // Removing first keeps at most one kick pending per row; while paused none is posted, and
        // onResume reschedules.
        handler.removeCallbacks(row);
        if (!paused) {
            handler.postDelayed(row, row.bean.getTheGiftStay());
        }
    }

    @SuppressWarnings("unchecked")
    private void kick(Row row) {
        AnimationSet leave = adapter.createAnimation();
        row.view.startAnimation(leave);
        // The row leaves the list before its animation ends, so during that time put neither
        // merges into it nor counts it toward MAX_ROWS.
        rows.remove(row);
        handler.postDelayed(() -> {
            removeView(row.view);
            adapter.onKickEnd(row.bean);
            adapter.onItemRemoved(row.bean);
            // Only one waiting gift is taken per kick; if it merges into a shown row, the rest
            // stay queued until another row leaves.
            if (!waiting.isEmpty() && rows.size() < MAX_ROWS) {
                put(waiting.poll());
            }
        }, leave.getDuration());
    }

    /**
     * Only the rows' kicks are cancelled; a removal already posted by kick still runs after its
     * animation.
     */
    public void onPause() {
        paused = true;
        for (Row row : rows) {
            handler.removeCallbacks(row);
        }
    }

    public void onResume() {
        paused = false;
        for (Row row : rows) {
            schedule(row);
        }
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        waiting.clear();
        rows.clear();
    }
}
