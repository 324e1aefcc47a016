/*
 * Backs a grid of icon cells from a copy of the given URL list, plus one trailing cell when built
 * pickable. getView fills each cell by position: a position past the list gets a null item and
 * becomes the album cell, and any other loads its image and shows a marker label when it equals
 * the selected icon. In a pickable grid a tap on an icon toggles the selection and redraws every
 * cell, so at most one icon is marked.
 */
package lib.common.app.module.mvp.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lansator.needou.commonsdk.utils.GlideUtil;
import com.lansator.needou.group.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A grid of group icons. A pickable grid ends with an album cell and marks the icon tapped last;
 * a tap on the album cell goes to the album listener.
 */
public class ChatSession extends BaseAdapter {
    private final boolean pickable;
    private final List<String> icons = new ArrayList<>();
    private String selectedIcon;
    private BannerTracker albumListener;

    public interface BannerTracker {
        void onAlbumClick();
    }

    public ChatSession() {
        this(false);
    }

    public ChatSession(boolean pickable) {
        this.pickable = pickable;
    }

    public void setData(List<String> icons) {
        this.icons.clear();
        if (icons != null) {
            this.icons.addAll(icons);
        }
        notifyDataSetChanged();
    }

    public void setOnClickAlbumListener(BannerTracker listener) {
        albumListener = listener;
    }

    public String getSelectedIcon() {
        return selectedIcon;
    }

    @Override
    public int getCount() {
        // A pickable grid with three icons has four cells, and the fourth is the album cell; a
        // grid that isn't pickable never has one.
        return icons.size() + (pickable ? 1 : 0);
    }

    @Override
    public String getItem(int position) {
        // Null only for the trailing album position, which getView uses to tell that cell apart.
        return position < icons.size() ? icons.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Cells are recycled, so every branch below resets the image, label and click listener a
        // cell may carry from an earlier position.
        View cell = convertView != null ? convertView
                : LayoutInflater.from(parent.getContext()).inflate(R.layout.item_group_icon, parent, false);
        ImageView image = cell.findViewById(R.id.ivGroupIcon);
        TextView label = cell.findViewById(R.id.tvGroupIcon);
        String icon = getItem(position);
        if (icon == null) {
            image.setImageDrawable(null);
            label.setText(R.string.group_icon_album);
            cell.setOnClickListener(v -> {
                if (albumListener != null) {
                    albumListener.onAlbumClick();
                }
            });
        } else {
            GlideUtil.load(image, icon);
            label.setText(icon.equals(selectedIcon) ? parent.getContext().getString(R.string.group_icon_selected) : "");
            cell.setOnClickListener(pickable ? v -> {
                // Tapping the marked icon again clears the selection; tapping another moves the
                // mark to it.
                selectedIcon = icon.equals(selectedIcon) ? null : icon;
                notifyDataSetChanged();
            } : null);
        }
        return cell;
    }
}
