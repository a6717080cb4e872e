/*
 * Shows the balance passed in by the caller and lets the user top it up. A positive whole amount
 * is sent to the server to create an order. The returned order details are then handed to
 * selectPay to choose a payment method. Non-numeric, zero or negative input only shows a toast.
 */
package com.pellelin.xianmai.view.my.account

import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import com.pellelin.xianmai.R
import com.pellelin.xianmai.common.GetSign
import com.pellelin.xianmai.common.async
import com.pellelin.xianmai.common.getUserId
import com.pellelin.xianmai.common.selectPay
import com.pellelin.xianmai.entity.BaseEntity
import com.pellelin.xianmai.entity.home.CommitGoodsResp
import com.pellelin.xianmai.network.RetrofitHelper
import com.pellelin.xianmai.network.api.AccountService
import com.pellelin.xianmai.view.base.BaseActivity

class RechargeActivity : BaseActivity() {

    override fun loadData() {

    }

    override fun initView() {
        // The balance is taken from the launching intent as given, so if it is absent the string
        // template prints null.
        val balance = intent.getStringExtra("balance")

        findViewById<TextView>(R.id.tv_balance).text = "当前账户余额为：¥$balance"
        findViewById<TextView>(R.id.tv_rech_sure).setOnClickListener {
            val input: String = findViewById<EditText>(R.id.et_rech_money).text.toString()
            // toIntOrNull turns text such as "12.5" or an overflowing value into null, which is
            // treated as 0, so only whole amounts from 1 upward pass. For example, "50" is sent as
            // money=50.
            if ((input.toIntOrNull() ?: 0) > 0) {
                val money = Integer.parseInt(input)
                getCreateOrder(money.toString())
            } else {
                Toast.makeText(this, "请输入正确金额", Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun initToolBar() {
        super.initToolBar()
        findViewById<TextView>(R.id.tv_toolbar_title).text = "充值"
    }

    private fun getCreateOrder(money: String) {
        val params = LinkedHashMap<String, String>()
        params["userid"] = getUserId(this)
        params["money"] = money
        // getSign receives the map already holding userid and money, so those entries must be put
        // in before it is called.
        params["sign"] = GetSign.getSign(params)
        val service = RetrofitHelper.getService(AccountService::class.java)
        with(service.getCreateOrder(params)) {
            this.compose(bindToLifecycle<BaseEntity<CommitGoodsResp>>())
                    .async()
                    .subscribe({
                        // Only errCode 0 opens payment selection. Other codes and network errors
                        // do nothing visible.
                        if (it.errCode == 0) {
                            val response: CommitGoodsResp = it.response as CommitGoodsResp
                            selectPay(this@RechargeActivity, response.combined.toString(), response.order_no, "账户充值", 2)
                        }
                    }, {})
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_reach

}
