// Stand-in for the app's backend (not part of the app): uploads and images. An uploaded file is kept and
// served back under the URL the answer names; QR codes and other pictures answer a plain placeholder PNG
// (as do image hosts for any path, see Backend.serve).
package com.pellelin.xianmai.backend

import com.pellelin.xianmai.backend.Backend.store
import java.util.Base64

object Media {
    /** Keeps the uploaded parts (multipart or base64) and returns their URLs under image.example. */
    fun keep(c: Call): List<String> {
        val urls = c.uploads()
        urls.forEach { store.add("files", obj("url" to it, "size" to c.rawBody.size, "userId" to c.uid, "time" to now())) }
        if (urls.isEmpty()) throw Fail("请选择文件")
        return urls
    }

    fun routes() {
        Routes.on("moments", "OnLoad/uploadFile") { keep(this)[0] }
        Routes.on("company", "api/image/upload") { keep(this)[0] }
        Routes.on("company", "api/image/uploads") { keep(this) }
        Routes.on("shop", "api/Lib/PostUploadFile") { keep(this)[0] }
        Routes.on("shop", "api/Lib/PostUploadFileBase64") {
            val data = bodyObj.entrySet().firstOrNull { it.value.isJsonPrimitive }?.value?.asString ?: throw Fail("请选择文件")
            runCatching { Base64.getMimeDecoder().decode(data.substringAfter("base64,")) }.getOrElse { throw Fail("文件格式错误") }
            val url = "http://image.example/upload/${store.nextId("uploads")}.png"
            store.add("files", obj("url" to url, "size" to data.length, "userId" to uid, "time" to now())); obj("img" to url)
        }
        Routes.on("shop", "api/Lib/crash/log") { store.add("crash_logs", obj("size" to rawBody.size, "time" to now())); "ok" }
        Routes.on("shop", "GET:api/Lib/GetQRCode") { need("text"); Backend.placeholderPng }
        Routes.on("pm", "ContractSignController/getWxaCodeUnlimit") {
            store.need("contracts", i("scene")); Base64.getEncoder().encodeToString(Backend.placeholderPng)
        }
    }
}
