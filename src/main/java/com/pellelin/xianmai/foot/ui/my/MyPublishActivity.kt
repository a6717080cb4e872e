/*
 * Presents the user's publications split by status across four swipeable tabs. onCreate inflates
 * the layout and builds a MomentFootViewModel, then setTabLayout2 links a ViewPager2 to the
 * TabLayout through TabLayoutMediator. It also picks the starting page from the intent's "type"
 * extra. ViewPagerAdapter supplies one MyPubStatusFragment per position, so tabTitles, tabCount
 * and the page indices must stay aligned.
 */
package com.pellelin.xianmai.foot.ui.my

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.pellelin.xianmai.databinding.ActivityMyPublishBinding
import com.pellelin.xianmai.foot.Injection
import com.pellelin.xianmai.foot.api.Constants
import com.pellelin.xianmai.foot.base.FootBaseActivity
import com.pellelin.xianmai.foot.ui.viewmodel.MomentFootViewModel
import com.pellelin.xianmai.view.supplier.MyPubStatusFragment
import com.google.android.material.tabs.TabLayoutMediator

class MyPublishActivity : FootBaseActivity() {
    private lateinit var binding: ActivityMyPublishBinding
    /**
     * Index order is page order: the mediator labels page n with tabTitles[n], so this list needs
     * at least tabCount entries.
     */
    private val tabTitles = arrayListOf("全部", "上架中", "审核中", "下架中")
    private lateinit var viewModel:MomentFootViewModel
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyPublishBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewModel = ViewModelProvider(this, Injection.provideViewModelFactory(this, userId = Constants.userId.toInt())).get(MomentFootViewModel::class.java)
        setTabLayout2()
        binding.back.setOnClickListener {
            finish()
        }
    }

    private fun setTabLayout2() {
        for (t in tabTitles) {
            val tab = binding.tabLayout2.newTab().setText(t)
            binding.tabLayout2.addTab(tab)
        }

        // 创建适配器
        val adapter = ViewPagerAdapter(this)
        binding.viewPager.adapter = adapter
        // 将 TabLayout 和 ViewPager2 关联起来
        TabLayoutMediator(binding.tabLayout2, binding.viewPager) { tab, position ->
            tab.text = tabTitles[position]
        }.attach()
        // A push notice names the state its publication reached: open that state's tab.
        binding.viewPager.currentItem = when (intent.getStringExtra("type")) { "已通过" -> 1; "未通过", "已下架" -> 3; else -> 0 }

    }


    // 创建适配器类
    class ViewPagerAdapter(fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {
        private val tabCount = 4
        /**
         * The fragments are created once, together with the adapter, and each is given its page
         * index; createFragment hands back that same instance for its position.
         */
        private val fragments = List(tabCount) { position -> MyPubStatusFragment.newInstance(position) }

        override fun getItemCount(): Int = tabCount

        override fun createFragment(position: Int): Fragment = fragments[position]
    }
}
