/*
 * Lists platform notices of type 2 and lets the user open or delete one. initViewsAndEvents builds
 * the adapter with two callbacks: a tap opens NoticeDetailActivity with the notice id as a string,
 * and a long press opens a confirm dialog that deletes through MsgContentListPresenter. Every
 * onResume and every delete result reloads the list through NoticeListPresenter. Its reply, in
 * getNoticeListResponse, fills the adapter and toggles the no-data view.
 */
package com.brilator.benben.ui.user.activity.message;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.utils.ToastUtil;
import com.google.gson.Gson;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.MessageDialog;
import com.brilator.benben.R;
import com.brilator.benben.common.bean.ResponseBean;
import com.brilator.benben.common.interfaces.CommonBack;
import com.brilator.benben.ui.common.activity.base.BaseActivity;
import com.brilator.benben.ui.user.activity.message.adapter.NoticeListAdapter;
import com.brilator.benben.ui.user.activity.message.bean.MessageContentData;
import com.brilator.benben.ui.user.activity.message.bean.NoticeMessageBean;
import com.brilator.benben.ui.user.activity.message.bean.NoticeMessageData;
import com.brilator.benben.ui.user.activity.message.presenter.INoticeView;
import com.brilator.benben.ui.user.activity.message.presenter.MsgContentListPresenter;
import com.brilator.benben.ui.user.activity.message.presenter.NoticeListPresenter;

/**
 * 平台公告
 */

public class NoticeActivity extends BaseActivity implements INoticeView, CommonBack<MessageContentData> {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.rcv_notice)
    RecyclerView rcvNotice;
    @BindView(R.id.llyt_no_data)
    LinearLayout llytNoData;

    private NoticeListAdapter mAdapter;
    private NoticeListPresenter mPresenter;

    private MsgContentListPresenter msgContentListPresenter;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound after super.onCreate from the window's decor view, so the layout must be
        // set by then.
        ButterKnife.bind(this);
    }

    @Override
    protected void getIntentData(Intent intent) {

    }



    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_notice_list;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("平台公告");
        // The no-data view stays hidden until a response shows the list is empty.
        llytNoData.setVisibility(View.GONE);
        mPresenter = new NoticeListPresenter(this);
        msgContentListPresenter = new MsgContentListPresenter(mActivity);
        rcvNotice.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new NoticeListAdapter(this, new NoticeListAdapter.setOnLongClick() {
            @Override
            public void setOnItemLongClickListener(int id) {
                delMessageDialog(id);
            }

            @Override
            public void setOnItemClickListener(NoticeMessageBean bean) {
                Bundle bundle = new Bundle();
                // The id is sent as a string under NoticeId; for example, id 15 becomes "15".
                bundle.putString("NoticeId", "" + bean.id);
                openActivity( NoticeDetailActivity.class,bundle);
            }
        });
        rcvNotice.setAdapter(mAdapter);

    }

    @OnClick(R.id.img_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, including a return from NoticeDetailActivity.
        mPresenter.getNoticeList(2);
    }

    @Override
    public void getNoticeListResponse(BaseResponseBean response) {
        // There are three outcomes. A non-empty list fills the adapter and hides the placeholder.
        // An empty list is still passed to the adapter and the placeholder shows. A null response
        // or null parse shows the placeholder without touching the adapter.
        if(response != null){
            Log.e("api2","data: "+response.getData());
            NoticeMessageData listBeans = new Gson().fromJson(response.getData(),NoticeMessageData.class);
            if(listBeans != null && listBeans.data.size()>0){
                Log.e("api2","listBeans: "+listBeans.data.size());
                mAdapter.addNewData(listBeans.data);
                llytNoData.setVisibility(View.GONE);
            }
            else{
                if(listBeans != null){
                    mAdapter.addNewData(listBeans.data);
                }
                llytNoData.setVisibility(View.VISIBLE);
            }
        }else{
            llytNoData.setVisibility(View.VISIBLE);
        }
    }

    private void delMessageDialog(int id){
        // The delete request is attached through setOnCancelButtonClickListener. Which of the two
        // labelled buttons triggers it therefore depends on how MessageDialog.show assigns the
        // label strings to its ok and cancel buttons.
        MessageDialog.show(mActivity,  "提示", "确定删除该消息吗？", "取消", "确定").setOnCancelButtonClickListener(new OnDialogButtonClickListener() {
            @Override
            public boolean onClick(BaseDialog baseDialog, View v) {
                baseDialog.doDismiss();
                // Success and error both reload the list, so it reflects the server state whether
                // or not the delete went through. On success, the server's message is also shown
                // as a toast when the response is non-null.
                msgContentListPresenter.goDeleteMsg(id, new CommonBack<ResponseBean>() {
                    @Override
                    public void getSucc(ResponseBean data) {
                        if(data != null){
                            ToastUtil.show(mActivity,data.getMessage());
                        }
                        mPresenter.getNoticeList(2);
                    }

                    @Override
                    public void getError(int code, String msg) {
                        mPresenter.getNoticeList(2);
                    }
                });
                return true;
            }
        });
    }

    @Override
    public void getSucc(MessageContentData data) {
        ToastUtil.show(mActivity, "删除成功");
    }

    @Override
    public void getError(int code, String msg) {
        ToastUtil.show(mActivity, "删除失败");
    }

    @Override
    public void getChatUrl(BaseResponseBean response) {

    }

}
