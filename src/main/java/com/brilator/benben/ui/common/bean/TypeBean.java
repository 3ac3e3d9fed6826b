/*
 * Holds a category id, a name and a selection flag. It implements Parcelable, so an instance can
 * be written to a Parcel and rebuilt from it with the same field values.
 */
package com.brilator.benben.ui.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 分类（直播分类、擅长领域）
 */
public class TypeBean implements Parcelable {
    private String aid;
    private String name;
    /**
     * 是否选中
     */
    private boolean check;

    public TypeBean() {
    }

    /**
     * Reads aid, name, then check as one byte, in the same order writeToParcel writes them.
     * Changing one order without the other would put values into the wrong fields.
     */
    protected TypeBean(Parcel in) {
        this.aid = in.readString();
        this.name = in.readString();
        this.check = in.readByte() != 0;
    }

    public String getAid() {
        return aid;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.aid);
        dest.writeString(this.name);
        // Writes the boolean as byte 1 or 0. The read side treats any non-zero byte as true.
        dest.writeByte(this.check ? (byte) 1 : (byte) 0);
    }

    /**
     * Android's Parcelable protocol looks up this static CREATOR to rebuild instances and typed
     * arrays.
     */
    public static final Creator<TypeBean> CREATOR = new Creator<TypeBean>() {
        @Override
        public TypeBean createFromParcel(Parcel source) {
            return new TypeBean(source);
        }

        @Override
        public TypeBean[] newArray(int size) {
            return new TypeBean[size];
        }
    };
}
