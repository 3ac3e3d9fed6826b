/*
 * Runs the user role's Me tab. initViewsAndEvents binds the header views, sends every row in
 * ROW_IDS to the one onClick handler and creates a MinePresenter. onResume re-reads the stored
 * account, redraws the header through showUser and asks the presenter for the unread count, which
 * comes back in getMessageNumResponse. The inherited userInfo field is shared by showUser and the
 * login and logout hooks, so the header shows whatever account was last read into it. The switch
 * row asks for confirmation, then moves the app to DivinationMainActivity.
 */
package com.brilator.benben.ui.user.fragment.main;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.example.framwork.base.QuickActivity;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.utils.SPUtils;
import com.brilator.benben.R;
import com.brilator.benben.common.AccountManger;
import com.brilator.benben.common.Routes;
import com.brilator.benben.ui.divination.activity.home.ConsultOrderActivity;
import com.brilator.benben.common.utils.ImageLoader;
import com.brilator.benben.ui.common.activity.base.BaseActivity;
import com.brilator.benben.ui.common.fragment.base.BaseFragment;
import com.brilator.benben.ui.divination.activity.DivinationMainActivity;
import com.brilator.benben.ui.divination.activity.my.InviteFriendsActivity;
import com.brilator.benben.ui.user.activity.me.GreatJoinActivity;
import com.brilator.benben.ui.user.activity.me.ServiceCenterActivity;
import com.brilator.benben.ui.user.activity.me.SettingActivity;
import com.brilator.benben.ui.user.activity.me.presenter.IMineView;
import com.brilator.benben.ui.user.activity.me.presenter.MinePresenter;
import com.brilator.benben.ui.user.activity.message.MessageListActivity;
import com.brilator.benben.ui.user.constshare.Constant;

import org.json.JSONObject;

/**
 * Me tab for the user role: the user's name and avatar, the rows that open the user's own screens,
 * the unread message count, and the switch to the master role for a user the server made a master.
 */
public class UserMyFragment extends BaseFragment implements View.OnClickListener, IMineView {
    private ImageView ivAvatar;
    private TextView tvUserName;
    private TextView tvMessageNum;
    private View tvSwitch;
    private MinePresenter minePresenter;

