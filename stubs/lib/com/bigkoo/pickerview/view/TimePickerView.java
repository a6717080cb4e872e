// Stand-in for Android-PickerView's TimePickerView: wheels for year, month, day, hour, minute and
// second (those the type switches on), starting at now; confirming reports the chosen date.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TimePickerView extends BasePickerView {
    private static final int START_YEAR = 1900, END_YEAR = 2100;
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final OnTimeSelectListener listener;
    private final WheelView[] wheel = new WheelView[6];
    private final String[] labels;

    public TimePickerView(Context context, OnTimeSelectListener listener, boolean[] type, String[] labels,
                          int cancelColor, int submitColor) {
        super(context);
        this.listener = listener;
        this.labels = labels;
        if (cancelColor != 0) cancelView.setTextColor(cancelColor);
        if (submitColor != 0) submitView.setTextColor(submitColor);
        Calendar now = Calendar.getInstance();
        for (int i = 0; i < 6; i++) {
            if (!type[i]) continue;
            wheel[i] = addWheel();
            if (i == 0) wheel[i].setAdapter(range(START_YEAR, END_YEAR, 0));
            else if (i == 1) wheel[i].setAdapter(range(1, 12, 1));
            else if (i == 3) wheel[i].setAdapter(range(0, 23, 3));
            else if (i > 3) wheel[i].setAdapter(range(0, 59, i));
            int value = now.get(FIELDS[i]);
            if (i == 0) value -= START_YEAR;
            else if (i == 2) value -= 1;
            if (i != 2) wheel[i].setCurrentItem(value);
            else { updateDays(now); wheel[i].setCurrentItem(value); }
        }
        if (wheel[0] != null) wheel[0].setOnItemSelectedListener(index -> updateDays(selected()));
        if (wheel[1] != null) wheel[1].setOnItemSelectedListener(index -> updateDays(selected()));
    }

    private ArrayWheelAdapter<String> range(int from, int to, int label) {
        List<String> items = new ArrayList<>();
        // The unit label is part of each item's text here, whereas the library draws it as a
        // separate label beside the wheel.
        for (int v = from; v <= to; v++) items.add((label == 0 ? String.valueOf(v) : String.format("%02d", v)) + labels[label]);
        return new ArrayWheelAdapter<>(items);
    }

    /** The day wheel lists the days of the chosen month. */
    private void updateDays(Calendar month) {
        if (wheel[2] == null) return;
        int current = wheel[2].getCurrentItem();
        wheel[2].setAdapter(range(1, month.getActualMaximum(Calendar.DAY_OF_MONTH), 2));
        wheel[2].setCurrentItem(Math.min(current, month.getActualMaximum(Calendar.DAY_OF_MONTH) - 1));
    }

    /** The date the wheels show; fields without a wheel keep their current value. */
    private Calendar selected() {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.MILLISECOND, 0);
        c.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < 6; i++) {
            if (wheel[i] == null || i == 2) continue;
            c.set(FIELDS[i], wheel[i].getCurrentItem() + (i == 0 ? START_YEAR : 0));
        }
        int day = wheel[2] != null ? wheel[2].getCurrentItem() + 1 : Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        c.set(Calendar.DAY_OF_MONTH, Math.min(day, c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        return c;
    }

    @Override
    protected void onSubmit(View v) {
        if (listener != null) listener.onTimeSelect(selected().getTime(), v);
    }
}
