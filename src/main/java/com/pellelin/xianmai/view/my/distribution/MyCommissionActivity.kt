/*
 * Shows the user's commission balance above a paged list of commission entries and offers a
 * withdraw button that opens GetMoneyActivity. The first load, pull-to-refresh and load-more all
 * go through getMyCommission. That method signs the user id, page size and page number, then
 * merges commission_detail_list into data, which this activity owns and shares with
 * MyCommissionAdapter. Each successful response rewrites the balance label and rebinds the
 * withdraw click listener. A failed load-more steps the page counter back so the same page is
 * requested again.
 */
package com.pellelin.xianmai.view.my.distribution

import androidx.recyclerview.widget.LinearLayoutManager
import com.pellelin.xianmai.R
import com.pellelin.xianmai.common.GetSign
import com.pellelin.xianmai.common.async
import com.pellelin.xianmai.common.getUserId
import com.pellelin.xianmai.common.showNoMore
import com.pellelin.xianmai.entity.my.CommissionDetail
import com.pellelin.xianmai.network.RetrofitHelper
import com.pellelin.xianmai.network.api.UserService
import com.pellelin.xianmai.view.base.BaseActivity
import com.pellelin.xianmai.view.my.account.GetMoneyActivity
import com.jcodecraeer.xrecyclerview.XRecyclerView
import kotlinx.android.synthetic.main.act_my_commission.*
import org.jetbrains.anko.startActivity

/**
 * 我的佣金
 */
class MyCommissionActivity : BaseActivity() {

    private val data = ArrayList<CommissionDetail>()
    private var page = 1
    /**
     * Each request asks for up to 10 entries.
     */
    private var pagesize = 10

    override fun getLayoutId(): Int = R.layout.act_my_commission

    override fun initView() {
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        val linearLayoutManager= LinearLayoutManager(mContext)
        rv_commission.layoutManager=linearLayoutManager
        // hasObservers is true once the adapter is attached to a RecyclerView; in that case it is
        // only refreshed, otherwise it is attached here.
        if (mAdapter.hasObservers()){
            mAdapter.notifyDataSetChanged()
        }else{
            rv_commission.adapter=mAdapter
        }
        rv_commission.setLoadingListener(object : XRecyclerView.LoadingListener{
            override fun onLoadMore() {
               page++
               getMyCommission(false)
            }

            override fun onRefresh() {
               page=1
               getMyCommission(true)
            }

        })
    }

    /**
     * Lazy, so it is created on first access inside initView, even though it is declared below it.
     */
    private val mAdapter by lazy { MyCommissionAdapter(mContext,data) }
    override fun loadData() {
        getMyCommission(true)
    }

    private fun getMyCommission(isRefresh:Boolean){
        // Same signing order as the lower-level screen: user_id, pagesize and page are signed
        // before the sign is added.
        val params=linkedMapOf<String,String>()
        params["user_id"]= getUserId(this)
        params["pagesize"]=pagesize.toString()
        params["page"]=page.toString()
        val sign= GetSign.getSign(params)
        params["sign"]=sign
        RetrofitHelper.getService(UserService::class.java).getMyCommission(params)
                .compose(bindToLifecycle())
                .async()
                .subscribe({
                    // Kept in a local because inside the click lambda `it` is the clicked View,
                    // not the response.
                    val response = it.response
                    tv_balance.text="￥${it.response.commission}"
                    // The listener is replaced on every success, so a click always passes the
                    // balance from the latest response; until one arrives, this code sets no
                    // listener.
                    tv_tixian.setOnClickListener {
                        // The balance is passed as a string together with type 2.
                        startActivity<GetMoneyActivity>("balance" to response.commission.toString(),"type" to 2)
                    }
                    if (isRefresh){
                        data.clear()
                        data.addAll(it.response.commission_detail_list)
                        rv_commission.refreshComplete()
                    }else{
                        data.addAll(it.response.commission_detail_list)
                        rv_commission.loadMoreComplete()
                    }
                    mAdapter.notifyDataSetChanged()
                    // An empty detail page is taken as the end of the list.
                    if(it.response.commission_detail_list.isEmpty()) rv_commission.showNoMore()
                },{
                    if (isRefresh){
                        rv_commission.refreshComplete()
                    }else{
                        // Steps the page back so a failed load-more retries the same page.
                        page--
                        rv_commission.loadMoreComplete()
                    }
                })
    }

}
