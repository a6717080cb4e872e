// Stand-in for Android-PickerView's WheelView: a vertical wheel of text items that is dragged, flung
// or tapped to a new item; it snaps to the item in the centre and reports it.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

public class WheelView extends View {
    private static final int VISIBLE_ITEMS = 7;
    private WheelAdapter<?> adapter;
    private OnItemSelectedListener listener;
    private boolean cyclic = true;
    private int currentItem;
    private float position; // in items; currentItem when settled
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();
    private final float itemHeight;
    private final OverScroller scroller;
    private final GestureDetector gestures;
    private boolean snapping, flinging;

    public WheelView(Context context) { this(context, null); }

    public WheelView(Context context, AttributeSet attrs) { this(context, attrs, 0); }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(17 * density);
        linePaint.setColor(0xFFD5D5D5);
        linePaint.setStrokeWidth(Math.max(1, density));
        itemHeight = 40 * density;
        scroller = new OverScroller(context);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override public boolean onDown(MotionEvent e) {
                scroller.forceFinished(true);
                snapping = flinging = false;
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            }

            @Override public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                position = clamp(position + dy / itemHeight);
                invalidate();
                return true;
            }

            @Override public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
                int count = count();
                if (count == 0) return false;
                int min = cyclic ? Integer.MIN_VALUE / 2 : 0;
                int max = cyclic ? Integer.MAX_VALUE / 2 : (int) ((count - 1) * itemHeight);
                scroller.fling(0, (int) (position * itemHeight), 0, (int) -vy, 0, 0, min, max);
                flinging = true;
                removeCallbacks(step);
                postOnAnimation(step);
                return true;
            }

            @Override public boolean onSingleTapUp(MotionEvent e) {
                snapTo(Math.round(position) + Math.round((e.getY() - getHeight() / 2f) / itemHeight));
                return true;
            }
        });
    }

    public WheelAdapter<?> getAdapter() { return adapter; }

    public void setAdapter(WheelAdapter<?> adapter) {
        this.adapter = adapter;
        int count = count();
        setCurrentItem(count == 0 ? 0 : Math.min(Math.max(currentItem, 0), count - 1));
        requestLayout();
    }

    public int getCurrentItem() { return currentItem; }

    public void setCurrentItem(int index) {
        scroller.forceFinished(true);
        snapping = flinging = false;
        currentItem = index;
        position = index;
        invalidate();
    }

    public boolean isCyclic() { return cyclic; }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) { this.listener = listener; }

    private int count() { return adapter == null ? 0 : adapter.getItemsCount(); }

    private float clamp(float pos) {
        return cyclic ? pos : Math.max(0, Math.min(pos, Math.max(0, count() - 1)));
    }

    private void snapTo(int target) {
        if (!cyclic) target = Math.max(0, Math.min(target, Math.max(0, count() - 1)));
        int from = (int) (position * itemHeight);
        scroller.startScroll(0, from, 0, (int) (target * itemHeight) - from, 200);
        snapping = true;
        removeCallbacks(step);
        postOnAnimation(step);
    }

    private void settle() {
        int count = count();
        if (count == 0) return;
        int index = Math.round(position);
        index = ((index % count) + count) % count;
        position = index;
        boolean changed = index != currentItem;
        currentItem = index;
        invalidate();
        if (changed && listener != null) listener.onItemSelected(index);
    }

    /** Moves the wheel one frame along the running fling or snap, then snaps or settles. */
    private final Runnable step = new Runnable() {
        @Override public void run() { animateStep(); }
    };

    private void animateStep() {
        if (scroller.computeScrollOffset()) {
            position = clamp(scroller.getCurrY() / itemHeight);
            invalidate();
            postOnAnimation(step);
        } else if (flinging) {
            flinging = false;
            snapTo(Math.round(position));
        } else if (snapping) {
            snapping = false;
            settle();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = gestures.onTouchEvent(event);
        int action = event.getActionMasked();
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && !snapping && !flinging) {
            snapTo(Math.round(position));
        }
        return handled || super.onTouchEvent(event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (itemHeight * VISIBLE_ITEMS) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    /**
     * Items are drawn flat, each moved by its distance from the centre and faded by it down to 40%
     * opacity at three and a half rows away. The Android-PickerView WheelView instead draws its
     * items bent round a 3D cylinder.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        int count = count();
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, linePaint);
        if (count == 0) return;
        int half = (int) Math.ceil(getHeight() / itemHeight / 2) + 1;
        int first = (int) Math.floor(position) - half;
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float baseline = -(fm.ascent + fm.descent) / 2;
        for (int k = first; k <= first + 2 * half + 1; k++) {
            int index = cyclic ? ((k % count) + count) % count : k;
            if (index < 0 || index >= count) continue;
            float y = centerY + (k - position) * itemHeight;
            float distance = Math.min(1f, Math.abs(y - centerY) / (itemHeight * VISIBLE_ITEMS / 2f));
            textPaint.setColor(Math.abs(y - centerY) < itemHeight / 2 ? 0xFF2A2A2A : 0xFFA8A8A8);
            textPaint.setAlpha((int) (255 * (1 - 0.6f * distance)));
            Object item = adapter.getItem(index);
            canvas.drawText(String.valueOf(item), centerX, y + baseline, textPaint);
        }
    }
}
