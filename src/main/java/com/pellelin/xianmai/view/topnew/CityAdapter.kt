/*
 * Shows city names as rows and lets the user toggle up to three of them, keeping all state in the
 * host ResumePubActivity. The host's cityList supplies the names, selectCityTextView marks a
 * preselected city, and selectViews holds the TextViews currently chosen. Highlighting lives in
 * each row's own views, so selection holds only because holders are never recycled.
 */
package com.pellelin.xianmai.view.topnew

import android.graphics.Color
import android.widget.TextView
import android.widget.Toast

import com.pellelin.xianmai.R
import com.pellelin.xianmai.view.adapter.BaseViewHolder
import com.pellelin.xianmai.view.base.BaseAdapter

import android.content.Context

class CityAdapter(private val host: ResumePubActivity, context: Context, list: List<String>) :
    BaseAdapter<String>(context, list) {
    override fun getItemLayoutId(): Int {
        return R.layout.item_text
    }

    override fun bindData(holder: BaseViewHolder, position: Int) {
        // Highlight colours and selectViews entries are tied to these exact TextViews, so a reused
        // holder would show another row's state.
        holder.setIsRecyclable(false)
        // Text comes from host.cityList by position, not from the list passed to the constructor.
        holder.itemView.findViewById<TextView>(R.id.tv_city).text = host.cityList[position]
        // A row whose text equals the preselected city's text is highlighted, and
        // selectCityTextView is repointed at this row's view.
        if (host.selectCityTextView != null && host.selectCityTextView!!.text == holder.itemView.findViewById<TextView>(
                R.id.tv_city
            ).text
        ) {
            holder.itemView.findViewById<TextView>(R.id.tv_city)
                .setBackgroundColor(Color.parseColor("#3346e3bc"))
            holder.itemView.findViewById<TextView>(R.id.tv_city)
                .setTextColor(Color.parseColor("#46E3BC"))
            host.selectCityTextView = holder.itemView.findViewById(R.id.tv_city)
        }
        holder.itemView.setOnClickListener {
            if (host.selectViews.contains(holder.itemView.findViewById<TextView>(R.id.tv_city))) {
                holder.itemView.findViewById<TextView>(R.id.tv_city)
                    .setBackgroundColor(Color.parseColor("#F7F7F7"))
                holder.itemView.findViewById<TextView>(R.id.tv_city)
                    .setTextColor(Color.parseColor("#FF333333"))
                host.selectViews.remove(holder.itemView.findViewById<TextView>(R.id.tv_city))
            } else {
                // With three already chosen, tapping a fourth only shows a toast; tapping a chosen
                // row first removes it, which frees a slot.
                if (host.selectViews.size == 3) {
                    Toast.makeText(
                        host,
                        "期望城市最多可选择3个", Toast.LENGTH_SHORT
                    ).show()
                } else {
                    holder.itemView.findViewById<TextView>(R.id.tv_city)
                        .setBackgroundColor(Color.parseColor("#3346e3bc"))
                    holder.itemView.findViewById<TextView>(R.id.tv_city)
                        .setTextColor(Color.parseColor("#46E3BC"))
                    host.selectViews.add(holder.itemView.findViewById(R.id.tv_city))
                }
            }
        }
    }
}
