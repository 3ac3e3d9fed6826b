/*
 * Wraps four live-room calls to the backend: listing a room's users, switching broadcast status,
 * stopping a room and entering one. Each method follows the same order. It builds a CustomRequest
 * for the expected result type in the inherited request field, fills the inherited requestInfo map
 * from BaseRequestInfo with an endpoint path and parameters, and then posts. Because both fields
 * belong to the presenter and are reassigned on every call, the two assignments come before the
 * post. Success hands the parsed object to getSucc, while failure keeps the base handling and then
 * passes the code and message to getError.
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
import com.brilator.benben.ui.common.bean.ListBean;
import com.brilator.benben.ui.divination.bean.EnterRoomBean;
import com.brilator.benben.ui.divination.bean.LiveEndBean;

/**
 * 直播间请求
 */
public class LiveRoomPresenter extends BasePresenter {
    /**
     * Passes the entity class and entity type through to BasePresenter, but every method below
     * still replaces request with its own CustomRequest on each call.
     */
    public LiveRoomPresenter(Activity activity, Class entityClass, EntityType entityType) {
        super(activity, entityClass, entityType);
    }

    /**
     * The Activity alone is enough here, because each method builds its own request type before
     * posting.
     */
    public LiveRoomPresenter(Activity activity) {
        super(activity);
    }


    /**
     * 获取用户列表
     *
     * @param roomId
     * @param page
     * @param num
     * @param commonBack
     */
    public void getUserList(String roomId, int page, int num, CommonBack<ListBean> commonBack) {
        // The reply is parsed as a single ListBean entity rather than as a list type.
        request = new CustomRequest<>(ListBean.class, EntityType.ENTITY);
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("v2/5fcb4f14a22d7", true);
        // The room id is sent under the key "stream", the same key stopRoom uses for it.
        requestInfo.put("stream", roomId);
        requestInfo.put("page", page);
        requestInfo.put("num", num);

        // A null commonBack is allowed: the request is still posted and the base failure handling
        // still runs, but no result is forwarded.
        postFrom(false, new OnInterfaceRespListener<ListBean>() {
            @Override
            public void requestSuccess(ListBean s) {
                if (commonBack != null)
                    commonBack.getSucc(s);

            }


            @Override
            public void requestFailed(int succCode, BaseResponseBean baseBean, Exception e, String errorMsg) {
                // The base failure handling runs first, and only then is the caller told the code
                // and message.
                super.requestFailed(succCode, baseBean, e, errorMsg);
                if (commonBack != null) {
                    commonBack.getError(succCode, errorMsg);
                }
            }
        });
    }


    /**
     * 占卜师开播、停播
     *
     * @param status
     * @param commonBack
     */
    public void changeStatus(String status, CommonBack<Object> commonBack) {
        request = new CustomRequest<>(Object.class, EntityType.ENTITY);
        // The status string is sent exactly as given, with no check on its value here.
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("v2/5fc9fd907ae13", true);
        requestInfo.put("status", status);

        postFrom(true, new OnInterfaceRespListener<Object>() {
            @Override
            public void requestSuccess(Object s) {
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


    public void stopRoom(String roomId, CommonBack<LiveEndBean> commonBack) {
        // The server reply is parsed into a LiveEndBean for the caller.
        request = new CustomRequest<>(LiveEndBean.class, EntityType.ENTITY);
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("v2/5fca021761cda", true);
        requestInfo.put("stream", roomId);

        // Posts through postFromNoToast rather than postFrom, unlike getUserList and changeStatus;
        // the callbacks are otherwise the same.
        postFromNoToast(true, new OnInterfaceRespListener<LiveEndBean>() {
            @Override
            public void requestSuccess(LiveEndBean s) {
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


    public void enterRoom(String uid, CommonBack<EnterRoomBean> commonBack) {
        request = new CustomRequest<>(EnterRoomBean.class, EntityType.ENTITY);
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("v2/5fc9fe5fc517d", true);
        // The target user's id goes under "user_id", and the reply is parsed into an
        // EnterRoomBean.
        requestInfo.put("user_id", uid);

        postFromNoToast(true, new OnInterfaceRespListener<EnterRoomBean>() {
            @Override
            public void requestSuccess(EnterRoomBean s) {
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
