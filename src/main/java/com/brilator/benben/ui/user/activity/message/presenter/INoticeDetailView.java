/*
 * Receives the raw response of the notice detail request.
 */
package com.brilator.benben.ui.user.activity.message.presenter;

import com.example.framwork.noHttp.Bean.BaseResponseBean;

public interface INoticeDetailView {
    void getNoticeDetailResponse(BaseResponseBean bean);
}
