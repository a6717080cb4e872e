package com.pellelin.xianmai.view.my

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * Serves a fixed list of fragments to a pager, one fragment per position. Tab titles come from the
 * matching index in mTitles; if mTitles is null, every title is null.
 */
class MyPagerAdapter(fm: FragmentManager, mFragments: List<Fragment>, mTitles: Array<String>?):FragmentPagerAdapter(fm){
    val mFragments = mFragments
    val mTitles = mTitles

    override fun getItem(position: Int): Fragment {
        return mFragments[position]
    }

    override fun getCount(): Int {
        return mFragments.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return mTitles?.get(position)
    }
}
