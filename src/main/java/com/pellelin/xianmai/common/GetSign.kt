package com.pellelin.xianmai.common

import java.security.MessageDigest

/**
 * Signs a request's parameters: the pairs are sorted by key, empty values and any "sign" entry left
 * out, joined as `k1=v1&k2=v2`, and the MD5 of that string in upper-case hex is the sign. Callers
 * put the result into the same map under "sign".
 */
object GetSign {

    @JvmStatic
    fun getSign(map: Map<String, Any?>): String {
        val text = map.entries
            .filter { it.key != "sign" && it.value != null && it.value.toString().isNotEmpty() }
            .sortedBy { it.key }
            .joinToString("&") { "${it.key}=${it.value}" }
        return MessageDigest.getInstance("MD5").digest(text.toByteArray(Charsets.UTF_8))
            .joinToString("") { String.format("%02X", it) }
    }
}
