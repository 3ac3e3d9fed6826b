/*
 * Collects a withdrawal binding. On start it fetches the user's phone. The send-code button
 * requests an SMS code for that phone. Tapping the QR image opens a single-image picker whose
 * result is shown and uploaded. Submit sends the code, the uploaded image id, the name and the
 * type. Two presenters are built on this activity, one cast to the bind view and one to the
 * send-message view: the first fetches the phone and uploads, and the second sends the code and
 * submits. The upload must succeed before submit if qrcode is to hold an id.
 */
package com.brilator.benben.ui.user.activity.bind;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.framwork.glide.GlideEngine;
import com.example.framwork.mvp.EntityType;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.utils.TimerUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.brilator.benben.R;
import com.brilator.benben.app.AppApplication;
import com.brilator.benben.common.utils.ImageLoader;
import com.brilator.benben.model.CommonBean;
import com.brilator.benben.model.UploadImageBean;
import com.brilator.benben.ui.common.activity.base.BaseActivity;
import com.brilator.benben.ui.user.activity.bind.bean.WithdrawAccountBean;
import com.brilator.benben.ui.user.activity.bind.presenter.BindPresenter;

import java.util.List;

/**
 * Binds the withdrawal account of one type ("type": 1 WeChat, 2 Alipay): the real name, the
 * account's receiving QR code (uploaded first) and an SMS code sent to the user's phone.
 */
public class BindActivity extends BaseActivity implements View.OnClickListener, BindPresenter.IBindView, BindPresenter.ISendMessageView {
    /**
     * Request code that ties the picker's result in onActivityResult to the QR image.
     */
    private static final int REQUEST_QRCODE = 188;

    private int type;
    /**
     * Starts empty and is replaced only by a non-empty phone from getPhoneSuccess; while it is
     * empty, the code button only shows a toast.
     */
    private String phone = "";
    /**
     * Holds the uploaded image's id, not its local path. It stays empty until an upload succeeds,
     * and submit sends whatever it holds.
     */
    private String qrcode = "";
    private TextView tvPhone;
    private TextView tvGetCode;
    private EditText edtCode;
    private EditText edtName;
    private ImageView ivQrcode;
    /**
     * Two presenters are used so that each is constructed with the one view role it reports to.
     */
    private BindPresenter mBindPresenter;
    private BindPresenter mSendPresenter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.app_activity_bind;
    }

    @Override
    protected void getIntentData(Intent intent) {
        // Defaults to WeChat when no type extra is passed. Any other number is kept as is and
        // titled WeChat unless it equals the Alipay type.
        type = intent.getIntExtra("type", BindPayActivity.TYPE_WECHAT);
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle(type == BindPayActivity.TYPE_ALIPAY ? "绑定支付宝" : "绑定微信");
        tvPhone = findViewById(R.id.tv_phone);
        tvGetCode = findViewById(R.id.tv_get_code);
        edtCode = findViewById(R.id.edt_code);
        edtName = findViewById(R.id.edt_name);
        ivQrcode = findViewById(R.id.iv_qrcode);
        tvGetCode.setOnClickListener(this);
        ivQrcode.setOnClickListener(this);
        findViewById(R.id.btn_submit).setOnClickListener(this);
        // The casts choose which constructor, and so which view role, each presenter gets, because
        // this activity implements both interfaces.
        mBindPresenter = new BindPresenter(mActivity, (BindPresenter.IBindView) this);
        mSendPresenter = new BindPresenter(mActivity, (BindPresenter.ISendMessageView) this);
        // The phone must arrive before a code can be sent.
        mBindPresenter.getPhone();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_get_code:
                if (TextUtils.isEmpty(phone)) {
                    toast("未获取到绑定手机号");
                    return;
                }
                // Sends the fixed "5" with the account type as a string; for example, type 2 goes
                // as "2".
                mSendPresenter.getCode(phone, "5", String.valueOf(type));
                break;
            case R.id.iv_qrcode:
                // Opens the gallery with the camera allowed, one image only and no GIFs; the
                // result comes back to onActivityResult under REQUEST_QRCODE.
                PictureSelector.create(mActivity)
                        .openGallery(PictureMimeType.ofImage())
                        .imageEngine(GlideEngine.createGlideEngine())
                        .selectionMode(PictureConfig.SINGLE)
                        .isCamera(true)
                        .isGif(false)
                        .forResult(REQUEST_QRCODE);
                break;
            case R.id.btn_submit:
                // Both text fields are trimmed before sending, and qrcode is sent as it stands
                // even if no upload has finished yet.
                mSendPresenter.bindPay(edtCode.getText().toString().trim(), qrcode, edtName.getText().toString().trim(), type);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Needs both an OK result and this request code, so a cancelled pick leaves the previous
        // image and qrcode untouched.
        if (resultCode == RESULT_OK && requestCode == REQUEST_QRCODE) {
            List<LocalMedia> selected = PictureSelector.obtainMultipleResult(data);
            if (selected != null && selected.size() > 0) {
                // Only the first selected item is used; its path from the app helper is shown at
                // once and also uploaded.
                String path = AppApplication.selectPhotoShow(this, selected.get(0));
                ImageLoader.getLoader().GlideUrlImg(mActivity, path, ivQrcode);
                // The preview appears before the upload finishes, so for a while it may not match
                // what qrcode holds.
                mBindPresenter.uploadImage(path, UploadImageBean.class, EntityType.LIST);
            }
        }
    }

    @Override
    public void imageSuccess(List<UploadImageBean> bean) {
        if (bean != null && bean.size() > 0) {
            // Only the first returned item's id is kept; a null or empty list leaves qrcode
            // unchanged.
            qrcode = bean.get(0).getId();
        }
    }

    @Override
    public void getPhoneSuccess(String phone) {
        if (!TextUtils.isEmpty(phone)) {
            this.phone = phone;
            tvPhone.setText(phone);
        }
    }

    @Override
    public void getPhoneError(int code, BaseResponseBean res, Exception e, String message) {

    }

    @Override
    public void getWithdrawAccountSuccess(WithdrawAccountBean bean) {

    }

    @Override
    public void sendMessageSuccess(CommonBean bean) {
        if (tvGetCode != null) {
            // The countdown on the code button starts only after the server accepts the send.
            new TimerUtil(tvGetCode).timers();
        }
    }

    @Override
    public void sendMessageError(int code, BaseResponseBean res, Exception e, String message) {

    }

    @Override
    public void bindSuccess(CommonBean bean) {
        toast("绑定成功");
        // Closes the form; BindPayActivity reloads both account states in onResume when it shows
        // again.
        finish();
    }

    @Override
    public void bindError(int code, BaseResponseBean res, Exception e, String message) {

    }
}
