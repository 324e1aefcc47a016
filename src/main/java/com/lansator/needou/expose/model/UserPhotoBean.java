/*
 * A photo entry that can be passed through an Android Parcel: a url string and three int values,
 * is_likes, likes and isReality. writeToParcel writes these in that order, and the protected
 * constructor reads them back in the same order. CREATOR is the hook Android uses to rebuild
 * instances and arrays. The public no-arg constructor and the setters serve code that builds an
 * entry directly instead of reading one from a Parcel.
 */
package com.lansator.needou.expose.model;

import android.os.Parcel;
import android.os.Parcelable;

public class UserPhotoBean implements Parcelable {
    private String url;
    private int is_likes;
    private int likes;
    private int isReality;

    public UserPhotoBean() {
    }

    /**
     * A Parcel stores values without field names, so these reads must match writeToParcel one for
     * one. If either side is reordered, or a field is added on only one side, every later value is
     * read into the wrong field.
     */
    protected UserPhotoBean(Parcel in) {
        url = in.readString();
        is_likes = in.readInt();
        likes = in.readInt();
        isReality = in.readInt();
    }

    /**
     * Android finds this creator by reflection, so it must stay a public static final field named
     * CREATOR.
     */
    public static final Creator<UserPhotoBean> CREATOR = new Creator<UserPhotoBean>() {
        @Override
        public UserPhotoBean createFromParcel(Parcel in) {
            return new UserPhotoBean(in);
        }

        @Override
        public UserPhotoBean[] newArray(int size) {
            return new UserPhotoBean[size];
        }
    };

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getIs_likes() {
        return is_likes;
    }

    public void setIs_likes(int is_likes) {
        this.is_likes = is_likes;
    }

    public int getLikes() {
        return likes;
    }

    public void setLikes(int likes) {
        this.likes = likes;
    }

    public int getIsReality() {
        return isReality;
    }

    public void setIsReality(int isReality) {
        this.isReality = isReality;
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the contents are file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeInt(is_likes);
        dest.writeInt(likes);
        dest.writeInt(isReality);
    }
}
