// Stand-in for Tencent IM SDK (com.tencent.imsdk.ext.group.TIMGroupDetailInfoResult): one group's details as a group query answers them.
package com.tencent.imsdk.ext.group;

public class TIMGroupDetailInfoResult extends TIMGroupDetailInfo {

    public TIMGroupDetailInfoResult(String groupId, String groupName) {
        super(groupId, groupName);
    }
}
