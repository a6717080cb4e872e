/*
 * Extension functions on the app's activities send signed requests for collection, specifications,
 * order previews, order confirmation and cart adds, and build the bottom spec-selection dialog.
 * Each request builds a parameter map, computes a sign over it with GetSign, adds that sign under
 * "sign", binds the call to the activity lifecycle, and then passes the result to a callback or
 * shows it in a toast. The dialog path runs getGuiGeDate, then showGuiGe, then addGuiGeView; their
 * chips and quantity rows feed onGuiGeCartClick or onSingleGuiGeCart, which end in
 * addShoppingCart. All handlers share state held on BaseActivity: shareDialog, minPrice, maxPrice,
 * the selected category chip selectGuiGeView, the highlighted row label selectGuiGe2View, and
 * goodsList. showGuiGe must run first because it creates shareDialog and sets the price range that
 * onGuiGeCategoryClick later restores.
 */
package com.pellelin.xianmai.common

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.pellelin.xianmai.R
import com.pellelin.xianmai.entity.SureGoods
import com.pellelin.xianmai.entity.SureGoodsBody
import com.pellelin.xianmai.entity.goods.GuiGe
import com.pellelin.xianmai.entity.goods.GuiGeBody
import com.pellelin.xianmai.entity.goods.GuiGeCategory
import com.pellelin.xianmai.entity.goods.GuiGeDate
import com.pellelin.xianmai.entity.home.SureOderPage
import com.pellelin.xianmai.network.RetrofitHelper
import com.pellelin.xianmai.network.api.GoodsServer
import com.pellelin.xianmai.network.api.HomeService
import com.pellelin.xianmai.network.api.ShoppingCartServer
import com.pellelin.xianmai.network.api.UserService
import com.pellelin.xianmai.utils.PhoneUtils
import com.pellelin.xianmai.view.base.BaseActivity
import com.pellelin.xianmai.view.my.login.LoginActivity
import com.bumptech.glide.Glide
import com.github.customview.FlowLayout
import com.github.customview.MyTextView
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity
import java.math.BigDecimal
import kotlinx.android.synthetic.main.item_guige.view.*
import kotlinx.android.synthetic.main.popu_goods_guige_select.view.*
import org.jetbrains.anko.startActivity

/**
 * Calls the collection endpoint for the current user and goods. The server message is shown as a
 * toast on every response, and errCode is passed to result, so the caller decides what each code
 * means. On a stream error the callback is not called.
 */
fun RxAppCompatActivity.getCollect(goodsId: String, result: (Int) -> Unit) {
    val map = mutableMapOf(
        "user_id" to getUserId(this),
        "goods_id" to goodsId
    )
    // The sign is computed over user_id and goods_id before it is put into the map, so it never
    // covers itself. Every request below follows the same order.
    val sign = GetSign.getSign(map)
    map["sign"] = sign
    // bindToLifecycle lets RxLifecycle end the subscription at the lifecycle event opposite to the
    // one where it was made, so no callback arrives after that point.
    RetrofitHelper.getService(UserService::class.java).getCollection(map)
        .compose(this.bindToLifecycle())
        .async()
        .subscribe({ entity ->
            Toast.makeText(this, entity.errMsg.toString(), Toast.LENGTH_SHORT).show()
            result.invoke(entity.errCode)
        }, {

        })
}

/**
 * An extension compiles to a static method that takes the receiver first, which gives it the same
 * JVM signature as this wrapper. JvmName gives the wrapper its own name so both can exist and Java
 * callers get a form with an explicit activity. The same holds for each ...For wrapper below.
 */
@JvmName("getCollectFor")
fun getCollect(activity: RxAppCompatActivity, goodsId: String, result: (Int) -> Unit) = activity.getCollect(goodsId, result)

/**
 * Fetches the specs of a goods item and passes only the first entry of the response list. With a
 * null or empty list, result is never called.
 */
fun RxAppCompatActivity.getGoodsSpecification(goodsId: String, result: (spe: GuiGe) -> Unit) {
    val map = mutableMapOf("goods_id" to goodsId)
    val sign = GetSign.getSign(map)
    map["sign"] = sign
    RetrofitHelper.getService(GoodsServer::class.java).getGoodsSpecification(map)
        .compose(this.bindToLifecycle())
        .async()
        .subscribe({ entity ->
            if (!entity.response.isNullOrEmpty()) {
                // The isNullOrEmpty check above guarantees that index 0 exists.
                result.invoke(entity.response!![0])
            }
        }, {

        })
}

/**
 * Asks for the group-buy order preview of one spec within tuangouId. With errCode 0 the response
 * is cast to SureOderPage and passed to result; any other code only shows errMsg as a toast.
 */
fun RxAppCompatActivity.getProductGroupOrderShow(
    goodsId: String,
    tuangouId: String,
    specification_id: String,
    result: (SureOderPage) -> Unit
) {
    // The whole map is signed, so these four keys decide the sign value; adding or renaming a key
    // changes it.
    val mutableMapOf = mutableMapOf(
        "goods_id" to goodsId,
        "specification_id" to specification_id,
        "tuangou_id" to tuangouId,
        "user_id" to getUserId(this)
    )
    val sign = GetSign.getSign(mutableMapOf)
    mutableMapOf["sign"] = sign
    RetrofitHelper.getService(HomeService::class.java).getProductGroupOrderShow(mutableMapOf)
        .compose(this.bindToLifecycle())
        .async()
        .subscribe({ entity ->
            if (entity.errCode == 0) {
                result.invoke(entity.response as SureOderPage)
            } else {
                Toast.makeText(this, entity.errMsg, Toast.LENGTH_SHORT).show()
            }
        }, {

        })
}

@JvmName("getProductGroupOrderShowFor")
fun getProductGroupOrderShow(activity: RxAppCompatActivity, goodsId: String, tuangouId: String, specification_id: String,
                             result: (SureOderPage) -> Unit) =
    activity.getProductGroupOrderShow(goodsId, tuangouId, specification_id, result)

/**
 * Flash-sale order preview for the spec in sureGoods. The quantity sent is always "1", whatever
 * number sureGoods holds.
 */
