/*
 * Turns a shared confirm dialog into a delete prompt with a red confirm button. On confirm it
 * builds a Retrofit client on the shared OkHttp instance and calls deleteRecruitById with the
 * stored id. Only the success handler broadcasts "pub" over RxBus and finishes the activity. The
 * request is tied to the activity lifecycle through bindToLifecycle.
 */
package com.pellelin.xianmai.view.topnew

import android.app.Dialog
import android.graphics.Color
import android.view.View
import android.widget.TextView

import com.pellelin.xianmai.R
import com.pellelin.xianmai.common.RxBus
import com.pellelin.xianmai.common.successHandler
import com.pellelin.xianmai.network.OkHttpManager
import com.pellelin.xianmai.network.PhoneManagerApi

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Asks for confirmation before deleting the entry with the given id;
 * after deletion notifies "pub" subscribers and closes the activity.
 */
internal class LoadDataDeleteDialog(
    private val id: Int,
    private val activity: PubTransferActivity
) : (View, Dialog) -> Unit {

    override fun invoke(dialogView: View, dialog: Dialog) {
            dialogView.findViewById<TextView>(R.id.dialog_title).visibility = View.GONE
            // Cancel is made visible so the user can back out; no listener is set for it here.
            dialogView.findViewById<TextView>(R.id.cancel).visibility = View.VISIBLE
            dialogView.findViewById<TextView>(R.id.dialog_content).text = "删除后信息将不再展示，且不可恢复！是否确认删除？"
            dialogView.findViewById<TextView>(R.id.sure).setTextColor(Color.RED)
            dialogView.findViewById<TextView>(R.id.sure).text = "确定"
            // This listener does not dismiss the dialog, so it stays open while the request runs.
            dialogView.findViewById<TextView>(R.id.sure).setOnClickListener {
                val okHttpClient = OkHttpManager.getInstance()
                // RxJava2 call adapters and Gson conversion let the API method return an
                // observable of parsed JSON.
                val retrofit = Retrofit.Builder()
                    .client(okHttpClient)
                    .baseUrl("http://api.service.example:5566")
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                val phoneManagerApi = retrofit.create(PhoneManagerApi::class.java)
                phoneManagerApi.deleteRecruitById(id, "empty")
                    .compose(activity.bindToLifecycle())
                    .successHandler {
                        // Subscribers to "pub" are told before the activity closes.
                        RxBus.getInstance().post("pub")
                        activity.finish()
                    }
            }
    }
}
