/*
 * Shows a customer-service screen with a list of notice items from the server, a service phone
 * number, service hours and an online-chat entry. Setup creates the presenter and adapter, then
 * asks the presenter for the chat data and the notice list. The answers come back through the
 * INoticeView callbacks getChatUrl and getNoticeListResponse, and each one parses the response's
 * data string with Gson. getChatUrl keeps the parsed StoreChatBean in a field, so the online-chat
 * tap does nothing until that answer has arrived. The phone tap dials whatever text tvCall holds
 * at that moment.
 */
package com.brilator.benben.ui.user.activity.me;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.framwork.base.BaseGoto;
import com.example.framwork.base.QuickActivity;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.google.gson.Gson;
import com.brilator.benben.R;
import com.brilator.benben.ui.common.activity.base.BaseActivity;
import com.brilator.benben.ui.user.activity.me.adapter.CenterItemAdapter;
import com.brilator.benben.ui.user.activity.me.bean.CenterBean;
import com.brilator.benben.ui.user.activity.me.bean.CenterItemBean;
import com.brilator.benben.ui.user.activity.message.NoticeDetailActivity;
import com.brilator.benben.ui.user.activity.message.bean.StoreChatBean;
import com.brilator.benben.ui.user.activity.message.presenter.INoticeView;
import com.brilator.benben.ui.user.activity.message.presenter.NoticeListPresenter;

/**
 * 客服中心
 */
public class ServiceCenterActivity extends BaseActivity implements INoticeView {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.rcv_custom_center)
    RecyclerView rcvCustomCenter;
    @BindView(R.id.rl_service_phone)
    RelativeLayout rlServicePhone;
    @BindView(R.id.tv_call)
    TextView tvCall;
    @BindView(R.id.rl_service_online)
    RelativeLayout rlServiceOnline;
    private CenterItemAdapter mAdapter;
    private NoticeListPresenter mPresenter;
    /**
     * Set only in getChatUrl. It stays null until that response arrives, and it is null again
     * whenever Gson turns the payload into null.
     */
    private StoreChatBean chatBean;

    @Override
    protected void initViewsAndEvents() {
         initTitle("客服中心");

        // Must exist before the two requests at the end of this method, because both of them go
        // through it.
        mPresenter = new NoticeListPresenter(this);

        rcvCustomCenter.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new CenterItemAdapter();

        // The listener is attached before the adapter is set, so every row already opens the
        // detail screen. The row's item is read back from the adapter's own data list by position.
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                CenterItemBean itemBean = (CenterItemBean) adapter.getData().get(position);

                Intent intent = new Intent(mActivity, NoticeDetailActivity.class);
                Bundle bundle =new Bundle();
                // The id goes out as a string under the key "NoticeId"; for example, id 7 becomes
                // "7".
                bundle.putString("NoticeId",itemBean.getId()+"");
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        rcvCustomCenter.setAdapter(mAdapter);

        // Both requests pass 1 and go out one after the other. Each answer is handled on its own
        // by its matching callback below.
        mPresenter.getChatUrl(1);
        mPresenter.getNoticeList(1);

    }


    @OnClick({R.id.img_back, R.id.rl_service_phone, R.id.rl_service_online})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.rl_service_phone:
                // The number is captured as final text at the time of the tap, so the dialog's
                // right button dials exactly what the screen showed, even if getChatUrl updates
                // tvCall later.
                final String tvcall=tvCall.getText().toString();
                showTwoDialog("拨打电话", tvcall, "取消", "拨打", new QuickActivity.IDialogListener() {
                    @Override
                    public void leftClick() {

                    }

                    @Override
                    public void rightClick() {
                        // ACTION_DIAL only opens the dialer with the number filled in and does not
                        // place the call; for example, text "12345" becomes the URI "tel:12345".
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tvcall));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                });
                break;
            case R.id.rl_service_online:
                // The tap is ignored while no chat data has been received.
                if (chatBean!=null){
                    BaseGoto.toWebView(mActivity, "客服", chatBean.getChat_url(), R.color.white, R.mipmap.ic_back_black, true);
                }
                break;
        }
    }

    @Override
    public void getNoticeListResponse(BaseResponseBean response) {
        Log.e("api2","data: "+response.getData());
        // Gson maps the data string onto CenterBean, and its getData list is appended to the
        // adapter. If Gson returns null, the list stays unchanged.
        CenterBean centerBean = new Gson().fromJson(response.getData(), CenterBean.class);
        // Logs the item count, using 0 when the bean or its list is null.
        Log.e("api2","listBeans: "+(centerBean != null && centerBean.getData() != null ? centerBean.getData().size() : 0));
        if (centerBean != null) {
            mAdapter.addNewData(centerBean.getData());
        }
    }

    @Override
    public void getChatUrl(BaseResponseBean response) {
        Log.e("api2","data: "+response.getData());
        // This local shadows the field and is copied into it right away, so a null parse also
        // clears any earlier chat data.
        StoreChatBean chatBean = new Gson().fromJson(response.getData(), StoreChatBean.class);
        this.chatBean = chatBean;
        if (chatBean!=null){
            tvCall.setText(chatBean.getService_phone());
            tvTime.setText(chatBean.getService_date());
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_service_center;
    }
}
