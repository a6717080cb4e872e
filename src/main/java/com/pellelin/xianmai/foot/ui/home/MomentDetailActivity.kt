/*
 * Shows one moment: the author header, VIP styling, text, images or a video cover, topics, group
 * and paid-viewer avatars, with a paged comment list below and a bottom bar for liking,
 * collecting, sharing, chatting and commenting. onCreate reads the "id" extra, builds the view
 * model through its factory, and puts the inflated header view in front of the comments with a
 * ConcatAdapter. View-model flows then drive bindMomentData, which fills the header and sets the
 * listeners. Each action calls a view-model method whose callback acts only on code 200. On
 * success it mutates the shared Moment and updates the header and the bottom bar together, so the
 * two copies of each counter stay equal.
 */
package com.pellelin.xianmai.foot.ui.home

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ConcatAdapter

import cn.jzvd.Jzvd

import com.pellelin.xianmai.R
import com.pellelin.xianmai.common.checkLogin
import com.pellelin.xianmai.common.showOpenVipDialog
import com.pellelin.xianmai.common.showShareDialog
import com.pellelin.xianmai.databinding.ActivityMomentDetailBinding
import com.pellelin.xianmai.databinding.MomentDetailHeaderBinding
import com.pellelin.xianmai.foot.api.Constants
import com.pellelin.xianmai.foot.base.FootBaseActivity
import com.pellelin.xianmai.foot.base.loadImage
import com.pellelin.xianmai.foot.base.loadRoundedImage
import com.pellelin.xianmai.foot.model.ForumDTO
import com.pellelin.xianmai.foot.model.Moment
import com.pellelin.xianmai.foot.model.MomentCommentDto
import com.pellelin.xianmai.foot.ui.adapter.CommentAdapter
import com.pellelin.xianmai.foot.ui.adapter.HeaderAdapter
import com.pellelin.xianmai.foot.ui.message.PrivateChatActivity
import com.pellelin.xianmai.foot.ui.message.UserDetailActivity
import com.pellelin.xianmai.foot.ui.view.PhotoViewDialogFragment
import com.pellelin.xianmai.foot.ui.viewmodel.MomentDetailViewModel
import com.pellelin.xianmai.foot.ui.viewmodel.MomentDetailViewModelFactory
import com.pellelin.xianmai.foot.utils.DateHelper
import com.pellelin.xianmai.foot.utils.PhoneUtils
import com.pellelin.xianmai.utils.KeyboardStateObserver
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * binding, headerBinding, the view model and commentAdapter are lateinit and assigned in onCreate.
 * Every other method, including the onResume refresh, reads them after that point.
 */
class MomentDetailActivity : FootBaseActivity() {
    lateinit var binding: ActivityMomentDetailBinding
    lateinit var commentAdapter: CommentAdapter
    lateinit var momentDetailViewModel: MomentDetailViewModel
    /**
     * 0 when the intent has no "id" extra. It feeds the view-model factory and the video screen,
     * and sendContent uses it as the moment id.
     */
    var id = 0
    lateinit var headerBinding:MomentDetailHeaderBinding
    /**
     * Null means a top-level comment: sendContent then sends null for both the parent and the
     * reply ids, and type 0.
     */
    var commentBody: MomentCommentDto? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMomentDetailBinding.inflate(layoutInflater)
        // Inflated with binding.root as parent but not attached, so the root only supplies layout
        // params. HeaderAdapter later places the view as the first list item.
        headerBinding = MomentDetailHeaderBinding.inflate(layoutInflater,binding.root,false)
        setContentView(binding.root)
        id = intent.getIntExtra("id", 0)
        // The factory carries the moment id, and ViewModelProvider returns the same instance to
        // this activity across configuration changes.
        momentDetailViewModel = ViewModelProvider(
            this,
            MomentDetailViewModelFactory(id)
        )[MomentDetailViewModel::class.java]

        // Created before any flow is collected, because collectCommentFlow, sendContent and
        // onResume all call into this adapter.
        commentAdapter = CommentAdapter(binding.commentMoment, momentDetailViewModel)
        // 合并 header 和 comment 列表
        binding.rv.adapter = ConcatAdapter(HeaderAdapter(headerBinding.root), commentAdapter)

        // The detail is requested again each time the screen is STARTED.
        lifecycleScope.launch {
            // The block is cancelled when the activity drops below STARTED, so a load still
            // running at onStop is dropped and starts again from scratch on the next onStart.
            this@MomentDetailActivity.repeatOnLifecycle(Lifecycle.State.STARTED) {
                MomentDetailLoader(this@MomentDetailActivity).load()
            }
        }

