/*
 * Shows a paged, pull-to-refresh list of red packets, with buttons for sharing, the account screen
 * and sending a new packet. Each request to CompanyService.redPacketList carries userId, page,
 * size and a sign built from those three. Results are written into the shared data list, which the
 * lazily built adapter reads. A refresh resets page to 0 and replaces the list, while load-more
 * advances page and appends to it. Tapping a row opens RedPacketDetailActivity with that packet's
 * id.
 */
package com.pellelin.xianmai.view.topnew

import androidx.recyclerview.widget.LinearLayoutManager
import com.pellelin.xianmai.R
import com.pellelin.xianmai.common.async
import com.pellelin.xianmai.common.getUserId
import com.pellelin.xianmai.common.showNoMore
import com.pellelin.xianmai.common.showShareDialog
import com.pellelin.xianmai.common.GetSign
import com.pellelin.xianmai.entity.RedPacketList
import com.pellelin.xianmai.network.RetrofitHelper
import com.pellelin.xianmai.network.newApi.CompanyService
import com.pellelin.xianmai.view.adapter.BaseViewHolder
import com.pellelin.xianmai.view.base.BaseActivity
import com.pellelin.xianmai.view.base.BaseAdapter
import com.pellelin.xianmai.view.my.account.AccountActivity
import com.pellelin.xianmai.view.my.login.LoginActivity
import com.bumptech.glide.Glide
import com.jcodecraeer.xrecyclerview.XRecyclerView
import kotlinx.android.synthetic.main.activity_redpacket_list.*
import kotlinx.android.synthetic.main.item_red_packet.view.*
import org.jetbrains.anko.startActivity

class RedPacketListActivity : BaseActivity() {

    /**
     * Zero-based page index sent to the server; loadData and onRefresh reset it to 0, and
     * onLoadMore increments it before requesting.
     */
    private var page = 0
    private val pagesize = 10

    /**
     * Filled in place by getRedPacketList, so the val reference stays the same for the whole life
     * of the activity.
     */
    private val data = mutableListOf<RedPacketList>()
    private val mAdapter by lazy {
        object : BaseAdapter<RedPacketList>(mContext, data) {
            override fun getItemLayoutId() = R.layout.item_red_packet
            override fun bindData(holder: BaseViewHolder, position: Int) {
                val list = data[position]
                holder.itemView.apply {
                    Glide.with(mContext).load(list.avatar).into(iv_avatar)
                    tv_title.text = list.title
                    tv_limit_area.text = list.limitArea
                    if (list.complete == 1) {
                        iv_qiang.setImageResource(R.drawable.red_no_complete)
                    } else {
                        iv_qiang.setImageResource(R.drawable.red_complete)
                    }
                    setOnClickListener {
                        startActivity<RedPacketDetailActivity>(
                            "id" to list.id
                        )
                    }
                }
            }
        }
    }

    override fun getLayoutId() = R.layout.activity_redpacket_list

    override fun loadData() {
        page = 0
        getRedPacketList(true)
    }

    override fun initView() {
        iv_back.setOnClickListener { finish() }
        ll_share.setOnClickListener {
            showShareDialog(
                "0",
                path = "pages/welfare-list/welfare-list?",
                miniId = "MINI_PROGRAM_ID_PLACEHOLDER"
            )
        }
        ll_red_packet_detail.setOnClickListener {
            // With an empty user id the login screen opens instead of the account screen; the send
            // button below uses the same check.
            if (getUserId(this).isEmpty()) {
                startActivity<LoginActivity>()
            } else {
                startActivity<AccountActivity>()
            }
        }
        ll_send_red_packet.setOnClickListener {
            if (getUserId(this).isEmpty()) {
                startActivity<LoginActivity>()
            } else {
                startActivity<SendRedPacketActivity>()
            }
        }
        recycler_view.layoutManager = LinearLayoutManager(mContext)
        recycler_view.adapter = mAdapter
        recycler_view.setLoadingListener(object : XRecyclerView.LoadingListener {
            override fun onRefresh() {
                page = 0
                getRedPacketList(true)
            }

            override fun onLoadMore() {
                // Incremented before the request; the error handler in getRedPacketList undoes it,
                // so after a failed load of page 2 the next load-more asks for page 2 again.
                page++
                getRedPacketList(false)
            }
        })
    }

    private fun getRedPacketList(isRefresh: Boolean) {
        val map = mutableMapOf<String, String>()
        map["userId"] = getUserId(this)
        map["page"] = page.toString()
        map["size"] = pagesize.toString()
        // The sign is computed from the map as filled so far, so it is added last; any new request
        // parameter must be put in before this line to be covered by it.
        map["sign"] = GetSign.getSign(map)
        RetrofitHelper.getService(CompanyService::class.java)
            .redPacketList(map)
            .async()
            .subscribe({
                // onNext
                if (isRefresh) {
                    // A refresh clears the old rows first so that page 0 replaces them rather than
                    // being appended after them.
                    data.clear()
                    data.addAll(it.response as MutableList<RedPacketList>)
                    recycler_view.refreshComplete()
                } else {
                    data.addAll(it.response as MutableList<RedPacketList>)
                    recycler_view.loadMoreComplete()
                }
                // An empty page tells the list there is nothing more to load.
                if (it.response.isEmpty()) {
                    recycler_view.showNoMore()
                }
                // Runs for both refresh and load-more, after the backing list has changed.
                mAdapter.notifyDataSetChanged()
            }, {
                // On failure the rows are left as they were; only the matching loading indicator
                // is stopped.
                if (isRefresh) {
                    recycler_view.refreshComplete()
                } else {
                    page--
                    recycler_view.loadMoreComplete()
                }
            }, {})
    }
}
