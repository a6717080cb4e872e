/*
 * Shows one type of message as a paged list. The type comes from the fragment arguments.
 * getMessageData sends a signed request for the current page, then either replaces or appends to
 * the data list the lazy adapter was built with. Refresh resets page to 0, while load-more
 * increments it and rolls it back on failure. Each bound row subscribes to the RxBus "ReadMessage"
 * event and calls readMessage, as does a click on a type 1 row; readMessage hides the unread
 * marker once the server confirms.
 */
package com.pellelin.xianmai.view.topnew.message

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.pellelin.xianmai.R
import com.pellelin.xianmai.common.GetSign
import com.pellelin.xianmai.common.RxBus
import com.pellelin.xianmai.common.async
import com.pellelin.xianmai.common.getUserId
import com.pellelin.xianmai.common.showNoMore
import com.pellelin.xianmai.entity.TopNewsMessage
import com.pellelin.xianmai.network.RetrofitHelper
import com.pellelin.xianmai.network.newApi.CompanyService
import com.pellelin.xianmai.view.adapter.BaseViewHolder
import com.pellelin.xianmai.view.base.BaseAdapter
import com.pellelin.xianmai.view.base.BaseFragment
import com.jcodecraeer.xrecyclerview.XRecyclerView
import io.reactivex.disposables.Disposable
import kotlinx.android.synthetic.main.fragment_pub_status.*
import kotlinx.android.synthetic.main.item_top_news.view.*
import org.jetbrains.anko.startActivity

class TopNewMessageFragment : BaseFragment() {



    /**
     * Zero-based page index sent to the server; loadData and onRefresh reset it, and onLoadMore
     * advances it.
     */
    private var page: Int = 0
    private var type: Int = 0
    private val pagesize: Int = 10
    /**
     * Passed to mAdapter when it is built; the request callbacks change it and then notify the
     * adapter.
     */
    private val data: MutableList<TopNewsMessage> = mutableListOf()

    companion object {
        // The type travels in the arguments Bundle so onCreate can read it back, including when
        // the fragment is recreated.
        fun newInstance(type: Int): TopNewMessageFragment {
            val fragment = TopNewMessageFragment()
            val args = Bundle()
            args.putInt("type", type)
            fragment.arguments = args
            return fragment
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments, the type falls back to 0.
        type = arguments?.getInt("type") ?: 0
    }

    override fun loadData(isRefresh: Boolean) {
        page = 0

        getMessageData(true,type)
    }

    override fun initView() {
        val linearLayoutManager = LinearLayoutManager(mContext)

        recycler_view.layoutManager = linearLayoutManager

        // An adapter that already has observers is attached to the list, so only a redraw is
        // requested.
        if (!mAdapter.hasObservers()) {
            recycler_view.adapter = mAdapter
        } else {
            mAdapter.notifyDataSetChanged()
        }

        recycler_view.setLoadingListener(object : XRecyclerView.LoadingListener {
            override fun onLoadMore() {
                // Advanced before the request; the error branch of getMessageData undoes this so
                // the same page is asked for again next time.
                page++
                getMessageData(false,type)
            }

            override fun onRefresh() {
                page = 0
                getMessageData(true,type)
            }
        })

    }

    private fun getMessageData(isRefresh: Boolean, type: Int) {
        val params: MutableMap<String, String> = mutableMapOf()

        params["userId"] = getUserId(mContext)
        params["type"] = type.toString()
        params["page"] = page.toString()
        params["size"] = pagesize.toString()
        // Signed before sign is inserted, so the signature covers userId, type, page and size.
        val sign = GetSign.getSign(params)
        params["sign"] = sign

        RetrofitHelper.getService(CompanyService::class.java)
            .getTopNewsMessage(params)
            .async()
            .subscribe({
                if (it.errCode == 0) {
                    // A refresh replaces the list and a load-more appends to it; each branch ends
                    // its own loading indicator.
                    if (isRefresh) {
                        data.clear()
                        data.addAll(it.response)
                        recycler_view.refreshComplete()
                    } else {
                        data.addAll(it.response)

                        recycler_view.loadMoreComplete()
                    }

                    // Only an empty page shows the no-more footer; a short but non-empty page does
                    // not.
                    if (it.response.isEmpty()) {
                        recycler_view.showNoMore()
                    }

                    mAdapter.notifyDataSetChanged()
                }
            }, {
                if (isRefresh) {
                    recycler_view.refreshComplete()
                } else {
                    // Example: load-more from page 1 set page to 2; on failure it drops back to 1,
                    // so the next load-more requests page 2 again.
                    page--
                    recycler_view.loadMoreComplete()
                }
            })

    }

    private val mAdapter: BaseAdapter<TopNewsMessage> by lazy {
        object : BaseAdapter<TopNewsMessage>(mContext, data) {
            override fun bindData(holder: BaseViewHolder, position: Int) {
                val news = getData()[position]

                holder.itemView.apply {

                    tv_news_user_name.text = news.name

                    // Every row shows the same fixed label, whatever news.type is.
                    tv_news_type_name.text="给您投递了简历"

                    tv_news_title.text = news.title
                    tv_news_date.text = news.date

                    // A looked value of 0 shows the unread marker; any other value hides it.
                    if (news.looked == 0) {
                        tv_check_status.visibility = View.VISIBLE
                    } else
                        tv_check_status.visibility = View.GONE

                    // Only type 1 rows open a resume. Other rows get a null listener because a
                    // recycled view would otherwise keep the previous row's listener.
                    if (news.type==1){
                        setOnClickListener {
                            readMessage(news.messageId,1) {
                                tv_check_status.visibility = View.GONE

                            }
                            // The detail screen opens at once, without waiting for the read
                            // request to finish.
                            mContext.startActivity<ResumeActivityDetail>("resumeId" to news.id)
                        }
                    } else {
                        setOnClickListener(null)
                    }

                    // "ReadMessage" is posted when the user marks all messages as read
                    (tag as? Disposable)?.dispose()
                    // The subscription is stored in the view's tag so the next bind of this
                    // recycled view disposes it first. Without that, one view would collect a
                    // subscription per past binding and mark old rows as read. bindToLifecycle
                    // ties the subscription to the fragment's lifecycle.
                    tag = RxBus.getInstance().toObservable(String::class.java).compose(bindToLifecycle())
                        .subscribe({
                            if (it == "ReadMessage") {
                                // Each currently bound row sends its own read request when the
                                // event arrives; rows that are not bound are not marked here.
                                readMessage(news.messageId,1) {
                                    tv_check_status.visibility = View.GONE
                                }
                            }
                        }, {}, {})
                }
            }

            override fun getItemLayoutId(): Int {
                return R.layout.item_top_news
            }
        }
    }

    /**
     * Posts a signed read request for one message and runs result only on success. Failures are
     * just logged, so the unread marker stays visible.
     */
    fun readMessage(messageId: String,type:Int, result: () -> Unit) {
        val params: MutableMap<String, String> = mutableMapOf()
        params["messageId"] = messageId
        // Both callers pass 1 as the type.
        params["type"] = type.toString()

        val sign = GetSign.getSign(params)

        params["sign"] = sign

        RetrofitHelper.getService(CompanyService::class.java!!)
            .readMessage(params)
            .async()
            .subscribe({ result() }, { e -> e.printStackTrace() })
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_pub_status
    }
}
