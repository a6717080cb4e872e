/*
 * Shows a paged, pull-to-refresh list of review records fetched for the user id from getUserId,
 * optionally narrowed to reviews that carry images. newInstance stores the type in the arguments,
 * onCreate reads it back, and initView attaches the adapter and wires refresh and load-more to
 * getMyAppraise. getMyAppraise signs the request, then either replaces or appends to
 * mEvaluateList, which the adapter reads directly, and notifies the adapter. The "再次评价" button
 * opens AddEvaluateActivity with request code 1, and a successful result reloads page 1.
 */
package com.pellelin.xianmai.view.my.evaluate

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import com.pellelin.xianmai.R
import com.pellelin.xianmai.common.GetSign
import com.pellelin.xianmai.common.async
import com.pellelin.xianmai.common.getUserId
import com.pellelin.xianmai.common.showNoMore
import com.pellelin.xianmai.common.showPhotoView
import com.pellelin.xianmai.entity.my.MyEvaluate
import com.pellelin.xianmai.network.RetrofitHelper
import com.pellelin.xianmai.network.api.UserService
import com.pellelin.xianmai.view.adapter.BaseViewHolder
import com.pellelin.xianmai.view.base.BaseAdapter
import com.pellelin.xianmai.view.base.BaseFragment
import com.bumptech.glide.Glide
import com.github.customview.FlowLayout
import com.jcodecraeer.xrecyclerview.XRecyclerView
import kotlinx.android.synthetic.main.fragment_my_evaluate.*
import kotlinx.android.synthetic.main.item_my_evaluate.view.*
import org.jetbrains.anko.dip
import org.jetbrains.anko.intentFor
import org.jetbrains.anko.startActivityForResult

class MyEvaluateFragment : BaseFragment() {
    companion object {
        /**
         * The type goes into the arguments Bundle rather than a field, so onCreate can read it
         * back when the fragment is recreated.
         */
        fun newInstance(type: Int): MyEvaluateFragment {
            val myEvaluateFragment = MyEvaluateFragment()
            val bundle = Bundle()
            bundle.putInt("type", type)
            myEvaluateFragment.arguments = bundle
            return myEvaluateFragment
        }
    }

