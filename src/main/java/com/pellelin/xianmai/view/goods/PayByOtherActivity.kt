/*
 * Lets a buyer ask someone else to pay an order. initView reads the order number from the intent
 * and wires the send button to a WeChat share that carries it. loadData sends that number to the
 * server with a signature, and finishTask fills in the avatar, amount, discount and one row per
 * goods item. The request carries the intent's order number only if initView has run before
 * loadData.
 */
package com.pellelin.xianmai.view.goods

import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import com.pellelin.xianmai.R
import com.pellelin.xianmai.common.async
import com.pellelin.xianmai.common.fenXiang
import com.pellelin.xianmai.common.GetSign
import com.pellelin.xianmai.entity.home.PayByOtherDetail
import com.pellelin.xianmai.network.RetrofitHelper
import com.pellelin.xianmai.network.api.OrderServer
import com.pellelin.xianmai.view.base.BaseActivity
import com.bumptech.glide.Glide
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA

import de.hdodenhof.circleimageview.CircleImageView

import java.text.DecimalFormat

class PayByOtherActivity: BaseActivity() {

    //订单号
    private var orderNo: String = ""

    override fun getLayoutId(): Int {
        return R.layout.activity_pay_by_other
    }

    override fun loadData() {
        getDetail(orderNo)
    }

    override fun initView() {
        // A missing extra becomes an empty string, so the request and the share then carry "".
        orderNo = intent.getStringExtra("OrderNo")?:""

        findViewById<TextView>(R.id.tv_send_to_friend).setOnClickListener {
            var umShareAPI = UMShareAPI.get(this)
            var weChat = SHARE_MEDIA.WEIXIN
            // The share is only started when WeChat is installed; otherwise only a toast is shown.
            var isInstall = umShareAPI.isInstall(this, weChat)
            //判断微信是否安装
            if (!isInstall) {
                Toast.makeText(this, "请安装微信之后再试", Toast.LENGTH_SHORT).show()
            } else {
                fenXiang(weChat,"0","","我在闲买上买到很赞的东西，希望你帮我付款哦","",4,null,0,null, PayOrderNo = orderNo)
            }
        }
    }

    override fun initToolBar() {
        super.initToolBar()
        findViewById<TextView>(R.id.tv_toolbar_title).text = "发起代付"
    }

    private fun getDetail(OrderNo:String) {
        var map = LinkedHashMap<String, String>()
        map["order_no"] = OrderNo
        var sign = GetSign.getSign(map)
        // The sign is computed before the "sign" key is added, so it covers only order_no.
        map["sign"] = sign
        RetrofitHelper
            .getService(OrderServer::class.java)
            .getGoodsClassiFication(map)
            .async()
            .subscribe({
                // A non-zero errCode is dropped silently and the screen keeps its layout defaults;
                // only a request error shows the toast.
                if (it.errCode==0) {
                    finishTask(it.response)
                }
            },{
                Toast.makeText(this, "加载失败，请稍后重试", Toast.LENGTH_SHORT).show()
            })
    }

    private fun finishTask(response:PayByOtherDetail) {
        Glide.with(mContext).load(response.avatar).into(findViewById<CircleImageView>(R.id.iv_avatar))
        findViewById<TextView>(R.id.tv_money).text = response.pay_money.toString()
        // Discount is the total minus the paid amount, shown to two decimals: 100 − 85.5 gives
        // "14.50".
        var temp = DecimalFormat("0.00").format(response.goods_total_amount-response.pay_money)
        findViewById<TextView>(R.id.tv_coupon_money).text = "(优惠已减(${temp})元)"
        // Clearing first stops a repeated load from appending duplicate rows.
        findViewById<LinearLayout>(R.id.ll_goods).removeAllViews()

        for (x in response.goodmodel) {
            var itemView = LayoutInflater
                .from(mContext)
                .inflate(R.layout.item_pay_by_other_goods,findViewById<LinearLayout>(R.id.ll_goods),false)
            Glide.with(mContext).load(x.goods_images).into(itemView.findViewById<ImageView>(R.id.iv_item_sure_order))
            //商品标题
            itemView.findViewById<TextView>(R.id.tv_item_sure_order_title).text = x.goods_name
            itemView.findViewById<TextView>(R.id.tv_item_sure_order_guige).text = x.goods_specification
            itemView.findViewById<TextView>(R.id.tv_item_sure_order_price).text = "￥${x.goods_unitprice}"
            itemView.findViewById<TextView>(R.id.tv_sure_order_num).text = "x${x.goods_number}"
            findViewById<LinearLayout>(R.id.ll_goods).addView(itemView)
        }
    }

}
