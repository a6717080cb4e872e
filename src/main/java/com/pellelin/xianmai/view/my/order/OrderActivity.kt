/*
 * Hosts the order list as five tabbed pages, one per order state, each an OrderFragment. loadData
 * asks OrderServer for the per-state counts, signing the user id with GetSign. It switches to the
 * main thread to write the tab titles into mTitles and then calls initTab. initTab builds
 * mFragments in the same order, so each page index matches its title index in MyPagerAdapter. The
 * search button posts either the typed key or "refresh" through RxBus.
 */
package com.pellelin.xianmai.view.my.order

import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.pellelin.xianmai.R
import com.pellelin.xianmai.common.GetSign
import com.pellelin.xianmai.common.RxBus
import com.pellelin.xianmai.common.getUserId
import com.pellelin.xianmai.network.RetrofitHelper
import com.pellelin.xianmai.network.api.OrderServer
import com.pellelin.xianmai.view.base.BaseActivity

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.activity_my_order.*

class OrderActivity: BaseActivity() {
    private val mTitles = ArrayList<String>()
    private val mFragments = ArrayList<Fragment>()
    // The page to open first, taken from the "index" intent extra in initView.
    private var index = 0
    private lateinit var orderFragment: OrderFragment

    // The adapter is created lazily on the first initTab, after the fragment list has been filled.
    private val mAdapter: MyPagerAdapter by lazy { MyPagerAdapter(supportFragmentManager) }

    override fun loadData() {
        // The user id is read as an Int, and the same value is signed as a string under "user_id".
        val userId = getUserId(this@OrderActivity).toInt()
        val sign = GetSign.getSign(mapOf("user_id" to userId.toString()))
        val service = RetrofitHelper.getService(OrderServer::class.java)
        service.getOrderStatusCount(userId, sign)
                .subscribeOn(Schedulers.io())
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    mTitles.clear()
                    it.response.let {
                        // Each title puts the count on a second line. For example, a total count
                        // of 12 gives "全部\n(12)".
                        mTitles.add("全部\n(${it.count})")
                        mTitles.add("待付款\n(${it.dfk_count})")
                        mTitles.add("待发货\n(${it.dfh_count})")
                        mTitles.add("待收货\n(${it.dsh_count})")
                        mTitles.add("待评价\n(${it.dpj_count})")
                    }
                    // Tabs and pages are built only after the counts arrive. On error, the stack
                    // trace is printed and the pages are set up with titles that carry no counts.
                    mTitles.forEach { tabLayout.addTab(tabLayout.newTab().setText(it)) }
                    initTab()
                },{
                    it.printStackTrace()
                    // Only a first load builds the pages; a reload (e.g. after a cancel) keeps them.
                    if (mFragments.isEmpty()) {
                        mTitles.clear()
                        mTitles.addAll(listOf("全部", "待付款", "待发货", "待收货", "待评价"))
                        initTab()
                    }
                })
    }

    override fun getLayoutId() = R.layout.activity_my_order

    override fun initView() {
        index = intent.getIntExtra("index", 0)
        search.setOnClickListener {
            if (tv_key.text.isNotEmpty())
                RxBus.getInstance().post(tv_key.text.toString())
            else RxBus.getInstance().post("refresh")
        }
    }

    private fun initTab(){
        for (i in mTitles.indices)
            // One OrderFragment is made for each title index, so five titles give pages 0 to 4.
            // After the loop, orderFragment holds the last one.
            orderFragment = OrderFragment.newInstance(i).also { mFragments.add(it) }
        vp_order.adapter = mAdapter
        // setupWithViewPager fills the tabs from the adapter's getPageTitle, so the tab labels
        // come from mTitles.
        tabLayout.setupWithViewPager(vp_order)
        // The starting page is chosen without animation. An index of 2 opens the third page.
        vp_order.setCurrentItem(index, false)
    }

    override fun initToolBar() {
        super.initToolBar()
        findViewById<TextView>(R.id.tv_toolbar_title).text = "我的订单"
    }

    // As an inner class, the adapter reads the activity's mFragments and mTitles directly, so both
    // lists must have the same length and order.
    inner class MyPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm){
        override fun getItem(position: Int) = mFragments[position]

        override fun getCount() = mFragments.size

        override fun getPageTitle(position: Int) = mTitles[position]
    }
}
