/*
 * Shows the summary screen after a live stream stops. The intent extras supply a user id and
 * stream, initViewsAndEvents asks LiveEndPresenter for the stop details, and showData writes the
 * audience figure and a formatted duration into the bound views. The fetched bean is kept in
 * mEndBean so showData can read it, and one particular server error hides the content block
 * instead of raising a toast.
 */
package com.brilator.benben.ui.divination.activity.live;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.framwork.mvp.EntityType;
import com.example.framwork.widget.calendar.base.TimeUtil1;
import com.brilator.benben.R;
import com.brilator.benben.common.interfaces.CommonBack;
import com.brilator.benben.ui.common.activity.base.BaseActivity;
import com.brilator.benben.ui.divination.bean.LiveEndBean;
import com.brilator.benben.ui.divination.presenter.LiveEndPresenter;

/**
 * 直播停止页面
 */
public class LiveEndActivity extends BaseActivity {

    @BindView(R.id.tv_audience)
    TextView tvAudience;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    /**
     * Null until the presenter's success callback stores it; showData does nothing while it is
     * null.
     */
    private LiveEndBean mEndBean;
    private LiveEndPresenter mPresenter;
    private String user_id;
    private String stream;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_live_end;
    }

    @Override
    protected void getBundleData(Bundle extras) {
        // Missing keys fall back to an empty string, so the request is sent with "" rather than
        // null; extras itself must not be null.
        user_id = extras.getString("user_id", "");
        stream = extras.getString("stream", "");

    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("");
        // A bean already in hand is shown directly without a second request.
        if (mEndBean != null) {
            showData();
        } else {
            mPresenter = new LiveEndPresenter(this, LiveEndBean.class, EntityType.ENTITY);
            mPresenter.getStopMsg(user_id, stream, new CommonBack<LiveEndBean>() {

                @Override
                public void getSucc(LiveEndBean data) {
                    mEndBean = data;
                    showData();
                }

                @Override
                public void getError(int code, String message) {
                    // Only error code 2 together with this exact message text hides the content;
                    // any other code or message is shown as a toast.
                    if (code == 2 && "请显示默认页面".equals(message)) {
                        llContent.setVisibility(View.INVISIBLE);
                    } else {
                        toast(message);
                    }

                }
            });

        }
    }

    /**
     * 数据展示
     */
    private void showData() {
        if (mEndBean != null) {
            tvAudience.setText(mEndBean.getUsers());
            // The duration is multiplied by 1000 before formatting, so a value of 90 is passed on
            // as 90000.
            tvTime.setText(TimeUtil1.getGapTime(mEndBean.getDuration() * 1000));
        }

    }


    @OnClick(R.id.tv_finish)
    public void onClick() {
        finish();
    }

}
