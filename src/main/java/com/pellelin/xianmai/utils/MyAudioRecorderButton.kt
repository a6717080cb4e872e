/*
 * Drives one MediaRecorder per press through onTouchEvent. start opens a fresh AAC file in the
 * cache folder, MOVE events flip the cancel flag as the finger crosses above the button, and
 * finish stops and releases the recorder, then either hands the file to the listener or deletes
 * it. The recorder field doubles as the recording flag, so MOVE and finish do nothing when start
 * failed.
 */
package com.pellelin.xianmai.utils

import android.content.Context
import android.media.MediaRecorder
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatButton
import java.io.File

/**
 * Press-and-hold button that records a voice message: pressing starts the recording, releasing
 * ends it and hands it on; sliding the finger up off the button before releasing cancels it.
 * Recordings under a second are dropped.
 */
class MyAudioRecorderButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatButton(context, attrs) {

    private var recorder: MediaRecorder? = null
    private var file: File? = null
    private var startTime = 0L
    private var cancel = false
    private var idleText: CharSequence = ""
    private var finishListener: ((seconds: Int, filePath: String, fileName: String) -> Unit)? = null

    /** [listener] gets the whole seconds recorded, the file's path and its name. */
    fun setRecordFinishListener(listener: (seconds: Int, filePath: String, fileName: String) -> Unit) {
        finishListener = listener
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                idleText = text
                cancel = false
                // When start fails, the text stays as it was and recorder stays null.
                if (start()) text = "松开 结束"
            }
            MotionEvent.ACTION_MOVE -> {
                // event.y is measured from the button's top, so the finger must be more than 50
                // pixels (not dp) above it.
                val out = event.y < -CANCEL_DISTANCE
                if (out != cancel && recorder != null) {
                    cancel = out
                    text = if (out) "松开手指，取消发送" else "松开 结束"
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                text = idleText
                // ACTION_CANCEL, when the parent takes the gesture, always discards the recording.
                finish(event.action == MotionEvent.ACTION_UP && !cancel)
            }
        }
        return true
    }

    private fun start(): Boolean {
        val output = File(context.cacheDir, "voice_${System.currentTimeMillis()}.aac")
        @Suppress("DEPRECATION")
        val mediaRecorder = MediaRecorder()
        return try {
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC)
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS)
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            mediaRecorder.setOutputFile(output.absolutePath)
            mediaRecorder.prepare()
            mediaRecorder.start()
            recorder = mediaRecorder
            file = output
            startTime = System.currentTimeMillis()
            true
        } catch (e: Exception) {
            // Released so a recorder that never started does not keep the microphone.
            mediaRecorder.release()
            false
        }
    }

    private fun finish(send: Boolean) {
        val mediaRecorder = recorder ?: return
        // Cleared before stopping so a later UP or CANCEL can't stop the same recorder twice.
        recorder = null
        try {
            mediaRecorder.stop()
        } catch (e: RuntimeException) {
            // Stopped before any sound was taken: nothing to send.
            file?.delete()
            file = null
        } finally {
            mediaRecorder.release()
        }
        val output = file ?: return
        // Seconds are truncated: 1999 ms counts as 1 and is sent, while 999 ms counts as 0 and the
        // file is deleted.
        val seconds = ((System.currentTimeMillis() - startTime) / 1000).toInt()
        if (send && seconds >= 1) {
            finishListener?.invoke(seconds, output.absolutePath, output.name)
        } else {
            output.delete()
        }
    }

    companion object {
        private const val CANCEL_DISTANCE = 50
    }
}
