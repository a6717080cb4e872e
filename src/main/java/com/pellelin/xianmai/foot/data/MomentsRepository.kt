package com.pellelin.xianmai.foot.data

import android.util.Log
import android.webkit.MimeTypeMap
import com.pellelin.xianmai.foot.api.BaseResponse
import com.pellelin.xianmai.foot.api.MomentsService
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

class MomentsRepository(private val service: MomentsService) {

    /**
     * Runs on the IO dispatcher because the file is read synchronously.
     */
    suspend fun uploadFile(filePath: String): BaseResponse<String> = withContext(Dispatchers.IO) {
        val file = File(filePath)
        // Without a dot, the whole path is taken as the extension.
        val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(filePath.substringAfterLast("."))
        Log.d("TAG", mimeType ?: "")
        // A null type leaves the part without a Content-Type.
        val requestBody = file.readBytes().toRequestBody(mimeType?.toMediaType())
        val body = MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("file", file.name, requestBody).build()
        service.uploadFile(body)
    }
}
