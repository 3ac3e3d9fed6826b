/*
 * Builds a paged search request and posts it, then hands the parsed SearchResultBean or the
 * failure details to the ISSearchResultView given at construction. goMasterList is a shortcut into
 * goList that sends only the page and the keyword. Each goList call reassigns the inherited
 * requestInfo, fills in the parameters and only then calls post, so any new parameter must be put
 * before the post call.
 */
package com.brilator.benben.ui.user.activity.search.presenter;

import android.app.Activity;

import com.example.framwork.mvp.BasePresenter;
import com.example.framwork.mvp.EntityType;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.noHttp.OnInterfaceRespListener;
import com.example.framwork.utils.CommonUtil;
import com.brilator.benben.common.BaseRequestInfo;
import com.brilator.benben.ui.user.activity.search.bean.SearchResultBean;

public class SearchResultPresenter extends BasePresenter {

    /**
     * Callback target set once in the constructor; both response paths report to it.
     */
    private ISSearchResultView isSearchResultView;

    public SearchResultPresenter(Activity context, ISSearchResultView isSearchResultView) {
        super(context, SearchResultBean.class, EntityType.ENTITY);
        this.isSearchResultView = isSearchResultView;
    }

    public void goMasterList(String key_word, int page) {
        // With -1, two empty strings and 0, every optional filter is skipped, so
        // goMasterList("tea", 2) sends only page=2 and keyword=tea.
        goList(-1, key_word, "", "", page, 0);
    }

    // item == -1 sends no category; empty strings and is_like != 1 are left out of the request
    public void goList(int item, String key_word, String order_bay,
                       String order_way, int page, int is_like) {
        // The soft keyboard is hidden first, so a search fired from the input field closes it
        // before the loading message appears.
        CommonUtil.hideSoftInput(context);
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo(
                "v2/608a564500bbe", false);
        requestInfo.put("page", page);
        if (item != -1) {
            requestInfo.put("cid", item);
        }
        // key_word, order_bay and order_way must not be null, because isEmpty is called on them
        // and would throw a NullPointerException; callers pass "" to leave a parameter out.
        if (!key_word.isEmpty() && !key_word.equals("")) {
            requestInfo.put("keyword", key_word);
        }
        if (!order_bay.isEmpty() && !order_bay.equals("")) {
            requestInfo.put("order_bay", order_bay);
        }
        if (!order_way.isEmpty() && !order_way.equals("")) {
            requestInfo.put("order_way", order_way);
        }
        if (is_like == 1) {
            requestInfo.put("is_like", is_like);
        }
        // The string is the loading message shown while the request runs.
        post("获取中...", new OnInterfaceRespListener<SearchResultBean>() {
            @Override
            public void requestSuccess(SearchResultBean mBean) {
                isSearchResultView.goSearchResultSuccess(mBean);
            }

            @Override
            public void requestFailed(int CODE_DIALOG, BaseResponseBean mResonseobj, Exception e, String back) {
                // The base listener's failure handling runs before the view is told, so the view
                // sees the failure after the default handling has happened.
                super.requestFailed(CODE_DIALOG, mResonseobj, e, back);
                isSearchResultView.goSearchResultError(CODE_DIALOG, mResonseobj, e, back);
            }
        });
    }

    /**
     * Implemented by the screen that shows the results; exactly one of these methods is called per
     * goList request.
     */
    public interface ISSearchResultView {
        void goSearchResultSuccess(SearchResultBean mBean);

        void goSearchResultError(int CODE_DIALOG, BaseResponseBean mResonseobj, Exception e, String back);

    }
}
