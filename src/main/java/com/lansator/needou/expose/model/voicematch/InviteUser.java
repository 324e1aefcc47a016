/*
 * A Parcelable with no state. writeToParcel writes nothing and the Parcel constructor reads
 * nothing, so an instance survives a Parcel round trip only as an empty object. Any field added
 * later must be written and read in the same order.
 */
package com.lansator.needou.expose.model.voicematch;

import android.os.Parcel;
import android.os.Parcelable;

public class InviteUser implements Parcelable {

    public InviteUser() {
    }

    protected InviteUser(Parcel in) {
    }

    public static final Creator<InviteUser> CREATOR = new Creator<InviteUser>() {
        @Override
        public InviteUser createFromParcel(Parcel in) {
            return new InviteUser(in);
        }

        @Override
        public InviteUser[] newArray(int size) {
            return new InviteUser[size];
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