fun RxAppCompatActivity.getFlashOrderShow(sureGoods: SureGoods, result: (SureOderPage) -> Unit) {
    val map = mutableMapOf(
        "goods_id" to sureGoods.goods_id.toString(),
        "specification_id" to sureGoods.specification_id.toString(),
        "number" to "1",
        "user_id" to getUserId(this)
    )
    val sign = GetSign.getSign(map)
    map["sign"] = sign
    RetrofitHelper.getService(HomeService::class.java).getFlashOrderShow(map)
        .compose(this.bindToLifecycle())
        .async()
        .subscribe({ entity ->
            if (entity.errCode == 0) {
                result.invoke(entity.response as SureOderPage)
            } else {
                Toast.makeText(this, entity.errMsg, Toast.LENGTH_SHORT).show()
            }
        }, {

        })
}

@JvmName("getFlashOrderShowFor")
fun getFlashOrderShow(activity: RxAppCompatActivity, sureGoods: SureGoods, result: (SureOderPage) -> Unit) =
    activity.getFlashOrderShow(sureGoods, result)

/**
 * The order data travels in body. Only user_id and Constants.cashback go into the signed map, so
 * nothing in body is part of the sign.
 */
fun RxAppCompatActivity.postTwoFourOrderShow(body: SureGoodsBody, result: (SureOderPage) -> Unit) {
    val map = mutableMapOf(
        "user_id" to getUserId(this),
        "cashback" to Constants.cashback
    )
    val sign = GetSign.getSign(map)
    map["sign"] = sign
    RetrofitHelper.getService(HomeService::class.java).postTwoFourOrderShow(map, body)
        .compose(this.bindToLifecycle())
        .async()
        .subscribe({ entity ->
            if (entity.errCode == 0) {
                result.invoke(entity.response as SureOderPage)
            } else {
                Toast.makeText(this, entity.errMsg, Toast.LENGTH_SHORT).show()
            }
        }, {

        })
}

@JvmName("postTwoFourOrderShowFor")
fun postTwoFourOrderShow(activity: RxAppCompatActivity, body: SureGoodsBody, result: (SureOderPage) -> Unit) =
    activity.postTwoFourOrderShow(body, result)

/**
 * Confirms the order described by body. Unlike the preview calls, a stream error here also shows
 * the throwable's message as a toast.
 */
fun RxAppCompatActivity.postMakeSureOrder(body: SureGoodsBody, result: (SureOderPage) -> Unit) {
    val map = mutableMapOf("user_id" to getUserId(this))
    val sign = GetSign.getSign(map)
    map["sign"] = sign
    RetrofitHelper.getService(HomeService::class.java).postMakeSureOrder(map, body)
        .compose(this.bindToLifecycle())
        .async()
        .subscribe({ entity ->
            if (entity.errCode == 0) {
                result.invoke(entity.response as SureOderPage)
            } else {
                Toast.makeText(this, entity.errMsg, Toast.LENGTH_SHORT).show()
            }
        }, {
            Toast.makeText(this, it.message, Toast.LENGTH_SHORT).show()
        })
}

@JvmName("postMakeSureOrderFor")
fun postMakeSureOrder(activity: RxAppCompatActivity, body: SureGoodsBody, result: (SureOderPage) -> Unit) =
    activity.postMakeSureOrder(body, result)

/**
 * Loads the specs and categories for goodsId and opens the spec dialog with them when errCode is
 * 0. The sign is computed over a "goodsId" key, while the id and the sign are passed to getGuiGe
 * as separate arguments.
 */
@SuppressLint("CheckResult")
fun BaseActivity.getGuiGeDate(goodsId: Int) {
    val sign = GetSign.getSign(mapOf("goodsId" to goodsId.toString()))
    RetrofitHelper.getService(GoodsServer::class.java)
        .getGuiGe(goodsId, sign)
        .compose(this.bindToLifecycle())
        .async()
        .subscribe({ entity ->
            if (entity.errCode == 0) {
                val guiGeList = entity.response
                // spList feeds the per-spec quantity rows, and data feeds the category chips.
                showGuiGe(guiGeList.spList, guiGeList.data, goodsId)
            } else {
                Toast.makeText(this, entity.errMsg, Toast.LENGTH_SHORT).show()
            }
        }, {
            it.printStackTrace()
        })
}

@JvmName("getGuiGeDateFor")
fun getGuiGeDate(activity: BaseActivity, goodsId: Int) = activity.getGuiGeDate(goodsId)

/**
 * Creates the bottom dialog in shareDialog, replacing any earlier one, and fills in the header
 * image, price range, VIP price and total stock. It then builds either the two-level layout (more
 * than one category: chips plus rows) or the single-level layout. Handlers attached here keep
 * changing selectGuiGeView and selectGuiGe2View while the dialog is open.
 */
