/*
 * Binds a phone number to the user ID stored in preferences. getMessageCode checks the number,
 * asks UserService for a verification code and starts a 60-second countdown that keeps the request
 * button disabled. bindPhone then sends the phone number, the typed code and the code the server
 * returned, signed by GetSign, to bindPayPhone. Both requests share the field map, so binding only
 * goes ahead after a successful code request has stored SendCode. Network results arrive on the
 * main thread and are tied to the activity lifecycle.
 */
package com.pellelin.xianmai.view.my.login

import android.widget.Toast

import cn.jpush.android.api.JPushInterface

import com.pellelin.xianmai.R
import com.pellelin.xianmai.common.async
import com.pellelin.xianmai.common.GetSign
import com.pellelin.xianmai.entity.ResponseEntity
import com.pellelin.xianmai.entity.my.MessageCode
import com.pellelin.xianmai.network.RetrofitHelper
import com.pellelin.xianmai.network.api.UserService
import com.pellelin.xianmai.utils.StringUtil
import com.pellelin.xianmai.view.base.BaseActivity
import com.github.androidtools.SPUtils

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.activity_bind_phone.*

class BindPhoneActivity : BaseActivity() {

    // Insertion-ordered parameter store shared by both requests; entries stay between calls, so a
    // bind request also carries keys set earlier, such as tel, code and SendCode.
    val map: MutableMap<String, String> = LinkedHashMap()

    override fun getLayoutId(): Int {
        return R.layout.activity_bind_phone
    }

    override fun initView() {
        tv_toolbar_title.text = "绑定手机号码"
        btn_bind.setOnClickListener { bindPhone() }
        tv_get_code.setOnClickListener { getMessageCode() }
    }

    /**
     * 获取验证码
     */
    private fun getMessageCode() {
        // The blank check runs first, so the format check below only ever sees non-empty input.
        if (et_phone.text.isBlank()) {
            Toast.makeText(mContext, "请输入手机号", Toast.LENGTH_SHORT).show()
            return
        }
        if (StringUtil.isPhone(et_phone.text.toString())) {
            map["tel"] = et_phone.text.toString()
        } else {
            Toast.makeText(mContext, "请输入正确的手机号", Toast.LENGTH_SHORT).show()
            return
        }
        val tel = map["tel"]

        // The signature covers only mobile and sendType, the same two values passed to
        // getMessageCode below.
        val sign = GetSign.getSign(mapOf("mobile" to tel, "sendType" to 1.toString()))

        val service = RetrofitHelper.getService(UserService::class.java)
        // tel cannot be null here, because the branch above has just stored it.
        service.getMessageCode(tel!!, 1, sign)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ entity: ResponseEntity<MessageCode> ->
                    if (entity.errCode == 1) {
                        Toast.makeText(mContext, entity.errMsg, Toast.LENGTH_SHORT).show()
                    } else {
                        // The code returned by the server is kept so that bindPhone can send it
                        // back as SendCode.
                        map["SendCode"] = entity.response.sMSCode
                        Toast.makeText(mContext, "验证码已发送", Toast.LENGTH_SHORT).show()
                        // The button stays disabled until countDown reaches zero.
                        tv_get_code.isEnabled = false
                        countDown()
                    }
                }, { e: Throwable ->
                    Toast.makeText(mContext, e.message.toString(), Toast.LENGTH_SHORT).show()
                })
    }


    /** 绑定手机号码 */
    private fun bindPhone() {
        // checkInput also writes tel and code into map on success.
        if (!checkInput()) return
        map["RegistrationID"] = JPushInterface.getRegistrationID(mContext)
        // Only a successful getMessageCode sets SendCode, so binding is blocked until a code has
        // been requested.
        if (map["SendCode"].isNullOrEmpty()) {
            Toast.makeText(mContext, "请重新获取验证码", Toast.LENGTH_SHORT).show()
            return
        }
        // An empty string is sent when no user_id is stored.
        map["UserID"] = SPUtils.getPrefString(this, "user_id", "")
        map["Tel"] = et_phone.text.toString()
        map["Code"] = et_code.text.toString()
        map["SendCode"] = map["SendCode"]!!

        // The old signature is removed first so that it is not itself included in the new
        // signature over the whole map.
        map.remove("sign")
        map["sign"] = GetSign.getSign(map)

        RetrofitHelper.getService(UserService::class.java).bindPayPhone(map)
                .compose(bindToLifecycle())
                .async()
                .subscribe({
                    Toast.makeText(this, it.errMsg, Toast.LENGTH_SHORT).show()
                    // The server message is shown for every response, but only errCode 0 saves the
                    // bound number and closes the screen.
                    if (it.errCode == 0) {
                        SPUtils.setPrefString(mContext, "binding_phone", map["Tel"])
                        finish()
                    }
                }, { e: Throwable ->
                    Toast.makeText(mContext, e.message.toString(), Toast.LENGTH_SHORT).show()
                })
    }

    private fun checkInput(): Boolean {
        if (et_phone.text.isBlank()) {
            Toast.makeText(mContext, "请输入手机号", Toast.LENGTH_SHORT).show()
            return false
        }
        if (StringUtil.isPhone(et_phone.text.toString())) {
            map["tel"] = et_phone.text.toString()
        } else {
            Toast.makeText(mContext, "请输入正确的手机号", Toast.LENGTH_SHORT).show()
            return false
        }
        if (et_code.text.isBlank()) {
            Toast.makeText(mContext, "请输入验证码", Toast.LENGTH_SHORT).show()
            return false
        }
        map["code"] = et_code.text.toString()
        return true
    }

    /**
     * 获取验证码倒计时
     */
    private fun countDown() {
        // Emits 0 to 59, one value per second starting at once; mapping 59 - it turns this into 59
        // down to 0, so the last tick re-enables the button and restores its text.
        Observable.intervalRange(0, 60, 0, 1, TimeUnit.SECONDS)
                .compose(bindToLifecycle())
                .async()
                .map { 59 - it }
                .subscribe({
                    // Each tick checks that the view still exists before it updates it.
                    if (tv_get_code != null) {
                        tv_get_code.text = "$it s后重新获取"
                        if (it == 0L) {
                            tv_get_code.isEnabled = true
                            tv_get_code.text = "获取验证码"
                        }
                    }
                }, {
                    it.printStackTrace()
                })
    }

    // Nothing is loaded up front, because every request starts from a button click.
    override fun loadData() {
    }
}
