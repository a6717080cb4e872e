/*
 * Shows one order fetched from the server by its number and turns the order's status into which
 * views and action buttons appear. loadData reads the "orderNo" extra and calls
 * getOrderDetailData. Its success handler, loadSuccess, refills the goods list shared with the
 * lazy adapter, writes every text field, picks views by order_status and by order-number prefix,
 * then wires click listeners that call shared order helpers or open other screens. A successful
 * cancel calls loadData again, so the same path repaints the screen, while a successful delete
 * finishes the activity. openKefu is reached from two listeners and starts the chat helper with
 * names read from preferences.
 */
package com.pellelin.xianmai.view.my.order

import android.Manifest
import android.app.AlertDialog
import android.app.Dialog
import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager

import com.pellelin.xianmai.R
import com.pellelin.xianmai.common.GetSign
import com.pellelin.xianmai.common.async
import com.pellelin.xianmai.common.cancelOrder
import com.pellelin.xianmai.common.checkLogin
import com.pellelin.xianmai.common.deleteOrder
import com.pellelin.xianmai.common.getAgainOrder
import com.pellelin.xianmai.common.getConfirmReceiptGoods
import com.pellelin.xianmai.common.onClick
import com.pellelin.xianmai.common.selectPay
import com.pellelin.xianmai.entity.my.GoodsOrder
import com.pellelin.xianmai.entity.my.OderDetail
import com.pellelin.xianmai.network.RetrofitHelper
import com.pellelin.xianmai.network.api.OrderServer
import com.pellelin.xianmai.utils.PhoneUtils
import com.pellelin.xianmai.view.base.BaseActivity
import com.pellelin.xianmai.view.base.BaseAdapter
import com.pellelin.xianmai.view.adapter.BaseViewHolder
import com.pellelin.xianmai.view.goods.GoodsDetailActivity
import com.pellelin.xianmai.view.my.distribution.MyCommissionActivity
import com.pellelin.xianmai.view.my.evaluate.FaBiaoEvaluateActivity
import com.github.androidtools.SPUtils
import com.m7.imkfsdk.KfStartHelper
import com.m7.imkfsdk.utils.PermissionUtils
import com.bumptech.glide.Glide
import com.vmadalin.easypermissions.EasyPermissions

import kotlinx.android.synthetic.main.act_order_detail.*
import kotlinx.android.synthetic.main.item_order_detail.view.*

import org.jetbrains.anko.alert
import org.jetbrains.anko.startActivity

class OrderDetailActivity : BaseActivity() {
    private var isFactoryGoods = 0
    /**
     * The adapter holds this list by reference, so loadSuccess clears and refills it in place and
     * then notifies, without building a new adapter.
     */
    private val goodsOrderList = mutableListOf<GoodsOrder>()
    /**
     * Built on first access, which happens in initView when it is attached to the RecyclerView.
     */
    private val mAdapter by lazy {
        object : BaseAdapter<GoodsOrder>(mContext, goodsOrderList) {
            override fun getItemLayoutId(): Int {
                return R.layout.item_order_detail
            }

            override fun bindData(holder: BaseViewHolder, position: Int) {
                // Each row binds one GoodsOrder. For example, a unit price of 12.5 and a number of
                // 3 show as "￥12.5" and "x3".
                val goods = data[position]
                with(holder.itemView) {
                    Glide.with(mContext).load(goods.goods_images).into(iv_order_goods)
                    tv_order_goods_name.text = goods.goods_name
                    tv_order_goods_guige.text = goods.goods_specification
                    tv_order_goods_price.text = "￥${goods.goods_unitprice}"
                    tv_order_goods_num.text = "x${goods.goods_number}"

                    // Tapping a row passes the row's goods_id to GoodsDetailActivity as the
                    // "goodsId" extra.
                    setOnClickListener {
                        //跳转到商品详情
                        startActivity<GoodsDetailActivity>("goodsId" to goods.goods_id)
                    }
                }
            }
        }
    }
    /**
     * Assigned in loadData before the request is built; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var orderNo: String

    override fun getLayoutId(): Int = R.layout.act_order_detail

    override fun loadData() {
        // A missing extra becomes an empty string, and the request is still sent with it; a failed
        // request ends in the error toast.
        orderNo = intent.getStringExtra("orderNo") ?: ""
        getOrderDetailData(orderNo)
    }

    override fun initView() {
        rv_order_detail.layoutManager = LinearLayoutManager(mContext)
        rv_order_detail.adapter = mAdapter
        // With nested scrolling off, the list does not run its own nested scroll and moves with
        // the surrounding layout.
        rv_order_detail.isNestedScrollingEnabled = false
    }

    override fun initToolBar() {
        super.initToolBar()
        tv_toolbar_title.text = "订单详情"
    }


    /**
     * 获取订单详情数据
     */
    private fun getOrderDetailData(orderNo: String) {
        // The map given to GetSign holds only order_no, the same value passed to getOrderDetail
        // next to the sign.
        val sign = GetSign.getSign(mapOf("order_no" to orderNo))
        // bindToLifecycle ends the stream with the activity's lifecycle, so a late reply is not
        // delivered to loadSuccess after the matching lifecycle event.
        val server = RetrofitHelper.getService(OrderServer::class.java).getOrderDetail(orderNo, sign)
                .compose(bindToLifecycle())
        server.async()
                .subscribe({
                    // Only the response payload reaches loadSuccess; the error branch shows a
                    // toast and leaves the screen as it was.
                    loadSuccess(it.response)
                }, {
                    Toast.makeText(this@OrderDetailActivity, "加载失败，请稍后重试", Toast.LENGTH_SHORT).show()
                })
    }

