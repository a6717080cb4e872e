/*
 * Shows who has received a red packet: a summary line with the count and summed amount, followed
 * by one inflated row per receive record. The RedPacketDetail arrives as a Serializable argument
 * set by newInstance and is read back in onCreate, before initView uses it.
 */
package com.pellelin.xianmai.view.topnew

import android.os.Bundle
import android.view.LayoutInflater
import com.pellelin.xianmai.R
import com.pellelin.xianmai.entity.RedPacketDetail
import com.pellelin.xianmai.view.base.BaseFragment
import com.bumptech.glide.Glide
import kotlinx.android.synthetic.main.fragment_red_packet_receive.*
import kotlinx.android.synthetic.main.item_red_packet_receive.view.*
import java.math.BigDecimal

class RedPacketReciveFragment : BaseFragment() {

    companion object {
        /**
         * Puts the detail in the fragment's arguments under "detail", which is the key onCreate
         * reads it back from.
         */
        fun newInstance(redPacketDetail: RedPacketDetail): RedPacketReciveFragment {
            val fragment = RedPacketReciveFragment()
            val bundle = Bundle()
            bundle.putSerializable("detail", redPacketDetail)
            fragment.arguments = bundle
            return fragment
        }
    }

    private lateinit var detail: RedPacketDetail
    override fun getLayoutId() = R.layout.fragment_red_packet_receive

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        detail = arguments?.getSerializable("detail") as RedPacketDetail
    }

    override fun initView() {
        // Clears earlier rows so running initView again does not add duplicate records.
        ll_red_packet_receive.removeAllViews()
        var decimal = BigDecimal("0")
        for (item in detail.receiveRecord) {
            // Going through each amount's string form keeps its printed decimal digits, so amounts
            // of 0.1 and 0.2 add to exactly 0.3.
            decimal = decimal.add(BigDecimal(item.amount.toString()))
        }
        // Compares the number of records received with redPacketNum, and their summed amount with
        // the packet's total amount.
        tv_total.text = "已抢${detail.receiveRecord.size}/${detail.redPacketNum}个，共${decimal}/${detail.amount}元"
        for (record in detail.receiveRecord) {
            val recoedView = LayoutInflater.from(mContext).inflate(R.layout.item_red_packet_receive, null)
            Glide.with(mContext).load(record.avatar).into(recoedView.iv_avatar)
            recoedView.tv_nick_name.text = record.nickName
            recoedView.tv_time.text = record.receiveTime
            recoedView.tv_amount.text = "${record.amount}元"
            ll_red_packet_receive.addView(recoedView)
        }
    }

    override fun loadData(isRefresh: Boolean) {

    }
}
