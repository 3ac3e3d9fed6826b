/*
 * Shows the fortune-teller's home screen: today's order count, order income, distribution users
 * and distribution income, with an embedded ConsultOrderListFragment below them.
 * initViewsAndEvents sets up the title bar, attaches the child list and builds a
 * DivinationPresenter. Each onResume asks that presenter for fresh figures, and its CommonBack
 * writes them into the text views and stores the nickname and avatar in AccountManger. onResume
 * uses the presenter without a null check, so initViewsAndEvents must have run before the first
 * onResume.
 */
package com.brilator.benben.ui.divination.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.example.framwork.utils.StatusBarUtils;
import com.brilator.benben.R;
import com.brilator.benben.common.AccountManger;
import com.brilator.benben.common.interfaces.CommonBack;
import com.brilator.benben.ui.common.fragment.base.BaseFragment;
import com.brilator.benben.ui.divination.activity.home.ConsultOrderActivity;
import com.brilator.benben.ui.divination.bean.DivinationBean;
import com.brilator.benben.ui.divination.fragment.home.ConsultOrderListFragment;
import com.brilator.benben.ui.divination.presenter.DivinationPresenter;

public class DivinationHomeFragment extends BaseFragment {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_order_price)
    TextView tvOrderPrice;
    @BindView(R.id.ll_order_price)
    LinearLayout llOrderPrice;
    @BindView(R.id.ll_order_num)
    LinearLayout llOrderNum;
    @BindView(R.id.tv_people_num)
    TextView tvPeopleNum;
    @BindView(R.id.ll_people)
    LinearLayout llPeople;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.ll_money)
    LinearLayout llMoney;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.iv_order)
    ImageView ivOrder;
    @BindView(R.id.tv_more)
    TextView tvMore;

    /**
     * Created once in initViewsAndEvents and reused by every onResume refresh; its callback is the
     * only path by which the summary views get data.
     */
    private DivinationPresenter mDivinationPresenter;



    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_divination_home;
    }

    @Override
    public void lazyInit(View view, Bundle savedInstanceState) {

    }


    @Override
    protected void initViewsAndEvents(View view, Bundle savedInstanceState) {
        // Sets the status bar to non-light mode, meaning light icons over a dark header, and pads
        // the title so it clears the bar.
        BarUtils.setStatusBarLightMode(mActivity, false);
        // The top padding is the status bar height plus 9dp and the bottom is 9dp; for example, on
        // a density-3 screen with a 72px bar, that gives 72 + 27 = 99px on top and 27px below.
        tvTitle.setPadding(0, StatusBarUtils.getStatusBarHeight(mActivity) + ConvertUtils.dp2px(9.0F), 0,
                ConvertUtils.dp2px(9.0F));
        // Adds the list fragment only when none is attached to the container yet. The arguments
        // are passed to ConsultOrderListFragment as they stand.
        if (getChildFragmentManager().findFragmentById(R.id.f_list) == null) {
            getChildFragmentManager().beginTransaction().add(R.id.f_list,
                    new ConsultOrderListFragment("all", false, true)).commit();
        }

        // Both success and error dismiss the quick dialog, so a failed request leaves the figures
        // unchanged without leaving a dialog open.
        mDivinationPresenter = new DivinationPresenter(mActivity, new CommonBack<DivinationBean>() {
            @Override
            public void getSucc(DivinationBean result) {
                showDivinationData(result);
                dismissQuickDialog();
            }

            @Override
            public void getError(int errorCode, String errorMag) {
                dismissQuickDialog();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to this fragment, so the daily figures refresh each time it becomes
        // visible, not just once.
        mDivinationPresenter.getMyDivinationData();
    }

    /**
     * A null result is ignored and the previous values stay on screen; otherwise the master's
     * nickname and avatar are cached before the four daily figures are written.
     */
    private void showDivinationData(DivinationBean result) {
        if (result != null) {
            AccountManger.getInstance().setMasterUserInfo(result.getNickname(), result.getAvatar());
            tvOrderNum.setText(result.getToday_order_count());
            tvOrderPrice.setText(result.getToday_order_money());
            tvPeopleNum.setText(result.getToday_distribution_users());
            tvMoney.setText(result.getToday_distribution_money());
        }
    }

    /**
     * Five views are bound to this handler, but only tv_more opens a screen. It starts
     * ConsultOrderActivity with isUser false and isSearch true. Clicks on the four summary rows
     * reach the default branch and do nothing.
     */
    @OnClick({R.id.ll_order_price, R.id.ll_order_num, R.id.ll_people, R.id.ll_money, R.id.tv_more})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_more:
                Bundle bundle = new Bundle();
                bundle.putBoolean("isUser", false);
                bundle.putBoolean("isSearch", true);
                openActivity(ConsultOrderActivity.class, bundle);
                break;
            default:
                break;
        }
    }

    /**
     * Only delegates to the base class; the view unbinding that clears the bound fields is handled
     * by the ButterKnife binder.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
