/*
 * A RecyclerView that shows picked images in a four-column grid and ends with an add cell until
 * nine images are chosen. Tapping the add cell opens the PictureSelector gallery, limited to the
 * remaining slots. The host forwards its activity result, and the returned paths are appended. A
 * cell's delete icon removes its path. mSelectsImageList is the single state shared by the
 * adapter, the gallery launcher and the result handler, and every change to it is followed by a
 * full adapter refresh.
 */
package com.example.framwork.widget.selectgvimage;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.framwork.glide.GlideEngine;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * 九宫格选图：已选图片（右上角可删除）加一个添加格，点添加格打开相册，
 * 结果由宿主 Activity 的 onActivityResult 转交 {@link #onActivityResult(int, int, Intent)}
 */
public class CustomSelectImageView extends RecyclerView {
    /**
     * Sets both the column count of this grid and the column count of the gallery screen.
     */
    private static final int SPAN_COUNT = 4;
    /**
     * Caps the list size: it limits the gallery selection, the result loop and the appearance of
     * the add cell.
     */
    private static final int MAX_COUNT = 9;

    private final List<String> mSelectsImageList = new ArrayList<>();
    private final ImageAdapter mAdapter = new ImageAdapter();
    private boolean mShowCamera = true;
    /**
     * Give each instance on the same screen its own code, so each one takes only its own result.
     */
    private int mRequestCode = PictureConfig.CHOOSE_REQUEST;

    public CustomSelectImageView(@NonNull Context context) {
        this(context, null);
    }

    public CustomSelectImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomSelectImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setLayoutManager(new GridLayoutManager(context, SPAN_COUNT));
        // With nested scrolling off, the grid scrolls together with an enclosing scroll container
        // instead of by itself.
        setNestedScrollingEnabled(false);
        setAdapter(mAdapter);
    }

    /**
     * 相册中是否显示拍照
     */
    public void setCamera(boolean showCamera) {
        this.mShowCamera = showCamera;
    }

    /**
     * 打开相册用的 requestCode
     */
    public void setRequestCode(int requestCode) {
        this.mRequestCode = requestCode;
    }

    /**
     * 已选图片的本地路径
     */
    public List<String> getSelectsImageList() {
        // Returns the live list, not a copy.
        return mSelectsImageList;
    }

    /**
     * 相册返回的图片加入已选列表（只处理本控件的 requestCode 且 RESULT_OK）
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != mRequestCode || resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        for (LocalMedia media : PictureSelector.obtainMultipleResult(data)) {
            // Stops at the cap even if more images come back. With 7 already chosen and 3
            // returned, only the first 2 are added.
            if (mSelectsImageList.size() >= MAX_COUNT) {
                break;
            }
            mSelectsImageList.add(localPathOf(media));
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Chooses the most processed local file available: the cropped file, then the compressed file,
     * then the copy made for Android Q's storage model, and finally the original path.
     */
    private static String localPathOf(LocalMedia media) {
        if (media.isCut() && !TextUtils.isEmpty(media.getCutPath())) {
            return media.getCutPath();
        }
        if (media.isCompressed() && !TextUtils.isEmpty(media.getCompressPath())) {
            return media.getCompressPath();
        }
        if (!TextUtils.isEmpty(media.getAndroidQToPath())) {
            return media.getAndroidQToPath();
        }
        return media.getPath();
    }

    private void openGallery() {
        // The gallery needs an Activity to return its result to, and that result comes back
        // through onActivityResult with mRequestCode. Example: with 6 images chosen, maxSelectNum
        // is 3.
        PictureSelector.create(findActivity(getContext()))
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(MAX_COUNT - mSelectsImageList.size())
                .imageSpanCount(SPAN_COUNT)
                .isCamera(mShowCamera)
                .forResult(mRequestCode);
    }

    private static Activity findActivity(Context context) {
        // Unwraps wrapper contexts, such as a themed wrapper, until it reaches an Activity. If no
        // Activity is in the chain, the cast throws ClassCastException.
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }

    private int dp(int dp) {
        // Converts dp to pixels using the screen density. At density 3, dp(4) gives 12 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    /**
     * 宽高相等的格子
     */
    private static class SquareLayout extends FrameLayout {
        SquareLayout(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Passes the width spec as the height spec as well, so each cell's height equals the
            // column width it receives.
            super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        }
    }

    private static class ImageHolder extends ViewHolder {
        final ImageView image;
        final ImageView delete;

        ImageHolder(SquareLayout itemView, ImageView image, ImageView delete) {
            super(itemView);
            this.image = image;
            this.delete = delete;
        }
    }

    /**
     * Adds one extra position after the images for the add cell. A holder can be rebound from an
     * image cell to the add cell and back, so each bind resets every property the other branch
     * sets.
     */
    private class ImageAdapter extends Adapter<ImageHolder> {

        @NonNull
        @Override
        public ImageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            SquareLayout item = new SquareLayout(context);
            item.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            int padding = dp(4);
            item.setPadding(padding, padding, padding, padding);
            ImageView image = new ImageView(context);
            item.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            ImageView delete = new ImageView(context);
            delete.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
            item.addView(delete, new FrameLayout.LayoutParams(dp(20), dp(20), Gravity.TOP | Gravity.END));
            return new ImageHolder(item, image, delete);
        }

        @Override
        public void onBindViewHolder(@NonNull ImageHolder holder, int position) {
            // Positions below the list size are images; the position equal to the size is the add
            // cell. In the add branch, Glide's clear cancels a pending load so that a late image
            // does not overwrite the add icon.
            if (position < mSelectsImageList.size()) {
                String path = mSelectsImageList.get(position);
                holder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                holder.image.setBackgroundColor(Color.TRANSPARENT);
                Glide.with(holder.image).load(path).centerCrop().into(holder.image);
                holder.delete.setVisibility(VISIBLE);
                holder.delete.setOnClickListener(v -> {
                    // Reads the position at click time rather than the bound one, because earlier
                    // deletions shift positions. NO_POSITION means a layout update is pending, and
                    // the click is ignored.
                    int index = holder.getAdapterPosition();
                    if (index != NO_POSITION && index < mSelectsImageList.size()) {
                        mSelectsImageList.remove(index);
                        notifyDataSetChanged();
                    }
                });
                // Image cells react only to their delete icon; a recycled add cell's gallery
                // listener is removed here.
                holder.itemView.setOnClickListener(null);
            } else {
                // 添加格
                Glide.with(holder.image).clear(holder.image);
                holder.image.setScaleType(ImageView.ScaleType.CENTER);
                holder.image.setBackgroundColor(Color.parseColor("#F5F5F5"));
                holder.image.setImageResource(android.R.drawable.ic_menu_add);
                holder.delete.setVisibility(GONE);
                holder.delete.setOnClickListener(null);
                holder.itemView.setOnClickListener(v -> openGallery());
            }
        }

        @Override
        public int getItemCount() {
            int size = mSelectsImageList.size();
            // The add cell appears only below the cap: 3 images give 4 cells, and 9 images give 9
            // cells.
            return size < MAX_COUNT ? size + 1 : size;
        }
    }
}
