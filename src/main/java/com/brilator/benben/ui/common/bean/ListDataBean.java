/*
 * Reads a paged reply whose data part RawJsonAdapter keeps as raw JSON text, to be turned into
 * typed items on demand.
 */
package com.brilator.benben.ui.common.bean;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * 分页列表：{total, data:[...]}，data 保留为 JSON 原文，由 getListData 按类型解析
 */
public class ListDataBean {
    /**
     * 总条数
     */
    private int total;
    @JsonAdapter(RawJsonAdapter.class)
    private String data;

    public int getTotal() {
        return total;
    }

    /**
     * Returns the raw JSON text of data for callers that parse it themselves. It is null if the
     * reply had no data.
     */
    public String getData() {
        return data;
    }

    /**
     * 把 data 解析为 clazz 列表；没有数据时返回空列表
     */
    public <T> List<T> getListData(Class<T> clazz) {
        if (TextUtils.isEmpty(data)) {
            return new ArrayList<>();
        }
        // Each call parses again into a fresh List<clazz>. A JSON null yields null, which is
        // replaced by an empty list.
        List<T> list = new Gson().fromJson(data, TypeToken.getParameterized(List.class, clazz).getType());
        return list == null ? new ArrayList<>() : list;
    }
}