@SuppressLint("SetTextI18n")
fun BaseActivity.showGuiGe(list: List<GuiGe>, data: List<GuiGeCategory>, goodsId: Int) {
    shareDialog = Dialog(this)
    val window = shareDialog.window!!
    window.setGravity(Gravity.BOTTOM)
    window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
    // The bottom padding equals the navigation bar height, so the content sits above that bar
    // while the window spans the full screen with a translucent status bar.
    window.decorView.setPadding(0, 0, 0, PhoneUtils.getNavigationBarHeight(this))
    window.setBackgroundDrawableResource(android.R.color.transparent)
    val lp = window.attributes
    // Width and height are MATCH_PARENT so the layout fills the window; the transparent background
    // leaves only the layout's own drawables visible.
    lp.width = ViewGroup.LayoutParams.MATCH_PARENT
    lp.height = ViewGroup.LayoutParams.MATCH_PARENT
    window.attributes = lp
    //获得 dialog 显示的 view
    val dialogContext = shareDialog.context
    val guiGeView =
        LayoutInflater.from(this).inflate(R.layout.popu_goods_guige_select, null, false)

    //隐藏不必要的按钮
    guiGeView.tv_guige_free.visibility = View.GONE
    // Only the add-to-cart button is visible, styled with toolbar_bg. Its click listener is set
    // later and depends on the number of categories.
    guiGeView.tv_guige_buy.visibility = View.GONE
    guiGeView.tv_guige_cart.visibility = View.VISIBLE
    guiGeView.tv_guige_sure.visibility = View.GONE
    guiGeView.tv_guige_cart.background = ContextCompat.getDrawable(this, R.drawable.toolbar_bg)

    //查找最低vip价
    val minVipGuiGe = list.filter { it.vipPrice != null }.minByOrNull { it.vipPrice ?: 0.0 }
    // Specs without a VIP price were filtered out, and the cheapest of the rest is shown. The
    // block stays hidden when no spec has a VIP price or the minimum is not above 0. For example,
    // VIP prices null, 12.5 and 9.9 show "¥9.9".
    val minPriceD = minVipGuiGe?.vipPrice ?: 0.0
    if (minPriceD > 0.0) {
        guiGeView.guige_ll_vip_price.visibility = View.VISIBLE
        guiGeView.guige_tv_vip_price.text = "¥$minPriceD"
    }

    guiGeView.iv_guige_cancle.setOnClickListener {
        shareDialog.dismiss()
    }

    // The first spec's image becomes the initial header image. Header stock is the sum over all
    // specs; for example, stocks 3, 0 and 5 show "库存 8 件".
    if (list.isNotEmpty()) {
        Glide.with(dialogContext).load(list[0].images).into(guiGeView.iv_guige_img)
        //库存
        var kucun = 0
        for (i in 0..(list.size - 1)) {
            kucun += list[i].stock
        }
        // Sorting by price puts the cheapest spec first and the dearest last. Both prices are
        // stored because onGuiGeCategoryClick restores the header from them. For example, prices
        // 10, 15 and 12 show "￥10~15", and equal prices show a single value.
        val guiGeSP = list.sortedWith(Comparator { o1, o2 ->
            compareValues(
                o1.price,
                o2.price
            )
        })
        maxPrice = guiGeSP.last().price
        minPrice = guiGeSP.first().price

        guiGeView.tv_guige_price.text = if (minPrice == maxPrice) "￥$minPrice" else "￥$minPrice~$maxPrice"
        guiGeView.tv_guige_kucun.text = "库存 $kucun 件"
    }
    if (data.isNotEmpty()) {
        // addGuiGeView turns the values of the first category into chips. It runs before the rows
        // below are built, so selectGuiGeView already points at the first chip, which
        // onGuiGeCartClick reads when building names.
        guiGeView.tv_guige_type.text = data[0].name
        val flowLayout = guiGeView.fl_guige
        addGuiGeView(flowLayout, data, list, guiGeView, goodsId)
        // With a second category, the lower block lists one row for each spec whose prefix matches
        // the first chip's value.
        if (data.size > 1) {
            guiGeView.ll_guigui_item_1.visibility = View.VISIBLE
            guiGeView.ll_guige_content_1.visibility = View.GONE
            guiGeView.tv_guige_type_1.text = data[1].name
            guiGeView.fl_guige_1.removeAllViews()
            if (data[0].value.isNotEmpty()) {
                // replaceAfter keeps the text up to and including the full-width colon and drops
                // the rest; replace then removes the colon, leaving the first-category value. For
                // example, "红色：XL" becomes "红色". A spec without that colon is compared as a whole.
                val guiGeList = list.filter {
                    it.specification.replaceAfter("：", "")
                        .replace("：", "") == data[0].value[0]
                }
                guiGeList.forEachIndexed { index, guiGe ->
                    val child = LayoutInflater.from(this)
                        .inflate(R.layout.item_guige, guiGeView.fl_guige_1, false)
                    // With attachToRoot false, inflate only uses the parent for layout params, so
                    // the row has to be added explicitly.
                    guiGeView.fl_guige_1.addView(child)

                    // A null spec value shows as an empty label.
                    child.tv_guige.text = guiGe.value ?: ""
                    child.tv_guige.setTextColor(ContextCompat.getColor(this, R.color.ff3))
                    child.tv_price_1.text = "￥${guiGe.price}"
                    // The first row starts selected and is remembered in selectGuiGe2View, so
                    // later handlers can remove its highlight.
                    if (index == 0) {
                        selectGuiGe2View = child.tv_guige
                        selectGuiGe2View?.setTextColor(
                            ContextCompat.getColor(
                                this,
                                R.color.white
                            )
                        )
                        selectGuiGe2View?.background =
                            ContextCompat.getDrawable(this, R.drawable.guige_bg)
                    } else {
                        child.tv_guige.setTextColor(ContextCompat.getColor(dialogContext, R.color.ff3))
                        child.tv_guige.background =
                            ContextCompat.getDrawable(dialogContext, R.drawable.guige_bg_nomarl)
                    }
                    // Each row shows its own VIP price only when that spec has one.
                    if (guiGe.vipPrice != null) {
                        child.item_ll_vip_price.visibility = View.VISIBLE
                        child.item_tv_vip_price.text = "¥${guiGe.vipPrice}"
                    }
                    // The count is set to "0" before any listener is attached, so this setText
                    // does not trigger the total watcher.
                    child.et_num.setText("0")
                    // Tapping the label only moves the highlight. Plus and minus also copy the row
                    // price into the header, and gaining focus on the count field does the same
                    // without changing the count.
                    child.tv_guige.setOnClickListener {
                        onItemTextClick(guiGe, guiGeView, dialogContext, child, it)
                    }
                    child.iv_guige_jia_1.setOnClickListener {
                        onItemPlusClick(guiGeView, child, dialogContext, guiGe, it)
                    }
                    child.iv_guige_jian_1.setOnClickListener {
                        onItemMinusClick(guiGeView, child, dialogContext, guiGe, it)
                    }
                    child.et_num.onFocusChangeListener =
                        View.OnFocusChangeListener { _, hasFocus ->
                            onItemFocusChange(
                                guiGeView,
                                child,
                                dialogContext,
                                guiGe,
                                hasFocus
                            )
                        }
                    // Each row gets its own watcher instance, but every watcher recomputes the
                    // totals over all rows in fl_guige_1, so editing any row refreshes the whole
                    // summary.
                    child.et_num.addTextChangedListener(guiGeNumWatcher(guiGeView))
                }
            }
            // In the two-level layout, the cart button reads the rows under fl_guige_1. In the
            // single-level case, addGuiGeView sets the listener instead.
            guiGeView.tv_guige_cart.setOnClickListener {
                onGuiGeCartClick(this, guiGeView, list, goodsId, it)
            }
        } else {
            // With a single category, list holds the specs directly. With no spec the dialog is
            // not shown.
            guiGeView.ll_guigui_item_1.visibility = View.GONE
            guiGeView.ll_guige_content_1.visibility = View.VISIBLE
            val guiGe = list.firstOrNull() ?: return
            guiGeView.tv_guige_price.text = "￥${guiGe.price}"
            guiGeView.tv_guige_kucun.text = "库存:${guiGe.stock}"
            guiGeView.tv_stock_single.text = "库存:${guiGe.stock}"
            guiGeView.tv_stock_single.text = "库存:${guiGe.stock}"
            guiGeView.et_num_single.setText("0")
            // Zero stock disables plus, minus and the count field, so the count stays at "0".
            if (guiGe.stock == 0) {
                guiGeView.iv_guige_jia_single.isEnabled = false
                guiGeView.iv_guige_jian_single.isEnabled = false
                guiGeView.et_num_single.isEnabled = false
            }
        }
    }

    // The content is set only after every view is filled. An early return above leaves the dialog
    // unshown.
    shareDialog.setContentView(guiGeView)
    shareDialog.show()
}

