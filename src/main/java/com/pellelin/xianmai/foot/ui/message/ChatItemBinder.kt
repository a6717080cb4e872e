/*
 * Binds one row of the private chat list. A footer row is filled with the friend's profile by the
 * activity; every other row is a MessageContent drawn as a text bubble, gift image, call notice,
 * job or resume card, audio, image or video. The binder is invoked once per bind and reads shared
 * state kept on PrivateChatActivity: the data list, gift group, levels, avatars and ids. It hands
 * playback, follow state and navigation back to that activity. Each bind runs in a fixed order:
 * time label, follow label, bubble or card container, content by type, then send or receive
 * styling chosen by the row's layout.
 */
package com.pellelin.xianmai.foot.ui.message

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast

import androidx.lifecycle.lifecycleScope

import com.pellelin.xianmai.R
import com.pellelin.xianmai.common.successHandler
import com.pellelin.xianmai.databinding.ItemRecruitChatCardBinding
import com.pellelin.xianmai.databinding.ItemResumeChatCardBinding
import com.pellelin.xianmai.foot.model.FriendChatUser
import com.pellelin.xianmai.foot.model.MessageContent
import com.pellelin.xianmai.foot.ui.view.PhotoViewDialogFragment
import com.pellelin.xianmai.network.OkHttpManager
import com.pellelin.xianmai.network.PhoneManagerApi
import com.pellelin.xianmai.utils.PhoneUtils
import com.pellelin.xianmai.view.topnew.JobDetailActivity
import com.pellelin.xianmai.view.topnew.ResumeDetailActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.drake.brv.BindingAdapter
import com.github.customview.MyLinearLayout
import com.vanniktech.emoji.EmojiTextView

import de.hdodenhof.circleimageview.CircleImageView

import java.io.File

import kotlinx.coroutines.launch

import org.jetbrains.anko.startActivity

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Being a function of BindingViewHolder, an instance can be passed wherever the adapter expects a
 * bind callback. setup is only used to tell whether the row being bound is the footer.
 */
