/*
 * On a code-200 response, marks the moment as not collected, lowers its collection count by one
 * and shows the plain collect icon in both the header binding and the main binding of the detail
 * activity; any other code leaves the item and the views untouched.
 */
package com.pellelin.xianmai.foot.ui.home

import androidx.core.content.ContextCompat
import com.pellelin.xianmai.R
import com.pellelin.xianmai.foot.api.BaseResponse
import com.pellelin.xianmai.foot.model.Moment

class MomentDetailCollectStateCallback(
    private val item: Moment,
    private val activity: MomentDetailActivity
) : (BaseResponse<String>) -> Unit {
    override fun invoke(it: BaseResponse<String>) {
        if (it.code == 200) {
            item.isCollected = false
            // The guard keeps the count at zero or above. When the count is already 0, the count
            // labels are not rewritten, but the flag and both icons below are still reset.
            if (item.collectionNumber > 0) {
                item.collectionNumber -= 1
                activity.headerBinding.collectNumber.text = item.collectionNumber.toString()
                activity.binding.collectNumber.text = item.collectionNumber.toString()
            }
            activity.headerBinding.collect.setImageDrawable(
                ContextCompat.getDrawable(
                    activity.binding.root.context,
                    R.drawable.collect
                )
            )
            activity.binding.collect.setImageDrawable(
                ContextCompat.getDrawable(
                    activity.binding.root.context,
                    R.drawable.collect
                )
            )
        }
    }
}
