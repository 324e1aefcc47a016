/*
 * Queues incoming gifts and shows them as GiftLayout views stacked in a LinearLayout, with at most
 * maxGiftLayouts on screen at once. loadGift is the entry point: if a displayed layout already
 * shows the same user, gift and group, it either updates that layout's combo count or, when the
 * layout is no longer showing, drops it and requeues the gift. Otherwise the gift is queued,
 * merged with any queued entry of the same key, and showGiftLayout tries to display the queue
 * head. When a layout reports its animation end, a listener on its dismiss animation removes the
 * view, stops tracking it and shows the next queued gift. init must run first, because
 * showGiftLayout does nothing while container is null.
 */
package app.brivizo.gift;

import lib.base.core.utils.DpConverter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.LayoutTransition;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.lansator.needou.brivizo.widget.giftview.GiftLayout;

import java.util.Iterator;
import java.util.LinkedList;

import logging.core.Logger;

/**
 * 礼物队列管理
 */
public class GiftQueueManager implements GiftLayout.GiftAnimListener {

    /**
     * Set by init; showGiftLayout compares the container's child count against it.
     */
    public int maxGiftLayouts;                                 // 最大显示礼物布局数量
    public LinearLayout container;
    /**
     * Pending gifts in arrival order; addGiftQueue merges same-key gifts, so each user, gift and
     * group key appears at most once.
     */
    public LinkedList<GiftData> giftQueue;                     // 礼物队列
    /**
     * Layouts that were attached and had their animation started; loadGift searches them for a
     * matching key and recycleLayout removes them.
     */
    public LinkedList<GiftLayout> displayedLayouts;            // 展示过的礼物布局
    public Context context;

    public GiftQueueManager(Context context) {
        this.context = context;
        giftQueue = new LinkedList<>();
        displayedLayouts = new LinkedList<>();
    }

    /**
     * 从队列中取出数据
     *
     * @return GiftData
     */
    public final synchronized GiftData pollGift() {
        GiftData giftData = null;
        // An empty queue yields null, which showGiftLayout treats as nothing to show.
        if (giftQueue.size() != 0) {
            giftData = giftQueue.getFirst();
            giftQueue.removeFirst();
            Logger.d("" + giftQueue.size() + "" + giftData.getGiftName() + "" + giftData.getUserName());
        }
        return giftData;
    }

    /**
     * 添加数据到队列中
     */
    public final void addGiftQueue(GiftData giftData) {
        Logger.d("----------Gift addGiftQueue 添加到礼物队列 - ComboCount：" + giftData.getComboCount());
        boolean isExist = false;
        for (GiftData data : giftQueue) {
            // Gifts match when user, gift and group ids are all equal; TextUtils.equals treats two
            // nulls as equal.
            if (TextUtils.equals(giftData.getUserId(), data.getUserId())
                    && TextUtils.equals(giftData.getGiftId(), data.getGiftId())
                    && TextUtils.equals(giftData.getGroupId(), data.getGroupId())) {
                isExist = true;
                Logger.d("----------Gift 队列中存在该连击礼物 - ComboCount：" + giftData.getComboCount());
                // The larger count wins: queued 3 and incoming 5 becomes 5, while incoming 2
                // leaves 3. The incoming object is not queued either way.
                if (giftData.getComboCount() > data.getComboCount()) {
                    data.setComboCount(giftData.getComboCount());
                }
                break;
            }
        }

        if (!isExist) {
            Logger.d("----------Gift 队列中没有该连击礼物 - ComboCount：" + giftData.getComboCount());
            // A newly queued gift gets hitCombo set equal to its comboCount, replacing any earlier
            // value, before it goes to the tail.
            giftData.setHitCombo(giftData.getComboCount());
            giftQueue.addLast(giftData);
        }
    }

    /**
     * 礼物队列（队列+显示）是否空闲
     *
     * @return true - 空闲状态
     */
    public synchronized boolean isIdle() {
        // Only pending gifts and the container count here; layouts still on screen do not stop the
        // manager from being idle.
        return giftQueue == null
                || giftQueue.size() == 0
                || container == null;
    }

    /**
     * 初始化
     *
     * @param container         布局容器
     * @param maxGiftLayoutsNum 显示礼物最大数量
     */
    public void init(LinearLayout container, int maxGiftLayoutsNum) {
        if (maxGiftLayoutsNum <= 0) {
            throw new IllegalArgumentException("GiftFrameLayout数量必须大于0");
        }
        // A container that already has children is left alone and neither it nor the maximum is
        // stored, so calling init again on a filled container changes nothing.
        if (container.getChildCount() > 0) {
            return;
        }
        this.container = container;
        this.maxGiftLayouts = maxGiftLayoutsNum;
        // The transition reuses the default animators: the change-appearing one also serves for
        // disappearing, and the default disappearing one serves for change-disappearing.
        LayoutTransition lt = new LayoutTransition();
        lt.setAnimator(LayoutTransition.CHANGE_APPEARING,
                lt.getAnimator(LayoutTransition.CHANGE_APPEARING));
        lt.setAnimator(LayoutTransition.APPEARING,
                lt.getAnimator(LayoutTransition.APPEARING));
        lt.setAnimator(LayoutTransition.DISAPPEARING,
                lt.getAnimator(LayoutTransition.CHANGE_APPEARING));
        lt.setAnimator(LayoutTransition.CHANGE_DISAPPEARING,
                lt.getAnimator(LayoutTransition.DISAPPEARING));
        container.setLayoutTransition(lt);
    }

