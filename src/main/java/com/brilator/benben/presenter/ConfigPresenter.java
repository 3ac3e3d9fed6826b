/*
 * Fetches a configuration object from the server and hands it to a caller-supplied CommonBack. The
 * soft keyboard is hidden first. The request is then built into the inherited requestInfo field,
 * which postFrom sends. On success the response data is parsed with Gson into CoufigBean; on
 * failure the base handling runs before the callback.
 */
package com.brilator.benben.presenter;

import android.app.Activity;

import com.example.framwork.mvp.BasePresenter;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.noHttp.OnInterfaceRespListener;
import com.example.framwork.utils.CommonUtil;
import com.google.gson.Gson;
import com.brilator.benben.common.BaseRequestInfo;
import com.brilator.benben.common.interfaces.CommonBack;
import com.brilator.benben.ui.user.bean.CoufigBean;

public class ConfigPresenter extends BasePresenter {
    public ConfigPresenter(Activity context) {
        super(context);
    }

    public void getConfig(CommonBack<CoufigBean> commonBack) {
        CommonUtil.hideSoftInput(context);
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("v1/5f802beb5cb06", false);
        postFrom(false, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean response) {
                // A null callback is allowed: parsing is skipped entirely and the response is
                // dropped.
                if (commonBack != null) {
                    CoufigBean coufigBean = new Gson().fromJson(response.getData(), CoufigBean.class);
                    commonBack.getSucc(coufigBean);
                }
            }

            @Override
            public void requestFailed(int errorState, BaseResponseBean response, Exception exception, String error) {
                // Base failure handling runs first, then the caller gets the error state and
                // message.
                super.requestFailed(errorState, response, exception, error);
                if (commonBack != null) {
                    commonBack.getError(errorState, error);
                }
            }
        });
    }
}
