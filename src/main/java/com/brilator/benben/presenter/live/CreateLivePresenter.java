/*
 * Sends two requests through the presenter base and hands the parsed results to the
 * ICreateLiveListener given at construction. createLive builds a request for one endpoint with
 * only the non-empty fields, posts it as a form with a progress text, and on success parses the
 * JSON data into a CreateLiveBean. getType fetches a list of TypeBean and passes the caller's flag
 * back unchanged. Each method overwrites the inherited requestInfo just before posting, so a
 * request must be built and sent within the same call.
 */
package com.brilator.benben.presenter.live;

import android.app.Activity;
import android.text.TextUtils;

import com.example.framwork.mvp.BasePresenter;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.noHttp.OnInterfaceRespListener;
import com.example.framwork.utils.JSONUtils;
import com.brilator.benben.common.BaseRequestInfo;
import com.brilator.benben.common.bean.ResponseBean;
import com.brilator.benben.ui.common.bean.TypeBean;
import com.brilator.benben.ui.user.bean.CreateLiveBean;

import java.util.List;

public class CreateLivePresenter extends BasePresenter{
    private ICreateLiveListener listener;
    public CreateLivePresenter(Activity context, ICreateLiveListener iCreateLiveListener) {
        super(context);
        listener = iCreateLiveListener;
    }
    /**
     * 创建直播
     * */
    public void createLive(String title, String thumb,String str_cat,String pass) {
        // Each optional field is added only when it is non-empty, so a blank title, cover,
        // category or password is left out of the request rather than sent as an empty value.
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("v2/5fc9faf641df6", true);
        if(!TextUtils.isEmpty(title))
            requestInfo.put("title", title);
        if(!TextUtils.isEmpty(thumb))
            requestInfo.put("thumb", thumb);
        if(!TextUtils.isEmpty(str_cat))
            requestInfo.put("cid", str_cat);
        if(!TextUtils.isEmpty(pass))
            requestInfo.put("pass", pass);
        postFrom("正在开播...", new OnInterfaceRespListener<ResponseBean>() {
            @Override
            public void requestSuccess(ResponseBean response) {
                // Null or empty data reaches neither listener method, so the caller gets no
                // callback for such a reply; failures go only to the base class handling.
                if (!TextUtils.isEmpty(response.data)) {
                    if (listener != null) {
                        listener.createLiveSucc(JSONUtils.jsonString2Bean(response.data,CreateLiveBean.class));
                    }
                }
            }

            @Override
            public void requestFailed(int what, BaseResponseBean response, Exception exception, String msg) {
                super.requestFailed(what, response, exception, msg);

            }
        });
    }
    /**
     * 获取类目列表
     */
    public void getType(final boolean flag) {
        // flag is used twice: it goes to getRequestInfo and comes back to listener.getType as
        // isLoading, so the caller can tell which of its calls a list answers.
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("v2/609b4b8231b50", flag);
        post("", new OnInterfaceRespListener<ResponseBean>() {
            @Override
            public void requestSuccess(ResponseBean response) {
                if (!TextUtils.isEmpty(response.data)) {
                    if (listener != null) {
                        listener.getType(JSONUtils.jsonString2Beans(response.data, TypeBean.class), flag);
                    }
                }
            }

            @Override
            public void requestFailed(int what, BaseResponseBean response, Exception exception,String msg) {
                super.requestFailed(what, response, exception,msg);
            }
        });
    }
    /**
     * Receives results only; neither method is called on failure or on an empty reply.
     */
    public interface ICreateLiveListener {
        void createLiveSucc(CreateLiveBean beans);
        void getType(List<TypeBean> beans, boolean isLoading);
    }
}
