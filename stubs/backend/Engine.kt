// Stand-in for the app's backend (not part of the app): the generic engine. An in-memory store seeded from
// stubs/backend/data.json, the request view (Call), the route table and the answer shaping. Each area file
// (Account.kt, Shop.kt, ...) declares its routes with it.
package com.pellelin.xianmai.backend

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.google.gson.annotations.SerializedName
import com.sun.net.httpserver.HttpExchange
import java.io.File
import java.lang.reflect.GenericArrayType
import java.lang.reflect.Modifier
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.TypeVariable
import java.lang.reflect.WildcardType
import java.net.URLDecoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

val gson: Gson = GsonBuilder().serializeNulls().create()

/** A refused request: the envelope carries [code] (or the group's failure code) and [msg]. */
class Fail(val msg: String, val code: Int? = null) : RuntimeException(msg)

/** Nothing known under that id or path: answered 404. */
class NotFound(msg: String = "not found") : RuntimeException(msg)

fun now(): String = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())
fun today(): String = SimpleDateFormat("yyyy-MM-dd").format(Date())

fun JsonObject.s(k: String): String = get(k)?.takeIf { it.isJsonPrimitive }?.asString ?: ""
fun JsonObject.i(k: String): Int = get(k)?.takeIf { it.isJsonPrimitive }?.asString?.toDoubleOrNull()?.toInt() ?: 0
fun JsonObject.d(k: String): Double = get(k)?.takeIf { it.isJsonPrimitive }?.asString?.toDoubleOrNull() ?: 0.0
fun JsonObject.b(k: String): Boolean = get(k)?.takeIf { it.isJsonPrimitive }?.asString?.let { it == "true" || it == "1" } ?: false
fun JsonObject.arr(k: String): JsonArray = get(k)?.takeIf { it.isJsonArray }?.asJsonArray ?: JsonArray().also { add(k, it) }
fun JsonObject.copy(): JsonObject = deepCopy()
operator fun JsonObject.set(k: String, v: Any?) = add(k, tree(v))

/** Any Kotlin value (map, list, string, number, JsonElement, data class) as a JSON tree. */
fun tree(v: Any?): JsonElement = when (v) {
    null, Unit -> JsonNull.INSTANCE
    is JsonElement -> v
    is String -> JsonPrimitive(v)
    is Number -> JsonPrimitive(v)
    is Boolean -> JsonPrimitive(v)
    is Map<*, *> -> JsonObject().also { o -> v.forEach { (k, x) -> o.add(k.toString(), tree(x)) } }
    is Iterable<*> -> JsonArray().also { a -> v.forEach { a.add(tree(it)) } }
    else -> gson.toJsonTree(v)
}

fun obj(vararg kv: Pair<String, Any?>): JsonObject = tree(mapOf(*kv)) as JsonObject

/** The in-memory store: named collections of JSON records, each with its own id key. */
class Store {
    val cols = ConcurrentHashMap<String, MutableList<JsonObject>>()
    private val ids = ConcurrentHashMap<String, AtomicInteger>()
    val idKeys = ConcurrentHashMap<String, String>()

    fun load(file: File) {
        cols.clear(); ids.clear()
        val root = JsonParser.parseString(file.readText()).asJsonObject
        root.getAsJsonObject("_ids")?.entrySet()?.forEach { idKeys[it.key] = it.value.asString }
        for ((name, v) in root.entrySet()) if (!name.startsWith("_")) {
            if (v.isJsonArray) col(name).addAll(v.asJsonArray.map { it.asJsonObject }) else if (v.isJsonObject) col(name).add(v.asJsonObject)
        }
    }

    fun col(name: String): MutableList<JsonObject> = cols.getOrPut(name) { java.util.Collections.synchronizedList(ArrayList()) }
    fun idKey(name: String) = idKeys[name] ?: "id"
    fun nextId(name: String): Int = ids.getOrPut(name) {
        AtomicInteger(col(name).maxOfOrNull { it.i(idKey(name)) } ?: 0)
    }.incrementAndGet()

