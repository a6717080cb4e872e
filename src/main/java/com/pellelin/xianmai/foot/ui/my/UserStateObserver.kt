/*
 * Fills the profile header from a User while the fragment's view is resumed. It caches the level
 * in MMKV, loads the avatar with Glide, writes the balances and the store badge, and for users
 * above level 0 shows the days left until the VIP expiry date.
 */
package com.pellelin.xianmai.foot.ui.my

import android.annotation.SuppressLint
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.pellelin.xianmai.R
import com.pellelin.xianmai.common.Constants
import com.pellelin.xianmai.foot.model.User
import com.bumptech.glide.Glide
import com.tencent.mmkv.MMKV
import java.text.SimpleDateFormat
import java.util.Date

class UserStateObserver(private val fragment: MyFragment) {
    @SuppressLint("SimpleDateFormat", "SetTextI18n")
    suspend fun onUserState(user: User?) {
        // repeatOnLifecycle reruns this block each time the view reaches RESUMED and suspends the
        // caller until the view lifecycle is destroyed, so the same user is redrawn on every
        // resume.
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            // For a null user or an empty token nothing is touched, and the views keep whatever
            // they last showed.
            if (user != null && Constants.TOKEN != "") {
                MMKV.defaultMMKV().encode("user_level", user.userLevel)

                Glide.with(fragment.requireContext()).load(user.avatar)
                    .error(R.drawable.default_avatar)
                    .into(fragment.binding.avatar)
                fragment.binding.nickName.text = user.nickName

                fragment.binding.coin1.text = user.amount.toString()
                fragment.binding.coin2.text = user.commission.toString()
                fragment.binding.coin5.text = user.keepingBean.toString()

                if (user.attestationState == 1) {
                    fragment.binding.v.visibility = View.VISIBLE
                    fragment.binding.storeName.visibility = View.VISIBLE
                    fragment.binding.storeName.text = user.attestationStoreName
                } else {
                    fragment.binding.v.visibility = View.GONE
                    fragment.binding.storeName.visibility = View.GONE
                }
                if (user.userLevel > 0) {
                    val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
                    user.vipExpireDate?.let {
                        val beginVipDate =
                            simpleDateFormat.parse(
                                it.replaceAfter(" ", "")
                            )
                        val endVipDate = Date()
                        // Division truncates toward zero: an expiry 36 hours ahead gives 1, and 12
                        // hours past gives 0.
                        val day = (beginVipDate!!.time - endVipDate.time) / (1000 * 60 * 60 * 24)

                        fragment.binding.tvVipNote.text = "\u95f2\u4e70\u4f1a\u5458\u5269" + day.toInt() + "\u5929\uff0c\u591a\u9879\u6743\u76ca\u5f85\u4f7f\u7528"
                    }
                    fragment.binding.tvVipSee.text = "\u6743\u76ca\u4e2d\u5fc3"
                }
            }
        }
    }
}
