/*
 * Screen for starting a live broadcast: the user fills in a title, an optional password, a
 * category and a cover image, accepts the host agreement, and submits. Categories are loaded
 * through CreateLivePresenter.getType and shown in a wheel picker that sets mCid. The cover is
 * picked with PictureSelector, previewed locally and uploaded through FeedbackPresenter, and the
 * returned UploadImageBean id becomes the cover value. createLive checks each input and calls the
 * presenter, and createLiveSucc requests camera and audio permission before opening
 * OpenLiveActivity and resetting the form.
 */
package com.brilator.benben.ui.divination.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.example.framwork.base.BaseGoto;
import com.example.framwork.glide.GlideEngine;
import com.example.framwork.utils.FileUtil;
import com.example.framwork.utils.StatusBarUtils;
import com.example.framwork.utils.ToastUtil;
import com.example.framwork.utils.permission.PermissionUtil;
import com.example.framwork.widget.selectgvimage.UpdatePhotoInfo;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.brilator.benben.R;
import com.brilator.benben.common.FusionType;
import com.brilator.benben.common.utils.ImageLoader;
import com.brilator.benben.model.UploadImageBean;
import com.brilator.benben.presenter.client.FeedbackPresenter;
import com.brilator.benben.presenter.live.CreateLivePresenter;
import com.brilator.benben.ui.common.bean.TypeBean;
import com.brilator.benben.ui.common.fragment.base.BaseFragment;
import com.brilator.benben.ui.divination.activity.live.OpenLiveActivity;
import com.brilator.benben.ui.divination.activity.my.MyRecordVideoActivity;
import com.brilator.benben.ui.user.bean.CreateLiveBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 开直播
 */
