/*
 * Shows a swipeable set of photos, opening at a chosen position, with a button that closes the
 * screen. initViewsAndEvents reads the start index and the photo list from the launching intent,
 * then backs the pager with an adapter that builds one EnlargePhotoFragment per photo. The adapter
 * reads mPhotos directly, so the list must be set before the adapter is attached.
 */
package com.brilator.benben.ui.common.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;

import com.luck.picture.lib.widget.PreviewViewPager;
import com.brilator.benben.R;
import com.brilator.benben.common.config.Constants;
import com.brilator.benben.ui.common.activity.base.BaseActivity;
import com.brilator.benben.ui.user.fragment.university.EnlargePhotoFragment;

import java.util.ArrayList;
import java.util.List;

public class EnlargePhotoActivity extends BaseActivity {

    /**
     * Defaults to the first page when the intent carries no index.
     */
    private int mIndex = 0;
    @BindView(R.id.preview_pager)
    PreviewViewPager previewPager;
    @BindView(R.id.tv_done)
    TextView tv_done;
    private List<String> mPhotos = new ArrayList<>();
    private SimpleFragmentAdapter mAdapter;

    @Override
    protected void getIntentData(Intent intent) {

    }

    @Override
    protected void initViewsAndEvents() {
        mIndex = getIntent().getIntExtra(Constants.EXTRA_ENLARGE_INDEX, 0);
        mPhotos = getIntent().getStringArrayListExtra(
                Constants.EXTRA_ENLARGE_PHOTO);

        mAdapter = new SimpleFragmentAdapter(getSupportFragmentManager());

        previewPager.setAdapter(mAdapter);
        // Applied after setAdapter so the pager already has pages to move to; for example, index 2
        // with three photos opens on the last one.
        previewPager.setCurrentItem(mIndex);
        tv_done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_enlarge_photo;
    }

    public class SimpleFragmentAdapter extends FragmentPagerAdapter {

        public SimpleFragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            // Each page gets its own path plus the whole list; FragmentPagerAdapter calls this
            // only for pages its FragmentManager has not already created.
            return EnlargePhotoFragment.getInstance(mPhotos.get(i),mPhotos);
        }

        @Override
        public int getCount() {
            return mPhotos.size();
        }
    }

}
