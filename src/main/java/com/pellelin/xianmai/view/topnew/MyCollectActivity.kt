/*
 * Shows the user's collected items in a paged, pull-to-refresh list, and lets each row open a
 * detail screen or be removed from the collection. initView hooks the XRecyclerView's refresh and
 * load-more callbacks to getData, and loadData starts the first refresh. getData and cancelCollect
 * change the `data` list, which is the same list given to CollectAdapter, and then call
 * notifyDataSetChanged to redraw. The `page` counter moves ahead before a load-more request and
 * moves back if that request fails.
 */
package com.pellelin.xianmai.view.topnew

import android.content.Context
import android.graphics.Color

import androidx.recyclerview.widget.LinearLayoutManager

import com.pellelin.xianmai.R
import com.pellelin.xianmai.common.showNoMore
import com.pellelin.xianmai.common.successHandler
import com.pellelin.xianmai.entity.pm.MyCollect
import com.pellelin.xianmai.network.OkHttpManager
import com.pellelin.xianmai.network.PhoneManagerApi
import com.pellelin.xianmai.view.adapter.BaseViewHolder
import com.pellelin.xianmai.view.base.BaseActivity
import com.pellelin.xianmai.view.base.BaseAdapter
import com.pellelin.xianmai.view.supplier.BidingDetailActivity
import com.pellelin.xianmai.view.supplier.CompanyServiceDetail
import com.bumptech.glide.Glide
import com.jcodecraeer.xrecyclerview.XRecyclerView

import kotlinx.android.synthetic.main.activity_my_collect.*
import kotlinx.android.synthetic.main.item_my_collect.view.*

