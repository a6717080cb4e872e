/*
 * Binds one top-level comment on a moment, plus its nested replies, into a RecyclerView row and
 * wires up the row's actions. bind fills the row from a MomentComment, then rebuilds the reply
 * list by inflating one child layout per reply. The top-level row's listeners are attached once in
 * init and read the currently bound comment from a field. Liking and unliking go through the
 * shared MomentDetailViewModel and, on a 200 response, update both the model object and the
 * visible count and icon in place. Tapping reply focuses an EditText passed in from outside, opens
 * the keyboard and stores the reply target in the view model.
 */
package com.pellelin.xianmai.foot.ui.adapter

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView

import com.pellelin.xianmai.R
import com.pellelin.xianmai.common.checkLogin
import com.pellelin.xianmai.common.showOpenVipDialog
import com.pellelin.xianmai.databinding.ItemChildrenCommentBinding
import com.pellelin.xianmai.databinding.ItemCommentBinding
import com.pellelin.xianmai.foot.api.Constants
import com.pellelin.xianmai.foot.base.loadImage
import com.pellelin.xianmai.foot.model.MomentComment
import com.pellelin.xianmai.foot.model.SubCommnet
import com.pellelin.xianmai.foot.ui.message.UserDetailActivity
import com.pellelin.xianmai.foot.ui.viewmodel.MomentDetailViewModel
import com.pellelin.xianmai.foot.utils.DateHelper
import com.bumptech.glide.Glide

/**
 * Holder for an ItemCommentBinding row; editText and viewModel are shared by every holder built
 * through create, so a reply from any row retargets the same input box.
 */
