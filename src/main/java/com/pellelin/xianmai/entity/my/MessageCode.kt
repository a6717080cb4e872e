/*
 * Carries one SMSCode string and exposes it again through two read-only aliases.
 */
package com.pellelin.xianmai.entity.my

data class MessageCode(
    var SMSCode: String
) {
    /**
     * Without the JvmName, this getter and the one for SMSCode would both compile to getSMSCode
     * and clash.
     */
    @get:JvmName("sMSCode") val sMSCode get() = SMSCode
    val smsCode get() = SMSCode
}
