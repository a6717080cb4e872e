/*
 * Shows one paged list of the user's coupons for the type given at creation. It fetches from
 * CouponService with a signed request, then replaces or appends rows in MyCouponAdapter. The
 * isFirstLoad flag decides whether loadData fetches. A successful response clears the flag, and
 * pull-to-refresh or load-more set it again before calling loadData. The page field holds the next
 * page to request: refresh resets it to 1, load-more raises it, and a failed load-more lowers it
 * again.
 */
package com.pellelin.xianmai.view.my.coupon

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.pellelin.xianmai.R
import com.pellelin.xianmai.common.GetSign
import com.pellelin.xianmai.common.getUserId
import com.pellelin.xianmai.entity.my.Coupon
import com.pellelin.xianmai.network.RetrofitHelper
import com.pellelin.xianmai.network.api.CouponService
import com.pellelin.xianmai.view.base.BaseFragment
import com.pellelin.xianmai.view.home.CouponCenterActivity
import com.pellelin.xianmai.view.my.login.LoginActivity
import com.github.customview.MyButton
import com.jcodecraeer.xrecyclerview.XRecyclerView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.jetbrains.anko.startActivity

class CouponFragment : BaseFragment() {
    /**
     * Tab index taken from the arguments bundle and copied onto every coupon fetched.
     */
    private var type = 0
    private val data = ArrayList<Coupon>()
    private val mAdapter: MyCouponAdapter by lazy { MyCouponAdapter(mContext, data) }
    /**
     * One-based page number sent as the page parameter.
     */
    private var page = 1
    private var isFirstLoad = true
    override fun loadData(isRefresh: Boolean) {
        if (isFirstLoad) {
            getDate(isRefresh)
        } else {
            // After a successful load, later calls only hide the loading overlay and skip the
            // fetch.
            view!!.findViewById<RelativeLayout>(R.id.rl_loading).visibility = View.GONE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast needs an Int stored under "type", so this fragment must be made through
        // newInstance. Missing arguments make the cast throw.
        type = arguments?.get("type") as Int
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_my_coupon
    }

    override fun initView() {
        view!!.findViewById<MyButton>(R.id.btn_go_coupon_center)
            .setOnClickListener { mContext.startActivity<CouponCenterActivity>() }
        val layoutManager = LinearLayoutManager(mContext)
        val rvCoupon = view!!.findViewById<XRecyclerView>(R.id.rv_coupon)
        rvCoupon.layoutManager = layoutManager
        rvCoupon.adapter = mAdapter
        rvCoupon.setLoadingListener(object : XRecyclerView.LoadingListener {
            override fun onRefresh() {
                page = 1
                isFirstLoad = true
                loadData(true)
            }

            override fun onLoadMore() {
                // Raised before the request. The error handler lowers it if this page fails.
                page++
                isFirstLoad = true
                loadData(false)
            }
        })
    }

    fun getDate(isRefresh: Boolean) {
        // With no stored user id, opens login and makes no request.
        if (getUserId(mContext) == "") {
            startActivity(Intent(requireContext(), LoginActivity::class.java))
            return
        }
        // The stored id must parse as an integer, because it is sent as one.
        val userId = getUserId(mContext).toInt()
        val type = type
        // Copied so the error handler steps back from the page that was actually requested. For
        // example, a failed load-more of page 3 sets the field to 2.
        val page = page
        val pageSize = 15
        val map: MutableMap<String, String> = mutableMapOf()
        map["user_id"] = userId.toString()
        map["type"] = type.toString()
        map["pagesize"] = pageSize.toString()
        map["page"] = page.toString()
        // The sign covers the same four values that are passed as separate arguments, so the map
        // and the call must stay in step.
        val sign = GetSign.getSign(map)
        // Runs the request on the io scheduler, delivers the result on the main thread, and binds
        // the subscription to the fragment's lifecycle.
        RetrofitHelper.getService(CouponService::class.java)
            .getCouponByUserId(userId, type, pageSize, page, sign = sign)
            .subscribeOn(Schedulers.io())
            .compose(bindToLifecycle())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ entity ->
                view!!.findViewById<RelativeLayout>(R.id.rl_loading).visibility = View.GONE
                // Stamps each coupon with this tab's type so the adapter can choose the matching
                // button or mark.
                entity.response.forEach { it.type = type }
                // A refresh replaces the list and shows or hides the empty view, while a load-more
                // appends.
                if (isRefresh) {
                    data.clear()
                    data.addAll(entity.response)
                    if (data.isEmpty()) {
                        view!!.findViewById<RelativeLayout>(R.id.rl_empty).visibility = View.VISIBLE
                    } else {
                        view!!.findViewById<RelativeLayout>(R.id.rl_empty).visibility = View.GONE
                    }
                    view!!.findViewById<XRecyclerView>(R.id.rv_coupon).refreshComplete()
                } else {
                    // An empty page ends paging, so the list stops offering load-more.
                    if (entity.response.isEmpty()) {
                        view!!.findViewById<XRecyclerView>(R.id.rv_coupon).setNoMore(true)
                        view!!.findViewById<XRecyclerView>(R.id.rv_coupon).loadMoreComplete()
                    } else {
                        data.addAll(entity.response)
                        view!!.findViewById<XRecyclerView>(R.id.rv_coupon).loadMoreComplete()
                    }
                }
                mAdapter.notifyDataSetChanged()
                // Later loadData calls skip the fetch until a refresh or load-more sets the flag
                // again.
                isFirstLoad = false

            }, { error ->
                view!!.findViewById<RelativeLayout>(R.id.rl_loading).visibility = View.GONE
                if (isRefresh) {
                    view!!.findViewById<XRecyclerView>(R.id.rv_coupon).refreshComplete()
                } else {
                    // The failed page was not loaded, so the next load-more asks for it again.
                    this@CouponFragment.page = (page - 1).coerceAtLeast(1)
                    view!!.findViewById<XRecyclerView>(R.id.rv_coupon).loadMoreComplete()
                }
            })
    }

    companion object {
        /**
         * Stores the type in the arguments bundle, which onCreate reads back.
         */
        fun newInstance(type: Int): CouponFragment {
            val fragment = CouponFragment()
            val bundle = Bundle()
            bundle.putInt("type", type)
            fragment.arguments = bundle
            return fragment
        }
    }
}
