/*
 * Binds project names into text rows for a multi-select list on TechnicianAuthActivity. Row text
 * is read from the activity's projectList by position, and selection state lives in the activity.
 * selectViews holds the tapped TextViews, and selectProjectTextView marks a row to highlight at
 * bind time. Tapping a row toggles it in or out of selectViews and swaps its highlight and plain
 * colors.
 */
package com.pellelin.xianmai.foot.ui.flowtechnician

import android.content.Context
import android.graphics.Color
import android.widget.TextView
import com.pellelin.xianmai.R
import com.pellelin.xianmai.view.adapter.BaseViewHolder
import com.pellelin.xianmai.view.base.BaseAdapter

class ProjectAdapter(
    private val activity: TechnicianAuthActivity,
    context: Context,
    list: List<Project>
): BaseAdapter<Project>(context, list) {
    override fun getItemLayoutId(): Int {
        return R.layout.item_text
    }

    override fun bindData(holder: BaseViewHolder, position: Int) {
        // Rows are not recycled, so each TextView kept in selectViews stays tied to one project
        // row.
        holder.setIsRecyclable(false)
        // Text comes from activity.projectList rather than the list passed in, so both must have
        // the same length.
        holder.itemView.findViewById<TextView>(R.id.tv_city).text = activity.projectList[position].name
        // A row whose text matches the remembered view's text is highlighted and becomes the
        // remembered view.
        if (activity.selectProjectTextView != null && activity.selectProjectTextView?.text == holder.itemView.findViewById<TextView>(R.id.tv_city).text) {
            holder.itemView.findViewById<TextView>(R.id.tv_city).setBackgroundColor(Color.parseColor("#3346e3bc"))
            holder.itemView.findViewById<TextView>(R.id.tv_city).setTextColor(Color.parseColor("#46E3BC"))
            activity.selectProjectTextView = holder.itemView.findViewById(R.id.tv_city)
        }
        holder.itemView.setOnClickListener {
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
