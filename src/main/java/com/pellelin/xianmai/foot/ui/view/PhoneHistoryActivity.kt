/*
 * Shows the current user's call records as a paged list in which each record is drawn as either a
 * job card or a resume card. Pull-to-refresh and load-more on binding.page both go through
 * getData, which fetches one page on the IO dispatcher and appends the results to the shared data
 * list. The data list is bound as the recycler's models, so the page counter, the data list and
 * the refresh flag must stay in step. On job cards, tapping the address offers to hand the
 * record's location to one of three map apps.
 */
package com.pellelin.xianmai.foot.ui.view

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.pellelin.xianmai.R
import com.pellelin.xianmai.databinding.ActivityPhoneHistoryBinding
import com.pellelin.xianmai.entity.CallRecordVo
import com.pellelin.xianmai.foot.api.Constants
import com.pellelin.xianmai.foot.base.FootBaseActivity
import com.pellelin.xianmai.network.OkHttpManager
import com.pellelin.xianmai.network.PhoneManagerApi
import com.pellelin.xianmai.utils.PackageManagerUtil
import com.pellelin.xianmai.view.topnew.JobDetailActivity
import com.pellelin.xianmai.view.topnew.ResumeDetailActivity
import com.bumptech.glide.Glide
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.github.customview.FlowLayout
import com.github.customview.MyImageView
import com.github.customview.MyTextView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.jetbrains.anko.selector
import org.jetbrains.anko.startActivity
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Owns the list state: the page counter and the data list that getData appends to and bindView
 * renders.
 */
class PhoneHistoryActivity : FootBaseActivity() {
    lateinit var binding: ActivityPhoneHistoryBinding
    /**
     * Rows requested per call; it is sent as the count query value.
     */
    private val pagesize = 10
    /**
     * Next page to request; it starts at 1, load-more increments it before fetching, and a failed
     * fetch rolls it back.
     */
    private var page = 1
    val data = mutableListOf<CallRecordVo>()
    /**
     * The title bar is set up before bindView, because bindView triggers the first refresh at
     * once.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPhoneHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.titleBar.title.text = "拨打记录"
        binding.titleBar.back.setOnClickListener { finish() }
        bindView()
    }

    private fun bindView() {
        // setDivider(15, true) sets the spacing between rows; with DividerOrientation.VERTICAL the
        // spacing runs between stacked items.
        binding.recyclerView.linear().divider {
            setDivider(15,true)
            orientation = DividerOrientation.VERTICAL
        }.setup {
            // The layout is chosen per record from issueType, using the same literal test as
            // onBind, so each layout always gets its matching binder.
            addType<CallRecordVo>{
                if (this.issueType == "招聘") R.layout.item_zhao_pin else R.layout.item_resume
            }
            onBind {
                val model = (getModel<CallRecordVo>())
                if (model.issueType == "招聘") {
                    bindZhaoItem(model, itemView)
                } else {
                    bindResumeItem(model, itemView)
                }
            }
        }.models = data
        // A refresh resets the counter and passes refresh = true so that getData clears the old
        // rows before adding new ones; autoRefresh fires this once on open.
        binding.page.onRefresh {
            page = 1
            getData(1,true)
        }.autoRefresh()
        // The pre-increment means the first load-more after a refresh asks for page 2.
        binding.page.onLoadMore { getData(++page) }
    }

    /**
     * Fills a resume card from a call record and opens ResumeDetailActivity with the record id on
     * tap.
     */
    fun bindResumeItem(resume: CallRecordVo, itemView: View) {
        itemView.findViewById<LinearLayout>(R.id.ll_call).visibility = View.VISIBLE
        itemView.findViewById<TextView>(R.id.tv_call_time).text = resume.createDate
        // The badge is set to VISIBLE or GONE in both branches, because recycled views keep state
        // from earlier rows.
        if (resume.jobState == "离职") {
            itemView.findViewById<MyTextView>(R.id.job_li_zhi).visibility = View.VISIBLE
        } else {
            itemView.findViewById<MyTextView>(R.id.job_li_zhi).visibility = View.GONE
        }
        // A null title falls back to a default text that depends on the sex branch, and the
        // default avatar used on a Glide load error also depends on it.
        if (resume.sex == "男") {
            itemView.findViewById<TextView>(R.id.tv_resume_title).text =
                resume.title ?: "技师求职简历(男)"
            Glide.with(this).load(resume.avatar)
                .error(ContextCompat.getDrawable(this, R.drawable.avatar_boy_defalut))
                .into(itemView.findViewById<ImageView>(R.id.iv_resume_cover))
        } else {
            itemView.findViewById<TextView>(R.id.tv_resume_title).text =
                resume.title ?: "技师求职简历(女)"
            Glide.with(this).load(resume.avatar)
                .error(ContextCompat.getDrawable(this, R.drawable.avatar_girl_default))
                .into(itemView.findViewById<ImageView>(R.id.iv_resume_cover))
        }
        itemView.findViewById<TextView>(R.id.tv_resume_salary).text = "期望薪资" + resume.salary
        itemView.findViewById<TextView>(R.id.tv_resume_station).text = "期望岗位：${resume.station}"
        itemView.findViewById<TextView>(R.id.tv_resume_address).text = "期望城市：${resume.city}"
        itemView.setOnClickListener {
            startActivity<ResumeDetailActivity>("id" to resume.id)
        }
    }

