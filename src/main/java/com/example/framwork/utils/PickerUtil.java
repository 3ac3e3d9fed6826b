/*
 * Builds a three-level province, city and district options picker from a JSON asset. A lazily
 * created singleton parses the asset once into three parallel lists whose indexes line up:
 * province i, city j of province i, and district k of that city. initCityPicker loads the data,
 * passes the lists to the picker and, on confirm, maps the three selected indexes back to names in
 * an AddressInfo for the caller's listener. Every picker the singleton creates shares the same
 * lists.
 */
package com.example.framwork.utils;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.example.framwork.R;
import com.example.framwork.bean.AddressInfo;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * 省市区三级选择器；数据在 assets/area.json（代码里唯一的城市文件名），由 npm 包 china-area-data 5.0.1 的 data.json 转成
 * [{name, city:[{name, area:[...]}]}]（"市辖区" 换成省名）。china-area-data: MIT License, Copyright (c) 2016 Airyland
 */
public class PickerUtil {
    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed
     * instance to other threads.
     */
    private static volatile PickerUtil instance;

    private final List<String> mProvinces = new ArrayList<>();
    private final List<List<String>> mCities = new ArrayList<>();
    private final List<List<List<String>>> mDistricts = new ArrayList<>();

    private PickerUtil() {
    }

    public static PickerUtil getInstance() {
        if (instance == null) {
            synchronized (PickerUtil.class) {
                if (instance == null) {
                    instance = new PickerUtil();
                }
            }
        }
        return instance;
    }

    /**
     * 城市选择器，点击确定后把选中的省、市、区交给 listener
     */
    public OptionsPickerView<String> initCityPicker(Context context, final OnCityClickListener listener) {
        // Must run before setPicker so the lists are filled; once data is loaded, later calls
        // return at once.
        loadCityData(context);
        OptionsPickerView<String> pickerView = new OptionsPickerBuilder(context, (options1, options2, options3, v) -> {
            AddressInfo info = new AddressInfo();
            info.proviceName = mProvinces.get(options1);
            info.cityName = mCities.get(options1).get(options2);
            List<String> districts = mDistricts.get(options1).get(options2);
            // The guard allows for a district index past the end of the city's list, which can
            // happen when that list is empty. The district name is then empty.
            info.districtName = options3 < districts.size() ? districts.get(options3) : "";
            listener.onCityClick(info);
        }).build();
        pickerView.setPicker(mProvinces, mCities, mDistricts);
        return pickerView;
    }

    /**
     * synchronized, together with the emptiness check, makes concurrent first calls parse the file
     * only once. A non-empty province list means the data is already loaded.
     */
    private synchronized void loadCityData(Context context) {
        if (!mProvinces.isEmpty()) {
            return;
        }
        JSONArray provinces = JSON.parseArray(readAsset(context, "area.json"));
        for (int i = 0; i < provinces.size(); i++) {
            JSONObject province = provinces.getJSONObject(i);
            JSONArray cities = province.getJSONArray("city");
            List<String> cityNames = new ArrayList<>();
            List<List<String>> cityDistricts = new ArrayList<>();
            for (int j = 0; j < cities.size(); j++) {
                JSONObject city = cities.getJSONObject(j);
                cityNames.add(city.getString("name"));
                cityDistricts.add(city.getJSONArray("area").toJavaList(String.class));
            }
            // Each province name is added after its cities and districts are parsed, so the three
            // lists grow together and keep matching indexes.
            mProvinces.add(province.getString("name"));
            mCities.add(cityNames);
            mDistricts.add(cityDistricts);
        }
    }

    private static String readAsset(Context context, String name) {
        // Reads the whole asset in 8 KB chunks and decodes it as UTF-8 only at the end, so a
        // multi-byte character split across two chunks still decodes correctly.
        try (InputStream in = context.getAssets().open(name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            // A missing or unreadable asset becomes an unchecked exception, so initCityPicker
            // fails instead of showing an empty picker.
            throw new IllegalStateException("city data unreadable", e);
        }
    }

    public interface OnCityClickListener {
        void onCityClick(AddressInfo info);
    }
}
