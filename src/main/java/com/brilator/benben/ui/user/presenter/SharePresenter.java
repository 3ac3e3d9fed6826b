/*
 * Fetches the share card for a type and id. getShare fills the inherited requestInfo with both
 * values, sets request to parse a single ShareBean, and posts it. The listener sends the bean, or
 * the error code and message, to the CommonBack kept from the constructor. Each call to getShare
 * replaces the request fields of the one before.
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
import com.brilator.benben.ui.user.bean.ShareBean;

/**
 * Share content (title, content, icon, url) for a type ("master", "video", "live", "index") and id;
 * the result goes to the callback given to the constructor.
 */
public class SharePresenter extends BasePresenter {
    /**
     * Fixed at construction, so every getShare on this presenter reports to the same callback; if
     * it is null, results are dropped.
     */
    private CommonBack<ShareBean> commonBack;

    public SharePresenter(Activity context, CommonBack<ShareBean> commonBack) {
        super(context);
        this.commonBack = commonBack;
    }

    public void getShare(String type, int id) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("v2/share_info", false);
        requestInfo.put("type", type);
        // The id goes as an int next to the type string; the server decides how to read the pair.
        requestInfo.put("id", id);
        request = new CustomRequest<>(ShareBean.class, EntityType.ENTITY);
        postFrom(true, new OnInterfaceRespListener<ShareBean>() {
            @Override
            public void requestSuccess(ShareBean data) {
                if (commonBack != null) {
                    commonBack.getSucc(data);
                }
            }

            @Override
            public void requestFailed(int code, BaseResponseBean bean, Exception e, String msg) {
                // The base failure handling runs before the callback gets the code and message.
                super.requestFailed(code, bean, e, msg);
                if (commonBack != null) {
                    commonBack.getError(code, msg);
                }
            }
        });
    }
}
