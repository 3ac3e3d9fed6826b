// Stand-in for Tencent IM SDK (com.tencent.imsdk.TIMUserProfile): a user's profile in the in-memory IM.
package com.tencent.imsdk;

import java.util.Map;

/**
 * Exposes only nick and face URL; the SDK profile offers many more.
 */
public class TIMUserProfile {
    private final String mIdentifier;
    private final Map<String, Object> mFields;

    TIMUserProfile(String identifier, Map<String, Object> fields) {
        mIdentifier = identifier;
        mFields = fields;
    }

    public String getIdentifier() {
        return mIdentifier;
    }

    public String getNickName() {
        Object nick = mFields.get(TIMFriendshipManager.TIM_PROFILE_TYPE_KEY_NICK);
        return nick == null ? "" : nick.toString();
    }

    public String getFaceUrl() {
        Object face = mFields.get(TIMFriendshipManager.TIM_PROFILE_TYPE_KEY_FACEURL);
        return face == null ? "" : face.toString();
    }
}
