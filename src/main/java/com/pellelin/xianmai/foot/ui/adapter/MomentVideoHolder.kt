/*
 * Binds one moment into a two-column RecyclerView grid cell, showing the avatar, cover, nickname,
 * text and like count, and handles taps on it. create inflates the layout, and bind stores the
 * current Moment and fills the views. The click listeners are set once in init and read that
 * stored moment, so a tap before any bind does nothing. Tapping the heart calls the view model's
 * praise or unPraise inside a checkLogin block, and the Moment and views change only on a 200
 * response code. Tapping anywhere else opens MomentDetailActivity with the moment id.
 */
package com.pellelin.xianmai.foot.ui.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.pellelin.xianmai.R
import com.pellelin.xianmai.common.checkLogin
import com.pellelin.xianmai.common.showOpenVipDialog
import com.pellelin.xianmai.databinding.ItemMomentVideoBinding
import com.pellelin.xianmai.foot.base.loadFourCornerRoundedImage
import com.pellelin.xianmai.foot.model.Moment
import com.pellelin.xianmai.foot.ui.home.MomentDetailActivity
import com.pellelin.xianmai.foot.ui.viewmodel.MomentVideoViewModel
import com.pellelin.xianmai.foot.utils.PhoneUtils
import com.bumptech.glide.Glide

class MomentVideoHolder(
    var view: View,
    val viewModel: MomentVideoViewModel
) : RecyclerView.ViewHolder(view) {

    /**
     * The view must have the ItemMomentVideoBinding layout, which create ensures.
     */
    private val binding = ItemMomentVideoBinding.bind(view)
    /**
     * Stays null until the first bind, and each later bind replaces it, so the listeners act on
     * whichever item the recycled holder currently shows.
     */
    private var moment: Moment? = null
    private val mContext = itemView.context

    init {
        // The listeners are registered once per holder rather than on every bind.
        setViewOnClick()
    }

    companion object {
        fun create(
            parent: ViewGroup,
            viewModel: MomentVideoViewModel
        ): MomentVideoHolder {
            // attachToRoot is false because the RecyclerView adds the view itself.
            val view = ItemMomentVideoBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return MomentVideoHolder(view.root, viewModel)
        }
    }

    fun bind(item: Moment) {
        // Square cover sized for two columns with a 25dp total margin
        val itemWidth =
            (PhoneUtils.getPhoneWidth(mContext) - PhoneUtils.dip2px(mContext, 25f)) / 2

        // For example, on a 1080px-wide screen where 25dp converts to 75px, the side is (1080 -
        // 75) / 2 = 502 with integer division, giving a 502x502 cover.
        val layoutParams = ConstraintLayout.LayoutParams(
            itemWidth,
            itemWidth
        )

        binding.cover.layoutParams = layoutParams

        moment = item
        Glide.with(mContext).load(item.avatar).error(R.drawable.default_avatar)
            .into(binding.avatar)

        // A null or empty coverUrl falls back to images, and then to an empty string.
        val coverUrl = if (item.coverUrl.isNullOrEmpty()) {
            item.images ?: ""
        } else {
            item.coverUrl
        }

        mContext.loadFourCornerRoundedImage(coverUrl ,binding.cover , 5f,5f,0f , 0f)

        binding.nickName.text = item.nickName
        binding.title.text = item.content
        binding.likeNumber.text = item.praiseNumber.toString()
        // The heart icon follows the item's current praise state, so a recycled view never keeps
        // the previous item's icon.
        binding.like.setImageDrawable(
            ContextCompat.getDrawable(
                mContext,
                if (item.isPraise) R.drawable.hear_fill else R.drawable.heart_outline
            )
        )
    }

    private fun setViewOnClick() {
        binding.like.setOnClickListener {
            moment?.let {
                showMomentLikeData(it)
            }
        }

        binding.root.setOnClickListener {
            moment?.also {
                val intent = Intent(mContext, MomentDetailActivity::class.java)
                intent.putExtra("id", it.id)
                mContext.startActivity(intent)
            }
        }
    }

    private fun showMomentLikeData(item: Moment) {
        // The stored praise state picks the action: an unpraised item is praised, and a praised
        // one is unpraised.
        if (!item.isPraise) {
            mContext.checkLogin {
                // The id is passed twice, and a null id makes the !! throw.
                viewModel.praise(item.id!!, item.id!!, 0) {
                    if (it.code == 200) {
                        item.isPraise = true
                        // This changes the shared Moment object, so a later rebind of this item
                        // shows the new count and state.
                        item.praiseNumber += 1
                        binding.likeNumber.text = item.praiseNumber.toString()
                        binding.like.setImageDrawable(
                            ContextCompat.getDrawable(
                                binding.root.context, R.drawable.hear_fill
                            )
                        )

                        // The data map is read only when it is present; point, flag, userLevel and
                        // userLevelName are cast directly to their types.
                        val dataMap = it.data as? Map<*, *>
                        if (dataMap != null) {
                            // Only a point value above zero shows the growth-value toast.
                            if (dataMap["point"] as Double > 0) {
                                Toast.makeText(mContext, "获得${dataMap["point"]}点成长值", Toast.LENGTH_SHORT )
                                    .show()
                            }

                            // When flag is true, userLevel comes in as a Double and is truncated
                            // to an Int for the dialog.
                            if (dataMap["flag"] as Boolean) {
                                mContext.showOpenVipDialog(
                                    (dataMap["userLevel"] as Double).toInt(),
                                    dataMap["userLevelName"] as String
                                )
                            }
                        }
                    }
                }
            }
        } else {
            mContext.checkLogin {
                viewModel.unPraise(item.id!!, 0) {
                    if (it.code == 200) {
                        item.isPraise = false
                        // The count never goes below zero, but the outline icon is still set even
                        // when the count stays unchanged.
                        if (item.praiseNumber > 0) {
                            item.praiseNumber -= 1
                            binding.likeNumber.text = item.praiseNumber.toString()
                        }
                        binding.like.setImageDrawable(
                            ContextCompat.getDrawable(
                                binding.root.context, R.drawable.heart_outline
                            )
                        )
                    }
                }
            }
        }
    }
}
