/*
 * Shows circle groups under category tabs, with a second tab for the groups the user has joined;
 * when opened with a "fromPublish" extra it becomes a picker that hands the tapped group back as a
 * result. GroupViewModel feeds three collectors started in onCreate: categories build the category
 * strip, category groups and joined groups both go to setGroupListData. The renderingMyGroups flag
 * tells that shared method which container to fill and how the button behaves. joinGroup and
 * deleteGroup update a row in place and empty the joined-groups container, which is refilled when
 * myGroupState emits again.
 */
package com.pellelin.xianmai.foot.ui.home

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.pellelin.xianmai.R
import com.pellelin.xianmai.common.checkLogin
import com.pellelin.xianmai.common.showShareDialog
import com.pellelin.xianmai.databinding.ActivityMomentGroupBinding
import com.pellelin.xianmai.databinding.ItemGroupBinding
import com.pellelin.xianmai.databinding.ItemGroupTabBinding
import com.pellelin.xianmai.foot.Injection
import com.pellelin.xianmai.foot.api.Constants
import com.pellelin.xianmai.foot.base.FootBaseActivity
import com.pellelin.xianmai.foot.base.loadRoundedImage
import com.pellelin.xianmai.foot.model.MomentGroup
import com.pellelin.xianmai.foot.model.MomentGroupClassify
import com.pellelin.xianmai.foot.ui.viewmodel.GroupViewModel
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class MomentGroupActivity : FootBaseActivity() {
    private lateinit var binding: ActivityMomentGroupBinding
    // Set when opened from the publish screen to pick a group
    private var fromPublish: String? = null
    // True while rows from the joined-groups list are being rendered.
    private var renderingMyGroups = false
    lateinit var viewModel: GroupViewModel
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMomentGroupBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Only null-ness is checked, so any string value turns on picker mode: a changed title,
        // hidden follow buttons, and row taps that return a result.
        fromPublish = intent.getStringExtra("fromPublish")
        viewModel = ViewModelProvider(
            this,
            Injection.provideViewModelFactory(this)
        )[GroupViewModel::class.java]
        if (fromPublish != null)
            binding.title.text = "选择圈子"

        // Each collector below starts once the lifecycle reaches CREATED and is cancelled when it
        // is destroyed, so lists keep updating while the activity is stopped.
        initTabLayout()
        initGroupCategory()
        initGroupList()
        initMyJoinGroup()

        setOnClick()
        viewModel.getGroupList()
    }

    private fun initTabLayout() {
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Position 1 is the joined-groups tab; any other position, or a null tab, shows
                // the category strip and list.
                if (tab?.position == 1) {
                    binding.groupNameScroller.isGone = true
                    binding.myGroupLayout.isVisible = true
                    binding.groupLayout.isGone = true
                    // The data is requested each time this tab is selected; rendering happens in
                    // the myGroupState collector.
                    viewModel.selectMyJoinMomentGroup()
                } else {
                    binding.myGroupLayout.isGone = true
                    binding.groupLayout.isVisible = true
                    binding.groupNameScroller.isVisible = true
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
    }

    private fun initGroupCategory() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.categoryState.collectLatest {
                    setCategoryData(it)
                }
            }
        }
    }

    private fun initGroupList() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.subGroupFlow.collectLatest {
                    // Reset on every emission so these rows go into groupLayout even after a
                    // joined-groups render set the flag.
                    renderingMyGroups = false
                    setGroupListData(it)
                }
            }
        }
    }

    /**
     * Rebuilds the strip from scratch and preselects the first entry; changeGroupCategoryId
     * receives the list index, not a field of the item.
     */
    fun setCategoryData(list: List<MomentGroupClassify>) {
        var selectTabText: TextView? = null
        var selectedIndicator: View? = null
        binding.groupNameList.removeAllViews()
        list.forEachIndexed { index, momentGroupClassify ->
            val tabBinding = ItemGroupTabBinding.inflate(layoutInflater, binding.groupNameList, false)
            tabBinding.groupName.text = momentGroupClassify.name
            binding.groupNameList.addView(tabBinding.root)
            // For three categories, tab 0 gets a visible indicator and dark text and tabs 1 and 2
            // hide theirs; unselected text keeps its layout colour until a tab is deselected.
            if (index == 0) {
                selectTabText = tabBinding.groupName
                selectedIndicator = tabBinding.indicator
                tabBinding.indicator.isVisible = true
                tabBinding.groupName.setTextColor(Color.parseColor("#333333"))
                viewModel.changeGroupCategoryId(index)
            } else {
                tabBinding.indicator.isGone = true
            }
            // selectTabText and selectedIndicator are shared by all the click handlers from this
            // call and always point at the currently selected tab.
            tabBinding.groupNameTab.setOnClickListener {
                selectedIndicator?.isGone = true
                selectTabText?.setTextColor(Color.parseColor("#666666"))
                tabBinding.indicator.isVisible = true
                tabBinding.groupName.setTextColor(Color.parseColor("#333333"))
                // Tapping the already-selected tab only restyles it; the list is neither cleared
                // nor reloaded.
                if (selectTabText != tabBinding.groupName) {
                    binding.groupLayout.removeAllViews()
                    viewModel.changeGroupCategoryId(index)
                }

                selectTabText = tabBinding.groupName
                selectedIndicator = tabBinding.indicator
            }
        }
    }

    /**
     * Appends one row per group and removes nothing; an empty list leaves the container unchanged.
     */
    fun setGroupListData(list: List<MomentGroup>) {
        list.forEach { group ->
            val groupBinding = ItemGroupBinding.inflate(layoutInflater, binding.groupLayout, false)
            if (fromPublish != null) {
                groupBinding.follow.isGone = true
            }
            groupBinding.groupTitle.text = group.name
            // With attentionNumber 12 and dynamicNumber 3 this reads "12关注·3新动态".
            groupBinding.groupCountState.text =
                group.attentionNumber.toString() + "关注·" + group.dynamicNumber + "新动态"
            loadRoundedImage(this, group.image, groupBinding.groupImage, 3f)
            // Rows are appended, never replaced, into the container of the list they came from.
            // Callers must clear the target container first, as the category click and
            // the join/unfollow callbacks do.
            if (!renderingMyGroups)
                binding.groupLayout.addView(groupBinding.root)
            else
                binding.myGroupLayout.addView(groupBinding.root)
            // Rows in the joined list show "进入" and, because of the check below, get no button
            // listener.
            if (renderingMyGroups) {
                groupBinding.follow.text = "进入"
            } else if (group.attentionState == 1) {
                groupBinding.follow.text = "已关注"
                groupBinding.follow.setTextColor(Color.parseColor("#999999"))
                groupBinding.follow.setBackgroundResource(R.drawable.text_button_gray_shape_3)
            }
            if (!renderingMyGroups) {
                // attentionState is read at click time, and joinGroup and deleteGroup change it,
                // so the same button alternates between follow and unfollow.
                groupBinding.follow.setOnClickListener {
                    if (group.attentionState != 1) {
                        // Only following is wrapped in checkLogin; unfollowing calls the view
                        // model directly.
                        checkLogin {
                            joinGroup(groupBinding.follow, groupBinding.groupCountState, group)
                        }
                    } else {
                        deleteGroup(groupBinding.follow, groupBinding.groupCountState, group)
                    }
                }
            }
            // In picker mode the tap returns the group to the caller; otherwise it opens the
            // detail screen.
            groupBinding.root.setOnClickListener {
                if (fromPublish != null)
                    back(group)
                else
                    startGroupDetail(group.id)
            }
        }
    }

    fun joinGroup(follow: TextView, groupCountState: TextView, group: MomentGroup) {
        // Constants.userId must parse as an Int, or toInt throws before the request is made.
        viewModel.joinMomentGroup(
            mapOf(
                "momentGroupId" to group.id,
                "userId" to Constants.userId.toInt()
            )
        ) {
            // Membership changed, so the joined-groups rows are dropped; the MomentGroup is
            // changed in place so this row's click listener sees the new state.
            binding.myGroupLayout.removeAllViews()
            group.attentionState = 1
            group.attentionNumber += 1
            groupCountState.text =
                group.attentionNumber.toString() + "关注·" + group.dynamicNumber + "新动态"
            Toast.makeText(this, "关注成功", Toast.LENGTH_SHORT).show()
            follow.text = "已关注"
            follow.setTextColor(Color.parseColor("#999999"))
            follow.setBackgroundResource(R.drawable.text_button_gray_shape_3)
        }
    }

    private fun deleteGroup(follow: TextView, groupCountState: TextView, group: MomentGroup) {
        // Mirrors joinGroup: the count drops by one and the button goes back to the white-text
        // follow style.
        viewModel.deleteMomentGroup(group.id) {
            binding.myGroupLayout.removeAllViews()
            group.attentionState = 0
            group.attentionNumber -= 1
            groupCountState.text =
                group.attentionNumber.toString() + "关注·" + group.dynamicNumber + "新动态"
            Toast.makeText(this, "取关成功", Toast.LENGTH_SHORT).show()
            follow.text = "关注"
            follow.setTextColor(Color.parseColor("#FFFFFF"))
            follow.setBackgroundResource(R.drawable.text_button_shape_3)
        }
    }

    private fun initMyJoinGroup() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.myGroupState.collectLatest {
                    // Null emissions are skipped. The flag is set before rendering so rows land in
                    // myGroupLayout, and it stays set until subGroupFlow emits again.
                    if (it != null) {
                        renderingMyGroups = true
                        binding.myGroupLayout.removeAllViews()
                        setGroupListData(it)
                    }
                }
            }
        }
    }

    private fun startGroupDetail(groupId: Int) {
        val intent = Intent(this, GroupDetailActivity::class.java)
        // The detail screen gets the group id under the "id" extra.
        intent.putExtra("id", groupId)
        startActivity(intent)
    }

    private fun setOnClick() {
        binding.back.setOnClickListener {
            finish()
        }
        binding.share.setOnClickListener {
            showShareDialog(
                this,
                "-1", "闲买足疗人", null, 0,
                null, 0, null, null,
                "pages/community/community", "gh_000000000000"
            ) {}
        }
    }

    private fun back(momentGroup: MomentGroup) {
        // Sets RESULT_OK with the whole MomentGroup under "group" and closes, so the calling
        // screen reads the pick from its result.
        val intent = Intent(this, PublishActivity::class.java)
        intent.putExtra("group", momentGroup)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }
}
