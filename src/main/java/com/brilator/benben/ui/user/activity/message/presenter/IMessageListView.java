/*
 * Callbacks through which MessageListPresenter delivers its results: the parsed category list, and
 * the raw response of the notice news request.
 */
package com.brilator.benben.ui.user.activity.message.presenter;

import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.brilator.benben.ui.user.activity.message.bean.MessageListBean;

import java.util.List;

public interface IMessageListView {
    void getMessageListResponse(List<MessageListBean> bean);

    void getNoticeNewsResponse(BaseResponseBean bean);
}
