/*
 * Handles device-based login and the list of bound devices: it lists the devices, removes one by
 * uuid, and logs in with this device's id. Each method rebuilds the inherited request and
 * requestInfo before posting, so the calls do not depend on each other's state. Each result or
 * failure is passed to the caller's callback when one is given.
 */
package com.brilator.benben.ui.common.presenter;

import android.app.Activity;

import com.example.framwork.mvp.BasePresenter;
import com.example.framwork.mvp.CustomRequest;
import com.example.framwork.mvp.EntityType;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.noHttp.OnInterfaceRespListener;
import com.brilator.benben.common.BaseRequestInfo;
import com.brilator.benben.common.interfaces.CommonBack;
import com.brilator.benben.common.utils.DeviceIdUtils;
import com.brilator.benben.model.UserDataInfo;
import com.brilator.benben.ui.user.activity.me.bean.DeviceBean;

import java.util.List;

/**
 *
 * 设备登录绑定
 */
public class UuidLongPresenter extends BasePresenter {

    /**
     * Single-argument constructor. Every method sets its own response type, so no type is given
     * here.
     */
    public UuidLongPresenter(Activity context) {
        super(context);

    }

    public void getDevices(final CommonBack<List<DeviceBean>> commonBack) {
        // The response is parsed as a list of DeviceBean.
        request = new CustomRequest<>(DeviceBean.class, EntityType.LIST);
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("v1/61014c27cbd56", true);
        postFrom(true, new OnInterfaceRespListener<List<DeviceBean>>() {
            @Override
            public void requestSuccess(List<DeviceBean> list) {
                if (commonBack != null) {
                    commonBack.getSucc(list);
                }
            }

            @Override
            public void requestFailed(int responseCode, BaseResponseBean data, Exception e, String url) {
                super.requestFailed(responseCode, data, e, url);
                if (commonBack != null) {
                    commonBack.getError(responseCode, url);
                }
            }
        });
    }
    public void getdelDevices(String dev, final CommonBack<BaseResponseBean> commonBack) {
        // The raw BaseResponseBean is returned as the success value.
        request = new CustomRequest<>(BaseResponseBean.class, EntityType.ENTITY);
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("v1/61014c88808a7", true);
        // dev is sent as the uuid of the device to remove.
        requestInfo.put("uuid", dev);

        postFrom(true, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean bean) {
                if (commonBack != null) {
                    commonBack.getSucc(bean);
                }
            }

            @Override
            public void requestFailed(int responseCode, BaseResponseBean data, Exception e, String url) {
                super.requestFailed(responseCode, data, e, url);
                if (commonBack != null) {
                    commonBack.getError(responseCode, url);
                }
            }
        });
    }


    /**
     * 设备登录
     */
    public void goDeviceLogin( final CommonBack<UserDataInfo> commonBack) {
        request = new CustomRequest<>(UserDataInfo.class, EntityType.ENTITY);
        // The second argument is false, as in BannerPresenter and unlike the device list and
        // removal calls.
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("v1/61014b1f83aeb", false);
        // The id comes from DeviceIdUtils for the current context, so the caller does not supply
        // it.
        requestInfo.put("uuid", DeviceIdUtils.getDeviceId(context));
        // Uses postFromNoToast rather than postFrom, unlike the other two methods here.
        postFromNoToast(true, new OnInterfaceRespListener<UserDataInfo>() {
            @Override
            public void requestSuccess( UserDataInfo info) {
                if (commonBack != null) {
                    commonBack.getSucc(info);
                }
            }

            @Override
            public void requestFailed(int responseCode, BaseResponseBean data,
                    Exception e, String url) {
                super.requestFailed(responseCode, data, e, url);
                if (commonBack != null) {
                    commonBack.getError(responseCode, url);
                }
            }
        });
    }
}
