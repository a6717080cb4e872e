/*
 * Shows a flat list of community group chats and opens a group's chat when one is tapped. onCreate
 * sets up how rows are bound before loadGroups runs, so the models assigned later land in an
 * adapter that is already configured. loadGroups fetches the group types off the main thread and
 * merges every type's groups into one list, dropping the type level. A failed fetch leaves the
 * list empty and shows a short failure toast.
 */
package com.pellelin.xianmai.foot.ui.group

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.pellelin.xianmai.R
import com.pellelin.xianmai.databinding.ActivityGroupListBinding
import com.pellelin.xianmai.databinding.ItemGroupBinding
import com.pellelin.xianmai.entity.CommunityGroupItem
import com.pellelin.xianmai.foot.base.FootBaseActivity
import com.pellelin.xianmai.foot.base.loadRoundedImage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The community group chats (群聊), type by type; a group opens its chat.
 */
class GroupListActivity : FootBaseActivity() {

    private lateinit var binding: ActivityGroupListBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGroupListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.titleBar.title.text = "群聊"
        binding.titleBar.back.setOnClickListener { finish() }
        // Each row shows the image, name and member count; the row itself and its button both go
        // to the same chat.
        binding.recyclerView.linear().setup {
            addType<CommunityGroupItem>(R.layout.item_group)
            onBind {
                val group = getModel<CommunityGroupItem>()
                val itemBinding = ItemGroupBinding.bind(itemView)
                loadRoundedImage(this@GroupListActivity, group.image, itemBinding.groupImage, 3f)
                itemBinding.groupTitle.text = group.groupName
                itemBinding.groupCountState.text = "${group.count}人"
                itemBinding.follow.text = "进入"
                itemView.setOnClickListener { openGroup(group) }
                itemBinding.follow.setOnClickListener { openGroup(group) }
            }
        }
        loadGroups()
    }

    private fun loadGroups() {
        lifecycleScope.launch {
            try {
                // The fetch runs on the IO dispatcher, and the result is applied back on the
                // lifecycle scope's main thread; destroying the activity cancels the coroutine.
                val response = withContext(Dispatchers.IO) { fetchCommunityGroupTypes() }
                // flatMap joins the groups in type order, so types holding 2 and 3 groups give 5
                // rows.
                binding.recyclerView.models = response.data.flatMap { it.communityGroupList }
            } catch (e: Exception) {
                e.printStackTrace()
                Toast.makeText(this@GroupListActivity, "加载失败", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /** The group's chat, filtered to the group's area (its name). */
    private fun openGroup(group: CommunityGroupItem) {
        val intent = Intent(this, CommunityGroupDetailActivity::class.java)
        intent.putExtra("title", group.groupName)
        intent.putExtra("location", group.name)
        startActivity(intent)
    }
}