    /**
     * Fills a job card, hides the treatment views and shows the call-time strip that this screen
     * uses.
     */
    fun bindZhaoItem(job: CallRecordVo, itemView: View) {
        itemView.findViewById<LinearLayout>(R.id.ll_treatment).visibility = View.GONE
        itemView.findViewById<LinearLayout>(R.id.ll_call_zhao).visibility = View.VISIBLE
        itemView.findViewById<TextView>(R.id.tv_call_time_zhao).text = job.createDate
        itemView.findViewById<FlowLayout>(R.id.fl_treatment).visibility = View.GONE
        Glide.with(this)
            .load(job.avatar)
            .into(itemView.findViewById<MyImageView>(R.id.iv_zhao_cover))
        itemView.findViewById<TextView>(R.id.tv_zhao_title).text = job.title
        itemView.findViewById<TextView>(R.id.tv_zhao_salary).text = job.salary
        // Area and shop type are hidden when blank, so a null value never shows as the text
        // "null"; for example, an area of "120" shows as "120m²".
        if (!job.shopArea.isNullOrBlank()) {
            itemView.findViewById<MyTextView>(R.id.text2).visibility = View.VISIBLE
            itemView.findViewById<MyTextView>(R.id.text2).text = job.shopArea + "m\u00B2"
        } else {
            itemView.findViewById<MyTextView>(R.id.text2).visibility = View.GONE
        }
        if (!job.shopType.isNullOrBlank()) {
            itemView.findViewById<MyTextView>(R.id.text1).visibility = View.VISIBLE
            itemView.findViewById<MyTextView>(R.id.text1).text = job.shopType
        } else {
            itemView.findViewById<MyTextView>(R.id.text1).visibility = View.GONE
        }
        itemView.findViewById<MyTextView>(R.id.text3).text = job.station as String
        itemView.findViewById<MyTextView>(R.id.text4).text =
            "${job.recruitNumber} 名"
        // Only an isStick value of exactly 1 shows the top badge; any other value hides it.
        if (job.isStick == 1) {
            itemView.findViewById<TextView>(R.id.tv_zhao_ping_top).visibility = View.VISIBLE
        } else {
            itemView.findViewById<TextView>(R.id.tv_zhao_ping_top).visibility = View.GONE
        }
        itemView.findViewById<TextView>(R.id.tv_zhao_address).text = job.city
        itemView.setOnClickListener {
            startActivity<JobDetailActivity>("id" to job.id)
        }
        // Tapping the address opens a chooser; the index of the chosen entry decides which map
        // app's URI scheme is launched.
        itemView.findViewById<TextView>(R.id.tv_zhao_address).setOnClickListener {
            val selectList: MutableList<String> = mutableListOf(
                "百度地图",
                "高德地图",
                "腾讯地图"
            )
            selector(
                null,
                selectList
            ) { _, which ->
                when (which) {
                    // Each branch checks through PackageManagerUtil that the app is installed
                    // before starting the intent, and shows a toast instead when it is missing.
                    // This avoids an unresolvable implicit intent.
                    0 -> {
                        if (PackageManagerUtil.isBaiduMapInstalled()) {
                            val intent = Intent()
                            // Uri.encode escapes the location so that spaces or '&' cannot break
                            // the query string.
                            intent.data =
                                Uri.parse("baidumap://map/geocoder?src=andr.baidu.openAPIdemo&address=" + Uri.encode(job.location))
                            startActivity(intent)
                        } else {
                            Toast.makeText(this, "尚未安装百度地图", Toast.LENGTH_SHORT).show()
                        }
                    }
                    1 -> {
                        if (PackageManagerUtil.isGdMapInstalled()) {
                            val intent = Intent()
                            intent.action = "android.intent.action.VIEW"
                            intent.addCategory("android.intent.category.DEFAULT")
                            intent.data =
                                Uri.parse("androidamap://keywordNavi?sourceApplication=softname&keyword=" + Uri.encode(job.location) + "&style=2")
                            startActivity(intent)
                        } else {
                            Toast.makeText(this, "尚未安装高德地图", Toast.LENGTH_SHORT).show()
                        }
                    }
                    2 -> {
                        if (PackageManagerUtil.isTencentMapInstalled()) {
                            val intent = Intent()
                            intent.action = "android.intent.action.VIEW"
                            intent.addCategory("android.intent.category.DEFAULT")
                            intent.data =
                                Uri.parse("qqmap://map/search?keyword=" + Uri.encode(job.location) + "&center=CurrentLocation&radius=1000&referer=YOUR_TENCENT_MAP_KEY")
                            startActivity(intent)
                        } else {
                            Toast.makeText(this, "尚未安装腾讯地图", Toast.LENGTH_SHORT).show()
                        }
                    }
                }

            }
        }
    }

