package com.brilator.benben.ui.user.fragment.main;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.utils.StatusBarUtils;
import com.example.framwork.utils.StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.brilator.benben.R;
import com.brilator.benben.common.AccountManger;
import com.brilator.benben.common.PosterUtil;
import com.brilator.benben.common.Routes;
import com.brilator.benben.common.wgt.GridViewPager;
import com.brilator.benben.ui.common.adapter.LunboAdapter;
import com.brilator.benben.ui.user.bean.userhomebean.AdsBean;
import com.brilator.benben.common.interfaces.CommonBack;
import com.brilator.benben.common.utils.ImageLoader;
import com.brilator.benben.dialog.CouponDialog;
import com.brilator.benben.ui.common.adapter.AFinalRecyclerViewAdapter;
import com.brilator.benben.ui.common.fragment.base.BaseFragment;
import com.brilator.benben.ui.user.activity.coupon.presenter.CouponPresenter;
import com.brilator.benben.ui.user.activity.me.presenter.IMineView;
import com.brilator.benben.ui.user.activity.me.presenter.MinePresenter;
import com.brilator.benben.ui.user.activity.message.MessageListActivity;
import com.brilator.benben.ui.user.adapter.UserHomeAssessAdapter;
import com.brilator.benben.ui.user.adapter.UserHomeMasterAdapter;
import com.brilator.benben.ui.user.bean.HomeCouponBean;
import com.brilator.benben.ui.user.bean.userhomebean.CatesBean;
import com.brilator.benben.ui.user.bean.userhomebean.MasterBean;
import com.brilator.benben.ui.user.bean.userhomebean.MasterCommentBean;
import com.brilator.benben.ui.user.bean.userhomebean.UserHomeBean;
import com.brilator.benben.ui.user.presenter.FrgUserHomePresenter;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * User home tab: search, message badge, the category grid, the instant-consult entry, matching and
 * qigong cards, recommended masters and the users' review showcase (paged). A logged-in user is
 * offered the home coupon once per showing of the page.
 */
