/*
 * Shows games in a list: each row of live_item_call_game gets the game's icon, loaded through
 * GlideUtil, and its name. The adapter is built with no data, so rows appear only once the caller
 * hands it a list.
 */
package com.lansator.live.mvp.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lansator.live.R;
import com.lansator.live.mvp.model.entity.GameListBean;
import com.lansator.needou.commonsdk.utils.GlideUtil;

/**
 * The call's row of games, each its icon and name.
 */
public class GameListAdapter extends BaseQuickAdapter<GameListBean.ListGame, BaseViewHolder> {
    public GameListAdapter() {
        super(R.layout.live_item_call_game, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, GameListBean.ListGame item) {
        GlideUtil.load((ImageView) helper.getView(R.id.iv_game_icon), item.getIcon());
        ((TextView) helper.getView(R.id.tv_game_name)).setText(item.getName());
    }
}
