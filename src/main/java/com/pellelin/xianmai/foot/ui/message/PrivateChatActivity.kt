/*
 * Runs a one-to-one chat screen between the signed-in user and one friend, whose ids, names,
 * avatars and profile details arrive as intent extras. Messages live in the mutable list data,
 * newest first, which backs a reverse-laid RecyclerView. The list is filled from the local
 * MessageDao, paged older on pull, topped up from GoEasyConfig history and live channels, and
 * updated when send results come back. Outgoing messages are shown and saved before their send
 * status is known, and the status channel later rewrites them. Follow state from ChatWebViewModel
 * gates sending, and the keepingBean balance gates calls.
 */
package com.pellelin.xianmai.foot.ui.message

import android.Manifest
import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.media.MediaPlayer
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import cn.jzvd.Jzvd
import cn.jzvd.JzvdStd
import com.pellelin.xianmai.GoEasyConfig
import com.pellelin.xianmai.R
import com.pellelin.xianmai.common.RxBus
import com.pellelin.xianmai.common.checkLogin
import com.pellelin.xianmai.common.getUserId
import com.pellelin.xianmai.databinding.ActivityPrivateChatBinding
import com.pellelin.xianmai.databinding.DialogChatGiftBinding
import com.pellelin.xianmai.databinding.DialogFollowUserBinding
import com.pellelin.xianmai.databinding.DialogPromptGiveGiftBinding
import com.pellelin.xianmai.databinding.HeaderPrivateChatBinding
import com.pellelin.xianmai.databinding.ItemGiftBinding
import com.pellelin.xianmai.foot.api.BaseResponse
import com.pellelin.xianmai.foot.api.MyRetrofitFactory
import com.pellelin.xianmai.foot.base.FootBaseActivity
import com.pellelin.xianmai.foot.base.loadRoundedImage
import com.pellelin.xianmai.foot.data.MessageDao
import com.pellelin.xianmai.foot.model.ChatGift
import com.pellelin.xianmai.foot.model.ChatGiftGroup
import com.pellelin.xianmai.foot.model.FriendChatUser
import com.pellelin.xianmai.foot.model.GoEasyMessage
import com.pellelin.xianmai.foot.model.MessageContent
import com.pellelin.xianmai.foot.model.PushMessage
import com.pellelin.xianmai.foot.model.User
import com.pellelin.xianmai.foot.ui.chat.ChatCallDialogFragment
import com.pellelin.xianmai.foot.ui.home.MomentReportActivity
import com.pellelin.xianmai.foot.ui.my.MyPurseActivity
import com.pellelin.xianmai.foot.ui.viewmodel.ChatWebViewModel
import com.pellelin.xianmai.utils.ImageUtils
import com.pellelin.xianmai.utils.MyAudioRecorderButton
import com.pellelin.xianmai.utils.PhoneUtils
import com.bumptech.glide.Glide
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.github.customview.MyLinearLayout
import com.google.android.flexbox.FlexboxLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.tencent.mmkv.MMKV
import com.vanniktech.emoji.EmojiPopup
import com.vmadalin.easypermissions.EasyPermissions
import com.vmadalin.easypermissions.annotations.AfterPermissionGranted
import com.vmadalin.easypermissions.models.PermissionRequest
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.indicator.CircleIndicator
import java.text.SimpleDateFormat
import java.util.Date
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.jetbrains.anko.internals.AnkoInternals

/**
 * The lateinit strings are all set in onCreate from intent extras, defaulting to empty strings.
 * Methods that call toInt() on userId or friendId throw on an empty or non-numeric id, and several
 * of those calls sit inside try blocks.
 */
class PrivateChatActivity : FootBaseActivity() {
    lateinit var binding: ActivityPrivateChatBinding
    lateinit var userId: String
    lateinit var friendId: String
    lateinit var userAvatar: String
    lateinit var friendAvatar: String
    lateinit var friendNickName: String
    lateinit var userNickName: String
    lateinit var dao: MessageDao
    lateinit var viewModel: ChatWebViewModel
    /**
     * A value of 1 makes initView add a FriendChatUser profile footer; any other value, including
     * the default 0, skips it.
     */
    private var fromChatUser=0
    /**
     * Counts every result read from GoEasyConfig.sendMessageChannel, success or failure alike; the
     * 6th and 12th trigger the gift prompts in sendMessageResult.
     */
    var messageCount=0
    /**
     * The gift tile currently highlighted in the gift sheet; its tag holds the chosen gift id,
     * which the Give button reads.
     */
    private var selectGiftView: MyLinearLayout?=null
    /**
     * Coin balance as last read by queryUserById; every call button needs at least 20. It starts
     * at 0, so until the first query returns, any call attempt shows the recharge dialog.
     */
    private var keepingBean=0
    var userLevel=0
    var friendLevel=0
    /**
     * Last gift list and balance from chatGiftList. giveGift lowers its keepingBean locally after
     * a successful give, which is separate from the keepingBean field used for calls.
     */
    var chatGiftGroup: ChatGiftGroup?=null
    /**
     * Player for the most recent audio message; playAudio replaces it, and onPause stops, releases
     * and nulls it.
     */
    private var mMediaPlayer: MediaPlayer?=null
    private lateinit var emojiPopup: EmojiPopup