public class UserHomeFragment extends BaseFragment implements FrgUserHomePresenter.ISmasterHomeView,
        FrgUserHomePresenter.ISMasterCommentView, IMineView {
    @BindView(R.id.ll_search_topview)
    LinearLayout llSearchTopview;
    @BindView(R.id.vp)
    ViewPager viewPager;
    @BindView(R.id.tv_index)
    TextView tv_index;
    @BindView(R.id.ll_sh)
    LinearLayout ll_sh;
    @BindView(R.id.et_search)
    TextView et_search;
    @BindView(R.id.btn_advisory)
    TextView btnAdvisory;
    @BindView(R.id.cl_advisory)
    ConstraintLayout clAdvisory;
    @BindView(R.id.cl_recommend_lucky)
    ConstraintLayout clRecommendLucky;
    @BindView(R.id.cl_recommend_grandmaster)
    ConstraintLayout clRecommendGrandmaster;
    @BindView(R.id.tv_master_seemore)
    TextView tvMasterSeemore;
    @BindView(R.id.rlv_master_recommendedlist)
    RecyclerView rlvMasterRecommendedlist;
    @BindView(R.id.rlv_master_usershidan)
    RecyclerView rlvMasterUsershidan;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.iv_mine_message)
    ImageView ivMineMessage;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.view_message)
    FrameLayout viewMessage;
    @BindView(R.id.tv_home_advisory_name)
    TextView tvHomeAdvisoryName;
    @BindView(R.id.tv_home_advisory_brief)
    TextView tvHomeAdvisoryBrief;
    @BindView(R.id.srl_refreshe)
    SmartRefreshLayout srlRefreshe;
    @BindView(R.id.cl_master_topview)
    ConstraintLayout clMasterTopview;
    @BindView(R.id.ll_master_shaidan)
    LinearLayout llMasterShaidan;
    @BindView(R.id.fl_view)
    FrameLayout flView;

    private FrgUserHomePresenter mPresenter;
    private MinePresenter minePresenter;
    private UserHomeMasterAdapter mMasterAdapter;
    private UserHomeAssessAdapter mAssessAdapter;
    private final List<CatesBean> catesBeans = new ArrayList<>();
    private int page = 1;
    private GridViewPager gridViewPager;

    public static UserHomeFragment getInstance() {
        return new UserHomeFragment();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_user_home;
    }

    @Override
    protected void initViewsAndEvents(View view, Bundle savedInstanceState) {
        // The page is drawn under the transparent status bar, so the search row is pushed below it.
        llSearchTopview.setPadding(0, StatusBarUtils.getStatusBarHeight(mActivity), 0, 0);
        mPresenter = new FrgUserHomePresenter(mActivity, this, this);
        gridViewPager = (GridViewPager) flView.getChildAt(0);
        minePresenter = new MinePresenter(mActivity, this);

        rlvMasterRecommendedlist.setNestedScrollingEnabled(false);
        rlvMasterRecommendedlist.setLayoutManager(new LinearLayoutManager(mActivity));
        mMasterAdapter = new UserHomeMasterAdapter(mActivity, new ArrayList<>());
        rlvMasterRecommendedlist.setAdapter(mMasterAdapter);
        mMasterAdapter.setOnItemClickListener(new AFinalRecyclerViewAdapter.OnItemClickListener<MasterBean>() {
            @Override
            public void onItemClick(View view, int position, MasterBean item) {
                if (AccountManger.getInstance().checkLogin(mActivity)) {
                    Routes.goMasterDetails(mActivity, item.getMaster_id());
                }
            }

            @Override
            public void onItemLongClick(View view, int position, MasterBean item) {
            }
        });

        rlvMasterUsershidan.setNestedScrollingEnabled(false);
        rlvMasterUsershidan.setLayoutManager(new LinearLayoutManager(mActivity));
        mAssessAdapter = new UserHomeAssessAdapter(mActivity);
        rlvMasterUsershidan.setAdapter(mAssessAdapter);
        mAssessAdapter.setOnItemClickListener(new AFinalRecyclerViewAdapter.OnItemClickListener<MasterCommentBean.DataBean>() {
            @Override
            public void onItemClick(View view, int position, MasterCommentBean.DataBean item) {
                Routes.goShaidanDetails(mActivity, item.getAid(), item.getOrder_sn());
            }

            @Override
            public void onItemLongClick(View view, int position, MasterCommentBean.DataBean item) {
            }
        });

        View.OnClickListener goSearch = v -> Routes.goSearch(mActivity, 1);
        rlSearch.setOnClickListener(goSearch);
        et_search.setOnClickListener(goSearch);
        View.OnClickListener goAdvisory = v -> Routes.goAdvisory(mActivity);
        clAdvisory.setOnClickListener(goAdvisory);
        btnAdvisory.setOnClickListener(goAdvisory);
        clRecommendGrandmaster.setOnClickListener(v -> Routes.goMatchingStart(mActivity));
        clRecommendLucky.setOnClickListener(v -> Routes.goQiGongMaster(mActivity));
        // All masters: the master list without a category.
        tvMasterSeemore.setOnClickListener(v -> Routes.goMaritalEmotion(mActivity, "", -1, 0));

        srlRefreshe.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                mPresenter.goMasterComment(page, 1);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadFirstPage();
            }
        });
    }

    @Override
    public void lazyInit(View view, Bundle savedInstanceState) {
        loadFirstPage();
        showHomeCoupon();
    }

    private void loadFirstPage() {
        page = 1;
        mPresenter.goMasterHome();
        mPresenter.goMasterComment(page, 1);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (minePresenter != null) {
            minePresenter.getMessageNum();
        }
    }

    @Override
    protected void loginRefreshView() {
        minePresenter.getMessageNum();
        showHomeCoupon();
    }

    @Override
    protected void logoutRefreshView() {
        tvMessage.setVisibility(View.GONE);
    }

    @OnClick(R.id.view_message)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.view_message && AccountManger.getInstance().checkLogin(mActivity)) {
            openActivity(MessageListActivity.class);
        }
    }

    /**
     * The coupon gift of the home page, for a logged-in user: the first coupon on offer is shown
     * and claimed from the dialog.
     */
    private void showHomeCoupon() {
        if (!AccountManger.getInstance().isLogin()) {
            return;
        }
        CouponPresenter couponPresenter = new CouponPresenter(mActivity);
        couponPresenter.goCoupon(new CommonBack<List<HomeCouponBean>>() {
            @Override
            public void getSucc(List<HomeCouponBean> list) {
                if (list == null || list.isEmpty() || mActivity.isFinishing()) {
                    return;
                }
                HomeCouponBean coupon = list.get(0);
                new CouponDialog(mActivity, coupon.getCoupon_name() == null ? "" : coupon.getCoupon_name(),
                        coupon.getMoney() == null ? "" : coupon.getMoney(), () ->
                        couponPresenter.goReceiveCoupon(coupon.getId(), new CommonBack<BaseResponseBean>() {
                            @Override
                            public void getSucc(BaseResponseBean data) {
                                toast("领取成功");
                            }

                            @Override
                            public void getError(int code, String msg) {
                                toast(msg);
                            }
                        })).show();
            }

            @Override
            public void getError(int code, String msg) {

            }
        });
    }

    @Override
    public void goMasterHomeSuccess(UserHomeBean response) {
        if (response == null || srlRefreshe == null) {
            return;
        }
        if (response.getMasters() != null) {
            mMasterAdapter.refreshList(response.getMasters());
        }
        clMasterTopview.setVisibility(response.getMasters() != null && !response.getMasters().isEmpty() ? View.VISIBLE : View.GONE);
        catesBeans.clear();
        if (response.getCates() != null) {
            catesBeans.addAll(response.getCates());
        }
        initCatesPager();
        initAds(response.getAds() != null ? response.getAds() : new ArrayList<>());
    }

    /**
     * Ad carousel with its "i/N" index; a tap follows the ad's link.
     */
    private void initAds(List<AdsBean> ads) {
        ((View) viewPager.getParent()).setVisibility(ads.isEmpty() ? View.GONE : View.VISIBLE);
        List<String> thumbs = new ArrayList<>();
        for (AdsBean ad : ads) {
            thumbs.add(ad.getThumb());
        }
        LunboAdapter adapter = new LunboAdapter(index ->
                PosterUtil.getInstance().goUrlPages(mActivity, ads.get(index).getHref(), ads.get(index).getName()));
        adapter.setData(thumbs);
        viewPager.clearOnPageChangeListeners();
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                tv_index.setText((position % ads.size() + 1) + "/" + ads.size());
            }
        });
        viewPager.setAdapter(adapter);
        if (!ads.isEmpty()) {
            viewPager.setCurrentItem(ads.size() * 100, false);
            tv_index.setText("1/" + ads.size());
        }
    }

    @Override
    public void goMasterHomeError(int code, BaseResponseBean bean, Exception e, String err) {

    }

    /**
     * Category grid: pages of four columns and two rows; a tap opens the masters of the category.
     */
    private void initCatesPager() {
        flView.setVisibility(catesBeans.isEmpty() ? View.GONE : View.VISIBLE);
        gridViewPager.setData(catesBeans,
                (iv, position) -> ImageLoader.getLoader().GlideUrlImg(mActivity, catesBeans.get(position).getThumb(), iv),
                cate -> Routes.goMaritalEmotion(mActivity, cate.getName(), StringUtils.toInt(cate.getAid()), 0));
    }

    @Override
    public void goMasterCommentSuccess(MasterCommentBean response) {
        if (srlRefreshe == null) {
            return;
        }
        List<MasterCommentBean.DataBean> data = response != null && response.getData() != null ? response.getData() : new ArrayList<>();
        if (page == 1) {
            srlRefreshe.finishRefresh();
            mAssessAdapter.refreshList(data);
            llMasterShaidan.setVisibility(data.isEmpty() ? View.GONE : View.VISIBLE);
        } else {
            srlRefreshe.finishLoadMore();
            mAssessAdapter.appendToList(data);
        }
    }

    @Override
    public void goMasterCommentError(int code, BaseResponseBean bean, Exception e, String err) {
        if (srlRefreshe == null) {
            return;
        }
        if (page == 1) {
            srlRefreshe.finishRefresh(false);
        } else {
            page--;
            srlRefreshe.finishLoadMore(false);
        }
    }

    /**
     * The unread count on the message badge: data is the number itself or an object with "num".
     */
    @Override
    public void getMessageNumResponse(BaseResponseBean result) {
        if (result == null || tvMessage == null) {
            return;
        }
        int num = UserMyFragment.unreadNum(result.getData());
        if (num > 0) {
            tvMessage.setText(num > 99 ? "99+" : String.valueOf(num));
            tvMessage.setVisibility(View.VISIBLE);
        } else {
            tvMessage.setVisibility(View.GONE);
        }
    }
}
