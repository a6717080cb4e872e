/*
 * Shows a paged list of message entries of one kind, chosen by the "type" extra, with a second tab
 * that hosts a fragment for the user's own entries of that kind. onCreate inflates the view, gets
 * MessageMomentViewModel, reads the type and calls bindList. bindList sets the titles, wires tab
 * switching, builds the row adapter, loads the first page and registers refresh and load-more
 * handlers. The mutable list is shared by the adapter and every load callback, so each callback
 * changes it and then notifies the adapter. Rows of types 3 and 5 carry a follow button that calls
 * the view model and updates the row's data in place.
 */
package com.pellelin.xianmai.foot.ui.message

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import com.pellelin.xianmai.R
import com.pellelin.xianmai.common.checkLogin
import com.pellelin.xianmai.databinding.ActivityMessageMomentBinding
import com.pellelin.xianmai.databinding.ItemMessageMomentBinding
import com.pellelin.xianmai.foot.api.Constants
import com.pellelin.xianmai.foot.base.FootBaseActivity
import com.pellelin.xianmai.foot.base.loadCircleImage
import com.pellelin.xianmai.foot.base.loadImage
import com.pellelin.xianmai.foot.base.setFollowedState
import com.pellelin.xianmai.foot.base.setUnfollowedState
import com.pellelin.xianmai.foot.base.showNoMore
import com.pellelin.xianmai.foot.model.MessageMoment
import com.pellelin.xianmai.foot.ui.adapter.BaseAdapter
import com.pellelin.xianmai.foot.ui.home.MomentDetailActivity
import com.pellelin.xianmai.foot.ui.my.MyCollectionFragment
import com.pellelin.xianmai.foot.utils.DateHelper
import com.google.android.material.tabs.TabLayout
import com.jcodecraeer.xrecyclerview.XRecyclerView

class MessageMomentActivity : FootBaseActivity() {
    lateinit var binding: ActivityMessageMomentBinding
    lateinit var viewModel: MessageMomentViewModel
    /**
     * Backing list handed to the adapter by reference. Loads and the unfollow removal mutate it
     * directly, so each mutation must be followed by an adapter notification.
     */
    val list = mutableListOf<MessageMoment>()
    /**
     * Fixed for the life of the activity once onCreate reads it. Every branch in bindList and in
     * the row binder keys off it.
     */
    private var type = 1
    /**
     * Last page requested. It starts at 1, is reset to 1 on refresh and is incremented before each
     * load-more request.
     */
    private var page = 1
    private val PAGE_SIZE = 30
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMessageMomentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewModel = ViewModelProvider(this).get(MessageMomentViewModel::class.java)
        // A missing extra falls back to 1, the same as the field's initial value.
        type = intent.getIntExtra("type", 1)
        bindList()


