/*
 * Shows a topic page: a list of moments beneath a header with the topic's name, participant count
 * and follow button. onCreate reads id and topicName from the intent, builds a MomentFootViewModel
 * through Injection's factory, and stacks a HeaderAdapter above a MomentAdapter in one
 * ConcatAdapter. Two coroutines in lifecycleScope feed the paged moments into the adapter and the
 * group description into bindTopic, which fills the header and wires its buttons. Header tab
 * changes switch the moment type in the view model. The follow button toggles participation, and
 * the success callbacks update the shared GroupMoment and the header.
 */
package com.pellelin.xianmai.foot.ui.home

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import com.pellelin.xianmai.R
import com.pellelin.xianmai.common.checkLogin
import com.pellelin.xianmai.databinding.ActivityTopicDetailBinding
import com.pellelin.xianmai.databinding.ActivityTopicDetailHeaderBinding
import com.pellelin.xianmai.foot.Injection
import com.pellelin.xianmai.foot.base.FootBaseActivity
import com.pellelin.xianmai.foot.model.GroupMoment
import com.pellelin.xianmai.foot.ui.adapter.HeaderAdapter
import com.pellelin.xianmai.foot.ui.adapter.MomentAdapter
import com.pellelin.xianmai.foot.ui.viewmodel.MomentFootViewModel
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class TopicDetailActivity : FootBaseActivity() {
    /**
     * Topic id from the "id" extra, 0 when absent; used as groupId for joining and leaving and as
     * topicId when publishing.
     */
    internal var id = 0
    internal var topicName = ""
    private lateinit var viewModel: MomentFootViewModel
    private lateinit var binding: ActivityTopicDetailBinding
    internal lateinit var headerBinding: ActivityTopicDetailHeaderBinding
    internal lateinit var momentAdapter: MomentAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityTopicDetailBinding.inflate(layoutInflater)
        // Inflated with the RecyclerView as parent but not attached, so it gets RecyclerView
        // layout params while HeaderAdapter shows it as the first item.
        headerBinding = ActivityTopicDetailHeaderBinding.inflate(layoutInflater, binding.rv, false)
        setContentView(binding.root)
        id = intent.getIntExtra("id", 0)
        topicName = intent.getStringExtra("topicName") ?: ""

        viewModel = ViewModelProvider(this, Injection.provideViewModelFactory(
            this,
            2,
            id,
            1
        )).get(MomentFootViewModel::class.java)

        val headerAdapter = HeaderAdapter(headerBinding.root)
        momentAdapter = MomentAdapter(viewModel)
        binding.rv.adapter = ConcatAdapter(headerAdapter, momentAdapter)
        collectMoment()
        collectGroupDesc()
        viewModel.fetchGroupMomentDesc()


        headerBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // The tab at position 1 requests type 2; every other position, including 0,
                // requests type 1.
                when (tab.position) {
                    1 -> {
                        viewModel.changeMomentType(2)
                    }
                    else -> {
                        viewModel.changeMomentType(1)
                    }
                }

            }

            override fun onTabUnselected(tab: TabLayout.Tab) {

            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }
        })

    }

    /**
     * The callback changes the same GroupMoment that bindTopic's listener captured, so the next
     * follow click sees followed = true and leaves instead. For example, a count of 5 becomes 6,
     * and the header reads "6人参与".
     */
    private fun joinTopic(groupId: Int, group: GroupMoment) {
        viewModel.joinTopic(groupId) {
            //加入参与
            group.useTopicNumber++
            group.followed = true
            headerBinding.topicDesc.text = "${group.useTopicNumber}人参与"
            Toast.makeText(this, "参与成功", Toast.LENGTH_SHORT).show()
            headerBinding.follow.text="已关注"
            headerBinding.follow.setTextColor(Color.parseColor("#999999"))
            headerBinding.follow.setBackgroundResource(R.drawable.text_button_gray_shape_3)
        }
    }

    /**
     * Mirrors joinTopic: a count of 6 goes back to 5, and followed is cleared so the next click
     * rejoins.
     */
    private fun deleteJoinTopic(groupId: Int, group: GroupMoment) {
        viewModel.deleteJoinTopic(groupId) {
            //取消参与
            group.useTopicNumber--
            group.followed = false
            headerBinding.topicDesc.text = "${group.useTopicNumber}人参与"
            Toast.makeText(this, "取消参与成功", Toast.LENGTH_SHORT).show()
            headerBinding.follow.text="关注"
            headerBinding.follow.setTextColor(Color.parseColor("#FFFFFF"))
            headerBinding.follow.setBackgroundResource(R.drawable.text_button_shape_3)
        }
    }

    private fun collectMoment() {
        lifecycleScope.launch {
            // collectLatest cancels an unfinished submitData when a newer PagingData is emitted.
            viewModel.groupAndTopicDataFlow.collectLatest { data ->
                momentAdapter.submitData(data)
            }
        }
    }

    private fun collectGroupDesc() {
        lifecycleScope.launch {
            viewModel.groupMomentDesc.collectLatest { data ->
                bindTopic(data)
            }
        }
    }

    /**
     * Runs on every groupMomentDesc emission, and each run replaces the click listeners so they
     * capture the newest group. Header text and participant count come from that group, while the
     * title always comes from the intent's topicName.
     */
    internal fun bindTopic(group: GroupMoment) {
        headerBinding.topicTitle.text = topicName
        headerBinding.topicDesc.text = "${group.useTopicNumber}人参与"
        if (group.followed) {
            headerBinding.follow.text="已关注"
            headerBinding.follow.setTextColor(Color.parseColor("#999999"))
            headerBinding.follow.setBackgroundResource(R.drawable.text_button_gray_shape_3)
        }else{
            headerBinding.follow.text="关注"
        }

        headerBinding.follow.setOnClickListener {
            if(group.followed){
                deleteJoinTopic(id,group)
            }else{
                joinTopic(id,group)
            }
        }

        binding.back.setOnClickListener {
            finish()
        }
        binding.joinTopic.setOnClickListener {
            // The publish screen is opened inside checkLogin's block, with fromPage "topic" and
            // this topic's name and id.
            checkLogin(this){
                Intent(this,PublishActivity::class.java).apply {
                    putExtra("fromPage","topic")
                    putExtra("topicName",topicName)
                    putExtra("topicId",id)
                    startActivity(this)
                }
            }
        }

    }

}
