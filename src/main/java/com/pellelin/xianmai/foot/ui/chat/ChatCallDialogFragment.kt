/*
 * Runs one voice or video call in a full-screen dialog that cannot be cancelled, using the
 * ZegoExpress engine, in one of four modes chosen by callType: sending or receiving, voice or
 * video. onCreate reads the arguments, starts a looping ring tone, creates the engine and installs
 * its event handler. onViewCreated then sets up the buttons for the mode: outgoing calls log into
 * the room and publish at once, while incoming calls wait for the accept button. When a remote
 * stream is added, the ring stops, isAccept becomes 1, and a one-second timer shows elapsed time
 * and, for outgoing calls, ends the call once the keepingBean allowance runs out. Hang-up, reject,
 * disconnect and onDestroy all go through loginOut, and outgoing calls also post status text
 * through PrivateChatActivity.sendMessage and report minutes through updateKeepingBean.
 */
package com.pellelin.xianmai.foot.ui.chat

import android.Manifest
import android.app.Application
import android.app.Dialog
import android.graphics.Color
import android.media.MediaPlayer
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope

import com.pellelin.xianmai.AppContext
import com.pellelin.xianmai.GoEasyConfig
import com.pellelin.xianmai.R
import com.pellelin.xianmai.common.RxBus
import com.pellelin.xianmai.databinding.FragmentChatCallDialogBinding
import com.pellelin.xianmai.foot.api.Constants
import com.pellelin.xianmai.foot.api.MomentsService
import com.pellelin.xianmai.foot.ui.message.PrivateChatActivity
import com.pellelin.xianmai.utils.DateUtil
import com.bumptech.glide.Glide
import com.vmadalin.easypermissions.EasyPermissions
import com.vmadalin.easypermissions.annotations.AfterPermissionGranted
import com.vmadalin.easypermissions.models.PermissionRequest

import im.zego.zegoexpress.ZegoExpressEngine
import im.zego.zegoexpress.callback.IZegoEventHandler
import im.zego.zegoexpress.constants.ZegoRoomState
import im.zego.zegoexpress.constants.ZegoRoomStateChangedReason
import im.zego.zegoexpress.constants.ZegoScenario
import im.zego.zegoexpress.constants.ZegoUpdateType
import im.zego.zegoexpress.constants.ZegoViewMode
import im.zego.zegoexpress.entity.ZegoCanvas
import im.zego.zegoexpress.entity.ZegoEngineProfile
import im.zego.zegoexpress.entity.ZegoRoomConfig
import im.zego.zegoexpress.entity.ZegoStream
import im.zego.zegoexpress.entity.ZegoUser

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.UUID

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.json.JSONObject

class ChatCallDialogFragment : DialogFragment() {

    /**
     * Set in onCreateView and cleared in onDestroy, so binding throws if it is read after
     * onDestroy, for example by a coroutine or engine callback that is still running.
     */
    private var _binding: FragmentChatCallDialogBinding? = null

    private val binding get() = _binding!!

    /**
     * Assigned by createEngine in onCreate, which must run before setEventHandler and every other
     * method that touches the engine.
     */
    private lateinit var engine: ZegoExpressEngine

    private lateinit var mMediaPlayer: MediaPlayer

    /**
     * Makes loginOut run its body only once, because it can be reached several times for one call,
     * such as from a DISCONNECTED callback, then sendHangUp, then onDestroy.
     */
    private var isLoggedOut = false

    /**
     * Set to 1 only when a remote stream is added. It decides whether a sender's hang-up button
     * cancels the call or hangs it up, and which message a disconnect sends.
     */
    private var isAccept = 0 // 0未接通 1接通

    /**
     * Stays empty until the first remote stream is added, and loginOut passes it to
     * stopPlayingStream in either case.
     */
    private var playStreamID: String = ""

    /**
     * The current value is passed to the engine before it is flipped, so the first tap on the
     * camera button passes false and the second passes true.
     */
    private var useFrontCamera = false

    private var jinyin = 0  // 0不禁言 1禁言

    private var mianti = 0   // 0不免提 1免提

    private var userId = ""

    internal var roomId = ""

    internal var callType = ""

    /**
     * Stays null until a remote stream is added. sendHangUp measures the call from this value to
     * endDate.
     */
    private var startDate : Date? = null

