// Stand-in for the app's backend (not part of the app): addresses, order confirmation and submission, order
// list and actions, logistics, refunds, evaluations, balance and withdrawal accounts, and payments. Every
// payment (WeChat, Alipay, balance, recharge, VIP) answers unpaid: orders stay "待付款" and no balance grows.
package com.pellelin.xianmai.backend

import com.google.gson.JsonObject
import com.pellelin.xianmai.backend.Backend.store

object Orders {
    const val UNPAID = 1; const val TO_SHIP = 2; const val TO_RECEIVE = 3; const val TO_RATE = 4; const val DONE = 5; const val CANCELLED = 6

    fun addressView(a: JsonObject) = a.copy().apply {
        this["quanbu"] = a.s("shipping_address") + a.s("shipping_address_details")
    }

    fun lineView(g: JsonObject, s: JsonObject, n: Int, uid: Int, cartId: Int = 0) = obj(
        "goods_id" to g.i("goods_id"), "shopping_cart_id" to cartId, "guiGe_id" to s.i("id"), "goods_image" to g.s("goods_image"), "goods_name" to g.s("goods_name"),
        "specification" to s.s("specification"), "price" to Shop.unitPrice(s, uid), "specification_id" to s.i("id"), "number" to n, "stock" to s.i("stock"),
        "goods_cashback" to g.i("goods_cashback"), "deduction_bean" to g.i("deduction_bean"), "keeping_bean" to g.i("keeping_bean"), "vipPrice" to s.d("vipPrice"), "vip_cashback" to g.i("goods_cashback"))

    /** The lines a confirmation or submission is about: the SureGoodsBody lines, or one goods/spec/number from the query. */
    fun lines(c: Call): List<Triple<JsonObject, JsonObject, Int>> {
        val arr = (c.body?.takeIf { it.isJsonArray } ?: c.bodyObj.entrySet().firstOrNull { it.value.isJsonArray }?.value)?.asJsonArray
        val raw = arr?.map { it.asJsonObject.let { l -> l.i("specification_id") to l.i("number") } } ?: listOf(c.i("specification_id") to c.i("number", def = 1))
        return raw.map { (sid, n) ->
            val (g, s) = Shop.spec(sid) ?: throw Fail("商品规格不存在")
            if (n < 1 || n > s.i("stock")) throw Fail("${g.s("goods_name")} 库存不足")
            Triple(g, s, n)
        }
    }

    fun freight(ls: List<Triple<JsonObject, JsonObject, Int>>, uid: Int): Double {
        val sub = ls.sumOf { Shop.unitPrice(it.second, uid) * it.third }
        return if (sub >= 99) 0.0 else ls.maxOfOrNull { it.first.d("courier") } ?: 0.0
    }

    fun confirmPage(c: Call, price: (JsonObject, JsonObject) -> Double = { _, s -> Shop.unitPrice(s, c.uid) }): JsonObject {
        val u = Account.user(c.uid); val ls = lines(c)
        val sub = ls.sumOf { price(it.first, it.second) * it.third }
        val bean = ls.sumOf { it.first.i("deduction_bean") * it.third }.coerceAtMost(u.i("keepingBean"))
        return obj("address_list" to store.where("addresses") { it.i("user_id") == c.uid }.sortedByDescending { it.i("is_default") }.map(::addressView),
            "goods_list" to ls.map { lineView(it.first, it.second, it.third, c.uid).apply {
                // A flash or group price is the price for everyone: no member price beside it.
                this["price"] = price(it.first, it.second); if (price(it.first, it.second) != Shop.unitPrice(it.second, c.uid)) this["vipPrice"] = null } },
            "subtotal" to sub, "gong" to ls.sumOf { it.third }, "courier" to freight(ls, c.uid), "youhui_num" to Shop.myCoupons(c.uid, 0, sub).size,
            "cashback" to ls.sumOf { it.first.i("goods_cashback") * it.third }, "keeping_bean" to bean, "is_yincang" to 0, "userKeepingBean" to u.i("keepingBean"),
            "keeping_bean_proportion" to 100, "total_up" to sub + freight(ls, c.uid))
    }

