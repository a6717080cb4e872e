// Stand-in for the app's backend (not part of the app): the shop. Home page, categories, goods and their specs,
// search, cart, coupons, favourites, flash sales and group buys, VIP, sign-in and tasks, check-in, distribution,
// news and share information.
package com.pellelin.xianmai.backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.pellelin.xianmai.backend.Backend.store

object Shop {
    /** A message is unread (news_is_check 1) for a user until that user fetches its detail. */
    fun unread(n: JsonObject, uid: Int) = store.first("news_reads") { it.i("news_id") == n.i("id") && it.i("user_id") == uid } == null

    fun goods(id: Int): JsonObject = store.need("goods", id)

    /** A flash sale's period as begin and end (epoch seconds): its hours on its day (0 today, 1 tomorrow). */
    fun flashTimes(f: JsonObject): Pair<Long, Long> = (java.text.SimpleDateFormat("yyyy-MM-dd").parse(today()).time / 1000 + f.i("day") * 86400L)
        .let { it + f.i("begin_hour") * 3600 to it + f.i("end_hour") * 3600 }
    /** Whether [uid] asked (GetTeaTimer) to be reminded of the flash goods [goodsId]. */
    fun reminded(uid: Int, goodsId: Int) = store.first("flash_reminders") { it.i("user_id") == uid && it.i("goods_id") == goodsId } != null

    /** A goods list item (ActiveGoods and its kin): the record without its spec, parameter and detail lists. */
    fun item(g: JsonObject): JsonObject = g.copy().apply { remove("specs"); remove("params"); remove("details") }

    fun spec(specId: Int): Pair<JsonObject, JsonObject>? {
        for (g in store.col("goods").toList()) g.arr("specs").map { it.asJsonObject }.firstOrNull { it.i("id") == specId }?.let { return g to it }
        return null
    }

    fun isVip(uid: Int) = (store.get("users", uid)?.i("userLevel") ?: 0) > 0
    fun unitPrice(s: JsonObject, uid: Int) = if (isVip(uid) && s.d("vipPrice") > 0) s.d("vipPrice") else s.d("price")

    fun onShelf(c: Call) = store.where("goods") { it.i("code") == 0 }
    /** Search order: sales_volume 1 most sold first, 2 least; price 2 cheapest first, 1 dearest; 0 as listed. */
    fun sorted(list: List<JsonObject>, c: Call): List<JsonObject> = when {
        c.i("sales_volume") == 1 -> list.sortedByDescending { it.i("sales_volume") }
        c.i("sales_volume") == 2 -> list.sortedBy { it.i("sales_volume") }
        c.i("price") == 2 -> list.sortedBy { it.d("price") }
        c.i("price") == 1 -> list.sortedByDescending { it.d("price") }
        else -> list
    }

    fun appraisalView(a: JsonObject): JsonObject {
        val u = store.get("users", a.i("user_id"))
        val imgs = JsonArray().also { arr -> a.arr("images").forEach { arr.add(obj("img" to it.asString)) } }
        val spec = spec(a.i("specifications_id"))?.second?.s("specification") ?: ""
        return obj("appraise_id" to a.i("appraise_id"), "photo" to (u?.s("avatar") ?: ""), "nickname" to (u?.s("nickName") ?: ""),
            "comment_img" to imgs, "img_list" to imgs, "image_list" to imgs, "content" to a.s("content"), "specifications" to spec,
            "add_time" to a.s("add_time"), "stars_num" to a.i("stars_num"), "after_review" to a.get("after_review"))
    }

    fun detail(g: JsonObject, uid: Int): JsonObject = item(g).apply {
        this["img_list"] = listOf(obj("goods_image" to g.s("goods_image"))) + g.arr("details").map { obj("goods_image" to it.asString) }
        this["goods_details"] = g.arr("details")
        val specs = g.arr("specs").map { it.asJsonObject }
        this["max_price"] = specs.maxOfOrNull { it.d("price") } ?: g.d("price")
        this["stock"] = specs.sumOf { it.i("stock") }
        val ap = store.where("appraisals") { it.i("goods_id") == g.i("goods_id") }
        this["pingjia_num"] = ap.size; this["pingjia_list"] = ap.take(2).map(::appraisalView)
        this["tuijian_list"] = store.where("goods") { it.b("recommend") && it.i("goods_id") != g.i("goods_id") }.map(::item)
        this["coupons_list"] = store.col("coupons").map { obj("face_value" to it.i("face_value"), "available" to it.i("available")) }
        this["is_collect"] = if (store.first("favorites") { it.i("user_id") == uid && it.i("goods_id") == g.i("goods_id") } != null) 1 else 0
        this["deliveryStationId"] = 1
    }

