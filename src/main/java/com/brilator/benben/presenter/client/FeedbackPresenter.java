/*
 * Loads feedback categories, uploads image files and submits a feedback entry. Each method writes
 * the inherited requestInfo field and then calls a base post method, which reports back through an
 * anonymous listener. Which view interface is set depends on the constructor used: one registers
 * the upload view together with a list-of-UploadImageBean result type, another the feedback-type
 * view, and the third neither. Results go to the matching view, and a successful submission closes
 * the activity.
 */
package com.brilator.benben.presenter.client;

import android.app.Activity;

import com.example.framwork.mvp.BasePresenter;
import com.example.framwork.mvp.EntityType;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.noHttp.OnInterfaceRespListener;
import com.example.framwork.utils.JSONUtils;
import com.example.framwork.utils.ToastUtil;
import com.brilator.benben.common.BaseRequestInfo;
import com.brilator.benben.model.FeedbackTypeBean;
import com.brilator.benben.model.UploadImageBean;

import java.util.HashMap;
import java.util.List;

public class FeedbackPresenter extends BasePresenter {

    /**
     * Set only by the constructor that takes it and null otherwise; getFeedbackType calls it
     * without a check, so that method needs this constructor.
     */
    private IFeedbackTypeView iFeedbackTypeView;
    private IUploadImageView uploadImageView;

    public interface IUploadImageView {
        void uploadImageSuccess(List<UploadImageBean> urls);

        void uploadImageFailed();
    }

    public FeedbackPresenter(Activity activity, IUploadImageView uploadImageView) {
        // UploadImageBean.class with EntityType.LIST matches the List<UploadImageBean> listener
        // type used by both uploadImage overloads.
        super(activity, UploadImageBean.class, EntityType.LIST);
        this.uploadImageView = uploadImageView;
    }

    public interface IFeedbackTypeView {
        void onFeedbackType(List<FeedbackTypeBean> list);
    }

    public FeedbackPresenter(Activity activity, IFeedbackTypeView iFeedbackTypeView) {
        super(activity);
        this.iFeedbackTypeView = iFeedbackTypeView;
    }

    public FeedbackPresenter(Activity activity) {
        super(activity);
    }

    public void getFeedbackType(int group) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("v1/5d63ba953ee01", false);
        requestInfo.put("group", group);
        postNoToast("加载中...", new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean baseResponseBean) {
                // The category array is read from the types key of the response data.
                List<FeedbackTypeBean> list = JSONUtils.parserArray(baseResponseBean.getData(), "types", FeedbackTypeBean.class);
                iFeedbackTypeView.onFeedbackType(list);
            }
        });
    }

    public void uploadImage(List<String> list) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("v1/5d5fa8984f0c2", false);
        HashMap<String, Object> params = new HashMap<>();
        // All paths go under the single key file[] as one list.
        params.put("file[]", list);
        postImageMoreNoToast("上传图片", params, new OnInterfaceRespListener<List<UploadImageBean>>() {
            @Override
            public void requestSuccess(List<UploadImageBean> urls) {
                uploadImageView.uploadImageSuccess(urls);
            }

            @Override
            public void requestFailed(int what, BaseResponseBean baseResponseBean, Exception exception, String error) {
                // Base failure handling is not invoked here; the view's failure callback is the
                // only reaction.
                uploadImageView.uploadImageFailed();
            }
        });
    }


    /**
     * Same upload as above, with showenable passed through as the extra first argument of
     * postImageMoreNoToast.
     */
    public void uploadImage(boolean showenable, List<String> list) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("v1/5d5fa8984f0c2", false);
        HashMap<String, Object> params = new HashMap<>();
        params.put("file[]", list);
        postImageMoreNoToast(showenable, "上传图片", params, new OnInterfaceRespListener<List<UploadImageBean>>() {
            @Override
            public void requestSuccess(List<UploadImageBean> urls) {
                uploadImageView.uploadImageSuccess(urls);
            }

            @Override
            public void requestFailed(int what, BaseResponseBean baseResponseBean, Exception exception, String error) {
                uploadImageView.uploadImageFailed();
            }
        });
    }

    public void submitFeedback(String type, String body, String contact, String thumb) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("v1/5cc3f28296cf0", true);
        // Prefixing with an empty string makes each value text, so a null argument is sent as the
        // text null.
        requestInfo.put("type", "" + type);
        requestInfo.put("body", "" + body);
        requestInfo.put("thumb", "" + thumb);
        requestInfo.put("contact", "" + contact);
        postFrom("加载中...", new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean response) {
                ToastUtil.show(context, "提交成功");
                // Closing the activity ends the feedback screen once the server accepts the entry.
                context.finish();
            }
        });
    }
}
