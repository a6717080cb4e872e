/*
 * Turns a tag-list response into the benefit list that PubTransferActivity shows in its bottom
 * sheet, then sizes and opens that sheet with the given content view. State is shared through the
 * activity: socialBenefits backs socialBenefitsAdapter, and selectViews holds the views whose text
 * is copied out. Cancel only closes the sheet. Confirm writes the comma-joined texts into
 * tv_transfer_adv, empties selectViews and closes the sheet.
 */
package com.pellelin.xianmai.view.topnew

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.pellelin.xianmai.R
import com.pellelin.xianmai.common.PMApiResponse
import com.pellelin.xianmai.utils.PhoneUtils

/**
 * Fills the benefit tag list from the response and shows it in the bottom sheet;
 * confirming writes the selected tags into the transfer advantages field.
 */
internal class InitDialogTagsHandler(
    private val activity: PubTransferActivity,
    private val recyclerView: RecyclerView,
    private val contentView: View
) : (PMApiResponse<List<Map<String, String>>>) -> Unit {

    override fun invoke(baseResponse: PMApiResponse<List<Map<String, String>>>) {
        val data = baseResponse.data
        // Each entry's "tagName" value becomes one tag, in response order; a null data list or a
        // missing key makes `!!` throw.
        val tags = data!!.map { it["tagName"]!! }
        // Clearing first means a repeated call replaces the list rather than appending duplicates.
        activity.socialBenefits.clear()
        activity.socialBenefits.addAll(tags)
        recyclerView.adapter = activity.socialBenefitsAdapter
        activity.bottomSheetDialog .setContentView(contentView)
        activity.bottomSheetDialog .window!!.setGravity(Gravity.BOTTOM)
        val window = activity.bottomSheetDialog .window!!
        val params = window.attributes
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        // Height is 60% of screen height, truncated; for example, 2340 px gives 1404.
        params.height = (PhoneUtils.getScreenHeight(activity.mContext) * 0.6).toInt()
        activity.bottomSheetDialog .show()
        window.attributes = params
        contentView.findViewById<TextView>(R.id.tvCancel).setOnClickListener {
            activity.bottomSheetDialog .dismiss()
        }
        contentView.findViewById<TextView>(R.id.tvSure).setOnClickListener {
            // Texts are joined in list order, so two views reading A and B give "A,B".
            activity.findViewById<TextView>(R.id.tv_transfer_adv).text =
                activity.selectViews.joinToString(",") { it.text.toString() }
            // Emptying the list means the next confirm does not repeat these tags.
            activity.selectViews.clear()
            activity.bottomSheetDialog .dismiss()
        }
    }
}
