/*
 * A Parcelable with no state. writeToParcel writes nothing and the Parcel constructor reads
 * nothing, so a parceled instance comes back as a fresh empty object. A field added later must be
 * written and read in the same order on both sides.
 */
package com.lansator.needou.expose.model;

import android.os.Parcel;
import android.os.Parcelable;

public class VoiceUser implements Parcelable {

    public VoiceUser() {
    }

    protected VoiceUser(Parcel in) {
    }

    public static final Creator<VoiceUser> CREATOR = new Creator<VoiceUser>() {
        @Override
        public VoiceUser createFromParcel(Parcel in) {
            return new VoiceUser(in);
        }

        @Override
        public VoiceUser[] newArray(int size) {
            return new VoiceUser[size];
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