/**
 * 汇总所有规格行的已选数量和总金额
 */
@SuppressLint("SetTextI18n")
private fun guiGeNumWatcher(guiGeView: View): TextWatcher = object : TextWatcher {
    // Fields that are empty or "0" are skipped, and j counts rows with a nonzero count rather than
    // units. The amount sums price times count, with the price parsed from the row's price label
    // after removing "￥". For example, rows with 2 at "￥10" and 1 at "￥5.5" show "已选2个" and
    // "¥25.5".
    override fun afterTextChanged(s: Editable?) {
        var selectedGoodsAmount = BigDecimal("0")
        val viewGroup = guiGeView.fl_guige_1
        var j = 0
        for (i in 0..(viewGroup.childCount - 1)) {
            val guiGeChild = viewGroup.getChildAt(i)
            if (guiGeChild.et_num.text.toString() == "") {
                continue
            }
            if (guiGeChild.et_num.text.toString() == "0") {
                continue
            }
            j++
            val selectedGoodsCount = BigDecimal(guiGeChild.et_num.text.toString())
            val bigDecimal = BigDecimal(
                guiGeChild.tv_price_1.text.toString().replace("￥", "")
            )
            val selectedGoodsAmountChild = bigDecimal.multiply(selectedGoodsCount)
            selectedGoodsAmount = selectedGoodsAmount.add(selectedGoodsAmountChild)
        }
        guiGeView.selectedGoodsCount.text = "已选" + j + "个"
        guiGeView.totalAmount.text = "¥$selectedGoodsAmount"
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }
}

/**
 * Moves the row highlight from selectGuiGe2View to this row's label and shows this spec's image.
 * The count is not changed.
 */
private fun BaseActivity.onItemTextClick(
    guiGe: GuiGe,
    guiGeView: View,
    context: Context,
    child: View,
    it: View
) {
    Glide.with(this).load(guiGe.images).into(guiGeView.iv_guige_img)
    // The previous highlight is reset first. When it is this same label, the two lines below
    // restyle it as selected again.
    selectGuiGe2View?.setTextColor(ContextCompat.getColor(context, R.color.ff3))
    selectGuiGe2View?.background = ContextCompat.getDrawable(context, R.drawable.guige_bg_nomarl)
    selectGuiGe2View = child.tv_guige
    selectGuiGe2View!!.setTextColor(ContextCompat.getColor(context, R.color.white))
    selectGuiGe2View!!.background = ContextCompat.getDrawable(context, R.drawable.guige_bg)
}

/**
 * Selects this row the same way a label tap does, copies its price into the header, and then
 * raises its count by one, up to the spec's stock.
 */
private fun BaseActivity.onItemPlusClick(
    guiGeView: View,
    child: View,
    context: Context,
    guiGe: GuiGe,
    it: View
) {
    guiGeView.tv_guige_price.text = child.tv_price_1.text
    Glide.with(this).load(guiGe.images).into(guiGeView.iv_guige_img)
    selectGuiGe2View?.setTextColor(ContextCompat.getColor(context, R.color.ff3))
    selectGuiGe2View?.background = ContextCompat.getDrawable(context, R.drawable.guige_bg_nomarl)
    selectGuiGe2View = child.tv_guige
    selectGuiGe2View!!.setTextColor(ContextCompat.getColor(context, R.color.white))
    selectGuiGe2View!!.background = ContextCompat.getDrawable(context, R.drawable.guige_bg)

    // An empty field counts as 0. Text that parseInt rejects, such as digits beyond the Int range
    // or non-digits, shows the out-of-range toast and leaves the field unchanged.
    val numStr = child.et_num.text.toString()
    val realStr = if (numStr.isEmpty()) "0" else numStr
    val i: Int
    try {
        i = Integer.parseInt(realStr)
    } catch (e: Exception) {
        Toast.makeText(this, "数量超过范围", Toast.LENGTH_SHORT).show()
        return
    }
    var newNum = i
    // This is the same test as newNum >= stock. At stock the count stays and a toast shows, for
    // example stock 3 with the field at 3 stays at 3. The value is written back even when it is
    // unchanged.
    if (newNum > guiGe.stock - 1) {
        Toast.makeText(this, "库存不足", Toast.LENGTH_SHORT).show()
    } else {
        newNum++
    }
    child.et_num.setText(newNum.toString())
}

/**
 * Selects the row and lowers its count by one, never below 0. At 0 a toast says the count cannot
 * go lower, and the field is left as it is.
 */
private fun BaseActivity.onItemMinusClick(
    guiGeView: View,
    child: View,
    context: Context,
    guiGe: GuiGe,
    it: View
) {
    guiGeView.tv_guige_price.text = child.tv_price_1.text
    Glide.with(this).load(guiGe.images).into(guiGeView.iv_guige_img)
    selectGuiGe2View?.setTextColor(ContextCompat.getColor(context, R.color.ff3))
    selectGuiGe2View?.background = ContextCompat.getDrawable(context, R.drawable.guige_bg_nomarl)
    selectGuiGe2View = child.tv_guige
    selectGuiGe2View!!.setTextColor(ContextCompat.getColor(context, R.color.white))
    selectGuiGe2View!!.background = ContextCompat.getDrawable(context, R.drawable.guige_bg)

    val numStr = child.et_num.text.toString()
    val realStr = if (numStr.isEmpty()) "0" else numStr
    val i: Int
    try {
        i = Integer.parseInt(realStr)
    } catch (e: Exception) {
        Toast.makeText(this, "数量超过范围", Toast.LENGTH_SHORT).show()
        return
    }
    if (i > 0) {
        val newNum = i - 1
        child.et_num.setText(newNum.toString())
    } else {
        Toast.makeText(this, "不能再减少了 ", Toast.LENGTH_SHORT).show()
    }
}

