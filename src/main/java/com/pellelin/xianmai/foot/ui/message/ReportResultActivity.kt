/*
 * Shows the current user's reports in a paged list with pull-to-refresh and load-more, and opens a
 * detail screen when a row is tapped. Refresh and load-more both call getData, which fetches one
 * page on the IO dispatcher and then updates the shared list on the main thread. The page counter
 * moves before each request and is rolled back when a load-more fails, so it always names the last
 * page that loaded.
 */
package com.pellelin.xianmai.foot.ui.message

import android.content.Intent
import android.os.Bundle
import com.pellelin.xianmai.R
import com.pellelin.xianmai.databinding.ActivityReportResultBinding
import com.pellelin.xianmai.databinding.ItemReportResultBinding
import com.pellelin.xianmai.entity.ReportBean
import com.pellelin.xianmai.foot.api.Constants
import com.pellelin.xianmai.foot.base.FootBaseActivity
import com.pellelin.xianmai.network.OkHttpManager
import com.pellelin.xianmai.network.PhoneManagerApi
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.lifecycle.lifecycleScope
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/*
 *  @描述：       举报结果
 */
class ReportResultActivity : FootBaseActivity() {
    lateinit var binding: ActivityReportResultBinding

    /**
     * This is the adapter's backing list: a refresh clears it once the new page arrives, and each
     * later page is appended and re-set as the models.
     */
    private val data = mutableListOf<ReportBean>()
    /**
     * onRefresh resets this to 1, and load-more increments it before the request. If fetching page
     * 3 fails, onLoadFailed drops it back to 2, so the next scroll asks for page 3 again.
     */
    private var page = 1
    private val pagesize = 10

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityReportResultBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.titleBar.title.text = "举报中心"
        binding.titleBar.back.setOnClickListener {
            finish()
        }
        bindView()
    }

    private fun bindView() {
        binding.recyclerView.linear().divider {
            setDivider(15, true)
            orientation = DividerOrientation.VERTICAL
        }.setup {
            addType<ReportBean>(R.layout.item_report_result)
            onBind {
                val report = getModel<ReportBean>()
                val itemBinding = ItemReportResultBinding.bind(itemView)
                itemBinding.tvReportDate.text = report.reportTime
                itemBinding.tvReportRemark.text = report.remark
                itemBinding.tvReportUser.text = report.reportPerson
                itemBinding.tvReportResult.text = report.acceptanceResult
                // The report id is passed under the key "id" to the detail screen.
                itemBinding.root.setOnClickListener {
                    val i = Intent(this@ReportResultActivity, ReportDetailActivity::class.java)
                    i.putExtra("id", report.id)
                    startActivity(i)
                }
            }
        }.setModels(data)
        binding.page.onRefresh {
            page = 1
            getData(1, true)
        }.autoRefresh()
        binding.page.onLoadMore {
            page++
            getData(page)
        }
    }

    private fun onLoadFailed(refresh: Boolean) {
        // Only a failed load-more rolls the counter back, because a refresh has already reset it
        // to 1.
        if (!refresh) page--
        binding.page.finish(false)
    }

    /**
     * The parameter shadows the page field, and refresh is true only when the call comes from
     * onRefresh.
     */
    private fun getData(page: Int, refresh: Boolean = false) {
        val map =
            mapOf("count" to pagesize.toString(), "page" to page.toString(), "userId" to Constants.userId)
        lifecycleScope.launch {
            try {
                val result = withContext(Dispatchers.IO) {
                    Retrofit.Builder()
                        .client(OkHttpManager.instance)
                        .baseUrl("http://api.shop.example:5566")
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                        .addConverterFactory(GsonConverterFactory.create())
                        .build()
                        .create(PhoneManagerApi::class.java).queryReportCenterByUserId(map)
                }
                if (result.code == 200) {
                    // If code is 200 but data is null, this throws, and the catch below treats it
                    // as a failed load.
                    val reportList = result.data!!
                    // When the first page is empty, the empty state is shown and the list is left
                    // unchanged.
                    if (page == 1 && reportList.isEmpty()) {
                        binding.page.showEmpty()
                        return@launch
                    }
                    if (refresh) data.clear()
                    binding.page.finish(
                        hasMore = reportList.isNotEmpty()
                    )
                    data.addAll(reportList)
                    binding.recyclerView.setModels(data)
                } else {
                    onLoadFailed(refresh)
                }
            } catch (e: Exception) {
                // Any network or parsing exception ends up here and finishes the page loader as
                // failed.
                e.printStackTrace()
                onLoadFailed(refresh)
            }
        }
    }
}