    /**
     * This is the page number sent to the server, counting from 1. Refresh resets it to 1,
     * load-more increments it first, and a failed load-more decrements it again.
     */
    private var page = 0
    /**
     * A value of 1 keeps only reviews whose image_list is non-empty, and any other value keeps
     * every review.
     */
    private var type = 0
    /**
     * This list is shared with the adapter. getMyAppraise mutates it and then calls
     * notifyDataSetChanged.
     */
    val mEvaluateList = mutableListOf<MyEvaluate>()
    /**
     * Created lazily, so it is first built when initView touches it.
     */
    val mAdapter: BaseAdapter<MyEvaluate> by lazy {
        object : BaseAdapter<MyEvaluate>(mContext, mEvaluateList) {
            override fun getItemLayoutId(): Int {
                return R.layout.item_my_evaluate
            }

            @SuppressLint("SetTextI18n")
            override fun bindData(holder: BaseViewHolder, position: Int) {
                val evaluate = mEvaluateList[position]
                holder.itemView.apply {
                    //移除评论图片
                    fl_my_evaluate_image.removeAllViews()
                    fl_my_second_evaluate.removeAllViews()
                    //加载用户头像
                    Glide.with(mContext).load(evaluate.photo).into(iv_my_evaluate_head)
                    //加载商品头像
                    Glide.with(mContext).load(evaluate.goods_img).into(iv_my_evaluate_img)
                    tv_my_evaluate_name.text = evaluate.nickname
                    tv_my_evaluate_date.text = evaluate.add_time
                    tv_my_evaluate_content.text = evaluate.content
                    //加载商品描述
                    tv_my_evaluate_goods.text = evaluate.goods_name
                    tv_my_evaluate_price.text = "￥${evaluate.price}"
                    //加载"再次评价"
                    tv_my_evaluate_again.setOnClickListener {
                        // Request code 1 must match the check in onActivityResult for the list to
                        // reload after the follow-up review is saved.
                        this@MyEvaluateFragment.startActivityForResult(mContext.intentFor<AddEvaluateActivity>(
                                "appraise_id" to evaluate.appraise_id,
                                "goods_img" to evaluate.goods_img,
                                "goods_name" to evaluate.goods_name), 1)
                    }
                    //加载图片
                    val layoutParams = FlowLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
                        // Every image is 100dp square with a 10dp right margin. One params object
                        // is shared by all images in this row.
                        height = dip(100)
                        width = dip(100)
                        rightMargin = dip(10)
                    }
                    if (evaluate.image_list.isNotEmpty()) {
                        evaluate.image_list.forEach {
                            val imageView = ImageView(mContext)
                            imageView.layoutParams = layoutParams
                            imageView.scaleType = ImageView.ScaleType.FIT_XY
                            Glide.with(mContext).load(it.img).into(imageView)
                            // The URL is copied into a val here because, inside the click lambda's
                            // showPhotoView block, it refers to the photo view's ImageView instead
                            // of the list entry.
                            val img = it.img
                            fl_my_evaluate_image.addView(imageView)
                            imageView.setOnClickListener {
                                mContext.showPhotoView {
                                    Glide.with(mContext).load(img).into(it)
                                }
                            }
                        }
                    }
                    // With no follow-up review, the add-review section is shown and the follow-up
                    // block is hidden. Otherwise the reverse applies and the follow-up text and
                    // images are filled in.
                    if (evaluate.after_review == null) {
                        ll_add_pingjia.visibility = View.VISIBLE
                        ll_my_second_evaluate.visibility = View.GONE
                    } else {
                        ll_add_pingjia.visibility = View.GONE
                        ll_my_second_evaluate.visibility = View.VISIBLE
                        val second = evaluate.after_review!!
                        tv_my_second_evaluate.text = second.content
                        second.img_list.forEach {
                            val imageView = ImageView(mContext)
                            imageView.layoutParams = layoutParams
                            imageView.scaleType = ImageView.ScaleType.FIT_XY
                            Glide.with(mContext).load(it.img).into(imageView)
                            val img = it.img
                            fl_my_second_evaluate.addView(imageView)
                            imageView.setOnClickListener {
                                mContext.showPhotoView {
                                    Glide.with(mContext).load(img).into(it)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The isRefresh flag is ignored, so this always reloads from page 1.
     */
    override fun loadData(isRefresh: Boolean) {
        page = 1
        getMyAppraise(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            // The value is cast to Int, which holds for arguments built by newInstance.
            type = arguments!!["type"] as Int
        }
    }

    override fun initView() {
        rv_evaluate.layoutManager = LinearLayoutManager(mContext)
        // An adapter that already has observers is not set again. It is only told its data
        // changed.
        if (!mAdapter.hasObservers()) {
            rv_evaluate.adapter = mAdapter
        } else {
            mAdapter.notifyDataSetChanged()
        }
        rv_evaluate.setLoadingMoreEnabled(true)
        rv_evaluate.setLoadingListener(object : XRecyclerView.LoadingListener {
            override fun onRefresh() {
                page = 1
                getMyAppraise(true)
            }

            override fun onLoadMore() {
                // The page is advanced before the request, and the error handler undoes this if
                // the request fails.
                page++
                getMyAppraise(false)
            }
        })
    }

    //用户评价列表
    @SuppressLint("CheckResult")
    private fun getMyAppraise(isRefresh: Boolean) {
        // For page 2 the map holds user_id, pagesize "10" and page "2". The sign is computed over
        // these three entries before "sign" itself is added, so the order of these steps matters.
        val maps: MutableMap<String, String> = mutableMapOf(
                "user_id" to getUserId(mContext),
                "pagesize" to 10.toString(),
                "page" to page.toString()
        )
        val sign = GetSign.getSign(maps)
        maps["sign"] = sign
        RetrofitHelper.getService(UserService::class.java)
                .getMyAppraise(maps)
                .compose(bindToLifecycle())
                .async()
                .subscribe({
                    val entity = it
                    // For type 1 the filtering is applied per page. For example, a page of 10
                    // where 3 reviews have images adds only those 3.
                    val response = if (type == 1) {
                        (entity.response as MutableList<MyEvaluate>).filter {
                            it.image_list.isNotEmpty()
                        }
                    } else {
                        entity.response as MutableList<MyEvaluate>
                    }

                    // A refresh replaces the whole list, while load-more appends to it. Each
                    // branch stops its matching loading indicator.
                    if (isRefresh) {
                        mEvaluateList.clear()
                        mEvaluateList.addAll(response)
                        rv_evaluate.refreshComplete()
                    } else {
                        mEvaluateList.addAll(response)
                        rv_evaluate.loadMoreComplete()
                    }

                    // This check sees the unfiltered page, so with type 1 a page whose items all
                    // lack images does not turn off further loading.
                    if (entity.response.isEmpty()) {
                        // An empty page from the server switches off further load-more calls.
                        rv_evaluate.setNoMore(true)
                        rv_evaluate.showNoMore()
                    }
                    mAdapter.notifyDataSetChanged()
                }) {
                    // On failure the list is left untouched. For a failed load-more the page is
                    // rolled back, so the next attempt asks for the same page again.
                    if (isRefresh) {
                        rv_evaluate.refreshComplete()
                    } else {
                        page--
                        rv_evaluate.loadMoreComplete()
                    }
                }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a RESULT_OK from the request-code-1 launch reloads from page 1. Other results are
        // ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            page = 1
            getMyAppraise(true)
        }
    }

    /**
     * This supplies the layout that holds rv_evaluate for the base fragment to inflate.
     */
    override fun getLayoutId(): Int {
        return R.layout.fragment_my_evaluate
    }
}
