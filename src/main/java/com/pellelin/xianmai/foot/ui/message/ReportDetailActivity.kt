/*
 * Shows the details of one report. onCreate reads the report id from the launching intent, sets up
 * the title bar, then calls getData. getData fetches the report on an IO thread and, on a 200
 * response, bindView copies its fields into the text views. The request runs in lifecycleScope, so
 * it is cancelled when the activity is destroyed.
 */
package com.pellelin.xianmai.foot.ui.message

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.pellelin.xianmai.databinding.ActivityReportDetailBinding
import com.pellelin.xianmai.entity.ReportBean
import com.pellelin.xianmai.foot.base.FootBaseActivity
import com.pellelin.xianmai.network.OkHttpManager
import com.pellelin.xianmai.network.PhoneManagerApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class ReportDetailActivity : FootBaseActivity() {

    private lateinit var binding: ActivityReportDetailBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityReportDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // If the "id" extra is missing, the value defaults to 0, and 0 is still sent to the
        // server.
        val id = intent.getIntExtra("id", 0)
        binding.titleBar.back.setOnClickListener {
            finish()
        }
        binding.titleBar.title.text = "举报详情"

        getData(id)
    }

    private fun getData(id: Int) {
        lifecycleScope.launch {
            try {
                val resp = withContext(Dispatchers.IO) {
                    val api = Retrofit.Builder()
                        .client(OkHttpManager.getInstance())
                        .baseUrl("http://api.service.example:5566")
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                        .addConverterFactory(GsonConverterFactory.create())
                        .build().create(PhoneManagerApi::class.java)
                    api.queryReportCenterById(id)
                }
                // Any other code leaves the views unfilled. A 200 response with null data throws
                // at the !! below and lands in the catch.
                if (resp.code == 200) {
                    bindView(resp.data!!)
                }
            } catch (e: Exception) {
                // Network and parsing failures are only logged, so the screen stays blank.
                e.printStackTrace()
            }
        }
    }

    private fun bindView(data: ReportBean) {
        binding.tvReportResult.text = data.acceptanceResult
        binding.tvReportReply.text = data.remark
        binding.tvReportUser.text = data.reportPerson
        binding.tvReportDate.text = data.reportTime
        binding.tvReportReason.text = data.reportReason
    }
}
