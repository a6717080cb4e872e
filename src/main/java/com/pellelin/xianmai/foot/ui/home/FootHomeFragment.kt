/*
 * Builds the foot home screen: a three-tab pager that opens on its middle page, a one-time dialog
 * of recommended users, and the path that greets the users picked in it. Each greeting goes
 * through GoEasyConfig.sendTextMessage, whose returned id is kept in
 * GoEasyConfig.sendHelloMessageId while the message and its conversation row are saved through
 * MessageDao. Send results come back later on GoEasyConfig.sendHelloMessageChannel, which the
 * fragment reads while its view exists. Each result updates the stored message's status, and a
 * success also posts a push request and switches the activity's tab. dao is set in onCreate,
 * before any of these paths can use it.
 */
package com.pellelin.xianmai.foot.ui.home

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.pellelin.xianmai.GoEasyConfig
import com.pellelin.xianmai.common.checkLogin
import com.pellelin.xianmai.databinding.DiaogRecommendUserBinding
import com.pellelin.xianmai.databinding.FragmentFootHomeBinding
import com.pellelin.xianmai.databinding.ItemRecommendUserBinding
import com.pellelin.xianmai.foot.FootMainActivity
import com.pellelin.xianmai.foot.api.Constants
import com.pellelin.xianmai.foot.api.MomentsService
import com.pellelin.xianmai.foot.data.MessageDao
import com.pellelin.xianmai.foot.model.ConversationEntity
import com.pellelin.xianmai.foot.model.MatchUser
import com.pellelin.xianmai.foot.model.MessageContent
import com.pellelin.xianmai.foot.ui.adapter.ViewPagerAdapter
import com.pellelin.xianmai.network.OkHttpManager
import com.pellelin.xianmai.network.api.CommonService
import com.bumptech.glide.Glide
import com.github.androidtools.PhoneUtils
import com.google.android.material.tabs.TabLayoutMediator
import com.tencent.mmkv.MMKV
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class FootHomeFragment : Fragment() {

    private var _binding: FragmentFootHomeBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!
    private val tabTitles = listOf("关注", "足疗人", "视频")

    /**
     * Set in onCreate from the application context, so the database handle does not hold the
     * fragment's context.
     */
    lateinit var dao: MessageDao

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dao =
            MessageDao.getDateBase(requireContext().applicationContext).messageDao()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentFootHomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 设置 TabLayout 标题
        val tabLayout = binding.tabLayout

        // These tabs are added by hand, but attach() below rebuilds the tabs from the adapter.
        for (value in tabTitles) {
            val tab = tabLayout.newTab().setText(value)
            tabLayout.addTab(tab)
        }

        // 设置 Adapter
        val adapter = ViewPagerAdapter(this)
        // The mediator reads tabTitles[position], so the adapter must have at most as many pages
        // as tabTitles has entries (three), or the lookup throws.
        binding.viewPage.adapter = adapter

        // 关联 TabLayout 和 ViewPager2
        TabLayoutMediator(tabLayout, binding.viewPage) { tab, position ->
            tab.text = tabTitles[position]
        }.attach()
        // Opens on index 1, the second title, without a scroll animation.
        binding.viewPage.setCurrentItem(1, false)

        getMatchingUser()
        // Started here and not in onCreate because it uses viewLifecycleOwner, which exists only
        // once a view does.
        sendMessageResult()
    }

    private fun getMatchingUser() {
        // Any stored value, whatever its text, makes the dialog skip from then on.
        val showMatchUserStr: String? = MMKV.defaultMMKV().decodeString("showMatchUser")
        if (showMatchUserStr != null) {
            return
        }
        // The flag is written before the request is made, so the dialog is tried at most once even
        // if the request throws or returns no data.
        MMKV.defaultMMKV().encode("showMatchUser", "showMatchUser")
        lifecycleScope.launch {
            try {
                // The request runs off the main thread; the result comes back on the scope's main
                // dispatcher, where the dialog is built.
                val apiResponse = withContext(Dispatchers.Default) {
                    val momentsService = MomentsService.create()
                    momentsService.queryMatchingUser()
                }
                // A null list shows nothing; an empty list still shows the dialog, with no users
                // in it.
                if (apiResponse.data != null) {
                    showMatchUserDialog(apiResponse.data!!)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun showMatchUserDialog(matchUserList: List<MatchUser>) {
        val dialog = Dialog(requireContext())
        val dialogBinding = DiaogRecommendUserBinding.inflate(layoutInflater)
        dialog.setContentView(dialogBinding.root)
        dialog.window!!.run {
            setBackgroundDrawableResource(android.R.color.transparent)
            attributes = attributes.apply {
                // The dialog is 85% of the screen width, e.g. 1080 px gives (1080 * 0.85).toInt()
                // = 918.
                width = (PhoneUtils.getPhoneWidth(requireContext()) * 0.85).toInt()
            }
        }
        dialog.show()

        dialogBinding.flRecommendUser.removeAllViews()
        // 遍历推荐用户并创建视图
        for (item in matchUserList) {
            // Every user starts selected, so tapping Greet straight away greets them all.
            item.selected = true
            val itemBinding = ItemRecommendUserBinding.inflate(
                layoutInflater,
                dialogBinding.root,
                false
            )
            // 使用 Glide 加载头像
            Glide.with(itemBinding.root).load(item.avatar).into(itemBinding.avatar)
            itemBinding.nickName.text = item.nickName

            // 将视图添加到 fl_recommend_user 中
            dialogBinding.flRecommendUser.addView(itemBinding.root)

            // Each tap flips item.selected and shows or hides the check and avatar overlay to
            // match; the greet handler reads only item.selected.
            itemBinding.avatar.setOnClickListener {
                if (item.selected) {
                    itemBinding.flAvatar.visibility = View.GONE
                    itemBinding.check.visibility = View.GONE
                    item.selected = false
                } else {
                    itemBinding.check.visibility = View.VISIBLE
                    itemBinding.flAvatar.visibility = View.VISIBLE
                    item.selected = true
                }
            }
        }

        dialogBinding.close.setOnClickListener {
            dialog.dismiss()
        }

        dialogBinding.greet.setOnClickListener {
            // The sends run only through checkLogin. The dialog is dismissed only if every send
            // succeeds; if one throws, those before it are already sent and the dialog stays open.
            requireContext().checkLogin{
                try {
                    matchUserList.filter { it.selected }
                        .forEach {
                            // The local user from Constants is the sender and the matched user the
                            // receiver; the returned id lets later results on the channel be
                            // matched to these greetings.
                            val messageId = sendTextMessage("你好", Constants.userId, it.userId.toString(), it.avatar, it.nickName)
                            GoEasyConfig.sendHelloMessageId.add(messageId)
                        }
                    dialog.dismiss()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    private fun sendMessageResult() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Suspends on each receive and runs until the view's lifecycle scope is cancelled, so
            // results sent while no view exists wait in the channel or go elsewhere.
            for (messageStatus in GoEasyConfig.sendHelloMessageChannel) {
                if (messageStatus.status == "success") {
                    try {
                        (requireContext() as FootMainActivity).setCurrentTab(2)
                    } catch (_: Exception) {

                    }
                    var mediaUrl: String? = ""
                    val messageStr: String = messageStatus.payload.text ?: ""
                    // The receiver is passed as the push target and the sender as its source, with
                    // the local nickname as the title.
                    pushMessage(messageStr, messageStatus.receiverId, messageStatus.senderId, Constants.nickName)

                    withContext(Dispatchers.IO) {
                        // Only image, video and audio carry a media URL (video reads it from
                        // payload.video); any other type, such as text, stores an empty URL.
                        mediaUrl = when (messageStatus.type) {
                            "image" -> {
                                messageStatus.payload.url
                            }
                            "video" -> {
                                messageStatus.payload.video?.url
                            }
                            "audio" -> {
                                messageStatus.payload.url
                            }
                            else -> ""
                        }
                        dao.updateMessageStatus(messageStatus.messageId, "success", mediaUrl)
                    }
                } else if (messageStatus.status == "failed") {
                    messageStatus.status = "failed"
                    withContext(Dispatchers.IO) {
                        val mediaUrl: String? = when (messageStatus.type) {
                            "image" -> {
                                messageStatus.payload.url
                            }
                            "video" -> {
                                messageStatus.payload.video?.url
                            }
                            "audio" -> {
                                messageStatus.payload.url
                            }
                            else -> ""
                        }
                        dao.updateMessageStatus(messageStatus.messageId, "failed", mediaUrl)
                    }
                }
            }
        }
    }

    /**
     * Runs in the fragment's scope on the default dispatcher; a failure is printed and not
     * reported back to the caller.
     */
    private fun pushMessage(message: String, friendId: String, userId: String, userNickName: String) {
        lifecycleScope.launch {
            withContext(Dispatchers.Default) {
                try {
                    val jsonObject = HashMap<String, String>()
                    // Key names as the push service reads them: userId holds the receiving friend,
                    // fromId the sender.
                    jsonObject["userId"] = friendId
                    jsonObject["fromId"] = userId
                    jsonObject["message"] = message
                    jsonObject["title"] = userNickName
                    val rf: Retrofit = Retrofit.Builder()
                            .client(OkHttpManager.getInstance())
                            .baseUrl("https://push-api.example:5566")
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                            .addConverterFactory(GsonConverterFactory.create())
                            .build()

                    val apiService =
                        rf.create(CommonService::class.java)
                    apiService.pushMessage(jsonObject)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Returns as soon as GoEasyConfig hands back an id; the database writes run later in their own
     * coroutine.
     */
    fun sendTextMessage(content: String, userId: String, friendId: String, friendAvatar: String, friendNickName: String): String {
        val memoryMessageId = GoEasyConfig.sendTextMessage(content, friendId, friendAvatar, friendNickName)
        saveMessage(
            MessageContent(
                memoryMessageId, System.currentTimeMillis(), "text", userId, content,
                friendId, ""
            ), userId, friendId, friendAvatar, friendNickName
        )
        return memoryMessageId
    }

    private fun saveMessage(message: MessageContent, userId: String, friendId: String, friendAvatar: String, friendNickName: String) {
        lifecycleScope.launch {
            try {
                withContext(Dispatchers.IO) {
                    // Media types get a fixed label for the conversation preview; text messages
                    // show their own text.
                    val context: String = when (message.type) {
                        "image" -> "[图片消息]"
                        "video" -> "[视频消息]"
                        "audio" -> "[语音消息]"
                        else -> {
                            message.text
                        }
                    }
                    val conversationEntity = ConversationEntity(
                        UUID.randomUUID().toString(), message.messageId, message.senderId,
                        message.receiverId, friendAvatar, friendNickName, message.type, context,
                        0, message.timestamp
                    )
                    println(message)
                    // The message row is written before the conversation lookup, so it is stored
                    // even if the conversation step throws.
                    dao.insert(message)

                    // 查找原有的 Conversation
                    val existingConversation = dao.findConversation(userId, friendId)
                    if (existingConversation != null) {
                        // Reusing the found row's id makes the update overwrite it, so each user
                        // and friend pair keeps a single conversation row, showing the latest
                        // message.
                        conversationEntity.id = existingConversation.id
                        dao.updateConversation(conversationEntity)
                    } else {
                        dao.insertConversation(conversationEntity)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view binding so the destroyed view is not held while the fragment lives on.
        _binding = null
    }
}
