/*
 * Hosts a tabbed message center. Each of the three fixed titles gets a TopNewMessageFragment built
 * with its index as the type. The pages sit in a ViewPager whose adapter reads mFragments for
 * pages and mTitles for labels. The toolbar's right button broadcasts a read-all event over RxBus
 * for the fragments to handle.
 */
package com.pellelin.xianmai.view.topnew.message

import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.pellelin.xianmai.R
import com.pellelin.xianmai.common.RxBus
import com.pellelin.xianmai.view.base.BaseActivity
import kotlinx.android.synthetic.main.act_new_top_message_center.*

class TopNewMessageActivity : BaseActivity() {


    private val mTitles: ArrayList<String> = arrayListOf("头条", "招聘", "客服")
    private var mFragments: ArrayList<Fragment> = ArrayList()
    // Lazy, so the adapter is built with supportFragmentManager only when initView first assigns
    // it.
    private val mAdapter: MyPagerAdapter by lazy { MyPagerAdapter(supportFragmentManager) }

    override fun initView() {

        for (p in mTitles) {
            tabLayout.addTab(tabLayout.newTab().setTag(p))
        }


        // Each index doubles as the message type passed to its fragment, so tab order decides what
        // each page loads: position 0 gets type 0, 1 gets 1, 2 gets 2.
        for (i in 0..mTitles.size - 1) {
            val fragment = TopNewMessageFragment.newInstance(i)

            mFragments.add(fragment)
        }

        vp_category.adapter = mAdapter
        // After this call, the tab labels come from the adapter's getPageTitle.
        tabLayout.setupWithViewPager(vp_category)
        // Tells every message list to mark its items as read
        findViewById<TextView>(R.id.tv_toolbar_right).setOnClickListener {
            RxBus.getInstance().post("ReadMessage")
        }
    }

    override fun initToolBar() {
        super.initToolBar()
        findViewById<TextView>(R.id.tv_toolbar_title).text = "消息中心"
        findViewById<TextView>(R.id.tv_toolbar_right).text = "全部已读"
    }

    inner class MyPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
        /**
         * mFragments and mTitles must stay the same length, because the count comes from one and
         * the titles from the other.
         */
        override fun getItem(position: Int) = mFragments[position]

        override fun getCount() = mFragments.size

        override fun getPageTitle(position: Int) = mTitles[position]
    }
    override fun loadData() {
    }
    override fun getLayoutId() = R.layout.act_new_top_message_center
}
