/*
 * Wraps the upload result reply; its single data field is the stored video as a VideoDataBean.
 */
package com.brilator.benben.ui.user.activity.persondetail.bean;

/**
 * 视频上传结果
 */
public class OssVideoBean {
    private VideoDataBean data;

    public VideoDataBean getData() {
        return data;
    }

    public void setData(VideoDataBean data) {
        this.data = data;
    }
}
