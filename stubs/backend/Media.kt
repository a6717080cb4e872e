// Stand-in for the app's backend (not part of the app): uploads and images. An uploaded file is kept and
// served back byte for byte under the URL the answer names (see Backend.serve); QR codes are drawn from the
// text or scene they are asked for.
package com.pellelin.xianmai.backend

import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter
import com.pellelin.xianmai.backend.Backend.store
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.util.Base64
import javax.imageio.ImageIO

object Media {
    /** The files a request carries, each with the extension of its file name (png when none): its multipart parts with a
     *  file name, else its whole body. */
    private fun files(c: Call): List<Pair<String, ByteArray>> {
        val boundary = c.contentType.substringAfter("boundary=", "").trim('"')
        if (boundary.isEmpty()) return listOf("png" to c.rawBody).filter { it.second.isNotEmpty() }
        return String(c.rawBody, Charsets.ISO_8859_1).split("--$boundary").filter { it.substringBefore("\r\n\r\n").contains("filename=") }
            .map { it.substringBefore("\r\n\r\n").substringAfter("filename=").substringBefore("\r\n").trim('"').substringAfterLast('.', "png") to
                it.substringAfter("\r\n\r\n").removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1) }
    }

    /** Keeps [bytes] under a new URL of image.example ending in [ext] and returns the URL. */
    private fun keep(c: Call, bytes: ByteArray, ext: String = "png"): String {
        val url = "http://image.example/upload/${store.nextId("uploads")}.$ext"
        store.add("files", obj("url" to url, "size" to bytes.size, "data" to Base64.getEncoder().encodeToString(bytes), "userId" to c.uid, "time" to now()))
        return url
    }

    /** Keeps the uploaded files (multipart) and returns their URLs. */
    fun keep(c: Call): List<String> = files(c).map { (ext, bytes) -> keep(c, bytes, ext) }.ifEmpty { throw Fail("请选择文件") }

    /** The bytes kept under [path] (a URL's path without its leading slash), or null. */
    fun file(path: String): ByteArray? =
        store.first("files") { java.net.URI(it.s("url")).path.trimStart('/') == path }?.let { Base64.getDecoder().decode(it.s("data")) }

    /** A QR code of [text], as a PNG of 96 px: the size of the 48dp views that show it at xhdpi (under Robolectric a
     *  picture that the view has to scale comes out cropped, not scaled). */
    fun qr(text: String): ByteArray {
        val m = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 96, 96, mapOf(EncodeHintType.CHARACTER_SET to "UTF-8", EncodeHintType.MARGIN to 1))
        val img = BufferedImage(m.width, m.height, BufferedImage.TYPE_INT_RGB)
        for (x in 0 until m.width) for (y in 0 until m.height) img.setRGB(x, y, if (m[x, y]) 0x000000 else 0xFFFFFF)
        return ByteArrayOutputStream().also { ImageIO.write(img, "png", it) }.toByteArray()
    }

    fun routes() {
        Routes.on("moments", "OnLoad/uploadFile") { keep(this)[0] }
        Routes.on("company", "api/image/upload") { keep(this)[0] }
        Routes.on("company", "api/image/uploads") { keep(this) }
        Routes.on("shop", "api/Lib/PostUploadFile") { keep(this)[0] }
        Routes.on("shop", "api/Lib/PostUploadFileBase64") {
            val data = bodyObj.entrySet().firstOrNull { it.value.isJsonPrimitive }?.value?.asString ?: throw Fail("请选择文件")
            obj("img" to keep(this, runCatching { Base64.getMimeDecoder().decode(data.substringAfter("base64,")) }.getOrElse { throw Fail("文件格式错误") }))
        }
        Routes.on("shop", "api/Lib/crash/log") { store.add("crash_logs", obj("size" to rawBody.size, "time" to now())); "ok" }
        Routes.on("shop", "GET:api/Lib/GetQRCode") { qr(need("text")) }
        Routes.on("pm", "ContractSignController/getWxaCodeUnlimit") {
            store.need("contracts", i("scene")); Base64.getEncoder().encodeToString(qr(s("scene")))
        }
    }
}
