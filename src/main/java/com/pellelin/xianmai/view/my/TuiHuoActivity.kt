/*
 * Shows the user's refund and return applications as a paged pull-to-refresh list, where each row
 * holds its own nested list of goods. loadData and the refresh listener reset page to 1 and
 * reload. Load-more raises page and appends. getTuiHuoDate signs the request, fetches pages of 10
 * and fills tuiHuoList, which the row adapter reads by position. Row buttons open the detail or
 * reapply screens, or call getCancelRequest. That call removes the row only when the server
 * answers with errCode 0, and both requests are bound to the activity lifecycle.
 */
package com.pellelin.xianmai.view.my

import android.text.Html
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager

import com.pellelin.xianmai.R
import com.pellelin.xianmai.common.GetSign
import com.pellelin.xianmai.common.async
import com.pellelin.xianmai.common.getUserId
import com.pellelin.xianmai.common.showNoMore
import com.pellelin.xianmai.entity.my.ItemTuiHuoGoods
import com.pellelin.xianmai.entity.my.TuiHuo
import com.pellelin.xianmai.network.RetrofitHelper
import com.pellelin.xianmai.network.api.OrderServer
import com.pellelin.xianmai.network.api.UserService
import com.pellelin.xianmai.view.adapter.BaseViewHolder
import com.pellelin.xianmai.view.base.BaseActivity
import com.pellelin.xianmai.view.base.BaseAdapter
import com.pellelin.xianmai.view.my.order.TuiKuanActivity
import com.jcodecraeer.xrecyclerview.XRecyclerView

import com.bumptech.glide.Glide

import kotlinx.android.synthetic.main.act_my_tuihuo.*
import kotlinx.android.synthetic.main.item_tui_huo.view.*
import kotlinx.android.synthetic.main.item_tui_huo_goods.view.*

import org.jetbrains.anko.startActivity

class TuiHuoActivity : BaseActivity() {

    /**
     * Number of the last requested page. It starts at 1 and is raised before a load-more; if that
     * load fails it is lowered again, so the same page is requested next time.
     */
    private var page = 1

    /**
     * Backing list shared with mTuiHuoAdapter. Only the fetch result and the cancel callback
     * change it, and each of them notifies the adapter afterwards.
     */
    val tuiHuoList = mutableListOf<TuiHuo>()

    override fun loadData() {
        page = 1
        getTuiHuoDate(true)
    }

    override fun getLayoutId() = R.layout.act_my_tuihuo

    override fun initView() {
        rv_tuihuo.run {
            layoutManager = LinearLayoutManager(mContext)
            adapter = mTuiHuoAdapter
            setLoadingMoreEnabled(true)
            // A pull to refresh discards paging and reloads page 1. A scroll to the end asks for
            // the next page and appends its items.
            setLoadingListener(object : XRecyclerView.LoadingListener {
                override fun onRefresh() {
                    page = 1
                    getTuiHuoDate(true)
                }

                override fun onLoadMore() {
                    page += 1
                    getTuiHuoDate(false)
                }
            })
        }
    }

