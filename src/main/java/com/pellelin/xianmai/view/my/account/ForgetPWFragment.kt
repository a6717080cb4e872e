/*
 * Lets a logged-in user reset their payment password with an SMS code. initView masks the bound
 * phone number and wires up two buttons. getMessageCode asks the server for a code using the
 * stored phone number and user id, and resetPayPassWord submits the entered code, the new password
 * and the server's sendCode. The sendCode field links the two requests, so a code must be fetched
 * before saving for it to carry a value. A successful code request disables the code button and
 * starts a 60-second countdown that re-enables it.
 */
package com.pellelin.xianmai.view.my.account

import android.widget.Toast
import com.pellelin.xianmai.R
import com.pellelin.xianmai.common.GetSign
import com.pellelin.xianmai.common.async
import com.pellelin.xianmai.common.getPrefString
import com.pellelin.xianmai.common.getUserId
import com.pellelin.xianmai.network.RetrofitHelper
import com.pellelin.xianmai.network.api.UserService
import com.pellelin.xianmai.view.base.BaseFragment
import com.trello.rxlifecycle2.android.FragmentEvent
import io.reactivex.Observable
import kotlinx.android.synthetic.main.fragmnet_forget_pw.*
import java.util.concurrent.TimeUnit

class ForgetPWFragment: BaseFragment() {

    // SMS code returned by the server, sent back along with the reset request
    private var sendCode = ""

    companion object {
        fun newInstance(): ForgetPWFragment {
            return ForgetPWFragment()
        }
    }

    override fun initView() {
        // Show the bound phone number with the middle four digits masked
        val builder = StringBuilder()
        // Any failure falls back to showing the stored number unmasked, for example a number
        // shorter than seven characters making the index writes throw.
        try {
            val phone = mContext.getPrefString("binding_phone")

            val phoneChars = phone.toCharArray()

            // Indices 3 to 6 are masked, so 12345678901 becomes 123****8901.
            phoneChars[3] = '*'
            phoneChars[4] = '*'
            phoneChars[5] = '*'
            phoneChars[6] = '*'

            for (char in phoneChars) {
                builder.append(char)
            }
            tv_phone.text = builder.toString()
        } catch (e: Exception) {
            tv_phone.text = mContext.getPrefString("binding_phone")
        }

        tv_get_code.setOnClickListener {
            getMessageCode()
        }

        tv_save.setOnClickListener {

            // The checks run in order and stop at the first failure, so each tap shows at most one
            // toast.
            if (et_message_code.text.count() == 0) {
                Toast.makeText(mContext, "请输入验证码", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            // The new password must be exactly six characters long.
            if (et_password.text.isEmpty() || et_password.text.count() != 6) {
                Toast.makeText(mContext, "请输入至少6位支付密码", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            if (et_again_password.text.toString() != et_password.text.toString()) {
                Toast.makeText(mContext, "两次密码输入不一致", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            resetPayPassWord()
        }
    }

    private fun getMessageCode() {
        val map = mutableMapOf<String, String>()
        map["userId"] = getUserId(mContext)
        val phone = mContext.getPrefString("binding_phone")
        map["mobile"] = phone
        // The sign is computed over userId and mobile before it is added, so it does not cover
        // itself.
        val sign = GetSign.getSign(map)
        map["sign"] = sign
        RetrofitHelper.getService(UserService::class.java)
            .getSetPaymentCode(map)
            .compose(bindToLifecycle())
            .async()
            .subscribe({ it ->
                Toast.makeText(mContext, it.errMsg, Toast.LENGTH_SHORT).show()
                // Only errCode 0 counts as success, but the server's message is shown either way.
                if (it.errCode == 0) {
                    sendCode = it.response.sMSCode
                    tv_get_code.isEnabled = false
                    countDown()
                }
            }, { })
    }

    private fun resetPayPassWord() {
        val map = mutableMapOf<String, String>()
        map["userId"] = getUserId(mContext)
        map["sCode"] = et_message_code.text.toString()
        map["payment"] = et_password.text.toString()
        // Carries the code saved by getMessageCode; without an earlier successful request it keeps
        // its initial value.
        map["sendCode"] = sendCode
        val sign = GetSign.getSign(map)
        map["sign"] = sign
        RetrofitHelper.getService(UserService::class.java)
            .resetPayPassWord(map)
            .compose(bindToLifecycle())
            .async()
            .subscribe({ it ->
                Toast.makeText(mContext, it.errMsg, Toast.LENGTH_SHORT).show()
                // On success the host activity is closed, which ends the flow.
                if (it.errCode == 0) {
                    activity?.finish()
                }
            }, { })
    }

    private fun countDown() {
        // Emits 0 through 59, one per second starting at once, and the map turns that into 59 down
        // to 0 so the label counts down. Binding to DESTROY stops the ticks once the fragment is
        // gone.
        Observable.intervalRange(0, 60, 0, 1, TimeUnit.SECONDS)
                .compose(this.bindUntilEvent(FragmentEvent.DESTROY))
                .async()
                .map { 59 - it }
                .subscribe {
                    tv_get_code.text = "$it s后重新获取"
                    // The last tick, 0, restores the button so a new code can be requested.
                    if (it == 0L) {
                        tv_get_code.isEnabled = true
                        tv_get_code.text = "获取验证码"
                    }
                }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragmnet_forget_pw
    }

    override fun loadData(isRefresh: Boolean) {
    }
}
