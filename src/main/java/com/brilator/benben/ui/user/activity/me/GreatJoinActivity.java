/*
 * Application form for becoming a master. When userType is 0 it collects text fields, a skill
 * list, a city and up to five photos and submits them; any other userType shows the same data
 * read-only. On start mGetPresenter loads any earlier application, and getSuccess fills the form
 * and its image ids so a resubmission can reuse them. Each photo goes from the picker to
 * onActivityResult, which shows a local preview and starts an upload, and then to
 * uploadImageSuccess, which stores the server bean for the slot queued in mUploadTypes. Skills
 * round-trip through GoodSkillsActivity under SELECT_SKILL, and submit checks every required field
 * before sending.
 */
package com.brilator.benben.ui.user.activity.me;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Dimension;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.KeyboardUtils;
import com.example.framwork.bean.AddressInfo;
import com.example.framwork.glide.GlideEngine;
import com.example.framwork.utils.FileUtil;
import com.example.framwork.utils.PickerUtil;
import com.example.framwork.utils.StatusBarUtil;
import com.example.framwork.utils.StatusBarUtils;
import com.example.framwork.utils.ToastUtil;
import com.example.framwork.widget.selectgvimage.UpdatePhotoInfo;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.brilator.benben.R;
import com.brilator.benben.common.bean.ResponseBean;
import com.brilator.benben.common.utils.ImageLoader;
import com.brilator.benben.model.UploadImageBean;
import com.brilator.benben.presenter.client.FeedbackPresenter;
import com.brilator.benben.presenter.client.GreatJoinPresenter;
import com.brilator.benben.ui.common.activity.base.BaseActivity;
import com.brilator.benben.ui.common.bean.TypeBean;
import com.brilator.benben.ui.divination.bean.MasterJoinBean;
import com.brilator.benben.widget.CircleImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * @description: 大师入驻
 */
public class GreatJoinActivity extends BaseActivity implements FeedbackPresenter.IUploadImageView, GreatJoinPresenter.IGreatJoinView, GreatJoinPresenter.IGetView, PickerUtil.OnCityClickListener {

