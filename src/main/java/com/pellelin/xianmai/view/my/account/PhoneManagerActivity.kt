/*
 * Lets the user either bind a phone number (type 0) or replace a bound one (type 1), picked by the
 * "type" intent extra. initToolBar reads that extra and reshapes the form, getMessageCode
 * validates the numbers and requests an SMS code, and setPayPhone submits the form. mSMSCode is
 * the shared state between them: the code returned by the SMS request is kept and sent back with
 * the final submit, so a code must be fetched before submitting. countDown locks the code button
 * for 60 seconds after each successful request.
 */
package com.pellelin.xianmai.view.my.account

import android.view.View
import android.widget.Toast
import com.pellelin.xianmai.R
import com.pellelin.xianmai.common.GetSign
import com.pellelin.xianmai.common.async
import com.pellelin.xianmai.common.getPrefInt
import com.pellelin.xianmai.common.getUserId
import com.pellelin.xianmai.network.RetrofitHelper
import com.pellelin.xianmai.network.api.UserService
import com.pellelin.xianmai.utils.StringUtil
import com.pellelin.xianmai.view.base.BaseActivity
import com.github.androidtools.SPUtils
import com.trello.rxlifecycle2.android.ActivityEvent
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlinx.android.synthetic.main.act_phone_manager.*
import org.jetbrains.anko.startActivity

/**
 * 手机号管理：修改，绑定
 */
class PhoneManagerActivity : BaseActivity() {
    //0：绑定 1：修改
    private var mType = 0

    /**
     * lateinit: it is assigned in initToolBar, and reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var userId: String
    /**
     * Filled only by a successful code request, and sent back as "sendCode"/"SendCode" on submit.
     * While it is empty, setPayPhone refuses to submit.
     */
    private var mSMSCode = ""//短信验证码
    override fun initView() {
        tv_get_code.setOnClickListener { getMessageCode() }
        tv_next.setOnClickListener { setPayPhone() }
    }