/**
 * Acts only when focus is gained, so leaving a field keeps the current selection and header.
 */
private fun BaseActivity.onItemFocusChange(
    guiGeView: View,
    child: View,
    context: Context,
    guiGe: GuiGe,
    hasFocus: Boolean
) {
    if (hasFocus) {
        guiGeView.tv_guige_price.text = child.tv_price_1.text
        Glide.with(this).load(guiGe.images).into(guiGeView.iv_guige_img)
        selectGuiGe2View?.setTextColor(ContextCompat.getColor(context, R.color.ff3))
        selectGuiGe2View?.background = ContextCompat.getDrawable(context, R.drawable.guige_bg_nomarl)
        selectGuiGe2View = child.tv_guige
        selectGuiGe2View!!.setTextColor(ContextCompat.getColor(context, R.color.white))
        selectGuiGe2View!!.background = ContextCompat.getDrawable(context, R.drawable.guige_bg)
    }
}

/**
 * Builds goodsList from every row of fl_guige_1 and sends it to the cart. Each row's spec is found
 * by rebuilding its full name as the selected chip text, a full-width colon, then the row label,
 * so the chip and the rows must come from the same category. first throws when no spec has that
 * name.
 */
private fun BaseActivity.onGuiGeCartClick(
    context: BaseActivity,
    guiGeView: View,
    spList: List<GuiGe>,
    goodsId: Int,
    it: View
) {
    // goodsList is cleared first, so entries from an earlier attempt never reach the request, even
    // when this attempt stops early.
    goodsList.clear()
    val userId = getUserId(context)
    // An empty user id means nobody is logged in, so the login screen opens and nothing is sent.
    if (userId.isEmpty()) {
        startActivity<LoginActivity>()
        return
    }

    for (i in 0 until guiGeView.fl_guige_1.childCount) {
        val guiGeContent = guiGeView.fl_guige_1.getChildAt(i)
        val guiGe = spList.first { it.specification == "${selectGuiGeView?.text}：${guiGeContent.tv_guige.text}" }
        val j: Int
        try {
            // An empty field is written back as "0" before parsing, so the field shows the value
            // that was counted.
            if (guiGeContent.et_num.text.toString().isEmpty()) {
                guiGeContent.et_num.setText("0")
            }
            j = Integer.parseInt(guiGeContent.et_num.text.toString())
        } catch (e: Exception) {
            Toast.makeText(context, "数量超过范围", Toast.LENGTH_SHORT).show()
            return
        }
        // Typed counts are not capped the way the plus button caps them, so stock is checked again
        // here. One row over stock stops the whole add with that spec named in the toast, even if
        // the other rows are valid.
        if (j > guiGe.stock) {
            Toast.makeText(context, "${guiGe.specification} 库存不足", Toast.LENGTH_SHORT).show()
            return
        }
        // Rows left at 0 are skipped. Only positive counts become SureGoods entries, and
        // addShoppingCart sends each entry's spec id and number.
        if (j > 0) {
            goodsList.add(SureGoods(0, goodsId, guiGe.id, j))
        }
    }
    // When every row is 0, the user is asked to add a quantity and no request is made.
    if (goodsList.isEmpty()) {
        Toast.makeText(context, "请添加产品数量", Toast.LENGTH_SHORT).show()
    } else {
        addShoppingCart(goodsList)
    }
}

/**
 * Fills fl_guige with one chip per value of the first category and selects the first chip. With
 * one category or none, it also wires the single-level plus, minus, count watcher and cart button.
 * guiGe holds the spec those single-level handlers act on; it starts as the first spec and is
 * replaced on each chip click through onGuiGeCategoryClick.
 */
@SuppressLint("SetTextI18n")
fun BaseActivity.addGuiGeView(
    fl_guige: FlowLayout,
    list: List<GuiGeCategory>,
    guiGeList: List<GuiGe>,
    guiGeView: View,
    goodsId: Int
) {
    fl_guige.removeAllViews()
    // With no specs, nothing is built and a toast reports it, so the chip area stays empty.
    if (guiGeList.isEmpty()) {
        Toast.makeText(this, "规格为空", Toast.LENGTH_SHORT).show()
        return
    }
    // The listener lambdas capture the variable itself, not its current value. After a chip click
    // reassigns guiGe, the plus and cart handlers therefore use the new spec.
    lateinit var guiGe: GuiGe
    guiGe = guiGeList.first()

    // With a single category, each spec is one value of it, so one count field serves the selected
    // spec and the label always reads one item chosen.
    if (list.size <= 1) {
        guiGeView.selectedGoodsCount.text = "已选1个"
        guiGeView.iv_guige_jia_single.setOnClickListener {
            onSingleGuiGePlus(guiGeView, this, guiGe, it)
        }
        guiGeView.iv_guige_jian_single.setOnClickListener {
            onSingleGuiGeMinus(guiGeView, this, it)
        }
        guiGeView.et_num_single.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (guiGeView.et_num_single.text.toString() == "") {
                    return
                }
                if (guiGeView.et_num_single.toString() == "0") {
                    return
                }
                // The unit price comes from the header text with "￥" removed, so the total follows
                // whatever price onGuiGeCategoryClick last wrote there. For example, header "￥12"
                // with count 3 shows "¥36".
                val selectedGoodsCount = BigDecimal(guiGeView.et_num_single.text.toString())
                val bigDecimal = BigDecimal(
                    guiGeView.tv_guige_price.text.toString().replace("￥", "")
                )
                val selectedGoodsAmount = bigDecimal.multiply(selectedGoodsCount)
                guiGeView.totalAmount.text = "¥$selectedGoodsAmount"
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })
        guiGeView.tv_guige_cart.setOnClickListener {
            onSingleGuiGeCart(this, guiGeView, guiGe, goodsId, it)
        }
    }

    // list[0] is read here, so the caller must pass at least one category; showGuiGe calls this
    // only when data is not empty.
    if (list[0].value.isNotEmpty()) {
        for (i in 0 until list[0].value.size) {
            val guiGeStr = list[0].value[i]
            val selectTextView = MyTextView(this)
            // Chip sizes are given in dp and converted with dip2px, so they scale with screen
            // density.
            selectTextView.height = PhoneUtils.dip2px(this, 30f)
            selectTextView.gravity = Gravity.CENTER
            val layoutParams = FlowLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            layoutParams.setMargins(
                0,
                PhoneUtils.dip2px(this, 10f),
                PhoneUtils.dip2px(this, 10f),
                0
            )
            selectTextView.layoutParams = layoutParams
            selectTextView.setPadding(
                PhoneUtils.dip2px(this, 9f),
                0,
                PhoneUtils.dip2px(this, 9f),
                0
            )
            selectTextView.text = guiGeStr
            selectTextView.setTextColor(resources.getColor(R.color.ff3))
            selectTextView.setTextSize(14F)
            selectTextView.setSolidColor(Color.parseColor("#F2F2F2"))
            selectTextView.radius = PhoneUtils.dip2px(this, 4f)
            selectTextView.complete()
            fl_guige.addView(selectTextView)

            if (list.size < 2) {
                //只有一类规格时，该规格值必须存在于规格列表中
                guiGeList.first { it.specification == guiGeStr }
            }

            // The first chip starts selected and is stored in selectGuiGeView, which both the
            // category click and the two-level cart read.
            if (i == 0) {
                selectGuiGeView = selectTextView
                selectGuiGeView?.setTextColor(ContextCompat.getColor(this, R.color.white))
                selectGuiGeView?.background = ContextCompat.getDrawable(this, R.drawable.guige_bg)
            }

            // The returned spec replaces guiGe, so the single-level handlers act on the newly
            // chosen value.
            selectTextView.setOnClickListener {
                guiGe = onGuiGeCategoryClick(guiGeView, this, selectTextView, list, guiGeList, guiGe, it)
            }
        }
    }

}