    private var endDate : Date? = null

    /**
     * Converted into a time limit in onRoomStreamUpdate(): each 20 units give one minute, with
     * whole-number division.
     */
    private var keepingBean = 0 // 剩余闲币数

    companion object {

        /**
         * Shared by all instances through the companion. It is true from onCreate until onDestroy,
         * so other code can read whether a call dialog exists.
         */
        var connected = false
        @JvmStatic
        fun newInstance(roomId: String, userId: String, callType: String, keepingBean: Int = 0) =
            ChatCallDialogFragment().apply {
                arguments = Bundle().apply {
                    putString("userId", userId)
                    putString("roomId", roomId)
                    putString("callType", callType)
                    putInt("keepingBean", keepingBean)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        GoEasyConfig.setGoEasyMessage(null)
        connected = true
        arguments?.let {
            userId = it.getString("userId", "")
            roomId = it.getString("roomId", "")
            callType = it.getString("callType", "")
            keepingBean = it.getInt("keepingBean", 0)
        }
        // The ring tone starts as soon as the fragment is created, before any view exists.
        // setEventHandler must follow createEngine because it uses engine.
        initMusic()
        createEngine()
        setEventHandler()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentChatCallDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 头像昵称
        getUserDetail(userId)
        // 挂断点击
        setHangUpClick()
        // Any other callType value leaves the layout as inflated, and no room login happens.
        when (callType) {
            "receivedVideoCalls" -> {
                GoEasyConfig.markPrivateMessageAsRead(userId)
                binding.callStatus.text = "邀请你视频通话..."
                binding.ivCallHangUp.visibility = View.GONE
                binding.videoChatScreen.visibility = View.GONE
                // For a receiver, rejecting only leaves the room. Status messages are sent only by
                // the sending side.
                binding.ivCallReject.setOnClickListener {
                    loginOut()
                }
                // A video answer first needs camera and microphone permission. acceptCall runs
                // now, or later through the @AfterPermissionGranted method.
                binding.ivCallAccept.setOnClickListener {
                    requestPermissions()
                }
            }
            "receivedVoiceCalls" -> {
                GoEasyConfig.markPrivateMessageAsRead(userId)
                binding.ivAvatarBg.visibility = View.VISIBLE
                binding.callStatus.text = "邀请你语音通话..."
                binding.ivCallHangUp.visibility = View.GONE
                binding.videoChatScreen.visibility = View.GONE
                binding.ivCallReject.setOnClickListener {
                    loginOut()
                }
                binding.ivCallAccept.setOnClickListener {
                    // A voice answer logs in without a permission request. The reject and accept
                    // buttons then become mute and speaker toggles.
                    startVideoChat(roomId)
                    binding.ivCallHangUp.visibility = View.VISIBLE
                    binding.tvAccept.visibility = View.GONE
                    binding.tvReject.visibility = View.GONE
                    setMianTi()
                    setJinYin()
                }
            }
            "sendVideoCalls" -> {
                // 开始视频通话
                startVideoChat(roomId)
                // The sender joins and publishes before the peer answers. loginRoom's success
                // callback posts the invitation message carrying roomId. The reject button becomes
                // a camera switch and the accept button becomes a speaker toggle.
                binding.callStatus.text = "等待对方接受邀请..."
                binding.tvAccept.visibility = View.GONE
                binding.tvReject.visibility = View.GONE
                // The remote view stays hidden until onRoomStreamUpdate() shows it once the peer's
                // stream arrives.
                binding.remoteVideoView.visibility = View.GONE
                binding.callScreen.setBackgroundColor(Color.TRANSPARENT)
                setUseFrontCamera()
                setMianTi()
            }
            "sendVoiceCalls" -> {
                startVideoChat(roomId)
                binding.callStatus.text = "等待对方接听..."
                binding.ivAvatarBg.visibility = View.VISIBLE
                binding.tvAccept.visibility = View.GONE
                binding.tvReject.visibility = View.GONE
                binding.videoChatScreen.visibility = View.GONE
                // In a voice call these two buttons stay visible but become mute and speaker
                // controls through setJinYin and setMianTi.
                binding.ivCallReject.visibility = View.VISIBLE
                binding.ivCallAccept.visibility = View.VISIBLE
                binding.ivCallReject.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.ic_no_jing_yin
                    )
                )
                setMianTi()
                setJinYin()
            }
        }
    }

