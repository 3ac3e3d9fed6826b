/*
 * Posts a course review and pages through a course's reviews. Both methods set the inherited
 * request and requestInfo fields, add their parameters, and give postFrom a listener that forwards
 * the result, or the failure code and message, to an optional CommonBack.
 */
package com.brilator.benben.ui.user.presenter;

import android.app.Activity;

import com.example.framwork.mvp.BasePresenter;
import com.example.framwork.mvp.CustomRequest;
import com.example.framwork.mvp.EntityType;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.noHttp.OnInterfaceRespListener;
import com.brilator.benben.common.BaseRequestInfo;
import com.brilator.benben.common.interfaces.CommonBack;
import com.brilator.benben.ui.common.bean.ListDataBean;

/**
 * 评论
 */
public class EvaluatePresenter extends BasePresenter {

    public EvaluatePresenter(Activity context) {
        super(context);
    }

    /**
     * 发布课程评论
     *
     * @param courseId
     * @param score
     * @param content
     * @param atlas
     * @param isAnon
     */
    public void addCourseComment(String courseId, String score, String content, String atlas, int isAnon,
                                 CommonBack<BaseRequestInfo> commonBack) {
        request = new CustomRequest<>(BaseRequestInfo.class, EntityType.ENTITY);
        requestInfo = BaseRequestInfo
                .getInstance(context)
                .getRequestInfo("v2/60a224ec76907", true);
        // Every field is sent even when empty: score is a String here, atlas is a single string
        // the caller builds, and isAnon is sent as an int.
        requestInfo.put("course_id", courseId);
        requestInfo.put("score", score);
        requestInfo.put("content", content);
        requestInfo.put("atlas", atlas);
        requestInfo.put("is_anon", isAnon);
        postFrom(true, new OnInterfaceRespListener<BaseRequestInfo>() {
            @Override
            public void requestSuccess(BaseRequestInfo response) {
                // A null commonBack only stops delivery; the comment is still posted.
                if (commonBack != null) {
                    commonBack.getSucc(response);
                }
            }

            @Override
            public void requestFailed(int code, BaseResponseBean bean, Exception e, String err) {
                super.requestFailed(code, bean, e, err);
                if (commonBack != null) {
                    commonBack.getError(code, err);
                }
            }
        });
    }

    /**
     * 课程评论列表
     *
     * @param courseId
     * @param orderSn
     */
    public void getCourseCommentList(String courseId, String orderSn, int page, CommonBack<ListDataBean> commonBack) {
        // The caller receives the raw ListDataBean envelope and must pull out the items itself,
        // unlike the list methods that call getListData inside the listener.
        request = new CustomRequest<>(ListDataBean.class, EntityType.ENTITY);
        requestInfo = BaseRequestInfo
                .getInstance(context)
                .getRequestInfo("v2/60a21a8325220", true);
        requestInfo.put("course_id", courseId);
        // order_sn is sent every time alongside course_id; a null or empty value is not filtered
        // out the way cid is in the list methods.
        requestInfo.put("order_sn", orderSn);
        requestInfo.put("page", page);
        postFrom(false, new OnInterfaceRespListener<ListDataBean>() {
            @Override
            public void requestSuccess(ListDataBean response) {
                if (commonBack != null) {
                    commonBack.getSucc(response);
                }
            }

            @Override
            public void requestFailed(int code, BaseResponseBean bean, Exception e, String err) {
                // The superclass handler runs first; the bean and exception stop there, and only
                // the code and message reach the caller.
                super.requestFailed(code, bean, e, err);
                if (commonBack != null) {
                    commonBack.getError(code, err);
                }
            }
        });
    }
}
