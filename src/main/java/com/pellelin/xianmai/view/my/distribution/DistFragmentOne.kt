/*
 * Shows a paged, pull-to-refresh list of goods in one of three modes, picked by the integer "type"
 * that newInstance stores in the fragment arguments. onCreate reads the mode, and onViewCreated
 * attaches the matching adapter and loads page 1. Refresh and load-more callbacks reset or advance
 * the page counter and then call getCategoryGoods. That method sends a signed parameter map whose
 * extra keys depend on the mode. Its response replaces or extends goodsList, the one list all
 * three adapters share, and then the adapter for the current mode is notified.
 */
package com.pellelin.xianmai.view.my.distribution

import android.content.Context
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.pellelin.xianmai.R
import com.pellelin.xianmai.common.Constants
import com.pellelin.xianmai.common.GetSign
import com.pellelin.xianmai.common.async
import com.pellelin.xianmai.common.getUserId
import com.pellelin.xianmai.common.showNoMore
import com.pellelin.xianmai.common.showShareDialog
import com.pellelin.xianmai.entity.home.ActiveGoods
import com.pellelin.xianmai.entity.home.GoodsCategory
import com.pellelin.xianmai.network.RetrofitHelper
import com.pellelin.xianmai.network.api.HomeService
import com.pellelin.xianmai.view.adapter.BaseViewHolder
import com.pellelin.xianmai.view.base.BaseAdapter
import com.pellelin.xianmai.view.goods.GoodsDetailActivity
import com.bumptech.glide.Glide
import com.jcodecraeer.xrecyclerview.XRecyclerView
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlinx.android.synthetic.main.fragment_dist_one.*
import kotlinx.android.synthetic.main.item_dist_goods.view.*
import org.jetbrains.anko.startActivity

class DistFragmentOne : Fragment() {

    /**
     * All three adapters are built in onViewCreated, but only the one matching type is attached to
     * the list and notified after a load.
     */
    private lateinit var mCommissionAdapter: CommissionAdapter
    private lateinit var mCashbackAdapter: CashbackAdapter
    private lateinit var mGroupBuyAdapter: GroupBuyAdapter

    val pagesize: Int = 20
    /**
     * One-based page index sent with each request; it is reset to 1 on refresh, raised before a
     * load-more, and lowered again if that load-more fails.
     */
    var page: Int = 1
    /**
     * Mode selector: 1 uses CommissionAdapter, 2 uses CashbackAdapter, and any other value uses
     * GroupBuyAdapter; it stays 1 when the fragment has no arguments.
     */
    var type: Int = 1

    /**
     * The same list instance is handed to every adapter, so the screen updates by mutating this
     * list and then notifying the attached adapter.
     */
    val goodsList = mutableListOf<ActiveGoods>()

