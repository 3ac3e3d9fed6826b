/*
 * Wires OpenLiveActivity's live-streaming screen to its layout through ButterKnife. The
 * constructor looks up each view id under the given root, stores it in the matching activity
 * field, and attaches a debouncing click listener to eleven of them, each of which calls the same
 * target.onClick(View). Because all taps share that one handler, OpenLiveActivity.onClick must
 * tell them apart by the view passed in. unbind reverses the work by nulling the activity's fields
 * and detaching each listener, and it can run only once per binding.
 */
package com.brilator.benben.ui.divination.activity.live;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.king.view.flutteringlayout.view.HeartHonorLayout;
import com.tencent.liteav.demo.beauty.view.BeautyPanel;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.brilator.benben.R;
import com.brilator.benben.widget.CircleImageView;

public class OpenLiveActivity_ViewBinding implements Unbinder {
    private OpenLiveActivity target;

    /**
     * Each of these holds a view that received a click listener, so unbind can detach it; the
     * activity fields alone are not enough, because fl_clear has no field.
     */
    private View rlUserInfoView;
    private View rlytCloseView;
    private View tvInputContentView;
    private View ivMeiyanView;
    private View ivCaidanView;
    private View tvZanView;
    private View rlytOpenBeautyFrameView;
    private View tvFollowView;
    private View tvFinishBtView;
    private View tvFinishBosView;
    private View flClearView;

