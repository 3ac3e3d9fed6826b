/*
 * Finds each view of PasswordUpActivity by id and assigns it to the matching field, then sets
 * every field back to null on unbind.
 */
package com.brilator.benben.ui.user.activity.password;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilator.benben.R;
import com.brilator.benben.common.wgt.CheckCodeEditText;

/**
 * Keeps a reference to the activity between binding and unbinding.
 */
public class PasswordUpActivity_ViewBinding implements Unbinder {
    /**
     * Null once unbind has run, which is how a second unbind is detected.
     */
    private PasswordUpActivity target;

    public PasswordUpActivity_ViewBinding(PasswordUpActivity target) {
        // Looks up views under the window's decor view when no other source view is given.
        this(target, target.getWindow().getDecorView());
    }

    public PasswordUpActivity_ViewBinding(PasswordUpActivity target, View source) {
        this.target = target;

        // Each required lookup fails if its id is missing, so the layout must contain all nineteen
        // ids.
        target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
        target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
        target.centerTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTitle'", TextView.class);
        target.rightTitle = Utils.findRequiredViewAsType(source, R.id.right_title, "field 'rightTitle'", TextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
        target.ivMsg = Utils.findRequiredViewAsType(source, R.id.iv_msg, "field 'ivMsg'", ImageView.class);
        // Fields declared as plain View are found without a type cast.
        target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
        target.llytTitle = Utils.findRequiredViewAsType(source, R.id.llyt_title, "field 'llytTitle'", LinearLayout.class);
        target.tvTop1 = Utils.findRequiredViewAsType(source, R.id.tv_top1, "field 'tvTop1'", TextView.class);
        target.vView1 = Utils.findRequiredView(source, R.id.v_view1, "field 'vView1'");
        target.vView2 = Utils.findRequiredView(source, R.id.v_view2, "field 'vView2'");
        target.tvTop2 = Utils.findRequiredViewAsType(source, R.id.tv_top2, "field 'tvTop2'", TextView.class);
        target.vView3 = Utils.findRequiredView(source, R.id.v_view3, "field 'vView3'");
        target.vView4 = Utils.findRequiredView(source, R.id.v_view4, "field 'vView4'");
        target.tvTop3 = Utils.findRequiredViewAsType(source, R.id.tv_top3, "field 'tvTop3'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvConnet = Utils.findRequiredViewAsType(source, R.id.tv_connet, "field 'tvConnet'", TextView.class);
        // The input field is cast to the custom CheckCodeEditText, whose input-finished listener
        // drives the password steps.
        target.etText = Utils.findRequiredViewAsType(source, R.id.et_text, "field 'etText'", CheckCodeEditText.class);
    }

    @Override
    public void unbind() {
        PasswordUpActivity target = this.target;
        // Throws on a second call, because target was already cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Sets every bound field to null so the activity no longer refers to its views once
        // unbound.
        target.imgBack = null;
        target.rlBack = null;
        target.centerTitle = null;
        target.rightTitle = null;
        target.ivRight = null;
        target.ivShare = null;
        target.ivMsg = null;
        target.viewLine = null;
        target.llytTitle = null;
        target.tvTop1 = null;
        target.vView1 = null;
        target.vView2 = null;
        target.tvTop2 = null;
        target.vView3 = null;
        target.vView4 = null;
        target.tvTop3 = null;
        target.tvTitle = null;
        target.tvConnet = null;
        target.etText = null;
    }
}
