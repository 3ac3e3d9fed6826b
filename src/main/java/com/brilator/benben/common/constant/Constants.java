/*
 * Type codes sent with requests for SMS verification codes.
 */
package com.brilator.benben.common.constant;

public class Constants {
    /**
     * 短信验证码类型：找回密码
     */
    public static final String SEND_TYPE_FORGET = "2";
}
