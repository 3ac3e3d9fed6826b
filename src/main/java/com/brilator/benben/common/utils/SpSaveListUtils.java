package com.brilator.benben.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Keeps lists of texts (search history) in a preferences file of the given name, each list as
 * JSON under its tag.
 */
public class SpSaveListUtils {

    private final SharedPreferences preferences;

    public SpSaveListUtils(Context context, String preferenceName) {
        preferences = context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
    }

    /**
     * Replaces the list under tag.
     */
    public void setDataList(String tag, List<String> dataList) {
        if (dataList == null) {
            return;
        }
        preferences.edit().putString(tag, new Gson().toJson(dataList)).apply();
    }

    /**
     * The list under tag, or null when none was stored.
     */
    public List<String> getDataList(String tag) {
        String json = preferences.getString(tag, null);
        if (json == null) {
            return null;
        }
        return new Gson().fromJson(json, new TypeToken<List<String>>() {
        }.getType());
    }

    public void clearList(String tag) {
        preferences.edit().remove(tag).apply();
    }
}
