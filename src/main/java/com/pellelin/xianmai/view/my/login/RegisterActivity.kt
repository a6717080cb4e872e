/*
 * Runs a registration screen where initView sets up the toolbar and two agreement links, and
 * loadData wires the get-code and register buttons. getMessageCode checks the phone, signs a
 * mobile and sendType map, and asks for an SMS code. On success it disables the button, and
 * countDown relabels it every second. register checks the fields in order, stopping at the first
 * failure with a toast, then fills the shared map, signs it, posts it and closes the screen when
 * errCode is 0.
 */
package com.pellelin.xianmai.view.my.login

import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import com.pellelin.xianmai.R
import com.pellelin.xianmai.common.GetSign
import com.pellelin.xianmai.common.async
import com.pellelin.xianmai.entity.BaseEntity
import com.pellelin.xianmai.entity.ResponseEntity
import com.pellelin.xianmai.entity.my.MessageCode
import com.pellelin.xianmai.network.RetrofitHelper
import com.pellelin.xianmai.network.api.UserService
import com.pellelin.xianmai.utils.StringUtil
import com.pellelin.xianmai.view.base.BaseActivity
import com.pellelin.xianmai.view.my.WebViewActivity
import com.trello.rxlifecycle2.android.ActivityEvent
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlinx.android.synthetic.main.activity_register.*
import org.jetbrains.anko.startActivity

class RegisterActivity : BaseActivity() {

    /**
     * Shared by getMessageCode, which writes username and SendCode, and register, which adds the
     * remaining fields. Every entry here, SendCode included, is signed and sent as the
     * registration request.
     */
    val map = mutableMapOf<String, String>()

    override fun loadData() {

        // SendCode starts empty, so the key is present in the signed map even when no code was
        // requested first.
        map["SendCode"] = ""

        tv_get_code.setOnClickListener {
            getMessageCode()
        }

        btn_reg.setOnClickListener {
            register()
        }
    }

    override fun initView() {

        tv_toolbar_title.text = "注册"

        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)

        tv_link_xieyi.setOnClickListener {
            startActivity<WebViewActivity>("url" to "https://m.shop.example/gx_yhxy.html")
        }

        tv_link_yszc.setOnClickListener {
            startActivity<WebViewActivity>("url" to "https://m.shop.example/gx_yszz.html")
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_register
    }

    fun register() {
        if (et_phone.text.isBlank()) {
            Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show()
            return
        } else {
            if (!StringUtil.isPhone(et_phone.text.toString())) {
                Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT).show()
                return
            }
            map["username"] = et_phone.text.toString()//手机号
        }

        if (et_password.text.isBlank()) {
            Toast.makeText(this, "请输入密码", Toast.LENGTH_SHORT).show()
            return
        } else {
            // A length check only: any six characters pass, and five are rejected.
            if (et_password.text.toString().length < 6) {
                Toast.makeText(this, "密码最少为6位", Toast.LENGTH_SHORT).show()
                return
            }
            map["password"] = et_password.text.toString()//密码
        }

        if (et_again_password.text.isBlank()) {
            Toast.makeText(this, "请确认密码", Toast.LENGTH_SHORT).show()
            return
        } else {
            if (et_again_password.text.toString() != et_password.text.toString()) {
                Toast.makeText(this, "两次密码输入不一致", Toast.LENGTH_SHORT).show()
                return
            }
        }

        if (et_code.text.isBlank()) {
            Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show()
            return
        } else map["code"] = et_code.text.toString() // 验证码

        if (cb_register.isChecked) {

        } else {
            Toast.makeText(this, "您未同意优选用户使用协议", Toast.LENGTH_SHORT).show()
            return
        }

        // Optional, so it is stored and sent even when the field is empty.
        map["distribution_yard"] = et_invitation_code.text.toString() // 邀请码

        // Dropping an earlier sign keeps a value from a previous attempt out of the entries that
        // GetSign.getSign hashes.
        map.remove("sign")
        val sign = GetSign.getSign(map)
        map["sign"] = sign

        val service = RetrofitHelper.getService(UserService::class.java)

        // The request runs on the IO scheduler and its result arrives on the main thread.
        // bindToLifecycle ends the subscription with the activity.
        service.registerUser(map)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<BaseEntity<com.pellelin.xianmai.entity.my.User>> {

                    Toast.makeText(this, it.errMsg, Toast.LENGTH_SHORT).show()

                    // The server message is shown on both success and failure, and only errCode 0
                    // closes the screen.
                    if (it.errCode == 0) finish()

                }, Consumer {
                    Toast.makeText(this, it.message.toString(), Toast.LENGTH_SHORT).show()
                })

    }

    private fun getMessageCode() {

        if (et_phone.text.isBlank()) {
            Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show()
            return
        } else {
            if (!StringUtil.isPhone(et_phone.text.toString())) {
                Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT).show()
                return
            }
            map["username"] = et_phone.text.toString()
        }

        // The non-null assertion cannot fail here, because username was set just above or the
        // method already returned.
        val mobile = map["username"]!!

        val sendType = "0"

        val mp = mutableMapOf<String,String>()

        mp["mobile"] = mobile
        mp["sendType"] = sendType

        val sign = GetSign.getSign(mp)

        val service = RetrofitHelper.getService(UserService::class.java)

        // sendType travels as the Int 0, while the signed map holds the string "0".
        service.getMessageCode(mobile, 0, sign)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<ResponseEntity<MessageCode>> {

                    // Only errCode 1 counts as failure. Any other code reads response.sMSCode,
                    // which becomes SendCode for the later registration request.
                    if (it.errCode == 1) {
                        Toast.makeText(this, it.errMsg, Toast.LENGTH_SHORT).show()
                    } else {

                        map["SendCode"] = it.response.sMSCode

                        Toast.makeText(this, "验证码已发送", Toast.LENGTH_SHORT).show()

                        tv_get_code.isEnabled = false

                        countDown()
                    }

                }, Consumer {
                    Toast.makeText(this, it.message.toString(), Toast.LENGTH_SHORT).show()
                })

    }

    private fun countDown(){
        // Emits 0 through 59, the first value at once and then one per second. The DESTROY binding
        // stops ticks after the activity is gone.
        val rxObserver = Observable.intervalRange(0,60,0,1,TimeUnit.SECONDS)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
        rxObserver.async().map {
            // Turns the tick count into remaining seconds: tick 0 shows 59 and tick 59 shows 0.
            59 - it
        }.subscribe {
            tv_get_code.text = it.toString() + " s后重新获取"
            // On the last value, the button is re-enabled and its original label replaces the
            // countdown text written just above.
            if (it == 0L) {
                tv_get_code.isEnabled = true
                tv_get_code.text = "获取验证码"
            }
        }
    }
}
