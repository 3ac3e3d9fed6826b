/*
 * Launches the PictureSelector camera and gallery pickers and turns the picked items into one
 * local file path. The three launch methods only start the picker, and the picked items come back
 * in the host activity's onActivityResult under the given request code. Those items are then
 * passed to getPhotoUri, which checks each file's size and returns a usable path. chageFileName
 * renames a file inside its own directory and returns the new path.
 */
package com.brilator.benben.ui.user.activity.persondetail.widge;

import android.app.Activity;
import android.os.Build;

import com.example.framwork.glide.GlideEngine;
import com.example.framwork.utils.FileUtil;
import com.example.framwork.utils.ToastUtil;
import com.example.framwork.widget.selectgvimage.UpdatePhotoInfo;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.brilator.benben.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PhotoUtils {

    /**
     * Opens the camera for a single image, with Glide loading the images and compression on. The
     * result is delivered to mActivity's onActivityResult under cameraRequestCode.
     */
    public static void cameraPhoto(Activity mActivity, int cameraRequestCode) {
        PictureSelector.create(mActivity)
                .openCamera(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(1)
                .imageSpanCount(4)// 每行显示个数 int
                .selectionMode(2)
                .isCamera(true)
                .isZoomAnim(true)
                .isEnableCrop(false)
                .isCompress(true)
                .isGif(false)
                .minimumCompressSize(100)
                .isPreviewEggs(true)
                .isCamera(true)
                .forResult(cameraRequestCode);
    }

    /**
     * 单选图片
     */
    public static void selectSinglePhoto(Activity mActivity, List<LocalMedia> mLocalMedia, int selectRequestCode) {
        // A null list becomes an empty one, so selectionData always gets a list, which then means
        // no preselected items.
        if (mLocalMedia == null) mLocalMedia = new ArrayList<>();
        PictureSelector
                .create(mActivity)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .imageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(4)    // 每行显示个数 int
                .selectionMode(1)
                .isPreviewImage(true)
                .isPreviewVideo(true)
                .isCamera(true)
                .isZoomAnim(true)  // 图片列表点击 缩放效果 默认true
                .isEnableCrop(false)// 是否裁剪
                .isCompress(true)// 是否开启压缩
                .synOrAsy(false)
                .glideOverride(160, 160)
                .hideBottomControls(false)// 底部裁剪、旋转、缩放、翻转(图片裁剪才有效, 非图片类型暂时屏蔽)
                .isGif(false)// 是否显示gif图片
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                .circleDimmedLayer(false)// 是否圆形裁剪
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .openClickSound(false)// 是否开启点击声音
                .selectionData(mLocalMedia)// 是否传入已选图片
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(selectRequestCode);//结果回调onActivityResult code
    }

    /**
     * Same picker settings as selectSinglePhoto, but the gallery lists only videos; the crop and
     * gif options are still passed as they are.
     */
    public static void selectSingleVideo(Activity mActivity, List<LocalMedia> mLocalMedia, int selectRequestCode) {
        if (mLocalMedia == null) mLocalMedia = new ArrayList<>();
        PictureSelector
                .create(mActivity)
                .openGallery(PictureMimeType.ofVideo())
                .theme(R.style.picture_default_style)
                .imageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(4)    // 每行显示个数 int
                .selectionMode(1)
                .isPreviewImage(true)
                .isPreviewVideo(true)
                .isCamera(true)
                .isZoomAnim(true)  // 图片列表点击 缩放效果 默认true
                .isEnableCrop(false)// 是否裁剪
                .isCompress(true)// 是否开启压缩
                .synOrAsy(false)
                .glideOverride(160, 160)
                .hideBottomControls(false)// 底部裁剪、旋转、缩放、翻转(图片裁剪才有效, 非图片类型暂时屏蔽)
                .isGif(false)// 是否显示gif图片
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                .circleDimmedLayer(false)// 是否圆形裁剪
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .openClickSound(false)// 是否开启点击声音
                .selectionData(mLocalMedia)// 是否传入已选图片
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(selectRequestCode);//结果回调onActivityResult code
    }

    /**
     * 判断photo 是否真实存在以及返回files里的值
     */

    public static String getPhotoUri(Activity mActivity, List<LocalMedia> list) {
        // Starts as the empty string, which is what callers get for a null or empty list.
        String photoPath = "";
        if (list == null || list.size() == 0) return photoPath;
        for (int i = 0; i < list.size(); i++) {
            LocalMedia llocalMedia = list.get(i);
            UpdatePhotoInfo mUpdatePhotoInfo = new UpdatePhotoInfo();
            // A compressed copy wins over the original; otherwise API 29 and up uses the Android Q
            // path and older releases use the plain path.
            if (llocalMedia.isCompressed()) {//判断是否压缩
                mUpdatePhotoInfo.localPath = llocalMedia.getCompressPath();
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {//判断是否安卓10
                    mUpdatePhotoInfo.localPath = llocalMedia.getAndroidQToPath();
                } else {
                    mUpdatePhotoInfo.localPath = llocalMedia.getPath();
                }
            }
            // The size in KB uses integer division, so any file under 1024 bytes also gives 0 and
            // counts as broken.
            mUpdatePhotoInfo.photoSize = (int) (FileUtil.getInstance().getFileSizeL(mActivity,
                    mUpdatePhotoInfo.localPath) / 1024);
            // On a zero size the method returns at once with the path of the last good item. For
            // two items of 2048 and 500 bytes, it shows the toast and returns the first item's
            // path.
            if (mUpdatePhotoInfo.photoSize == 0) {
                ToastUtil.show(mActivity, "所选图片已损坏");
                return photoPath;
            } else  {
                photoPath = mUpdatePhotoInfo.localPath;
            }
        }
        // When every item passes, this is the last item's path.
        return photoPath;
    }
    /**
     * 修改文件名
     */

    public static String chageFileName(String oldPath, String newName) {
        File oldFile = new File(oldPath);
        // Keeps everything up to and including the last '/' and appends newName, so ("/a/b/c.jpg",
        // "d.jpg") gives "/a/b/d.jpg". With no '/', lastIndexOf gives -1 plus 1, so the result is
        // newName alone.
        String newPath = oldPath.substring(0, oldPath.lastIndexOf("/") + 1) + newName;
        // The boolean from renameTo is not checked, so newPath is returned even if the rename did
        // not happen.
        oldFile.renameTo(new File(newPath));
        return newPath;
    }
}
