/*
 * Shows a list of topics in a RecyclerView and switches its source by tab: the second tab loads
 * the user's own topics, every other tab loads the full topic list. Tab changes only ask the view
 * model to load. The rows change when hotTopicListState emits, and a collector then refills the
 * shared list the adapter was built on. Tapping a row opens TopicDetailActivity for that topic.
 */
package com.pellelin.xianmai.foot.ui.my

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.pellelin.xianmai.R
import com.pellelin.xianmai.databinding.ActivityTopicBinding
import com.pellelin.xianmai.databinding.ItemAddTopicBinding
import com.pellelin.xianmai.foot.base.FootBaseActivity
import com.pellelin.xianmai.foot.model.Topic
import com.pellelin.xianmai.foot.ui.adapter.BaseAdapter
import com.pellelin.xianmai.foot.ui.home.TopicDetailActivity
import com.pellelin.xianmai.foot.ui.viewmodel.TopicViewModel
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class TopicActivity : FootBaseActivity() {

    private lateinit var binding: ActivityTopicBinding
    private val viewModel: TopicViewModel by viewModels()
    lateinit var mAdapter: BaseAdapter<Topic>
    /**
     * The adapter keeps this same list instance, so its contents must be changed in place;
     * reassigning the field would leave the adapter showing stale rows.
     */
    val list = mutableListOf<Topic>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTopicBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Binds each row from an item_add_topic view and makes the whole row a link to the topic's
        // detail screen.
        mAdapter = BaseAdapter<Topic>(R.layout.item_add_topic,list, { _, view, topic, _ ->
            val itemBinding = ItemAddTopicBinding.bind(view)
            itemBinding.topicName.text = topic.topicName
            // useTopicNumber is followed by a fixed suffix, e.g. 12 becomes "12人参与".
            itemBinding.topicJoinNum.text = "${topic.useTopicNumber}人参与"
            itemBinding.root.setOnClickListener {
                var intent = Intent(this, TopicDetailActivity::class.java)
                intent.putExtra("id",topic.id)
                intent.putExtra("topicName",topic.topicName)
                startActivity(intent)
            }
        })
        binding.rv.adapter = mAdapter
        // The collector lives until the activity's lifecycle ends, so it catches emissions from
        // both load calls.
        lifecycleScope.launch {
            viewModel.hotTopicListState.collectLatest {
                // Each emission replaces the whole list and redraws every row, so the previous
                // tab's topics never mix with the new ones.
                list.clear()
                list.addAll(it)
                mAdapter.notifyDataSetChanged()
            }
        }
        // Loads the full list for the starting tab; the collector above is already running to
        // receive it.
        viewModel.getTopicList()
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
               // Tab 1 shows the user's own topics, the others the full list
               if (tab.position == 1) {
                   viewModel.getMyTopicList()
               }else{
                   viewModel.getTopicList()
               }
            }
            override fun onTabUnselected(tab: TabLayout.Tab) {}
            // Reselecting the current tab does not reload.
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        binding.back.setOnClickListener {
            finish()
        }

    }

}
