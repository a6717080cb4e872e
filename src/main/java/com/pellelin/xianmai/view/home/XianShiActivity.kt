/*
 * Builds the flash-sale screen: it requests the list of sale time slots, makes one tab and one
 * XianShiFragment per slot, and places them in a ViewPager. Each slot's start and end times are
 * compared with the device clock to choose the tab label, the fragment's type (0 ended, 1 on sale,
 * 2 upcoming) and the moment its countdown targets. The list of goods for each slot is handed to
 * its fragment as a JSON string. After the pager is filled, the tab of a slot currently on sale is
 * selected.
 */
package com.pellelin.xianmai.view.home

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment

import com.pellelin.xianmai.R
import com.pellelin.xianmai.common.Constants
import com.pellelin.xianmai.common.GetSign
import com.pellelin.xianmai.common.async
import com.pellelin.xianmai.common.getUserId
import com.pellelin.xianmai.network.RetrofitHelper
import com.pellelin.xianmai.network.api.HomeService
import com.pellelin.xianmai.view.base.BaseActivity
import com.pellelin.xianmai.view.my.MyPagerAdapter
import com.google.gson.Gson

import kotlinx.android.synthetic.main.activity_xianshi.*

import java.text.SimpleDateFormat
import java.util.Date

class XianShiActivity : BaseActivity() {
    /**
     * Holds one fragment per slot, in response order, so position i lines up with the title at
     * index i in tabTitles.
     */
    private val mFragments: MutableList<Fragment> = mutableListOf()
    override fun getLayoutId(): Int = R.layout.activity_xianshi

    override fun initView() {
    }

    /**
     * This is the only place the request starts; initView does no work, so the pager stays empty
     * until the response arrives.
     */
    override fun loadData() {
        getFlashGoodsData()
    }

    override fun initToolBar() {
        super.initToolBar()
        findViewById<TextView>(R.id.tv_toolbar_title).text = "限时抢购"
        findViewById<ImageView>(R.id.iv_toolbar_right).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.iv_toolbar_right).setImageResource(R.drawable.img23)
    }


    private fun getFlashGoodsData() {
        // A user who is not logged in is sent as "0". The id must be numeric, because it is parsed
        // with toInt when the request is built below.
        val id = if (getUserId(this).isEmpty()) "0" else getUserId(this)
        val address = Constants.ADDRESS
        val signMap = mapOf("user_id" to id, "address" to address)
        // The signature covers only user_id and address, the same values that are sent with it.
        val sign = GetSign.getSign(signMap)
        // Formats the slot start as day of month plus hour and minute, in the device's default
        // time zone.
        val format = SimpleDateFormat("dd日HH:mm")
        RetrofitHelper.getService(HomeService::class.java)
            .getFlashGoodsList(id.toInt(), address, sign)
            .compose(bindToLifecycle())
            .async()
            .subscribe({
                val response = it.response
                val tabTitles = mutableListOf<String>()
                if (response.isNotEmpty()) {
                    response.forEach { tab ->
                        tabLayout.addTab(tabLayout.newTab().setText("ss"))
                        // The server sends times in seconds; they are scaled to milliseconds to
                        // compare with currentTimeMillis.
                        var startTime = tab.begin_time * 1000L
                        var overTime = tab.end_time * 1000L
                        var delay = 0L
                        val currentTime = System.currentTimeMillis()
                        val timeStr = format.format(Date(tab.begin_time * 1000))
                        var type = 0
                        // Example: begin 1000 s, end 2000 s, now 1,500,000 ms falls strictly
                        // between 1,000,000 and 2,000,000, so the slot is on sale and its
                        // countdown targets 2,000,000.
                        if (currentTime in (startTime + 1) until overTime) {
                            tabTitles.add(timeStr + "\n抢购中")
                            // delay is an absolute epoch time in milliseconds, not a duration; the
                            // fragment subtracts the current time from it.
                            delay = overTime
                            type = 1
                        }
                        if (currentTime < startTime) {
                            tabTitles.add(timeStr + "\n即将开抢")
                            delay = startTime
                            type = 2
                        }
                        // Ended slots get delay 0, which tells the fragment not to start a
                        // countdown.
                        if (currentTime > overTime) {
                            tabTitles.add(timeStr + "\n已结束")
                            delay = 0L
                            type = 0
                        }
                        mFragments.add(
                            XianShiFragment.newInstance(
                                type,
                                Gson().toJson(tab.goods_list),
                                delay
                            )
                        )

                    }
                    val adapter = MyPagerAdapter(supportFragmentManager, mFragments, tabTitles.toTypedArray())
                    vp_xianshi.adapter = adapter
                    tabLayout.setupWithViewPager(vp_xianshi)
                    // The loop does not stop at the first match, so when several titles contain
                    // 抢购中 the last of them ends up selected.
                    tabTitles.forEachIndexed { index, s ->
                        if (s.contains("抢购中")) {
                            vp_xianshi.currentItem = index
                        }
                    }
                }
            }, {
                // Any failure, network or parsing, only shows this toast; no tabs or pages are
                // created.
                Toast.makeText(this@XianShiActivity, "加载失败，请稍后重试", Toast.LENGTH_SHORT).show()
            })
    }
}
