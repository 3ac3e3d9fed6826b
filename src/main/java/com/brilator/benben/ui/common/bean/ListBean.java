/*
 * Reads a paged reply whose list part RawJsonAdapter keeps as raw JSON text, then turns that text
 * into typed items only when asked.
 */
package com.brilator.benben.ui.common.bean;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * 分页列表：{nums, list:[...]}，list 保留为 JSON 原文，由 getList 按类型解析
 */
public class ListBean {
    /**
     * 总人数
     */
    private long nums;
    @JsonAdapter(RawJsonAdapter.class)
    private String list;

    public long getNums() {
        return nums;
    }

    /**
     * 把 list 解析为 clazz 列表；没有数据时返回空列表
     */
    public <T> List<T> getList(Class<T> clazz) {
        if (TextUtils.isEmpty(list)) {
            return new ArrayList<>();
        }
        // Builds the List<clazz> type at runtime because only the caller knows the item class.
        // Each call parses the text again, and a JSON null gives null, which becomes an empty
        // list.
        List<T> result = new Gson().fromJson(list, TypeToken.getParameterized(List.class, clazz).getType());
        return result == null ? new ArrayList<>() : result;
    }
}
