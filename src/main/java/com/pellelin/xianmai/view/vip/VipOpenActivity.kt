/*
 * Shows a membership screen that first sets up its title bar, then fetches the user's membership
 * details off the main thread and builds a tab strip paired with a pager, one page per membership
 * level. The tab titles and page count come from the fetched level list sorted by level. The tab
 * selected first comes from the "vip" intent extra.
 */
package com.pellelin.xianmai.view.vip

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.pellelin.xianmai.common.getUserId
import com.pellelin.xianmai.databinding.ActivityVipOpenBinding
import com.pellelin.xianmai.entity.VipEntity
import com.pellelin.xianmai.foot.base.FootBaseActivity
import com.pellelin.xianmai.network.api.VipService
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VipOpenActivity : FootBaseActivity() {

    private lateinit var binding: ActivityVipOpenBinding
    private var vip: VipEntity? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVipOpenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        getDate()
    }

    private fun getDate() {
        lifecycleScope.launch {
            try {
                // The fetch runs on Dispatchers.Default, and the result is applied back on the
                // lifecycle scope's main thread. Any exception is only printed, which leaves the
                // screen without tabs.
                val result = withContext(Dispatchers.Default) {
                    VipService.getVipDetail(getUserId(this@VipOpenActivity))
                }
                vip = result.response
                initTab(result.response)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun initView() {
        initTitleBar()
    }

    private fun initTitleBar() {
        with(binding.titleBar) {
            title.text = "会员中心"
            back.setOnClickListener { finish() }
        }
    }

    private fun initTab(vip: VipEntity) {
        //根据传递过来的level定位按钮
        val level = intent.getIntExtra("vip", 0)
        vip.vipConfList.forEach { item ->
            binding.tabLayout.newTab().also { tab ->
                tab.text = item.levelName
                binding.tabLayout.addTab(tab)
            }
        }
        binding.viewPage.adapter = VipViewPageAdapter(this, vip.vipConfList.sortedBy { it.level }.map { it.levelName })
        TabLayoutMediator(binding.tabLayout, binding.viewPage) { tabs, position ->
            tabs.text = vip.vipConfList.sortedBy { it.level }[position].levelName
        }.attach()
        // The extra is treated as a 1-based level, so level 2 selects tab index 1. A missing extra
        // reads as 0 and also selects index 1. If the index is out of range, getTabAt returns null
        // and nothing is selected.
        if (level != 0) {
            binding.tabLayout.getTabAt(level - 1)?.select()
        } else {
            binding.tabLayout.getTabAt(1)?.select()
        }
    }

    class VipViewPageAdapter(fragmentActivity: FragmentActivity, val titles: List<String>) : FragmentStateAdapter(fragmentActivity) {
        override fun getItemCount(): Int = titles.size

        override fun createFragment(position: Int): Fragment {
            // The fragment gets a 1-based number, so position 0 gives newInstance(1).
            return VipFragment.newInstance(position + 1)
        }
    }
}
