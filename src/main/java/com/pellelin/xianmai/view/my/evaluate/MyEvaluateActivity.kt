/*
 * Shows two MyEvaluateFragment pages, created with arguments 0 and 1, in a ViewPager linked to a
 * titled tab bar. The fragment list and the title array are made together with the activity and
 * handed to both the pager adapter and the tab bar. loadData does nothing.
 */
package com.pellelin.xianmai.view.my.evaluate

import androidx.fragment.app.Fragment

import com.pellelin.xianmai.R
import com.pellelin.xianmai.view.base.BaseActivity
import com.pellelin.xianmai.view.my.MyPagerAdapter

import kotlinx.android.synthetic.main.act_my_evaluate.*

class MyEvaluateActivity : BaseActivity() {

    val mFragments = arrayListOf<Fragment>(
            MyEvaluateFragment.newInstance(0),
            MyEvaluateFragment.newInstance(1)
    )

    // The titles are matched to mFragments by index, so both must keep the same order and length.
    val mTitles = arrayOf("全部", "有图")

    val mPageAdapter by lazy {
        MyPagerAdapter(
                supportFragmentManager,
                mFragments,
                mTitles
        )
    }

    override fun loadData() {

    }

    override fun initView() {
        vp_evaluate.adapter = mPageAdapter
        tabLayout.setViewPager(
                vp_evaluate,
                mTitles,
                this,
                mFragments
        )
    }

    override fun initToolBar() {
        super.initToolBar()
        tv_toolbar_title.text = "我的评价"
    }

    override fun getLayoutId(): Int = R.layout.act_my_evaluate
}
