/*
 * Shows the user's coupons for an order amount passed in the intent and returns the chosen coupon,
 * or none, as an activity result. initView reads the amount and sets up the list. loadData and the
 * refresh and load-more listeners all call getCouponListByUserId, which signs the query, fetches
 * one page of 10 and fills the shared couponList that mAdapter renders. Binding each row compares
 * the coupon's threshold with the amount, so only usable coupons get a button that returns their
 * id and value.
 */
package com.pellelin.xianmai.view.goods

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.pellelin.xianmai.R
import com.pellelin.xianmai.common.GetSign
import com.pellelin.xianmai.common.getUserId
import com.pellelin.xianmai.common.showNoMore
import com.pellelin.xianmai.entity.BaseEntity
import com.pellelin.xianmai.entity.my.Coupon
import com.pellelin.xianmai.network.RetrofitHelper
import com.pellelin.xianmai.network.api.CouponService
import com.pellelin.xianmai.view.adapter.BaseViewHolder
import com.pellelin.xianmai.view.base.BaseActivity
import com.pellelin.xianmai.view.base.BaseAdapter
import com.jcodecraeer.xrecyclerview.XRecyclerView

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.act_goods_coupon.*
import kotlinx.android.synthetic.main.item_my_coupon.view.*

import java.math.BigDecimal

class GoodsCouponActivity : BaseActivity() {

    /**
     * 1-based number of the page to request next: refresh resets it to 1, and load-more increments
     * it before calling.
     */
    var page = 1
    /**
     * Order total, sent as the money filter and compared with each coupon's available threshold.
     */
    var amount: Double = 0.toDouble()
    /**
     * Backing list shared with mAdapter; it is changed in place, so the adapter shows changes
     * after notifyDataSetChanged.
     */
    val couponList: MutableList<Coupon> = mutableListOf()
    override fun getLayoutId(): Int = R.layout.act_goods_coupon

    override fun loadData() = getCouponListByUserId()

    override fun initView() {
        // The caller must put a BigDecimal under "amount"; if the extra is absent or has another
        // type, this cast throws.
        amount = (intent.extras?.get("amount") as BigDecimal).toDouble()
        rv_goods_coupon.layoutManager = LinearLayoutManager(mContext)
        rv_goods_coupon.adapter = mAdapter
        rv_goods_coupon.setLoadingListener(object : XRecyclerView.LoadingListener {
            override fun onRefresh() {
                page = 1
                getCouponListByUserId()
            }

            override fun onLoadMore() {
                page += 1
                getCouponListByUserId()
            }
        })
        // Cancelling still returns RESULT_OK, with "0" for both id and value, so the caller reads
        // it as choosing no coupon.
        tv_goods_coupon_cancel.setOnClickListener {
            val intent = Intent()
            intent.putExtra("couponId", "0")
            intent.putExtra("couponValue", "0")
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    private fun getCouponListByUserId() {
        val userId = getUserId(mContext).toInt()
        // page requested by this call, checked again when the response arrives
        val page = this.page
        // The signed map repeats the call's arguments as strings and must match them; for page 2
        // it holds "page" to "2".
        val prams = mapOf(
                "user_id" to "$userId",
                "type" to "0",
                "pagesize" to "10",
                "money" to "$amount",
                "page" to "$page")
        val sign = GetSign.getSign(prams)
        val service = RetrofitHelper.getService(CouponService::class.java)
        service.getCouponByUserId(userId, 0, 10, page, amount, sign)
                .subscribeOn(Schedulers.io())
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    val entity = it as BaseEntity<MutableList<Coupon>>
                    // Page 1, from the first load or a refresh, replaces the list; later pages
                    // append to it.
                    if (page == 1) {
                        couponList.clear()
                        couponList.addAll(entity.response)
                    } else {
                        couponList.addAll(entity.response)
                    }
                    // An empty page means there is nothing more to load, so the footer switches to
                    // its no-more state.
                    if (entity.response.isEmpty()) {
                        rv_goods_coupon.showNoMore()
                    }
                    rv_goods_coupon.refreshComplete()
                    mAdapter.notifyDataSetChanged()
                }, {
                    // On failure, undo the load-more step only if no other call has moved page
                    // meanwhile. If page went from 2 to 3 and the request fails, page goes back to
                    // 2, so the next load-more asks for 3 again. If a refresh has already set page
                    // to 1, it stays 1.
                    if (page > 1 && this.page == page) {
                        this.page = page - 1
                    }
                    rv_goods_coupon.refreshComplete()
                    rv_goods_coupon.loadMoreComplete()
                })
    }

    override fun initToolBar() {
        super.initToolBar()
        findViewById<TextView>(R.id.tv_toolbar_title).text = "优惠券"
    }

    /**
     * Built lazily on first use in initView, once mContext is available, over the same couponList.
     */
    val mAdapter: BaseAdapter<Coupon> by lazy {
        object : BaseAdapter<Coupon>(mContext, couponList) {
            override fun getItemLayoutId() = R.layout.item_my_coupon

            override fun bindData(holder: BaseViewHolder, position: Int) {
                val coupon = data[position]
                holder.itemView.apply {
                    tv_value.text = coupon.face_value.toString()
                    tv_available.text = "满${coupon.available}元可用"
                    tv_info.text = coupon.title
                    tv_data.text = coupon.deadline
                    // Rows are recycled, so these views are reset before each branch sets its own
                    // state.
                    btn_receive.visibility = View.VISIBLE
                    iv_used.visibility = View.GONE
                    iv_over_date.visibility = View.GONE
                    // A coupon is usable when its threshold is at most amount. With amount 80 and
                    // available 100 it is greyed out, iv_coupon_enable is shown and there is no
                    // button.
                    if (coupon.available > amount) { //不能使用
                        tv_value.setTextColor(ContextCompat.getColor(mContext, R.color.tv_gray_99))
                        tv_available.setTextColor(ContextCompat.getColor(mContext, R.color.tv_gray_99))
                        tv_info.setTextColor(ContextCompat.getColor(mContext, R.color.tv_gray_99))
                        tv_data.setTextColor(ContextCompat.getColor(mContext, R.color.tv_gray_99))
                        tv_1.setTextColor(ContextCompat.getColor(mContext, R.color.tv_gray_99))
                        btn_receive.visibility = View.GONE
                        iv_coupon_enable.visibility = View.VISIBLE
                    } else {//可用
                        tv_1.setTextColor(ContextCompat.getColor(mContext, R.color.green2))
                        tv_value.setTextColor(ContextCompat.getColor(mContext, R.color.green2))
                        tv_available.setTextColor(ContextCompat.getColor(mContext, R.color.gray_33))
                        tv_info.setTextColor(ContextCompat.getColor(mContext, R.color.gray_33))
                        tv_data.setTextColor(ContextCompat.getColor(mContext, R.color.gray_33))
                        btn_receive.visibility = View.VISIBLE
                        iv_coupon_enable.visibility = View.GONE

                        // Choosing a coupon returns its id, face value and threshold as strings
                        // and closes the screen.
                        btn_receive.setOnClickListener {
                            val intent = Intent()
                            intent.putExtra("couponId", coupon.coupons_id.toString())
                            intent.putExtra("couponValue", coupon.face_value.toString())
                            intent.putExtra("available", coupon.available.toString())
                            setResult(Activity.RESULT_OK, intent)
                            finish()
                        }
                    }
                }
            }
        }
    }
}
