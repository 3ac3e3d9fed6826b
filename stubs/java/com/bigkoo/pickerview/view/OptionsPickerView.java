// Stand-in for Android-PickerView (com.bigkoo.pickerview.view.OptionsPickerView): one to three linked option wheels.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Wheel 2 lists the children of the item picked on wheel 1, wheel 3 those of the items picked on
 * wheels 1 and 2. Confirm hands the three indexes (0 for an unused wheel) to the listener.
 */
public class OptionsPickerView<T> extends BasePickerView {

    private List<T> mOptions1 = Collections.emptyList();
    private List<List<T>> mOptions2;
    private List<List<List<T>>> mOptions3;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        initViews(3);
        mWheels.get(0).setOnValueChangedListener((picker, oldVal, newVal) -> {
            fillWheel2(mOptions.isRestoreItem ? 0 : mWheels.get(1).getCurrentItem());
            fillWheel3(mOptions.isRestoreItem ? 0 : mWheels.get(2).getCurrentItem());
        });
        mWheels.get(1).setOnValueChangedListener((picker, oldVal, newVal) ->
                fillWheel3(mOptions.isRestoreItem ? 0 : mWheels.get(2).getCurrentItem()));
    }

    public void setTitleText(String text) {
        TextView title = findViewById(mContext.getResources().getIdentifier("tvTitle", "id", mContext.getPackageName()));
        if (title != null) {
            title.setText(text);
        }
    }

    public void setPicker(List<T> options1Items) {
        setPicker(options1Items, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        setPicker(options1Items, options2Items, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        mOptions1 = options1Items == null ? Collections.<T>emptyList() : options1Items;
        mOptions2 = options2Items;
        mOptions3 = options3Items;
        mWheels.get(1).setVisibility(mOptions2 == null ? View.GONE : View.VISIBLE);
        mWheels.get(2).setVisibility(mOptions3 == null ? View.GONE : View.VISIBLE);
        mWheels.get(0).setItems(texts(mOptions1), mOptions.option1);
        fillWheel2(0);
        fillWheel3(0);
    }

    private void fillWheel2(int current) {
        mWheels.get(1).setItems(texts(childAt(mOptions2, mWheels.get(0).getCurrentItem())), current);
    }

    private void fillWheel3(int current) {
        List<List<T>> level3 = childAt(mOptions3, mWheels.get(0).getCurrentItem());
        mWheels.get(2).setItems(texts(childAt(level3, mWheels.get(1).getCurrentItem())), current);
    }

    private static <E> E childAt(List<E> list, int index) {
        return list != null && index < list.size() ? list.get(index) : null;
    }

    private static List<String> texts(List<?> items) {
        List<String> texts = new ArrayList<>();
        if (items != null) {
            for (Object item : items) {
                texts.add(textOf(item));
            }
        }
        return texts;
    }

    @Override
    public void returnData() {
        if (mOptions.optionsSelectListener != null) {
            mOptions.optionsSelectListener.onOptionsSelect(mWheels.get(0).getCurrentItem(),
                    mOptions2 == null ? 0 : mWheels.get(1).getCurrentItem(),
                    mOptions3 == null ? 0 : mWheels.get(2).getCurrentItem(), mClickView);
        }
    }
}
