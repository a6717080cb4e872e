/*
 * Shows a goods item's reviews in a paged, pull-to-refresh list with four filter tabs, and fills
 * each tab label with its review count. loadData and pull-to-refresh reset page to 1, then call
 * getAppraiseList with isRefresh true and call getEvaluateNum. Load-more increments page and
 * appends the result. The tab clicks, the loading listener and the network callbacks share the
 * fields type, page and mEvaluateList, and mAdapter reads mEvaluateList directly. Each request
 * adds a sign computed over all of its other parameters and is bound to the activity lifecycle.
 */
package com.pellelin.xianmai.view.goods

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.pellelin.xianmai.R
import com.pellelin.xianmai.common.async
import com.pellelin.xianmai.common.GetSign
import com.pellelin.xianmai.common.onClick
import com.pellelin.xianmai.common.showNoMore
import com.pellelin.xianmai.common.showPhotoView
import com.pellelin.xianmai.entity.GoodsPinJia
import com.pellelin.xianmai.entity.ResponseEntity
import com.pellelin.xianmai.entity.my.GoodsEvaluateNumObj
import com.pellelin.xianmai.network.RetrofitHelper
import com.pellelin.xianmai.network.api.GoodsServer
import com.pellelin.xianmai.view.base.BaseActivity
import com.pellelin.xianmai.view.base.BaseAdapter
import com.pellelin.xianmai.view.adapter.BaseViewHolder
import com.bumptech.glide.Glide
import com.github.androidtools.PhoneUtils
import com.github.customview.MyTextView
import com.jcodecraeer.xrecyclerview.XRecyclerView
import kotlinx.android.synthetic.main.act_goods_evaluate.*
import kotlinx.android.synthetic.main.item_goods_evaluate.view.*

class GoodsEvaluateActivity : BaseActivity() {

    // Filter code sent as the "type" parameter: the all, good, middle and bad tabs set 0, 1, 2 and
    // 3; the loading listener reads it at call time.
    private var type = 0

    private val pagesize = "10"

    // Page index starting at 1; load-more increments it before requesting, and a failed load-more
    // decrements it so the next attempt asks for the same page.
    private var page = 1

    // Backing list for mAdapter: a refresh replaces its contents and a load-more appends to them.
    val mEvaluateList = mutableListOf<GoodsPinJia>()

    override fun getLayoutId(): Int = R.layout.act_goods_evaluate

    // Resets paging, then fetches the counts and the first page for the current filter.
    override fun loadData() {
        page = 1
        getEvaluateNum()
        getAppraiseList(true, type)
    }

    // Highlighted tab; initView assigns it before any click handler can run, starting with the all
    // tab.
    private lateinit var selectEvaluateView: MyTextView

