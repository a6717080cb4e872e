/*
 * Shows the goods of one flash-sale slot in a list, with a countdown and per-item buttons that
 * depend on the slot type. newInstance packs the JSON list, type and target time into arguments;
 * onCreate unpacks them before initView attaches the adapter and, for a future target, starts a
 * one-second ticker that counts down to it. Each row's binding branches on the fragment-wide type:
 * ongoing rows open the detail screen, and upcoming rows offer a reminder. The reminder goes
 * through getTeaTimer, and ids that succeed are kept in remindedIds so rows rebound later still
 * show 已提醒.
 */
package com.pellelin.xianmai.view.home

import android.graphics.Paint
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.pellelin.xianmai.R
import com.pellelin.xianmai.common.GetSign
import com.pellelin.xianmai.common.async
import com.pellelin.xianmai.common.getUserId
import com.pellelin.xianmai.entity.home.XianShiGoods
import com.pellelin.xianmai.network.RetrofitHelper
import com.pellelin.xianmai.network.api.HomeService
import com.pellelin.xianmai.view.adapter.BaseViewHolder
import com.pellelin.xianmai.view.base.BaseAdapter
import com.pellelin.xianmai.view.base.BaseFragment
import com.pellelin.xianmai.view.goods.GoodsDetailXianShiActivity
import com.pellelin.xianmai.view.my.login.LoginActivity
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.trello.rxlifecycle2.android.FragmentEvent

import io.reactivex.Observable

import kotlinx.android.synthetic.main.fragment_xianshi.*
import kotlinx.android.synthetic.main.item_xian_shi_qiang.view.*

import java.util.Date
import java.util.concurrent.TimeUnit

import org.jetbrains.anko.startActivity
import org.jetbrains.anko.toast

class XianShiFragment : BaseFragment() {