    @BindView(R.id.right_title)
    TextView rightTitle;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_chinese_zodiac)
    EditText etChineseZodiac;
    @BindView(R.id.tv_skill)
    TextView tvSkill;
    @BindView(R.id.tv_skillMore)
    ImageView tvSkillMore;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_cityMore)
    ImageView tvCityMore;
    @BindView(R.id.et_wx)
    EditText etWx;
    @BindView(R.id.et_idCard)
    EditText etIdCard;
    @BindView(R.id.et_specialty)
    EditText etSpecialty;
    @BindView(R.id.iv_header)
    CircleImageView ivHeader;
    @BindView(R.id.iv_idcard_a)
    ImageView ivIdcardA;
    @BindView(R.id.iv_idcard_b)
    ImageView ivIdcardB;
    @BindView(R.id.iv_idcard_hand)
    ImageView ivIdcardHand;
    @BindView(R.id.iv_idcard_qualifications)
    ImageView ivIdcardQualifications;

    /**
     * Created only in editable mode (userType 0); it is used only on paths that start from that
     * mode's click handling.
     */
    private FeedbackPresenter mUploadPresenter;// 上传图片
    private GreatJoinPresenter mGreatJoinPresenter;//大师入驻
    private GreatJoinPresenter mGetPresenter;//大师获取

    /**
     * Local paths of the picked photos, each paired with the UploadImageBean the server returns.
     * submit checks only the beans, so a photo counts once its upload succeeds or getSuccess
     * supplies an id.
     */
    private String mIdCardAuploadImage;//身份证正面
    private UploadImageBean mIdCardAImageBean;
    private String mIdCardBuploadImage;//身份证背面
    private UploadImageBean mIdCardBImageBean;
    private String mIdCardHanduploadImage;//手持身份证
    private UploadImageBean mIdCardHandImageBean;
    private String mAvataruploadImage;//头像
    private UploadImageBean mAvatarImageBean;
    private String mQualificationsuploadImage;//资质
    private UploadImageBean mQualificationsImageBean;

    /**
     * Built lazily on the first city tap and reused after that.
     */
    private OptionsPickerView mCityPickerView;

    private enum SelectorType {
        IdCardA,
        IdCardB,
        IdCardHand,
        qualifications,
        avatar;
    }

    /**
     * Slot chosen by the last photo tap; onActivityResult uses it to decide which preview and
     * queue entry a picked image belongs to.
     */
    private SelectorType mSelectorType;

    /**
     * FIFO of slots whose uploads are in flight. onActivityResult appends one per upload, and
     * uploadImageSuccess or uploadImageFailed takes the head, so a photo picked before the
     * previous reply arrives still lands in its own field.
     */
    private final List<SelectorType> mUploadTypes = new ArrayList<>();

    /**
     * 0 means the editable application form, and 0 is also the value when the extra is missing;
     * any other value makes the screen read-only.
     */
    private int userType;

    /**
     * Request code for the skill picker; both photo pickers use 110 instead.
     */
    private final int SELECT_SKILL = 1000;

    @Override
    protected void getBundleData(Bundle extras) {
        userType = extras.getInt("userType", 0);
    }

    @Override
    protected void initViewsAndEvents() {
        StatusBarUtil.setLightMode(this);

        StatusBarUtils.setStatusBarColor(this, R.color.white);
        initTitle("大师入驻");
        // Editable mode: show the submit action, create the upload and submit presenters, and
        // preload the skill list with getType(false) so the picker does not open yet.
        if (userType == 0) {
            rightTitle.setText("提交");
            rightTitle.setTextColor(Color.parseColor("#29BBAC"));
            rightTitle.setTextSize(Dimension.SP, 16);
            rightTitle.setVisibility(View.VISIBLE);
            mUploadPresenter = new FeedbackPresenter(mActivity, this);
            mGreatJoinPresenter = new GreatJoinPresenter((Activity) mActivity, (GreatJoinPresenter.IGreatJoinView) this);

            mGreatJoinPresenter.getType(false);

            tvTips.setVisibility(View.VISIBLE);

        } else {
            // Read-only mode: hide the chevrons, disable the text inputs and drop the click
            // listeners so nothing can be changed.
            tvTips.setVisibility(View.GONE);

            tvCityMore.setVisibility(View.INVISIBLE);
            tvSkillMore.setVisibility(View.INVISIBLE);
            etName.setEnabled(false);
            etPhone.setEnabled(false);
            etChineseZodiac.setEnabled(false);
            tvSkill.setOnClickListener(null);
            etWx.setEnabled(false);
            tvCity.setOnClickListener(null);
            etSpecialty.setEnabled(false);
            etIdCard.setEnabled(false);

            ivIdcardA.setOnClickListener(null);
            ivIdcardB.setOnClickListener(null);
            ivIdcardHand.setOnClickListener(null);
            ivIdcardQualifications.setOnClickListener(null);
        }
        // Runs in both modes and fetches any existing application; the answer arrives in
        // getSuccess.
        mGetPresenter = new GreatJoinPresenter((Activity) mActivity, (GreatJoinPresenter.IGetView) this);
        mGetPresenter.get();
    }

    @OnClick({R.id.right_title, R.id.iv_idcard_a, R.id.iv_idcard_b, R.id.iv_idcard_hand, R.id.iv_idcard_qualifications, R.id.tv_skill, R.id.tv_city, R.id.llyt_header})
    public void onClick(View view) {
        // 关闭键盘
        KeyboardUtils.hideSoftInput(this);
        // Second guard for read-only mode, because llyt_header keeps the listener bound by
        // ButterKnife.
        if (userType != 0) {
            return;
        }
        switch (view.getId()) {
            case R.id.right_title:
                submit();
                break;
            case R.id.iv_idcard_a:
                mSelectorType = SelectorType.IdCardA;
                showImgSele();
                break;
            case R.id.iv_idcard_b:
                mSelectorType = SelectorType.IdCardB;
                showImgSele();
                break;
            case R.id.iv_idcard_hand:
                mSelectorType = SelectorType.IdCardHand;
                showImgSele();
                break;
            case R.id.iv_idcard_qualifications:
                mSelectorType = SelectorType.qualifications;
                showImgSele();
                break;
            case R.id.llyt_header:
                mSelectorType = SelectorType.avatar;
                showImgSele2();
                break;
            case R.id.tv_skill:
                // If the skill list is already loaded, open the picker with it. Otherwise fetch it
                // with isShow true, so getSkill opens the picker when the list arrives.
                if (mTypes != null && !mTypes.isEmpty()) {
                    Bundle bundle = new Bundle();
                    bundle.putParcelableArrayList("datas", mTypes);
                    openActivityForResult(GoodSkillsActivity.class, bundle, SELECT_SKILL);
                } else {
                    mGreatJoinPresenter.getType(true);
                }
                break;
            case R.id.tv_city:
                // The picker is styled only once, when it is created; later taps just show it
                // again.
                if (mCityPickerView == null) {
                    mCityPickerView = PickerUtil.getInstance().initCityPicker(this, this);
                    mCityPickerView.setTitleText("选择城市");

                    ((TextView) mCityPickerView.findViewById(R.id.btnSubmit)).setTextColor(Color.parseColor("#29BBAC"));
                    ((TextView) mCityPickerView.findViewById(R.id.btnCancel)).setTextColor(Color.parseColor("#BFBFBF"));
                    ((TextView) mCityPickerView.findViewById(R.id.tvTitle)).setTextColor(Color.parseColor("#666666"));
                    ((TextView) mCityPickerView.findViewById(R.id.tvTitle)).setTextSize(Dimension.SP, 16);
                    ((View) mCityPickerView.findViewById(R.id.rv_topbar)).setBackgroundResource(R.drawable.bg_f6f7f9_12_top);
                }
                mCityPickerView.show();
                break;
        }
    }

    /**
     * Checks the fields in on-screen order and stops at the first empty one, toasting that field's
     * hint or a fixed prompt. The avatar and the three ID photos must have beans; the
     * qualification photo is optional and sends an empty id when absent.
     */
    private void submit() {
        String name = etName.getText().toString();
        if (TextUtils.isEmpty(name)) {
            toast(etName.getHint().toString());
            return;
        }
        String phone = etPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            toast(etPhone.getHint().toString());
            return;
        }
        String chinese_zodiac = etChineseZodiac.getText().toString();
        if (TextUtils.isEmpty(chinese_zodiac)) {
            toast(etChineseZodiac.getHint().toString());
            return;
        }
        String skill = tvSkill.getText().toString();
        if (TextUtils.isEmpty(skill)) {
            toast("请选择擅长技能");
            return;
        }
        String city = tvCity.getText().toString();
        if (TextUtils.isEmpty(city)) {
            toast("请选择所在城市");
            return;
        }
        String wx = etWx.getText().toString();
        if (TextUtils.isEmpty(wx)) {
            toast(etWx.getHint().toString());
            return;
        }
        String idCard = etIdCard.getText().toString();
        if (TextUtils.isEmpty(idCard)) {
            toast(etIdCard.getHint().toString());
            return;
        }
        String specialty = etSpecialty.getText().toString();
        if (TextUtils.isEmpty(specialty)) {
            toast(etSpecialty.getHint().toString());
            return;
        }

        if (mAvatarImageBean == null) {
            toast("请上传头像");
            return;
        }

        if (mIdCardAImageBean == null) {
            toast("请上传身份证正面照片");
            return;
        }

        if (mIdCardBImageBean == null) {
            toast("请上传身份证背面照片");
            return;
        }

        if (mIdCardHandImageBean == null) {
            toast("请上传手持身份证照片");
            return;
        }

        String mQualificationsuploadImageId = "";
        if (mQualificationsImageBean != null) {
            mQualificationsuploadImageId = mQualificationsImageBean.getId();
        }


        // Rebuilds cidss from the skills checked in this session as comma-separated aids; for
        // example, checked aids 3 and 5 give "3,5". When nothing was picked here, cidss keeps the
        // value loaded by getSuccess.
        if (mCheckTypes.size() > 0) {
            cidss = "";
            for (int i = 0; i < mCheckTypes.size(); i++) {
                if (mCheckTypes.get(i).isCheck()) {
                    if (i == mCheckTypes.size() - 1) {
                        cidss += mCheckTypes.get(i).getAid();
                    } else {
                        cidss += mCheckTypes.get(i).getAid() + ",";
                    }
                }
            }
        }

        // this.city is needed because the local variable city shadows the field. province, city
        // and district come from onCityClick or getSuccess.
        mGreatJoinPresenter.submit(name, phone, chinese_zodiac, cidss, specialty, wx, mAvatarImageBean.getId(), idCard, mIdCardBImageBean.getId(), mIdCardAImageBean.getId(), mIdCardHandImageBean.getId(), mQualificationsuploadImageId, province,
                this.city, district);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_great_join;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }


    /**
     * Avatar picker: a single image with a camera entry, square crop under a circular dimmed layer
     * and no compression. The result arrives in onActivityResult under request code 110.
     */
    private void showImgSele2() {
        PictureSelector.create(mActivity).openGallery(PictureMimeType.ofImage()).imageEngine(GlideEngine.createGlideEngine()).imageSpanCount(4).//每行显示个数 int
                selectionMode(PictureConfig.SINGLE).// 多选 or 单选 PictureConfig.MULTIPLE : PictureConfig.SINGLE
                isCamera(true).// 是否显示拍照按钮 true or false
                isZoomAnim(true).isGif(false).isEnableCrop(true).withAspectRatio(1, 1)
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .circleDimmedLayer(true)
                .isDragFrame(false)
                .scaleEnabled(true)
                .rotateEnabled(false)
                .isPreviewEggs(true)
                .forResult(110);

    }

    /**
     * Document photo picker: one compressed image. Because onClick calls it only for non-avatar
     * slots, the crop flag is false. It shares request code 110 with the avatar picker, so
     * mSelectorType is what tells the results apart.
     */
    private void showImgSele() {
        PictureSelector.create(GreatJoinActivity.this).openGallery(PictureMimeType.ofImage()).imageEngine(GlideEngine.createGlideEngine()).maxSelectNum(1)// 最大图片选择数量 int
                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选 PictureConfig.MULTIPLE : PictureConfig.SINGLE
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .isCompress(true).isEnableCrop(mSelectorType == SelectorType.avatar)// 是否裁剪 true or false
                .withAspectRatio(1, 1)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .circleDimmedLayer(true).showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .scaleEnabled(true)// 裁剪是否可放大缩小图片 true or false
                .rotateEnabled(true)// 裁剪是否可旋转图片 true or false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .isDragFrame(true)// 是否可拖动裁剪框(固定)
                .isGif(false)// 是否显示gif图片 true or false
                .minimumCompressSize(100)
                .isPreviewEggs(true)
                .forResult(110);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Skill result: the returned list replaces mTypes so the checks survive reopening. Checked
        // names are joined; for example, checked "A" and "C" build ",A,C", trimmed to "A,C". A
        // null or empty list clears the label and mCheckTypes.
        if (requestCode == SELECT_SKILL && resultCode == Activity.RESULT_OK) {
            mCheckTypes.clear();
            ArrayList<TypeBean> tempTypes = data.getParcelableArrayListExtra("datas");
            String skills = "";
            if (tempTypes != null && !tempTypes.isEmpty()) {
                this.mTypes = tempTypes;
                for (TypeBean bean : tempTypes) {
                    if (bean.isCheck()) {
                        mCheckTypes.add(bean);
                        skills += "," + bean.getName();
                    }
                }
            }
            if (!TextUtils.isEmpty(skills)) {
                skills = skills.substring(1);
            }
            tvSkill.setText(skills);
        } else {
            // Any other result is treated as a photo pick; a cancelled or empty pick returns here
            // with no state change.
            List<LocalMedia> photoSelectResult = PictureSelector.obtainMultipleResult(data);
            if (photoSelectResult == null || photoSelectResult.size() == 0) {
                return;
            }
            List<UpdatePhotoInfo> listInfo = new ArrayList<>();
            for (int i = 0; i < photoSelectResult.size(); i++) {
                LocalMedia media = photoSelectResult.get(i);
                UpdatePhotoInfo info = new UpdatePhotoInfo();
                // Picks the local file to use: the crop output if the image was only cropped, the
                // compressed output if it was compressed, otherwise the original, using the
                // library's Android Q path on API 29.
                if (media.isCut() && !media.isCompressed()) {
                    // 裁剪过
                    info.localPath = media.getCutPath();
                } else if (media.isCompressed() || media.isCut() && media.isCompressed()) {
                    // 压缩过,或者裁剪同时压缩过
                    info.localPath = media.getCompressPath();
                } else {
                    // 原图
                    if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
                        info.localPath = media.getAndroidQToPath();
                    } else {
                        info.localPath = media.getPath();
                    }
                }
                // Size in whole KB by integer division, so a 500-byte file gives 0 and is rejected
                // as damaged. The loop stops at that image and keeps the ones gathered before it.
                info.photoSize = (int) (FileUtil.getInstance().getFileSizeL(mActivity, info.localPath) / 1024);
                if (info.photoSize == 0) {
                    ToastUtil.show(mActivity, "所选图片已损坏");
                    break;
                }
                listInfo.add(info);
            }
            // Nothing usable was picked, or no slot was chosen.
            if (listInfo.size() <= 0 || mSelectorType == null) {
                return;
            }

            // Queue the slot before starting the upload so uploadImageSuccess can match the reply
            // to it.
            mUploadTypes.add(mSelectorType);
            // Each slot previews the local file at once and uploads only the first picked image.
            switch (mSelectorType) {
                case IdCardA:
                    mIdCardAuploadImage = listInfo.get(0).localPath;
                    ImageLoader.getLoader().GlideUrlImg(GreatJoinActivity.this, mIdCardAuploadImage, ivIdcardA);
                    mUploadPresenter.uploadImage(Arrays.asList(mIdCardAuploadImage));
                    break;
                case IdCardB:
                    mIdCardBuploadImage = listInfo.get(0).localPath;
                    ImageLoader.getLoader().GlideUrlImg(GreatJoinActivity.this, mIdCardBuploadImage, ivIdcardB);
                    mUploadPresenter.uploadImage(Arrays.asList(mIdCardBuploadImage));
                    break;
                case IdCardHand:
                    mIdCardHanduploadImage = listInfo.get(0).localPath;
                    ImageLoader.getLoader().GlideUrlImg(GreatJoinActivity.this, mIdCardHanduploadImage, ivIdcardHand);
                    mUploadPresenter.uploadImage(Arrays.asList(mIdCardHanduploadImage));
                    break;
                case qualifications:
                    mQualificationsuploadImage = listInfo.get(0).localPath;
                    ImageLoader.getLoader().GlideUrlImg(GreatJoinActivity.this, mQualificationsuploadImage, ivIdcardQualifications);
                    mUploadPresenter.uploadImage(Arrays.asList(mQualificationsuploadImage));
                    break;
                case avatar:
                    mAvataruploadImage = listInfo.get(0).localPath;
                    ImageLoader.getLoader().GlideUrlImg(GreatJoinActivity.this, mAvataruploadImage, ivHeader);

                    mUploadPresenter.uploadImage(Arrays.asList(mAvataruploadImage));
                    break;
            }
        }


    }

    /**
     * Full skill list with check flags, set by getSkill or by the skill picker's result; null
     * until loaded.
     */
    private ArrayList<TypeBean> mTypes;

    @Override
    public void uploadImageSuccess(List<UploadImageBean> imgUrlList) {
        // Takes the oldest queued slot and falls back to mSelectorType only when the queue is
        // empty. An empty reply still uses up the slot without setting a bean.
        SelectorType type = mUploadTypes.isEmpty() ? mSelectorType : mUploadTypes.remove(0);
        if (imgUrlList != null && imgUrlList.size() > 0) {
            // The slot is the one recorded when this upload started; uploads are answered in
            // order.
            switch (type) {
                case IdCardA:
                    mIdCardAImageBean = imgUrlList.get(0);
                    break;
                case IdCardB:
                    mIdCardBImageBean = imgUrlList.get(0);
                    break;
                case IdCardHand:
                    mIdCardHandImageBean = imgUrlList.get(0);
                    break;
                case qualifications:
                    mQualificationsImageBean = imgUrlList.get(0);
                    break;
                case avatar:
                    mAvatarImageBean = imgUrlList.get(0);
                    break;
            }
        }
    }

    @Override
    public void uploadImageFailed() {
        // Drops the failed upload's slot so later replies stay matched. That slot's bean is left
        // as it was, keeping any earlier upload.
        if (!mUploadTypes.isEmpty()) {
            mUploadTypes.remove(0);
        }
        toast("图片上传失败，请重试");
    }

    @Override
    public void submitSuccess(ResponseBean data) {
        toast("提交成功");
        finish();
    }

    /**
     * Checked skills from the latest picker result; submit rebuilds cidss from it only when it is
     * non-empty.
     */
    private ArrayList<TypeBean> mCheckTypes = new ArrayList<>();
    /**
     * Comma-separated skill ids sent on submit, seeded by getSuccess.
     */
    private String cidss = "";

    @Override
    public void getSkill(List<TypeBean> beanList, boolean isShow) {
        // The cast requires the presenter to pass an ArrayList. isShow true means the user tapped
        // the skill row before the list was loaded, so the picker opens now or a no-data toast is
        // shown.
        this.mTypes = (ArrayList<TypeBean>) beanList;
        if (isShow) {
            if (mTypes != null && !mTypes.isEmpty()) {
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("datas", mTypes);
                openActivityForResult(GoodSkillsActivity.class, bundle, SELECT_SKILL);
            } else {
                toast("暂无技能数据");
            }
        }
    }

    /**
     * Address parts from the city picker or the loaded application, sent to submit as three
     * separate arguments.
     */
    private String province;
    private String city;
    private String district;

    @Override
    public void onCityClick(AddressInfo info) {
        province = info.proviceName;
        city = info.cityName;
        district = info.districtName;
        // Shown space-separated; for example, parts "A", "B" and "C" display as "A B C".
        tvCity.setText(province + " " + city + " " + district);
    }

    @Override
    public void getSuccess(MasterJoinBean data) {
        if (data.getStatus() == 2) {
            tvTips.setText(data.getReason());
        }
        etName.setText(data.getNickname());
        etPhone.setText(data.getPhone());
        etChineseZodiac.setText(data.getZodiac());
        tvSkill.setText(data.getText().getCids());
        etWx.setText(data.getWeixin());
        etSpecialty.setText(data.getIntro());
        etIdCard.setText(data.getIdcard());

        cidss = data.getCids();

        // Wraps the stored ids in beans so submit's photo checks pass and the existing images are
        // resent without a new upload.
        UploadImageBean imageBean = new UploadImageBean();
        imageBean.setId(data.getAvatar());
        mAvatarImageBean = imageBean;

        UploadImageBean imageBean1 = new UploadImageBean();
        // Concatenating with "" turns each getter result into a String id.
        imageBean1.setId("" + data.getIdcard_reverse());
        mIdCardAImageBean = imageBean1;

        UploadImageBean imageBean2 = new UploadImageBean();
        imageBean2.setId("" + data.getIdcard_front());
        mIdCardBImageBean = imageBean2;

        UploadImageBean imageBean3 = new UploadImageBean();
        imageBean3.setId("" + data.getIdcard_user());
        mIdCardHandImageBean = imageBean3;

        UploadImageBean imageBean4 = new UploadImageBean();
        imageBean4.setId("" + data.getProve());
        mQualificationsImageBean = imageBean4;

        province = data.getProvince();
        city = data.getCity();
        district = data.getArea();
        tvCity.setText(province + " " + city + " " + district);

        // The previews use the URLs in data.getText(), while the beans above hold ids.
        ImageLoader.getLoader().GlideAvataUrlImg(GreatJoinActivity.this, data.getText().getAvatar(), ivHeader);

        ImageLoader.getLoader().GlideUrlImg(GreatJoinActivity.this, data.getText().getIdcard_reverse(), ivIdcardA);
        ImageLoader.getLoader().GlideUrlImg(GreatJoinActivity.this, data.getText().getIdcard_front(), ivIdcardB);
        ImageLoader.getLoader().GlideUrlImg(GreatJoinActivity.this, data.getText().getIdcard_user(), ivIdcardHand);
        ImageLoader.getLoader().GlideUrlImg(GreatJoinActivity.this, data.getText().getProve(), ivIdcardQualifications);

        // 未审核
        if (data.getStatus() == 0) {
            rightTitle.setVisibility(View.GONE);
            tvTips.setText("资料正在审核,请您耐心等待");
        }
        // 审核通过
        else if (data.getStatus() == 1) {
            rightTitle.setVisibility(View.GONE);
            tvTips.setText("恭喜您，您已成功入驻");
        }
        // 审核失败
        else {
            rightTitle.setVisibility(userType == 0 ? View.VISIBLE : View.GONE);
            tvTips.setText("您的审核已被拒绝:" + data.getReason());
        }
    }
}
