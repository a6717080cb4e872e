/*
 * Runs phone-number login with an SMS code: the user requests a code, which starts a 60-second
 * countdown on the button, then submits phone and code. On success the fragment stores the login
 * result, fetches a token from a second service and closes its activity. Request fields gather in
 * the shared map, which getMessageCode and checkInput fill and loginByPhone signs and sends. Login
 * needs the agreement checkbox ticked, otherwise a consent dialog is shown first, and a code must
 * have been obtained in this fragment before login proceeds.
 */
package com.pellelin.xianmai.view.my.login

import android.annotation.SuppressLint
import android.app.Dialog
import android.view.LayoutInflater
import android.widget.Toast

import cn.jpush.android.api.JPushInterface

import com.pellelin.xianmai.R
import com.pellelin.xianmai.common.Constants
import com.pellelin.xianmai.common.GetSign
import com.pellelin.xianmai.common.RxBus
import com.pellelin.xianmai.common.async
import com.pellelin.xianmai.common.loginResult
import com.pellelin.xianmai.common.successHandler
import com.pellelin.xianmai.databinding.DialogRequestLoginBinding
import com.pellelin.xianmai.foot.ui.chat.CompleteProfileActivity
import com.pellelin.xianmai.foot.utils.PhoneUtils
import com.pellelin.xianmai.network.OkHttpManager
import com.pellelin.xianmai.network.PhoneManagerApi
import com.pellelin.xianmai.network.RetrofitHelper
import com.pellelin.xianmai.network.api.UserService
import com.pellelin.xianmai.utils.StringUtil
import com.pellelin.xianmai.view.base.BaseFragment
import com.pellelin.xianmai.view.my.WebViewActivity
import com.tencent.mmkv.MMKV
import com.trello.rxlifecycle2.android.FragmentEvent

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.fragment_login_one.*

