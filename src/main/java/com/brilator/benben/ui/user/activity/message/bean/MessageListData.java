/*
 * Serializable wrapper that holds a list of message categories under data.
 */
package com.brilator.benben.ui.user.activity.message.bean;

import java.io.Serializable;
import java.util.List;

public class MessageListData implements Serializable {

    public List<MessageListBean> data;

}
