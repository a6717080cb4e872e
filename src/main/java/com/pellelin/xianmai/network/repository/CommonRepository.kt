/*
 * Sends three user-related requests to the backend: it registers the user's push registration ID,
 * updates a chat status and fetches user info. Each method fills a HashMap of string parameters.
 * Two of them add a "sign" entry computed by GetSign from the entries already in the map. Each
 * call then builds a new Retrofit instance on the shared OkHttpManager client and calls one
 * service method. The first two methods run on Dispatchers.IO and only print exceptions, while
 * getUserInfoById lets them reach the caller.
 */
package com.pellelin.xianmai.network.repository

import android.content.Context
import cn.jpush.android.api.JPushInterface
import com.pellelin.xianmai.common.GetSign
import com.pellelin.xianmai.entity.ResponseEntity
import com.pellelin.xianmai.entity.my.User
import com.pellelin.xianmai.network.OkHttpManager
import com.pellelin.xianmai.network.api.CommonService
import com.pellelin.xianmai.network.api.UserService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class CommonRepository {
    suspend fun updateRegistrationID(mContext: Context,userId: Int,registrationID: String? = null) =
        withContext(Dispatchers.IO){
            // The block yields the service call's value, or Unit from the catch branch when
            // anything throws.
            try {
                val map=HashMap<String,String>()
                map["userId"]=userId.toString()

                // Only an explicit "-1" is sent as given. Null or any other string, such as "abc",
                // is replaced by the JPush SDK's current ID.
                if (registrationID!=null&&registrationID=="-1"){
                    map["registrationID"]=registrationID
                }else{
                    map["registrationID"]=JPushInterface.getRegistrationID(mContext)
                }

                // The sign is computed before it is inserted, so it covers only userId and
                // registrationID.
                val sign = GetSign.getSign(map)
                map["sign"] = sign

                Retrofit.Builder().client(OkHttpManager.getInstance()).baseUrl("https://api.shop.example:5566")
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build().create(CommonService::class.java).updateRegistrationID(map)

            }catch (e:Exception){
                e.printStackTrace()
            }
        }

    //更新goeasy聊天状态
    suspend fun updateGoEasyStatus(userId:String,toUserId: String) =
        withContext(Dispatchers.IO){
            try {
                val map=HashMap<String,String>()
                map.put("userId",userId)
                map["toUserId"]=toUserId
                // This map carries no sign entry, only the two user IDs.
                Retrofit.Builder().client(OkHttpManager.getInstance()).baseUrl("https://api.shop.example:5566")
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build().create(CommonService::class.java)
                    .upDateGoEasyStatus(map)
            }catch (e:Exception){
                e.printStackTrace()
            }
        }

    /**
     * 获取用户信息
     */
    suspend fun getUserInfoById(userId:String):ResponseEntity<User>{

        val map= HashMap<String,String>()
        // This request uses the key "user_id", not "userId".
        map["user_id"]=userId
        val sign=GetSign.getSign(map)
        map["sign"]=sign

        // There is no withContext or try here, so this runs in the caller's context and any
        // exception propagates.
        return Retrofit.Builder().client(OkHttpManager.getInstance())
            .baseUrl("https://api.shop.example:5566")
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(UserService::class.java)
            .getUserInfoById(map)
    }
}
