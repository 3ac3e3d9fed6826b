package com.brilator.benben.ui.user.activity.me;

import android.widget.TextView;

import com.example.framwork.utils.CommonUtil;
import com.brilator.benben.R;
import com.brilator.benben.ui.common.activity.base.BaseActivity;

/**
 * 关于我们: the app's name and the installed version.
 */
public class AboutActivity extends BaseActivity {

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.app_activity_about;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("关于我们");
        TextView tvVersion = findViewById(R.id.tv_version);
        tvVersion.setText("版本号：V" + CommonUtil.getVersion(mActivity));
    }
}