import org.jetbrains.anko.startActivity

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class LoginFragmentOne : BaseFragment() {

    /**
     * Shared login request body holding tel, SendCode, code, RegistrationID and sign; keys are
     * overwritten on each attempt, so values persist across repeated clicks.
     */
    val map = mutableMapOf<String, String>()

    companion object {
        fun newInstance(): LoginFragmentOne {
            return LoginFragmentOne()
        }
    }

    override fun loadData(isRefresh: Boolean) {
        tv_get_code.setOnClickListener {
            //获取验证码
            getMessageCode()
        }
        btn_login.setOnClickListener {
            // An unticked agreement does not end the attempt: the dialog's yes button ticks the
            // box and calls loginByPhone itself, while no only dismisses.
            if (cb_register.isChecked) {
                loginByPhone()
            } else {
                val dialog = Dialog(mContext)
                val dialogRequestLoginBinding: DialogRequestLoginBinding = DialogRequestLoginBinding.inflate(LayoutInflater.from(mContext))
                dialog.setContentView(dialogRequestLoginBinding.root)
                dialogRequestLoginBinding.no.setOnClickListener {
                    dialog.dismiss()
                }
                dialogRequestLoginBinding.tvLinkXieyi.setOnClickListener {
                    mContext.startActivity<WebViewActivity>("url" to "https://m.shop.example/gx_yhxy.html")
                }
                dialogRequestLoginBinding.tvLinkYszc.setOnClickListener {
                    mContext.startActivity<WebViewActivity>("url" to "https://m.shop.example/gx_yszz.html")
                }
                dialogRequestLoginBinding.yes.setOnClickListener {
                    dialog.dismiss()
                    cb_register.isChecked = true
                    loginByPhone()
                }
                val window = dialog.window
                window!!.setBackgroundDrawableResource(android.R.color.transparent)
                val wl = window.attributes
                // Dialog width is 90 percent of the screen width, e.g. 1080 px gives 972.
                wl.width = (PhoneUtils.getPhoneWidth(mContext) * 0.9).toInt()
                window.attributes = wl
                dialog.show()
            }
        }
    }

    override fun initView() {
        tv_link_yszc.setOnClickListener {
            mContext.startActivity<WebViewActivity>("url" to "https://m.shop.example/gx_yszz.html")
        }
        tv_link_xieyi.setOnClickListener {
            mContext.startActivity<WebViewActivity>("url" to "https://m.shop.example/gx_yhxy.html")
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_login_one

    /**
     * 获取手机验证码
     */
    private fun getMessageCode() {
        // The blank check runs before the format check so empty input gets its own message.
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
        // The signature covers mobile and sendType 2, the same values passed to getMessageCode, so
        // both must change together.
        val paramsMap = mapOf<String, String>(
            "mobile" to map["tel"]!!,
            "sendType" to "2"
        )
        val sign = GetSign.getSign(paramsMap)
        RetrofitHelper.getService(UserService::class.java)
            .getMessageCode(map["tel"]!!, 2, sign)
            .compose(bindToLifecycle())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ apiResponse ->
                if (apiResponse.errCode == 1) {
                    // errCode 1 is treated as failure and shows the server message; any other
                    // value counts as success.
                    Toast.makeText(mContext, apiResponse.errMsg, Toast.LENGTH_SHORT).show()
                } else {
                    // The server-returned code is kept in the map and sent along with the login
                    // request; loginByPhone refuses to continue while it is missing or empty.
                    map["SendCode"] = apiResponse.response.sMSCode
                    Toast.makeText(mContext, "验证码已发送", Toast.LENGTH_SHORT).show()
                    // The button stays disabled until countDown re-enables it at zero, preventing
                    // repeated requests during the countdown.
                    tv_get_code.isEnabled = false
                    countDown()
                }

            }, {
                Toast.makeText(mContext, it.message.toString(), Toast.LENGTH_SHORT).show()
            })
    }

    private fun loginByPhone() {
        // checkInput also writes tel and code into the map, so it must run before signing.
        if (!checkInput()) {
            return
        }
        map["RegistrationID"] = JPushInterface.getRegistrationID(mContext)
        if (map["SendCode"].isNullOrEmpty()) {
            Toast.makeText(mContext, "请重新获取验证码", Toast.LENGTH_SHORT).show()
            return
        }
        // The previous sign is removed first so GetSign.getSign sees only data fields and not a
        // signature left from an earlier attempt.
        map.remove("sign")
        map["sign"] = GetSign.getSign(map)
        val userService = RetrofitHelper.getService(UserService::class.java)
        userService.loginByPhone(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                if (response.errCode == 1) {
                    Toast.makeText(mContext, response.errMsg, Toast.LENGTH_SHORT).show()
                } else {
                    // loginResult receives the user data and the registration ID, or an empty
                    // string if it is null.
                    loginResult(mContext, response.response, map["RegistrationID"] ?: "")
                    Toast.makeText(mContext, "登录成功", Toast.LENGTH_SHORT).show()
                    RxBus.getInstance().post("ShoppingCartNum")
                    // Navigation happens only in this callback, which getUserToken runs only when
                    // its request succeeds; on token failure the activity stays open.
                    getUserToken(
                        response.response.user_name,
                        response.response.user_id.toString()
                    ) {
                        // 新注册用户
                        val today = Date()
                        // regTime is parsed with the yyyy-MM-dd pattern; a registration whose
                        // year, month and day equal today's marks a new user and opens the profile
                        // completion screen before finishing.
                        val sd = SimpleDateFormat("yyyy-MM-dd").parse(response.response.regTime)!!
                        if (sd.year == today.year && sd.month == today.month && sd.date == today.date) {
                            requireContext().startActivity<CompleteProfileActivity>(
                                "avatar" to response.response.avatar,
                                "nickName" to response.response.nick_name
                            )
                        }
                        // Result code 2000 tells the calling activity that login completed.
                        activity?.setResult(2000)
                        activity?.finish()
                    }
                }
            }, {
                Toast.makeText(mContext, it.message.toString(), Toast.LENGTH_SHORT).show()
            })
    }

    /**
     * Builds a separate Retrofit instance on its own base URL, reusing the shared OkHttp client,
     * and requests a token for the given user name and ID.
     */
    private fun getUserToken(phone: String, userId: String, onResult: () -> Unit) {
        val dataParams = mutableMapOf<String, String>(
            "type" to "2",
            "userName" to phone,
            "userId" to userId
        )
        Retrofit.Builder()
            .client(OkHttpManager.getInstance())
            .baseUrl("http://api.shop.example:5566")
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(PhoneManagerApi::class.java)
            .getUserToken(dataParams)
            .successHandler({
                // Failure only prints the error; onResult is not called.
                it?.printStackTrace()
            }, {
                // The token is set in Constants and persisted under the key token before the
                // caller's callback runs, so the callback can rely on it.
                Constants.TOKEN = it.data ?: ""
                MMKV.defaultMMKV().encode("token", Constants.TOKEN)
                onResult()
            })
    }

    /**
     * 校验参数
     */
    private fun checkInput(): Boolean {
        // Repeats getMessageCode's phone checks, then requires a non-blank code; returns false
        // after showing a toast for the first failing check.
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
     * 获取验证码倒计时60秒
     */
    @SuppressLint("SetTextI18n")
    private fun countDown() {
        // intervalRange emits 0 to 59, the first at once and then one per second; mapping 59 minus
        // it yields 59 down to 0, so the label counts down and the final 0 restores the button.
        Observable
            .intervalRange(
                0, 60, 0, 1, TimeUnit.SECONDS
            )
            .compose(bindUntilEvent(FragmentEvent.DESTROY))
            .async()
            .map { 59 - it }
            .subscribe(
                {
                    // Emissions continue until fragment DESTROY, so the view may already be gone;
                    // the null check skips updates then.
                    if (tv_get_code != null) {
                        tv_get_code.text = "$it s后重新获取"
                        if (it == 0L) {
                            tv_get_code.isEnabled = true
                            tv_get_code.text = "获取验证码"
                        }
                    }
                },
                { x ->
                    x.printStackTrace()
                }
            )
    }

}
