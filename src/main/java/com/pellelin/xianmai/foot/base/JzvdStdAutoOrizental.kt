package com.pellelin.xianmai.foot.base

import android.content.Context
import android.content.pm.ActivityInfo
import android.util.AttributeSet
import cn.jzvd.JzvdStd

/**
 * The app's video player: goes full screen in the video's own orientation (portrait videos stay
 * upright, landscape ones turn sideways) and reports playback progress to one listener.
 */
class JzvdStdAutoOrizental : JzvdStd {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    private var onProgressListener: ((state: Int, position: Long, duration: Long) -> Unit)? = null

    /**
     * Called with the player state and the position and duration in milliseconds at each progress
     * tick. A later call replaces the earlier listener.
     */
    fun addOnProgressListener(listener: (state: Int, position: Long, duration: Long) -> Unit) {
        onProgressListener = listener
    }

    fun removeOnProgressListener() {
        onProgressListener = null
    }

    override fun onProgress(progress: Int, position: Long, duration: Long) {
        super.onProgress(progress, position, duration)
        onProgressListener?.invoke(state, position, duration)
    }

    override fun onVideoSizeChanged(width: Int, height: Int) {
        super.onVideoSizeChanged(width, height)
        FULLSCREEN_ORIENTATION = if (width < height) {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } else {
            ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        }
    }
}