    fun get(name: String, id: Any?): JsonObject? = col(name).firstOrNull { it.s(idKey(name)) == id.toString() }
    fun need(name: String, id: Any?): JsonObject = get(name, id) ?: throw NotFound("$name $id")
    fun where(name: String, f: (JsonObject) -> Boolean): List<JsonObject> = synchronized(col(name)) { col(name).filter(f) }
    fun first(name: String, f: (JsonObject) -> Boolean): JsonObject? = where(name, f).firstOrNull()

    /** Stores [rec] under a new id (unless it has one already) and returns it. */
    fun add(name: String, rec: JsonObject): JsonObject {
        val k = idKey(name)
        if (rec.s(k).let { it.isEmpty() || it == "0" }) rec.addProperty(k, nextId(name))
        col(name).add(rec); return rec
    }

    fun remove(name: String, f: (JsonObject) -> Boolean): Int = synchronized(col(name)) {
        val n = col(name).size; col(name).removeIf(f); n - col(name).size
    }
}

/** One request: its parameters from the query, a JSON or form body, and the caller's identity. */
class Call(val ex: HttpExchange, val group: String, val path: String, val rawBody: ByteArray) {
    val method: String = ex.requestMethod
    val query: Map<String, String> = parseForm(ex.requestURI.rawQuery)
    val contentType: String = ex.requestHeaders.getFirst("Content-Type") ?: ""
    val bodyText: String get() = String(rawBody, Charsets.UTF_8)
    val body: JsonElement? by lazy {
        if (contentType.contains("multipart")) null
        else runCatching { JsonParser.parseString(bodyText) }.getOrNull()?.takeIf { !it.isJsonNull }
    }
    val form: Map<String, String> by lazy { if (contentType.contains("x-www-form-urlencoded")) parseForm(bodyText) else emptyMap() }
    val bodyObj: JsonObject get() = body?.takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject()

    /** The first of [names] found (any case) in the query, the JSON body or the form body. */
    fun opt(vararg names: String): String? {
        for (n in names) {
            query.entries.firstOrNull { it.key.equals(n, true) }?.let { return it.value }
            bodyObj.entrySet().firstOrNull { it.key.equals(n, true) && !it.value.isJsonNull }?.let {
                return if (it.value.isJsonPrimitive) it.value.asString else it.value.toString()
            }
            form.entries.firstOrNull { it.key.equals(n, true) }?.let { return it.value }
        }
        return null
    }

    fun s(vararg names: String): String = opt(*names) ?: ""
    fun i(vararg names: String, def: Int = 0): Int = opt(*names)?.toDoubleOrNull()?.toInt() ?: def
    fun d(vararg names: String): Double = opt(*names)?.toDoubleOrNull() ?: 0.0
    fun need(vararg names: String): String = opt(*names)?.takeIf { it.isNotBlank() } ?: throw Fail("缺少参数 ${names[0]}")

    val token: String get() = ex.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")?.trim() ?: ""

    /** The caller's user id: from the token it carries, else from its user id parameter; 0 if none. */
    val uid: Int
        get() = Backend.tokens[token] ?: i("user_id", "userId", "UserID", "userid", "loginUserId", "login_id")

    /** The caller's user record, or a refusal when not logged in. */
    fun me(): JsonObject = Backend.store.get("users", uid) ?: throw Fail("请先登录", if (group == "shop" || group == "company") 1 else 401)

    val pageNo: Int get() = i("page", "pageNum", "pageNo", "current", def = 1).coerceAtLeast(1)
    val pageSize: Int get() = i("count", "pagesize", "pageSize", "row", "rows", "size", "limit", def = 10).let { if (it <= 0) 10 else it }

    /** [list] cut to the requested page (pages count from 1). */
    fun <T> page(list: List<T>): List<T> = list.drop((pageNo - 1) * pageSize).take(pageSize)

    companion object {
        fun parseForm(s: String?): Map<String, String> = if (s.isNullOrEmpty()) emptyMap() else s.split('&').filter { it.isNotEmpty() }.associate {
            val k = it.substringBefore('='); val v = if ('=' in it) it.substringAfter('=') else ""
            dec(k) to dec(v)
        }
        private fun dec(s: String) = runCatching { URLDecoder.decode(s, "UTF-8") }.getOrDefault(s)
    }
}

