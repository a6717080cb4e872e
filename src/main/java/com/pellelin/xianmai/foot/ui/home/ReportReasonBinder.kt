/*
 * Turns each report reason into its reason text, keeping list order, and passes the strings to the
 * activity's bindReportReason.
 */
package com.pellelin.xianmai.foot.ui.home

import com.pellelin.xianmai.foot.model.ReportReason

class ReportReasonBinder(private val activity: MomentReportActivity) {
    fun bind(list: List<ReportReason>) {
        val strings = list.map {
            it.reason
        }
        activity.bindReportReason(strings)
    }
}
