/*
 * Fetches the user's promotion data as an ExtensionBean, sending no parameters beyond what
 * BaseRequestInfo builds for the endpoint. The result class and entity type handed to the base
 * come from whoever calls the constructor, while the listener here is typed for ExtensionBean
 * whatever was passed.
 */
package com.brilator.benben.ui.divination.presenter;

import android.app.Activity;

import com.example.framwork.mvp.BasePresenter;
import com.example.framwork.mvp.EntityType;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.noHttp.OnInterfaceRespListener;
import com.brilator.benben.common.BaseRequestInfo;
import com.brilator.benben.common.interfaces.CommonBack;
import com.brilator.benben.ui.divination.bean.ExtensionBean;

public class ExtensionPresenter extends BasePresenter {
    public ExtensionPresenter(Activity context, Class aClass, EntityType type) {
        super(context, aClass, type);
    }

    // 查看我的推广
    public void getExtensionData(final CommonBack<ExtensionBean> commonBack) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("v1/5fe69d2d1acb9", true);
        postFrom(true, new OnInterfaceRespListener<ExtensionBean>() {
            @Override
            public void requestSuccess(ExtensionBean data) {
                if (commonBack != null) {
                    commonBack.getSucc(data);
                }
            }

            @Override
            public void requestFailed(int what, BaseResponseBean bean, Exception e, String errMsg) {
                // Failure goes to the base handler first and then to the callback given with this
                // call, if there is one.
                super.requestFailed(what, bean, e, errMsg);
                if (commonBack != null) {
                    commonBack.getError(what, errMsg);
                }
            }
        });
    }
}
