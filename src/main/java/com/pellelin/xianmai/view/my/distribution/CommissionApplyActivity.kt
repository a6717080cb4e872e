/*
 * Collects a distribution applicant's name, address, phone and SMS code, then submits the
 * application. getSMSCode signs the mobile number with sendType 3 and calls getMessageCode. On
 * success it stores the returned code in sendCode, disables the code button and starts a countdown
 * that re-enables it. apply checks the fields, signs the typed code together with sendCode, and
 * posts it with a CommissionApply body through its own Retrofit client. A reply with errCode 0
 * opens the success screen.
 */
package com.pellelin.xianmai.view.my.distribution

import com.pellelin.xianmai.R
import com.pellelin.xianmai.common.GetSign
import com.pellelin.xianmai.common.async
import com.pellelin.xianmai.common.getUserId
import com.pellelin.xianmai.common.successHandler
import com.pellelin.xianmai.entity.commission.CommissionApply
import com.pellelin.xianmai.network.OkHttpManager
import com.pellelin.xianmai.network.RetrofitHelper
import com.pellelin.xianmai.network.api.UserService
import com.pellelin.xianmai.view.base.BaseActivity
import com.trello.rxlifecycle2.android.ActivityEvent
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlinx.android.synthetic.main.activity_commission_apply.*
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.toast
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class CommissionApplyActivity : BaseActivity() {
    override fun getLayoutId(): Int {
        return R.layout.activity_commission_apply
    }

    override fun initView() {
        tv_get_code.setOnClickListener {
            getSMSCode()
        }
        tv_apply.setOnClickListener {
            apply()
        }
    }

    override fun initToolBar() {
        super.initToolBar()
        tv_toolbar_title.text = "加入分销"
    }

    /**
     * Null until a code request succeeds; when still null, apply sends an empty value in its
     * place.
     */
    private var sendCode: String? = null

    fun getSMSCode() {
        // Uses isBlank, so whitespace-only input is rejected here, while apply's isEmpty check
        // accepts it.
        if (et_phone.text.isBlank()) {
            toast("请输入手机号")
            return
        }
        // The signed map must match what getMessageCode is given below; sendType is signed as text
        // but passed as the integer 3.
        val map = mapOf(
                "mobile" to et_phone.text.toString(),
                "sendType" to 3.toString()
        )
        val sign = GetSign.getSign(map)

        val service = RetrofitHelper.getService(UserService::class.java)
        service.getMessageCode(et_phone.text.toString(), sendType = 3, sign = sign)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Only errCode 1 counts as failure here; any other code is read as success and
                    // the SMS code is taken from the response.
                    if (it.errCode == 1) {
                        toast(it.errMsg)

                    } else {
                        sendCode = it.response.SMSCode
                        toast("验证码已发送")
                        // Stays disabled until the countdown's last tick, so taps cannot request
                        // another code in the meantime.
                        tv_get_code.isEnabled = false
                        countDown()
                    }
                }, {
                    toast(it.message.toString())
                })
    }

    private fun countDown() {
        // Emits 0 to 59, the first at once and then one per second. The map turns these into 59
        // down to 0, so the label starts at "59 s…" and the button returns after about 59 seconds.
        // Binding to DESTROY stops the ticks when the activity is destroyed.
        Observable.intervalRange(0, 60, 0, 1, TimeUnit.SECONDS)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .async()
                .map { 59 - it }
                .subscribe({
                    // the view may already be gone when a tick arrives
                    if (tv_get_code != null) {
                        tv_get_code.text = "${it} s后重新获取"
                        // On the final value 0, the countdown text gives way to the original
                        // label.
                        if ((it.toInt() == 0)) {
                            tv_get_code.isEnabled = true
                            tv_get_code.text = "获取验证码"
                        }
                    }
                }, { it.printStackTrace() })

    }

    fun apply() {
        // Checks run in form order and stop at the first empty field, so only one toast shows at a
        // time.
        if (et_name.text.isEmpty()) {
            toast("请输入姓名")
            return
        }
        if (et_province.text.isEmpty()) {
            toast("请输入省市")
            return
        }
        if (et_address_detail.text.isEmpty()) {
            toast("请输入详细地址")
            return
        }
        if (et_phone.text.isEmpty()) {
            toast("请输入手机号")
            return
        }
        if (et_code.text.isEmpty()) {
            toast("请输入验证码")
            return
        }

        // Only the typed code and sendCode are signed; the sign is then added to the same map,
        // which goes to commissionApply beside the applicant data.
        val map = mutableMapOf(
                "code" to et_code.text.toString(),
                "sendCode" to (sendCode ?: "")
                )
        val sign = GetSign.getSign(map)
        map.put("sign", sign)

        val apply = CommissionApply(
                name = et_name.text.toString(),
                phone = et_phone.text.toString(),
                address = et_province.text.toString() + et_address_detail.text.toString(),
                userId = getUserId(this).toInt()
        )
        // Builds a client here instead of using RetrofitHelper, with the shared OkHttp instance,
        // an RxJava2 adapter, a Gson converter and a fixed base URL.
        Retrofit.Builder()
                .client(OkHttpManager.getInstance())
                .baseUrl("https://api.shop.example:5566")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(UserService::class.java)
                .commissionApply(map, apply)
                .compose(bindToLifecycle())
                .async()
                .successHandler {
                    // Success here is errCode 0, unlike the errCode 1 failure test in getSMSCode.
                    if (it.errCode == 0) {
                        startActivity<CommissionApplySuccessActivity>()
                    } else {
                        toast(it.errMsg)
                    }
                }

    }
}
