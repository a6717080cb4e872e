/*
 * Reads the user's red-packet record through a Retrofit client built on Dispatchers.Default. It
 * then shows the withdrawable amount in textView2 and wires textView3 to call showTiXianWay with
 * that same amount. Errors are printed and leave both views unchanged.
 */
package com.pellelin.xianmai.foot.ui.home

import com.pellelin.xianmai.common.PMApiResponse
import com.pellelin.xianmai.entity.pm.UserPacketRecord
import com.pellelin.xianmai.network.OkHttpManager
import com.pellelin.xianmai.network.PhoneManagerApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Runs the `getRedPacketData()` coroutine body.
 */
class RedPacketRefreshJob(
    private val activity: MoneyTaskActivity
) {
    suspend fun run() {
        try {
            // Only the request runs on Default; the view writes below happen after withContext
            // returns, back on the caller's dispatcher.
            val response: PMApiResponse<UserPacketRecord> = withContext(Dispatchers.Default) {
                Retrofit.Builder()
                    .client(OkHttpManager.getInstance())
                    .baseUrl("http://api.example:5566")
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(PhoneManagerApi::class.java)
                    .myRedPacket1()
            }
            // Missing data falls back to 0.0, so a null payload shows "0.0".
            activity.binding.textView2.text = (response.data?.canWithdraw ?: 0.0).toString()
            activity.binding.textView3.setOnClickListener {
                activity.showTiXianWay(response.data?.canWithdraw ?: 0.0)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
