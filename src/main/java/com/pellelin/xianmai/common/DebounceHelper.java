/*
 * Runs a listener on the main thread at most once per burst of calls. The first call after a reset
 * fires right away, and later calls keep pushing the run back until three seconds pass with no new
 * call.
 */
package com.pellelin.xianmai.common;

import android.os.Handler;
import android.os.Looper;

public class DebounceHelper {
    private static final long DEBOUNCE_TIME_MS = 3000; // 防抖时间，单位毫秒

    private boolean isFirstClick = true;
    private final Handler handler;
    private final Runnable runnable;

    public DebounceHelper(final DebounceListener listener) {
        this.handler = new Handler(Looper.getMainLooper());
        this.runnable = new Runnable() {
            @Override
            public void run() {
                isFirstClick = true; // 重置状态
                listener.onDebounced(); // 执行最终的点击事件
            }
        };
    }

    public void debounce() {
        handler.removeCallbacks(runnable); // 移除上一次点击的回调

        if (isFirstClick) {
            isFirstClick = false; // 第一次点击，不延迟执行
            handler.post(runnable);
        } else {
            // The runnable sets isFirstClick back to true, so the first call after a fire is
            // immediate again; a call made before the first posted run executes removes it and
            // waits three seconds instead.
            handler.postDelayed(runnable, DEBOUNCE_TIME_MS); // 非第一次点击，延迟执行
        }
    }

    public interface DebounceListener {
        void onDebounced(); // 防抖执行的点击事件接口
    }
}
