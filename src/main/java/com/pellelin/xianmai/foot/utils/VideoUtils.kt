package com.pellelin.xianmai.foot.utils

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever

object VideoUtils {

    private const val COVER_COUNT = 10

    /**
     * The video's length in milliseconds, or 0 when the file can't be read.
     */
    @JvmStatic
    fun getDuration(path: String): Long {
        val retriever = MediaMetadataRetriever()
        return try {
            retriever.setDataSource(path)
            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLong() ?: 0L
        } catch (e: Exception) {
            0L
        } finally {
            retriever.release()
        }
    }

    /**
     * Frames spread evenly over the video, first frame first, to choose a cover from. Frames that
     * can't be decoded are left out.
     */
    @JvmStatic
    fun getVideoCoverList(path: String): List<Bitmap> {
        val duration = getDuration(path)
        val retriever = MediaMetadataRetriever()
        return try {
            retriever.setDataSource(path)
            (0 until COVER_COUNT).mapNotNull {
                // getFrameAtTime takes microseconds
                retriever.getFrameAtTime(duration * 1000 * it / COVER_COUNT, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)
            }
        } catch (e: Exception) {
            emptyList()
        } finally {
            retriever.release()
        }
    }
}
