/*
 * Loads the hot masters or the hot courses for the search page. Both public methods go through
 * getHotList, which sets the inherited requestInfo and request to expect a list of SearchBean,
 * then posts the request. On success the list goes to the SearchListener given to the constructor.
 * Both endpoints report to the same getHisList, so the listener gets no sign of which list has
 * arrived.
 */
package com.brilator.benben.ui.user.presenter;

import android.app.Activity;

import com.example.framwork.mvp.BasePresenter;
import com.example.framwork.mvp.CustomRequest;
import com.example.framwork.mvp.EntityType;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.noHttp.OnInterfaceRespListener;
import com.brilator.benben.common.BaseRequestInfo;
import com.brilator.benben.ui.user.activity.search.bean.SearchBean;

import java.util.List;

/**
 * Hot searches of the search page: hot masters or hot courses, handed to the SearchListener.
 */
public class SearchPresenter extends BasePresenter {
    private SearchListener searchListener;

    public SearchPresenter(Activity context, SearchListener searchListener) {
        super(context);
        this.searchListener = searchListener;
    }

    /**
     * 热门大师
     */
    public void getHis() {
        getHotList("v2/search_hot_masters");
    }

    /**
     * 热门课程
     */
    public void getHisCourse() {
        getHotList("v2/search_hot_courses");
    }

    private void getHotList(String methodName) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo(methodName, false);
        // LIST makes the response data parse as a List of SearchBean, which matches the listener
        // type used in postFrom.
        request = new CustomRequest<>(SearchBean.class, EntityType.LIST);
        // Unlike the presenters that pass true, this one calls postFrom with false.
        postFrom(false, new OnInterfaceRespListener<List<SearchBean>>() {
            @Override
            public void requestSuccess(List<SearchBean> data) {
                if (searchListener != null) {
                    searchListener.getHisList(data);
                }
            }

            @Override
            public void requestFailed(int code, BaseResponseBean bean, Exception e, String msg) {
                // On failure only the base handling runs. The listener is not called, so the page
                // keeps any list it already shows.
                super.requestFailed(code, bean, e, msg);
            }
        });
    }

    /**
     * Receives the parsed hot list, which may be null if the base parser returns null.
     */
    public interface SearchListener {
        void getHisList(List<SearchBean> list);
    }
}
