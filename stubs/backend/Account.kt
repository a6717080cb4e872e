// Stand-in for the app's backend (not part of the app): accounts. SMS codes, login (code, password, WeChat),
// registration, tokens, the user's profile in the shop's and the community's shapes, passwords, settings,
// version check and IP location.
package com.pellelin.xianmai.backend

import com.google.gson.JsonObject
import com.pellelin.xianmai.backend.Backend.store

object Account {
    /** A user in the shop's shape (entity.my.User). */
    fun shopUser(u: JsonObject) = obj(
        "user_id" to u.i("id"), "user_name" to u.s("userName"), "nick_name" to u.s("nickName"), "avatar" to u.s("avatar"),
        "sex" to u.s("sex"), "mobile" to u.s("mobile"), "birthday" to u.s("birthday"), "amount" to u.d("amount"),
        "count_wsy" to store.where("user_coupons") { it.i("user_id") == u.i("id") && it.i("status") == 0 }.size,
        "keeping_bean" to u.i("keepingBean"), "message_sink" to u.i("messageSink"), "news_is_check" to if (store.col("news").any { Shop.unread(it, u.i("id")) }) 1 else 0,
        "account_type" to u.i("accountType"), "binding_phone" to u.s("bindingPhone"), "status" to payStatus(u), "chann" to store.first("commission_applies") { it.i("userId") == u.i("id") }?.i("state"),
        "user_level" to u.i("userLevel"), "regTime" to u.s("regTime")
    )

    /** A user in the community's shape (foot.model.User); no password or pay password. */
    fun footUser(u: JsonObject) = u.copy().apply {
        remove("password"); remove("payPassword"); this["status"] = payStatus(u)
        this["bindingPhone"] = u.s("bindingPhone"); this["myDistributionYards"] = u.s("distributionYard")
        this["vipExpireDate"] = if (u.i("userLevel") > 0) "2030-12-31" else null
    }

    /** 1 when the user has set a pay password, else 0 (the apps' "status"). */
    fun payStatus(u: JsonObject) = if (u.s("payPassword").isEmpty()) 0 else 1

    fun user(id: Int): JsonObject = store.need("users", id)
    fun byPhone(phone: String): JsonObject? = store.first("users") { it.s("userName") == phone || it.s("mobile") == phone }

    /** Checks [code] against the code last sent to [phone] (and the send ticket, when the app passes it back). */
    fun checkCode(c: Call, phone: String, code: String, ticket: String?) {
        if (code.isBlank() || Backend.lastSmsCode(phone) != code) throw Fail("验证码错误")
        if (!ticket.isNullOrEmpty() && store.first("sms_tickets") { it.s("phone") == phone }?.s("ticket") != ticket) throw Fail("请重新获取验证码")
    }

    fun newUser(phone: String, password: String = "", nick: String = "用户" + phone.takeLast(4), avatar: String = "http://image.example/avatar/default.png"): JsonObject =
        store.add("users", obj(
            "userName" to phone, "password" to password, "nickName" to nick, "avatar" to avatar, "sex" to "", "mobile" to phone,
            "birthday" to "", "city" to "", "amount" to 0.0, "keepingBean" to 0, "messageSink" to 1, "newsIsCheck" to 0, "accountType" to 1,
            "bindingPhone" to phone, "userLevel" to 0, "regTime" to now(), "point" to 0, "commission" to 0.0,
            "distributionYard" to "ZL" + (store.col("users").size + 1).toString().padStart(4, '0'), "attestationState" to 0, "attestationStoreName" to ""
        ))

