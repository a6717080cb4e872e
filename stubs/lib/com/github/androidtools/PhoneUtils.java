// Stand-in for the AndroidTools library's PhoneUtils: screen size, dp conversion and hiding the keyboard.
package com.github.androidtools;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class PhoneUtils {
    private PhoneUtils() {}

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getPhoneWidth(Context context) { return getScreenWidth(context); }

    public static int getPhoneHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static void hiddenKeyBoard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && view != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
