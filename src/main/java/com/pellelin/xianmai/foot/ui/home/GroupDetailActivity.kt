/*
 * Shows one group's detail screen: a header with the group's info and follow button sits above a
 * list of its moments, both inside one RecyclerView. onCreate reads the group id, builds the view
 * model for it, starts collecting the moment list and the group description, and then asks for the
 * description. Each description that arrives rebinds the header text and the click handlers. Tabs
 * switch the moment type, and follow or unfollow calls update the same GroupMoment object in place
 * and refresh the header.
 */
package com.pellelin.xianmai.foot.ui.home

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import com.pellelin.xianmai.R
import com.pellelin.xianmai.common.checkLogin
import com.pellelin.xianmai.databinding.ActivityGroupDetailBinding
import com.pellelin.xianmai.databinding.ActivityGroupDetailHeaderBinding
import com.pellelin.xianmai.foot.Injection
import com.pellelin.xianmai.foot.api.Constants
import com.pellelin.xianmai.foot.base.FootBaseActivity
import com.pellelin.xianmai.foot.base.loadRoundedImage
import com.pellelin.xianmai.foot.model.GroupMoment
import com.pellelin.xianmai.foot.ui.adapter.HeaderAdapter
import com.pellelin.xianmai.foot.ui.adapter.MomentAdapter
import com.pellelin.xianmai.foot.ui.viewmodel.MomentFootViewModel
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * 圈子详情页面
 * 1. 展示圈子的详细信息
 * 2. 关注圈子/取消关注
 * 3. 在圈子中发布动态
 * 4. 展示某个圈子下的推荐动态和热门动态
 */
class GroupDetailActivity: FootBaseActivity() {

    /**
     * Stays 0 when the launching intent has no "id" extra. It is reused for the follow, unfollow
     * and publish actions.
     */
    var id: Int = 0

    private lateinit var binding: ActivityGroupDetailBinding

    lateinit var headerBinding: ActivityGroupDetailHeaderBinding

    lateinit var momentAdapter: MomentAdapter

    private lateinit var viewModel: MomentFootViewModel


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityGroupDetailBinding.inflate(layoutInflater)
        // Inflated against the RecyclerView without attaching it, so the header gets layout params
        // suited to that parent before HeaderAdapter shows it.
        headerBinding = ActivityGroupDetailHeaderBinding.inflate(layoutInflater, binding.rv, false)
        setContentView(binding.root)

        id = intent.getIntExtra("id", 0)

        // The group id is passed into the factory, so the view model loads moments for this group
        // only.
        val viewModelFactory = Injection.provideViewModelFactory(this, 1, id, 1)
        viewModel = ViewModelProvider(this, viewModelFactory).get(MomentFootViewModel::class.java)

        val headerAdapter = HeaderAdapter(headerBinding.root)
        momentAdapter = MomentAdapter(viewModel)
        // ConcatAdapter puts the header item before the moment items, so the header scrolls away
        // with the list.
        binding.rv.adapter = ConcatAdapter(headerAdapter, momentAdapter)

        collectMoment()
        collectGroupDesc()

        viewModel.fetchGroupMomentDesc()

        headerBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                val position = tab.position
                // Tab index 1 selects type 2 (hottest). Every other index, including 0, selects
                // type 1 (recommended). The reselect and unselect callbacks do nothing, so tapping
                // the current tab does not reload.
                if (position == 1) {
                    //最热
                    viewModel.changeMomentType(2)
                } else {
                    //推荐
                    viewModel.changeMomentType(1)
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

        })
    }

    private fun collectMoment() {
        lifecycleScope.launch {
            // collectLatest cancels a still-running submitData when a newer value arrives, for
            // example after a tab switch changes the moment type.
            viewModel.groupAndTopicDataFlow.collectLatest {
                momentAdapter.submitData(it)
            }
        }
    }

    private fun collectGroupDesc() {
        lifecycleScope.launch {
            viewModel.groupMomentDesc.collectLatest {
                bindGroup(it)
            }
        }
    }

    /**
     * Listeners are reassigned on every bind and capture the current group. The follow click
     * checks group.followed at click time, and joinGroup or deleteGroup flip that field, so one
     * button toggles between follow and unfollow without a new fetch.
     */
    fun bindGroup(group: GroupMoment) {
        headerBinding.groupTitle.text = group.groupName
        headerBinding.groupCountState.text = group.attentionNumber.toString()+"关注·"+group.useTopicNumber.toString()+"新动态"
        loadRoundedImage(this, group.groupImage, headerBinding.groupImage, 3f)
        if (group.followed) {
            headerBinding.follow.text = "已关注"
            headerBinding.follow.setTextColor(Color.parseColor("#999999"))
            headerBinding.follow.setBackgroundResource(R.drawable.text_button_gray_shape_3)
        } else {
            headerBinding.follow.text = "关注"
        }
        headerBinding.follow.setOnClickListener {
            checkLogin {
                if (group.followed) {
                    deleteGroup(headerBinding.follow, id, group)
                } else {
                    joinGroup(headerBinding.follow, id, group)
                }
            }
        }
        binding.joinGroup.setOnClickListener {
            checkLogin {
                // Passes the group's name, image, follower count and id to the publish screen,
                // marked with fromPage "group".
                val intent = Intent(this, PublishActivity::class.java)
                intent.putExtra("fromPage", "group")
                intent.putExtra("groupName", group.groupName)
                intent.putExtra("groupImage", group.groupImage)
                intent.putExtra("groupNumber", group.attentionNumber)
                intent.putExtra("groupId", id)
                startActivity(intent)
            }
        }
        binding.back.setOnClickListener {
            finish()
        }
    }

    fun joinGroup(follow: TextView, groupId: Int, group: GroupMoment) {
        // Sends the group id and the user id, converted with toInt, and hands the view model a
        // callback that updates the UI. Example: 120 followers and 5 new moments becomes 121,
        // shown as "121关注·5新动态".
        viewModel.joinMomentGroup(mapOf("momentGroupId" to groupId, "userId" to Constants.userId.toInt())) {
            group.attentionNumber += 1
            group.followed = true
            headerBinding.groupCountState.text = group.attentionNumber.toString()+"关注·"+group.useTopicNumber.toString()+"新动态"
            Toast.makeText(this, "关注成功", Toast.LENGTH_SHORT).show()
            follow.text = "已关注"
            follow.setTextColor(Color.parseColor("#999999"))
            follow.setBackgroundResource(R.drawable.text_button_gray_shape_3)
        }
    }

    fun deleteGroup(follow: TextView, groupId: Int, group: GroupMoment) {
        // Only the group id is sent here. The callback decrements the count, so 121 followers
        // shows as 120, and restores the white text and the default button background.
        viewModel.deleteMomentGroup(groupId) {
            group.attentionNumber -= 1
            group.followed = false
            headerBinding.groupCountState.text = group.attentionNumber.toString()+"关注·"+group.useTopicNumber.toString()+"新动态"
            Toast.makeText(this, "取关成功", Toast.LENGTH_SHORT).show()
            follow.text = "关注"
            follow.setTextColor(Color.parseColor("#FFFFFF"))
            follow.setBackgroundResource(R.drawable.text_button_shape_3)
        }
    }

}
