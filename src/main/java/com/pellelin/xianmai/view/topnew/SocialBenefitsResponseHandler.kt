/*
 * Reads the list response into the activity's socialBenefits list as tag names. It then shows the
 * activity's shared bottom sheet with the given view, at full width and 60% of screen height.
 * Cancel only dismisses the sheet. Confirm joins the texts of the activity's selectViews into
 * tv_treatment and clears that selection.
 */
package com.pellelin.xianmai.view.topnew

import android.view.Gravity
import android.view.WindowManager
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pellelin.xianmai.R
import com.pellelin.xianmai.common.PMApiResponse
import com.pellelin.xianmai.utils.PhoneUtils
import android.view.View

/**
 * Fills the social benefits picker dialog from the response requested in getStation.
 */
class SocialBenefitsResponseHandler(
    private val activity: PubZhaoPinActivity,
    private val treatmentRecycler: RecyclerView,
    private val dialogView: View
) : (PMApiResponse<List<Map<String, String>>>) -> Unit {
    override fun invoke(response: PMApiResponse<List<Map<String, String>>>) {
        // Throws if data is null or if any item lacks a tagName key.
        val tempList = response.data!!.map {
            it["tagName"]!!
        }
        // Cleared first so a repeat call replaces the tag names instead of appending to them.
        activity.socialBenefits.clear()
        activity.socialBenefits.addAll(tempList)

        treatmentRecycler.adapter = activity.socialBenefitsAdapter
        activity.bottomSheetDialog.setContentView(dialogView)
        val window = activity.bottomSheetDialog.window!!
        window.setGravity(Gravity.BOTTOM)  //底部显示
        //获得对话框当前的参数值
        val p = activity.bottomSheetDialog.window!!.attributes
        //宽度
        p.width = WindowManager.LayoutParams.MATCH_PARENT
        //高度
        p.height = (PhoneUtils.getScreenHeight(activity.mContext) * 0.6).toInt()
        activity.bottomSheetDialog.show()
        //设置生效
        window.attributes = p

        val cancel = dialogView.findViewById<TextView>(R.id.tvCancel)
        cancel.setOnClickListener {
            activity.bottomSheetDialog.dismiss()
        }
        val sure = dialogView.findViewById<TextView>(R.id.tvSure)
        sure.setOnClickListener {
            var tempString = ""
            activity.selectViews.forEach {
                tempString += it.text.toString() + ","
            }
            // Drops the trailing comma: selections A and B build "A,B," and end as "A,B", while no
            // selection leaves an empty string.
            if (tempString.length > 0) {
                tempString = tempString.substring(0, tempString.length - 1)
            }
            activity.findViewById<TextView>(R.id.tv_treatment).text = tempString
            // Empties the selection list so a later confirm does not include these views again.
            activity.selectViews.clear()
            activity.bottomSheetDialog.dismiss()
        }
    }
}
