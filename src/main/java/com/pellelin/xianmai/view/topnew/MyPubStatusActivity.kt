/*
 * Shows the user's posts in a tabbed pager with one MyPubStatusFragment per status title, and can
 * open on a chosen tab. initView fills mFragments in the same order as mTitles, then sets the
 * adapter and links the tab bar to vp_category. MyPagerAdapter reads both lists by position, so
 * the two lists must stay the same length and order.
 */
package com.pellelin.xianmai.view.topnew

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.pellelin.xianmai.R
import com.pellelin.xianmai.view.base.BaseActivity
import com.pellelin.xianmai.view.supplier.MyPubStatusFragment
import kotlinx.android.synthetic.main.activity_my_pub_status.*

class MyPubStatusActivity:BaseActivity(){
    private val mTitles = arrayListOf<String>("全部","上架中","审核中","下架中")
    private val mFragments = ArrayList<Fragment>()
    private val mAdapter: MyPagerAdapter by lazy {
        MyPagerAdapter(supportFragmentManager)
    }
    override fun loadData() {

    }

    override fun initView() {
        val type = intent.getStringExtra("type")?:""
        mTitles.forEach {
            tabLayout.newTab().setTag(it).let {
                tabLayout.addTab(it)
            }
        }
        mTitles.forEachIndexed { index, title ->
            val fragment = MyPubStatusFragment.newInstance(index)
            mFragments.add(fragment)
        }
        // The lazy adapter is first created here, after mFragments is filled, so getCount sees all
        // four pages.
        vp_category.adapter = mAdapter
        // Linking makes the tab bar follow the adapter, so tab labels come from getPageTitle, that
        // is, from mTitles.
        tabLayout.setupWithViewPager(vp_category)

        // Preselect the tab whose title matches the passed type
        if(type.isNotEmpty()){
            // An unknown type gives indexOf -1, getTabAt then returns null, and the first tab
            // stays selected. For example, "审核中" gives index 2 and selects the third tab.
            tabLayout.getTabAt(mTitles.indexOf(type))?.select()
        }
    }

    override fun getLayoutId(): Int =R.layout.activity_my_pub_status

    // This is an inner class so it can read the activity's mFragments and mTitles directly.
    inner class MyPagerAdapter(fm: FragmentManager): FragmentPagerAdapter(fm) {
        override fun getItem(position: Int): Fragment {
            return mFragments[position]
        }
        override fun getCount(): Int {
            return mFragments.size
        }
        override fun getPageTitle(position: Int): CharSequence? {
            return mTitles[position]
        }
    }
    override fun initToolBar() {
        super.initToolBar()
        tv_toolbar_title.text = "我的发布"
    }
}
