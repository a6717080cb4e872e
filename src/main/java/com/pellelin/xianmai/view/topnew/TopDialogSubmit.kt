package com.pellelin.xianmai.view.topnew

import android.widget.Toast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun JobDetailActivity.submitTopDialog(id: Int, keepingBean: Int, day: String) {
   try {
      // The request runs on the IO dispatcher; the toasts below run back in the caller's context.
      val result = withContext(Dispatchers.IO) {
         topDialogRequest(id, keepingBean, day)
      }
      // code 500 carries the error text in message; otherwise data holds the reply text
      if (result.code == 500)
         Toast.makeText(this@submitTopDialog, result.message, Toast.LENGTH_SHORT).show()
      else
         Toast.makeText(this@submitTopDialog, result.data ?: "", Toast.LENGTH_SHORT).show()
      // The sheet closes only after a reply arrives. On any exception it stays open and the error
      // is printed and shown in a toast.
      sheetDialog.dismiss()
   } catch (e: Exception) {
      e.printStackTrace()
      Toast.makeText(this@submitTopDialog, e.message ?: e.toString(), Toast.LENGTH_SHORT).show()
   }
}
