/*
 * Failure callback that dismisses the held progress dialog and otherwise ignores the passed
 * Throwable.
 */
package com.pellelin.xianmai.view.topnew

import android.app.ProgressDialog

class FinishTaskDismissOnFailure(private val progressDialog : ProgressDialog) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        progressDialog.dismiss()
    }

}
