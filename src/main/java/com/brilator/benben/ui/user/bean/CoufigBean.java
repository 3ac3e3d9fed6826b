package com.brilator.benben.ui.user.bean;

public class CoufigBean {

    /**
     * The fields keep their snake_case names, so anything that maps data onto this class by field
     * name must use exactly the same spelling.
     */
    private String web_site_title;
    private String web_site_description;
    private String web_site_copyright;
    private String web_site_icp;
    private String web_site_logo;
    private String web_service_phone;



    public String getWeb_site_title() {
        return web_site_title;
    }

    public void setWeb_site_title(String web_site_title) {
        this.web_site_title = web_site_title;
    }

    public String getWeb_site_description() {
        return web_site_description;
    }

    public void setWeb_site_description(String web_site_description) {
        this.web_site_description = web_site_description;
    }

    public String getWeb_site_copyright() {
        return web_site_copyright;
    }

    public void setWeb_site_copyright(String web_site_copyright) {
        this.web_site_copyright = web_site_copyright;
    }

    public String getWeb_site_icp() {
        return web_site_icp;
    }

    public void setWeb_site_icp(String web_site_icp) {
        this.web_site_icp = web_site_icp;
    }

    public String getWeb_site_logo() {
        return web_site_logo;
    }

    public void setWeb_site_logo(String web_site_logo) {
        this.web_site_logo = web_site_logo;
    }

    public String getWeb_service_phone() {
        return web_service_phone;
    }

    public void setWeb_service_phone(String web_service_phone) {
        this.web_service_phone = web_service_phone;
    }
}
