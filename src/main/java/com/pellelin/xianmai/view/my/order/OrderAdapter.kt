/*
 * Binds a list of orders into RecyclerView rows, each showing the order number, creation time,
 * item count, total, a nested goods list and a status label. The order status code picks which
 * action buttons are visible, and order numbers starting with "M" or "Q" then hide some of them. A
 * day count since creation picks between a support chat and a refund screen for one button. Clicks
 * on the other buttons go through the shared onClick helper, which dispatches by view to pay,
 * cancel, delete, confirm receipt, evaluate, reorder or view logistics. Several actions cast
 * mContext to Activity, RxAppCompatActivity or OrderActivity, so those casts need an OrderActivity
 * context, whose loadData is called after cancel, delete and confirm.
 */
package com.pellelin.xianmai.view.my.order

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.pellelin.xianmai.R
import com.pellelin.xianmai.common.cancelOrder
import com.pellelin.xianmai.common.deleteOrder
import com.pellelin.xianmai.common.getAgainOrder
import com.pellelin.xianmai.common.getConfirmReceiptGoods
import com.pellelin.xianmai.common.onClick
import com.pellelin.xianmai.common.selectPay
import com.pellelin.xianmai.entity.my.Order
import com.pellelin.xianmai.utils.DateUtil
import com.pellelin.xianmai.utils.PhoneUtils
import com.pellelin.xianmai.view.adapter.BaseViewHolder
import com.pellelin.xianmai.view.my.distribution.MyCommissionActivity
import com.pellelin.xianmai.view.my.evaluate.FaBiaoEvaluateActivity
import com.github.androidtools.SPUtils
import com.m7.imkfsdk.KfStartHelper
import com.m7.imkfsdk.utils.PermissionUtils
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity

import java.text.SimpleDateFormat
import java.util.Date

import kotlinx.android.synthetic.main.item_order.view.*

import org.jetbrains.anko.alert
import org.jetbrains.anko.startActivity

/**
 * data is the same list the caller passes in, and delete and confirm-receipt remove entries from
 * it in place before notifying the adapter.
 */
