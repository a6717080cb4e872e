/*
 * Lets the user choose up to three topics and hands the choice back to the calling screen.
 * onCreate subscribes to the view model's hot topic flow, restores a selection passed in the
 * "topic" extra, draws saved history topics from MMKV, and then asks the view model to load
 * topics. selectedTopicList is the state that hot-topic rows, history chips and selected chips all
 * read and change. The back button, system back and any hot-topic pick all end in finishActivity,
 * which returns the list with RESULT_OK.
 */
package com.pellelin.xianmai.foot.ui.home

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.view.children
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import com.pellelin.xianmai.R
import com.pellelin.xianmai.databinding.ActivityTopicAddBinding
import com.pellelin.xianmai.databinding.ItemAddTopicBinding
import com.pellelin.xianmai.foot.base.FootBaseActivity
import com.pellelin.xianmai.foot.model.Topic
import com.pellelin.xianmai.foot.ui.viewmodel.TopicViewModel
import com.pellelin.xianmai.foot.utils.PhoneUtils
import com.github.customview.FlowLayout
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tencent.mmkv.MMKV

import java.io.Serializable

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class TopicAddActivity : FootBaseActivity() {

    private lateinit var binding: ActivityTopicAddBinding
    private lateinit var viewModel: TopicViewModel
    /**
     * A var because onCreate may replace it with the incoming list; the limit of three is enforced
     * only by the click handlers.
     */
    private var selectedTopicList = mutableListOf<Topic>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTopicAddBinding.inflate(layoutInflater)
        setContentView(binding.root)

        viewModel = ViewModelProvider(this).get(TopicViewModel::class.java)
        // collectLatest rebuilds the whole hot list on every emission, and lifecycleScope cancels
        // the collection when the activity is destroyed.
        lifecycleScope.launch {
            viewModel.hotTopicListState.collectLatest {
                bindHotTopicList(it)
            }
        }

        // The safe cast yields null when the extra is missing or is not a MutableList, leaving the
        // selection empty; element types are not checked.
        val selectedTopic = intent.getSerializableExtra("topic") as? MutableList<Topic>?
        selectedTopic?.let {
            // Adopts the received list itself, so later adds and removes act on that object.
            selectedTopicList = it
            // Clears whatever the layout holds before it, so only chips for restored topics
            // remain.
            binding.topicSelectedLayout.removeAllViews()
            selectedTopicList.forEach {
                setSelectedTopic(it)
            }
        }
        setOnClick()
        // Runs after the selection is restored so setHistoryTopic can colour topics that are
        // already selected.
        getHistoryTopicList()
        viewModel.getTopicList()
    }

    private fun getHistoryTopicList() {
        val mmkv = MMKV.defaultMMKV()
        // The empty default stands for no saved history, which is why the non-null assertion
        // holds.
        val historyTopicStr = mmkv.getString("historyTopicList", "")!!
        if (historyTopicStr.isNotEmpty()) {
            val historyTopicList = Gson().fromJson<List<Topic>>(
                historyTopicStr,
                object : TypeToken<Collection<Topic>>() {}.type
            )
            historyTopicList.forEach {
                setHistoryTopic(it)
            }
        }
    }

    private fun bindHotTopicList(list: List<Topic>) {
        binding.topicList.removeAllViews()
        list.forEach { topic ->
            val binding = ItemAddTopicBinding.inflate(layoutInflater)
            binding.topicName.text = topic.topicName
            binding.topicJoinNum.text = "${topic.useTopicNumber}人参与"
            this.binding.topicList.addView(binding.root)
            binding.root.setOnClickListener {
                // The limit is checked first, so with three selected even a duplicate tap shows
                // the limit message.
                if (selectedTopicList.size == 3) {
                    Toast.makeText(this, "话题最多可选3个", Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }
                // Uses Topic equality here, whereas history clicks compare ids.
                if (selectedTopicList.contains(topic)) {
                    Toast.makeText(this, "你已添加过该话题", Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }
                selectedTopicList.add(topic)
                // A hot-topic pick closes the screen at once and returns the updated list.
                finishActivity()
            }
        }
    }

    /**
     * Callers add the topic to selectedTopicList first, so the counter text shows the new size,
     * for example 2/3 after a second pick.
     */
    private fun setSelectedTopic(topic: Topic) {
        val item = TextView(this)
        item.setTextColor(Color.parseColor("#333333"))
        item.textSize = 12f
        val layoutParam = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        item.setPadding(
            PhoneUtils.dip2px(this, 5f),
            PhoneUtils.dip2px(this, 4f),
            PhoneUtils.dip2px(this, 5f),
            PhoneUtils.dip2px(this, 4f)
        )
        layoutParam.marginEnd = PhoneUtils.dip2px(this, 10f)
        item.layoutParams = layoutParam
        item.text = "# ${topic.topicName}  x"
        item.setBackgroundResource(R.drawable.shape_topic_name)
        binding.topicSelectedLayout.addView(item)
        binding.selectNum.text = "已选话题${selectedTopicList.size}/3"

        // Tapping a chip removes both the view and the topic, and finds the history chip through
        // the id stored as its tag.
        item.setOnClickListener {
            binding.topicSelectedLayout.removeView(item)
            selectedTopicList.remove(topic)
            binding.selectNum.text = "已选话题${selectedTopicList.size}/3"
            // Grey out the matching history entry again
            val historyItem = binding.historyTopic.children.firstOrNull {
                (it.tag) == topic.id
            }
            if (historyItem != null) {
                (historyItem as TextView).setTextColor(Color.parseColor("#999999"))
            }
        }
    }

    private fun setHistoryTopic(topic: Topic) {
        val item = TextView(this)
        // The id tag lets the selected-chip removal handler find this view later.
        item.tag = topic.id
        if (selectedTopicList.any {
                it.id == topic.id
        }) {
            item.setTextColor(Color.parseColor("#999999"))
        } else {
            item.setTextColor(Color.parseColor("#333333"))
        }
        item.textSize = 12f
        val layoutParam = FlowLayout.LayoutParams(
            FlowLayout.LayoutParams.WRAP_CONTENT,
            FlowLayout.LayoutParams.WRAP_CONTENT
        )
        item.setPadding(
            PhoneUtils.dip2px(this, 5f),
            PhoneUtils.dip2px(this, 4f),
            PhoneUtils.dip2px(this, 5f),
            PhoneUtils.dip2px(this, 4f)
        )
        layoutParam.marginEnd = PhoneUtils.dip2px(this, 10f)
        item.layoutParams = layoutParam
        item.text = "# ${topic.topicName}"
        item.setBackgroundResource(R.drawable.shape_topic_name)
        binding.historyTopic.addView(item)
        item.setOnClickListener {
            if (selectedTopicList.size == 3) {
                Toast.makeText(this, "话题最多可选3个", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            if (selectedTopicList.any { it.id == topic.id }) {
                Toast.makeText(this, "你已添加过该话题", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // Clears the selected layout before the first pick so nothing but chips remains there.
            if (selectedTopicList.isEmpty()) {
                binding.topicSelectedLayout.removeAllViews()
            }
            selectedTopicList.add(topic)
            setSelectedTopic(topic)
            item.setTextColor(Color.parseColor("#333333"))
            binding.selectNum.text = "已选话题${selectedTopicList.size}/3"
        }
    }

    private fun setOnClick() {
        // Clears only history views and the stored key; the current selection is kept.
        binding.deleteHistroy.setOnClickListener {
            binding.historyTopic.removeAllViews()
            val mmkv = MMKV.defaultMMKV()
            mmkv.remove("historyTopicList")
        }

        binding.back.setOnClickListener {
            finishActivity()
        }
    }

    private fun finishActivity() {
        val intent = Intent().apply {
            // The cast relies on the runtime list being Serializable, as the ArrayList from
            // mutableListOf is.
            putExtra("topic", (selectedTopicList as Serializable))
        }
        setResult(RESULT_OK, intent)
        finish()
    }

    /**
     * Without calling super, system back returns the selection with RESULT_OK instead of
     * cancelling.
     */
    override fun onBackPressed() {
        finishActivity()
    }
}
