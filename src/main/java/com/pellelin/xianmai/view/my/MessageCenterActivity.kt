/*
 * Shows the user's messages as a paged list with pull-to-refresh, and marks messages read. Opening
 * the screen or pulling to refresh sets page back to 1 and replaces the list. Loading more raises
 * page and appends the results. Tapping an item, or the toolbar's "all read" button, sends a
 * detail request for each message involved. When a request succeeds, the message's news_is_check
 * is set to 0 and the adapter redraws. The unread state is also kept in the "news_is_check"
 * preference, and other screens hear about changes through the RxBus "NewsCheck" event.
 */
package com.pellelin.xianmai.view.my

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.pellelin.xianmai.R
import com.pellelin.xianmai.common.GetSign
import com.pellelin.xianmai.common.RxBus
import com.pellelin.xianmai.common.async
import com.pellelin.xianmai.common.getUserId
import com.pellelin.xianmai.common.showNoMore
import com.pellelin.xianmai.entity.ResponseEntity
import com.pellelin.xianmai.entity.my.News
import com.pellelin.xianmai.network.RetrofitHelper
import com.pellelin.xianmai.network.api.UserService
import com.pellelin.xianmai.view.adapter.BaseViewHolder
import com.pellelin.xianmai.view.base.BaseActivity
import com.pellelin.xianmai.view.base.BaseAdapter
import com.github.androidtools.SPUtils
import com.jcodecraeer.xrecyclerview.XRecyclerView
import kotlinx.android.synthetic.main.act_message_center.*
import kotlinx.android.synthetic.main.item_news.view.*

class MessageCenterActivity : BaseActivity() {
    // Number of items asked for per page; sent as the pagesize parameter.
    private val pagesize = 20
    // Page numbers start at 1. Load-more raises this before the request, and a failed load-more
    // lowers it again.
    private var page = 1
    // Holds the data both for the adapter and for the "all read" button, which reads it when
    // tapped.
    internal val newsList = mutableListOf<News>()
    internal val mAdapter by lazy {
        object : BaseAdapter<News>(mContext, newsList) {
            override fun getItemLayoutId() = R.layout.item_news

            override fun bindData(holder: BaseViewHolder, position: Int) {
                val news = newsList[position]
                holder.itemView.run {
                    tv_news_date.text = news.add_time
                    tv_news_title.text = news.title
                    tv_news_desc.text = news.zhaiyao
                    // A news_is_check of 0 hides the unread marker; any other value shows it.
                    tv_check_status.visibility = if (news.news_is_check == 0){
                        View.GONE
                    }else{
                        View.VISIBLE
                    }
                    setOnClickListener {
                        // The item only becomes read after the server answers with errCode 0; a
                        // failed request leaves it unread.
                        getNewsDetail(news.id){
                            news.news_is_check = 0
                            notifyDataSetChanged()
                            // Once every message is read, clear the unread flag
                            if (newsList.none { it.news_is_check == 1 }){
                                SPUtils.setPrefInt(mContext, "news_is_check", 0)
                                RxBus.getInstance().post("NewsCheck")
                            }
                        }
                    }

                }
            }
        }
    }

    override fun getLayoutId() = R.layout.act_message_center

    override fun loadData() {
        page = 1
        getNewsData(true)
    }

    override fun initView() {
        rv_message.let {
            it.layoutManager = LinearLayoutManager(mContext)
            it.adapter = mAdapter
            it.setLoadingListener(object : XRecyclerView.LoadingListener{
                override fun onRefresh() {
                    page = 1
                    getNewsData(true)
                }

                override fun onLoadMore() {
                    page++
                    getNewsData(false)
                }

            })
        }
    }

    override fun initToolBar() {
        super.initToolBar()
        findViewById<TextView>(R.id.tv_toolbar_title).text = "消息中心"
        findViewById<TextView>(R.id.tv_toolbar_right).run {
            text = "全部已读"
            visibility = View.VISIBLE
        }
    }

    // Sends one page request for the current page. When isRefresh is true, the results replace
    // newsList; otherwise they are appended to it.
    private fun getNewsData(isRefresh:Boolean){
        val map = mutableMapOf<String, String>()
        map["user_id"] = getUserId(this)
        map["pagesize"] = pagesize.toString()
        map["page"] = page.toString()
        // The sign is computed from user_id, pagesize and page before it is added, so the sign
        // itself is not part of its own input.
        val sign = GetSign.getSign(map)
        map["sign"] = sign
        RetrofitHelper.getService(UserService::class.java)
                .getNewsList(map)
                .compose(bindToLifecycle())
                .async()
                .subscribe({
                    it as ResponseEntity<MutableList<News>>
                    if (isRefresh){
                        newsList.clear()
                        newsList.addAll(it.response)
                        rv_message.refreshComplete()
                    }else{
                        newsList.addAll(it.response)
                        rv_message.loadMoreComplete()
                    }
                    // An empty page, for example page 4 when only 3 pages exist, shows the no-more
                    // footer.
                    if (it.response.isEmpty()){
                        rv_message.showNoMore()
                    }
                    // This listener is set again after every successful load, and each time it
                    // replaces the one before. It reads newsList when tapped, so it acts on
                    // whatever has been loaded by then.
                    findViewById<TextView>(R.id.tv_toolbar_right).setOnClickListener {
                        if (newsList.isNotEmpty()){
                            // Unlike a single tap, this clears the preference and posts the event
                            // at once, before any of the detail requests have returned.
                            SPUtils.setPrefInt(mContext, "news_is_check", 0)
                            RxBus.getInstance().post("NewsCheck")
                            newsList.forEach { news ->
                                getNewsDetail(news.id){
                                    news.news_is_check = 0
                                    mAdapter.notifyDataSetChanged()
                                }
                            }
                        }
                    }
                },{
                    if (isRefresh){
                        rv_message.refreshComplete()
                    }else{
                        // Takes back the increment from onLoadMore, so the next load-more asks for
                        // the same page again (2 goes to 3, the load fails, and page returns to
                        // 2).
                        page--
                        rv_message.loadMoreComplete()
                    }
                })
    }

    // Requests one message's detail, signed over news_id only. It runs result only when errCode is
    // 0. When a request fails, the error is swallowed and result does not run.
    internal fun getNewsDetail(newsId:Int, result:()->Unit){
        val map = mutableMapOf<String, String>()
        map["news_id"] = newsId.toString()
        val sign = GetSign.getSign(map)
        map["sign"] = sign
        RetrofitHelper.getService(UserService::class.java)
                .getNewsDetail(map)
                .compose(bindToLifecycle())
                .async()
                .subscribe({
                    val entity = it as ResponseEntity<Any>
                    if (entity.errCode == 0){
                        result()
                    }
                },{

                })
    }
}
