package com.brilator.benben.model;

/**
 * 版本信息
 */
public class VersionBean {
    private String version;
    /**
     * 下载页地址
     */
    private String url;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
