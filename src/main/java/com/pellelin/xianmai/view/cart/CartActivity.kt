/*
 * Drives a shopping-cart screen: it loads the cart for the stored user id, lists its rows with a
 * checkout total, and shows a two-column recommendation grid when the cart is empty.
 * getShoppingData fetches the cart and clears rows, selection and totals. Once the user-info reply
 * arrives, it selects and totals the rows on sale and looks up a coupon. Selection lives in
 * selectMap as row index to 1 or 0, and selectAll, unSelectAll, deleteSelect and checkout all read
 * or rewrite it by index into goodsListData. Quantity edits and deletions go to the server one row
 * at a time, each with a signed parameter map.
 */
package com.pellelin.xianmai.view.cart

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.pellelin.xianmai.R
import com.pellelin.xianmai.common.Constants
import com.pellelin.xianmai.common.GetSign
import com.pellelin.xianmai.common.async
import com.pellelin.xianmai.common.getUserId
import com.pellelin.xianmai.entity.SureGoods
import com.pellelin.xianmai.entity.home.ActiveGoods
import com.pellelin.xianmai.entity.my.Coupon
import com.pellelin.xianmai.entity.my.User
import com.pellelin.xianmai.entity.shoppingCart.ShoppingCartGoods
import com.pellelin.xianmai.foot.FootMainActivity
import com.pellelin.xianmai.network.RetrofitHelper
import com.pellelin.xianmai.network.api.CouponService
import com.pellelin.xianmai.network.api.ShoppingCartServer
import com.pellelin.xianmai.network.api.UserService
import com.pellelin.xianmai.view.base.BaseActivity
import com.pellelin.xianmai.view.base.BaseAdapter
import com.pellelin.xianmai.view.category.CategoryActivity
import com.pellelin.xianmai.view.goods.SureGoodsActivity
import com.pellelin.xianmai.view.goods.VipFreeGoodsActivity
import com.pellelin.xianmai.view.vip.VipCenterActivity
import com.pellelin.xianmai.view.widget.DividerGridItemDecoration
import com.github.customview.MyCheckBox
import com.github.customview.MyTextView
import com.jcodecraeer.xrecyclerview.XRecyclerView

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.math.BigDecimal

import org.jetbrains.anko.find
import org.jetbrains.anko.startActivity

class CartActivity : BaseActivity() {

    /**
     * First coupon returned by getCouponListByUserId for the current total; while it is null,
     * showCouponWarning does nothing.
     */
    var coupon : Coupon? = null

    /**
     * Read by selectAll: when true, a row's vipPrice is used if it is non-null, else its price;
     * this class itself never assigns it.
     */
    var isVip = false

    /**
     * Each assignment shows itself: the total and the 88 note, the count on 结算, the count in the
     * title.
     */
    var totalMoney: BigDecimal by CartTotalObservable(BigDecimal.valueOf(0), this)

    /**
     * Count of rows marked 1 in selectMap; selectAll counts it up key by key, and every other path
     * only resets it to 0.
     */
    var goodsTotal: Int by CartCheckoutObservable(0, this)

    /**
     * Row count of the cart as last loaded, or as left after deleteSelect.
     */
    var shoppingCartGoodsNum: Int by CartTitleObservable(0, this)

    /**
     * Cart rows shown by mAdapter; selectMap keys are indices into this list, so any change to its
     * size or order must be matched in selectMap.
     */
    val goodsListData = mutableListOf<ShoppingCartGoods>()

    /**
     * Recommended goods from the last cart reply; they are copied into recommendList, which is
     * what mRecommendAdapter shows.
     */
    val tuijianList = mutableListOf<ActiveGoods>()

    /**
     * Looked up again on every access; this is the select-all box whose state selectAll and
     * unSelectAll set.
     */
    internal val checkBox: MyCheckBox
        get() = find(R.id.cb_shopingcart_select)

    override fun loadData() {
        getShoppingData()
    }

