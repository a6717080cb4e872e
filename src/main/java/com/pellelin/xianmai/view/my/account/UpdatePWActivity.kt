/*
 * Hosts two password pages, change and forgot, in a ViewPager with a sliding tab bar.
 * setCurrentPage lets callers switch between the pages by index.
 */
package com.pellelin.xianmai.view.my.account

import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.pellelin.xianmai.R
import com.pellelin.xianmai.view.base.BaseActivity
import com.pellelin.xianmai.view.my.MyPagerAdapter
import com.flyco.tablayout.SlidingTabLayout

class UpdatePWActivity : BaseActivity() {

    /**
     * Titles are matched to mFragments by index, so index 0 is the change page and 1 is the forgot
     * page. Both arrays must keep the same order.
     */
    val mTitles = arrayOf("修改密码", "忘记密码")
    val mFragments = arrayListOf<Fragment>(UpdatePWFragment.newInstance(), ForgetPWFragment.newInstance())
    val mAdapter: MyPagerAdapter by lazy {
        MyPagerAdapter(supportFragmentManager, mFragments, mTitles)
    }

    override fun loadData() {

    }

    override fun initView() {
        findViewById<ViewPager>(R.id.vp_pw_manager).adapter = mAdapter
        // The tab layout is given the same pager, titles and fragments, so the tabs and pages stay
        // in step.
        findViewById<SlidingTabLayout>(R.id.tabLayout).setViewPager(
                findViewById(R.id.vp_pw_manager),
                mTitles,
                this,
                mFragments
        )
    }

    override fun getLayoutId(): Int = R.layout.act_update_pw

    override fun initToolBar() {
        super.initToolBar()
        findViewById<TextView>(R.id.tv_toolbar_title).text = "修改购物卡支付密码"
    }

    fun setCurrentPage(position: Int){
        findViewById<ViewPager>(R.id.vp_pw_manager).currentItem = position
    }
}
