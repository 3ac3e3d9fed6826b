/*
 * Carries two end-of-live figures, an int duration and a String users value, and makes them
 * Parcelable so they can travel in an Intent or Bundle. writeToParcel writes duration and then
 * users, and both the Parcel constructor and readFromParcel read them back in that same order.
 */
package com.brilator.benben.ui.divination.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class LiveEndBean implements Parcelable {
    private int duration;
    private String users;

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getUsers() {
        return users;
    }

    public void setUsers(String users) {
        this.users = users;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.duration);
        dest.writeString(this.users);
    }

    /**
     * Refills an existing instance rather than creating one; changing the write order above
     * without changing this read order would swap the types and corrupt both fields.
     */
    public void readFromParcel(Parcel source) {
        this.duration = source.readInt();
        this.users = source.readString();
    }

    public LiveEndBean() {
    }

    protected LiveEndBean(Parcel in) {
        this.duration = in.readInt();
        this.users = in.readString();
    }

    /**
     * Android looks up this static CREATOR to rebuild single instances and arrays when
     * unparceling.
     */
    public static final Parcelable.Creator<LiveEndBean> CREATOR = new Parcelable.Creator<LiveEndBean>() {
        @Override
        public LiveEndBean createFromParcel(Parcel source) {
            return new LiveEndBean(source);
        }

        @Override
        public LiveEndBean[] newArray(int size) {
            return new LiveEndBean[size];
        }
    };
}
