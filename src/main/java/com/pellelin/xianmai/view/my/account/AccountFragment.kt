/*
 * Shows one paged list of account details for a single type, fetched from AccountService and
 * displayed by AccountDetailAdapter in an XRecyclerView. The type arrives in the arguments set by
 * newInstance and is read in onCreate. A refresh, by pull-down or loadData, resets page to 1 and
 * replaces the shared list, while load-more advances page and appends. Each request is signed over
 * its parameters and bound to the lifecycle.
 */
package com.pellelin.xianmai.view.my.account

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.pellelin.xianmai.R
import com.pellelin.xianmai.common.GetSign
import com.pellelin.xianmai.common.async
import com.pellelin.xianmai.common.getUserId
import com.pellelin.xianmai.common.showNoMore
import com.pellelin.xianmai.entity.my.AccountDetail
import com.pellelin.xianmai.network.RetrofitHelper
import com.pellelin.xianmai.network.api.AccountService
import com.pellelin.xianmai.view.base.BaseFragment
import com.jcodecraeer.xrecyclerview.XRecyclerView
import kotlinx.android.synthetic.main.layout_recyclerview.*

class AccountFragment : BaseFragment() {

    // Detail filter sent to the server; AccountActivity passes its tab index 0, 1 or 2.
    private var type: Int = 0
    // Shared with mAdapter by reference; only the subscribe callback changes its contents.
    private val data = ArrayList<AccountDetail>()

    private var page = 1
    private val pagesize = 20

    private val mAdapter by lazy {
        AccountDetailAdapter(mContext, data)
    }

    companion object {
        fun newInstance(type: Int): AccountFragment {
            val accountFragment = AccountFragment()
            val bundle = Bundle()
            bundle.putInt("type", type)
            accountFragment.arguments = bundle
            return accountFragment
        }
    }

    override fun loadData(isRefresh: Boolean) {
        page = 1
        getAccountDetail(isRefresh)
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_recyclerview
    }

    override fun initView() {
        var linearLayoutManager = LinearLayoutManager(mContext)

        recycler_view.layoutManager = linearLayoutManager
        // Observers mean the adapter is already attached from an earlier view, so only a redraw is
        // requested instead of setting it again.
        if (mAdapter.hasObservers()) {
            mAdapter.notifyDataSetChanged()
        } else {
            recycler_view.adapter = mAdapter
        }
        recycler_view.setLoadingListener(object : XRecyclerView.LoadingListener {
            override fun onLoadMore() {
                // The page is raised before the request; on error it is lowered again so a retry
                // asks for the same page, e.g. page 2 failing returns to 1.
                page++
                getAccountDetail(false)
            }

            override fun onRefresh() {
                page = 1
                getAccountDetail(true)
            }

        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        type = arguments?.get("type") as Int
    }

    private fun getAccountDetail(refresh: Boolean) {

        val userId = getUserId(mContext)
        // Local copies are read once, so the signed values and the request arguments are the same.
        val type = type
        val pagesize = pagesize
        val page = page

        // The sign covers exactly these four fields, which match the arguments passed to
        // getAccountDetail below.
        val treeMap = mapOf(
            "user_id" to userId,
            "type" to type.toString(),
            "pagesize" to pagesize.toString(),
            "page" to page.toString()
        )
        val sign = GetSign.getSign(treeMap)
        RetrofitHelper.getService(AccountService::class.java)
            .getAccountDetail(userId.toInt(), type, pagesize.toInt(), page, sign)
            .compose(bindToLifecycle())
            .async()
            .subscribe({
                if (refresh) {
                    data.clear()
                    data.addAll(it.response.balance_detail_list)
                    recycler_view.refreshComplete()
                } else {
                    data.addAll(it.response.balance_detail_list)
                    recycler_view.loadMoreComplete()
                }
                mAdapter.notifyDataSetChanged()

                // An empty page ends paging, e.g. page 3 returning no rows marks the list as
                // having no more.
                if (it.response.balance_detail_list.isEmpty()) {
                    recycler_view.showNoMore()
                }
            }, {
                // A failed refresh keeps the current list and only stops the refresh indicator.
                if (refresh) {
                    recycler_view.refreshComplete()
                } else {
                    this@AccountFragment.page--
                    recycler_view.loadMoreComplete()
                }
            })

    }

}
