/*
 * Shows the city names in a list that the user can select more than one of, sharing its state with
 * PubSupplierActivity. Each row's TextView is highlighted when its text matches the activity's
 * selectCityTextView, and that field is then pointed at the row's view. Clicks add the row's
 * TextView to the activity's selectViews or remove it, and switch the highlight colours to match.
 */
package com.pellelin.xianmai.view.supplier

import android.content.Context
import android.graphics.Color
import android.widget.TextView
import com.pellelin.xianmai.R
import com.pellelin.xianmai.view.adapter.BaseViewHolder
import com.pellelin.xianmai.view.base.BaseAdapter

class CityAdapter(private val activity: PubSupplierActivity, context: Context, list: MutableList<String>) : BaseAdapter<String>(context, list) {
    override fun getItemLayoutId(): Int {
        return R.layout.item_text
    }

    override fun bindData(holder: BaseViewHolder, position: Int) {
        // Rows are never recycled, so each TextView stays tied to one city and the view references
        // kept in selectViews keep pointing at the right row.
        holder.setIsRecyclable(false)
        // The text comes from the activity's cityList, not from the adapter's own list, so both
        // lists must keep the same order and size.
        holder.itemView.findViewById<TextView>(R.id.tv_city).text = activity.cityList[position]
        if (activity.selectCityTextView != null) {
            if (activity.selectCityTextView!!.text == holder.itemView.findViewById<TextView>(R.id.tv_city).text) {
                holder.itemView.findViewById<TextView>(R.id.tv_city).setBackgroundColor(Color.parseColor("#3346e3bc"))
                holder.itemView.findViewById<TextView>(R.id.tv_city).setTextColor(Color.parseColor("#46E3BC"))
                // After a match, selectCityTextView refers to this row's view rather than the one
                // first stored.
                activity.selectCityTextView = holder.itemView.findViewById<TextView>(R.id.tv_city)
            }
        }
        // Toggles the city in the selection and its highlight
        holder.itemView.setOnClickListener {
            // contains compares TextView objects, not city text, so the toggle depends on the same
            // view staying bound to its row.
            if (activity.selectViews.contains(holder.itemView.findViewById<TextView>(R.id.tv_city))) {
                holder.itemView.findViewById<TextView>(R.id.tv_city).setBackgroundColor(Color.parseColor("#F7F7F7"))
                holder.itemView.findViewById<TextView>(R.id.tv_city).setTextColor(Color.parseColor("#FF333333"))
                activity.selectViews.remove(holder.itemView.findViewById<TextView>(R.id.tv_city))
            } else {
                holder.itemView.findViewById<TextView>(R.id.tv_city).setBackgroundColor(Color.parseColor("#3346e3bc"))
                holder.itemView.findViewById<TextView>(R.id.tv_city).setTextColor(Color.parseColor("#46E3BC"))
                activity.selectViews.add(holder.itemView.findViewById<TextView>(R.id.tv_city))
            }
        }
    }
}
