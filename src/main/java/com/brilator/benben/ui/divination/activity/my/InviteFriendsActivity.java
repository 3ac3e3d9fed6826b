/*
 * Shows the user's invite page. On start it asks InvitePresenter for member details of the user_id
 * passed in the bundle. getSucc then draws a QR code from the distribution URL, fills in the name,
 * avatar and invite code, and keeps the details so a long press can copy the code. The invite
 * button fetches share content once through SharePresenter, caches it in shareBean, and opens a
 * share dialog. The save button writes the rendered QR image to the gallery.
 */
package com.brilator.benben.ui.divination.activity.my;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.framwork.utils.SPUtils;
import com.example.framwork.utils.ToastUtil;
import com.example.framwork.utils.ZXingUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.brilator.benben.R;
import com.brilator.benben.app.AppApplication;
import com.brilator.benben.common.interfaces.CommonBack;
import com.brilator.benben.common.utils.ImageLoader;
import com.brilator.benben.common.utils.SharleyUtil;
import com.brilator.benben.dialog.ShareDialog;
import com.brilator.benben.ui.common.activity.base.BaseActivity;
import com.brilator.benben.ui.divination.bean.MemberDetailsBean;
import com.brilator.benben.ui.divination.presenter.InvitePresenter;
import com.brilator.benben.ui.user.bean.ShareBean;
import com.brilator.benben.ui.user.constshare.Constant;
import com.brilator.benben.ui.user.presenter.SharePresenter;
import com.brilator.benben.wxapi.WXHelper;

public class InviteFriendsActivity extends BaseActivity implements CommonBack<MemberDetailsBean> {

    @BindView(R.id.center_title)
    TextView centerTitle;
    @BindView(R.id.niv_qrCode)
    RoundedImageView nivQrCode;
    @BindView(R.id.tv_inviteCode)
    TextView tvInviteCode;
    @BindView(R.id.niv_avatar)
    ImageView nivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;

    /**
     * Read from the "user_id" bundle entry and passed unchanged to getUserDet.
     */
    private String user_id;
    private InvitePresenter mPresenter;
    /**
     * Holds the last QR bitmap built; a later getSucc without a URL still shows this earlier one.
     */
    private Bitmap qrCode;
    private MemberDetailsBean bean;
    private SharePresenter sharePresenter;
    /**
     * Cached share content. Once set, later invite taps open the dialog directly and make no new
     * request.
     */
    private ShareBean shareBean;


    @Override
    protected boolean titleIsWhite() {
        return true;
    }

    @Override
    protected boolean titleBarTranslucent() {
        return true;
    }

    @Override
    protected View topView() {
        return titleBar;
    }

    @Override
    protected void getBundleData(Bundle bundle) {
        user_id = bundle.getString("user_id");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_invite_friends;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("邀请好友");

        mPresenter = new InvitePresenter(mActivity, this);

        mPresenter.getUserDet(user_id);

        // Copies the trimmed invite code to the clipboard. Returning false in both cases leaves
        // the long press unconsumed.
        tvInviteCode.setOnLongClickListener(view -> {
            // member details not loaded yet
            if (bean == null || bean.getInvite_code() == null) {
                return false;
            }
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setText(bean.getInvite_code().trim());
            ToastUtil.show(mActivity, "邀请码复制成功");
            return false;
        });

    }


    @OnClick({R.id.tv_invite, R.id.tv_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_invite:
                if (shareBean == null) {


                    // The presenter is created on the first tap and reused. Its callback stores
                    // the result and opens the dialog, while a failed request leaves shareBean
                    // null so the next tap tries again.
                    if (sharePresenter == null) {
                        sharePresenter = new SharePresenter(this, new CommonBack<ShareBean>() {

                            @Override
                            public void getSucc(ShareBean bean) {
                                shareBean = bean;
                                toShareDialog();
                            }

                            @Override
                            public void getError(int code, String msg) {

                            }
                        });
                    }
                    sharePresenter.getShare("index", 100);


                } else {
                    toShareDialog();
                }


                break;
            case R.id.tv_save:

                // Capturing the drawing cache saves exactly what the view currently shows,
                // including its rounded corners. Nothing is saved when the capture returns null.
                nivQrCode.setDrawingCacheEnabled(true);
                nivQrCode.buildDrawingCache();
                Bitmap bmp = nivQrCode.getDrawingCache();
                if (bmp != null) {
                    SharleyUtil.saveBmp2Gallery(mActivity, bmp, "zhouyidashi_share");
                }

                break;
        }
    }

    @Override
    public void getSucc(MemberDetailsBean bean) {
        if (bean != null) {
            this.bean = bean;
            // The QR code is sized to the image view's current width in pixels.
            if (!TextUtils.isEmpty(bean.getDistribution_url()) && nivQrCode != null) {
                qrCode = ZXingUtils.createQRCode(bean.getDistribution_url(), nivQrCode.getWidth());
            }

            if (qrCode != null && nivQrCode != null) {
                nivQrCode.setImageBitmap(qrCode);
            }

            // When the IDENTITY flag is set, both name and avatar come from userInfo. Otherwise
            // the nickname comes from the loaded member details, but the avatar still comes from
            // userInfo's head image.
            if (SPUtils.getInstance().getBoolean(AppApplication.mContext, Constant.IDENTITY)) {
                tvName.setText(userInfo.getNickname());
                ImageLoader.getLoader().displayRound(mActivity, nivAvatar, userInfo.getAvatar(), 16);
            } else {
                tvName.setText(bean.getUser_nickname());
                ImageLoader.getLoader().displayRound(mActivity, nivAvatar, userInfo.getHead_img(), 16);
            }

            tvInviteCode.setText("邀请码：" + bean.getInvite_code());
        }
    }

    private void toShareDialog() {
        ShareDialog shareDialog = new ShareDialog(mActivity);
        shareDialog.setClickListener(new ShareDialog.ShareDialogListener() {
            @Override
            public void onWXistener() {
                // Same message as the circle option; only the last argument differs, 0 here and 1
                // there.
                WXHelper.shareInstance().sendWebMessage(InviteFriendsActivity.this, shareBean.getTitle(), shareBean.getContent(), shareBean.getIcon(), shareBean.getUrl(), 0);

            }

            @Override
            public void onWxCircleListener() {
                WXHelper.shareInstance().sendWebMessage(InviteFriendsActivity.this, shareBean.getTitle(), shareBean.getContent(), shareBean.getIcon(), shareBean.getUrl(), 1);

            }
        });
        shareDialog.show();
    }

    /**
     * A failed details request changes nothing, so the QR code, name and invite code stay empty
     * and the long press copies nothing.
     */
    @Override
    public void getError(int code, String msg) {

    }


}
