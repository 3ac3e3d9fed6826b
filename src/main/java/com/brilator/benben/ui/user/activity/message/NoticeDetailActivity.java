/*
 * Shows one notice: the id read from the launching intent is sent to a presenter, and when the
 * presenter calls back with the response, its data is parsed and the title, time and HTML body are
 * written into the bound views. The request uses whatever id is stored at that moment, so it stays
 * null unless getIntentData found a NoticeId extra.
 */
package com.brilator.benben.ui.user.activity.message;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.utils.JSONUtils;
import com.brilator.benben.R;
import com.brilator.benben.ui.common.activity.base.BaseActivity;
import com.brilator.benben.ui.user.activity.message.bean.NoticeDetailBean;
import com.brilator.benben.ui.user.activity.message.presenter.INoticeDetailView;
import com.brilator.benben.ui.user.activity.message.presenter.NoticeDetailPresenter;

public class NoticeDetailActivity extends BaseActivity implements INoticeDetailView {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_notice_title)
    TextView tvNoticeTitle;
    @BindView(R.id.tv_notice_time)
    TextView tvNoticeTime;
    @BindView(R.id.wb_notice_content)
    WebView wbNoticeContent;
    /**
     * Notice id taken from the NoticeId extra; it remains null when the intent has no extras or no
     * such key, and is passed to the presenter as it is.
     */
    private String id;
    private NoticeDetailPresenter mPresenter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_notice_detail;
    }

    @Override
    protected void getIntentData(Intent data) {
        Bundle bundle = data.getExtras();
        if (bundle != null) {
            id = bundle.getString("NoticeId");
        }
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("消息详情");
        // The presenter is given this activity as its INoticeDetailView, so the reply comes back
        // through getNoticeDetailResponse.
        mPresenter = new NoticeDetailPresenter(this);
        mPresenter.getNoticeDetail(id);
    }

    @OnClick(R.id.img_back)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.img_back) {
            finish();
        }
    }

    @Override
    public void getNoticeDetailResponse(BaseResponseBean basebean) {
        // The data payload is mapped onto NoticeDetailBean, and title, add_time and body are then
        // read straight from its fields.
        NoticeDetailBean detailBean = JSONUtils.parseObject(basebean.getData(), NoticeDetailBean.class);
        tvNoticeTitle.setText(detailBean.title);
        tvNoticeTime.setText(detailBean.add_time);
        // A text zoom of 85 shows the HTML body at 85 percent of the default text size.
        wbNoticeContent.getSettings().setTextZoom(85);
        // With a null base URL the content loads as about:blank, so relative links in the body
        // have nothing to resolve against.
        wbNoticeContent.loadDataWithBaseURL(null, detailBean.body, "text/html", "utf-8", null);
    }
}
