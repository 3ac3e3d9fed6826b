/*
 * Small static helpers that share no state with each other. They test whether a list is empty
 * while treating null as empty, style a WheelView picker in one call, and read the area.json asset
 * into a single string. They also let an EditText scroll inside a scrolling parent and mask the
 * middle digits of a phone number.
 */
package com.brilator.benben.ui.user.activity.collect.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.contrarywind.view.WheelView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.util.List;

public class Utils {

    public static <T> boolean isEmpty(List<T> list) {
        // null and a list of size 0 both count as empty, so noEmpty returns false for either one.
        return list == null || list.size() == 0;
    }

    public static <T> boolean noEmpty(List<T> list) {
        return !isEmpty(list);
    }

    public static void initWheel(WheelView wheelView) {
        wheelView.setDividerColor(Color.parseColor("#EEEEEE"));
        wheelView.setCyclic(false);
        wheelView.getItemHeight();
        wheelView.setTextSize(18);
        wheelView.setLineSpacingMultiplier(3);
        wheelView.setDividerType(WheelView.DividerType.FILL);
        // Finishes the styling by forcing the wheel to show 5 visible items through the
        // itemsVisible field.
        getField(wheelView);
    }

    /**
     * 解析城市json文件
     *
     * @param context
     * @return
     */
    public static String getJson(Context context) {
        // Lines are joined without their line breaks. On an IOException the stack trace is printed
        // and whatever was read up to that point is returned.
        StringBuilder stringBuilder = new StringBuilder();
        try {
            AssetManager assetManager = context.getAssets();
            InputStreamReader inputStreamReader = new InputStreamReader(assetManager.open("area.json"), "utf-8");
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
            String read;
            while ((read = bufferedReader.readLine()) != null) {
                stringBuilder.append(read);
            }
            bufferedReader.close();
            inputStreamReader.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

    public static void getField(Object wheelView) {
        try {
            // getDeclaredField searches only the runtime class itself, so a subclass of WheelView
            // or a missing field throws here. The exception is printed and the wheel keeps its
            // existing item count.
            Field field = wheelView.getClass().getDeclaredField("itemsVisible");
            field.setAccessible(true);
            field.set(wheelView, 5);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 给EditText设置滑动监听
     *
     * @param editText
     */
    public static void setEditTextScroll(EditText editText) {
        editText.setOnTouchListener(new MyOnTouchListener());
    }

    private static class MyOnTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Asks the parent not to intercept the touch, so a drag scrolls the EditText's text
            // instead of the enclosing view; returning false still lets the EditText handle the
            // event.
            v.getParent().requestDisallowInterceptTouchEvent(true);
            return false;
        }
    }

    /**
     * 更换明文手机号
     *
     * @param phone
     * @return
     */
    public static String changPhoneNumber(String phone) {
        StringBuffer phoneNum = new StringBuffer();
        // Only input of 11 or more characters is masked: 12345678901 becomes 123****8901, anything
        // after the eleventh character is dropped, and shorter input returns an empty string. A
        // null phone throws here.
        if (phone.length() > 10) {
            phoneNum.append(phone.substring(0, 3));
            String cc = phone.substring(3, 7);
            phoneNum.append(cc.replace(cc, "****"));
            phoneNum.append(phone.substring(7, 11));
            return phoneNum.toString();
        }
        return "";
    }

}
