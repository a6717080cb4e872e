/*
 * Lists the user's Alipay withdrawal accounts so that one can be picked and returned to the
 * caller, or deleted. The list is fetched into mData on every onResume, and the adapter reads
 * mData directly, so accounts added in AddZhifuAccount appear on return. Deleting goes through
 * deleteAccount, which runs the adapter's callback only when the server reports success.
 * setDefaultAccount reloads the whole list after a successful change of the default account.
 */
package com.pellelin.xianmai.view.my.account

import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.pellelin.xianmai.R
import com.pellelin.xianmai.common.GetSign
import com.pellelin.xianmai.common.async
import com.pellelin.xianmai.common.getUserId
import com.pellelin.xianmai.common.showNoMore
import com.pellelin.xianmai.entity.ResponseEntity
import com.pellelin.xianmai.entity.my.AlipayAccount
import com.pellelin.xianmai.network.RetrofitHelper
import com.pellelin.xianmai.network.api.AccountService
import com.pellelin.xianmai.view.base.BaseActivity
import com.pellelin.xianmai.view.base.BaseAdapter
import com.jcodecraeer.xrecyclerview.XRecyclerView
import org.jetbrains.anko.startActivity

/**
 * 用户提现账户管理
 * 用户选择支付宝账户
 */
class TiXianAccount : BaseActivity() {

    /**
     * Shared with AlipayAccountAdapter, which both reads rows from it and removes deleted ones.
     */
    val mData = ArrayList<AlipayAccount>()
    /**
     * Built on first access in initView, around the same mData list.
     */
    private val mAdapter: BaseAdapter<AlipayAccount> by lazy {
        AlipayAccountAdapter(this, mContext, mData)
    }

    override fun loadData() {

    }

    override fun initView() {
        findViewById<TextView>(R.id.tv_add_account).setOnClickListener {
            startActivity<AddZhifuAccount>()
        }
        val recyclerView = findViewById<XRecyclerView>(R.id.rv_alipay)
        recyclerView.layoutManager = LinearLayoutManager(mContext)
        recyclerView.adapter = mAdapter
        // Paging and pull-to-refresh are turned off, so the list is reloaded only from onResume
        // and after a default change.
        recyclerView.setLoadingMoreEnabled(false)
        recyclerView.setPullRefreshEnabled(false)
    }

    override fun initToolBar() {
        super.initToolBar()
        findViewById<TextView>(R.id.tv_toolbar_title).text = "选择提现账户"
    }

    private fun getAlipayAccount() {
        val params = LinkedHashMap<String, String>()
        params["user_id"] = getUserId(this)
        params["type"] = "1"
        params["sign"] = GetSign.getSign(params)
        val service = RetrofitHelper.getService(AccountService::class.java)
        with(service.getAlipayAccount(params)) {
            this.compose(bindToLifecycle<ResponseEntity<List<AlipayAccount>>>())
                    .async()
                    .subscribe({
                        // The response is asserted non-null. An empty list leaves mData unchanged
                        // and shows the list's no-more footer instead.
                        val accountList: List<AlipayAccount> = it.response!!
                        if (accountList.isNotEmpty()) {
                            mData.clear()
                            mData.addAll(accountList)
                        } else {
                            findViewById<XRecyclerView>(R.id.rv_alipay).showNoMore()
                        }
                        // This is called in both branches, so the adapter redraws after any
                        // successful reply.
                        mAdapter.notifyDataSetChanged()
                    }, {
                        Toast.makeText(this@TiXianAccount, "获取提现账户失败", Toast.LENGTH_SHORT).show()
                    })
        }
    }

    /**
     * Called by the adapter's delete button. The callback lets the adapter remove the row only
     * after errCode 0, while the server's errMsg is toasted on every reply. Network failures
     * trigger no action.
     */
    fun deleteAccount(accountId: String, callback: () -> Unit) {
        val params = LinkedHashMap<String, String>()
        params["alipay_id"] = accountId
        params["type"] = "1"
        params["sign"] = GetSign.getSign(params)
        val service = RetrofitHelper.getService(AccountService::class.java)
        with(service.deleteAplipayAccount(params)) {
            this.compose(bindToLifecycle<ResponseEntity<Any>>())
                    .async()
                    .subscribe({
                        if (it.errCode == 0) {
                            callback()
                        }
                        Toast.makeText(this@TiXianAccount, it.errMsg, Toast.LENGTH_SHORT).show()
                    }, {
                    })
        }
    }

    /**
     * Unlike deleteAccount, this sends the user id along with the account id. On errCode 0 it
     * refetches the whole list rather than editing mData.
     */
    private fun setDefaultAccount(accountId: String) {
        val params = LinkedHashMap<String, String>()
        params["user_id"] = getUserId(this)
        params["account_id"] = accountId
        params["sign"] = GetSign.getSign(params)
        val service = RetrofitHelper.getService(AccountService::class.java)
        with(service.getEditDefalut(params)) {
            this.compose(bindToLifecycle<ResponseEntity<Any>>())
                    .async()
                    .subscribe({
                        Toast.makeText(this@TiXianAccount, it.errMsg, Toast.LENGTH_SHORT).show()
                        if (it.errCode == 0) {
                            getAlipayAccount()
                        }
                    }, {
                    })
        }
    }

    override fun onResume() {
        super.onResume()
        // Fetching here, rather than in loadData, refreshes the list each time the screen comes
        // back to the foreground, including after an account is added.
        getAlipayAccount()
    }

    override fun getLayoutId(): Int =R.layout.act_tixian_account

}
