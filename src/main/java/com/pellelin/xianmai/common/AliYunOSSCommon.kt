package com.pellelin.xianmai.common

import android.content.Context
import android.webkit.MimeTypeMap
import com.pellelin.xianmai.foot.api.BaseResponse
import com.pellelin.xianmai.network.OkHttpManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File
import java.io.IOException

/**
 * Stores pictures and videos for the moments, profile and shop screens. Files go to the moments
 * server's upload (the one MomentsRepository.uploadFile uses), which answers with the file's URL.
 * The calls block: run them off the main thread.
 */
object AliYunOSSCommon {
    private const val UPLOAD_URL = "https://api.moments.example:8291/OnLoad/uploadFile"
    private const val BUCKET_URL = "https://media-bucket.example/"

    /** Uploads the file at [path] and returns its URL. The file is sent as it is read, not held in memory whole. */
    fun uploadFile(context: Context, path: String): String {
        val file = File(path)
        return upload(file.name) { file.asRequestBody(it) }
    }

    /** Uploads [data] (named .mp4 when it is an MP4, else .jpg) and returns its URL; [progress] gets the bytes sent and the total. */
    fun uploadFileByteArray(context: Context, data: ByteArray, progress: (Long, Long) -> Unit): String {
        val url = upload("${System.currentTimeMillis()}.${if (data.size >= 8 && String(data, 4, 4, Charsets.US_ASCII) == "ftyp") "mp4" else "jpg"}") { data.toRequestBody(it) }
        progress(data.size.toLong(), data.size.toLong())
        return url
    }

    /** Deletes the stored object [objectKey] (a URL under the bucket with the bucket part removed). */
    fun deleteFile(context: Context, objectKey: String) {
        val request = Request.Builder().url(BUCKET_URL + objectKey).delete().build()
        OkHttpManager.instance.newCall(request).enqueue(object : okhttp3.Callback {
            override fun onFailure(call: okhttp3.Call, e: IOException) {
                e.printStackTrace()
            }

            override fun onResponse(call: okhttp3.Call, response: okhttp3.Response) {
                response.close()
            }
        })
    }

    private fun upload(fileName: String, content: (MediaType?) -> RequestBody): String {
        val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileName.substringAfterLast("."))
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("file", fileName, content(mimeType?.toMediaType()))
            .build()
        val request = Request.Builder().url(UPLOAD_URL)
            .header("Authorization", Constants.TOKEN)
            .post(body)
            .build()
        OkHttpManager.instance.newCall(request).execute().use { response ->
            if (!response.isSuccessful) throw IOException("upload failed: HTTP ${response.code}")
            val type = object : TypeToken<BaseResponse<String?>>() {}.type
            val result: BaseResponse<String?> = Gson().fromJson(response.body!!.string(), type)
            return result.data ?: throw IOException(result.message)
        }
    }
}
