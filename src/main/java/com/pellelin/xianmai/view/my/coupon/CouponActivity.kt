/*
 * Shows three coupon tabs in a ViewPager linked to a SlidingTabLayout, with one CouponFragment per
 * title that gets its tab index as its type. The pager adapter is built lazily, and building it is
 * what fills the fragment list.
 */
package com.pellelin.xianmai.view.my.coupon

import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.pellelin.xianmai.R
import com.pellelin.xianmai.view.base.BaseActivity
import com.pellelin.xianmai.view.my.MyPagerAdapter
import com.flyco.tablayout.SlidingTabLayout

class CouponActivity : BaseActivity() {
    private val mTitles = arrayOf("未使用", "已使用","已过期")
    private val mFragments = ArrayList<Fragment>()
    /**
     * Creates fragments with types 0, 1 and 2 in title order. The fragment list gets its entries
     * only when this adapter is first read.
     */
    private val mAdapter by lazy {
        for (i in mTitles.indices) {
            val fragment = CouponFragment.newInstance(i)
            mFragments.add(fragment)
        }
        val adapter = MyPagerAdapter(supportFragmentManager, mFragments,mTitles)
        adapter
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_my_coupon
    }

    override fun initView() {
        // Reading mAdapter here fills mFragments before the next line passes that list to the tab
        // layout.
        findViewById<ViewPager>(R.id.vp_order).adapter = mAdapter
        findViewById<SlidingTabLayout>(R.id.tabLayout)
            .setViewPager(findViewById<ViewPager>(R.id.vp_order), mTitles, this, mFragments)
    }

    override fun loadData() {

    }

    override fun initToolBar() {
        super.initToolBar()
        findViewById<Toolbar>(R.id.toolbar).findViewById<TextView>(R.id.tv_toolbar_title).text = "优惠券"
        findViewById<ImageView>(R.id.iv_toolbar_ic).setOnClickListener { finish() }
    }
}
