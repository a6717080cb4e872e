/*
 * Shows the user's shared articles as a paged list with pull-to-refresh and load-more, ten items
 * per request. Every page that arrives is appended to the `data` field, which is also the
 * adapter's model list, and the list is re-set on the RecyclerView after each load or removal.
 * Refresh sets `page` back to 1 and clears `data` before fetching, while load-more increments
 * `page` first. Each row can be deleted through the remove endpoint, and it leaves the local list
 * only when the server returns code 200.
 */
package com.pellelin.xianmai.foot.ui.knowledgeshare

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.pellelin.xianmai.R
import com.pellelin.xianmai.databinding.ActivityMyBrowserArticleBinding
import com.pellelin.xianmai.databinding.ItemMyShareArticleBinding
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
import org.jetbrains.anko.startActivity
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class MyShareArticleActivity : FootBaseActivity() {
    private lateinit var binding: ActivityMyBrowserArticleBinding
    /**
     * Holds the items from all pages loaded so far. The same instance becomes the adapter's models
     * in initView, so clearing it or removing from it changes what the list shows.
     */
    private val data = arrayListOf<ArticleVideo>()
    /**
     * One-based page index sent as the "page" query value.
     */
    private var page = 1
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyBrowserArticleBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.titleBar.title.text = "我的分享"
        binding.titleBar.back.setOnClickListener { finish() }
        // initView runs first so the adapter types and bind logic exist before getData calls
        // setModels.
        initView()
        getData()
    }

    private fun getData() {
        val map = mapOf(
            Pair("count", "10"),
            Pair("page", "$page")
        )
        lifecycleScope.launch {
            try {
                // This local `data` shadows the field, so the field is reached below through the
                // `this@MyShareArticleActivity` qualifier.
                val data =
                    withContext(Dispatchers.IO) {
                        // A new Retrofit client is built for every request, and the call runs on
                        // the IO dispatcher.
                        Retrofit.Builder().client(OkHttpManager.instance)
                            .baseUrl("http://api.backend.example:5566")
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                            .addConverterFactory(GsonConverterFactory.create()).build()
                            .create(PhoneManagerApi::class.java)
                            .queryMyselfShare(map)
                    }

                data.data?.let { list ->
                    this@MyShareArticleActivity.data.addAll(list)
                    binding.recyclerView.setModels(this@MyShareArticleActivity.data)

                    // The empty view appears only when the first page has no items. An empty later
                    // page only turns off further loading through hasMore.
                    if (page == 1 && list.isEmpty()) {
                        binding.pageRefresh.showEmpty()
                    }
                    // hasMore is false when the returned page is empty. For example, if page 4
                    // comes back with 0 items, load-more stops at that point.
                    binding.pageRefresh.finish(hasMore = list.isNotEmpty())
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // Moves the page back so the next load-more asks for the same page again. If page
                // 3 fails, `page` returns to 2, and onLoadMore raises it to 3 again. Page 1 is
                // never decremented.
                if (page > 1) page--
                binding.pageRefresh.finish(false)
            }
        }
    }

    private fun initView() {
        binding.recyclerView.linear().divider { setDivider(1, true) }.setup {
            addType<ArticleVideo>(R.layout.item_my_share_article)
            onBind {
                val model = getModel<ArticleVideo>()
                val binding = ItemMyShareArticleBinding.bind(itemView)
                loadImage(this@MyShareArticleActivity, model.coverImg ?: "", binding.ivArticlePic)
                binding.tvTitle.text =
                    model.name?.replace("&lt;", "<")?.replace("&gt;", ">")
                binding.tvShareCount.text = "分享了" + model.shareNumber + "次"
                binding.tvSeeCount.text = "被查看" + model.viewNumber + "次 >"
                binding.llDelete.setOnClickListener {
                    removeArticle(model, 1)
                }
                binding.layout.setOnClickListener {
                    // A tap on the inner layout opens the viewers screen for this article, while a
                    // tap anywhere else on the row opens the detail screen.
                    this@MyShareArticleActivity.startActivity<ArticleBeViewedActivity>("articleId" to model.id)
                }
                itemView.setOnClickListener {
                    val intent = Intent(
                        this@MyShareArticleActivity,
                        ArticleDetailActivity::class.java
                    )
                    intent.putExtra("id", model.id)
                    this@MyShareArticleActivity.startActivity(intent)
                }
            }
        }.models = data
        binding.pageRefresh.onLoadMore {
            page++
            getData()
        }
        binding.pageRefresh.onRefresh {
            page = 1
            // The list is cleared before the fetch so that page 1 replaces the old rows instead of
            // being appended to them.
            data.clear()
            getData()
        }

    }

    fun removeArticle(model: ArticleVideo, type: Int) {
        lifecycleScope.launch {
            try {
                val res = withContext(Dispatchers.IO) {
                    Retrofit.Builder().client(OkHttpManager.instance)
                        .baseUrl("http://api.backend.example:5566")
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                        .addConverterFactory(GsonConverterFactory.create()).build()
                        .create(PhoneManagerApi::class.java)
                        .removeArticleVideoOnMyself(model.id, type)
                }
                // Any other code, or an exception, leaves the list unchanged and shows no message.
                if (res.code == 200) {
                    Toast.makeText(this@MyShareArticleActivity, "移除成功", Toast.LENGTH_SHORT).show()
                    data.remove(model)
                    binding.recyclerView.setModels(data)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
