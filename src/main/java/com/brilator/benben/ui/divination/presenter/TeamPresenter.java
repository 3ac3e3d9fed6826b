/*
 * Fetches one page of team members, optionally filtered by keywords. It reassigns only requestInfo
 * and posts with a listener typed for the raw BaseResponseBean. It then converts that response's
 * data into a MyTeamBean with Gson before calling the CommonBack.
 */
package com.brilator.benben.ui.divination.presenter;

import android.app.Activity;

import com.example.framwork.mvp.BasePresenter;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.noHttp.OnInterfaceRespListener;
import com.example.framwork.utils.StringUtils;
import com.google.gson.Gson;
import com.brilator.benben.common.BaseRequestInfo;
import com.brilator.benben.common.interfaces.CommonBack;
import com.brilator.benben.ui.divination.bean.MyTeamBean;

/**
 * 团队成员请求
 */
public class TeamPresenter extends BasePresenter {
    public TeamPresenter(Activity activity) {
        super(activity);
    }


    public void getUserList(int page,String keywords, CommonBack<MyTeamBean> commonBack) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("v1/5fe6a9e260d2e", true);
        requestInfo.put("page", page);
        // The page size is fixed at 20 rows, so callers choose only the page number.
        requestInfo.put("list_rows", 20);
        // The keywords key is sent only when keywords is not empty. For example, "" sends page and
        // list_rows alone, while "li" also adds keywords=li.
        if (!StringUtils.isEmpty(keywords))
            requestInfo.put("keywords", keywords);

        postFrom(true, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean s) {
                if (commonBack != null) {
                    // A new Gson parses the data into a MyTeamBean here, because the listener
                    // receives the unparsed BaseResponseBean.
                    Gson gson = new Gson();
                    MyTeamBean myTeamBean = gson.fromJson(s.getData(), MyTeamBean.class);
                    commonBack.getSucc(myTeamBean);
                }
            }


            @Override
            public void requestFailed(int succCode, BaseResponseBean baseBean, Exception e, String errorMsg) {
                // The base failure handling runs before the caller's getError, and it still runs
                // when commonBack is null.
                super.requestFailed(succCode, baseBean, e, errorMsg);
                if (commonBack != null) {
                    commonBack.getError(succCode, errorMsg);
                }
            }
        });
    }



}