     private fun getCouponListByUserId(){
         val userId = getUserId(mContext).toInt()
         val couponType = 0
         val pageSize: Int = Integer.MAX_VALUE
         val page = 1


         val map = mapOf("user_id" to "$userId", "type" to "$couponType", "money" to "${totalMoney.toDouble()}", "pagesize" to "$pageSize", "page" to "$page")

         val sign = GetSign.getSign(map)
         RetrofitHelper.getService(CouponService::class.java)
             .getCouponByUserId(userId = userId,type = couponType,money = totalMoney.toDouble(),pagesize = pageSize,page = page,sign = sign)
             .subscribeOn(Schedulers.io())
             .compose(bindToLifecycle())
             .observeOn(AndroidSchedulers.mainThread())
             .subscribe({
                // An empty reply leaves coupon and the warning as they were.
                if (it.response.isNotEmpty()){
                    coupon = it.response.first()
                    showCouponWarning(coupon)
                }

             },{

             },{

             })
    }

    /**
     * Hides the warning once totalMoney reaches the coupon's available threshold, and otherwise
     * shows how much more must be bought. Example: available 100 and total 72.50 gives 再买27.50元.
     * available goes through toString first, so BigDecimal gets the decimal text "100.0" and not
     * the binary value of a double.
     */
    internal fun showCouponWarning(cp:Coupon?) {
        if (cp != null) {
            if(cp.available<= totalMoney.toDouble()) {
                find<LinearLayout>(R.id.coupon_warning).visibility = View.GONE
            }else{
                find<LinearLayout>(R.id.coupon_warning).visibility = View.VISIBLE
                find<TextView>(R.id.tv_coupon_warning).text = Html.fromHtml("再买<font color=red>${BigDecimal(cp.available.toDouble().toString()).subtract(totalMoney)}</font>元可使用<font color=red>${cp.face_value}元</font>优惠券")

                // A new listener is set on each call that shows the warning, and it replaces the
                // previous one.
                find<TextView>(R.id.go_order).setOnClickListener {
                    mContext.startActivity<CategoryActivity>()
                }
            }
        }
    }

    /**
     * Wires both lists, the select-all box and the delete and checkout buttons. It then asks for
     * the user level to decide where the exchange button leads.
     */
    override fun initView() {

        setToolBar()

        initTuijianRecycler()

        val xRecyclerView = find<XRecyclerView>(R.id.rv_shopping_cart)

        xRecyclerView.layoutManager = LinearLayoutManager(mContext)

        xRecyclerView.adapter = mAdapter

        // Only pull-to-refresh is used, so onLoadMore stays empty.
        xRecyclerView.isLoadingMoreEnabled = false

        xRecyclerView.loadingListener = object  : XRecyclerView.LoadingListener{
            override fun onRefresh() {
                getShoppingData()
            }

            override fun onLoadMore() {

            }
        }

        // isChecked is read after the click to choose the action: false clears every selection,
        // true reselects everything eligible.
        checkBox.setOnClickListener {
            if (!(it as MyCheckBox).isChecked)
                unSelectAll() else selectAll()
        }

        // Deletion runs only from the dialog's confirm button. The callback is set just after
        // show, and the dialog calls deleteSelect directly if no callback is set.
        find<TextView>(R.id.tv_toolbar_right).setOnClickListener {
            val framgent = CartDialogFramgent()
            framgent.show(supportFragmentManager.beginTransaction(), "")
            framgent.setMyCallBack(object : CartDialogFramgent.CallBack {
                override fun onSure() {
                    deleteSelect()
                }
            })
        }

        // Builds one SureGoods for each index marked 1 in selectMap, in the map's iteration order,
        // and opens SureGoodsActivity with them. With nothing selected it shows a toast; with an
        // empty cart it does nothing.
        find<TextView>(R.id.tv_shopingcart_jiesuan).setOnClickListener {
                    val goodsList = ArrayList<SureGoods>()   //需要结算的goods

                if (goodsListData.isNotEmpty()) {

                    var selectList = LinkedHashMap<Int, Int>()

                    for ((key, value) in selectMap) {
                        if (value == 1) {
                            selectList[key] = value
                        }
                    }

                    if (selectList.isNotEmpty()) {
                        for ((key) in selectList) {
                            with(goodsListData[key]) {
                                goodsList.add(SureGoods(id, goods_id, specification_id, number, type))
                            }
                        }
                        mContext.startActivity<SureGoodsActivity>("goodsList" to goodsList)
                    } else
                        Toast.makeText(mContext, "请选择商品", Toast.LENGTH_SHORT).show()
                }
            }

        // Non-VIP users are sent to VipCenterActivity. VIP users get the exchange entry, which
        // opens only at a total of 88 or more; a total of 87.99 shows the toast instead.
        getUserInfo {
            if(it){
                find<TextView>(R.id.tv_huan_gou).text = "去换购>"
                find<TextView>(R.id.tv_huan_gou).setOnClickListener {
                    if (totalMoney.toDouble()>=88) {
                        startActivity<VipFreeGoodsActivity>()
                    } else{
                        Toast.makeText(this,"购物满88元才能换购",Toast.LENGTH_SHORT).show()
                    }

                }
            } else find<TextView>(R.id.tv_huan_gou).setOnClickListener {
                startActivity<VipCenterActivity>()
            }
            }





    }

