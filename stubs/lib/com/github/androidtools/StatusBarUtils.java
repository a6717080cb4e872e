// Stand-in for the AndroidTools library's StatusBarUtils: the height of the system status bar.
package com.github.androidtools;

import android.content.Context;

public final class StatusBarUtils {
    private StatusBarUtils() {}

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