    companion object {
        @JvmStatic
        fun newInstance(type: Int) =
            DistFragmentOne().apply {
                // The key "type" must match the key read back in onCreate.
                arguments = Bundle().apply {
                    putInt("type", type)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If arguments exist but lack the key, getInt returns 0, which selects the group-buy
        // branch.
        arguments?.let {
            type = it.getInt("type")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_dist_one, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        recycler_view.layoutManager = LinearLayoutManager(requireContext())
        // The commission adapter gets the activity itself, because its share handler casts its
        // context to RxAppCompatActivity.
        mCommissionAdapter = CommissionAdapter(requireActivity(), goodsList)
        mCashbackAdapter = CashbackAdapter(requireContext(), goodsList)
        mGroupBuyAdapter = GroupBuyAdapter(requireContext(), goodsList)

        recycler_view.setLoadingMoreEnabled(true)
        recycler_view.setLoadingListener(object : XRecyclerView.LoadingListener {
            override fun onRefresh() {
                page = 1
                getCategoryGoods(true)
            }

            override fun onLoadMore() {
                // The page is raised before the request; the error handler in getCategoryGoods
                // steps it back.
                page++
                getCategoryGoods(false)
            }
        })
        if (type == 1) {
            recycler_view.adapter = mCommissionAdapter
        } else if (type == 2) {
            recycler_view.adapter = mCashbackAdapter
        } else {
            recycler_view.adapter = mGroupBuyAdapter
        }
        // The first load counts as a refresh, so it clears goodsList before filling it.
        page = 1
        getCategoryGoods(true)
    }

    /**
     * Binds one item_dist_goods row per entry. Tapping the row opens GoodsDetailActivity with
     * goodsId, and the share button opens a share dialog keyed by goods_id.
     */
    class CommissionAdapter(val context: Context, val list : MutableList<ActiveGoods>) : BaseAdapter<ActiveGoods>(context, list) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            val itemView = LayoutInflater.from(mContext).inflate(itemLayoutId, parent, false)
            return BaseViewHolder(itemView)
        }

        override fun getItemLayoutId(): Int {
            return R.layout.item_dist_goods
        }

        override fun bindData(holder: BaseViewHolder, position: Int) {
            val data = list[position]

            holder.itemView.run {
                Glide.with(mContext).load(data.goods_image).into(cover)
                title.text = data.goods_name
                tv_chann_cashback.text = "已售" + data.sales_volume.toString() + "件"
                tv_commission_share.text = "赚" + data.chann_cashback + "%佣金"
                tv_fan_dian.text = "返点" + data.cashback + "%"
                // The flag is ORed in, so other paint flags on a recycled view are kept and
                // setting it twice does no harm.
                old_price.paint.flags = old_price.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG // 中划线
                old_price.text = data.original_price.toString()
                price.text = "¥${data.price}"

                setOnClickListener {
                    mContext.startActivity<GoodsDetailActivity>("goodsId" to data.goods_id)
                }
                share.setOnClickListener {
                    (mContext as RxAppCompatActivity).showShareDialog(
                        type = 1,
                        keyId = data.goods_id.toString(),
                        title = data.goods_name,
                        cover = data.goods_image
                    )
                }
            }
        }
    }

    /**
     * Uses the same row layout as the commission adapter, but puts goods_cashback in the
     * commission slot and sets no share click handler.
     */
    class CashbackAdapter(val context: Context, val list : MutableList<ActiveGoods>) : BaseAdapter<ActiveGoods>(context, list) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            val itemView = LayoutInflater.from(mContext).inflate(itemLayoutId, parent, false)
            return BaseViewHolder(itemView)
        }

        override fun getItemLayoutId(): Int {
            return R.layout.item_dist_goods
        }

