/*
 * Shows a balance or earnings record screen as three tabs over a ViewPager that holds three list
 * fragments. The intent supplies the starting tab index and a page mode; in mode 1 the title and
 * two tab labels change, and the mode is passed to every fragment. mType holds the selected tab
 * and is kept in step from two sides: tab clicks set it and move the pager, and pager swipes set
 * it through the page listener. tabLayout recolors the headers whenever mType changes.
 */
package com.brilator.benben.ui.user.activity.wallet;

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

/**
 * 我的余额,支付记录
 */
public class UserWalltDetailActivity extends BaseActivity  {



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
     * Selected tab index, 0 to 2; it starts from the "type" extra and then follows tab clicks and
     * page selections.
     */
    private int mType = 0;

    /**
     * Page mode from the "mTypePage" extra; the value 1 switches the title and labels, and the
     * mode is handed to each fragment.
     */
    private int mTypePage = 0;

    private int page = 1;
    private BaseFragmentAdapter mFragmentAdapter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_wallet_detail;
    }

    @Override
    protected boolean setStatusBarTrans() {
        return true;
    }

    @Override
    protected void getIntentData(Intent intent) {
        if (ValueUtils.isNotEmpty(intent)) {
            mType = intent.getIntExtra("type", 0);
            mTypePage = intent.getIntExtra("mTypePage", 0);
        }
    }

    @Override
    protected void initViewsAndEvents() {
        StatusBarUtils.setAndroidNativeLightStatusBar(mActivity, true);
        StatusBarUtils.setTransparentForWindow(mActivity);

        // The default title is set first and then replaced when the mode is 1.
        initTitle("余额明细");
        if (mTypePage == 1) {
            initTitle("我的收益");
            tvLesson.setText("收入记录");
            tvAssess.setText("支出记录");
        }

        // initView attaches the adapter before setCurrentItem. tabLayout is called directly
        // because ViewPager does not report onPageSelected when the requested item is already
        // current, as with index 0 at start.
        initView();
        tabLayout(mType);
        vpContent.setCurrentItem(mType);

    }

    private void initView() {
        mFragmentAdapter = new BaseFragmentAdapter(getSupportFragmentManager());
        vpContent.setAdapter(mFragmentAdapter);
        // This also fires when setClick calls setCurrentItem with a new index, so tabLayout runs
        // twice for the same value in that case, with the same result.
        vpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                mType = position;
                tabLayout(mType);

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // Fragment positions 0, 1 and 2 line up with the three tab indices used by tabLayout and
        // setClick. For example, position 2 is the tab whose container is ll_assess.
        for (int i = 0; i < 3; i++) {
            mFragmentAdapter.add(ClassWalltListFragment.getInstance(i,mTypePage));
        }
        mFragmentAdapter.notifyDataSetChanged();
        // A limit of 3 keeps all three fragments alive, so swiping between tabs does not rebuild
        // their lists.
        vpContent.setOffscreenPageLimit(3);
    }

    /**
     * Wired by the generated binding, which forwards every listed id here. Each tab container sets
     * mType, redraws the headers and moves the pager; tapping ll_lesson, for example, gives mType
     * 1 and shows page 1.
     */
    @OnClick({R.id.img_back, R.id.ll_assess, R.id.ll_lesson, R.id.ll_synopsis , R.id.iv_right})
    public void setClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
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
            case R.id.ll_synopsis:
                mType = 0;
                tabLayout(mType);
                vpContent.setCurrentItem(mType);
                break;

            // Ids without their own case, including iv_right, end here with no effect.
            default:
                break;
        }
    }

    /**
     * Gives the selected tab the highlight text color and a visible underline view, and sets the
     * other two to the plain color with their underline GONE. Any value outside 0 to 2 leaves the
     * headers unchanged.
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
