/*
 * One-field reply object: the code string with a getter and a setter.
 */
package com.brilator.benben.model;

/**
 * 发送验证码的返回
 */
public class CommonBean {
    /**
     * 验证码
     */
    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
