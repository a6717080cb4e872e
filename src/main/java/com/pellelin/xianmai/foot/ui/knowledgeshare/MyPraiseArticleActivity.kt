/*
 * Shows the user's praised articles as a paged list that loads ten items per request and lets each
 * row be removed or opened. getData fetches the current page on the IO dispatcher, appends the
 * result to the shared data list and hands that whole list to the RecyclerView. The page counter
 * is shared state: load-more raises it before fetching, refresh resets it to 1 and clears the list
 * first, and a failed fetch steps it back. removeArticle sends a remove request and, on code 200,
 * drops the row from the list.
 */
package com.pellelin.xianmai.foot.ui.knowledgeshare

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.pellelin.xianmai.R
import com.pellelin.xianmai.databinding.ActivityMyBrowserArticleBinding
import com.pellelin.xianmai.databinding.ItemMyPraiseArticleBinding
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

class MyPraiseArticleActivity : FootBaseActivity() {

    private lateinit var binding: ActivityMyBrowserArticleBinding

    /**
     * Accumulates every page loaded so far; each fetch appends to it and rebinds the whole list.
     */
    private val data = mutableListOf<ArticleVideo>()

    /**
     * One-based page index sent with each request; initView's handlers and getData's failure path
     * change it.
     */
    private var page = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyBrowserArticleBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.titleBar.title.text = "我的赞"
        binding.titleBar.back.setOnClickListener { finish() }
        initView()
        getData()
    }

    private fun getData() {
        // Both values go as strings; count is fixed at 10 items per page.
        val params = mapOf("count" to "10", "page" to page.toString())
        lifecycleScope.launch {
            try {
                val res = withContext(Dispatchers.IO) {
                    // A new Retrofit instance and API proxy are built for every request.
                    val retrofit = Retrofit.Builder()
                        .client(OkHttpManager.getInstance())
                        .baseUrl("http://api.service.example:5566")
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())//添加RxJava Adapter的网络请求结果的处理（可选）
                        .addConverterFactory(GsonConverterFactory.create())
                        .build()
                    val manage = retrofit.create(PhoneManagerApi::class.java)
                    manage.queryMyselfPraise(params)
                }
                res.data?.let {
                    data.addAll(it)
                    // Rebinds the whole accumulated list, not only the new page.
                    binding.recyclerView.setModels(data)
                    // The empty view appears only when the first page comes back empty; an empty
                    // later page just ends paging.
                    if (page == 1 && it.isEmpty()) binding.pageRefresh.showEmpty()
                    // An empty page sets hasMore to false, which stops further load-more calls.
                    binding.pageRefresh.finish(hasMore = it.isNotEmpty())
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // Rolls back the increment made by onLoadMore, so the next load-more retries the
                // same page: if loading page 3 fails, page drops to 2 and the next load-more asks
                // for 3 again.
                if (page > 1) page--
                binding.pageRefresh.finish(false)
            }
        }
    }

    private fun initView() {
        binding.recyclerView.linear()
            .divider { setDivider(1, true) }
            .setup {
                addType<ArticleVideo> { R.layout.item_my_praise_article }
                onBind {
                    val model = getModel<ArticleVideo>()
                    val item = ItemMyPraiseArticleBinding.bind(itemView)
                    // A null cover is passed as an empty string.
                    loadImage(this@MyPraiseArticleActivity, model.coverImg ?: "", item.ivArticlePic)
                    // Only the &lt; and &gt; entities are turned back into angle brackets. Other
                    // entities stay as they are.
                    item.tvTitle.text = model.name?.replace("&lt;", "<")?.replace("&gt;", ">") ?: ""
                    item.tvTime.text = model.createDate
                    item.llDelete.setOnClickListener {
                        // Passes type 2 to the remove request for this row's model.
                        removeArticle(model, 2)
                    }
                    itemView.setOnClickListener {
                        val intent = Intent(this@MyPraiseArticleActivity, ArticleDetailActivity::class.java)
                        // ArticleDetailActivity receives the article id under the "id" key.
                        intent.putExtra("id", model.id)
                        startActivity(intent)
                    }
                }
            }.setModels(data)

        binding.pageRefresh.onLoadMore {
            // Incremented before the fetch, so getData requests the next page.
            page ++
            getData()
        }
        binding.pageRefresh.onRefresh {
            page = 1
            // Clearing first makes the refreshed first page replace the old rows instead of being
            // appended after them.
            data.clear()
            getData()
        }
    }

    private fun removeArticle(model: ArticleVideo, type: Int) {
        lifecycleScope.launch {
            try {
                val res = withContext(Dispatchers.IO) {
                    val retrofit = Retrofit.Builder()
                        .client(OkHttpManager.getInstance())
                        .baseUrl("http://api.service.example:5566")
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())//添加RxJava Adapter的网络请求结果的处理（可选）
                        .addConverterFactory(GsonConverterFactory.create())
                        .build()
                    val manage = retrofit.create(PhoneManagerApi::class.java)
                    manage.removeArticleVideoOnMyself(model.id, type)
                }
                // Any other code leaves the list unchanged and shows no message.
                if (res.code == 200) {
                    Toast.makeText(this@MyPraiseArticleActivity, "移除成功", Toast.LENGTH_SHORT).apply {
                        show()
                    }
                    // Removes the same model instance that was bound to the tapped row.
                    data.remove(model)
                    binding.recyclerView.setModels(data)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
