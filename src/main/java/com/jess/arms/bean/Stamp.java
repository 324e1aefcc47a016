/*
 * Parcelable with no fields: writeToParcel writes nothing and the Parcel constructor reads
 * nothing, so CREATOR always rebuilds an empty Stamp, and describeContents reports no file
 * descriptors.
 */
package com.jess.arms.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class Stamp implements Parcelable {

    public Stamp() {
    }

    protected Stamp(Parcel in) {
    }

    public static final Creator<Stamp> CREATOR = new Creator<Stamp>() {
        @Override
        public Stamp createFromParcel(Parcel in) {
            return new Stamp(in);
        }

        @Override
        public Stamp[] newArray(int size) {
            return new Stamp[size];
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
