/*
 * Shows the current user's published service entries in a paged pull-to-refresh list, with an edit
 * mode for selecting and deleting them. getServiceList fills `data` page by page and rebuilds
 * `selectMap` so that every loaded row starts unselected. The adapter reads `selectMap` and
 * `delectFlag` each time it binds a row. The toolbar button switches `delectFlag` and the manager
 * bar, the row and select-all checkboxes write `selectMap`, and deleteSelect uses that map to drop
 * rows locally while deleteService sends one request per row and reloads on failure.
 */
package com.pellelin.xianmai.view.supplier

import android.content.Intent
import android.net.Uri
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.pellelin.xianmai.R
import com.pellelin.xianmai.common.async
import com.pellelin.xianmai.common.getUserId
import com.pellelin.xianmai.common.showNoMore
import com.pellelin.xianmai.common.GetSign
import com.pellelin.xianmai.entity.company.ServiceList
import com.pellelin.xianmai.network.RetrofitHelper
import com.pellelin.xianmai.network.newApi.CompanyService
import com.pellelin.xianmai.utils.Utils
import com.pellelin.xianmai.view.adapter.BaseViewHolder
import com.pellelin.xianmai.view.base.BaseActivity
import com.pellelin.xianmai.view.base.BaseAdapter
import com.bumptech.glide.Glide
import com.github.customview.MyCheckBox
import com.jcodecraeer.xrecyclerview.XRecyclerView

import kotlinx.android.synthetic.main.activity_my_service_list.*
import kotlinx.android.synthetic.main.item_my_company_service.view.*

import org.jetbrains.anko.startActivity
import org.jetbrains.anko.toast

class MyServiceListActivity:BaseActivity() {


    override fun getLayoutId(): Int =R.layout.activity_my_service_list

    private val data = arrayListOf<ServiceList>()
    /**
     * Zero-based page index sent to the server. Refresh resets it to 0, load-more increments it,
     * and a failed load-more decrements it so the same page is asked for again.
     */
    private var page=0
    private val pagesize=10
    // item position -> 1 when selected, 0 otherwise
    val selectMap = mutableMapOf<Int, Int>()
    private val mAdapter by lazy { object :BaseAdapter<ServiceList>(mContext,data) {
        override fun getItemLayoutId(): Int = R.layout.item_my_company_service

        override fun bindData(holder: BaseViewHolder, position: Int) {

            val list = data[position]
            holder.itemView.apply {
                tv_service_title.text = list.serviceTitle
                tv_service_address.text = "地址：${list.addressDetails}"
                tv_service_date.text = list.addTime
                tv_service_location.text = list.serviceArea
                tv_service_type.text = "${list.releaseType}·${list.serviceType}"
                Glide.with(mContext).load(list.shrinkPic).into(iv_service_cover)
                iv_service_phone.setOnClickListener {
                    val intent = Intent(Intent.ACTION_DIAL)
                    intent.data = Uri.parse("tel:${list.phone}")
                    startActivity(intent)
                }

                setOnClickListener {
                    startActivity<CompanyServiceDetail>("id" to list.id)

                }
                // Row views are recycled, so the tick must be restored from selectMap on every
                // bind, or a reused view would keep the previous row's state.
                cb_service.isChecked = (selectMap[position] == 1)
                cb_service.setOnClickListener {
                    if ((it as MyCheckBox).isChecked) {
                        selectMap[position] = 1
                    } else {
                        selectMap[position] = 0
                    }
                    // The header box is ticked only when no row is still 0. For example, with
                    // three rows all set to 1 it becomes checked, and unticking any one of them
                    // clears it.
                    checkBox.isChecked=!selectMap.containsValue(0)
                }
                // Checkboxes are visible only in edit mode. initToolBar flips the flag and then
                // notifies the adapter, so every visible row is bound again with the new
                // visibility.
                if (delectFlag) {
                    cb_service.visibility = View.VISIBLE
                } else {
                    cb_service.visibility = View.GONE

                }
            }

        }

        }
    }
    /**
     * Also called after a failed delete, which resyncs the list with the server starting from the
     * first page.
     */
    override fun loadData() {
        page=0
        getServiceList(true)
    }

    override fun initView() {
        recycler_view.apply {
            layoutManager=LinearLayoutManager(mContext)
            adapter=mAdapter
            setLoadingListener(object :XRecyclerView.LoadingListener{
                override fun onRefresh() {
                    page=0
                    getServiceList(true)
                }

                override fun onLoadMore() {
                    // The page is advanced before the request, and the error callback undoes this.
                    page++
                    getServiceList(false)
                }

            })
        }
        btn_service_pub.setOnClickListener {
            startActivity<PubSupplierActivity>()
        }
        tv_service_delete.setOnClickListener {
            deleteSelect()
        }
        cb_service_select.setOnClickListener {
            if ((it as MyCheckBox).isChecked){
                selectAll(true)
            }else{
                selectAll(false)
            }
        }

    }

