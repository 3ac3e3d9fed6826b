/*
 * Shows a fixed screen with a title and dark status-bar icons on a light background. Its only
 * action is the back button, which closes the activity.
 */
package com.brilator.benben.ui.user.activity.withdraw;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.example.framwork.utils.StatusBarUtils;
import com.brilator.benben.R;
import com.brilator.benben.ui.common.activity.base.BaseActivity;

/**
 * @description 提交审核界面
 */

public class SubmitReviewActicity extends BaseActivity {
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_submit_review;
    }

    @Override
    protected boolean setStatusBarTrans() {
        return true;
    }

    @Override
    protected void getIntentData(Intent intent) {

    }

    @Override
    protected void initViewsAndEvents() {
        StatusBarUtils.setAndroidNativeLightStatusBar(mActivity, true);
        initTitle("提交审核");
    }

    /**
     * The companion binding class routes back-button taps here. Any other id falls through the
     * switch and does nothing.
     */
    @OnClick({R.id.img_back})
    public void setClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
        }
    }
}
