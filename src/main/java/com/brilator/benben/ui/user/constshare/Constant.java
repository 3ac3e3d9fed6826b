/*
 * Collects string names shared by other code: the app and output directory names, and keys for
 * identity, search history, course search history and city selection.
 */
package com.brilator.benben.ui.user.constshare;

public class Constant {

    /**
     * APP目录扩展名
     */
    public static String APP_NAME = "brilator";


    /**
     * These fields are public static but not final, so reassigning one at runtime changes it for
     * every reader.
     */
    public static String DIR_ROOT = "brilator_output";


    /*
     * 用户身份
     */
    public static String IDENTITY = "identity";


    /*
     * 搜索页面
     */
    public static String SEARCH_HISTORY_TAG = "search_history_tag";
    public static String SEARCH_HISTORY_LIST = "search_history_list";


    /*
     * 课程搜索页面
     */
    public static String COURSE_SEARCH_TAG = "ourse_search_history_tag";
    public static String COURSE_SEARCH_HISTORY_LIST = "course_search_history_list";



    /*
     * 城市选择
     */
    public static String SELECT_CITY_TAG="select_city_tag";
    public static String SELECT_CITY="select_city";


}
