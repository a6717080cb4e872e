/*
 * Handles the reply to a collect request: on a 200 code it marks the moment collected, raises its
 * count and shows the filled icon and new count in both the header and the main view; any other
 * code changes nothing.
 */
package com.pellelin.xianmai.foot.ui.home

import androidx.core.content.ContextCompat

import com.pellelin.xianmai.R
import com.pellelin.xianmai.foot.api.BaseResponse
import com.pellelin.xianmai.foot.model.Moment

class CollectStateResponseHandler(
    private val item: Moment,
    private val activity: MomentDetailActivity
) : (BaseResponse<String>) -> Unit {
    override fun invoke(it: BaseResponse<String>) {
        if (it.code == 200) {
            item.isCollected = true
            // The count is raised locally, so 4 becomes 5, and both labels then show the same new
            // value.
            item.collectionNumber = item.collectionNumber + 1
            activity.headerBinding.collectNumber.text = item.collectionNumber.toString()
            activity.binding.collectNumber.text = item.collectionNumber.toString()
            activity.headerBinding.collect.setImageDrawable(
                ContextCompat.getDrawable(
                    activity.binding.root.context,
                    R.drawable.collect_fill
                )
            )
            activity.binding.collect.setImageDrawable(
                ContextCompat.getDrawable(
                    activity.binding.root.context,
                    R.drawable.collect_fill
                )
            )
        }
    }
}
