package com.example.framwork.noHttp.Bean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.List;

/**
 * The reply envelope {"code":1,"msg":"...","data":...}. data holds the raw JSON text of the reply's
 * data (a JSON string is kept as its value), so callers parse it into what they need.
 */
public class BaseResponseBean implements Serializable {
    public int code;
    public String msg;
    public String data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getMessage() {
        return msg;
    }

    public String getData() {
        return data;
    }

    /**
     * Parses data as a JSON array of clazz. Null when there is no data.
     */
    public <T> List<T> parseList(Class<T> clazz) {
        if (data == null || data.length() == 0) {
            return null;
        }
        return new Gson().fromJson(data, TypeToken.getParameterized(List.class, clazz).getType());
    }
}
