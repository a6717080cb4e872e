/*
 * Fetches the current user's company info and hands its audit state to a callback, or sends the
 * user to login or business entry instead. The callback runs only when the request returns errCode
 * 0, and it receives (0, auditState).
 */
package com.pellelin.xianmai.common

import android.content.Context
import com.pellelin.xianmai.network.RetrofitHelper
import com.pellelin.xianmai.network.newApi.CompanyService
import com.pellelin.xianmai.view.my.login.LoginActivity
import com.pellelin.xianmai.view.supplier.BusinessEntryActivity
import org.jetbrains.anko.alert
import org.jetbrains.anko.startActivity

fun Context.getCompanyInfo(result: (Int, Int) -> Unit) {
    getUserId(this).let {
        // With no stored user id, no request is made and result is never called.
        if (it.isEmpty()) {
            startActivity<LoginActivity>()
        } else {
            val map = mutableMapOf<String, String>()
            //请求固定参数
            map["userId"] = it
            // 签名
            val sign = GetSign.getSign(map)
            //向请求数据中添加签名参数
            map["sign"] = sign
            RetrofitHelper.getService(CompanyService::class.java).getCompanyInfo(map)
                .async()
                .subscribe({ entity ->
                    if (entity.errCode == 0) {
                        result(entity.errCode, entity.response.auditState)
                    } else {
                        // A nonzero errCode shows errMsg in a dialog; confirming opens
                        // BusinessEntryActivity and declining just closes it.
                        alert(entity.errMsg, "温馨提示") {
                            positiveButton(android.R.string.yes) { startActivity<BusinessEntryActivity>() }
                            negativeButton(android.R.string.no) { }
                        }.show()
                    }
                }, {

                })
        }
    }
}
