/*
 * Plain mutable holder pairing a local file path with a size; no behaviour.
 */
package com.example.framwork.widget.selectgvimage;

/**
 * 待上传的图片：本地路径和大小（KB）
 */
public class UpdatePhotoInfo {
    public String localPath;
    public int photoSize;

    public UpdatePhotoInfo() {
    }
}
