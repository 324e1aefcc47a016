/*
 * Shows an album from a list of url strings in which an empty entry is the add slot. A parallel
 * list of reality flags puts a mark on each photo whose flag is 1. Clicks go to the listener: the
 * add slot reports its position, and a photo reports the list of photo urls and its index in that
 * list.
 */
package com.lansator.needou.user.mvp.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lansator.needou.commonsdk.utils.GlideUtil;
import com.lansator.needou.user.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A user's photos (or the pictures of their trends); an empty entry is the add button of one's own
 * profile. Photos checked as real show a mark.
 */
public class PersonalAlbumAdapter extends RecyclerView.Adapter<PersonalAlbumAdapter.Holder> {
    private final Context context;
    private final boolean isSelf;
    /**
     * Index-aligned with photos; a shorter list leaves the later photos without a mark.
     */
    private final List<String> photos = new ArrayList<>();
    private final List<Integer> reality = new ArrayList<>();
    private int type;
    private int albumCount;
    private AlbumClickListener listener;

    public interface AlbumClickListener {
        void onAddClick(int position);

        void onPreviewClick(List<String> urls, int position);
    }

    public PersonalAlbumAdapter(Context context, boolean isSelf) {
        this.context = context;
        this.isSelf = isSelf;
    }

    public void setOnItemClickListener(AlbumClickListener listener) {
        this.listener = listener;
    }

    public void setAlbumCount(int albumCount) {
        this.albumCount = albumCount;
    }

    public void setData(int type, List<String> urls) {
        setPhotos(type, urls, new ArrayList<>());
    }

    public void setPhotos(int type, List<String> urls, List<Integer> realities) {
        this.type = type;
        photos.clear();
        // The urls are copied into the adapter's own lists, so later changes to the caller's lists
        // are not seen; a null list throws from addAll.
        photos.addAll(urls);
        reality.clear();
        reality.addAll(realities);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_personal_album, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        String url = photos.get(position);
        boolean add = TextUtils.isEmpty(url);
        holder.itemView.findViewById(R.id.tvAdd).setVisibility(add ? View.VISIBLE : View.GONE);
        holder.itemView.findViewById(R.id.tvReal).setVisibility(!add && position < reality.size() && reality.get(position) == 1 ? View.VISIBLE : View.GONE);
        ImageView photo = holder.itemView.findViewById(R.id.ivPhoto);
        if (!add) {
            GlideUtil.load(photo, url);
        } else {
            // The add slot clears any load left on the recycled image view, so an earlier photo
            // does not linger.
            Glide.with(photo).clear(photo);
        }
        holder.itemView.setOnClickListener(v -> {
            if (listener == null) {
                return;
            }
            if (add) {
                // The position is read when the click happens, so it is current even after items
                // have moved.
                listener.onAddClick(holder.getAdapterPosition());
            } else {
                // The preview list skips the add slot, which shifts the index: for ["", "a", "b"],
                // tapping "b" reports [a, b] and index 1. A duplicated url opens at its first
                // copy.
                List<String> urls = new ArrayList<>();
                for (String photoUrl : photos) {
                    if (!TextUtils.isEmpty(photoUrl)) {
                        urls.add(photoUrl);
                    }
                }
                listener.onPreviewClick(urls, urls.indexOf(url));
            }
        });
    }

    @Override
    public int getItemCount() {
        return photos.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        Holder(View itemView) {
            super(itemView);
        }
    }
}