    override fun initView() {
        selectEvaluateView = tv_goods_evaluate_all
        rv_goods_evaluate.layoutManager = LinearLayoutManager(mContext)
        // mAdapter is lazy, so this first access builds it, including its thumbnail width.
        rv_goods_evaluate.adapter = mAdapter
        rv_goods_evaluate.setLoadingListener(object : XRecyclerView.LoadingListener {
            override fun onLoadMore() {
                page++
                getAppraiseList(false, type)
            }

            // Pull-to-refresh also reloads the tab counts; switching tabs does not.
            override fun onRefresh() {
                page = 1
                getAppraiseList(true, type)
                getEvaluateNum()
            }

        })
        // Switch the evaluation filter and reload the first page
        onClick(tv_goods_evaluate_all, tv_goods_evaluate_good, tv_goods_evaluate_middle, tv_goods_evaluate_bad) {
            // Each branch sets type before the same-tab check, so tapping the selected tab returns
            // without reloading, e.g. tapping good while good is selected keeps type 1. Otherwise
            // the old tab goes back to the light colour, the new one turns green, and page 1 of
            // the new filter is loaded.
            when (it) {
                tv_goods_evaluate_all -> {
                    type = 0
                    if (selectEvaluateView == tv_goods_evaluate_all) return@onClick
                    selectEvaluateView.setSolidColor(Color.parseColor("#ff46e3bc"))
                    selectEvaluateView.complete()
                    selectEvaluateView = tv_goods_evaluate_all
                    selectEvaluateView.setSolidColor(ContextCompat.getColor(mContext, R.color.green))
                    selectEvaluateView.complete()
                    page = 1
                    getAppraiseList(true, type)
                }

                tv_goods_evaluate_good -> {
                    type = 1
                    if (selectEvaluateView == tv_goods_evaluate_good) return@onClick
                    selectEvaluateView.setSolidColor(Color.parseColor("#ff46e3bc"))
                    selectEvaluateView.complete()
                    selectEvaluateView = tv_goods_evaluate_good
                    selectEvaluateView.setSolidColor(ContextCompat.getColor(mContext, R.color.green))
                    selectEvaluateView.complete()
                    page = 1
                    getAppraiseList(true, type)
                }
                tv_goods_evaluate_middle -> {
                    type = 2
                    if (selectEvaluateView == tv_goods_evaluate_middle) return@onClick
                    selectEvaluateView.setSolidColor(Color.parseColor("#ff46e3bc"))
                    selectEvaluateView.complete()
                    selectEvaluateView = tv_goods_evaluate_middle
                    selectEvaluateView.setSolidColor(ContextCompat.getColor(mContext, R.color.green))
                    selectEvaluateView.complete()
                    page = 1
                    getAppraiseList(true, type)
                }
                tv_goods_evaluate_bad -> {
                    type = 3
                    if (selectEvaluateView == tv_goods_evaluate_bad) return@onClick
                    selectEvaluateView.setSolidColor(Color.parseColor("#ff46e3bc"))
                    selectEvaluateView.complete()
                    selectEvaluateView = tv_goods_evaluate_bad
                    selectEvaluateView.setSolidColor(ContextCompat.getColor(mContext, R.color.green))
                    selectEvaluateView.complete()
                    page = 1
                    getAppraiseList(true, type)
                }
            }
        }
    }

    override fun initToolBar() {
        super.initToolBar()
        findViewById<TextView>(R.id.tv_toolbar_title).text = "评价"
    }

    // goods_id falls back to "0" when the intent has no goodsId extra; sign is computed after the
    // other four keys are set and is added last, so it is not part of its own input.
    private fun getAppraiseList(isRefresh: Boolean, type: Int) {
        val map = mutableMapOf<String, String>()
        map["goods_id"] = intent.getIntExtra("goodsId", 0).toString()
        map["type"] = type.toString()
        map["pagesize"] = pagesize
        map["page"] = page.toString()
        val sign = GetSign.getSign(map)
        map["sign"] = sign
        RetrofitHelper.getService(GoodsServer::class.java)
                .getAppraiseList(map)
                .compose<ResponseEntity<List<GoodsPinJia>>>(this.bindToLifecycle<ResponseEntity<List<GoodsPinJia>>>())
                .async()
                .subscribe({
                    // A refresh replaces the list and ends the refresh indicator; a load-more
                    // appends and ends the load-more indicator.
                    if (isRefresh) {
                        mEvaluateList.clear()
                        mEvaluateList.addAll(it.response)
                        rv_goods_evaluate.refreshComplete()
                    } else {
                        mEvaluateList.addAll(it.response)
                        rv_goods_evaluate.loadMoreComplete()
                    }
                    // Only an empty page marks the end, e.g. with pagesize 10 a full last page of
                    // 10 still allows one more load-more, which then returns nothing.
                    if (it.response.isEmpty()) rv_goods_evaluate.showNoMore()
                    mAdapter.notifyDataSetChanged()
                }, {
                    // On failure a refresh keeps the old list; a load-more rolls page back.
                    if (isRefresh) {
                        rv_goods_evaluate.refreshComplete()
                    } else {
                        page--
                        rv_goods_evaluate.loadMoreComplete()
                    }
                })
    }

    // Errors are ignored, so the tab labels keep their previous text.
    private fun getEvaluateNum() {
        val map = HashMap<String, String>()
        map["goods_id"] = intent.getIntExtra("goodsId", 0).toString()
        val sign = GetSign.getSign(map)
        map["sign"] = sign
        RetrofitHelper.getService(GoodsServer::class.java)
                .getAllGoodsEvaluateNum(map)
                .compose<ResponseEntity<GoodsEvaluateNumObj>>(this.bindToLifecycle<ResponseEntity<GoodsEvaluateNumObj>>())
                .async()
                .subscribe({
                    val response = it.response
                    // The all count is the sum of the three others, e.g. 5 good, 2 middle and 1
                    // bad gives "全部(8)".
                    tv_goods_evaluate_all.text = "全部(${response.haopin + response.chapin + response.zhongpin})"
                    tv_goods_evaluate_good.text = "好评(${response.haopin})"
                    tv_goods_evaluate_middle.text = "中评(${response.zhongpin})"
                    tv_goods_evaluate_bad.text = "差评(${response.chapin})"
                }, {

                })
    }

