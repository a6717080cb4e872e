/*
 * Hosts a tabbed pager of shopping-card detail lists: one AccountFragment per title, each created
 * with its tab index, is handed to MyPagerAdapter and bound to the tab strip in initView.
 */
package com.pellelin.xianmai.view.my.account

import android.widget.TextView
import androidx.fragment.app.Fragment
import com.pellelin.xianmai.R
import com.pellelin.xianmai.view.base.BaseActivity
import com.pellelin.xianmai.view.my.MyPagerAdapter
import kotlinx.android.synthetic.main.activity_account.*

class AccountActivity : BaseActivity() {

    private val mTitles = arrayOf("全部", "收入", "支出")
    private val mFragments = ArrayList<Fragment>()

    // One fragment per tab; the tab index is passed as the detail type
    private val mAdapter by lazy {
        for (i in mTitles.indices) {
            val accountFragment = AccountFragment.newInstance(i)
            mFragments.add(accountFragment)
        }

        MyPagerAdapter(supportFragmentManager, mFragments, mTitles)
    }

    override fun initView() {
        // Reading mAdapter here runs the lazy block, so mFragments is filled at this point and not
        // earlier; the pager gets its adapter before the tab strip is linked to it.
        vp_account.adapter = mAdapter
        tabLayout.setViewPager(vp_account, mTitles)
    }

    override fun initToolBar() {
        super.initToolBar()
        findViewById<TextView>(R.id.tv_toolbar_title).text = "购物卡明细"
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_account
    }
}