import org.jetbrains.anko.startActivity

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class MyCollectActivity : BaseActivity() {

    lateinit var mAdapter: CollectAdapter
    /**
     * Page size sent to the server as "count" on every list request.
     */
    private val pagesize = 10
    /**
     * 1-based page number: a refresh resets it to 1 and each load-more adds 1 before it asks for
     * the page.
     */
    private var page = 1
    /**
     * Backing list for the adapter, changed in place so the adapter keeps the same reference.
     */
    val data = mutableListOf<MyCollect>()

    override fun loadData() {
        getData(true)
    }

    override fun initView() {
        rv_my_collect.layoutManager = LinearLayoutManager(mContext)
        mAdapter = CollectAdapter(mContext, data)
        rv_my_collect.adapter = mAdapter
        rv_my_collect.setLoadingMoreEnabled(true)
        rv_my_collect.setLoadingListener(object : XRecyclerView.LoadingListener {
            override fun onRefresh() {
                getData(true)
            }

            override fun onLoadMore() {
                // Counts the page forward before the request, so getData asks for the next page.
                // For example, after page 2 it asks for page 3.
                page++
                getData(false)
            }
        })
    }

    /**
     * Builds a request with `page` and `pagesize`. A refresh replaces the list and a load-more
     * appends to it.
     */
    private fun getData(isRefresh: Boolean) {
        if (isRefresh) page = 1
        val map = mutableMapOf<String, Int>()
        map["page"] = page
        map["count"] = pagesize
        // A new Retrofit client is built for each call, with the same base URL, OkHttp client and
        // converters as cancelCollect.
        Retrofit.Builder()
            .client(OkHttpManager.getInstance())
            .baseUrl("http://api.example:5566")
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(PhoneManagerApi::class.java)
            .queryCollectManagementList(map)
            .compose(bindToLifecycle())
            .successHandler({
                // Failure path: ends the refresh or load-more spinner without touching the list.
                if (isRefresh) {
                    rv_my_collect.refreshComplete()
                } else {
                    // Undoes the increment from onLoadMore, so the next load-more asks for the
                    // same page again. For example, a failed page 3 leaves `page` at 2.
                    page--
                    rv_my_collect.loadMoreComplete()
                }
            }) {
                // Success path: a refresh clears the old rows first, so pulling down shows only
                // page 1.
                if (isRefresh) {
                    data.clear()
                    data.addAll(it.data!!.rows)
                    rv_my_collect.refreshComplete()
                } else {
                    data.addAll(it.data!!.rows)
                    rv_my_collect.loadMoreComplete()
                }
                // An empty page shows the list's no-more state. `page` is not moved back here, so
                // after an empty page 4 the counter stays at 4.
                if (it.data.rows.isEmpty()) {
                    rv_my_collect.showNoMore()
                }
                mAdapter.notifyDataSetChanged()
            }
    }

    /**
     * Sends the whole item to the server to cancel the collection, and updates the list only after
     * success.
     */
    private fun cancelCollect(myCollect: MyCollect, position: Int) {
        Retrofit.Builder()
            .client(OkHttpManager.getInstance())
            .baseUrl("http://api.example:5566")
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(PhoneManagerApi::class.java)
            .cancelCollect(myCollect)
            .compose(bindToLifecycle())
            .successHandler {
                // The row is removed only after the server reports success, by finding the
                // collect item itself in the current list.
                data.remove(myCollect)
                mAdapter.notifyDataSetChanged()
            }
    }

    override fun initToolBar() {
        super.initToolBar()
        tv_toolbar_title.text = "我的收藏"
    }

    override fun getLayoutId() = R.layout.activity_my_collect

    /**
     * Inner class so that row clicks can reach the activity's cancelCollect and start its detail
     * screens.
     */
    inner class CollectAdapter(mContext: Context, data: MutableList<MyCollect>)
        : BaseAdapter<MyCollect>(mContext, data) {
        override fun bindData(holder: BaseViewHolder, position: Int) {
            // Reads the row's item by adapter position from the shared list.
            val collect = data[position]
            holder.itemView.apply {
                tv_collect_title.text = collect.title
                Glide.with(mContext)
                    .load(collect.issuerAvatar)
                    .into(iv_collect_avatar)
                tv_collect_name.text = collect.issuerName
                // Adds a suffix to the server's date string as it is, with no formatting.
                tv_collect_date.text = collect.createDate + "发布"
                // The type string picks the badge text, its color and the detail screen, which
                // gets collectId as "id". For any other type none of these is set, so a recycled
                // row view keeps what it was last bound with.
                when (collect.collectType) {
                    "卖店" -> {
                        tv_collect_type.text = "卖店"
                        tv_collect_type.setBackgroundColor(Color.parseColor("#FF8E6FFF"))
                        setOnClickListener {
                            this@MyCollectActivity.startActivity<SellShopDetailActivity>("id" to collect.collectId)
                        }
                    }
                    "买店" -> {
                        tv_collect_type.text = "买店"
                        tv_collect_type.setBackgroundColor(Color.parseColor("#FFFF8C5B"))
                        setOnClickListener {
                            this@MyCollectActivity.startActivity<BuyShopDetailActivity>("id" to collect.collectId)
                        }
                    }
                    "招标" -> {
                        tv_collect_type.text = "招标"
                        tv_collect_type.setBackgroundColor(Color.parseColor("#FFFF5871"))
                        setOnClickListener {
                            this@MyCollectActivity.startActivity<BidingDetailActivity>("id" to collect.collectId)
                        }
                    }
                    "招聘" -> {
                        tv_collect_type.text = "招聘"
                        tv_collect_type.setBackgroundColor(Color.parseColor("#FF4C94FF"))
                        setOnClickListener {
                            this@MyCollectActivity.startActivity<JobDetailActivity>("id" to collect.collectId)
                        }
                    }
                    "供应商" -> {
                        tv_collect_type.text = "供应商"
                        tv_collect_type.setBackgroundColor(Color.parseColor("#FF1BCFCB"))
                        setOnClickListener {
                            this@MyCollectActivity.startActivity<CompanyServiceDetail>("id" to collect.collectId)
                        }
                    }
                }
                // The cancel button is separate from the row click, so tapping it removes the item
                // without opening its detail screen.
                tv_cancel_collect.setOnClickListener {
                    cancelCollect(collect, position)
                }
            }
        }

        override fun getItemLayoutId() = R.layout.item_my_collect
    }
}