    private fun getServiceList(isRefresh: Boolean) {
        val args = mutableMapOf<String, String>()
        val userId = getUserId(this)
        args.put("rnd", Utils.getRnd())
        args.put("userId", userId)
        args.put("page",page.toString())
        args.put("size",pagesize.toString())
        // The sign is computed over rnd, userId, page and size before it is added, so it is not
        // part of its own input.
        val sign = GetSign.getSign(args)
        args.put("sign",sign)
        RetrofitHelper.getService(CompanyService::class.java)
                .getServiceList(args)
                .async()
                .subscribe({
                    if (isRefresh){
                        data.clear()
                        data.addAll(it.response)
                        recycler_view.refreshComplete()
                    }else{
                        data.addAll(it.response)
                        recycler_view.loadMoreComplete()
                    }
                    // An empty page marks the end of the list. This also happens on a refresh that
                    // returns no entries.
                    if (it.response.isEmpty()){
                      recycler_view.showNoMore()
                    }

                    // Every successful load discards earlier selections. After two pages of 10,
                    // keys 0..19 are all 0. With no data the range 0..-1 is empty and the map
                    // stays empty.
                    selectMap.clear()
                    for (i in 0..data.size-1){
                        selectMap.put(i,0)
                    }
                    mAdapter.notifyDataSetChanged()
                },{
                    if (isRefresh) {
                        recycler_view.refreshComplete()
                    } else {
                        page--
                        recycler_view.loadMoreComplete()
                    }
                },{

                })
    }

    override fun initToolBar() {
        super.initToolBar()
        tv_toolbar_title.text = "发布列表"
        tv_toolbar_right.text = "编辑"
        tv_toolbar_right.setOnClickListener {
            // The mode is read from the button's current label, so the label itself acts as the
            // edit-mode state.
            if (tv_toolbar_right.text=="编辑"){
                ll_service_manager.visibility = View.VISIBLE
                btn_service_pub.visibility = View.GONE
                tv_toolbar_right.setText("完成")
                delectFlag = true
            }else{
                delectFlag = false
                ll_service_manager.visibility = View.GONE
                btn_service_pub.visibility = View.VISIBLE
                tv_toolbar_right.setText("编辑")
            }
            mAdapter.notifyDataSetChanged()
        }
    }

    private fun selectAll(isChecked: Boolean) {
        cb_service_select.isChecked = isChecked
        // Only existing keys are overwritten, so select-all covers exactly the rows present after
        // the last rebuild.
        selectMap.forEach{ (i, _) ->
            selectMap[i] = if (isChecked) 1 else 0
        }
        mAdapter.notifyDataSetChanged()

    }

    /**
     * Exposes the header select-all box so the row listener can update it.
     */
    val checkBox: MyCheckBox
        get() = cb_service_select

    var delectFlag =false
    private fun deleteSelect() {
        val serviceLists = arrayListOf<ServiceList>()

        val target = mutableMapOf<Int,Int>()

        // Copies out the positions marked 1, so the loop below works from a fixed set of indexes.
        selectMap.forEach { (t, u) ->
            if (u==1){
                target.put(t,u)
            }
        }

        // Each selected row sends its own delete request. The local list drops the row at once,
        // and a failed or refused request reloads the list from the server.
        target.forEach{ (t, _) ->
            serviceLists.add(data[t])
            deleteService(data[t].id)
        }
        // Rows are removed by object only after every index has been read. Removing them inside
        // the loop would shift the later indexes onto the wrong rows.
        data.removeAll(serviceLists)
        selectMap.clear()
        // Renumbers the selection for the remaining rows. For example, five rows with positions 1
        // and 3 selected leave three rows keyed 0..2, all set to 0.
        for (i in 0..data.size-1){
            selectMap.put(i,0)
        }

        mAdapter.notifyDataSetChanged()

        // With no rows left, the header box would otherwise stay ticked from an earlier
        // select-all.
        if (data.isEmpty()){
            cb_service_select.isChecked = false
        }

    }

    private fun deleteService(id:String){
        val args = mutableMapOf<String, String>()
        args.put("sid",id)
        // Only the service id is signed, with no rnd or userId. A nonzero errCode or a request
        // error reloads the whole list, which brings back any row the server did not delete.
        // Several failed rows each trigger their own reload.
        val sign = GetSign.getSign(args)
        args.put("sign",sign)
        RetrofitHelper.getService(CompanyService::class.java)
                .deleteService(args)
                .async()
                .subscribe({
                    if (it.errCode != 0) {
                        toast("删除失败")
                        loadData()
                    }
                },{
                    toast("删除失败")
                    loadData()
                })

    }
}
