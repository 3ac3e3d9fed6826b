/*
 * Holds the detail of one bid: title, price, remaining time, cover image and a list of video
 * files, each stored as given with no parsing.
 */
package com.brilator.benben.ui.divination.bean;

import java.util.List;

/**
 * 竞价详情
 */
public class BiddingDetBean {
    private String title;
    private String price;
    /**
     * 剩余时间
     */
    private String expire_time;
    private String thumb;
    /**
     * 视频文件
     */
    private List<FilesBean> files;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getExpire_time() {
        return expire_time;
    }

    public void setExpire_time(String expire_time) {
        this.expire_time = expire_time;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    /**
     * Returns the list instance that is held, not a copy, so changes made through it show in this
     * bean; it is null until setFiles is called.
     */
    public List<FilesBean> getFiles() {
        return files;
    }

    public void setFiles(List<FilesBean> files) {
        this.files = files;
    }

    /**
     * One video file entry; only its uri is kept.
     */
    public static class FilesBean {
        /**
         * 播放地址
         */
        private String uri;

        public String getUri() {
            return uri;
        }

        public void setUri(String uri) {
            this.uri = uri;
        }
    }
}
