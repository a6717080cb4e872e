/*
 * Feeds a ViewPager2 with one ClockPhotoFragment per title, and builds each page from the id in
 * the matching entry of the response list.
 */
package com.pellelin.xianmai.view.clock

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.pellelin.xianmai.entity.ResponseEntity

class ClockPhotoCategoryAdapter(private var titles: List<String>,private var entity: ResponseEntity<List<Map<String,String>>>,fm: FragmentManager,lifecycle: Lifecycle) : FragmentStateAdapter(fm, lifecycle) {
    override fun getItemCount(): Int {
        return titles.size
    }

    override fun createFragment(position: Int): Fragment {
        // This needs a non-null response with at least as many entries as titles. A missing id
        // gives 0, and a non-numeric id makes toInt throw NumberFormatException.
        val id = entity.response!![position]["id"]?.toInt() ?: 0
        return ClockActivity.ClockPhotoFragment.newInstance(id)
    }
}