    /**
     * 将礼物布局放置container中显示
     */
    public final void showGiftLayout() {
        Logger.d("----------Gift showGiftLayout");
        if (container == null) {
            return;
        }
        final int childCount = container.getChildCount();
        Logger.d("----------Gift showGiftLayout 礼物布局的个数：" + childCount);

        // When every slot is taken the gift stays queued until a dismissal ends and showGiftLayout
        // is called again.
        if (childCount == maxGiftLayouts) {
            return;
        }
        GiftData gift = pollGift();
        if (gift == null) {
            return;
        }
        Logger.d("----------Gift showGiftLayout：" + childCount);
        GiftLayout layout = new GiftLayout(context);
        layout.setGiftAnimListener(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        params.leftMargin = DpConverter.dp2px(context, 20.0F);
        params.topMargin = DpConverter.dp2px(context, 10.0F);
        // The view is attached before setGift; if setGift returns false it is removed again, never
        // tracked, and the polled gift is not put back in the queue.
        container.addView(layout);
        layout.setLayoutParams(params);
        if (layout.setGift(gift)) {
            layout.startGiftAnimation();
            // Only layouts whose animation started are tracked, so loadGift and recycleLayout
            // never see a rejected layout.
            displayedLayouts.add(layout);
        } else {
            container.removeView(layout);
        }

    }

    /**
     * 添加礼物
     *
     * @param gift GiftData
     */
    public void loadGift(GiftData gift) {

        Logger.d(""+displayedLayouts.size());
        for (Iterator<GiftLayout> iterator = displayedLayouts.iterator(); iterator.hasNext(); ) {
            GiftLayout giftLayout = iterator.next();
            Logger.d("----------Gift loadGift 是否已经存在：" + giftLayout.isSameGift(gift.getUserId(), gift.getGiftId(), gift.getGroupId()));
            if (giftLayout.isSameGift(gift.getUserId(), gift.getGiftId(), gift.getGroupId())) {


                // A match that is no longer showing is recycled and the gift requeued with that
                // layout's hitCombo; a match still showing just takes the new combo count. Both
                // branches return without calling showGiftLayout.
                if (!giftLayout.isShowing()) {
                    giftLayout.recycle();
                    iterator.remove();

                    gift.setHitCombo(giftLayout.getHitCombo());
                    Logger.d("----------Gift loadGift addGiftQueue");
                    addGiftQueue(gift);
                } else {
                    giftLayout.setGiftComboCount(gift.getComboCount());
                    Logger.d("----------Gift loadGift setGiftComboCount");
                }
                return;
            }
        }


        // With no displayed match the gift is queued and shown at once if a slot is free;
        // otherwise it waits in the queue.
        addGiftQueue(gift);
        showGiftLayout();
    }

    /**
     * 回收刚刚消失的礼物布局
     */
    public final synchronized void recycleLayout(GiftLayout layout) {
        if (displayedLayouts != null) {
            for (Iterator<GiftLayout> iterator = displayedLayouts.iterator(); iterator.hasNext(); ) {
                GiftLayout giftLayout = iterator.next();
                // The key comes from the dismissed layout's own gift, and the passed layout is the
                // one recycled; only the first matching entry is removed.
                if (layout.getGift() != null && giftLayout.isSameGift(
                        layout.getGift().getUserId(),
                        layout.getGift().getGiftId(),
                        layout.getGift().getGroupId())) {
                    layout.recycle();
                    iterator.remove();
                    int hitCombo = giftLayout.getHitCombo();
                    Logger.d("" + hitCombo + "" + displayedLayouts.size());
                    return;
                }
            }
        }
    }

    /**
     * 礼物布局动画结束的回调
     */
    @Override
    public void onGiftAnimEnd(GiftLayout layout) {
        if (layout != null) {
            // Removing the view and showing the next gift happen only inside this listener, so
            // they run only when getDismissAnimation returns a set.
            AnimatorSet giftWithCountDownAnim = layout.getDismissAnimation();
            if (giftWithCountDownAnim != null) {
                // 动画结束时移除布局
                giftWithCountDownAnim.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        Logger.d("----------Gift 礼物动画dismiss");
                        // GONE when nothing is queued or there is no container, VISIBLE otherwise.
                        layout.setVisibility(isIdle() ? View.GONE : View.VISIBLE);
                        // The view leaves the container before showNextLayout runs, so the child
                        // count has dropped and a slot is free for the next gift.
                        getContainer(GiftQueueManager.this).removeView(layout);
                        recycleLayoutAfterAnim(GiftQueueManager.this, layout);
                        showNextLayout(GiftQueueManager.this);
                    }
                });
            }
        }
    }

    /**
     * These static helpers only forward to the given manager's field and methods.
     */
    public static LinearLayout getContainer(GiftQueueManager manager) {
        return manager.container;
    }

    /**
     * 回收刚刚消失的礼物布局
     */
    public static void recycleLayoutAfterAnim(GiftQueueManager manager, GiftLayout layout) {
        manager.recycleLayout(layout);
    }

    /**
     * 将礼物布局放置container中显示
     */
    public static void showNextLayout(GiftQueueManager manager) {
        manager.showGiftLayout();
    }

    /**
     * 清空队列
     */
    public void clear() {
        this.context = null;
        if (giftQueue != null) {
            giftQueue.clear();
        }
        if (displayedLayouts != null) {
            displayedLayouts.clear();
        }
        if (container != null) {
            for (int i = 0; i < container.getChildCount(); i++) {
                // Every child is cast to GiftLayout, so the container must hold only GiftLayout
                // views; each is released before removeAllViews.
                GiftLayout giftLayout = (GiftLayout) container.getChildAt(i);
                if (giftLayout != null) {
                    giftLayout.release();
                }
            }
            container.removeAllViews();
        }
    }


}
