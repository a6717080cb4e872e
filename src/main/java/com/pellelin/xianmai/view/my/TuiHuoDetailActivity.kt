/*
 * Shows the details of one return or refund request. initView reads the order number and id from
 * the intent, loadData sends a signed request for them, and finishTask fills the screen from the
 * response. finishTask also chooses which panels are visible from refund_status and adds up to
 * three proof images. It then sets three click handlers: one submits the return tracking number,
 * one opens a bottom sheet with the amounts, and one copies the return address. Both network calls
 * are tied to the activity lifecycle through bindToLifecycle and run through async.
 */
package com.pellelin.xianmai.view.my

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import com.pellelin.xianmai.R
import com.pellelin.xianmai.common.GetSign
import com.pellelin.xianmai.common.async
import com.pellelin.xianmai.entity.my.TuiHuoResp
import com.pellelin.xianmai.network.RetrofitHelper
import com.pellelin.xianmai.network.api.OrderServer
import com.pellelin.xianmai.network.api.UserService
import com.pellelin.xianmai.view.base.BaseActivity
import com.bumptech.glide.Glide
import com.github.customview.FlowLayout
import com.google.android.material.bottomsheet.BottomSheetDialog

import kotlinx.android.synthetic.main.act_tui_huo_detail.*
import kotlinx.android.synthetic.main.dialog_bottom_refund_detail.view.*

import org.jetbrains.anko.dip
import org.jetbrains.anko.toast

class TuiHuoDetailActivity : BaseActivity() {

    /**
     * Set in initView from the order_no extra, or an empty string when the extra is absent. Being
     * lateinit, it must be assigned before loadData reads it, or Kotlin throws.
     */
    private lateinit var orderNo: String

    /**
     * Request id from the id extra, 0 when absent; it is sent alongside orderNo.
     */
    private var id = 0

    override fun getLayoutId(): Int {
        return R.layout.act_tui_huo_detail
    }

    override fun loadData() {
        // An empty order number, as when the intent has no order_no, skips the request and leaves
        // the layout's defaults on screen.
        if (orderNo.isNotEmpty()) {
            getTuiHuoDetail(orderNo, id)
        }
    }

    override fun initView() {
        orderNo = intent.getStringExtra("order_no") ?: ""
        id = intent.getIntExtra("id", 0)
    }

    override fun initToolBar() {
        super.initToolBar()
        findViewById<TextView>(R.id.tv_toolbar_title).text = "我的退换货"
    }

    @SuppressLint("CheckResult")
    private fun getTuiHuoDetail(orderNo: String, id: Int) {
        // Insertion order is kept, so the parameters reach GetSign as order_no, then id.
        val lMap = LinkedHashMap<String, String>()
        lMap["order_no"] = orderNo
        lMap["id"] = id.toString()
        // The sign is computed from the entries already in the map, so it is added only afterwards
        // and is not part of its own input.
        val sign = GetSign.getSign(lMap)
        lMap["sign"] = sign
        val mService = RetrofitHelper.getService(UserService::class.java)
        val observable = mService.getMyApplyForRefundsDetails(lMap).compose(
            bindToLifecycle()
        )
        // Only errCode 0 fills the screen. Any other code, and any failure, leaves the views
        // unchanged with nothing shown to the user.
        observable.async().subscribe({ getTuiHuoReqResponseEntity ->
            if (getTuiHuoReqResponseEntity.errCode == 0) {
                finishTask(getTuiHuoReqResponseEntity.response)
            }
        }) {
        }
    }