    /**
     * Signs a map holding only user_id, then adds the sign to that same map, so the sign is sent
     * but is not part of what was signed. The handler gets true for user_level above 0. It gets
     * false for any lower level, and also when the request fails, after a toast.
     */
    private fun getUserInfo(vipHandler:(Boolean)->Unit){
        val map = mutableMapOf<String, String>()

        map["user_id"] = getUserId(this)

        val sign = GetSign.getSign(map)

        map["sign"] = sign

        RetrofitHelper.getService(UserService::class.java)
            .getUserInfo(map)
            .compose(bindToLifecycle())
            .async()
            .subscribe({
                val user = it.response as User

                if(user.user_level>0){
                    vipHandler(true)    //是会员
                }else
                    vipHandler(false)
            },{
                Toast.makeText(mContext, "获取用户信息失败", Toast.LENGTH_SHORT).show()
                vipHandler(false)
            })
    }

    /**
     * Draws the total and the 88 note first, from whatever totalMoney holds before the reload, and
     * stops there if no user id is stored. Example: a total of 60 gives 还差28元. The reply replaces
     * the recommendation list and sets the row count. It then either fills the cart or, when the
     * cart is empty, switches to the recommendation grid.
     */
    fun getShoppingData() {

        find<TextView>(R.id.tv_shopingcart_total).text = totalMoney.toString()

        if (totalMoney.toDouble()>=88) {
            find<TextView>(R.id.tv_huan_gou_note).text = "满88.00元，享超值换购"
        } else{
            find<TextView>(R.id.tv_huan_gou_note).text = "满88.00元，享超值换购，还差${BigDecimal("88").subtract(totalMoney)}元"
        }

        if (getUserId(mContext).isEmpty()){
            return
        }

        val userId = getUserId(mContext).toInt()

        val address = Constants.ADDRESS

        // address is both sent and signed, so the request and the sign use the same value.
        val map = mapOf("user_id" to "$userId", "address" to address)

        val sign = GetSign.getSign(map)

        RetrofitHelper.getService(ShoppingCartServer::class.java)
            .getShoppingCartData(userId = userId, address = address, sign = sign)
            .compose(bindToLifecycle())
            .async()
            .subscribe( {

                    val shoppingData = it.response

                    find<TextView>(R.id.tv_shopingcart_address).text =
                            "当前定位为${shoppingData.delivery_station_name}配送站，该购物车只展示当前配送站的产品。"

                    val shoppingCartData = shoppingData.shopping_cart

                    val t = shoppingData.tuijian

                    tuijianList.clear()

                    tuijianList.addAll(t)

                    recommendList.clear()

                    recommendList.addAll(tuijianList)

                    shoppingCartGoodsNum = shoppingCartData.size

                    // Rows, selection and totals are all cleared before the new rows are added, so
                    // selectMap indices start fresh for the new list.
                    if (shoppingCartData.isNotEmpty()){
                        find<TextView>(R.id.tv_toolbar_right).visibility = View.VISIBLE
                        find<LinearLayout>(R.id.fl_tuijian).visibility = View.GONE

                        goodsListData.clear()

                        selectMap.clear()

                        goodsListData.addAll(shoppingData.shopping_cart)

                        // Rows with is_show and is_shelves both 1 are on sale, and only these are
                        // handed on to be selected.
                        val filter = goodsListData.filter { it.is_show==1 && it.is_shelves==1 } //未下架的商品

                        totalMoney = BigDecimal.valueOf(0)

                        goodsTotal = 0

                        // The goods on sale are selected and totalled when the user-info reply
                        // arrives, not before the code below runs.
                        getUserInfo {
                            CartActivityVipToggle(filter, this)(it)
                            getCouponListByUserId()
                        }

                        // The list is redrawn now, with selectMap just cleared; the selection made
                        // in the user-info reply comes later.
                        find<XRecyclerView>(R.id.rv_shopping_cart).refreshComplete()

                        mAdapter.notifyDataSetChanged()

                    }else{
                        // An empty cart shows the recommendation grid, hides the delete button and
                        // zeroes the totals.
                        find<LinearLayout>(R.id.fl_tuijian).visibility = View.VISIBLE
                        find<TextView>(R.id.tv_toolbar_right).visibility = View.GONE

                        goodsListData.clear()

                        selectMap.clear()

                        totalMoney = BigDecimal.valueOf(0)

                        goodsTotal = 0

                        mAdapter.notifyDataSetChanged()

                        mRecommendAdapter.notifyDataSetChanged()

                        find<XRecyclerView>(R.id.rv_tuijian).refreshComplete()
                    }

            }, {
                // Both lists stop their refresh indicators, because the user may have pulled
                // either one.
                find<XRecyclerView>(R.id.rv_shopping_cart).refreshComplete()
                find<XRecyclerView>(R.id.rv_tuijian).refreshComplete()
                Toast.makeText(mContext, "加载购物车失败", Toast.LENGTH_SHORT).show()
            })



    }

