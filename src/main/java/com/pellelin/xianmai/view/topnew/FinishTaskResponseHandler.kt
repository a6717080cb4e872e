/*
 * Handles the publish response. It always dismisses the progress dialog first. On code 200 it
 * picks one follow-up from the submitted body and the activity's taskType, and on any other code
 * it shows a toast.
 */
package com.pellelin.xianmai.view.topnew

import android.app.ProgressDialog
import android.widget.Toast
import com.pellelin.xianmai.common.PMApiResponse
import com.pellelin.xianmai.common.showDialog
import com.pellelin.xianmai.entity.pm.ResumeManagement
import org.jetbrains.anko.startActivity

class FinishTaskResponseHandler(private val progressDialog: ProgressDialog,
                                private val body: ResumeManagement,
                                private val activity : ResumePubActivity) : (PMApiResponse<String>) -> Unit {
    override fun invoke(response: PMApiResponse<String>) {
        progressDialog.dismiss()
        if (response.code == 200) {
            // A body whose sex is "女" always gets the red-packet dialog, even when taskType is
            // set; only other bodies reach the taskType check.
            if(body.sex == "女"){
                // 发布女士的要弹出一个红包dialog
                activity.showDialog { dialog -> ResumePubFinishTaskRedPacketDialog(activity).invoke(this, dialog) }
            }else if(activity.taskType == null){
                activity.showDialog { dialog -> FinishTaskPublishSuccessDialog(activity).invoke(this, dialog) }
            }else{
                // A non-null taskType skips the dialog and opens VerifyResultActivity instead.
                activity.startActivity<VerifyResultActivity>()
            }
        } else {
            // Shows data when it is non-null and falls back to message otherwise.
            Toast.makeText(activity, response.data ?: response.message, Toast.LENGTH_SHORT).show()
        }
    }

}
