/*
 * Fetches one ShaiDanDetailsBean record and passes the result back to the screen that implements
 * ISMasterCommentDetailsView. The caller builds the presenter with its Activity and that view,
 * then calls goMasterCommentDetails. The request is posted asynchronously, and the listener calls
 * the view's success or error method depending on the outcome.
 */
package com.brilator.benben.ui.user.activity.shaidandetails.presenter;

import android.app.Activity;

import com.example.framwork.mvp.BasePresenter;
import com.example.framwork.mvp.EntityType;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.noHttp.OnInterfaceRespListener;
import com.example.framwork.utils.CommonUtil;
import com.brilator.benben.common.BaseRequestInfo;
import com.brilator.benben.ui.user.activity.shaidandetails.bean.ShaiDanDetailsBean;

public class ShaiDanDetailsPresenter extends BasePresenter {

    /**
     * Receives both outcomes. It is set once in the constructor and kept for the presenter's
     * lifetime.
     */
    private ISMasterCommentDetailsView ISMasterCommentDetailsView;

    public ShaiDanDetailsPresenter(Activity context,ISMasterCommentDetailsView iSMasterCommentDetailsView) {
        // Registers ShaiDanDetailsBean with EntityType.ENTITY in the base presenter so the
        // listener below is typed to that bean.
        super(context, ShaiDanDetailsBean.class, EntityType.ENTITY);
        this.ISMasterCommentDetailsView = iSMasterCommentDetailsView;
    }

    public void goMasterCommentDetails(int id,String order_sn){
        CommonUtil.hideSoftInput(context);
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("v2/609662025ee6b", true);
        // The id argument is sent under the key aid, and order_sn is sent as is. Both keys go into
        // the requestInfo that post sends.
        requestInfo.put("aid",id);
        requestInfo.put("order_sn",order_sn);
        post("获取中...",new OnInterfaceRespListener<ShaiDanDetailsBean>() {

            @Override
            public void requestSuccess(ShaiDanDetailsBean response) {

                ISMasterCommentDetailsView.goMasterCommentDetailsSuccess(response);
            }

            @Override
            public void requestFailed(int requestCode, BaseResponseBean bean, Exception exception, String msg) {
                // The base failure handling runs first, and then the view gets the same four
                // values so the screen can react in its own way.
                super.requestFailed(requestCode, bean, exception, msg);
                ISMasterCommentDetailsView.goMasterCommentDetailsError(requestCode, bean, exception, msg);
            }
        });
    }

    /**
     * Contract the hosting screen implements: one method for a parsed response and one for a
     * failure.
     */
    public interface ISMasterCommentDetailsView{

        void goMasterCommentDetailsSuccess(ShaiDanDetailsBean response);

        void goMasterCommentDetailsError(int requestCode, BaseResponseBean bean, Exception exception, String msg);

    }

}
