/*
 * Shows one moment as a feed row and turns its taps into screen launches and view-model calls.
 * create inflates the row, and bind stores the moment and fills every view, passing the badges,
 * follow button, pictures, topics and payers to private helpers. The listeners set once in init
 * read the stored moment when clicked, so a recycled holder acts on the last item bound to it.
 * Writes go through MomentFootViewModel, each with a result handler that receives this holder, and
 * the ⋯ sheet leads to a second sheet that sets a video's price.
 */
package com.pellelin.xianmai.foot.ui.adapter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.pellelin.xianmai.R
import com.pellelin.xianmai.common.checkLogin
import com.pellelin.xianmai.common.showShareDialog
import com.pellelin.xianmai.databinding.BottomSheetDialogFollowBinding
import com.pellelin.xianmai.databinding.ItemMonentBinding
import com.pellelin.xianmai.databinding.VideoPaySelectBinding
import com.pellelin.xianmai.foot.api.Constants
import com.pellelin.xianmai.foot.base.loadImage
import com.pellelin.xianmai.foot.base.loadRoundedImage
import com.pellelin.xianmai.foot.model.Moment
import com.pellelin.xianmai.foot.ui.home.MomentDetailActivity
import com.pellelin.xianmai.foot.ui.home.TopicDetailActivity
import com.pellelin.xianmai.foot.ui.message.UserDetailActivity
import com.pellelin.xianmai.foot.ui.viewmodel.MomentFootViewModel
import com.pellelin.xianmai.foot.utils.DateHelper
import com.pellelin.xianmai.foot.utils.PhoneUtils

/**
 * A moment in a feed. A tap opens the moment; the row also likes, shares, follows, chats and,
 * through its ⋯ sheet, reports, deletes, pins or sets a price on the moment.
 */
