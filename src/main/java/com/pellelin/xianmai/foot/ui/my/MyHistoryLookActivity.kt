/*
 * Shows a paged list of resumes the user has browsed, fetched ten per page from the browse-history
 * endpoint and bound through BRV into a page layout that drives refresh and load-more. Refresh
 * resets the page to 1 and replaces the shared data list, while load-more bumps the page first and
 * appends. When a load-more fails, the page counter is rolled back so the next attempt asks for
 * the same page. Tapping a row opens the resume detail screen with that resume's id.
 */
package com.pellelin.xianmai.foot.ui.my

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.pellelin.xianmai.R
import com.pellelin.xianmai.databinding.ActivityMyHistoryLookBinding
import com.pellelin.xianmai.databinding.ItemResumeBinding
import com.pellelin.xianmai.entity.pm.Resume
import com.pellelin.xianmai.foot.base.FootBaseActivity
import com.pellelin.xianmai.network.OkHttpManager
import com.pellelin.xianmai.network.PhoneManagerApi
import com.pellelin.xianmai.view.topnew.ResumeDetailActivity
import com.bumptech.glide.Glide
import com.drake.brv.utils.linear
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class MyHistoryLookActivity : FootBaseActivity() {

    lateinit var binding: ActivityMyHistoryLookBinding

    /**
     * Backing list shared by the adapter and loadData. It is cleared only on refresh, so load-more
     * results accumulate.
     */
    private val data = mutableListOf<Resume>()

    /**
     * Page index sent to the server, starting at 1. onLoadMore increments it before calling
     * loadData, and failed load-mores decrement it again.
     */
    private var page = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyHistoryLookBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.titleBar.back.setOnClickListener { finish() }
        binding.titleBar.title.text = "我的足迹"

        initRecyclerView()
    }

    private fun initRecyclerView() {
        binding.recyclerView.linear().setup {
            addType<Resume>(R.layout.item_resume)
            onBind {
                val model = getModel<Resume>()
                val binding = ItemResumeBinding.bind(itemView)
                // A null avatar loads an empty string, so Glide falls back to the error drawable,
                // which is chosen by sex ("男" gives the boy default).
                Glide.with(itemView).load(model.avatar ?: "").error(
                    if (model.sex == "男") R.drawable.avatar_boy_defalut else R.drawable.avatar_girl_default
                ).into(binding.ivResumeCover)
                binding.tvResumeTitle.text = "${model.name} (${model.sex})"
                binding.tvResumeSalary.text = model.expectedSalary
                // If stationList is null, orEmpty yields "" and only the label is shown.
                binding.tvResumeStation.text = "求职岗位：" + model.stationList?.joinToString(",") {
                    it
                }.orEmpty()
                binding.tvResumeAddress.text = "期望城市：" + model.expectedCityList?.joinToString(",") {
                    it
                }.orEmpty()
                binding.root.setOnClickListener {
                    val intent = Intent(this@MyHistoryLookActivity, ResumeDetailActivity::class.java)
                    intent.putExtra("id", model.id)
                    startActivity(intent)
                }
            }
        }.setModels(data)

        // autoRefresh fires the refresh callback at once, so the first page loads on open without
        // a separate call.
        binding.pageLayout.onRefresh {
            loadData(true)
        }.autoRefresh()

        // The increment happens here rather than in loadData: from page 2, the next request sends
        // page 3.
        binding.pageLayout.onLoadMore {
            page++
            loadData(false)
        }
    }

    private fun loadData(isRefresh: Boolean) {
        if (isRefresh) {
            page = 1
        }
        val map = mapOf(
            "page" to "$page",
            "count" to "10"
        )
        lifecycleScope.launch {
            try {
                // The Retrofit service is rebuilt on every request. The call runs on the IO
                // dispatcher, then resumes on the main thread for UI updates.
                val response = withContext(Dispatchers.IO) {
                    Retrofit.Builder().client(OkHttpManager.getInstance())
                        .baseUrl("http://api.example:5566")
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                        .addConverterFactory(GsonConverterFactory.create())
                        .build()
                        .create(PhoneManagerApi::class.java)
                        .queryMyBrowseHistory(map)
                }
                // Any code other than 200 is handled like a failure.
                if (response.code == 200) {
                    if (isRefresh) {
                        data.clear()
                    }
                    data.addAll(response.data!!)
                    binding.recyclerView.setModels(data)
                    // The empty state shows only when the first page returned nothing.
                    if (page == 1 && data.isEmpty()) {
                        binding.pageLayout.showEmpty()
                    }
                    // An empty page tells the layout that no more pages remain, while a short but
                    // non-empty page still allows another load-more.
                    binding.pageLayout.finish(
                        hasMore = response.data!!.isNotEmpty()
                    )
                } else {
                    // Rolls back the page: if page 3 fails, page returns to 2, so a retry asks for
                    // 3 again.
                    if (!isRefresh) {
                        page--
                    }
                    binding.pageLayout.finish(false)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // Same rollback for thrown exceptions, including the one raised by !! when data is
                // null.
                if (!isRefresh) {
                    page--
                }
                binding.pageLayout.finish(false)
            }
        }
    }
}
