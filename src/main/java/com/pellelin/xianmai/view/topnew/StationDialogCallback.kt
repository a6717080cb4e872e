/*
 * Builds and shows a bottom-sheet picker of job stations from a response whose data holds, under
 * the key "map", station lists grouped by parent category name. Each category becomes a row;
 * tapping one refills host.stations with that category's tagName values and notifies
 * host.mStationAdapter, which backs a two-column grid. State lives in the host:
 * selectStationParentView tracks the highlighted category and selectStation collects chosen
 * stations. Confirming writes those stations into tv_resume_station and then clears them.
 */
package com.pellelin.xianmai.view.topnew

import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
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

class StationDialogCallback(private val host: ResumePubActivity) :
    (PMApiResponse<Map<String, Map<String, List<Map<String, Any>>>>>) -> Unit {
    override fun invoke(response: PMApiResponse<Map<String, Map<String, List<Map<String, Any>>>>>) {
        val inflate: View =
            host.layoutInflater.inflate(R.layout.dialog_pub_zhaoping_station, null, false)
        inflate.findViewById<TextView>(R.id.title).text = "求职岗位"
        // Removes any children the layout declares, so only the rows built below appear.
        inflate.findViewById<LinearLayout>(R.id.ll_station_parent).removeAllViews()
        // One LayoutParams instance, 60dp tall, is shared by every category row.
        val params: ViewGroup.LayoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ScaleUtils.dip2px(host.mContext, 60f)
        )
        response.data?.get("map")?.keys?.forEachIndexed { index, s ->
            val view =
                host.layoutInflater.inflate(R.layout.item_station_parent, null)
            view.layoutParams = params
            view.findViewById<TextView>(R.id.tv_parent_name).text = s
            // The first parent category starts selected, with its stations loaded
            if (index == 0) {
                host.selectStationParentView = view
                view.findViewById<TextView>(R.id.tv_parent_name)
                    .setTextColor(Color.parseColor("#46E3BC"))
                view.findViewById<MyFrameLayout>(R.id.view_selected).visibility =
                    View.VISIBLE
                // Keys and values of the same map iterate in the same order, so take(1) yields the
                // first category's list, matching the row at index 0.
                response.data?.get("map")?.values?.take(1)
                    ?.forEach { list ->
                        host.stations.clear()
                        host.stations.addAll(list.map { it["tagName"].toString() })
                    }
            } else {
                view.findViewById<TextView>(R.id.tv_parent_name)
                    .setTextColor(Color.parseColor("#333333"))
                view.findViewById<MyFrameLayout>(R.id.view_selected).visibility =
                    View.GONE
            }
            inflate.findViewById<RecyclerView>(R.id.recycler_view_child).layoutManager =
                GridLayoutManager(host.mContext, 2)
            inflate.findViewById<RecyclerView>(R.id.recycler_view_child).adapter =
                host.mStationAdapter
            // Tapping a category replaces the stations with its list; if the name is not found,
            // stations stay empty, and an empty list adds nothing.
            view.findViewById<TextView>(R.id.tv_parent_name).setOnClickListener {
                host.stations.clear()
                response.data?.get("map")
                    ?.get(view.findViewById<TextView>(R.id.tv_parent_name).text.toString())
                    ?.map { it["tagName"].toString() }?.let {
                    if (it.isNotEmpty()) {
                        host.stations.addAll(it)
                    }
                }
                host.mStationAdapter.notifyDataSetChanged()
                // The previously selected row is reset only when it differs from the tapped one;
                // the tapped row is highlighted either way.
                if (host.selectStationParentView != view) {
                    host.selectStationParentView?.findViewById<TextView>(R.id.tv_parent_name)
                        ?.setTextColor(Color.parseColor("#333333"))
                    host.selectStationParentView?.findViewById<MyFrameLayout>(R.id.view_selected)?.visibility =
                        View.GONE
                    host.selectStationParentView = view
                }
                view.findViewById<TextView>(R.id.tv_parent_name)
                    .setTextColor(Color.parseColor("#46E3BC"))
                view.findViewById<MyFrameLayout>(R.id.view_selected).visibility =
                    View.VISIBLE
            }
            inflate.findViewById<LinearLayout>(R.id.ll_station_parent).addView(view)
        }
        host.bottomSheetDialog.setContentView(inflate)
        // Height is 60% of the screen height, e.g. a 2000px screen gives a 1200px sheet; width
        // fills the screen.
        val window: Window = host.bottomSheetDialog.window!!
        window.setGravity(Gravity.BOTTOM)
        val layoutParams: WindowManager.LayoutParams =
            host.bottomSheetDialog.window!!.attributes
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams.height = (PhoneUtils.getScreenHeight(host.mContext) * 0.6).toInt()
        host.bottomSheetDialog.show()
        host.bottomSheetDialog.window!!.attributes = layoutParams

        inflate.findViewById<TextView>(R.id.tvCancel).setOnClickListener {
            host.bottomSheetDialog.dismiss()
        }
        // Joins the chosen stations with commas, e.g. ["Cook", "Waiter"] becomes "Cook,Waiter",
        // then clears selectStation; Cancel leaves selectStation untouched.
        inflate.findViewById<TextView>(R.id.tvSure).setOnClickListener {
            host.findViewById<TextView>(R.id.tv_resume_station).text =
                host.selectStation.joinToString(",", transform = { it })
            host.selectStation.clear()
            host.bottomSheetDialog.dismiss()
        }
    }
}
