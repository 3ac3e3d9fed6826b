/*
 * Shows an instant-consultation screen with a banner carousel, a left list of categories and a
 * right list of the selected category's child items. initViewsAndEvents asks AdvisoryPresenter for
 * categories, and the answer comes back through goMasterSortSuccess, which marks the first
 * category selected and fills both lists. Tapping a category moves the selection flag to it and
 * swaps the right list to that category's children. Tapping a child opens a further page through
 * Routes with its name and aid. The banner loads separately through BannerPresenter, and its
 * images and link targets both come from bannerBeans.
 */
package com.brilator.benben.ui.user.activity.advisory;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.utils.StatusBarUtil;
import com.youth.banner.Banner;
import com.brilator.benben.R;
import com.brilator.benben.common.PosterUtil;
import com.brilator.benben.common.Routes;
import com.brilator.benben.common.interfaces.CommonBack;
import com.brilator.benben.ui.common.activity.base.BaseActivity;
import com.brilator.benben.ui.common.adapter.AdvisoryAdapter;
import com.brilator.benben.ui.common.bean.BannerBean;
import com.brilator.benben.ui.common.presenter.BannerPresenter;
import com.brilator.benben.ui.user.activity.advisory.adapter.AdvisoryTypeAdapter;
import com.brilator.benben.ui.user.activity.advisory.bean.MasterCortBean;
import com.brilator.benben.ui.user.activity.advisory.presenter.AdvisoryPresenter;
import com.brilator.benben.ui.user.fragment.main.UserCurriculumFragment;

import java.util.ArrayList;
import java.util.List;

public class AdvisoryActivity extends BaseActivity implements AdvisoryPresenter.ISmasterSortView {

    @BindView(R.id.center_title)
    TextView center_title;
    @BindView(R.id.iv_share)
    ImageView iv_share;
    @BindView(R.id.iv_msg)
    ImageView iv_msg;
    @BindView(R.id.rv_right)
    RecyclerView rv_right;
    @BindView(R.id.lv_tablayout)
    RecyclerView tabLayout;
    @BindView(R.id.banner)
    Banner banner;

    /**
     * Only rl_back is bound to this handler, so any other id does nothing.
     */
    @OnClick(R.id.rl_back)
    public void setClick(View view) {
        if (view.getId() == R.id.rl_back) {
            finish();
        }

    }

    private BannerPresenter mBannerPresenter;
    private AdvisoryPresenter mAdvisoryPresenter;
    private AdvisoryTypeAdapter mTypeAdapter;
    private AdvisoryAdapter mAdvisoryAdapter;
    //轮播图
    private List<BannerBean> bannerBeans;
    /**
     * Holds the thumbnail URLs in the same order as bannerBeans, so one banner position indexes
     * both lists. It is cleared before each refill.
     */
    private List<String> imageArray = new ArrayList<>();

    @Override
    protected void initViewsAndEvents() {
        StatusBarUtil.setLightMode(mActivity);
        initTitle("即时咨询");
        mBannerPresenter = new BannerPresenter(this);
        mAdvisoryPresenter = new AdvisoryPresenter(mActivity, this);
        mAdvisoryPresenter.goMasterCort();

        mTypeAdapter = new AdvisoryTypeAdapter();
        tabLayout.setAdapter(mTypeAdapter);
        mTypeAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Clears every other flag so exactly one category stays selected. For example, tapping
            // position 2 of 4 leaves only item 2 true, and the full refresh then restyles all
            // rows.
            for (int i = 0; i < mTypeAdapter.getData().size(); i++) {
                if (i == position) {
                    mTypeAdapter.getData().get(i).setSelect(true);
                } else {
                    mTypeAdapter.getData().get(i).setSelect(false);
                }
            }
            mTypeAdapter.notifyDataSetChanged();
            // mAdvisoryAdapter exists here because tab items are only added in
            // goMasterSortSuccess, in the same call that creates it.
            mAdvisoryAdapter.addNewData(mTypeAdapter.getData().get(position).getChild());
        });


        //轮播图
        mBannerPresenter.getBanner("4", new CommonBack<List<BannerBean>>() {
            @Override
            public void getSucc(List<BannerBean> response) {
                // A null or empty answer hides the banner instead of starting it with no images.
                if (response != null && response.size() > 0) {
                    bannerBeans = response;
                    imageArray.clear();
                    for (BannerBean bean : response) {
                        imageArray.add(bean.getThumb());
                    }
                    banner.setVisibility(View.VISIBLE);
                    banner.setImageLoader(new UserCurriculumFragment.GlideImageLoader()).setImages(imageArray).start();
                } else {
                    banner.setVisibility(View.GONE);
                }
            }

            @Override
            public void getError(int code, String message) {

            }
        });
        // The size check guards against a position with no matching bean, such as before any
        // banner data has loaded.
        banner.setOnBannerListener(position -> {
            if (bannerBeans != null && bannerBeans.size() > position) {
                PosterUtil.getInstance().goUrlPages(mActivity, bannerBeans.get(position).getHref(), bannerBeans.get(position).getName());
            }
        });
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_advisory;
    }

    @Override
    protected boolean setStatusBarTrans() {
        return true;
    }

    @Override
    protected void getIntentData(Intent intent) {

    }

    @Override
    public void goMasterSortSuccess(ArrayList<MasterCortBean> response) {
        // Null or empty results leave both lists untouched.
        if (response != null && response.size() > 0) {
            // Selecting the first category before adding the data makes it render highlighted,
            // matching the children shown on the right.
            response.get(0).setSelect(true);
            mTypeAdapter.addNewData(response);
            // The right adapter is built once and reused, so a repeated success only replaces its
            // data. Its click handler reads from the adapter's current data, not from this
            // response.
            if (mAdvisoryAdapter == null) {
                mAdvisoryAdapter = new AdvisoryAdapter();
                mAdvisoryAdapter.setOnItemClickListener((adapter, view, position) -> Routes.goMaritalEmotion(this, mAdvisoryAdapter.getData().get(position).getName(), mAdvisoryAdapter.getData().get(position).getAid(), 0));
                rv_right.setAdapter(mAdvisoryAdapter);
            }
            mAdvisoryAdapter.addNewData(mTypeAdapter.getData().get(0).getChild());
        }
    }

    @Override
    public void goMasterSortError(int what, BaseResponseBean response, Exception exception, String msg) {

    }
}
