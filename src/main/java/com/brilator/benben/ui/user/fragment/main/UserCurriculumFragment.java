/*
 * Hosts the course home screen: a strip of category tabs above a ViewPager with one
 * ClassListFragment per category, plus an ad banner shown only while the first page is selected.
 * initViewsAndEvents pads the header below the status bar, builds both adapters and asks
 * CurriculumPresenter for home data. getSucc then rebuilds tabs, pages and banner from the result.
 * Tab taps turn the pager, and page changes move the tab highlight, so the two stay in step.
 */
package com.brilator.benben.ui.user.fragment.main;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.example.framwork.base.BaseFragmentAdapter;
import com.example.framwork.utils.StatusBarUtils;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;
import com.brilator.benben.R;
import com.brilator.benben.common.AccountManger;
import com.brilator.benben.common.PosterUtil;
import com.brilator.benben.common.Routes;
import com.brilator.benben.common.interfaces.CommonBack;
import com.brilator.benben.ui.common.fragment.base.BaseFragment;
import com.brilator.benben.ui.user.adapter.HomeTipAdapter;
import com.brilator.benben.ui.user.bean.CurriculumHomeBean;
import com.brilator.benben.ui.user.bean.HomeTopBean;
import com.brilator.benben.ui.user.bean.userhomebean.AdsBean;
import com.brilator.benben.ui.user.fragment.university.ClassListFragment;
import com.brilator.benben.ui.user.presenter.CurriculumPresenter;

import java.util.ArrayList;
import java.util.List;