class ChatItemBinder(
    private val setup: BindingAdapter,
    private val activity: PrivateChatActivity
) : (BindingAdapter.BindingViewHolder) -> Unit {

    override fun invoke(itemHolder: BindingAdapter.BindingViewHolder) {
        // 开始真正的绑定逻辑

        if (setup.isFooter(itemHolder.bindingAdapterPosition)) {
            // The footer carries a FriendChatUser rather than a MessageContent, so it must be
            // detected before any MessageContent cast below.
            val model: FriendChatUser = itemHolder.getModel<FriendChatUser>()
            //footer绑定
            activity.bindUserInfo(model, itemHolder.itemView)

        } else {
            // 理想宽度
            val idealWidth = (PhoneUtils.getPhoneWidth(itemHolder.context) / 2) - PhoneUtils.dip2px(itemHolder.context, 60f)

            //item 绑定
            val model: MessageContent = itemHolder.getModel<MessageContent>()
            // All views are looked up before branching on type, because holders are recycled and
            // each branch toggles views that a previous message may have left visible.
            val textView = itemHolder.findView<EmojiTextView>(R.id.content)
            val llContent = itemHolder.findView<MyLinearLayout>(R.id.ll_content)
            val flCardContent = itemHolder.findView<FrameLayout>(R.id.fl_card_content)
            val imageView = itemHolder.findView<ImageView>(R.id.image)
            val playView = itemHolder.findView<ImageView>(R.id.play)
            val audioPlayView = itemHolder.findView<ImageView>(R.id.play_audio_gif)
            val tvFollowState = itemHolder.findView<TextView>(R.id.follow_state)
            // The time is shown for the last row, or when this row's timestamp is more than 180000
            // ms after the next row's. For example, 10:05:00 against 10:01:00 is 240000 ms apart,
            // so the time shows. The position check comes first so the +1 index is never read on
            // the last row. This relies on activity.data lining up with adapter positions.
            if (itemHolder.bindingAdapterPosition == activity.data.size - 1
                || activity.data[itemHolder.bindingAdapterPosition].timestamp - activity.data[itemHolder.bindingAdapterPosition + 1].timestamp > 3 * 60 * 1000) {
                //最后一条数据或者两条数据之间超过3分钟要显示时间

                itemHolder.findView<TextView>(R.id.time).apply {
                    visibility = View.VISIBLE
                    // Formatting uses the bound model's timestamp, while the gap test above reads
                    // activity.data directly.
                    text = PrivateChatActivity.formatDate(model.timestamp)
                }
            } else {
                itemHolder.findView<TextView>(R.id.time).apply {
                    // Hidden explicitly so a recycled holder does not keep a time from an earlier
                    // row.
                    visibility = View.GONE
                }
            }
            if (itemHolder.bindingAdapterPosition == 0) {
                // Only position 0 shows the follow label, which the activity fills from a
                // coroutine tied to its lifecycle.
                activity.lifecycleScope.launch { activity.collectFollowState(tvFollowState) }
            } else {
                tvFollowState.visibility = View.GONE
            }
            // A text message whose content starts with recruitId or resumeId, such as
            // "recruitId42", is drawn as a card in flCardContent instead of a bubble.
            if (model.type == "text" && (model.text.startsWith("recruitId") || model.text.startsWith("resumeId"))) {
                llContent.visibility = View.GONE
                flCardContent.visibility = View.VISIBLE
            } else {
                llContent.visibility = View.VISIBLE
                flCardContent.visibility = View.GONE
            }
            when (model.type) {
                "text" -> {
                    // Text wrapped in angle brackets, such as "<rose>", is a gift. It is matched
                    // against gift names written in the same bracketed form.
                    if (model.text.startsWith("<") && model.text.endsWith(">")) {
                        // 礼物消息
                        playView.visibility = View.GONE
                        // The listener is cleared so that a recycled holder which showed an image
                        // does not open the photo viewer on a gift.
                        imageView.setOnClickListener(null)
                        textView.visibility = View.GONE
                        imageView.visibility = View.VISIBLE
                        audioPlayView.visibility = View.GONE
                        (imageView.layoutParams as FrameLayout.LayoutParams).apply {
                            // 修改宽度
                            this.width = PhoneUtils.dip2px(itemHolder.context, 90f)
                            // 修改高度
                            this.height = PhoneUtils.dip2px(itemHolder.context, 90f)
                            // The params are assigned back so the new 90dp by 90dp size is applied
                            // to the view.
                            imageView.layoutParams = this
                        }
                        // The gift list is fetched on first need. Binding this row is handed to
                        // GiftImageLoader with this holder, image view and model.
                        if (activity.chatGiftGroup == null) {
                            activity.getChatGiftList(GiftImageLoader(activity, itemHolder, imageView, model))
                        } else {
                            val gift =
                                activity.chatGiftGroup!!.giftList.firstOrNull { it -> "<${it.name}>" == model.text }
                            Glide.with(itemHolder.context)
                                .load(gift?.image?: "")
                                .error(R.drawable.photo_error_load)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .skipMemoryCache(false)
                                .into(imageView)
                        }
                    } else if (model.text.startsWith("视频通话") || model.text.startsWith("语音通话")) {
                        // The text is kept up to the first colon, and that colon is then dropped.
                        // "视频通话:xyz" becomes "视频通话". With no colon present, replaceAfter returns
                        // the whole text unchanged.
                        textView.text = "发起了" + model.text.replaceAfter(":", "").replace(":", "")
                        textView.visibility = View.VISIBLE
                        imageView.visibility = View.GONE
                        playView.visibility = View.GONE
                        audioPlayView.visibility = View.GONE
                    } else {
                        if (model.text.startsWith("recruitId")) {
                            // replace removes every occurrence of the prefix, so "recruitId42"
                            // leaves "42".
                            val recruitJson = model.text.replace("recruitId", "")
                            // Old cards are removed first so a recycled container never stacks two
                            // cards.
                            flCardContent.removeAllViews()
                            val recruitBinding = ItemRecruitChatCardBinding.inflate(activity.layoutInflater)
                            flCardContent.addView(recruitBinding.root)
                            // The click re-parses the remaining text, and openJobDetail does
                            // nothing when it is not numeric.
                            flCardContent.setOnClickListener { openJobDetail(activity, recruitJson, it) }
                            // The detail request is made only for numeric ids. Otherwise the card
                            // stays as its freshly inflated layout.
                            val recruitId = recruitJson.toIntOrNull()
                            if (recruitId != null) {
                                // A Retrofit client is built on every bind. When the request
                                // succeeds, RecruitCardBinder fills the card binding created just
                                // above.
                                Retrofit.Builder()
                                    .client(OkHttpManager.instance)
                                    .baseUrl("http://api.service.example:5566")
                                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                                    .addConverterFactory(GsonConverterFactory.create())
                                    .build()
                                    .create(PhoneManagerApi::class.java)
                                    .recruitDetail(recruitId)
                                    .successHandler { RecruitCardBinder(recruitBinding)(it) }
                            }
                        } else if (model.text.startsWith("resumeId")) {
                            // Same flow as the recruit card: strip the prefix, rebuild the
                            // container, then fetch with queryDetailById and fill through
                            // ResumeCardBinder.
                            val resumeJson = model.text.replace("resumeId", "")
                            flCardContent.removeAllViews()
                            val resumeBinding = ItemResumeChatCardBinding.inflate(activity.layoutInflater)
                            flCardContent.addView(resumeBinding.root)
                            flCardContent.setOnClickListener { openResumeDetail(activity, resumeJson, it) }
                            val resumeId = resumeJson.toIntOrNull()
                            if (resumeId != null) {
                                Retrofit.Builder()
                                    .client(OkHttpManager.instance)
                                    .baseUrl("http://api.service.example:5566")
                                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                                    .addConverterFactory(GsonConverterFactory.create())
                                    .build()
                                    .create(PhoneManagerApi::class.java)
                                    .queryDetailById(resumeId)
                                    .successHandler { ResumeCardBinder(resumeBinding)(it) }
                            }
                        } else {
                            // Plain text message: only the bubble text is shown.
                            textView.text = model.text
                            textView.visibility = View.VISIBLE
                            imageView.visibility = View.GONE
                            playView.visibility = View.GONE
                            audioPlayView.visibility = View.GONE

                            // Returning true from copyTextMessage consumes the long press.
                            textView.setOnLongClickListener {
                                copyTextMessage(textView, activity, it)
                            }
                        }
                    }
                }

                "audio" -> {
                    // The message text is shown followed by a double quote character. For example,
                    // "5" displays as 5".
                    textView.text = model.text + "\""
                    textView.visibility = View.VISIBLE
                    imageView.visibility = View.GONE
                    playView.visibility = View.GONE
                    audioPlayView.visibility = View.VISIBLE
                }

                else -> {
                    // Image and video share the thumbnail view. They differ only in the play
                    // overlay and in the click action.
                    if (model.type == "image" || model.type == "video") {
                        textView.visibility = View.GONE
                        imageView.visibility = View.VISIBLE
                        audioPlayView.visibility = View.GONE
                        // Height keeps the media aspect ratio at idealWidth, which is half the
                        // screen width minus 60dp. On a 1080px-wide screen at density 3, that is
                        // 540 - 180 = 360px. A 800x600 item then gets 600 * 360 / 800 = 270px.
                        // Without both sizes, the layout params are left as they were.
                        if (model.height != null && model.width != null) {
                            (imageView.layoutParams as FrameLayout.LayoutParams).apply {
                                // 修改宽度
                                this.width = idealWidth
                                // 修改高度
                                this.height = (model.height!!.toFloat() * (idealWidth.toFloat() / model.width!!.toFloat())).toInt()
                                imageView.layoutParams = this
                            }
                        }
                        // A url starting with http is loaded remotely. Anything else is treated as
                        // a local file path.
                        model.url?.let {
                            Glide.with(itemHolder.context)
                                .load(if (it.startsWith("http")) it else File(it))
                                .error(R.drawable.photo_error_load)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .skipMemoryCache(false)
                                .into(imageView)
                        }

                        // An image opens the photo viewer. A video shows the play overlay and
                        // starts playback through the activity.
                        if (model.type == "image") {
                            playView.visibility = View.GONE
                            imageView.setOnClickListener {
                                showPhoto(model, activity, it)
                            }
                        } else if (model.type == "video") {
                            playView.visibility = View.VISIBLE
                            imageView.setOnClickListener {
                                playVideo(activity, model, it)
                            }
                        } else {
                            playView.visibility = View.GONE
                        }
                    } else {
                        // Any other type falls back to text, formatting call notices the same way
                        // as the text branch does.
                        var content = if (model.text.startsWith("视频通话") || model.text.startsWith("语音通话")) {
                            "发起了" + model.text.replaceAfter(":", "").replace(":", "")
                        } else {
                            model.text
                        }
                        textView.text = content
                        textView.visibility = View.VISIBLE
                        imageView.visibility = View.GONE
                        playView.visibility = View.GONE
                        audioPlayView.visibility = View.GONE
                    }
                }
            }
            // 当前的布局类型 判断是自己发的还是好友要发的
            when (itemHolder.itemViewType) {
                // The layout type tells sent rows from received ones. Sent bubbles are coloured by
                // the user's own level: 3, 4 and 5 each get a colour, and any other level gets the
                // default. The bubble background has to be a GradientDrawable for the cast to
                // succeed.
                R.layout.item_chat_send -> {
                    when (activity.userLevel) {
                        3 -> {
                            (llContent.background as GradientDrawable).setColor(Color.parseColor("#AA51F8"))
                        }
                        4 -> {
                            (llContent.background as GradientDrawable).setColor(Color.parseColor("#EE3678"))
                        }
                        5 -> {
                            (llContent.background as GradientDrawable).setColor(Color.parseColor("#FFA035"))
                        }
                        else -> {
                            (llContent.background as GradientDrawable).setColor(Color.parseColor("#46E3BC"))
                        }
                    }

                    // Only audio bubbles are clickable. Other types clear the listener so a
                    // recycled audio holder does not keep playing on click.
                    if (model.type == "audio") {
                        Glide.with(audioPlayView)
                            .load(R.drawable.ic_play_audio)
                            .into(audioPlayView)
                        llContent.setOnClickListener { playSelfAudio(activity, audioPlayView, model, it) }
                    } else {
                        llContent.setOnClickListener(null)
                    }

                    itemHolder.findView<CircleImageView>(R.id.avatar).let {
                        Glide.with(it)
                            .load(activity.userAvatar)
                            .placeholder(R.drawable.people)
                            .error(R.drawable.people)
                            .into(it)
                        // Tapping one's own avatar opens the user's own profile via openSelfUser.
                        it.setOnClickListener { openSelfUser(activity, it) }
                    }

                    // Send status: "success" hides both indicators, "failed" shows the failed
                    // icon, and any other value shows the progress bar.
                    when (model.status) {
                        "success" -> {
                            itemHolder.findView<ProgressBar>(R.id.progress_bar).visibility = View.GONE
                            itemHolder.findView<ImageView>(R.id.iv_failed).visibility = View.GONE
                        }
                        "failed" -> {
                            itemHolder.findView<ProgressBar>(R.id.progress_bar).visibility = View.GONE
                            itemHolder.findView<ImageView>(R.id.iv_failed).visibility = View.VISIBLE
                        }
                        else -> {
                            itemHolder.findView<ImageView>(R.id.iv_failed).visibility = View.GONE
                            itemHolder.findView<ProgressBar>(R.id.progress_bar).visibility = View.VISIBLE
                        }
                    }
                }

                // Received bubbles use the friend's level with the same colour mapping. These rows
                // have no send-status indicators.
                R.layout.item_chat_receive -> {
                    // 应用等级加载颜色
                    when (activity.friendLevel) {
                        3 -> {
                            (llContent.background as GradientDrawable).setColor(Color.parseColor("#AA51F8"))
                        }
                        4 -> {
                            (llContent.background as GradientDrawable).setColor(Color.parseColor("#EE3678"))
                        }
                        5 -> {
                            (llContent.background as GradientDrawable).setColor(Color.parseColor("#FFA035"))
                        }
                        else -> {
                            (llContent.background as GradientDrawable).setColor(Color.parseColor("#46E3BC"))
                        }
                    }

                    if (model.type == "audio") {
                        Glide.with(audioPlayView)
                            .load(R.drawable.ic_play_audio_left)
                            .into(audioPlayView)
                        // Friend audio plays through playLeftAudio, with the left-facing animation
                        // loaded above.
                        llContent.setOnClickListener { playFriendAudio(activity, audioPlayView, model, it) }
                    } else {
                        llContent.setOnClickListener(null)
                    }

                    Glide.with(audioPlayView)
                        .load(R.drawable.ic_play_audio_left)
                        .into(audioPlayView)
                    itemHolder.findView<CircleImageView>(R.id.avatar).let {
                        Glide.with(it)
                            .load(activity.friendAvatar)
                            .placeholder(R.drawable.people)
                            .error(R.drawable.people)
                            .into(it)
                        // Tapping the friend's avatar opens the friend's profile via
                        // openFriendUser.
                        it.setOnClickListener { openFriendUser(activity, it) }
                    }
                }
            }
        }
    }

    /**
     * Starts JobDetailActivity with an Int extra named "id". A non-numeric id returns before
     * anything starts.
     */
    private fun openJobDetail(activity: PrivateChatActivity, jobId: String, it: View) {
        val id = jobId.toIntOrNull() ?: return
        activity.startActivity<JobDetailActivity>(
            "id" to id
        )
    }

    /**
     * Same as openJobDetail, but starts ResumeDetailActivity.
     */
    private fun openResumeDetail(activity: PrivateChatActivity, resumeId: String, it: View) {
        val id = resumeId.toIntOrNull() ?: return
        activity.startActivity<ResumeDetailActivity>(
            "id" to id
        )
    }

    /**
     * Copies the text currently displayed, so call notices are copied in their formatted form. The
     * clip label is "text", and a toast confirms the copy.
     */
    private fun copyTextMessage(textView: EmojiTextView, activity: PrivateChatActivity, it: View): Boolean {
        val textMessage = textView.text
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("text", textMessage)
        clipboard.setPrimaryClip(clip)
        Toast.makeText(activity, "文本已复制", Toast.LENGTH_SHORT).show()
        return true
    }

    /**
     * Opens the viewer at index 0 on a single-item list holding this message's url.
     */
    private fun showPhoto(model: MessageContent, activity: PrivateChatActivity, it: View) {
        PhotoViewDialogFragment.newInstance(0,
            arrayListOf(model.url ?: ""))
            .show(activity.supportFragmentManager, "PhotoViewFragment")
    }

    /**
     * Playback itself is left to the activity, which receives the url or an empty string.
     */
    private fun playVideo(activity: PrivateChatActivity, model: MessageContent, it: View) {
        activity.playVideo(model.url ?: "")
    }

    /**
     * The activity's audio call runs in a coroutine bound to the activity lifecycle, so it is
     * cancelled when the activity is destroyed.
     */
    private fun playSelfAudio(activity: PrivateChatActivity, audioPlayView: ImageView, model: MessageContent, it: View) {
        activity.lifecycleScope.launch { activity.playSelfAudio(audioPlayView, model) }
    }

    private fun openSelfUser(activity: PrivateChatActivity, it: View) {
        // The profile opened is built from the signed-in user's id, nickname and avatar stored on
        // the activity.
        activity.goUserDetail(activity.userId.toInt(), activity.userNickName, activity.userAvatar)
    }

    private fun playFriendAudio(activity: PrivateChatActivity, audioPlayView: ImageView, model: MessageContent, it: View) {
        activity.lifecycleScope.launch { activity.playLeftAudio(audioPlayView, model) }
    }

    private fun openFriendUser(activity: PrivateChatActivity, it: View) {
        // Any exception from converting friendId or from goUserDetail is caught, so the tap then
        // has no effect.
        try {
            activity.goUserDetail(activity.friendId.toInt(), activity.friendNickName, activity.friendAvatar)
        } catch (e: Exception) {

        }
    }
}
