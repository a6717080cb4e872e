/*
 * Shows the user's reward-linked recruitment posts in two tabs: tab 0 lists orders the user has
 * taken, and any other tab lists rewards the user published. getData asks the API for 10 items per
 * page and appends them to the shared data list, which also backs the BRV adapter. The tab
 * listener and the refresh handler reset the page and clear the list before loading again, while
 * load-more only advances the page. Row binding reads mPosition to pick labels and buttons, and
 * cancel or callPhone send row actions to the network, with a list refresh after a successful
 * cancel.
 */
package com.pellelin.xianmai.view.my

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.pellelin.xianmai.R
import com.pellelin.xianmai.common.getUserId
import com.pellelin.xianmai.common.getVirtualPhoneNumber
import com.pellelin.xianmai.common.showDialog
import com.pellelin.xianmai.common.successHandler
import com.pellelin.xianmai.databinding.ActivityMyRewardManagerBinding
import com.pellelin.xianmai.databinding.ItemRewardJobBinding
import com.pellelin.xianmai.entity.pm.RecruitBean
import com.pellelin.xianmai.foot.base.FootBaseActivity
import com.pellelin.xianmai.network.OkHttpManager
import com.pellelin.xianmai.network.PhoneManagerApi
import com.pellelin.xianmai.view.topnew.JobDetailActivity
import com.pellelin.xianmai.view.topnew.PubZhaoPinActivity
import com.bumptech.glide.Glide
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.jetbrains.anko.startActivity
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class MyRewardManagerActivity : FootBaseActivity() {
    private lateinit var binding: ActivityMyRewardManagerBinding

    /**
     * Selected tab index: 0 means taken orders and any other value means published rewards. Both
     * the fetch and the row binding read it.
     */
    var mPosition: Int = 0
    /**
     * One-based page number sent to the server. Tab switches and refreshes reset it to 1, and
     * load-more increments it.
     */
    private var page = 1
    /**
     * Holds every loaded page. initView passes this same list instance to the adapter as models,
     * and setModels receives it again after each fetch.
     */
    private val data = arrayListOf<RecruitBean>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyRewardManagerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.titleBar.title.text = "悬赏管理"
        binding.titleBar.back.setOnClickListener { finish() }
        initView()
        // The first load uses the defaults, page 1 of tab 0.
        getData()
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                mPosition = tab.position
                page = 1
                data.clear()
                // showContent clears any empty state left by the previous tab. refresh then starts
                // the onRefresh handler from initView, which resets the page and clears the list
                // once more before fetching.
                binding.pageRefresh.showContent()
                binding.recyclerView.scrollToPosition(0)
                binding.pageRefresh.refresh()
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }

        })

    }

    private fun getData() {
        val map = mapOf(
            "count" to "10",
            "page" to page.toString()
        )
        // Snapshot of the tab at request time, so that a response arriving after the user switches
        // tabs can be recognised and dropped.
        val position = mPosition
        lifecycleScope.launch {
            try {
                val res = withContext(Dispatchers.IO) {
                    // A new Retrofit instance is built for every request, on the IO dispatcher.
                    val api = Retrofit.Builder()
                        .client(OkHttpManager.getInstance())
                        .baseUrl("http://api.recruit.example:5566")
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                        .addConverterFactory(GsonConverterFactory.create())
                        .build()
                        .create(PhoneManagerApi::class.java)
                    if (position == 0) api.queryMyReceiveOrderList(map)
                    else api.queryMyRewardList(map)
                }

                // Drops stale responses. Example: the user is on tab 0, the request starts with
                // position 0, then the user switches to tab 1; when the reply arrives, 0 != 1, so
                // the tab 0 items never enter the tab 1 list.
                if (position != mPosition) return@launch
                res.data?.let {
                    data.addAll(it)
                    // The empty state is shown only when the first page is empty; an empty later
                    // page just ends the load-more.
                    if (page == 1 && it.isEmpty()) {
                        binding.pageRefresh.showEmpty()

                    }
                    // A full page suggests more may exist. For example, 10 items keeps load-more
                    // enabled, while 7 items gives hasMore false and stops further paging.
                    binding.pageRefresh.finish(hasMore = it.size >= 10)
                    // Hands over the whole accumulated list, not just the new page.
                    binding.recyclerView.setModels(data)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // Stops the refresh or load indicator, but only if the user is still on the tab
                // that made the request.
                if (position == mPosition) binding.pageRefresh.finish(false)

            }
        }
    }

    private fun initView() {

        binding.recyclerView.linear()
            .divider {
                // Spacing of 10 between rows; the true flag makes BRV treat the value as dp.
                setDivider(10, true)
            }
            .setup {
                addType<RecruitBean>(R.layout.item_reward_job)
                onBind {
                    val itemBinding = ItemRewardJobBinding.bind(itemView)
                    // This local data shadows the activity's list, so inside onBind "data" always
                    // means the current row's model.
                    val data = getModel<RecruitBean>()
                    // receiveOrderStatus 2 takes precedence and shows the cancelled-by-rewarder
                    // label. Otherwise recruitmentStatus 1 shows the already-hired label, and null
                    // or any other value hides the progress text.
                    if (data.receiveOrderStatus == 2) {

                        itemBinding.tvOrderProgress.visibility = View.VISIBLE
                        itemBinding.tvOrderProgress.text = "悬赏方取消悬赏"
                    } else {
                        if (data.recruitmentStatus != null) {
                            if (data.recruitmentStatus == 1) {
                                itemBinding.tvOrderProgress.visibility = View.VISIBLE
                                itemBinding.tvOrderProgress.text = "悬赏方已招到员工"
                            } else {
                                itemBinding.tvOrderProgress.visibility = View.GONE
                            }
                        } else {
                            itemBinding.tvOrderProgress.visibility = View.GONE
                        }
                    }
                    // These fields are shared by both tabs. tvTakeTime is set again in the
                    // tab-specific branch below.
                    itemBinding.tvTakeTime.text = "接单时间：${data.receiveTime}"
                    itemBinding.llRewardTag.visibility = View.VISIBLE
                    itemBinding.tvRewardMoney.text = "赏${data.rewardAmount}元/人"
                    Glide.with(this@MyRewardManagerActivity).load(data.avatar).into(itemBinding.ivZhaoCover)
                    itemBinding.tvZhaoTitle.text = data.title
                    itemBinding.tvZhaoSalary.text = data.salary
                    itemBinding.text1.text = data.shopType
                    itemBinding.text2.text = "${data.shopArea}m²"
                    itemBinding.text3.text = data.recruitStation
                    itemBinding.text4.text = "${data.recruitNumber}名"
                    itemBinding.tvZhaoAddress.text = "${data.location}${data.shopAddress}"

                    // Listeners are reassigned on every bind because row views are recycled and
                    // must point at the current row's id.
                    itemBinding.root.setOnClickListener {
                        startActivity<JobDetailActivity>("id" to data.id)
                    }
                    itemBinding.tvCall.setOnClickListener {
                        callPhone(data)

                    }
                    // The cancel type follows the tab currently selected when the row is tapped.
                    itemBinding.tvCancelOrder.setOnClickListener {
                        if(mPosition==0){
                            cancel(0,data.id)
                        }else cancel(1,data.id)

                    }

                    // Taken-order rows never show details or edit. Cancel, progress and call
                    // appear only while receiveOrderStatus is 0.
                    if (mPosition == 0) {
                        itemBinding.tvSeeDetail.visibility = View.GONE
                        itemBinding.tvTakeTime.text = "接单时间：${data.receiveTime}"

                        itemBinding.tvCancelOrder.text = "取消接单"

                        itemBinding.tvEdit.visibility = View.GONE
                        if(data.receiveOrderStatus==0){
                            itemBinding.tvCancelOrder.visibility = View.VISIBLE
                            itemBinding.tvProgressDetail.visibility = View.VISIBLE
                            itemBinding.tvCall.visibility = View.VISIBLE
                        }else{
                            itemBinding.tvCancelOrder.visibility = View.GONE
                            itemBinding.tvProgressDetail.visibility = View.GONE
                            itemBinding.tvCall.visibility = View.GONE
                        }
                    } else {
                        // Published-reward rows show details and edit, use the creation date as
                        // their time, and hide cancel once receiveOrderStatus is 2.
                        itemBinding.tvSeeDetail.visibility = View.VISIBLE
                        itemBinding.tvEdit.visibility = View.VISIBLE
                        itemBinding.tvTakeTime.text = "悬赏时间：${data.createDate}"
                        if(data.receiveOrderStatus!=2){
                            itemBinding.tvCancelOrder.visibility = View.VISIBLE
                        }else{
                            itemBinding.tvCancelOrder.visibility = View.GONE
                        }
                        itemBinding.tvCancelOrder.text = "取消悬赏"
                        itemBinding.tvProgressDetail.visibility = View.GONE
                        itemBinding.tvCall.visibility = View.GONE
                    }

                    itemBinding.tvEdit.setOnClickListener {
                        startActivity<PubZhaoPinActivity>("id" to data.id)
                    }
                }
            }.models = data

        // Load-more keeps the list and asks for the next page, which getData appends.
        binding.pageRefresh.onLoadMore {
            page++
            getData()
        }
        // Pull-to-refresh clears the list and restarts at page 1 for the current tab.
        binding.pageRefresh.onRefresh {
            page = 1
            data.clear()
            getData()
        }
    }

    /**
     * Type 0 cancels a taken order and any other value cancels a published reward; id is the
     * RecruitBean id in both cases.
     */
    fun cancel(type:Int,id:Int){
        if(type==0){
            cancelReceiveOrder(id)
        }else{
            cancelRewardByUserId(id)
        }
    }

    /**
     * Shows a privacy notice dialog. On confirm it dismisses the dialog and requests a virtual
     * number through getVirtualPhoneNumber with the recruit id. It then posts a call record with
     * an empty success handler.
     */
    fun callPhone(item: RecruitBean) {
        showDialog { dialog ->
            this.findViewById<TextView>(R.id.dialog_title).visibility = View.GONE
            this.findViewById<TextView>(R.id.dialog_content).text = "为了保证双方的隐私安全，拨打和收到的均为虚拟手机号！"
            this.findViewById<TextView>(R.id.cancel).visibility = View.VISIBLE

            this.findViewById<TextView>(R.id.sure).text = "确定"
            this.findViewById<TextView>(R.id.sure).setTextColor(Color.RED)
            this.findViewById<TextView>(R.id.sure).setOnClickListener {
                dialog.dismiss()

                getVirtualPhoneNumber(
                    this@MyRewardManagerActivity,
                    item.id,
                    "招聘"
                )
                // The call record ties together the recruit's owner, the recruit itself and the
                // current user.
                val map = mapOf(
                    "recruitUserId" to item.userId.toString(),
                    "recruitId" to item.id.toString(),
                    "resumeUserId" to getUserId(this@MyRewardManagerActivity)
                )

                // The call record result is not used
                Retrofit.Builder()
                    .client(OkHttpManager.getInstance())
                    .baseUrl("http://api.recruit.example:5566")
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(PhoneManagerApi::class.java).insertCallResumeRecord(map)
                    .successHandler {

                    }

            }
        }
    }

    /**
     * Cancels a published reward. Code 200 shows the server text (or a default success text) and
     * refreshes the list; any other code shows the server data or message; an exception shows a
     * generic failure toast.
     */
    private fun cancelRewardByUserId(i: Int) {
        lifecycleScope.launch {
            try {
                val res = withContext(Dispatchers.IO) {
                    val api = Retrofit.Builder()
                        .client(OkHttpManager.getInstance())
                        .baseUrl("http://api.recruit.example:5566")
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                        .addConverterFactory(GsonConverterFactory.create())
                        .build()
                        .create(PhoneManagerApi::class.java)
                    api.cancelRewardByUserId(i)
                }
                if (res.code == 200) {
                    Toast.makeText(this@MyRewardManagerActivity, res.data ?: "取消成功", Toast.LENGTH_SHORT)
                        .show()
                    // Reloads from page 1 so the cancelled row's new status is shown.
                    binding.pageRefresh.refresh()
                } else Toast.makeText(this@MyRewardManagerActivity, res.data ?: res.message, Toast.LENGTH_SHORT)
                    .show()
            } catch (e: Exception) {
                e.printStackTrace()
                Toast.makeText(this@MyRewardManagerActivity, "取消失败", Toast.LENGTH_SHORT).show()

            }
        }
    }

    /**
     * Cancels a taken order using the same code-200 handling as cancelRewardByUserId, but an
     * exception here is only printed, with no toast.
     */
    private fun cancelReceiveOrder(i: Int) {
        lifecycleScope.launch {
            try {
                val res = withContext(Dispatchers.IO) {
                    val api = Retrofit.Builder()
                        .client(OkHttpManager.getInstance())
                        .baseUrl("http://api.recruit.example:5566")
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                        .addConverterFactory(GsonConverterFactory.create())
                        .build()
                        .create(PhoneManagerApi::class.java)
                    api.cancelReceiveOrder(i)
                }
                if (res.code == 200) {
                    Toast.makeText(this@MyRewardManagerActivity, res.data ?: "取消成功", Toast.LENGTH_SHORT)
                        .show()
                    // Refreshes the list so the cancelled order's buttons and status update.
                    binding.pageRefresh.refresh()
                } else Toast.makeText(this@MyRewardManagerActivity, res.data ?: res.message, Toast.LENGTH_SHORT)
                    .show()
            } catch (e: Exception) {
                e.printStackTrace()

            }
        }
    }
}