    /** Places an unpaid order for the lines; stock is held, the coupon is bound, cart lines bought are removed. */
    fun place(c: Call, type: Int = 0, price: (JsonObject, JsonObject) -> Double = { _, s -> Shop.unitPrice(s, c.uid) }): JsonObject {
        val u = Account.user(c.uid); val ls = lines(c)
        val addr = store.get("addresses", c.i("addres_id", "address_id", "addressId"))?.takeIf { it.i("user_id") == c.uid } ?: throw Fail("请选择收货地址")
        val sub = ls.sumOf { price(it.first, it.second) * it.third }
        val coupon = c.s("coupon_id").takeIf { it.isNotEmpty() && it != "0" }?.let { id ->
            store.first("user_coupons") { it.i("user_id") == c.uid && it.i("status") == 0 && it.s("coupons_id") == id }
                ?.let { uc -> store.get("coupons", uc.i("coupons_id"))?.takeIf { it.i("available") <= sub }?.let { uc to it } } ?: throw Fail("优惠券不可用")
        }
        val bean = c.i("keeping_bean").coerceIn(0, u.i("keepingBean"))
        val off = (coupon?.second?.i("face_value") ?: 0) + bean / 100.0
        val total = (sub + freight(ls, c.uid) - off).coerceAtLeast(0.01)
        ls.forEach { (_, s, n) -> s["stock"] = s.i("stock") - n }
        coupon?.first?.set("status", 1)
        if (bean > 0) u["keepingBean"] = u.i("keepingBean") - bean
        store.remove("cart") { l -> l.i("user_id") == c.uid && ls.any { it.second.i("id") == l.i("specification_id") } }
        return store.add("orders", obj("order_no" to "XM" + System.currentTimeMillis() + store.nextId("order_seq"), "user_id" to c.uid, "pay_status" to 0,
            "order_status" to UNPAID, "return_goods_status" to 0, "refund_status" to 0, "order_type" to type, "code" to 1, "address_id" to addr.i("id"),
            "items" to ls.map { obj("goods_id" to it.first.i("goods_id"), "specification_id" to it.second.i("id"), "number" to it.third, "price" to price(it.first, it.second)) },
            "goods_total_amount" to sub, "freight" to freight(ls, c.uid), "youhui_money" to off, "keeping_bean" to bean, "coupon_id" to (coupon?.first?.i("id") ?: 0),
            "combined" to Math.round(total * 100) / 100.0, "buyer_message" to c.s("buyer_msg"), "invoice_type" to c.s("invoice_type"), "invoice_name" to c.s("invoice_name"),
            "invoice_tax_number" to c.s("invoice_tax_number"), "create_add_time" to now(), "courier_list" to emptyList<Any>()))
    }

    fun placed(o: JsonObject) = obj("order_no" to o.s("order_no"), "combined" to o.d("combined"), "orderNo" to o.s("order_no"))

    /** An unpaid payment record (recharge, VIP, video, coin, publishing fee ...): nothing is credited. */
    fun payment(uid: Int, amount: Double, kind: String, ref: String = ""): JsonObject =
        store.add("payments", obj("order_no" to "PAY" + System.currentTimeMillis() + store.nextId("pay_seq"), "user_id" to uid, "amount" to amount, "kind" to kind, "ref" to ref, "paid" to false, "createDate" to now()))

    fun goodsLines(o: JsonObject) = o.arr("items").map { it.asJsonObject }.mapNotNull { l ->
        val (g, s) = Shop.spec(l.i("specification_id")) ?: return@mapNotNull null
        obj("order_no" to o.s("order_no"), "goods_id" to g.i("goods_id"), "goods_name" to g.s("goods_name"), "goods_images" to g.s("goods_image"),
            "goods_specification" to s.s("specification"), "goods_specification_id" to s.i("id"), "goods_unitprice" to (l.d("price").takeIf { it > 0 } ?: s.d("price")),
            "goods_number" to l.i("number"), "goods_type" to o.i("order_type"), "code" to o.i("code"))
    }

    fun orderView(o: JsonObject) = o.copy().apply {
        remove("items"); this["goods_list"] = goodsLines(o); this["goods_list_count"] = o.arr("items").sumOf { it.asJsonObject.i("number") }; this["fd"] = 0.0
        val a = store.get("addresses", o.i("address_id"))
        this["address_recipient"] = a?.s("recipient") ?: ""; this["address_phone"] = a?.s("phone") ?: ""
        this["shipping_address"] = a?.let { it.s("shipping_address") + it.s("shipping_address_details") } ?: ""
        this["pay_id"] = ""; this["logistics_note"] = ""; this["cancel_order_time"] = o.s("cancel_order_time"); this["commission"] = 0.0
    }

