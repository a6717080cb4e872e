package com.pellelin.xianmai.utils

import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.provider.MediaStore
import java.io.File

object ImageUtils {

    /**
     * The file path behind a picked [uri]. A content item that names no readable file is copied to
     * the cache folder and that copy's path returned; "" when there is nothing to read.
     */
    fun getRealPathFromURI(context: Context, uri: Uri?): String {
        if (uri == null) return ""
        if (uri.scheme == null || uri.scheme == ContentResolver.SCHEME_FILE) return uri.path ?: ""
        try {
            context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)?.use {
                if (it.moveToFirst()) {
                    val index = it.getColumnIndex(MediaStore.MediaColumns.DATA)
                    val path = if (index >= 0) it.getString(index) else null
                    if (path != null && File(path).canRead()) return path
                }
            }
        } catch (e: Exception) {
            // Not a media item: read the stream below.
        }
        return try {
            val input = context.contentResolver.openInputStream(uri) ?: return ""
            val file = File(context.cacheDir, "pick_${System.currentTimeMillis()}")
            input.use { source -> file.outputStream().use { source.copyTo(it) } }
            file.path
        } catch (e: Exception) {
            ""
        }
    }

    /** Width and height of the image at [path], or null when it can't be read. */
    fun getImageWidthHeight(path: String?): IntArray? {
        if (path.isNullOrEmpty()) return null
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(path, options)
        if (options.outWidth <= 0 || options.outHeight <= 0) return null
        return intArrayOf(options.outWidth, options.outHeight)
    }

    /** Width and height of the video at [path] (a file or an http address), or null. */
    fun getVideoWidthHeight(path: String?): IntArray? {
        if (path.isNullOrEmpty()) return null
        val retriever = MediaMetadataRetriever()
        return try {
            if (path.startsWith("http")) retriever.setDataSource(path, HashMap()) else retriever.setDataSource(path)
            val width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)?.toIntOrNull()
            val height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)?.toIntOrNull()
            if (width == null || height == null) null else intArrayOf(width, height)
        } catch (e: Exception) {
            null
        } finally {
            retriever.release()
        }
    }

    fun saveImageToGallery(context: Context, bitmap: Bitmap): Boolean =
        BitmapUtil.saveBmp2Gallery(context, bitmap, System.currentTimeMillis().toString())
}
