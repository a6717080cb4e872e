/*
 * Lists activity.stations as rows and keeps at most one selected row in
 * activity.selectStationTextView. Clicking an unselected row highlights it and clears the previous
 * selection, while clicking the selected row clears it. After each click, the sort label and
 * activity.station take the selected text, or a fixed placeholder when nothing is selected.
 */
package com.pellelin.xianmai.foot.ui.group

import android.content.Context
import android.graphics.Color
import android.widget.TextView
import com.pellelin.xianmai.R
import com.pellelin.xianmai.view.adapter.BaseViewHolder
import com.pellelin.xianmai.view.base.BaseAdapter

class StationAdapter(
    private val activity: CommunityGroupDetailActivity,
    context: Context?,
    list: List<String?>?
) : BaseAdapter<String?>(context!!, list!!) {
    override fun getItemLayoutId(): Int {
        return R.layout.item_text
    }

    override fun bindData(holder: BaseViewHolder, position: Int) {
        // Marks the holder non-recyclable, so its view, along with any highlight set on it, is not
        // reused for another position.
        holder.setIsRecyclable(false)
        // Text is read from activity.stations by position, not from the adapter's list, so the two
        // must match in order and length.
        holder.itemView.findViewById<TextView>(R.id.tv_city).text = activity.stations[position]
        if (activity.selectStationTextView != null) {
            // Rows are matched by text, and the selection reference moves to this freshly bound
            // view. If two stations share the same text, the one bound last holds the selection.
            if (activity.selectStationTextView!!.text == holder.itemView.findViewById<TextView>(R.id.tv_city).text) {
                holder.itemView.findViewById<TextView>(R.id.tv_city).setBackgroundColor(Color.parseColor("#3346e3bc"))
                holder.itemView.findViewById<TextView>(R.id.tv_city).setTextColor(Color.parseColor("#46E3BC"))
                activity.selectStationTextView = holder.itemView.findViewById(R.id.tv_city)
            }
        }
        holder.itemView.setOnClickListener {
            if (activity.selectStationTextView == null){
                activity.selectStationTextView = holder.itemView.findViewById(R.id.tv_city)
                holder.itemView.findViewById<TextView>(R.id.tv_city).setBackgroundColor(Color.parseColor("#3346e3bc"))
                holder.itemView.findViewById<TextView>(R.id.tv_city).setTextColor(Color.parseColor("#46E3BC"))


            }else if (activity.selectStationTextView == holder.itemView.findViewById<TextView>(R.id.tv_city)) {
                holder.itemView.findViewById<TextView>(R.id.tv_city).setBackgroundColor(Color.parseColor("#F7F7F7"))
                holder.itemView.findViewById<TextView>(R.id.tv_city).setTextColor(Color.parseColor("#FF333333"))
                activity.selectStationTextView = null
            } else {
                holder.itemView.findViewById<TextView>(R.id.tv_city).setBackgroundColor(Color.parseColor("#3346e3bc"))
                holder.itemView.findViewById<TextView>(R.id.tv_city).setTextColor(Color.parseColor("#46E3BC"))
                activity.selectStationTextView!!.setBackgroundColor(Color.parseColor("#F7F7F7"))
                activity.selectStationTextView!!.setTextColor(Color.parseColor("#FF333333"))
                activity.selectStationTextView = holder.itemView.findViewById(R.id.tv_city)
            }
            // When nothing is selected, the placeholder text is also what gets stored in
            // activity.station.
            activity.binding.tvSortStation.text = activity.selectStationTextView?.text ?: "岗位"
            activity.station = activity.binding.tvSortStation.text.toString()
            // The sort label is coloured while a selection exists and returns to the default dark
            // grey once it is cleared.
            if (activity.selectStationTextView == null) {
                activity.binding.tvSortStation.setTextColor(Color.parseColor("#FF333333"))
            } else {
                activity.binding.tvSortStation.setTextColor(Color.parseColor("#46E3BC"))
            }
        }
    }
}
