/*
 * Shared helpers that produce a random four-digit string, check a phone number by its length only,
 * and write a Bitmap to a file as JPEG.
 */
package com.pellelin.xianmai.utils

import android.graphics.Bitmap
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.util.Random

object Utils {

    fun getRnd(): String {
        // nextInt(9000) gives 0 to 8999, so adding 1000 yields 1000 to 9999, always four digits.
        return (Random().nextInt(9000) + 1000).toString()
    }

    /** A fresh getRnd() on each read. */
    @get:JvmName("rnd") val rnd: String get() = getRnd()
    /**
     * 判断手机号是否合法
     */
    fun isPhone(phone: String): Boolean {
        var isValid = true
        // Only the length is tested, so any 11-character string, even letters, passes.
        if (phone.length != 11) {
            isValid = false
        }
        return isValid
    }

    fun savePhotoToSD(bitmap: Bitmap, mImageFile: File) {
        var outStream: OutputStream? = null
        try {
            // FileOutputStream creates the file or truncates an existing one.
            outStream = BufferedOutputStream(FileOutputStream(mImageFile))
            // Quality 100 is the highest JPEG setting. Only a missing or unopenable file is caught
            // here.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outStream)
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } finally {
            try {
                outStream?.flush()
                outStream?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }

        }
    }
}
