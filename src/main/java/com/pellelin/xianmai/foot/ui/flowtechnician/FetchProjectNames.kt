/*
 * Loads the project list from the backend in one suspend call. A new Retrofit instance is built
 * per call on the shared OkHttp client with Gson decoding, and the result of queryProjectNameList
 * on the PhoneManagerApi proxy is returned.
 */
package com.pellelin.xianmai.foot.ui.flowtechnician

import com.pellelin.xianmai.common.PMApiResponse
import com.pellelin.xianmai.network.OkHttpManager
import com.pellelin.xianmai.network.PhoneManagerApi
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

suspend fun fetchProjects(): PMApiResponse<List<Project>> {
    val retrofit = Retrofit.Builder()
        .client(OkHttpManager.getInstance())
        .baseUrl("http://api.backend.example:5566")
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create()) //配置Rxjava2的回调
        .addConverterFactory(GsonConverterFactory.create()) // 配置返回的数据解析
        .build() // 创建Retrofit
    val phoneManagerApi = retrofit.create(PhoneManagerApi::class.java)
    // Callers get the response wrapper and must take the Project list out of it.
    return phoneManagerApi.queryProjectNameList()
}
