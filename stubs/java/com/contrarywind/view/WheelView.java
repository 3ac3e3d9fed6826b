// Stand-in for WheelView (com.contrarywind.view.WheelView): a one-column wheel of texts, built on NumberPicker.
package com.contrarywind.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.List;

/**
 * A NumberPicker whose rows are the given texts; the picked row is {@link #getCurrentItem()}.
 * The look setters keep their values; text size is applied where the platform allows it.
 */
public class WheelView extends NumberPicker {

    public enum DividerType {
        FILL, WRAP
    }

    private boolean mCyclic;
    private int mDividerColor;
    private DividerType mDividerType = DividerType.FILL;
    private float mTextSize = 18;
    private float mLineSpacingMultiplier = 1.6f;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
    }

    /** Shows the texts as rows and picks row {@code current} (kept in range). No texts gives one empty row. */
    public void setItems(List<String> items, int current) {
        String[] values = items == null || items.isEmpty() ? new String[]{""} : items.toArray(new String[0]);
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(values.length - 1);
        setDisplayedValues(values);
        setWrapSelectorWheel(mCyclic);
        setCurrentItem(current);
    }

    public void setCurrentItem(int index) {
        setValue(Math.max(getMinValue(), Math.min(getMaxValue(), index)));
    }

    public int getCurrentItem() {
        return getValue();
    }

    public void setCyclic(boolean cyclic) {
        mCyclic = cyclic;
        setWrapSelectorWheel(cyclic);
    }

    public void setDividerColor(int dividerColor) {
        mDividerColor = dividerColor;
    }

    public void setDividerType(DividerType dividerType) {
        mDividerType = dividerType;
    }

    public void setLineSpacingMultiplier(float lineSpacingMultiplier) {
        mLineSpacingMultiplier = lineSpacingMultiplier;
    }

    @Override
    public void setTextSize(float size) {
        mTextSize = size;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            super.setTextSize(size * getResources().getDisplayMetrics().scaledDensity);
        }
    }

    /** Height of one row: text size times line spacing. */
    public float getItemHeight() {
        return mTextSize * getResources().getDisplayMetrics().scaledDensity * mLineSpacingMultiplier;
    }
}
