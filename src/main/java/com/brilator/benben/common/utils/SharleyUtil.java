package com.brilator.benben.common.utils;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Toast;

import java.io.OutputStream;

/**
 * Saves pictures of the app into the device gallery.
 */
public class SharleyUtil {

    /**
     * Writes the bitmap as a JPEG named fileName (plus the time, so repeated saves do not clash)
     * into the gallery's Pictures collection and tells the user whether it worked.
     */
    public static void saveBmp2Gallery(Context context, Bitmap bmp, String fileName) {
        String name = fileName + "_" + System.currentTimeMillis() + ".jpg";
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
        values.put(MediaStore.Images.Media.TITLE, name);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
        }
        boolean saved = false;
        Uri uri = null;
        try {
            uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (uri != null) {
                OutputStream out = context.getContentResolver().openOutputStream(uri);
                if (out != null) {
                    saved = bmp.compress(Bitmap.CompressFormat.JPEG, 100, out);
                    out.flush();
                    out.close();
                }
            }
        } catch (Exception e) {
            saved = false;
        }
        if (!saved && uri != null) {
            context.getContentResolver().delete(uri, null, null);
        }
        Toast.makeText(context, saved ? "图片已保存到相册" : "图片保存失败", Toast.LENGTH_SHORT).show();
    }
}