    // 同意通话
    private fun acceptCall() {
        // Used only for an incoming video call after permissions are held. It joins, publishes,
        // turns the buttons into camera and speaker controls, and shows the video area.
        startVideoChat(roomId)
        setUseFrontCamera()
        setMianTi()

        binding.videoChatScreen.visibility = View.VISIBLE
        binding.callScreen.setBackgroundColor(Color.TRANSPARENT)
        binding.avatar.visibility = View.GONE
        binding.nickName.visibility = View.GONE
        binding.callStatus.visibility = View.GONE
        binding.ivCallHangUp.visibility = View.VISIBLE
        binding.tvAccept.visibility = View.GONE
        binding.tvReject.visibility = View.GONE
    }

    /**
     * The code 1000 matches the request below, so EasyPermissions calls this method again once the
     * permissions are granted. It then finds them held and calls acceptCall. If they are denied,
     * the dialog stays as it is.
     */
    @AfterPermissionGranted(1000)
    fun requestPermissions() {
        val perms =
            arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        if (EasyPermissions.hasPermissions(requireContext(), *perms)) {
            acceptCall()
        } else {
            EasyPermissions.requestPermissions(
                this,
                PermissionRequest.Builder(requireContext())
                    .code(1000)
                    .perms(perms)
                    .build()
            )
        }
    }

