/*
 * Runs the launch screen: a start image shows for three seconds, and on a first launch banner
 * images are fetched and turned into a looping, swipeable guide with indicator dots. A stored user
 * status tells first launches (-1) from later ones. Tapping a banner or the experience button sets
 * it to 1, and so does the dialog callback when there is no carousel. Leaving goes through
 * goFinsh, which tries a device login when nobody is logged in, then through gotoFinsh, which
 * picks the next screen from a stored identity flag and finishes this one.
 */
package com.brilator.benben.ui.common.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.framwork.utils.SPUtils;
import com.example.framwork.utils.StringUtils;
import com.brilator.benben.R;
import com.brilator.benben.app.AppApplication;
import com.brilator.benben.common.AccountManger;
import com.brilator.benben.common.Routes;
import com.brilator.benben.common.interfaces.CommonBack;
import com.brilator.benben.common.utils.CacheUtil;
import com.brilator.benben.dialog.UsertReatyDialog;
import com.brilator.benben.model.UserDataInfo;
import com.brilator.benben.ui.common.activity.base.BaseActivity;
import com.brilator.benben.ui.common.adapter.LunboAdapter;
import com.brilator.benben.ui.common.bean.BannerBean;
import com.brilator.benben.ui.common.presenter.BannerPresenter;
import com.brilator.benben.ui.common.presenter.UuidLongPresenter;
import com.brilator.benben.ui.divination.activity.DivinationMainActivity;
import com.brilator.benben.ui.user.constshare.Constant;

import java.util.ArrayList;
import java.util.List;

