/*
 * Fetches the list of evaluation tags and submits an order evaluation. Each method replaces the
 * inherited request field (response class and shape) and requestInfo field (endpoint plus
 * parameters), then calls postFrom with a listener that forwards either the parsed result or the
 * failure code and message to the caller's CommonBack.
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
import com.brilator.benben.ui.divination.bean.EvaluateTagBean;

import java.util.List;

/**
 * 评论
 */
public class ConsultEvaluatePresenter extends BasePresenter {
    public ConsultEvaluatePresenter(Activity context) {
        super(context);
    }

    /**
     * 获取点评类型列表
     */
    public void getCommentTags(CommonBack<List<EvaluateTagBean>> commonBack) {
        // EntityType.LIST paired with EvaluateTagBean is what lets the success listener receive a
        // List<EvaluateTagBean> instead of a single bean.
        request = new CustomRequest<>(EvaluateTagBean.class, EntityType.LIST);
        requestInfo = BaseRequestInfo
                .getInstance(context)
                .getRequestInfo("v2/609a417f64803", false);
        postFrom(true, new OnInterfaceRespListener<List<EvaluateTagBean>>() {
            @Override
            public void requestSuccess(List<EvaluateTagBean> response) {
                // A null commonBack is allowed: the request is still sent, but its result is
                // dropped.
                if (commonBack != null) {
                    commonBack.getSucc(response);
                }
            }

            @Override
            public void requestFailed(int code, BaseResponseBean bean, Exception e, String err) {
                // The superclass handler runs first, then the caller gets only the code and
                // message; the bean and exception are not passed on.
                super.requestFailed(code, bean, e, err);
                if (commonBack != null) {
                    commonBack.getError(code, err);
                }
            }
        });
    }

    /**
     * 提交评论
     *
     * @param orderSn
     * @param content
     * @param score
     * @param tags
     * @param commonBack
     */
    public void addComment(String orderSn, String content, int score, String tags, CommonBack<BaseResponseBean> commonBack) {
        request = new CustomRequest<>(BaseResponseBean.class, EntityType.ENTITY);
        requestInfo = BaseRequestInfo
                .getInstance(context)
                .getRequestInfo("v2/60963bff09e42", true);
        // All four values are sent exactly as given, with no empty check; score travels as an int
        // here, and tags is one string the caller must already have built.
        requestInfo.put("order_sn", orderSn);
        requestInfo.put("content", content);
        requestInfo.put("score", score);
        requestInfo.put("tags", tags);
        postFrom(true, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean response) {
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
}
