/*
 * Serializable wrapper whose data list holds the message entries of one requested page, as parsed
 * by MsgContentListPresenter.getMessageList.
 */
package com.brilator.benben.ui.user.activity.message.bean;

import java.io.Serializable;
import java.util.List;

public class MessageContentData implements Serializable {

    private List<MessageContentBean> data;

    public List<MessageContentBean> getData() {
        return data;
    }

    public void setData(List<MessageContentBean> data) {
        this.data = data;
    }
}
