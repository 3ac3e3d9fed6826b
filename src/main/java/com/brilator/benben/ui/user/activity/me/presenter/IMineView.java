/*
 * Callback through which the view receives the message-count response.
 */
package com.brilator.benben.ui.user.activity.me.presenter;

import com.example.framwork.noHttp.Bean.BaseResponseBean;

public interface IMineView {
    void getMessageNumResponse(BaseResponseBean result);
}
