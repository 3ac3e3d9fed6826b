/*
 * Connects a UserWalletActivity to the views of its layout by looking up each required id, casting
 * it and storing it in the activity's fields. The back button, right title, withdraw, recharge and
 * birthday views also get click listeners that all forward to the activity's setClick. Those
 * clickable views are kept in private fields so that unbind can detach their listeners later.
 * unbind then clears every field that was set, and it may run only once per binding.
 */
package com.brilator.benben.ui.user.activity.wallet;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brilator.benben.R;

/**
 * Used by butterknife apt to bind
 */
public class UserWalletActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields this binding fills in; unbind sets it to null, and that null is
     * what marks the binding as already cleared.
     */
    private UserWalletActivity target;

    /**
     * Searches the whole window's decor view, so the activity's layout must already be set when
     * this runs or the lookups below will fail.
     */
    public UserWalletActivity_ViewBinding(UserWalletActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public UserWalletActivity_ViewBinding(final UserWalletActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from source, and the message names the field
        // and the method so the failure points at the missing binding.
        view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'setClick'");
        target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
        imgBackView = view;
        // ButterKnife's debouncing listener collapses rapid repeated clicks before calling
        // doClick, so setClick sees one tap rather than a burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.right_title, "field 'rightTitle' and method 'setClick'");
        target.rightTitle = Utils.castView(view, R.id.right_title, "field 'rightTitle'", TextView.class);
        rightTitleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setClick(p0);
            }
        });
        // The wallet text view only gets a field and no listener, so nothing is stored for unbind
        // to detach.
        target.tvWallet = Utils.findRequiredViewAsType(source, R.id.tv_wallet, "field 'tvWallet'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_withdraw, "field 'tvWithdraw' and method 'setClick'");
        target.tvWithdraw = Utils.castView(view, R.id.tv_withdraw, "field 'tvWithdraw'", TextView.class);
        tvWithdrawView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_recharge, "field 'tvRecharge' and method 'setClick'");
        target.tvRecharge = Utils.castView(view, R.id.tv_recharge, "field 'tvRecharge'", TextView.class);
        tvRechargeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_birthday, "field 'tvBirthday' and method 'setClick'");
        target.tvBirthday = Utils.castView(view, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
        tvBirthdayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setClick(p0);
            }
        });
        // The empty-state layout, the list and the refresh layout are bound only as typed fields,
        // with no click handling.
        target.llytNoData = Utils.findRequiredViewAsType(source, R.id.llyt_no_data, "field 'llytNoData'", LinearLayout.class);
        target.rlvList = Utils.findRequiredViewAsType(source, R.id.rlv_list, "field 'rlvList'", RecyclerView.class);
        target.srlRefreshe = Utils.findRequiredViewAsType(source, R.id.srl_refreshe, "field 'srlRefreshe'", SmartRefreshLayout.class);
    }

    /**
     * Nulls the activity's fields first and then detaches each stored listener; a second call
     * throws because target is already null.
     */
    @Override
    public void unbind() {
        UserWalletActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgBack = null;
        target.rightTitle = null;
        target.tvWallet = null;
        target.tvWithdraw = null;
        target.tvRecharge = null;
        target.tvBirthday = null;
        target.llytNoData = null;
        target.rlvList = null;
        target.srlRefreshe = null;

        // Removing the listeners drops the anonymous listeners' references to the activity before
        // the view fields are cleared.
        imgBackView.setOnClickListener(null);
        imgBackView = null;
        rightTitleView.setOnClickListener(null);
        rightTitleView = null;
        tvWithdrawView.setOnClickListener(null);
        tvWithdrawView = null;
        tvRechargeView.setOnClickListener(null);
        tvRechargeView = null;
        tvBirthdayView.setOnClickListener(null);
        tvBirthdayView = null;
    }

    /**
     * Only views that received a listener are kept here, since unbind needs them to call
     * setOnClickListener(null).
     */
    private View imgBackView;
    private View rightTitleView;
    private View tvWithdrawView;
    private View tvRechargeView;
    private View tvBirthdayView;
}
