// Stand-in for Tencent IM SDK (com.tencent.imsdk.TIMGroupManager): groups of the in-memory IM (name and members).
package com.tencent.imsdk;

import com.tencent.imsdk.ext.group.TIMGroupDetailInfoResult;

import java.util.ArrayList;
import java.util.List;

public class TIMGroupManager {
    private static final int ERR_GROUP_NOT_FOUND = 10010;

    private static final TIMGroupManager sInstance = new TIMGroupManager();

    private TIMGroupManager() {
    }

    public static TIMGroupManager getInstance() {
        return sInstance;
    }

    /**
     * Makes the logged-in user a member of the group; a group without a name takes the one given.
     */
    public void joinGroup(String groupId, String groupName) {
        TIMManager im = TIMManager.getInstance();
        synchronized (im) {
            String user = im.getLoginUser();
            if (user == null) {
                return;
            }
            im.joinGroup(groupId, user);
            if (im.mGroupNames.get(groupId) == null && groupName != null) {
                im.mGroupNames.put(groupId, groupName);
            }
        }
    }

    /**
     * Details of the known groups among the ids; fails when nobody is logged in or none is known.
     */
    public void getGroupInfo(List<String> groupIds, final TIMValueCallBack<List<TIMGroupDetailInfoResult>> callBack) {
        final TIMManager im = TIMManager.getInstance();
        final List<TIMGroupDetailInfoResult> results = new ArrayList<>();
        final boolean loggedIn;
        synchronized (im) {
            loggedIn = im.getLoginUser() != null;
            for (String id : groupIds) {
                if (im.mGroupMembers.containsKey(id)) {
                    String name = im.mGroupNames.get(id);
                    results.add(new TIMGroupDetailInfoResult(id, name == null ? "" : name));
                }
            }
        }
        im.post(new Runnable() {
            @Override
            public void run() {
                if (!loggedIn) {
                    callBack.onError(TIMManager.ERR_NOT_LOGGED_IN, "not logged in");
                } else if (results.isEmpty()) {
                    callBack.onError(ERR_GROUP_NOT_FOUND, "group not found");
                } else {
                    callBack.onSuccess(results);
                }
            }
        });
    }
}
