/*
 * Upload reply object: two strings, id and path, each with a getter and a setter and no checks.
 */
package com.brilator.benben.model;

/**
 * 上传图片的返回：id 为附件 id，path 为地址
 */
public class UploadImageBean {
    private String id;
    private String path;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
