/*
 * Serializable wrapper that holds a list of notices under data.
 */
package com.brilator.benben.ui.user.activity.message.bean;

import java.io.Serializable;
import java.util.List;

public class NoticeMessageData implements Serializable {

    public List<NoticeMessageBean> data;

}
