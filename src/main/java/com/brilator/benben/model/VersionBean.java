package com.brilator.benben.model;

/**
 * 版本信息: the server's newest version (apk_ver) and its download page (apk_url).
 */
public class VersionBean extends CommonInfo {

    public String getVersion() {
        return apk_ver;
    }

    public String getUrl() {
        return apk_url;
    }
}
