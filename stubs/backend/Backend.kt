// Stand-in for the app's backend (not part of the app; started by the tests and the README's start command).
// Listens on 127.0.0.1 on each port the app's URLs name, http and https on the same port (the first byte of a
// connection tells a TLS handshake), with a certificate made at start for every host in stubs/hosts that this
// JVM then trusts. Answers from the store (Engine.kt) through the routes of the area files.
package com.pellelin.xianmai.backend

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import okhttp3.tls.HandshakeCertificates
import okhttp3.tls.HeldCertificate
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.InputStream
import java.io.OutputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.net.Socket
import java.security.KeyStore
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import javax.imageio.ImageIO
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext

object Backend {
    /** The ports the app's URLs name. */
    val PORTS = listOf(5566, 8091, 8291, 443, 80, 8088, 6443)

    val store = Store()
    /** token -> user id, for the tokens handed out at login. */
    val tokens = ConcurrentHashMap<String, Int>()
    /** phone -> the SMS code last sent to it. Kept in a JDK map under a system property so that a test loaded by
     *  another class loader than the running backend's still reads it. */
    @Suppress("UNCHECKED_CAST")
    private val smsCodes: MutableMap<String, String>
        get() = System.getProperties().computeIfAbsent("xianmai.backend.sms") { ConcurrentHashMap<String, String>() } as MutableMap<String, String>

