/*
 * Shows the logistics details of one order, with one ViewPager2 page per package and a tab
 * labelled "包裹" plus the 1-based position. initView reads the order number from the "orderNo"
 * extra and binds the adapter to the shared data list. loadData then fetches the details and
 * refills that list. getWuLiuData uses orderNo and mPageAdapter, so initView has to run before it.
 */
package com.pellelin.xianmai.view.my.order

import android.widget.TextView
import android.widget.Toast

import androidx.viewpager2.widget.ViewPager2

import com.pellelin.xianmai.R
import com.pellelin.xianmai.common.GetSign
import com.pellelin.xianmai.common.async
import com.pellelin.xianmai.entity.my.WuLiuDetail
import com.pellelin.xianmai.network.RetrofitHelper
import com.pellelin.xianmai.network.api.OrderServer
import com.pellelin.xianmai.view.base.BaseActivity
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class WuLiuActivity : BaseActivity() {
    private lateinit var viewPager: ViewPager2
    private lateinit var mPageAdapter: ExpressPageAdapter
    private lateinit var orderNo: String
    /**
     * Shared with ExpressPageAdapter; only getWuLiuData changes it.
     */
    private val data = mutableListOf<WuLiuDetail>()
    override fun getLayoutId(): Int = R.layout.activity_express_detail
    override fun loadData() {
        getWuLiuData()

    }
    override fun initView() {
        // A missing extra gives an empty order number, which is still sent.
        orderNo = intent.getStringExtra("orderNo")?:""
        mPageAdapter = ExpressPageAdapter(data,supportFragmentManager,lifecycle)
        viewPager = findViewById(R.id.pager)
        viewPager.adapter = mPageAdapter
        // Position 0 becomes tab 1.
        TabLayoutMediator(findViewById<TabLayout>(R.id.tab),viewPager,TabLayoutMediator.TabConfigurationStrategy{
            tab,position ->
            tab.text = "包裹${position+1}"
        }).attach()
    }

    override fun initToolBar() {
        super.initToolBar()
        findViewById<TextView>(R.id.tv_toolbar_title).text = "物流信息"
    }


    private fun getWuLiuData(){
        val map = mutableMapOf<String,String>()
        map["order_no"] = orderNo
        // The sign covers only order_no and is added to the map afterwards, so it is not part of
        // its own input.
        val sign = GetSign.getSign(map)
        map["sign"] = sign
        val orderServer = RetrofitHelper.getService(OrderServer::class.java)
        orderServer.geNewtLogisticsInformation(map).compose(bindToLifecycle())
                .async()
                .subscribe({
                    // Replaces the whole list, then notifies the adapter. On failure the list is
                    // left as it was and a short toast is shown.
                    data.clear()
                    data.addAll(it.response)
                    mPageAdapter.notifyDataSetChanged()
                },{
                    Toast.makeText(this, "获取物流信息失败", Toast.LENGTH_SHORT).show()
                })
    }
}
