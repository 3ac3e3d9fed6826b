/*
 * A plain holder of three public name strings, without logic.
 */
package com.example.framwork.bean;

/**
 * 城市选择器选中的省、市、区
 */
public class AddressInfo {
    public String proviceName;
    public String cityName;
    public String districtName;
}
