// Stand-in for Tencent IM SDK (com.tencent.imsdk.TIMConversationType): one-to-one or group conversation.
package com.tencent.imsdk;

public enum TIMConversationType {
    C2C,
    Group
}