/**
 * Raises the single count by one while it is below guiGe.stock. For example, with stock 2 the
 * count goes 0 to 1 to 2 and then stays at 2 with a toast; the value is written back even when it
 * is unchanged.
 */
private fun BaseActivity.onSingleGuiGePlus(
    guiGeView: View,
    context: Context,
    guiGe: GuiGe,
    it: View?
) {
    val numStr = guiGeView.et_num_single.text.toString()
    val realStr = if (numStr.isEmpty()) "0" else numStr
    val i: Int
    try {
        i = Integer.parseInt(realStr)
    } catch (e: Exception) {
        Toast.makeText(context, "数量超过范围", Toast.LENGTH_SHORT).show()
        return
    }
    var newNum = i
    if (newNum >= guiGe.stock) {
        Toast.makeText(context, "库存不足", Toast.LENGTH_SHORT).show()
    } else {
        newNum++
    }
    guiGeView.et_num_single.setText(newNum.toString())
}

/**
 * Lowers the single count by one and stops at 0 with a toast. Text that cannot be parsed shows a
 * toast and leaves the field unchanged.
 */
private fun BaseActivity.onSingleGuiGeMinus(
    guiGeView: View,
    context: Context,
    it: View?
) {
    val numStr = guiGeView.et_num_single.text.toString()
    val realStr = if (numStr.isEmpty()) "0" else numStr
    val i: Int
    try {
        i = Integer.parseInt(realStr)
    } catch (e: Exception) {
        Toast.makeText(context, "数量超过范围", Toast.LENGTH_SHORT).show()
        return
    }
    if (i > 0) {
        val newNum = i - 1
        guiGeView.et_num_single.setText(newNum.toString())
    } else {
        Toast.makeText(context, "不能再减少了 ", Toast.LENGTH_SHORT).show()
    }
}

/**
 * Checks login, then parsing, then stock, then zero, in that order; each failure ends with a toast
 * or the login screen. When all checks pass, goodsList is replaced with one entry for guiGe and
 * sent to the cart.
 */
private fun BaseActivity.onSingleGuiGeCart(
    context: BaseActivity,
    guiGeView: View,
    guiGe: GuiGe,
    goodsId: Int,
    it: View
) {
    val userId = getUserId(context)
    if (userId.isEmpty()) {
        startActivity<LoginActivity>()
        return
    }

    val j: Int
    try {
        if (guiGeView.et_num_single.text.toString().isEmpty()) {
            // An empty field becomes "0", which then fails the zero check below and asks the user
            // to add a quantity.
            guiGeView.et_num_single.setText("0")
        }
        j = Integer.parseInt(guiGeView.et_num_single.text.toString())
    } catch (e: Exception) {
        Toast.makeText(context, "数量超过范围", Toast.LENGTH_SHORT).show()
        return
    }
    // A typed count can exceed what the plus button allows, so stock is checked again here.
    if (j > guiGe.stock) {
        Toast.makeText(context, "库存不足", Toast.LENGTH_SHORT).show()
        return
    }
    if (j == 0) {
        Toast.makeText(context, "请添加产品数量", Toast.LENGTH_SHORT).show()
        return
    }
    goodsList.clear()
    goodsList.add(SureGoods(0, goodsId, guiGe.id, j))
    if (goodsList.isEmpty()) {
        Toast.makeText(context, "请添加产品数量", Toast.LENGTH_SHORT).show()
    } else {
        addShoppingCart(goodsList)
    }
}

/**
 * 切换第一类规格，返回当前选中的规格
 */
