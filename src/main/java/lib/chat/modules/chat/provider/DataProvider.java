/*
 * Holds the open chat's messages in one list; each add or remove changes it and then redraws the
 * whole attached adapter, and with no adapter set nothing is notified.
 */
package lib.chat.modules.chat.provider;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The messages of the open chat, oldest first; the adapter showing them is told of each change.
 */
public class DataProvider {
    private final List<MessageInfo> dataSource = new ArrayList<>();
    private RecyclerView.Adapter<?> adapter;

    public List<MessageInfo> getDataSource() {
        return dataSource;
    }

    public void setAdapter(RecyclerView.Adapter<?> adapter) {
        this.adapter = adapter;
    }

    public void addMessageList(List<MessageInfo> messages, boolean front) {
        // With front, the batch goes before every present message in its own order: [c, d] added
        // to [a, b] gives [c, d, a, b]; otherwise it is appended.
        dataSource.addAll(front ? 0 : dataSource.size(), messages);
        notifyChanged();
    }

    public void addMessageInfo(MessageInfo message) {
        dataSource.add(message);
        notifyChanged();
    }

    public void remove(int position) {
        dataSource.remove(position);
        notifyChanged();
    }

    private void notifyChanged() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