    override fun initToolBar() {
        super.initToolBar()
        val intent = intent
        userId = getUserId(this)
        // A missing extra defaults to 0, so the screen opens in bind mode. Any value other than 0
        // or 1 leaves the layout's default texts untouched.
        mType = intent.getIntExtra("type", 0)
        if (mType == 0) {
            tv_toolbar_title.text = "手机号绑定"
            et_new_phone.visibility = View.GONE
            et_phone.hint = "请输入手机号"
            // Status 0 labels the button "next step" because a successful bind then opens the
            // payment password screen, as setPayPhone shows.
            when (getPrefInt(this, "status")) {
                0 -> tv_next.text = "下一步"
                else -> tv_next.text = "提交"
            }
        } else if (mType == 1) {
            tv_toolbar_title.text = "手机号修改"
            et_phone.hint = "请输入原手机号"
            et_new_phone.visibility = View.VISIBLE
            tv_next.text = "提交"
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.act_phone_manager
    }

    override fun loadData() {
    }

    /**获取验证码*/
    private fun getMessageCode() {
        // Used only by the change branch. The bind branch signs a separate inline map.
        val params = mutableMapOf<String, String>()
        if (et_phone.text.isBlank()) {
            Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show()
            return
        } else if (!StringUtil.isPhone(et_phone.text.toString())) {
            Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT).show()
            return
        } else if (mType == 1) {
            if (et_new_phone.text.isBlank()) {
                Toast.makeText(this, "请输入新的手机号", Toast.LENGTH_SHORT).show()
                return
            } else if (!StringUtil.isPhone(et_new_phone.text.toString())) {
                Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT).show()
                return
            } else if (et_new_phone.text.toString() == et_phone.text.toString()) {
                Toast.makeText(this, "请输入不同手机号", Toast.LENGTH_SHORT).show()
                return
            }
            // The signature is computed over the three fields before "sign" is added, so the sign
            // value never covers itself.
            params["userId"] = userId
            params["oleModile"] = et_phone.text.toString()
            params["newmobile"] = et_new_phone.text.toString()
            var sign = GetSign.getSign(params)
            params["sign"] = sign

            RetrofitHelper.getService(UserService::class.java)
                    .getChangeBindingCode(params)
                    .compose(bindToLifecycle())
                    .async()
                    .subscribe({
                        // Only errCode 1 is treated as failure here. Any other code takes the
                        // success path and reads response.smsCode.
                        if (it.errCode == 1)
                            Toast.makeText(this, it.errMsg, Toast.LENGTH_SHORT).show()
                        else {
                            mSMSCode = it.response.smsCode
                            Toast.makeText(this, "验证码已发送", Toast.LENGTH_SHORT).show()
                            // The button is re-enabled only by countDown, when it reaches 0, or
                            // never if the activity is destroyed first.
                            tv_get_code.isEnabled = false
                            countDown()
                        }
                    }, {
                        Toast.makeText(this, it.message.toString(), Toast.LENGTH_SHORT).show()
                    })

        } else {
            // The number goes through params only to be read back as mobile. The signed map uses
            // the keys "mobile" and "sendType", and these must match what getMessageCode sends:
            // mobile, send type 1 and the sign.
            params["tel"] = et_phone.text.toString()
            val mobile = params["tel"]
            var sign = GetSign.getSign(mapOf("mobile" to mobile, "sendType" to 1.toString()))
            val service = RetrofitHelper.getService(UserService::class.java)
            service.getMessageCode(mobile as String, 1, sign)
                    .compose(bindToLifecycle())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        if (it.errCode == 1)
                            Toast.makeText(this, it.errMsg, Toast.LENGTH_SHORT).show()
                        else {
                            mSMSCode = it.response.smsCode
                            Toast.makeText(this, "验证码已发送", Toast.LENGTH_SHORT).show()
                            tv_get_code.isEnabled = false
                            countDown()
                        }
                    }, {
                        Toast.makeText(this, it.message.toString(), Toast.LENGTH_SHORT).show()
                    })
        }
    }

    /**绑定支付手机号*/
    private fun setPayPhone() {
        val params = mutableMapOf<String, String>()
        // checkInput also puts "Tel" and "Code" into params. The bind branch below reuses them,
        // while the change branch builds its own map.
        if (!checkInput(params)) return
        if (mSMSCode.isEmpty()) {
            Toast.makeText(this, "请重新获取验证码", Toast.LENGTH_SHORT).show()
            return
        }
        // In change mode the new number is checked again here because it may have been edited
        // after the code was requested.
        if (mType == 1) {

            if (et_new_phone.text.isBlank()) {
                Toast.makeText(this, "请输入新的手机号", Toast.LENGTH_SHORT).show()
                return
            } else if (!StringUtil.isPhone(et_new_phone.text.toString())) {
                Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT).show()
                return
            }
            var mParams = mutableMapOf<String, String>()
            mParams["userId"] = userId
            mParams["oldPhone"] = et_phone.text.toString()
            mParams["newPhone"] = et_new_phone.text.toString()
            mParams["code"] = et_code.text.toString()
            mParams["sendCode"] = mSMSCode
            // As in getMessageCode, all five fields are signed before "sign" is added.
            var sign = GetSign.getSign(mParams)
            mParams["sign"] = sign
            RetrofitHelper.getService(UserService::class.java)
                    .updateBindPhone(mParams)
                    .compose(bindToLifecycle())
                    .async()
                    .subscribe({
                        // The server message is shown whatever the outcome. Only errCode 0 stores
                        // the new number and closes the screen.
                        Toast.makeText(this, it.errMsg, Toast.LENGTH_SHORT).show()
                        if (it.errCode == 0) {
                            SPUtils.setPrefString(mContext, "binding_phone", mParams["newPhone"])
                            this.finish()
                        }
                    }, {})
        } else {
            // "Tel" and "Code" overwrite the identical values checkInput already stored.
            params["UserID"] = userId
            params["Tel"] = et_phone.text.toString()
            params["Code"] = et_code.text.toString()
            params["SendCode"] = mSMSCode
            val sign = GetSign.getSign(params)
            params["sign"] = sign

            RetrofitHelper.getService(UserService::class.java)
                    .bindPayPhone(params)
                    .compose(bindToLifecycle())
                    .async()
                    .subscribe({
                        Toast.makeText(this, it.errMsg, Toast.LENGTH_SHORT).show()
                        if (it.errCode == 0) {
                            SPUtils.setPrefString(mContext, "binding_phone", params["Tel"])
                            // Result code 1000 reaches the caller only because it is set before
                            // finish().
                            setResult(1000)
                            // Matches the "next step" label chosen in initToolBar: users with
                            // status 0 continue to the payment password screen.
                            if (getPrefInt(this, "status") == 0) {
                                startActivity<PayPWManagerActivity>()
                            }
                            this.finish()
                        }
                    }, {
                        Toast.makeText(this, it.message.toString(), Toast.LENGTH_SHORT).show()
                    })
        }

    }

    /**按验证码按钮倒计时*/
    private fun countDown() {
        // intervalRange(0, 60, 0, 1, SECONDS) emits 0 to 59, the first at once and then one per
        // second. bindUntilEvent(DESTROY) stops it when the activity is destroyed, so it never
        // touches views of a dead activity.
        Observable.intervalRange(0, 60, 0, 1, TimeUnit.SECONDS)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .async()
                .map { 59 - it }
                .subscribe {
                    tv_get_code.text = "${it}s后重新获取"
                    // The last value, 0, overwrites the "0s" text and re-enables the button in the
                    // same emission.
                    if (it == 0L) {
                        tv_get_code.isEnabled = true
                        tv_get_code.text = "获取验证码"
                    }
                }
    }

    /**校验手机号格式及验证码非空*/
    private fun checkInput(params: MutableMap<String, String>): Boolean {
        // Checks are done in order and the first failure shows its message and returns false, so
        // at most one toast appears per tap.
        if (et_phone.text.isBlank()) {
            Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show()
            return false
        } else if (!StringUtil.isPhone(et_phone.text.toString())) {
            Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT).show()
            return false
        } else {
            params["Tel"] = et_phone.text.toString()
        }
        if (et_code.text.isBlank()) {
            Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show()
            return false
        } else {
            params["Code"] = et_code.text.toString()
        }
        return true
    }
}
