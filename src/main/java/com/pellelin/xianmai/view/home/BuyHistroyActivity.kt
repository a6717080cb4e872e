/*
 * Shows the user's purchased goods in a paged two-column grid and keeps a cart-count badge in the
 * toolbar current. The grid's adapter reads the shared goodsData list. A refresh sets page to 1
 * and replaces the list, while load-more advances page and appends to it; a failed load-more moves
 * page back. Each request is a signed parameter map sent through a Retrofit service and bound to
 * the activity lifecycle. RxBus string events either re-fetch the cart count or hide the badge.
 */
package com.pellelin.xianmai.view.home

import android.graphics.Paint
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.pellelin.xianmai.R
import com.pellelin.xianmai.common.Constants
import com.pellelin.xianmai.common.GetSign
import com.pellelin.xianmai.common.RxBus
import com.pellelin.xianmai.common.async
import com.pellelin.xianmai.common.getGuiGeDate
import com.pellelin.xianmai.common.getUserId
import com.pellelin.xianmai.common.showNoMore
import com.pellelin.xianmai.entity.home.ActiveGoods
import com.pellelin.xianmai.network.RetrofitHelper
import com.pellelin.xianmai.network.api.HomeService
import com.pellelin.xianmai.network.api.ShoppingCartServer
import com.pellelin.xianmai.utils.PhoneUtils
import com.pellelin.xianmai.view.adapter.BaseViewHolder
import com.pellelin.xianmai.view.base.BaseActivity
import com.pellelin.xianmai.view.base.BaseAdapter
import com.pellelin.xianmai.view.category.CategoryActivity
import com.pellelin.xianmai.view.goods.GoodsDetailActivity
import com.pellelin.xianmai.view.widget.RecycleViewDivider
import com.bumptech.glide.Glide
import com.jcodecraeer.xrecyclerview.XRecyclerView
import kotlinx.android.synthetic.main.activity_free_goods.*
import kotlinx.android.synthetic.main.item_home_goods.view.*
import org.jetbrains.anko.dip
import org.jetbrains.anko.startActivity
import java.util.LinkedHashMap

/**
 *  已购商品
 */
class BuyHistroyActivity : BaseActivity() {

    /**
     * Every request sends this page size; page is 1-based and names the page the next request will
     * ask for.
     */
    val pagesize = 20
    var page = 1
    /**
     * The adapter is built on this same list instance, so the grid only changes when the list is
     * cleared or appended to and then notifyDataSetChanged is called.
     */
    val goodsData = mutableListOf<ActiveGoods>()

    override fun getLayoutId(): Int = R.layout.activity_free_goods

    override fun loadData() {
        page = 1
        getFreeData(true)
        getShoppingCartNum()
        RxBus.getInstance().toObservable(String::class.java)
                .compose(bindToLifecycle())
                .subscribe {
                    if (it == "ShoppingCartNum") {
                        getShoppingCartNum()
                    }
                    // On logout the badge is hidden directly, because getShoppingCartNum returns
                    // early without a user id and so would never hide it.
                    if (it == "LoginOut"){
                        tv_goods_detail_cart_num.visibility = View.GONE
                    }
                }

    }

    override fun initView() {
        rv_free.layoutManager = GridLayoutManager(mContext, 2)
        rv_free.addItemDecoration(RecycleViewDivider(mContext, 0, R.drawable.custom_divider))
        rv_free.addItemDecoration(RecycleViewDivider(mContext, 1, R.drawable.custom_divider))
        rv_free.adapter = mAdapter
        rv_free.setLoadingMoreEnabled(true)
        //添加刷新以及加载更多的监听
        rv_free.setLoadingListener(object : XRecyclerView.LoadingListener {
            override fun onLoadMore() {
                // The page moves forward before the request; the error branch of getFreeData moves
                // it back, so a retry asks for the same page.
                page += 1
                getFreeData(false)
            }

            override fun onRefresh() {
                page = 1
                getFreeData(true)
            }

        })

        iv_add_cart.setOnClickListener {
            startActivity<CategoryActivity>()
        }
    }

    override fun initToolBar() {
        super.initToolBar()
        tv_toolbar_title.text = "已购买"
        iv_add_cart.visibility = View.VISIBLE
        tv_goods_detail_cart_num.visibility = View.VISIBLE
    }

