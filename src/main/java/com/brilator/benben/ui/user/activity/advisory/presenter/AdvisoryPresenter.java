/*
 * Runs two requests for the consultation screens and reports their results through callbacks. The
 * no-argument goMasterCort fetches the category list and forwards it to the ISmasterSortView given
 * to the two-argument constructor. The overload sends a cids string and reports to a CommonBack
 * passed with each call. Each method assigns the shared requestInfo field just before calling
 * post. On failure, each runs the base failure handling first and then notifies its caller.
 */
package com.brilator.benben.ui.user.activity.advisory.presenter;

import android.app.Activity;

import com.example.framwork.mvp.BasePresenter;
import com.example.framwork.mvp.EntityType;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.noHttp.OnInterfaceRespListener;
import com.example.framwork.utils.CommonUtil;
import com.brilator.benben.common.BaseRequestInfo;
import com.brilator.benben.common.interfaces.CommonBack;
import com.brilator.benben.ui.user.activity.advisory.bean.MasterCortBean;

import java.util.ArrayList;

public class AdvisoryPresenter extends BasePresenter {

    /**
     * Only the two-argument constructor sets this. The no-argument goMasterCort needs it, so an
     * object built with the one-argument constructor should use only the overload.
     */
    private ISmasterSortView iSmasterSortView;

    public AdvisoryPresenter(Activity activity, ISmasterSortView iSmasterSortView) {
        // MasterCortBean.class with EntityType.LIST describes the expected result as a list,
        // matching the ArrayList the category callback receives.
        super(activity, MasterCortBean.class, EntityType.LIST);
        this.iSmasterSortView = iSmasterSortView;
    }

    public AdvisoryPresenter(Activity context) {
        super(context);
    }

    /**
     * @Description 获取大师分类
     */
    public void goMasterCort() {
        CommonUtil.hideSoftInput(context);
        String url = "v2/608a568ad2440";
        requestInfo = BaseRequestInfo.getInstance(context)
                .getRequestInfo(url, false);
        post("获取中...", new OnInterfaceRespListener<ArrayList<MasterCortBean>>() {
            @Override
            public void requestSuccess(ArrayList<MasterCortBean> response) {
                iSmasterSortView.goMasterSortSuccess(response);
            }

            @Override
            public void requestFailed(int what, BaseResponseBean response, Exception exception, String msg) {
                super.requestFailed(what, response, exception, msg);
                iSmasterSortView.goMasterSortError(what, response, exception, msg);
            }
        });
    }

    /**
     * @Description 匹配
     */
    public void goMasterCort(String cids, CommonBack<BaseResponseBean> mView) {
        CommonUtil.hideSoftInput(context);
        String url = "v2/611df555be2e0";
        requestInfo = BaseRequestInfo.getInstance(context)
                .getRequestInfo(url, true);
        // cids is added after getRequestInfo so it joins the parameters of this request.
        requestInfo.put("cids", cids);
        post("匹配中...", new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean response) {
                mView.getSucc(response);
            }

            @Override
            public void requestFailed(int what, BaseResponseBean response, Exception exception, String msg) {
                super.requestFailed(what, response, exception, msg);
                mView.getError(what, msg);
            }
        });
    }


    public interface ISmasterSortView {
        void goMasterSortSuccess(ArrayList<MasterCortBean> response);
        void goMasterSortError(int what, BaseResponseBean response, Exception exception, String msg);
    }
}
