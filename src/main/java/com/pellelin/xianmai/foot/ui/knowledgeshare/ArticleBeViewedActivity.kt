/*
 * Shows a paged list of users who viewed an article; tapping a user opens their business-card
 * detail screen. onCreate reads the article id, sets up the list once in initView, then loads page
 * 1 with getData. The list adapter and getData share the same data list. page is the shared
 * cursor: load-more and refresh change it before calling getData, and getData rolls it back when a
 * later page fails.
 */
package com.pellelin.xianmai.foot.ui.knowledgeshare

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.pellelin.xianmai.R
import com.pellelin.xianmai.databinding.ActivityBeviewedBinding
import com.pellelin.xianmai.databinding.ItemBeviewedBinding
import com.pellelin.xianmai.entity.UserPerfectCard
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
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class ArticleBeViewedActivity : FootBaseActivity() {

    private lateinit var binding: ActivityBeviewedBinding
    /**
     * Article id from the "articleId" extra. It stays 0 when the extra is missing, and 0 is still
     * sent to the server.
     */
    private var id = 0
    /**
     * The same list instance backs the adapter's models, so pages accumulate here. Refresh clears
     * it.
     */
    private val data = mutableListOf<UserPerfectCard>()
    /**
     * 1-based page number sent with each request. It only moves through load-more, refresh and the
     * failure rollback.
     */
    private var page = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBeviewedBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.titleBar.title.text = "被查看"
        binding.titleBar.back.setOnClickListener { finish() }
        id = intent.getIntExtra("articleId", 0)
        initView()
        getData()
    }

    /**
     * Requests a page of 10 viewers for the current page and article id, then appends the results
     * to data.
     */
    private fun getData() {
        val param = mapOf(
            "count" to "10",
            "page" to page.toString(),
            "articleId" to id.toString()
        )
        lifecycleScope.launch {
            try {
                // The network call runs on the IO dispatcher. The code after withContext resumes
                // in lifecycleScope, so it updates views off the IO thread.
                val queryBroadcastList = withContext(Dispatchers.IO) {
                    val okHttpClient: OkHttpClient = OkHttpManager.getInstance()
                    val retrofit: Retrofit = Retrofit.Builder()
                        .client(okHttpClient)
                        .baseUrl("http://api.service.example:5566")
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                        .addConverterFactory(GsonConverterFactory.create())
                        .build()
                    val service = retrofit.create(PhoneManagerApi::class.java)
                    service.queryViewUserInfoList(param)
                }
                queryBroadcastList.data?.let {
                    data.addAll(it)
                    binding.recyclerView.setModels(data)
                    // The empty view appears only when the first page comes back with no items. An
                    // empty later page just ends paging.
                    if (page == 1 && it.isEmpty()) binding.pageRefresh.showEmpty()
                    // More pages are offered as long as the last batch was non-empty. Loading
                    // stops only after an empty page arrives, not after a short one.
                    binding.pageRefresh.finish(hasMore = it.isNotEmpty())
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // Undoes the load-more increment so the next attempt asks for the same page. For
                // example, after pages 1 and 2 load, a failed page 3 sets page back to 2, and the
                // next load-more requests 3 again.
                if (page > 1) page--
                binding.pageRefresh.finish(false)
            }
        }
    }

    private fun initView() {
        binding.recyclerView.linear().divider { setDivider(1, true) }.setup {
            addType<UserPerfectCard>(R.layout.item_beviewed)
            onBind {
                val itemUserInfo = getModel<UserPerfectCard>()
                val itemBinding = ItemBeviewedBinding.bind(itemView)
                loadImage(this@ArticleBeViewedActivity, itemUserInfo.avatar, itemBinding.avatar)
                itemView.setOnClickListener {
                    startActivity(Intent(this@ArticleBeViewedActivity, BusinessCardDetailActivity::class.java).putExtra("id", itemUserInfo.userId))
                }
            }
        }.models = data
        // Advances page before fetching, so getData requests the next page.
        binding.pageRefresh.onLoadMore {
            page++
            getData()
        }
        // Resets the cursor and empties the shared list before reloading, so the first page is not
        // appended after older results.
        binding.pageRefresh.onRefresh {
            page = 1
            data.clear()
            getData()
        }
    }
}
