/*
 * Shows one image full screen with pinch zoom and closes the host activity when the image is
 * tapped. getInstance puts the image path and photo list into the arguments, and
 * initViewsAndEvents reads them back when the view is built. Glide loads the bitmap asynchronously
 * into the ImageView, and the zoom attacher is refreshed once the bitmap arrives.
 */
package com.brilator.benben.ui.user.fragment.university;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.luck.picture.lib.PicturePreviewActivity;
import com.brilator.benben.R;
import com.brilator.benben.common.config.Constants;
import com.brilator.benben.ui.common.fragment.base.BaseFragment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * Description：放大图片显示
 */

public class EnlargePhotoFragment extends BaseFragment {
    /**
     * Argument key for the path or URL of the image to show.
     */
    public static final String PATH = "path";
    private List<String> mPhotos = new ArrayList<>();

    @BindView(R.id.iv_image)
    ImageView ivImage;

    public static EnlargePhotoFragment getInstance(String path, List<String> photos) {
        EnlargePhotoFragment fragment = new EnlargePhotoFragment();
        Bundle args = new Bundle();
        args.putString(PATH, path);
        // The cast requires a Serializable list, such as an ArrayList; a list that is not
        // Serializable throws ClassCastException here.
        args.putSerializable(Constants.EXTRA_ENLARGE_PHOTO,(Serializable) photos);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.frag_enlager_photo;
    }

    @Override
    protected void initViewsAndEvents(View view, Bundle savedInstanceState) {
        mPhotos = getArguments().getStringArrayList(Constants.EXTRA_ENLARGE_PHOTO);
        final String path = getArguments().getString(PATH);
        // 创建PhotoViewAttacher图片缩放库对象
        final PhotoViewAttacher mAttacher = new PhotoViewAttacher(ivImage);
        // The fixed 480 by 800 target size tells Glide how large to decode the bitmap, independent
        // of the ImageView's real size.
        Glide.with(getActivity()).asBitmap().load(path).into(new SimpleTarget<Bitmap>(480,800) {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                ivImage.setImageBitmap(resource);
                // The attacher must recompute its zoom bounds after the drawable changes; without
                // this, scaling would use the state from before the image arrived.
                mAttacher.update();
            }
        });
        // 设置监听点击图片的监听功能
        mAttacher.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
            @Override
            public void onViewTap(View view, float x, float y) {
                // Both branches finish the activity with no enter animation (0) and
                // R.anim.toast_out as the exit.
                if (getActivity() instanceof PicturePreviewActivity) {
                    getActivity().finish();
                    getActivity().overridePendingTransition(0, R.anim.toast_out);
                } else {
                    getActivity().finish();
                    getActivity().overridePendingTransition(0, R.anim.toast_out);
                }
            }
        });
    }

    @Override
    public void lazyInit(View view, Bundle savedInstanceState) {
    }

}
