/*
 * Plays an incoming voice message by switching to the playing drawable, starting playback,
 * waiting, and then restoring the idle icon.
 */
package com.pellelin.xianmai.foot.ui.message

import android.widget.ImageView
import com.pellelin.xianmai.R
import com.pellelin.xianmai.foot.model.MessageContent
import com.bumptech.glide.Glide
import kotlinx.coroutines.delay

suspend fun PrivateChatActivity.playLeftAudio(audio_play: ImageView, model: MessageContent) {
        Glide.with(audio_play).load(R.drawable.play_audio_left).into(audio_play)
        // The url must not be null, or this throws.
        playAudio(model.url!!)
        // text holds the length in seconds: "3" waits 3000 ms, and non-numeric text throws.
        delay(model.text.toInt() * 1000L)
        Glide.with(audio_play).load(R.drawable.ic_play_audio_left).into(audio_play)
    }
