package com.brilator.benben.ui.user.activity.matching;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.brilator.benben.R;
import com.brilator.benben.common.AccountManger;
import com.brilator.benben.common.Routes;
import com.brilator.benben.common.interfaces.CommonBack;
import com.brilator.benben.ui.common.activity.base.BaseActivity;
import com.brilator.benben.ui.user.activity.advisory.adapter.AdvisoryTypeAdapter;
import com.brilator.benben.ui.user.activity.advisory.bean.MasterCortBean;
import com.brilator.benben.ui.user.activity.advisory.presenter.AdvisoryPresenter;

import java.util.ArrayList;

/**
 * 智能匹配: the user ticks the consult categories of the question, then the server matches
 * masters to them (cids, comma separated) and the matching screen follows.
 */
public class MatchingStartActivity extends BaseActivity implements AdvisoryPresenter.ISmasterSortView {
    private AdvisoryTypeAdapter mTypeAdapter;
    private AdvisoryPresenter mSortPresenter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.app_activity_matching_start;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("智能匹配");
        RecyclerView rvType = findViewById(R.id.rv_type);
        rvType.setLayoutManager(new GridLayoutManager(mActivity, 3));
        mTypeAdapter = new AdvisoryTypeAdapter();
        rvType.setAdapter(mTypeAdapter);
        // A tap ticks or unticks the category; several may be ticked.
        mTypeAdapter.setOnItemClickListener((adapter, view, position) -> {
            MasterCortBean item = mTypeAdapter.getData().get(position);
            item.setSelect(!item.isSelect());
            mTypeAdapter.notifyItemChanged(position);
        });
        findViewById(R.id.btn_matching).setOnClickListener(view -> startMatching());
        mSortPresenter = new AdvisoryPresenter(mActivity, this);
        mSortPresenter.goMasterCort();
    }

    private void startMatching() {
        StringBuilder cids = new StringBuilder();
        for (MasterCortBean bean : mTypeAdapter.getData()) {
            if (bean.isSelect()) {
                if (cids.length() > 0) {
                    cids.append(",");
                }
                cids.append(bean.getAid());
            }
        }
        if (cids.length() == 0) {
            toast("请选择咨询类型");
            return;
        }
        if (!AccountManger.getInstance().checkLogin(mActivity)) {
            return;
        }
        new AdvisoryPresenter(mActivity).goMasterCort(cids.toString(), new CommonBack<BaseResponseBean>() {
            @Override
            public void getSucc(BaseResponseBean data) {
                Routes.goMatchingMaster(mActivity);
                finish();
            }

            @Override
            public void getError(int code, String msg) {

            }
        });
    }

    @Override
    public void goMasterSortSuccess(ArrayList<MasterCortBean> response) {
        mTypeAdapter.addNewData(response);
    }

    @Override
    public void goMasterSortError(int what, BaseResponseBean response, Exception exception, String msg) {

    }
}
