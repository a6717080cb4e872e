// Stand-in for the BaseClass library's MyPopupwindow: a focusable PopupWindow around a content view
// that closes on a touch outside it or on back.
package com.github.baseclass.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.PopupWindow;

public class MyPopupwindow extends PopupWindow {
    public MyPopupwindow(Context context, View contentView, int width, int height) {
        super(contentView, width, height, true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
    }
}
