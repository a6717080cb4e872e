/*
 * Shows host.stations as toggle tags and keeps host.selectStation as the collection of chosen
 * station names. Each row reads its text from host.stations by position, not from the list given
 * to BaseAdapter. A row is highlighted when that text is in selectStation, and a tap flips the
 * colours and adds or removes the name.
 */
package com.pellelin.xianmai.view.topnew

import android.graphics.Color
import android.widget.TextView

import com.pellelin.xianmai.R
import com.pellelin.xianmai.view.adapter.BaseViewHolder
import com.pellelin.xianmai.view.base.BaseAdapter

import android.content.Context

class ResumePubStationAdapter(private val host: ResumePubActivity, context: Context, list: List<String>) :
    BaseAdapter<String>(context, list) {
    override fun getItemLayoutId(): Int {
        return R.layout.item_text
    }

    override fun bindData(holder: BaseViewHolder, position: Int) {
        // Recycling is off because bindData only paints the selected colours and never resets
        // them, so a reused row could keep an old highlight.
        holder.setIsRecyclable(false)
        holder.itemView.findViewById<TextView>(R.id.tv_city).text = host.stations[position]
        if (host.selectStation.contains(holder.itemView.findViewById<TextView>(R.id.tv_city).text.toString())) {
            holder.itemView.findViewById<TextView>(R.id.tv_city)
                .setBackgroundColor(Color.parseColor("#3346e3bc"))
            holder.itemView.findViewById<TextView>(R.id.tv_city)
                .setTextColor(Color.parseColor("#46E3BC"))
        }
        holder.itemView.setOnClickListener {
            if (host.selectStation.contains(holder.itemView.findViewById<TextView>(R.id.tv_city).text.toString())) {
                holder.itemView.findViewById<TextView>(R.id.tv_city)
                    .setBackgroundColor(Color.parseColor("#F7F7F7"))
                holder.itemView.findViewById<TextView>(R.id.tv_city)
                    .setTextColor(Color.parseColor("#FF333333"))
                // remove drops one match by text. The add below runs only when the text is absent,
                // so taps alone never add a name twice.
                host.selectStation.remove(holder.itemView.findViewById<TextView>(R.id.tv_city).text.toString())
            } else {
                holder.itemView.findViewById<TextView>(R.id.tv_city)
                    .setBackgroundColor(Color.parseColor("#3346e3bc"))
                holder.itemView.findViewById<TextView>(R.id.tv_city)
                    .setTextColor(Color.parseColor("#46E3BC"))
                host.selectStation.add(holder.itemView.findViewById<TextView>(R.id.tv_city).text.toString())
            }
        }
    }
}
