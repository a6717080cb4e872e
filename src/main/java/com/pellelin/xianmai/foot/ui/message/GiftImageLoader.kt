package com.pellelin.xianmai.foot.ui.message

import android.widget.ImageView

import com.pellelin.xianmai.R
import com.pellelin.xianmai.foot.model.ChatGiftGroup
import com.pellelin.xianmai.foot.model.MessageContent
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.drake.brv.BindingAdapter

internal class GiftImageLoader(
    private val activity: PrivateChatActivity,
    private val holder: BindingAdapter.BindingViewHolder,
    private val imageView: ImageView,
    private val model: MessageContent,
) : (ChatGiftGroup?) -> Unit {

    /**
     * The emitted group is ignored and the lookup reads activity.chatGiftGroup instead. Nothing
     * loads while that is null.
     */
    override fun invoke(it: ChatGiftGroup?) {
        if (activity.chatGiftGroup != null) {
            // The message text must equal the gift name in angle brackets, e.g. "<rose>" for the
            // name "rose".
            val gift = activity.chatGiftGroup!!.giftList.find { g ->
                "<${g.name}>" == model.text
            }
            Glide.with(holder.context)
                .load(gift?.image ?: "")
                .error(R.drawable.photo_error_load)
                .diskCacheStrategy(DiskCacheStrategy.ALL)//开启磁盘缓存
                .skipMemoryCache(false) // 开启内存缓存
                .into(imageView);
        }
    }
}