    /**
     * Each id here must exist in the layout, because initViewsAndEvents calls setOnClickListener
     * on findViewById's result without a null check. tv_switch is included so its tap also reaches
     * onClick.
     */
    private static final int[] ROW_IDS = {R.id.ll_my_person, R.id.tv_my_wallet, R.id.tv_my_coupon, R.id.tv_my_address,
            R.id.tv_my_attention, R.id.tv_my_consult_order, R.id.tv_my_collect_course, R.id.tv_my_curriculum, R.id.tv_my_extension,
            R.id.tv_my_feedback, R.id.ll_my_message, R.id.tv_my_setting, R.id.tv_switch,
            R.id.tv_my_great_join, R.id.tv_my_invite, R.id.tv_my_service};

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.app_fragment_user_my;
    }

    @Override
    protected void initViewsAndEvents(View view, Bundle savedInstanceState) {
        ivAvatar = view.findViewById(R.id.iv_avatar);
        tvUserName = view.findViewById(R.id.tv_user_name);
        tvMessageNum = view.findViewById(R.id.tv_message_num);
        tvSwitch = view.findViewById(R.id.tv_switch);
        for (int id : ROW_IDS) {
            view.findViewById(id).setOnClickListener(this);
        }
        // Created after the views are bound. onResume and onHiddenChanged check for null in case
        // they run before this line has.
        minePresenter = new MinePresenter(mActivity, this);
        // This first draw uses whatever userInfo holds at this point; onResume refreshes it from
        // AccountManger.
        showUser();
    }

    @Override
    public void lazyInit(View view, Bundle savedInstanceState) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the stored account, so changes made on other screens show up when the user
        // returns to this tab.
        userInfo = AccountManger.getInstance().getUserInfo();
        showUser();
        if (minePresenter != null) {
            minePresenter.getMessageNum();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing or hiding a tab fragment calls onHiddenChanged rather than onResume, so the
        // badge is refreshed here when the tab becomes visible again.
        if (!hidden && minePresenter != null) {
            minePresenter.getMessageNum();
        }
    }

    @Override
    protected void loginRefreshView() {
        showUser();
        // Unlike onResume, this has no null check, so it relies on initViewsAndEvents having
        // already created minePresenter.
        minePresenter.getMessageNum();
    }

    @Override
    protected void logoutRefreshView() {
        // A logged-out redraw also hides the badge, through the else branch of showUser.
        showUser();
    }

    /**
     * Name and avatar of the stored user; the switch row only for a user with a master-side
     * nickname.
     */
    private void showUser() {
        // The logged-in look needs both a stored user and a true isLogin(false); failing either
        // one gives the placeholder name, the default avatar and no switch row.
        if (userInfo != null && isLogin(false)) {
            tvUserName.setText(userInfo.getUser_nickname());
            ImageLoader.getLoader().GlideAvataUrlImg(mActivity, userInfo.getHead_img(), ivAvatar);
            tvSwitch.setVisibility(TextUtils.isEmpty(userInfo.getNickname()) ? View.GONE : View.VISIBLE);
        } else {
            tvUserName.setText("未登录");
            ivAvatar.setImageResource(R.drawable.app_avatar_default);
            tvSwitch.setVisibility(View.GONE);
            // The badge is hidden here so that an old count is not left showing once nobody is
            // logged in.
            tvMessageNum.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Settings is the only row that opens without any login check.
        if (id == R.id.tv_my_setting) {
            openActivity(SettingActivity.class);
            return;
        }
        // These five rows must pass isLogin(true) first; if they do, they still face the
        // checkLogin test below.
        if ((id == R.id.ll_my_person || id == R.id.tv_my_extension || id == R.id.tv_my_great_join
                || id == R.id.tv_my_invite || id == R.id.tv_my_service) && !isLogin(true)) {
            return;
        }
        // Every row except settings stops here when checkLogin returns false.
        if (!AccountManger.getInstance().checkLogin(mActivity)) {
            return;
        }
        if (id == R.id.ll_my_person) {
            Routes.goPersonDetail(mActivity);
        } else if (id == R.id.tv_my_wallet) {
            Routes.goUserWallet(mActivity);
        } else if (id == R.id.tv_my_coupon) {
            Routes.goCouPon(mActivity);
        } else if (id == R.id.tv_my_address) {
            Routes.goAddress(mActivity);
        } else if (id == R.id.tv_my_attention) {
            Routes.goMyAttention(mActivity);
        } else if (id == R.id.tv_my_consult_order) {
            openActivity(ConsultOrderActivity.class);
        } else if (id == R.id.tv_my_collect_course) {
            Routes.goCollectCourse(mActivity);
        } else if (id == R.id.tv_my_curriculum) {
            Routes.goMyCurriculum(mActivity);
        } else if (id == R.id.tv_my_extension) {
            Routes.goMyUserExtension(mActivity);
        } else if (id == R.id.tv_my_feedback) {
            Routes.goFeedback(mActivity);
        } else if (id == R.id.tv_my_great_join) {
            openActivity(GreatJoinActivity.class);
        } else if (id == R.id.tv_my_invite) {
            openActivity(InviteFriendsActivity.class);
        } else if (id == R.id.tv_my_service) {
            openActivity(ServiceCenterActivity.class);
        } else if (id == R.id.ll_my_message) {
            openActivity(MessageListActivity.class);
        } else if (id == R.id.tv_switch) {
            ((BaseActivity) mActivity).showTwoDialog("提示", "是否切换成大师角色？",
                    "取消", "立即切换",
                    new QuickActivity.IDialogListener() {
                        @Override
                        public void rightClick() {
                            // Confirming opens the master main screen, finishes every other
                            // activity except DivinationMainActivity, then stores true under
                            // Constant.IDENTITY in SPUtils.
                            openActivity(DivinationMainActivity.class);
                            ActivityUtils.finishOtherActivities(DivinationMainActivity.class);
                            SPUtils.getInstance().put(getContext(), Constant.IDENTITY, true);
                        }

                        @Override
                        public void leftClick() {
                            // Cancelling only closes the dialog; the role stays as it is.
                            dismissQuickDialog();
                        }
                    });
        }
    }

    /**
     * The unread count: data is the number itself or an object with "num".
     */
    @Override
    public void getMessageNumResponse(BaseResponseBean result) {
        // A response that arrives before the views are bound is dropped.
        if (result == null || tvMessageNum == null) {
            return;
        }
        int num = unreadNum(result.getData());
        if (num > 0) {
            // For example, 7 shows "7" and 150 shows "99+". A count of 0, a negative count or data
            // that can't be read hides the badge.
            tvMessageNum.setText(num > 99 ? "99+" : String.valueOf(num));
            tvMessageNum.setVisibility(View.VISIBLE);
        } else {
            tvMessageNum.setVisibility(View.GONE);
        }
    }

    /**
     * Gets the count by trying two shapes of data. "  7 " is trimmed to 7. {"num":3} gives 3 and
     * {} gives 0. Null, empty, "abc", "3.5" and values too large for an int such as "99999999999"
     * all give 0, so this never throws.
     */
    static int unreadNum(String data) {
        if (TextUtils.isEmpty(data)) {
            return 0;
        }
        String text = data.trim();
        if (text.startsWith("{")) {
            try {
                // optInt returns 0 when "num" is missing. It converts a numeric string such as "5"
                // to 5 and truncates 3.7 to 3.
                return new JSONObject(text).optInt("num");
            } catch (Exception e) {
                return 0;
            }
        }
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
