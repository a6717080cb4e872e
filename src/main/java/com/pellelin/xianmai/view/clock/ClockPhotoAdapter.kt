/*
 * Shows a fragment's photo entries as a grid of square image cells, with a marker visible only on
 * the entry flagged as in use. The adapter has no list of its own: getItemCount and
 * onBindViewHolder both read the fragment's photoUrls, so the adapter and the fragment share that
 * list. Cell size is worked out once for each created view holder. Tapping a cell, when isClock()
 * allows it, posts the photo's url on RxBus, moves the in-use flag to the tapped entry and redraws
 * the list.
 */
package com.pellelin.xianmai.view.clock

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.pellelin.xianmai.R
import com.pellelin.xianmai.common.RxBus
import com.pellelin.xianmai.utils.PhoneUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

class ClockPhotoAdapter(private val clockPhotoFragment: ClockActivity.ClockPhotoFragment): RecyclerView.Adapter<ClockActivity.ClockPhotoFragment.ClockPhotoViewHolder>() {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ClockActivity.ClockPhotoFragment.ClockPhotoViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_clock_photo, parent, false)
        val clockPhoto = view.findViewById<ImageView>(R.id.clock_photo)
        val using = view.findViewById<ImageView>(R.id.using)
        // Four square cells per row, after 30dp of horizontal spacing
        val width = (PhoneUtils.getPhoneWidth(parent.context) - PhoneUtils.dip2px(parent.context, 30f)) / 4
        // The same params object goes to both image views, so the marker covers the photo at the
        // same size.
        val params = FrameLayout.LayoutParams(width, width)
        clockPhoto.layoutParams = params
        using.layoutParams = params
        return ClockActivity.ClockPhotoFragment.ClockPhotoViewHolder(view)
    }

    override fun getItemCount(): Int {
        return clockPhotoFragment.photoUrls.size
    }

    override fun onBindViewHolder(
        holder: ClockActivity.ClockPhotoFragment.ClockPhotoViewHolder,
        position: Int
    ) {
        val clockPhoto = holder.itemView.findViewById<ImageView>(R.id.clock_photo)
        val using = holder.itemView.findViewById<ImageView>(R.id.using)
        val clockPhotoUrl = clockPhotoFragment.photoUrls[position]
        using.visibility = if (clockPhotoUrl.using) View.VISIBLE else View.GONE
        val roundedCorners = RoundedCorners(10)
        val options = RequestOptions.bitmapTransform(roundedCorners)
        // An empty url falls back to a bundled drawable, which loads without the rounded-corner
        // options.
        if (clockPhotoUrl.url.isNotEmpty()) {
            Glide.with(clockPhotoFragment.requireActivity()).load(clockPhotoUrl.url)
                .apply(options).into(clockPhoto)
        }else {
            Glide.with(clockPhotoFragment.requireActivity()).load(R.drawable.icon_clock_11).into(clockPhoto)
        }
        clockPhoto.setOnClickListener {
            if (isClock()) {
                // The url is posted for every cell, including position 0 and empty urls; only the
                // flag update below is skipped.
                RxBus.getInstance().post(clockPhotoUrl.url)
                // A tap on position 0 never takes the in-use flag, so the entry flagged before
                // stays flagged.
                if (position == 0) return@setOnClickListener
                // find returns the first flagged entry, so one flag is cleared per tap. Clearing
                // it before setting the tapped entry leaves one marker, even when the tapped entry
                // was already in use.
                val usingClockPhoto = clockPhotoFragment.photoUrls.find { it.using }
                usingClockPhoto?.using=false
                clockPhotoUrl.using = true
                // Rebinding every cell updates both the old marker and the new one.
                notifyDataSetChanged()
            }else {
                Toast.makeText(clockPhotoFragment.requireActivity(), "请先完成打卡", Toast.LENGTH_SHORT).show()
            }
        }
    }

}
