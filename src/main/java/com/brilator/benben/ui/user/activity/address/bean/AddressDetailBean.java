/*
 * Holds the recipient and location fields of one address, with a numeric sex code and a string
 * default flag. The list-item bean and the submit bean extend it and each adds only its own
 * address id.
 */
package com.brilator.benben.ui.user.activity.address.bean;

/**
 * 地址详情
 */
public class AddressDetailBean {
    private String name;
    /**
     * 1 男，2 女
     */
    private int sex;
    private String mobile;
    /**
     * Province, city and district are kept as separate strings, not as one combined region.
     */
    private String province;
    private String city;
    private String district;
    private String address;
    /**
     * "1" 默认地址
     */
    private String is_default;
    private String label_name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getIs_default() {
        return is_default;
    }

    public void setIs_default(String is_default) {
        this.is_default = is_default;
    }

    public String getLabel_name() {
        return label_name;
    }

    public void setLabel_name(String label_name) {
        this.label_name = label_name;
    }
}
