/*
 * Hosts three KeepingFragment pages in a tabbed ViewPager and shows a balance above them. The
 * pager is wired up in initView. loadData listens on RxBus for KeepingDetailList objects, which
 * the fragments post after each successful fetch.
 */
package com.pellelin.xianmai.view.my.keeping

import androidx.fragment.app.Fragment

import com.pellelin.xianmai.R
import com.pellelin.xianmai.common.RxBus
import com.pellelin.xianmai.entity.my.KeepingDetailList
import com.pellelin.xianmai.view.base.BaseActivity
import com.pellelin.xianmai.view.my.MyPagerAdapter

import kotlinx.android.synthetic.main.activity_keeping.*

import java.util.ArrayList

class KeepingActivity : BaseActivity() {

    private val mTitles = arrayOf("全部", "收入", "支出")
    private val mFragments: ArrayList<Fragment> = arrayListOf()
    /**
     * Runs once, when initView first reads it. It builds one fragment per title and passes index
     * 0, 1 or 2 as its type, so each tab position is also the request type.
     */
    private val mAdapter: MyPagerAdapter by lazy {
        for (i in mTitles.indices) {
            val fragment = KeepingFragment.newInstance(i)
            mFragments.add(fragment)
        }
        MyPagerAdapter(supportFragmentManager, mFragments, mTitles)
    }

    override fun loadData() {
        // Each posted list replaces the balance text, so the fragment whose fetch finished last
        // wins. bindToLifecycle ends the subscription with the activity.
        RxBus.getInstance().toObservable(KeepingDetailList::class.java)
                .compose(bindToLifecycle<KeepingDetailList>())
                .subscribe {
                    tv_balance.text = it.keeping_bean.toString()
                }
    }

    override fun initView() {
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        vp_account.adapter = mAdapter
        tabLayout.setViewPager(vp_account, mTitles)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_keeping
    }
}
