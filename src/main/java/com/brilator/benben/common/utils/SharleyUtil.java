package com.brilator.benben.common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Saves pictures of the app into the app's pictures directory.
 */
public class SharleyUtil {

    /**
     * Writes the bitmap as a PNG named fileName + ".png" into the app's pictures directory and tells
     * the user whether it worked.
     */
    public static void saveBmp2Gallery(Context context, Bitmap bmp, String fileName) {
        boolean saved;
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        try (OutputStream out = new FileOutputStream(new File(dir, fileName + ".png"))) {
            saved = bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            saved = false;
        }
        Toast.makeText(context, saved ? "图片已保存到相册" : "图片保存失败", Toast.LENGTH_SHORT).show();
    }
}
