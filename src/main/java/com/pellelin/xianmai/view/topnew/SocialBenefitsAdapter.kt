/*
 * Binds each social-benefit tag into an item_text row and lets the user toggle it, keeping the
 * selection in the activity's selectViews list of TextViews, which it shares with
 * SelectBenefitsHandler. A row counts as selected whenever any stored view shows the same text,
 * because selection is matched by text rather than by view identity.
 */
package com.pellelin.xianmai.view.topnew

import android.content.Context
import android.graphics.Color
import android.widget.TextView

import com.pellelin.xianmai.R
import com.pellelin.xianmai.view.adapter.BaseViewHolder
import com.pellelin.xianmai.view.base.BaseAdapter

class SocialBenefitsAdapter(
    private val activity: BidingPubActivity,
    context: Context?,
    cityList: List<String>?
) : BaseAdapter<String?>(context!!, cityList!!) {
    override fun bindData(holder: BaseViewHolder, position: Int) {
        // Recycling is turned off for each holder, so a TextView held in selectViews is not
        // rebound to another tag.
        holder.setIsRecyclable(false)
        // The text is read from activity.socialBenefits by position, not from cityList.
        holder.itemView.findViewById<TextView>(R.id.tv_city)
            .text = activity.socialBenefits[position]
        // Only the selected colors are applied here; an unselected row keeps the layout's default
        // look.
        if (activity.selectViews.map { it.text.toString()
            }.contains(holder.itemView.findViewById<TextView>(R.id.tv_city).text.toString())
        ) {
            holder.itemView.findViewById<TextView>(R.id.tv_city)
                .setBackgroundColor(Color.parseColor("#3346e3bc"))
            holder.itemView.findViewById<TextView>(R.id.tv_city)
                .setTextColor(Color.parseColor("#46E3BC"))
        }

        holder.itemView.setOnClickListener {
            // This toggle tests membership by text, like the match above.
            if (activity.selectViews.map { it.text.toString() }.contains(
                    holder.itemView.findViewById<TextView>(R.id.tv_city).text.toString()
                )
            ) {
                holder.itemView.findViewById<TextView>(R.id.tv_city)
                    .setBackgroundColor(Color.parseColor("#F7F7F7"))
                holder.itemView.findViewById<TextView>(R.id.tv_city)
                    .setTextColor(Color.parseColor("#FF333333"))
                // removeAll drops every stored view with this text, so entries that share the text
                // are all deselected at once.
                activity.selectViews.removeAll { it.text.toString() ==
                    holder.itemView.findViewById<TextView>(R.id.tv_city).text.toString()
                }
            } else {
                holder.itemView.findViewById<TextView>(R.id.tv_city)
                    .setBackgroundColor(Color.parseColor("#3346e3bc"))
                holder.itemView.findViewById<TextView>(R.id.tv_city)
                    .setTextColor(Color.parseColor("#46E3BC"))
                // The TextView itself is stored rather than its text, and the confirm button later
                // reads the text from it.
                activity.selectViews.add(
                    holder.itemView.findViewById<TextView>(R.id.tv_city)
                )
            }
        }
    }

    override fun getItemLayoutId(): Int {
        return R.layout.item_text
    }
}
