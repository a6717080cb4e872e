/*
 * Resets an account's login password from a phone number the user types in. getMessageCode
 * requests an SMS code for that number, and forgetPassWord sends the username, new password,
 * entered code and the server-returned sendCode. Both buttons check the phone format first, and
 * both requests compute a sign from their parameters before sending. A successful code request
 * disables the code button for a 60-second countdown, and a successful reset closes the activity.
 */
package com.pellelin.xianmai.view.my.account

import android.widget.TextView
import android.widget.Toast
import com.pellelin.xianmai.R
import com.pellelin.xianmai.common.GetSign
import com.pellelin.xianmai.common.async
import com.pellelin.xianmai.network.RetrofitHelper
import com.pellelin.xianmai.network.api.UserService
import com.pellelin.xianmai.utils.StringUtil
import com.pellelin.xianmai.view.base.BaseActivity
import com.trello.rxlifecycle2.android.ActivityEvent
import io.reactivex.Observable
import kotlinx.android.synthetic.main.act_forget_password.*
import java.util.concurrent.TimeUnit

class ForgetPassWordActivity : BaseActivity() {

    // SMS code returned by the server, sent back along with the reset request
    private var sendCode = ""

    override fun initView() {

        tv_get_code.setOnClickListener {
            // A code is never requested for a blank or malformed number.
            if (et_phone.text.isBlank() || !StringUtil.isPhone(et_phone.text.toString())) {
                Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            getMessageCode()
        }

        tv_sure.setOnClickListener {

            if (et_phone.text.isBlank() || !StringUtil.isPhone(et_phone.text.toString())) {
                Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            // The checks run in order and stop at the first failure, so each tap shows at most one
            // toast.
            if (et_message_code.text.count() == 0) {
                Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            // Any password of six or more characters is accepted.
            if (et_password.text.isEmpty() || et_password.text.count() < 6) {
                Toast.makeText(this, "请输入至少6位密码", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            if (et_again_password.text.isEmpty() || et_again_password.text.toString() != et_password.text.toString()) {
                Toast.makeText(this, "两次密码输入不一致", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            forgetPassWord()
        }
    }

    private fun getMessageCode() {
        val phone = et_phone.text.toString()
        // The sign is built from mobile and sendType values that match those passed to
        // getMessageCode below.
        val params = mapOf("mobile" to phone, "sendType" to "2")
        val sign = GetSign.getSign(params)

        RetrofitHelper.getService(UserService::class.java)
                .getMessageCode(phone, 2, sign)
                .compose(bindToLifecycle())
                .async()
                .subscribe({ it ->
                    Toast.makeText(this, it.errMsg, Toast.LENGTH_SHORT).show()
                    // A success stores the code for forgetPassWord and locks the button until
                    // countDown releases it.
                    if (it.errCode == 0) {
                        sendCode = it.response.sMSCode
                        tv_get_code.isEnabled = false
                        countDown()
                    }
                }, { })
    }

    private fun forgetPassWord() {

        val params = mutableMapOf<String, String>()

        params["username"] = et_phone.text.toString()
        params["newPassword"] = et_password.text.toString()
        params["code"] = et_message_code.text.toString()
        params["sendCode"] = sendCode

        // The sign is taken over the four fields above, then added as a fifth entry so it does not
        // cover itself.
        val sign = GetSign.getSign(params)

        params["sign"] = sign

        RetrofitHelper.getService(UserService::class.java)
                .getSetPassword(params)
                .compose(bindToLifecycle())
                .async()
                .subscribe({ it ->
                    Toast.makeText(this, it.errMsg, Toast.LENGTH_SHORT).show()
                    if (it.errCode == 0) {
                        // Only a success closes the activity; otherwise the user stays on the
                        // screen to retry.
                        finish()
                    }
                }, { })
    }

    private fun countDown() {
        // Counts 59 down to 0, once per second, starting immediately. Binding to DESTROY stops the
        // ticks from touching views after the activity ends.
        Observable.intervalRange(0, 60, 0, 1, TimeUnit.SECONDS)
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .async()
                .map { 59 - it }
                .subscribe {
                    tv_get_code.text = "$it s后重新获取"
                    // The final tick, 0, re-enables the button and restores its label.
                    if (it == 0L) {
                        tv_get_code.isEnabled = true
                        tv_get_code.text = "获取验证码"
                    }
                }
    }

    override fun loadData() {
    }

    override fun initToolBar() {
        super.initToolBar()
        // The title is set after the base class has done its toolbar setup.
        findViewById<TextView>(R.id.tv_toolbar_title).text = "忘记密码"
    }

    override fun getLayoutId(): Int {
        return R.layout.act_forget_password
    }
}
