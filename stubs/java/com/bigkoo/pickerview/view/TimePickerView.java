// Stand-in for Android-PickerView (com.bigkoo.pickerview.view.TimePickerView): year/month/day/hour/minute/second wheels.
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Six wheels (shown as the type flags say), each row labelled with its unit. Years, months and days
 * stay inside the range date; returnData hands the picked moment to the listener.
 */
public class TimePickerView extends BasePickerView {

    private static final int YEAR = 0, MONTH = 1, DAY = 2, HOUR = 3, MINUTE = 4, SECOND = 5;

    private final Calendar mStart;
    private final Calendar mEnd;
    /** Value shown on row 0 of each wheel (month 0-based). */
    private final int[] mMin = new int[6];

    public TimePickerView(PickerOptions options) {
        super(options);
        initViews(6);
        mStart = options.startDate != null ? options.startDate : year(1900, 0, 1);
        mEnd = options.endDate != null ? options.endDate : year(2100, 11, 31);
        Calendar date = options.date != null ? options.date : Calendar.getInstance();
        for (int i = 0; i < 6; i++) {
            mWheels.get(i).setVisibility(options.type[i] ? View.VISIBLE : View.GONE);
        }
        fill(YEAR, mStart.get(Calendar.YEAR), mEnd.get(Calendar.YEAR), date.get(Calendar.YEAR));
        fillMonths(date.get(Calendar.MONTH));
        fillDays(date.get(Calendar.DAY_OF_MONTH));
        fill(HOUR, 0, 23, date.get(Calendar.HOUR_OF_DAY));
        fill(MINUTE, 0, 59, date.get(Calendar.MINUTE));
        fill(SECOND, 0, 59, date.get(Calendar.SECOND));
        mWheels.get(YEAR).setOnValueChangedListener((picker, oldVal, newVal) -> {
            fillMonths(value(MONTH));
            fillDays(value(DAY));
        });
        mWheels.get(MONTH).setOnValueChangedListener((picker, oldVal, newVal) -> fillDays(value(DAY)));
    }

    private static Calendar year(int year, int month, int day) {
        Calendar c = Calendar.getInstance();
        c.set(year, month, day);
        return c;
    }

    private void fillMonths(int month) {
        int year = value(YEAR);
        int min = year == mStart.get(Calendar.YEAR) ? mStart.get(Calendar.MONTH) : 0;
        int max = year == mEnd.get(Calendar.YEAR) ? mEnd.get(Calendar.MONTH) : 11;
        fill(MONTH, min, max, month);
    }

    private void fillDays(int day) {
        int year = value(YEAR);
        int month = value(MONTH);
        Calendar c = year(year, month, 1);
        int min = year == mStart.get(Calendar.YEAR) && month == mStart.get(Calendar.MONTH) ? mStart.get(Calendar.DAY_OF_MONTH) : 1;
        int max = year == mEnd.get(Calendar.YEAR) && month == mEnd.get(Calendar.MONTH)
                ? mEnd.get(Calendar.DAY_OF_MONTH) : c.getActualMaximum(Calendar.DAY_OF_MONTH);
        fill(DAY, min, max, day);
    }

    /** Rows min..max on wheel {@code w}, picking {@code value} (kept in range). */
    private void fill(int w, int min, int max, int value) {
        List<String> rows = new ArrayList<>();
        for (int v = min; v <= max; v++) {
            // Every row gets its unit label appended, whatever isCenterLabel says; the library's
            // WheelView draws the label only on the centre row when isCenterLabel is true.
            rows.add((w == MONTH ? v + 1 : v) + mOptions.labels[w]);
        }
        mMin[w] = min;
        mWheels.get(w).setItems(rows, Math.max(min, Math.min(max, value)) - min);
    }

    private int value(int w) {
        return mMin[w] + mWheels.get(w).getCurrentItem();
    }

    @Override
    public void returnData() {
        if (mOptions.timeSelectListener != null) {
            Calendar c = Calendar.getInstance();
            c.clear();
            c.set(value(YEAR), value(MONTH), value(DAY), value(HOUR), value(MINUTE), value(SECOND));
            mOptions.timeSelectListener.onTimeSelect(c.getTime(), mClickView);
        }
    }
}