    /**
     * 0 ended, 1 on sale, 2 upcoming, as chosen by XianShiActivity; every row in this fragment
     * uses the same value.
     */
    var type = 0;
    val goodsList: MutableList<XianShiGoods> = mutableListOf()
    /**
     * Epoch milliseconds to count down to, or 0 when no countdown is wanted.
     */
    private var delay: Long = 0
    /**
     * Goods ids reminded successfully during this instance; they are kept only in memory.
     */
    private val remindedIds = mutableSetOf<String>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val json = arguments?.getString("goodsList")
        type = arguments?.getInt("type") ?: 0
        delay = arguments?.getLong("delay") ?: 0
        // A TypeToken is needed so Gson knows the element type of the generic list.
        val lists = Gson().fromJson<List<XianShiGoods>>(
            json,
            object : TypeToken<List<XianShiGoods>>() {}.type
        )
        goodsList.addAll(lists)
    }

    override fun getLayoutId(): Int = R.layout.fragment_xianshi

    override fun initView() {
        rv_xianshi.layoutManager = LinearLayoutManager(mContext)
        // mAdapter is lazy and lives as long as the fragment, so it may already be registered; in
        // that case it is only refreshed instead of attached again.
        if (mAdapter.hasObservers()) {
            mAdapter.notifyDataSetChanged()
        } else {
            rv_xianshi.adapter = mAdapter
        }
        if (delay != 0L) {
            var second: Long = 0
            val currentTime = System.currentTimeMillis()
            // If the target is already past, no ticker runs and the countdown text keeps its
            // layout value.
            if (currentTime < delay) {
                // Example: target 90,500 ms ahead gives second = 90; take(91) emits ticks 0 to 90,
                // which map to 90 down to 0, showing 00:01:30 through 00:00:00.
                second = (delay - currentTime) / 1000
                Observable.interval(0, 1, TimeUnit.SECONDS)
                    .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                    .take(second + 1)
                    .map { second - it }
                    .async()
                    .subscribe {
                        // The remaining seconds are formatted as hours, minutes and seconds,
                        // independent of the default zone. Hours do not wrap after 24.
                        val time = "%02d:%02d:%02d".format(it / 3600, it % 3600 / 60, it % 60)
                        // The text view can be gone when a tick arrives, so it is checked before
                        // use.
                        if (tv_over_time != null)
                            tv_over_time.text = time
                    }
            }
        }
        when (type) {
            0 -> {
                tv_over_time.visibility = View.GONE
                tv_title.text = "抢购已结束"
            }
            1 -> {
                tv_title.text = "距离结束还剩"

            }
            2 -> {
                tv_title.text = "距离开始还剩"

            }
        }
    }

    override fun loadData(isRefresh: Boolean) {
    }

    val mAdapter: BaseAdapter<XianShiGoods> by lazy {
        object : BaseAdapter<XianShiGoods>(mContext, goodsList) {
            override fun bindData(holder: BaseViewHolder, position: Int) {
                val goods = goodsList[position]
                holder.itemView.apply {
                    tv_xianshi_title.text = goods.goods_name
                    Glide.with(mContext)
                        .load(goods.goods_image)
                        .into(iv_xianshi_img)
                    tv_xianshi_price.text = goods.flash_price.toString()
                    tv_xianshi_befor_price.text = goods.price.toString()
                    // The flag is added to the existing ones, which keeps the paint's other flags
                    // while striking through the original price.
                    tv_xianshi_befor_price.paint.apply {
                        flags = flags or Paint.STRIKE_THRU_TEXT_FLAG
                    }
                    // Sold percentage. Example: 30 sold of 120 gives 25%. With surplus 0 the
                    // division gives infinity or NaN, which toInt turns into Int.MAX_VALUE or 0.
                    val num = goods.has_been_robbed / goods.surplus.toFloat() * 100
                    pb_xianshi.max = 100
                    pb_xianshi.progress = num.toInt()
                    tv_xianshi_num.text = "已售${num.toInt()}%"
                    when (type) {
                        0 -> {  //已结束
                            tv_xianshi_num.visibility = View.VISIBLE
                            tv_xianshi_qiang.text = "已结束"
                            tv_xianshi_limit_num.visibility = View.GONE
                        }
                        1 -> {  //抢购中
                            tv_xianshi_num.visibility = View.VISIBLE
                            tv_xianshi_qiang.text = "抢购中"
                            tv_xianshi_limit_num.visibility = View.GONE
                            // Only rows in an on-sale slot open the detail screen, passing the
                            // goods id.
                            setOnClickListener {
                                mContext.startActivity<GoodsDetailXianShiActivity>(
                                    "goodsId" to goods.goods_id
                                )
                            }
                        }
                        2 -> {  //即将开始
                            tv_xianshi_num.visibility = View.GONE
                            tv_xianshi_limit_num.text = "限量${goods.surplus}件"
                            tv_xianshi_limit_num.visibility = View.VISIBLE
                            pb_xianshi.visibility = View.GONE
                            // The button invites a reminder only if the server reports none
                            // (is_tixing 0) and none was set here since the fragment was created.
                            if (goods.is_tixing == 0 && goods.goods_id.toString() !in remindedIds) {
                                tv_xianshi_qiang.text = "提醒我"
                                tv_xianshi_qiang.setOnClickListener {
                                    // The callback runs only after the server accepts; it records
                                    // the id and removes the listener so the request cannot be
                                    // sent twice.
                                    getTeaTimer(goods.goods_id.toString()) {
                                        remindedIds.add(goods.goods_id.toString())
                                        tv_xianshi_qiang.text = "已提醒"
                                        tv_xianshi_qiang.setOnClickListener(null)
                                    }
                                }
                            } else {
                                tv_xianshi_qiang.text = "已提醒"
                                tv_xianshi_qiang.setOnClickListener(null)
                            }
                        }
                    }
                }
            }

            override fun getItemLayoutId(): Int = R.layout.item_xian_shi_qiang
        }
    }


    companion object {
        /**
         * The argument keys written here must match those read back in onCreate.
         */
        fun newInstance(type: Int, json: String, delay: Long): XianShiFragment {
            val fragment = XianShiFragment()
            val bundle = Bundle()
            bundle.apply {
                putString("goodsList", json)
                putLong("delay", delay)
                putInt("type", type)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    private fun getTeaTimer(goodsID: String, result: () -> Unit) {
        // Without a logged-in user the login screen opens and result is never called.
        if (getUserId(mContext).isEmpty()) {
            mContext.startActivity<LoginActivity>()
            return
        }
        val signMap = mapOf("user_id" to getUserId(mContext), "goods_id" to goodsID)
        // The signature is computed over user_id and goods_id alone, then added to the map that is
        // sent.
        val signedMap = signMap.toMutableMap()
        signedMap["sign"] = GetSign.getSign(signMap)
        RetrofitHelper.getService(HomeService::class.java)
            .getTeaTimer(signedMap)
            .compose(bindToLifecycle())
            .async()
            .subscribe({
                // The server's message is shown whatever the outcome; result runs only when
                // errCode is 0, and request errors are ignored.
                mContext.toast(it.errMsg)
                if (it.errCode == 0) {
                    result()
                }
            }, {})

    }
}
