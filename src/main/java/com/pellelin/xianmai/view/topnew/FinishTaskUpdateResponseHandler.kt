/*
 * Handles the update response: it dismisses the progress dialog, shows the update-success dialog
 * on code 200, and otherwise shows a toast.
 */
package com.pellelin.xianmai.view.topnew

import android.app.ProgressDialog
import android.widget.Toast
import com.pellelin.xianmai.common.PMApiResponse
import com.pellelin.xianmai.common.showDialog

class FinishTaskUpdateResponseHandler(private val progressDialog: ProgressDialog,
                                      private val activity : ResumePubActivity) : (PMApiResponse<Any>) -> Unit {
    override fun invoke(response: PMApiResponse<Any>) {
        progressDialog.dismiss()
        if (response.code == 200) {
            activity.showDialog { dialog -> FinishTaskUpdateSuccessDialog(activity).invoke(this, dialog) }
        }else{
            // data is untyped here, so it is shown only when it is a String; any other value, or
            // null, falls back to message.
            Toast.makeText(activity, response.data as? String ?: response.message, Toast.LENGTH_SHORT).show()
        }
    }

}
