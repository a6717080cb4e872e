/*
 * Builds the content of a delete confirmation dialog for one recruit entry and sends the delete
 * request for that id when the user confirms. The dialog code calls invoke with its inflated view
 * and the dialog itself. The request is tied to the activity's lifecycle, and a successful
 * response goes to FinishOnSuccessCallback, which closes the activity.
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
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class DeleteConfirmDialogHandler(
    private val recruitId: Int,
    private val activity: PubZhaoPinActivity
) : (View, Dialog) -> Unit {

    /**
     * Only the confirm button gets a click listener here; the cancel button is made visible, but
     * what it does on a tap is left to the dialog view as inflated.
     */
    override fun invoke(dialogView: View, dialog: Dialog) {
        dialogView.findViewById<TextView>(R.id.dialog_title).visibility = View.GONE
        dialogView.findViewById<TextView>(R.id.cancel).visibility = View.VISIBLE
        dialogView.findViewById<TextView>(R.id.dialog_content).text =
                "删除后信息将不再展示，且不可恢复！是否确认删除？"

        dialogView.findViewById<TextView>(R.id.sure).setTextColor(Color.RED)
        dialogView.findViewById<TextView>(R.id.sure).text = "确定"

        // The dialog closes on the tap; the activity closes only through
        // FinishOnSuccessCallback once the delete succeeds.
        dialogView.findViewById<TextView>(R.id.sure).setOnClickListener {
            dialog.dismiss()

            // A new Retrofit instance and API proxy are built on each tap, using the shared OkHttp
            // client; bindToLifecycle ties the request to the activity.
            Retrofit.Builder()
                .client(OkHttpManager.instance)
                .baseUrl("http://api.service.example:5566")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(PhoneManagerApi::class.java).deleteRecruitById(recruitId, "empty")
                .compose(activity.bindToLifecycle())
                .successHandler(onSuccess = FinishOnSuccessCallback(activity))
        }
    }
}