public class UserCurriculumFragment extends BaseFragment implements CommonBack<CurriculumHomeBean> {

    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.iv_menu)
    ImageView iv_menu;
    @BindView(R.id.rlv_tip)
    RecyclerView rlvTip;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.ll_banner)
    LinearLayout LLBanner;
    @BindView(R.id.et_search)
    TextView etSearch;
    @BindView(R.id.vp_content)
    ViewPager vpContent;

    /**
     * Kept in the same order as imageArray: the banner reports a click by image index, and that
     * index is looked up here to find the link and title.
     */
    private List<AdsBean> adsBeans = new ArrayList<>();
    private List<String> imageArray = new ArrayList<>();
    private HomeTipAdapter mHomeTipAdapter;
    /**
     * Handed to the tip adapter once in rlvTipAdapter; getSucc refills this same list in place and
     * then calls notifyDataSetChanged instead of calling setList again.
     */
    private List<HomeTopBean> mTabNames = new ArrayList<>();
    private int mIndex = 0;
    private CurriculumPresenter mPresenter;
    private BaseFragmentAdapter mFragmentAdapter;
    /**
     * Index of the page last selected in the pager, read by onResume to refresh that page; starts
     * at 0, the page shown first.
     */
    private int fragmentPosition = 0;

    public static UserCurriculumFragment getInstance() {
        return new UserCurriculumFragment();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_user_curriculum;
    }

    @Override
    protected void initViewsAndEvents(View view, Bundle savedInstanceState) {
        //设置状态栏高度
        llTop.setPadding(ConvertUtils.dp2px(12),
                StatusBarUtils.getStatusBarHeight(mActivity) + ConvertUtils.dp2px(7),
                ConvertUtils.dp2px(16), ConvertUtils.dp2px(14));
        mActivity.getResources().getDisplayMetrics();
        mIndex = mActivity.getIntent().getIntExtra("index", 0);
        rlvTipAdapter();
        mFragmentAdapter = new BaseFragmentAdapter(getChildFragmentManager());
        vpContent.setAdapter(mFragmentAdapter);
        vpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // The banner belongs to the first category only; selecting page 2, for example,
                // hides it, highlights tip 2 and scrolls the strip to show that tip.
                if (position == 0) {
                    banner.setVisibility(View.VISIBLE);
                } else {
                    banner.setVisibility(View.GONE);
                }
                fragmentPosition = position;
                mHomeTipAdapter.setChosed(position);
                rlvTip.smoothScrollToPosition(position);
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });
        mPresenter = new CurriculumPresenter(mActivity);
        mPresenter.getHomeData(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Guards two early cases: before initViewsAndEvents the adapter is null, and before
        // getSucc has run it has no pages. The cast holds because getSucc adds only
        // ClassListFragment pages, so each resume re-runs lazyInit on the selected page.
        if (mFragmentAdapter != null && mFragmentAdapter.getCount() > 0) {
            ClassListFragment fragment = (ClassListFragment) mFragmentAdapter.getItem(fragmentPosition);
            fragment.lazyInit(null, null);
        }
    }

    @Override
    public void lazyInit(View view, Bundle savedInstanceState) {

    }

    @OnClick({R.id.iv_menu, R.id.et_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.et_search:
                Routes.goSearch(mActivity, 2);
                break;
            case R.id.iv_menu:
                // The user's course list opens only when checkLogin returns true.
                if (AccountManger.getInstance().checkLogin(mActivity)) {
                    Routes.goMyCurriculum(mActivity);
                }
                break;
        }
    }


    /**
     * 头部标签 适配器
     */
    private void rlvTipAdapter() {
        mHomeTipAdapter = new HomeTipAdapter(mActivity, 1);
        // A tap marks the tip chosen and turns the pager to the matching page; when the page
        // changes, onPageSelected also records fragmentPosition and scrolls the strip.
        mHomeTipAdapter.setOnClickListener(position -> {
            mHomeTipAdapter.setChosed(position);
            vpContent.setCurrentItem(position);
        });
        rlvTip.setAdapter(mHomeTipAdapter);
        mHomeTipAdapter.setList(mTabNames);
    }

    /**
     * 设置banner数据
     */
    private void BannerData() {
        //设置banner样式
        banner.setBannerStyle(1);
        //设置图片加载器
        banner.setImageLoader(new GlideImageLoader());
        //设置图片集合
        banner.setImages(imageArray);
        //设置banner动画效果
        banner.setBannerAnimation(Transformer.Default);
        //设置轮播时间
        banner.setDelayTime(1500);
        //设置indicator位置
        banner.setIndicatorGravity(6);
        banner.start();
        // Each call of BannerData sets a fresh listener; the position it receives indexes
        // adsBeans, which getSucc fills in step with imageArray.
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                PosterUtil.getInstance().goUrlPages(mActivity, adsBeans.get(position).getHref(), adsBeans.get(position).getName());
            }
        });
    }

    @Override
    public void getSucc(CurriculumHomeBean curriculumHomeBean) {
        // Tabs and pages are cleared first so a repeat result replaces, rather than appends to,
        // the previous categories.
        mTabNames.clear();
        mFragmentAdapter.clear();

        // Every category adds a tab and a page for its aid; only the first tab (i == 0) is created selected.
        for (int i = 0; i < curriculumHomeBean.getCates().size(); i++) {
            mTabNames.add(new HomeTopBean(curriculumHomeBean.getCates().get(i).getName(), i == 0));
            mFragmentAdapter.add(ClassListFragment.getInstance(curriculumHomeBean.getCates().get(i).getAid()));
        }
        adsBeans.clear();
        imageArray.clear();
        if (curriculumHomeBean.getAds() != null) {
            for (AdsBean adsBean : curriculumHomeBean.getAds()) {
                adsBeans.add(adsBean);
                imageArray.add(adsBean.getThumb());
            }
        }
        mHomeTipAdapter.notifyDataSetChanged();
        mFragmentAdapter.notifyDataSetChanged();
        // Keeps every category page alive: with 5 categories the limit is 5, so paging across them
        // never destroys and re-creates a ClassListFragment.
        vpContent.setOffscreenPageLimit(mTabNames.size());

        //自动轮播的图片集合
        if (curriculumHomeBean.getAds() != null && curriculumHomeBean.getAds().size() > 0) {
            LLBanner.setVisibility(View.VISIBLE);

            BannerData();
        } else {
            LLBanner.setVisibility(View.GONE);
        }

    }

    /**
     * Errors are ignored here, so the tabs, pages and banner from the last successful result stay
     * on screen.
     */
    @Override
    public void getError(int code, String msg) {

    }


    //Glide 图片加载器
    public static class GlideImageLoader extends ImageLoader {

        /**
         * Each path is a thumb value taken from an AdsBean; it is drawn with 4 dp rounded corners
         * and replaced by the wide default picture if loading fails. The application context keeps
         * the request from being bound to the fragment's lifecycle.
         */
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            Glide.with(context.getApplicationContext())
                    .load(path)
                    .error(R.mipmap.ic_default_wide)
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(ConvertUtils.dp2px(4))))
                    .into(imageView);
        }

    }
}
