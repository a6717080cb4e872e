/*
 * Shows the screen that follows a submitted evaluation: a header with two links back to the
 * evaluation list, and a paged list of the user's evaluations that have no follow-up review yet.
 * loadData and the refresh and load-more listener each set page and then call getMyAppraise. That
 * method signs the request, fetches a page of 10, filters it, and either replaces or appends to
 * mEvaluateList, which the lazily built adapter reads. Each row's button opens AddEvaluateActivity
 * for that evaluation.
 */
package com.pellelin.xianmai.view.my.evaluate

import android.view.LayoutInflater
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.pellelin.xianmai.R
import com.pellelin.xianmai.common.async
import com.pellelin.xianmai.common.getUserId
import com.pellelin.xianmai.common.showNoMore
import com.pellelin.xianmai.common.GetSign
import com.pellelin.xianmai.entity.my.MyEvaluate
import com.pellelin.xianmai.foot.FootMainActivity
import com.pellelin.xianmai.network.RetrofitHelper
import com.pellelin.xianmai.network.api.UserService
import com.pellelin.xianmai.view.base.BaseActivity
import com.pellelin.xianmai.view.base.BaseAdapter
import com.pellelin.xianmai.view.adapter.BaseViewHolder
import com.bumptech.glide.Glide
import com.jcodecraeer.xrecyclerview.XRecyclerView

import kotlinx.android.synthetic.main.act_evaluate_success.*
import kotlinx.android.synthetic.main.item_evaluate_success.view.*
import kotlinx.android.synthetic.main.layout_evaluate_success_top.view.*

import org.jetbrains.anko.startActivity

class EvaluateSuccessActivity : BaseActivity() {

    /**
     * Page number sent to the server. It is reset to 1 on refresh, raised before a load-more
     * request and lowered again if that request fails.
     */
    private var page = 1
    /**
     * The adapter is built over this same list instance, so the list is changed in place with
     * clear and addAll rather than reassigned.
     */
    val mEvaluateList = mutableListOf<MyEvaluate>()

    override fun loadData() {
        page = 1
        getMyAppraise(true)
    }

    override fun initView() {
        // The header is inflated without a parent and kept in headView so that its buttons can be
        // wired further down.
        val headView = LayoutInflater.from(mContext).inflate(R.layout.layout_evaluate_success_top, null, false)
        recycler_view.apply {
            addHeaderView(headView)
            layoutManager = LinearLayoutManager(mContext)
            // This is the first read of mAdapter, so the lazy adapter is created here.
            adapter = mAdapter
            setLoadingMoreEnabled(true)
            setLoadingListener(object : XRecyclerView.LoadingListener {
                override fun onLoadMore() {
                    page++
                    getMyAppraise(false)
                }

                override fun onRefresh() {
                    page = 1
                    getMyAppraise(true)
                }

            })
        }

        // Both header buttons open MyEvaluateActivity and close this screen.
        headView.tv_go_pinjia.setOnClickListener {
            startActivity<MyEvaluateActivity>()
            finish()
        }

        headView.tv_add_pinjia.setOnClickListener {
            startActivity<MyEvaluateActivity>()
            finish()
        }
    }

    override fun initToolBar() {
        super.initToolBar()
        tv_toolbar_title.text = "评价成功"
        iv_toolbar_ic.visibility = View.GONE
        tv_toolbar_right.text = "完成"
        // "完成" returns to FootMainActivity and finishes this page.
        tv_toolbar_right.setOnClickListener {
            startActivity<FootMainActivity>()
            finish()
        }
    }

    val mAdapter: BaseAdapter<MyEvaluate> by lazy {
        object : BaseAdapter<MyEvaluate>(mContext, mEvaluateList) {
            override fun bindData(holder: BaseViewHolder, position: Int) {
                val evaluate = mEvaluateList[position]

                with(holder.itemView) {
                    Glide.with(mContext)
                            .load(evaluate.goods_img)
                            .into(iv_evaluate_success)

                    tv_evaluate_name.text = evaluate.goods_name

                    tv_item_add_evaluate.setOnClickListener {
                        // The id, image and name are passed as extras so AddEvaluateActivity knows
                        // which evaluation it is following up.
                        startActivity<AddEvaluateActivity>(
                                "appraise_id" to evaluate.appraise_id,
                                "goods_img" to evaluate.goods_img,
                                "goods_name" to evaluate.goods_name
                        )
                    }
                }
            }

            override fun getItemLayoutId(): Int = R.layout.item_evaluate_success

        }
    }

    /**
     * 获取我的评价列表
     */
    private fun getMyAppraise(isRefresh: Boolean) {
        // For example, the first load-more after a refresh sends user_id, pagesize "10" and page
        // "2", and then sign.
        val params = mutableMapOf<String, String>()
        params["user_id"] = getUserId(mContext)
        params["pagesize"] = "10"
        params["page"] = page.toString()

        // The sign is computed from the other parameters before it is added, so it is not part of
        // its own input.
        val sign = GetSign.getSign(params)
        params["sign"] = sign

        RetrofitHelper.getService(UserService::class.java)
                .getMyAppraise(params)
                .compose(bindToLifecycle())
                .async()
                .subscribe({
                    // 只保留还未追评的评价
                    val appraiseList = it.response.filter { evaluate -> evaluate.is_after_review == 0 }
                    // A refresh replaces the list and a load-more appends to it, each ending its
                    // own loading indicator.
                    if (isRefresh) {
                        mEvaluateList.clear()
                        mEvaluateList.addAll(appraiseList)
                        recycler_view.refreshComplete()
                    } else {
                        mEvaluateList.addAll(appraiseList)
                        recycler_view.loadMoreComplete()
                    }
                    // Emptiness is checked on the unfiltered server page, so only a page with no
                    // items at all stops further load-more.
                    if (it.response.isEmpty()) {
                        recycler_view.setNoMore(true)
                        recycler_view.showNoMore()
                    }
                    mAdapter.notifyDataSetChanged()
                }, {
                    if (isRefresh) {
                        recycler_view.refreshComplete()
                    } else {
                        // This undoes the page++ from onLoadMore, so the next load-more asks for
                        // the same page again.
                        page--
                        recycler_view.loadMoreComplete()
                    }
                })
    }


    override fun getLayoutId(): Int = R.layout.act_evaluate_success
}
