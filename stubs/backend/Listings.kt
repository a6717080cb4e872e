// Stand-in for the app's backend (not part of the app): the listings service (https://api.app.example:8091).
// Job postings, résumés, shop transfers and buy-shop requests, suppliers and bids: lists filtered and paged,
// details, publishing and editing, collecting, applying and inviting, inboxes, calls, reward orders, my
// publications; plus knowledge articles, business cards, reports, contracts, technician certification, red
// packets and the dictionaries (stations, tags, prices). Publishing fees and top placement answer unpaid.
package com.pellelin.xianmai.backend

import com.google.gson.JsonObject
import com.pellelin.xianmai.backend.Backend.store

/**
 * Serves every listing route straight from the shared in-memory store, so each handler answers
 * with whatever the store holds when it runs. Where the real backend would reach an outside
 * service, this stub does less: the WeChat prepay answer has an empty signature and fixed IDs, the
 * privacy number forwards no call, and the identity check only tests the shape of the number.
 */
object Listings {
    /** A kind of listing: its collection, the label the app uses for it, and the answer's list field. */
    class Kind(val col: String, val label: String, val issueType: Int)
    val RECRUIT = Kind("recruits", "招聘", 1); val RESUME = Kind("resumes", "求职", 2); val SELL = Kind("sell_shops", "卖店", 3)
    val BUY = Kind("buy_shops", "买店", 4); val SUPPLIER = Kind("suppliers", "供应商", 5); val BID = Kind("biddings", "招标", 6)
    val kinds = listOf(RECRUIT, RESUME, SELL, BUY, SUPPLIER, BID)
    fun kind(label: String) = kinds.firstOrNull { it.label == label || it.col == label || it.issueType.toString() == label } ?: throw Fail("类型错误")

    fun exchanged(me: Int, resumeId: Int) = store.first("resume_exchanges") { it.i("userId") == me && it.i("resumeId") == resumeId } != null

    fun view(k: Kind, r: JsonObject, me: Int): JsonObject = r.copy().apply {
        val u = store.get("users", r.i("userId"))
        this["collectState"] = store.first("pm_collects") { it.i("userId") == me && it.i("collectId") == r.i("id") && it.s("collectType") == k.label } != null
        this["issuerAvatar"] = u?.s("avatar") ?: ""; this["issuerName"] = u?.s("nickName") ?: ""; if (!has("avatar")) this["avatar"] = u?.s("avatar") ?: ""
        this["relationId"] = r.i("id"); this["residueStickDay"] = 0; this["setStickDay"] = ""; this["stickPrice"] = ""
        if (k == RESUME) {
            val open = r.i("privacyProtect") == 0 || r.i("userId") == me || exchanged(me, r.i("id"))
            this["realPhone"] = if (open) r.s("phone") else null
            this["phone"] = if (open) r.s("phone") else r.s("phone").replaceRange(3, 7, "****")
            this["exchangeContact"] = open; this["callState"] = me > 0
        }
    }

    fun visible(k: Kind) = store.where(k.col) { it.i("auditStatus") == 1 && it.i("state") != 0 }
        .sortedWith(compareByDescending<JsonObject> { it.i("isStick") }.thenByDescending { it.s("createDate") })

    /** Does the record's [field] match the filter value [q] ("" / 不限 / 全部 match all; comma lists must all match). */
    fun match(r: JsonObject, field: String, q: String): Boolean {
        if (q.isBlank() || q == "不限" || q == "全部" || q == "全国") return true
        val v = if (r.get(field)?.isJsonArray == true) r.arr(field).joinToString(",") { it.asString } else r.s(field)
        return q.split(',', '，').map { it.trim().removeSuffix("市").removeSuffix("省") }.filter { it.isNotEmpty() }.all { v.contains(it) }
    }

    fun rows(c: Call, k: Kind, list: List<JsonObject>) = obj("rows" to c.page(list).map { view(k, it, c.uid) }, "total" to list.size)

    fun detail(c: Call, k: Kind): JsonObject {
        val r = store.need(k.col, c.i("id")); if (r.i("auditStatus") != 1 && r.i("userId") != c.uid) throw NotFound()
        r["browseNumber"] = r.i("browseNumber") + 1
        if (c.uid > 0 && r.i("userId") != c.uid) store.add("browse_records", obj("userId" to c.uid, "kind" to k.label, "contentId" to r.i("id"), "createDate" to now()))
        return view(k, r, c.uid)
    }

    /** Stores a posted listing (approved at once by the stand-in's reviewer) or updates the caller's own. */
    fun save(c: Call, k: Kind, update: Boolean): JsonObject {
        val me = Account.user(c.uid.takeIf { it > 0 } ?: c.i("userId"))
        val b = c.bodyObj
        val r = if (update) store.need(k.col, b.i("id")).also { if (it.i("userId") != me.i("id")) throw Fail("无权修改") }
                else store.add(k.col, obj("userId" to me.i("id"), "userName" to me.s("userName"), "createDate" to now(), "browseNumber" to 0, "shareNumber" to 0, "isStick" to 0, "sort" to 0, "state" to 1))
        for ((key, v) in b.entrySet()) if (key !in setOf("id", "userId", "auditStatus", "isStick", "browseNumber", "verificationCode") && !v.isJsonNull) r.add(key, v)
        if (k == RESUME && r.s("title").isBlank()) r["title"] = r.s("chooseStation") + "求职"
        if (k != RESUME && r.s("title").isBlank()) { if (!update) store.remove(k.col) { it === r }; throw Fail("请填写标题") }
        if (!r.has("avatar") || r.s("avatar").isEmpty()) r["avatar"] = me.s("avatar")
        // A new listing that carries a publishing fee waits (审核中) until the fee is paid; the rest pass review at once.
        if (update) { if (r.i("auditStatus") != 0) r["auditStatus"] = 1 } else r["auditStatus"] = if (fee(k) > 0) 0 else 1
        r["auditDate"] = now(); r["updateDate"] = now(); r["remark"] = ""
        if (k == RECRUIT && !r.has("recruitStationList")) r["recruitStationList"] = r.s("recruitStation").split(',')
        return r
    }

