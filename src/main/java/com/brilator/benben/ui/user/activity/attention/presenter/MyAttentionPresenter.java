/*
 * Requests one page of the masters the user follows. It then hands the parsed result, or the
 * failure code and message, to the caller's callback.
 */
package com.brilator.benben.ui.user.activity.attention.presenter;

import android.app.Activity;

import com.example.framwork.mvp.BasePresenter;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.noHttp.OnInterfaceRespListener;
import com.google.gson.Gson;
import com.brilator.benben.common.BaseRequestInfo;
import com.brilator.benben.common.interfaces.CommonBack;
import com.brilator.benben.ui.user.activity.attention.bean.MyAttentionBean;

/**
 * 我的关注: one page of the masters the user follows.
 */
public class MyAttentionPresenter extends BasePresenter {

    public MyAttentionPresenter(Activity context) {
        super(context);
    }

    /**
     * Sends page as given together with a fixed list_rows of 10, so callers move through the list
     * ten items at a time.
     */
    public void getAttentionList(int page, CommonBack<MyAttentionBean> commonBack) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("v2/my_attention", true);
        requestInfo.put("page", page);
        requestInfo.put("list_rows", 10);
        // The listener receives the raw response bean, and its data field is turned into a
        // MyAttentionBean here with a new Gson.
        postFrom(false, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean data) {
                if (commonBack != null) {
                    commonBack.getSucc(new Gson().fromJson(data.getData(), MyAttentionBean.class));
                }
            }

            @Override
            public void requestFailed(int code, BaseResponseBean bean, Exception e, String msg) {
                // The base failure handling runs before the callback. A null callback is skipped
                // on both the success path and the failure path.
                super.requestFailed(code, bean, e, msg);
                if (commonBack != null) {
                    commonBack.getError(code, msg);
                }
            }
        });
    }
}
