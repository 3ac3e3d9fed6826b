/*
 * Holds a viewer entering or leaving the room, with identity based on user_id.
 */
package com.brilator.benben.ui.divination.bean;

import android.text.TextUtils;

/**
 * 进入 / 离开直播间的观众
 */
public class CTMessageBean {
    private String avatar;
    private String user_id;
    /**
     * 昵称
     */
    private String nicename;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getNicename() {
        return nicename;
    }

    public void setNicename(String nicename) {
        this.nicename = nicename;
    }

    /**
     * Two entries are the same when their user_id is the same.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CTMessageBean)) return false;
        // TextUtils.equals counts two null ids as equal, so two beans without user_id match each
        // other; avatar and nicename play no part in the comparison.
        return TextUtils.equals(user_id, ((CTMessageBean) o).user_id);
    }

    /**
     * Hashes user_id only, giving 0 for null, which keeps it consistent with equals; do not change
     * user_id while the bean is in a HashSet or HashMap.
     */
    @Override
    public int hashCode() {
        return user_id == null ? 0 : user_id.hashCode();
    }
}
