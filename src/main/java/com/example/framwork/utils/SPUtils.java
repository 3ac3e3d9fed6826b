/*
 * Stores and reads key-value data in one private SharedPreferences file. put chooses the typed
 * setter from the runtime type of the value, and get chooses the typed getter from the type of the
 * default, so a key should be read with a default of the type it was written with. Whole objects
 * go through fastjson as JSON strings. The singleton holds no state; each call looks up the file
 * from the Context it is given.
 */
package com.example.framwork.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;

/**
 * SharedPreferences 存取
 */
public class SPUtils {
    /**
     * Every method uses this one file, so clear removes all keys written through this class.
     */
    private static final String FILE_NAME = "share_data";
    private static volatile SPUtils instance;

    private SPUtils() {
    }

    public static SPUtils getInstance() {
        if (instance == null) {
            synchronized (SPUtils.class) {
                if (instance == null) {
                    instance = new SPUtils();
                }
            }
        }
        return instance;
    }

    private SharedPreferences getSp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 按值的类型保存；其他类型保存为 toString()
     */
    public void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = getSp(context).edit();
        // Example: an Integer 5 is stored as an int, a Double 5.0 falls through to the last branch
        // and is stored as the string "5.0", and a null value is stored as the string "null".
        if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            editor.putString(key, String.valueOf(value));
        }
        // apply updates the in-memory copy immediately and writes to disk in the background, so a
        // read right afterwards already sees the new value.
        editor.apply();
    }

    /**
     * 按默认值的类型读取；没有保存过时返回默认值
     */
    public Object get(Context context, String key, Object defaultObject) {
        SharedPreferences sp = getSp(context);
        // SharedPreferences throws ClassCastException when the stored value has a different type
        // than the default. For example, a key saved as a String and read with an Integer default
        // throws.
        if (defaultObject instanceof String) {
            return sp.getString(key, (String) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        }
        // A null default, or a default of any other type, reads the value as a string with null as
        // the fallback.
        return sp.getString(key, null);
    }

    /**
     * 没有保存过时为 false
     */
    public boolean getBoolean(Context context, String key) {
        return getSp(context).getBoolean(key, false);
    }

    public boolean contains(Context context, String key) {
        return getSp(context).contains(key);
    }

    public void remove(Context context, String key) {
        getSp(context).edit().remove(key).apply();
    }

    public void clear(Context context) {
        getSp(context).edit().clear().apply();
    }

    /**
     * 对象以 JSON 保存
     */
    public void saveObject(Context context, String key, Object obj) {
        getSp(context).edit().putString(key, JSON.toJSONString(obj)).apply();
    }

    /**
     * 读取 saveObject 保存的对象；没有保存过或无法解析时为 null
     */
    public Object readObject(Context context, String key, Class<?> clazz) {
        String json = getSp(context).getString(key, null);
        if (json == null) {
            return null;
        }
        try {
            // Any parse failure gives null, for example text stored under the key by put rather
            // than by saveObject.
            return JSON.parseObject(json, clazz);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
