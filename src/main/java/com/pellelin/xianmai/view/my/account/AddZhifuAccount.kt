/*
 * Form screen that adds an Alipay account. The confirm button checks that the name and account
 * fields are non-empty, then getAddAccount signs the user id, type and both field values, adds the
 * sign to the same map and posts it. The server's message is always shown as a toast, and the
 * screen closes only when errCode is 0.
 */
package com.pellelin.xianmai.view.my.account

import android.widget.TextView
import android.widget.Toast
import com.pellelin.xianmai.R
import com.pellelin.xianmai.common.GetSign
import com.pellelin.xianmai.common.async
import com.pellelin.xianmai.common.getUserId
import com.pellelin.xianmai.network.RetrofitHelper
import com.pellelin.xianmai.network.api.AccountService
import com.pellelin.xianmai.view.base.BaseActivity
import kotlinx.android.synthetic.main.act_add_zhifu_account.*

class AddZhifuAccount : BaseActivity() {
    override fun getLayoutId(): Int {
        return R.layout.act_add_zhifu_account
    }

    override fun initView() {
        btn_sure.setOnClickListener {
            // Only empty text is rejected; a name made only of spaces passes.
            if (et_zfb_name.text.isEmpty()) {
                Toast.makeText(this, "请输入姓名", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            if (et_zfb_account.text.isEmpty()) {
                Toast.makeText(this, "请输入支付宝账号", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            getAddAccount()
        }
    }

    override fun initToolBar() {
        super.initToolBar()
        findViewById<TextView>(R.id.tv_toolbar_title).text = "添加账户"
    }

    override fun loadData() {

    }

    private fun getAddAccount() {
        // Every field is put in before signing and the sign is added afterwards, so it covers all
        // other entries but not itself.
        val treeMap = mutableMapOf<String, String>()
        treeMap["user_id"] = getUserId(this)
        treeMap["type"] = "1"
        treeMap["realname"] = et_zfb_name.text.toString()
        treeMap["alipay_number"] = et_zfb_account.text.toString()

        GetSign.getSign(treeMap).let {
            treeMap["sign"] = it
            RetrofitHelper.getService(AccountService::class.java)
                .getAddAccount(treeMap)
                .compose(bindToLifecycle())
                .async()
                .subscribe({
                    Toast.makeText(this, it.errMsg, Toast.LENGTH_SHORT).show()

                    // Any nonzero errCode keeps the form open with its input so the user can
                    // correct it.
                    if (it.errCode == 0) {
                        finish()
                    }
                }, {

                })
        }
    }
}
