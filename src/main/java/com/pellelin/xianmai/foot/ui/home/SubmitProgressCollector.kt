/*
 * Receives upload results as strings, saving each non-blank one to the activity's receiptPics and
 * updating the progress hint; when the count equals uploadNumber, it closes the dialog, resets the
 * counter and calls report.
 */
package com.pellelin.xianmai.foot.ui.home

import kotlinx.coroutines.flow.FlowCollector

class SubmitProgressCollector<T>(val activity: MomentReportActivity): FlowCollector<String> {
    override suspend fun emit(value: String) {
        if (value.isNotBlank()) {
            activity.receiptPics.add(value)
            activity.uploadedNumber++
            activity.submitBinding.submitHint.text =
                "图片上传中(${activity.uploadedNumber}/${activity.uploadNumber})..."
            if (activity.uploadNumber == activity.uploadedNumber) {
                activity.submitDialog.dismiss()
                // Reset so that a later submission counts from zero.
                activity.uploadedNumber = 0
                activity.report()
            }
        }
    }
}
