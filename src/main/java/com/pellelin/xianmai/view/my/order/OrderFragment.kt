/*
 * Lists one user's orders of a single type in a pull-to-refresh XRecyclerView, ten per page. The
 * type comes from the arguments bundle that newInstance writes, and the keyword can change through
 * string events on RxBus. Refresh, load-more, loadData and bus events all go through getData,
 * which signs the query, fetches a page, and then replaces or extends the shared data list that
 * the adapter shows. The page field holds the last requested page and is reset to 1 before every
 * first-page load.
 */
package com.pellelin.xianmai.view.my.order

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.recyclerview.widget.LinearLayoutManager

import com.pellelin.xianmai.R
import com.pellelin.xianmai.common.GetSign
import com.pellelin.xianmai.common.RxBus
import com.pellelin.xianmai.common.getUserId
import com.pellelin.xianmai.common.showNoMore
import com.pellelin.xianmai.entity.my.Order
import com.pellelin.xianmai.network.RetrofitHelper
import com.pellelin.xianmai.network.api.OrderServer
import com.pellelin.xianmai.view.base.BaseFragment
import com.jcodecraeer.xrecyclerview.XRecyclerView

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class OrderFragment : BaseFragment() {

    /**
     * Order type read from the arguments in onCreate and sent with every request.
     */
    private var type: Int = 0
    // Keyword of the current search, reused by refresh and load-more.
    private var searchKeyWord = ""
    /**
     * Last page requested; load-more increments it before calling getData, and a failed load-more
     * steps it back.
     */
    private var page = 1
    /**
     * Backing list shared with mAdapter; getData changes it in place and then notifies the
     * adapter.
     */
    private val data = arrayListOf<Order>()
    private val mAdapter by lazy {
        OrderAdapter(mContext,data)
    }

    companion object{
        /**
         * Stores type under the "type" key, which onCreate reads back, so instances should be
         * created here for that key to be present.
         */
        fun newInstance(type:Int): OrderFragment {
            val fragment = OrderFragment()
            val bundle = Bundle()
            bundle.putInt("type",type)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Loads the first page with the current keyword, so a reload keeps an active search.
     */
    override fun loadData(isRefresh: Boolean) {
        page = 1
        getData(isRefresh,1,searchKeyWord)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        type = arguments?.get("type") as Int
        // "refresh" reloads without a keyword; any other string is used as the search keyword
        RxBus.getInstance().toObservable(String::class.java)
                .compose(bindToLifecycle())
                .subscribe { t ->
                    page = 1
                    if (t == "refresh"){
                        searchKeyWord = ""
                        getData(true,1)
                    }else{
                        searchKeyWord = t
                        getData(true,1,t)
                    }
                }
    }

    override fun initView() {
        val manager = LinearLayoutManager(mContext)
        val rvOrder = view!!.findViewById<XRecyclerView>(R.id.rv_order)
        rvOrder.layoutManager = manager
        // Attach the adapter only when this RecyclerView does not already hold it. Otherwise just
        // redraw it from data.
        if (rvOrder.adapter != mAdapter){
            rvOrder.adapter = mAdapter
        }else{
            mAdapter.notifyDataSetChanged()
        }
        rvOrder.setLoadingListener(object :XRecyclerView.LoadingListener{
            override fun onRefresh() {
                page = 1
                getData(true,page,searchKeyWord)
            }

            override fun onLoadMore() {
                // ++page advances the field first, so after page 1 this requests page 2.
                getData(false,++page,searchKeyWord)
            }
        })
    }

    /**
     * The page parameter shadows the field, so the error path reaches the field through this.page.
     * keyWord defaults to empty, which the "refresh" event relies on.
     */
    fun getData(isRefresh:Boolean, page:Int, keyWord:String = ""){
        val userId = getUserId(mContext).toInt()
        val type = this.type
        // The sign is computed over the same values that getOrderList receives (user, type, page
        // size 10, page, keyword), so any change to one of those arguments must be made here too.
        val map = mapOf(
                "user_id" to "$userId",
                "type" to "$type",
                "pagesize" to "${10}",
                "page" to "$page",
                "keyWord" to keyWord
        )
        val sign = GetSign.getSign(map)
        val orderServer = RetrofitHelper.getService(OrderServer::class.java)
        orderServer.getOrderList(userId,type,keyWord,10,page,sign)
                .subscribeOn(Schedulers.io())
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            // A page whose view is gone (detached by the pager) loads again, with
                            // the keyword, when its view comes back.
                            if (view == null) return@subscribe
                            view!!.findViewById<RelativeLayout>(R.id.rl_loading).visibility = View.GONE
                            // A refresh replaces the list and toggles the empty view. Load-more
                            // only appends, and an empty page marks the list as having no more.
                            if (isRefresh){
                                data.clear()
                                data.addAll(it.response)
                                if (data.isEmpty()){
                                    view!!.findViewById<LinearLayout>(R.id.ll_empty).visibility = View.VISIBLE
                                }else{
                                    view!!.findViewById<LinearLayout>(R.id.ll_empty).visibility = View.GONE
                                }
                                view!!.findViewById<XRecyclerView>(R.id.rv_order).refreshComplete()
                            }else{
                                if (it.response.isEmpty()){
                                    view!!.findViewById<XRecyclerView>(R.id.rv_order).showNoMore()
                                    view!!.findViewById<XRecyclerView>(R.id.rv_order).loadMoreComplete()
                                }else{
                                    data.addAll(it.response)
                                    view!!.findViewById<XRecyclerView>(R.id.rv_order).loadMoreComplete()
                                }
                            }

                            // Runs after both branches, so both appended and replaced rows are
                            // redrawn.
                            mAdapter.notifyDataSetChanged()
                        },
                        {
                            if (view == null) return@subscribe
                            view!!.findViewById<RelativeLayout>(R.id.rl_loading).visibility = View.GONE
                            if (isRefresh){
                                view!!.findViewById<XRecyclerView>(R.id.rv_order).refreshComplete()
                            }else{
                                // Undoes the ++page from onLoadMore, so the next load-more asks
                                // for the same page again. Refresh needs no rollback because it
                                // always starts at 1.
                                this.page--
                                view!!.findViewById<XRecyclerView>(R.id.rv_order).loadMoreComplete()
                            }
                        }
                )
    }

    override fun getLayoutId(): Int = R.layout.fragment_order
}
