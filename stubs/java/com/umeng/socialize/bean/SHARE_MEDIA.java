// Stand-in for Umeng Share (com.umeng.socialize.bean.SHARE_MEDIA): the social platforms.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN
}
