/*
 * Adds a numeric address id to the address detail, unlike the submit bean's string id.
 */
package com.brilator.benben.ui.user.activity.address.bean;

/**
 * 地址列表项
 */
public class AddressListBean extends AddressDetailBean {
    private int address_id;

    public int getAddress_id() {
        return address_id;
    }

    public void setAddress_id(int address_id) {
        this.address_id = address_id;
    }
}
