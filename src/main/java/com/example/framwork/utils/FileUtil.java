/*
 * A lazily created singleton of file helpers: byte size for a local path or content URI, media
 * duration, name and extension split from a path, and an MD5 hex digest of the contents. Each read
 * failure returns 0 or null instead of throwing.
 */
package com.example.framwork.utils;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class FileUtil {
    private static volatile FileUtil instance;

    private FileUtil() {
    }

    public static FileUtil getInstance() {
        if (instance == null) {
            synchronized (FileUtil.class) {
                if (instance == null) {
                    instance = new FileUtil();
                }
            }
        }
        return instance;
    }

    /**
     * 文件大小（字节）；path 可以是本地路径或 content:// 地址，读不到时为 0
     */
    public long getFileSizeL(Context context, String path) {
        if (StringUtils.isEmpty(path)) {
            return 0;
        }
        if (path.startsWith("content://")) {
            // A content URI is sized through the ContentResolver; a length reported as unknown
            // (negative) is clamped to 0.
            try (AssetFileDescriptor fd = context.getContentResolver().openAssetFileDescriptor(Uri.parse(path), "r")) {
                return fd == null ? 0 : Math.max(fd.getLength(), 0);
            } catch (IOException | SecurityException e) {
                return 0;
            }
        }
        File file = new File(path);
        return file.exists() ? file.length() : 0;
    }

    /**
     * 音视频时长（毫秒），读不到时为 null
     */
    public String getRingDuring(String path) {
        // released in finally, so the retriever is freed whether or not the source could be read.
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            return retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        } catch (RuntimeException e) {
            return null;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * 不带扩展名的文件名
     */
    public String getFileName(String path) {
        // Without a '/' the index is -1 and the whole path is used; "a/b.tar.gz" gives "b.tar",
        // and dot > 0 keeps ".nomedia" whole.
        String name = path.substring(path.lastIndexOf('/') + 1);
        int dot = name.lastIndexOf('.');
        return dot > 0 ? name.substring(0, dot) : name;
    }

    /**
     * 扩展名（不含 "."），没有时为 ""
     */
    public String getExtensionName(String path) {
        String name = path.substring(path.lastIndexOf('/') + 1);
        int dot = name.lastIndexOf('.');
        // "a/b.tar.gz" gives "gz", and ".nomedia" gives "nomedia" since any dot counts.
        return dot > -1 ? name.substring(dot + 1) : "";
    }

    /**
     * 文件内容的 MD5（32 位小写十六进制），读不到时为 null
     */
    public String getFileMD5(String path) {
        try (InputStream in = new FileInputStream(path)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            // The file is read in 8 KB chunks, so a large file is never held in memory at once.
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                digest.update(buffer, 0, len);
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : digest.digest()) {
                // Each digest byte is written as two lowercase hex digits with a leading zero,
                // e.g. 0x0a becomes "0a", giving 32 characters for the 16 bytes.
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (IOException | NoSuchAlgorithmException e) {
            return null;
        }
    }
}
