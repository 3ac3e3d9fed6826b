/*
 * Thin wrappers over fastjson that turn JSON text into beans or typed lists and turn objects back
 * into JSON text; parseObject and jsonString2Bean make the same call.
 */
package com.example.framwork.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

public class JSONUtils {

    public static <T> T parseObject(String json, Class<T> clazz) {
        return JSON.parseObject(json, clazz);
    }

    public static <T> T jsonString2Bean(String json, Class<T> clazz) {
        return JSON.parseObject(json, clazz);
    }

    public static <T> List<T> jsonString2Beans(String json, Class<T> clazz) {
        return JSON.parseArray(json, clazz);
    }

    /**
     * 取 JSON 对象中 key 对应的数组
     */
    public static <T> List<T> parserArray(String json, String key, Class<T> clazz) {
        JSONObject object = JSON.parseObject(json);
        if (object == null) {
            return null;
        }
        // When the text parses to no object, or the key is absent or null, the result is null
        // rather than an empty list, so callers must check for null.
        JSONArray array = object.getJSONArray(key);
        return array == null ? null : array.toJavaList(clazz);
    }

    public static String toJsonString(Object obj) {
        return JSON.toJSONString(obj);
    }
}