    /**
     * Created on first access in initView. bindData indexes tuiHuoList directly, so any change to
     * the list must be followed by notifyDataSetChanged.
     */
    val mTuiHuoAdapter: BaseAdapter<TuiHuo> by lazy {
        object : BaseAdapter<TuiHuo>(mContext, tuiHuoList) {
            override fun getItemLayoutId() = R.layout.item_tui_huo

            /**
             * with makes the bound TuiHuo the receiver, so order_no, combined and the other fields
             * refer to it. Inside click listeners, this@with is that same item.
             */
            override fun bindData(holder: BaseViewHolder, position: Int) = with(tuiHuoList[position]) {
                val goods_list = goods_list
                holder.itemView.run {
                    tv_tuihuo_no.text = order_no
                    tv_create_add_time.text = create_add_time
                    tv_tuihuo_total_num.text = "共" + goods_list_count + "件商品"
                    tv_tuihuo_total_price.text = "合计：￥$combined"
                    // refund_status picks the status text, the note and which of the reapply and
                    // cancel buttons is visible. For example, 3 shows reapply and quotes
                    // refund_reason, and 2 shows the refunded amount. Status 4 leaves note
                    // unchanged, and values other than 1 to 4 change none of these views.
                    when (refund_status) {
                        1 -> {
                            tv_tuihuo_status.text = "退款中"
                            tv_tuihuo_agin.visibility = View.GONE
                            tv_tuihuo_cancel.visibility = View.VISIBLE
                            note.text = "商家正在处理中，请耐心等待！"
                        }
                        2 -> {
                            tv_tuihuo_status.text = "退款成功"
                            tv_tuihuo_agin.visibility = View.GONE
                            tv_tuihuo_cancel.visibility = View.GONE
                            // The HTML markup shows the refunded amount in red after the channel
                            // text.
                            note.text = Html.fromHtml("退款成功  ${refund_channel}<font color='#EB382D'>￥${refund_amount}</font>", Html.FROM_HTML_MODE_LEGACY)
                        }
                        3 -> {
                            tv_tuihuo_status.text = "退款失败"
                            tv_tuihuo_agin.visibility = View.VISIBLE
                            tv_tuihuo_cancel.visibility = View.GONE
                            note.text = "商家拒绝退款  商家不同意退款，理由是“${refund_reason}"
                        }
                        4 -> {
                            tv_tuihuo_agin.visibility = View.GONE
                            tv_tuihuo_cancel.visibility = View.VISIBLE
                            tv_tuihuo_status.text = "同意申请"
                        }
                    }
                    // A fresh goods adapter over this item's goods_list is built every time the
                    // row is bound. It is created when it is assigned to rv_item_tui_huo below.
                    val mGoodsAdapter: BaseAdapter<ItemTuiHuoGoods> by lazy {
                        object : BaseAdapter<ItemTuiHuoGoods>(mContext, goods_list) {
                            override fun getItemLayoutId() = R.layout.item_tui_huo_goods

                            override fun bindData(holder: BaseViewHolder, position: Int) {
                                holder.itemView.run {
                                    val bean = goods_list[position]
                                    Glide.with(mContext)
                                            .load(bean.goods_images)
                                            .into(iv_tuihuo)
                                    tv_tuihuo_name.text = bean.goods_name
                                    tv_tuihuo_guige.text = bean.goods_specification
                                    tv_tuihuo_price.text = "￥" + bean.goods_unitprice
                                    tv_tuihuo_num.text = "x${bean.goods_number}"
                                    setOnClickListener {
                                        // Clicking a single goods line opens the detail with that
                                        // goods entry's order_no but the outer item's id.
                                        startActivity<TuiHuoDetailActivity>("order_no" to bean.order_no, "id" to this@with.id)
                                    }
                                }
                            }
                        }
                    }
                    rv_item_tui_huo.run {
                        // the goods list scrolls together with the outer list
                        layoutManager = object : LinearLayoutManager(mContext) {
                            override fun canScrollVertically() = false
                        }
                        isNestedScrollingEnabled = false
                        adapter = mGoodsAdapter
                        isFocusableInTouchMode = false
                    }
                    setOnClickListener {
                        startActivity<TuiHuoDetailActivity>("order_no" to order_no, "id" to this@with.id)
                    }
                    tv_tuihuo_cancel.setOnClickListener {
                        // The row is removed locally only after the server confirms the
                        // cancellation, and it is matched against the bound item.
                        getCancelRequest(order_no) {
                            tuiHuoList.remove(this@with)
                            notifyDataSetChanged()
                        }
                    }
                    tv_tuihuo_agin.setOnClickListener {
                        // Reapplying passes the row's combined total as a string extra named
                        // total_amount.
                        startActivity<TuiKuanActivity>("order_no" to order_no, "total_amount" to combined.toString())
                    }
                    tv_tuihuo_detail.setOnClickListener {
                        startActivity<TuiHuoDetailActivity>("order_no" to order_no, "id" to this@with.id)
                    }
                }
            }
        }
    }

    override fun initToolBar() {
        super.initToolBar()
        findViewById<TextView>(R.id.tv_toolbar_title).text = "我的退换货"
    }

    /**
     * Builds the parameters in insertion order, and GetSign signs user_id, pagesize and page. sign
     * is added last, so it is not part of its own input. For example, two load-mores after a
     * refresh request page 3.
     */
    private fun getTuiHuoDate(isRefresh: Boolean) {
        val param = linkedMapOf<String, String>()
        param.put("user_id", getUserId(this))
        param.put("pagesize", "10")
        param.put("page", page.toString())
        val sign = GetSign.getSign(param)
        param.put("sign", sign)
        RetrofitHelper.getService(UserService::class.java)
                .getMyApplyForRefunds(param)
                .compose(bindToLifecycle())
                .async()
                .subscribe({
                    // A refresh replaces the whole list, while a load-more appends to it. Each
                    // path ends its own indicator.
                    if (isRefresh) {
                        tuiHuoList.clear()
                        tuiHuoList.addAll(it.response)
                        rv_tuihuo.refreshComplete()
                    } else {
                        tuiHuoList.addAll(it.response)
                        rv_tuihuo.loadMoreComplete()
                    }
                    // An empty page shows the no-more footer, and this also happens on a refresh
                    // that returns nothing.
                    if (it.response.isEmpty())
                        showNoMore(rv_tuihuo)

                    mTuiHuoAdapter.notifyDataSetChanged()
                }, {
                    // A failed load ends the indicator; a failed load more steps the page back.
                    if (isRefresh) {
                        rv_tuihuo.refreshComplete()
                    } else {
                        page -= 1
                        rv_tuihuo.loadMoreComplete()
                    }
                })
    }

    internal
    /**
     * Signs only order_no. Every server answer shows its errMsg in a toast, but result runs only
     * when errCode is 0.
     */
    fun getCancelRequest(orderNo: String, result: () -> Unit) {
        val param = linkedMapOf<String, String>()
        param.put("order_no", orderNo)
        val sign = GetSign.getSign(param)
        param.put("sign", sign)
        RetrofitHelper.getService(OrderServer::class.java)
                .getCancelRequest(param)
                .compose(bindToLifecycle())
                .async()
                .subscribe({
                    Toast.makeText(this, it.errMsg, Toast.LENGTH_SHORT).show()
                    if (it.errCode == 0) {
                        result()
                    }
                }, {
                    // errors are ignored
                })
    }
}
