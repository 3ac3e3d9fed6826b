/*
 * Serializable entry with a title and URL plus an icon. The icon is given either as an image URL
 * string or as an int resource id. Each constructor fills one icon form and leaves the other at
 * its default.
 */
package com.brilator.benben.model;

import java.io.Serializable;

public class FunctionInfo implements Serializable {
    private String title;
    private String url;
    private String ic_url;
    private int ic_res;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getIc_url() {
        return ic_url;
    }

    public void setIc_url(String ic_url) {
        this.ic_url = ic_url;
    }


    public int getIc_res() {
        return ic_res;
    }

    public void setIc_res(int ic_res) {
        this.ic_res = ic_res;
    }


    /**
     * ic_res stays 0 with this constructor.
     */
    public FunctionInfo(String title, String url, String ic_url) {
        this.title = title;
        this.url = url;
        this.ic_url = ic_url;
    }

    /**
     * ic_url stays null with this constructor.
     */
    public FunctionInfo(String title, String url, int ic_res) {
        this.title = title;
        this.url = url;
        this.ic_res = ic_res;
    }
}
