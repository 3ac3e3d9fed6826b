/*
 * Posts a page number to the feedback-record endpoint and hands the parsed FeedbackRecordBean
 * list, or the error, to a CommonBack. The page goes into BasePresenter's requestInfo right after
 * that map is replaced, and postFrom then sends it. Success passes parseList's result straight
 * through with no null-data fallback, so the caller handles null and empty lists.
 */
package com.brilator.benben.ui.user.activity.feedback;

import android.app.Activity;

import com.example.framwork.mvp.BasePresenter;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.noHttp.OnInterfaceRespListener;
import com.brilator.benben.common.BaseRequestInfo;
import com.brilator.benben.common.interfaces.CommonBack;
import com.brilator.benben.ui.user.activity.feedback.bean.FeedbackRecordBean;

import java.util.List;

public class FeedbackRecordPresenter extends BasePresenter {


    public FeedbackRecordPresenter(Activity mActivity) {
        super(mActivity);
    }


    public void getFeedbackRecordList(int page, final CommonBack<List<FeedbackRecordBean>> commonBack) {

        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("v1/5cb97ad30ea88", true);
        requestInfo.put("page", page);
        postFrom(false, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean bean) {

                if (commonBack != null) {
                    // The parsed list goes to the caller as is, including when it is empty.
                    commonBack.getSucc(bean.parseList(FeedbackRecordBean.class));
                }
            }

            @Override
            public void requestFailed(int i, BaseResponseBean bean, Exception e, String msg) {
                // Base failure handling runs first. The code and message then reach the caller,
                // which uses them to roll back its page count.
                super.requestFailed(i, bean, e, msg);

                if (commonBack != null) {
                    commonBack.getError(i, msg);
                }
            }
        });
    }
}