public class SplashActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    @BindView(R.id.iv_start)
    ImageView mIvStart;
    @BindView(R.id.ll_guide_view)
    RelativeLayout mLlGuideView;

    @BindView(R.id.vp_lunbotu)
    ViewPager mViewPager;
    private UuidLongPresenter mUuidLongPresenter;
    @BindView(R.id.ll_points_container)
    LinearLayout mPointsContainer;
    @BindView(R.id.btn_experience)
    TextView mExperience;
    /**
     * Holds the banner list from the last successful non-empty fetch and stays null otherwise. The
     * delayed step reads it to decide whether to build the carousel, and the item click reads each
     * href from it by position.
     */
    List<BannerBean> bannerBeans;
    /**
     * Holds the image URLs in banner order, one per dot. Because the list is static, every
     * instance shares it, and it is cleared and refilled only on a successful non-empty fetch.
     */
    private static List<String> sImas = new ArrayList<>();
    private LunboAdapter mLunboAdapter;
    private BannerPresenter mBannerPresenter;

    @Override
    protected void initViewsAndEvents() {
        mBannerPresenter = new BannerPresenter(this);
        mUuidLongPresenter = new UuidLongPresenter(this);
        initView();
    }

    /**
     * The banner request is made only on a first launch and runs alongside the three-second delay.
     * The carousel therefore appears only if the response has already set bannerBeans when the
     * delayed step runs.
     */
    private void initView() {
        if (!isUserStatus()) {
            mBannerPresenter.getBanner("5", new CommonBack<List<BannerBean>>() {
                @Override
                public void getSucc(List<BannerBean> obj) {
                    // bannerBeans stays null when the list is null or empty. That null later
                    // decides whether a carousel is built.
                    if (obj != null && obj.size() > 0) {
                        bannerBeans = obj;
                        sImas.clear();
                        for (BannerBean bean : obj) {
                            sImas.add(bean.getImgUrl());
                        }
                    } else {
                        // This null check covers the case where unbind cleared the view fields
                        // before the response arrived.
                        if (mLlGuideView == null) return;
                        mLlGuideView.setVisibility(View.GONE);
                    }
                }

                @Override
                public void getError(int code, String error) {
                    if (mLlGuideView == null) return;
                    mLlGuideView.setVisibility(View.GONE);
                }
            });
        }

        mIvStart.postDelayed(() -> {
            // The activity may have closed during the three seconds; returning here keeps the step
            // from touching views or starting screens after that.
            if (isFinishing() || isDestroyed()) return;
            if (isUserStatus()) {
                goFinsh();
            } else {
                if (bannerBeans != null && bannerBeans.size() > 0) {
                    mLunboAdapter = new LunboAdapter(new LunboAdapter.setOnClick() {
                        @Override
                        public void setOnItemClick(int pos) {
                            // Tapping any banner marks the guide as seen, so later launches go
                            // straight to goFinsh.
                            CacheUtil cacheUtil = new CacheUtil();
                            cacheUtil.saveUserStatus(1);
                            if (!StringUtils.isEmpty(bannerBeans.get(pos).getHref())) {
                                String href = bannerBeans.get(pos).getHref();
                                cacheUtil.saveAdvertisement(href);
                                // A non-empty link is stored first. Links containing master,
                                // course, live or video then lead to login, and any other link
                                // leads to the user main screen.
                                if (!href.contains("master")
                                        && !href.contains("course")
                                        && !href.contains("live")
                                        && !href.contains("video")) {
                                    Routes.goUserMain(mActivity);
                                } else {
                                    Routes.goLogin(mActivity);
                                }
                            } else {
                                Routes.goUserMain(mActivity);
                            }

                            finish();
                        }
                    });
                    mLunboAdapter.setData(sImas);
                    mViewPager.setAdapter(mLunboAdapter);
                    mViewPager.addOnPageChangeListener(this);
                    insertPoint();
                    // The pager starts at the size times 100 so that onPageSelected can map
                    // positions back with a modulo. For example, if getDataRelasize returns 4, the
                    // start item is 400, and 400 % 4 = 0 is the first dot.
                    mViewPager.setCurrentItem(mLunboAdapter.getDataRelasize() * 100, false);
                }
                // This runs whether or not a carousel was built.
                showGuidelines();
            }
        }, 3000);
    }

    /**
     * Adds one unselected dot per image URL, each 40 by 40 pixels with a 20-pixel left gap.
     */
    private void insertPoint() {
        int index;
        LinearLayout.LayoutParams layoutParams;
        for (index = 0; index < sImas.size(); index++) {
            View view = new View(this);
            layoutParams = new LinearLayout.LayoutParams(40, 40);
            layoutParams.leftMargin = 20;
            view.setLayoutParams(layoutParams);
            view.setBackground(getResources().getDrawable(R.drawable.shape_point_normal));
            mPointsContainer.addView(view);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Maps the pager position to an image index; for example, position 402 with a size of 4
        // gives 2. A size of 0 gives 0 instead of a modulo by zero.
        int realPosition = mLunboAdapter.getDataRelasize() != 0 ? position % mLunboAdapter.getDataRelasize() : 0;
        setSelectPoint(realPosition);
    }

    /**
     * Highlights only the dot at realPosition. Reaching the last dot, such as index 2 of 3 images,
     * shows the experience button, and nothing in this class hides it again.
     */
    private void setSelectPoint(int realPosition) {
        for (int i = 0; i < mPointsContainer.getChildCount(); i++) {
            View childAt = mPointsContainer.getChildAt(i);
            if (i != realPosition) {
                childAt.setBackgroundResource(R.drawable.shape_point_normal);
            } else {
                childAt.setBackgroundResource(R.drawable.shape_point_selected);
                if (realPosition == sImas.size() - 1) {
                    mExperience.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @OnClick(R.id.btn_experience)
    public void setClick(View v) {
        if (v.getId() == R.id.btn_experience) {
            CacheUtil cacheUtil = new CacheUtil();
            cacheUtil.saveUserStatus(1);
            goFinsh();
        }
    }


    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Swaps the start image for the guide. Returning users leave at once. First-time users get a
     * dialog whose callback leaves only when no carousel adapter exists; with a carousel, the way
     * on is a banner tap or the experience button.
     */
    public void showGuidelines() {
        mIvStart.setVisibility(View.GONE);
        mLlGuideView.setVisibility(View.VISIBLE);
        if (isUserStatus()) {
            goFinsh();
        } else {
            new UsertReatyDialog(this, "http://api.example/customer/login/service.html", new UsertReatyDialog.setOnclick() {
                @Override
                public void setonclick() {
                    if (mLunboAdapter == null) {
                        CacheUtil cacheUtil = new CacheUtil();
                        cacheUtil.saveUserStatus(1);
                        goFinsh();
                    }
                }
            }).show();
        }
    }

    /**
     * A stored status of -1 counts as a first launch; any other value means the guide was already
     * passed.
     */
    private boolean isUserStatus() {
        CacheUtil cacheUtil = new CacheUtil();
        return cacheUtil.getUserStatus() != -1;
    }

    /**
     * With nobody logged in, a device login is tried first. A non-null result stores its user info
     * and opens the user main screen, a null result does nothing further, and an error falls back
     * to gotoFinsh.
     */
    private void goFinsh() {
        if (!AccountManger.getInstance().isLogin()) {
            mUuidLongPresenter.goDeviceLogin(new CommonBack<UserDataInfo>() {
                @Override
                public void getSucc(UserDataInfo userDataInfo) {
                    if (userDataInfo != null) {
                        AccountManger.getInstance().setUserInfo(userDataInfo.userInfo);
                        finish();
                        Routes.goUserMain(mActivity);
                    }
                }

                @Override
                public void getError(int code, String error) {
                    gotoFinsh();
                }
            });
        } else {
            gotoFinsh();
        }
    }

    /**
     * If the stored identity flag is true, the user goes to login when no user info is held, and
     * to DivinationMainActivity otherwise. If it is false, the user goes to the user main screen.
     * This activity finishes in every branch.
     */
    private void gotoFinsh() {
        if (SPUtils.getInstance().getBoolean(AppApplication.mContext, Constant.IDENTITY)){
            if (AccountManger.getInstance().getUserInfo() == null) {
                Routes.goLogin(mActivity);
            } else {
                openActivity(DivinationMainActivity.class);
            }
        }else{
            Routes.goUserMain(mActivity);
        }
        finish();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_splash0;
    }

    @Override
    protected boolean setStatusBarTrans() {
        return true;
    }

}
