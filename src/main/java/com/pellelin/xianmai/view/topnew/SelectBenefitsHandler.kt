/*
 * Handles the benefit-tag response: it flattens every item's dataVoList into tag names, refills
 * the activity's socialBenefits list with them, attaches the activity's adapter and shows the
 * activity's bottom sheet with this view. The sheet's buttons then act on the activity's shared
 * selectViews list, which SocialBenefitsAdapter fills as tags are tapped: cancel only closes the
 * sheet, while confirm writes the selected texts into the project field and empties the selection.
 */
package com.pellelin.xianmai.view.topnew

import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.pellelin.xianmai.R
import com.pellelin.xianmai.common.PMApiResponse
import com.pellelin.xianmai.utils.PhoneUtils

internal class SelectBenefitsHandler(
    private val activity: BidingPubActivity,
    private val recyclerView: RecyclerView,
    private val dialogView: View
) : (PMApiResponse<List<Map<String, Any>>>) -> Unit {
    override fun invoke(response: PMApiResponse<List<Map<String, Any>>>) {
        // data is asserted non-null, so a response without data throws here.
        val data = response.data!!

        val socialBenefits = mutableListOf<String>()

        for (item in data) {
            val benefitList = item["dataVoList"] as List<Map<String, String>>
            for (tag in benefitList) {
                socialBenefits.add(tag["tagName"]!!)
            }
        }

        // The list is refilled in place because the adapter reads activity.socialBenefits by
        // position.
        activity.socialBenefits.clear()
        activity.socialBenefits.addAll(socialBenefits)
        recyclerView.adapter = activity.socialBenefitsAdapter

        activity.bottomSheetDialog.setContentView(dialogView)
        activity.bottomSheetDialog.window!!.setGravity(Gravity.BOTTOM)
        val layoutParams = activity.bottomSheetDialog.window!!.attributes
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        // The sheet height is 60% of the screen height, truncated to an int; for example, a 2000
        // px screen gives 1200.
        layoutParams.height = (PhoneUtils.getScreenHeight(activity.mContext) *
                0.6).toInt()
        activity.bottomSheetDialog.show()
        activity.bottomSheetDialog.window!!.attributes = layoutParams

        val cancel = dialogView.findViewById<TextView>(R.id.tvCancel)
        cancel.setOnClickListener {
            activity.bottomSheetDialog.dismiss()
        }

        val sure = dialogView.findViewById<TextView>(R.id.tvSure)
        sure.setOnClickListener {
            activity.findViewById<TextView>(R.id.tv_biding_pub_project).text =
                activity.selectViews.joinToString(",") {
                    it.text.toString()
                }
            // Clearing after joining means that rows bound afterwards find no matching text and
            // are not highlighted.
            activity.selectViews.clear()
            activity.bottomSheetDialog.dismiss()
        }
    }
}
