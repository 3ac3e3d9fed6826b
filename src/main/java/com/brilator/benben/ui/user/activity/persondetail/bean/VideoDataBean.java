/*
 * Describes one uploaded video by its id, path and name. All three are strings as the server
 * returns them, and OssVideoBean carries this object as its data.
 */
package com.brilator.benben.ui.user.activity.persondetail.bean;

/**
 * 已上传视频
 */
public class VideoDataBean {
    private String id;
    private String path;
    private String name;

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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