typealias Handler = Call.() -> Any?

/** A route's answer type, read from the app's Retrofit interface: envelope kind and data type. */
class Decl(val envelope: String, val types: MutableList<Type>)

/**
 * The route table. Keys are "group METHOD path" with the path without its leading slash. Groups: "shop"
 * (the :5566 hosts), "pm" (api.app.example:8091), "moments" (api.moments.example:8291), "company"
 * (https://api.example), "baidu" (api.map.baidu.com).
 */
object Routes {
    val handlers = ConcurrentHashMap<String, Handler>()
    val decls = ConcurrentHashMap<String, Decl>()

    /** Declares [paths] (space separated; "GET path" or "path" for any method) of [group]. */
    fun on(group: String, paths: String, h: Handler) {
        for (p in paths.trim().split(Regex("\\s+"))) {
            val (m, path) = if (p.contains(':')) p.substringBefore(':') to p.substringAfter(':') else "*" to p
            handlers["$group $m ${path.trimStart('/')}"] = h
        }
    }

    fun find(group: String, method: String, path: String): Handler? =
        handlers["$group $method $path"] ?: handlers["$group * $path"]

    fun decl(group: String, method: String, path: String): Decl? = decls["$group $method $path"]

    /** Reads every Retrofit method of the app's service interfaces: its path, group and answer type. */
    fun readInterfaces() {
        val names = listOf(
            "network.PhoneManagerApi" to "pm", "foot.api.MomentsService" to "moments", "network.newApi.CompanyService" to "company",
            "network.api.AccountService" to "shop", "network.api.AddressService" to "shop", "network.api.CommonService" to "shop",
            "network.api.CouponService" to "shop", "network.api.GoodsServer" to "shop", "network.api.HomeService" to "shop",
            "network.api.OrderServer" to "shop", "network.api.ShoppingCartServer" to "shop", "network.api.UserApi" to "shop",
            "network.api.UserService" to "shop", "network.api.VipService" to "shop", "foot.ui.my.RedPacketService" to "shop",
            "foot.api.MyRetrofitFactory\$ChatApi" to "moments"
        )
        for ((n, g) in names) {
            val c = runCatching { Class.forName("com.pellelin.xianmai.$n", false, Routes::class.java.classLoader) }.getOrNull() ?: continue
            for (m in c.declaredMethods) {
                var verb = ""; var path = ""
                for (a in m.annotations) when (a) {
                    is retrofit2.http.GET -> { verb = "GET"; path = a.value }
                    is retrofit2.http.POST -> { verb = "POST"; path = a.value }
                    is retrofit2.http.HTTP -> { verb = a.method; path = a.path }
                }
                if (verb.isEmpty()) continue
                path = path.trim()
                var group = g
                if (path.startsWith("http")) {
                    val u = java.net.URI(path); group = groupOf(u.host, u.port); path = u.path
                }
                path = path.trimStart('/')
                val cont = m.genericParameterTypes.lastOrNull()
                val t: Type = if (cont is ParameterizedType && (cont.rawType as Class<*>).name == "kotlin.coroutines.Continuation")
                    unwild(cont.actualTypeArguments[0]) else m.genericReturnType.let {
                    if (it is ParameterizedType && raw(it).name.startsWith("io.reactivex")) unwild(it.actualTypeArguments[0]) else it
                }
                val rn = raw(t).simpleName
                val env = when (rn) { "ResponseEntity", "BaseEntity" -> "re"; "BaseResponse", "PMApiResponse" -> "pm"; else -> "raw" }
                val dt = if (env != "raw" && t is ParameterizedType) unwild(t.actualTypeArguments[0]) else t
                decls.getOrPut("$group $verb $path") { Decl(env, ArrayList()) }.types.add(dt)
            }
        }
    }

    fun groupOf(host: String, port: Int): String = when {
        port == 8091 -> "pm"
        port == 8291 -> "moments"
        host == "api.map.baidu.com" -> "baidu"
        port == 5566 -> "shop"
        host == "api.example" -> "company"
        else -> "web"
    }
}