    private val pool = Executors.newCachedThreadPool { r -> Thread(r, "backend").apply { isDaemon = true } }
    private var started = false
    private var plain: HttpServer? = null
    private var secure: HttpsServer? = null
    val placeholderPng: ByteArray by lazy {
        val img = BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB)
        for (x in 0 until 64) for (y in 0 until 64) img.setRGB(x, y, 0xDDDDDD)
        ByteArrayOutputStream().also { ImageIO.write(img, "png", it) }.toByteArray()
    }

    /** Starts the backend (once per class loader: each Robolectric sandbox has its own store) and points the
     *  JVM's port listeners at it; returns when every port listens. */
    @JvmStatic
    @Synchronized
    fun start() {
        if (!started) {
            reset()
            Routes.readInterfaces()
            Account.routes(); Shop.routes(); Orders.routes(); Moments.routes(); Listings.routes(); Company.routes(); Media.routes()
            val tls = System.getProperties().computeIfAbsent("xianmai.backend.tls") { tls() } as SSLContext
            plain = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 100)
            secure = HttpsServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 100).apply { httpsConfigurator = HttpsConfigurator(tls) }
            for (s in listOf(plain!!, secure!!)) { s.createContext("/") { serve(it) }; s.executor = pool }
            // Started from a daemon thread so that the servers' dispatcher threads are daemons too.
            Thread { plain!!.start(); secure!!.start() }.apply { isDaemon = true; start(); join() }
            started = true
        }
        System.setProperty("xianmai.backend.target", "${plain!!.address.port},${secure!!.address.port}")
        if (System.getProperty("xianmai.backend.listening") != null) return
        for (port in PORTS) {
            val ss = try { ServerSocket(port, 100, InetAddress.getLoopbackAddress()) } catch (e: java.io.IOException) {
                System.err.println("backend stand-in: port $port not available: ${e.message}"); continue
            }
            pool.execute { while (true) { val s = ss.accept(); pool.execute { forward(s) } } }
        }
        System.setProperty("xianmai.backend.listening", "true")
    }

    /** Reloads the store from stubs/backend/data.json and forgets tokens and codes. */
    @JvmStatic
    fun reset() {
        store.load(dataFile()); tokens.clear(); smsCodes.clear(); GoEasyPage.reset()
    }

    /** The SMS code last sent to [phone], or null. */
    @JvmStatic
    fun lastSmsCode(phone: String): String? = smsCodes[phone]

    /** A token for [userId], as the login hands out (for tests that start logged in). */
    @JvmStatic
    fun tokenFor(userId: Int): String = tokens.entries.firstOrNull { it.value == userId }?.key
        ?: java.util.UUID.randomUUID().toString().replace("-", "").also { tokens[it] = userId }

    fun issueSms(phone: String): String = (100000 + java.security.SecureRandom().nextInt(900000)).toString().also { smsCodes[phone] = it }

    private fun dataFile(): File {
        val cands = listOfNotNull(System.getProperty("xianmai.backend.data"), "stubs/backend/data.json", "../stubs/backend/data.json")
        return cands.map { File(it) }.firstOrNull { it.isFile } ?: error("backend stand-in: stubs/backend/data.json not found from ${File(".").absolutePath}")
    }

    private fun hosts(): List<String> {
        val f = listOfNotNull(System.getProperty("jdk.net.hosts.file"), "stubs/hosts", "../stubs/hosts").map { File(it) }.firstOrNull { it.isFile }
        return (f?.readLines().orEmpty().flatMap { l -> l.substringBefore('#').trim().split(Regex("\\s+")).drop(1) } + "localhost").distinct()
    }

    /** A certificate authority and a server certificate for every host, made now; the JVM's trust store gains the
     *  authority (a PKCS12 file under target/ named by javax.net.ssl.trustStore, and the default SSL context).
     *  Contexts come from Conscrypt when it is on the class path (Robolectric puts it first among the providers,
     *  before or after this runs), else from the JDK. */
    private fun tls(): SSLContext {
        val root = HeldCertificate.Builder().certificateAuthority(0).commonName("xianmai backend stand-in CA").build()
        val leaf = HeldCertificate.Builder().signedBy(root).commonName("xianmai backend stand-in").apply {
            hosts().forEach { addSubjectAlternativeName(it) }; addSubjectAlternativeName("127.0.0.1")
        }.build()
        val server = HandshakeCertificates.Builder().heldCertificate(leaf, root.certificate).build()
        val ks = KeyStore.getInstance("PKCS12").apply { load(null, null) }
        val cacerts = File(System.getProperty("java.home"), "lib/security/cacerts")
        if (cacerts.isFile) runCatching {
            val sys = KeyStore.getInstance(KeyStore.getDefaultType()).apply { cacerts.inputStream().use { load(it, "changeit".toCharArray()) } }
            for (a in sys.aliases()) sys.getCertificate(a)?.let { ks.setCertificateEntry(a, it) }
        }
        ks.setCertificateEntry("xianmai-backend", root.certificate)
        val dir = File(if (File("target").isDirectory) "target" else System.getProperty("java.io.tmpdir")).apply { mkdirs() }
        val store = File(dir, "backend-truststore.p12")
        store.outputStream().use { ks.store(it, "changeit".toCharArray()) }
        System.setProperty("javax.net.ssl.trustStore", store.absolutePath)
        System.setProperty("javax.net.ssl.trustStorePassword", "changeit")
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12")
        val conscrypt = runCatching { Class.forName("org.conscrypt.Conscrypt").getMethod("newProvider").invoke(null) as java.security.Provider }.getOrNull()
        fun context() = if (conscrypt != null) SSLContext.getInstance("TLS", conscrypt) else SSLContext.getInstance("TLS")
        val tmf = (if (conscrypt != null) javax.net.ssl.TrustManagerFactory.getInstance("PKIX", conscrypt)
                   else javax.net.ssl.TrustManagerFactory.getInstance(javax.net.ssl.TrustManagerFactory.getDefaultAlgorithm())).apply { init(ks) }
        val client = context().apply { init(null, tmf.trustManagers, null) }
        SSLContext.setDefault(client)
        HttpsURLConnection.setDefaultSSLSocketFactory(client.socketFactory)
        return context().apply { init(arrayOf(server.keyManager), arrayOf(server.trustManager), null) }
    }

    /** Hands a connection to the https server when it opens with a TLS handshake, else to the http server. */
    private fun forward(s: Socket) = runCatching {
        val (plainPort, securePort) = System.getProperty("xianmai.backend.target").split(",").map { it.toInt() }
        s.use {
            val input = s.getInputStream()
            val first = input.read().takeIf { it >= 0 } ?: return@use
            Socket(InetAddress.getLoopbackAddress(), if (first == 0x16) securePort else plainPort).use { t ->
                t.getOutputStream().apply { write(first); flush() }
                val back = pool.submit { pipe(t.getInputStream(), s.getOutputStream()); runCatching { s.shutdownOutput() } }
                pipe(input, t.getOutputStream()); runCatching { t.shutdownOutput() }
                back.get()
            }
        }
    }

    private fun pipe(i: InputStream, o: OutputStream) = runCatching {
        val buf = ByteArray(16384)
        while (true) { val n = i.read(buf); if (n < 0) break; o.write(buf, 0, n); o.flush() }
    }

    private fun serve(ex: HttpExchange) {
        try {
            val hostHeader = ex.requestHeaders.getFirst("Host") ?: "localhost"
            val host = hostHeader.substringBefore(':')
            val secure = ex is com.sun.net.httpserver.HttpsExchange
            val port = hostHeader.substringAfter(':', if (secure) "443" else "80").toIntOrNull() ?: 80
            val group = Routes.groupOf(host, port)
            val path = ex.requestURI.path.trimStart('/')
            val body = ex.requestBody.readBytes()
            val h = Routes.find(group, ex.requestMethod, path)
            if (h == null) {
                // An uploaded file comes back as it was sent; any other picture (the seed data's have no bytes here) as the
                // placeholder, except under upload/; any other path is not found.
                if (ex.requestMethod == "GET") Media.file(path)?.let { return send(ex, 200, "image/png", it) }
                if (ex.requestMethod == "GET" && !path.startsWith("upload/") && Regex("(?i).*\\.(png|jpe?g|gif|webp)$").matches(path)) return send(ex, 200, "image/png", placeholderPng)
                return send(ex, 404, "text/plain", "not found".toByteArray())
            }
            val call = Call(ex, group, path, body)
            val decl = Routes.decl(group, ex.requestMethod, path)
            val env = decl?.envelope ?: if (group == "shop" || group == "company") "re" else if (group == "pm" || group == "moments") "pm" else "raw"
            val out: Any? = try { call.h() } catch (f: Fail) {
                return json(ex, wrap(env, null, f.code ?: if (env == "re") 1 else 500, f.msg))
            } catch (n: NotFound) {
                return send(ex, 404, "text/plain", (n.message ?: "not found").toByteArray())
            }
            if (out is ByteArray) return send(ex, 200, "image/png", out)
            var data: JsonElement? = tree(out).deepCopy()
            // A handler's null is "nothing there" (data: null); only what it answered gets the empty fields filled.
            if (out != null) decl?.types?.forEach { t -> data = Shaper.shape(data?.takeIf { !it.isJsonNull }, t) ?: data }
            // A handler that answers a message (Chinese text, alone or as a map's "msg") gives it as the envelope's message too.
            val said = ((out as? Map<*, *>)?.get("msg") ?: out) as? String
            json(ex, wrap(env, data, if (env == "re") 0 else 200, said?.takeIf { Regex("\\p{IsHan}").containsMatchIn(it) } ?: "success"))
        } catch (t: Throwable) {
            t.printStackTrace()
            runCatching { send(ex, 500, "text/plain", t.toString().toByteArray()) }
        }
    }

    /** The envelope the caller parses: ResponseEntity/BaseEntity (ErrCode, ErrMsg, Response; with the lower-camel
     *  names too), BaseResponse/PMApiResponse (code, message, data), or the bare data. */
    fun wrap(env: String, data: JsonElement?, code: Int, msg: String): JsonElement = when (env) {
        "re" -> obj("ErrCode" to code, "ErrMsg" to msg, "Response" to data, "errCode" to code, "errMsg" to msg, "response" to data)
        "pm" -> obj("code" to code, "message" to msg, "data" to data)
        else -> data ?: JsonObject()
    }

    private fun json(ex: HttpExchange, e: JsonElement) = send(ex, 200, "application/json; charset=utf-8", gson.toJson(e).toByteArray())

    private fun send(ex: HttpExchange, status: Int, type: String, bytes: ByteArray) {
        ex.responseHeaders.set("Content-Type", type); ex.responseHeaders.set("Access-Control-Allow-Origin", "*")
        ex.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }
}
