// Stand-in for Android-PickerView (com.bigkoo.pickerview.configure): the settings a builder hands to its picker.
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.graphics.Color;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class PickerOptions {
    public Context context;
    public OnOptionsSelectListener optionsSelectListener;
    public OnTimeSelectListener timeSelectListener;
    public int layoutRes;
    public CustomListener customListener;
    public String textContentTitle = "";
    public int textSizeContent = 18;
    public int dividerColor = 0xFFd5d5d5;
    public int textColorOut = 0xFFa8a8a8;
    public int textColorCenter = 0xFF2a2a2a;
    public int bgColorWheel = Color.WHITE;
    public int bgColorTitle = 0xFFf5f5f5;
    public int textColorTitle = Color.BLACK;
    public int textColorCancel = 0xFF057dff;
    public int textColorConfirm = 0xFF057dff;
    public int outSideColor = 0x80000000;
    public boolean cancelable = true;
    public boolean isRestoreItem;
    public boolean isCenterLabel = true;
    public int option1;
    public boolean[] type = {true, true, true, false, false, false};
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;
    public String[] labels = {"", "", "", "", "", ""};

    /**
     * This stub takes the context in its constructor; the library's constructor takes a build
     * type, and the builder sets the context afterwards.
     */
    public PickerOptions(Context context) {
        this.context = context;
    }
}
