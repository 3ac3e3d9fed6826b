/*
 * Customer-service details: the online chat address, the service phone and the service hours, all
 * kept as strings.
 */
package com.brilator.benben.ui.user.activity.message.bean;

/**
 * 客服信息
 */
public class StoreChatBean {
    /**
     * 在线客服地址
     */
    private String chat_url;
    /**
     * A plain string, not checked or formatted here.
     */
    private String service_phone;
    /**
     * 服务时间
     */
    private String service_date;

    public String getChat_url() {
        return chat_url;
    }

    public void setChat_url(String chat_url) {
        this.chat_url = chat_url;
    }

    public String getService_phone() {
        return service_phone;
    }

    public void setService_phone(String service_phone) {
        this.service_phone = service_phone;
    }

    public String getService_date() {
        return service_date;
    }

    public void setService_date(String service_date) {
        this.service_date = service_date;
    }
}
