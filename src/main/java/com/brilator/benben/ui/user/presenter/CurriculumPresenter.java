/*
 * Sends requests for course home data, paged course lists, course details, play info and comments,
 * and a star request for a course. Every method follows the same order: build a new CustomRequest
 * for the expected response class, fetch a requestInfo for its endpoint, add parameters, then call
 * postFrom with a listener that unwraps the result into the caller's CommonBack. Because request
 * and requestInfo are inherited fields that each call overwrites, the presenter only ever holds
 * the latest call's settings. Two methods attach the logged-in user's token, under different keys;
 * the others add no token themselves.
 */
package com.brilator.benben.ui.user.presenter;

import android.app.Activity;
import android.text.TextUtils;

import com.example.framwork.mvp.BasePresenter;
import com.example.framwork.mvp.CustomRequest;
import com.example.framwork.mvp.EntityType;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.noHttp.OnInterfaceRespListener;
import com.brilator.benben.common.AccountManger;
import com.brilator.benben.common.BaseRequestInfo;
import com.brilator.benben.common.interfaces.CommonBack;
import com.brilator.benben.model.CourseListInfo;
import com.brilator.benben.ui.common.bean.ListDataBean;
import com.brilator.benben.ui.user.bean.CourseDetBean;
import com.brilator.benben.ui.user.bean.CurriculumHomeBean;
import com.brilator.benben.ui.user.bean.HourBean;
import com.brilator.benben.ui.user.bean.StarBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程
 */
public class CurriculumPresenter extends BasePresenter {

    public CurriculumPresenter(Activity context) {
        super(context);
    }

    /**
     * Sends no parameters of its own and passes the parsed CurriculumHomeBean straight through.
     */
    public void getHomeData(CommonBack<CurriculumHomeBean> commonBack) {
        request = new CustomRequest<>(CurriculumHomeBean.class, EntityType.ENTITY);
        requestInfo = BaseRequestInfo
                .getInstance(context)
                .getRequestInfo("v2/609f86f51640d", false);
        postFrom(true, new OnInterfaceRespListener<CurriculumHomeBean>() {
            @Override
            public void requestSuccess(CurriculumHomeBean response) {
                // A null callback is tolerated in every method here; the request is still sent and
                // the outcome is simply not delivered.
                if (commonBack != null) {
                    commonBack.getSucc(response);
                }
            }

            @Override
            public void requestFailed(int code, BaseResponseBean bean, Exception e, String err) {
                super.requestFailed(code, bean, e, err);
                if (commonBack != null) {
                    commonBack.getError(code, err);
                }
            }
        });
    }


    /**
     * Keyword-search form: it passes empty strings for cid and isHot, and the full overload skips
     * both, so only page, keyword (if non-empty) and, when logged in, the token are sent.
     */
    public void getCourseList(int page, String keyword, CommonBack<List<CourseListInfo>> commonBack) {
        getCourseList(page, "", "", keyword, commonBack);
    }

    /**
     * 获取课程列表
     */
    public void getCourseList(int page, String cid, String isHot, String keyword, CommonBack<List<CourseListInfo>> commonBack) {
        // The response is parsed as a ListDataBean envelope; the CourseListInfo items are pulled
        // out later in requestSuccess through getListData.
        request = new CustomRequest<>(ListDataBean.class, EntityType.ENTITY);
        requestInfo = BaseRequestInfo
                .getInstance(context)
                .getRequestInfo("v2/609f887c3c39f", true);
        requestInfo.put("page", page);
        // Empty or null filters are left out rather than sent blank; for example page 2, cid ""
        // and keyword "abc" sends only page=2 and keyword=abc, plus the token if logged in.
        if (!TextUtils.isEmpty(cid)) {
            requestInfo.put("cid", cid);
        }
        // is_hot is sent whenever it is non-empty, so a value such as "1" applies the hot filter.
        if (!TextUtils.isEmpty(isHot)) {
            requestInfo.put("is_hot", isHot);
        }
        if (!TextUtils.isEmpty(keyword)) {
            requestInfo.put("keyword", keyword);
        }
        // The token is added only when an account is logged in, under the key user-token; when no
        // one is logged in the request is still sent without it.
        if (AccountManger.getInstance().isLogin()) {
            requestInfo.put("user-token", AccountManger.getInstance().getUserInfo().user_token);
        }
        postFrom(false, new OnInterfaceRespListener<ListDataBean>() {
            @Override
            public void requestSuccess(ListDataBean response) {
                if (commonBack != null) {
                    // When the envelope carries no data the caller gets a new empty list instead
                    // of null, so it does not have to null-check the list in that case.
                    if (response.getData() != null) {
                        commonBack.getSucc(response.getListData(CourseListInfo.class));
                    } else {
                        commonBack.getSucc(new ArrayList<>());
                    }
                }
            }

            @Override
            public void requestFailed(int code, BaseResponseBean bean, Exception e, String err) {
                super.requestFailed(code, bean, e, err);
                if (commonBack != null) {
                    commonBack.getError(code, err);
                }
            }
        });
    }

