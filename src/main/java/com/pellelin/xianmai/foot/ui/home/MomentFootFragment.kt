/*
 * Builds the home feed screen: a RecyclerView that shows a fixed header followed by a paged list
 * of moments, with pull-to-refresh. The moment list comes from the fragment's MomentFootViewModel
 * as a PagingData flow. A second flow, shared through the activity's MainViewModel, triggers a
 * reload when it emits true. The header is filled once from a single server call that returns
 * recommended chat users, shown as a three-page banner, and a list of groups. Its tiles and
 * buttons open other screens, and most of them first pass through checkLogin.
 */
package com.pellelin.xianmai.foot.ui.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.LoadState
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pellelin.xianmai.R
import com.pellelin.xianmai.common.checkLogin
import com.pellelin.xianmai.databinding.ItemHomeChatBinding
import com.pellelin.xianmai.databinding.ItemHomeGroupBinding
import com.pellelin.xianmai.databinding.ItemListChatGroupBinding
import com.pellelin.xianmai.databinding.MomentFootFragmentBinding
import com.pellelin.xianmai.databinding.MomentFootHeaderLayoutBinding
import com.pellelin.xianmai.foot.Injection
import com.pellelin.xianmai.foot.api.Constants
import com.pellelin.xianmai.foot.api.MomentsService
import com.pellelin.xianmai.foot.model.ChatUserList
import com.pellelin.xianmai.foot.ui.adapter.HeaderAdapter
import com.pellelin.xianmai.foot.ui.adapter.MomentAdapter
import com.pellelin.xianmai.foot.ui.chat.RecommendChatActivity
import com.pellelin.xianmai.foot.ui.flowtechnician.FlowTechnicianActivity
import com.pellelin.xianmai.foot.ui.group.GroupListActivity
import com.pellelin.xianmai.foot.ui.knowledgeshare.KnowledgeShareActivity
import com.pellelin.xianmai.foot.ui.message.PrivateChatActivity
import com.pellelin.xianmai.foot.ui.viewmodel.MainViewModel
import com.pellelin.xianmai.foot.ui.viewmodel.MomentFootViewModel
import com.pellelin.xianmai.view.supplier.SupplierActivity
import com.pellelin.xianmai.view.topnew.QiuZhiListActivity
import com.pellelin.xianmai.view.topnew.ShopTransferListActivity
import com.pellelin.xianmai.view.topnew.ZhaoPinListActivity
import com.pellelin.xianmai.view.vip.VipCenterActivity
import com.bumptech.glide.Glide
import com.youth.banner.adapter.BannerAdapter
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collectLatest

class MomentFootFragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the binding getter below throws if it
     * is used while no view exists.
     */
    private var _binding: MomentFootFragmentBinding? = null
    private val binding get() = _binding!!
    /**
     * Re-inflated on every onCreateView, so each new view gets a fresh header that the
     * ConcatAdapter, banner and group list all write into.
     */
    private lateinit var headerBinding: MomentFootHeaderLayoutBinding

    private lateinit var viewModel: MomentFootViewModel
    private lateinit var momentAdapter: MomentAdapter
    /**
     * Scoped to the host activity, so its publishState is shared with every other fragment of that
     * activity that uses MainViewModel.
     */
    private val mainViewModel: MainViewModel by activityViewModels()


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = MomentFootFragmentBinding.inflate(inflater, container, false)
        // The header is inflated against binding.root only to get layout params and is not
        // attached here; it goes into the list through HeaderAdapter.
        headerBinding =
            MomentFootHeaderLayoutBinding.inflate(inflater, binding.root, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The ViewModel is scoped to this fragment and built by the Injection factory;
        // bindMomentListData reads it, so it must be assigned first.
        viewModel = ViewModelProvider(this, Injection.provideViewModelFactory(this)).get(
            MomentFootViewModel::class.java
        )
        // momentAdapter is created inside bindMomentListData, so that call must come before the
        // publishState collector below, which calls momentAdapter.refresh().
        bindMomentListData()
        loadData()
        setOnClick()

        lifecycleScope.launch {
            // Collects only while the view is at least STARTED; each true value reloads the moment
            // list from its first page, and false values are ignored.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                mainViewModel.publishState.collectLatest { needRefresh ->
                    if (needRefresh) momentAdapter.refresh()
                }
            }
        }
    }

    private fun bindMomentListData() {
        var loading = false
        binding.rv.layoutManager = LinearLayoutManager(requireContext())
        // Scrolling is left to the RecyclerView itself, not passed on to any scrolling parent.
        binding.rv.isNestedScrollingEnabled = false

        val header = HeaderAdapter(headerBinding.root)
        momentAdapter = MomentAdapter(viewModel)
        // 下拉时调用adapter.refresh()进行刷新
        val adapter = ConcatAdapter(header, momentAdapter)
        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest cancels any submitData still running when a newer PagingData arrives,
            // and the collection stops when the view is destroyed.
            viewModel.pagingDataFlow.collectLatest(momentAdapter::submitData)
        }
        binding.rv.adapter = adapter
        binding.refresh.setOnRefreshListener {
            momentAdapter.refresh()
        }

        // Only the refresh state is checked: once a reload fails or finishes, the swipe spinner is
        // turned off; during Loading it is left as the swipe gesture set it.
        momentAdapter.addLoadStateListener {
            loading = when (it.refresh) {
                is LoadState.Loading -> true //正在加载
                is LoadState.Error -> {
                    binding.refresh.isRefreshing = false //刷新失败
                    false
                }
                is LoadState.NotLoading -> {
                    binding.refresh.isRefreshing = false //成功
                    false
                }
            }
        }
    }

    /**
     * The single server call behind the banner also fills the header's group list.
     */
    private fun loadData() {
        //加载banner
        getChatUserList()
    }


    private fun bindBanner(chatUserList: List<ChatUserList>) {
        // The banner is tied to this fragment's view lifecycle, so it is let go with the view.
        headerBinding.banner.addBannerLifecycleObserver(viewLifecycleOwner)
            .setAdapter(ChatUserBannerAdapter(chatUserList, requireContext()))
    }


    /**
     * Each banner page is one ChatUserList whose users are drawn as a row of avatars, not as a
     * single image.
     */
    class ChatUserBannerAdapter(val data: List<ChatUserList>, val context: Context) :
        BannerAdapter<ChatUserList, ChatUserBannerAdapter.BannerViewHolder>(data) {

        override fun onCreateHolder(
            parent: ViewGroup,
            viewType: Int
        ): BannerViewHolder {
            return BannerViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_list_chat_group,
                    parent,
                    false
                )
            )
        }

        override fun onBindView(
            holder: BannerViewHolder,
            data: ChatUserList,
            position: Int,
            size: Int
        ) {
            holder.binData(context, data)
        }

        class BannerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            fun binData(context: Context, data: ChatUserList) {
                // Binds to the already inflated item_list_chat_group view, so the holder needs no
                // stored fields.
                val binding = ItemListChatGroupBinding.bind(itemView)
                // 复用的holder先清掉旧的条目
                binding.listChatFriend.removeAllViews()
                for (item in data.chatUserList) {
                    val homeBinding =
                        ItemHomeChatBinding.inflate(LayoutInflater.from(context), binding.listChatFriend, false)
                    Glide.with(homeBinding.root).load(item.avatar).into(homeBinding.avatar)
                    homeBinding.nickName.text = item.userNick
                    binding.listChatFriend.addView(homeBinding.root)
                    // After a login check, opens a private chat. The current user's id, avatar and
                    // nickname come from Constants, and the friend's details come from this item.
                    homeBinding.root.setOnClickListener {
                        checkLogin(context) {
                            context.startActivity(Intent(context, PrivateChatActivity::class.java).apply {
                                putExtra("userId", Constants.userId)
                                putExtra("userAvatar", Constants.avatar)
                                putExtra("friendId", item.userId.toString())
                                putExtra("friendAvatar", item.avatar)
                                putExtra("friendNickName", item.userNick)
                                putExtra("userNickName", Constants.nickName)
                                putExtra("sex", item.sex)
                                putExtra("city", item.city)
                                putExtra("photo", item.photoLife)
                                putExtra("fromChatUser", 1)
                                try {
                                    if (!item.birthday.isNullOrEmpty()) {
                                        // Keeps the text before the first slash: "1990/05/12"
                                        // becomes "1990/" and then "1990". Date().year counts from
                                        // 1900, so 1900 is added back before subtracting 1990. If
                                        // there is no slash, the whole string is parsed. Text that
                                        // is not a number throws, and the chat then opens without
                                        // an age extra.
                                        val year = item.birthday.replaceAfter("/", "").replace("/", "")
                                        putExtra("age", Date().year + 1900 - Integer.parseInt(year))
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            })
                        }
                    }
                }
            }
        }
    }

    /**
     * Fetches the header data and wires the header's two "more" buttons; neither button asks for a
     * login.
     */
    private fun getChatUserList() {
        lifecycleScope.launch {
            try {
                // The request runs off the main thread; the code after it runs back on the
                // caller's context, so it can touch views. Any failure is printed, and the banner
                // and group list then stay empty.
                val response = withContext(Dispatchers.Default) {
                    MomentsService.create().queryChatUserAndGroup()
                }
                // If the response has no data, nothing in the header is bound.
                if (response.data != null) {
                    val userList = response.data.chatUserList
                    // The users are split by position into three pages of up to three each: with 7
                    // users the pages hold 3, 3 and 1. Users past index 8 are not shown, and an
                    // empty list still gives three empty pages.
                    val list1 = userList.filterIndexed { index, _ ->
                        index < 3
                    }
                    val list2 = userList.filterIndexed { index, _ ->
                        index in 3..5
                    }
                    val list3 = userList.filterIndexed { index, _ ->
                        index in 6..8
                    }
                    // Each page is wrapped in a ChatUserList with an empty second list, so the
                    // banner adapter can take one page per item.
                    val bannerPages = listOf(ChatUserList(list1, emptyList()),
                                        ChatUserList(list2, emptyList()),
                                        ChatUserList(list3, emptyList()))
                    bindBanner(bannerPages)

                    //群组列表
                    response.data.groupList?.forEach {
                        val groupBinding =
                            ItemHomeGroupBinding.inflate(layoutInflater, headerBinding.listGroup, false)
                        Glide.with(groupBinding.root).load(it.image).into(groupBinding.groupImage)
                        groupBinding.groupName.text = it.name
                        headerBinding.listGroup.addView(groupBinding.root)
                        groupBinding.root.setOnClickListener { view ->
                            startActivity(Intent(requireContext(), GroupDetailActivity::class.java).apply {
                                putExtra("id", it.id)
                            })
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        headerBinding.chatMore.setOnClickListener {
            //推荐聊天列表
            startActivity(Intent(requireContext(), RecommendChatActivity::class.java))
        }

        headerBinding.topicMore.setOnClickListener {
            //话题
            startActivity(Intent(requireContext(), MomentGroupActivity::class.java))
        }

    }

    /**
     * Wires the header tiles and the two top buttons. Each one starts its screen only through
     * checkLogin, except the search box.
     */
    private fun setOnClick() {
        headerBinding.imageView6.setOnClickListener {
            //知识动态
            checkLogin(requireContext()) {
                startActivity(Intent(requireContext(), KnowledgeShareActivity::class.java))
            }
        }

        headerBinding.imageView1.setOnClickListener {
            //求职信息
            checkLogin(requireContext()) {
                startActivity(Intent(requireContext(), QiuZhiListActivity::class.java))
            }
        }

        headerBinding.imageView2.setOnClickListener {
            //招聘信息
            checkLogin(requireContext()) {
                startActivity(Intent(requireContext(), ZhaoPinListActivity::class.java))
            }
        }

        headerBinding.imageView5.setOnClickListener {
            //转店信息
            checkLogin(requireContext()) {
                startActivity(Intent(requireContext(), ShopTransferListActivity::class.java))
            }
        }

        headerBinding.imageView4.setOnClickListener {
            //供需
            checkLogin(requireContext()) {
                startActivity(Intent(requireContext(), SupplierActivity::class.java))
            }
        }

        headerBinding.imageView3.setOnClickListener {
            //群聊
            checkLogin(requireContext()) {
                startActivity(Intent(requireContext(), GroupListActivity::class.java))
            }
        }

        headerBinding.imageView9.setOnClickListener {
            //技师流通
            checkLogin(requireContext()) {
                startActivity(Intent(requireContext(), FlowTechnicianActivity::class.java))
            }
        }

        binding.moneyTask.setOnClickListener {
            //金币任务
            checkLogin(requireContext()) {
                startActivity(Intent(requireContext(), MoneyTaskActivity::class.java))
            }
        }

        binding.vip.setOnClickListener {
            //会员中心
            checkLogin(requireContext()) {
                startActivity(Intent(requireContext(), VipCenterActivity::class.java))
            }
        }

        headerBinding.flSearch.setOnClickListener {
            //全场搜索
            startActivity(Intent(requireContext(), MomentSearchActivity::class.java))
        }
    }

    /**
     * Only the main binding is dropped here; headerBinding keeps the old header until the next
     * onCreateView replaces it.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
