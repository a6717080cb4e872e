/*
 * Delete-response callback that finishes the activity whatever the response code or data.
 */
package com.pellelin.xianmai.view.topnew

import com.pellelin.xianmai.common.PMApiResponse

class GetMyResumeDeleteResponseHandler(private val activity : ResumePubActivity) : (PMApiResponse<Any>) -> Unit {
    override fun invoke(response: PMApiResponse<Any>) {
        activity.finish()
    }

}