    // 获取对方头像和昵称
    private fun getUserDetail(userId: String) {
        // The request runs on Dispatchers.Default and the result is applied back in
        // lifecycleScope. A non-numeric userId, such as an empty one, makes toInt throw. The catch
        // prints it, and the default avatar and name stay.
        lifecycleScope.launch {
            try {
                val response = withContext(Dispatchers.Default) {
                    val apiService = MomentsService.create()
                    apiService.queryUserDetail(userId.toInt())
                }
                val data = response.data
                // Only a 200 code with non-null data updates the views. Both the small avatar and
                // the background image load the same URL.
                if (response.code == 200 && data != null) {
                    Glide.with(binding.root)
                        .load(data.avatar)
                        .into(binding.avatar)
                    Glide.with(binding.root)
                        .load(data.avatar)
                        .into(binding.ivAvatarBg)
                    binding.nickName.text = data.nickName
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * A view holds a single click listener, so this replaces the reject handler set earlier with
     * the camera switch.
     */
    private fun setUseFrontCamera() {
        binding.ivCallReject.setImageDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.ic_fan_zhuan
            )
        )
        binding.ivCallReject.setOnClickListener {
            useFrontCamera()
        }
    }


    /**
     * The accept button becomes a speaker toggle. Each tap flips mianti between 0 and 1, switching
     * the icon and the engine's audio route to match. The first tap turns the speaker on.
     */
    private fun setMianTi() {
        binding.ivCallAccept.setImageDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.ic_no_mianti
            )
        )
        binding.ivCallAccept.setOnClickListener {
            if (mianti == 0) {
                binding.ivCallAccept.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.ic_mianti
                    )
                )
                mianti = 1
                engine.setAudioRouteToSpeaker(true)
            } else {
                binding.ivCallAccept.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.ic_no_mianti
                    )
                )
                mianti = 0
                engine.setAudioRouteToSpeaker(false)
            }
        }
    }

    /**
     * The reject button becomes a mute toggle in the same way: jinyin 0 to 1 mutes the microphone,
     * and 1 to 0 unmutes it.
     */
    private fun setJinYin() {
        binding.ivCallReject.setImageDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.ic_no_jing_yin
            )
        )
        binding.ivCallReject.setOnClickListener {
            if (jinyin == 0) {
                binding.ivCallReject.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.ic_jing_yin
                    )
                )
                jinyin = 1
                engine.muteMicrophone(true)
            } else {
                binding.ivCallReject.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.ic_no_jing_yin
                    )
                )
                jinyin = 0
                engine.muteMicrophone(false)
            }
        }
    }

    private fun useFrontCamera() {
        engine.useFrontCamera(useFrontCamera)
        useFrontCamera = !useFrontCamera
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // A window feature has to be requested before content is added, which is why this happens
        // here rather than in onStart.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    // 初始化拨打语音
    private fun initMusic() {
        // The tone loops from onCreate until onRoomStreamUpdate() or onStop stops it. onDestroy
        // releases the player.
        mMediaPlayer = MediaPlayer.create(requireContext(), R.raw.voice)
        mMediaPlayer.isLooping = true
        mMediaPlayer.start()
    }

    // 点击挂断通话
    private fun setHangUpClick() {
        // For the sender, the button cancels before answer and hangs up after. A receiver only
        // leaves the room, with no message.
        binding.ivCallHangUp.setOnClickListener {
            if (callType == "sendVideoCalls" || callType == "sendVoiceCalls"){
                // 判断通话是否接通
                if (isAccept == 0){
                    sendCancel()
                }else {
                    sendHangUp()
                }
            }else {
                loginOut()
            }
        }
    }

    // 取消通话
    private fun sendCancel(){
        // Leaves the room first, then posts a cancel message into the chat only when the host is a
        // PrivateChatActivity.
        loginOut()
        if (requireActivity() is PrivateChatActivity) {
            val activity = (requireActivity() as PrivateChatActivity)
            activity.sendMessage(content = "通话已取消")
        }
    }

    private fun startVideoChat(roomId: String) {
        // Joins the room, then previews and publishes the local stream. The peer sees that stream
        // through its own onRoomStreamUpdate ADD.
        loginRoom(roomId)
        startPublish()
    }

    // 关闭房间
    fun destroyRoom() {
        // Asks the server to close roomId. Failures are only printed, and the call still ends
        // locally.
        lifecycleScope.launch {
            try {
                withContext(Dispatchers.Default) {
                    val apiService = MomentsService.create()
                    apiService.closeRoom(roomId)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    // 退出通话
    fun loginOut() {
        // The engine calls run in this order and the engine is destroyed last. After this, the
        // engine field refers to a destroyed instance. Later calls do nothing.
        if (isLoggedOut) return
        isLoggedOut = true
        destroyRoom()
        // The dialog is dismissed before the engine is stopped.
        dialog?.dismiss()
        engine.stopPublishingStream()
        engine.stopPreview()
        engine.stopPlayingStream(playStreamID)
        engine.logoutRoom()
        ZegoExpressEngine.destroyEngine(null)
    }


    // 监听即构的回调
    private fun setEventHandler() {
        engine.setEventHandler(object : IZegoEventHandler() {

            override fun onRoomStateChanged(
                roomID: String?,reason: ZegoRoomStateChangedReason?, errorCode: Int,
                extendedData: JSONObject?) {
                super.onRoomStateChanged(roomID, reason, errorCode, extendedData)
                // 房间连接状态改变的事件回调
                Log.d("onRoomStateChanged", "roomID:${roomID}---reason:${reason}---errorCode:${errorCode}")
            }

            // 用于监听房间连接状态改变的事件回调
            override fun onRoomStateUpdate(
                roomID: String?,
                state: ZegoRoomState?,
                errorCode: Int,
                extendedData: JSONObject?
            ) {
                super.onRoomStateUpdate(roomID, state, errorCode, extendedData)
                Log.d("onRoomStateUpdate", "roomID:${roomID}---state:${state}---errorCode:${errorCode}")
                // Only DISCONNECTED is handled. loginOut runs first. A sender then posts a
                // rejection if the call was never answered, or goes through sendHangUp if it was,
                // where the second loginOut returns at once. A receiver only leaves.
                when(state){
                    ZegoRoomState.DISCONNECTED -> {
                        // 房间连接断开
                        loginOut()
                        if (isAccept == 0){
                            // 通话未接通，对方已拒绝
                            if (callType == "sendVideoCalls" || callType == "sendVoiceCalls"){
                                if (requireActivity() is PrivateChatActivity) {
                                    val activity = (requireActivity() as PrivateChatActivity)
                                    activity.sendMessage(content = "对方已拒绝")
                                }
                            }
                        }else {
                            // 通话已接通，发送挂断
                            if (callType == "sendVideoCalls" || callType == "sendVoiceCalls"){
                                sendHangUp()
                            }
                        }
                    }
                    else -> {}
                }
            }
            // 房间内流更新时的回调
            override fun onRoomStreamUpdate(
                roomID: String?,
                updateType: ZegoUpdateType,
                streamList: ArrayList<ZegoStream>,
                extendedData: JSONObject?
            ) {
                super.onRoomStreamUpdate(roomID, updateType, streamList, extendedData)
                Log.d("onRoomStreamUpdate", "roomID:${roomID}---updateType:${updateType}---streamList:${streamList}")
                // ADD marks the call as answered and plays only the first stream in the list.
                // DELETE of any stream ends the call through sendHangUp.
                if (updateType == ZegoUpdateType.ADD) {
                    // 增加流
                    onRoomStreamUpdate()
                    // 开始拉流
                    val stream = streamList[0]
                    // Stored so that loginOut can stop playing this stream.
                    playStreamID = stream.streamID
                    val mPlayCanvas = ZegoCanvas(binding.remoteVideoView)
                    mPlayCanvas.viewMode = ZegoViewMode.ASPECT_FILL
                    engine.startPlayingStream(playStreamID, mPlayCanvas)
                } else if (updateType == ZegoUpdateType.DELETE) {
                    // 减少流
                    sendHangUp()
                }
            }
        })
    }

    // 通话挂断
    internal fun sendHangUp(totalTime: Int = 0){
        // totalTime is in minutes. 0 means the minutes are worked out from startDate to now
        // through DateUtil, while the allowance timer passes its own limit. The duration message
        // and billing happen only for senders inside a PrivateChatActivity.
        loginOut()
        // 发送挂断消息
        if (callType == "sendVideoCalls" || callType == "sendVoiceCalls"){
            if (requireActivity() is PrivateChatActivity) {
                val activity = (requireActivity() as PrivateChatActivity)
                endDate = Date()
                activity.sendMessage(content = "通话时长:${DateUtil.getTimeInterval(endDate, startDate)}")
                if (totalTime!=0){
                    updateKeepingBean(totalTime,userId)
                }else {
                    updateKeepingBean(DateUtil.getTimeIntervalMinutes(endDate, startDate).toInt(),userId)
                }
            }
        }
    }

    // 修改闲币值
    private fun updateKeepingBean(time: Int,userId: String){
        // Launched in AppContext.coroutineScope rather than lifecycleScope, so it is not cancelled
        // when this fragment's lifecycle ends during the hang-up. "updateKeepingBean" is posted on
        // RxBus only after the request returns without an exception.
        AppContext.coroutineScope.launch {
            try {
                withContext(Dispatchers.Default) {
                    val apiService = MomentsService.create()
                    apiService.updateKeepingBean(time,userId.toInt(),roomId)
                }
                RxBus.getInstance().post("updateKeepingBean")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Sends the same parameters every 10 seconds as a heartbeat, including the start time in time.
     * The try wraps the whole loop, so one failed request ends the heartbeat, and cancelling
     * lifecycleScope stops it too.
     */
    private fun updateCallMessage() {
        lifecycleScope.launch {
            try {
                val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                val time: String = sdf.format(java.util.Date(System.currentTimeMillis()))
                // A "received" mode means the peer called, so the peer becomes caller and the
                // local user receiver. Otherwise the roles are reversed.
                val callerUserId = if(callType.startsWith("received")) userId else Constants.userId
                val receiverUserId = if(callType.startsWith("received")) Constants.userId else userId
                val params = mapOf("callerUserId" to callerUserId,"receiverUserId" to receiverUserId,
                    "roomId" to roomId,"time" to time, "status" to "1")
                while (true) {
                    withContext(Dispatchers.Default) {
                        val apiService = MomentsService.create()
                        apiService.updateCallMessage(params)
                    }
                    delay(10 * 1000)     // 10秒一次维持心跳
                }
            }catch (e: Exception){
                e.printStackTrace()
            }
        }
    }

    // 通话信令-通话持续更新
    private fun onRoomStreamUpdate(){
        // Runs on each stream ADD. Only senders start the heartbeat, but both sides stop the ring
        // tone and start the timer.
        if (callType == "sendVideoCalls" || callType == "sendVoiceCalls") {
            updateCallMessage()
        }
        mMediaPlayer.stop()
        isAccept = 1
        startDate = Date()
        // 计算总的通话时长 单位：毫秒
        val x = keepingBean / 20
        val totalTime :Long= x * 1000 * 60L
        // 已通话时长
        var connectTime :Long = 0
        if (callType == "sendVideoCalls"){
            binding.avatar.visibility = View.GONE
            binding.callStatus.visibility = View.GONE
            binding.remoteVideoView.visibility = View.VISIBLE
            binding.nickName.visibility = View.GONE
        }
        // Each tick adds 1000 ms and shows the time since startDate. For a sender, reaching the
        // limit hangs up with the whole-minute figure, for example 360000 ms becomes 6, then shows
        // the top-up toast and leaves the loop. A receiver's loop runs until lifecycleScope is
        // cancelled.
        lifecycleScope.launch {
            while (true) {
                delay(1000)
                connectTime+=1000
                binding.callStatus.text = DateUtil.getTimeInterval(Date(), startDate!!)
                // 发起视频通话和语音通话才判断闲币时长
                if (callType == "sendVideoCalls" || callType == "sendVoiceCalls"){
                    if (connectTime >= totalTime){
                        sendHangUp((totalTime/1000/60).toInt())
                        Toast.makeText(requireContext(), "闲买币不足，请充值后继续", Toast.LENGTH_SHORT).show()
                        break
                    }
                }
            }
        }
    }


    // 开始推流
    private fun startPublish() {
        // The local preview fills localVideoView. Each publish uses a fresh random UUID as its
        // stream ID.
        val mPreviewCanvas = ZegoCanvas(binding.localVideoView)
        mPreviewCanvas.viewMode = ZegoViewMode.ASPECT_FILL
        engine.startPreview(mPreviewCanvas)
        val mStreamID = UUID.randomUUID().toString()
        engine.startPublishingStream(mStreamID)
    }

    // 登录房间
    private fun loginRoom(roomId: String) {
        Log.d("loginRoom","roomId:${roomId}")
        // The room identity is Constants.userId. User status notifications are turned on in the
        // room config.
        val user = ZegoUser(Constants.userId)
        val config = ZegoRoomConfig()
        config.isUserStatusNotify = true
        engine.loginRoom(roomId, user, config) { errorCode, _ ->
            if (errorCode == 0) {
                if (roomId.isNotEmpty() && callType == "sendVideoCalls") {
                    // 发起视频通话信息
                    if (requireActivity() is PrivateChatActivity) {
                        val activity = (requireActivity() as PrivateChatActivity)
                        activity.sendMessage(content = "视频通话:$roomId")
                    }
                } else if (roomId.isNotEmpty() && callType == "sendVoiceCalls") {
                    // 发起语音通话信息
                    if (requireActivity() is PrivateChatActivity) {
                        val activity = (requireActivity() as PrivateChatActivity)
                        activity.sendMessage(content = "语音通话:$roomId")
                    }
                }
            }else {
                Log.d("loginRoom","error:${errorCode}")
            }
        }
    }

    // 创建即构实例
    private fun createEngine() {
        // Built with the standard video call scenario and the application context. No handler is
        // passed here because setEventHandler installs one right after.
        val profile = ZegoEngineProfile()
        profile.appID = 0L
        profile.appSign = "YOUR_ZEGO_APP_SIGN"
        profile.scenario = ZegoScenario.STANDARD_VIDEO_CALL
        val application = requireContext().applicationContext as Application
        profile.application = application
        engine = ZegoExpressEngine.createEngine(profile, null)
    }

    override fun onStart() {
        super.onStart()
        // With outside taps and Back both disabled, the dialog can only close through its buttons,
        // engine events or destruction.
        dialog?.apply {
            // 禁止点击外部和返回键关闭
            setCanceledOnTouchOutside(false)
            setCancelable(false)
            window?.apply {
                // Stretches the window to the full screen with a transparent background, so the
                // layout supplies every visible backdrop.
                setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                setBackgroundDrawableResource(android.R.color.transparent)
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Leaving the screen stops the ring tone even if the call has not been answered.
        mMediaPlayer.stop()
    }

    override fun onDestroy() {
        super.onDestroy()
        // loginOut does nothing here if the call already ended. The player is released, the
        // binding is dropped, and connected goes back to false.
        loginOut()
        mMediaPlayer.release()
        _binding = null
        connected = false
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Passes the result on to EasyPermissions, which then calls the
        // @AfterPermissionGranted(1000) method when the permissions are granted.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults,  this)
    }

}