    /**
     * 适配器
     */
    val mAdapter: BaseAdapter<ActiveGoods> by lazy {
        object : BaseAdapter<ActiveGoods>(mContext, goodsData) {
            override fun getItemLayoutId(): Int = R.layout.item_home_goods

            override fun bindData(holder: BaseViewHolder, position: Int) {
                val entity = getData()[position]
                val item = holder.itemView
                //设置图片的宽高
                val width = PhoneUtils.getScreenWidth(mContext)
                // Each cell uses half the screen width for a square image. With a 1080 px wide
                // screen the image is 540×540 and the cell is 540 px wide and 540 px plus dip(100)
                // tall.
                val imaHeight = width / 2
                item.iv_goods.layoutParams = FrameLayout.LayoutParams(imaHeight, imaHeight)
                val itemHeight = imaHeight + item.context.dip(100)
                val params = FrameLayout.LayoutParams(imaHeight, itemHeight)
                // With two columns, odd positions fall in the right column, and only those get a 5
                // dp left margin as the gap between columns.
                if (position % 2 != 0) {
                    params.leftMargin = item.context.dip(5)
                    item.layoutParams = params
                } else {
                    item.layoutParams = params
                }
                Glide.with(mContext).load(entity.goods_image).into(item.iv_goods)
                item.tv_name.text = entity.goods_name
                item.tv_old_price.text = "￥" + entity.original_price
                // OR-ing in the strike-through flag keeps the paint's other flags, so the original
                // price is drawn crossed out.
                item.tv_old_price.paint.flags = item.tv_old_price.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
                item.tv_price.text = "￥" + entity.price
                item.tv_address.text = entity.addresss
                item.tv_sales.text = "${entity.sales_volume}人购买"
                item.tv_share_money.text = "赚钱" + entity.chann_cashback + "%"
                item.iv_goods.setOnClickListener {
                    startActivity<GoodsDetailActivity>("type" to 0, "goodsId" to entity.goods_id)
                }
                item.iv_add_cart.setOnClickListener {
                    getGuiGeDate(entity.goods_id)
                }
            }

        }
    }

    /**
     * 获取已购买商品数据
     */
    private fun getFreeData(isRefresh: Boolean) {
        val paramsMap = LinkedHashMap<String, String>()
        // The LinkedHashMap iterates in insertion order, so the parameters reach GetSign in the
        // order they are put here.
        paramsMap["userId"] = getUserId(this)
        paramsMap["address"] = Constants.ADDRESS
        paramsMap["pagesize"] = pagesize.toString()
        paramsMap["page"] = page.toString()
        // The sign is computed from the four parameters alone and only added to the map
        // afterwards, so it is not part of its own input.
        val sign = GetSign.getSign(paramsMap)
        paramsMap["sign"] = sign
        RetrofitHelper.getService(HomeService::class.java)
                .getPurchasedProducts(paramsMap)
                .compose(bindToLifecycle())
                .async()
                .subscribe({
                    //刷新
                    if (isRefresh) {
                        // On refresh the list is emptied and then refilled with the first page, so
                        // a refresh never leaves rows from earlier pages.
                        goodsData.clear()
                        goodsData.addAll(it.response)
                        rv_free.refreshComplete()
                    } else {
                        // An empty page during load-more marks the end of the list, and nothing is
                        // appended.
                        if (it.response.isEmpty()) {
                            //没有更多
                            rv_free.setNoMore(true)
                            rv_free.showNoMore()
                        } else {
                            goodsData.addAll(it.response)
                            rv_free.loadMoreComplete()
                        }
                    }
                    //数据发生修改
                    mAdapter.notifyDataSetChanged()
                }, {
                    if (isRefresh) {
                        rv_free.refreshComplete()
                    } else {
                        // A failed load-more moves page back to the last page that loaded,
                        // matching the increment in onLoadMore.
                        page -= 1
                        rv_free.loadMoreComplete()
                    }
                })
    }


    /**
     * 获取购物车数量
     */
    private fun getShoppingCartNum() {
        val paramsMaps = LinkedHashMap<String, String>()
        // Without a user id no request is made, and the badge keeps whatever visibility it already
        // had.
        if (getUserId(this).isEmpty()) {
            return
        }
        // This endpoint takes the user id under the key "user_id", unlike the "userId" key used in
        // getFreeData.
        paramsMaps["user_id"] = getUserId(this)
        paramsMaps["address"] = Constants.ADDRESS
        val sign = GetSign.getSign(paramsMaps)
        paramsMaps["sign"] = sign
        RetrofitHelper.getService(ShoppingCartServer::class.java)
                .getShoppingCartCount(paramsMaps)
                .compose(bindToLifecycle())
                .async()
                .subscribe({
                    // Only a response with errCode 0 changes the badge. A count of zero hides it,
                    // and any other count shows it with that number. Failed requests leave the
                    // badge unchanged.
                    if (it.errCode == 0) {
                        if (it.response.shoppingCartCount == 0) {
                            tv_goods_detail_cart_num.visibility = View.GONE
                        } else {
                            tv_goods_detail_cart_num.visibility = View.VISIBLE
                            tv_goods_detail_cart_num.text = it.response.shoppingCartCount.toString()
                        }
                    }
                }, {

                })
    }
}