    private fun getData(page: Int,refresh:Boolean = false) {
        // All values are sent as strings: count is pagesize, page is the requested number, and
        // userId comes from Constants.
        val map = mapOf(
            "count" to pagesize.toString(),
            "page" to page.toString(),
            "userId" to Constants.userId
        )
        lifecycleScope.launch {
            try {
                // The network call runs on Dispatchers.IO, while the code after withContext
                // resumes on the main thread, where touching binding and the adapter is allowed.
                val res =
                    withContext(Dispatchers.IO) {
                            Retrofit.Builder()
                                .client(OkHttpManager.getInstance())
                                .baseUrl("http://api.callrecords.example:5566")
                                .addCallAdapterFactory(
                                    RxJava2CallAdapterFactory.create()
                                )
                                .addConverterFactory(GsonConverterFactory.create())
                                .build()
                                .create(PhoneManagerApi::class.java).queryCallRecordByUserId(map)
                    }
                if (res.code == 200) {
                    // An empty first page shows the empty state and returns before the list or the
                    // refresh flag is touched.
                    if (page == 1 && res.data!!.isEmpty()) {
                        binding.page.showEmpty()
                        return@launch
                    }
                    // The clear happens only after a successful response, so a failed refresh
                    // leaves the old rows on screen.
                    if (refresh) data.clear()
                    // hasMore is true whenever the page returned any rows. Paging therefore stops
                    // only when a later request comes back empty; for example, 10 rows then 3 rows
                    // then 0 rows makes three calls.
                    binding.page.finish(hasMore = res.data!!.isNotEmpty())
                    // Reassigning models after addAll hands the grown list back to the adapter so
                    // the new rows are shown.
                    data.addAll(res.data)
                    binding.recyclerView.models = data
                } else {
                    // Rollback example: load-more moves the field from 2 to 3, the server answers
                    // with a code other than 200, and the field returns to 2, so the next
                    // load-more asks for page 3 again.
                    if (page > 1) this@PhoneHistoryActivity.page--
                    binding.page.finish(false)
                }
            } catch (e: Exception) {
                // Network and parsing errors take the same path as a non-200 code: the page
                // counter is rolled back and loading finishes with no more data.
                e.printStackTrace()
                if (page > 1) this@PhoneHistoryActivity.page--
                binding.page.finish(false)
            }
        }
    }
}
