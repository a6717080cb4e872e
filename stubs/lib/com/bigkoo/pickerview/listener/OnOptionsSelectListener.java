// Stand-in for Android-PickerView's OnOptionsSelectListener: gets the option indices confirmed in an
// OptionsPickerView (levels the picker does not have report 0).
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