    fun cartLines(uid: Int) = store.where("cart") { it.i("user_id") == uid }.mapNotNull { l ->
        val (g, s) = spec(l.i("specification_id")) ?: return@mapNotNull null
        obj("id" to l.i("id"), "shopping_cart_id" to l.i("id"), "goods_id" to g.i("goods_id"), "goods_name" to g.s("goods_name"), "goods_image" to g.s("goods_image"),
            "specification" to s.s("specification"), "specification_id" to s.i("id"), "stock" to s.i("stock"), "number" to l.i("number"),
            "price" to s.d("price"), "vipPrice" to s.d("vipPrice"), "is_show" to 1, "deduction_bean" to g.i("deduction_bean"),
            "keeping_bean" to g.i("keeping_bean"), "is_shelves" to if (g.i("code") == 0) 1 else 0, "type" to 0)
    }

    fun paidOrder(uid: Int) = store.where("orders") { it.i("user_id") == uid && it.i("pay_status") == 1 }.isNotEmpty()

    fun growStatus(uid: Int, t: JsonObject): Int = when {
        store.first("grow_claims") { it.i("user_id") == uid && it.s("title") == t.s("title") } != null -> 2
        store.first("grow_done") { it.i("user_id") == uid && it.s("title") == t.s("title") } != null || (t.s("title") == "is_order" && paidOrder(uid)) -> 1
        else -> 0
    }

    /** The user's coupons of a tab: 0 unused, 1 used, 2 expired; with [money], only those usable for it. */
    fun myCoupons(uid: Int, type: Int, money: Double?): List<JsonObject> = store.where("user_coupons") { it.i("user_id") == uid }.mapNotNull { uc ->
        val c = store.get("coupons", uc.i("coupons_id")) ?: return@mapNotNull null
        val expired = c.s("deadline") < today()
        val state = if (uc.i("status") == 1) 1 else if (expired) 2 else 0
        if (state != type || (money != null && money > 0 && c.i("available") > money)) null
        else c.copy().apply { this["type"] = type }
    }

    fun goodsList(c: Call, list: List<JsonObject>, station: Boolean = true): Any {
        val items = c.page(list).map(::item)
        return if (!station) items else obj("delivery_station_name" to "${c.s("address").ifEmpty { "全国" }}配送站", "delivery_station_price" to 0,
            "delivery_notice_top" to "满99元包邮", "delivery_notice_down" to "下单后48小时内发货", "list" to items)
    }

