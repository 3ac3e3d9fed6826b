/*
 * Shows the fortune-teller's "me" tab: name, avatar, fan count and formatted balance, plus entries
 * to profile, settings, invitations, service, recorded videos, bidding, fans and extension. The
 * fragment is its own CommonBack, so DivinationPresenter results go straight to getSucc. Data is
 * requested once in setup and again on each onResume. One entry switches the app back to the user
 * role after confirmation.
 */
package com.brilator.benben.ui.divination.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.example.framwork.base.QuickActivity;
import com.example.framwork.utils.SPUtils;
import com.example.framwork.utils.StatusBarUtils;
import com.example.framwork.utils.StringUtils;
import com.brilator.benben.R;
import com.brilator.benben.common.AccountManger;
import com.brilator.benben.common.interfaces.CommonBack;
import com.brilator.benben.common.utils.ImageLoader;
import com.brilator.benben.ui.common.activity.base.BaseActivity;
import com.brilator.benben.ui.common.fragment.base.BaseFragment;
import com.brilator.benben.ui.divination.activity.my.InviteFriendsActivity;
import com.brilator.benben.ui.divination.activity.my.MyBiddingActivity;
import com.brilator.benben.ui.divination.activity.my.MyExtensionActivity;
import com.brilator.benben.ui.divination.activity.my.MyFansActivity;
import com.brilator.benben.ui.divination.activity.my.MyRecordVideoActivity;
import com.brilator.benben.ui.divination.bean.DivinationBean;
import com.brilator.benben.ui.divination.presenter.DivinationPresenter;
import com.brilator.benben.ui.user.activity.UserMainActivity;
import com.brilator.benben.ui.user.activity.me.ServiceCenterActivity;
import com.brilator.benben.ui.user.activity.me.SettingActivity;
import com.brilator.benben.ui.user.activity.persondetail.PersonDetailActivity;
import com.brilator.benben.ui.user.constshare.Constant;
import com.brilator.benben.widget.CircleImageView;

public class DivinationMyFragment extends BaseFragment implements CommonBack<DivinationBean> {

    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.iv_app_setting)
    ImageView ivAppSetting;
    @BindView(R.id.iv_avatar)
    CircleImageView ivAvatar;
    @BindView(R.id.tv_fans_num)
    TextView tvFansNum;
    @BindView(R.id.tv_balance_num)
    TextView tvBalanceNum;

    /**
     * Null until initViewsAndEvents, which is why onResume checks it before use.
     */
    private DivinationPresenter mDivinationPresenter;


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_divination_my;
    }

    @Override
    public void lazyInit(View view, Bundle savedInstanceState) {

    }



    @Override
    protected void initViewsAndEvents(View view, Bundle savedInstanceState) {
        BarUtils.setStatusBarLightMode(mActivity, false);
        // 16dp padding on all sides, with the status bar height added on top; for example, at
        // density 2 with a 48px bar, that gives 32px sides and bottom and 48 + 32 = 80px top.
        ivAppSetting.setPadding(ConvertUtils.dp2px(16.0F),
                StatusBarUtils.getStatusBarHeight(mActivity) + ConvertUtils.dp2px(16.0F),
                ConvertUtils.dp2px(16.0F), ConvertUtils.dp2px(16.0F));
        // Passing this as the callback makes getSucc and getError below receive the presenter's
        // results.
        mDivinationPresenter = new DivinationPresenter(mActivity, this);
        mDivinationPresenter.getMyDivinationData();
    }

    @OnClick({R.id.ll_person, R.id.iv_app_setting, R.id.tv_yaoqing, R.id.tv_service, R.id.tv_lubo, R.id.tv_jingpai,
            R.id.ll_fans, R.id.tv_switch, R.id.ll_balance})
    public void onClick(View view) {
        // Each branch opens one screen, except tv_switch, which first asks for confirmation;
        // unlisted ids fall to the default branch.
        switch (view.getId()) {
            case R.id.ll_person:
                // Profile and settings both receive isDivination true, which tells those shared
                // screens they were opened from this role.
                Bundle bundle = new Bundle();
                bundle.putBoolean("isDivination", true);
                openActivity(PersonDetailActivity.class, bundle);
                break;
            case R.id.iv_app_setting:
                Bundle bundle1 = new Bundle();
                bundle1.putBoolean("isDivination", true);
                openActivity(SettingActivity.class, bundle1);
                break;
            case R.id.tv_yaoqing:
                openActivity(InviteFriendsActivity.class);
                break;
            case R.id.tv_service:
                openActivity(ServiceCenterActivity.class);
                break;
            case R.id.tv_lubo:
                openActivity(MyRecordVideoActivity.class);
                break;
            case R.id.tv_jingpai:
                openActivity(MyBiddingActivity.class);
                break;
            // The dialog asks whether to switch to the user role, with cancel on the left and
            // switch now on the right; the host activity must be a BaseActivity or the cast fails.
            case R.id.tv_switch:
                ((BaseActivity) mActivity).showTwoDialog("提示", "是否切换成用户角色？",
                        "取消", "立即切换",
                        new QuickActivity.IDialogListener() {
                            @Override
                            public void rightClick() {
                                openActivity(UserMainActivity.class);
                                ActivityUtils.finishOtherActivities(UserMainActivity.class);
                                SPUtils.getInstance().put(getContext(), Constant.IDENTITY, false);
                            }

                            @Override
                            public void leftClick() {
                                // Cancelling only closes the dialog; the role and activity stack
                                // stay as they were.
                                dismissQuickDialog();
                            }
                        });

                break;
            case R.id.ll_fans:
                openActivity(MyFansActivity.class);
                break;
            case R.id.ll_balance:
                openActivity(MyExtensionActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    public void getSucc(DivinationBean result) {
        if (result != null) {
            AccountManger.getInstance().setMasterUserInfo(result.getNickname(), result.getAvatar());
            tvUserName.setText(result.getNickname());
            ImageLoader.getLoader().GlideAvataUrlImg(getContext(), result.getAvatar(), ivAvatar);
            tvFansNum.setText(result.getFans());
            // The virtual-money value goes through StringUtils.formatBigNum before display, while
            // the fan count is shown as received.
            tvBalanceNum.setText(StringUtils.formatBigNum(result.getUser_virtual_money()));
        }
    }

    @Override
    public void getError(int errorCode, String errorMag) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // The guard covers an onResume that runs before initViewsAndEvents has created the
        // presenter. With the request in setup, the first display may trigger two fetches.
        if(mDivinationPresenter!=null){
            mDivinationPresenter.getMyDivinationData();
        }
    }
}
