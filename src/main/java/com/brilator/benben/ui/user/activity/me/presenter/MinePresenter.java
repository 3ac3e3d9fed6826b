/*
 * Fetches the logged-in user's message count and hands the raw response to the IMineView given to
 * the constructor. The view hears back only on success. On failure, only the base presenter's
 * handling runs and the view is not notified.
 */
package com.brilator.benben.ui.user.activity.me.presenter;

import android.app.Activity;

import com.example.framwork.mvp.BasePresenter;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.noHttp.OnInterfaceRespListener;
import com.brilator.benben.common.AccountManger;
import com.brilator.benben.common.BaseRequestInfo;

public class MinePresenter extends BasePresenter implements IMineImpl {
    private IMineView mView;

    public MinePresenter(Activity context, IMineView view) {
        super(context);
        this.mView = view;
    }

    @Override
    public void getMessageNum() {
        // only logged-in users have a message count
        if (AccountManger.getInstance().getUserInfo() != null) {
            // With no stored user info the whole block is skipped, so a logged-out user triggers
            // no request and no view callback.
            requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("v1/5ff58503a5ab7", true);

            get(false, new OnInterfaceRespListener<BaseResponseBean>() {
                @Override
                public void requestSuccess(BaseResponseBean result) {
                    // The response is passed on unparsed, leaving the view to read the count from
                    // it.
                    mView.getMessageNumResponse(result);
                }

                @Override
                public void requestFailed(int responseCode, BaseResponseBean result, Exception e, String message) {
                    super.requestFailed(responseCode, result, e, message);

                }
            });
        }
    }


}
