/*
 * Reads the current user's diviner profile and submits edits to it. Each method first sets request
 * to a CustomRequest for its own response class, then rebuilds requestInfo, then posts. The read
 * reports through a callback held from construction, and the edit reports through one passed with
 * each call.
 */
package com.brilator.benben.ui.divination.presenter;

import android.app.Activity;

import com.example.framwork.mvp.BasePresenter;
import com.example.framwork.mvp.CustomRequest;
import com.example.framwork.mvp.EntityType;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.noHttp.OnInterfaceRespListener;
import com.example.framwork.utils.StringUtils;
import com.brilator.benben.common.BaseRequestInfo;
import com.brilator.benben.common.interfaces.CommonBack;
import com.brilator.benben.ui.divination.bean.DivinationBean;

public class DivinationPresenter extends BasePresenter {

    /**
     * Set only by the two-argument constructor; with the one-argument constructor it stays null,
     * and getMyDivinationData results are discarded after the base failure handling.
     */
    private CommonBack<DivinationBean> mDivinationCommonBack;

    public DivinationPresenter(Activity context) {
        super(context);
    }

    public DivinationPresenter(Activity context, CommonBack<DivinationBean> back) {
        super(context);
        mDivinationCommonBack = back;
    }

    /**
     * 查询我的占卜师信息
     */
    public void getMyDivinationData() {
        // request is replaced here because editInfo on the same instance leaves it as a
        // CustomRequest for Object.
        request = new CustomRequest<>(DivinationBean.class, EntityType.ENTITY);
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("v2/60b6ff10d1fa8", true);
        postFrom(false, "正在获取...", new OnInterfaceRespListener<DivinationBean>() {
            @Override
            public void requestSuccess(DivinationBean data) {
                if (mDivinationCommonBack != null) {
                    mDivinationCommonBack.getSucc(data);
                }
            }

            @Override
            public void requestFailed(int what, BaseResponseBean baseResponseBean, Exception e, String errMsg) {
                super.requestFailed(what, baseResponseBean, e, errMsg);
                if (mDivinationCommonBack != null) {
                    mDivinationCommonBack.getError(what, errMsg);
                }
            }
        });
    }

    /**
     * 编辑占卜师资料
     */
    public void editInfo(String nickname, String avatar, String intro, String picture,
                         String video, final CommonBack<Object> commonBack) {
        request = new CustomRequest<>(Object.class, EntityType.ENTITY);
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("v2/60ab56d4340ac", true);
        // nickname, avatar and intro are put on every call regardless of their content.
        requestInfo.put("nickname", nickname);
        requestInfo.put("avatar", avatar);
        requestInfo.put("intro", intro);
        // picture wins over video. With picture "12" and video "5", the request carries picture
        // toInt("12") and video 0. With picture empty and video "5", it carries picture 0 and
        // video toInt("5"). With both empty, neither key is put.
        if (!StringUtils.isEmpty(picture)) {
            requestInfo.put("picture", StringUtils.toInt(picture));
            requestInfo.put("video", 0);
        }else {
            if (!StringUtils.isEmpty(video)) {
                requestInfo.put("picture", 0);
                requestInfo.put("video", StringUtils.toInt(video));
            }
        }
        // Uses the three-argument postFrom overload, not the one in getMyDivinationData, and
        // forwards the result untyped as Object.
        postFrom(false, true, new OnInterfaceRespListener<Object>() {
            @Override
            public void requestSuccess(Object data) {
                if (commonBack != null) {
                    commonBack.getSucc(data);
                }
            }
            @Override
            public void requestFailed(int what, BaseResponseBean baseResponseBean, Exception e, String errMsg) {
                super.requestFailed(what, baseResponseBean, e, errMsg);
                if (commonBack != null) {
                    commonBack.getError(what, errMsg);
                }
            }
        });
    }

}
