package com.lansator.uikit.chat.layout.message;

import com.lansator.needou.message.mvp.ui.adapter.ChatMessageAdapter;

import java.util.ArrayList;

import lib.chat.modules.chat.provider.DataProvider;

/**
 * The live chat's rows, shown from the chat's data provider as it changes; none without one.
 */
public class LiveMessageListAdapter extends ChatMessageAdapter {

    public void setDataProvider(DataProvider provider) {
        if (provider == null) {
            setNewData(new ArrayList<>());
            return;
        }
        provider.setAdapter(this);
        setNewData(provider.getDataSource());
    }
}