    /**
     * Can run more than once, since a successful cancel reloads, so the list is cleared before
     * adding and each setOnClickListener call replaces the listener from the previous run.
     */
    private fun loadSuccess(orderDetail: OderDetail) {
        goodsOrderList.clear()
        goodsOrderList.addAll(orderDetail.goods_list)
        mAdapter.notifyDataSetChanged()
        // The latest tracking entry is the last element of courier_list. With an empty list both
        // tracking views get null and show no text.
        val wuliu = orderDetail.courier_list.lastOrNull()
        // A null remark or buyer message shows "无" after its label.
        tv_order_detail_beizhu.text = "商家备注:${orderDetail.remark ?: "无"}"
        tv_order_detail_buy_message.text = "买家备注:${orderDetail.buyer_message ?: "无"}"
        tv_order_detail_wuliu.text = wuliu?.context
        tv_order_detail_wuliu_date.text = wuliu?.time
        tv_order_detail_name.text = orderDetail.address_recipient
        tv_order_detail_phone.text = orderDetail.address_phone
        tv_order_detail_address.text = orderDetail.shipping_address
        tv_order_detail_total.text = "￥${orderDetail.goods_total_amount}"
        tv_order_detail_yunfei.text = "￥${orderDetail.freight}"
        // Both deductions get a leading minus, so a youhui_money of 5.0 shows as "-￥5.0".
        tv_order_detail_vouchers.text = "-￥${orderDetail.youhui_money}"
        tv_order_detail_ysd_money.text = "-￥${orderDetail.keeping_bean}"
        tv_order_fd.text = "确认收货可获现金返点：¥${orderDetail.commission}"
        tv_order_detail_num.text = "共${orderDetail.goods_list_count}件商品"
        tv_order_detail_heji.text = "实付款（含运费)：¥${orderDetail.combined}"
        tv_order_detail_zffs.text = orderDetail.pay_id
        tv_order_detail_psfs.text = orderDetail.courier_name
        tv_order_detail_fplx.text = orderDetail.invoice_type
        tv_order_detail_no.text = orderDetail.order_no
        tv_order_detail_xiadan_date.text = orderDetail.create_add_time
        tv_order_detail_date.text = orderDetail.payment_add_time
        //联系客服
        tv_order_detail_kefu.setOnClickListener {
            checkLogin {
                // If any one of storage, camera or microphone is missing, a dialog appears; only
                // its positive button goes on to openKefu, and the negative one just closes it.
                if (!EasyPermissions.hasPermissions(this, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)) {
                    AlertDialog.Builder(this)
                            .setTitle("申请权限")
                            .setMessage("是否允许闲买获取电话，相机、麦克风、存储，用于与在线客服沟通时拍摄并发送（商品问题）描述")
                            .setPositiveButton("是") { dialog, _ ->
                                dialog.dismiss()
                                openKefu()
                            }
                            .setNegativeButton("否") { dialog, _ ->
                                dialog.dismiss()

                            }
                            .create()
                            .show()
                } else {
                    openKefu()
                }
            }
        }
        // This second entry skips the permission check and goes to openKefu once checkLogin lets
        // the block run.
        ll_order_detail_kefu.setOnClickListener {
            checkLogin {
                //在线客服
                openKefu()
            }
        }
        tv_copy.setOnClickListener {
            val copy = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // Copies the text already on screen, which loadSuccess set from order_no above.
            copy.text = tv_order_detail_no.text
            val toast = Toast.makeText(this, "复制成功", Toast.LENGTH_SHORT)
            toast.show()
        }
        tv_order_detail_sqtk.setOnClickListener {
            // The refund screen gets goods_total_amount converted to a string, plus the order
            // number.
            startActivity<TuiKuanActivity>("total_amount" to "${orderDetail.goods_total_amount}",
                    "order_no" to orderDetail.order_no)
        }
        //订单状态
        when (orderDetail.order_status) {
            // Each branch only makes views visible (status 2 also hides some); views it does not
            // touch keep their layout visibility. Status 1 shows tv_order_detail_qxdd and
            // tv_order_detail_qzf, whose clicks below cancel the order and start payment.
            1 -> {
                tv_order_detail_qxdd.visibility = View.VISIBLE
                tv_order_detail_qzf.visibility = View.VISIBLE
                iv_order_detail_head.setImageResource(R.drawable.order_1)


            }
            2 -> {
                ll_order_detail_fukuan_date.visibility = View.VISIBLE
                iv_order_detail_head.setImageResource(R.drawable.order_4)
                tv_order_detail_date.visibility = View.VISIBLE
                // For status 2, a code of 1 shows the cancel view and hides the refund view, and
                // any other code does the reverse. An order number starting with "M" then shows
                // the cancel view in either case.
                if (orderDetail.code == 1) {

                    tv_order_detail_qxdd.visibility = View.VISIBLE
                    tv_order_detail_sqtk.visibility = View.GONE
                } else {
                    tv_order_detail_qxdd.visibility = View.GONE
                    tv_order_detail_sqtk.visibility = View.VISIBLE
                }
                if (orderDetail.order_no.startsWith("M")) {

                    tv_order_detail_qxdd.visibility = View.VISIBLE
                }
            }
            // Status 3 shows the shipping row, the refund view and tv_order_detail_qrsh, whose
            // click below confirms receipt.
            3 -> {
                ll_order_detail_fukuan_date.visibility = View.VISIBLE
                ll_order_detail_fahuo.visibility = View.VISIBLE
                iv_order_detail_head.setImageResource(R.drawable.order_3)
                ll_order_detail_fukuan_date.visibility = View.VISIBLE
                tv_order_detail_sqtk.visibility = View.VISIBLE
                tv_order_detail_qrsh.visibility = View.VISIBLE
            }
            // Status 4 is like 3 but shows tv_order_detail_qpj, which opens the evaluation screen,
            // in place of the confirm view.
            4 -> {
                ll_order_detail_fukuan_date.visibility = View.VISIBLE
                ll_order_detail_fahuo.visibility = View.VISIBLE
                iv_order_detail_head.setImageResource(R.drawable.order_2)
                ll_order_detail_fukuan_date.visibility = View.VISIBLE
                tv_order_detail_sqtk.visibility = View.VISIBLE
                tv_order_detail_qpj.visibility = View.VISIBLE
            }
            // Status 5 shows only the payment date, the shipping row and its header image, with no
            // action buttons.
            5 -> {
                ll_order_detail_fukuan_date.visibility = View.VISIBLE
                ll_order_detail_fahuo.visibility = View.VISIBLE
                iv_order_detail_head.setImageResource(R.drawable.order_2)
                ll_order_detail_fukuan_date.visibility = View.VISIBLE
            }
            // Status 6 shows the cancel time and the delete view. A status outside 1 to 6 matches
            // no branch and leaves the layout defaults.
            6 -> {
                ll_order_detail_cancel_date.visibility = View.VISIBLE
                tv_order_detail_delete.visibility = View.VISIBLE
                ll_order_detail_cancel_date.visibility = View.VISIBLE
                tv_order_detail_cancel_date.text = orderDetail.cancel_order_time
                iv_order_detail_head.setImageResource(R.drawable.order_5)
            }
        }
        // Runs after the status branches, so the prefix rules win: an "M" order ends with the
        // repeat-order and refund views hidden, and a "Q" order with repeat-order hidden, whatever
        // the status set.
        if (orderDetail.order_no.startsWith("M")) {
            tv_order_detail_again.visibility = View.GONE
            tv_order_detail_sqtk.visibility = View.GONE
        }
        if (orderDetail.order_no.startsWith("Q")) {
            tv_order_detail_again.visibility = View.GONE
        }
        // One listener covers all seven views and dispatches on the clicked view.
        onClick(tv_order_detail_qzf, tv_order_detail_qxdd, tv_order_detail_delete, tv_order_detail_qrsh, tv_order_detail_qpj, tv_order_detail_again, ll_order_detail_wuliu) {
            when (it) {
                // Payment passes combined, the amount shown as the total including freight, as a
                // string, together with the order number and attach "闲买".
                tv_order_detail_qzf -> {
                    //去付款
                    this@OrderDetailActivity.selectPay(
                            orderDetail.combined.toString(), orderNo = orderDetail.order_no,
                            attach = "闲买")
                }
                tv_order_detail_qxdd -> {
                    //取消订单
                    alert("是否取消订单") {

                        negativeButton(android.R.string.no) { }

                        positiveButton(android.R.string.yes) {
                            // Only a callback code of 0 hides the cancel and pay views, shows
                            // delete and calls loadData, so the status branches run again on fresh
                            // data.
                            cancelOrder(this@OrderDetailActivity, orderDetail.order_no) {
                                if (it == 0) {
                                    tv_order_detail_qxdd.visibility = View.GONE
                                    tv_order_detail_qzf.visibility = View.GONE
                                    tv_order_detail_delete.visibility = View.VISIBLE
                                    loadData()
                                }
                            }
                        }
                    }.show()

                }
                tv_order_detail_delete -> {
                    //删除订单
                    alert("是否删除订单") {

                        negativeButton(android.R.string.no) { }

                        positiveButton(android.R.string.yes) {
                            // The screen closes only when the callback code is 0; other codes
                            // leave it open.
                            deleteOrder(this@OrderDetailActivity, orderDetail.order_no) {
                                if (it == 0) {
                                    finish()
                                }
                            }
                        }
                    }.show()


                }
                // The dialog is built inside the callback, so it appears only when
                // getConfirmReceiptGoods calls back, and it shows the fd_amount it receives.
                tv_order_detail_qrsh -> {
                    //确认收货
                    getConfirmReceiptGoods(this@OrderDetailActivity, orderDetail.order_no) { fd_amount ->

                        val dialog = Dialog(mContext, R.style.Dialog)
                        val inflate = LayoutInflater.from(mContext).inflate(R.layout.view_order_dialog, null)
                        dialog.setContentView(inflate)
                        dialog.show()
                        // Attributes are read after show() and written back. Width and height both
                        // come from the phone width, so a width of 1080 gives an 864 by 864
                        // dialog.
                        val p = dialog.window!!.attributes
                        p.width = (PhoneUtils.getPhoneWidth(mContext) * 0.8).toInt()
                        p.height = (PhoneUtils.getPhoneWidth(mContext) * 0.8).toInt()
                        dialog.window!!.attributes = p
                        //关闭
                        inflate.findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
                            dialog.dismiss()
                        }
                        // Opens MyCommissionActivity and closes the dialog in the same tap.
                        inflate.findViewById<TextView>(R.id.tv_ti_xian).setOnClickListener {
                            startActivity<MyCommissionActivity>()
                            dialog.dismiss()
                        }
                        inflate.findViewById<TextView>(R.id.tv_fd_amount).text = "${fd_amount}元"
                    }
                }
                // The evaluation screen receives the whole goods_list along with the order number.
                tv_order_detail_qpj -> {
                    //去评价
                    startActivity<FaBiaoEvaluateActivity>("goodsOrderList" to orderDetail.goods_list,"order_no" to orderDetail.order_no)
                }
                tv_order_detail_again -> {
                    //再来一单
                    if(orderDetail.goods_list.any { it.goods_unitprice == 0.0 }){
                        Toast.makeText(this,"此订单不支持再来一单",Toast.LENGTH_SHORT).show()
                    }else{
                        getAgainOrder(this@OrderDetailActivity,orderDetail.order_no)
                    }
                }
                // The tracking row opens WuLiuActivity with the order number as the "orderNo"
                // extra.
                ll_order_detail_wuliu -> {
                    //物流
                    startActivity<WuLiuActivity>("orderNo" to orderDetail.order_no)
                }

            }
        }
    }

    /**
     * On API 23 and above, storage and phone-state permissions are requested with code 17 only
     * when PermissionUtils reports them as always denied. The code then goes straight on to the
     * chat setup without waiting for that result.
     */
    fun openKefu() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (PermissionUtils.hasAlwaysDeniedPermission(mContext,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_PHONE_STATE)) {
                PermissionUtils.requestPermissions(mContext, 17,
                        arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE),
                        object : PermissionUtils.OnPermissionListener {
                            override fun onPermissionGranted() {

                            }

                            // On denial a toast is shown, and the activity finishes 2000 ms later
                            // through a Handler post.
                            override fun onPermissionDenied(deniedPermissions: Array<String>) {
                                Toast.makeText(this@OrderDetailActivity, R.string.notpermession, Toast.LENGTH_SHORT).show();
                                val handler = Handler();
                                handler.postDelayed({ this@OrderDetailActivity.finish() }, 2000);
                            }
                        });
            }

        }


        // Nickname and user name come from shared preferences and go to initSdkChat together with
        // the access id.
        val nickname = SPUtils.getPrefString(mContext, "nick_name", "")
        val userName = SPUtils.getPrefString(mContext, "user_name", "")
        val kfStartHelper = KfStartHelper(this)


        // Exceptions from chat setup are caught and shown as a toast, so a tap never crashes the screen.
        try {
            kfStartHelper.initSdkChat("YOUR_KEFU_ACCESS_ID",
                    nickname, userName)
        } catch (e: Exception) {
            Toast.makeText(this@OrderDetailActivity, "客服连接失败，请稍后重试", Toast.LENGTH_SHORT).show()
        }
    }
}