        // This is collected without repeatOnLifecycle. It keeps binding for as long as
        // lifecycleScope lives, including while the activity is stopped.
        lifecycleScope.launch {
            // collectLatest cancels an unfinished bind when a newer state arrives. That only
            // matters if bind suspends.
            momentDetailViewModel.state.collectLatest {
                MomentStateBinder(this@MomentDetailActivity).bind(it)
            }
        }

        lifecycleScope.launch {
            momentDetailViewModel.commentBodyState.collectLatest { result ->
                // Holds the reply target. sendContent reads firstCommentId, replyCommentId
                // and type from it.
                CommentBodyUpdater(this@MomentDetailActivity).update(result)
            }
        }

        // The video screen gets only the moment id, not the loaded Moment.
        headerBinding.jzVideo.setOnClickListener {
            val intent = Intent(this, MomentVideoDetailActivity::class.java)
            intent.putExtra("id", id)
            startActivity(intent)
        }

        setKeyBoardListener()
    }

    /**
     * While the soft keyboard is up, the send button takes the place of the chat button and the
     * counters; on hide they swap back.
     */
    private fun setKeyBoardListener() {
        KeyboardStateObserver.getKeyboardStateObserver(this)
            .setKeyboardVisibilityListener(object :
                KeyboardStateObserver.OnKeyboardVisibilityListener {
                override fun onKeyboardShow() {
                    binding.tvSend.visibility = View.VISIBLE
                    binding.chat.visibility = View.GONE
                    binding.llNumber.visibility = View.GONE
                }

                override fun onKeyboardHide() {
                    binding.tvSend.visibility = View.GONE
                    binding.chat.visibility = View.VISIBLE
                    binding.llNumber.visibility = View.VISIBLE
                }
            })
    }

    /**
     * Called from bindMomentData when the moment already has comments, and from sendContent after
     * the first comment succeeds; each emitted page set goes straight to the adapter.
     */
    private fun collectCommentFlow() {
        lifecycleScope.launch {
            momentDetailViewModel.stateFlow.collectLatest {
                // 直接处理分页数据
                commentAdapter.submitData(it)
            }
        }
    }

    /**
     * Called on every state change, so it can run several times for one screen.
     * Listeners are set again on every call and capture the latest Moment instance. Later
     * mutations such as isFollowed and praiseNumber act on that instance. A null moment leaves the
     * previous binding untouched.
     */
    fun bindMomentData(moment: Moment?) {
        // A null moment returns before any view or listener is touched.
        if (moment == null) {
            return
        }
        // The paid tag is only made visible here; this line never sets it back to GONE.
        if (moment.isPayPlay == 1) {
            headerBinding.tagVideoPay.visibility = View.VISIBLE
        }

        // Because this runs on every bind, the VIP dialog or growth toast appears again on each
        // state that still carries userVo. A null level name becomes an empty string, and a point
        // of zero or less shows nothing.
        moment.userVo?.let { user ->
            if (user.flag) {
                showOpenVipDialog(this, user.userLevel, user.userLevelName ?: "")
            } else if (user.point > 0) {
                val toast =
                    Toast.makeText(this@MomentDetailActivity, "获得${user.point}点成长值", Toast.LENGTH_SHORT)
                toast.show()
            }
        }

        // Only levels above 0 show the logo; null, 0 and negative values go to the final else. The
        // `!!` follows the null check on the same property.
        if (moment.userLevel != null && moment.userLevel!! > 0) {
            headerBinding.vipLevelLogo.visibility = View.VISIBLE
            // The image path ends in the level number, so level 3 loads a file named 3.png.
            val url = "https://static.example/xcxImg/vip/" + moment.userLevel + ".png"
            loadImage(this, url, headerBinding.vipLevelLogo)
            // Levels 5, 4 and 3 color the nickname and the avatar border. Levels 2 and 1 only
            // style the badge, so the nickname color and avatar border keep whatever a previous
            // bind set.
            when (moment.userLevel) {
                5 -> {
                    headerBinding.nickName.setTextColor(ContextCompat.getColor(this, R.color.vip_level_5))
                    headerBinding.vipLevelName.visibility = View.VISIBLE
                    headerBinding.vipLevelName.setSolidColor(
                        ContextCompat.getColor(
                            this@MomentDetailActivity,
                            R.color.vip_level_5
                        )
                    )
                    headerBinding.vipLevelName.text = "帝王"
                    headerBinding.vipLevelName.complete()
                    headerBinding.avatar.setBorderColor(
                        ContextCompat.getColor(
                            this@MomentDetailActivity,
                            R.color.vip_level_5
                        )
                    )
                }

                4 -> {
                    headerBinding.nickName.setTextColor(ContextCompat.getColor(this, R.color.vip_level_4))
                    headerBinding.vipLevelName.setSolidColor(
                        ContextCompat.getColor(
                            this@MomentDetailActivity,
                            R.color.vip_level_4
                        )
                    )
                    headerBinding.vipLevelName.text = "国王"
                    headerBinding.vipLevelName.complete()
                    headerBinding.vipLevelName.visibility = View.VISIBLE
                    headerBinding.avatar.setBorderColor(
                        ContextCompat.getColor(
                            this@MomentDetailActivity,
                            R.color.vip_level_4
                        )
                    )
                }

                3 -> {
                    headerBinding.nickName.setTextColor(ContextCompat.getColor(this, R.color.vip_level_3))
                    headerBinding.vipLevelName.setSolidColor(
                        ContextCompat.getColor(
                            this@MomentDetailActivity,
                            R.color.vip_level_3
                        )
                    )
                    headerBinding.vipLevelName.text = "公爵"
                    headerBinding.vipLevelName.complete()
                    headerBinding.vipLevelName.visibility = View.VISIBLE
                    headerBinding.avatar.setBorderColor(
                        ContextCompat.getColor(
                            this@MomentDetailActivity,
                            R.color.vip_level_3
                        )
                    )
                }

                2 -> {
                    headerBinding.vipLevelName.setSolidColor(
                        ContextCompat.getColor(
                            this@MomentDetailActivity,
                            R.color.vip_level_2
                        )
                    )
                    headerBinding.vipLevelName.text = "领主"
                    headerBinding.vipLevelName.complete()
                    headerBinding.vipLevelName.visibility = View.VISIBLE
                }

                1 -> {
                    headerBinding.vipLevelName.setSolidColor(
                        ContextCompat.getColor(
                            this@MomentDetailActivity,
                            R.color.vip_level_1
                        )
                    )
                    headerBinding.vipLevelName.text = "骑士"
                    headerBinding.vipLevelName.complete()
                    headerBinding.vipLevelName.visibility = View.VISIBLE
                }

                else -> {
                    headerBinding.nickName.setTextColor(ContextCompat.getColor(this, R.color.ff66))
                    headerBinding.vipLevelName.visibility = View.GONE
                    headerBinding.avatar.setBorderColor(
                        ContextCompat.getColor(
                            this@MomentDetailActivity,
                            android.R.color.transparent
                        )
                    )
                }
            }
        } else {
            // For a null or non-positive level, the badge visibility and the avatar border are
            // left as they were.
            headerBinding.vipLevelLogo.visibility = View.GONE
            headerBinding.nickName.setTextColor(ContextCompat.getColor(this, R.color.ff66))
        }

        // bindClick applies the same attestation rule to tagV again and also handles shopName.
        if (moment.attestationState != null && moment.attestationState == 1) {
            headerBinding.tagV.visibility = View.VISIBLE
        } else {
            headerBinding.tagV.visibility = View.GONE
        }

        // With zero comments the empty-state text keeps its layout visibility, and comment
        // collection starts only after the first successful send.
        if (moment.commentNumber > 0) {
            headerBinding.emptyCommentText.visibility = View.GONE
            collectCommentFlow()
        }

        Glide.with(this)
            .load(moment.avatar)
            .error(R.drawable.default_avatar).into(headerBinding.avatar)
        headerBinding.nickName.text = moment.nickName
        headerBinding.content.text = moment.content
        headerBinding.createTime.text = DateHelper.getPastTime(moment.createDate)
        headerBinding.pjNumber.text = moment.commentNumber.toString()
        headerBinding.shareNumber.text = moment.transpondNumber.toString()
        headerBinding.likeNumber.text = moment.praiseNumber.toString()
        headerBinding.collectNumber.text = moment.collectionNumber.toString()

        // The bottom bar repeats the share, like and collect counts, but not the comment count.
        // Every handler that changes one of these must update both labels.
        binding.shareNumber.text = moment.transpondNumber.toString()
        binding.likeNumber.text = moment.praiseNumber.toString()
        binding.collectNumber.text = moment.collectionNumber.toString()

        // A null or empty position hides both the location icon and the text. A non-empty one sets
        // the text but does not change the visibility of either view.
        if (moment.position.isNullOrEmpty()) {
            headerBinding.location.visibility = View.GONE
            headerBinding.position.visibility = View.GONE
        } else {
            headerBinding.position.text = moment.position
        }

        // Returning true consumes the long press, so no click fires after the copy.
        headerBinding.content.setOnLongClickListener {
            val text = headerBinding.content.text
            val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("text", text)
            clipboard.setPrimaryClip(clip)
            Toast.makeText(this, "文本已复制", Toast.LENGTH_SHORT).show()
            true
        }

        // The user screen receives id, avatar and nickname directly from the moment, without a
        // fetch here.
        headerBinding.avatar.setOnClickListener {
            val intent = Intent(this, UserDetailActivity::class.java)
            intent.putExtra("userId", moment.userId)
            intent.putExtra("avatar", moment.avatar)
            intent.putExtra("nickName", moment.nickName)
            startActivity(intent)
        }

        // Both the header and the bottom bar derive their like and collect icons from the same
        // flags. The conditions are written in opposite order but give the same drawable.
        headerBinding.like.setImageDrawable(ContextCompat.getDrawable(this, if (moment.isPraise) R.drawable.hear_fill else R.drawable.heart_outline))
        binding.like.setImageDrawable(ContextCompat.getDrawable(this, if (!moment.isPraise) R.drawable.heart_outline else R.drawable.hear_fill))
        headerBinding.collect.setImageDrawable(ContextCompat.getDrawable(this, if (moment.isCollected) R.drawable.collect_fill else R.drawable.collect))
        binding.collect.setImageDrawable(ContextCompat.getDrawable(this, if (!moment.isCollected) R.drawable.collect else R.drawable.collect_fill))

        headerBinding.share.setOnClickListener {
            showShare(moment)
        }
        binding.share.setOnClickListener {
            showShare(moment)
        }

        binding.chat.setOnClickListener {
            chat(moment)
        }

        // Only paid moments reach this block. A list of one to three URLs shows that many avatars.
        // A list longer than three matches no branch, so those three views keep their previous
        // visibility.
        if (moment.isPayPlay == 1) {
            if (moment.avatarList != null && moment.avatarList.isNotEmpty()) {
                headerBinding.avatarList.visibility = View.VISIBLE
                // The count is prefixed to a fixed suffix, so payNumber 12 renders as "12"
                // followed by that text.
                headerBinding.payPayNum.text = moment.payNumber.toString()+ "人付费观看过"
                when (moment.avatarList.size) {
                    1 -> {
                        headerBinding.avatar1.visibility = View.VISIBLE
                        headerBinding.avatar2.visibility = View.GONE
                        headerBinding.avatar3.visibility = View.GONE

                        loadImage(this, moment.avatarList[0], headerBinding.avatar1)
                    }

                    2 -> {
                        headerBinding.avatar1.visibility = View.VISIBLE
                        headerBinding.avatar2.visibility = View.VISIBLE
                        headerBinding.avatar3.visibility = View.GONE
                        loadImage(this, moment.avatarList[0], headerBinding.avatar1)
                        loadImage(this, moment.avatarList[1], headerBinding.avatar2)
                    }

                    3 -> {
                        headerBinding.avatar1.visibility = View.VISIBLE
                        headerBinding.avatar2.visibility = View.VISIBLE
                        headerBinding.avatar3.visibility = View.VISIBLE
                        loadImage(this, moment.avatarList[0], headerBinding.avatar1)
                        loadImage(this, moment.avatarList[1], headerBinding.avatar2)
                        loadImage(this, moment.avatarList[2], headerBinding.avatar3)
                    }
                }
            } else {
                headerBinding.avatarList.visibility = View.GONE
            }
        }

        // The order matters only where steps overlap: bindFollow sets the header like icon again,
        // and bindClick sets tagV again, with the same rules used above.
        bindImage(moment)

        bindTopic(moment.topicName ?: "", moment.topicId)

        bindGroup(moment)

        bindFollow(moment)

        bindClick(moment)
    }

    /**
     * The count changes only in onTimeout. The moment id is put into the share link, the
     * transpondNumber of the captured Moment is incremented, both labels are updated, and one task
     * record is saved.
     */
    private fun showShare(it: Moment) {
        val url = "http://share.example:8088?id=${it.id}"
        // Constants.userId is a string parsed with toInt in the callback, so a non-numeric id
        // throws there. `it.id!!` throws if the moment has no id.
        showShareDialog(
            title = "示例足疗人",
            type = 6,
            url = url,
            onTimeout = {
                momentDetailViewModel.keepNum(ForumDTO(it.id!!, Constants.userId.toInt(), 1, 0, 0))
                Log.d("MomentDetailActivity", "分享成功")
                it.transpondNumber += 1
                headerBinding.shareNumber.text = it.transpondNumber.toString()
                binding.shareNumber.text = it.transpondNumber.toString()
                saveUserDoTaskRecord()
            })
    }

    private fun chat(moment: Moment) {
        // checkLogin gates the chat. The intent carries both sides: this user's id, avatar and
        // nickname from Constants, and the author's id, avatar, nickname and level.
        this.checkLogin {
            val intent = Intent(this@MomentDetailActivity, PrivateChatActivity::class.java)
            intent.putExtra("userId", Constants.userId.toString())
            intent.putExtra("userAvatar", Constants.avatar)
            intent.putExtra("friendId", moment.userId.toString())
            intent.putExtra("friendAvatar", moment.avatar)
            intent.putExtra("friendNickName", moment.nickName)
            intent.putExtra("userNickName", Constants.nickName)
            intent.putExtra("friendLevel", moment.userLevel)
            startActivity(intent)
        }
    }

    /**
     * Each call records one more shareMoment task.
     */
    private fun saveUserDoTaskRecord() {
        // Runs on lifecycleScope, so it is cancelled if the activity is destroyed before the save
        // finishes.
        lifecycleScope.launch {
            UserTaskRecordSaver().save()
        }
    }

    /**
     * Names and ids are comma-separated and matched by index. With names "A,B" and ids "7,9",
     * topicTwo opens topic 9 titled B. Ids are parsed only when a topic is clicked, so a
     * non-numeric id or fewer ids than names throws at that point.
     */
    private fun bindTopic(topicNames: String, topicIds: String) {
        if (topicNames.isEmpty()) {
            headerBinding.topicNameLayout.visibility = View.GONE
        } else {
            headerBinding.topicNameLayout.visibility = View.VISIBLE
            // More than three names matches no branch, so the three topic views keep their
            // previous state.
            val topicNameList = topicNames.split(",")
            // This local list shadows the topicIds parameter; the click lambdas capture the list.
            val topicIds = topicIds.split(",")

            when(topicNameList.size) {
                1-> {
                    headerBinding.topicNameOne.text= topicNameList[0]
                    headerBinding.topicOne.visibility = View.VISIBLE
                    headerBinding.topicTwo.visibility = View.GONE
                    headerBinding.topicThree.visibility = View.GONE

                    headerBinding.topicOne.setOnClickListener{
                        startTopicDetail(topicIds[0].toInt(), topicNameList[0])
                    }
                }
                2->{
                    headerBinding.topicNameOne.text=topicNameList[0]
                    headerBinding.topicNameTwo.text = topicNameList[1]
                    headerBinding.topicOne.visibility = View.VISIBLE
                    headerBinding.topicTwo.visibility = View.VISIBLE
                    headerBinding.topicThree.visibility = View.GONE

                    headerBinding.topicOne.setOnClickListener{
                        startTopicDetail(topicIds[0].toInt(), topicNameList[0])
                    }
                    headerBinding.topicTwo.setOnClickListener{
                        startTopicDetail(topicIds[1].toInt(), topicNameList[1])
                    }
                }
                3->{
                    headerBinding.topicNameOne.text = topicNameList[0]
                    headerBinding.topicNameTwo.text=topicNameList[1]
                    headerBinding.topicNameThree.text=topicNameList[2]
                    headerBinding.topicOne.visibility = View.VISIBLE
                    headerBinding.topicTwo.visibility = View.VISIBLE
                    headerBinding.topicThree.visibility = View.VISIBLE

                    headerBinding.topicOne.setOnClickListener{
                        startTopicDetail(topicIds[0].toInt(), topicNameList[0])
                    }
                    headerBinding.topicTwo.setOnClickListener{
                        startTopicDetail(topicIds[1].toInt(), topicNameList[1])
                    }
                    headerBinding.topicThree.setOnClickListener{
                        startTopicDetail(topicIds[2].toInt(), topicNameList[2])
                    }

                }
            }
        }
    }

    private fun bindImage(moment: Moment) {
        // Type 1 shows the video cover. Any other type is treated as a comma-separated image list.
        if (moment.type == 1) {
            initVideoPlay(moment)
        } else {
            // With no images the group is not cleared, so any views from an earlier bind stay in
            // place.
            if (moment.images.isNullOrEmpty()) {
                // nothing to display
            } else {
                val images = moment.images!!.split(",")
                // Cleared first because bindMomentData can run again for the same screen; without
                // this every bind would append another set of images.
                headerBinding.imageGroup.removeAllViews()
                images.forEachIndexed { position, image ->
                    val imageView = ImageView(this)
                    // Each image loads asynchronously into a CustomTarget that sets the bitmap
                    // once ready. The corner radius of 10dp is converted to pixels for the current
                    // density.
                    Glide.with(this).asBitmap().load(image)
                        .transform(RoundedCorners(PhoneUtils.dip2px(this, 10f)))
                        .into(object : CustomTarget<Bitmap>() {
                            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                                imageView.setImageBitmap(resource)
                            }

                            // The empty body leaves the last bitmap in the ImageView after Glide
                            // clears the target.
                            override fun onLoadCleared(placeholder: Drawable?) {
                            }
                        })
                    headerBinding.imageGroup.addView(imageView)
                    // The viewer opens at the tapped index with a fresh ArrayList of all the URLs,
                    // so the click does not share the split list.
                    imageView.setOnClickListener {
                        val imageList = ArrayList(images)
                        PhotoViewDialogFragment.newInstance(position, imageList)
                            .show(supportFragmentManager, "PhotoViewDialogFragment")
                    }
                }
            }
        }
    }



    /**
     * The group image is drawn with a corner radius of 5, and the member count is prefixed to a
     * fixed suffix.
     */
    private fun bindGroup(moment: Moment) {
        val imageUrl = moment.groupImage
        loadRoundedImage(this, imageUrl, headerBinding.groupImage, 5f)
        headerBinding.groupName.text = moment.groupName
        headerBinding.groupState.text = moment.groupPeopleNumber.toString()+ "正在圈子讨论"
    }

    private fun bindFollow(moment: Moment) {
        // Compares as strings: userId 42 and Constants.userId "42" count as the viewer's own
        // moment, which hides the follow button.
        val isMine = moment.userId.toString() == Constants.userId

        if (isMine) {
            headerBinding.follow.visibility = View.GONE
        } else {
            headerBinding.follow.visibility = View.VISIBLE
            // The non-own branch sets the header like icon again with the same rule bindMomentData
            // already applied.
            headerBinding.like.setImageDrawable(ContextCompat.getDrawable(this, if (moment.isPraise) R.drawable.hear_fill else R.drawable.heart_outline))
            headerBinding.follow.background = ContextCompat.getDrawable(this, if (moment.isFollowed) R.drawable.text_button_gray_shape else R.drawable.text_button_shape)
            headerBinding.follow.setTextColor(Color.parseColor(if (moment.isFollowed) "#999999" else "#FFFFFF"))
            headerBinding.follow.text = if (moment.isFollowed) "已关注" else "关注"
        }
    }

    /**
     * On code 200 isFollowed becomes true on the shared Moment, so the next tap on the listener
     * set in bindClick calls unfollow. Any other code changes nothing and shows no message.
     */
    fun follow(item: Moment) {
        momentDetailViewModel.follow(Constants.userId.toInt(), item.userId, item.nickName, item.avatar) {
            if (it.code == 200) {
                Toast.makeText(this, "关注成功", Toast.LENGTH_SHORT).show()
                item.isFollowed = true
                headerBinding.follow.setTextColor(Color.parseColor("#999999"))
                headerBinding.follow.background = ContextCompat.getDrawable(binding.root.context, R.drawable.text_button_gray_shape)
                headerBinding.follow.text = "已关注"
            }
        }
    }

    /**
     * The mirror of follow: on code 200 isFollowed is cleared, and the button returns to the
     * white-text style.
     */
    fun unfollow(item: Moment) {
        momentDetailViewModel.unfollow(item.userId) {
            if (it.code == 200) {
                Toast.makeText(binding.root.context, "取关成功", Toast.LENGTH_SHORT).show()
                item.isFollowed = false
                headerBinding.follow.setTextColor(Color.parseColor("#FFFFFF"))
                headerBinding.follow.background = ContextCompat.getDrawable(binding.root.context, R.drawable.text_button_shape)
                headerBinding.follow.text = "关注"
            }
        }
    }

    /**
     * Each of these listeners captures this bind's Moment. Follow, collect, like, send and the IME
     * action are wrapped in checkLogin. Group, back and the VIP badge are not.
     */
    private fun bindClick(moment: Moment) {
        headerBinding.follow.setOnClickListener {
            this.checkLogin {
                if (moment.isFollowed) {
                    unfollow(moment)
                } else {
                    follow(moment)
                }
            }
        }

        headerBinding.collect.setOnClickListener {
            this.checkLogin {
                showMomentCollectState(moment)
            }
        }

        binding.collect.setOnClickListener {
            this.checkLogin {
                showMomentCollectState(moment)
            }
        }

        headerBinding.like.setOnClickListener {
            this.checkLogin {
                showMomentLikeData(moment)
            }
        }

        binding.like.setOnClickListener {
            this.checkLogin {
                showMomentLikeData(moment)
            }
        }

        // Players are released before finish, so nothing keeps playing after this screen closes.
        binding.back.setOnClickListener {
            Jzvd.releaseAllVideos()
            finish()
        }

        // Always returns false, so the IME's default handling still runs. A send happens only for
        // IME_ACTION_SEND, and that check sits inside checkLogin.
        binding.commentMoment.setOnEditorActionListener { _, actionId, _ ->
            this.checkLogin {
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    sendContent(moment)
                }
            }
            false
        }

        binding.tvSend.setOnClickListener {
            this.checkLogin {
                sendContent(moment)
            }
        }

        headerBinding.group.setOnClickListener {
            val intent = Intent(this, GroupDetailActivity::class.java)
            intent.putExtra("id", moment.momentsGroupId)
            startActivity(intent)
        }

        // Each tap shows the level popup and posts a hide 5000 ms later. Repeated taps queue
        // several hides, and the first one to run hides the popup.
        headerBinding.vipLevelName.setOnClickListener { view ->
            if (moment.userLevel != null && moment.userLevel!! >= 0) {
                headerBinding.popVipName.visibility = View.VISIBLE
                when(moment.userLevel){
                    1-> {
                        headerBinding.vipName.text = "会员等级：骑士"
                    }

                    2-> {
                        headerBinding.vipName.text = "会员等级：领主"
                    }
                    3-> {
                        headerBinding.vipName.text = "会员等级：公爵"
                    }
                    4-> {
                        headerBinding.vipName.text = "会员等级：国王"
                    }

                    5-> {
                        headerBinding.vipName.text = "会员等级：帝王"
                    }

                }
                view.postDelayed({
                    headerBinding.popVipName.visibility = View.GONE
                },5000)
            }else{
                headerBinding.popVipName.visibility = View.GONE
            }
        }

        // Attestation state 1 shows the verified tag together with the store name. Null or any
        // other value hides both.
        if (moment.attestationState != null) {
            if (moment.attestationState == 1) {
                headerBinding.tagV.visibility = View.VISIBLE
                headerBinding.shopName.visibility = View.VISIBLE
                headerBinding.shopName.text = moment.attestationStoreName
            }else{
                headerBinding.tagV.visibility = View.GONE
                headerBinding.shopName.visibility = View.GONE
            }
        }else{
            headerBinding.tagV.visibility = View.GONE
            headerBinding.shopName.visibility = View.GONE
        }
    }

    /**
     * The keyboard is hidden before validation, so it closes even when the text is rejected.
     * isBlank also rejects input made only of whitespace.
     */
    fun sendContent(moment: Moment) {
        PhoneUtils.hiddenKeyBoard(this, binding.commentMoment)
        if (binding.commentMoment.text.isBlank()) {
            Toast.makeText(this, "内容不能为空", Toast.LENGTH_SHORT).show()
        } else {
            val content = binding.commentMoment.text.toString()
            // This local copy shadows the field, and the request sends it as the moment id.
            val id = id
            val parentId = commentBody?.firstCommentId
            val baseCommentId = commentBody?.replyCommentId
            val type = commentBody?.type ?: 0

            momentDetailViewModel.comment(
                content,
                parentId,
                id,
                baseCommentId,
                type
            ) {
                // On a non-200 code the text stays in the field so it can be sent again.
                if (it.code == 200) {
                    binding.commentMoment.setText("")
                    binding.commentMoment.clearFocus()
                    // The zero check must read commentNumber before the increment below. A count
                    // of 0 starts collection and becomes 1, and later sends only refresh the
                    // adapter.
                    if (moment.commentNumber == 0) {
                        headerBinding.emptyCommentText.visibility = View.GONE
                        collectCommentFlow()
                    } else {
                        commentAdapter.refresh()
                    }
                    moment.commentNumber += 1
                    headerBinding.pjNumber.text = moment.commentNumber.toString()
                    Toast.makeText(this, "发送成功", Toast.LENGTH_SHORT).show()
                } else {
                    Toast.makeText(this, "发送失败", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * The branch depends on the current isPraise, which the callbacks flip. Two quick taps before
     * a reply can therefore both take the same branch. Callers already wrap this call in
     * checkLogin, and it checks again inside.
     */
    fun showMomentLikeData(item: Moment) {
        if (!item.isPraise) {
            this.checkLogin {
                momentDetailViewModel.praise(
                    item.id!!,
                    item.id, 0
                ) {
                    // Only code 200 flips isPraise, moves praiseNumber by one and updates both
                    // icons and labels. Any other code leaves the UI and the Moment unchanged.
                    if (it.code == 200) {
                        item.isPraise = true
                        item.praiseNumber += 1
                        headerBinding.like.setImageDrawable(ContextCompat.getDrawable(this@MomentDetailActivity, R.drawable.hear_fill))
                        binding.like.setImageDrawable(ContextCompat.getDrawable(this@MomentDetailActivity, R.drawable.hear_fill))
                        headerBinding.likeNumber.text = item.praiseNumber.toString()
                        binding.likeNumber.text = item.praiseNumber.toString()
                    }
                }
            }
        } else {
            this.checkLogin {
                momentDetailViewModel.unPraise(
                    item.id!!,
                    0
                ) {
                    if (it.code == 200) {
                        item.isPraise = false
                        item.praiseNumber -= 1
                        headerBinding.like.setImageDrawable(ContextCompat.getDrawable(this@MomentDetailActivity, R.drawable.heart_outline))
                        binding.like.setImageDrawable(ContextCompat.getDrawable(this@MomentDetailActivity, R.drawable.heart_outline))
                        headerBinding.likeNumber.text = item.praiseNumber.toString()
                        binding.likeNumber.text = item.praiseNumber.toString()
                    }
                }
            }
        }
    }

    /**
     * Unlike the like handler, there is no login check inside; both callers supply it. The update
     * rules on code 200 mirror showMomentLikeData.
     */
    fun showMomentCollectState(item: Moment) {
        if (!item.isCollected) {
            momentDetailViewModel.collect(item.id!!) {
                if (it.code == 200) {
                    item.isCollected = true
                    item.collectionNumber += 1
                    headerBinding.collect.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.collect_fill))
                    binding.collect.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.collect_fill))
                    headerBinding.collectNumber.text = item.collectionNumber.toString()
                    binding.collectNumber.text = item.collectionNumber.toString()
                }
            }
        } else {
            momentDetailViewModel.unCollect(
                item.id!!
            ) {
                if (it.code == 200) {
                    item.isCollected = false
                    item.collectionNumber -= 1
                    headerBinding.collect.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.collect))
                    binding.collect.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.collect))
                    headerBinding.collectNumber.text = item.collectionNumber.toString()
                    binding.collectNumber.text = item.collectionNumber.toString()
                }
            }
        }
    }

    /**
     * The cover comes from coverUrl when it is non-empty, otherwise from the raw images string,
     * otherwise from an empty string.
     */
    private fun initVideoPlay(it: Moment) {
        headerBinding.jzVideo.visibility = View.VISIBLE
        headerBinding.player.visibility = View.VISIBLE
        Glide.with(this)
            .load(if (!it.coverUrl.isNullOrEmpty()) it.coverUrl else it.images ?: "").into(headerBinding.jzVideo)
    }

    private fun startTopicDetail(topicId:Int, topicName:String){
        val intent = Intent(this, TopicDetailActivity::class.java)
        intent.putExtra("id", topicId)
        intent.putExtra("topicName", topicName)
        startActivity(intent)
    }

    /**
     * When the video player consumes the back press, the activity stays open.
     */
    override fun onBackPressed() {
        if (Jzvd.backPress()) {
            return
        }
        super.onBackPressed()
    }

    /**
     * Releasing in onPause stops playback whenever the screen leaves the foreground, not only on
     * back.
     */
    override fun onPause() {
        super.onPause()
        Jzvd.releaseAllVideos()
    }

    /**
     * Runs on every resume, including the first one right after onCreate, so comments reload
     * whenever the user returns to this screen.
     */
    override fun onResume() {
        super.onResume()
        commentAdapter.refresh()
    }

}
