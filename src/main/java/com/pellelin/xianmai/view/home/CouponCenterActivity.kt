/*
 * Shows the coupon center list and lets the user claim coupons from it. loadData fetches coupons
 * with a request signed by GetSign and fills couponData, which the lazy adapter renders as one
 * card per coupon. Each card's status decides what it shows: status 0 shows a claim button wired
 * to getAddCoupon, and statuses 1 and 2 show a claimed or expired badge with greyed text. Claiming
 * needs a stored user id, otherwise LoginActivity opens. On errCode 0 the tapped card is updated
 * in place and the whole list is fetched again. Both requests go through bindToLifecycle and
 * async().
 */
package com.pellelin.xianmai.view.home

import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.pellelin.xianmai.R
import com.pellelin.xianmai.common.Constants
import com.pellelin.xianmai.common.GetSign
import com.pellelin.xianmai.common.async
import com.pellelin.xianmai.common.getUserId
import com.pellelin.xianmai.entity.home.CouponCenter
import com.pellelin.xianmai.network.RetrofitHelper
import com.pellelin.xianmai.network.api.HomeService
import com.pellelin.xianmai.view.adapter.BaseViewHolder
import com.pellelin.xianmai.view.base.BaseActivity
import com.pellelin.xianmai.view.base.BaseAdapter
import com.pellelin.xianmai.view.my.login.LoginActivity
import kotlinx.android.synthetic.main.activity_coupon_center.*
import kotlinx.android.synthetic.main.item_my_coupon.view.*
import org.jetbrains.anko.startActivity

/**
 * 领券中心
 */
class CouponCenterActivity : BaseActivity() {

    val couponData = mutableListOf<CouponCenter>()
    val mAdapter: BaseAdapter<CouponCenter> by lazy {
        object : BaseAdapter<CouponCenter>(mContext, couponData) {
            override fun bindData(holder: BaseViewHolder, position: Int) {
                val center = couponData[position]
                holder.itemView.run {
                    tv_value.text = center.face_value.toString()
                    tv_available.text = "满${center.available}元可用"
                    tv_info.text = center.title
                    // Keeps the part after '~' and turns slashes into dashes, so "x~y/m/d" becomes
                    // "y-m-d". A deadline without '~' is shown whole, slashes replaced.
                    val data = center.deadline.substringAfter('~').replace('/', '-')
                    tv_data.text = "有效期至：$data"
                    // Views are recycled, so each branch sets every badge's visibility. A status
                    // other than 0, 1 or 2 changes nothing and keeps what the reused view last
                    // showed.
                    when (center.status) {
                        0 -> {
                            //未领取
                            btn_receive.visibility = View.VISIBLE
                            iv_used.visibility = View.GONE
                            iv_over_date.visibility = View.GONE
                            iv_haved.visibility = View.GONE
                            btn_receive.text = "立即领取"
                            btn_receive.setOnClickListener {
                                // Passes this card's root view so getAddCoupon can change the card
                                // directly without rebinding it.
                                getAddCoupon(center.id, this)
                            }
                        }
                        1 -> {
                            //已领取
                            btn_receive.visibility = View.GONE
                            iv_used.visibility = View.GONE
                            iv_over_date.visibility = View.GONE
                            iv_haved.visibility = View.VISIBLE
                            setBackgroundColor(this)
                        }
                        2 -> {
                            //已过期
                            btn_receive.visibility = View.GONE
                            iv_used.visibility = View.GONE
                            iv_over_date.visibility = View.VISIBLE
                            iv_haved.visibility = View.GONE
                            setBackgroundColor(this)
                        }
                    }
                }
            }

            override fun getItemLayoutId(): Int {
                return R.layout.item_my_coupon
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_coupon_center
    }

    override fun loadData() {
        getCouponList()
    }

    override fun initView() {
        rv_coupon_center.run {
            layoutManager = LinearLayoutManager(mContext)
            adapter = mAdapter
        }
    }

    override fun initToolBar() {
        super.initToolBar()
        tv_toolbar_title.text = "领券中心"
    }

    private fun getCouponList() {
        // A missing user id is sent as "0". The same string is signed and then parsed with toInt,
        // so a non-numeric stored id throws NumberFormatException.
        val userId = if (getUserId(this).isNotEmpty()) getUserId(this) else "0"
        val address = Constants.ADDRESS
        // The signed map must hold the same values the request sends (userId, address and type 0),
        // or the signature will not match them.
        val sign = GetSign.getSign(
            mapOf(
                "user_id" to userId,
                "address" to address,
                "type" to 0.toString()
            )
        )
        val observable = RetrofitHelper.getService(HomeService::class.java)
            .getCouponList(userId.toInt(), sign, address, 0)
            .compose(bindToLifecycle())
            .async()
        observable.subscribe({
            // An empty response only shows ll_empty and leaves couponData and the adapter as they
            // were. Errors are ignored.
            if ((it.response as List<*>).isEmpty()) {
                ll_empty.visibility = View.VISIBLE
            } else {
                ll_empty.visibility = View.GONE
                couponData.clear()
                couponData.addAll(it.response)
                mAdapter.notifyDataSetChanged()
            }
        }, {
            //请求失败时不处理
        })
    }

    /**
     * coupons is the coupon id to claim, and view is the card that shows it.
     */
    fun getAddCoupon(coupons: Int, view: View) {
        if (getUserId(this).isEmpty()) {
            startActivity<LoginActivity>()
        } else {
            val userId = getUserId(this)
            val sign = GetSign.getSign(
                mapOf(
                    "user_id" to userId,
                    "coupons_id" to coupons.toString()
                )
            )
            val observable = RetrofitHelper.getService(HomeService::class.java)
                .getAddCoupon(userId.toInt(), coupons, sign)
                .compose(bindToLifecycle())
                .async()
            observable.subscribe({
                // The server's errMsg is shown whatever errCode is, so failure messages reach the
                // user here too.
                Toast.makeText(this@CouponCenterActivity, it.errMsg, Toast.LENGTH_SHORT).show()
                if (it.errCode == 0) {
                    view.run {
                        //已领取
                        btn_receive.visibility = View.GONE
                        iv_haved.visibility = View.VISIBLE
                        setBackgroundColor(view)
                    }
                    // Fetching again replaces couponData with server statuses, so later rebinds
                    // show the claimed state too, not only this view.
                    getCouponList()
                }
            }, {
                //请求失败时提示
                Toast.makeText(this@CouponCenterActivity, "领取失败，请检查网络", Toast.LENGTH_SHORT).show()
            })
        }
    }

    /**
     * Changes the text colours of the five card labels to gray_99 and leaves the background as it
     * is. It is used for claimed and expired cards.
     */
    fun setBackgroundColor(view: View) {
        val color = ContextCompat.getColor(mContext, R.color.gray_99)
        view.run {
            tv_value.setTextColor(color)
            tv_available.setTextColor(color)
            tv_info.setTextColor(color)
            tv_data.setTextColor(color)
            tv_1.setTextColor(color)
        }
    }
}