    private fun setToolBar() {
        find<ImageView>(R.id.iv_toolbar_ic).visibility = View.GONE
        find<TextView>(R.id.tv_toolbar_title).text = "购物车"
        find<TextView>(R.id.tv_toolbar_right).visibility = View.VISIBLE
        find<TextView>(R.id.tv_toolbar_right).text = "删除商品"
    }

    /**
     * Row index in goodsListData to 1 for selected or 0 for not. selectAll, deleteSelect and
     * checkout iterate its keys, so a row with no key is never counted in goodsTotal and never
     * sent to checkout.
     */
    val selectMap = mutableMapOf<Int, Int>()

    /**
     * Recomputes totals from scratch: each on-sale row adds unit price times number, and exchange
     * rows (type 1) are kept apart in exchangeMoney. Example: normal rows 50×1 and 20×2 give 90,
     * so an exchange row 10×1 is selected and added, for 100. With normal rows of only 80, the
     * exchange row stays unselected and the total stays 80.
     */
    private fun selectAll() {
        checkBox.isChecked = true
        totalMoney = BigDecimal.valueOf(0)
        goodsTotal = 0
        val goodsOnSell = ArrayList<ShoppingCartGoods>()
        goodsListData.forEach{
            if(it.is_show==1 && it.is_shelves==1) //筛选未下架商品
                goodsOnSell.add(it)
        }
        var exchangeMoney = BigDecimal.valueOf(0)
        goodsOnSell.forEach {
            // Prices go through toString so BigDecimal gets the decimal text, not the binary value
            // of a double; a row with no vipPrice falls back to price.
            val price = if (isVip) {
                (it.vipPrice?.let { it1 -> BigDecimal(it1.toString()) }) ?: BigDecimal(it.price.toString())
            } else BigDecimal(it.price.toString())

            val num = BigDecimal.valueOf(it.number.toLong())

            val p = price.multiply(num)

            if (it.type == 1) exchangeMoney = exchangeMoney.add(p) else totalMoney = totalMoney.add(p)
        }


        // totalMoney is already summed over every on-sale row except type 1 (exchange) rows before
        // this loop. A type 1 (exchange) row is left unselected while that sum is under 88.
        for ((key) in selectMap) {
            if (goodsListData[key].is_show == 0 ||
                    goodsListData[key].is_shelves ==0 ||    // 已下架
                    goodsListData[key].type==1&&totalMoney.toDouble()<88 //不满足条件的换购商品不选中
            ){
                selectMap[key] = 0
            }else{
                selectMap[key] = 1
                goodsTotal++
            }

        }

        // Exchange money is added only after the 88 test, so exchange rows never count toward
        // reaching the threshold.
        if (totalMoney.toDouble() >= 88) totalMoney = totalMoney.add(exchangeMoney)

        mAdapter.notifyDataSetChanged()
    }