fun raw(t: Type): Class<*> = when (t) {
    is Class<*> -> t
    is ParameterizedType -> t.rawType as Class<*>
    is WildcardType -> raw(unwild(t))
    is GenericArrayType -> java.lang.reflect.Array.newInstance(raw(t.genericComponentType), 0).javaClass
    else -> Any::class.java
}

fun unwild(t: Type): Type = if (t is WildcardType) (t.lowerBounds.firstOrNull() ?: t.upperBounds.firstOrNull() ?: Any::class.java) else t

/**
 * Fills what a record lacks for the class its caller parses it into: each field the class declares and the
 * record has no key for gets an empty value of its type ("" / 0 / false / [] / a filled object), so the app
 * reads no null where it expects a value. Keys present (even null) stay as they are.
 */
object Shaper {
    private val fieldCache = ConcurrentHashMap<Class<*>, List<Pair<List<String>, java.lang.reflect.Field>>>()

    fun shape(e: JsonElement?, t: Type, vars: Map<String, Type> = emptyMap(), depth: Int = 0): JsonElement? {
        if (e != null && e.isJsonNull) return e
        val tt = if (t is TypeVariable<*>) vars[t.name] ?: Any::class.java else unwild(t)
        val c = raw(tt)
        return when {
            c == String::class.java || c == CharSequence::class.java -> e ?: JsonPrimitive("")
            c.isPrimitive && c != Boolean::class.javaPrimitiveType || Number::class.java.isAssignableFrom(c) -> e ?: JsonPrimitive(0)
            c == Boolean::class.javaPrimitiveType || c == java.lang.Boolean::class.java -> e ?: JsonPrimitive(false)
            Collection::class.java.isAssignableFrom(c) || c.isArray -> {
                val a = e ?: JsonArray()
                val et = if (tt is ParameterizedType) tt.actualTypeArguments[0] else if (tt is GenericArrayType) tt.genericComponentType else c.componentType ?: Any::class.java
                if (a.isJsonArray) JsonArray().also { out -> a.asJsonArray.forEach { out.add(shape(it, et, vars, depth + 1) ?: JsonNull.INSTANCE) } } else a
            }
            Map::class.java.isAssignableFrom(c) -> {
                val o = e ?: JsonObject()
                val vt = if (tt is ParameterizedType) tt.actualTypeArguments[1] else Any::class.java
                if (o.isJsonObject) JsonObject().also { out -> o.asJsonObject.entrySet().forEach { (k, v) -> out.add(k, shape(v, vt, vars, depth + 1)) } } else o
            }
            c == Any::class.java || c.isInterface || c.isEnum || Modifier.isAbstract(c.modifiers) || c.name.startsWith("java") ||
                c.name.startsWith("kotlin") || c.name.startsWith("android") || c.name.startsWith("okhttp") -> e
            else -> {
                if (e != null && !e.isJsonObject) return e
                if (e == null && depth > 3) return null
                val o = (e?.asJsonObject ?: JsonObject())
                val nv = HashMap(vars)
                if (tt is ParameterizedType) c.typeParameters.forEachIndexed { i, v -> nv[v.name] = tt.actualTypeArguments[i] }
                for ((names, f) in fields(c)) {
                    val present = names.firstOrNull { o.has(it) }
                    if (present != null) {
                        val v = o.get(present)
                        if (!v.isJsonNull && (v.isJsonObject || v.isJsonArray)) o.add(present, shape(v, f.genericType, nv, depth + 1))
                    } else shape(null, f.genericType, nv, depth + 1)?.let { o.add(names[0], it) }
                }
                o
            }
        }
    }

    private fun fields(c: Class<*>): List<Pair<List<String>, java.lang.reflect.Field>> = fieldCache.getOrPut(c) {
        generateSequence(c) { it.superclass }.takeWhile { it != Any::class.java }.flatMap { it.declaredFields.asSequence() }
            .filter { !Modifier.isStatic(it.modifiers) && !Modifier.isTransient(it.modifiers) && !it.isSynthetic && !it.name.startsWith("__") }
            .map { f -> val sn = f.getAnnotation(SerializedName::class.java); (if (sn != null) listOf(sn.value, *sn.alternate) else listOf(f.name)) to f }
            .toList()
    }
}