    private fun finishTask(tuiHuoResp: TuiHuoResp) {
        // A tracking number already on file is shown and the field is disabled, so it cannot be
        // edited or resubmitted from here.
        if (!tuiHuoResp.returnOrderNo.isNullOrEmpty()) {
            tv_tuihuo_detail_wuliu.setText(tuiHuoResp.returnOrderNo)
            tv_tuihuo_detail_wuliu.isEnabled = false
        }
//        申请时间
        tv_tuihuo_detail_time.text = tuiHuoResp.refund_add_time
        // refund_time first gets the application time; the assignment after the images replaces it
        // with refund_success_time.
        refund_time.text = tuiHuoResp.refund_add_time
//        退款项目
        tv_tuihuo_detail_project.text = tuiHuoResp.refund_type
//        退款金额
        tv_tuihuo_detail_price.text = "￥${tuiHuoResp.refund_amount}"
//        退款原因
        tv_tuihuo_detail_reason.text = tuiHuoResp.refund_reason
//        退换货地址
        tv_tuihuo_detail_address.text = tuiHuoResp.address
//        证明图片


        val imageParam = FlowLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        // One params object of 100 by 100 dp, with a 10 dp right gap, is shared by every proof
        // image below.
        imageParam.width = dip(100)
        imageParam.height = dip(100)
        imageParam.rightMargin = dip(10)

        // Each of the three voucher URLs adds an image only when it is non-empty, so zero to three
        // images appear in the FlowLayout in voucher order. Glide loads each one asynchronously
        // into its view.
        if (tuiHuoResp.refund_voucher1.isNotEmpty()) {

            val picImage = ImageView(mContext)
            picImage.layoutParams = imageParam
            picImage.scaleType = ImageView.ScaleType.FIT_XY

            Glide.with(mContext)
                .load(tuiHuoResp.refund_voucher1)
                .into(picImage)
            fl_tuihuo_detail.addView(picImage)
        }
        if (tuiHuoResp.refund_voucher2.isNotEmpty()) {
            val picImage = ImageView(mContext)
            picImage.layoutParams = imageParam
            picImage.scaleType = ImageView.ScaleType.FIT_XY

            Glide.with(mContext)
                .load(tuiHuoResp.refund_voucher2)
                .into(picImage)
            fl_tuihuo_detail.addView(picImage)
        }
        if (tuiHuoResp.refund_voucher3.isNotEmpty()) {
            val picImage = ImageView(mContext)
            picImage.layoutParams = imageParam
            picImage.scaleType = ImageView.ScaleType.FIT_XY

            Glide.with(mContext)
                .load(tuiHuoResp.refund_voucher3)
                .into(picImage)
            fl_tuihuo_detail.addView(picImage)
        }

        refund_time.text = tuiHuoResp.refund_success_time
        // Statuses 1, 3 and 4 show layout1 with a title and a note. Status 2 shows refund_success
        // instead, with the channel and amount. Any other value changes no visibility here. Only
        // status 4 shows the address and tracking panels.
        when (tuiHuoResp.refund_status) {
//            待卖家处理
            1 -> {
                layout1.visibility = View.VISIBLE
                ll_tui_huan_huo_address.visibility = View.GONE
                tv_tui_huo_commit.visibility = View.GONE
                ll_tuihuo_detail_wuliu.visibility = View.GONE
                refund_title.text = "等待商家处理"
                refund_note.text = "商家正在处理中，请耐心等待！"
            }
//            退款中
            4 -> {
                layout1.visibility = View.VISIBLE
                ll_tui_huan_huo_address.visibility = View.VISIBLE
                // In status 4 the submit button appears only until a tracking number is stored;
                // for example, an empty returnOrderNo shows it.
                if (tuiHuoResp.returnOrderNo.isNotEmpty()) {
                    tv_tui_huo_commit.visibility = View.GONE
                } else {
                    tv_tui_huo_commit.visibility = View.VISIBLE
                }
                ll_tuihuo_detail_wuliu.visibility = View.VISIBLE
                refund_title.text = "退款中"
                refund_note.text = "商家已同意您的申请，将需在7个工作日内将货物寄送给商\n家，商家会在收到货物后将余款打到您的账户，请注意查收。"
            }
//            已退款
            2 -> {
                refund_success.visibility = View.VISIBLE
                ll_tui_huan_huo_address.visibility = View.GONE
                tv_tui_huo_commit.visibility = View.GONE
                ll_tuihuo_detail_wuliu.visibility = View.GONE
                tv_refund_channel.text = tuiHuoResp.refund_channel
                tv_refund_amount.text = "￥${tuiHuoResp.refund_amount}"
            }
//            拒绝退换货
            3 -> {
                layout1.visibility = View.VISIBLE
                ll_tui_huan_huo_address.visibility = View.GONE
                ll_tui_huan_huo_address.visibility = View.GONE
                tv_tui_huo_commit.visibility = View.GONE
                ll_tuihuo_detail_wuliu.visibility = View.GONE
                refund_title.text = "商家拒绝退款"
                refund_note.text = "商家不同意退款，理由是“${tuiHuoResp.refund_reason}”"
            }
        }


        // Submits the typed return tracking number for this order; an empty field only shows a
        // toast.
        tv_tui_huo_commit.setOnClickListener {
            if (tv_tuihuo_detail_wuliu.text.isEmpty()) {
                toast("请输入物流单号")
                return@setOnClickListener
            }

            // The keys here are orderNo and refundNo, unlike the order_no and id used for the
            // detail request. The sign again covers only these two entries.
            val lMap = LinkedHashMap<String, String>()
            lMap["orderNo"] = tuiHuoResp.order_no
            lMap["refundNo"] = tv_tuihuo_detail_wuliu.text.toString()

            val sign = GetSign.getSign(lMap)
            lMap["sign"] = sign

            val mService = RetrofitHelper.getService(OrderServer::class.java)
            val observable =
                mService.getRefundOrderNo(lMap).compose(
                    bindToLifecycle()
                )

            // On errCode 0 the activity closes after a toast. A non-zero code gives no feedback,
            // and a failure shows a network-error toast.
            observable.async()
                .subscribe({ getRefundOrderNoResp ->
                    if (getRefundOrderNoResp.errCode == 0) {
                        toast("提交成功")
                        finish()
                    }
                }) { toast("提交失败，请检查网络后重试") }
        }


        // Builds a new bottom sheet on each tap from the same response. The views are filled after
        // show, which works because they belong to the inflated view held here.
        tv_money_detail.setOnClickListener {
            val bottomSheetDialog = BottomSheetDialog(this, R.style.BottomSheetDialog)
            val view = LayoutInflater.from(this).inflate(R.layout.dialog_bottom_refund_detail, null)
            bottomSheetDialog.setContentView(view)
            bottomSheetDialog.show()

            // refund_amount fills both refund lines; total_amount is shown on its own line.
            view.tv_refund_amount.text = "￥${tuiHuoResp.refund_amount}"
            view.tv_refund_money.text = "￥${tuiHuoResp.refund_amount}"
            view.tv_total_amount.text = "￥${tuiHuoResp.total_amount}"
            view.tv_apply_time.text = tuiHuoResp.refund_add_time
            view.tv_refund_time.text = tuiHuoResp.refund_success_time
            view.tv_refund_channel.text = "${tuiHuoResp.refund_channel}，可前往账单查看"

            view.close.setOnClickListener {
                bottomSheetDialog.dismiss()
            }
        }

        // Copies the current text of the address view to the clipboard as plain text, then
        // confirms with a toast.
        tv_copy.setOnClickListener {
            val clipBoard = mContext.getSystemService(Context.CLIPBOARD_SERVICE) as android.content.ClipboardManager
            val clip = android.content.ClipData.newPlainText("text", tv_tuihuo_detail_address.text)
            clipBoard.setPrimaryClip(clip)

            Toast.makeText(mContext, "地址已复制", Toast.LENGTH_SHORT).show()
        }
    }
}
