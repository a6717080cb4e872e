/*
 * Hosts phone-and-password login and WeChat login, and both are held back until the agreement
 * checkbox is ticked. initView wires the navigation links and the WeChat button, while loadData
 * wires the login button. If the box is unticked, either button opens a consent dialog whose
 * confirm button ticks the box and carries on with the same action. login checks the input, signs
 * the request with the push registration ID and stores the session through loginResult.
 * getUserToken then fetches a second token from another host before the hosting activity closes
 * with result 2000.
 */
package com.pellelin.xianmai.view.my.login

import android.annotation.SuppressLint
import android.app.Dialog
import android.util.Log
import android.view.LayoutInflater
import android.view.Window
import android.view.WindowManager
import android.widget.Toast
import cn.jpush.android.api.JPushInterface
import com.pellelin.xianmai.R
import com.pellelin.xianmai.common.Constants
import com.pellelin.xianmai.common.GetSign
import com.pellelin.xianmai.common.RxBus
import com.pellelin.xianmai.common.loginByWx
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
import com.pellelin.xianmai.view.my.account.ForgetPassWordActivity
import com.tencent.mmkv.MMKV
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.android.synthetic.main.fragment_login_two.*
import org.jetbrains.anko.startActivity
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class LoginFragmentTwo : BaseFragment() {
    companion object {
        fun newInstance() = LoginFragmentTwo()
    }

    /**
     * Listeners are attached once here, so a later checkbox change takes effect on the next tap
     * with no rewiring.
     */
    override fun initView() {
        tv_reg.setOnClickListener {
            mContext.startActivity<RegisterActivity>()
        }
        ll_weixin_login.setOnClickListener {
            val mActivity = activity as RxAppCompatActivity
            // The checkbox state is read at click time, so ticking it by hand skips the dialog on
            // the next tap.
            if (cb_register.isChecked){
                mActivity.loginByWx()
            }else{
                // A new dialog and binding are built on each unticked tap. loadData builds the
                // same dialog again for the password path.
                val dialog = Dialog(mContext)
                val mDataBindingBinding = DialogRequestLoginBinding.inflate(LayoutInflater.from(mContext))
                dialog.setContentView(mDataBindingBinding.root)
                mDataBindingBinding.no.setOnClickListener {
                    dialog.dismiss()
                }
                mDataBindingBinding.tvLinkXieyi.setOnClickListener {
                    mContext.startActivity<WebViewActivity>(
                        "url" to "https://m.wellness-app.example/gx_yhxy.html"
                    )
                }
                mDataBindingBinding.tvLinkYszc.setOnClickListener {
                    mContext.startActivity<WebViewActivity>(
                        "url" to "https://m.wellness-app.example/gx_yszz.html"
                    )
                }
                // Ticking the box before continuing means a repeat tap goes straight to WeChat
                // login with no second prompt.
                mDataBindingBinding.yes.setOnClickListener {
                    dialog.dismiss()
                    cb_register.isChecked = true
                    mActivity.loginByWx()
                }
                val window: Window? = dialog.window
                // The transparent window background lets the inflated layout supply the visible
                // dialog shape. The non-null assertion throws if the dialog has no window.
                window!!.setBackgroundDrawableResource(android.R.color.transparent)
                val params: WindowManager.LayoutParams = window.attributes
                // The width is 90% of the value PhoneUtils returns, truncated. For example, 1080
                // becomes 972.
                params.width = (PhoneUtils.getPhoneWidth(mContext) * 0.9).toInt()
                window.attributes = params
                dialog.show()
            }
        }
        tv_forget_password.setOnClickListener {
            mContext.startActivity<ForgetPassWordActivity>()
        }
        tv_link_yszc.setOnClickListener {
            mContext.startActivity<WebViewActivity>(
                "url" to "https://m.wellness-app.example/gx_yszz.html"
            )
        }
        tv_link_xieyi.setOnClickListener {
            mContext.startActivity<WebViewActivity>(
                "url" to "https://m.wellness-app.example/gx_yhxy.html"
            )
        }
    }

    /**
     * Builds a one-off Retrofit client against a separate base URL rather than using
     * RetrofitHelper. The form sends a fixed type "2" with the phone and user ID. onResult is
     * called only from the onSuccess branch given here.
     */
    private fun getUserToken(phone: String, userId: String, onResult: () -> Unit){
        val map = mutableMapOf<String, String>()
        map["type"] = "2"
        map["userName"] = phone
        map["userId"] = userId
        Retrofit.Builder()
            .client(OkHttpManager.getInstance())
            .baseUrl("http://api.wellness-app.example:5566")
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(PhoneManagerApi::class.java)
            .getUserToken(map)
            .successHandler(
                onSuccess = {
                    Constants.TOKEN = it.data ?: ""
                    MMKV.defaultMMKV().encode("token", it.data)
                    onResult()
                }
            )
    }

    /**
     * isRefresh is ignored. Each call re-attaches the login button listener, which replaces the
     * previous one.
     */
    @SuppressLint("CheckResult")
    override fun loadData(isRefresh: Boolean) {
        btn_login.setOnClickListener {
            if (cb_register.isChecked){
                login()
            } else{
                val dialog = Dialog(mContext)
                val mDataBindingBinding = DialogRequestLoginBinding.inflate(LayoutInflater.from(mContext))
                dialog.setContentView(mDataBindingBinding.root)
                mDataBindingBinding.no.setOnClickListener {
                    dialog.dismiss()
                }
                mDataBindingBinding.tvLinkXieyi.setOnClickListener {
                    mContext.startActivity<WebViewActivity>(
                        "url" to "https://m.wellness-app.example/gx_yhxy.html"
                    )
                }
                mDataBindingBinding.tvLinkYszc.setOnClickListener {
                    mContext.startActivity<WebViewActivity>(
                        "url" to "https://m.wellness-app.example/gx_yszz.html"
                    )
                }
                mDataBindingBinding.yes.setOnClickListener {
                    dialog.dismiss()
                    cb_register.isChecked = true
                    login()
                }
                val window: Window? = dialog.window
                window!!.setBackgroundDrawableResource(android.R.color.transparent)
                val params: WindowManager.LayoutParams = window.attributes
                params.width = (PhoneUtils.getPhoneWidth(mContext) * 0.9).toInt()
                window.attributes = params
                dialog.show()
            }

        }
    }

    @SuppressLint("SimpleDateFormat", "CheckResult")
    private fun login(){
        if (et_phone.text.isBlank()){
            Toast.makeText(mContext, "请输入手机号", Toast.LENGTH_SHORT).show()
        } else if (!StringUtil.isPhone(et_phone.text.toString())) {
            Toast.makeText(mContext, "请输入正确的手机号", Toast.LENGTH_SHORT).show()
        } else{
            val username = et_phone.text.toString()
            if (et_password.text.isBlank()){
                Toast.makeText(mContext, "请输入密码", Toast.LENGTH_SHORT).show()
            } else{
                val password = et_password.text.toString()
                // The same registration ID goes into the signature, the login request and
                // loginResult, so all three agree.
                val registrationID = JPushInterface.getRegistrationID(mContext)
                // The signature covers exactly the three request fields. Changing the sent values
                // without updating this map would make them disagree.
                val sign = GetSign.getSign(
                    mapOf(
                        "username" to username,
                        "password" to password,
                        "RegistrationID" to registrationID
                    )
                )
                Log.d("RegistrationID", registrationID)
                // bindToLifecycle disposes the request with the fragment's lifecycle. The network
                // call runs on the IO scheduler and the callbacks run on the main thread, which
                // the toasts and activity calls need.
                RetrofitHelper.getService(UserService::class.java)
                    .login(username, password, registrationID, sign)
                    .compose(bindToLifecycle())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        {
                            // Only errCode 1 is treated as failure. Any other code falls through
                            // to the success path and reads it.response.
                            if (it.errCode == 1){
                                Toast.makeText(mContext, it.errMsg, Toast.LENGTH_SHORT).show()
                            }else{
                                val userEntity = it.response
                                loginResult(mContext, userEntity, registrationID)
                                Toast.makeText(mContext, "登录成功", Toast.LENGTH_SHORT).show()
                                // Posts a plain string event so RxBus subscribers can refresh the
                                // shopping-cart count for the newly logged-in user.
                                RxBus.getInstance().post("ShoppingCartNum")
                                // The callback takes no parameter, so it inside the lambda is
                                // still the login response. Navigation waits until the second
                                // token has been saved.
                                getUserToken(it.response.user_name, it.response.user_id.toString()){
                                    val now = Date()
                                    // The pattern reads only the leading date part of regTime.
                                    // parse throws if the text does not begin with a date in that
                                    // form.
                                    val time = SimpleDateFormat("yyyy-MM-dd").parse(it.response.regTime)!!
                                    // Registered today: open the profile completion screen
                                    if (time.year == now.year && time.month == now.month && time.date == now.date) {
                                        // requireContext throws if the fragment has been detached
                                        // by the time the token request returns.
                                        requireContext().startActivity<CompleteProfileActivity>(
                                            "avatar" to it.response.avatar,
                                            "nickName" to it.response.nick_name
                                        )
                                    }
                                    // The result code is set before finish so the calling screen
                                    // can tell that login succeeded.
                                    activity?.setResult(2000)
                                    activity?.finish()
                                }
                            }
                        },
                        {
                            // This branch runs on a network or conversion error. It differs from
                            // errCode 1, which arrives in the success callback.
                            it.printStackTrace()
                            Toast.makeText(mContext, "登录失败，请稍后重试", Toast.LENGTH_SHORT).show()
                        }
                    )
            }
        }
    }

    override fun getLayoutId() = R.layout.fragment_login_two
}