        override fun bindData(holder: BaseViewHolder, position: Int) {
            val data = list[position]

            holder.itemView.run {
                Glide.with(mContext).load(data.goods_image).into(cover)
                title.text = data.goods_name
                tv_chann_cashback.text = "已售" + data.sales_volume.toString() + "件"
                tv_commission_share.text = data.goods_cashback.toString() + "%"
                tv_fan_dian.text = "返点" + data.cashback + "%"
                old_price.paint.flags = old_price.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG // 中划线
                old_price.text = data.original_price.toString()
                price.text = "¥${data.price}"

                setOnClickListener {
                    mContext.startActivity<GoodsDetailActivity>("goodsId" to data.goods_id)
                }
            }
        }
    }

    /**
     * Shows the price split into a cash part and a coin part, and opens the detail screen with
     * type 4 and that same split price text.
     */
    class GroupBuyAdapter(val context: Context, val list : MutableList<ActiveGoods>) : BaseAdapter<ActiveGoods>(context, list) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            val itemView = LayoutInflater.from(mContext).inflate(itemLayoutId, parent, false)
            return BaseViewHolder(itemView)
        }

        override fun getItemLayoutId(): Int {
            return R.layout.item_dist_goods
        }

        override fun bindData(holder: BaseViewHolder, position: Int) {
            val data = list[position]

            holder.itemView.run {
                Glide.with(mContext).load(data.goods_image).into(cover)
                title.text = data.goods_name
                tv_chann_cashback.text = "已售" + data.sales_volume.toString() + "件"
                tv_fan_dian.text = "返点" + data.cashback + "%"
                tv_commission_share.text = "赚" + data.chann_cashback + "%佣金"
                old_price.paint.flags = old_price.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG // 中划线

                old_price.text = data.original_price.toString()
                // deduction_bean percent of the price is paid in coins, the rest in cash
                val bean = DecimalFormat("0.00", DecimalFormatSymbols(Locale.US)).format(data.price.toString().toBigDecimal().multiply(data.deduction_bean.toString().toBigDecimal().divide(100.toBigDecimal())).toDouble())
                // Subtracting the rounded coin part makes the two shown amounts add up to the
                // price: 100 − 30.00 = 70.00, shown as ¥70.00元+30.00金币.
                val pri = data.price.toString().toBigDecimal().subtract(bean.toBigDecimal())
                price.text = "¥${pri}元+${bean}金币"
                setOnClickListener {
                    mContext.startActivity<GoodsDetailActivity>("type" to 4, "price" to "¥${pri}元+${bean}金币", "goodsId" to data.goods_id)
                }
                share.setOnClickListener {
                    (mContext as RxAppCompatActivity).showShareDialog(
                        type = 1,
                        keyId = data.goods_id.toString(),
                        title = data.goods_name,
                        cover = data.goods_image
                    )
                }
            }
        }
    }

    /**
     * Requests the current page; ref true replaces goodsList and ends the refresh indicator, while
     * false appends and ends the load-more indicator.
     */
    fun getCategoryGoods(ref: Boolean) {
        val map = mutableMapOf<String, String>()
        // A user with an empty id is sent as "0".
        map["userId"] = if (getUserId(requireActivity()).isEmpty()) "0" else getUserId(requireActivity()) // 用户id
        map["type_id"] = "0" // 商品类型id
        map["pagesize"] = pagesize.toString() // 每页显示数量
        map["page"] = page.toString() // 当前页数

        // Types 1 and 2 use Constants.ADDRESS with a mode flag; any other type sends chann, code
        // "4" and a fixed address instead.
        when (type) {
            1 -> {
                map["address"] = Constants.ADDRESS
                map["chann"] = "1"
            }
            2 -> {
                map["cashback"] = "1"
                map["address"] = Constants.ADDRESS
            }
            else -> {
                map["chann"] = "1"
                map["code"] = "4"
                map["address"] = "全国"
            }
        }

        // The sign is computed over the map once every other key is in place, so a parameter added
        // after this line would not be covered by it.
        map["sign"] = GetSign.getSign(map)

        RetrofitHelper.getService(HomeService::class.java)
            .get24HoursTo(map)
            .async()
            .subscribe({
                // A response that arrives after the view is destroyed is dropped, since the
                // synthetic recycler_view lookup needs a live view.
                if (view == null) return@subscribe
                val res: GoodsCategory = it.response
                if (ref) {
                    goodsList.clear()
                    goodsList.addAll(res.list)
                    recycler_view.refreshComplete()
                } else {
                    goodsList.addAll(res.list)
                    recycler_view.loadMoreComplete()
                }
                // An empty page shows the no-more footer. The page counter keeps that page's
                // number, so a later load-more asks for the page after it.
                if (res.list.isEmpty()) {
                    recycler_view.showNoMore()
                }
                // Only the adapter attached in onViewCreated for this type is notified.
                when (type) {
                    1 -> {
                        mCommissionAdapter.notifyDataSetChanged()
                    }
                    2 -> {
                        mCashbackAdapter.notifyDataSetChanged()
                    }
                    else -> {
                        mGroupBuyAdapter.notifyDataSetChanged()
                    }
                }
            }, {
                // errors end the loading indicator and keep the current page
                if (ref) {
                    // The safe call tolerates a view that is already gone when the error arrives.
                    recycler_view?.refreshComplete()
                } else {
                    // Undoes the increment from onLoadMore, so the next load-more asks for the
                    // same page again.
                    page--
                    recycler_view?.loadMoreComplete()
                }
            })
    }
}
