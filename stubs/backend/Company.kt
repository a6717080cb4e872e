// Stand-in for the app's backend (not part of the app): the legacy company service (https://api.example/api/...).
// Enterprise certification, service listings, the legacy résumé, job categories, report reasons, top-news
// messages and red packets (sending one is a payment: it answers unpaid; receiving shares out paid ones only).
package com.pellelin.xianmai.backend

import com.google.gson.JsonObject
import com.pellelin.xianmai.backend.Backend.store

object Company {
    fun routes() {
        val g = "company"
        Routes.on(g, "GET:api/company/info") { store.first("companies") { it.i("userId") == uid } ?: throw NotFound() }
        Routes.on(g, "POST:api/company/register POST:api/company/again/register") {
            Account.user(uid); val again = path.contains("again")
            val c = store.first("companies") { it.i("userId") == uid }
            if (!again && c != null) throw Fail("已提交过认证")
            val r = c ?: store.add("companies", obj("userId" to uid))
            bodyObj.entrySet().filter { it.key !in setOf("id", "userId", "auditState") }.forEach { r.add(it.key, it.value) }
            r["auditState"] = 0; r["backInfo"] = ""; "提交成功，等待审核"
        }
        Routes.on(g, "GET:api/company/info/descAndPic") { (store.first("companies") { it.i("userId") == uid } ?: throw NotFound()).let { mapOf("companyDesc" to it.s("companyDesc"), "infoPic" to it.s("infoPic")) } }
        Routes.on(g, "GET:api/service/category") { store.col("job_categories").map { mapOf("id" to it.s("parentId"), "name" to it.s("parentName")) } }
        Routes.on(g, "GET:api/service/publish") { page(store.where("services") { it.i("userId") == uid }) }
        Routes.on(g, "POST:api/service/publish") {
            Account.user(uid)
            store.add("services", bodyObj.copy().apply { this["userId"] = uid; this["addTime"] = now(); this["views"] = 0; this["auditState"] = 1; this["top"] = 0; this["backInfo"] = null
                this["releaseType"] = s("releaseTypeId") }).also { it["id"] = it.i("id").toString() }; "发布成功"
        }
        Routes.on(g, "GET:api/service/detail") { store.need("services", s("id")).also { it["views"] = it.i("views") + 1 } }
        Routes.on(g, "GET:api/service/publish/delete") { if (store.remove("services") { it.s("id") == s("sid", "id") && it.i("userId") == uid } == 0) throw NotFound(); "删除成功" }
        Routes.on(g, "GET:api/topNews/message") { page(store.where("top_news_messages") { it.i("userId") == uid || it.i("userId") == 0 }.sortedByDescending { it.s("date") }) }
        Routes.on(g, "GET:api/message/read") { store.need("top_news_messages", s("id", "messageId"))["looked"] = 1; "ok" }
        Routes.on(g, "GET:api/message/status") { mapOf("unread" to store.where("top_news_messages") { it.i("userId") == uid && it.i("looked") == 0 }.size) }
        Routes.on(g, "GET:api/reportReason") { store.col("report_reasons") }
        Routes.on(g, "GET:api/pub/report") { Account.user(uid); store.add("reports", obj("userId" to uid, "reportReason" to need("reason", "reportReason"), "contentId" to s("relationId", "id"), "reportType" to s("type"), "createDate" to now(), "isRead" to 0, "acceptanceResult" to "待受理")); "举报成功" }
        Routes.on(g, "GET:api/v2/job/category GET:api/shop/shopTransfer/category") { store.col("job_categories") }

        // Legacy résumé (one per user)
        Routes.on(g, "GET:api/resume/detail") { store.first("legacy_resumes") { it.i("userId") == uid } ?: throw NotFound() }
        Routes.on(g, "GET:api/resume/detailById") { store.need("legacy_resumes", i("id", "resumeId")) }
        Routes.on(g, "POST:api/resume POST:api/resume/update") {
            Account.user(uid); val r = store.first("legacy_resumes") { it.i("userId") == uid }
            if (path.endsWith("resume") && r != null) throw Fail("已填写过简历")
            val rec = r ?: store.add("legacy_resumes", obj("userId" to uid))
            bodyObj.entrySet().filter { it.key != "id" && it.key != "userId" }.forEach { rec.add(it.key, it.value) }; "保存成功"
        }
        Routes.on(g, "GET:api/resume/delivery") { store.add("deliveries", obj("legacy" to true, "userId" to uid, "jobId" to s("jobId", "id"), "createDate" to now())); "投递成功" }

        // Legacy job / shop-transfer publishing (kept as listings of the new service)
        Routes.on(g, "POST:api/job/employment") {
            Account.user(uid); store.add("recruits", bodyObj.copy().apply { this["userId"] = uid; this["auditStatus"] = 1; this["state"] = 1; this["createDate"] = now()
                this["recruitStation"] = s("stationId"); this["shopEnvironment"] = s("infoPic"); this["contactName"] = s("contact"); this["contactPhone"] = s("phone"); this["jobDescription"] = s("positionDesc") }); "发布成功"
        }
        Routes.on(g, "POST:api/shop/shopTransfer") {
            Account.user(uid); store.add("sell_shops", bodyObj.copy().apply { this["userId"] = uid; this["auditStatus"] = 1; this["state"] = 1; this["createDate"] = now()
                this["contactName"] = s("contact"); this["contactPhone"] = s("phone"); this["address"] = s("detailAddress"); this["shopEnvironment"] = s("envPic") }); "发布成功"
        }
        Routes.on(g, "GET:api/collect/topAndPub") {
            page(store.where("pm_collects") { it.i("userId") == uid }).mapNotNull { c ->
                val k = Listings.kinds.firstOrNull { it.label == c.s("collectType") } ?: return@mapNotNull null
                val r = store.get(k.col, c.i("collectId")) ?: return@mapNotNull null; val u = store.get("users", r.i("userId"))
                obj("id" to r.s("id"), "title" to r.s("title"), "type" to k.issueType, "date" to c.s("createDate"), "avatar" to (u?.s("avatar") ?: ""), "nickName" to (u?.s("nickName") ?: ""),
                    "coverPic" to r.s("shopEnvironment").split(',').first())
            }
        }

        // Legacy listing views over the new service's listings
        Routes.on(g, "GET:api/job/publish") { page(Listings.visible(Listings.RECRUIT)).map { r -> r.copy().apply { this["id"] = r.s("id"); this["station"] = r.s("recruitStation"); this["treatment"] = r.arr("socialBenefitList"); this["peopleNum"] = r.i("recruitNumber"); this["addTime"] = r.s("createDate"); this["coverPic"] = r.s("shopEnvironment"); this["phone"] = r.s("contactPhone"); this["companyName"] = r.s("shopName"); this["top"] = r.i("isStick") } } }
        Routes.on(g, "GET:api/job/detail") { Listings.detail(this, Listings.RECRUIT).apply { this["companyName"] = s("shopName"); this["positionDesc"] = s("jobDescription"); this["contact"] = s("contactName"); this["phone"] = s("contactPhone"); this["auditState"] = i("auditStatus") } }
        Routes.on(g, "GET:api/shop/shopTransfer") { page(Listings.visible(Listings.SELL)).map { r -> r.copy().apply { this["id"] = r.s("id"); this["shrinkPic"] = r.s("shopEnvironment"); this["transferMode"] = r.s("transferWay"); this["acreage"] = r.s("area"); this["contact"] = r.s("contactName"); this["phone"] = r.s("contactPhone"); this["detailAddress"] = r.s("address"); this["top"] = r.i("isStick") } } }
        Routes.on(g, "GET:api/shop/detail") { Listings.detail(this, Listings.SELL).apply { this["shrinkPic"] = s("shopEnvironment"); this["transferMode"] = s("transferWay"); this["acreage"] = s("area"); this["views"] = i("browseNumber"); this["addTime"] = s("createDate"); this["auditState"] = i("auditStatus") } }
        Routes.on(g, "GET:api/collect/status") { mapOf("status" to if (store.first("pm_collects") { it.i("userId") == uid && it.s("collectId") == s("relationId") } != null) 1 else 0) }
        Routes.on(g, "GET:api/collect/add") {
            val k = Listings.kinds.firstOrNull { it.issueType == i("type") } ?: Listings.RECRUIT; store.need(k.col, s("relationId")); Account.user(uid)
            if (store.first("pm_collects") { it.i("userId") == uid && it.s("collectId") == s("relationId") } != null) throw Fail("已收藏")
            store.add("pm_collects", obj("userId" to uid, "collectId" to i("relationId"), "collectType" to k.label, "createDate" to now())); "收藏成功"
        }
        Routes.on(g, "GET:api/collect/cancel") { if (store.remove("pm_collects") { it.i("userId") == uid && it.s("collectId") == s("relationId") } == 0) throw Fail("未收藏"); "已取消收藏" }
        Routes.on(g, "GET:api/publish/status") { Listings.mine(uid).map { (k, r) -> obj("id" to r.s("id"), "title" to r.s("title"), "type" to k.issueType) } }
        Routes.on(g, "GET:api/publish/delete") { val k = Listings.kinds.firstOrNull { it.issueType == i("type") } ?: Listings.RECRUIT; Listings.remove(this, k) }
        Routes.on(g, "GET:api/publish/share") { val k = Listings.kinds.firstOrNull { it.issueType == i("type") } ?: Listings.RECRUIT; val r = store.need(k.col, s("relationId", "id")); r["shareNumber"] = r.i("shareNumber") + 1; "分享成功" }
        Routes.on(g, "GET:api/common/callTimes") { store.where("call_records") { it.i("userId") == uid && it.s("createDate").startsWith(today()) }.size.toString() }

        // Red packets
        Routes.on(g, "GET:api/redPacket") {
            page(store.where("red_packets") { it.b("paid") && (s("limitArea", "area").isEmpty() || it.s("limitArea").contains(s("limitArea", "area"))) }).map { p ->
                obj("id" to p.s("id"), "title" to p.s("title"), "limitArea" to p.s("limitArea"), "avatar" to (store.get("users", p.i("userId"))?.s("avatar") ?: ""),
                    "complete" to if (store.where("red_packet_receipts") { it.s("packetId") == p.s("id") }.size >= p.i("redPacketNum")) 1 else 0)
            }
        }
        Routes.on(g, "GET:api/redPacket/detail") {
            val p = store.need("red_packets", s("id")); val u = store.get("users", p.i("userId"))
            val rs = store.where("red_packet_receipts") { it.s("packetId") == p.s("id") }
            p.copy().apply { remove("paid"); this["nickName"] = u?.s("nickName") ?: ""; this["avatar"] = u?.s("avatar") ?: ""; this["countDownTime"] = 5
                this["received"] = if (rs.any { it.i("userId") == uid }) 1 else 0
                this["receiveRecord"] = rs.map { r -> val ru = store.get("users", r.i("userId")); obj("nickName" to (ru?.s("nickName") ?: ""), "avatar" to (ru?.s("avatar") ?: ""), "receiveTime" to r.s("time"), "amount" to r.d("amount")) } }
        }
        // Receiving splits a paid packet evenly; the share goes to the red-packet record (withdrawal is reviewed).
        Routes.on(g, "GET:api/redPacket/receive") {
            val me = Account.user(uid); val p = store.need("red_packets", s("id"))
            if (!p.b("paid")) throw NotFound()
            val rs = store.where("red_packet_receipts") { it.s("packetId") == p.s("id") }
            if (rs.any { it.i("userId") == uid }) throw Fail("已领取过")
            if (rs.size >= p.i("redPacketNum")) throw Fail("红包已领完")
            val amt = Math.floor(p.d("amount") / p.i("redPacketNum") * 100) / 100
            store.add("red_packet_receipts", obj("packetId" to p.s("id"), "userId" to uid, "amount" to amt, "time" to now()))
            val rec: JsonObject = store.first("packet_records") { it.i("userId") == uid } ?: store.add("packet_records", obj("userId" to uid, "userName" to me.s("userName"), "modeName" to "红包", "createDate" to now()))
            rec["balance"] = rec.d("balance") + amt; rec["totalMoney"] = rec.d("totalMoney") + amt; rec["tomorrowCanWithdraw"] = rec.d("tomorrowCanWithdraw") + amt; rec["updateDate"] = now()
            store.add("packet_details", obj("userId" to uid, "money" to amt.toString(), "remark" to "领取红包：" + p.s("title"), "state" to "0", "createDate" to now()))
            mapOf("amount" to amt.toString())
        }
        Routes.on(g, "POST:api/redPacket/send") {
            Account.user(uid); if (d("amount") <= 0 || i("redPacketNum") <= 0) throw Fail("请填写金额和个数")
            val p = store.add("red_packets", bodyObj.copy().apply { this["userId"] = uid; this["paid"] = false; this["createDate"] = now() }).also { it["id"] = it.i("id").toString() }
            Orders.payment(uid, d("amount"), "redPacket", p.s("id"))
            throw Fail("支付未完成：支付服务不可用")
        }
    }
}
