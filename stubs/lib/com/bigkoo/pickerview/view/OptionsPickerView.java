// Stand-in for Android-PickerView's OptionsPickerView: one wheel over the given options; confirming
// reports the chosen index.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.contrarywind.view.WheelView;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final OnOptionsSelectListener listener;
    private final WheelView wheel;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, int cancelColor, int submitColor) {
        super(context);
        this.listener = listener;
        if (cancelColor != 0) cancelView.setTextColor(cancelColor);
        if (submitColor != 0) submitView.setTextColor(submitColor);
        wheel = addWheel();
    }

    public void setPicker(List<? extends T> options) {
        wheel.setAdapter(new ArrayWheelAdapter<>(options));
        wheel.setCurrentItem(0);
    }

    @Override
    protected void onSubmit(View v) {
        // There is only one level, so options2 and options3 are always 0, whereas the library's
        // picker has up to three linked levels.
        if (listener != null) listener.onOptionsSelect(wheel.getCurrentItem(), 0, 0, v);
    }
}
