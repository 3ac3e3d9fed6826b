/*
 * Sends three network requests for the message screen and passes successful results to an
 * IMessageListView. Each method stores its request setup in the inherited request and requestInfo
 * fields and then calls get or post, which read that shared state. The category list is parsed
 * into beans, while the notice news response is passed on raw. Failures get only the base class
 * handling and the view is not told about them.
 */
package com.brilator.benben.ui.user.activity.message.presenter;

import android.app.Activity;

import com.example.framwork.mvp.BasePresenter;
import com.example.framwork.mvp.CustomRequest;
import com.example.framwork.mvp.EntityType;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.noHttp.OnInterfaceRespListener;
import com.brilator.benben.common.BaseRequestInfo;
import com.brilator.benben.ui.user.activity.message.bean.MessageListBean;

import java.util.List;

public class MessageListPresenter extends BasePresenter implements IMessageListImpl {

    private IMessageListView mView;

    /**
     * Requires the hosting Activity to implement IMessageListView. If it does not, the cast throws
     * ClassCastException.
     */
    public MessageListPresenter(Activity context) {
        super(context);
        mView = (IMessageListView) context;
    }

    /**
     * Lets the receiver of the results be a separate object, while the Activity still supplies the
     * context for the requests.
     */
    public MessageListPresenter(Activity context, IMessageListView mView) {
        super(context);
        this.mView = mView;
    }

    @Override
    public void getMessageList() {
        // EntityType.LIST together with MessageListBean makes the response parse into a list,
        // which matches the listener's List<MessageListBean> type.
        request = new CustomRequest<>(MessageListBean.class, EntityType.LIST);
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("v1/5d67ac9454d53", true);
        get("正在获取...", new OnInterfaceRespListener<List<MessageListBean>>() {

            @Override
            public void requestSuccess(List<MessageListBean> bean) {
                mView.getMessageListResponse(bean);
            }

            @Override
            public void requestFailed(int i, BaseResponseBean baseResponseBean, Exception e, String s) {
                super.requestFailed(i, baseResponseBean, e, s);
            }
        });
    }

    @Override
    public void getNoticeNews() {
        request = new CustomRequest<>(BaseResponseBean.class, EntityType.ENTITY);
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("v1/60becd7f4ea9c", true);
        // This request always sends category_id as the string "2".
        requestInfo.put("category_id", "2");
        post("", new OnInterfaceRespListener<BaseResponseBean>() {

            @Override
            public void requestSuccess(BaseResponseBean bean) {
                mView.getNoticeNewsResponse(bean);
            }

            @Override
            public void requestFailed(int i, BaseResponseBean baseResponseBean, Exception e, String s) {
                super.requestFailed(i, baseResponseBean, e, s);
            }
        });
    }

    @Override
    public void readMessageList() {
        // The response is not used. Success does nothing and the view is never notified, so
        // callers cannot tell when the call has finished.
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("v1/5ff58a95ddc0b", true);
        post("", new OnInterfaceRespListener<BaseResponseBean>() {

            @Override
            public void requestSuccess(BaseResponseBean bean) {
            }

            @Override
            public void requestFailed(int i, BaseResponseBean baseResponseBean, Exception e, String s) {
                super.requestFailed(i, baseResponseBean, e, s);
            }
        });
    }
}
