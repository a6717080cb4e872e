package com.pellelin.xianmai.view.topnew

import android.annotation.SuppressLint
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.pellelin.xianmai.R
import com.pellelin.xianmai.common.GetSign
import com.pellelin.xianmai.common.async
import com.pellelin.xianmai.common.getUserId
import com.pellelin.xianmai.common.showNoMore
import com.pellelin.xianmai.entity.NewTopCollect
import com.pellelin.xianmai.network.RetrofitHelper
import com.pellelin.xianmai.network.newApi.CompanyService
import com.pellelin.xianmai.utils.Utils
import com.pellelin.xianmai.view.adapter.BaseViewHolder
import com.pellelin.xianmai.view.base.BaseActivity
import com.pellelin.xianmai.view.base.BaseAdapter
import com.pellelin.xianmai.view.supplier.CompanyServiceDetail
import com.bumptech.glide.Glide
import com.github.customview.MyCheckBox
import com.jcodecraeer.xrecyclerview.XRecyclerView
import kotlinx.android.synthetic.main.activity_top_new_collect.*
import kotlinx.android.synthetic.main.item_new_top_collect.view.*
import org.jetbrains.anko.startActivity

/**
 * Shows the signed-in user's collected posts in a paged list. An edit mode reveals a checkbox on
 * each row, and checked rows are removed from the local list. The selection lives in selectMap,
 * keyed by position in data. The map is rebuilt with all zeros after every successful load and
 * every delete, so its keys always run from 0 to data.size - 1.
 */
class MyCollectListActivity : BaseActivity() {