    /**
     * Keeps every key in selectMap but sets it to 0, so checkout and deleteSelect still know the
     * full row set.
     */
    private fun unSelectAll() {
        checkBox.isChecked = false
        for ((key) in selectMap) {
            selectMap[key] = 0
        }
        goodsTotal = 0
        totalMoney = BigDecimal.valueOf(0)
        mAdapter.notifyDataSetChanged()

    }

    /**
     * Created on first use and given goodsListData itself, so that list is only cleared and
     * refilled in place, never replaced.
     */
    val mAdapter: BaseAdapter<ShoppingCartGoods> by lazy {
        CartGoodsAdapter(this,mContext, goodsListData)
    }

    /**
     * Sends one delete request per selected row without waiting for replies, and removes those
     * rows locally. It then rebuilds selectMap with a 0 for each remaining index. Example: five
     * rows with 1 and 3 selected leave three rows keyed 0, 1 and 2, all unselected.
     */
    internal fun deleteSelect() {

        val toRemove = ArrayList<ShoppingCartGoods>()

        var selectList = LinkedHashMap<Int, Int>()


        for ((key, value) in selectMap) {
            if (value == 1) {
                selectList[key] = value
            }
        }


        // Rows are collected into toRemove first and removed after the loop. Removing inside the loop
        // would shift the later indices still held in selectList.
        for ((key) in selectList) {
            val good = goodsListData[key]

            toRemove.add(good)

            getDeleteCart(good.id)

        }
        goodsListData.removeAll(toRemove)

        selectMap.clear()

        totalMoney = BigDecimal.valueOf(0)

        goodsTotal = 0

        for (i in 0 until goodsListData.size) {
            selectMap[i] = 0
        }

        shoppingCartGoodsNum = goodsListData.size

        checkBox.isChecked = false

        // When nothing is left, the screen switches to the recommendation grid, filled from the
        // last load.
        if (goodsListData.isEmpty()) {
            find<LinearLayout>(R.id.fl_tuijian).visibility = View.VISIBLE
            find<TextView>(R.id.tv_toolbar_right).visibility = View.GONE
            mRecommendAdapter.notifyDataSetChanged()
        }

        mAdapter.notifyDataSetChanged()
    }


