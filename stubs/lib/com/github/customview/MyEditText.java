// Stand-in for the CustomView library's MyEditText: a EditText whose background is a shape (fill, border, radius) set from code.
package com.github.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class MyEditText extends EditText {
    private final Shape shape = new Shape(this);

    public MyEditText(Context context) { super(context); }
    public MyEditText(Context context, AttributeSet attrs) { super(context, attrs); }
    public MyEditText(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }

    public void setSolidColor(int color) { shape.solid(color); }
    public void setBorderColor(int color) { shape.border(color); }
    public void setBorderWidth(int width) { shape.borderWidth(width); }
    public int getBorderWidth() { return shape.borderWidth; }
    public void setRadius(int radius) { shape.radius(radius); }
    public int getRadius() { return shape.radius; }
    public void setAllLine(boolean allLine) { shape.allLine(allLine); }
    public void complete() { shape.complete(); }
}
