/*
 * Shows one paged list of keeping records for the type read from its arguments. loadData and
 * pull-to-refresh reset page to 1 and replace the rows. Load-more increments page and appends
 * rows. Both paths go through getAccountDetail, which signs the parameters and updates the list
 * shared with KeepingAdapter. Each successful response is also posted on RxBus so KeepingActivity
 * can refresh its balance.
 */
package com.pellelin.xianmai.view.my.keeping

import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager

import com.pellelin.xianmai.R
import com.pellelin.xianmai.common.GetSign
import com.pellelin.xianmai.common.RxBus
import com.pellelin.xianmai.common.async
import com.pellelin.xianmai.common.getUserId
import com.pellelin.xianmai.common.showNoMore
import com.pellelin.xianmai.entity.BaseEntity
import com.pellelin.xianmai.entity.my.KeepingBean
import com.pellelin.xianmai.entity.my.KeepingDetailList
import com.pellelin.xianmai.network.RetrofitHelper
import com.pellelin.xianmai.network.api.AccountService
import com.pellelin.xianmai.view.base.BaseFragment
import com.jcodecraeer.xrecyclerview.XRecyclerView

import kotlinx.android.synthetic.main.layout_recyclerview.*

class KeepingFragment : BaseFragment() {

    // Set once in onCreate and sent with every request as the filter.
    private var type = 0
    private val data: MutableList<KeepingBean> = mutableListOf()
    private val mAdapter: KeepingAdapter by lazy {
        KeepingAdapter(mContext, data)
    }

    override fun loadData(isRefresh: Boolean) {
        page = 1
        getAccountDetail(isRefresh)
    }

    // Page is 1-based, and each request asks for pagesize (10) rows.
    private var page = 1
    private var pagesize = 10

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast succeeds only when the fragment was built through newInstance, which stores an
        // Int under "type".
        type = arguments?.get("type") as Int
    }

    override fun initView() {
        val layoutManger = LinearLayoutManager(mContext)
        recycler_view.apply {
            layoutManager = layoutManger
            // If the adapter already has an observer, it was attached earlier. In that case the
            // rows are cleared and the views notified instead of assigning the adapter again.
            if (mAdapter.hasObservers()) {
                data.clear()
                mAdapter.notifyDataSetChanged()
            } else {
                adapter = mAdapter
            }
            setLoadingListener(object : XRecyclerView.LoadingListener {
                override fun onLoadMore() {
                    page += 1
                    getAccountDetail(false)
                }

                override fun onRefresh() {
                    page = 1
                    getAccountDetail(true)
                }

            })
        }
    }

    private fun getAccountDetail(isRefresh: Boolean) {
        // Holds the same four values passed to the service call, as strings, so the sign matches
        // the request being sent.
        val map = mapOf("user_id" to getUserId(mContext), "type" to type.toString(), "pagesize" to pagesize.toString(), "page" to page.toString())
        val sign = GetSign.getSign(map)
        val observable = RetrofitHelper.getService(AccountService::class.java).getKeepingBeanDetail(getUserId(mContext).toInt(), type, pagesize, page, sign).compose(bindToLifecycle<BaseEntity<KeepingDetailList>>())
        observable.async().subscribe({
            if (isRefresh) {
                data.clear()
                // Refresh discards old rows before adding the new page. Load-more keeps them and
                // appends.
                data.addAll(it.response!!.keeping_bean_detail_list)
                recycler_view.refreshComplete()
            } else {
                data.addAll(it.response!!.keeping_bean_detail_list)
                recycler_view.loadMoreComplete()
            }
            // An empty page ends paging. For example, if page 3 returns no rows, the footer
            // switches to its no-more state.
            if (it.response!!.keeping_bean_detail_list.isEmpty()) {
                recycler_view.showNoMore()
            }
            // Posts the whole response so KeepingActivity can read its balance field.
            RxBus.getInstance().post(it.response)
        }, {
            if (isRefresh) {
                recycler_view.refreshComplete()
            } else {
                // Rolls back the increment from onLoadMore, so the next load-more asks for the
                // same page again. For example, a failure while going 2→3 leaves page at 2.
                page -= 1
                recycler_view.loadMoreComplete()
            }
        })
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_recyclerview
    }

    companion object {
        /**
         * Puts type into the arguments Bundle, which onCreate reads back.
         */
        fun newInstance(type: Int): KeepingFragment {
            val fragment = KeepingFragment()
            val bundle = Bundle()
            bundle.putInt("type", type)
            fragment.arguments = bundle
            return fragment
        }
    }
}
