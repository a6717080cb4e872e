/*
 * Supplies the community tab's pages to a ViewPager2, creating a new fragment each time a position
 * is asked for.
 */
package com.pellelin.xianmai.foot.ui.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.pellelin.xianmai.foot.ui.home.MomentFollowFragment
import com.pellelin.xianmai.foot.ui.home.MomentFootFragment
import com.pellelin.xianmai.foot.ui.home.MomentVideoFragment

/**
 * The pages of the community tab, in tab order: 关注, 足疗人, 视频.
 */
class ViewPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = 3

    /**
     * Any position other than 0 or 1 yields the video page, so the count of 3 and this mapping
     * must change together.
     */
    override fun createFragment(position: Int): Fragment = when (position) {
        0 -> MomentFollowFragment()
        1 -> MomentFootFragment()
        else -> MomentVideoFragment()
    }
}
