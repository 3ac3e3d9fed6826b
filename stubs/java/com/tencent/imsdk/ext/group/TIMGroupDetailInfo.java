// Stand-in for Tencent IM SDK (com.tencent.imsdk.ext.group.TIMGroupDetailInfo): a group's id and name.
package com.tencent.imsdk.ext.group;

public class TIMGroupDetailInfo {
    private final String mGroupId;
    private final String mGroupName;

    public TIMGroupDetailInfo(String groupId, String groupName) {
        mGroupId = groupId;
        mGroupName = groupName;
    }

    public String getGroupId() {
        return mGroupId;
    }

    public String getGroupName() {
        return mGroupName;
    }
}
