/*
 * Loads a user's recorded videos page by page and deletes a single recording. Both methods assign
 * the inherited request and requestInfo fields before posting, then answer through a CommonBack.
 * Only getData reshapes the reply: it is parsed as a generic ListDataBean, and its data is turned
 * into RecordVideoBean items before the caller sees it.
 */
package com.brilator.benben.ui.divination.presenter;

import android.app.Activity;

import com.example.framwork.mvp.BasePresenter;
import com.example.framwork.mvp.CustomRequest;
import com.example.framwork.mvp.EntityType;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.noHttp.OnInterfaceRespListener;
import com.brilator.benben.common.BaseRequestInfo;
import com.brilator.benben.common.interfaces.CommonBack;
import com.brilator.benben.ui.common.bean.ListDataBean;
import com.brilator.benben.ui.divination.bean.RecordVideoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的录制视频
 */
public class MyRecordVideoPresenter extends BasePresenter {

    public MyRecordVideoPresenter(Activity activity) {
        super(activity);
    }

    public void getData(int page, String uid, CommonBack<List<RecordVideoBean>> commonBack) {
        // The reply is parsed as the generic ListDataBean instead of a typed list; the conversion
        // to RecordVideoBean happens in requestSuccess.
        request = new CustomRequest<>(ListDataBean.class, EntityType.ENTITY);
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("v2/6073ff1c3ccdf", true);
        // The page number and the user id are the only parameters sent.
        requestInfo.put("page", page);
        requestInfo.put("user_id", uid);

        postFrom(false, new OnInterfaceRespListener<ListDataBean>() {
            @Override
            public void requestSuccess(ListDataBean s) {
                if (commonBack != null) {
                    // When the reply carries no data, an empty ArrayList is passed instead of
                    // null, so on that path the caller can iterate the result without a null
                    // check.
                    if (s.getData() != null) {
                        // getListData converts the raw data into RecordVideoBean objects.
                        List<RecordVideoBean> recordVideoBeanList = s.getListData(RecordVideoBean.class);
                        commonBack.getSucc(recordVideoBeanList);
                    } else {
                        commonBack.getSucc(new ArrayList<RecordVideoBean>());
                    }
                }

            }

            @Override
            public void requestFailed(int succCode, BaseResponseBean baseBean, Exception e, String errorMsg) {
                super.requestFailed(succCode, baseBean, e, errorMsg);
                if (commonBack != null) {
                    commonBack.getError(succCode, errorMsg);
                }
            }
        });
    }

    /**
     * 删除录播
     * @param recordId
     * @param commonBack
     */
    public void deleteRecord(String recordId, CommonBack<BaseRequestInfo> commonBack) {
        // The reply is parsed into a BaseRequestInfo and passed on unchanged.
        request = new CustomRequest<>(BaseRequestInfo.class, EntityType.ENTITY);
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("v2/609ccc28f1d74", true);
        requestInfo.put("record_id", recordId);

        // Unlike getData, this post passes true as its first argument.
        postFrom(true, new OnInterfaceRespListener<BaseRequestInfo>() {
            @Override
            public void requestSuccess(BaseRequestInfo s) {
                if (commonBack != null)
                    commonBack.getSucc(s);

            }

            @Override
            public void requestFailed(int succCode, BaseResponseBean baseBean, Exception e, String errorMsg) {
                super.requestFailed(succCode, baseBean, e, errorMsg);
                if (commonBack != null) {
                    commonBack.getError(succCode, errorMsg);
                }
            }
        });
    }
}
