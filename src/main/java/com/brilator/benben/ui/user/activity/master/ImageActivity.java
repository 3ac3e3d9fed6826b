/*
 * Shows one image, loaded from the "url" string in the launch bundle, under the activity's own
 * layout title instead of the base class's default title bar. Tapping the back area closes the
 * screen.
 */
package com.brilator.benben.ui.user.activity.master;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.framwork.utils.StatusBarUtils;
import com.brilator.benben.R;
import com.brilator.benben.common.utils.ImageLoader;
import com.brilator.benben.ui.common.activity.base.BaseActivity;

public class ImageActivity extends BaseActivity {

    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.center_title)
    TextView centerTitle;
    @BindView(R.id.llyt_title)
    LinearLayout llytTitle;
    private String url;

    @Override
    protected boolean isLoadDefaultTitleBar() {
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_img_master;
    }

    @Override
    protected void getBundleData(Bundle bundle) {
        // getString returns null when the key is absent, and that null goes straight to the image
        // loader.
        url = bundle.getString("url");
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("");
        // The status bar is set with false rather than the light variant, so that it suits this
        // screen.
        StatusBarUtils.setAndroidNativeLightStatusBar(mActivity, false);
        ImageLoader.getLoader().GlideUrlImg(mActivity, url, ivImage);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Attaches the annotated fields and the rl_back click handler through the generated
        // ImageActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.rl_back)
    public void onClick() {
        finish();
    }


}
