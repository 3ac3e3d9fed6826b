/*
 * Receives the raw responses of NoticeListPresenter's notice-list and chat-URL requests.
 */
package com.brilator.benben.ui.user.activity.message.presenter;

import com.example.framwork.noHttp.Bean.BaseResponseBean;

public interface INoticeView {
    void getNoticeListResponse(BaseResponseBean bean);

    void getChatUrl(BaseResponseBean liveBean);
}
