/*
 * Lets the user pick one of five fixed withdrawal amounts and send a signed withdrawal request,
 * checked against a balance passed in the launching intent. initView reads balance, type and wx
 * from the intent and wires the amount buttons through setApplyMoney. On apply, wx == 1 gets a
 * WeChat openid through authWx; otherwise the user must have chosen an account through
 * TiXianAccount, and onActivityResult stores it in accountId. getetWithdrawals then builds a map
 * from the shared money, accountId and type fields, signs it and calls the wallet or commission
 * endpoint, opening TiXianResultActivity when errCode is 0.
 */
package com.pellelin.xianmai.view.my.account

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.Toast
import com.pellelin.xianmai.R
import com.pellelin.xianmai.common.GetSign
import com.pellelin.xianmai.common.async
import com.pellelin.xianmai.common.authWx
import com.pellelin.xianmai.common.getUserId
import com.pellelin.xianmai.network.RetrofitHelper
import com.pellelin.xianmai.network.api.AccountService
import com.pellelin.xianmai.view.base.BaseActivity
import com.pellelin.xianmai.view.my.distribution.TiXianResultActivity
import kotlinx.android.synthetic.main.act_get_money.*
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.startActivityForResult
import org.jetbrains.anko.toast

/**
 * 提现
 */
class GetMoneyActivity : BaseActivity() {


    /**
     * Stays 0.0 when the extra is missing or not numeric, so every amount then fails the balance
     * check on apply.
     */
    private var balance = 0.00
    /**
     * A value of 1 hides the account row and sends apply through authWx; any other value requires
     * an account id.
     */
    private var wx = 0
    /**
     * Starts as "0", so the empty check on apply passes until a picker result replaces it.
     */
    private var accountId = "0"
    private var type = 1 //0 上级佣金 1我的钱包
    /**
     * Whole-unit amount sent as "amount"; starts at 10 to match money1, which setApplyMoney
     * preselects.
     */
    private var money = 10


    override fun loadData() {

    }