public class CreateLiveFragment extends BaseFragment implements FeedbackPresenter.IUploadImageView, CreateLivePresenter.ICreateLiveListener {

    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.center_title)
    TextView centerTitle;
    @BindView(R.id.right_title)
    TextView rightTitle;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.edt_password)
    EditText edtPassword;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.iv_cover_delete)
    ImageView ivCoverDelete;
    @BindView(R.id.cb_treaty)
    CheckBox cbTreaty;
    @BindView(R.id.llyt_title)
    LinearLayout llytTitle;

    private CreateLivePresenter mCreateLivePresenter;
    private FeedbackPresenter mUploadPresenter;
    /**
     * Category id chosen in the picker; null or empty means no category yet, which blocks
     * createLive.
     */
    private String mCid;
    /**
     * Upload results for the cover, of which only the first entry's id is used. It is filled only
     * by uploadImageSuccess, so it stays empty while an upload is pending or after one fails.
     */
    List<UploadImageBean> mImageBeans = new ArrayList<>();
    private Iterator<String> uploadImage;
    private OptionsPickerView mPvOptions;
    /**
     * Category list from the presenter; null or empty makes showTypeDialog fetch again instead of
     * opening.
     */
    private List<TypeBean> mTypes;

    public static CreateLiveFragment getInstance() {
        return new CreateLiveFragment();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_create_live;
    }

    @Override
    protected void initViewsAndEvents(View rootView, Bundle savedInstanceState) {
        // The title bar is padded by the status-bar height so it sits below the bar in light
        // status-bar mode.
        BarUtils.setStatusBarLightMode(mActivity, true);
        llytTitle.setPadding(0, StatusBarUtils.getStatusBarHeight(mActivity), 0, 0);
        rlBack.setVisibility(View.INVISIBLE);
        centerTitle.setText("开直播");
        rightTitle.setText("我的录播");
        rightTitle.setTextColor(Color.parseColor("#3495E8"));
        rightTitle.setVisibility(View.VISIBLE);

        mCreateLivePresenter = new CreateLivePresenter(mActivity, this);
        mUploadPresenter = new FeedbackPresenter(mActivity, this);
        // Preloads categories without a dialog (false), so the first tap on the type field can
        // open the picker at once.
        mCreateLivePresenter.getType(false);
        etTitle.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) KeyboardUtils.hideSoftInput(mActivity);
        });
    }

    @Override
    public void lazyInit(View rootView, Bundle savedInstanceState) {

    }

    @OnClick({R.id.llyt_agree, R.id.tv_create_protocol, R.id.tv_create, R.id.tv_type, R.id.iv_cover, R.id.iv_cover_delete, R.id.right_title})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llyt_agree:
                // isCheck is flipped on each tap of the agreement row and copied into the
                // checkbox; createLive reads the checkbox, not this flag.
                isCheck = !isCheck;
                if (isCheck)
                    cbTreaty.setChecked(true);
                else
                    cbTreaty.setChecked(false);
                break;
            case R.id.tv_create_protocol:
                BaseGoto.toWebView(mActivity, "主播开播协议", "http://api.live-host.example/operation/page/view/id/20", R.color.white, R.mipmap.ic_back_black, true);
                break;
            case R.id.tv_create:
                createLive();
                break;
            case R.id.tv_type:
                showTypeDialog();
                break;
            case R.id.iv_cover:
                // Opens the gallery for a single compressed image with the camera allowed; the
                // result comes back through onActivityResult.
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .imageEngine(GlideEngine.createGlideEngine())
                        .maxSelectNum(1)
                        .selectionMode(PictureConfig.SINGLE)
                        .isCamera(true)
                        .isZoomAnim(true)
                        .isEnableCrop(false)
                        .isCompress(true)
                        .isGif(false)
                        .minimumCompressSize(100)
                        .isPreviewEggs(true)
                        .isCamera(true)
                        .forResult(110);
                break;
            case R.id.iv_cover_delete:
                mImageBeans.clear();
                ivCover.setImageResource(R.drawable.ic_add_photo);
                ivCoverDelete.setVisibility(View.INVISIBLE);
                break;
            case R.id.right_title:
                openActivity(MyRecordVideoActivity.class);
                break;
        }
    }

    /**
     * Without categories it asks the presenter to load them with showDialog true, and getType
     * calls back here once they arrive. The picker is built once and kept, and its data is
     * attached only at that point.
     */
    private void showTypeDialog() {
        if (mTypes == null || mTypes.isEmpty()) {
            mCreateLivePresenter.getType(true);
            return;
        }
        if (mPvOptions == null) {
            mPvOptions = new OptionsPickerBuilder(getContext(), (options1, options2, options3, v) -> {
                // options1 is the selected row index, which lines up with mTypes because that list
                // was given to setPicker.
                TypeBean typeBean = mTypes.get(options1);
                mCid = typeBean.getAid();
                tvType.setText(typeBean.getName());
            })
                    .setTitleText("选择分类")
                    .setContentTextSize(20)//设置滚轮文字大小
                    .setDividerColor(Color.parseColor("#eeeeee"))//设置分割线的颜色
                    .setSelectOptions(0)//默认选中项
                    .setBgColor(0xFFFFFFFF)
                    .setTitleBgColor(Color.parseColor("#F6F7F9"))
                    .setTitleColor(Color.parseColor("#666666"))
                    .setCancelColor(Color.parseColor("#999999"))
                    .setSubmitColor(Color.parseColor("#29BBAC"))
                    .setTextColorCenter(Color.parseColor("#333333"))
                    .isRestoreItem(true)
                    .isCenterLabel(false)
                    .setOutSideColor(0x80000000)
                    .build();
            mPvOptions.setPicker(mTypes);//添加数据源
        }
        mPvOptions.show();
    }

    private boolean isCheck = false;

    /**
     * Checks run in a fixed order, agreement, title, cover, then category, and the first failure
     * shows a toast and stops. The title is checked as typed, without trimming, while the password
     * is trimmed and sent even when empty.
     */
    private void createLive() {
        if (!cbTreaty.isChecked()) {
            toast("请阅读并同意《直播隐私协议》");
            return;
        }
        String title = etTitle.getText().toString();
        if (TextUtils.isEmpty(title)) {
            toast("请输入直播标题");
            return;
        }
        String s = edtPassword.getText().toString().trim();

        // cover is the server id from the upload, not the local path, so tapping create while the
        // upload is still running shows the missing-cover toast.
        String cover = "";
        if (!mImageBeans.isEmpty()) {
            UploadImageBean imageBean = mImageBeans.get(0);
            cover = imageBean.getId();
        }
        if (TextUtils.isEmpty(cover)) {
            toast("请添加直播封面");
            return;
        }
        if (TextUtils.isEmpty(mCid)) {
            toast("请选择直播分类");
            return;
        }
        mCreateLivePresenter.createLive(title, cover, mCid, s);
    }

    /**
     * Turns the picker result into a local file path, previews it in ivCover and uploads it. An
     * empty or missing selection returns at once and leaves the current cover as it is.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        List<LocalMedia> lists = PictureSelector.obtainMultipleResult(data);
        if (lists == null || lists.size() == 0) return;

        List<UpdatePhotoInfo> infoList = new ArrayList<>();
        for (int i = 0; i < lists.size(); i++) {
            LocalMedia localMedia = lists.get(i);
            UpdatePhotoInfo photoInfo = new UpdatePhotoInfo();
            // Path choice: the compressed file when compression ran; otherwise, on Android 10 (API
            // 29) exactly, the picker's app-private copy; otherwise the original path.
            if (localMedia.isCompressed()) {
                photoInfo.localPath = localMedia.getCompressPath();
            } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
                photoInfo.localPath = localMedia.getAndroidQToPath();
            } else {
                photoInfo.localPath = localMedia.getPath();
            }

            // Size in kilobytes by integer division, e.g. 800 bytes gives 0 and 5000 bytes gives
            // 4. A result of 0 is taken as a broken image and ends the loop, so that image and any
            // after it are dropped.
            photoInfo.photoSize = (int) (FileUtil.getInstance().getFileSizeL(mActivity, photoInfo.localPath) / 1024);

            if (photoInfo.photoSize == 0) {
                ToastUtil.show(mActivity, "所选图片已损坏");
                break;
            }
            infoList.add(photoInfo);
        }

        List<String> localLists = new ArrayList<>();
        if (infoList.size() != 0) {
            for (UpdatePhotoInfo photoInfo : infoList) {
                localLists.add(photoInfo.localPath);
            }
        }

        // The iterator only copies localLists into paths one by one, so paths ends up equal to
        // localLists.
        uploadImage = localLists.iterator();
        List<String> paths = new ArrayList<>();
        while (uploadImage.hasNext()) {
            if (uploadImage.hasNext()) {
                String next = uploadImage.next();
                paths.add(next);
            }
        }

        if (!paths.isEmpty()) {
            // The preview and delete icon appear before the upload finishes; uploadImageFailed
            // resets them if the upload fails.
            ImageLoader.getLoader().GlideUrlImg(getContext(), paths.get(0), ivCover);
            mUploadPresenter.uploadImage(paths);
            ivCoverDelete.setVisibility(View.VISIBLE);
        } else {
            ivCover.setImageResource(R.drawable.ic_add_photo);
            ivCoverDelete.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void uploadImageSuccess(List<UploadImageBean> imageBeans) {
        // Replaces rather than appends, so a second pick overrides the earlier cover id.
        mImageBeans.clear();
        mImageBeans.addAll(imageBeans);
    }

    @Override
    public void uploadImageFailed() {
        // Resets to the empty cover state, the same as tapping the delete icon.
        mImageBeans.clear();
        ivCover.setImageResource(R.drawable.ic_add_photo);
        ivCoverDelete.setVisibility(View.INVISIBLE);
    }

    @Override
    public void createLiveSucc(CreateLiveBean bean) {
        // Nothing opens until PermissionUtil calls back for the camera and audio group. The bean
        // is then passed to OpenLiveActivity under the key createLive and the form is cleared,
        // leaving the password field and agreement checkbox as they were.
        PermissionUtil.getInstance().requestPermission(mActivity, granted -> {
            toast("开播成功");
            Bundle bundle = new Bundle();
            bundle.putParcelable("createLive", bean);
            openActivity(OpenLiveActivity.class, bundle);
            mCid = "";
            tvType.setText("");
            mImageBeans.clear();
            ivCover.setImageResource(R.drawable.ic_add_photo);
            ivCoverDelete.setVisibility(View.INVISIBLE);
            etTitle.setText("");
        }, FusionType.PERMISSION_CAMERA_AUDIO);
    }

    /**
     * Always stores the list. showDialog is true for the fetch started in showTypeDialog and false
     * for the preload in initViewsAndEvents, so the preload neither opens the picker nor shows the
     * empty-data toast.
     */
    @Override
    public void getType(List<TypeBean> types, boolean showDialog) {
        this.mTypes = types;
        if (showDialog) {
            if (mTypes != null && !mTypes.isEmpty()) {
                showTypeDialog();
            } else {
                toast("暂无分类数据");
            }
        }
    }
}
