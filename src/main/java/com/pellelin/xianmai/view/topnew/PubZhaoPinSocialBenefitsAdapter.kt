/*
 * Lists the activity's socialBenefits as tappable tags and keeps the activity's selectViews in
 * step with what the user toggles. bindData fills each row from activity.socialBenefits by
 * position, not from the list given to BaseAdapter. A tag counts as selected when some view in
 * selectViews shows the same text, both when the row is painted and when it is tapped.
 */
package com.pellelin.xianmai.view.topnew

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.pellelin.xianmai.R
import com.pellelin.xianmai.view.adapter.BaseViewHolder
import com.pellelin.xianmai.view.base.BaseAdapter

class PubZhaoPinSocialBenefitsAdapter(
    private val activity: PubZhaoPinActivity,
    context: Context,
    list: List<String>
) : BaseAdapter<String>(context, list) {

    override fun getItemLayoutId(): Int = R.layout.item_text

    override fun bindData(holder: BaseViewHolder, position: Int) {
        // Rows are not recycled, so each holder keeps its own colours. Binding only paints the
        // selected case and never resets a row to grey, so a reused holder would keep an earlier
        // tag's highlight.
        holder.setIsRecyclable(false)

        holder.itemView.findViewById<TextView>(R.id.tv_city).text =
            activity.socialBenefits[position]

        if (activity.selectViews.map { it.text.toString() }
                .contains(holder.itemView.findViewById<TextView>(R.id.tv_city).text.toString())) {
            holder.itemView.findViewById<TextView>(R.id.tv_city)
                .setBackgroundColor(Color.parseColor("#3346e3bc"))
            holder.itemView.findViewById<TextView>(R.id.tv_city)
                .setTextColor(Color.parseColor("#46E3BC"))
        }
        /**
         * 点击事件
         */

        holder.itemView.setOnClickListener(View.OnClickListener {
            // Toggling matches by text, like the highlight above: a selected tag is reset to grey
            // and removed, and any other is highlighted and added.
            if (activity.selectViews.map { it.text.toString() }
                    .contains(holder.itemView.findViewById<TextView>(R.id.tv_city).text.toString())) {
                holder.itemView.findViewById<TextView>(R.id.tv_city)
                    .setBackgroundColor(Color.parseColor("#F7F7F7"))
                holder.itemView.findViewById<TextView>(R.id.tv_city)
                    .setTextColor(Color.parseColor("#FF333333"))
                // removeAll drops every stored view whose text matches, not just this row's view.
                activity.selectViews.removeAll { it.text.toString() ==
                    holder.itemView.findViewById<TextView>(R.id.tv_city).text.toString() }
            } else {
                holder.itemView.findViewById<TextView>(R.id.tv_city)
                    .setBackgroundColor(Color.parseColor("#3346e3bc"))
                holder.itemView.findViewById<TextView>(R.id.tv_city)
                    .setTextColor(Color.parseColor("#46E3BC"))
                // The TextView itself is stored, and its text is read later. This branch runs only
                // when no stored view has the same text, so taps alone never store one text twice.
                activity.selectViews.add(holder.itemView.findViewById(R.id.tv_city))
            }
        })
    }
}
