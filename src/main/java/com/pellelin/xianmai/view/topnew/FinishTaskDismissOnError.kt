/*
 * Error callback that only dismisses the given progress dialog and ignores the Throwable.
 */
package com.pellelin.xianmai.view.topnew

import android.app.ProgressDialog

class FinishTaskDismissOnError(private val progressDialog : ProgressDialog) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        progressDialog.dismiss()
    }

}
