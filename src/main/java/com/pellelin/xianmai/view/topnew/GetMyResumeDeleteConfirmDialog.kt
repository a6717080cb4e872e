/*
 * Sets up a delete-confirmation dialog: it hides the title, shows the cancel button, warns that
 * deletion is permanent, and turns the confirm button red. On confirm it dismisses the dialog and
 * calls deleteResumeById for the held id. The result goes to GetMyResumeDeleteResponseHandler,
 * which finishes the activity.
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
import org.jetbrains.anko.find
import org.jetbrains.anko.textColor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class GetMyResumeDeleteConfirmDialog(private  val id : Int, private val activity : ResumePubActivity) : (View,Dialog) -> Unit {
    override fun invoke(view: View, dialog: Dialog) {
        view.find<TextView>(R.id.dialog_title).visibility = View.GONE
        view.find<TextView>(R.id.cancel).visibility = View.VISIBLE
        view.find<TextView>(R.id.dialog_content).text = "删除后信息将不再展示，且不可恢复！是否确认删除？"
        view.find<TextView>(R.id.sure).textColor = Color.RED
        view.find<TextView>(R.id.sure).text = "确定"
        view.find<TextView>(R.id.sure).setOnClickListener {
            dialog.dismiss()
            // Each tap builds a new Retrofit instance on OkHttpManager's shared client, with
            // RxJava2 call adapting and Gson conversion.
            Retrofit.Builder().client(OkHttpManager.instance)
                .baseUrl("http://api.sample-host.example:5566")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create()).build()
                .create(PhoneManagerApi::class.java)
                .deleteResumeById(id,"empty")
                .compose(activity.bindToLifecycle())
                .successHandler(responseHandler = GetMyResumeDeleteResponseHandler(activity))
        }
    }

}