@SuppressLint("SetTextI18n")
private fun BaseActivity.onGuiGeCategoryClick(
    guiGeView: View,
    context: BaseActivity,
    selectTextView: MyTextView,
    data: List<GuiGeCategory>,
    spList: List<GuiGe>,
    selectedGuiGe: GuiGe,
    it: View?
): GuiGe {
    // Starts from the current spec. The two-level branch never picks a new one, so it returns this
    // value unchanged.
    var guiGe = selectedGuiGe
    // The header goes back to the overall price range from showGuiGe, because the rows for the new
    // value start with zero counts.
    guiGeView.tv_guige_price.text =
        if (minPrice == maxPrice) "￥$minPrice" else "￥$minPrice~$maxPrice"
    // Tapping the chip that is already selected skips restyling. Otherwise the old chip is reset
    // and the tapped one is highlighted and stored.
    if (selectGuiGeView == null) {
        selectGuiGeView = selectTextView
        selectGuiGeView!!.setTextColor(ContextCompat.getColor(context, R.color.white))
        selectGuiGeView!!.background = ContextCompat.getDrawable(context, R.drawable.guige_bg)
    } else if (selectGuiGeView != selectTextView) {
        selectGuiGeView!!.background = ContextCompat.getDrawable(context, R.color.ff7)
        selectGuiGeView!!.setTextColor(ContextCompat.getColor(context, R.color.ff3))
        selectGuiGeView = selectTextView
        selectGuiGeView!!.background = ContextCompat.getDrawable(context, R.drawable.guige_bg)
        selectGuiGeView!!.setTextColor(ContextCompat.getColor(context, R.color.white))
    }
    // With two categories, the totals are reset to zero and the rows are rebuilt for the chosen
    // chip. The first rebuilt row is selected and its image shown, and the OnGroup handlers give
    // the rows the same behaviour as the initial ones.
    if (data.size > 1) {
        guiGeView.selectedGoodsCount.text = "已选0个"
        guiGeView.totalAmount.text = "¥0.00"
        guiGeView.fl_guige_1.removeAllViews()

        // The same prefix rule as in showGuiGe applies: a spec "蓝色：M" matches the chip "蓝色".
        val guiGeList = spList.filter {
            it.specification.replaceAfter("：", "")
                .replace("：", "") == selectGuiGeView!!.text.toString()
        }
        Glide.with(guiGeView.context).load(guiGeList[0].images).into(guiGeView.iv_guige_img)
        guiGeList.forEachIndexed { index, guiGeMx ->
            val child = LayoutInflater.from(guiGeView.context)
                .inflate(R.layout.item_guige, guiGeView.fl_guige_1, false)
            guiGeView.fl_guige_1.addView(child)

            child.tv_guige.text = guiGeMx.value ?: ""
            child.tv_guige.setTextColor(ContextCompat.getColor(guiGeView.context, R.color.ff3))
            child.tv_price_1.text = "￥${guiGeMx.price}"
            if (index == 0) {
                selectGuiGe2View = child.tv_guige
                selectGuiGe2View?.setTextColor(ContextCompat.getColor(guiGeView.context, R.color.white))
                selectGuiGe2View?.background = ContextCompat.getDrawable(guiGeView.context, R.drawable.guige_bg)
            } else {
                child.tv_guige.setTextColor(ContextCompat.getColor(guiGeView.context, R.color.ff3))
                child.tv_guige.background = ContextCompat.getDrawable(guiGeView.context, R.drawable.guige_bg_nomarl)
            }
            if (guiGeMx.vipPrice != null) {
                child.item_ll_vip_price.visibility = View.VISIBLE
                child.item_tv_vip_price.text = "¥${guiGeMx.vipPrice}"
            }
            child.et_num.setText("0")
            child.tv_guige.setOnClickListener {
                onItemImageClick(
                    guiGeView,
                    guiGeMx,
                    guiGeView,
                    child,
                    it
                )
            }
            child.iv_guige_jia_1.setOnClickListener {
                onItemPlusClickOnGroup(guiGeView, child, guiGeView, guiGeMx, it)
            }
            child.iv_guige_jian_1.setOnClickListener {
                onItemMinusClickOnGroup(guiGeView, child, guiGeView, guiGeMx, it)
            }
            child.et_num.onFocusChangeListener =
                View.OnFocusChangeListener { v, hasFocus ->
                    onItemFocusChangeOnGroup(
                        guiGeView,
                        child,
                        guiGeView,
                        guiGeMx,
                        v,
                        hasFocus
                    )
                }
            // Computes the same summary as guiGeNumWatcher: rows that are empty or "0" are
            // skipped, nonzero rows are counted, and price times count is summed.
            child.et_num.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    var selectedGoodsAmount = BigDecimal("0")
                    val viewGroup = guiGeView.fl_guige_1
                    var j = 0
                    for (i in 0..(viewGroup.childCount - 1)) {
                        val guiGeChild = viewGroup.getChildAt(i)
                        if (guiGeChild.et_num.text.toString() == "") {
                            continue
                        }
                        if (guiGeChild.et_num.text.toString() == "0") {
                            continue
                        }
                        j++
                        val selectedGoodsCount = BigDecimal(guiGeChild.et_num.text.toString())
                        val bigDecimal = BigDecimal(
                            guiGeChild.tv_price_1.text.toString().replace("￥", "")
                        )
                        val selectedGoodsAmountChild = bigDecimal.multiply(selectedGoodsCount)
                        selectedGoodsAmount = selectedGoodsAmount.add(selectedGoodsAmountChild)
                    }
                    guiGeView.selectedGoodsCount.text = "已选" + j + "个"
                    guiGeView.totalAmount.text = "¥$selectedGoodsAmount"
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

            })
        }
    } else {
        // With one category, the first spec whose text before the full-width colon (or whole text,
        // if it has no colon) equals the chip text becomes the current spec. The header image,
        // stock and price switch to that spec.
        guiGeView.selectedGoodsCount.text = "已选1个"
        guiGeView.totalAmount.text = "¥0.00"

        val guiGeMx = spList.first {
            it.specification.replaceAfter("：", "")
                .replace("：", "") == selectGuiGeView!!.text.toString()
        }
        guiGe = guiGeMx
        Glide.with(guiGeView.context).load(guiGe.images).into(guiGeView.iv_guige_img)
        guiGeView.tv_guige_kucun.text = "库存:${guiGe.stock}件"
        guiGeView.tv_guige_price.text = "￥${guiGe.price}"
    }
    // Both branches reset the single count and the stock label; in the two-level branch guiGe is
    // still the previous spec. The plus, minus and count controls are enabled only when that spec
    // has stock.
    guiGeView.et_num_single.setText("0")
    guiGeView.tv_stock_single.text = "库存:${guiGe.stock}件"
    if (guiGe.stock > 0) {
        guiGeView.iv_guige_jia_single.isEnabled = true
        guiGeView.iv_guige_jian_single.isEnabled = true
        guiGeView.et_num_single.isEnabled = true
    } else {
        guiGeView.iv_guige_jia_single.isEnabled = false
        guiGeView.iv_guige_jian_single.isEnabled = false
        guiGeView.et_num_single.isEnabled = false
    }
    return guiGe
}

/**
 * Moves the row highlight to this row's label and shows this spec's image using thisApply's
 * context. onGuiGeCategoryClick passes guiGeView for both view arguments.
 */