class MomentViewHolder(
    val binding: ItemMonentBinding,
    val viewModel: MomentFootViewModel,
    private val isUserPage: Boolean
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Used for Glide, intents and dialogs; the share button casts it to Activity, so the row must
     * be inflated from an activity context.
     */
    val mContext: Context = itemView.context

    /** The bound moment; null until the first bind. */
    var moment: Moment? = null

    /** The price picked in the pay sheet. */
    var payMoney = 0.0

    /**
     * The listeners are attached once per holder and do nothing before the first bind, because
     * moment is still null then.
     */
    init {
        binding.root.setOnClickListener {
            moment?.let { openDetail(it) }
        }
        binding.pj.setOnClickListener {
            moment?.let { openDetail(it) }
        }
        binding.avatar.setOnClickListener {
            moment?.let {
                val intent = Intent(mContext, UserDetailActivity::class.java)
                intent.putExtra("userId", it.userId)
                intent.putExtra("avatar", it.avatar)
                intent.putExtra("nickName", it.nickName)
                mContext.startActivity(intent)
            }
        }
        // Decides between liking and unliking from the item's isPraise flag; the handler receives
        // the item and this holder so the row can be redrawn after the answer.
        binding.like.setOnClickListener {
            moment?.let { item ->
                mContext.checkLogin {
                    if (item.isPraise) {
                        viewModel.unPraise(item.id!!, 0, UnlikeResultHandler(item, this))
                    } else {
                        viewModel.praise(item.id!!, item.id, 0, LikeResultHandler(item, this))
                    }
                }
            }
        }
        // The shared page address carries the moment id, so the link opens this moment.
        binding.share.setOnClickListener {
            moment?.let {
                (mContext as Activity).showShareDialog(
                    shareTitle = "示例足疗人",
                    shareType = 6,
                    pageUrl = "http://share.example:8088?id=${it.id}",
                    onResult = ShareClickAction(this)
                )
            }
        }
        // Like the other writes in this row, apart from pinning, deleting and pricing, the action
        // is passed through checkLogin.
        binding.chat.setOnClickListener {
            moment?.let { mContext.checkLogin(PrivateChatClickAction(this)) }
        }
        binding.follow.setOnClickListener {
            moment?.let { item ->
                mContext.checkLogin {
                    // A followed author's button reads as a chat button (see bindFollow), so the
                    // tap opens the chat instead of following again.
                    if (item.isFollowed) {
                        PrivateChatItemAction(this, item)()
                    } else {
                        // Constants.userId is stored as a string and parsed here; a non-numeric
                        // value throws.
                        viewModel.follow(
                            Constants.userId.toInt(), item.userId, item.nickName, item.avatar,
                            FollowResultHandler(this, item)
                        )
                    }
                }
            }
        }
        binding.more.setOnClickListener {
            moment?.let { showMoreSheet(it) }
        }
    }

    fun bind(item: Moment) {
        // Must be stored first, because the init listeners and the sheets act on this field.
        moment = item
        Glide.with(mContext).load(item.avatar).error(R.drawable.default_avatar).into(binding.avatar)
        binding.nickName.text = item.nickName
        binding.content.text = item.content
        // An empty text hides the text view, so a picture-only moment leaves no blank line.
        binding.content.visibility = if (item.content.isEmpty()) View.GONE else View.VISIBLE
        binding.createTime.text = DateHelper.getPastTime(item.createDate)
        binding.likeNumber.text = item.praiseNumber.toString()
        binding.pjNumber.text = item.commentNumber.toString()
        binding.shareNumber.text = item.transpondNumber.toString()
        binding.like.setImageDrawable(
            ContextCompat.getDrawable(mContext, if (item.isPraise) R.drawable.hear_fill else R.drawable.heart_outline)
        )
        // The location icon and the place text are shown or hidden together; both null and empty
        // hide them.
        if (item.position.isNullOrEmpty()) {
            binding.location.visibility = View.GONE
            binding.position.visibility = View.GONE
        } else {
            binding.location.visibility = View.VISIBLE
            binding.position.visibility = View.VISIBLE
            binding.position.text = item.position
        }
        // Only the value 1 counts as pinned or as a priced video; any other value hides the tag.
        binding.momentTop.visibility = if (item.isStick == 1) View.VISIBLE else View.GONE
        binding.tagVideoPay.visibility = if (item.isPayPlay == 1) View.VISIBLE else View.GONE
        bindAttestation(item)
        bindVipLevel(item)
        bindFollow(item)
        bindImages(item)
        // A null topic name becomes an empty string, which bindTopics treats as having no topics.
        bindTopics(item.topicName ?: "", item.topicId)
        bindPayUsers(item)
    }

    private fun openDetail(item: Moment) {
        val intent = Intent(mContext, MomentDetailActivity::class.java)
        intent.putExtra("id", item.id)
        mContext.startActivity(intent)
    }

    private fun bindAttestation(item: Moment) {
        // Only state 1 shows the badge and the store name, and a missing store name shows as empty
        // text.
        if (item.attestationState == 1) {
            binding.tagV.visibility = View.VISIBLE
            binding.shopName.visibility = View.VISIBLE
            binding.shopName.text = item.attestationStoreName ?: ""
        } else {
            binding.tagV.visibility = View.GONE
            binding.shopName.visibility = View.GONE
        }
    }

    /**
     * Levels 1 to 5 show the level badge and its name (骑士 … 帝王); other levels show neither.
     */
    private fun bindVipLevel(item: Moment) {
        // A null level counts as 0, which falls to the else branch and hides both views.
        val level = item.userLevel ?: 0
        val name = when (level) {
            1 -> "骑士"
            2 -> "领主"
            3 -> "公爵"
            4 -> "国王"
            5 -> "帝王"
            else -> null
        }
        if (name == null) {
            binding.vipLevelLogo.visibility = View.GONE
            binding.vipLevelName.visibility = View.GONE
            return
        }
        binding.vipLevelLogo.visibility = View.VISIBLE
        // The badge picture is named after the level number, so level 3 loads the picture for 3.
        loadImage(mContext, "https://static.example/xcxImg/vip/$level.png", binding.vipLevelLogo)
        binding.vipLevelName.visibility = View.VISIBLE
        binding.vipLevelName.text = name
    }

    /**
     * No follow button on one's own moments or on a user's page. A followed author's button
     * reads 私聊 and opens the chat.
     */
    private fun bindFollow(item: Moment) {
        // The ids are compared as strings, so the moment's numeric userId is turned into text
        // first.
        if (isUserPage || item.userId.toString() == Constants.userId) {
            binding.follow.visibility = View.GONE
        } else {
            binding.follow.visibility = View.VISIBLE
            binding.follow.text = if (item.isFollowed) "私聊" else "关注"
        }
    }

    /**
     * Type 1 is a video: its cover is shown with the play mark. Otherwise one image is shown
     * sized to its shape, several as a row of thumbnails.
     */
    private fun bindImages(item: Moment) {
        // A recycled holder still has the previous moment's thumbnails, so they are cleared before
        // anything is added.
        binding.imageGroup.removeAllViews()
        if (item.type == 1) {
            binding.imageContent.visibility = View.VISIBLE
            binding.imageGroup.visibility = View.GONE
            binding.player.visibility = View.VISIBLE
            // When no cover is set, the images string is loaded as it is, or an empty string when
            // it is null too.
            val cover = if (!item.coverUrl.isNullOrEmpty()) item.coverUrl else item.images ?: ""
            Glide.with(mContext).asBitmap().load(cover).into(MomentImageTarget(this, binding.image))
            return
        }
        binding.player.visibility = View.GONE
        // Empty pieces are dropped, so "a,,b," gives two images and a null string gives none.
        val images = item.images?.split(",")?.filter { it.isNotEmpty() } ?: emptyList()
        when {
            images.isEmpty() -> {
                binding.imageContent.visibility = View.GONE
                binding.imageGroup.visibility = View.GONE
            }
            images.size == 1 -> {
                binding.imageContent.visibility = View.VISIBLE
                binding.imageGroup.visibility = View.GONE
                Glide.with(mContext).asBitmap().load(images[0]).into(MomentImageTarget(this, binding.image))
            }
            else -> {
                binding.imageContent.visibility = View.GONE
                binding.imageGroup.visibility = View.VISIBLE
                // The thumbnail side is a third of the screen width minus 95 dp; if dip2px turns
                // 95 into 285, a 1080-pixel screen gives (1080 − 285) / 3 = 265 pixels.
                val size = (PhoneUtils.getPhoneWidth(mContext) - PhoneUtils.dip2px(mContext, 95f)) / 3
                // No more than three thumbnails are drawn, however many images the moment has.
                images.take(3).forEach { url ->
                    val imageView = ImageView(mContext)
                    imageView.layoutParams = LinearLayout.LayoutParams(size, size).apply {
                        marginEnd = PhoneUtils.dip2px(mContext, 5f)
                    }
                    imageView.scaleType = ImageView.ScaleType.CENTER_CROP
                    loadRoundedImage(mContext, url, imageView, 5f)
                    binding.imageGroup.addView(imageView)
                }
            }
        }
    }

    /**
     * topicNames and topicIds are parallel comma-separated lists; up to three topics are shown,
     * each opening its topic page.
     */
    private fun bindTopics(topicNames: String, topicIds: String) {
        val chips = listOf(
            binding.topicOne to binding.topicNameOne,
            binding.topicTwo to binding.topicNameTwo,
            binding.topicThree to binding.topicNameThree
        )
        // "".split(",") would give one empty name, so an empty string is mapped to an empty list
        // here.
        val names = if (topicNames.isEmpty()) emptyList() else topicNames.split(",")
        // The ids are not filtered, so they stay aligned with the names by position even where an
        // id is blank.
        val ids = topicIds.split(",")
        binding.topicNameLayout.visibility = if (names.isEmpty()) View.GONE else View.VISIBLE
        chips.forEachIndexed { index, (chip, name) ->
            val topicName = names.getOrNull(index)
            // A missing or non-numeric id becomes null and opens the topic page with id 0; for
            // example, names "a,b" with ids "7" give the second chip id 0.
            val topicId = ids.getOrNull(index)?.toIntOrNull()
            if (topicName == null) {
                chip.visibility = View.GONE
            } else {
                chip.visibility = View.VISIBLE
                name.text = topicName
                // The listener is replaced on every bind, so a recycled chip opens the new
                // moment's topic.
                chip.setOnClickListener {
                    val intent = Intent(mContext, TopicDetailActivity::class.java)
                    intent.putExtra("id", topicId ?: 0)
                    intent.putExtra("topicName", topicName)
                    mContext.startActivity(intent)
                }
            }
        }
    }

    /**
     * A priced video lists up to three of the users who paid to watch it.
     */
    private fun bindPayUsers(item: Moment) {
        val avatars = item.avatarList
        if (item.isPayPlay != 1 || avatars.isNullOrEmpty()) {
            binding.avatarList.visibility = View.GONE
            return
        }
        binding.avatarList.visibility = View.VISIBLE
        // When the server sends no payer count, the number of avatars received is shown.
        binding.payPayNum.text = "${item.payNumber ?: avatars.size}人付费观看过"
        // Avatar views with no URL at their index are hidden; a fourth avatar and any after it are
        // never shown.
        listOf(binding.avatar1, binding.avatar2, binding.avatar3).forEachIndexed { index, view ->
            val url = avatars.getOrNull(index)
            view.visibility = if (url == null) View.GONE else View.VISIBLE
            if (url != null) loadImage(mContext, url, view)
        }
    }

    /**
     * The ⋯ sheet. Own moments can be deleted, pinned and, for videos, priced; other people's
     * moments can be chatted about, (un)followed and reported.
     */
    private fun showMoreSheet(item: Moment) {
        // A new dialog and binding are made on each tap, so no option state carries over between
        // moments.
        val sheetDialog = BottomSheetDialog(mContext, R.style.BottomSheetDialog)
        val sheetBinding = BottomSheetDialogFollowBinding.inflate(LayoutInflater.from(mContext))
        sheetDialog.setContentView(sheetBinding.root)
        val isMine = item.userId.toString() == Constants.userId
        sheetBinding.delete.visibility = if (isMine) View.VISIBLE else View.GONE
        sheetBinding.topMoment.visibility = if (isMine) View.VISIBLE else View.GONE
        sheetBinding.payPlay.visibility = if (isMine && item.type == 1) View.VISIBLE else View.GONE
        sheetBinding.chat.visibility = if (isMine) View.GONE else View.VISIBLE
        // The option only unfollows, so it is shown just for authors already followed.
        sheetBinding.follow.visibility = if (isMine || !item.isFollowed) View.GONE else View.VISIBLE
        sheetBinding.report.visibility = if (isMine) View.GONE else View.VISIBLE

        sheetBinding.cancel.setOnClickListener { sheetDialog.dismiss() }
        sheetBinding.chat.setOnClickListener {
            sheetDialog.dismiss()
            mContext.checkLogin(PrivateChatItemAction(this, item))
        }
        sheetBinding.follow.setOnClickListener {
            sheetDialog.dismiss()
            mContext.checkLogin {
                viewModel.unfollow(item.userId, UnfollowResultHandler(this, item))
            }
        }
        sheetBinding.report.setOnClickListener {
            sheetDialog.dismiss()
            mContext.checkLogin(ReportAction(this, item))
        }
        sheetBinding.topMoment.setOnClickListener {
            sheetDialog.dismiss()
            viewModel.stickMoment(item.id!!, ToastMessageHandler(this))
        }
        sheetBinding.delete.setOnClickListener {
            // The holder must be used inside a PagingDataAdapter of Moment and MomentViewHolder;
            // any other adapter, or none, makes this cast throw.
            @Suppress("UNCHECKED_CAST")
            val adapter = bindingAdapter as PagingDataAdapter<Moment, MomentViewHolder>
            // The sheet is not dismissed here; the handler receives the dialog and the adapter so
            // that it can close the sheet and refresh the list once the delete answers.
            viewModel.deleteMyMoment(item.id!!, DeleteResultHandler(this, sheetDialog, adapter))
        }
        sheetBinding.payPlay.setOnClickListener {
            sheetDialog.dismiss()
            showPaySheet(item)
        }
        sheetDialog.show()
    }

    /**
     * Picks the price of a video; which prices can be picked depends on the user's limit.
     */
    private fun showPaySheet(item: Moment) {
        val paySheet = BottomSheetDialog(mContext, R.style.BottomSheetDialog)
        val payBinding = VideoPaySelectBinding.inflate(LayoutInflater.from(mContext))
        paySheet.setContentView(payBinding.root)
        // Cleared so that a price picked for an earlier video is not sent for this one.
        payMoney = 0.0
        // The handler receives the sheet's binding and this holder, which lets it fill the price
        // choices and set payMoney.
        viewModel.getMaxPlayNumber(VideoPaySelectHandler(payBinding, this))
        payBinding.cancel.setOnClickListener { paySheet.dismiss() }
        payBinding.sure.setOnClickListener {
            // While no price is picked, payMoney stays 0 and the confirm tap sends nothing.
            if (payMoney > 0) {
                viewModel.updateMoment(item.id!!, payMoney, onSuccess = VideoPayResultHandler(this, paySheet))
            }
        }
        paySheet.show()
    }

    companion object {
        /**
         * The row is inflated without attaching it to the parent, because RecyclerView attaches
         * item views itself.
         */
        fun create(
            parent: ViewGroup,
            viewModel: MomentFootViewModel,
            isUserPage: Boolean
        ): MomentViewHolder {
            val binding = ItemMonentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return MomentViewHolder(binding, viewModel, isUserPage)
        }
    }
}
