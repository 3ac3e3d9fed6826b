// Stand-in for Tencent IM SDK (com.tencent.imsdk.TIMFriendshipManager): own profile of the logged-in user in the in-memory IM.
package com.tencent.imsdk;

import java.util.HashMap;
import java.util.Map;

public class TIMFriendshipManager {
    static final String TIM_PROFILE_TYPE_KEY_NICK = "Tag_Profile_IM_Nick";
    static final String TIM_PROFILE_TYPE_KEY_FACEURL = "Tag_Profile_IM_Image";

    private static final TIMFriendshipManager sInstance = new TIMFriendshipManager();

    private TIMFriendshipManager() {
    }

    public static TIMFriendshipManager getInstance() {
        return sInstance;
    }

    /**
     * Stores the given profile fields (nick, gender, face, keyed by their tag names) for the
     * logged-in user; fails when nobody is logged in.
     */
    public void modifySelfProfile(HashMap<String, Object> profileMap, final TIMCallBack callBack) {
        final TIMManager im = TIMManager.getInstance();
        synchronized (im) {
            String user = im.getLoginUser();
            if (user == null) {
                im.post(new Runnable() {
                    @Override
                    public void run() {
                        callBack.onError(TIMManager.ERR_NOT_LOGGED_IN, "not logged in");
                    }
                });
                return;
            }
            Map<String, Object> fields = im.mProfiles.get(user);
            if (fields == null) {
                fields = new HashMap<>();
                im.mProfiles.put(user, fields);
            }
            fields.putAll(profileMap);
        }
        im.post(new Runnable() {
            @Override
            public void run() {
                callBack.onSuccess();
            }
        });
        im.refresh();
    }

    /**
     * The profile a user has set, or null if none.
     */
    public TIMUserProfile queryUserProfile(String identifier) {
        TIMManager im = TIMManager.getInstance();
        synchronized (im) {
            Map<String, Object> fields = im.mProfiles.get(identifier);
            return fields == null ? null : new TIMUserProfile(identifier, new HashMap<>(fields));
        }
    }
}