    fun routes() {
        Routes.on("shop", "api/HomePage/GetHomePageTop") { obj("shuffling_list" to store.col("banners"), "list" to store.col("icons")) }
        Routes.on("shop", "api/goods/category") { store.where("categories") { !it.b("hotel") } }
        Routes.on("shop", "api/goods/hotel/category") { store.where("categories") { it.b("hotel") } }
        Routes.on("shop", "api/GoodsClassiFication/GetGoodsType") {
            store.col("categories").map { obj("goods_type_id" to it.i("id"), "goods_type_name" to it.s("categoryName"), "goods_type_img" to it.s("categoryUrl"), "sort" to it.i("id")) }
        }
        Routes.on("shop", "api/HomePage/GetHomePageBottom") {
            obj("goods_type_list" to store.col("categories").map { obj("goods_type_id" to it.i("id"), "goods_type_name" to it.s("categoryName"), "goods_type_img" to it.s("categoryUrl")) })
        }
        Routes.on("shop", "api/provider/category") { store.need("providers", i("id")).arr("categories") }
        Routes.on("shop", "GET:factory/list") { store.col("factories") }
        Routes.on("shop", "GET:api/provider") {
            store.col("providers").map { p -> obj("id" to p.i("id"), "title" to p.s("title"),
                "goodsList" to store.where("goods") { it.i("provider_id") == p.i("id") }.map { obj("goodsId" to it.i("goods_id"), "goodsName" to it.s("goods_name"), "goodsImageUrl" to it.s("goods_image")) }) }
        }
        Routes.on("shop", "api/HomePage/GetHomePageRecommendGoods") { page(onShelf(this).filter { it.b("recommend") }).map(::item) }
        Routes.on("shop", "api/GoodsClassiFication/GetGoodsList") {
            page(onShelf(this).filter { g -> i("type_id", "goods_type_id") in setOf(0, g.i("category_id")) }).map(::item)
        }
        // Goods of a category / sub-category (0 = all), by name, VIP-free or by station.
        Routes.on("shop", "api/HomePage/Get24HoursTo") {
            val type = i("type_id"); val sub = i("subCategoryId"); val name = s("goodsName")
            goodsList(this, onShelf(this).filter { g -> (type == 0 || g.i("category_id") == type || g.i("factory_id") == type || g.i("provider_id") == type) &&
                (sub == 0 || g.i("sub_category_id") == sub) && (name.isEmpty() || g.s("goods_name").contains(name)) && (s("isVip") != "1" || g.b("vip_free")) })
        }
        Routes.on("shop", "api/HomePage/GetVipFreeGoods") { goodsList(this, onShelf(this).filter { it.b("vip_free") }) }
        Routes.on("shop", "api/HomePage/GetTodayHotStyle") { page(onShelf(this).filter { it.b("hot") }).map(::item) }
        Routes.on("shop", "api/HomePage/GetPurchasedProducts") {
            val ids = store.where("orders") { it.i("user_id") == uid }.flatMap { o -> o.arr("items").map { it.asJsonObject.i("goods_id") } }.toSet()
            page(store.where("goods") { it.i("goods_id") in ids }).map(::item)
        }
        Routes.on("shop", "api/HomePage/GetSearchGoods") {
            val kw = s("search_term", "keyword", "goods_name")
            if (kw.isNotEmpty() && uid > 0) store.add("searches", obj("user_id" to uid, "search_term" to kw))
            val min = opt("min_price")?.toDoubleOrNull(); val max = opt("max_price")?.toDoubleOrNull()
            page(sorted(onShelf(this).filter { g -> (kw.isEmpty() || g.s("goods_name").contains(kw)) && (min == null || g.d("price") >= min) && (max == null || max <= 0 || g.d("price") <= max) }, this)).map(::item)
        }
        Routes.on("shop", "api/HomePage/GetSearchGoods/suggestion") {
            val q = s("query"); store.where("goods") { q.isNotEmpty() && it.s("goods_name").contains(q) }.map { mapOf("suggestion" to it.s("goods_name")) }
        }
        Routes.on("shop", "api/HomePage/GetHottestSearch") {
            obj("recently_list" to store.where("searches") { it.i("user_id") == uid }.map { it.s("search_term") }.distinct().reversed().map { obj("search_term" to it) },
                "hottest_list" to store.col("hot_searches"))
        }
        Routes.on("shop", "api/HomePage/GetDelRecentlySearch") { store.remove("searches") { it.i("user_id") == uid }; "删除成功" }

        Routes.on("shop", "api/GoodsClassiFication/GetGoodsDetails") { detail(goods(i("goods_id", "goodsId", "id")), uid) }
        Routes.on("shop", "api/GoodsClassiFication/GetProductParameter") { goods(i("goods_id", "goodsId", "id")).arr("params") }
        Routes.on("shop", "api/GoodsClassiFication/GetGoodsSpecification api/GoodsClassiFication/GetProductBySpecification") {
            val g = goods(i("goodsId", "goods_id", "id"))
            val specs = g.arr("specs").map { it.asJsonObject.copy() }
            if (path.endsWith("GetGoodsSpecification")) specs
            else obj("spList" to specs, "data" to listOf(obj("name" to "规格", "title" to "规格", "value" to specs.map { it.s("value") })))
        }
        Routes.on("shop", "api/GoodsClassiFication/GetAppraiseList") {
            page(store.where("appraisals") { it.i("goods_id") == i("goods_id") }.filter { a ->
                when (i("type")) { 1 -> a.i("stars_num") >= 4; 2 -> a.i("stars_num") == 3; 3 -> a.i("stars_num") <= 2; else -> true } }).map(::appraisalView)
        }
        Routes.on("shop", "api/GoodsClassiFication/GetAppraiseNum") {
            val a = store.where("appraisals") { it.i("goods_id") == i("goods_id") }
            obj("haopin" to a.count { it.i("stars_num") >= 4 }, "zhongpin" to a.count { it.i("stars_num") == 3 }, "chapin" to a.count { it.i("stars_num") <= 2 })
        }
        Routes.on("shop", "api/HomePage/GetFlashGoodsList") {
            store.col("flash_sales").groupBy { it.i("period_time_id") }.map { (pid, fs) ->
                obj("period_time_id" to pid, "begin_time" to flashTimes(fs[0]).first, "end_time" to flashTimes(fs[0]).second,
                    "goods_list" to fs.map { f -> item(goods(f.i("goods_id"))).apply { this["flash_price"] = f.d("flash_price"); this["has_been_robbed"] = f.i("has_been_robbed"); this["surplus"] = f.i("surplus")
                        this["is_tixing"] = if (reminded(uid, f.i("goods_id"))) 1 else 0 } })
            }
        }
        Routes.on("shop", "api/HomePage/GetGoodsDetails") {
            val g = goods(i("goods_id")); val f = store.first("flash_sales") { it.i("goods_id") == g.i("goods_id") } ?: throw NotFound()
            detail(g, uid).apply { this["flash_price"] = f.d("flash_price"); this["has_been_robbed"] = f.i("has_been_robbed"); this["surplus"] = f.i("surplus")
                this["begin_time"] = flashTimes(f).first; this["end_time"] = flashTimes(f).second }
        }
        Routes.on("shop", "api/HomePage/GetNewProductGroup") {
            page(store.col("group_buys")).map { t -> item(goods(t.i("goods_id"))).apply { for ((k, v) in t.entrySet()) add(k, v); this["end_time"] = "2030-12-31 23:59:59" } }
        }
        Routes.on("shop", "api/HomePage/GetNewProductGroupDetail") {
            val t = store.need("group_buys", i("tuangou_id")); val g = goods(t.i("goods_id"))
            detail(g, uid).apply { for ((k, v) in t.entrySet()) add(k, v); this["begin_time"] = System.currentTimeMillis() / 1000; this["end_time"] = System.currentTimeMillis() / 1000 + 86400 }
        }
        Routes.on("shop", "api/HomePage/GetTeaTimer") {
            me(); val f = store.first("flash_sales") { it.i("goods_id") == i("goods_id") } ?: throw Fail("该商品不在限时抢购中")
            if (!reminded(uid, f.i("goods_id"))) store.add("flash_reminders", obj("user_id" to uid, "goods_id" to f.i("goods_id"), "time" to now()))
            "已设置提醒，开抢前将通知您"
        }

        // Cart
        Routes.on("shop", "api/ShoppingCart/GetShoppingCartV2") {
            obj("delivery_station_name" to "${s("address").ifEmpty { "全国" }}配送站", "shopping_cart" to cartLines(uid),
                "tuijian" to store.where("goods") { it.b("recommend") }.map(::item))
        }
        Routes.on("shop", "api/ShoppingCart/GetShoppingCartCount") { obj("ShoppingCartCount" to store.where("cart") { it.i("user_id") == uid }.sumOf { it.i("number") }) }
        Routes.on("shop", "api/ShoppingCart/PostAddShoppingCart") {
            Account.user(uid)
            val lines = (body?.takeIf { it.isJsonArray } ?: bodyObj.entrySet().firstOrNull { it.value.isJsonArray }?.value)?.asJsonArray ?: throw Fail("请选择规格")
            for (e in lines) {
                val l = e.asJsonObject; val specId = l.i("specification_id"); val n = l.i("number").coerceAtLeast(1)
                val (_, sp) = spec(specId) ?: throw Fail("规格不存在")
                val line = store.first("cart") { it.i("user_id") == uid && it.i("specification_id") == specId }
                val total = n + (line?.i("number") ?: 0)
                if (total > sp.i("stock")) throw Fail("库存不足")
                if (line != null) line["number"] = total else store.add("cart", obj("user_id" to uid, "goods_id" to i("goods_id"), "specification_id" to specId, "number" to n))
            }
            "加入购物车成功"
        }
        Routes.on("shop", "api/ShoppingCart/GetEditNum") {
            val line = store.first("cart") { it.i("id") == i("sc_id", "id") && it.i("user_id") == uid } ?: throw Fail("购物车商品不存在")
            val n = i("number"); if (n < 1) throw Fail("数量不能小于1")
            if (n > (spec(line.i("specification_id"))?.second?.i("stock") ?: 0)) throw Fail("库存不足")
            line["number"] = n; "修改成功"
        }
        Routes.on("shop", "api/ShoppingCart/GetDelShoppingCart") {
            val ids = s("sc_id", "id").split(',').map { it.trim() }.toSet()
            if (store.remove("cart") { it.i("user_id") == uid && it.s("id") in ids } == 0) throw Fail("购物车商品不存在"); "删除成功"
        }

        // Coupons and favourites
        Routes.on("shop", "api/UserBase/GetMyCoupons") { page(myCoupons(uid, i("type"), null)) }
        Routes.on("shop", "api/HomePage/GetUserCoupon") { myCoupons(uid, 0, d("money", "amount")) }
        Routes.on("shop", "api/HomePage/GetCouponRedemption") {
            store.col("coupons").filter { c -> i("type") == 0 || c.i("type") == i("type") }.map { c ->
                val taken = store.where("user_coupons") { it.i("coupons_id") == c.i("coupons_id") }
                obj("id" to c.i("coupons_id"), "title" to c.s("title"), "face_value" to c.i("face_value"), "available" to c.i("available"), "deadline" to c.s("deadline"),
                    "status" to if (c.s("deadline") < today()) 2 else if (taken.any { it.i("user_id") == uid }) 1 else 0,
                    "surplus_num" to (c.i("surplus_num") - taken.size).coerceAtLeast(0), "surplus_num2" to c.i("surplus_num"))
            }
        }
        Routes.on("shop", "api/HomePage/GetAddCoupon") {
            Account.user(uid); val c = store.need("coupons", i("coupons_id"))
            if (c.s("deadline") < today()) throw Fail("优惠券已过期")
            if (store.first("user_coupons") { it.i("user_id") == uid && it.i("coupons_id") == c.i("coupons_id") } != null) throw Fail("已领取过该券")
            if (store.where("user_coupons") { it.i("coupons_id") == c.i("coupons_id") }.size >= c.i("surplus_num")) throw Fail("优惠券已领完")
            store.add("user_coupons", obj("user_id" to uid, "coupons_id" to c.i("coupons_id"), "status" to 0)); "领取成功"
        }
        Routes.on("shop", "api/UserBase/GetCollection") {
            Account.user(uid); val gid = i("goods_id", "goodsId")
            goods(gid)
            if (store.remove("favorites") { it.i("user_id") == uid && it.i("goods_id") == gid } > 0) "取消收藏"
            else { store.add("favorites", obj("user_id" to uid, "goods_id" to gid)); "收藏成功" }
        }
        Routes.on("shop", "api/UserBase/GetMyCollectionList") {
            val ids = store.where("favorites") { it.i("user_id") == uid }.map { it.i("goods_id") }
            obj("collectionList" to page(ids.mapNotNull { store.get("goods", it) }).map { item(it).apply { this["goods_image"] = it.s("goods_image"); this["address"] = it.s("addresss") } })
        }

        // VIP: the detail is computed; opening answers an unpaid order (the level changes only after payment).
        Routes.on("shop", "GET:api/vip/detail") {
            val u = Account.user(i("userId", "user_id")); val lv = store.first("vip_levels") { it.i("level") == u.i("userLevel") }
            obj("userId" to u.i("id"), "currentVipName" to (lv?.s("levelName") ?: "普通用户"), "point" to u.i("point"), "currentVipLevel" to u.i("userLevel"),
                "expDate" to if (u.i("userLevel") > 0) "2030-12-31" else "", "saveMoney" to 0.0, "vipConfList" to store.col("vip_levels"))
        }
        Routes.on("shop", "POST:api/vip/open") {
            val u = Account.user(i("userId", "user_id")); val lv = store.first("vip_levels") { it.i("level") == i("level", "vipLevel") } ?: store.col("vip_levels")[0]
            val o = Orders.payment(u.i("id"), lv.d("levelAmount"), "vip", lv.i("level").toString())
            mapOf("order_no" to o.s("order_no"), "orderNo" to o.s("order_no"), "money" to lv.s("levelAmount"), "payStatus" to "0")
        }

        // Sign-in, tasks, pop-ups, new-user task
        Routes.on("shop", "api/HomePage/GetSignIn") {
            val u = Account.user(uid)
            if (store.first("sign_ins") { it.i("user_id") == uid && it.s("date") == today() } != null) throw Fail("今日已签到")
            store.add("sign_ins", obj("user_id" to uid, "date" to today()))
            u["keepingBean"] = u.i("keepingBean") + 10
            store.add("bean_details", obj("user_id" to uid, "remark" to "签到", "value" to 10, "add_time" to now(), "type" to 1)); "签到成功"
        }
        Routes.on("shop", "api/HomePage/GetSignInList") {
            val days = store.where("sign_ins") { it.i("user_id") == uid }
            obj("status" to if (days.any { it.s("date") == today() }) 1 else 0, "keeping_bean" to Account.user(uid).i("keepingBean"), "continuityNum" to days.size.toString(),
                "continuityBean" to days.size * 10, "keeping_bean_rule" to store.col("settings")[0].s("keeping_bean_rule"))
        }
        // Growth tasks: status 0 to do, 1 done and its reward claimable, 2 claimed; a reward is counted in the
        // earnings shown, not paid into any balance.
        Routes.on("shop", "api/UserBase/GetMyGrowTask") {
            Account.user(uid)
            val tasks = store.col("grow_tasks").map { t -> obj("status" to growStatus(uid, t), "money" to t.d("money"), "title" to t.s("title")) }
            obj("already_earn_money" to tasks.filter { it.i("status") == 2 }.sumOf { it.d("money") }, "task_list" to tasks)
        }
        Routes.on("shop", "api/UserBase/GetMyTaskReward") {
            Account.user(uid); val t = store.first("grow_tasks") { it.s("title") == need("type") } ?: throw NotFound()
            when (growStatus(uid, t)) { 0 -> throw Fail("任务未完成"); 2 -> throw Fail("奖励已领取") }
            store.add("grow_claims", obj("user_id" to uid, "title" to t.s("title"), "money" to t.d("money"), "time" to now())); mapOf("result" to true)
        }
        // A task reported done: the first report pops the reward notice (type false), later ones don't. The order
        // task is done by a paid order only, not by its report.
        Routes.on("shop", "api/UserBase/GetIsOrNotPop") {
            Account.user(uid); val t = store.first("grow_tasks") { it.s("title") == need("type") } ?: throw NotFound()
            val first = growStatus(uid, t) == 0 && t.s("title") != "is_order"
            if (first) store.add("grow_done", obj("user_id" to uid, "title" to t.s("title"), "time" to now()))
            obj("type" to !first, "pop_money" to t.d("money"), "pop_title" to t.s("name"))
        }
        // A new user's three tasks, done: 1 a coin task in the community, 2 a paid order, 3 a certified store (for the cashier).
        Routes.on("shop", "api/new/people/task/status") {
            when (need("type")) {
                "1" -> store.first("task_records") { it.i("userId") == uid } != null
                "2" -> paidOrder(uid)
                "3" -> store.first("store_attestations") { it.i("userId") == uid && it.i("state") == 1 } != null
                else -> throw Fail("类型错误")
            }
        }
        Routes.on("shop", "api/new/people/task/money") { store.col("settings")[0].let { st -> listOf("new_task_coin", "new_task_zlr", "new_task_cashier").associateWith { st.d(it) } } }
        Routes.on("shop", "api/new/people/task/receive") {
            Account.user(uid)
            synchronized(store) {
                if (store.first("user_coupons") { it.i("user_id") == uid && it.i("coupons_id") == 3 } != null) throw Fail("已领取")
                store.add("user_coupons", obj("user_id" to uid, "coupons_id" to 3, "status" to 0))
            }
            "领取成功"
        }

        // Check-in (打卡)
        Routes.on("shop", "api/clock/text") { store.col("clock_texts").map { mapOf("id" to it.s("id"), "text" to it.s("text"), "content" to it.s("text"), "category" to it.s("category")) } }
        Routes.on("shop", "api/clock/photo/category") { store.col("clock_photo_categories").map { mapOf("id" to it.s("id"), "categoryName" to it.s("name")) } }
        Routes.on("shop", "api/clock/photo") {
            val cat = s("categoryId", "category_id", "id")
            store.where("clock_photos") { cat.isEmpty() || it.s("categoryId") == cat }.map { mapOf("id" to it.s("id"), "url" to it.s("url"), "photoUrl" to it.s("url")) }
        }
        Routes.on("shop", "GET:api/clock") {
            Account.user(uid)
            if (store.first("clocks") { it.i("user_id") == uid && it.s("date") == today() } != null) throw Fail("今日已打卡")
            store.add("clocks", obj("user_id" to uid, "date" to today(), "time" to now(), "photo" to s("photo", "url"), "text" to s("text"))); "打卡成功"
        }
        Routes.on("shop", "api/clock/detail") {
            val all = store.where("clocks") { it.i("user_id") == uid }; val month = today().take(7)
            obj("keepBean" to 0.0, "defaultPhotoUrl" to (store.col("clock_photos").firstOrNull()?.s("url") ?: ""), "clockCount" to all.size,
                "monthTotalClockCount" to 30, "monthClockCount" to all.count { it.s("date").startsWith(month) }, "clockToday" to if (all.any { it.s("date") == today() }) 1 else 0,
                "defaultClockText" to (store.col("clock_texts").firstOrNull()?.s("text") ?: ""), "clockDateTime" to all.lastOrNull()?.s("time"), "clockTextColor" to "#FFFFFF")
        }

        // Distribution, commission, invitations, sharing
        Routes.on("shop", "api/UserBase/GetMyDistribution") {
            val u = Account.user(uid)
            obj("user_id" to uid, "commission" to u.d("commission"), "lower_level" to store.where("users") { it.i("inviterId") == uid }.size.toString())
        }
        Routes.on("shop", "api/UserBase/GetMyTotalCommission") {
            mapOf("total_commission" to store.where("commission_details") { it.i("user_id") == uid }.sumOf { it.d("value") }, "commission" to Account.user(uid).d("commission"))
        }
        Routes.on("shop", "api/UserBase/GetMyCommission") {
            obj("commission" to Account.user(uid).d("commission"), "commission_detail_list" to page(store.where("commission_details") { it.i("user_id") == uid }))
        }
        Routes.on("shop", "api/UserBase/GetMyLowerLevel") {
            page(store.where("users") { it.i("inviterId") == uid }).map { u ->
                obj("nick_name" to u.s("nickName"), "mobile" to u.s("mobile"), "avatar" to u.s("avatar"), "reg_time" to u.s("regTime"),
                    "commission" to store.where("commission_details") { it.i("user_id") == uid && it.s("remark").contains(u.s("nickName")) }.sumOf { it.d("value") })
            }
        }
        Routes.on("shop", "api/commission/rank") {
            store.col("users").sortedByDescending { it.d("commission") }.mapIndexed { n, u -> mapOf("user_name" to u.s("userName"), "avatar" to u.s("avatar"), "amount" to u.s("commission"), "rank" to (n + 1).toString()) }
        }
        Routes.on("shop", "api/commission/apply") {
            Account.checkCode(this, need("phone"), s("code"), opt("sendCode"))
            store.add("commission_applies", obj("userId" to i("userId"), "name" to s("name"), "phone" to s("phone"), "address" to s("address"), "state" to 0)); "提交成功"
        }
        Routes.on("shop", "POST:factory/apply") { store.add("factory_applies", bodyObj.copy().apply { this["userId"] = uid }); "提交成功" }
        Routes.on("shop", "api/UserBase/GetMyInvitation") {
            val lower = store.where("users") { it.i("inviterId") == i("userId", "user_id") }
            obj("usermodel" to lower.map { obj("avatar" to it.s("avatar"), "user_name" to it.s("nickName"), "reg_time" to it.s("regTime"), "coupons_title" to "新人无门槛5元") },
                "money" to lower.size * 5.0, "count" to lower.size)
        }
        Routes.on("shop", "api/UserBase/GetMyDistributionYard") {
            val u = Account.user(uid); val st = store.col("settings")[0]
            obj("content" to st.s("share_content"), "distribution_yard" to u.s("distributionYard"))
        }
        Routes.on("shop", "api/Lib/GetShareInformation") {
            val st = store.col("settings")[0]; val g = store.get("goods", i("goods_id"))
            obj("title" to (g?.s("goods_name") ?: st.s("share_title")), "content" to st.s("share_content"),
                "share_link" to st.s("share_link") + (g?.let { "?goods_id=" + it.i("goods_id") } ?: ""), "img" to (g?.s("goods_image") ?: st.s("share_img")))
        }
        // Sharing adds to the share count only; no money is credited without a purchase.
        Routes.on("shop", "api/HomePage/GetIsOrNotShare") {
            val u = Account.user(uid); u["shareCount"] = u.i("shareCount") + 1; mapOf("count" to u.i("shareCount"))
        }
        Routes.on("shop", "api/UserBase/GetShareCouponsByMoney") {
            val o = store.get("orders", s("order_no")) ?: throw NotFound()
            val c = store.col("coupons").filter { it.i("available") <= o.d("combined") }.maxByOrNull { it.i("face_value") }
            mapOf("title" to (c?.s("title") ?: ""), "face_value" to (c?.s("face_value") ?: "0"), "coupons_id" to (c?.s("coupons_id") ?: ""))
        }
        Routes.on("shop", "api/UserBase/GetCouponsMoney") {
            mapOf("couponsMoney" to (store.col("coupons").filter { it.i("available") <= d("money") }.maxOfOrNull { it.d("face_value") } ?: 0.0))
        }

        // Messages
        Routes.on("shop", "api/UserBase/GetNewsList") {
            page(store.col("news").sortedByDescending { it.s("add_time") }).map { n ->
                n.copy().apply { this["news_is_check"] = if (unread(n, uid)) 1 else 0 }
            }
        }
        Routes.on("shop", "api/UserBase/GetNewsDetail") {
            val n = store.need("news", i("news_id", "id"))
            if (unread(n, uid)) store.add("news_reads", obj("news_id" to n.i("id"), "user_id" to uid, "time" to now()))
            n
        }
        Routes.on("shop", "api/HomePage/GetHomePageCenter") { obj("headline_list" to store.col("news").map { obj("id" to it.i("id"), "title" to it.s("title")) }) }
        Routes.on("shop", "api/HomePage/GetAdvertisingFigure") { store.col("banners").first().let { obj("image_url" to it.s("img_url"), "link" to it.s("link_url")) } }
        Routes.on("shop", "api/HomePage/GetHomePageActivity") {
            val f = store.col("flash_sales")
            obj("flash_time" to obj("type" to 1, "begin_time" to System.currentTimeMillis() / 1000 - 3600, "end_time" to System.currentTimeMillis() / 1000 + 7200),
                "flash_list" to f.map { x -> item(goods(x.i("goods_id"))).apply { this["flash_price"] = x.d("flash_price"); this["has_been_robbed"] = x.i("has_been_robbed"); this["surplus"] = x.i("surplus") } },
                "group_list" to store.col("group_buys").map { t -> item(goods(t.i("goods_id"))).apply { for ((k, v) in t.entrySet()) add(k, v) } },
                "bursting_list" to store.where("goods") { it.b("hot") }.map(::item), "free_list" to store.where("goods") { it.b("vip_free") }.map(::item))
        }
        Routes.on("shop", "api/HomePage/GetScan") { store.where("goods") { it.s("goods_id") == s("code", "scan_code") || it.s("barcode") == s("code", "scan_code") }.map(::item) }
        Routes.on("shop", "api/Lib/GetCustomStation") { listOf(obj("customerArea" to "华东", "city" to listOf("杭州", "上海"))) }
        Routes.on("shop", "api/UserBase/GetMerchantEntry api/UserBase/GetSubmitFeedback") {
            Account.user(uid); store.add(if (path.endsWith("Feedback")) "feedback" else "merchant_entries", obj("user_id" to uid, "query" to query, "time" to now())); "提交成功"
        }
        Routes.on("shop", "api/shoppingCard/list") { store.col("shopping_cards") }
        Routes.on("shop", "api/Lib/extractAddress") {
            val t = s("text"); val phone = Regex("1\\d{10}").find(t)?.value ?: ""
            val rest = t.replace(phone, " ").trim().split(Regex("[\\s,，]+")).filter { it.isNotEmpty() }
            val name = rest.firstOrNull { it.length in 2..4 && !it.contains("省") && !it.contains("市") } ?: ""
            val addr = rest.filter { it != name }.joinToString("")
            // province;city;town, as the caller splits it
            val m = Regex("^(.+?省)?(.+?市)?(.+?[区县])?").find(addr)
            obj("name" to name, "phone" to phone, "address" to (1..3).joinToString(";") { m?.groupValues?.get(it).orEmpty() },
                "addressDetail" to addr.removePrefix(m?.value.orEmpty()))
        }
    }
}
