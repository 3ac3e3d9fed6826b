/*
 * Sends the favorites-related network requests and reports their results back to a view or a
 * callback. Each constructor passes a different response class to the base presenter and fills at
 * most one of the two view fields. getGoodList therefore needs the IGoodsDetailView constructor,
 * and both cancel methods need the IGoodsCancelCollectView one; otherwise the field they call is
 * null. getCourseList reports through the CommonBack it is given instead of a stored view. Every
 * request method first replaces the inherited requestInfo with fresh parameters and then sends it.
 */
package com.brilator.benben.ui.user.activity.collect.presenter;

import android.app.Activity;

import com.example.framwork.mvp.BasePresenter;
import com.example.framwork.mvp.EntityType;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.noHttp.Bean.BaseResponseInfo;
import com.example.framwork.noHttp.OnInterfaceRespListener;
import com.brilator.benben.common.BaseRequestInfo;
import com.brilator.benben.common.interfaces.CommonBack;
import com.brilator.benben.model.CourseListInfo;
import com.brilator.benben.ui.common.bean.ListDataBean;
import com.brilator.benben.ui.user.activity.collect.bean.GoodBean;

import java.util.ArrayList;
import java.util.List;

public class CollectCoursePresenter extends BasePresenter {
    /**
     * Set only by the constructor that takes this interface; it stays null for the other two
     * constructors.
     */
    private IGoodsDetailView iGoodsDetailView;
    private IGoodsCancelCollectView iGoodsCancelView;

    public CollectCoursePresenter(Activity context, IGoodsDetailView iGoodsDetailView) {
        // GoodBean is the response class here, matching the GoodBean that getGoodList's listener
        // receives.
        super(context, GoodBean.class, EntityType.ENTITY);
        this.iGoodsDetailView = iGoodsDetailView;
    }

    public CollectCoursePresenter(Activity context, IGoodsCancelCollectView iGoodsDetailView) {
        super(context, BaseResponseInfo.class, EntityType.ENTITY);
        this.iGoodsCancelView = iGoodsDetailView;
    }

    public CollectCoursePresenter(Activity context) {
        super(context, ListDataBean.class, EntityType.ENTITY);

    }

    //获取我的收藏
    public void getGoodList(int page, int type) {
        // Building a new requestInfo drops any parameters left over from an earlier call on this
        // presenter.
        requestInfo =
                BaseRequestInfo.getInstance(context).getRequestInfo("v1/5d89f2123b6be",
                        true);
        requestInfo.put("page", page);
        requestInfo.put("type", type);
        // keywords is always sent empty, so this method supplies no keyword of its own.
        requestInfo.put("keywords", "");
        get("正在获取...", new OnInterfaceRespListener<GoodBean>() {
            @Override
            public void requestSuccess(GoodBean bean) {
                iGoodsDetailView.getGoodsCollectSuccess(bean);
            }

            @Override
            public void requestFailed(int responseCode, BaseResponseBean baseBean, Exception exception, String msg) {
                // The base failure handling runs first, and the view is then told only that the
                // call failed, with no code or message.
                super.requestFailed(responseCode, baseBean, exception, msg);
                iGoodsDetailView.getGoodsCollectFail();
            }
        });
    }

    /**
     * 获取收藏课程列表
     *
     * @param page
     * @param commonBack
     */
    public void getCourseList(int page, final CommonBack<List<CourseListInfo>> commonBack) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("v2/60a232f57631d",
                true);
        requestInfo.put("page", page);
        postFrom(false, new OnInterfaceRespListener<ListDataBean>() {
            @Override
            public void requestSuccess(ListDataBean bean) {
                // A null commonBack means the result is ignored. A missing data payload is
                // reported as an empty list, so that case never passes null to getSucc.
                if (commonBack != null) {
                    if (bean.getData() != null) {
                        commonBack.getSucc(bean.getListData(CourseListInfo.class));
                    } else {
                        commonBack.getSucc(new ArrayList<CourseListInfo>());
                    }
                }
            }

            @Override
            public void requestFailed(int responseCode, BaseResponseBean baseBean, Exception exception, String msg) {
                // Unlike the view-based methods, this failure path passes the response code and
                // message on to the caller.
                super.requestFailed(responseCode, baseBean, exception, msg);
                if (commonBack != null) {
                    commonBack.getError(responseCode, msg);
                }
            }
        });
    }

    //取消收藏
    public void cancelCollect(String id, int type) {
        requestInfo =
                BaseRequestInfo.getInstance(context).getRequestInfo("v1/5d8a1c18cf048", true);
        // The id is sent under the key aid together with the caller's type.
        requestInfo.put("aid", id);
        requestInfo.put("type", type);
        post("取消收藏...", new OnInterfaceRespListener<BaseResponseInfo>() {
            @Override
            public void requestSuccess(BaseResponseInfo bean) {
                // Success and failure both go to iGoodsCancelView, which is null unless the
                // IGoodsCancelCollectView constructor was used.
                iGoodsCancelView.cancelCollectSuccess(bean);
            }

            @Override
            public void requestFailed(int responseCode, BaseResponseBean baseBean, Exception exception, String msg) {
                super.requestFailed(responseCode, baseBean, exception, msg);
                iGoodsCancelView.cancelCollectFail();
            }
        });
    }

    /**
     * Cancels a single course by course_id and reports to the same cancel view as cancelCollect;
     * post is called with true here instead of a message string.
     */
    public void cancelCollectCourse(String id) {
        requestInfo =
                BaseRequestInfo.getInstance(context).getRequestInfo("v2/60a234c2f1096", true);
        requestInfo.put("course_id", id);
        post(true, new OnInterfaceRespListener<BaseResponseInfo>() {
            @Override
            public void requestSuccess(BaseResponseInfo bean) {
                iGoodsCancelView.cancelCollectSuccess(bean);
            }

            @Override
            public void requestFailed(int responseCode, BaseResponseBean baseBean, Exception exception, String msg) {
                super.requestFailed(responseCode, baseBean, exception, msg);
                iGoodsCancelView.cancelCollectFail();
            }
        });
    }

    /**
     * Receives getGoodList's outcome; the failure callback carries no details.
     */
    public interface IGoodsDetailView {
        void getGoodsCollectSuccess(GoodBean bean);
        void getGoodsCollectFail();
    }

    /**
     * Shared by cancelCollect and cancelCollectCourse, so the view cannot tell which of the two
     * requests finished.
     */
    public interface IGoodsCancelCollectView {
        void cancelCollectSuccess(BaseResponseInfo bean);
        void cancelCollectFail();
    }
}
