// Stand-in for the CustomView library's MyImageView: a ImageView whose background is a shape (fill, border, radius) set from code.
package com.github.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class MyImageView extends ImageView {
    private final Shape shape = new Shape(this);

    public MyImageView(Context context) { super(context); }
    public MyImageView(Context context, AttributeSet attrs) { super(context, attrs); }
    public MyImageView(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }

    public void setSolidColor(int color) { shape.solid(color); }
    public void setBorderColor(int color) { shape.border(color); }
    public void setBorderWidth(int width) { shape.borderWidth(width); }
    public int getBorderWidth() { return shape.borderWidth; }
    public void setRadius(int radius) { shape.radius(radius); }
    public int getRadius() { return shape.radius; }
    public void setAllLine(boolean allLine) { shape.allLine(allLine); }
    public void complete() { shape.complete(); }
}
