/*
 * Fills a confirmation dialog for deleting a supplier entry. Pressing confirm sends a delete
 * request for the given id. If the request succeeds, "pub" is posted on RxBus, the dialog is
 * dismissed and the activity finishes.
 */
package com.pellelin.xianmai.view.supplier

import android.app.Dialog
import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.pellelin.xianmai.R
import com.pellelin.xianmai.common.RxBus
import com.pellelin.xianmai.common.successHandler
import com.pellelin.xianmai.network.OkHttpManager
import com.pellelin.xianmai.network.PhoneManagerApi
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.Retrofit

class DeleteConfirmDialog(val id: Int, val activity: PubSupplierActivity): (View, Dialog) -> Unit {
    override fun invoke(dialogView: View, dialog: Dialog) {
        // The title is hidden and the cancel button shown, so the dialog shows only the warning
        // text and two buttons.
        dialogView.findViewById<TextView>(R.id.dialog_title).visibility = View.GONE
        dialogView.findViewById<TextView>(R.id.cancel).visibility = View.VISIBLE
        dialogView.findViewById<TextView>(R.id.dialog_content).text = "删除后信息将不再展示，且不可恢复！是否确认删除？"
        dialogView.findViewById<TextView>(R.id.sure).setTextColor(Color.RED)
        dialogView.findViewById<TextView>(R.id.sure).text = "确定"
        dialogView.findViewById<TextView>(R.id.sure).apply {
            setOnClickListener {
                // A new Retrofit client is built on each tap, using the shared OkHttp instance and
                // RxJava2 and Gson adapters.
                Retrofit.Builder().client(OkHttpManager.getInstance())
                    .baseUrl("http://api.app.example:5566")
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create()).build()
                    .create(PhoneManagerApi::class.java).deleteSupplierById(id, "empty")
                    .compose(activity.bindToLifecycle()).successHandler {
                        // Listeners on "pub" are told to refresh before this screen closes.
                        RxBus.getInstance().post("pub")
                        dialog.dismiss()
                        activity.finish()
                    }
            }
        }
    }
}
