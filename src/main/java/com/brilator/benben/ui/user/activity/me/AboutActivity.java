/*
 * Shows the installed app version right away. It then fills tv_site from the server's site
 * configuration, which is fetched once each time the screen's views are set up.
 */
package com.brilator.benben.ui.user.activity.me;

import android.widget.TextView;

import com.example.framwork.utils.CommonUtil;
import com.brilator.benben.R;
import com.brilator.benben.common.interfaces.CommonBack;
import com.brilator.benben.ui.user.bean.CoufigBean;
import com.brilator.benben.presenter.ConfigPresenter;
import com.brilator.benben.ui.common.activity.base.BaseActivity;

/**
 * 关于我们: the app's name, the installed version and the site's title, description, copyright and icp.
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
        // The version text comes from the device's package info through CommonUtil and does not
        // need the network.
        tvVersion.setText("当前版本 " + CommonUtil.getVersion(mActivity));
        TextView tvSite = findViewById(R.id.tv_site);
        // tvSite is captured by the callback, so it must be found before the request is sent.
        new ConfigPresenter(mActivity).getConfig(new CommonBack<CoufigBean>() {
            @Override
            public void getSucc(CoufigBean bean) {
                if (bean != null) {
                    tvSite.setText(bean.getWeb_site_title() + "\n" + bean.getWeb_site_description() + "\n"
                            + bean.getWeb_site_copyright() + "\n" + bean.getWeb_site_icp());
                }
            }

            // On failure tv_site keeps whatever the layout gave it.
            @Override
            public void getError(int code, String msg) {

            }
        });
    }
}
