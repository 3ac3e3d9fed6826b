/*
 * Submits an application form with profile, identity and location fields, reads back a submitted
 * application, and loads a list of skill types. Each method sets the inherited requestInfo field
 * before calling a base post method. Results reach one of two view interfaces, chosen by
 * constructor: IGreatJoinView for submit and getType, IGetView for get. In all three methods
 * failures go only to the base handling, so neither view hears about them.
 */
package com.brilator.benben.presenter.client;

import android.app.Activity;
import android.text.TextUtils;

import com.example.framwork.mvp.BasePresenter;
import com.example.framwork.mvp.EntityType;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.noHttp.OnInterfaceRespListener;
import com.example.framwork.utils.JSONUtils;
import com.brilator.benben.common.BaseRequestInfo;
import com.brilator.benben.common.bean.ResponseBean;
import com.brilator.benben.ui.common.bean.TypeBean;
import com.brilator.benben.ui.divination.bean.MasterJoinBean;

import java.util.List;

public class GreatJoinPresenter extends BasePresenter {
    /**
     * Only one of the two view fields is set per instance, depending on the constructor. submit
     * and get call theirs without a null check, so each needs its matching constructor, while
     * getType checks first.
     */
    private IGreatJoinView iGreatJoinView;
    private IGetView iGetView;

    public interface IGetView {
        void getSuccess(MasterJoinBean masterJoinBean);
    }

    public interface IGreatJoinView {
        void getSkill(List<TypeBean> typeBeanList, boolean showLoading);

        void submitSuccess(ResponseBean responseBean);
    }

    public GreatJoinPresenter(Activity activity, IGreatJoinView iGreatJoinView) {
        super(activity);
        this.iGreatJoinView = iGreatJoinView;
    }

    public GreatJoinPresenter(Activity activity, IGetView iGetView) {
        // MasterJoinBean.class with EntityType.ENTITY matches the MasterJoinBean listener type
        // that get() uses.
        super(activity, MasterJoinBean.class, EntityType.ENTITY);
        this.iGetView = iGetView;

    }


    public void submit(String nickname, String phone, String zodiac, String cids, String intro, String weixin,
                       String avatar, String idcard, String idcard_front, String idcard_reverse, String idcard_user,
                       String prove, String province, String city, String area) {
        // All fifteen arguments are put into requestInfo under their own parameter names, with no
        // checks on empty or null values.
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("v2/608a5f5770d14", true);
        requestInfo.put("nickname", nickname);
        requestInfo.put("phone", phone);
        requestInfo.put("zodiac", zodiac);
        requestInfo.put("cids", cids);
        requestInfo.put("intro", intro);
        requestInfo.put("weixin", weixin);
        requestInfo.put("avatar", avatar);
        requestInfo.put("idcard", idcard);
        requestInfo.put("idcard_front", idcard_front);
        requestInfo.put("idcard_reverse", idcard_reverse);
        requestInfo.put("idcard_user", idcard_user);
        requestInfo.put("prove", prove);
        requestInfo.put("province", province);
        requestInfo.put("city", city);
        requestInfo.put("area", area);
        postFrom("数据提交中...", new OnInterfaceRespListener<ResponseBean>() {
            @Override
            public void requestSuccess(ResponseBean baseResponseBean) {
                iGreatJoinView.submitSuccess(baseResponseBean);
            }

            @Override
            public void requestFailed(int what, BaseResponseBean baseResponseBean, Exception exception, String error) {
                // Only the base failure handling runs; the view gets no callback.
                super.requestFailed(what, baseResponseBean, exception, error);
            }
        });
    }

    public void get() {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("v2/608a7f5400689", true);
        postFrom("数据提交中...", new OnInterfaceRespListener<MasterJoinBean>() {
            @Override
            public void requestSuccess(MasterJoinBean responseBean) {
                iGetView.getSuccess(responseBean);
            }

            @Override
            public void requestFailed(int what, BaseResponseBean baseResponseBean, Exception exception, String error) {
                super.requestFailed(what, baseResponseBean, exception, error);
            }
        });
    }

    public void getType(boolean showLoading) {
        // The same showLoading flag is given to getRequestInfo here and handed back to the view
        // with the parsed list.
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("v2/608a5cdc0a73c", showLoading);
        post("", new OnInterfaceRespListener<ResponseBean>() {
            @Override
            public void requestSuccess(ResponseBean responseBean) {
                // An empty data string or a missing view skips parsing, so getSkill is never
                // called for an empty response.
                if (!TextUtils.isEmpty(responseBean.data) && iGreatJoinView != null) {
                    // data is parsed as a JSON array of TypeBean objects.
                    List<TypeBean> list = JSONUtils.jsonString2Beans(responseBean.data, TypeBean.class);
                    iGreatJoinView.getSkill(list, showLoading);
                }
            }

            @Override
            public void requestFailed(int what, BaseResponseBean baseResponseBean, Exception exception, String error) {
                super.requestFailed(what, baseResponseBean, exception, error);
            }
        });
    }
}
