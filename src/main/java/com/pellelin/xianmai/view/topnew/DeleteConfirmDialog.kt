/*
 * Builds the confirmation step for deleting a bidding. It fills the shared dialog layout with the
 * delete warning and a red confirm button. Tapping confirm sends a delete request for the stored
 * id and passes a successful reply to DeleteResponseHandler. The request is bound to the
 * activity's lifecycle through bindToLifecycle.
 */
package com.pellelin.xianmai.view.topnew

import android.app.Dialog
import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.pellelin.xianmai.R
import com.pellelin.xianmai.common.successHandler
import com.pellelin.xianmai.network.OkHttpManager
import com.pellelin.xianmai.network.PhoneManagerApi
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.Retrofit

class DeleteConfirmDialog(private val bidingId: Int, private val activity: BidingPubActivity) : (View, Dialog) -> Unit {
    override fun invoke(dialogView: View, dialog: Dialog) {

        dialogView.findViewById<TextView>(R.id.dialog_title).visibility = View.GONE
        dialogView.findViewById<TextView>(R.id.cancel).visibility = View.VISIBLE
        dialogView.findViewById<TextView>(R.id.dialog_content).text = "删除后信息将不再展示，且不可恢复！是否确认删除？"
        dialogView.findViewById<TextView>(R.id.sure).setTextColor(Color.RED)
        dialogView.findViewById<TextView>(R.id.sure).text = "确定"
        // The dialog is dismissed before the request starts. A new Retrofit service is built on
        // every tap rather than kept and reused.
        dialogView.findViewById<TextView>(R.id.sure).setOnClickListener {
            dialog.dismiss()
            // delete the bidding on the server; on success notify listeners and close
            val id = bidingId
            val createService = Retrofit.Builder()
                    .client(OkHttpManager.getInstance())
                    .baseUrl("http://api.shop.example:5566")
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(PhoneManagerApi::class.java)
                    .deleteBidingById(id, "empty")

            // successHandler hands the reply to DeleteResponseHandler, which posts the refresh
            // event and finishes the same activity.
            createService.compose(activity.bindToLifecycle()).successHandler(onSuccess = DeleteResponseHandler(activity))
        }
    }
}
