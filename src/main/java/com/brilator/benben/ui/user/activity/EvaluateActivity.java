/*
 * Lets the user review a course. It shows the course passed in the bundle, collects a star rating,
 * text, optional photos and an anonymous flag, uploads any photos, then posts the comment with the
 * returned image ids. Photo paths are captured each time a picker result returns. submit starts
 * one upload per path, and the upload callbacks gather ids into img until every path has one,
 * which triggers addCourseComment. mPendingUploads blocks a second submit while uploads are
 * outstanding, and a successful post broadcasts a CourseEvaluateEvent with the course id and
 * closes the screen.
 */
package com.brilator.benben.ui.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.framwork.utils.StringUtils;
import com.example.framwork.widget.selectgvimage.CustomSelectImageView;
import com.brilator.benben.R;
import com.brilator.benben.common.BaseRequestInfo;
import com.brilator.benben.common.interfaces.CommonBack;
import com.brilator.benben.common.utils.ImageLoader;
import com.brilator.benben.common.view.RatingBar;
import com.brilator.benben.events.CourseEvaluateEvent;
import com.brilator.benben.model.UploadImageBean;
import com.brilator.benben.presenter.client.FeedbackPresenter;
import com.brilator.benben.ui.common.activity.base.BaseActivity;
import com.brilator.benben.ui.user.bean.CourseDetBean;
import com.brilator.benben.ui.user.presenter.EvaluatePresenter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class EvaluateActivity extends BaseActivity implements FeedbackPresenter.IUploadImageView {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_connet)
    TextView tvConnet;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.rbv_master_rating_star)
    RatingBar rbvMasterRatingStar;
    @BindView(R.id.et_evaluate_cause)
    EditText etEvaluateCause;
    @BindView(R.id.civ_evaluate_add_photos)
    CustomSelectImageView civEvaluateAddPhotos;
    @BindView(R.id.tv_payment)
    TextView tv_payment;
    @BindView(R.id.cb_evealute_incognito)
    CheckBox cbEvealuteIncognito;
    /**
     * Course passed under the key "data"; when it is missing the screen closes right after
     * opening.
     */
    private CourseDetBean mCourseData;
    private EvaluatePresenter mPresenter;
    private FeedbackPresenter mUploadPresenter;
    /**
     * Upload results collected for the current submit; comparing its size with paths decides when
     * the comment is sent.
     */
    List<UploadImageBean> mImageBeans = new ArrayList<>();
    private Iterator<String> uploadImage;
    /**
     * Uploads started but not yet answered; submit does nothing while this is above zero.
     */
    private int mPendingUploads = 0;
    /**
     * Allows only one failure toast per submit, however many uploads fail.
     */
    private boolean mUploadFailed = false;
    /**
     * Raw star count from the bar; -1 means not yet rated, which fails the score check.
     */
    private float score = -1;
    private List<String> paths = new ArrayList<>();
    /**
     * img holds the comma-joined uploaded image ids and content holds the trimmed text; both are
     * read when the comment is sent.
     */
    private String img = "", content = "";
    /**
     * Set to 1 when the incognito box is checked at submit time, otherwise 0.
     */
    private int anon = 0;


    @Override
    protected void getBundleData(Bundle bundle) {
        mCourseData = (CourseDetBean) bundle.getSerializable("data");
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle(getResources().getString(R.string.evaluation));
        if (mCourseData == null) {
            // Without a course nothing can be shown or commented on, so the screen closes before
            // any course field is read.
            finish();
            return;
        }
        ImageLoader.getLoader().GlideUrlImg(this, mCourseData.getThumb(), ivCover);
        tvName.setText(mCourseData.getTitle());
        tvConnet.setText(mCourseData.getDescription());
        tvPrice.setText(mCourseData.getShow_price() + "");
        mUploadPresenter = new FeedbackPresenter(mActivity, this);
        civEvaluateAddPhotos.setCamera(false);
        // The photo view is given request code 101, and its own onActivityResult handles the
        // picker result.
        civEvaluateAddPhotos.setRequestCode(101);
        mPresenter = new EvaluatePresenter(this);
        rbvMasterRatingStar.setListener(new RatingBar.OnStarChangeListener() {
            @Override
            public void OnStarChanged(float starCount, int fraction) {
                score = starCount;
            }
        });
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_evaluate;
    }

    @OnClick({R.id.img_back, R.id.tv_payment})
    public void setClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_payment:
                submit();
                break;
        }
    }

    @Override
    protected boolean setStatusBarTrans() {
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The photo view processes the result first, then its current selection replaces paths, so
        // paths always matches the whole selection instead of growing with each result.
        civEvaluateAddPhotos.onActivityResult(requestCode, resultCode, data);
        uploadImage = civEvaluateAddPhotos.getSelectsImageList().iterator();
        paths.clear();
        paths = new ArrayList<>();
        while (uploadImage.hasNext()) {
            if (uploadImage.hasNext()) {
                String next = uploadImage.next();
                paths.add(next);
            }
        }
    }

    private void submit() {
        if (mPendingUploads > 0) {
            return;
        }
        content = etEvaluateCause.getText().toString().trim();
        if (StringUtils.isEmpty(content)) {
            toast("请描述大师服务的评价");
            return;
        }
        if (score < 1) {
            toast("请选择评分");
            return;
        }
        anon = 0;
        if (cbEvealuteIncognito.isChecked()) {
            anon = 1;
        }

        // images are uploaded one by one; the comment is sent once all have come back
        if (paths != null && paths.size() > 0) {
            // Each submit restarts collection from empty, so ids from an earlier attempt are not
            // sent twice.
            mImageBeans.clear();
            img = "";
            mPendingUploads = paths.size();
            mUploadFailed = false;
            // The list declared inside the loop shadows the field, so each call gets a one-element
            // list and every upload reports back separately.
            for (int i = 0; i < paths.size(); i++) {
                List<String> paths = new ArrayList<>();
                paths.add(this.paths.get(i));
                mUploadPresenter.uploadImage(paths);
            }
        } else {
            addCourseComment();
        }


    }

    @Override
    public void uploadImageSuccess(List<UploadImageBean> data) {
        // The counter goes down on success and on failure alike, so submit can be tapped again
        // once every upload has answered.
        mPendingUploads--;
        if (data != null) {
            for (int i = 0; i < data.size(); i++) {
                mImageBeans.add(data.get(i));

                if (StringUtils.isEmpty(img)) {
                    img = data.get(i).getId();
                } else {
                    img = img + "," + data.get(i).getId();
                }

            }
            // The comment goes out only when every path has a result; with three photos, the third
            // success triggers it. After any failure the counts cannot match in that attempt, so
            // nothing is sent, and a later submit uploads all photos again.
            if (mImageBeans.size() == paths.size()) {
                addCourseComment();
            }
        }

    }

    @Override
    public void uploadImageFailed() {
        mPendingUploads--;
        if (!mUploadFailed) {
            mUploadFailed = true;
            toast("图片上传失败");
        }
    }

    private void addCourseComment() {
        // The star count is truncated, then doubled and sent as text: 3.5 stars becomes "6", and 1
        // star becomes "2".
        mPresenter.addCourseComment(mCourseData.getId(),(((int)score)*2)+"", content, img, anon, new CommonBack<BaseRequestInfo>() {
            @Override
            public void getSucc(BaseRequestInfo baseRequestInfo) {
                EventBus.getDefault().post(new CourseEvaluateEvent(mCourseData.getId()));
                toast("评论成功");
                finish();
            }

            @Override
            public void getError(int messageType, String messageInfo) {
                // On error the course bean itself is posted to the event bus and the screen stays
                // open.
                EventBus.getDefault().post(mCourseData);
            }
        });
    }
}
