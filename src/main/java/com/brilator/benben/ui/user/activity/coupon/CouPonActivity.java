/*
 * Hosts the coupon screen: three tabs over a ViewPager, each page a ClassCouListFragment made with
 * index 0, 1 or 2. Both header clicks and page swipes end in tabLayout, which marks the chosen
 * header, so the headers and the page stay in step however the user switches tabs. The back image
 * closes the screen.
 */
package com.brilator.benben.ui.user.activity.coupon;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.framwork.base.BaseFragmentAdapter;
import com.example.framwork.utils.StatusBarUtils;
import com.brilator.benben.R;
import com.brilator.benben.ui.common.activity.base.BaseActivity;

public class CouPonActivity extends BaseActivity {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.ll_synopsis)
    ConstraintLayout llSynopsis;
    @BindView(R.id.v_synopsis_view)
    View vSynopsisView;
    @BindView(R.id.tv_synopsis)
    TextView tvSynopsis;
    @BindView(R.id.ll_lesson)
    ConstraintLayout llLesson;
    @BindView(R.id.v_lesson_view)
    View vLessonView;
    @BindView(R.id.tv_lesson)
    TextView tvLesson;
    @BindView(R.id.ll_assess)
    ConstraintLayout llAssess;
    @BindView(R.id.v_assess_view)
    View vAssessView;
    @BindView(R.id.tv_assess)
    TextView tvAssess;
    @BindView(R.id.vp_content)
    ViewPager vpContent;

    private  BaseFragmentAdapter mFragmentAdapter;
    /**
     * Index of the selected tab, from 0 to 2. It matches both the pager position and the type of
     * the fragment on that page.
     */
    private int mType = 0;
    private int page = 1;


    @Override
    protected boolean setStatusBarTrans() {
        return true;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_coupon;
    }

    @Override
    protected void getIntentData(Intent intent) {

    }

    @Override
    protected void initViewsAndEvents() {
        StatusBarUtils.setAndroidNativeLightStatusBar(mActivity, true);

        initTitle("我的优惠劵");

        initView();
    }

    /**
     * Builds the pager first and adds the fragments afterwards, then notifies the adapter so the
     * three pages appear.
     */
    private void initView() {
        mFragmentAdapter = new BaseFragmentAdapter(getSupportFragmentManager());
        vpContent.setAdapter(mFragmentAdapter);
        vpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swipes reach the headers only through this callback. A header click also arrives
                // here whenever setCurrentItem actually changes the page.
                mType = position;
                tabLayout(mType);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // The loop index becomes each fragment's type, so page i shows the coupons of tab i.
        for (int i = 0; i < 3; i++) {
            mFragmentAdapter.add(ClassCouListFragment.getInstance(i));
        }
        mFragmentAdapter.notifyDataSetChanged();
        // A limit of 3 keeps all three pages alive, so switching tabs never destroys a page or its
        // loaded list.
        vpContent.setOffscreenPageLimit(3);
    }

    @OnClick({R.id.img_back, R.id.ll_synopsis, R.id.ll_lesson, R.id.ll_assess})
    public void setClick(View view){
        switch (view.getId()){
            case R.id.img_back:
                finish();
                break;
            case R.id.ll_synopsis:
                // The header is updated right away rather than left to onPageSelected, which does
                // not fire when the tapped tab is already showing.
                mType = 0;
                tabLayout(mType);
                vpContent.setCurrentItem(mType);
                break;
            case R.id.ll_lesson:

                mType = 1;
                tabLayout(mType);
                vpContent.setCurrentItem(mType);
                break;
            case R.id.ll_assess:
                mType = 2;
                tabLayout(mType);
                vpContent.setCurrentItem(mType);
                break;
            default:

                break;
        }
    }


    /**
     * The selected header gets one text colour and a visible underline view, and the other two get
     * the second colour and GONE underlines. Any type other than 0, 1 or 2 changes nothing.
     */
    private void tabLayout(int type) {
        if(type == 0){
            tvSynopsis.setTextColor(Color.parseColor("#29BBAC"));
            vSynopsisView.setVisibility(View.VISIBLE);
            tvLesson.setTextColor(Color.parseColor("#666666"));
            vLessonView.setVisibility(View.GONE);
            tvAssess.setTextColor(Color.parseColor("#666666"));
            vAssessView.setVisibility(View.GONE);
        }else if (type == 1){
            tvSynopsis.setTextColor(Color.parseColor("#666666"));
            vSynopsisView.setVisibility(View.GONE);
            tvLesson.setTextColor(Color.parseColor("#29BBAC"));
            vLessonView.setVisibility(View.VISIBLE);
            tvAssess.setTextColor(Color.parseColor("#666666"));
            vAssessView.setVisibility(View.GONE);
        }else if (type == 2){
            tvSynopsis.setTextColor(Color.parseColor("#666666"));
            vSynopsisView.setVisibility(View.GONE);
            tvLesson.setTextColor(Color.parseColor("#666666"));
            vLessonView.setVisibility(View.GONE);
            tvAssess.setTextColor(Color.parseColor("#29BBAC"));
            vAssessView.setVisibility(View.VISIBLE);
        }
    }


}