    /** A résumé's new contact phone must come with the SMS code sent to it. */
    fun resumePhone(c: Call, old: JsonObject?) {
        val phone = c.bodyObj.s("phone"); if (phone.isNotBlank() && phone != old?.s("phone")) Account.checkCode(c, phone, c.bodyObj.s("verificationCode"), null)
    }

    /** The publishing fee of a kind of listing (0: free). */
    fun fee(k: Kind) = store.first("cost_set") { it.s("name") == k.label }?.d("issuePrice") ?: 0.0

    /** A reward recruit as its publisher sees it: 2 cancelled, 1 someone arrived, 0 open. */
    fun rewardState(r: JsonObject) = if (r.i("rewardState") == 2) 2 else if (store.first("reward_orders") { it.i("recruitId") == r.i("id") && it.i("status") == 1 } != null) 1 else 0

    fun remove(c: Call, k: Kind): String {
        if (store.remove(k.col) { it.i("id") == c.i("id") && it.i("userId") == c.uid } == 0) throw NotFound(); return "删除成功"
    }

    /** One of my publications in the MyPubItem shape. */
    fun pubItem(k: Kind, r: JsonObject) = r.copy().apply {
        this["issueType"] = k.issueType; this["publishType"] = k.label; this["validateState"] = 1; this["expireDate"] = null
        this["recruitStation"] = r.s("recruitStation").ifEmpty { r.s("chooseStation") }; this["isReward"] = r.i("isReward"); this["rewardAmount"] = r.d("rewardAmount").toInt()
        this["area"] = r.s("area").ifEmpty { r.s("buyArea") }; this["shopArea"] = r.s("shopArea")
    }

    fun mine(uid: Int, status: Int? = null) = kinds.flatMap { k -> store.where(k.col) { it.i("userId") == uid && (status == null || status < 0 || it.i("auditStatus") == status) }.map { k to it } }

    fun packet(uid: Int): JsonObject = store.first("packet_records") { it.i("userId") == uid }
        ?: obj("userId" to uid, "userName" to (store.get("users", uid)?.s("userName") ?: ""), "modeName" to "", "balance" to 0.0, "canWithdraw" to 0.0, "tomorrowCanWithdraw" to 0.0,
            "finishWithdraw" to 0.0, "totalMoney" to 0.0, "createDate" to now(), "updateDate" to now())

    fun card(uid: Int): JsonObject = store.first("cards") { it.i("userId") == uid } ?: Account.user(uid).let { u ->
        store.add("cards", obj("userId" to uid, "nickName" to u.s("nickName"), "avatar" to u.s("avatar"), "phone" to u.s("mobile"), "weChatSignal" to "", "career" to "",
            "jobPosition" to "", "locationAddress" to u.s("city"), "articleType" to 1, "isHide" to 0, "perfectState" to false, "browseNumber" to 0, "praiseNumber" to 0,
            "shareNumber" to 0, "verificationCode" to "", "createDate" to now()))
    }

    fun article(a: JsonObject, me: Int) = a.copy().apply {
        this["isPraise"] = store.first("article_actions") { it.i("userId") == me && it.i("articleId") == a.i("id") && it.s("action") == "praise" } != null
    }

    fun myArticles(c: Call, action: String) = c.page(store.where("article_actions") { it.i("userId") == c.uid && it.s("action") == action && !it.b("removed") }
        .mapNotNull { x -> store.get("articles", x.i("articleId")) }.distinctBy { it.i("id") }).map { article(it, c.uid) }

    fun attestationView(a: JsonObject) = a.copy().apply {
        val ids = a.s("ableProjectId").split(',').mapNotNull { it.trim().toIntOrNull() }
        this["projectList"] = store.where("projects") { it.i("id") in ids }; this["kilometers"] = 0.0
    }