    public OpenLiveActivity_ViewBinding(OpenLiveActivity target) {
        // Searches under the window's decor view, so the activity's content must be set before
        // this runs; every required id must be present, or the lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final so that the anonymous listeners below can call back into it.
     */
    public OpenLiveActivity_ViewBinding(final OpenLiveActivity target, View source) {
        this.target = target;

        // Reused for each view that is both stored in a field and given a listener, so one lookup
        // serves both roles.
        View view;
        target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", TXCloudVideoView.class);
        target.rlytLiveShare = Utils.findRequiredViewAsType(source, R.id.rlyt_live_share, "field 'rlytLiveShare'", RelativeLayout.class);
        target.civUserPhoto = Utils.findRequiredViewAsType(source, R.id.civ_user_photo, "field 'civUserPhoto'", CircleImageView.class);
        target.tvUserNickname = Utils.findRequiredViewAsType(source, R.id.tv_user_nickname, "field 'tvUserNickname'", TextView.class);
        target.tvOtherInfo = Utils.findRequiredViewAsType(source, R.id.tv_other_info, "field 'tvOtherInfo'", TextView.class);
        // The raw View from findRequiredView is kept for the listener and for rlUserInfoView, and
        // castView then checks that it is a RelativeLayout before storing it in llytUserInfo; note
        // that the id rl_user_info and the field name llytUserInfo do not match.
        view = Utils.findRequiredView(source, R.id.rl_user_info, "field 'llytUserInfo' and method 'onClick'");
        target.llytUserInfo = Utils.castView(view, R.id.rl_user_info, "field 'llytUserInfo'", RelativeLayout.class);
        rlUserInfoView = view;
        // The debouncing listener drops repeat taps that arrive in quick succession, so a double
        // tap on one control reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // p0 is the clicked view, and it is the only hint onClick gets about which control
                // fired.
                target.onClick(p0);
            }
        });
        // The close control follows the same find, cast, remember and listen sequence, feeding the
        // same onClick.
        view = Utils.findRequiredView(source, R.id.rlyt_close, "field 'rlytClose' and method 'onClick'");
        target.rlytClose = Utils.castView(view, R.id.rlyt_close, "field 'rlytClose'", RelativeLayout.class);
        rlytCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These views are only stored in fields; no listener is attached, so they get no onClick
        // routing from the binding.
        target.rlvUserPhoto = Utils.findRequiredViewAsType(source, R.id.rlv_user_photo, "field 'rlvUserPhoto'", RecyclerView.class);
        target.llytUserList = Utils.findRequiredViewAsType(source, R.id.llyt_user_list, "field 'llytUserList'", RelativeLayout.class);
        target.rlytUserInfo = Utils.findRequiredViewAsType(source, R.id.rlyt_user_info, "field 'rlytUserInfo'", RelativeLayout.class);
        target.rlvChatInfo = Utils.findRequiredViewAsType(source, R.id.rlv_chat_info, "field 'rlvChatInfo'", RecyclerView.class);
        target.llChatView = Utils.findRequiredViewAsType(source, R.id.ll_chat_view, "field 'llChatView'", LinearLayout.class);
        // Stored under the type TextView in a field named edtInputContent; castView checks that
        // the view at tv_input_content is a TextView, and taps on it go to onClick.
        view = Utils.findRequiredView(source, R.id.tv_input_content, "field 'edtInputContent' and method 'onClick'");
        target.edtInputContent = Utils.castView(view, R.id.tv_input_content, "field 'edtInputContent'", TextView.class);
        tvInputContentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // iv_meiyan and iv_caidan below are both images that are stored and made tappable in the
        // same way.
        view = Utils.findRequiredView(source, R.id.iv_meiyan, "field 'ivMeiyan' and method 'onClick'");
        target.ivMeiyan = Utils.castView(view, R.id.iv_meiyan, "field 'ivMeiyan'", ImageView.class);
        ivMeiyanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_caidan, "field 'ivCaidan' and method 'onClick'");
        target.ivCaidan = Utils.castView(view, R.id.iv_caidan, "field 'ivCaidan'", ImageView.class);
        ivCaidanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // tv_zan is both reachable through tvZan and tappable through onClick.
        view = Utils.findRequiredView(source, R.id.tv_zan, "field 'tvZan' and method 'onClick'");
        target.tvZan = Utils.castView(view, R.id.tv_zan, "field 'tvZan'", TextView.class);
        tvZanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // llytOptions and llXiangxinFaceunity get no listener; they are only stored in fields.
        target.llytOptions = Utils.findRequiredViewAsType(source, R.id.llyt_options, "field 'llytOptions'", LinearLayout.class);
        target.llXiangxinFaceunity = Utils.findRequiredViewAsType(source, R.id.ll_xiangxin_faceunity, "field 'llXiangxinFaceunity'", LinearLayout.class);
        // The whole RelativeLayout area of rlytOpenBeautyFrame is tappable and routes to onClick.
        view = Utils.findRequiredView(source, R.id.rlyt_open_beauty_frame, "field 'rlytOpenBeautyFrame' and method 'onClick'");
        target.rlytOpenBeautyFrame = Utils.castView(view, R.id.rlyt_open_beauty_frame, "field 'rlytOpenBeautyFrame'", RelativeLayout.class);
        rlytOpenBeautyFrameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.flytLive = Utils.findRequiredViewAsType(source, R.id.flyt_live, "field 'flytLive'", RelativeLayout.class);
        target.llytRoot = Utils.findRequiredViewAsType(source, R.id.llyt_root, "field 'llytRoot'", LinearLayout.class);
        target.flutteringLayout = Utils.findRequiredViewAsType(source, R.id.flutteringLayout, "field 'flutteringLayout'", HeartHonorLayout.class);
        target.rlui = Utils.findRequiredViewAsType(source, R.id.rl_ui, "field 'rlui'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_follow, "field 'tvFollow' and method 'onClick'");
        target.tvFollow = Utils.castView(view, R.id.tv_follow, "field 'tvFollow'", TextView.class);
        tvFollowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The BeautyPanel is found by livepusher_bp_beauty_pannel, an id whose spelling differs
        // from the field name, so renaming either side must keep the two matched.
        target.mBeautyPanelView = Utils.findRequiredViewAsType(source, R.id.livepusher_bp_beauty_pannel, "field 'mBeautyPanelView'", BeautyPanel.class);
        target.clClose = Utils.findRequiredViewAsType(source, R.id.cl_close, "field 'clClose'", ConstraintLayout.class);
        target.tvFinishType = Utils.findRequiredViewAsType(source, R.id.tv_finish_type, "field 'tvFinishType'", TextView.class);
        // tvFinishBt at tv_finish_bt and tvFinishBo at tv_finish_bos are two separate tappable
        // views; onClick has to tell them apart by id.
        view = Utils.findRequiredView(source, R.id.tv_finish_bt, "field 'tvFinishBt' and method 'onClick'");
        target.tvFinishBt = Utils.castView(view, R.id.tv_finish_bt, "field 'tvFinishBt'", TextView.class);
        tvFinishBtView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_finish_bos, "field 'tvFinishBo' and method 'onClick'");
        target.tvFinishBo = Utils.castView(view, R.id.tv_finish_bos, "field 'tvFinishBo'", TextView.class);
        tvFinishBosView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The five tv_phone_* text views are bound as plain fields without listeners.
        target.tvPhoneToLeft = Utils.findRequiredViewAsType(source, R.id.tv_phone_to_left, "field 'tvPhoneToLeft'", TextView.class);
        target.tvPhoneBoLeft = Utils.findRequiredViewAsType(source, R.id.tv_phone_bo_left, "field 'tvPhoneBoLeft'", TextView.class);
        target.tvPhoneMiddle = Utils.findRequiredViewAsType(source, R.id.tv_phone_middle, "field 'tvPhoneMiddle'", TextView.class);
        target.tvPhoneToRight = Utils.findRequiredViewAsType(source, R.id.tv_phone_to_right, "field 'tvPhoneToRight'", TextView.class);
        target.tvPhoneBoRight = Utils.findRequiredViewAsType(source, R.id.tv_phone_bo_right, "field 'tvPhoneBoRight'", TextView.class);
        // fl_clear gets a listener but no field, so flClearView is the only reference the binding
        // keeps to it, and the activity cannot reach this view through a field.
        view = Utils.findRequiredView(source, R.id.fl_clear, "method 'onClick'");
        flClearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        OpenLiveActivity target = this.target;
        // A second call throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The anonymous listeners captured the activity directly, so clearing this field alone
        // does not release it; removing the listeners below does.
        this.target = null;

        // All 34 view fields set in the constructor are nulled here, so the activity must not
        // touch these views after unbind.
        target.videoView = null;
        target.rlytLiveShare = null;
        target.civUserPhoto = null;
        target.tvUserNickname = null;
        target.tvOtherInfo = null;
        target.llytUserInfo = null;
        target.rlytClose = null;
        target.rlvUserPhoto = null;
        target.llytUserList = null;
        target.rlytUserInfo = null;
        target.rlvChatInfo = null;
        target.llChatView = null;
        target.edtInputContent = null;
        target.ivMeiyan = null;
        target.ivCaidan = null;
        target.tvZan = null;
        target.llytOptions = null;
        target.llXiangxinFaceunity = null;
        target.rlytOpenBeautyFrame = null;
        target.flytLive = null;
        target.llytRoot = null;
        target.flutteringLayout = null;
        target.rlui = null;
        target.tvFollow = null;
        target.mBeautyPanelView = null;
        target.clClose = null;
        target.tvFinishType = null;
        target.tvFinishBt = null;
        target.tvFinishBo = null;
        target.tvPhoneToLeft = null;
        target.tvPhoneBoLeft = null;
        target.tvPhoneMiddle = null;
        target.tvPhoneToRight = null;
        target.tvPhoneBoRight = null;

        // Detaching each listener drops its hold on the activity; each of the eleven views given a
        // listener in the constructor is cleared here.
        rlUserInfoView.setOnClickListener(null);
        rlUserInfoView = null;
        rlytCloseView.setOnClickListener(null);
        rlytCloseView = null;
        tvInputContentView.setOnClickListener(null);
        tvInputContentView = null;
        ivMeiyanView.setOnClickListener(null);
        ivMeiyanView = null;
        ivCaidanView.setOnClickListener(null);
        ivCaidanView = null;
        tvZanView.setOnClickListener(null);
        tvZanView = null;
        rlytOpenBeautyFrameView.setOnClickListener(null);
        rlytOpenBeautyFrameView = null;
        tvFollowView.setOnClickListener(null);
        tvFollowView = null;
        tvFinishBtView.setOnClickListener(null);
        tvFinishBtView = null;
        tvFinishBosView.setOnClickListener(null);
        tvFinishBosView = null;
        // fl_clear has no activity field, so this is the only place its listener is removed.
        flClearView.setOnClickListener(null);
        flClearView = null;
    }
}
