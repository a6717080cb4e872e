/*
 * Requests a message code for the phone number typed into the activity's et_resume_phone field.
 * Each call builds a new Retrofit client over the shared OkHttpManager instance, with Gson
 * conversion and an RxJava2 call adapter.
 */
package com.pellelin.xianmai.view.topnew

import android.widget.EditText

import com.pellelin.xianmai.R
import com.pellelin.xianmai.common.PMApiResponse
import com.pellelin.xianmai.network.OkHttpManager
import com.pellelin.xianmai.network.PhoneManagerApi

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

suspend fun sendCodeRequest(activity: ResumePubActivity): PMApiResponse<String> {
    return Retrofit.Builder()
        .client(OkHttpManager.getInstance())
        .baseUrl(
            "http://service.example:5566"
        )
        .addCallAdapterFactory(
            RxJava2CallAdapterFactory.create()
        )
        .addConverterFactory(
            GsonConverterFactory.create()
        )
        .build()
        .create(
            PhoneManagerApi::class.java
        ).sendMessageCode(
            activity.findViewById<EditText>(
                R.id.et_resume_phone
            ).text.toString(),
            ""
        )
}