        binding.back.setOnClickListener { finish() }


    }

    /**
     * Must run after viewModel and type are set, because it reads type and starts the first
     * network load right away.
     */
    private fun bindList() {
        // Values outside 1 to 5 match no branch and keep the layout's default title and tab
        // labels. Type 5 renames no tab, and type 3 hides the tabs entirely.
        when (type) {
            1 -> {
                binding.title.text = "赞"
                binding.tabLayout.getTabAt(1)!!.text = "我赞过的"
            }
            2 -> {
                binding.title.text = "收藏"
                binding.tabLayout.getTabAt(1)!!.text = "我收藏的"
            }
            3 -> {
                binding.title.text = "粉丝"
                binding.tabLayout.visibility = View.GONE
            }
            4 -> {
                binding.title.text = "评论"
                binding.tabLayout.getTabAt(1)!!.text = "我评论的"
            }
            5 -> {
                binding.title.text = "关注"
            }

        }
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // Tab 0 shows the recycler list and any other tab shows the fragment container. The
            // two never show at the same time.
            override fun onTabSelected(tab: TabLayout.Tab) {
                val position = tab.position
                if (position == 0) {
                    binding.rv.visibility = View.VISIBLE
                    binding.container.visibility = View.GONE
                } else {
                    binding.rv.visibility = View.GONE
                    binding.container.visibility = View.VISIBLE
                }
                when (type) {
                    1 -> {
                        if (tab.position == 1) {
                            // The fragment is looked up by tag first so that selecting tab 1 again
                            // does not stack another copy in the container. It is added once and
                            // then only shown or hidden through the container's visibility.
                            val fragment = supportFragmentManager.findFragmentByTag("praise")

                            if (fragment == null) {
                                val praiseFragment = MyPraiseFragment.newInstance("我的点赞")
                                supportFragmentManager.beginTransaction()
                                    .add(R.id.container, praiseFragment, "praise").commit()
                            }
                        }
                    }
                    2 -> {
                        if (tab.position == 1) {
                            val fragment = supportFragmentManager.findFragmentByTag("collect")

                            if (fragment == null) {
                                val collectionFragment = MyCollectionFragment()
                                supportFragmentManager.beginTransaction()
                                    .add(R.id.container, collectionFragment, "collect").commit()
                            }
                        }
                    }
                    4 -> {
                        if (tab.position == 1) {
                            // This branch uses the same tag as type 1. Since type never changes
                            // within one activity, only one of the two branches ever runs here.
                            val fragment = supportFragmentManager.findFragmentByTag("praise")

                            if (fragment == null) {
                                val commentFragment = MyPraiseFragment.newInstance("我的评论")
                                supportFragmentManager.beginTransaction()
                                    .add(R.id.container, commentFragment, "praise").commit()
                            }
                        }
                    }
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }
        })
        // The binder runs for every bound row and resets each visibility it uses on both branches.
        // This matters because item views are recycled and would otherwise keep a previous row's
        // state.
        val adapter =
            BaseAdapter(R.layout.item_message_moment, list) { adapter, itemView, data, position ->
                val binding = ItemMessageMomentBinding.bind(itemView)
                loadCircleImage(this, data.avatar ?: "", binding.avatar)
                binding.nickName.text = data.nickName ?: ""
                binding.createTime.text = DateHelper.getPastTime(data.createDate)
                // Follower and followee rows have no preview. Other rows show the first image if
                // there is one, else the text content.
                if (type != 3 && type != 5) {
                    if (data.images.isNullOrBlank()) {
                        binding.photo.visibility = View.GONE
                        binding.title.visibility = View.VISIBLE
                        binding.title.text = data.content
                    } else {
                        binding.photo.visibility = View.VISIBLE
                        binding.title.visibility = View.GONE
                        // images holds a comma-separated list, and only the first entry is shown.
                        // For example, "a,b" loads "a", while a value with no comma loads as a
                        // whole.
                        val url = data.images.split(",")[0]
                        loadImage(this, url, binding.photo)
                    }
                }

                if (type == 1) {
                    // The item's own type separates entries on a moment (0) from entries on a
                    // comment (any other value). Only the latter shows the comment line and its
                    // divider.
                    if (data.type == 0) {
                        binding.desc.text = "赞了你的动态"
                        binding.view1.visibility = View.GONE
                        binding.comment.visibility = View.GONE
                    } else {
                        binding.view1.visibility = View.VISIBLE
                        binding.comment.visibility = View.VISIBLE
                        binding.desc.text = "赞了你的评论"
                        binding.comment.text = data.commentMessage
                    }
                } else if (type == 2) {
                    binding.desc.text = "收藏了你的动态"
                } else if (type == 3 || type == 5) {
                    if (type == 5) {
                        binding.nickName1.text = data.nickName
                        binding.desc.visibility = View.GONE
                        binding.nickName.visibility = View.GONE
                        binding.nickName1.visibility = View.VISIBLE
                    } else {
                        binding.nickName1.visibility = View.GONE
                        binding.nickName.visibility = View.VISIBLE
                        binding.desc.visibility = View.VISIBLE
                        // Keeps the text before the first space of createDate, dropping the part
                        // after it. A value with no space is kept whole.
                        val date = data.createDate.substringBefore(" ")
                        binding.desc.text = "$date 关注了你"
                    }
                    binding.createTime.visibility = View.GONE
                    binding.follow.visibility = View.VISIBLE
                    // On these rows, data.type is the follow state: 0 means not followed back, and
                    // any other value means mutual. The button label is chosen from it and from
                    // the list type.
                    if (data.type == 0) {
                        if (type == 5) {
                            binding.follow.setFollowedState("已关注")
                        } else binding.follow.setUnfollowedState("回关")
                    } else binding.follow.setFollowedState("互关注")
                    binding.follow.setOnClickListener {
                        if (type == 5) {
                            // On the followee list a successful unfollow drops the row from list.
                            // The removal is then notified at position + 1 and the rows from there
                            // on are marked changed, so the remaining rows rebind with their new
                            // positions.
                            viewModel.unfollow(data.userId) {
                                if (it.code == 200) {
                                    // data.type is changed in place so that a later rebind or tap
                                    // sees the new follow state without reloading the page.
                                    data.type = 0
                                    Toast.makeText(this, "取关成功", Toast.LENGTH_SHORT).show()
                                    list.remove(data)
                                    adapter.notifyItemRemoved(position + 1)
                                    adapter.notifyItemRangeChanged(position + 1, list.size - position)
                                } else {
                                    Toast.makeText(this, "取关失败", Toast.LENGTH_SHORT).show()
                                }
                            }
                        } else {
                            if (data.type == 0) {
                                // Following needs a logged-in user, so the request is made only
                                // inside checkLogin. Constants.userId is converted with toInt,
                                // which throws if it does not hold an integer.
                                checkLogin {
                                    this.viewModel.follow(
                                        Constants.userId.toInt(),
                                        data.userId,
                                        data.nickName ?: "",
                                        data.avatar ?: ""
                                    ) {
                                        if (it.code == 200) {
                                            data.type = 1
                                            Toast.makeText(this, "回关成功", Toast.LENGTH_SHORT).show()
                                            // On success only this row's button is relabelled. The
                                            // adapter is not notified, because data.type already
                                            // holds the new state for any later rebind.
                                            binding.follow.setFollowedState("互关注")
                                        } else {
                                            Toast.makeText(this, "回关失败", Toast.LENGTH_SHORT).show()
                                        }
                                    }
                                }
                            } else {
                                viewModel.unfollow(data.userId) {
                                    if (it.code == 200) {
                                        data.type = 0
                                        Toast.makeText(this, "取关成功", Toast.LENGTH_SHORT).show()
                                        binding.follow.setUnfollowedState("回关")
                                    } else {
                                        Toast.makeText(this, "取关失败", Toast.LENGTH_SHORT).show()
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // Reached for type 4 and any type not handled above. It shows the other user's
                    // comment, and for replies also the current user's comment being replied to.
                    binding.otherComment.visibility = View.VISIBLE
                    binding.otherComment.text = data.commentMessage
                    binding.replyComment.visibility = View.GONE
                    if (data.type == 0) {
                        binding.desc.text = "评论了你的动态"
                        binding.view1.visibility = View.GONE
                        binding.comment.visibility = View.GONE
                    } else {

                        binding.desc.text = "回复了你的评论"
                        binding.view1.visibility = View.VISIBLE
                        binding.comment.visibility = View.VISIBLE
                        binding.comment.text = data.myComment
                    }
                }
                // Follower and followee rows open the user's profile. Other rows open the moment,
                // using momentId and falling back to commentMomentId when it is null.
                binding.root.setOnClickListener {
                    if (type == 3 || type == 5) {
                        val intent = Intent(this, UserDetailActivity::class.java)
                        intent.putExtra("userId", data.userId)
                        intent.putExtra("avatar", data.avatar)
                        intent.putExtra("nickName", data.nickName)
                        startActivity(intent)
                    } else {
                        val intent = Intent(this, MomentDetailActivity::class.java)
                        intent.putExtra("id", data.momentId ?: data.commentMomentId)
                        startActivity(intent)
                    }
                }
                // The avatar always opens the profile, whatever the list type, and takes
                // precedence over the row click when tapped.
                binding.avatar.setOnClickListener {
                    val intent = Intent(this, UserDetailActivity::class.java)
                    intent.putExtra("userId", data.userId)
                    intent.putExtra("avatar", data.avatar)
                    intent.putExtra("nickName", data.nickName)
                    startActivity(intent)
                }
            }
        binding.rv.adapter = adapter
        // The first load uses the page field, still 1 here. It replaces the list rather than
        // appending.
        viewModel.getList(type, page, PAGE_SIZE) {
            list.clear()
            // Entries with a null or empty avatar are dropped before display. For example, a page
            // of 30 with 2 such entries shows 28 rows.
            list.addAll(it.filter { it.avatar != null && it.avatar != "" })
            adapter.notifyDataSetChanged()
            // The no-more check looks at the unfiltered result, so it fires only when the server
            // returns nothing, not when filtering leaves the page empty.
            if (it.isEmpty()) {
                binding.rv.showNoMore()
            }
        }
        binding.rv.setLoadingListener(object : XRecyclerView.LoadingListener {
            override fun onRefresh() {
                // Refresh restarts paging: the next load-more then asks for page 2.
                page = 1
                viewModel.getList(type, 1, PAGE_SIZE) {
                    binding.rv.refreshComplete()
                    list.clear()
                    list.addAll(it.filter { it.avatar != null && it.avatar != "" })
                    adapter.notifyDataSetChanged()
                    if (it.isEmpty()) {
                        binding.rv.showNoMore()
                    }
                }
            }

            override fun onLoadMore() {
                // page is advanced before the request. Each response is appended to the rows
                // already shown, after the same avatar filter.
                page++
                viewModel.getList(type, page, PAGE_SIZE) {
                    binding.rv.loadMoreComplete()
                    list.addAll(it.filter { it.avatar != null && it.avatar != "" })
                    adapter.notifyDataSetChanged()
                    if (it.isEmpty()) {
                        binding.rv.showNoMore()
                    }
                }
            }
        })
    }
}