    /**
     * Sends the new quantity for one cart row id, with sign added after signing as in getUserInfo.
     * Success changes nothing locally. A failure shows a toast and reloads the whole cart from the
     * server.
     */
    internal fun getEditNum(scId: Int, number: Int) {
        val map = LinkedHashMap<String, String>()

        map["user_id"] = getUserId(mContext)

        map["sc_id"] = scId.toString()

        map["number"] = number.toString()

        val sign = GetSign.getSign(map)

        map["sign"] = sign

        RetrofitHelper.getService(ShoppingCartServer::class.java)
            .getEditNum(map)
            .compose(bindToLifecycle())
            .async()
            .subscribe({

            }, {
                Toast.makeText(mContext, "修改数量失败", Toast.LENGTH_SHORT).show()
                getShoppingData()
            })
    }


    /**
     * Deletes one cart row by id on the server, signed the same way as getEditNum. Its result is
     * not used, so callers update the local list themselves, as deleteSelect does.
     */
    internal fun getDeleteCart(scId: Int) {
        val map = LinkedHashMap<String, String>()

        map["user_id"] = getUserId(mContext)

        map["sc_id"] = scId.toString()

        val sign = GetSign.getSign(map)

        map["sign"] = sign

        RetrofitHelper.getService(ShoppingCartServer::class.java)
            .getDelShoppingCart(map)
            .compose(bindToLifecycle())
            .async()
            .subscribe({

            }, {

            })
    }

    /**
     * Given recommendList itself, which getShoppingData clears and refills in place.
     */
    val mRecommendAdapter: BaseAdapter<ActiveGoods> by lazy {
        CartRecommendAdapter(this,mContext, recommendList)
    }

    val recommendList = mutableListOf<ActiveGoods>()

    /**
     * Sets up the two-column recommendation grid with the empty-cart layout as its header. The
     * header's two buttons open the home screen and the category screen. Pulling the grid to
     * refresh reloads the cart, the same as the main list.
     */
    private fun initTuijianRecycler() {

        val headerView = LayoutInflater.from(mContext).inflate(R.layout.layout_cart_empty, null)

        val xRecyclerView = find<XRecyclerView>(R.id.rv_tuijian)

        xRecyclerView.layoutManager = GridLayoutManager(mContext, 2)

        val emptyDecoration = DividerGridItemDecoration(mContext, R.drawable.custom_divider)

        xRecyclerView.addItemDecoration(emptyDecoration)

        xRecyclerView.adapter = mRecommendAdapter

        xRecyclerView.addHeaderView(headerView)

        xRecyclerView.isLoadingMoreEnabled = false

        xRecyclerView.loadingListener = object : XRecyclerView.LoadingListener {
            override fun onRefresh() {
                getShoppingData()
            }

            override fun onLoadMore() {

            }

        }

        headerView.findViewById<MyTextView>(R.id.tv_go_home)

                .setOnClickListener {
                    startActivity<FootMainActivity>()
                }

        headerView.findViewById<MyTextView>(R.id.tv_just_see)
                .setOnClickListener {
                    mContext.startActivity<CategoryActivity>()
                }

    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_cart
    }

    /**
     * Delete confirmation dialog. Confirm calls the callback when one is set, or else the hosting
     * CartActivity's deleteSelect. Both confirm and cancel dismiss the dialog.
     */
    class CartDialogFramgent : DialogFragment() {

        /**
         * A dialog re-created by the system comes back without this field set, hence the
         * isInitialized check on confirm.
         */
        private lateinit var callBack: CallBack

        interface CallBack {
            fun onSure()
        }

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

            // Makes the window background transparent, so only the inflated layout's own drawing
            // shows.
            dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            val inflate = inflater.inflate(R.layout.view_cart_dialog, null)

            inflate.findViewById<TextView>(R.id.tv_dialog_cancel).setOnClickListener {
                dialog!!.dismiss()
            }

            inflate.findViewById<TextView>(R.id.tv_dialog_sure).setOnClickListener {
                if (::callBack.isInitialized) callBack.onSure()   // 删除操作 在activity 进行
                else (activity as? CartActivity)?.deleteSelect()
                dialog!!.dismiss()
            }

            return inflate
        }

        fun setMyCallBack(callBack: CallBack) {
            this.callBack = callBack
        }


    }
}
