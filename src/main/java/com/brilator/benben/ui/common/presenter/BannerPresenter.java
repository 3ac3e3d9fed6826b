/*
 * Fetches the banners for one type id and passes either the parsed BannerBean list, or the failure
 * code and URL, to the caller's callback.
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
import com.brilator.benben.ui.common.bean.BannerBean;

import java.util.List;

public class BannerPresenter extends BasePresenter {

    public BannerPresenter(Activity context) {
        super(context);
    }
    public void getBanner(String typeid, final CommonBack<List<BannerBean>> commonBack) {
        // request and requestInfo are inherited fields that are overwritten on each call, so both
        // must be set before postFrom sends them.
        request = new CustomRequest<List<BannerBean>>(BannerBean.class, EntityType.LIST);
        // The second argument is false here, unlike most other requests in these presenters.
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("v1/5c94aa1a043e7", false);
        requestInfo.put("typeid", typeid);

            postFrom(true, new OnInterfaceRespListener<List<BannerBean>>() {
                @Override
                public void requestSuccess(List<BannerBean> bannerBeans) {
                    if (commonBack != null) {
                        commonBack.getSucc(bannerBeans);
                    }
                }
                @Override
                public void requestFailed(int responseCode, BaseResponseBean data, Exception e, String url) {
                    // The base failure handling runs first and the caller is told afterwards. A
                    // null callback skips only the caller's notification.
                    super.requestFailed(responseCode, data, e, url);
                    if (commonBack != null) {
                        commonBack.getError(responseCode, url);
                    }
                }
            });
    }
}
