/*
 * Shows a paged list of the current user's lower-level accounts, with the accumulated red-packet
 * amount handed over by the launching intent shown in two header labels. The first load,
 * pull-to-refresh and load-more all go through getMyLowerLevel. That method reads the shared page
 * counter, sends a signed request and merges the result into mData. LowerLevelAdapter reads rows
 * straight from mData through its activity reference, so mData must be updated before
 * notifyDataSetChanged runs. The page count starts at 1, goes back to 1 on refresh, rises before
 * each load-more and drops back when a load-more fails.
 */
package com.pellelin.xianmai.view.my.distribution

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.pellelin.xianmai.R
import com.pellelin.xianmai.common.async
import com.pellelin.xianmai.common.getUserId
import com.pellelin.xianmai.common.GetSign
import com.pellelin.xianmai.common.showNoMore
import com.pellelin.xianmai.entity.my.LowerLevel
import com.pellelin.xianmai.network.RetrofitHelper
import com.pellelin.xianmai.network.api.UserService
import com.pellelin.xianmai.view.base.BaseActivity
import com.jcodecraeer.xrecyclerview.XRecyclerView
import kotlinx.android.synthetic.main.act_lower_level.*

/**
 * 我的下级
 */
class LowerLevelActivity : BaseActivity() {

    // Sent as the page size parameter, so each request asks for up to 20 rows.
    private var pagesize = 20
    private var page=1
    private var commission=""

    // The adapter gets both this activity and mData, and it binds rows from activity.mData, so
    // both references point at the same list.
    private val mAdapter by lazy { LowerLevelAdapter(this,mContext,mData) }
    // Public because LowerLevelAdapter reads rows through its activity reference, not through its
    // own data field.
    val mData=mutableListOf<LowerLevel>()

    override fun getLayoutId(): Int = R.layout.act_lower_level

    override fun initView() {
        // A missing extra becomes an empty string, so the labels then show the prefix with no
        // amount.
        commission=intent.getStringExtra("commission")?:""
        tv_my_commission.text="累计红包金额：${commission}"
        tv_my_commission_1.text="累计红包金额：${commission}"
        val linearLayoutManager=LinearLayoutManager(mContext)
        rv_my_lower_level.layoutManager=linearLayoutManager
        rv_my_lower_level.adapter=mAdapter
        rv_my_lower_level.setLoadingListener(object :XRecyclerView.LoadingListener{
            override fun onLoadMore() {
                // The page is raised before the request, so after page 1 has loaded, the next
                // load-more asks for page 2.
                page++
                getMyLowerLevel(false)
            }

            override fun onRefresh() {
                page=1
                getMyLowerLevel(true)
            }

        })
    }

    override fun loadData() {
        getMyLowerLevel(true)
    }

    private fun getMyLowerLevel(isRefresh:Boolean){
        System.out.print(page)
        // A linked map keeps the insertion order user_id, pagesize, page. The sign is computed
        // over those three entries before the sign itself is added.
        val params=linkedMapOf<String,String>()
        params["user_id"]= getUserId(this)
        params["pagesize"]=pagesize.toString()
        params["page"]=page.toString()
        val sign=GetSign.getSign(params)
        params["sign"]=sign
        RetrofitHelper.getService(UserService::class.java).getMyLowerLevel(params)
                .compose(bindToLifecycle())
                .async()
                .subscribe({
                    // A refresh replaces the whole list, while a load-more appends the new page to
                    // the rows already loaded.
                    if (isRefresh){
                        mData.clear()
                        mData.addAll(it.response)
                        rv_my_lower_level.refreshComplete()
                    }else{
                        mData.addAll(it.response)
                        rv_my_lower_level.loadMoreComplete()
                    }
                    rv_my_lower_level.setNoMore(false)
                    // An empty page is taken as the end of the list and switches the footer to its
                    // no-more state.
                    if (it.response.isEmpty()) rv_my_lower_level.showNoMore()
                    // The empty placeholder depends on the whole accumulated list, so an empty
                    // later page does not hide rows already shown.
                    if (mData.isEmpty()){
                       rl_empty.visibility=View.VISIBLE
                    }else{
                        rl_empty.visibility=View.GONE
                    }
                    mAdapter.notifyDataSetChanged()
                },{
                    if (isRefresh){
                        rv_my_lower_level.refreshComplete()
                    }else{
                        // Undoes the earlier increment so the next load-more retries the same
                        // page; a failed request for page 3 leaves page at 2, and the next scroll
                        // asks for 3 again.
                        page--
                        rv_my_lower_level.loadMoreComplete()
                    }
                })
    }

    override fun initToolBar() {
        super.initToolBar()
        tv_toolbar_title.text="我的下级"
    }

}
