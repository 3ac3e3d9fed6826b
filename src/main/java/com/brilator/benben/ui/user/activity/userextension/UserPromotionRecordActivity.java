/*
 * Shows the promotion record screen as three swipeable pages under three tabs, each page a
 * UserPromntionRecordFragment. The selected index lives in mType. It starts from the intent's
 * "type" extra, and both tab clicks and page swipes write it and pass it to tabLayout, which keeps
 * the tab styling and the pager in step. initView must fill the adapter before calling
 * setCurrentItem, because the pager can only move to a page that already exists.
 */
package com.brilator.benben.ui.user.activity.userextension;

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
import com.brilator.benben.common.utils.ValueUtils;
import com.brilator.benben.ui.common.activity.base.BaseActivity;

// 推广记录
public class UserPromotionRecordActivity extends BaseActivity {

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

    /**
     * Created in initView; it holds the three pages in tab order.
     */
    private BaseFragmentAdapter mFragmentAdapter;

    /**
     * Index of the selected tab and page: 0 is synopsis, 1 is lesson and 2 is assess. Any value
     * outside 0 to 2 matches no branch in tabLayout, so the tabs keep their current styling.
     */
    private int mType = 0;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_promotion_record;
    }

    @Override
    protected void getIntentData(Intent getIntent) {
        // An intent without a "type" extra keeps index 0, the synopsis tab.
        if (ValueUtils.isNotEmpty(getIntent)) {
            mType = getIntent.getIntExtra("type", 0);
        }
    }

    @Override
    protected void initViewsAndEvents() {
        StatusBarUtils.setAndroidNativeLightStatusBar(mActivity, true);
        StatusBarUtils.setTransparentForWindow(mActivity);
        initTitle("推广记录");
        initView();
    }

    private void initView() {

        mFragmentAdapter = new BaseFragmentAdapter(getSupportFragmentManager());
        vpContent.setAdapter(mFragmentAdapter);
        vpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps mType in step when the user swipes, so the tab styling follows the page
                // that is shown.
                mType = position;
                tabLayout(mType);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

        });
        // The order of these calls fixes the mapping. Page 0 (synopsis tab) holds the fragment
        // built with 1, page 1 (lesson tab) the one built with 0, and page 2 (assess tab) the one
        // built with 2.
        mFragmentAdapter.add(UserPromntionRecordFragment.getInstance(1));
        mFragmentAdapter.add(UserPromntionRecordFragment.getInstance(0));
        mFragmentAdapter.add(UserPromntionRecordFragment.getInstance(2));
        mFragmentAdapter.notifyDataSetChanged();
        // With only three pages, a limit of 3 keeps every page alive, so switching tabs never
        // destroys and reloads a list.
        vpContent.setOffscreenPageLimit(3);
        // Styles the tabs directly, because the pager reports no selection when the requested page
        // is already the current one, as with index 0.
        tabLayout(mType);
        vpContent.setCurrentItem(mType);
    }

    /**
     * iv_right is bound here as well, but no case below matches its id, so its clicks do nothing.
     */
    @OnClick({R.id.img_back, R.id.ll_synopsis, R.id.ll_assess, R.id.ll_lesson, R.id.iv_right})
    public void setClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.ll_synopsis:
                // Each tab sets mType, restyles the tabs, then moves the pager. When the page
                // actually changes, onPageSelected repeats the same restyle with the same index.
                mType = 0;
                tabLayout(mType);
                vpContent.setCurrentItem(mType);
                break;
            case R.id.ll_assess:
                mType = 2;
                tabLayout(mType);
                vpContent.setCurrentItem(mType);
                break;
            case R.id.ll_lesson:
                mType = 1;
                tabLayout(mType);
                vpContent.setCurrentItem(mType);
                break;
        }
    }

    /**
     * The selected tab gets the accent text color and a visible indicator view; the other two get
     * the plain color and GONE indicators. For example, type 2 highlights only the assess tab.
     */
    private void tabLayout(int type) {
        if (type == 0) {
            tvSynopsis.setTextColor(Color.parseColor("#29BBAC"));
            vSynopsisView.setVisibility(View.VISIBLE);
            tvLesson.setTextColor(Color.parseColor("#333333"));
            vLessonView.setVisibility(View.GONE);
            tvAssess.setTextColor(Color.parseColor("#333333"));
            vAssessView.setVisibility(View.GONE);
        } else if (type == 1) {
            tvSynopsis.setTextColor(Color.parseColor("#333333"));
            vSynopsisView.setVisibility(View.GONE);
            tvLesson.setTextColor(Color.parseColor("#29BBAC"));
            vLessonView.setVisibility(View.VISIBLE);
            tvAssess.setTextColor(Color.parseColor("#333333"));
            vAssessView.setVisibility(View.GONE);
        } else if (type == 2) {
            tvSynopsis.setTextColor(Color.parseColor("#333333"));
            vSynopsisView.setVisibility(View.GONE);
            tvLesson.setTextColor(Color.parseColor("#333333"));
            vLessonView.setVisibility(View.GONE);
            tvAssess.setTextColor(Color.parseColor("#29BBAC"));
            vAssessView.setVisibility(View.VISIBLE);
        }
    }
}
