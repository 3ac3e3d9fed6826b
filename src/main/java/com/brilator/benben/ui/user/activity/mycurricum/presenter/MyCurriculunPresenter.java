/*
 * Requests one page of the user's courses from the server and converts the reply into a
 * CourseListInfo list. The result goes to a CommonBack callback, either getSucc with a list or
 * getError with the response code and message.
 */
package com.brilator.benben.ui.user.activity.mycurricum.presenter;

import android.app.Activity;
import android.text.TextUtils;

import com.example.framwork.mvp.BasePresenter;
import com.example.framwork.mvp.EntityType;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.noHttp.OnInterfaceRespListener;
import com.brilator.benben.common.BaseRequestInfo;
import com.brilator.benben.common.interfaces.CommonBack;
import com.brilator.benben.model.CourseListInfo;
import com.brilator.benben.ui.common.bean.ListDataBean;

import java.util.ArrayList;
import java.util.List;

public class MyCurriculunPresenter extends BasePresenter {
    public MyCurriculunPresenter(Activity context, Class cls, EntityType entityType) {
        super(context, cls, entityType);
    }

    public void getCourseList(int page, String search, CommonBack<List<CourseListInfo>> callback) {
        // Builds the request for a fixed endpoint path and stores it in requestInfo, which
        // postFrom then sends.
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("v2/609f9c8d41141", true);
        requestInfo.put("page", page);
        // The keyword is only sent when search is neither null nor empty.
        if (!TextUtils.isEmpty(search)) {
            requestInfo.put("keyword", search);
        }
        postFrom(false, new OnInterfaceRespListener<ListDataBean>() {
            @Override
            public void requestSuccess(ListDataBean bean) {
                if (callback != null) {
                    // When the response has no data, the callback gets an empty list rather than
                    // null. The activity then shows its empty-state view on page 1.
                    if (bean.getData() != null) {
                        callback.getSucc(bean.getListData(CourseListInfo.class));
                    } else {
                        callback.getSucc(new ArrayList<>());
                    }
                }
            }

            @Override
            public void requestFailed(int responseCode, BaseResponseBean baseResponseBean, Exception e, String errorMessage) {
                // The base handling runs first, and only then is the callback told about the
                // failure.
                super.requestFailed(responseCode, baseResponseBean, e, errorMessage);
                if (callback != null) {
                    callback.getError(responseCode, errorMessage);
                }
            }
        });
    }
}