    /**
     * 获取课程详情
     */
    public void getCourseDet(String id, CommonBack<CourseDetBean> commonBack) {
        request = new CustomRequest<>(CourseDetBean.class, EntityType.ENTITY);
        requestInfo = BaseRequestInfo
                .getInstance(context)
                .getRequestInfo("v2/609f95d4c71d7", true);
        // Unlike getCourseList, this method puts the login token under the key token.
        requestInfo.put("id", id);
        if (AccountManger.getInstance().isLogin()) {
            requestInfo.put("token", AccountManger.getInstance().getUserInfo().user_token);
        }
        postFrom(true, new OnInterfaceRespListener<CourseDetBean>() {
            @Override
            public void requestSuccess(CourseDetBean response) {
                if (commonBack != null) {
                    commonBack.getSucc(response);
                }
            }

            @Override
            public void requestFailed(int code, BaseResponseBean bean, Exception e, String err) {
                super.requestFailed(code, bean, e, err);
                if (commonBack != null) {
                    commonBack.getError(code, err);
                }
            }
        });
    }


    /**
     * 获取课程播放信息
     */
    public void getCoursePlayInfo(String lists_id, CommonBack<HourBean> commonBack) {
        request = new CustomRequest<>(HourBean.class, EntityType.ENTITY);
        requestInfo = BaseRequestInfo
                .getInstance(context)
                .getRequestInfo("v2/60a22813ac2f8", true);
        // Only lists_id is sent; no token is attached by this method.
        requestInfo.put("lists_id", lists_id);
        postFrom(false, new OnInterfaceRespListener<HourBean>() {
            @Override
            public void requestSuccess(HourBean response) {
                if (commonBack != null) {
                    commonBack.getSucc(response);
                }
            }

            @Override
            public void requestFailed(int code, BaseResponseBean bean, Exception e, String err) {
                super.requestFailed(code, bean, e, err);
                if (commonBack != null) {
                    commonBack.getError(code, err);
                }
            }
        });
    }

    /**
     * 获取评论列表
     *
     * @param courseId
     */
    public void getCommentList(int page, String courseId, CommonBack<CourseDetBean> commonBack) {
        // Shares its endpoint with EvaluatePresenter.getCourseCommentList, which also sends
        // order_sn and parses a ListDataBean; here the result is parsed as a CourseDetBean and
        // passed on whole.
        request = new CustomRequest<>(CourseDetBean.class, EntityType.ENTITY);
        requestInfo = BaseRequestInfo
                .getInstance(context)
                .getRequestInfo("v2/60a21a8325220", true);
        requestInfo.put("course_id", courseId);
        requestInfo.put("page", page);
        postFrom(true, new OnInterfaceRespListener<CourseDetBean>() {
            @Override
            public void requestSuccess(CourseDetBean response) {
                if (commonBack != null) {
                    commonBack.getSucc(response);
                }
            }

            @Override
            public void requestFailed(int code, BaseResponseBean bean, Exception e, String err) {
                super.requestFailed(code, bean, e, err);
                if (commonBack != null) {
                    commonBack.getError(code, err);
                }
            }
        });
    }

    /**
     * 课程收藏/取消
     *
     * @param courseId
     */
    public void courseStar(String courseId, CommonBack<StarBean> commonBack) {
        // The request carries only course_id and no add or remove flag, so the caller gets
        // whatever StarBean comes back as the only record of the result.
        request = new CustomRequest<>(StarBean.class, EntityType.ENTITY);
        requestInfo = BaseRequestInfo
                .getInstance(context)
                .getRequestInfo("v2/60a227b3ee300", true);
        requestInfo.put("course_id", courseId);
        postFrom(true, new OnInterfaceRespListener<StarBean>() {
            @Override
            public void requestSuccess(StarBean response) {
                if (commonBack != null) {
                    commonBack.getSucc(response);
                }
            }

            @Override
            public void requestFailed(int code, BaseResponseBean bean, Exception e, String err) {
                // As in every method here, the superclass failure handling runs before the
                // callback, which receives only the code and message.
                super.requestFailed(code, bean, e, err);
                if (commonBack != null) {
                    commonBack.getError(code, err);
                }
            }
        });
    }


}
