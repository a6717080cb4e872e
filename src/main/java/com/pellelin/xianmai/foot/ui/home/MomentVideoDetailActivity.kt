/*
 * Shows one video moment full screen, with its counts, like, collect, follow, share and comment
 * actions, backed by MomentDetailViewModel. onCreate reads the moment id from the intent, builds
 * the view model for that id, and starts collectData, which asks for the detail and rebinds the
 * screen from each state emission through bindMomentData. bindMomentData sets up the player and
 * the paywall and wires bindClick. The comment dialog creates commentAdapter and then starts
 * collectCommentFlow. sendContent replies to the target held in commentBody. Each like, collect,
 * follow and comment result updates the shared Moment object and its labels in place.
 */
package com.pellelin.xianmai.foot.ui.home

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.ViewModelProvider
import cn.jzvd.Jzvd
import cn.jzvd.JzvdStd
import com.pellelin.xianmai.R
import com.pellelin.xianmai.common.checkLogin
import com.pellelin.xianmai.common.getUserId
import com.pellelin.xianmai.common.showShareDialog
import com.pellelin.xianmai.databinding.ActivityMomentVideoDetailBinding
import com.pellelin.xianmai.databinding.DialogMomentCommentBinding
import com.pellelin.xianmai.foot.api.Constants
import com.pellelin.xianmai.foot.api.MomentsService
import com.pellelin.xianmai.foot.data.MomentsRepository
import com.pellelin.xianmai.foot.model.ForumDTO
import com.pellelin.xianmai.foot.model.Moment
import com.pellelin.xianmai.foot.model.MomentCommentDto
import com.pellelin.xianmai.foot.ui.adapter.CommentAdapter
import com.pellelin.xianmai.foot.ui.viewmodel.MomentDetailViewModel
import com.pellelin.xianmai.foot.ui.viewmodel.MomentDetailViewModelFactory
import com.pellelin.xianmai.foot.utils.PhoneUtils
import com.pellelin.xianmai.utils.KeyboardStateObserver
import com.pellelin.xianmai.wxapi.WXPay
import com.bumptech.glide.Glide
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class MomentVideoDetailActivity : AppCompatActivity() {
    private lateinit var binding: ActivityMomentVideoDetailBinding
    private lateinit var momentDetailViewModel: MomentDetailViewModel
    /**
     * Read from the "id" extra and 0 when absent; the same value goes to the view model factory,
     * getMomentDetail and comment, so all three work on one moment.
     */
    private var id = 0
    /**
     * Created only when the comment dialog opens; collectCommentFlow and sendContent use it, so
     * they must not run before bindComment has set it.
     */
    private lateinit var commentAdapter: CommentAdapter
    /**
     * Latest reply target emitted by the view model; when null, sendContent posts with null top
     * and reply ids and type 0.
     */
    private var commentBody: MomentCommentDto? = null
    /**
     * Holds the running comment collection so that each new dialog can cancel the previous
     * collector before starting its own.
     */
    private var commentJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Clearing the translucent flags, laying out under both bars and setting
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS lets the transparent bar colours take effect, so the
        // video draws edge to edge behind the status and navigation bars.
        window.clearFlags(
            WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                    or WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION
        )
        val decorView = window.decorView
        decorView.systemUiVisibility =
            (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.TRANSPARENT

        binding = ActivityMomentVideoDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        id = intent.getIntExtra("id", 0)
        momentDetailViewModel = ViewModelProvider(
            this,
            MomentDetailViewModelFactory(id)
        ).get(MomentDetailViewModel::class.java)
        setOnclick()
        collectData()

    }

    private fun setOnclick() {
        with(binding) {
            ivBack.setOnClickListener {
                Jzvd.releaseAllVideos()
                finish()
            }
        }
    }

    private fun collectData() {
        lifecycleScope.launch {
            // The detail request runs again each time the activity reaches STARTED, so returning
            // from the background asks for fresh data.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                momentDetailViewModel.getMomentDetail(id)
            }
        }

        lifecycleScope.launch {
            // Every state emission rebinds the whole screen: it sets up and starts the player
            // again and replaces all click listeners with ones bound to the new Moment.
            momentDetailViewModel.state.collectLatest {
                val moment = it.moment
                bindMomentData(moment)
            }
        }
        lifecycleScope.launch {
            // commentBody is refreshed only while the activity is RESUMED, and the value that was
            // last seen stays in the field after that.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                momentDetailViewModel.commentBodyState.collectLatest {
                    commentBody = it
                }
            }

        }
    }

    private fun collectCommentFlow() {
        // Cancelling first keeps a single collector feeding commentAdapter, which is replaced each
        // time the dialog opens.
        commentJob?.cancel()
        commentJob = lifecycleScope.launch {

            momentDetailViewModel.stateFlow.collectLatest {
                // collectLatest drops an unfinished submission when a newer value arrives, so the
                // adapter always receives the most recent data.
                commentAdapter.submitData(it)
            }
        }
    }

    /*
      * 一头绑定数据
      * */
    private fun bindMomentData(moment: Moment?) {
        // With a null moment nothing is bound and no click listeners are set.
        if (moment == null) return
        // A null cover URL becomes an empty string, so Glide gets a non-null model.
        Glide.with(this).load(moment.coverUrl ?: "").into(binding.ivCover)
        binding.tvVideoComment.text = moment.content
        Glide.with(this).load(moment.avatar)
            .error(R.drawable.default_avatar)
            .into(binding.avatar)

        // 获赞数
        binding.tvLikeNumber.text = moment.praiseNumber.toString()
        // 评论数
        binding.tvCommentNumber.text = moment.commentNumber.toString()
        // 收藏数
        binding.tvCollectNumber.text = moment.collectionNumber.toString()
        // 转发数
        binding.tvForwardNumber.text = moment.transpondNumber.toString()
        // The moment's images field is the video source and the title is empty; playback starts as
        // soon as the data is bound.
        binding.jzVideo.setUp(moment.images, "")
        binding.jzVideo.startVideo()
        binding.ivLike.setImageDrawable(
            ContextCompat.getDrawable(
                this,
                if (moment.isPraise) R.drawable.ic_like_selected else R.drawable.ic_video_like
            )
        )
        binding.ivCollect.setImageDrawable(
            ContextCompat.getDrawable(
                this,
                if (moment.isCollected) R.drawable.ic_collect_selected else R.drawable.ic_video_collect
            )
        )
        // Listeners are wired before the paywall check because the unlocked branch below returns
        // early.
        bindClick(moment)
        // For a paid video the owner (userId equal to the stored user id) or a viewer with
        // myPlayState 1 gets the player straight away. Anyone else watches a preview until the
        // listener reports a position of 3000, and then the player is paused and hidden and the
        // pay panel is shown.
        if (moment.isPayPlay == 1) {
            if (moment.myPlayState == 1 || moment.userId.toString() == getUserId(this@MomentVideoDetailActivity)) {
                binding.jzVideo.visibility = View.VISIBLE
                binding.payPlay.visibility = View.GONE
                return
            }
            // 开启视频播放监听
            binding.jzVideo.addOnProgressListener { currentState, position, duration ->
                if (position >= 3000) {
                    // The listener removes itself first, so the cut-off runs once per binding.
                    binding.jzVideo.removeOnProgressListener()
                    JzvdStd.goOnPlayOnPause()
                    binding.jzVideo.changeUiToPauseShow()
                    binding.jzVideo.visibility = View.GONE
                    binding.payPlay.visibility = View.VISIBLE
                    binding.btnVideoPay.setOnClickListener {
                        // moment.id is asserted non-null here. The view model hands back the
                        // payment request, which is marked with payType 3 before WXPay.payNormal
                        // starts the WeChat payment.
                        momentDetailViewModel.payWithWeiXin(moment.id!!, moment.payMoney) {
                            it.payType = 3
                            WXPay.payNormal(this@MomentVideoDetailActivity, it)
                        }
                    }
                }
            }
        }
    }

    private fun bindComment(moment: Moment) {
        // Each tap on the comment icon builds a new dialog, binding and adapter, and the dialog
        // binding shadows the activity binding inside this method.
        val dialog = Dialog(this@MomentVideoDetailActivity, R.style.BottomSheetDialog)
        val binding = DialogMomentCommentBinding.inflate(layoutInflater)
        dialog.setContentView(binding.root)
        // The empty-state text is chosen from the cached commentNumber, so a count of 0 hides the
        // list even before any page loads.
        if (moment.commentNumber == 0) {
            binding.rv.visibility = View.GONE
            binding.emptyCommentText.visibility = View.VISIBLE
        } else {
            binding.rv.visibility = View.VISIBLE
            binding.emptyCommentText.visibility = View.GONE
        }

        // The adapter receives the dialog's input field and the view model. The flow is collected
        // before the adapter is attached to the list.
        commentAdapter = CommentAdapter(binding.commentMoment, momentDetailViewModel)
        collectCommentFlow()

        binding.rv.adapter = commentAdapter
        val window = dialog.window
        with(window!!) {
            val attr = attributes
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
            setGravity(Gravity.BOTTOM)
            setBackgroundDrawableResource(android.R.color.transparent)
            // The sheet takes 60% of the screen height and the full width; on a 2000 px tall
            // screen that is (2000 * 0.6).toInt() = 1200 px.
            attr.height = (PhoneUtils.getPhoneHeight(this@MomentVideoDetailActivity) * 0.6).toInt()
            attr.width = PhoneUtils.getPhoneWidth(this@MomentVideoDetailActivity)
            setAttributes(attr)
        }
        dialog.show()
        binding.dialogCommentNumber.text = "${moment.commentNumber}条评论"
        with(binding) {
            binding.dialogClose.setOnClickListener {
                dialog.dismiss()
            }
            // The send button shows only while the soft keyboard is up.
            KeyboardStateObserver.getKeyboardStateObserver(this@MomentVideoDetailActivity)
                .setKeyboardVisibilityListener(object :
                    KeyboardStateObserver.OnKeyboardVisibilityListener {
                    override fun onKeyboardShow() {
                        tvSend.visibility = View.VISIBLE
                    }

                    override fun onKeyboardHide() {
                        tvSend.visibility = View.GONE
                    }
                })
            tvSend.setOnClickListener {
                // 隐藏键盘
                sendContent(binding, moment)
            }
        }
    }

    private fun sendContent(binding: DialogMomentCommentBinding, moment: Moment) {
        // The keyboard is hidden before validation, so it closes even when the input is rejected.
        PhoneUtils.hiddenKeyBoard(this, binding.commentMoment)
        // 发送空消息判断
        if (binding.commentMoment.text.isBlank()) {
            Toast.makeText(this, "内容不能为空", Toast.LENGTH_SHORT).show()
            return
        }
        val content = binding.commentMoment.text.toString()
        // Without a reply target, topId and replyId are null and type falls back to 0.
        val topId = commentBody?.firstCommentId
        val replyId = commentBody?.replyCommentId
        val type = commentBody?.type ?: 0
        // The activity's id field is used here, not moment.id.
        momentDetailViewModel.comment(content, topId, id, replyId, type) {
            // Only code 200 counts as success; any other code shows a failure toast and keeps the
            // typed text.
            if (it.code == 200) {
                binding.emptyCommentText.visibility = View.GONE
                binding.rv.visibility = View.VISIBLE
                binding.commentMoment.setText("")
                binding.commentMoment.clearFocus()
                // 评论成功
                moment.commentNumber = moment.commentNumber + 1
                commentAdapter.refresh()
                // 刷新item
                binding.dialogCommentNumber.text = "${moment.commentNumber}条评论"
                // this.binding reaches the activity's binding because the parameter named binding
                // shadows it.
                this.binding.tvCommentNumber.text = moment.commentNumber.toString()
                Toast.makeText(this, "发送成功", Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(this, "发送失败", Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun bindClick(moment: Moment) {
        // Opening comments needs no login. Follow, like, collect and share are wrapped in
        // checkLogin.
        binding.ivComment.setOnClickListener {
            bindComment(moment)
        }
        binding.avatar.setOnClickListener {
            checkLogin {
                // When the user already follows the author, only a toast is shown and no request
                // is sent.
                if (!moment.isFollowed) {
                    follow(moment)
                } else {
                    Toast.makeText(this, "已关注", Toast.LENGTH_SHORT).show()
                }
            }
        }
        binding.ivLike.setOnClickListener {
            checkLogin {
                showMomentLikeData(moment)
            }
        }
        binding.ivCollect.setOnClickListener {
            checkLogin {
                showMomentCollectState(moment)
            }
        }
        binding.ivForward.setOnClickListener {
            checkLogin {
                showShare(moment)
            }
        }
    }

    /**
     * 分享
     */
    private fun showShare(moment: Moment) {
        val url = "http://share.example:8088?id=" + moment.id
        // The onShare callback reports the share through keepNum, raises the forward count on
        // screen and records the share task.
        showShareDialog(
            shareTitle = "示例应用",
            shareType = 6,
            shareUrl = url,
            onShare = {
                momentDetailViewModel.keepNum(
                    ForumDTO(
                        moment.id!!, Constants.userId.toInt(),
                        1, 0, 0
                    )
                )
                Log.d("MomentDetailActivity", "分享成功")
                moment.transpondNumber = moment.transpondNumber + 1
                binding.tvForwardNumber.text = moment.transpondNumber.toString()
                saveUserDoTaskRecord()
            }
        )
    }

    /**
     * This runs fire-and-forget with a fresh service and repository on each call. Any exception is
     * printed and swallowed, so the screen never shows a failure.
     */
    private fun saveUserDoTaskRecord() {
        lifecycleScope.launch {
            val params = mapOf(
                "taskType" to "shareMoment",
                "userId" to Constants.userId,
            )
            try {
                val service = MomentsService.create()
                val repo = MomentsRepository(service)
                repo.saveUserDoTaskRecord(params)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun showMomentCollectState(item: Moment) {
        // The current isCollected flag picks collect or uncollect. The flag, the count and the
        // icon change only on code 200.
        if (!item.isCollected) {
            momentDetailViewModel.collect(item.id!!) {
                if (it.code == 200) {
                    item.isCollected = true
                    item.collectionNumber = item.collectionNumber + 1
                    binding.tvCollectNumber.text = item.collectionNumber.toString()
                    binding.ivCollect.setImageDrawable(
                        ContextCompat.getDrawable(
                            binding.root.context,
                            R.drawable.ic_collect_selected
                        )
                    )
                }
            }
        } else {
            // 取消收藏
            momentDetailViewModel.unCollect(item.id!!) {
                if (it.code == 200) {
                    item.isCollected = false
                    // The count is lowered only when above zero, so a stale 0 never shows -1.
                    if (item.collectionNumber > 0) {
                        item.collectionNumber = item.collectionNumber - 1
                        binding.tvCollectNumber.text = item.collectionNumber.toString()
                    }
                    binding.ivCollect.setImageDrawable(
                        ContextCompat.getDrawable(
                            binding.root.context,
                            R.drawable.ic_video_collect
                        )
                    )
                }
            }
        }
    }

    private fun showMomentLikeData(item: Moment) {
        // Login is checked here as well as in bindClick. praise gets the moment id in both of its
        // first two arguments and 0 as the last one.
        if (!item.isPraise) {
            checkLogin {
                momentDetailViewModel.praise(item.id!!, item.id, 0) {
                    if (it.code == 200) {
                        item.isPraise = true
                        item.praiseNumber = item.praiseNumber + 1
                        binding.tvLikeNumber.text = item.praiseNumber.toString()
                        binding.ivLike.setImageDrawable(
                            ContextCompat.getDrawable(
                                binding.root.context,
                                R.drawable.ic_like_selected
                            )
                        )
                    }
                }
            }
        } else {
            // 取消点赞
            checkLogin {
                momentDetailViewModel.unPraise(item.id!!, 0) {
                    if (it.code == 200) {
                        item.isPraise = false
                        if (item.praiseNumber > 0) {
                            item.praiseNumber = item.praiseNumber - 1
                            binding.tvLikeNumber.text = item.praiseNumber.toString()
                        }
                        binding.ivLike.setImageDrawable(
                            ContextCompat.getDrawable(
                                binding.root.context,
                                R.drawable.ic_video_like
                            )
                        )
                    }
                }
            }

        }
    }

    /**
     * 关注博主
     */
    private fun follow(item: Moment) {
        // Constants.userId is parsed to Int for the follower id, and the author's id, nickname and
        // avatar are sent with it.
        momentDetailViewModel.follow(
            Constants.userId.toInt(), item.userId, item.nickName,
            item.avatar
        ) {
            if (it.code == 200) {
                Toast.makeText(this, "关注成功", Toast.LENGTH_SHORT).show()
                // isFollowed is set only on success, so later taps on the avatar show the
                // already-followed toast instead of sending a request.
                item.isFollowed = true
            }
        }
    }

    override fun onBackPressed() {
        // When the player consumes the back press, the activity stays open; otherwise the normal
        // back handling runs.
        if (Jzvd.backPress()) {
            return
        }
        super.onBackPressed()
    }

    override fun onPause() {
        super.onPause()
        // Every player is released whenever the activity leaves the foreground, so playback never
        // continues in the background.
        Jzvd.releaseAllVideos()
    }
}