    // imgWidth is computed once: screen width minus 40dp, split three ways, e.g. 1080 px minus 120
    // px gives 320 px per thumbnail.
    val mAdapter: BaseAdapter<GoodsPinJia> by lazy {
        // Three thumbnails per row
        val imgWidth = (PhoneUtils.getScreenWidth(mContext) - PhoneUtils.dip2px(mContext, 40f)) / 3
        object : BaseAdapter<GoodsPinJia>(mContext, mEvaluateList) {

            override fun bindData(holder: BaseViewHolder, position: Int) {
                val jia = mEvaluateList[position]
                // Row views are recycled, so both image rows are emptied first; otherwise
                // thumbnails from earlier items would pile up.
                holder.itemView.ll_item_goods_evaluate_zj.removeAllViews()
                holder.itemView.ll_item_goods_evaluate.removeAllViews()
                holder.itemView.tv_item_goods_evaluate_name.text = jia.nickname
                holder.itemView.tv_item_goods_evaluate_date.text = jia.add_time
                holder.itemView.tv_item_goods_evaluate_content.text = jia.content
                holder.itemView.tv_item_goods_evaluate_guige.text = jia.specifications
                // The reviewer avatar falls back to R.drawable.people if loading fails.
                Glide.with(mContext).load(jia.photo).error(R.drawable.people).into(holder.itemView.iv_item_goods_evaluate_img)
                val list = mutableListOf<String>()
                // Each review image gets a square ImageView of imgWidth with a 10dp right margin,
                // and tapping it opens the photo viewer on that image.
                if (jia.img_list.isNotEmpty()) jia.img_list.forEach {
                    list.add(it.img)
                    val view = ImageView(mContext)
                    view.scaleType = ImageView.ScaleType.FIT_CENTER
                    val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                    params.width = imgWidth
                    params.height = imgWidth
                    params.setMargins(0, 0, PhoneUtils.dip2px(mContext, 10f), 0)
                    view.layoutParams = params
                    // Copies the URL before the click listener, whose own lambda parameter it
                    // shadows inside the viewer callback.
                    val img = it.img
                    Glide.with(mContext).load(it.img).error(R.color.c_press).into(view)
                    holder.itemView.ll_item_goods_evaluate.addView(view)
                    view.setOnClickListener {
                        mContext.showPhotoView {
                            Glide.with(mContext).load(img).into(it)
                        }
                    }
                }
                val after_review = jia.after_review
                // Hidden on every bind so a recycled row does not keep a previous item's follow-up
                // section.
                holder.itemView.ll_zhui_ping.visibility = View.GONE
                if (after_review.isNotEmpty()) {
                    // Only the first follow-up review is shown.
                    val review = after_review[0]
                    holder.itemView.ll_zhui_ping.visibility = View.VISIBLE
                    holder.itemView.tv_item_goods_evaluate_content_zj.text = review.content
                    val img_list = review.img_list
                    if (img_list.isNotEmpty()) {
                        // Same square thumbnail layout and viewer behaviour as the main images,
                        // added to the follow-up row.
                        img_list.forEach {
                            val view = ImageView(mContext)
                            view.scaleType = ImageView.ScaleType.FIT_CENTER
                            val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                            params.width = imgWidth
                            params.height = imgWidth
                            params.setMargins(0, 0, PhoneUtils.dip2px(mContext, 10f), 0)
                            view.layoutParams = params
                            Glide.with(mContext).load(it.img).error(R.color.c_press).into(view)
                            holder.itemView.ll_item_goods_evaluate_zj.addView(view)
                            val img = it.img
                            view.setOnClickListener {
                                mContext.showPhotoView {
                                    Glide.with(mContext).load(img).into(it)
                                }
                            }
                        }
                    }
                }
            }

            /**
             * Layout whose synthetic view ids bindData uses.
             */
            override fun getItemLayoutId(): Int {
                return R.layout.item_goods_evaluate
            }

        }
    }
}
