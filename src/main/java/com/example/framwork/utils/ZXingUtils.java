/*
 * Encodes text into a square QR code and draws it as a black-and-white ARGB bitmap, one bitmap
 * pixel per cell of the encoder's output matrix.
 */
package com.example.framwork.utils;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.HashMap;
import java.util.Map;

public class ZXingUtils {

    /**
     * 生成 size x size 的二维码图片（size 小于二维码本身时按二维码本身大小）；无法编码时为 null
     */
    public static Bitmap createQRCode(String content, int size) {
        Map<EncodeHintType, Object> hints = new HashMap<>();
        // UTF-8 lets non-ASCII text, such as Chinese, be encoded.
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        // Level H restores about 30% of damaged code area, at the cost of a denser code.
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        // The quiet zone is one module wide instead of the encoder's wider default, so the code
        // fills more of the image.
        hints.put(EncodeHintType.MARGIN, 1);
        try {
            // The matrix can be larger than size when the code needs more modules, so the bitmap
            // takes its size from the matrix rather than from the argument.
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints);
            int width = matrix.getWidth();
            int height = matrix.getHeight();
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    // Row-major indexing matches the stride argument passed to setPixels.
                    pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (WriterException e) {
            return null;
        }
    }
}
