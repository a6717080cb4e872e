/*
 * Builds the message tab: four notice rows, the call history and report centre entries, and a list
 * of chat conversations. Every navigation goes through checkLogin first. Conversations come from
 * the GoEasyConfig.chatList flow, which also sets the tab badge through the activity-scoped
 * MainViewModel. When a user id is present, onResume asks MainViewModel to reload the chat list
 * and fetches the four unread notice counts. The binding is nulled in onDestroyView, so late
 * results check it before use.
 */
package com.pellelin.xianmai.foot.ui.message

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.pellelin.xianmai.GoEasyConfig
import com.pellelin.xianmai.R
import com.pellelin.xianmai.common.checkLogin
import com.pellelin.xianmai.databinding.MessageFragmentBinding
import com.pellelin.xianmai.foot.api.Constants
import com.pellelin.xianmai.foot.api.MomentsService
import com.pellelin.xianmai.foot.base.loadCircleImage
import com.pellelin.xianmai.foot.model.ConversationEntity
import com.pellelin.xianmai.foot.ui.view.PhoneHistoryActivity
import com.pellelin.xianmai.foot.ui.viewmodel.MainViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The 消息 tab: the interaction notices (赞, 收藏, 粉丝, 评论) with their unread counts, call
 * history, report centre and the chat conversations.
 */
class MessageFragment : Fragment() {

    private var _binding: MessageFragmentBinding? = null
    /**
     * This is valid only between onCreateView and onDestroyView; used outside that span it throws.
     */
    private val binding get() = _binding!!
    private val mainViewModel: MainViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = MessageFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each notice row opens its list in MessageMomentActivity: 1 赞, 2 收藏, 3 粉丝, 4 评论.
        listOf(binding.layout1, binding.layout2, binding.layout3, binding.layout4).forEachIndexed { index, layout ->
            layout.setOnClickListener {
                requireContext().checkLogin {
                    val intent = Intent(requireContext(), MessageMomentActivity::class.java)
                    // index is 0-based, so adding 1 gives the type codes listed above.
                    intent.putExtra("type", index + 1)
                    startActivity(intent)
                }
            }
        }
        // Call history and the report centre open directly after the login check and carry no
        // extras.
        binding.llCallHistory.setOnClickListener {
            requireContext().checkLogin {
                startActivity(Intent(requireContext(), PhoneHistoryActivity::class.java))
            }
        }
        binding.llReportCenter.setOnClickListener {
            requireContext().checkLogin {
                startActivity(Intent(requireContext(), ReportResultActivity::class.java))
            }
        }
        binding.recyclerView.linear().setup {
            addType<ConversationEntity>(R.layout.item_conversation)
            onBind {
                val conversation = getModel<ConversationEntity>()
                loadCircleImage(context, conversation.friendAvatar, findView<ImageView>(R.id.avatar))
                findView<TextView>(R.id.nick_name).text = conversation.friendName
                findView<TextView>(R.id.content).text = conversation.content
                findView<TextView>(R.id.time).text = PrivateChatActivity.formatDate(conversation.lastMessageTime)
                val unread = findView<TextView>(R.id.unread)
                // Rows with no unread messages hide the counter; an unread count of 3 shows "3".
                unread.visibility = if (conversation.unread > 0) View.VISIBLE else View.GONE
                unread.text = conversation.unread.toString()
                itemView.setOnClickListener { openChat(conversation) }
            }
        }
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each emission replaces the whole list and recomputes the badge, so chats with 2
                // and 5 unread give 7.
                GoEasyConfig.chatList.collect { list ->
                    binding.recyclerView.models = list
                    // The tab badge counts every unread chat message.
                    mainViewModel.setBadgeNumber(list.sumOf { it.unread })
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Logged out, the list stays as it is (empty after logout) and no counts are asked for.
        if (Constants.userId != "0" && Constants.userId.isNotEmpty()) {
            mainViewModel.getChatList(Constants.userId)
            getNotReadNumber()
        }
    }

    /**
     * The unread counts of the four notice lists (赞 praise, 收藏 collect, 粉丝 fans, 评论 comment),
     * each found by its name. A count of 0 hides its figure.
     */
    private fun getNotReadNumber() {
        lifecycleScope.launch {
            try {
                // The request runs on Dispatchers.Default, and the results are applied on the
                // lifecycle scope's main thread.
                val response = withContext(Dispatchers.Default) {
                    MomentsService.create().selectNotReadNumber()
                }
                // Null data leaves the shown counts as they were.
                val numbers = response.data ?: return@launch
                // The view may be gone by the time the response arrives; in that case nothing is
                // updated.
                val b = _binding ?: return@launch
                val counts = listOf(b.count1, b.count2, b.count3, b.count4)
                val names = listOf("praise", "collect", "fans", "comment")
                counts.forEachIndexed { index, count ->
                    val number = numbers.firstOrNull { it.name == names[index] }?.number ?: 0
                    count.visibility = if (number > 0) View.VISIBLE else View.GONE
                    count.text = number.toString()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun openChat(conversation: ConversationEntity) {
        requireContext().checkLogin {
            // The intent carries both sides of the chat: the current user's id, avatar and nick
            // name from Constants, and the friend's from the conversation.
            val intent = Intent(requireContext(), PrivateChatActivity::class.java).apply {
                putExtra("userId", Constants.userId)
                putExtra("userAvatar", Constants.avatar)
                putExtra("userNickName", Constants.nickName)
                putExtra("friendId", conversation.friendId)
                putExtra("friendAvatar", conversation.friendAvatar)
                putExtra("friendNickName", conversation.friendName)
            }
            startActivity(intent)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so that the fragment holds no destroyed view; late callbacks see null through
        // _binding.
        _binding = null
    }
}
