/*
 * Loads recommended goods page by page from HomeService into a two-column XRecyclerView grid.
 * recommendList is the adapter's backing list. A refresh, on first load or pull-down, sets page to
 * 1 and replaces the list's contents. A load-more increments page first and appends the results,
 * rolling page back if the request fails. An empty page switches the list to its no-more state,
 * and initView also posts recycler_view on RxBus for its subscribers.
 */
package com.pellelin.xianmai.view.base

import android.graphics.Paint
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.pellelin.xianmai.R
import com.pellelin.xianmai.common.Constants
import com.pellelin.xianmai.common.GetSign
import com.pellelin.xianmai.common.RxBus
import com.pellelin.xianmai.common.async
import com.pellelin.xianmai.common.showNoMore
import com.pellelin.xianmai.entity.home.ActiveGoods
import com.pellelin.xianmai.network.RetrofitHelper
import com.pellelin.xianmai.network.api.HomeService
import com.pellelin.xianmai.view.widget.DividerGridItemDecoration
import com.pellelin.xianmai.common.getGuiGeDate
import com.pellelin.xianmai.utils.PhoneUtils
import com.pellelin.xianmai.view.adapter.BaseViewHolder
import com.pellelin.xianmai.view.goods.GoodsDetailActivity
import com.bumptech.glide.Glide
import com.jcodecraeer.xrecyclerview.XRecyclerView
import kotlinx.android.synthetic.main.item_home_goods.view.*
import kotlinx.android.synthetic.main.recycler_view.*
import org.jetbrains.anko.dip
import org.jetbrains.anko.startActivity

open class TuiJianFragment : BaseFragment() {

    val pagesize = 10
    var page = 1

    /**
     * This is the same instance the adapter reads from, so changes here show only after
     * notifyDataSetChanged.
     */
    val recommendList: MutableList<ActiveGoods> = mutableListOf()

    /**
     * Lazy because mContext is set only in onActivityCreated; it is first accessed from initView.
     */
    val mRecommendAdapter: BaseAdapter<ActiveGoods> by lazy {
        object : BaseAdapter<ActiveGoods>(mContext, recommendList) {
            override fun getItemLayoutId(): Int = R.layout.item_home_goods

            override fun bindData(holder: BaseViewHolder, position: Int) {
                val goods = recommendList[position]
                holder.itemView.apply {
                    // Each cell is half the screen wide and the image is square, so a 1080 px
                    // screen gives a 540×540 image.
                    val width = PhoneUtils.getScreenWidth(mContext) / 2
                    val params = FrameLayout.LayoutParams(width, width)
                    iv_goods.layoutParams = params

                    val viewParams = FrameLayout.LayoutParams(width, FrameLayout.LayoutParams.WRAP_CONTENT)
                    // Odd positions sit in the right column and get a 5 dp left gap. Layout params
                    // are replaced on every bind, so a recycled view does not keep a margin from
                    // its previous position.
                    if (position % 2 != 0) {
                        viewParams.leftMargin = dip(5)
                        layoutParams = viewParams
                    } else {
                        layoutParams = viewParams
                    }
                    Glide.with(mContext).load(goods.goods_image).into(iv_goods)
                    tv_name.text = goods.goods_name
                    tv_old_price.text = "￥${goods.original_price}"
                    // OR-ing the flag keeps the paint's other flags while striking through the
                    // original price.
                    tv_old_price.paint.flags = tv_old_price.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
                    tv_price.text = "￥${goods.price}"
                    tv_address.text = goods.addresss
                    tv_sales.text = goods.sales_volume.toString() + "人购买"
                    tv_share_money.text = "赚钱${goods.chann_cashback}%"

                    iv_goods.setOnClickListener {
                        mContext.startActivity<GoodsDetailActivity>("goodsId" to goods.goods_id)
                    }
                    iv_add_cart.setOnClickListener {
                        // Assumes the host activity is a BaseActivity; any other host throws a
                        // ClassCastException here.
                        getGuiGeDate(mContext as BaseActivity, goods.goods_id)
                    }
                }
            }
        }
    }


    override fun loadData(isRefresh: Boolean) {
        getRecommendData(isRefresh)
    }

    override fun getLayoutId(): Int = R.layout.recycler_view

    override fun initView() {

        //通过RxBus发布列表View
        RxBus.getInstance().post(recycler_view)
        recycler_view.apply {
            layoutManager = GridLayoutManager(mContext, 2)
            // Stops a second divider from being added when initView runs again on the cached root
            // view.
            if (itemDecorationCount == 0) addItemDecoration(
                    DividerGridItemDecoration(mContext, R.drawable.custom_divider))
            adapter = mRecommendAdapter
            setLoadingMoreEnabled(true)
            setLoadingListener(object : XRecyclerView.LoadingListener {
                override fun onLoadMore() {
                    // The page is advanced before the request, and the error handler undoes it.
                    page++
                    getRecommendData(false)
                }

                override fun onRefresh() {
                    page = 1
                    getRecommendData(true)
                }
            })
        }
    }

    private fun getRecommendData(isRefresh: Boolean) {
        mapOf(
                "pagesize" to pagesize.toString(), "address" to Constants.ADDRESS, "page" to page.toString()
        ).let {
            // The sign is computed over the same three values, as strings, that are sent with the
            // request.
            val sign = GetSign.getSign(it)
            // bindToLifecycle lets RxLifecycle dispose this request once the fragment leaves the
            // lifecycle phase it was started in.
            RetrofitHelper.getService(HomeService::class.java)
                    .getRecommendGoods(pagesize, Constants.ADDRESS, page, sign)
                    .async()
                    .compose(bindToLifecycle())
                    .subscribe({
                        if (isRefresh) {
                            recommendList.apply {
                                clear()
                                addAll(it.response)
                            }
                            recycler_view.refreshComplete()
                        } else {
                            recommendList.addAll(it.response)
                            recycler_view.loadMoreComplete()
                        }
                        // An empty page on either path marks the list as exhausted; after a
                        // refresh it also leaves the list empty.
                        if (it.response.isEmpty()) {
                            recycler_view.setNoMore(true)
                            recycler_view.showNoMore()
                        }
                        // A full notify covers both the replace case and the append case.
                        mRecommendAdapter.notifyDataSetChanged()
                    }, {
                        if (isRefresh) {
                            recycler_view.refreshComplete()
                        } else {
                            // For example, a failed request for page 3 sets page back to 2, so the
                            // next load-more asks for page 3 again.
                            page--
                            recycler_view.loadMoreComplete()
                        }
                    })
        }
    }
}
