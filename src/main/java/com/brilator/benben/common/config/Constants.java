/*
 * Intent extra keys for the enlarged-photo viewer: the index to start at and the list of photo
 * addresses.
 */
package com.brilator.benben.common.config;

public class Constants {
    /**
     * 查看大图：当前图片下标（int）
     */
    public static final String EXTRA_ENLARGE_INDEX = "extra_enlarge_index";
    /**
     * 查看大图：图片地址列表（ArrayList<String>）
     */
    public static final String EXTRA_ENLARGE_PHOTO = "extra_enlarge_photo";
}
