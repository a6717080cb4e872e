// Stand-in for zxing-library's ViewfinderView: the scanner overlay, a centred square frame with the
// area around it dimmed and a scan line moving down inside it.
package com.uuzuche.lib_zxing.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

public class ViewfinderView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect frame = new Rect();
    private int lineOffset;

    public ViewfinderView(Context context) { super(context); }
    public ViewfinderView(Context context, AttributeSet attrs) { super(context, attrs); }
    public ViewfinderView(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth(), h = getHeight();
        // The library takes its frame from the camera's framing rectangle; here it comes from the
        // view size alone. For example, a 1080 by 1920 view gives a side of 675, left 202 and top
        // 415.
        int side = Math.min(w, h) * 5 / 8;
        frame.set((w - side) / 2, (h - side) / 3, (w + side) / 2, (h - side) / 3 + side);
        paint.setColor(0x60000000);
        canvas.drawRect(0, 0, w, frame.top, paint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, paint);
        canvas.drawRect(frame.right, frame.top, w, frame.bottom, paint);
        canvas.drawRect(0, frame.bottom, w, h, paint);
        float density = getResources().getDisplayMetrics().density;
        int corner = (int) (16 * density), thick = (int) (3 * density);
        paint.setColor(0xFF46E3BC);
        for (int x : new int[]{frame.left, frame.right - corner})
            for (int y : new int[]{frame.top, frame.bottom - thick}) canvas.drawRect(x, y, x + corner, y + thick, paint);
        for (int x : new int[]{frame.left, frame.right - thick})
            for (int y : new int[]{frame.top, frame.bottom - corner}) canvas.drawRect(x, y, x + thick, y + corner, paint);
        if (side <= 0) return;
        lineOffset = (lineOffset + (int) (4 * density)) % side;
        canvas.drawRect(frame.left + thick, frame.top + lineOffset, frame.right - thick, frame.top + lineOffset + Math.max(1, density * 2), paint);
        if (isShown()) postInvalidateDelayed(16);
    }
}
