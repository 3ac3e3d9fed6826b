/*
 * Presenter contract for loading paged message content and for deleting one message, whose result
 * goes to a callback supplied with each call.
 */
package com.brilator.benben.ui.user.activity.message.presenter;

import com.brilator.benben.common.bean.ResponseBean;
import com.brilator.benben.common.interfaces.CommonBack;

public interface IMsgContentListImpl {
    void getMessageList(int mPage, int msgType);

    void goDeleteMsg(int id, CommonBack<ResponseBean> back);
}