    fun routes() {
        // SMS code: kept for the phone (Backend.lastSmsCode); the app gets a send ticket it passes back with the code.
        Routes.on("shop", "api/Lib/GetSMSCode api/Lib/GetChangeBindingCode api/Lib/GetSetPaymentCode") {
            val phone = need("mobile", "tel", "Tel", "phone", "newmobile")
            if (path.endsWith("GetChangeBindingCode") && user(uid).s("bindingPhone") != s("oleModile")) throw Fail("原手机号不正确")
            if (!Regex("1\\d{10}").matches(phone)) throw Fail("手机号格式不正确")
            Backend.issueSms(phone)
            val ticket = java.util.UUID.randomUUID().toString().take(8)
            store.remove("sms_tickets") { it.s("phone") == phone }
            store.add("sms_tickets", obj("phone" to phone, "ticket" to ticket))
            obj("SMSCode" to ticket)
        }
        Routes.on("pm", "SendSms/getSendSms") {
            val phone = need("PhoneNumbers"); Backend.issueSms(phone); "发送成功"
        }
        Routes.on("shop", "api/UserBase/GetUserQuickLogin") {
            val phone = need("tel", "mobile")
            checkCode(this, phone, s("code"), opt("SendCode"))
            val u = byPhone(phone) ?: newUser(phone)
            opt("RegistrationID")?.let { u["registrationID"] = it }
            shopUser(u)
        }
        Routes.on("shop", "api/UserBase/GetUserLogin api/UserBase/login") {
            val u = byPhone(need("username", "userName", "mobile")) ?: throw Fail("账号不存在")
            if (u.s("password") != s("password", "pwd")) throw Fail("密码错误")
            opt("RegistrationID")?.let { u["registrationID"] = it }
            if (path == "api/UserBase/login") shopUser(u).entrySet().associate { it.key to (if (it.value.isJsonNull) "" else it.value.asString) } else shopUser(u)
        }
        Routes.on("shop", "api/UserBase/GetUserRegister") {
            val phone = need("username", "mobile")
            checkCode(this, phone, s("code"), opt("SendCode"))
            if (byPhone(phone) != null) throw Fail("该手机号已注册")
            val u = newUser(phone, need("password"))
            val inviter = s("distribution_yard")
            store.first("users") { inviter.isNotEmpty() && it.s("distributionYard") == inviter }?.let { u["inviterId"] = it.i("id") }
            shopUser(u)
        }
        Routes.on("shop", "api/UserBase/GetSetPassword") {
            val phone = need("username", "mobile")
            checkCode(this, phone, s("code"), opt("sendCode"))
            (byPhone(phone) ?: throw Fail("账号不存在"))["password"] = need("newPassword"); "修改成功"
        }
        Routes.on("shop", "api/Lib/GetAddWXUser") {
            val union = need("unionid", "openid")
            val u = store.first("users") { it.s("openCode") == union } ?: newUser("", nick = s("nickname").ifEmpty { "微信用户" }, avatar = s("avatar")).also {
                it["openCode"] = union; it["userName"] = "wx_" + it.i("id"); it["mobile"] = ""; it["bindingPhone"] = ""
            }
            shopUser(u)
        }
        // Token for the community and listing services: by user name (type 2) or WeChat open code (type 1).
        Routes.on("pm", "user/queryUserToken") {
            val u = user(i("userId"))
            val ok = if (s("type") == "1") u.s("openCode") == s("openCode") && s("openCode").isNotEmpty() else u.s("userName") == s("userName")
            if (!ok) throw Fail("用户信息不匹配")
            Backend.tokenFor(u.i("id"))
        }
        Routes.on("shop", "api/UserBase/GetUserInfo") { shopUser(user(i("user_id", "userId", "id"))) }
        Routes.on("shop", "api/UserBase/registrationID") {
            user(i("userId", "user_id"))["registrationID"] = s("registrationID", "RegistrationID"); "ok"
        }
        Routes.on("shop", "api/Lib/goeasy/status") { user(i("userId", "user_id"))["goEasyStatus"] = s("status"); "ok" }
        Routes.on("shop", "api/Lib/push") {
            store.add("pushes", obj("userId" to i("userId"), "fromId" to i("fromId"), "content" to s("message"), "time" to now())); "ok"
        }
        Routes.on("shop", "api/UserBase/GetMessageSink") {
            val u = user(i("user_id")); u["messageSink"] = i("message_sink"); "设置成功"
        }
        Routes.on("shop", "api/UserBase/GetEditPassword") {
            val u = user(i("UserID", "userId"))
            if (u.s("payPassword") != s("OldPWD")) throw Fail("原密码错误")
            u["payPassword"] = need("NewPWD"); "修改成功"
        }
        Routes.on("shop", "api/UserBase/GetEditBindingPhone") {
            val u = user(i("userId", "UserID")); val phone = need("newPhone", "newmobile")
            checkCode(this, phone, s("code"), opt("sendCode"))
            if (byPhone(phone)?.takeIf { it !== u } != null) throw Fail("该手机号已被使用")
            u["mobile"] = phone; u["bindingPhone"] = phone; u["userName"] = phone; "修改成功"
        }
        Routes.on("shop", "api/UserBase/GetPaymentPassword") {
            val u = user(i("UserID", "userId")); val phone = need("Tel", "tel")
            checkCode(this, phone, s("Code", "code"), opt("SendCode"))
            u["bindingPhone"] = phone; "绑定成功"
        }
        Routes.on("shop", "api/UserBase/GetVaildatePassword") { user(i("UserID", "userId"))["payPassword"] = need("PWD"); "设置成功" }
        Routes.on("shop", "api/UserBase/GetSetPaymentPassword") {
            val u = user(i("userId", "UserID"))
            checkCode(this, s("mobile").ifEmpty { u.s("bindingPhone") }, s("sCode", "code"), opt("sendCode"))
            u["payPassword"] = need("payment"); "设置成功"
        }
        Routes.on("shop", "api/UserBase/GetSetUserAvatar") { user(i("user_id", "userId"))["avatar"] = need("avatar"); "ok" }
        Routes.on("shop", "api/UserBase/GetEditUserInfo") {
            val u = user(i("user_id", "userId"))
            mapOf("nick_name" to "nickName", "sex" to "sex", "birthday" to "birthday", "avatar" to "avatar", "city" to "city")
                .forEach { (q, k) -> opt(q)?.let { u[k] = it } }; "修改成功"
        }
        Routes.on("shop", "api/UserBase/is/older") { store.where("orders") { it.i("user_id") == i("user_id", "userId") }.isNotEmpty() }
        Routes.on("shop", "api/UserBase/isNewUser") { store.where("orders") { it.i("user_id") == i("user_id", "userId") }.isEmpty() }
        Routes.on("shop", "api/Lib/GetVersionUpdate") { store.col("settings")[0] }
        // The release package at the URL the version record names: a zip whose manifest carries that version.
        Routes.on("web", "GET:" + java.net.URI(store.col("settings")[0].s("android_vs_url")).path) {
            val v = store.col("settings")[0]
            java.io.ByteArrayOutputStream().also { b -> java.util.zip.ZipOutputStream(b).use { z ->
                z.putNextEntry(java.util.zip.ZipEntry("META-INF/MANIFEST.MF"))
                z.write("Manifest-Version: 1.0\nVersion-Code: ${v.s("android_version")}\nVersion-Name: ${v.s("android_vs_name")}\n".toByteArray())
            } }.toByteArray()
        }
        Routes.on("baidu", "location/ip") {
            val ip = ex.remoteAddress.address.hostAddress
            val c = store.first("ip_cities") { it.s("ip") == ip } ?: store.col("ip_cities")[0]
            obj("address" to "CN|${c.s("province")}|${c.s("city")}", "status" to 0,
                "content" to obj("address" to c.s("province") + c.s("city"), "address_detail" to obj("province" to c.s("province"), "city" to c.s("city"))))
        }

        // Community profile (token-bound).
        Routes.on("moments", "user/queryUserById") { footUser(me()) }
        Routes.on("moments", "user/queryUserDetail") { footUser(user(i("id"))) }
        Routes.on("moments", "user/updateById") {
            val u = me()
            for ((k, v) in bodyObj.entrySet()) if (k !in setOf("id", "password", "payPassword", "amount", "keepingBean", "userLevel", "status", "point", "commission", "profileComplete")) u.add(k, v)
            // The answer counts the profiles this update completed (every field of the edit screen filled): 1 the first time, else 0.
            val complete = !u.b("profileComplete") && listOf("avatar", "nickName", "sex", "birthday", "city", "photo").all { u.s(it).isNotEmpty() }
            if (complete) u["profileComplete"] = true
            if (complete) "1" else "0"
        }
        Routes.on("moments", "GeneralManagement/selectNumberByUserId") {
            val id = i("userId"); val u = user(id)
            obj("attentionNumber" to store.where("fans") { it.i("fansUserId") == id }.size,
                "attentionState" to (store.first("fans") { it.i("userId") == id && it.i("fansUserId") == uid } != null),
                "collectionNumber" to store.where("moment_collections") { it.i("userId") == id }.size,
                "dynamicNumber" to store.where("moments") { it.i("userId") == id }.size,
                "fansNumber" to store.where("fans") { it.i("userId") == id }.size,
                "getPraiseNumber" to store.where("praises") { p -> p.i("type") == 0 && store.get("moments", p.i("momentId"))?.i("userId") == id }.size,
                "attestationState" to u.i("attestationState"), "attestationStoreName" to u.s("attestationStoreName"))
        }
    }
}
