package com.pellelin.xianmai.common

import android.content.Context
import com.pellelin.xianmai.entity.ResponseEntity
import com.pellelin.xianmai.entity.common.FileResp
import com.pellelin.xianmai.entity.common.UploadImage
import com.pellelin.xianmai.network.RetrofitHelper
import com.pellelin.xianmai.network.api.CommonService
import com.pellelin.xianmai.network.newApi.CompanyService
import io.reactivex.Observable
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

/** Signed parameters of an upload: the user and the sign. */
private fun Context.uploadParams(): MutableMap<String, String> {
    val map = mutableMapOf("userId" to getUserId(this))
    map["sign"] = GetSign.getSign(map)
    return map
}

private fun filesBody(files: List<File>): MultipartBody {
    val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
    files.forEach { builder.addFormDataPart("file", it.name, it.asRequestBody("image/*".toMediaTypeOrNull())) }
    return builder.build()
}

/** Uploads one picture; the answer's response is its URL. */
fun Context.uploadFile1(file: File): Observable<ResponseEntity<String>> =
    RetrofitHelper.getService(CompanyService::class.java).uploadFile1(uploadParams(), filesBody(listOf(file)))

@JvmName("uploadFile1For")
fun uploadFile1(context: Context, file: File): Observable<ResponseEntity<String>> = context.uploadFile1(file)

/** Uploads several pictures in one request; the answer's response lists their URLs in order. */
fun Context.uploadFile2(files: List<File>): Observable<ResponseEntity<List<String>>> =
    RetrofitHelper.getService(CompanyService::class.java).uploadFiles(uploadParams(), filesBody(files))

@JvmName("uploadFile2For")
fun uploadFile2(context: Context, files: List<File>): Observable<ResponseEntity<List<String>>> = context.uploadFile2(files)

/** Uploads a picture sent as base64 text; the answer's response.img is its URL. */
fun uploadFileByBase64(context: Context, image: UploadImage): Observable<ResponseEntity<FileResp>> {
    val map = mutableMapOf("user_id" to getUserId(context))
    map["sign"] = GetSign.getSign(map)
    return RetrofitHelper.getService(CommonService::class.java).uploadFileByBase64(map, image)
}
