// Stand-in for Android-PickerView (com.bigkoo.pickerview.builder.OptionsPickerBuilder): collects settings, builds an OptionsPickerView.
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

public class OptionsPickerBuilder {

    private final PickerOptions mOptions;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        mOptions = new PickerOptions(context);
        mOptions.optionsSelectListener = listener;
    }

    public OptionsPickerBuilder setTitleText(String text) {
        mOptions.textContentTitle = text;
        return this;
    }

    public OptionsPickerBuilder setContentTextSize(int size) {
        mOptions.textSizeContent = size;
        return this;
    }

    public OptionsPickerBuilder setDividerColor(int color) {
        mOptions.dividerColor = color;
        return this;
    }

    public OptionsPickerBuilder setSelectOptions(int option1) {
        mOptions.option1 = option1;
        return this;
    }

    public OptionsPickerBuilder setBgColor(int color) {
        mOptions.bgColorWheel = color;
        return this;
    }

    public OptionsPickerBuilder setTitleBgColor(int color) {
        mOptions.bgColorTitle = color;
        return this;
    }

    public OptionsPickerBuilder setTitleColor(int color) {
        mOptions.textColorTitle = color;
        return this;
    }

    public OptionsPickerBuilder setCancelColor(int color) {
        mOptions.textColorCancel = color;
        return this;
    }

    public OptionsPickerBuilder setSubmitColor(int color) {
        mOptions.textColorConfirm = color;
        return this;
    }

    public OptionsPickerBuilder setTextColorCenter(int color) {
        mOptions.textColorCenter = color;
        return this;
    }

    /** true: changing an upper wheel puts the lower wheels back on their first row. */
    public OptionsPickerBuilder isRestoreItem(boolean restore) {
        mOptions.isRestoreItem = restore;
        return this;
    }

    public OptionsPickerBuilder isCenterLabel(boolean centerLabel) {
        mOptions.isCenterLabel = centerLabel;
        return this;
    }

    public OptionsPickerBuilder setOutSideColor(int color) {
        mOptions.outSideColor = color;
        return this;
    }

    public <T> OptionsPickerView<T> build() {
        return new OptionsPickerView<>(mOptions);
    }
}
