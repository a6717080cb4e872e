// Stand-in for Android-PickerView's BasePickerView: a dialog at the bottom of the screen with a
// cancel/confirm bar over a row of WheelViews.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.contrarywind.view.WheelView;

public class BasePickerView {
    protected final Context context;
    protected final Dialog dialog;
    protected final LinearLayout titleBar, wheels;
    protected final TextView cancelView, submitView;

    public BasePickerView(Context context) {
        this.context = context;
        int pad = dp(15);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        titleBar = new LinearLayout(context);
        titleBar.setBackgroundColor(0xFFF5F5F5);
        cancelView = button("取消", pad);
        submitView = button("确定", pad);
        View space = new View(context);
        titleBar.addView(cancelView);
        titleBar.addView(space, new LinearLayout.LayoutParams(0, 1, 1f));
        titleBar.addView(submitView);
        root.addView(titleBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(44)));
        wheels = new LinearLayout(context);
        wheels.setPadding(pad, 0, pad, 0);
        root.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The picker is shown as a Dialog here, whereas the library by default adds it to the
        // activity's decor view and uses a dialog only when it is set to dialog mode.
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        cancelView.setOnClickListener(v -> dialog.cancel());
        submitView.setOnClickListener(v -> {
            dialog.dismiss();
            onSubmit(v);
        });
        dialog.setOnCancelListener(d -> onCancel());
    }

    private TextView button(String text, int pad) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        view.setTextColor(0xFF057DFF);
        view.setGravity(Gravity.CENTER);
        view.setPadding(pad, 0, pad, 0);
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }

    protected int dp(float value) {
        return (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Adds a wheel, sharing the row width with the others. */
    protected WheelView addWheel() {
        WheelView wheel = new WheelView(context);
        wheel.setCyclic(false);
        wheels.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        return wheel;
    }

    /** Confirmed: report the wheels' items. */
    protected void onSubmit(View v) {}

    /** Cancelled by the cancel button, back or a touch outside. */
    protected void onCancel() {}

    public void show() { dialog.show(); }
}