class OrderAdapter(val mContext: Context, val data: MutableList<Order>) : RecyclerView.Adapter<BaseViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return BaseViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_order, parent, false))
    }

    override fun getItemCount() = data.size

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val order = data[position]
        holder.itemView.apply {
            tv_order_no.text = order.order_no
            tv_order_create_time.text = order.create_add_time
            tv_order_num.text = "共${order.goods_list_count}件商品"
            tv_order_total.text = "合计:￥${order.combined}"
            // A fresh layout manager and GoodsOrderAdapter are set on every bind because the row
            // view may be recycled from another order. Nested scrolling is turned off so the inner
            // list moves with the outer one.
            val mRecyclerViewLayoutManager = LinearLayoutManager(mContext)
            rv_order_goods.layoutManager = mRecyclerViewLayoutManager
            rv_order_goods.isNestedScrollingEnabled = false
            rv_order_goods.adapter = GoodsOrderAdapter(mContext, order.goods_list, order.order_status)
            rv_order_goods.isFocusable = false
            if (order.order_status == 3) {
                // The logistics line is shown only while awaiting receipt. Only the first courier
                // entry is shown, and with an empty list the text is cleared.
                holder.itemView.wuliu.visibility = View.VISIBLE
                if (order.courier_list.isNotEmpty()) {
                    holder.itemView.wuliu.text = order.courier_list[0].context
                } else {
                    holder.itemView.wuliu.text = ""
                }
            } else {
                holder.itemView.wuliu.visibility = View.GONE
            }
            // Status codes map to awaiting payment (1), awaiting shipment (2), awaiting receipt
            // (3), awaiting review (4), completed (5) and cancelled (6). Any other code leaves the
            // label blank.
            tv_order_type.text = when (order.order_status) {
                1 -> "待付款"
                2 -> "待发货"
                3 -> "待收货"
                4 -> "待评价"
                5 -> "已完成"
                6 -> "已取消"
                else -> ""
            }

            //判断时间是否超过30天
            try {
                //两个时间的精确度应该一致
                val format = SimpleDateFormat("yyyy-MM-dd")
                // The creation time is parsed at day precision, and today's date is formatted and
                // parsed again to drop its time of day, so the gap counts whole days. If parsing
                // fails, the exception is only printed, and the button keeps the text and listener
                // from the row's previous bind.
                val dateOld = format.parse(order.create_add_time)
                val timeNow=format.format(Date())
                val dateNew=format.parse(timeNow)
                val gapCount = DateUtil.getGapCount(dateOld, dateNew)
                // Only a gap above 30 opens the support chat. For example, a gap of 31 shows the
                // after-sales text, while a gap of exactly 30 still shows the refund text and
                // opens the refund screen.
                if (gapCount>30) {
                    tv_order_sqtk.setText("申请售后")
                    tv_order_sqtk.setOnClickListener {
                        openKefu()

                    }
                }else{
                    tv_order_sqtk.setText("申请退款")
                    tv_order_sqtk.setOnClickListener {
                        // The refund screen gets the total as a string and the order number as
                        // extras.
                        mContext.startActivity<TuiKuanActivity>(
                                "total_amount" to order.combined.toString(),
                                "order_no" to order.order_no
                        )
                    }
                }
            }catch (e:Exception){
                e.printStackTrace()
            }


            // Every branch sets the visibility of all seven action buttons, because a recycled row
            // would otherwise keep buttons from the order it showed before.
            when (order.order_status) {
                1 -> {
                    tv_order_wuliu.visibility = View.GONE
                    tv_order_sqtk.visibility = View.GONE
                    tv_order_qrsh.visibility = View.GONE
                    tv_order_delete.visibility = View.GONE
                    tv_order_qpj.visibility = View.GONE
                    tv_order_qzf.visibility = View.VISIBLE
                    tv_order_qxdd.visibility = View.VISIBLE

                }
                2 -> {
                    tv_order_wuliu.visibility = View.GONE
                    tv_order_qrsh.visibility = View.GONE
                    tv_order_delete.visibility = View.GONE
                    tv_order_qpj.visibility = View.GONE
                    tv_order_qzf.visibility = View.GONE
                    // While awaiting shipment, code 1 offers cancel in place of refund, and any
                    // other code offers refund. The "M" check that follows forces cancel to be
                    // visible either way.
                    if (order.code == 1) {
                        tv_order_qxdd.visibility = View.VISIBLE
                        tv_order_sqtk.visibility = View.GONE
                    } else {
                        tv_order_qxdd.visibility = View.GONE
                        tv_order_sqtk.visibility = View.VISIBLE
                    }
                    if (order.order_no.startsWith("M")) {
                        tv_order_qxdd.visibility = View.VISIBLE
                    }
                }
                3 -> {
                    tv_order_delete.visibility = View.GONE
                    tv_order_qpj.visibility = View.GONE
                    tv_order_qzf.visibility = View.GONE
                    tv_order_qxdd.visibility = View.GONE
                    tv_order_sqtk.visibility = View.VISIBLE
                    tv_order_qrsh.visibility = View.VISIBLE
                    tv_order_wuliu.visibility = View.VISIBLE
                }
                4 -> {
                    tv_order_delete.visibility = View.GONE
                    tv_order_qzf.visibility = View.GONE
                    tv_order_qxdd.visibility = View.GONE
                    tv_order_qrsh.visibility = View.GONE
                    tv_order_sqtk.visibility = View.VISIBLE
                    tv_order_wuliu.visibility = View.VISIBLE
                    tv_order_qpj.visibility = View.VISIBLE
                }
                5 -> {
                    tv_order_delete.visibility = View.GONE
                    tv_order_qzf.visibility = View.GONE
                    tv_order_qxdd.visibility = View.GONE
                    tv_order_qpj.visibility = View.GONE
                    tv_order_qrsh.visibility = View.GONE
                    tv_order_sqtk.visibility = View.VISIBLE
                    tv_order_wuliu.visibility = View.VISIBLE
                }
                6 -> {
                    tv_order_qxdd.visibility = View.GONE
                    tv_order_qzf.visibility = View.GONE
                    tv_order_sqtk.visibility = View.GONE
                    tv_order_qrsh.visibility = View.GONE
                    tv_order_qpj.visibility = View.GONE
                    tv_order_wuliu.visibility = View.GONE
                    tv_order_delete.visibility = View.VISIBLE
                }
                else -> {
                    tv_order_qxdd.visibility = View.GONE
                    tv_order_qzf.visibility = View.GONE
                    tv_order_sqtk.visibility = View.GONE
                    tv_order_qrsh.visibility = View.GONE
                    tv_order_qpj.visibility = View.GONE
                    tv_order_wuliu.visibility = View.GONE
                    tv_order_delete.visibility = View.VISIBLE
                }
            }
            // Reorder is reset to visible on each bind, then hidden for "M" and "Q" order numbers.
            // This runs after the status table so that the "M" rule also hides the refund button
            // in any status.
            tv_order_agin.visibility = View.VISIBLE
            if (order.order_no.startsWith("M")) {
                tv_order_agin.visibility = View.GONE
                tv_order_sqtk.visibility = View.GONE
            }
            if (order.order_no.startsWith("Q")) {
                tv_order_agin.visibility = View.GONE
            }
            // tv_order_sqtk is not in this list because its listener is set by the day-count check
            // above. The lambda compares it with each view to find the one clicked.
            mContext.onClick(tv_order_qzf, tv_order_qxdd, tv_order_delete, tv_order_qrsh, tv_order_qpj, tv_order_agin, tv_order_wuliu) {

                // Payment is started with the total as a string, the order number and a fixed
                // label.
                if (it == tv_order_qzf) {
                    (mContext as Activity).selectPay(order.combined.toString(), order.order_no, "闲买")
                }else if (it == tv_order_qxdd) {
                    // Cancel asks for confirmation first. A result of 0 only reloads through
                    // OrderActivity and leaves the local list untouched.
                    alert("是否取消订单") {
                        negativeButton(android.R.string.no) {}
                        positiveButton(android.R.string.yes) {
                            (mContext as RxAppCompatActivity).cancelOrder(order.order_no) {
                                if (it == 0) {
                                    (mContext as OrderActivity).loadData()
                                }

                            }
                        }
                    }.show()
                } else if (it == tv_order_delete) {
                    alert("是否删除订单") {
                        negativeButton(android.R.string.no) {}
                        positiveButton(android.R.string.yes) {
                            (mContext as RxAppCompatActivity).deleteOrder(order.order_no) {
                                // On a result of 0, the order is removed locally and the list
                                // redrawn before the full reload, so the row disappears at once.
                                if (it == 0) {
                                    data.remove(order)
                                    notifyDataSetChanged()
                                    (mContext as OrderActivity).loadData()
                                }
                            }
                        }
                    }.show()
                }
                else if (it == tv_order_qrsh) {

                    (mContext as RxAppCompatActivity).getConfirmReceiptGoods(order.order_no) {
                        // Inside this callback, it is the value returned by the confirm call, not
                        // the clicked view. The order is removed and the list reloaded without
                        // checking that value.
                        data.remove(order)
                        notifyDataSetChanged()
                        (mContext as OrderActivity).loadData()

                        // After confirming receipt, a dialog shows the amount returned by the
                        // confirm call, with a link to the commission screen.
                        val dialog = Dialog(mContext, R.style.Dialog)

                        //加载布局文件
                        val view = LayoutInflater.from(mContext).inflate(R.layout.view_order_dialog, null)
                        dialog.setContentView(view)
                        dialog.show()
                        //需要在show后面
                        val window: Window = dialog.window!!
                        val mLayoutParams = window.attributes  //获取dialog属性
                        // Width and height are both 80% of the phone width, so the dialog is
                        // square. For example, a phone width of 1080 gives 864 by 864.
                        mLayoutParams.width = (PhoneUtils.getPhoneWidth(mContext).times(0.8)).toInt() //修改宽度
                        mLayoutParams.height = (PhoneUtils.getPhoneWidth(mContext).times(0.8)).toInt() //修改高度
                        dialog.window!!.attributes = mLayoutParams


                        //控件的相关配置（可根据个人需求来）
                        val tv_cancel = view.findViewById<TextView>(R.id.tv_cancel)
                        tv_cancel.setOnClickListener {
                            dialog.dismiss()
                        }
                        val tv_ti_xian = view.findViewById<TextView>(R.id.tv_ti_xian)
                        tv_ti_xian.setOnClickListener {
                            // The commission screen is started from the onClick receiver, and the
                            // dialog is then closed.
                            this@onClick.startActivity<MyCommissionActivity>()
                            dialog.dismiss()
                        }
                        val tv_fd_amount = view.findViewById<TextView>(R.id.tv_fd_amount)
                        // The callback value is shown with the yuan suffix appended.
                        tv_fd_amount.setText("$it" + "元")
                    }
                }
                else if(it==tv_order_qpj){
                    this@onClick.startActivity<FaBiaoEvaluateActivity>("goodsOrderList" to order.goods_list,"order_no" to order.order_no)
                }
                else if(it==tv_order_agin){

                    // Reorder is refused if any goods line has a unit price of exactly 0.0, and
                    // the scan stops at the first such line. An order whose lines are all priced
                    // above zero goes to getAgainOrder.
                    var isZero = false
                    for (goods in order.goods_list) {
                        if (goods.goods_unitprice == 0.0) {
                            isZero = true
                            break
                        }
                    }
                    if (isZero) {
                        Toast.makeText(mContext, "此订单不支持再来一单", Toast.LENGTH_SHORT).show()
                    }else{
                        (mContext as RxAppCompatActivity).getAgainOrder(order.order_no)
                    }
                }
                else if(it==tv_order_wuliu){
                    // The logistics screen receives the order number under the key "orderNo".
                    this@onClick.startActivity<WuLiuActivity>("orderNo" to order.order_no)
                }
            }


        }

    }
    /**
     * Opens the customer-service chat. On Android M and later, when
     * PermissionUtils.hasAlwaysDeniedPermission reports true for storage write and phone state, it
     * requests both with request code 17. The grant callback does nothing and denial only shows a
     * toast. The chat start below runs right away in every case, without waiting for the
     * permission result.
     */
    private fun openKefu() {
        //为了获取sd卡写入权限和获取手机状态权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && PermissionUtils.hasAlwaysDeniedPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE)) {
            PermissionUtils.requestPermissions(mContext, 17, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE), object : PermissionUtils.OnPermissionListener {
                override fun onPermissionGranted() {

                }

                override fun onPermissionDenied(deniedPermissions: Array<String>) {
                    Toast.makeText(mContext, R.string.notpermession, Toast.LENGTH_SHORT).show()
                }
            })
        }

        // Nickname and user name come from shared preferences, defaulting to empty strings, and
        // are passed to initSdkChat with the access id.
        val name = SPUtils.getPrefString(mContext, "nick_name", "")
        val phone = SPUtils.getPrefString(mContext, "user_name", "")
        SPUtils.getPrefString(mContext, "avatar", "")
        // The helper is built from mContext cast to OrderActivity, so this path also needs an
        // OrderActivity context.
        var kfStartHelper = KfStartHelper(mContext as OrderActivity)
        kfStartHelper.initSdkChat("YOUR_KEFU_ACCESS_ID", name, phone)

    }
}