class CommentViewHolder(
    var view: View,
    private val editText: EditText,
    private val viewModel: MomentDetailViewModel,
) :
    RecyclerView.ViewHolder(view) {

    /**
     * Bound to the view passed in, which must be an inflated ItemCommentBinding root, as create
     * provides.
     */
    private val binding = ItemCommentBinding.bind(view)

    /**
     * Context of the row, used for colors, drawables, system services, toasts and starting the
     * user detail screen.
     */
    private val mContext = itemView.context

    /**
     * Comment last passed to bind; it stays null until the first bind, so the reply and like
     * listeners do nothing before that.
     */
    private var comment: MomentComment? = null

    /**
     * Listeners are set once per holder rather than in bind, which works because they look up
     * comment at click time instead of capturing it.
     */
    init {
        setonClick()
    }

    /**
     * Resets every view state that differs per comment, because a recycled holder still shows the
     * previous row's badge, colors, visibility and icons.
     */
    fun bind(comment: MomentComment) {
        this.comment = comment
        // Only a positive level shows a badge; null or zero goes to the else branch with default
        // colors and a hidden badge.
        if (comment.userLevel != null && comment.userLevel ?: 0 > 0) {
            binding.vipLevelLogo.visibility = View.VISIBLE
            // The badge image URL is built from the level number, so level 4 loads the file named
            // 4.png.
            var url = "https://m.vip-assets.example/xcxImg/vip/${comment.userLevel}.png";
            mContext.loadImage(url, binding.vipLevelLogo)
            // Levels 5, 4 and 3 each get their own color for both nickname and text; any other
            // positive level, for example 1 or 7, gets the same colors as a non-VIP user.
            when (comment.userLevel) {
                5 -> {
                    binding.nickName.setTextColor(
                        ContextCompat.getColor(mContext, R.color.vip_level_5)
                    )
                    binding.commentContent.setTextColor(
                        ContextCompat.getColor(mContext, R.color.vip_level_5)
                    )
                }
                4 -> {
                    binding.nickName.setTextColor(
                        ContextCompat.getColor(mContext, R.color.vip_level_4)
                    )
                    binding.commentContent.setTextColor(
                        ContextCompat.getColor(mContext, R.color.vip_level_4)
                    )
                }
                3 -> {
                    binding.nickName.setTextColor(
                        ContextCompat.getColor(mContext, R.color.vip_level_3)
                    )
                    binding.commentContent.setTextColor(
                        ContextCompat.getColor(mContext, R.color.vip_level_3)
                    )
                }
                else -> {
                    binding.nickName.setTextColor(
                        ContextCompat.getColor(mContext, R.color.ff66)
                    )
                    binding.commentContent.setTextColor(
                        ContextCompat.getColor(mContext, R.color.ff3)
                    )
                }
            }
        } else {
            binding.vipLevelLogo.visibility = View.GONE
            binding.nickName.setTextColor(
                ContextCompat.getColor(mContext, R.color.ff66)
            )
            binding.commentContent.setTextColor(
                ContextCompat.getColor(mContext, R.color.ff3)
            )
        }
        // A null avatar is replaced by an empty string, with default_avatar set as the error
        // image.
        Glide.with(mContext).load(comment.avatar ?: "").error(R.drawable.default_avatar)
            .into(binding.avatar)
        binding.commentContent.text = comment.content
        binding.commentTime.text = DateHelper.getPastTime(comment.createDate)
        binding.praiseNumber.text = comment.praiseNum.toString()
        binding.nickName.text = comment.nickName
        // Own comments hide the reply button; the comparison converts the stored Constants.userId
        // to Int.
        if (comment.userId == Constants.userId.toInt()) {
            binding.reply.visibility = View.GONE
        } else {
            binding.reply.visibility = View.VISIBLE
        }
        binding.like.setImageDrawable(
            ContextCompat.getDrawable(
                mContext,
                if (comment.isPraise) R.drawable.hear_fill else R.drawable.heart_outline
            )
        )
        // Opens the commenter's profile, passing id, nickname and avatar as extras under these
        // keys.
        binding.avatar.setOnClickListener {
            val intent = Intent(mContext, UserDetailActivity::class.java)
            intent.putExtra("userId", comment.userId)
            intent.putExtra("nickName", comment.nickName)
            intent.putExtra("avatar", comment.avatar)
            mContext.startActivity(intent)
        }
        // Long press copies whatever text the content view currently shows to the clipboard and
        // confirms with a toast; returning true consumes the event.
        binding.commentContent.setOnLongClickListener {
            val copyText: CharSequence = binding.commentContent.text
            val cm =
                mContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            cm.setPrimaryClip(ClipData.newPlainText("text", copyText))
            Toast.makeText(mContext, "文本已复制", Toast.LENGTH_SHORT).show()
            true
        }
        // Must run on every bind, since it clears and rebuilds the reply views for this comment.
        bindSubComment(comment)
    }

    /**
     * A top-level comment is its own thread, so its id is passed as both firstCommentId and
     * replyCommentId; bindSubComment relies on that equality to tell direct replies from replies
     * to replies.
     */
    private fun setonClick() {
        binding.reply.setOnClickListener {
            comment?.let {
                reply(
                    it.nickName,
                    it.id,
                    it.id,
                    it.momentId
                )
            }
        }
        binding.like.setOnClickListener {
            comment?.let {
                showCommentLikeData(it)
            }
        }
    }

    /**
     * Toggles the like on a top-level comment based on the current isPraise flag, behind a login
     * check, sending type 1 to both praise and unPraise. State changes only after a 200 response,
     * so any other code leaves the model and views unchanged.
     */
    private fun showCommentLikeData(item: MomentComment) {
        val type = 1
        if (!item.isPraise) {
            mContext.checkLogin {
                viewModel.praise(item.id, item.momentId, type) { data ->
                    if (data.code == 200) {
                        // The model object is mutated in place, so a later bind of the same
                        // MomentComment shows the new count and icon.
                        item.isPraise = true
                        item.praiseNum++
                        binding.praiseNumber.text = item.praiseNum.toString()
                        binding.like.setImageDrawable(
                            ContextCompat.getDrawable(
                                mContext,
                                R.drawable.hear_fill
                            )
                        )
                        // The reward payload is read only when data is a map. Numbers arrive as
                        // Double, so a point of 5.0 shows the growth toast, and a userLevel of 3.0
                        // becomes level 3 for the VIP dialog shown when flag is true.
                        var map = data.data as? Map<String, Any?>
                        if (map != null) {
                            if ((map["point"] as Double) > 0) {
                                Toast.makeText(
                                    mContext,
                                    "获得" + map["point"] + "点成长值",
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                            if (map["flag"] as Boolean) {
                                val level =
                                    (map["userLevel"] as Double).toInt()
                                val levelName = map["userLevelName"] as String
                                mContext.showOpenVipDialog(
                                    level, levelName
                                )
                            }
                        }
                    }
                }
            }
        } else {
            mContext.checkLogin {
                // Unliking sends only the comment id and type, not the moment id.
                viewModel.unPraise(item.id, type) { data ->
                    if (data.code == 200) {
                        item.isPraise = false
                        // The count never goes below zero: a stale count of 0 stays 0 while the
                        // icon still switches to outline.
                        if (item.praiseNum > 0) {
                            item.praiseNum--
                            binding.praiseNumber.text = item.praiseNum.toString()
                        }
                        binding.like.setImageDrawable(
                            ContextCompat.getDrawable(
                                mContext,
                                R.drawable.heart_outline
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Same like toggle as for top-level comments, but for one reply, updating the child binding
     * created for it; the moment id comes from commentMomentId.
     */
    private fun showSubCommentLikeData(
        item: SubCommnet,
        itemChildrenCommentBinding: ItemChildrenCommentBinding
    ) {
        val type = 1
        if (!item.isPraise) {
            mContext.checkLogin {
                viewModel.praise(item.id, item.commentMomentId, type) { data ->
                    if (data.code == 200) {
                        item.isPraise = true
                        item.praiseNum++
                        itemChildrenCommentBinding.praiseNumber.text = item.praiseNum.toString()
                        itemChildrenCommentBinding.like.setImageDrawable(
                            ContextCompat.getDrawable(
                                mContext,
                                R.drawable.hear_fill
                            )
                        )

                        var map = data.data as? Map<String, Any?>
                        if (map != null) {
                            if ((map["point"] as Double) > 0) {
                                Toast.makeText(
                                    mContext,
                                    "获得" + map["point"] + "点成长值",
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                            if (map["flag"] as Boolean) {
                                val level =
                                    (map["userLevel"] as Double).toInt()
                                val levelName = map["userLevelName"] as String
                                mContext.showOpenVipDialog(
                                    level, levelName
                                )
                            }
                        }
                    }
                }
            }
        } else {
            mContext.checkLogin {
                viewModel.unPraise(item.id, type) { data ->
                    if (data.code == 200) {
                        item.isPraise = false
                        if (item.praiseNum > 0) {
                            item.praiseNum--
                            itemChildrenCommentBinding.praiseNumber.text = item.praiseNum.toString()
                        }
                        itemChildrenCommentBinding.like.setImageDrawable(
                            ContextCompat.getDrawable(
                                mContext,
                                R.drawable.heart_outline
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Shared by top-level and reply buttons. It focuses the shared input, sets its hint to the
     * reply label plus the nickname and forces the keyboard up. It then passes an empty string and
     * the ids to the view model in the order thread, moment, replied comment.
     */
    private fun reply(nickName: String, firstCommentId: Int, replyCommentId: Int, momentId: Int) {
        editText.requestFocus()
        editText.hint = "回复 ${nickName}"
        val imm =
            mContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED)
        viewModel.setCommentBody(
            "",
            firstCommentId,
            momentId,
            replyCommentId,
            1
        )
    }


    /**
     * Rebuilds the reply list from scratch; calling removeAllViews first keeps replies from a
     * previously bound comment, or from an earlier bind, from piling up in the recycled container.
     */
    private fun bindSubComment(it: MomentComment) {
        binding.childrenComment.removeAllViews()
        if (it.childComment.isNotEmpty()) {
            binding.childrenComment.visibility = View.VISIBLE
            // Each reply gets a freshly inflated child layout, so its listeners capture that reply
            // and its own binding directly.
            it.childComment.forEachIndexed { i, commnet ->
                val itemChildrenCommentBinding =
                    ItemChildrenCommentBinding.inflate(
                        LayoutInflater.from(mContext),
                        binding.childrenComment,
                        false
                    )

                // Child layouts start from layout defaults, so only the badge visibility and, for
                // non-VIP users, the colors are set here.
                if (commnet.userLevel != null && commnet.userLevel ?: 0 > 0) {
                    itemChildrenCommentBinding.vipLevelLogo.visibility = View.VISIBLE
                    var url = "https://m.vip-assets.example/xcxImg/vip/${commnet.userLevel}.png";
                    mContext.loadImage(url, itemChildrenCommentBinding.vipLevelLogo)
                } else {
                    itemChildrenCommentBinding.vipLevelLogo.visibility = View.GONE
                    itemChildrenCommentBinding.nickName.setTextColor(
                        ContextCompat.getColor(mContext, R.color.ff66)
                    )
                    itemChildrenCommentBinding.commentContent.setTextColor(
                        ContextCompat.getColor(mContext, R.color.ff3)
                    )
                }
                Glide.with(mContext).load(commnet.avatar ?: "")
                    .error(R.drawable.default_avatar).into(itemChildrenCommentBinding.avatar)
                // Different ids mean this reply answers another reply rather than the thread, so
                // the text gets a reply prefix naming that user. A firstCommentId of 10 with a
                // replyCommentId of 15 shows "回复 name: text", while 10 and 10 shows the plain
                // text.
                if (commnet.firstCommentId != commnet.replyCommentId) {
                    // user text is escaped so it is shown literally inside the markup
                    val replyHtml =
                        "回复 <font color=\"#999999\">${TextUtils.htmlEncode(commnet.replyCommentNickName.toString())}</font>: ${TextUtils.htmlEncode(commnet.content.toString())}"
                    itemChildrenCommentBinding.commentContent.text = Html.fromHtml(replyHtml)
                } else {
                    itemChildrenCommentBinding.commentContent.text = commnet.content
                }
                //不能对自己评论进行评论
                if (commnet.userId == Constants.userId.toInt()) {
                    itemChildrenCommentBinding.reply.visibility = View.GONE
                }
                itemChildrenCommentBinding.commentTime.text =
                    DateHelper.getPastTime(commnet.createDate)
                itemChildrenCommentBinding.praiseNumber.text = commnet.praiseNum.toString()
                itemChildrenCommentBinding.nickName.text = commnet.nickName
                itemChildrenCommentBinding.praiseNumber.text = commnet.praiseNum.toString()
                itemChildrenCommentBinding.like.setImageDrawable(
                    ContextCompat.getDrawable(
                        mContext,
                        if (commnet.isPraise) R.drawable.hear_fill else R.drawable.heart_outline
                    )
                )

                // Added in list order, so the index in childComment matches the child index used
                // by the expand click.
                binding.childrenComment.addView(itemChildrenCommentBinding.root)
                // Only the first reply is shown at first. With 4 replies, the first shows "展开3条回复"
                // and replies 2 to 4 stay hidden until that label is tapped. The tap hides the
                // label and reveals every child except index 0; a rebind collapses the list again.
                if (i == 0) {
                    if (it.childComment.size > 1) {
                        itemChildrenCommentBinding.replyExposed.visibility = View.VISIBLE
                        itemChildrenCommentBinding.replyCount.text =
                            "展开${it.childComment.size - 1}条回复"
                        itemChildrenCommentBinding.replyExposed.setOnClickListener { _ ->
                            itemChildrenCommentBinding.replyExposed.visibility = View.GONE
                            binding.childrenComment.children.filterIndexed { index, _ -> index != 0 }
                                .forEach { view -> view.visibility = View.VISIBLE }
                        }
                    }
                } else {
                    itemChildrenCommentBinding.root.visibility = View.GONE
                }
                // A reply to a reply keeps the parent comment id as the thread and uses the
                // reply's own id as the target.
                itemChildrenCommentBinding.reply.setOnClickListener { _ ->
                    reply(commnet.nickName, it.id, commnet.id, commnet.commentMomentId)
                }
                itemChildrenCommentBinding.like.setOnClickListener { _ ->
                    showSubCommentLikeData(commnet, itemChildrenCommentBinding)
                }
                itemChildrenCommentBinding.avatar.setOnClickListener { _ ->
                    val intent = Intent(mContext, UserDetailActivity::class.java)
                    intent.putExtra("userId", commnet.userId)
                    intent.putExtra("nickName", commnet.nickName)
                    intent.putExtra("avatar", commnet.avatar)
                    mContext.startActivity(intent)
                }
                itemChildrenCommentBinding.commentContent.setOnLongClickListener {
                    val copyText: CharSequence =
                        itemChildrenCommentBinding.commentContent.text
                    val cm =
                        mContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    cm.setPrimaryClip(ClipData.newPlainText("text", copyText))
                    Toast.makeText(mContext, "文本已复制", Toast.LENGTH_SHORT).show()
                    true
                }
            }
        } else
            binding.childrenComment.visibility = View.GONE
    }

    /**
     * Inflates the row without attaching it, since RecyclerView attaches item views itself, and
     * builds the holder around the root.
     */
    companion object {
        fun create(
            parent: ViewGroup,
            editText: EditText,
            viewModel: MomentDetailViewModel
        ): CommentViewHolder {
            val view =
                ItemCommentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return CommentViewHolder(view.root, editText, viewModel)
        }
    }

}
