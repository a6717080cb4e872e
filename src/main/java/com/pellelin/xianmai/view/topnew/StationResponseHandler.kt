/*
 * Builds a two-level station picker in the activity's shared bottom sheet from the response's
 * "map" entry. In that entry, each key is a parent category and its value is a list of items
 * carrying a tagName. Each key becomes a clickable row that refills the activity's stations list,
 * which the two-column child grid shows through mStationAdapter. selectStationParentView tracks
 * the highlighted row. Confirm copies selectStationTextView's text into tv_station; this handler
 * only reads and resets that field.
 */
package com.pellelin.xianmai.view.topnew

import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pellelin.xianmai.R
import com.pellelin.xianmai.common.PMApiResponse
import com.pellelin.xianmai.utils.PhoneUtils
import com.pellelin.xianmai.utils.ScaleUtils
import com.github.customview.MyFrameLayout

/**
 * Builds the station picker dialog from the station response of getStation.
 */
class StationResponseHandler(
    private val activity: PubZhaoPinActivity
) : (PMApiResponse<Map<String, Map<String, List<Map<String, Any>>>>>) -> Unit {
    override fun invoke(response: PMApiResponse<Map<String, Map<String, List<Map<String, Any>>>>>) {
        val dialogView = activity.layoutInflater.inflate(R.layout.dialog_pub_zhaoping_station, null, false)
        val pLayout = dialogView.findViewById<LinearLayout>(R.id.ll_station_parent)
        pLayout.removeAllViews()
        // One LayoutParams instance, full width and 60dp tall, is shared by every parent row.
        val params = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ScaleUtils.dip2px(activity.mContext, 60f)
        )
        // If data or "map" is null, no rows are added, yet the dialog is still shown.
        response.data?.get("map")?.keys?.forEachIndexed { index, s ->
            val itemView = activity.layoutInflater.inflate(R.layout.item_station_parent, null)
            itemView.layoutParams = params
            itemView.findViewById<TextView>(R.id.tv_parent_name).text = s
            // The first key starts selected: its row is highlighted and its children preload the
            // stations list.
            if (index == 0) {
                activity.selectStationParentView = itemView
                itemView.findViewById<TextView>(R.id.tv_parent_name).setTextColor(Color.parseColor("#46E3BC"))
                itemView.findViewById<MyFrameLayout>(R.id.view_selected).setVisibility(View.VISIBLE)
                // take(1) picks the first key's value list, matching index 0, because a map's keys
                // and values iterate in the same order.
                response.data?.get("map")?.values?.take(1)?.forEach {
                    activity.stations.clear()
                    // A missing tagName becomes the text "null" here rather than failing, since
                    // toString() is called on the nullable value.
                    activity.stations.addAll(it.map { it["tagName"].toString() })
                }
            } else {
                itemView.findViewById<TextView>(R.id.tv_parent_name).setTextColor(Color.parseColor("#333333"))
                itemView.findViewById<MyFrameLayout>(R.id.view_selected).setVisibility(View.GONE)
            }
            dialogView.findViewById<RecyclerView>(R.id.recycler_view_child).layoutManager =
                GridLayoutManager(activity.mContext, 2)
            dialogView.findViewById<RecyclerView>(R.id.recycler_view_child).adapter = activity.mStationAdapter
            itemView.findViewById<TextView>(R.id.tv_parent_name).setOnClickListener { v ->
                activity.stations.clear()
                // Children are looked up by the row's displayed text, so that text must equal its
                // key; an unknown key yields null and leaves stations empty.
                val tempSubList =
                    response.data?.get("map")?.get(itemView.findViewById<TextView>(R.id.tv_parent_name).text.toString())
                        ?.map { it["tagName"].toString() }
                if (!tempSubList.isNullOrEmpty()) {
                    activity.stations.addAll(tempSubList)
                }
                activity.mStationAdapter.notifyDataSetChanged()

                // Un-highlights the previous row before this one takes over; clicking the already
                // selected row only re-applies its highlight.
                if (activity.selectStationParentView != itemView) {
                    activity.selectStationParentView?.findViewById<TextView>(R.id.tv_parent_name)
                        ?.setTextColor(Color.parseColor("#333333"))
                    activity.selectStationParentView?.findViewById<MyFrameLayout>(R.id.view_selected)
                        ?.setVisibility(View.GONE)
                    activity.selectStationParentView = itemView
                }
                itemView.findViewById<TextView>(R.id.tv_parent_name)
                    .setTextColor(Color.parseColor("#46E3BC"))
                itemView.findViewById<MyFrameLayout>(R.id.view_selected).setVisibility(View.VISIBLE)
            }
            dialogView.findViewById<LinearLayout>(R.id.ll_station_parent).addView(itemView)
        }
        // The bottom sheet is also used by the social benefits picker, so its content is replaced
        // on each call.
        activity.bottomSheetDialog.setContentView(dialogView)
        val window = activity.bottomSheetDialog.window!!
        window.setGravity(Gravity.BOTTOM)  //底部显示
        //获得对话框当前的参数值
        val p = activity.bottomSheetDialog.window!!.attributes
        //宽度
        p.width = WindowManager.LayoutParams.MATCH_PARENT
        //高度
        p.height = (PhoneUtils.getScreenHeight(activity.mContext) * 0.6).toInt()
        // With a screen height of 2000 px, the sheet is 1200 px tall.
        activity.bottomSheetDialog.show()
        //设置生效
        window.attributes = p

        val cancel = dialogView.findViewById<TextView>(R.id.tvCancel)
        cancel.setOnClickListener {
            activity.bottomSheetDialog.dismiss()
        }
        val sure = dialogView.findViewById<TextView>(R.id.tvSure)
        sure.setOnClickListener {
            // Writes an empty string when nothing is chosen; resetting the field means a later
            // confirm without a new choice also writes empty.
            activity.findViewById<TextView>(R.id.tv_station).text = activity.selectStationTextView?.text ?: ""
            activity.selectStationTextView = null
            activity.bottomSheetDialog.dismiss()
        }
    }
}
