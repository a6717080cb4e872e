/*
 * Two picture helpers: one writes a bitmap into the shared pictures collection through MediaStore,
 * and the other shrinks a picture file through ImageResizer and turns it into base64 JPEG text.
 * Both report failure as false or an empty string rather than throwing.
 */
package com.pellelin.xianmai.utils

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Base64
import java.io.ByteArrayOutputStream
import java.io.File

object BitmapUtil {

    /** Saves [bmp] as a JPEG named [picName] in the pictures gallery; false when it couldn't. */
    fun saveBmp2Gallery(context: Context, bmp: Bitmap, picName: String): Boolean {
        val values = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, "$picName.jpg")
            put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
            // From Android 10 the item is placed by its relative path. Before that, the full file
            // path goes in the DATA column, so the folder is created first.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
            } else {
                @Suppress("DEPRECATION")
                val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                dir.mkdirs()
                put(MediaStore.MediaColumns.DATA, File(dir, "$picName.jpg").path)
            }
        }
        return try {
            val resolver = context.contentResolver
            // insert gives null when the provider refuses the row, and nothing is written then.
            val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return false
            // The result is compress's own answer; a stream that can't be opened gives false.
            resolver.openOutputStream(uri)?.use { bmp.compress(Bitmap.CompressFormat.JPEG, 100, it) } ?: false
        } catch (e: Exception) {
            false
        }
    }

    /** The picture in [file], scaled to at most 1280 px a side, as base64 JPEG text. */
    fun bitmapToString(file: File): String {
        // ImageResizer throws on a file it can't decode, so a plain full-size decode is tried
        // next; only when that also fails is an empty string returned.
        val bitmap = runCatching { ImageResizer().decodeSampledBitmapFromFile(file.path, 1280, 1280) }.getOrNull()
            ?: BitmapFactory.decodeFile(file.path) ?: return ""
        val out = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out)
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP)
    }
}
