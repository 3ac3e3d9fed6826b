/*
 * Feedback or complaint form. The group bundle value chooses the title texts and is sent to the
 * presenter to fetch the matching type list, whose first entry starts selected. Images picked in
 * CustomSelectImageView are uploaded as soon as the picker returns, and the upload results are
 * collected in mImageBeans. On submit, the selected type title, the trimmed text, the phone and
 * the uploaded paths joined by commas go to a separate presenter. Three FeedbackPresenter
 * instances are kept, one each for the type view, the upload view and submitting.
 */
package com.brilator.benben.ui.user.activity.me;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.framwork.utils.StringUtils;
import com.example.framwork.widget.selectgvimage.CustomSelectImageView;
import com.brilator.benben.R;
import com.brilator.benben.common.Routes;
import com.brilator.benben.model.FeedbackTypeBean;
import com.brilator.benben.model.UploadImageBean;
import com.brilator.benben.presenter.client.FeedbackPresenter;
import com.brilator.benben.ui.common.activity.base.BaseActivity;
import com.brilator.benben.ui.common.wgt.FlowLayoutManager;
import com.brilator.benben.ui.user.adapter.FeedbackTypeAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Class introduce： 意见反馈
 */
public class FeedbackActivity extends BaseActivity implements FeedbackPresenter.IFeedbackTypeView, FeedbackPresenter.IUploadImageView {
    @BindView(R.id.right_title)
    TextView                 rightRitle;
    @BindView(R.id.rlv_type)
    RecyclerView             rlvType;
    @BindView(R.id.edt_content)
    EditText                 edtContent;
    @BindView(R.id.edt_phone)
    EditText                 edtPhone;
    @BindView(R.id.tv_submit)
    TextView                 tvSubmit;
    @BindView(R.id.iv_select)
    CustomSelectImageView    ivSelect;
    @BindView(R.id.tv_feedTitle)
    TextView                 tvFeedTitle;
    private FeedbackPresenter mTypePresenter;
    private FeedbackTypeAdapter mTypeAdapter;
    private FeedbackPresenter   mUploadPresenter;
    List<UploadImageBean> mImageBeans = new ArrayList<>();
    private Iterator<String> uploadImage;
    private FeedbackPresenter mSubmitPresenter;
    /**
     * 0 unless the bundle says otherwise. Only 1 switches the screen to the complaint texts, and
     * the value is also passed to getFeedbackType.
     */
    private int               group   = 0;

    @Override
    protected void getBundleData(Bundle bundle) {
        // If the key is missing, group stays 0, which is feedback mode.
        group = bundle.getInt("group", 0);
    }

    @Override
    protected void initViewsAndEvents() {
        // This activity implements both view interfaces, so the casts choose the constructor for
        // each role.
        mTypePresenter = new FeedbackPresenter((Activity)mActivity, (FeedbackPresenter.IFeedbackTypeView) this);
        mUploadPresenter = new FeedbackPresenter((Activity)mActivity, (FeedbackPresenter.IUploadImageView) this);
        mSubmitPresenter = new FeedbackPresenter(mActivity);

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        if (group == 1) {
            initTitle("投诉");
            tvFeedTitle.setText("投诉类型");
        } else {
            initTitle("我要反馈");
            initRightTextTitle("反馈记录");
            rightRitle.setTextColor(Color.parseColor("#FFA925"));
        }
        rlvType.setNestedScrollingEnabled(false);
        // Asks the parent not to intercept the gesture, so the content box can scroll its own text
        // instead of an ancestor scrolling. Returning false keeps the EditText's normal touch
        // handling.
        edtContent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                view.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });
        ivSelect.setCamera(false);
        // Every result reaches this same view through onActivityResult, which forwards each one to
        // it.
        ivSelect.setRequestCode(101);

        initType();
        mTypePresenter.getFeedbackType(group);
    }

    private void initType() {
        rlvType.setLayoutManager(new FlowLayoutManager());
        mTypeAdapter = new FeedbackTypeAdapter(R.layout.item_feedback_type, false);
        rlvType.setAdapter(mTypeAdapter);
        // Single choice: every item is cleared first, then the tapped one is toggled. Because it
        // was just cleared, the toggle always leaves it selected, so tapping it again does not
        // deselect it.
        mTypeAdapter.setOnItemClickListener((adapter, view, position) -> {
            for (int j = 0; j < mTypeAdapter.getItemCount(); j++) {
                mTypeAdapter.getItem(j).setSelect(false);
            }
            mTypeAdapter.getData().get(position).setSelect(!mTypeAdapter.getItem(position).isSelect());
            mTypeAdapter.notifyDataSetChanged();
        });
    }

    /**
     * The picker receives every result first, even a cancelled one. On RESULT_OK, earlier upload
     * results are thrown away and the whole current selection, not only newly added images, is
     * uploaded again as a list of paths.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ivSelect.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        mImageBeans.clear();
        uploadImage = ivSelect.getSelectsImageList().iterator();
        List<String> paths = new ArrayList<>();
        while (uploadImage.hasNext()) {
            if (uploadImage.hasNext()) {
                paths.add(uploadImage.next());
            }
        }
        mUploadPresenter.uploadImage(paths);
    }

    @OnClick({R.id.right_title, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.right_title:
                Routes.goFeedbackRecord(mActivity);
                break;
            case R.id.tv_submit:
                submit();
                break;
        }
    }

    private void submit() {
        // Only the content is required; the phone may be empty and is sent as typed.
        String content = edtContent.getText().toString().trim();
        String phone = edtPhone.getText().toString().trim();

        if (StringUtils.isEmpty(content)) {
            toast("请输入反馈内容");
            return;
        }
        String title = "";
        String imgs = "";

        // If several items were selected, the last one wins; if none is selected, title stays
        // empty. Joining with "" turns a null title into the text null.
        for (int i = 0; i < mTypeAdapter.getItemCount(); i++) {
            if (mTypeAdapter.getItem(i).isSelect()) {
                title = "" + mTypeAdapter.getItem(i).getTitle();
            }
        }
        // Builds a comma list: for paths a and b, imgs becomes a,b. With no uploads it stays
        // empty. Images whose upload has not finished yet are not included.
        for (int i = 0; i < mImageBeans.size(); i++) {
            if (StringUtils.isEmpty(imgs)) {
                imgs = mImageBeans.get(i).getPath();
            } else {
                imgs += "," + mImageBeans.get(i).getPath();

            }
        }
        mSubmitPresenter.submitFeedback(title, content, phone, imgs);
    }

    @Override
    public void onFeedbackType(List<FeedbackTypeBean> list) {
        if (list == null || list.size() == 0) {
            return;
        }
        list.get(0).setSelect(true);
        mTypeAdapter.addNewData(list);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_feedback;
    }

    @Override
    public void uploadImageSuccess(List<UploadImageBean> uploadImageBeans) {
        // Upload results accumulate until the next picker result clears them.
        mImageBeans.addAll(uploadImageBeans);
    }

    @Override
    public void uploadImageFailed() {
        toast("图片上传失败");
    }
}