    /**
     * Profile details shown in the header card when fromChatUser is 1; friendPhoto is a
     * comma-separated list of image urls that bindUserInfo splits.
     */
    private var friendAge = 0
    private var friendSex = ""
    private var friendCity = ""
    private var friendPhoto = ""
    /**
     * Shared message list, newest first, so index 0 is the newest row at the bottom of the
     * reversed layout. Every loader adds to it and reassigns recyclerView.models, and
     * sendMessageResult finds rows in it by messageId.
     */
    val data = mutableListOf<MessageContent>()
    /**
     * Page counter for loadMore, incremented before each query. With pageSize 10, the first
     * loadMore asks for offset 10, the next for offset 20.
     */
    var pageIndex = 0
    var pageSize = 10
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The DAO must be set before initData and markPrivateMessageAsRead launch their IO work,
        // both of which are called below.
        dao = MessageDao.getDateBase(application).messageDao()
        binding = ActivityPrivateChatBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewModel = ViewModelProvider(this)[ChatWebViewModel::class.java]
        userLevel= MMKV.defaultMMKV().decodeInt("user_level",0)
        friendLevel=intent.getIntExtra("friendLevel",0)
        // A missing extra becomes an empty string, and later toInt() calls on it throw
        // NumberFormatException.
        userId = intent.getStringExtra("userId") ?: ""
       friendId = intent.getStringExtra("friendId") ?: ""
        userAvatar = intent.getStringExtra("userAvatar") ?: ""
        friendAvatar = intent.getStringExtra("friendAvatar") ?: ""
        friendNickName = intent.getStringExtra("friendNickName") ?: ""
        userNickName = intent.getStringExtra("userNickName") ?: ""
        friendSex = intent.getStringExtra("sex") ?: ""
        friendCity = intent.getStringExtra("city") ?: ""
        friendAge = intent.getIntExtra("age", 0)
        friendPhoto = intent.getStringExtra("photo") ?: ""
        fromChatUser=intent.getIntExtra("fromChatUser",0)
        // initView runs before initData, bindHistoryMessage and sendMessageResult, so the adapter
        // exists before they write into data. initEmoji sets emojiPopup before initView installs
        // the buttons that use it.
        checkPermission()
        initEmoji()
       markPrivateMessageAsRead()
        initView()
        initData()
        sendMessageResult()
        bindHistoryMessage()
        binTopLayout()
        // The friend id is parsed while the call's arguments are evaluated, so a non-numeric id
        // throws here, is swallowed, and applyChatPoint is never sent.
        try {
            getChatPoint(friendId.toInt())
        } catch (e: Exception) {

        }
        // Writes the connection description into the title bar only while resumed, restarting the
        // collection on each resume. collectLatest drops a pending update when a newer state
        // arrives.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.state.collectLatest {
                    binding.titleBar.state.text = it.connectStateDes
                }
            }
        }

        binding.titleBar.back.setOnClickListener {
            finish()
        }
        updateKeepingBean()  // 更新闲币 添加监听
        // A nonzero resumeId or recruitId sends two text messages at once: a fixed greeting, then
        // a marker text such as resumeId42 for id 42. These calls go straight to sendMessage
        // without passing through canSendMessage.
        val resumeId=intent.getIntExtra("resumeId",0)
        val recruitId=intent.getIntExtra("recruitId",0)
        if (resumeId!=0){
            sendMessage(content = "你好，我刚刚查看了你的招聘信息，但是电话没有打通，这是我的简历，如果你还在招人可以直接给我打电话")
            sendMessage(content = "resumeId$resumeId")
        }
        if (recruitId!=0){
            sendMessage(content = "你好，我刚刚查看了你的求职信息，但是电话没有打通，这是我的招聘信息，如果你还在找工作可以直接给我打电话")
            sendMessage(content = "recruitId$recruitId")
        }
    }

    /**
     * Subscribes to every String event on RxBus, and only the string updateKeepingBean triggers
     * queryUserById. The lifecycle observer disposes the subscription on ON_DESTROY, so it lives
     * exactly as long as the activity.
     */
    private fun updateKeepingBean(){
        val rxBus = RxBus.getInstance()
        val keepingBeanSubscription = rxBus.toObservable(String::class.java)
            .subscribe {
                when (it){
                    "updateKeepingBean"->queryUserById()
                }
            }
        lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) keepingBeanSubscription.dispose()
        })
    }


    /**
     * Offers a gift before chatting further: give closes this dialog and opens the gift sheet,
     * reject only closes it.
     */
    private fun showPromptGiftDialog(){
        val dialog=Dialog(this)
        val dialogPromptGiveGiftBinding=
            DialogPromptGiveGiftBinding.inflate(layoutInflater)
        val window=dialog.window!!
        window.run {
            setBackgroundDrawableResource(android.R.color.transparent)
            val attributes=attributes
            // Width is 78% of the screen width in pixels and height 292dp converted to pixels; for
            // example, a 1080px-wide screen gives 842px.
            attributes.width=(PhoneUtils.getPhoneWidth(this@PrivateChatActivity)*0.78).toInt()
            attributes.height=PhoneUtils.dip2px(this@PrivateChatActivity,292f)
            dialog.setContentView(dialogPromptGiveGiftBinding.root)
            dialog.show()
        }

        dialogPromptGiveGiftBinding.giveGift.setOnClickListener {
            dialog.dismiss()
            showGiftDialog()
        }
        dialogPromptGiveGiftBinding.reject.setOnClickListener {
            dialog.dismiss()
        }
    }

    /**
     * The popup is anchored to the root view and edits binding.content, so picked emoji go into
     * the message being typed.
     */
    private fun initEmoji() {
        emojiPopup = EmojiPopup(
            binding.root,
            binding.content
        )

    }

    /**
     * Asks the view model to refresh the follow relation on every onResume. A non-numeric friendId
     * is caught and logged. binTopLayout and canSendMessage read the resulting attentionState from
     * viewModel.state.
     */
    private fun checkIsMutuallyCloseUser() {
        try {

            viewModel.checkIsMutuallyCloseUser(friendId.toInt())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Maps attentionState to the header controls. mutuallyCloseUser shows the byClose badge and
     * hides follow; every other state shows follow with text and background chosen below. This
     * collector runs for the whole lifecycleScope, not only while resumed.
     */
    private fun binTopLayout() {

        // 关注
        binding.follow.setOnClickListener {
           follow()
        }
        lifecycleScope.launch {
            viewModel.state.collectLatest {
                it.run {
                    if (attentionState == "mutuallyCloseUser") {
                        binding.byClose.visibility = View.VISIBLE
                        binding.follow.visibility = View.GONE
                    } else {
                        binding.byClose.visibility = View.GONE
                        binding.follow.visibility = View.VISIBLE

                    }

                    if (attentionState == "noAttention") {// noAttention 无关注
                        binding.follow.text = "关注"
                        binding.follow.setBackgroundResource(R.drawable.half_circle)

                    } else {
                        // Any state other than noAttention lands here, including
                        // mutuallyCloseUser, whose hidden follow button still gets these settings;
                        // only taToMe gets the follow-back label.
                        binding.follow.setBackgroundResource(R.drawable.black_half_circle)
                        if (attentionState == "taToMe") { //taToMe 她关注了我
                            binding.follow.text = "回关"

                        } else { // meToTa//我关注了她
                            binding.follow.text = "已关注"
                        }
                    }

                }
            }

        }

    }

    /**
     * Runs only through checkLogin, and a non-numeric id cancels the request inside the try.
     * Header changes arrive through viewModel.state, which binTopLayout collects.
     */
    private fun follow() {
        checkLogin(this) {


            try {
                viewModel.follow(
                    userId.toInt(),
                    friendId.toInt(),
                    friendNickName,
                    friendAvatar
                ) { followState ->

                }

            } catch (e: Exception) {
            }
        }
    }

    /**
     * Collects history batches from GoEasyConfig.historyMessageFlow, which initData and loadMore
     * request. Each batch is converted to MessageContent, sorted newest first and appended after
     * the existing rows, which places it above them in the reversed list, as older messages.
     */
    private fun bindHistoryMessage() {

        lifecycleScope.launch {
            GoEasyConfig.historyMessageFlow.collect { historyMessage ->
                data.addAll(historyMessage.map { history ->
                    GoEasyConfig.coverToMessageContent(
                        history
                    )
                }.sortedByDescending { history -> history.timestamp })
                binding.recyclerView.models = data
            }
        }
    }

    /**
     * Preloads the gift list, then reads local messages on IO. Stored rows become the first page,
     * possibly followed by loadMore; if there are none, remote history is requested instead. Live
     * messages are handled in this same coroutine afterwards, because onReceivedMessage suspends
     * until its channel closes or the scope ends.
     */
    private fun initData() {
        getChatGiftList()
            lifecycleScope.launch {
                val list = try {
                    withContext(Dispatchers.IO) {
                        dao.getMessage(userId, friendId)
                    }

                } catch (e: Exception) {
                    // Any DAO failure counts as no stored messages, which sends control to the
                    // remote-history branch.
                    emptyList()
                }
                if (list.isNotEmpty()) {
                    Log.d("PrivateChatActivity", list.toString())
                    data.addAll(list
                        .sortedByDescending { it.timestamp })
                    // ifLoadMore runs before models is reassigned, so it sees the layout as it
                    // stood before these rows were shown. When that layout has no rows,
                    // findLastVisibleItemPosition returns -1, and -1 < 10 fetches the next page.
                    if (ifLoadMore()) loadMore()
                    binding.recyclerView.models = data
                    scrollToPosition(0)
                }
                else {
                    // A null start is passed when nothing is stored locally. The result arrives
                    // later through historyMessageFlow and is handled in bindHistoryMessage.
                    GoEasyConfig.getHistoryMessage(friendId, null)
                }
                onReceivedMessage()
            }
        // Copies each connection state into the view model as connectStateDes, which the
        // resumed-only collector in onCreate writes into the title bar.
        lifecycleScope.launch {
            GoEasyConfig.connectStateFlow.collect { connectState ->
                viewModel.updateState {
                    copy(connectStateDes = connectState)
                }
            }
        }
    }

    /**
     * Marks the conversation read first through GoEasyConfig, then in the local store on IO. It
     * runs at start and again for each unread message received from the friend.
     */
    private fun markPrivateMessageAsRead() {
        lifecycleScope.launch {
            GoEasyConfig.markPrivateMessageAsRead(friendId)
            withContext(Dispatchers.IO) {
                dao.markMessageRead(userId,friendId)
            }
        }
    }

    /**
     * With reverseLayout, position 0 is the newest message at the bottom, so passing 0 shows the
     * latest row flush with the bottom edge.
     */
    fun scrollToPosition(position:Int){
        val layoutManager=binding.recyclerView.layoutManager as LinearLayoutManager
        layoutManager.scrollToPositionWithOffset(position,0)
    }

    /**
     * Calls applyChatPoint on Dispatchers.Default with the signed-in user id from getUserId and
     * the given friend id. Any response code other than 200 calls unLogin.
     */
    private fun getChatPoint(senderId: Int) {
        lifecycleScope.launch {
            //聊天
            val response: BaseResponse<*> = withContext(Dispatchers.Default) {
                val baseResponse = MyRetrofitFactory.api.applyChatPoint(
                    getUserId(this@PrivateChatActivity).toInt(),
                    senderId
                )
                return@withContext baseResponse
            }

            if (response.code != 200)
                unLogin()
        }

    }

    /**
     * True when the last visible adapter position is below pageSize. For example, 4 visible rows
     * give 3, and 3 < 10 loads more; rows visible up to position 11 give false.
     */
    private fun ifLoadMore(): Boolean {
        val layoutManager=binding.recyclerView.layoutManager as LinearLayoutManager
        val lastVisibleItem=layoutManager.findLastVisibleItemPosition()
        return lastVisibleItem< pageSize
    }

    /**
     * Pages older local rows: pageIndex goes up first, then the query uses offset
     * pageSize*pageIndex and limit pageSize. A short page also requests remote history, and an
     * empty page requests it from the oldest timestamp in data. binding.page.finish() runs only on
     * the non-empty branch.
     */
    private fun loadMore() {
        pageIndex++
        lifecycleScope.launch {
            val list = try {
                withContext(Dispatchers.IO) {
                    dao.getHistoryMessage(
                        userId,
                        friendId,
                        pageSize * pageIndex,
                        pageSize
                    )

                }

            } catch (e: Exception) {
                emptyList()
            }
            Log.d("PrivateChatActivity", "history message list size:" + list.size)
            Log.d("PrivateChatActivity", "history message:" + list)
            if (list.isNotEmpty()) {
                binding.page.finish()
                if (list.size < pageSize) {
                    // For example, 4 rows at offset 20: 4 < 10, so remote history is requested
                    // from the smallest timestamp among those 4.
                    GoEasyConfig.getHistoryMessage(friendId,list.minBy { it.timestamp }.timestamp)
                }
                data.addAll(list.sortedByDescending { it.timestamp })
                binding.recyclerView.models = data

            }
            else {
                if (data.isNotEmpty()) {
                    GoEasyConfig.getHistoryMessage(friendId,data.minBy { it.timestamp }.timestamp)
                }
            }
        }

    }



    /**
     * Reads send results for the activity's lifetime and matches each one to rows in data by
     * messageId. On success it pushes a notification with the row text. Both outcomes then set the
     * status, refresh that row, and write the status, result timestamp and ids to the DAO, with
     * empty text on failure.
     */
    private fun sendMessageResult() {
        lifecycleScope.launch {
            for (message in GoEasyConfig.sendMessageChannel) {
                // The count rises for every result, including ones whose messageId matches no row
                // in data.
                messageCount++
                if (messageCount==6||messageCount==12){
                    showPromptGiftDialog()
                    showGiftDialog()
                }
                // index is the row's position in data, used directly as the adapter position for
                // notifyItemChanged.
                data.withIndex().forEach { (index, model) ->
                    if (model.messageId == message.messageId) {
                        when (message.status) {
                            "success" -> {
                                // pushMessage launches its own coroutine, so the status update
                                // below does not wait for the push request.
                                pushMessage(model.text)
                                model.status = "success"
                                binding.recyclerView.adapter?.notifyItemChanged(index)
                                // withContext suspends the channel loop until the DAO write
                                // finishes, so the next send result is not read before this one is
                                // stored.
                                withContext(Dispatchers.IO) {
                                    dao.update(
                                        model.messageId,
                                        model.status,
                                        message.timestamp,
                                        model.senderId,
                                        model.receiverId,
                                        model.text
                                    )
                                }
                            }
                            "failed" -> {
                                model.status = "failed"
                                binding.recyclerView.adapter?.notifyItemChanged(index)
                                withContext(Dispatchers.IO) {
                                    dao.update(
                                        model.messageId,
                                        model.status,
                                        message.timestamp,
                                        model.senderId,
                                        model.receiverId,
                                        ""
                                    )
                                }
                            }
                            else -> Unit
                        }
                    }
                }

            }
        }
    }

    /**
     * Builds the message list, then wires the text, emoji, media, more-panel and gift controls.
     */
    private fun initView() {
        bindVoice()
        // With change animations off, a status change redraws its row in place without a
        // crossfade.
        val itemAnimator: SimpleItemAnimator =
            binding.recyclerView.itemAnimator as (SimpleItemAnimator)
        itemAnimator.supportsChangeAnimations = false
        // reverseLayout with stackFromEnd puts index 0 at the bottom and pins short lists to the
        // bottom, which is why data is kept newest first. Rows sent by userId use the send layout
        // and all others the receive layout; ChatItemBinder binds every row type.
        binding.recyclerView.linear(reverseLayout = true, stackFromEnd = true).setup {
            addType<MessageContent> {
                if (senderId == userId) R.layout.item_chat_send else R.layout.item_chat_receive
            }
            addType<FriendChatUser>(R.layout.header_private_chat)
            onBind(ChatItemBinder(this, this@PrivateChatActivity))
        }.models = data

        // Added as a footer after the messages, so in the reversed layout the profile card sits
        // above the oldest message.
        if (fromChatUser==1){
            val user = FriendChatUser(friendAge, friendCity, friendPhoto, friendSex)
            binding.recyclerView.bindingAdapter.addFooter(user)
        }


        // Pulling the page view triggers its refresh callback, which loads the next older page
        // through loadMore.
        binding.page.upFetchEnabled = true
        binding.page.onRefresh {
            loadMore()
        }
        // 发送
        binding.send.setOnClickListener {

            PhoneUtils.hiddenKeyBoard(this,binding.content)
            // Blank input is ignored. sendMessage clears the input itself, and only when
            // canSendMessage lets the send through.
            if (binding.content.text.toString().isNotBlank()){
                canSendMessage {
                    sendMessage("text", binding.content.text.toString())
                }
            }
        }
        // 编辑输入框点击
        binding.layoutEdit.setOnClickListener {
            binding.content.requestFocus()
            binding.llMore.visibility = View.GONE
            PhoneUtils.showKeyBoard(this,binding.content)
            // Waits 500 ms for the keyboard to open before jumping to the newest message.
            lifecycleScope.launch {
                delay(500)
                binding.recyclerView.scrollToPosition(0)
            }

        }
        // recyclerview  点击隐藏键盘
        binding.recyclerView.setOnTouchListener { _, _ ->
            PhoneUtils.hiddenKeyBoard(this,binding.content)
            if (binding.llMore.visibility == View.VISIBLE){
                binding.llMore.visibility = View.GONE
            }
            false
        }

        // 更多
        binding.more.setOnClickListener {
            PhoneUtils.hiddenKeyBoard(this,binding.content)
            binding.llMore.visibility = View.VISIBLE
            if (emojiPopup.isShowing()){
                emojiPopup.dismiss()
            }
        }
        // 选择图片
        binding.llSelectImage.setOnClickListener {
            // The more panel is hidden right away, whether or not canSendMessage lets the picker
            // open.
            canSendMessage { selectImage() }
           binding.llMore.visibility=View.GONE
        }


        // 选择视频

        binding.llSelectVideo.setOnClickListener {
            canSendMessage { selectVideo() }

            binding.llMore.visibility=View.GONE
        }

        // 展示表情
        binding.emoji.setOnClickListener {

            binding.llMore.visibility = View.GONE
            // A second tap on the emoji button closes the popup and hides the keyboard; otherwise
            // toggle opens it.
            if(emojiPopup.isShowing()){
                emojiPopup.dismiss()
                PhoneUtils.hiddenKeyBoard(this@PrivateChatActivity,binding.content)
            }else{
                emojiPopup.toggle()

            }

        }

        //聊天礼物
        binding.llChatGift.setOnClickListener {
            showGiftDialog()
            binding.llMore.visibility=View.GONE
        }
        //发送礼物
        binding.ivSendGift.setOnClickListener {
            showGiftDialog()
        }

        binding.ivGiftBottom.setOnClickListener {
            PhoneUtils.hiddenKeyBoard(this,binding.content)
            showGiftDialog()
        }
    }


    // 选择视频
    fun selectVideo() {
        // Hides the panel and keyboard, then makes a 32-character id (a UUID without dashes)
        // before the upload. selectFile and the later local row share this id, so the send result
        // can be matched to the row.
        binding.llMore.visibility=View.GONE
        val messageId = UUID.randomUUID().toString().replace("-", "")
        PhoneUtils.hiddenKeyBoard(this,binding.content)
        scrollToPosition(0)
        GoEasyConfig.selectFile(
            this,
            friendId,
            friendAvatar,
            friendNickName,
            messageId, "video"
        ) {
            // Only urls ending in mp4 become video messages; any other ending shows the
            // unsupported-format toast.
            if (it.endsWith("mp4")) {
                sendMessage("video", "", it, messageId)
            } else {
                Toast.makeText(this, "视频格式不支持", Toast.LENGTH_SHORT).show()
            }
        }
    }
    // 选择图片
    fun selectImage() {
        binding.llMore.visibility=View.GONE
        val messageId = UUID.randomUUID().toString().replace("-", "")
        PhoneUtils.hiddenKeyBoard(this,binding.content)
        scrollToPosition(0)
        GoEasyConfig.selectFile(
            this,
            friendId,
            friendAvatar,
            friendNickName,
            messageId, "image"
        ) {
            // Only urls ending in gif, jpg, png or jpeg become image messages. endsWith is
            // case-sensitive, so an upper-case ending gets the toast.
            when {
                it.endsWith("gif") -> {
                    sendMessage("image", "", it, messageId)
                }
                it.endsWith("jpg") -> {
                    sendMessage("image", "", it, messageId)
                }
                it.endsWith("png") -> {
                    sendMessage("image", "", it, messageId)
                }
                it.endsWith("jpeg") -> {
                    sendMessage("image", "", it, messageId)
                }
                else -> {
                    Toast.makeText(
                        this,
                        "图片格式不支持",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    // 未互关时超过3条消息不允许继续发送
    fun canSendMessage(send: () -> Unit) {
        // Gates sending on attentionState and the size of data, which also counts received
        // messages. With 3 or more rows, taToMe or noAttention opens the follow dialog and meToTa
        // shows the toast. mutuallyCloseUser or any other state always sends, and noAttention
        // never reaches the toast because the first branch matches it.
        if ((viewModel.state.value.attentionState == "taToMe" || viewModel.state.value.attentionState == "noAttention") && data.size > 2)
            showFollowDialog(friendAvatar,friendNickName)
        else if ((viewModel.state.value.attentionState == "meToTa" || viewModel.state.value.attentionState == "noAttention") && data.size > 2)
            Toast.makeText(this, "你们还未互关，你只能发送3条消息", Toast.LENGTH_SHORT).show()
        else
            send()
    }
    // 播放视频
    fun playVideo(url: String) {
        // Shows the full-size player and starts the url; onBackPressed hides it again, and onPause
        // releases all players.
        binding.jzVideo.visibility=View.VISIBLE
        binding.jzVideo.setUp(url, "")
        binding.jzVideo.startVideo()
    }

    /**
     * Adds the hold-to-talk button, then wires the voice toggle, the four call buttons and the
     * report panel.
     */
    private fun bindVoice() {
        val button = MyAudioRecorderButton(this).apply {
            // -1 is MATCH_PARENT, so the button fills flChatPressToSpeak in both directions.
            layoutParams = FrameLayout.LayoutParams(-1, -1)
            text = "按住 说话"
            gravity = Gravity.CENTER
        }
        binding.flChatPressToSpeak.addView(button)

        binding.ivVoice.setOnClickListener {
            // Switching to voice input goes through canSendMessage; switching back is always
            // allowed and restores the voice icon.
            if (binding.flChatPressToSpeak.visibility==View.GONE){
                canSendMessage {
                    binding.flChatPressToSpeak.visibility = View.VISIBLE
                    binding.llContent.visibility = View.GONE
                }
            }

            else {
                binding.ivVoice.setImageResource(R.drawable.icon_voice)
                binding.flChatPressToSpeak.visibility = View.GONE
                binding.llContent.visibility = View.VISIBLE
            }
        }

        // When a recording ends, its file path is uploaded through selectFile as audio under a
        // fresh id, and the callback url becomes the message.
        button.setRecordFinishListener { seconds, path, _ ->

            val messageId = UUID.randomUUID().toString().replace("-", "")
            scrollToPosition(0)
            GoEasyConfig.selectFile(
                this,
                friendId,
                friendAvatar,
                friendNickName,
                messageId, "audio",path
            ){
                // The text holds the recorded seconds and the url the recording, as ChatItemBinder
                // draws an audio message.
                sendMessage("audio", "$seconds", it, messageId)
                scrollToPosition(0)
            }
        }

        // 视频聊天
        binding.llSelectVideoChat.setOnClickListener {
            // All four call buttons need a keepingBean of at least 20 and otherwise show the
            // recharge dialog; for example, 19 coins is refused.
            if (keepingBean<20){
                showNoMoneyGiveCall()
            }
            else{
                startVideoChat()
            }
        }
        //语音聊天
        binding.llSelectVoiceChat.setOnClickListener {
            if (keepingBean<20){
                showNoMoneyGiveCall()
            }
            else{
                startVoiceChat()
            }
        }

        binding.ivVideoBottom.setOnClickListener {

            PhoneUtils.hiddenKeyBoard(this,binding.content)
            if (keepingBean<20){
                showNoMoneyGiveCall()
            }
            else{
                startVideoChat()
            }
        }
        binding.ivVoiceBottom.setOnClickListener {
            PhoneUtils.hiddenKeyBoard(this,binding.content)
            if (keepingBean<20){
                showNoMoneyGiveCall()
            }
            else{
                startVoiceChat()
            }
        }

        binding.ivChatReport.setOnClickListener {
            // Toggles the report panel; tapping the panel opens MomentReportActivity and hides it
            // again.
            if (binding.llReport.visibility==View.VISIBLE){
                binding.llReport.visibility=View.GONE
            }
            else{
                binding.llReport.visibility=View.VISIBLE
            }
        }
        binding.llReport.setOnClickListener {
            startActivity(Intent(this,MomentReportActivity::class.java))
            binding.llReport.visibility = View.GONE
        }

    }
    /**
     * Recharge prompt shown before a gift; the positive button opens MyPurseActivity with no
     * extras. Button colors are set after show() because AlertDialog creates its buttons only when
     * it is shown.
     */
    private fun showNoMoneyGiveGift() {
        val dialog=
            AlertDialog.Builder(this,R.style.MyDialogStyle)
                .setMessage("您的闲买币不足，充值后再赠送")
                .setPositiveButton("去充值"){ dialog:DialogInterface,_:Int->

                    dialog.dismiss()
                    AnkoInternals.internalStartActivity(
                        this@PrivateChatActivity,
                        MyPurseActivity::class.java,arrayOf())



                }
                .setNegativeButton("取消",null)
                .show()
        dialog.getButton(DialogInterface.BUTTON_POSITIVE)
            .setTextColor(Color.parseColor("#FF46E3BC"))
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
            .setTextColor(Color.parseColor("#FF999999"))
    }

    /**
     * Same recharge dialog as showNoMoneyGiveGift, but its message refers to placing a call.
     */
    private fun showNoMoneyGiveCall() {
        val dialog=
            AlertDialog.Builder(this,R.style.MyDialogStyle)
                .setMessage("您的闲买币不足，充值后再拨打")
                .setPositiveButton("去充值"){ dialog:DialogInterface,_:Int->

                    dialog.dismiss()
                    AnkoInternals.internalStartActivity(
                        this@PrivateChatActivity,
                        MyPurseActivity::class.java,arrayOf())



                }
                .setNegativeButton("取消",null)
                .show()
        dialog.getButton(DialogInterface.BUTTON_POSITIVE)
            .setTextColor(Color.parseColor("#FF46E3BC"))
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
            .setTextColor(Color.parseColor("#FF999999"))
    }

    /**
     * Each call gets a fresh random room id (a UUID with dashes) and passes it to
     * ChatCallDialogFragment with the current keepingBean. Both call types use the fragment tag
     * sendVideoCalls.
     */
    private fun startVoiceChat() {
        localRoomId=UUID.randomUUID().toString()
        ChatCallDialogFragment.newInstance(localRoomId,friendId,"sendVoiceCalls",keepingBean).show(supportFragmentManager,"sendVideoCalls")
        binding.llMore.visibility=View.GONE
    }

    private fun startVideoChat() {
        localRoomId=UUID.randomUUID().toString()
        ChatCallDialogFragment.newInstance(localRoomId,friendId,"sendVideoCalls",keepingBean).show(supportFragmentManager,"sendVideoCalls")
        binding.llMore.visibility=View.GONE
    }

    /**
     * Room id of the latest call started here; only startVoiceChat and startVideoChat write it.
     */
    private var localRoomId = ""

    /**
     * Reads GoEasyConfig.messageChannel until it closes, holding the initData coroutine. A message
     * is shown only if it comes from this friend and its messageId is not already in data, so
     * repeats and other conversations are dropped. Unread ones also trigger
     * markPrivateMessageAsRead; nothing here writes received messages to the DAO.
     */
    private suspend fun onReceivedMessage() {
        for (message in GoEasyConfig.messageChannel) {
            val messageContent = GoEasyConfig.coverToMessageContent(message)
            val senderId = message.senderId
            if (senderId == friendId && data.firstOrNull { it.messageId == message.messageId } == null) {
                if (!message.read) {
                    markPrivateMessageAsRead()
                }
                addMessageItem(messageContent)
            }
        }
    }


    /**
     * Inserts at index 0 of data, then assigns a freshly sorted copy to models, so the adapter
     * shows timestamp order even if data's insertion order differs. Finally scrolls to the newest
     * row.
     */
    private fun addMessageItem(message: MessageContent) {
        data.add(0, message)
        binding.recyclerView.models = data.sortedByDescending { it.timestamp }
        scrollToPosition(0)

    }

     fun playAudio(path:String){
        // Stops any current playback, then creates a new player and prepares the path
        // synchronously before starting. Any failure is only logged.
        if(mMediaPlayer!=null&&mMediaPlayer!!.isPlaying){
            mMediaPlayer!!.stop()
        }

        try {
             mMediaPlayer=MediaPlayer()
            mMediaPlayer!!.setDataSource(path)
            mMediaPlayer!!.prepare()//预加载音频
            mMediaPlayer!!.start() //开始播放
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    // 发送信息
    fun sendMessage(
        type: String = "text",
        content: String,
        url: String? = null,
        messageId: String = ""
    ) {
        // Clears the input first. For text, sendTextMessage sends the message and returns the id
        // used for the row; other types reuse the id created before selectFile. The row is shown
        // and saved with the current time before any send result arrives.
        binding.content.text?.clear()
        val finalMessageId = when (type) {
            "text" -> {
                GoEasyConfig.sendTextMessage(
                    content,
                    friendId,
                    friendAvatar,
                    friendNickName
                )
            }
            else -> {
                messageId
            }

        }
        // Image and video sizes come from ImageUtils as an indexable pair, [0] width and [1]
        // height. Other types, or a null result, get Pair(null, null).
        val (width, height) = when (type) {
            "image" -> {
                ImageUtils.getImageWidthHeight(url)
            }
            "video" -> {
                ImageUtils.getVideoWidthHeight(url)
            }
            else -> {
                null
            }

        }.let {
            if (it != null)
                Pair(it[0], it[1])
            else
                Pair(null, null)
        }

        var messageContent = MessageContent(
            finalMessageId,
            System.currentTimeMillis(),
            type,
            userId,
            content,
            friendId, "", url, width, height
        )
        addMessageItem(messageContent)
        saveMessage(messageContent)
    }

    /**
     * Writes the row on IO, and any DAO exception is swallowed, so a failed save leaves the row on
     * screen only.
     */
    private fun saveMessage(message: MessageContent) {
        lifecycleScope.launch {
            try {
                withContext(Dispatchers.IO) {
                    dao.saveMessage(message)
                }
            } catch (e: Exception) {

            }
        }
    }

    // 显示关注弹窗
    private fun showFollowDialog(friendAvatar:String, friendNickName: String) {

            // Shows the friend's avatar and nickname; the follow button calls follow() and closes.
            // The width is 66% of the screen, measured with foot.utils.PhoneUtils rather than the
            // imported utils PhoneUtils.
            try {
                val dialog = Dialog(this)
                val binding = DialogFollowUserBinding.inflate(LayoutInflater.from(this))
                dialog.setContentView(binding.root)
                Glide.with(this)
                    .load(friendAvatar)
                    .into(binding.avatar)
                binding.nickName.text = friendNickName

                binding.close.setOnClickListener {
                    dialog.dismiss()
                }
                binding.follow.setOnClickListener {
                    follow()
                    dialog.dismiss()
                }
                val window=dialog.window!!
                window.setBackgroundDrawableResource(android.R.color.transparent)
                val lp=window.attributes
                lp.width= (com.pellelin.xianmai.foot.utils.PhoneUtils.getPhoneWidth(this)*0.66).toInt()
                window.attributes=lp
                dialog.show()

            } catch (e: Exception) {
                e.printStackTrace()
            }

    }
    //用户详情
    fun goUserDetail(id: Int, nickName: String, avatar: String) {
        // Passes userId to UserDetailActivity as an Int extra, while this activity receives its
        // own ids as strings.
        val intent = Intent(this, UserDetailActivity::class.java)
        intent.putExtra("userId", id)
        intent.putExtra("nickName", nickName)
        intent.putExtra("avatar", avatar)
        startActivity(intent)
    }
    // 推送消息
    private fun pushMessage(message: String){
        // Sends a push to the friend on Dispatchers.Default, with a fixed title template naming
        // userNickName and a body of nickname, colon, then the text. A non-200 code calls unLogin;
        // exceptions, including a non-numeric id, are ignored.
        lifecycleScope.launch {
            withContext(Dispatchers.Default){
                try {
                    val response = MyRetrofitFactory.api.pushMessage(
                        friendId.toInt(),
                        PushMessage(
                            "你收到一条来自${userNickName}的礼物消息",
                            "${userNickName}：$message",
                            "chat",
                            userId.toInt(),
                            userNickName,
                            userAvatar)
                    )
                    Log.d("PrivateChatActivity",response.toString())
                    if (response.code != 200)
                        unLogin()

                }catch (e:Exception){

                }
            }

        }

    }
    // 手机返回
    override fun onBackPressed() {

        // While the video player is visible, back pauses playback and hides the player instead of
        // leaving the screen.
        if (binding.jzVideo.visibility==View.VISIBLE){
            JzvdStd.goOnPlayOnPause()
            binding.jzVideo.visibility=View.GONE
        }
        else{
            super.onBackPressed()
        }
    }
    /**
     * Every pause releases all Jzvd players and the audio player, so playAudio builds a new player
     * next time.
     */
    override fun onPause() {
        super.onPause()
        Jzvd.releaseAllVideos()
        if(mMediaPlayer!=null){
            if (mMediaPlayer!!.isPlaying){
                mMediaPlayer!!.stop()
            }
            mMediaPlayer!!.release()
            mMediaPlayer=null
        }
    }

    @AfterPermissionGranted(RC_CAMERA_AND_RECORD_AUDIO)
    fun checkPermission(){
        val perms = arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
        if (!EasyPermissions.hasPermissions(this, *perms)){
            AlertDialog.Builder(this)
                .setTitle("申请权限")
                .setMessage("为了向你提供拍照,录音服务，请你开启相机和录音权限," +
                        "为了给好发送图片,需提供存储权限")
                .setPositiveButton("是"){ dialog: DialogInterface, i: Int ->

                    EasyPermissions.requestPermissions(this,PermissionRequest.Builder(this)
                    .code(RC_CAMERA_AND_RECORD_AUDIO)
                    .perms(perms)
                    .build())
                    dialog.dismiss()

                }
                .setNegativeButton("否"){ dialog: DialogInterface, i: Int ->
                    dialog.dismiss()
                }
                .create()
                .show()
        }

    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        EasyPermissions.onRequestPermissionsResult(requestCode,permissions,grantResults,this)
    }

    /**
     * Fills the profile header with the city, a sex symbol plus age in one color for 男 and another
     * for any other value, and one 50dp rounded thumbnail per comma-separated photo url. An empty
     * photo string still yields one empty url, because split returns a single empty item.
     */
    fun bindUserInfo(user:FriendChatUser, itemView: View) {
        val binding=HeaderPrivateChatBinding.bind(itemView)
        binding.run {
            city.text="所在城市："+user.city

            if (user.sex=="男"){
                sexAndAge.text="♂ ${user.age}"
                sexAndAge.setTextColor(Color.parseColor("#5C95FF"))
            }
            else{
                sexAndAge.text="♀ ${user.age}"
                sexAndAge.setTextColor(Color.parseColor("#F87575"))
            }

            // The header view may be bound again, so old thumbnails are removed before new ones
            // are added.
            listPhoto.removeAllViews()
            user.photo.split(",").forEach {
                val context = root.context
                val width = PhoneUtils.dip2px(context, 50f)
                val imageView = ImageView(context)
                imageView.layoutParams =
                    LinearLayout.LayoutParams(width, width).apply {
                        marginStart = PhoneUtils.dip2px(context, 10f)
                    }
                imageView.scaleType = ImageView.ScaleType.CENTER_CROP
                loadRoundedImage(context, it, imageView, 10f)
                listPhoto.addView(imageView)
            }

        }

    }

    /**
     * Opens the sheet at once, then refetches the gift list and fills the sheet when it arrives.
     * Gifts are split into pages of 10 for a non-looping banner. Give compares the selected gift's
     * gold with chatGiftGroup.keepingBean, and pressing it with nothing selected shows a toast.
     */
    private fun showGiftDialog() {
        val dialog=BottomSheetDialog(this,R.style.BottomSheetDialog)
        val dialogChatGiftBinding =DialogChatGiftBinding.inflate(layoutInflater)
        dialog.setContentView(dialogChatGiftBinding.root)
        dialog.show()
        dialogChatGiftBinding.banner.isAutoLoop(false)
        dialogChatGiftBinding.banner
            .setIndicator(CircleIndicator(this))
        dialogChatGiftBinding.cong.setOnClickListener {

            AnkoInternals.internalStartActivity(
                this,
                MyPurseActivity::class.java,arrayOf())
        }
        getChatGiftList {
            if (chatGiftGroup!=null){
                val data=averageAssignFixLength(chatGiftGroup?.giftList,10)
                dialogChatGiftBinding.banner.addBannerLifecycleObserver(this)
                    .setAdapter(GiftBannerAdapter(data))
                dialogChatGiftBinding.money.text=chatGiftGroup?.keepingBean?.toString()
                dialogChatGiftBinding.gift.setOnClickListener {
                    if (selectGiftView!=null){
                        val id=selectGiftView!!.tag as Int

                        // For example, a balance of 15 and a gift costing 20: 15 < 20, so the
                        // recharge dialog opens instead of giving.
                        if (chatGiftGroup!!.keepingBean<chatGiftGroup!!.giftList.firstOrNull{it.id==id}!!.gold){
                            showNoMoneyGiveGift()
                        }
                        else{
                            giveGift(id, friendId )
                            dialog.dismiss()
                        }

                    }
                    else{
                        Toast.makeText(this, "请选择要赠送的礼物", Toast.LENGTH_SHORT).show()
                    }

                }
            }

        }

    }
    // 赠送礼物
    private fun giveGift(giftId: Int, receiverUserId: String){
        // On code 200 it lowers the cached balance by the gift's gold and sends a text message of
        // the gift name in angle brackets. It then toasts the server's data string, or a default
        // when that is null. Other codes show nothing, and exceptions show the failure toast.
        lifecycleScope.launch {
            try {
                val response: BaseResponse<*> = withContext(Dispatchers.Default) {

                    val baseResponse = MyRetrofitFactory.api.giveGift(
                        getUserId(this@PrivateChatActivity).toInt(),
                        giftId,
                        receiverUserId.toInt()
                    )
                    return@withContext baseResponse
                }
                if (response.code==200){

                    val gold=chatGiftGroup!!.giftList.firstOrNull{ it.id==giftId }!!.gold
                    chatGiftGroup!!.keepingBean=chatGiftGroup!!.keepingBean-gold
                    val chatGift=chatGiftGroup!!.giftList.firstOrNull { it.id==giftId }!!
                    sendMessage(content = "<${chatGift.name}>")
                    Toast.makeText(this@PrivateChatActivity, response.data as String?:"赠送成功", Toast.LENGTH_SHORT).show()
                }

            } catch (e: Exception) {

                e.printStackTrace()
                Toast.makeText(this@PrivateChatActivity, "赠送失败", Toast.LENGTH_SHORT).show()
            }

        }

    }
    /**
     * Fetches the gift group on Dispatchers.Default, stores it in chatGiftGroup (null when data is
     * null) and passes it to block. initData preloads it with the default no-op block. On any
     * error, including a failed cast, it only logs, and block is not called.
     */
    fun getChatGiftList(
        block: (ChatGiftGroup?) -> Unit ={}
    ) {
        lifecycleScope.launch {
            try {
                val response: BaseResponse<*> = withContext(Dispatchers.Default) {
                    MyRetrofitFactory.api.chatGiftList()
                }
                chatGiftGroup= response.data as ChatGiftGroup?
                block(chatGiftGroup)


            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }

    /**
     * Each banner page holds one chunk of up to 10 gifts, shown in a FlexboxLayout built in code
     * rather than inflated.
     */
    inner class GiftBannerAdapter(list: List<List<ChatGift>>):
        BannerAdapter<List<ChatGift>, GiftBannerHolder>(list) {
        override fun onBindView(
            holder: GiftBannerHolder,
            data: List<ChatGift>,
            position: Int,
            size: Int
        ) {
            holder.bind(data)
        }

        override fun onCreateHolder(parent: ViewGroup, viewType: Int): GiftBannerHolder {

            val view=FlexboxLayout(parent.context)

            return GiftBannerHolder(view)
        }

    }

    /**
     * Rebuilds all tiles of a page on every bind, and tile clicks update the activity-wide
     * selectGiftView.
     */
    inner class GiftBannerHolder(itemView:View):RecyclerView.ViewHolder(itemView){
        fun getItemView() = itemView
        fun bind(data: List<ChatGift>){
            val itemView=itemView as FlexboxLayout
            val layoutParams=ViewGroup.LayoutParams(-1,-1)
            itemView.run {
                // 1 and 0 are FlexboxLayout's WRAP and FLEX_START values, so tiles flow from the
                // start edge and wrap into rows.
                flexWrap=1
                justifyContent=0
                this.layoutParams=layoutParams
                removeAllViews()
                data.forEach { gift ->
                    val binding=ItemGiftBinding.inflate(LayoutInflater.from(itemView.context), itemView,false) // 布局
                    Glide.with(binding.root).load(gift.image).into(binding.ivGift)
                    binding.giftName.text=gift.name
                    binding.giftMoney.text=gift.gold.toString()

                    itemView.addView(binding.root)
                    // A click shades the tapped tile and, if a different tile was selected, resets
                    // that tile's fill. The tapped tile then becomes the selection with gift.id as
                    // its tag; tapping the same tile again keeps it selected.
                    binding.root.setOnClickListener {
                        if(selectGiftView!=null){
                            binding.root.setSolidColor(Color.parseColor("#E8E8E8")) // 底色
                            binding.root.complete() // 边框

                            if (selectGiftView!=binding.root) {
                                selectGiftView!!.setSolidColor(Color.parseColor("#FFFFFF"))
                                selectGiftView!!.complete()
                            }
                            selectGiftView=binding.root
                            selectGiftView!!.tag=gift.id

                        }
                        else{
                            selectGiftView=binding.root
                            selectGiftView!!.tag=gift.id
                            binding.root.setSolidColor(Color.parseColor("#E8E8E8"))
                            binding.root.complete()
                        }

                    }
                }

            }


        }
    }

    /**
     * Refreshes keepingBean from the user record on each onResume and each updateKeepingBean bus
     * event. Null data or any error leaves the old value.
     */
    private fun queryUserById() {
        lifecycleScope.launch {
            try {
                val response: BaseResponse<*> = withContext(Dispatchers.Default) {

                    val baseResponse = MyRetrofitFactory.api.queryUserById(
                        getUserId(this@PrivateChatActivity).toInt()
                    )
                    return@withContext baseResponse
                }
                if (response.data!=null){
                    keepingBean=(response.data as User).keepingBean
                }
            }
            catch (e:Exception){

            }
        }
    }

    /**
     * Splits source into consecutive chunks of splitItemNum, the last one shorter when the size
     * does not divide evenly. Null, empty or a non-positive size gives an empty list. The chunks
     * are subList views of source, not copies.
     */
    private fun <T> averageAssignFixLength(source: List<T>?, splitItemNum:Int): List<List<T>> {
        val result= mutableListOf<List<T>>()
        if (source.isNullOrEmpty() || splitItemNum<= 0) {
            return result
        }

        if (source.size <= splitItemNum) {
            // 源List元素数量小于等于目标分组数量
            result.add(source)
        } else {

            // 计算分组数量
            val remaider: Int = source.size.rem(splitItemNum)
            // For example, 20 items give 20/10 = 2 groups, and 23 give 2 + 1 = 3 groups of sizes
            // 10, 10 and 3.
            val number = if (remaider == 0) { // 刚好能均分
                source.size / splitItemNum
            } else { // 不能均分
                // (先计算出余数)
                source.size / splitItemNum + 1
            }
            for (i in 0 until number) {
                // Every group but the last spans exactly splitItemNum items; the last runs from
                // i*splitItemNum to the end, for example 20 to 23.
                val value: List<T> = if (i < number-1) {
                    source.subList(i * splitItemNum, (i + 1)* splitItemNum)
                } else {
                    source.subList(i * splitItemNum, source.size)
                }
                result.add(value)
            }
        }

        return result
    }

    /**
     * formatDate uses the MM-dd HH:mm pattern when the time falls in the current calendar year,
     * otherwise the pattern with the year. Both formatters are shared by every caller.
     */
    companion object{
        const val RC_CAMERA_AND_RECORD_AUDIO = 1000
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm")
        val sameYearSdf = SimpleDateFormat("MM-dd HH:mm")
        fun formatDate(time: Long): String {
            val now = Date()
            val date = Date(time)
            return  if (now.year == date.year) {
                sameYearSdf.format(date)
            } else {
                sdf.format(date)
            }
        }
    }

    /**
     * Refreshes the balance and follow state every time the screen returns, for example after
     * recharging in MyPurseActivity.
     */
    override fun onResume() {
        super.onResume()
        queryUserById()
        checkIsMutuallyCloseUser()

    }
}
