/*
 * Fills UserWalltDetailActivity's bound fields from the layout and attaches debounced click
 * listeners that forward to its setClick. The back button, the three tab containers and the right
 * icon get listeners, while the underline views, tab labels and ViewPager are only assigned to
 * fields. Each view with a listener is also kept privately so that unbind can detach it. unbind
 * nulls the activity's fields and listeners and can be called only once.
 */
package com.brilator.benben.ui.user.activity.wallet;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilator.benben.R;

public class UserWalltDetailActivity_ViewBinding implements Unbinder {
    private UserWalltDetailActivity target;

    /**
     * Binds against the window's decor view, so the content layout must already be in place.
     */
    public UserWalltDetailActivity_ViewBinding(UserWalltDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public UserWalltDetailActivity_ViewBinding(final UserWalltDetailActivity target, View source) {
        this.target = target;

        View view;
        // The single local view is reused for each lookup; its value is copied into a private
        // field before the next lookup overwrites it.
        view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'setClick'");
        target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
        imgBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_synopsis, "field 'llSynopsis' and method 'setClick'");
        target.llSynopsis = Utils.castView(view, R.id.ll_synopsis, "field 'llSynopsis'", ConstraintLayout.class);
        llSynopsisView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setClick(p0);
            }
        });
        // The underline views are declared as plain View, so findRequiredView is enough and no
        // cast is done.
        target.vSynopsisView = Utils.findRequiredView(source, R.id.v_synopsis_view, "field 'vSynopsisView'");
        target.tvSynopsis = Utils.findRequiredViewAsType(source, R.id.tv_synopsis, "field 'tvSynopsis'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_lesson, "field 'llLesson' and method 'setClick'");
        target.llLesson = Utils.castView(view, R.id.ll_lesson, "field 'llLesson'", ConstraintLayout.class);
        llLessonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setClick(p0);
            }
        });
        target.vLessonView = Utils.findRequiredView(source, R.id.v_lesson_view, "field 'vLessonView'");
        target.tvLesson = Utils.findRequiredViewAsType(source, R.id.tv_lesson, "field 'tvLesson'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_assess, "field 'llAssess' and method 'setClick'");
        target.llAssess = Utils.castView(view, R.id.ll_assess, "field 'llAssess'", ConstraintLayout.class);
        llAssessView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setClick(p0);
            }
        });
        target.vAssessView = Utils.findRequiredView(source, R.id.v_assess_view, "field 'vAssessView'");
        target.tvAssess = Utils.findRequiredViewAsType(source, R.id.tv_assess, "field 'tvAssess'", TextView.class);
        target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
        // iv_right has no field, only a listener, so the message names just the method. The id
        // must still exist in the layout or findRequiredView throws.
        view = Utils.findRequiredView(source, R.id.iv_right, "method 'setClick'");
        ivRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setClick(p0);
            }
        });
    }

    /**
     * Reads target into a local, then nulls this.target, so a repeated call hits the
     * IllegalStateException instead of clearing twice.
     */
    @Override
    public void unbind() {
        UserWalltDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgBack = null;
        target.llSynopsis = null;
        target.vSynopsisView = null;
        target.tvSynopsis = null;
        target.llLesson = null;
        target.vLessonView = null;
        target.tvLesson = null;
        target.llAssess = null;
        target.vAssessView = null;
        target.tvAssess = null;
        target.vpContent = null;

        // All five listener views are detached here, matching the five that received listeners in
        // the constructor.
        imgBackView.setOnClickListener(null);
        imgBackView = null;
        llSynopsisView.setOnClickListener(null);
        llSynopsisView = null;
        llLessonView.setOnClickListener(null);
        llLessonView = null;
        llAssessView.setOnClickListener(null);
        llAssessView = null;
        ivRightView.setOnClickListener(null);
        ivRightView = null;
    }

    /**
     * These references exist only so that unbind can remove listeners; they are not visible to the
     * activity.
     */
    private View imgBackView;
    private View llSynopsisView;
    private View llLessonView;
    private View llAssessView;
    private View ivRightView;
}