    fun myOrder(c: Call): JsonObject = store.get("orders", c.need("order_no", "orderNo", "orderNum"))?.takeIf { c.uid == 0 || it.i("user_id") == c.uid } ?: throw NotFound()

    fun refundView(r: JsonObject) = r.copy().apply {
        val o = store.get("orders", r.s("order_no"))
        this["goods_list"] = o?.let { goodsLines(it) } ?: emptyList<Any>(); this["goods_list_count"] = o?.arr("items")?.size() ?: 0
        this["combined"] = o?.d("combined") ?: 0.0; this["total_amount"] = o?.d("combined") ?: 0.0; this["create_add_time"] = r.s("refund_add_time")
    }

    fun routes() {
        // Addresses
        Routes.on("shop", "api/ShippingAddress/GetUserAddress") { store.where("addresses") { it.i("user_id") == uid }.sortedByDescending { it.i("is_default") }.map(::addressView) }
        Routes.on("shop", "api/ShippingAddress/GetAddUserAddress api/ShippingAddress/GetSaveUserAddress") {
            val adding = path.endsWith("GetAddUserAddress")
            val a = if (adding) { Account.user(uid); obj("user_id" to uid) } else store.get("addresses", i("id", "address_id"))?.takeIf { uid == 0 || it.i("user_id") == uid } ?: throw NotFound()
            mapOf("recipient" to "recipient", "phone" to "phone", "province" to "province", "city" to "city", "zone" to "zone", "shipping_address" to "shipping_address",
                "shipping_address_detail" to "shipping_address_details", "store" to "store", "is_default" to "is_default").forEach { (q, k) -> opt(q)?.let { a[k] = it } }
            if (a.s("recipient").isBlank() || !Regex("1\\d{10}").matches(a.s("phone"))) throw Fail("请填写收货人和正确的手机号")
            if (a.i("is_default") == 1) store.where("addresses") { it.i("user_id") == a.i("user_id") && it !== a }.forEach { it["is_default"] = 0 }
            if (adding) store.add("addresses", a); if (adding) "添加成功" else "修改成功"
        }
        Routes.on("shop", "api/ShippingAddress/GetUserAddressDel") { if (store.remove("addresses") { it.i("id") == i("address_id") } == 0) throw NotFound(); "删除成功" }
        Routes.on("shop", "api/ShippingAddress/GetEditDefalut") {
            val a = store.need("addresses", i("address_id"))
            store.where("addresses") { it.i("user_id") == a.i("user_id") }.forEach { it["is_default"] = if (it === a) 1 else 0 }; "设置成功"
        }

        // Confirmation pages and order submission
        Routes.on("shop", "api/GoodsClassiFication/PostMakeSureOrder api/HomePage/PostTwoFourOrderShow") { confirmPage(this) }
        Routes.on("shop", "api/HomePage/GetFlashOrderShow") {
            confirmPage(this) { g, s -> store.first("flash_sales") { it.i("goods_id") == g.i("goods_id") }?.d("flash_price") ?: Shop.unitPrice(s, uid) }
        }
        Routes.on("shop", "api/HomePage/GetProductGroupOrderShow") {
            confirmPage(this) { g, s -> store.first("group_buys") { it.i("goods_id") == g.i("goods_id") }?.d("group_price") ?: Shop.unitPrice(s, uid) }
        }
        Routes.on("shop", "api/HomePage/PostTwoFourSubmitOrder POST:order/factory/create") { placed(place(this, if (path.startsWith("order")) 3 else 0)) }
        Routes.on("shop", "api/HomePage/GetSubmitFlashOrder") {
            placed(place(this, 1) { g, s -> store.first("flash_sales") { it.i("goods_id") == g.i("goods_id") }?.d("flash_price") ?: Shop.unitPrice(s, uid) })
        }
        Routes.on("shop", "api/HomePage/GetSubmitProductGroupOrder") {
            val t = store.need("group_buys", i("tuangou_id"))
            placed(place(this, 2) { _, _ -> t.d("group_price") }.also { t["number_tuxedo"] = t.i("number_tuxedo") + 1 })
        }
        // Free goods (new user / VIP): priced 0 but still an order to pay the freight; only for the eligible.
        Routes.on("shop", "api/HomePage/GetFreeSubmitOrder api/HomePage/GetVipFreeSubmitOrder") {
            if (path.contains("Vip") && !Shop.isVip(uid)) throw Fail("开通会员后可领取")
            if (!path.contains("Vip") && store.where("orders") { it.i("user_id") == uid }.isNotEmpty()) throw Fail("仅限新用户")
            placed(place(this, 4) { _, _ -> 0.0 })
        }
        Routes.on("shop", "api/GoodsClassiFication/CalculateFreight") {
            val ls = lines(this); store.need("addresses", i("addressId")); java.math.BigDecimal(freight(ls, uid))
        }

        // Orders
        Routes.on("shop", "api/UserBase/GetOrderList") {
            val kw = s("keyWord")
            page(store.where("orders") { o -> o.i("user_id") == uid && (i("type") == 0 || o.i("order_status") == i("type")) && o.i("deleted") == 0 &&
                (kw.isEmpty() || goodsLines(o).any { it.s("goods_name").contains(kw) } || o.s("order_no").contains(kw)) }.sortedByDescending { it.s("create_add_time") }).map(::orderView)
        }
        Routes.on("shop", "api/UserBase/GetOrderMore") { orderView(myOrder(this)) }
        Routes.on("shop", "api/UserBase/GetOrderCount") {
            val os = store.where("orders") { it.i("user_id") == uid && it.i("deleted") == 0 }
            obj("count" to os.size, "dfk_count" to os.count { it.i("order_status") == UNPAID }, "dfh_count" to os.count { it.i("order_status") == TO_SHIP },
                "dsh_count" to os.count { it.i("order_status") == TO_RECEIVE }, "dpj_count" to os.count { it.i("order_status") == TO_RATE })
        }
        Routes.on("shop", "api/UserBase/GetCancelOrder") {
            val o = myOrder(this); if (o.i("order_status") != UNPAID) throw Fail("订单当前状态不可取消")
            o["order_status"] = CANCELLED; o["cancel_order_time"] = now()
            o.arr("items").forEach { l -> Shop.spec(l.asJsonObject.i("specification_id"))?.second?.let { it["stock"] = it.i("stock") + l.asJsonObject.i("number") } }
            store.get("user_coupons", o.i("coupon_id"))?.set("status", 0); "取消成功"
        }
        Routes.on("shop", "api/UserBase/GetDelOrder") {
            val o = myOrder(this); if (o.i("order_status") !in setOf(DONE, CANCELLED, TO_RATE)) throw Fail("订单当前状态不可删除")
            o["deleted"] = 1; "删除成功"
        }
        Routes.on("shop", "api/UserBase/GetConfirmReceiptGoods") {
            val o = myOrder(this); if (o.i("order_status") != TO_RECEIVE) throw Fail("订单当前状态不可确认收货")
            o["order_status"] = TO_RATE; mapOf("order_no" to o.s("order_no"), "msg" to "确认收货成功")
        }
        Routes.on("shop", "api/UserBase/GetOrderAngin") {
            val o = myOrder(this)
            o.arr("items").forEach { e -> val l = e.asJsonObject
                val line = store.first("cart") { it.i("user_id") == o.i("user_id") && it.i("specification_id") == l.i("specification_id") }
                if (line != null) line["number"] = line.i("number") + l.i("number")
                else store.add("cart", obj("user_id" to o.i("user_id"), "goods_id" to l.i("goods_id"), "specification_id" to l.i("specification_id"), "number" to l.i("number"))) }
            "已加入购物车"
        }
        Routes.on("shop", "api/UserBase/GetNewLogisticsInformation api/UserBase/GetLogisticsInformation") {
            val o = myOrder(this)
            val w = obj("courier_number" to o.s("courier_number"), "courier_name" to o.s("courier_name"), "courier_phone" to "95338", "courier_list" to o.arr("courier_list"))
            if (path.contains("New")) listOf(w) else w
        }
        Routes.on("shop", "api/GoodsClassiFication/GetPaymentOrderInfo") {
            val o = myOrder(this); val u = Account.user(o.i("user_id"))
            obj("avatar" to u.s("avatar"), "nick_name" to u.s("nickName"), "pay_money" to o.d("combined"), "combined" to o.d("combined"), "goods_total_amount" to o.d("goods_total_amount"),
                "order_status" to o.i("order_status"), "goodmodel" to goodsLines(o))
        }

        // Refunds
        Routes.on("shop", "api/UserBase/GetRefundReason") { store.col("refund_reasons") }
        Routes.on("shop", "api/UserBase/GetApplyForRefoundsMoney api/UserBase/GetApplyForRefundsMoney") {
            val o = myOrder(this); if (path.contains("Refounds")) o.d("combined") else obj("money" to o.d("combined"))
        }
        Routes.on("shop", "api/UserBase/GetApplyForRefunds") {
            val o = myOrder(this)
            if (o.i("pay_status") != 1) throw Fail("订单未支付，无需退款")
            if (store.first("refunds") { it.s("order_no") == o.s("order_no") && it.i("refund_status") in setOf(1, 4) } != null) throw Fail("退款申请处理中")
            val amt = d("refund_amount"); if (amt <= 0 || amt > o.d("combined")) throw Fail("退款金额不正确")
            o["return_goods_status"] = 1; o["refund_status"] = 1
            store.add("refunds", obj("order_no" to o.s("order_no"), "user_id" to o.i("user_id"), "refund_type" to s("refund_type"), "refund_reason" to s("refund_reason"),
                "refund_amount" to amt, "refund_remark" to s("refund_instruction"), "refund_voucher1" to s("refund_voucher1", "img1"), "refund_voucher2" to s("refund_voucher2", "img2"),
                "refund_voucher3" to s("refund_voucher3", "img3"), "refund_status" to 1, "return_goods_status" to 1, "refund_add_time" to now(), "refund_channel" to "原路退回",
                "address" to "", "returnOrderNo" to "", "refund_success_time" to "")); "申请已提交"
        }
        // Withdrawing an application still waiting for the merchant (1) or accepted (4): the order is as before it.
        Routes.on("shop", "api/UserBase/GetCancelRequest") {
            val o = myOrder(this)
            if (store.remove("refunds") { it.s("order_no") == o.s("order_no") && it.i("refund_status") in setOf(1, 4) } == 0) throw Fail("没有可撤销的退款申请")
            o["return_goods_status"] = 0; o["refund_status"] = 0; "撤销成功"
        }
        Routes.on("shop", "api/UserBase/GetMyApplyForRefunds") { page(store.where("refunds") { it.i("user_id") == uid }).map(::refundView) }
        Routes.on("shop", "api/UserBase/GetMyApplyForRefundsDetails") {
            refundView(store.first("refunds") { it.s("order_no") == s("order_no") || it.s("id") == s("id") } ?: throw NotFound())
        }
        Routes.on("shop", "api/UserBase/GetRefundOrderNo") {
            val r = store.first("refunds") { it.s("order_no") == s("orderNo", "order_no") } ?: throw NotFound()
            r["returnOrderNo"] = need("refundNo"); "提交成功"
        }

        // Evaluations
        Routes.on("shop", "api/UserBase/PostPublishAppraise") {
            val o = myOrder(this); if (o.i("order_status") != TO_RATE) throw Fail("订单当前状态不可评价")
            val list = bodyObj.arr("body")
            for (e in list) { val ev = e.asJsonObject
                store.add("appraisals", obj("goods_id" to ev.i("goods_id"), "user_id" to o.i("user_id"), "order_no" to o.s("order_no"), "specifications_id" to ev.i("specifications_id"),
                    "content" to ev.s("content"), "stars_num" to ev.i("stars_num"), "images" to ev.arr("image_list"), "add_time" to now(), "after_review" to null)) }
            o["order_status"] = DONE; "评价成功"
        }
        Routes.on("shop", "api/UserBase/PostAdditionalEvaluation") {
            val a = store.need("appraisals", i("appraise_id")); if (a.i("user_id") != uid) throw NotFound()
            if (a.get("after_review")?.isJsonObject == true) throw Fail("已追加评价")
            a["after_review"] = obj("appraise_id" to a.i("appraise_id"), "content" to need("content"),
                "img_list" to bodyObj.arr("body").map { obj("img" to it.asJsonObject.s("image_url")) }); "追评成功"
        }
        Routes.on("shop", "api/UserBase/GetMyAppraise api/UserBase/GetAppraiseList") {
            page(store.where("appraisals") { it.i("user_id") == uid }).map { a ->
                val g = store.get("goods", a.i("goods_id"))
                Shop.appraisalView(a).apply { this["goods_name"] = g?.s("goods_name") ?: ""; this["goods_img"] = g?.s("goods_image") ?: ""; this["price"] = g?.d("price") ?: 0.0
                    this["is_after_review"] = if (a.get("after_review")?.isJsonObject == true) 1 else 0; this["img_list"] = a.arr("images") }
            }
        }

        // Balance, beans, withdrawal accounts (withdrawals are requests under review; nothing is paid out here)
        Routes.on("shop", "api/UserBase/GetMyBalance") {
            val u = Account.user(uid); val all = store.where("balance_details") { it.i("user_id") == uid }
            obj("balance" to u.d("amount"), "total_recharge_money" to all.filter { it.s("remark") == "充值" }.sumOf { it.d("value") }, "total_give_vip_money" to 0.0,
                "balance_detail_list" to page(all.filter { i("type") == 0 || it.i("type") == i("type") }))
        }
        Routes.on("shop", "api/UserBase/GetMyKeepingBean") {
            val u = Account.user(uid)
            obj("keeping_bean" to u.i("keepingBean"), "keeping_bean_rule" to store.col("settings")[0].s("keeping_bean_rule"),
                "keeping_bean_detail_list" to page(store.where("bean_details") { it.i("user_id") == uid && (i("type") == 0 || it.i("type") == i("type")) }))
        }
        Routes.on("shop", "api/UserBase/GetWithdShow") { obj("account_balance" to Account.user(uid).d("amount")) }
        Routes.on("shop", "api/CashWithdrawal/GetAlipayAccount") { store.where("alipay_accounts") { it.i("user_id") == uid } }
        Routes.on("shop", "api/CashWithdrawal/GetAddAccount") {
            Account.user(uid)
            store.add("alipay_accounts", obj("user_id" to uid, "alipay_number" to need("alipay_number"), "real_name" to need("realname"),
                "is_default" to if (store.where("alipay_accounts") { it.i("user_id") == uid }.isEmpty()) 1 else 0)); "添加成功"
        }
        Routes.on("shop", "api/CashWithdrawal/GetDelAlipayAccount") { if (store.remove("alipay_accounts") { it.i("alipay_id") == i("alipay_id") } == 0) throw NotFound(); "删除成功" }
        Routes.on("shop", "api/CashWithdrawal/GetEditDefalut") {
            val a = store.need("alipay_accounts", i("account_id"))
            store.where("alipay_accounts") { it.i("user_id") == a.i("user_id") }.forEach { it["is_default"] = if (it === a) 1 else 0 }; "设置成功"
        }
        Routes.on("shop", "api/CashWithdrawal/GetWithdrawals api/CashWithdrawal/GetCommissionWithdrawals") {
            val u = Account.user(uid); val amt = d("amount", "money")
            val field = if (path.contains("Commission")) "commission" else "amount"
            if (amt <= 0 || amt > u.d(field)) throw Fail("可提现金额不足")
            store.add("withdrawals", obj("user_id" to uid, "amount" to amt, "from" to field, "account_id" to i("account_id"), "state" to 0, "createDate" to now())); "提现申请已提交，等待审核"
        }

        // Payments: each answers unpaid.
        Routes.on("shop", "api/CashWithdrawal/GetCreateOrder") {
            val amt = d("money"); if (amt <= 0) throw Fail("充值金额不正确")
            placed(payment(i("userid", "user_id"), amt, "recharge").let { obj("order_no" to it.s("order_no"), "combined" to amt) })
        }
        // Alipay: the order string for the SDK (whose stand-in answers "not completed"); nothing is paid here.
        Routes.on("shop", "api/Lib/GetAlipayApp") {
            val no = need("orderNo")
            if (store.get("orders", no) == null && store.first("payments") { it.s("order_no") == no } == null) throw NotFound()
            // The order string is built from unencoded request values and carries only
            // out_trade_no, total_amount, subject and body. An Alipay app payment string is
            // different: it nests those fields in biz_content and also carries app_id, method,
            // charset, sign_type, timestamp, version and a sign, all URL-encoded.
            obj("result" to "out_trade_no=$no&total_amount=${s("totalFee")}&subject=${s("subject")}&body=${s("body")}")
        }
        Routes.on("shop", "api/Lib/GetWXPay api/Lib/GetWXPayAPP") { throw Fail("支付未完成：支付服务不可用") }
        Routes.on("shop", "api/GoodsClassiFication/GetBalancePayment") { throw Fail("支付未完成：余额支付不可用") }
        Routes.on("shop", "api/UserBase/GetRecentOrderList") {
            store.col("orders").filter { it.i("pay_status") == 1 }.takeLast(10).map { o -> mapOf("user" to (store.get("users", o.i("user_id"))?.s("nickName") ?: ""),
                "avatar" to (store.get("users", o.i("user_id"))?.s("avatar") ?: ""), "time" to o.s("payment_add_time"), "goodsName" to (goodsLines(o).firstOrNull()?.s("goods_name") ?: "")) }
        }
    }
}
