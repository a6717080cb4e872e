/*
 * Shows a paged list of articles and videos under a banner carousel and a strip of category tabs,
 * all loaded from the same server API. The fragment-level fields page, searchParam and data hold
 * the list state. Tab selection, pull-to-refresh and load-more each change that state and then
 * reach getData, which appends the fetched page and rebinds the whole list. initView runs before
 * the tab request so the tab listener already exists when the first tab is added; TabLayout
 * selects the first tab added to an empty strip, and that selection triggers the first list load.
 */
package com.pellelin.xianmai.foot.ui.knowledgeshare

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.pellelin.xianmai.R
import com.pellelin.xianmai.databinding.FragmentArticleBinding
import com.pellelin.xianmai.databinding.ItemArticleVideoBinding
import com.pellelin.xianmai.entity.ArticleBanner
import com.pellelin.xianmai.entity.ArticleVideo
import com.pellelin.xianmai.foot.base.loadImage
import com.pellelin.xianmai.network.OkHttpManager
import com.pellelin.xianmai.network.PhoneManagerApi
import com.bumptech.glide.Glide
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.google.android.material.tabs.TabLayout
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.CircleIndicator
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class ArticleFragment : Fragment() {

    /**
     * Set in onCreateView and nulled in onDestroyView; the binding getter throws if it is read
     * outside that window.
     */
    private var _binding: FragmentArticleBinding? = null

    private val binding get() = _binding!!

    /**
     * Null means no category filter; it is sent to the server as an empty string.
     */
    private var searchParam: String? = null
    /**
     * One-based page number. Refresh and tab changes reset it, load-more raises it, and a failed
     * request lowers it again.
     */
    private var page = 1
    /**
     * Holds every page loaded so far; each successful response is appended and the full list is
     * handed to setModels.
     */
    private val data = mutableListOf<ArticleVideo>()
    /**
     * Keeps at most one list request alive, because getData cancels the previous job before
     * starting a new one.
     */
    private var dataJob: Job? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentArticleBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        getBanner()
        getArticleClassifyList()
    }

    private fun getData() {
        val map = mapOf(
            Pair("count", "10"),
            Pair("page", page.toString()),
            Pair("searchParam", searchParam ?: "")
        )
        // Cancelling first stops a late reply for the previous tab or page from being appended to
        // freshly cleared data.
        dataJob?.cancel()
        dataJob = lifecycleScope.launch {
            try {
                val resp = withContext(Dispatchers.IO) {
                    Retrofit.Builder()
                        .client(OkHttpManager.getInstance())
                        .baseUrl("http://api.healthapp.example:5566")
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                        .addConverterFactory(GsonConverterFactory.create())
                        .build()
                        .create(PhoneManagerApi::class.java)
                        .queryArticleVideoList(map)
                }
                // This local shadows the data field, so the field is reached through the qualified
                // this@ArticleFragment.
                val data = resp.data ?: emptyList()
                this@ArticleFragment.data.addAll(data)
                binding.recyclerView.setModels(this@ArticleFragment.data)
                // The empty view appears only when the first page has no items; an empty later
                // page just ends paging.
                if (page == 1 && data.isEmpty()) {
                    binding.page.showEmpty()
                }
                // An empty page turns off further load-more. For example, if page 3 returns 0
                // items, hasMore is false.
                binding.page.finish(hasMore = data.isNotEmpty())
            } catch (e: Exception) {
                // Cancellation is rethrown so that a job superseded by a newer request does not
                // roll back the page the newer request set.
                if (e is CancellationException) throw e
                e.printStackTrace()
                // Stepping back lets the next load-more retry the same page. For example, if page
                // 2 fails, page becomes 1, and the next load-more asks for 2 again.
                if (page > 1) page -= 1
                // The nullable field is used so that a failure arriving after the view is
                // destroyed does not throw.
                _binding?.page?.finish(success = false)
            }
        }
    }

    private fun getArticleClassifyList() {
        lifecycleScope.launch {
            try {
                val response = withContext(Dispatchers.IO) {
                    Retrofit.Builder()
                        .client(OkHttpManager.getInstance())
                        .baseUrl("http://api.healthapp.example:5566")
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                        .addConverterFactory(GsonConverterFactory.create())
                        .build()
                        .create(PhoneManagerApi::class.java)
                        .queryArticleClassifyList()
                }
                // No tabs are added when the response carries no data, so no tab is selected and
                // no list load starts from here.
                if (response.data != null) {
                    // leading tab without a classify tag, so no search filter
                    binding.tabLayout.addTab(binding.tabLayout.newTab().apply { text = "" })
                    // Categories are shown in ascending id order, and each id is stored as a
                    // string tag that later becomes searchParam.
                    response.data.sortedBy { it.id }.forEach {
                        binding.tabLayout.addTab(binding.tabLayout.newTab().apply {
                            text =
                                it.name
                        }.apply { tag = it.id.toString() })
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun getBanner() {
        lifecycleScope.launch {
            try {
                val res = withContext(Dispatchers.IO) {
                    Retrofit.Builder()
                        .client(OkHttpManager.getInstance())
                        .baseUrl("http://api.healthapp.example:5566")
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                        .addConverterFactory(GsonConverterFactory.create())
                        .build()
                        .create(PhoneManagerApi::class.java)
                        .queryArticleBannerList()
                }
                val data = res.data ?: emptyList()
                // The observer ties the banner to the fragment's lifecycle.
                binding.banner.addBannerLifecycleObserver(this@ArticleFragment)
                    .setAdapter(object : BannerImageAdapter<ArticleBanner>(data) {
                        // This data parameter is the single banner item and shadows the list
                        // passed to the adapter.
                        override fun onBindView(
                            holder: BannerImageHolder,
                            data: ArticleBanner,
                            position: Int,
                            size: Int
                        ) {
                            Glide.with(this@ArticleFragment.requireContext())
                                .load(data.imageUrl)
                                .into(holder.imageView)
                            holder.imageView.setOnClickListener {
                                startActivity(
                                    Intent(
                                        requireContext(),
                                        ArticleDetailActivity::class.java
                                    ).apply {
                                        // Uses the same "id" extra key as list items, but the
                                        // value is the banner's articleId.
                                        putExtra("id", data.articleId)
                                    }
                                )
                            }
                        }
                    }).setIndicator(CircleIndicator(requireContext()))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    private fun initView() {
        binding.recyclerView.linear().divider {
            setDivider(1, true)
        }.setup {
            addType<ArticleVideo> { R.layout.item_article_video }
            onBind {
                val model = getModel<ArticleVideo>()
                val binding = ItemArticleVideoBinding.bind(itemView)

                // A null cover URL is passed as an empty string.
                loadImage(requireContext(), model.coverImg ?: "", binding.ivArticlePic)
                binding.tvArticleTag.text = "#${model.classifyName}"
                // Both branches set visibility explicitly because recycled item views keep
                // whatever state their previous item left.
                if (model.shareNumber == 0) {
                    binding.ivShare.visibility = View.GONE
                    binding.tvShareCount.visibility = View.GONE
                } else {
                    binding.tvShareCount.text = "分享${model.shareNumber}次"
                    binding.ivShare.visibility = View.VISIBLE
                    binding.tvShareCount.visibility = View.VISIBLE
                }
                // Only the &lt; and &gt; entities are turned back into angle brackets; any other
                // entity stays as it is.
                binding.tvArticleTitle.text =
                    model.name?.replace("&lt;", "<")?.replace("&gt;", ">") ?: ""
                itemView.setOnClickListener {
                    startActivity(Intent(requireContext(), ArticleDetailActivity::class.java).apply {
                        putExtra("id", model.id)
                    })
                }
            }
        }
        binding.page.onLoadMore {
            page += 1
            getData()
        }
        // The refresh handler clears the accumulated items and restarts at page 1 with the current
        // searchParam.
        binding.page.onRefresh {
            page = 1
            data.clear()
            getData()
        }
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                page = 1
                data.clear()
                // The leading tab has no tag, so the cast yields null and the list loads
                // unfiltered.
                searchParam = tab.tag as? String
                // Clears any empty state left by the previous category before the new load starts.
                binding.page.showContent()
                binding.recyclerView.scrollToPosition(0)
                // refresh fires the onRefresh handler above, which resets page and data again and
                // then calls getData.
                binding.page.refresh()
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references once the view is destroyed; binding must not be read after
        // this point.
        _binding = null
    }
}