    override fun initView() {
        // callers pass the balance as a number or as its text
        balance = intent.extras?.get("balance")?.toString()?.toDoubleOrNull() ?: 0.0
        // Chooses the endpoint in getetWithdrawals: 1 uses the wallet call, any other value uses
        // the commission call with openid.
        type = intent.getIntExtra("type", 1)
        wx = intent.getIntExtra("wx", 0)
        tv_tixian_waring.text = "可提现金额为：¥$balance"
        setApplyMoney()
        if (wx == 1) {
            ll_tixian_type.visibility = View.GONE
            // Shown maximum matches the value money5 sets: 200 with wx == 1, otherwise 500.
            money_max.text = "200"
        } else {

            money_max.text = "500"
        }
        ll_tixian_type.setOnClickListener {
            // Request code 1 is the only code onActivityResult acts on.
            startActivityForResult<TiXianAccount>(1)
        }
        btn_apply_tixian.setOnClickListener {
            // Compares the integer amount with the double balance: a balance of 15.5 allows 10 but
            // blocks 20.
            if (money > balance) {
                Toast.makeText(this, "提现金额不能大于可提现余额", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            } else {
                if (wx == 1) {
                    // An exception thrown while starting authWx is caught and ignored, so no
                    // message is shown.
                    try {
                        // The callback value becomes the openid sent by the commission branch.
                        authWx {
                            getetWithdrawals(it)
                        }
                    } catch (e: Exception) {
                    }


                } else {
                    if (accountId.isEmpty()) {
                        Toast.makeText(this, "请选择提现账号", Toast.LENGTH_SHORT).show()
                        return@setOnClickListener
                    } else {
                        // Called without an openid, so the default "" is used.
                        getetWithdrawals()
                    }
                }

            }
        }

    }

    /**
     * Each listener sets money and marks only its own button selected and its own check mark
     * visible, so adding a button means changing all five listeners.
     */
    private fun setApplyMoney() {
        // Preselects money1 to match the starting money of 10.
        money1.isSelected = true
        money1.setOnClickListener {
            money = 10
            money1.isSelected = true
            money2.isSelected = false
            money3.isSelected = false
            money4.isSelected = false
            money5.isSelected = false
            select1.visibility = View.VISIBLE
            select2.visibility = View.GONE
            select3.visibility = View.GONE
            select4.visibility = View.GONE
            select5.visibility = View.GONE
        }
        money2.setOnClickListener {
            money = 20
            select1.visibility = View.GONE
            select2.visibility = View.VISIBLE
            select3.visibility = View.GONE
            select4.visibility = View.GONE
            select5.visibility = View.GONE
            money1.isSelected = false
            money2.isSelected = true
            money3.isSelected = false
            money4.isSelected = false
            money5.isSelected = false

        }
        money3.setOnClickListener {
            money = 50
            select1.visibility = View.GONE
            select2.visibility = View.GONE
            select3.visibility = View.VISIBLE
            select4.visibility = View.GONE
            select5.visibility = View.GONE
            money1.isSelected = false
            money2.isSelected = false
            money3.isSelected = true
            money4.isSelected = false
            money5.isSelected = false

        }
        money4.setOnClickListener {
            money = 100
            select1.visibility = View.GONE
            select2.visibility = View.GONE
            select3.visibility = View.GONE
            select4.visibility = View.VISIBLE
            select5.visibility = View.GONE
            money1.isSelected = false
            money2.isSelected = false
            money3.isSelected = false
            money4.isSelected = true
            money5.isSelected = false

        }
        money5.setOnClickListener {
            // Reads wx when clicked, after initView has set it from the intent.
            money = if (wx == 1) 200 else 500
            select1.visibility = View.GONE
            select2.visibility = View.GONE
            select3.visibility = View.GONE
            select4.visibility = View.GONE
            select5.visibility = View.VISIBLE
            money1.isSelected = false
            money2.isSelected = false
            money3.isSelected = false
            money4.isSelected = false
            money5.isSelected = true

        }
    }

    override fun getLayoutId() = R.layout.act_get_money

    override fun initToolBar() {
        super.initToolBar()
        tv_toolbar_title.text = "提现"

    }

    /**
     * Each branch adds every other key before calling getSign and adds sign last, so the signature
     * covers user_id, account_id, amount, type and, in the commission branch, openid.
     */
    fun getetWithdrawals(openid: String = "") {
        val map = mutableMapOf<String, String>()
        map["user_id"] = getUserId(this)
        map["account_id"] = accountId
        map["amount"] = money.toString()
        if (type == 1) {
            map["type"] = "1"
            val sign = GetSign.getSign(map)
            map["sign"] = sign
            RetrofitHelper.getService(AccountService::class.java)
                    .getetWithdrawals(map)
                    .compose(bindToLifecycle())
                    .async()
                    .subscribe({
                        // errMsg is shown whether or not the request succeeded.
                        toast(it.errMsg)
                        if (it.errCode == 0) {
                            // Finishing first keeps this screen off the back stack beneath the
                            // result screen.
                            finish()
                            startActivity<TiXianResultActivity>()
                        }
                    }, {
                        // Reached on a transport or parsing error, when the outcome is unknown, so
                        // the message sends the user to the withdrawal records.
                        toast("提现请求失败，请检查网络后查看提现记录")
                    })
        } else {
            // Commission branch: type is still "1", and openid is sent even when it is "".
            map["type"] = "1"
            map["openid"] = openid
            val sign = GetSign.getSign(map)
            map["sign"] = sign
            RetrofitHelper.getService(AccountService::class.java)
                    .getCommissionWithdrawals(map)
                    .compose(bindToLifecycle())
                    .async()
                    .subscribe({
                        toast(it.errMsg)
                        if (it.errCode == 0) {
                            finish()
                            startActivity<TiXianResultActivity>()
                        }
                    }, {
                        toast("提现请求失败，请检查网络后查看提现记录")
                    })
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or foreign result leaves the previous account unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            data?.apply {
                // A result without account_id sets "", which the apply check then rejects.
                accountId = getStringExtra("account_id") ?: ""
                tv_account.text = getStringExtra("account_number")
            }
        }

    }

}