private fun BaseActivity.onItemImageClick(
    thisApply: View,
    guiGeMx: GuiGe,
    guiGeView: View,
    child: View,
    it: View
) {
    Glide.with(thisApply.context).load(guiGeMx.images).into(guiGeView.iv_guige_img)
    selectGuiGe2View?.setTextColor(ContextCompat.getColor(thisApply.context, R.color.ff3))
    selectGuiGe2View?.background =
        ContextCompat.getDrawable(thisApply.context, R.drawable.guige_bg_nomarl)
    selectGuiGe2View = child.tv_guige
    selectGuiGe2View!!.setTextColor(ContextCompat.getColor(thisApply.context, R.color.white))
    selectGuiGe2View!!.background =
        ContextCompat.getDrawable(thisApply.context, R.drawable.guige_bg)
}

/**
 * Works like onItemPlusClick for rows rebuilt after a chip click: selects the row, copies its
 * price into the header, and adds one up to the spec's stock.
 */
private fun BaseActivity.onItemPlusClickOnGroup(
    guiGeView: View,
    child: View,
    thisApply: View,
    guiGeMx: GuiGe,
    it: View
) {
    guiGeView.tv_guige_price.text = child.tv_price_1.text
    Glide.with(thisApply.context).load(guiGeMx.images).into(guiGeView.iv_guige_img)
    selectGuiGe2View?.setTextColor(ContextCompat.getColor(thisApply.context, R.color.ff3))
    selectGuiGe2View?.background =
        ContextCompat.getDrawable(thisApply.context, R.drawable.guige_bg_nomarl)
    selectGuiGe2View = child.tv_guige
    selectGuiGe2View!!.setTextColor(ContextCompat.getColor(thisApply.context, R.color.white))
    selectGuiGe2View!!.background =
        ContextCompat.getDrawable(thisApply.context, R.drawable.guige_bg)

    val numStr = child.et_num.text.toString()
    val realStr = if (numStr.isEmpty()) "0" else numStr
    val i: Int
    try {
        i = Integer.parseInt(realStr)
    } catch (e: Exception) {
        Toast.makeText(this, "数量超过范围", Toast.LENGTH_SHORT).show()
        return
    }
    var newNum = i
    if (newNum > guiGeMx.stock - 1) {
        Toast.makeText(this, "库存不足", Toast.LENGTH_SHORT).show()
    } else {
        newNum++
    }
    child.et_num.setText(newNum.toString())
}

/**
 * Works like onItemMinusClick for rebuilt rows: selects the row, copies its price into the header,
 * and subtracts one down to 0.
 */
private fun BaseActivity.onItemMinusClickOnGroup(
    guiGeView: View,
    child: View,
    thisApply: View,
    guiGeMx: GuiGe,
    it: View
) {
    guiGeView.tv_guige_price.text = child.tv_price_1.text
    Glide.with(thisApply.context).load(guiGeMx.images).into(guiGeView.iv_guige_img)
    selectGuiGe2View?.setTextColor(ContextCompat.getColor(thisApply.context, R.color.ff3))
    selectGuiGe2View?.background =
        ContextCompat.getDrawable(thisApply.context, R.drawable.guige_bg_nomarl)
    selectGuiGe2View = child.tv_guige
    selectGuiGe2View!!.setTextColor(ContextCompat.getColor(thisApply.context, R.color.white))
    selectGuiGe2View!!.background =
        ContextCompat.getDrawable(thisApply.context, R.drawable.guige_bg)

    val numStr = child.et_num.text.toString()
    val realStr = if (numStr.isEmpty()) "0" else numStr
    val i: Int
    try {
        i = Integer.parseInt(realStr)
    } catch (e: Exception) {
        Toast.makeText(this, "数量超过范围", Toast.LENGTH_SHORT).show()
        return
    }
    if (i > 0) {
        val newNum = i - 1
        child.et_num.setText(newNum.toString())
    } else {
        Toast.makeText(this, "不能再减少了 ", Toast.LENGTH_SHORT).show()
    }
}

/**
 * Unlike onItemFocusChange, the row label is restyled only when another row was highlighted, so
 * refocusing the same field leaves its label as it is.
 */
private fun BaseActivity.onItemFocusChangeOnGroup(
    guiGeView: View,
    child: View,
    thisApply: View,
    guiGeMx: GuiGe,
    v: View,
    hasFocus: Boolean
) {
    if (hasFocus) {
        guiGeView.tv_guige_price.text = child.tv_price_1.text
        Glide.with(thisApply.context).load(guiGeMx.images).into(guiGeView.iv_guige_img)
        if (selectGuiGe2View != child.tv_guige) {
            selectGuiGe2View?.setTextColor(ContextCompat.getColor(thisApply.context, R.color.ff3))
            selectGuiGe2View?.background =
                ContextCompat.getDrawable(thisApply.context, R.drawable.guige_bg_nomarl)
            selectGuiGe2View = child.tv_guige
            selectGuiGe2View!!.setTextColor(ContextCompat.getColor(thisApply.context, R.color.white))
            selectGuiGe2View!!.background = ContextCompat.getDrawable(thisApply.context, R.drawable.guige_bg)
        }
    }
}

/**
 * Sends the chosen specs to the cart in one request. goods_id is taken from the first entry (empty
 * when the list is empty) and signed together with user_id, and the body lists each spec id with
 * its number. Whatever errCode is returned, the server message is shown and the dialog closed;
 * only errCode 0 posts "ShoppingCartNum" on RxBus.
 */
@SuppressLint("CheckResult")
fun BaseActivity.addShoppingCart(goodsList: List<SureGoods>) {
    val goodsId = if (goodsList.isNotEmpty()) goodsList.first().goods_id.toString() else ""
    // The user id goes to the request as an Int but is signed as its decimal string.
    val userId = getUserId(this).toInt()
    val signMap = mapOf("user_id" to userId.toString(), "goods_id" to goodsId)
    val sign = GetSign.getSign(signMap)
    val guiGeDate: GuiGeDate =
        GuiGeDate(goodsList.map { GuiGeBody(it.specification_id, it.number) })
    RetrofitHelper.getService(ShoppingCartServer::class.java)
        .addShoppingCart(userId, goodsId, sign, guiGeDate)
        .compose(this.bindToLifecycle())
        .async()
        .subscribe({ entity ->
            Toast.makeText(this, entity.errMsg, Toast.LENGTH_SHORT).show()
            shareDialog.dismiss()
            if (entity.errCode == 0) {
                RxBus.getInstance().post("ShoppingCartNum")
            }
        }, {
            it.printStackTrace()
        })
}
