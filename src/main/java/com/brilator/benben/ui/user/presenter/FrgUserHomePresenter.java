/*
 * Loads a master's home data and pages their comments, reporting each result to its own view
 * interface rather than to a CommonBack. Both methods hide the soft keyboard, set the inherited
 * requestInfo without replacing request, and call post with a progress message. On success they
 * parse response.getData() into the target bean with Gson themselves. The two views are fixed at
 * construction and receive the full failure details, including the bean and the exception.
 */
package com.brilator.benben.ui.user.presenter;

import android.app.Activity;

import com.example.framwork.mvp.BasePresenter;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.noHttp.OnInterfaceRespListener;
import com.example.framwork.utils.CommonUtil;
import com.google.gson.Gson;
import com.brilator.benben.common.BaseRequestInfo;
import com.brilator.benben.ui.user.bean.userhomebean.MasterCommentBean;
import com.brilator.benben.ui.user.bean.userhomebean.UserHomeBean;

public class FrgUserHomePresenter extends BasePresenter {


    /**
     * Both view fields are required: they are called without null checks, so passing null to the
     * constructor makes the matching callback throw.
     */
    private ISmasterHomeView iSmasterHomeView;
    private ISMasterCommentView isMasterCommentView;

    public FrgUserHomePresenter(Activity context, ISmasterHomeView iSmasterHomeView, ISMasterCommentView iSMasterCommentView) {
        super(context);
        this.iSmasterHomeView=iSmasterHomeView;
        this.isMasterCommentView=iSMasterCommentView;
    }


    public  void goMasterHome() {
        CommonUtil.hideSoftInput(context);
        requestInfo = BaseRequestInfo
                .getInstance(context)
                .getRequestInfo("v2/60988a357d1c6", false);
        post("获取中...", new OnInterfaceRespListener<BaseResponseBean>() {


            @Override
            public void requestSuccess(BaseResponseBean response) {
                // Parsing happens here with a new Gson instance, so the raw data is turned into a
                // UserHomeBean only on success.
                UserHomeBean userHomeBean = new Gson().fromJson(response.getData(), UserHomeBean.class);
                iSmasterHomeView.goMasterHomeSuccess(userHomeBean);
            }

            @Override
            public void requestFailed(int code, BaseResponseBean bean, Exception e, String err) {
                super.requestFailed(code, bean, e, err);
                iSmasterHomeView.goMasterHomeError(code, bean, e, err);
            }
        });
    }


    public  void goMasterComment(int page,int type) {
        CommonUtil.hideSoftInput(context);
        requestInfo = BaseRequestInfo
                .getInstance(context)
                .getRequestInfo("v2/6096538d24f0a", false);
        // page and type are always sent, and neither is range-checked here.
        requestInfo.put("page",page);
        requestInfo.put("type",type);
        post("获取中...", new OnInterfaceRespListener<BaseResponseBean>() {


            @Override
            public void requestSuccess(BaseResponseBean response) {
                // Same manual Gson step as goMasterHome, producing a MasterCommentBean for the
                // comment view.
                MasterCommentBean masterCommentBean=new Gson().fromJson(response.getData(), MasterCommentBean.class);
                isMasterCommentView.goMasterCommentSuccess(masterCommentBean);
            }

            @Override
            public void requestFailed(int code, BaseResponseBean bean, Exception e, String err) {
                super.requestFailed(code, bean, e, err);
                // Unlike the CommonBack-based presenters, this view receives the bean and the
                // exception as well as the code and message.
                isMasterCommentView.goMasterCommentError(code, bean, e, err);
            }
        });
    }


    public interface ISMasterCommentView{
        void goMasterCommentSuccess(MasterCommentBean response);
        void goMasterCommentError(int code, BaseResponseBean bean, Exception e, String err);
    }
    public interface ISmasterHomeView {
        void goMasterHomeSuccess(UserHomeBean response );
        void goMasterHomeError(int code, BaseResponseBean bean, Exception e, String err);
    }

}
