/*
 * Shows a paged list of reward recruitment posts under the title "悬赏招聘" and lets the user open a
 * job or pick a map app for a post's location. onCreate binds the layout, initView connects the
 * RecyclerView to MyAdapter over the shared data list, and getDataList fetches one page through
 * PhoneManagerApi.rewardRecruitList. Pull-to-refresh resets page to 1 and replaces the rows, while
 * load-more increments page and appends. Both paths change data in place and then call
 * notifyDataSetChanged, so the adapter must keep the list instance it was given.
 */
package com.pellelin.xianmai.view.topnew

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.pellelin.xianmai.R
import com.pellelin.xianmai.common.successHandler
import com.pellelin.xianmai.databinding.ActivityRewardListBinding
import com.pellelin.xianmai.entity.pm.Row
import com.pellelin.xianmai.foot.base.FootBaseActivity
import com.pellelin.xianmai.network.OkHttpManager
import com.pellelin.xianmai.network.PhoneManagerApi
import com.pellelin.xianmai.utils.PackageManagerUtil
import com.pellelin.xianmai.utils.ScaleUtils
import com.pellelin.xianmai.view.adapter.BaseViewHolder
import com.pellelin.xianmai.view.base.BaseAdapter
import com.bumptech.glide.Glide
import com.github.customview.FlowLayout
import com.jcodecraeer.xrecyclerview.XRecyclerView
import kotlinx.android.synthetic.main.item_zhao_pin.view.*
import org.jetbrains.anko.dip
import org.jetbrains.anko.selector
import org.jetbrains.anko.startActivity
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class RewardListActivity : FootBaseActivity() {
    private lateinit var binding: ActivityRewardListBinding
    /**
     * 1-based page number sent as "page". onLoadMore advances it before the request, and the first
     * getDataList callback steps it back on load-more so the same page is requested again.
     */
    private var page = 1
    /**
     * Rows per request, sent under the key "count".
     */
    private var pagesize = 10
    private lateinit var mAdapter: MyAdapter
    /**
     * Backing list shared with MyAdapter. It is cleared or appended in place and never reassigned,
     * so the adapter sees every change.
     */
    val data = mutableListOf<Row>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRewardListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.titleBar.back.setOnClickListener { finish() }
        binding.titleBar.title.text = "悬赏招聘"

        // initView must run before getDataList because the response callback calls
        // notifyDataSetChanged on the lateinit mAdapter.
        initView()
        getDataList(true)
    }

    private fun initView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        mAdapter = MyAdapter(this, data)
        binding.recyclerView.adapter = mAdapter
        binding.recyclerView.setLoadingListener(object : XRecyclerView.LoadingListener {
            override fun onRefresh() {
                page = 1
                getDataList(true)
            }

            override fun onLoadMore() {
                // Advance before fetching: from page 1, the first load-more requests page 2 and
                // appends its rows.
                page++
                getDataList(false)
            }
        })
    }

    private fun getDataList(isRefresh: Boolean) {
        // Refresh always restarts at page 1, whatever value the caller left in page.
        if (isRefresh) {
            page = 1
        }

        val map = mutableMapOf<String, String>()
        map.put("page", page.toString())
        map.put("count", pagesize.toString())
        map.put("status", "1")

        // A new Retrofit instance is built for each request on the OkHttp client from
        // OkHttpManager, with the RxJava2 call adapter and the Gson converter.
        Retrofit.Builder().client(OkHttpManager.getInstance())
            .baseUrl("http://api.service.example:5566")
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(PhoneManagerApi::class.java)
            .rewardRecruitList(map)
            .successHandler({
                // The first block only ends the spinner, and on load-more it also undoes the
                // page++ from onLoadMore. A load-more from page 1 to 2 therefore leaves page at 1,
                // and the next swipe asks for page 2 again.
                if (isRefresh) {
                    binding.recyclerView.refreshComplete()
                } else {
                    page--
                    binding.recyclerView.loadMoreComplete()
                }
            }) {

                // The second block receives the response: refresh replaces the rows and load-more
                // appends them. A null data field throws at the !! assertion.
                if (isRefresh) {
                    data.clear()
                    data.addAll(it.data!!)
                    binding.recyclerView.refreshComplete()
                } else {
                    data.addAll(it.data!!)
                    binding.recyclerView.loadMoreComplete()
                }
                mAdapter.notifyDataSetChanged()
            }
    }

    /**
     * Binds each Row into item_zhao_pin. Because it is an inner class, it can call the activity's
     * startActivity from the map chooser.
     */
    inner class MyAdapter(mContext: Context, data: MutableList<Row>) :
        BaseAdapter<Row>(mContext, data) {
        override fun getItemLayoutId(): Int = R.layout.item_zhao_pin

        override fun bindData(holder: BaseViewHolder, position: Int) {
            val itemData = data[position]
            val view = holder.itemView

            // isReward 0 hides the reward tag, and any other value shows it with the amount. For
            // example, rewardAmount 200 gives "赏200元/人".
            if (itemData.isReward == 0) {
                //没有悬赏
                view.ll_reward_tag.visibility = View.GONE
            } else {
                //有悬赏
                view.ll_reward_tag.visibility = View.VISIBLE
                view.tv_reward_money.text = "赏${itemData.rewardAmount}元/人"
            }

            Glide.with(mContext).load(itemData.avatar).into(view.iv_zhao_cover)
            view.tv_zhao_title.text = itemData.title
            view.tv_zhao_salary.text = itemData.salary
            view.text1.text = itemData.shopType
            // Units are appended to the raw values: shopArea 50 shows "50m²" and recruitNumber 3
            // shows "3名". recruitStation must hold a String, or the cast throws.
            view.text2.text = itemData.shopArea.toString() + "m²"
            view.text3.text = itemData.recruitStation as String
            view.text4.text = itemData.recruitNumber.toString() + "名"

            // Only isStick 1 shows the pinned badge. The explicit GONE branch resets recycled
            // views.
            if (itemData.isStick == 1) {
                view.tv_zhao_ping_top.visibility = View.VISIBLE
            } else {
                view.tv_zhao_ping_top.visibility = View.GONE
            }
            view.tv_zhao_address.text = itemData.location + itemData.shopAddress

            // Removes tags left by the row this recycled view showed before; otherwise benefits
            // would pile up across rows.
            view.fl_treatment.removeAllViews()
            // One LayoutParams object, 64x20 dp with 5 dp margins on the left, right and bottom,
            // is reused for every tag in this row.
            val params =
                FlowLayout.LayoutParams(view.fl_treatment.layoutParams)
            params.width = ScaleUtils.dip2px(mContext, 64f)
            params.height = ScaleUtils.dip2px(mContext, 20f)
            params.leftMargin = view.context.dip(5)
            params.rightMargin = view.context.dip(5)
            params.bottomMargin = view.context.dip(5)
            // A null socialBenefitList leaves the flow layout empty. Each benefit string becomes
            // one centred tag.
            itemData.socialBenefitList?.forEach {

                val tag =
                    TextView(mContext)
                tag.layoutParams = params
                tag.text = it
                tag.gravity = Gravity.CENTER
                tag.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.b6
                    )
                )
                tag.setBackgroundColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.f5f5
                    )
                )

                view.fl_treatment.addView(tag)
            }

            view.setOnClickListener {
                // Opens JobDetailActivity with the row's id under the extra key "id".
                mContext.startActivity<JobDetailActivity>("id" to itemData.id)
            }

            //点击地址选择地图app
            view.tv_zhao_address.setOnClickListener {
                val listItem = listOf("百度地图", "高德地图", "腾讯地图")
                // The index i follows listItem's order: 0 is Baidu Maps, 1 is Amap and 2 is
                // Tencent Maps. Each branch checks that the app is installed and otherwise shows a
                // short toast saying it is missing.
                mContext.selector(null, listItem) { dialog, i ->
                    when (i) {
                        0 -> {
                            //判断是否安装百度地图
                            if (PackageManagerUtil.isBaiduMapInstalled()) {
                                val intent = Intent()
                                // Only location, URL-encoded with Uri.encode, is passed, not the
                                // shopAddress shown in the address text.
                                intent.data =
                                    Uri.parse("baidumap://map/geocoder?src=andr.baidu.openAPIdemo&address=" + Uri.encode(itemData.location))
                                startActivity(intent)
                            } else {
                                val toast =
                                    Toast.makeText(mContext, "尚未安装百度地图", Toast.LENGTH_SHORT)
                                toast.show()
                            }
                        }
                        1 -> {
                            //判断是否安装高德地图
                            if (PackageManagerUtil.isGdMapInstalled()) {
                                val intent = Intent()
                                intent.action = "android.intent.action.VIEW"
                                intent.addCategory("android.intent.category.DEFAULT")
                                intent.data =
                                    Uri.parse("androidamap://keywordNavi?sourceApplication=softname&keyword=" + Uri.encode(itemData.location) + "&style=2")
                                startActivity(intent)
                            } else {
                                val toast =
                                    Toast.makeText(mContext, "尚未安装高德地图", Toast.LENGTH_SHORT)
                                toast.show()
                            }
                        }
                        2 -> {
                            //判断是否安装腾讯地图
                            if (PackageManagerUtil.isTencentMapInstalled()) {
                                val intent = Intent()
                                intent.action = "android.intent.action.VIEW"
                                intent.addCategory("android.intent.category.DEFAULT")
                                intent.data =
                                    Uri.parse("qqmap://map/search?keyword=" + Uri.encode(itemData.location) + "&center=CurrentLocation&radius=1000&referer=YOUR_TENCENT_MAP_KEY")
                                startActivity(intent)
                            } else {
                                val toast =
                                    Toast.makeText(mContext, "尚未安装腾讯地图", Toast.LENGTH_SHORT)
                                toast.show()
                            }
                        }
                    }
                }
            }
        }

    }
}
