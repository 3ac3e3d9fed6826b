/*
 * Adds to the address detail fields the id of the address being edited, held as a string.
 */
package com.brilator.benben.ui.user.activity.address.bean;

/**
 * 新增 / 编辑地址提交的数据
 */
public class AddAddressBeanDeposit extends AddressDetailBean {
    private String address_id;

    public String getAddress_id() {
        return address_id;
    }

    public void setAddress_id(String address_id) {
        this.address_id = address_id;
    }
}
