package com.pellelin.xianmai.common

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import com.pellelin.xianmai.network.OkHttpManager
import com.pellelin.xianmai.network.PhoneManagerApi
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Asks the server for a virtual number that connects to the publisher of listing [id] of [type]
 * (招聘, 求职, 买店, 卖店, 供应商), then opens the dialer with it.
 */
fun Context.getVirtualPhoneNumber(id: Int, type: String) {
    Retrofit.Builder()
        .client(OkHttpManager.getInstance())
        .baseUrl("http://api.service.example:5566")
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(PhoneManagerApi::class.java)
        .getVirtualPhoneNumber(id, type)
        .successHandler({
            Toast.makeText(this, it.message ?: "获取号码失败", Toast.LENGTH_SHORT).show()
        }) {
            if (it.code == 200 && !it.data?.secretNo.isNullOrEmpty()) {
                dialPhoneNumber(this, it.data.secretNo)
            } else {
                Toast.makeText(this, it.message, Toast.LENGTH_SHORT).show()
            }
        }
}

@JvmName("getVirtualPhoneNumberFor")
fun getVirtualPhoneNumber(context: Context, id: Int, type: String) = context.getVirtualPhoneNumber(id, type)

/** Opens the dialer with [phone] filled in. */
fun dialPhoneNumber(context: Context, phone: String) {
    val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone"))
    if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    context.startActivity(intent)
}
