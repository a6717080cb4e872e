/*
 * Sets the shopping card payment password. The tv_ok handler checks that the first field has
 * exactly six characters and that the second field matches it. It then sends the password and user
 * id in a signed map to setPayPassWord. On errCode 0 it saves 1 under "status" in preferences,
 * returns result code 2000 to the caller and closes.
 */
package com.pellelin.xianmai.view.my.account

import android.widget.Toast
import com.pellelin.xianmai.R
import com.pellelin.xianmai.common.GetSign
import com.pellelin.xianmai.common.async
import com.pellelin.xianmai.common.getUserId
import com.pellelin.xianmai.network.RetrofitHelper
import com.pellelin.xianmai.network.api.UserService
import com.pellelin.xianmai.view.base.BaseActivity
import com.github.androidtools.SPUtils
import kotlinx.android.synthetic.main.act_pay_pd_manager.*
import org.jetbrains.anko.toast

class PayPWManagerActivity : BaseActivity() {
    override fun loadData() {

    }

    override fun initView() {
        tv_ok.setOnClickListener {
            // Only length is checked here, so any six characters pass this step, letters included.
            if (et_password.text.isEmpty() || et_password.text.toString().length != 6) {
                Toast.makeText(this, "请输入6位密码", Toast.LENGTH_SHORT).show()
            } else {
                if (et_again_password.text.isEmpty()) {
                    Toast.makeText(this, "请确认密码", Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                } else {
                    if (et_again_password.text.toString() != et_password.text.toString()) {
                        Toast.makeText(this, "两次输入密码不一致", Toast.LENGTH_SHORT).show()
                        // Only the confirmation field is cleared; the first entry stays for
                        // retyping.
                        et_again_password.setText("")
                    } else {
                        val map = mutableMapOf<String, String>()
                        map["UserID"] = getUserId(this)
                        // The confirmation text is sent; at this point it equals the first field.
                        map["PWD"] = et_again_password.text.toString()
                        // Signed after both parameters are added, so the signature covers UserID
                        // and PWD.
                        val sign = GetSign.getSign(map)
                        map["sign"] = sign
                        RetrofitHelper.getService(UserService::class.java)
                                .setPayPassWord(map)
                                .compose(bindToLifecycle())
                                .async()
                                .subscribe({
                                    toast(it.errMsg)
                                    if (it.errCode == 0) {
                                        // The flag is written only after the server reports
                                        // success.
                                        SPUtils.setPrefInt(mContext, "status", 1)
                                        // 2000 is the code the caller receives only after a
                                        // successful save.
                                        setResult(2000)
                                        finish()
                                    }
                                }, {
                                    // Network or parsing failure: the activity stays open so the
                                    // user can retry.
                                    toast("支付密码设置失败，请检查网络后重试")
                                })
                    }


                }
            }
        }
    }


    override fun initToolBar() {
        super.initToolBar()
        tv_toolbar_title.text = "设置购物卡支付密码"

    }

    override fun getLayoutId() = R.layout.act_pay_pd_manager
}
