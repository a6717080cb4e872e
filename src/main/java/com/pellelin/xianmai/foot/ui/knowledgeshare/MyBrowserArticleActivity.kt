/*
 * Shows a paged list of ArticleVideo records fetched through PhoneManagerApi.queryMyselfBrowse,
 * and lets the user open one in ArticleDetailActivity or remove it through
 * removeArticleVideoOnMyself. One mutable list, data, is both the adapter's models and the store
 * that each fetch appends to. Refresh and load-more only change page and data before calling
 * getData, which rebinds the list and ends the refresh layout's loading state. Removal edits the
 * same list only after the server answers with code 200.
 */
package com.pellelin.xianmai.foot.ui.knowledgeshare

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.pellelin.xianmai.R
import com.pellelin.xianmai.databinding.ActivityMyBrowserArticleBinding
import com.pellelin.xianmai.databinding.ItemMyBrowserArticleBinding
import com.pellelin.xianmai.entity.ArticleVideo
import com.pellelin.xianmai.foot.base.FootBaseActivity
import com.pellelin.xianmai.foot.base.loadImage
import com.pellelin.xianmai.network.OkHttpManager
import com.pellelin.xianmai.network.PhoneManagerApi
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class MyBrowserArticleActivity : FootBaseActivity() {

    /**
     * Bound in onCreate before initView and getData touch it, so neither may run earlier.
     */
    private lateinit var binding: ActivityMyBrowserArticleBinding
    /**
     * Accumulates every loaded page and is cleared only by pull-to-refresh, so page 3 shows the
     * items of pages 1 to 3.
     */
    private val data = mutableListOf<ArticleVideo>()
    /**
     * One-based page number sent to the server with a fixed count of 10.
     */
    private var page: Int = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyBrowserArticleBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.titleBar.title.text = "我的看过"
        binding.titleBar.back.setOnClickListener { finish() }
        // initView must run first so the adapter and refresh callbacks exist before the first
        // response arrives.
        initView()
        getData()
    }

    /**
     * Fetches one page on the IO dispatcher, then appends it and updates the refresh layout back
     * on the main thread; a null data field and any exception both end loading with a failure
     * toast.
     */
    private fun getData() {
        val map = mapOf("count" to "10", "page" to page.toString())
        lifecycleScope.launch {
            try {
                val response = withContext(Dispatchers.IO) {
                    // A new Retrofit client is built on every call inside the IO block.
                    val api = Retrofit.Builder()
                        .client(OkHttpManager.getInstance())
                        .baseUrl("http://api.server.example:5566")
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                        .addConverterFactory(GsonConverterFactory.create())
                        .build().create(PhoneManagerApi::class.java)
                    api.queryMyselfBrowse(map)
                }
                if (response.data != null) {
                    data.addAll(response.data!!)
                    binding.recyclerView.setModels(data)
                    // The empty view is shown only when the first page is empty; an empty later
                    // page just stops paging.
                    if (page == 1 && response.data!!.isEmpty()) binding.pageRefresh.showEmpty()
                    // Any non-empty page keeps load-more on, so paging ends only on an empty page:
                    // 10 items, then 4, then 0 stops at page 3.
                    binding.pageRefresh.finish(hasMore = response.data!!.isNotEmpty())
                } else {
                    binding.pageRefresh.finish(false)
                    Toast.makeText(this@MyBrowserArticleActivity, "加载失败", Toast.LENGTH_SHORT).show()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                binding.pageRefresh.finish(false)
                Toast.makeText(this@MyBrowserArticleActivity, "加载失败", Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun initView() {
        binding.recyclerView.linear().divider {
            setDivider(1, true)
        }.setup {
            addType<ArticleVideo>(R.layout.item_my_browser_article)
            onBind {
                val model = getModel<ArticleVideo>()
                val binding = ItemMyBrowserArticleBinding.bind(this.itemView)
                loadImage(
                    this@MyBrowserArticleActivity,
                    model.coverImg ?: "",
                    binding.ivArticlePic
                )
                // Only the &lt; and &gt; entities are unescaped, so "&lt;b&gt;" becomes "<b>"
                // while other entities stay as they are; a null name shows as empty.
                binding.tvTitle.text = model.name?.replace("&lt;", "<")?.replace("&gt;", ">") ?: ""
                binding.tvTime.text = model.createDate
                binding.llDelete.setOnClickListener {
                    // Always passes 3 as the type for removal from this screen.
                    removeArticle(model, 3)
                }
                itemView.setOnClickListener {
                    val intent =
                        Intent(this@MyBrowserArticleActivity, ArticleDetailActivity::class.java)
                    intent.putExtra("id", model.id)
                    startActivity(intent)
                }
            }
        }.models = data
        binding.pageRefresh.onLoadMore {
            page++
            getData()
        }
        // Resets to page 1 and empties the list before fetching, so refreshed items are not
        // appended to old ones.
        binding.pageRefresh.onRefresh {
            page = 1
            data.clear()
            getData()
        }
    }

    /**
     * Calls the remove API off the main thread; on code 200 it shows a toast, drops the first
     * element equal to model from data and rebinds the list. Any other code changes nothing, and
     * exceptions are only printed.
     */
    fun removeArticle(model: ArticleVideo, type: Int) {
        lifecycleScope.launch {
            try {
                val res = withContext(Dispatchers.IO) {
                    val api = Retrofit.Builder()
                        .client(OkHttpManager.getInstance())
                        .baseUrl("http://api.server.example:5566")
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                        .addConverterFactory(GsonConverterFactory.create())
                        .build().create(PhoneManagerApi::class.java)
                    api.removeArticleVideoOnMyself(model.id, type)
                }
                if (res.code == 200) {
                    Toast.makeText(this@MyBrowserArticleActivity, "移除成功", Toast.LENGTH_SHORT)
                        .show()
                    data.remove(model)
                    binding.recyclerView.setModels(data)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
