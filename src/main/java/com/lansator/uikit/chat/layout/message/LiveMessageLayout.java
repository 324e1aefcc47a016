/*
 * A RecyclerView with a vertical linear layout and optional listeners set from outside. When
 * scrolling comes to rest and the list cannot scroll further up, the load-more handler is asked
 * for older messages; a finger lifted over no row counts as a tap on empty space; scrollToBottom
 * jumps to the last row.
 */
package com.lansator.uikit.chat.layout.message;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

/**
 * The live chat's message list: asks for older messages when scrolled to its top, reports taps on
 * the space below the rows and scrolls to the newest message.
 */
public class LiveMessageLayout extends RecyclerView {
    private OnLoadMoreHandler loadMoreHandler;
    private OnEmptySpaceClickListener emptySpaceClickListener;
    private PopActionListener popActionListener;

    public LiveMessageLayout(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // Checked only when a scroll settles, not while dragging, so each settle at the top calls
        // the handler again.
        if (state == SCROLL_STATE_IDLE && !canScrollVertically(-1) && loadMoreHandler != null) {
            loadMoreHandler.loadMore();
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // Only the lifting of the finger is checked, and the event still goes to RecyclerView so
        // scrolling and row clicks behave as usual.
        if (e.getAction() == MotionEvent.ACTION_UP && findChildViewUnder(e.getX(), e.getY()) == null
                && emptySpaceClickListener != null) {
            emptySpaceClickListener.onClick();
        }
        return super.onTouchEvent(e);
    }

    public void scrollToBottom() {
        // With no adapter or no rows there is no position to scroll to; otherwise the last index,
        // count minus one, is the newest message.
        if (getAdapter() != null && getAdapter().getItemCount() > 0) {
            scrollToPosition(getAdapter().getItemCount() - 1);
        }
    }

    public void setLoadMoreMessageHandler(OnLoadMoreHandler handler) {
        this.loadMoreHandler = handler;
    }

    public void setEmptySpaceClickListener(OnEmptySpaceClickListener listener) {
        this.emptySpaceClickListener = listener;
    }

    public void setPopActionClickListener(PopActionListener listener) {
        this.popActionListener = listener;
    }

    public interface OnLoadMoreHandler {
        void loadMore();
    }

    public interface OnEmptySpaceClickListener {
        void onClick();
    }

    public interface PopActionListener {
        void onRevoke(int position, MessageInfo info);

        void onDelete(int position, MessageInfo info);

        void onReply(MessageInfo info, boolean isReply);

        void onCopy(int position, MessageInfo messageInfo);
    }
}
