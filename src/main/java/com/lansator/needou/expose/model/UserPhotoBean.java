package com.lansator.needou.expose.model;

import android.os.Parcel;
import android.os.Parcelable;

public class UserPhotoBean implements Parcelable {

    public UserPhotoBean() {
    }

    protected UserPhotoBean(Parcel in) {
    }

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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