    /** Distance in km between two points on the earth (haversine). */
    fun km(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Double {
        val r = Math.toRadians(1.0); val dLat = (lat2 - lat1) * r; val dLng = (lng2 - lng1) * r
        val h = Math.sin(dLat / 2).let { it * it } + Math.cos(lat1 * r) * Math.cos(lat2 * r) * Math.sin(dLng / 2).let { it * it }
        return Math.round(6371.0 * 2 * Math.asin(Math.sqrt(h)) * 100) / 100.0
    }

    fun routes() {
        val g = "pm"
        // Lists
        Routes.on(g, "RecruitManagement/queryRecruitManagementPage RecruitManagement/queryRecommendRecruit") {
            rows(this, RECRUIT, visible(RECRUIT).filter { r -> match(r, "title", s("title")) && match(r, "recruitStation", s("station")) && match(r, "salary", s("salary")) &&
                match(r, "socialBenefits", s("socialBenefits")) && match(r, "location", s("location")) })
        }
        Routes.on(g, "RecruitManagement/queryRewardRecruitList") { page(visible(RECRUIT).filter { it.i("isReward") == 1 && it.i("rewardState") != 2 }).map { view(RECRUIT, it, uid) } }
        Routes.on(g, "ResumeManagement/queryResumeManagementPage ResumeManagement/queryResumeByNotCurrentLocation") {
            val away = path.endsWith("NotCurrentLocation")
            rows(this, RESUME, visible(RESUME).filter { r -> match(r, "stationList", s("station")) && match(r, "expectedSalary", s("salary")) && match(r, "sex", s("sex")) &&
                match(r, "jobState", s("state")) && (match(r, "expectedCity", s("province")) != away || s("province").isBlank() && !away) })
        }
        Routes.on(g, "SellShopManagement/querySellShopManagementPage") {
            rows(this, SELL, visible(SELL).filter { r -> match(r, "title", s("title")) && match(r, "area", s("area")) && match(r, "location", s("location")) && match(r, "transferWay", s("way")) })
        }
        Routes.on(g, "BuyShopManagement/queryBuyShopManagementPage") {
            rows(this, BUY, visible(BUY).filter { r -> match(r, "buyArea", s("area")) && match(r, "buyLocation", s("location")) && match(r, "buyWay", s("way")) })
        }
        Routes.on(g, "SupplierManagement/querySupplierManagementPage") {
            val t = s("classifyType")
            rows(this, SUPPLIER, visible(SUPPLIER).filter { r -> match(r, "title", s("title")) && (t.isBlank() || t == "0" || r.s("classifyId") == t || r.s("classifyName") == t) })
        }
        Routes.on(g, "BiddingManagement/queryBiddingManagementPage") { rows(this, BID, visible(BID).filter { match(it, "title", s("title")) }) }
        Routes.on(g, "CollectManagement/queryRecommendList") {
            page(kinds.flatMap { k -> visible(k).map { r -> obj("id" to r.i("id"), "title" to r.s("title"), "type" to k.label, "avatar" to r.s("avatar"),
                "browseNumber" to r.i("browseNumber"), "createDate" to r.s("createDate"), "sort" to r.i("sort")) } }.sortedByDescending { it.s("createDate") })
        }

        // Details
        Routes.on(g, "RecruitManagement/queryDetailById") {
            detail(this, RECRUIT).apply {
                val orders = store.where("reward_orders") { it.i("recruitId") == i("id") }
                this["receiveOrderStatus"] = if (i("userId") == uid) rewardState(this) else orders.firstOrNull { it.i("userId") == uid }?.i("status")
                this["receiveOrderUserList"] = orders.map { o -> val u = store.get("users", o.i("userId"))
                    mapOf("nickName" to (u?.s("nickName") ?: ""), "avatar" to (u?.s("avatar") ?: ""), "createDate" to o.s("createDate"), "receiverStatus" to o.s("status")) }
                this["receiveTime"] = orders.firstOrNull { it.i("userId") == uid }?.s("createDate") ?: ""
                this["receiptVerificationCode"] = orders.firstOrNull { it.i("userId") == uid }?.s("code")
            }
        }
        Routes.on(g, "ResumeManagement/queryDetailById") { detail(this, RESUME) }
        Routes.on(g, "SellShopManagement/queryDetailById") { detail(this, SELL) }
        Routes.on(g, "BuyShopManagement/queryDetailById") { detail(this, BUY) }
        Routes.on(g, "SupplierManagement/queryDetailById") { detail(this, SUPPLIER) }
        Routes.on(g, "BiddingManagement/queryDetailById") { detail(this, BID) }
        Routes.on(g, "ResumeManagement/queryMyResume") { store.first("resumes") { it.i("userId") == uid }?.let { view(RESUME, it, uid) } }

        // Publish, edit, delete
        Routes.on(g, "RecruitManagement/save") { save(this, RECRUIT, false).i("id") }
        Routes.on(g, "RecruitManagement/updateById") { save(this, RECRUIT, true).i("id") }
        Routes.on(g, "ResumeManagement/save") {
            if (store.first("resumes") { it.i("userId") == uid } != null) throw Fail("已发布过简历，请编辑")
            resumePhone(this, null); save(this, RESUME, false).s("id")
        }
        Routes.on(g, "ResumeManagement/updateById") { resumePhone(this, store.need("resumes", bodyObj.i("id"))); save(this, RESUME, true).i("id") }
        Routes.on(g, "SellShopManagement/save") { save(this, SELL, false).i("id") }
        Routes.on(g, "SellShopManagement/updateById") { save(this, SELL, true).i("id") }
        Routes.on(g, "BuyShopManagement/save") { save(this, BUY, false); mapOf("success" to true) }
        Routes.on(g, "BuyShopManagement/updateById") { save(this, BUY, true).i("id") }
        Routes.on(g, "SupplierManagement/save") { save(this, SUPPLIER, false).i("id") }
        Routes.on(g, "SupplierManagement/updateById") { save(this, SUPPLIER, true).i("id") }
        Routes.on(g, "BiddingManagement/save") { save(this, BID, false); mapOf("success" to true) }
        Routes.on(g, "BiddingManagement/updateById") { save(this, BID, true).i("id") }
        Routes.on(g, "RecruitManagement/deleteById") { remove(this, RECRUIT) }
        Routes.on(g, "ResumeManagement/deleteById") { remove(this, RESUME) }
        Routes.on(g, "SellShopManagement/deleteById") { remove(this, SELL) }
        Routes.on(g, "BuyShopManagement/deleteById") { remove(this, BUY) }
        Routes.on(g, "SupplierManagement/deleteById") { remove(this, SUPPLIER) }
        Routes.on(g, "BiddingManagement/deleteById") { remove(this, BID) }
        Routes.on(g, "RecruitManagement/isPublishedJzhRecruit") {
            store.first("recruits") { it.i("userId") == uid && listOf("江苏", "浙江", "上海").any { p -> it.s("location").contains(p) } } != null
        }
        Routes.on(g, "RecruitManagement/queryMyPublishRecruitList") {
            val cost = store.first("cost_set") { it.s("name") == "招聘" }
            obj("issueUnitaryRecruit" to (store.first("recruits") { it.i("userId") == uid } != null), "issueRecruitPrice" to (cost?.d("issuePrice") ?: 0.0),
                "myPublishList" to store.where("recruits") { it.i("userId") == uid }.map { pubItem(RECRUIT, it) })
        }

        // Collect
        Routes.on(g, "CollectManagement/save") {
            val k = kind(need("collectType")); store.need(k.col, i("collectId")); Account.user(uid)
            if (store.first("pm_collects") { it.i("userId") == uid && it.i("collectId") == i("collectId") && it.s("collectType") == k.label } != null) throw Fail("已收藏")
            store.add("pm_collects", obj("userId" to uid, "collectId" to i("collectId"), "collectType" to k.label, "createDate" to now())); "收藏成功"
        }
        Routes.on(g, "CollectManagement/cancelCollect") {
            val t = s("collectType")
            if (store.remove("pm_collects") { it.i("userId") == uid && it.i("collectId") == i("collectId") && (t.isEmpty() || it.s("collectType") == t) } == 0) throw Fail("未收藏"); "已取消收藏"
        }
        Routes.on(g, "CollectManagement/queryCollectManagementList") {
            obj("rows" to page(store.where("pm_collects") { it.i("userId") == uid }.sortedByDescending { it.s("createDate") }).mapNotNull { c ->
                val k = kind(c.s("collectType")); val r = store.get(k.col, c.i("collectId")) ?: return@mapNotNull null; val u = store.get("users", r.i("userId"))
                obj("id" to c.i("id"), "collectId" to r.i("id"), "collectType" to k.label, "collectDate" to c.s("createDate"), "createDate" to r.s("createDate"),
                    "title" to r.s("title"), "issuerAvatar" to (u?.s("avatar") ?: ""), "issuerName" to (u?.s("nickName") ?: ""))
            })
        }
        Routes.on(g, "CollectManagement/bindAXN") {
            val k = kind(need("type")); val r = store.need(k.col, i("contentId")); Account.user(uid)
            if (k == RESUME && !exchanged(uid, r.i("id")) && r.i("privacyProtect") == 1 && store.first("recruits") { it.i("userId") == uid } == null) throw Fail("请先获取联系方式")
            val b = store.add("axn_binds", obj("userId" to uid, "kind" to k.label, "contentId" to r.i("id"), "phone" to r.s("contactPhone").ifEmpty { r.s("phone") }))
            // The privacy number is only built from the bind record's id. For id 5 it becomes
            // "170" plus "00000005", giving 17000000005. Nothing routes calls from it to the
            // stored phone, unlike a real number-privacy binding, which forwards calls.
            obj("secretNo" to "170" + b.i("id").toString().padStart(8, '0'), "subsId" to "axn-" + b.i("id"))
        }
        Routes.on(g, "CollectManagement/shareStick") { val k = kind(need("type")); val r = store.need(k.col, i("contentId")); r["shareNumber"] = r.i("shareNumber") + 1; "分享成功" }

        // My publications
        // status is the tab of 我的发布: 0 all, 1 listed (approved), 2 under review, 3 taken down (rejected or removed)
        Routes.on(g, "CollectManagement/selectMyPublish CollectManagement/queryMyPublishList") {
            val audit = when (opt("status")) { "1" -> setOf(1); "2" -> setOf(0); "3" -> setOf(2, 3); else -> null }
            obj("rows" to page(mine(uid).filter { audit == null || it.second.i("auditStatus") in audit }.filter { (k, _) -> s("type", "publishType").let { t -> t.isEmpty() || t == k.label || t == k.issueType.toString() } }
                .sortedByDescending { it.second.s("createDate") }).map { (k, r) -> pubItem(k, r) })
        }
        Routes.on(g, "RecruitManagement/queryRecruitList") { page(store.where("recruits") { it.i("userId") == uid }).map { view(RECRUIT, it, uid) } }
        Routes.on(g, "ResumeManagement/queryResumeList") { page(store.where("resumes") { it.i("userId") == uid }).map { view(RESUME, it, uid) } }
        Routes.on(g, "BiddingManagement/queryBiddingList") { page(store.where("biddings") { it.i("userId") == uid }).map { view(BID, it, uid) } }

        // Applying and inviting (deliveries: status 0 résumé sent to a job, 1 job offered to a résumé), tenders
        Routes.on(g, "ResumeManagement/deliverInfo") {
            val rec = store.need("recruits", i("recruitId")); val res = store.need("resumes", i("resumeId")); val st = i("status")
            if ((if (st == 1) rec else res).i("userId") != uid) throw Fail("只能投递自己的简历或邀请自己的招聘")
            if (store.first("deliveries") { it.i("recruitId") == rec.i("id") && it.i("resumeId") == res.i("id") && it.i("status") == st } != null) throw Fail(if (st == 1) "已邀请" else "已投递")
            store.add("deliveries", obj("recruitId" to rec.i("id"), "resumeId" to res.i("id"), "status" to st, "isRead" to 0, "createDate" to now())); if (st == 1) "邀请成功" else "投递成功"
        }
        Routes.on(g, "RecruitManagement/getReceiveResume") {
            val mine = store.where("recruits") { it.i("userId") == uid }.associateBy { it.i("id") }
            val ds = store.where("deliveries") { it.i("status") == 0 && it.i("recruitId") in mine && (opt("isRead") == null || it.s("isRead") == s("isRead")) }
            obj("rows" to page(ds).mapNotNull { d -> store.get("resumes", d.i("resumeId"))?.let { view(RESUME, it, uid).apply { this["relationId"] = d.i("id"); this["recruitTitle"] = mine[d.i("recruitId")]?.s("title") } } }, "total" to ds.size)
        }
        // 收到招聘 reads the offer's station as a list (the other screens read it as a string).
        Routes.on(g, "ResumeManagement/getReceiveRecruit") {
            val mine = store.where("resumes") { it.i("userId") == uid }.map { it.i("id") }.toSet()
            val ds = store.where("deliveries") { it.i("status") == 1 && it.i("resumeId") in mine && (opt("isRead") == null || it.s("isRead") == s("isRead")) }
            obj("rows" to page(ds).mapNotNull { d -> store.get("recruits", d.i("recruitId"))?.let { view(RECRUIT, it, uid).apply { this["relationId"] = d.i("id"); this["recruitStation"] = it.s("recruitStation").split(',') } } }, "total" to ds.size)
        }
        Routes.on(g, "ResumeManagement/updateReadState") { store.need("deliveries", i("relationId"))["isRead"] = 1; "ok" }
        Routes.on(g, "BiddingManagement/sendTender") {
            val b = store.need("biddings", i("biddingId")); val sp = store.need("suppliers", i("supplierId"))
            if (sp.i("userId") != uid) throw Fail("只能用自己的供应商投标")
            if (store.first("tenders") { it.i("biddingId") == b.i("id") && it.i("supplierId") == sp.i("id") } != null) throw Fail("已投标")
            store.add("tenders", obj("biddingId" to b.i("id"), "supplierId" to sp.i("id"), "isRead" to 0, "createDate" to now())); "投标成功"
        }
        Routes.on(g, "BiddingManagement/receiveTenderInfo") {
            val mine = store.where("biddings") { it.i("userId") == uid }.map { it.i("id") }.toSet()
            val ts = store.where("tenders") { it.i("biddingId") in mine && (opt("isRead") == null || it.s("isRead") == s("isRead")) }
            obj("rows" to page(ts).mapNotNull { t -> store.get("suppliers", t.i("supplierId"))?.let { view(SUPPLIER, it, uid).apply { this["relationId"] = t.i("id") } } }, "total" to ts.size)
        }
        Routes.on(g, "BiddingManagement/updateReadState") { store.need("tenders", i("relationId"))["isRead"] = 1; "ok" }

        // Calls, contact exchange (paid with keeping beans), browsing history
        // A shop that publishes recruits may call résumés free a few times a day (settings resume_free_calls): the answer is what is left.
        Routes.on(g, "ResumeManagement/checkWhetherToAllowDialing") {
            store.need("resumes", i("resumeId")); Account.user(uid)
            if (store.first("recruits") { it.i("userId") == uid } == null) throw Fail("请先发布招聘信息")
            val left = store.col("settings")[0].i("resume_free_calls") - store.where("call_records") { it.i("userId") == uid && it.i("resumeId") > 0 && it.s("createDate").startsWith(today()) }.size
            if (left <= 0) throw Fail("今日免费拨打次数已用完"); left.toString()
        }
        Routes.on(g, "ResumeManagement/exchangeContact") {
            val me = Account.user(uid); val r = store.need("resumes", i("resumeId"))
            if (exchanged(uid, r.i("id"))) return@on "已获取"
            val cost = ((store.first("cost_set") { it.s("name") == "联系方式" }?.d("price") ?: 0.0) * 100).toInt()
            if (me.i("keepingBean") < cost) throw Fail("金豆不足，请先充值")
            me["keepingBean"] = me.i("keepingBean") - cost
            store.add("bean_details", obj("user_id" to uid, "remark" to "获取简历联系方式", "value" to -cost, "add_time" to now(), "type" to 2))
            store.add("resume_exchanges", obj("userId" to uid, "resumeId" to r.i("id"), "createDate" to now())); "获取成功"
        }
        Routes.on(g, "ResumeManagement/insertCallResumeRecord") {
            Account.user(uid); store.add("call_records", bodyObj.copy().apply { this["userId"] = uid; this["createDate"] = now() }); "ok"
        }
        Routes.on(g, "ResumeManagement/queryCallRecordByUserId") {
            page(store.where("call_records") { it.i("userId") == uid }.sortedByDescending { it.s("createDate") }).mapNotNull { c ->
                val k = if (c.i("resumeId") > 0) RESUME else RECRUIT
                val r = store.get(k.col, if (k == RESUME) c.i("resumeId") else c.i("recruitId")) ?: return@mapNotNull null
                view(k, r, uid).apply { this["issueType"] = k.label; this["createDate"] = c.s("createDate"); this["title"] = r.s("title"); this["salary"] = r.s("salary").ifEmpty { r.s("expectedSalary") }
                    this["station"] = r.s("chooseStation").ifEmpty { r.s("recruitStation") }; this["city"] = r.s("expectedCity"); this["userName"] = r.s("name").ifEmpty { r.s("contactName") } }
            }
        }
        Routes.on(g, "ResumeManagement/queryMyBrowseFootstepsByUserId") {
            page(store.where("browse_records") { it.i("userId") == uid && it.s("kind") == "求职" }.sortedByDescending { it.s("createDate") }.distinctBy { it.i("contentId") })
                .mapNotNull { b -> store.get("resumes", b.i("contentId"))?.let { view(RESUME, it, uid) } }
        }
        Routes.on(g, "ResumeManagement/payResumeRecordByUserId") { store.where("resume_payments") { it.i("userId") == uid && it.b("paid") } }
        Routes.on(g, "ResumeManagement/queryResumeIdByOutTrade") {
            val p = store.first("resume_payments") { it.s("outTradeNo") == s("outTradeNo") && it.b("paid") } ?: throw NotFound()
            p.arr("resumeIds").mapNotNull { store.get("resumes", it.asInt)?.let { r -> view(RESUME, r, uid) } }
        }

        // Reward recruiting (悬赏): taking an order, cancelling, confirming arrival with the code.
        // An order's status: 0 taken, 1 arrived at the shop (成单), 2 the reward was cancelled by its publisher.
        Routes.on(g, "RecruitManagement/receiveOrder") {
            val r = store.need("recruits", i("recruitId")); Account.user(uid)
            if (r.i("isReward") != 1) throw Fail("该招聘不是悬赏招聘"); if (r.i("userId") == uid) throw Fail("不能接自己的单")
            if (store.first("reward_orders") { it.i("recruitId") == r.i("id") && it.i("userId") == uid } != null) throw Fail("已接单")
            if (r.i("rewardState") == 2) throw Fail("悬赏已取消")
            store.add("reward_orders", obj("recruitId" to r.i("id"), "userId" to uid, "status" to 0, "code" to (1000 + store.nextId("reward_code")).toString(), "createDate" to now())); "接单成功"
        }
        Routes.on(g, "RecruitManagement/cancelReceiveOrder") {
            if (store.remove("reward_orders") { it.i("recruitId") == i("recruitId") && it.i("userId") == uid && it.i("status") == 0 } == 0) throw Fail("没有进行中的接单")
            "已取消"
        }
        Routes.on(g, "RecruitManagement/cancelRewardByUserId") {
            val r = store.need("recruits", i("recruitId")); if (r.i("userId") != uid) throw Fail("无权操作")
            r["rewardState"] = 2; store.where("reward_orders") { it.i("recruitId") == r.i("id") && it.i("status") == 0 }.forEach { it["status"] = 2 }; "已取消悬赏"
        }
        Routes.on(g, "RecruitManagement/confirmReachStore") {
            val r = store.need("recruits", i("recruitId")); if (r.i("userId") != uid) throw Fail("无权操作")
            val o = store.first("reward_orders") { it.i("recruitId") == r.i("id") && it.i("status") == 0 && it.s("code") == s("code") } ?: throw Fail("核销码错误")
            o["status"] = 1; "确认成功"
        }
        Routes.on(g, "RecruitManagement/queryMyReceiveOrderList") {
            page(store.where("reward_orders") { it.i("userId") == uid }).mapNotNull { o -> store.get("recruits", o.i("recruitId"))?.let { view(RECRUIT, it, uid).apply {
                this["receiveOrderStatus"] = o.i("status"); this["receiveTime"] = o.s("createDate"); this["receiptVerificationCode"] = o.s("code")
                this["recruitmentStatus"] = if (store.first("reward_orders") { x -> x.i("recruitId") == o.i("recruitId") && x.i("status") == 1 } != null) 1 else 0 } } }
        }
        Routes.on(g, "RecruitManagement/queryMyRewardList") {
            page(store.where("recruits") { it.i("userId") == uid && it.i("isReward") == 1 }).map { view(RECRUIT, it, uid).apply { this["receiveOrderStatus"] = rewardState(it) } }
        }
        Routes.on(g, "RecruitManagement/queryPushRewardRecruitList") { page(visible(RECRUIT).filter { it.i("isReward") == 1 && it.i("rewardState") != 2 && it.i("userId") != uid }).map { view(RECRUIT, it, uid) } }

        // Dictionaries and prices
        Routes.on(g, "DataDictionary/selectStationInfo") { store.col("stations")[0] }
        Routes.on(g, "DataDictionary/selectTagDateInfo") {
            store.where("tags") { s("tagKey").isEmpty() || it.s("tagKey") == s("tagKey") }.map { mapOf("id" to it.s("id"), "tagKey" to it.s("tagKey"), "tagName" to it.s("tagName")) }
        }
        Routes.on(g, "DataDictionary/queryDataByType") {
            val t = store.where("tags") { it.i("type") == i("type") }
            if (t.isEmpty()) throw NotFound()
            t.groupBy { it.s("tagKey") }.map { (key, tags) -> mapOf("tagKey" to key, "dataVoList" to tags.map { mapOf("id" to it.i("id"), "tagKey" to key, "tagName" to it.s("tagName")) }) }
        }
        Routes.on(g, "DataDictionary/querySupplierClassify") {
            store.col("supplier_classify").map { mapOf("id" to it.s("id"), "tagName" to it.s("name"), "name" to it.s("name"), "classifyName" to it.s("name"), "avatar" to it.s("avatar")) }
        }
        Routes.on(g, "CostSet/queryCostSetByName") { store.first("cost_set") { it.s("name") == s("name") }?.entrySet()?.associate { it.key to it.value.asString } ?: throw NotFound() }
        Routes.on(g, "CostSet/queryIssuePriceByCity") {
            store.where("cost_set") { it.s("shopType") == s("shopType") || it.s("name") == s("shopType") }.map { c -> c.entrySet().associate { it.key to it.value.asString } }
        }
        Routes.on(g, "CostSet/queryStickSetByTypeName") {
            store.where("cost_set") { it.s("name") == s("name") }.map { mapOf("days" to it.s("days"), "price" to it.s("stickPrice"), "name" to it.s("name")) }
        }
        Routes.on(g, "PacketSet/queryPacketSetByName") { store.first("packet_set") { it.s("modeName") == s("modeName") }?.entrySet()?.associate { it.key to it.value.asString } ?: throw NotFound() }
        Routes.on(g, "PacketSet/queryRule") { mapOf("rule" to store.col("settings")[0].s("rule")) }
        Routes.on(g, "PayController/checkIsAllowStick") { store.where("recruits") { it.i("userId") == uid && it.i("isStick") == 1 }.isEmpty() }

        // Payments: publishing fees, top placement, résumé packages, withdrawals answer unpaid / under review.
        Routes.on(g, "PayController/payByWeiXinZero") {
            if (fee(RECRUIT) > 0) throw Fail("发布需支付费用")
            save(this, RECRUIT, false); "发布成功"
        }
        // A WeChat prepay order for the fee; the payment stays unpaid (no WeChat here to pay it).
        Routes.on(g, "PayController/payWithWeiXin PayController/payResumeWithWeiXin") {
            Account.user(uid); val amount = d("payMoney", "money"); if (amount <= 0) throw Fail("支付金额错误")
            val p = Orders.payment(uid, amount, if (path.contains("Resume")) "resume" else "publish", bodyObj.toString())
            // Unlike a WeChat Pay app-payment order, which comes with a signature over the
            // merchant's real app and partner IDs, "sign" is empty here and appId and partnerId
            // are fixed strings. The WeChat SDK on the device therefore cannot complete this
            // payment.
            obj("appId" to "wx-stand-in", "partnerId" to "stand-in", "prepayId" to "prepay-" + p.s("order_no"), "nonceStr" to p.s("order_no").takeLast(8),
                "timeStamp" to (System.currentTimeMillis() / 1000).toString(), "package" to "Sign=WXPay", "sign" to "", "orderNo" to p.s("order_no"),
                "orderAmount" to amount.toString(), "out_trade_no" to p.s("order_no"), "payType" to i("payType"))
        }
        Routes.on(g, "PayController/paySuccess PayController/payResumeSuccess") {
            val p = store.first("payments") { it.s("order_no") == s("outTradeNo") && it.i("user_id") == uid } ?: throw NotFound()
            if (!p.b("paid")) throw Fail("未查询到支付结果"); p.s("order_no")
        }
        Routes.on(g, "CollectManagement/stickRecruitById") { throw Fail("置顶需付费，支付未完成") }
        Routes.on(g, "Alipay/alipayWithdraw") {
            val p = store.first("packet_records") { it.i("userId") == uid } ?: throw Fail("可提现金额不足")
            val amt = d("money", "amount"); if (amt <= 0 || amt > p.d("canWithdraw")) throw Fail("可提现金额不足")
            p["canWithdraw"] = p.d("canWithdraw") - amt
            store.add("withdrawals", obj("user_id" to uid, "amount" to amt, "from" to "redPacket", "state" to 0, "createDate" to now())); "提现申请已提交，等待审核"
        }
        Routes.on(g, "CollectManagement/queryMyPacket") { packet(uid) }
        Routes.on(g, "user/queryPacketDetail") {
            val all = store.where("packet_details") { it.i("userId") == uid }.sortedByDescending { it.s("createDate") }
            obj("rows" to page(all).map { d -> d.entrySet().associate { it.key to it.value.asString } }, "total" to all.size)
        }

        // Knowledge articles and business cards
        Routes.on(g, "UserPerfectCard/queryArticleBannerList") { store.col("article_banners").sortedBy { it.i("sort") } }
        Routes.on(g, "UserPerfectCard/queryArticleClassifyList") { store.col("article_classify").sortedBy { it.i("sort") } }
        Routes.on(g, "UserPerfectCard/queryArticleVideoList") {
            val cls = i("classifyId", "searchParam"); val q = s("name", "title")
            page(store.where("articles") { (cls == 0 || it.i("classifyId") == cls) && (q.isEmpty() || it.s("name").contains(q)) && (i("type") == 0 || it.i("type") == i("type")) }).map { article(it, uid) }
        }
        Routes.on(g, "UserPerfectCard/queryArticleVideoDetailById") {
            val a = store.need("articles", i("id"))
            if (uid > 0) { a["browseNumber"] = a.i("browseNumber") + 1; a["viewNumber"] = a.i("viewNumber") + 1; store.add("article_actions", obj("userId" to uid, "articleId" to a.i("id"), "action" to "browse", "createDate" to now())) }
            val sharer = i("shareUserId").takeIf { it > 0 }
            if (sharer != null && sharer != uid) store.add("card_views", obj("userId" to sharer, "viewerId" to uid, "articleId" to a.i("id"), "createDate" to now()))
            obj("articleVideo" to article(a, uid), "userCard" to card(sharer ?: store.first("cards") { true }?.i("userId") ?: uid))
        }
        Routes.on(g, "UserPerfectCard/articleKeepNum") {
            val a = store.need("articles", i("articleId", "id", "postId")); val act = if (s("operationType") == "1") "share" else "praise"
            if (act == "praise" && store.first("article_actions") { it.i("userId") == uid && it.i("articleId") == a.i("id") && it.s("action") == "praise" } != null) throw Fail("已点赞")
            store.add("article_actions", obj("userId" to uid, "articleId" to a.i("id"), "action" to act, "createDate" to now()))
            if (act == "share") a["shareNumber"] = a.i("shareNumber") + 1 else a["praiseNumber"] = a.i("praiseNumber") + 1; "ok"
        }
        Routes.on(g, "UserPerfectCard/queryMyselfBrowse") { myArticles(this, "browse") }
        Routes.on(g, "UserPerfectCard/queryMyselfPraise") { myArticles(this, "praise") }
        Routes.on(g, "UserPerfectCard/queryMyselfShare") { myArticles(this, "share") }
        Routes.on(g, "UserPerfectCard/removeArticleVideoOnMyself") {
            val act = when (i("type")) { 1 -> "share"; 2 -> "praise"; else -> "browse" }
            store.where("article_actions") { it.i("userId") == uid && it.i("articleId") == i("articleId") && it.s("action") == act }.forEach { it["removed"] = true }; "删除成功"
        }
        Routes.on(g, "UserPerfectCard/queryUserCenterByUserId") { Account.user(uid); card(uid) }
        Routes.on(g, "UserPerfectCard/queryUserCardByUserId") { card(i("userId")).also { if (i("userId") != uid) it["browseNumber"] = it.i("browseNumber") + 1 } }
        Routes.on(g, "UserPerfectCard/updateHideCard") { card(uid)["isHide"] = i("hideState"); "ok" }
        Routes.on(g, "UserPerfectCard/improveInformationByUser") {
            val c = card(uid)
            if (s("phone").isNotEmpty() && s("phone") != c.s("phone")) Account.checkCode(this, s("phone"), s("verificationCode"), null)
            listOf("avatar", "career", "jobPosition", "locationAddress", "nickName", "phone", "weChatSignal").forEach { k -> opt(k)?.let { c[k] = it } }
            c["perfectState"] = true; "保存成功"
        }
        Routes.on(g, "UserPerfectCard/queryUserPerfectCardList") {
            val loc = s("location"); val career = s("career"); val name = s("searchName")
            obj("cardList" to page(store.where("cards") { it.i("isHide") == 0 && it.i("userId") != uid && (loc.isEmpty() || loc.contains(it.s("locationAddress").ifEmpty { "-" }) || it.s("locationAddress").contains(loc)) &&
                (career.isEmpty() || it.s("career").contains(career)) && (name.isEmpty() || listOf("nickName", "career", "jobPosition").any { k -> it.s(k).contains(name) }) }),
                "myselfCard" to if (uid > 0) card(uid) else null)
        }
        Routes.on(g, "UserPerfectCard/queryViewUserInfoList") {
            page(store.where("card_views") { it.i("userId") == uid && (i("articleId") == 0 || it.i("articleId") == i("articleId")) }.sortedByDescending { it.s("createDate") }).mapNotNull { v -> store.get("users", v.i("viewerId"))?.let { card(it.i("id")) } }
        }

        // Reports
        Routes.on(g, "ReportInfo/save") {
            val me = Account.user(uid)
            store.add("reports", obj("userId" to uid, "reportType" to s("reportType", "type"), "reportReason" to need("reportReason"), "remark" to s("reportTitle", "remark", "content"),
                "reportPerson" to me.s("nickName"), "reportTime" to now(), "createDate" to now(), "acceptanceResult" to "待受理", "isRead" to 0, "contentId" to i("reportId", "resumeId", "id"), "contactPhone" to s("contactPhone"))); "举报成功"
        }
        Routes.on(g, "ReportInfo/queryReportCenterByUserId") { page(store.where("reports") { it.i("userId") == uid }.sortedByDescending { it.s("createDate") }) }
        Routes.on(g, "ReportInfo/queryReportCenterById") {
            val r = store.need("reports", i("id")); if (r.i("userId") != uid) throw NotFound(); r["isRead"] = 1; r
        }

        // Contracts
        Routes.on(g, "ContractSignController/checkNameAndIDCard") {
            // Only the shape is tested: 17 digits, then a digit or X, plus a name that is not
            // blank. The ID number's check digit is not computed, and the name is never compared
            // with the number, so any well-formed pair passes. A real-name verification service
            // would reject a pair that does not belong together.
            val id = need("idCard", "cardNumber", "signIDCard"); if (!Regex("\\d{17}[\\dXx]").matches(id) || s("name", "signerName", "userName").isBlank()) throw Fail("姓名与身份证号不匹配"); "认证成功"
        }
        Routes.on(g, "ContractSignController/saveContractInitiator") {
            val me = Account.user(uid); val b = bodyObj.copy()
            val c = if (b.i("id") > 0) store.need("contracts", b.i("id")).also { x -> b.entrySet().forEach { x.add(it.key, it.value) } }
                    else store.add("contracts", b.apply { remove("id"); this["userId"] = uid; this["userName"] = me.s("userName"); this["createDate"] = now(); this["signState"] = 0 })
            c.s("id")
        }
        Routes.on(g, "ContractSignController/queryContractInitiator") {
            val st = opt("status")?.toIntOrNull()
            page(store.where("contracts") { (it.i("userId") == uid || it.i("signerUserId") == uid) && (st == null || st < 0 || it.i("signState") == st) })
        }
        Routes.on(g, "ContractSignController/queryContractInitiatorById") { store.need("contracts", i("contractId")) }

        // Technician / store certification
        Routes.on(g, "AttestationController/queryResumeAttestation") {
            val lat = d("latitude"); val lng = d("longitude"); val range = d("range")
            page(store.where("attestations") { it.i("state") == 1 && it.s("attestationType") == "技师" }.map { attestationView(it).apply { this["kilometers"] = km(lat, lng, it.d("latitude"), it.d("longitude")) } }
                .filter { range <= 0 || it.d("kilometers") <= range }.sortedBy { it.d("kilometers") })
        }
        Routes.on(g, "AttestationController/queryResumeAttestationDetailById") { attestationView(store.need("attestations", i("id"))) }
        Routes.on(g, "AttestationController/queryMyAttestationInfo") { store.first("attestations") { it.i("userId") == uid && (s("type").isEmpty() || it.s("attestationType") == s("type")) }?.let(::attestationView) }
        Routes.on(g, "AttestationController/queryProjectNameList") { store.col("projects") }
        Routes.on(g, "AttestationController/saveAttestation AttestationController/updateAttestation") {
            val me = Account.user(uid)
            val a = if (path.endsWith("updateAttestation")) store.need("attestations", i("id")).also { if (it.i("userId") != uid) throw Fail("无权修改") }
                    else { if (store.first("attestations") { it.i("userId") == uid && it.s("attestationType") == s("attestationType") } != null) throw Fail("已提交认证")
                           store.add("attestations", obj("userId" to uid, "userName" to me.s("userName"), "createDate" to now())) }
            bodyObj.entrySet().filter { it.key !in setOf("id", "userId", "state") }.forEach { a.add(it.key, it.value) }
            a["state"] = 0; a["updateDate"] = now(); "提交成功，等待审核"
        }

        // Community group posts (群聊 发布): a post is a 求职 or 招聘 notice, shown in the groups of the area it names.
        fun groupNotice(p: JsonObject): JsonObject {
            val e = p.get("mapParam")?.takeIf { it.isJsonObject }?.asJsonObject?.entrySet()?.firstOrNull()
            val kind = e?.key ?: ""; val d = e?.value?.takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject(); val job = kind == "招聘"
            val u = store.get("users", p.i("userId")); val phone = d.s(if (job) "contactPhone" else "phone")
            return obj("avatar" to (u?.s("avatar") ?: ""), "nickName" to (u?.s("nickName") ?: ""), "name" to (u?.s("nickName") ?: ""),
                "auditDate" to p.s("createDate"), "issueUserId" to p.i("userId"), "issueId" to p.i("id"), "issueType" to kind, "releaseType" to kind,
                "station" to d.s(if (job) "issueStation" else "chooseStation"), "city" to d.s(if (job) "position" else "expectedCity"),
                "content" to (if (job) d.s("content") else "期望薪资：${d.s("expectedSalary")}"), "expectedSalary" to d.s("expectedSalary"),
                "sex" to d.s("sex"), "phone" to phone, "realPhone" to phone)
        }
        fun groupView(c: JsonObject) = c.copy().apply {
            this["groupName"] = c.s("name"); this["name"] = c.s("city"); this["shareImage"] = c.s("image"); this["type"] = 1
            this["count"] = store.where("community_joins") { it.s("groupName") == c.s("name") }.size
        }
        Routes.on(g, "CommunityGroup/groupIssue") {
            val me = Account.user(uid.takeIf { it > 0 } ?: i("userId"))
            store.add("community_posts", obj("userId" to me.i("id"), "mapParam" to bodyObj.get("mapParam"), "createDate" to now())); "发布成功"
        }
        Routes.on(g, "CommunityGroup/insertUserJoinCommunity") {
            val me = me().i("id"); val name = need("groupName")
            if (store.first("community_joins") { it.i("userId") == me && it.s("groupName") == name } != null) throw Fail("已加入该群")
            store.add("community_joins", obj("userId" to me, "groupName" to name, "createDate" to now())); "加入成功"
        }
        Routes.on(g, "CommunityGroup/queryCommunityGroupByType") {
            listOf(obj("typeValue" to "城市群", "communityGroupList" to store.col("chat_groups").map(::groupView)))
        }
        Routes.on(g, "CommunityGroup/queryCommunityGroupMessage") {
            val area = s("location"); val station = s("station"); val kind = s("state")
            val notices = store.col("community_posts").sortedByDescending { it.s("createDate") }.map(::groupNotice).filter {
                (area.isEmpty() || area == "全国" || it.s("city").contains(area)) && (station.isEmpty() || it.s("station").contains(station)) &&
                    (kind.isEmpty() || it.s("issueType") == kind)
            }
            obj("deblockingFlag" to true, "messageVoList" to page(notices))
        }
        Routes.on(g, "CommunityGroup/queryUserJoinCommunityGroupByUserId") {
            val me = me().i("id"); val joined = store.where("community_joins") { it.i("userId") == me }.map { it.s("groupName") }
            obj("power" to true, "communityGroupList" to store.where("chat_groups") { it.s("name") in joined }.map(::groupView))
        }
    }
}
