/*
 * Lets the user pick sub-categories and asks the server for masters that match them. On start, an
 * AdvisoryPresenter bound to this screen loads the category tree, and the results come back
 * through goMasterSortSuccess or goMasterSortError. Those sub-categories become toggleable chips
 * in mTypeAdapter. Tapping tv_match reads the chips' selection state straight from the adapter, so
 * nothing else records which chips are chosen. A second, unbound AdvisoryPresenter then sends the
 * chosen ids and reports back through a CommonBack.
 */
package com.brilator.benben.ui.user.activity.matching;

import androidx.recyclerview.widget.RecyclerView;

import com.brilator.benben.R;
import com.brilator.benben.common.AccountManger;
import com.brilator.benben.common.Routes;
import com.brilator.benben.common.interfaces.CommonBack;
import com.brilator.benben.ui.common.wgt.FlowLayoutManager;
import com.brilator.benben.model.FeedbackTypeBean;
import com.brilator.benben.ui.common.activity.base.BaseActivity;
import com.brilator.benben.ui.user.activity.advisory.bean.MasterCortBean;
import com.brilator.benben.ui.user.activity.advisory.presenter.AdvisoryPresenter;
import com.brilator.benben.ui.user.adapter.FeedbackTypeAdapter;
import com.example.framwork.noHttp.Bean.BaseResponseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 大师匹配: the sub-categories as chips, several may be chosen; tv_match has the server match
 * masters to them (cids, comma separated) and lists the matched masters (isMatching 1).
 */
public class MatchingMasterActivity extends BaseActivity implements AdvisoryPresenter.ISmasterSortView {
    /**
     * The one store of both the chips and their chosen state; match reads the selection from here.
     */
    private FeedbackTypeAdapter mTypeAdapter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_matching_master;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("大师匹配");
        RecyclerView rlvCates = findViewById(R.id.rlv_cates);
        rlvCates.setLayoutManager(new FlowLayoutManager());
        mTypeAdapter = new FeedbackTypeAdapter(R.layout.item_feedback_type, false);
        rlvCates.setAdapter(mTypeAdapter);
        // Flips only the tapped chip and redraws just that row, so other selections stay as they
        // are.
        mTypeAdapter.setOnItemClickListener((adapter, view, position) -> {
            FeedbackTypeBean item = mTypeAdapter.getItem(position);
            item.setSelect(!item.isSelect());
            mTypeAdapter.notifyItemChanged(position);
        });
        findViewById(R.id.tv_match).setOnClickListener(view -> match());
        // This presenter is given the screen as its view, so the tree arrives through the
        // ISmasterSortView callbacks below.
        new AdvisoryPresenter(mActivity, this).goMasterCort();
    }

    private void match() {
        // A user who is not logged in sends nothing, and the chosen chips are kept.
        if (!AccountManger.getInstance().checkLogin(mActivity)) {
            return;
        }
        // Ids are collected in adapter order, so chips 3 and 7 chosen in that row order give
        // "3,7".
        List<String> cids = new ArrayList<>();
        for (FeedbackTypeBean bean : mTypeAdapter.getData()) {
            if (bean.isSelect()) {
                cids.add(bean.getId());
            }
        }
        // This presenter has no view attached; its result goes only to the CommonBack given here.
        new AdvisoryPresenter(mActivity).goMasterCort(String.join(",", cids), new CommonBack<BaseResponseBean>() {
            @Override
            public void getSucc(BaseResponseBean data) {
                Routes.goMaritalEmotion(mActivity, "", -1, 1);
            }

            @Override
            public void getError(int code, String msg) {
                toast(msg);
            }
        });
    }

    /**
     * Flattens the two-level tree: only the children become chips, and each keeps its aid, turned
     * into a string, as the chip id.
     */
    @Override
    public void goMasterSortSuccess(ArrayList<MasterCortBean> response) {
        List<FeedbackTypeBean> cates = new ArrayList<>();
        if (response != null) {
            for (MasterCortBean top : response) {
                // A top-level entry without a child list adds no chips and does not stop the loop.
                if (top.getChild() == null) {
                    continue;
                }
                for (MasterCortBean.ChildBean child : top.getChild()) {
                    cates.add(new FeedbackTypeBean(child.getName(), String.valueOf(child.getAid())));
                }
            }
        }
        // A null response still calls addNewData, with an empty list.
        mTypeAdapter.addNewData(cates);
    }

    /**
     * A failure does nothing, so the chip list stays empty.
     */
    @Override
    public void goMasterSortError(int what, BaseResponseBean response, Exception exception, String msg) {

    }
}
