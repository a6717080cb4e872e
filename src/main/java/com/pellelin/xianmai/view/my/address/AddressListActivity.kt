/*
 * Shows the current user's shipping addresses. The activity owns the data list and gives that same
 * list to a lazily built AddressAdapter, which edits it in place. The list is fetched from the
 * address service on every onResume, so additions and edits made on other screens appear on
 * return. A missing user id sends the user to login instead. Each successful load replaces the
 * whole list, and an empty result shows the placeholder instead of the list.
 */
package com.pellelin.xianmai.view.my.address

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pellelin.xianmai.R
import com.pellelin.xianmai.common.GetSign
import com.pellelin.xianmai.common.getUserId
import com.pellelin.xianmai.entity.my.Address
import com.pellelin.xianmai.network.RetrofitHelper
import com.pellelin.xianmai.network.api.AddressService
import com.pellelin.xianmai.view.base.BaseActivity
import com.pellelin.xianmai.view.my.login.LoginActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_address_list.*
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.toast

class AddressListActivity : BaseActivity() {
    /**
     * Must only be changed in place, through clear and addAll. Reassigning it would leave the
     * adapter holding the old list.
     */
    private val data = ArrayList<Address>()
    /**
     * Public so the adapter can trigger rebinds through it after setting a default.
     */
    val mAdapter: AddressAdapter by lazy {
        AddressAdapter(mContext, this, data)
    }

    override fun initView() {
        tv_toolbar_title.text = "收货地址"
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)

        val layoutManager: RecyclerView.LayoutManager = LinearLayoutManager(mContext)
        rv_address.layoutManager = layoutManager
        rv_address.adapter = mAdapter

        // No refresh is needed here, because returning to this screen triggers onResume and
        // reloads the list.
        btn_add_address.setOnClickListener {
            startActivity<AddressActivity>()
        }
    }

    fun getAddressList() {
        if (getUserId(this).isEmpty()) {
            startActivity<LoginActivity>()
            return
        }
        val userId = getUserId(this).toInt()
        // The signature covers user_id as a string, matching the id sent with the request.
        val sign = GetSign.getSign(mapOf("user_id" to userId.toString()))
        RetrofitHelper.getService(AddressService::class.java)
                .getAddressList(userId, sign)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Clearing first keeps repeated onResume loads from duplicating rows.
                    data.clear()
                    data.addAll(it.response)
                    mAdapter.notifyDataSetChanged()
                    if (data.isEmpty()) {
                        rl_address_empty.visibility = View.VISIBLE
                        rv_address.visibility = View.GONE
                    } else {
                        rl_address_empty.visibility = View.GONE
                        rv_address.visibility = View.VISIBLE
                    }
                }, {
                    // On failure the previously loaded rows and their visibility stay as they
                    // were.
                    it.printStackTrace()
                    toast("收货地址加载失败")
                })

    }

    /**
     * Loading happens in onResume rather than here, so it repeats every time the screen comes back
     * to the foreground.
     */
    override fun loadData() {
    }

    override fun onResume() {
        super.onResume()
        getAddressList()
    }


    override fun getLayoutId(): Int {
        return R.layout.activity_address_list
    }
}
