/*
 * Shows and edits the signed-in user's profile: avatar, nickname, sex, birthday, address and
 * phone, plus an intro and a picture or video in divination mode. On start it fetches the user
 * record through infoPresenter and, in divination mode, the divination profile through
 * mDivinationPresenter, and fills the views from both replies. Picked images are uploaded at once
 * and their returned ids are kept in imageHead, imageCode and imageVideo. The submit tap reads
 * those ids and the current view text into the save requests. Picker results come back through
 * onActivityResult, keyed by request codes 110, 120 and 296.
 */
package com.brilator.benben.ui.user.activity.persondetail;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.example.framwork.bean.AddressInfo;
import com.example.framwork.glide.GlideEngine;
import com.example.framwork.mvp.EntityType;
import com.example.framwork.utils.DateUtil;
import com.example.framwork.utils.PickerUtil;
import com.example.framwork.utils.StatusBarUtil;
import com.example.framwork.utils.StringUtils;
import com.example.framwork.utils.ToastUtil;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.brilator.benben.R;
import com.brilator.benben.app.AppApplication;
import com.brilator.benben.common.AccountManger;
import com.brilator.benben.common.Routes;
import com.brilator.benben.common.interfaces.CommonBack;
import com.brilator.benben.common.utils.ImageLoader;
import com.brilator.benben.dialog.SexDialog;
import com.brilator.benben.dialog.UploadDialog;
import com.brilator.benben.model.UploadImageBean;
import com.brilator.benben.model.UserDataInfo;
import com.brilator.benben.model.UserInfo;
import com.brilator.benben.ui.common.activity.base.BaseActivity;
import com.brilator.benben.ui.common.utils.OssVideoUploadUtils;
import com.brilator.benben.ui.divination.bean.DivinationBean;
import com.brilator.benben.ui.divination.presenter.DivinationPresenter;
import com.brilator.benben.ui.user.activity.persondetail.bean.ChangeInfoRequest;
import com.brilator.benben.ui.user.activity.persondetail.bean.OssInfoBean;
import com.brilator.benben.ui.user.activity.persondetail.bean.OssVideoBean;
import com.brilator.benben.ui.user.activity.persondetail.bean.VideoDataBean;
import com.brilator.benben.ui.user.activity.persondetail.presenter.PersonInfoPresenter;
import com.brilator.benben.ui.user.activity.persondetail.presenter.PersonInfoToPresenter;
import com.brilator.benben.ui.user.activity.persondetail.widge.PhotoUtils;
import com.brilator.benben.widget.CircleImageView;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class PersonDetailActivity extends BaseActivity implements PersonInfoPresenter.IChangeInfoView, PersonInfoPresenter.IGetInfoView, PickerUtil.OnCityClickListener, CommonBack<DivinationBean> {
    @BindView(R.id.img_back)
    ImageView ivBack;
    @BindView(R.id.iv_header)
    CircleImageView ivHeader;
    @BindView(R.id.edt_nick_name)
    EditText edtNickName;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.edt_content)
    EditText edtContent;
    @BindView(R.id.iv_code)
    ImageView ivCode;
    private PersonInfoPresenter infoPresenter;
    private PersonInfoPresenter changeInfoPresenter;
    private PersonInfoToPresenter personInfoToPresenter;
    private boolean isDivination;
    private DivinationPresenter mDivinationPresenter;

    /**
     * Builds the birthday picker here, so mPvTime exists before the birthday row can be tapped.
     */
    @Override
    protected void getIntentData(Intent intent) {
        super.getIntentData(intent);
        initTime();
    }

    @Override
    protected void getBundleData(Bundle bundle) {
        isDivination = bundle.getBoolean("isDivination", false);
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("我的资料");
        initviewLine();
        // infoPresenter parses replies as a single UserInfo and also handles image uploads;
        // changeInfoPresenter is a second instance used only for saving.
        infoPresenter = new PersonInfoPresenter(this, UserInfo.class, EntityType.ENTITY, this);
        changeInfoPresenter = new PersonInfoPresenter(this, this);

        if (isDivination) {
            personInfoToPresenter = new PersonInfoToPresenter(mActivity);
            mDivinationPresenter = new DivinationPresenter(mActivity, this);
            mDivinationPresenter.getMyDivinationData();
            edtContent.setVisibility(View.VISIBLE);
            ivCode.setVisibility(View.VISIBLE);
        }
        infoPresenter.getUserInfo(true);
    }

    private void loadParam() {

    }

    @OnClick({R.id.img_back, R.id.iv_code, R.id.llyt_address, R.id.llyt_birthday,
            R.id.llyt_header, R.id.llyt_sex, R.id.tv_phone, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.iv_code://占卦图
                // Lets the user upload either an image (request 110) or a video (request 120) for
                // the divination picture, passing mSelectCode as the current selection.
                UploadDialog dialog = new UploadDialog(mActivity);
                dialog.setClickListener(new UploadDialog.UploadDialogListener() {
                    @Override
                    public void onPictureLitener() {
                        PhotoUtils.selectSinglePhoto(mActivity, mSelectCode, 110);
                    }

                    @Override
                    public void onVideoListener() {
                        PhotoUtils.selectSingleVideo(mActivity, mSelectCode, 120);
                    }
                });
                dialog.show();
                break;

            case R.id.llyt_address://修改地址
                stInputMethodManager();
                // The city picker is built and styled once, on the first tap, and the same
                // instance is shown on later taps.
                if (mCityPickerView == null) {
                    mCityPickerView = PickerUtil.getInstance().initCityPicker(mActivity, this);
                    mCityPickerView.setTitleText("选择城市");
                    ((TextView) mCityPickerView.findViewById(R.id.btnSubmit)).setTextColor(Color.parseColor("#29BBAC"));
                    ((TextView) mCityPickerView.findViewById(R.id.btnCancel)).setTextColor(Color.parseColor("#BFBFBF"));
                    ((TextView) mCityPickerView.findViewById(R.id.tvTitle)).setTextColor(Color.parseColor("#666666"));
                    ((TextView) mCityPickerView.findViewById(R.id.tvTitle)).setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                    mCityPickerView.findViewById(R.id.rv_topbar).setBackgroundResource(R.drawable.bg_f6f7f9_12_top);
                }
                mCityPickerView.show();
                break;
            case R.id.llyt_birthday://修改生日
                stInputMethodManager();
                // Uses the picker built in initTime; a confirmed date comes back through
                // onTimeSelect as yyyy-MM-dd text.
                mPvTime.show();
                break;
            case R.id.llyt_header:
                stInputMethodManager();
                photoCrop();
                break;
            case R.id.llyt_sex://修改性别
                stInputMethodManager();
                // The chosen label is shown as is; submit later maps it back to a code.
                new SexDialog(mActivity, new SexDialog.setClick() {
                    @Override
                    public void onClickListener(String text) {
                        tvSex.setText(text);
                    }
                }).show();
                break;
            case R.id.tv_phone://修改手机
                stInputMethodManager();
                Routes.foModifyPhone(mActivity);
                break;
            case R.id.tv_submit: //提交
                // In divination mode this request is still sent, but it carries no avatar or
                // nickname; those go through editInfo instead, together with the intro and
                // whichever of imageCode or imageVideo was uploaded last.
                ChangeInfoRequest changeInfoRequest = new ChangeInfoRequest();
                if (isDivination) {
                    mDivinationPresenter.editInfo(edtNickName.getText().toString(), imageHead, edtContent.getText().toString().trim(), imageCode, imageVideo, new CommonBack<Object>() {
                        @Override
                        public void getSucc(Object bean) {

                        }

                        @Override
                        public void getError(int code, String msg) {

                        }
                    });
                } else {
                    changeInfoRequest.setImgHeader(imageHead);
                    changeInfoRequest.setNickName(edtNickName.getText().toString());
                }
                // Maps the shown label to a code: "保密" gives 0, "男" gives 1, and any other text,
                // including "女", gives 2, the reverse of setUserInfo.
                if ("保密".equals(tvSex.getText().toString())) {
                    changeInfoRequest.setSex("0");
                } else if ("男".equals(tvSex.getText().toString())) {
                    changeInfoRequest.setSex("1");
                } else {
                    changeInfoRequest.setSex("2");
                }
                // Birthday and address are sent as the text currently shown, so a picked date goes
                // out as yyyy-MM-dd.
                changeInfoRequest.setBirthday(tvBirthday.getText().toString());
                changeInfoRequest.setAddress(tvAddress.getText().toString());
                // Sent in both modes; changeSuccess then caches the returned user and closes the
                // screen.
                changeInfoPresenter.changeUpdate(changeInfoRequest);
                break;
        }

    }

    private void stInputMethodManager() {
        ((InputMethodManager) getSystemService(mActivity.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
                edtNickName.getWindowToken(), 0);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_person_detail;
    }

    /**
     * Holds the last avatar pick from photoCrop; the first entry is the file that gets shown and
     * uploaded.
     */
    private List<LocalMedia> mSelectImg = new ArrayList<>();
    /**
     * Holds the last divination pick, image or video; each new result replaces the list.
     */
    private List<LocalMedia> mSelectCode = new ArrayList<>();
    /**
     * Says which slot the next image upload fills: 1 means the avatar and 2 means the divination
     * picture. It is set when that upload is sent, not on a later tap, because imageSuccess reads
     * it only when the upload returns.
     */
    private int isCodeHead = 1;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers return a different result code and change nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 102:
                    if (data != null) {// 地址选择回调
                        tvAddress.setText(data.getStringExtra("address")); //地址
                    }
                    break;
                case 110:
                    // Request 110 is the image choice from the upload dialog.
                    mSelectCode = PictureSelector.obtainMultipleResult(data);
                    if (mSelectCode.size() > 0) {
                        // The preview is drawn before the upload, so it appears even if the upload
                        // later fails.
                        ImageLoader.getLoader().GlideUrlImg(mActivity, PhotoUtils.getPhotoUri(mActivity, mSelectCode), ivCode);
                        // Set before uploadImage so that, when imageSuccess runs, the returned id
                        // lands in imageCode and imageVideo is cleared.
                        isCodeHead = 2;
                        infoPresenter.uploadImage(AppApplication.selectPhotoShow(this,mSelectCode.get(0)), UploadImageBean.class, EntityType.LIST);
                    }
                    break;
                case 120:
                    // Request 120 is the video choice; it is sent through a signed upload instead
                    // of uploadImage.
                    mSelectCode = PictureSelector.obtainMultipleResult(data);
                    if (mSelectCode.size() > 0) {
                        String path;
                        // Picks the file to preview: a cut but uncompressed item uses its cut
                        // path, any compressed item uses its compressed path, and anything else
                        // uses the original path. path is assigned once on each branch, so the
                        // upload callback below can capture it.
                        if (mSelectCode.get(0).isCut() && !mSelectCode.get(0).isCompressed()) {
                            path = mSelectCode.get(0).getCutPath();
                        } else if (mSelectCode.get(0).isCompressed() || (mSelectCode.get(0).isCut() && mSelectCode.get(0).isCompressed())) {
                            path = mSelectCode.get(0).getCompressPath();
                        } else {
                            path = mSelectCode.get(0).getPath();
                        }
                        // ossSign takes two callbacks: the first receives signing data and runs
                        // the direct upload below, and the second receives a VideoDataBean whose
                        // id is stored the same way.
                        ImageLoader.getLoader().GlideUrlImg(mActivity, path, ivCode);

                        //上传视频
                        personInfoToPresenter.ossSign(AppApplication.selectPhotoShow(this,mSelectCode.get(0)), new CommonBack<OssInfoBean>() {
                            @Override
                            public void getSucc(OssInfoBean bean) {
                                if (bean != null) {
                                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                                    Date curDate = new Date(System.currentTimeMillis());
                                    String str = format.format(curDate) + "T03:38:01Z";
                                    // The generated object name, the host from the signing reply
                                    // and the local path are handed to the uploader.
                                    String name = OssVideoUploadUtils.getInstance().setName(str);
                                    //上传视频
                                    OssVideoUploadUtils.getInstance().upload(bean.getHost(), path, name, bean, new Callback() {
                                        @Override
                                        public void onFailure(Call call, IOException e) {
                                            Log.e("api2", ("" + e));
                                        }

                                        @Override
                                        public void onResponse(Call call, Response response) throws IOException {
                                            if (response != null) {
                                                if (response.body() != null) {
                                                    String jsonData = response.body().string();
                                                    Log.e("api2", (jsonData));
                                                    if (response.isSuccessful()) {
                                                        if (!StringUtils.isEmpty(jsonData)) {
                                                            // Parses the body only when it is non-empty and
                                                            // holds the keys path, name and id; other replies
                                                            // leave the fields unchanged.
                                                            if (jsonData.contains("path") && jsonData.contains("name") && jsonData.contains("id")) {
                                                                OssVideoBean ossVideoBean = new Gson().fromJson(jsonData, OssVideoBean.class);
                                                                // A stored video id clears imageCode, so only the
                                                                // video is kept as the divination media.
                                                                imageVideo = ossVideoBean.getData().getId();
                                                                imageCode = "";
                                                            }
                                                        }
                                                    }
                                                }
                                            }

                                        }
                                    });
                                }
                            }

                            @Override
                            public void getError(int code, String msg) {

                            }
                        }, new CommonBack<VideoDataBean>() {
                            @Override
                            public void getSucc(VideoDataBean bean) {

                                if (bean != null) {
                                    // Same effect as the direct upload reply: the video id
                                    // replaces any earlier picture id.
                                    imageVideo = bean.getId();
                                    imageCode = "";
                                }
                            }

                            @Override
                            public void getError(int code, String msg) {
                            }
                        });
                    }
                    break;
                // Request 296 is the avatar crop from photoCrop; the file is chosen by the same
                // cut, compressed or original rule as above.
                case 296:
                    // 图片选择结果回调
                    mSelectImg = PictureSelector.obtainMultipleResult(data);
                    if (mSelectImg.size() > 0) {
                        String path;
                        if (mSelectImg.get(0).isCut() && !mSelectImg.get(0).isCompressed()) {
                            path = mSelectImg.get(0).getCutPath();
                        } else if (mSelectImg.get(0).isCompressed() || (mSelectImg.get(0).isCut() && mSelectImg.get(0).isCompressed())) {
                            path = mSelectImg.get(0).getCompressPath();
                        } else {
                            path = mSelectImg.get(0).getPath();
                        }
                        ImageLoader.getLoader().GlideAvataUrlImg(mActivity, path, ivHeader);
                        // Set before uploading so that imageSuccess stores the returned id as
                        // imageHead.
                        isCodeHead = 1;
                        infoPresenter.uploadImage(AppApplication.selectPhotoShow(this,mSelectImg.get(0)), UploadImageBean.class, EntityType.LIST);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void setStatusBarView() {
        super.setStatusBarView();
        StatusBarUtil.setLightMode(mActivity);
    }

    @Override
    public void changeSuccess(UserDataInfo bean) {
        ToastUtil.show(mActivity, "修改成功");
        // Caches the returned user before closing, so screens shown afterwards see the saved
        // values.
        AccountManger.getInstance().setUserInfo(bean.userInfo);
        finish();
    }

    @Override
    public void infoSuccess(UserInfo bean) {
        // Caches the fetched user, then fills the views from the same object.
        AccountManger.getInstance().setUserInfo(bean);
        setUserInfo(bean);
    }

    @Override
    public void getError(int code, String msg) {


    }

    @Override
    public void onCityClick(AddressInfo addressInfo) {
        province = addressInfo.proviceName;
        city = addressInfo.cityName;
        district = addressInfo.districtName;
        tvAddress.setText(province + " " + city + " " + district);
    }

    /**
     * Created lazily on the first address tap and reused after that.
     */
    private OptionsPickerView mCityPickerView;
    /**
     * Id of the uploaded avatar; it stays null until an avatar upload succeeds, and submit sends
     * whatever value it holds.
     */
    private String imageHead;
    /**
     * Id of the uploaded divination picture; a video upload sets it to an empty string.
     */
    private String imageCode;
    /**
     * Id of the uploaded divination video; a picture upload sets it to an empty string.
     */
    private String imageVideo;

    @Override
    public void imageSuccess(List<UploadImageBean> bean) {
        if (bean.size() > 0) {
            // isCodeHead was set by whichever upload was sent most recently, so with two uploads
            // in flight both replies are read with that latest value.
            if (isCodeHead == 1) {
                imageHead = bean.get(0).getId();
            } else {
                imageCode = bean.get(0).getId();
                imageVideo = "";
            }
        }
    }

    /**
     * Filled only by onCityClick; the address sent on submit is read from tvAddress, not from
     * these.
     */
    private String province;
    private String city;
    private String district;
    TimePickerView mPvTime;

    /**
     * Limits the birthday to the span from the 1950 start date up to now, and opens at today.
     */
    private void initTime() {
        Calendar startTime = Calendar.getInstance();
        startTime.set(Calendar.YEAR, 1950);
        startTime.set(Calendar.MONTH, 1);
        startTime.set(Calendar.DAY_OF_MONTH, 1);
        Calendar endTime = Calendar.getInstance();
        // Shows only year, month and day columns, lets a tap outside close the sheet, and swaps in
        // a custom layout whose buttons are wired below.
        mPvTime = new TimePickerBuilder(mActivity, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                String str = format.format(date);
                // A picked date such as 2 March 1990 is shown as "1990-03-02".
                tvBirthday.setText(str);
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setRangDate(startTime,endTime)
                .setDate(endTime)
                .setTextColorOut(getResources().getColor(R.color.color_999999))
                .setLabel("年", "月", "日", "", "", "")
                .setOutSideCancelable(true)
                .setLayoutRes(R.layout.pickerview_custom_time, v -> {
                    // The custom layout's confirm button must call returnData itself; that is what
                    // triggers onTimeSelect before the sheet closes.
                    TextView tv_finish = v.findViewById(R.id.tv_finish);
                    tv_finish.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mPvTime.returnData();
                            mPvTime.dismiss();
                        }
                    });
                    TextView tv_cancel = v.findViewById(R.id.tv_cancel);
                    tv_cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Cancel closes the sheet without calling returnData, so the shown
                            // birthday is left as it was.
                            mPvTime.dismiss();
                        }
                    });
                }).setDividerColor(getResources().getColor(R.color.color_FFFFFF)).build();
    }

    @Override
    protected boolean setStatusBarTrans() {
        return true;
    }

    private void setUserInfo(UserInfo userInfo) {
        // In divination mode the avatar and nickname come from getSucc instead, so skipping them
        // here keeps the user record from overwriting the divination profile, whichever reply
        // arrives last.
        if (!isDivination) {
            ImageLoader.getLoader().GlideAvataUrlImg(this, userInfo.getHead_img(), ivHeader);
            edtNickName.setText(userInfo.getUser_nickname());
        }

        // Sex codes map to labels: "0" gives "保密", "1" gives "男", and any other value, including
        // null, gives "女".
        if ("0".equals(userInfo.getSex())) {
            tvSex.setText("保密");
        } else if ("1".equals(userInfo.getSex())) {
            tvSex.setText("男");
        } else {
            tvSex.setText("女");
        }
        // The stored birthday is converted through DateUtil.stampToDate, so the text shown can
        // differ in form from the yyyy-MM-dd text the picker writes.
        tvBirthday.setText(DateUtil.stampToDate(userInfo.getBirthday() + ""));
        tvAddress.setText(userInfo.getAddress());
        tvPhone.setText(userInfo.getMobile());
    }

    public void photoCrop() {
        // Opens a single-image gallery with the camera on and GIFs off, crops to a 1:1 square
        // shown under a circular mask, and returns under request 296.
        PictureSelector.create(mActivity)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .imageSpanCount(4)
                .selectionMode(PictureConfig.SINGLE)
                .isCamera(true)
                .isZoomAnim(true)
                .isGif(false)
                .isEnableCrop(true)
                .withAspectRatio(1, 1)
                .showCropFrame(false)
                .showCropGrid(false)
                .circleDimmedLayer(true)
                .isDragFrame(false)
                .scaleEnabled(true)
                .rotateEnabled(false)
                .isPreviewEggs(true)
                .forResult(296);
    }

    @Override
    public void getSucc(DivinationBean bean) {
        if (isDivination) {
            AccountManger.getInstance().setMasterUserInfo(bean.getNickname(), bean.getAvatar());
            ImageLoader.getLoader().GlideAvataUrlImg(this, bean.getAvatar(), ivHeader);
            // A picture takes priority; the video is shown only when the picture is empty, and if
            // both are empty ivCode keeps its placeholder.
            if (!StringUtils.isEmpty(bean.getPicture())) {
                ImageLoader.getLoader().GlideUrlImg(mActivity, bean.getPicture(), ivCode);

            } else if (!StringUtils.isEmpty(bean.getVideo())) {
                ImageLoader.getLoader().GlideUrlImg(mActivity, bean.getVideo(), ivCode);
            }
            edtNickName.setText(bean.getNickname());

            edtContent.setText(bean.getIntro());
        }
    }
}
