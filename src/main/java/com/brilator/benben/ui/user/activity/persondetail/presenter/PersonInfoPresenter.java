/*
 * Sends the person-detail network requests (profile update, profile fetch and image upload) and
 * passes the parsed results to view callbacks. Each method rebuilds the inherited requestInfo from
 * BaseRequestInfo with its own endpoint, adds parameters and posts through BasePresenter. The
 * constructor decides which callback exists. The second constructor sets iChangeInfoView and fixes
 * the response as a single UserDataInfo. The third sets iGetInfoView with a caller-chosen type.
 * changeUpdate therefore relies on the second constructor, and getUserInfo and uploadImage rely on
 * the third.
 */
package com.brilator.benben.ui.user.activity.persondetail.presenter;

import android.app.Activity;
import android.text.TextUtils;

import com.example.framwork.mvp.BasePresenter;
import com.example.framwork.mvp.EntityType;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.noHttp.OnInterfaceRespListener;
import com.example.framwork.utils.CommonUtil;
import com.example.framwork.utils.ToastUtil;
import com.brilator.benben.common.AccountManger;
import com.brilator.benben.common.BaseRequestInfo;
import com.brilator.benben.model.UploadImageBean;
import com.brilator.benben.model.UserDataInfo;
import com.brilator.benben.model.UserInfo;
import com.brilator.benben.ui.user.activity.persondetail.bean.ChangeInfoRequest;

import java.util.HashMap;
import java.util.List;

/**
 * 个人详情
 */
public class PersonInfoPresenter extends BasePresenter {

    /**
     * Only one of these two views is set by any constructor; the single-argument constructor sets
     * neither.
     */
    private IChangeInfoView iChangeInfoView;
    private IGetInfoView iGetInfoView;

    public PersonInfoPresenter(Activity context) {
        super(context);
    }

    public PersonInfoPresenter(Activity context, IChangeInfoView changeInfoView) {
        // The response is parsed as one UserDataInfo entity, which is the type changeSuccess
        // receives.
        super(context, UserDataInfo.class, EntityType.ENTITY);
        this.iChangeInfoView = changeInfoView;
    }

    public PersonInfoPresenter(Activity context, Class t, EntityType entityType, IGetInfoView getInfoView) {
        super(context, t, entityType);
        this.iGetInfoView = getInfoView;
    }


    public interface IChangeInfoView {
        void changeSuccess(UserDataInfo userInfo);
    }

    public interface IGetInfoView {
        void infoSuccess(UserInfo userInfo);

        void imageSuccess(List<UploadImageBean> listImagePath);
    }


    /**
     * 更改个人信息
     *
     * @param request
     */
    public void changeUpdate(ChangeInfoRequest request) {
        CommonUtil.hideSoftInput(context);
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("v1/5cb54af125f1c", true);
        // All five profile fields are sent on every call, so the request carries the whole profile
        // taken from the request object, not only the values that changed.
        requestInfo.put("head_img", request.getImgHeader());
        requestInfo.put("user_nickname", request.getNickName());
        requestInfo.put("sex", request.getSex());
        requestInfo.put("birthday", request.getBirthday());
        requestInfo.put("address", request.getAddress());
        post("上传中...", new OnInterfaceRespListener<UserDataInfo>() {
            @Override
            public void requestSuccess(UserDataInfo o) {
                iChangeInfoView.changeSuccess(o);
            }

            @Override
            public void requestFailed(int code, BaseResponseBean baseResponseBean, Exception e, String msg) {
                // Failure goes only to the base handling; the view gets no callback, so
                // changeSuccess marks the only outcome the screen hears about.
                super.requestFailed(code, baseResponseBean, e, msg);
            }
        });
    }


    /**
     * 获取用户个人信息
     *
     * @param b 是否显示loading框
     */
    public void getUserInfo(boolean b) {
        // There are two login checks: one for the cached user and one for an empty user id. Each
        // shows the same toast and returns before any request is sent.
        if (AccountManger.getInstance().getUserInfo() == null) {
            ToastUtil.show(context, "请先登录");
            return;
        }
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("v1/5c78c4772da97", true);
        if (!TextUtils.isEmpty(AccountManger.getInstance().getUserId())) {
            requestInfo.put("user_id", AccountManger.getInstance().getUserId());
        } else {
            ToastUtil.show(context, "请先登录");
            return;
        }

        // b decides whether a loading dialog is shown, as the parameter's own comment says.
        post(b, true, new OnInterfaceRespListener<UserInfo>() {
            @Override
            public void requestSuccess(UserInfo o) {
                iGetInfoView.infoSuccess(o);
            }

            @Override
            public void requestFailed(int code, BaseResponseBean baseResponseBean, Exception e, String msg) {
                super.requestFailed(code, baseResponseBean, e, msg);
                // Runs after the base failure handling, so the server's message is shown as a
                // toast as well.
                ToastUtil.show(context, msg);
            }
        });
    }


    /**
     * 上传图片
     *
     * @param fileUrl 本地图片地址
     */
    public void uploadImage(String fileUrl, Class t, EntityType entityType) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("v1/5d5fa8984f0c2", true);
        // The local file path goes under the key "file[]" in the map passed to the image post, not
        // into requestInfo.
        HashMap<String, Object> map = new HashMap<>();
        map.put("file[]", fileUrl);
        // The response type and entity type come from this call's arguments, separate from those
        // given to the constructor.
        postImageNoToast("上传图片", t, entityType, map, new OnInterfaceRespListener<List<UploadImageBean>>() {
            @Override
            public void requestSuccess(List<UploadImageBean> listImagePath) {
                iGetInfoView.imageSuccess(listImagePath);
            }

            @Override
            public void requestFailed(int code, BaseResponseBean baseResponseBean, Exception e, String msg) {
                // Unlike the other failure handlers, this one skips super, so this toast is the
                // only failure handling.
                ToastUtil.show(context, msg);
            }
        });
    }


}
