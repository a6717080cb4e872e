/*
 * Shows the user's collected goods in a paged list that reloads from page one on every resume.
 * Each page is requested with a signed parameter map, and the result either replaces the list
 * (refresh) or is appended to it (load more). Each row opens the goods detail screen, or cancels
 * the collection through getCollect and drops the row when that call reports 0. The empty view is
 * shown whenever the list ends up with no items. A recommendation fragment fills fl_recommend.
 */
package com.pellelin.xianmai.view.my.collection

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.pellelin.xianmai.R
import com.pellelin.xianmai.common.Constants
import com.pellelin.xianmai.common.GetSign
import com.pellelin.xianmai.common.RxBus
import com.pellelin.xianmai.common.async
import com.pellelin.xianmai.common.getCollect
import com.pellelin.xianmai.common.getUserId
import com.pellelin.xianmai.common.onClick
import com.pellelin.xianmai.common.showNoMore
import com.pellelin.xianmai.entity.Goods
import com.pellelin.xianmai.network.RetrofitHelper
import com.pellelin.xianmai.network.api.UserService
import com.pellelin.xianmai.view.adapter.BaseViewHolder
import com.pellelin.xianmai.view.base.BaseActivity
import com.pellelin.xianmai.view.base.BaseAdapter
import com.pellelin.xianmai.view.base.TuiJianFragment
import com.pellelin.xianmai.view.category.CategoryActivity
import com.pellelin.xianmai.view.goods.GoodsDetailActivity
import com.pellelin.xianmai.view.home.XianShiActivity
import com.bumptech.glide.Glide
import com.jcodecraeer.xrecyclerview.XRecyclerView
import kotlinx.android.synthetic.main.activity_collection.*
import kotlinx.android.synthetic.main.item_collection_goods.view.*
import kotlinx.android.synthetic.main.layout_collect_empty.view.*
import org.jetbrains.anko.startActivity

class CollectionActivity : BaseActivity() {
    override fun initView() {
        // Stays hidden until a response or a cancellation shows that the list has no items.
        empty.visibility = View.GONE

        rv_collection.layoutManager = LinearLayoutManager(mContext)
        rv_collection.setLoadingMoreEnabled(true)
        rv_collection.adapter = mAdapter
        // Refresh resets page to 1 and replaces the list; load more advances page and appends, and
        // the error branch of getCollectionDate undoes that advance.
        rv_collection.setLoadingListener(object : XRecyclerView.LoadingListener {
            override fun onRefresh() {
                page = 1
                getCollectionDate(true)
            }

            override fun onLoadMore() {
                page++
                getCollectionDate(false)
            }
        })

        // Inflated without a parent, so it stays detached until a list arrives on the bus.
        val headerView = LayoutInflater.from(mContext).inflate(R.layout.layout_collect_empty, null)
        val mTuiJianFragment = TuiJianFragment()
        supportFragmentManager.beginTransaction().replace(R.id.fl_recommend, mTuiJianFragment).commit()
        // The empty-state header is attached to whichever list is posted on the bus
        RxBus.getInstance().toObservable(XRecyclerView::class.java).compose(bindToLifecycle()).subscribe {
            t ->
            t.addHeaderView(headerView)
        }
        headerView.tv_go_home.setOnClickListener { startActivity<XianShiActivity>() }
        headerView.tv_just_see.setOnClickListener { startActivity<CategoryActivity>() }
    }

    override fun initToolBar() {
        super.initToolBar()
        // The toolbar title is set after the base setup, so it overrides any title the base sets.
        findViewById<TextView>(R.id.tv_toolbar_title).text = "我的收藏"
    }

    override fun getLayoutId(): Int = R.layout.activity_collection
    /**
     * Nothing loads here; onResume starts every fetch.
     */
    override fun loadData() {
    }

    /**
     * The adapter and the loader share this list, and the adapter reads it by position, so every
     * change must be followed by a notify call.
     */
    val goodsCollectList: MutableList<Goods> = ArrayList()

    /**
     * Built on first access, which is the adapter assignment in initView.
     */
    val mAdapter by lazy {
        object : BaseAdapter<Goods>(mContext, goodsCollectList) {
            override fun bindData(holder: BaseViewHolder, position: Int) {
                val goods = goodsCollectList[position]
                val itemView = holder.itemView
                Glide.with(mContext).load(goods.goods_image).into(itemView.iv_goods)
                itemView.tv_title.text = goods.goods_name
                itemView.tv_price.text = "￥${goods.price}"
                // One handler serves all three views: the cancel button calls getCollect, while
                // the image and the buy button both open the detail screen.
                mContext.onClick(itemView.iv_goods, itemView.btn_buy, itemView.btn_cancel) { v ->
                    if (v == itemView.btn_cancel) {
                        getCollect(this@CollectionActivity, goods.goods_id.toString()) {
                            // Only a result of 0 removes the row; any other result leaves the list
                            // unchanged.
                            if (it == 0) {
                                goodsCollectList.remove(goods)
                                if (goodsCollectList.isEmpty()) {
                                    empty.visibility=View.VISIBLE
                                }
                                notifyDataSetChanged()

                            }

                        }

                    } else {
                        // The id is passed under the key "goodsId".
                        startActivity<GoodsDetailActivity>("goodsId" to goods.goods_id)
                    }
                }

            }

            override fun getItemLayoutId(): Int = R.layout.item_collection_goods

        }
    }


    var page = 1
    /**
     * Each request asks for 5 items of the current page, so page 3 covers items 11 to 15.
     */
    private fun getCollectionDate(isRefresh: Boolean) {
        val params = mutableMapOf<String, String>().apply {
            put("user_id", getUserId(this@CollectionActivity))
            put("pagesize", 5.toString())
            put("page", page.toString())
            put("address", Constants.ADDRESS)

        }
        // The sign is computed over the four parameters before it is added, so it is not part of
        // its own input.
        val sign = GetSign.getSign(params)
        params.put("sign", sign)

        val observable = RetrofitHelper.getService(UserService::class.java)
                .getCollectionList(params)
                .compose(bindToLifecycle())

        observable
                .async()
                .subscribe({
                    val entity = it
                    // Clearing before adding leaves only page 1 in the list, which drops any pages
                    // appended earlier.
                    if (isRefresh) {
                        goodsCollectList.clear()
                        goodsCollectList.addAll(entity.response.collectionList)
                        rv_collection.refreshComplete()
                        if (entity.response.collectionList.isEmpty()) {
                            empty.visibility = View.VISIBLE

                        } else {
                            empty.visibility = View.GONE

                        }
                    } else {
                        // An empty page marks the end of the data, so the footer switches to its
                        // no-more state.
                        goodsCollectList.addAll(entity.response.collectionList)
                        rv_collection.loadMoreComplete()
                        if (entity.response.collectionList.isEmpty()) {
                            rv_collection.showNoMore()

                        }

                    }
                    // A single full notify covers both the replace and the append cases.
                    mAdapter.notifyDataSetChanged()


                }) {
                    // On failure the current items are kept and only the loading indicator is
                    // stopped.
                    if (isRefresh) {
                        rv_collection.refreshComplete()
                    } else {
                        // The failed page was not loaded, so the counter steps back to retry it.
                        page--
                        rv_collection.loadMoreComplete()
                    }

                }


    }

    override fun onResume() {
        super.onResume()
        // Resuming after three pages were loaded reloads only the first 5 items.
        page = 1
        getCollectionDate(true)
    }
}
