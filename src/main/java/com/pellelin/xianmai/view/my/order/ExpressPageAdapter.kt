/*
 * Supplies ViewPager2 with one page for each WuLiuDetail in data. Each page is a new
 * ExpressFragment whose arguments hold that detail under "data", and ExpressFragment reads it back
 * from there. The arguments are kept when the fragment is recreated.
 */
package com.pellelin.xianmai.view.my.order

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.pellelin.xianmai.entity.my.WuLiuDetail

class ExpressPageAdapter(val data: List<WuLiuDetail>, fm: FragmentManager, lifecycle: Lifecycle) : FragmentStateAdapter(fm , lifecycle) {
    override fun getItemCount() = data.size

    override fun createFragment(position: Int): Fragment {
        val bundle = Bundle()
        bundle.putSerializable("data",data[position])
        val frag = ExpressFragment()
        frag.arguments = bundle
        return frag
    }
}