    private var page = 0
    private val pagesize = 10
    /**
     * A value of 1 means the row is checked and 0 means it is not. Keys are indices into data, so
     * any change to data's order or size must be followed by rebuilding this map.
     */
    val selectMap = mutableMapOf<Int, Int>()
    /**
     * This flag is read only in bindData. Flipping it has no visible effect until the adapter is
     * notified, which is why the toolbar click ends with notifyDataSetChanged.
     */
    private var delectFlag = false
    private val data = mutableListOf<NewTopCollect>()
    private val mAdapter by lazy {
        object : BaseAdapter<NewTopCollect>(mContext, data) {
            override fun getItemLayoutId(): Int = R.layout.item_new_top_collect

            override fun bindData(holder: BaseViewHolder, position: Int) {
                val topCollect = data[position]
                holder.itemView.run {
                    tv_collect_title.text = topCollect.title
                    tv_collect_date.text = topCollect.date
                    tv_nick_name.text = topCollect.nickName
                    Glide.with(mContext).load(topCollect.coverPic).into(iv_collect_cover)
                    Glide.with(mContext).load(topCollect.avatar).into(iv_avatar)
                    setOnClickListener {
                        // 2: company service, 3: job, 4: shop transfer
                        when (topCollect.type) {
                            2 -> {
                                this@MyCollectListActivity.startActivity<CompanyServiceDetail>("id" to topCollect.id)
                            }
                            3 -> {
                                this@MyCollectListActivity.startActivity<JobDetailActivity>("id" to topCollect.id)
                            }
                            4 -> {
                                this@MyCollectListActivity.startActivity<ShopTransferDetail>("id" to topCollect.id)
                            }
                        }
                    }
                    // Row views are recycled, so the checkbox state is restored from the map on
                    // every bind. A missing key gives null, which is not 1, so the row shows
                    // unchecked.
                    cb_collect.isChecked = selectMap.get(position) == 1
                    cb_collect.setOnClickListener {
                        if ((it as MyCheckBox).isChecked) {
                            selectMap[position] = 1
                        } else {
                            selectMap[position] = 0
                        }
                        // The header box is checked only when no row holds 0. For example, rows
                        // valued 1, 1, 0 leave it unchecked, and checking the third row checks it.
                        checkBox.isChecked = !(selectMap.containsValue(0))
                    }
                    if (delectFlag) {
                        cb_collect.visibility = View.VISIBLE
                    } else {
                        cb_collect.visibility = View.GONE
                    }
                }
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_top_new_collect

    /**
     * Each load starts again at page 0 and replaces the list rather than appending to it.
     */
    override fun loadData() {
        page = 0
        getServiceList(true)
    }

    override fun initView() {
        recycler_view.run {
            layoutManager = LinearLayoutManager(mContext)
            adapter = mAdapter
            setLoadingListener(object : XRecyclerView.LoadingListener {
                override fun onRefresh() {
                    page = 0
                    getServiceList(true)
                }

                override fun onLoadMore() {
                    // The page number is advanced before the request. The error branch steps it
                    // back, so a failed load-more asks for the same page next time.
                    page++
                    getServiceList(false)
                }
            })
        }
        tv_collect_delete.setOnClickListener {
            deleteSelect()
        }
        cb_collect_select.setOnClickListener {
            selectAll((it as MyCheckBox).isChecked)
        }
    }

    private fun getServiceList(isRefresh: Boolean) {
        val params = mutableMapOf<String, String>()
        val userId = getUserId(this)
        params["rnd"] = Utils.getRnd()
        params["userId"] = userId
        params["page"] = page.toString()
        params["size"] = pagesize.toString()
        // The sign is computed over rnd, userId, page and size before it is added to the map, so
        // it is not part of its own input.
        val sign = GetSign.getSign(params)
        params["sign"] = sign
        RetrofitHelper.getService(CompanyService::class.java).getPubCollectList(params).async().subscribe({ data ->
            if (isRefresh) {
                this.data.clear()
                this.data.addAll(data.response)
                recycler_view.refreshComplete()
            } else {
                this.data.addAll(data.response)
                recycler_view.loadMoreComplete()
            }
            // Only an empty page ends paging. A short page, such as 4 items when pagesize is 10,
            // still allows a further load-more.
            if (data.response.isEmpty()) {
                recycler_view.showNoMore()
            }
            // Every successful load clears all checks, including a load-more. For example, growing
            // from 10 to 20 items leaves keys 0..19, all set to 0.
            selectMap.clear()
            for (i in 0..this.data.size - 1) {
                selectMap.put(i, 0)
            }
            mAdapter.notifyDataSetChanged()
        }, {
            if (isRefresh) {
                recycler_view.refreshComplete()
            } else {
                page--
                recycler_view.loadMoreComplete()
            }
        }, {
        })
    }

    @SuppressLint("SetTextI18n")
    override fun initToolBar() {
        super.initToolBar()
        tv_toolbar_title.text = "收藏列表"
        tv_toolbar_right.text = "编辑"
        tv_toolbar_right.setOnClickListener {
            // Which mode is active is decided by comparing the toolbar text. The label and
            // delectFlag must therefore be changed together, as both branches do.
            if (tv_toolbar_right.text == "编辑") {
                ll_collect_manager.visibility = View.VISIBLE
                tv_toolbar_right.text = "完成"
                delectFlag = true
            } else {
                ll_collect_manager.visibility = View.GONE
                tv_toolbar_right.text = "编辑"
                delectFlag = false
            }
            mAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Only keys already in the map are set. Rows appended later start at 0 because each load
     * rebuilds the map.
     */
    private fun selectAll(isCheck: Boolean) {
        cb_collect_select.isChecked = isCheck
        for (entry in selectMap.entries) {
            if (isCheck) {
                selectMap[entry.key] = 1
            } else {
                selectMap[entry.key] = 0
            }
        }
        mAdapter.notifyDataSetChanged()
    }

    /**
     * This alias gives the adapter's row click listener access to the header checkbox.
     */
    private val checkBox: MyCheckBox
        get() = cb_collect_select

    private fun deleteSelect() {
        val list = mutableListOf<NewTopCollect>()
        val map = mutableMapOf<Int, Int>()
        // Checked keys and their items are collected before anything is removed. Removing while
        // iterating would shift indices, whereas removeAll matches items by equality.
        for (entry in selectMap.entries) {
            if (entry.value == 1)
                map[entry.key] = entry.value
        }
        for (key in map.keys) {
            list.add(data[key])
            deleteService(data[key].id)
        }
        data.removeAll(list)
        // The map is rebuilt for the remaining rows. For example, with 5 items and rows 1 and 3
        // checked, 3 items remain, keyed 0..2 with all values 0.
        selectMap.clear()
        for (i in 0 until data.size) {
            selectMap.put(i, 0)
        }
        mAdapter.notifyDataSetChanged()
        // The header box is unchecked only once nothing is left. Otherwise it keeps its previous
        // state even though every row is now unchecked.
        if (data.isEmpty())
            cb_collect_select.isChecked = false
    }

    private fun deleteService(id: String) {
    }

}
