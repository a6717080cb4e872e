/*
 * Turns a server response of station categories into a row of category views, then drives the
 * activity's shared station grid. Under the "map" key, each category name maps to a list of
 * entries. The "tagName" values of those entries become the activity's stations list, which
 * mStationAdapter shows in a two-column grid. The first category starts selected and is stored in
 * activity.selectStationParentView. Tapping any category swaps the stations to its entries, moves
 * the highlight and notifies the adapter.
 */
package com.pellelin.xianmai.foot.ui.group

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.pellelin.xianmai.R
import com.pellelin.xianmai.common.PMApiResponse
import com.pellelin.xianmai.utils.ScaleUtils
import com.github.customview.MyFrameLayout

class StationParentLoadedHandler(
    private val groupView: View,
    private val activity: CommunityGroupDetailActivity
) : (PMApiResponse<Map<String, Map<String, List<Map<String, Any>>>>>) -> Unit {
    override fun invoke(response: PMApiResponse<Map<String, Map<String, List<Map<String, Any>>>>>) {
        // Clearing first means a repeated response replaces the rows instead of appending to them.
        groupView.findViewById<LinearLayout>(R.id.ll_station_parent).removeAllViews()
        val layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScaleUtils.dip2px(activity, 60f))
        // A null data or a missing "map" skips the loop and leaves the container empty. For
        // example, keys "A" and "B" give two rows, with "A" highlighted.
        response.data?.get("map")?.keys?.forEachIndexed { index, key ->
            val stationParentView = activity.layoutInflater.inflate(R.layout.item_station_parent, null).apply { this.layoutParams = layoutParams }
            stationParentView.findViewById<TextView>(R.id.tv_parent_name).text = key
            if (index == 0) {
                activity.selectStationParentView = stationParentView
                stationParentView.findViewById<TextView>(R.id.tv_parent_name).setTextColor(Color.parseColor("#46E3BC"))
                stationParentView.findViewById<MyFrameLayout>(R.id.view_selected).visibility = View.VISIBLE
                // take(1) on values picks the list of the first key, because a map's keys and
                // values views iterate in the same order. An entry without "tagName" becomes the
                // text "null".
                response.data?.get("map")?.values?.take(1)?.forEach { list ->
                    activity.stations.clear()
                    activity.stations.addAll(list.map { map -> map["tagName"].toString() })
                }
            } else {
                stationParentView.findViewById<TextView>(R.id.tv_parent_name).setTextColor(Color.parseColor("#333333"))
                stationParentView.findViewById<MyFrameLayout>(R.id.view_selected).visibility = View.GONE
            }
            groupView.findViewById<RecyclerView>(R.id.recycler_view_child).layoutManager = GridLayoutManager(activity, 2)
            groupView.findViewById<RecyclerView>(R.id.recycler_view_child).adapter = activity.mStationAdapter
            stationParentView.findViewById<TextView>(R.id.tv_parent_name).setOnClickListener { onStationParentClicked(activity, response, stationParentView, it) }
            groupView.findViewById<LinearLayout>(R.id.ll_station_parent).addView(stationParentView)
        }
    }

    private fun onStationParentClicked(
        activity: CommunityGroupDetailActivity,
        response: PMApiResponse<Map<String, Map<String, List<Map<String, Any>>>>>,
        stationParentView: View,
        it: View
    ) {
        activity.stations.clear()
        // The category is found by the row's displayed text, which was set from its key when the
        // row was created.
        val stationList = response.data?.get("map")?.get(stationParentView.findViewById<TextView>(R.id.tv_parent_name).text.toString())?.map { it["tagName"].toString() }
        // A missing or empty category leaves stations empty, and the grid shows it empty.
        if (!stationList.isNullOrEmpty()) {
            activity.stations.addAll(stationList)
        }
        activity.mStationAdapter.notifyDataSetChanged()
        // Only a different previous row is reset; tapping the current row just re-applies its
        // highlight.
        if (activity.selectStationParentView != stationParentView) {
            activity.selectStationParentView?.findViewById<TextView>(R.id.tv_parent_name)?.setTextColor(Color.parseColor("#333333"))
            activity.selectStationParentView?.findViewById<MyFrameLayout>(R.id.view_selected)?.visibility = View.GONE
            activity.selectStationParentView = stationParentView
        }
        stationParentView.findViewById<TextView>(R.id.tv_parent_name).setTextColor(Color.parseColor("#46E3BC"))
        stationParentView.findViewById<MyFrameLayout>(R.id.view_selected).visibility = View.VISIBLE
    }
}
