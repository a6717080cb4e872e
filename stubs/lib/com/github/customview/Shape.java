// Stand-in for the shape support of the CustomView library (com.github.customview): the My* views
// draw their background as a rectangle with solid fill, rounded corners and a border, as set by callers.
package com.github.customview;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

final class Shape {
    private final View view;
    private Integer solidColor, borderColor;
    int borderWidth, radius;
    private boolean allLine = true;

    Shape(View view) {
        this.view = view;
        borderWidth = Math.max(1, Math.round(view.getResources().getDisplayMetrics().density));
    }

    void solid(int color) { solidColor = color; complete(); }
    void border(int color) { borderColor = color; complete(); }
    void borderWidth(int width) { borderWidth = width; complete(); }
    void radius(int r) { radius = r; complete(); }
    void allLine(boolean all) { allLine = all; complete(); }

    /** Rebuilds the background from the current fill, border and radius. */
    void complete() {
        GradientDrawable d = new GradientDrawable();
        d.setShape(GradientDrawable.RECTANGLE);
        d.setCornerRadius(radius);
        d.setColor(solidColor != null ? solidColor : 0);
        if (borderColor != null && allLine && borderWidth > 0) d.setStroke(borderWidth, borderColor);
        view.setBackground(d);
    }
}
