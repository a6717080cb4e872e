/*
 * Runs the form for publishing a paid red packet post: title, area limit, amount, count, contact
 * details, advert text and up to five pictures. The release button checks the fields, then uploads
 * any local pictures with uploadFile2 and merges the returned URLs into infoPic before finishTask
 * opens the payment sheet. sendRedPacket signs the user id and pay type, posts a RedPacket built
 * from the form, and then starts WeChat or Alipay from the server's reply. Picture state is shared
 * across list (pictures on screen), imageList (what still needs uploading) and infoPic (URLs
 * already uploaded). Each add or remove posts an RxBus "1" event that rebuilds imageList from list
 * and clears infoPic.
 */
package com.pellelin.xianmai.view.topnew

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast

import com.alipay.sdk.app.PayTask
import com.pellelin.xianmai.R
import com.pellelin.xianmai.common.GetSign
import com.pellelin.xianmai.common.RxBus
import com.pellelin.xianmai.common.async
import com.pellelin.xianmai.common.getUserId
import com.pellelin.xianmai.common.selectImage
import com.pellelin.xianmai.common.showUploadImageDiolog
import com.pellelin.xianmai.common.startCamera
import com.pellelin.xianmai.common.uploadFile2
import com.pellelin.xianmai.entity.RedPacket
import com.pellelin.xianmai.entity.weixin.WxOrderResp
import com.pellelin.xianmai.network.RetrofitHelper
import com.pellelin.xianmai.network.newApi.CompanyService
import com.pellelin.xianmai.utils.ImageUtils
import com.pellelin.xianmai.utils.PhoneUtils
import com.pellelin.xianmai.view.base.BaseActivity
import com.pellelin.xianmai.view.my.login.LoginActivity
import com.pellelin.xianmai.wxapi.RedPacketPayResult
import com.pellelin.xianmai.wxapi.WXPay
import com.bm.library.PhotoView
import com.google.android.material.bottomsheet.BottomSheetDialog

import io.reactivex.Observable

import java.io.File
import java.math.BigDecimal

import kotlinx.android.synthetic.main.activity_send_red_packet.*
import kotlinx.android.synthetic.main.dialog_new_top_pub.view.*
import kotlinx.android.synthetic.main.item_dialog_category.view.*
import kotlinx.android.synthetic.main.item_upload_image.view.*
import kotlinx.android.synthetic.main.popu_select_pay.view.*

import org.jetbrains.anko.dip
import org.jetbrains.anko.indeterminateProgressDialog
import org.jetbrains.anko.startActivity

/**
 * Camera and gallery results come back through onActivityResult, and showUploadImage turns them
 * into thumbnails in fl_add_img.
 */
class SendRedPacketActivity : BaseActivity() {

    /**
     * Raised in showUploadImage and lowered by each thumbnail's cancel button; when it reaches 5,
     * iv_upload is hidden.
     */
    private var totalImageUpload = 0              //已上传图片数量
    /**
     * Sent as the RedPacket picture field, and only set to a new value after an upload run
     * finishes with errCode 0.
     */
    private var infoPic ="" //已上传图片地址，逗号分隔
    /**
     * Entries that start with "http" count as uploaded; every other entry is a local path that the
     * release button still has to upload.
     */
    private val imageList = mutableListOf<String>() //要上传图片列表
    /**
     * Holds the url of every thumbnail now shown, in the order they were added; the RxBus handler
     * copies it into imageList.
     */
    val  list = mutableListOf<String>() //图片列表
    private lateinit var uploadDialog: BottomSheetDialog
    /**
     * Only assigned when imageList is non-empty, and every path that assigns it also dismisses it.
     */
    lateinit var  progressDialog:Dialog
    // 支付方式 1 微信支付 3 支付宝支付
    private var payType = 1
    /**
     * Each name becomes one row of the area picker, in this order.
     */
    val city= listOf("全国","北京市","上海市","广东省","山东省","江苏省","河南省","河北省","浙江省","陕西省","湖南省","重庆市","福建省",
        "天津市","云南省","四川省","安徽省","海南省","江西省","湖北省","山西省","辽宁省","黑龙江","贵州省","甘肃省","青海省","吉林省","宁夏回族自治区",
        "新疆维吾尔自治区","西藏自治区","内蒙古自治区","广西壮族自治区")

    override fun getLayoutId(): Int {
        return R.layout.activity_send_red_packet
    }

    /**
     * The upload sheet is created here, before any click on iv_upload can use it.
     */
    override fun initView() {
        initDialog()
        uploadDialog = BottomSheetDialog(this)

        iv_upload.setOnClickListener {
            showUploadImageDiolog(uploadDialog, 3, 4)
        }
        btn_release.setOnClickListener {
            // The checks run in this order, and the first empty field shows its toast and stops
            // the release.
            if (et_title.text.isEmpty()){
                Toast.makeText(this,"请填写发布标题",Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            if (tv_limit_area.text.isEmpty()){
                Toast.makeText(this,"请选择区域范围",Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            if (et_red_packet_money.text.isEmpty()){
                Toast.makeText(this,"请填写红包金额",Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            if (et_red_packet_num.text.isEmpty()){
                Toast.makeText(this,"请填写红包个数",Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // Zero or negative counts are rejected, so 1 is the smallest count accepted.
            if (et_red_packet_num.text.toString().toInt()<=0){
                Toast.makeText(this,"红包个数最少为1",Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            if (imageList.isNotEmpty()){
                progressDialog = indeterminateProgressDialog("请稍后...")
                val files = imageList.filter {
                    !it.startsWith("http")
                }.map {
                    File(it)
                }
                if (files.isNotEmpty()) {
                    val stringBuilder = StringBuilder()
                    var uploaded = true
                    // Starts from the URLs already uploaded so that they stay in infoPic, e.g.
                    // infoPic "u1" plus a reply [u2, u3] gives "u1,u2,u3," and trim(',') turns
                    // that into "u1,u2,u3".
                    if (infoPic.isNotEmpty()) {
                        stringBuilder.append(infoPic).append(",")
                    }
                    // onNext records the result, onError dismisses the dialog and reports the
                    // error without paying, and onComplete goes to payment only if uploaded is
                    // still true.
                    uploadFile2(files).async()
                        .subscribe({
                            if (it.errCode == 0) {
                                // The local paths are swapped for the returned URLs, so pressing
                                // release again will not upload the same files twice.
                                imageList.removeAll { path -> !path.startsWith("http") }
                                for (i in it.response) {
                                    imageList.add(i)
                                    stringBuilder.append(i).append(",")
                                }
                            } else {
                                uploaded = false
                                Toast.makeText(this, it.errMsg, Toast.LENGTH_SHORT).show()
                            }
                        }, {
                            progressDialog.dismiss()
                            Toast.makeText(this,it.message ?: "",Toast.LENGTH_SHORT).show()
                        }, {
                            progressDialog.dismiss()
                            if (uploaded) {
                                infoPic = stringBuilder.toString().trim(',')
                                finishTask()
                            }
                        })
                } else {
                    // Every picture is already a URL, so the flow goes straight to payment without
                    // an upload.
                    progressDialog.dismiss()
                    finishTask()
                }
            }else{
                finishTask()
            }
        }

        // The "1" event is posted whenever a picture is added or removed. It resets imageList to
        // exactly the current contents of list and empties infoPic, so all are uploaded afresh.
        RxBus.getInstance().toObservable(String::class.java).compose(bindToLifecycle())
            .subscribe{
                if(it == "1"){
                    imageList.clear()
                    imageList.addAll(list)
                    infoPic = ""
                }
            }

    }

    override fun initToolBar() {
        super.initToolBar()
        tv_toolbar_title.text = "撒红包"
    }

    override fun loadData() {

    }

    private lateinit var payDialog: BottomSheetDialog
   private var dialog: Dialog? = null
    private fun initDialog() {
        dialog = Dialog(mContext, R.style.MyDialog)
        val window: Window = dialog!!.window!!
        window.setGravity(Gravity.BOTTOM)
        // Each tap builds a new picker, so areaName starts empty and all rows start unticked.
        // Cancel keeps the old tv_limit_area text, and only the sure button replaces it.
        tv_limit_area.setOnClickListener {
            val dialog = Dialog(mContext, R.style.MyDialog)
            val dialogContent =
                LayoutInflater.from(mContext).inflate(R.layout.dialog_new_top_pub, null, false)
            var areaName = ""
            for (item in city) {
                dialogContent.tv_dialog_cancel.setOnClickListener {
                    dialog.dismiss()
                }
                dialogContent.tv_category_name.text = "限制地区(可多选)"
                val radioButton =
                    LayoutInflater.from(mContext).inflate(R.layout.item_dialog_category, null, false)
                val rowParams = LinearLayout.LayoutParams(dialogContent.rg_dialog_pub.layoutParams)
                rowParams.bottomMargin = dip(1)
                // Each row has its own flag, captured by that row's click listener, so rows toggle
                // independently.
                var isSelect = false
                radioButton.layoutParams = rowParams
                radioButton.rb_category_name.text = item
                dialogContent.rg_dialog_pub.addView(radioButton)
                radioButton.setOnClickListener {
                    if (isSelect) {
                        radioButton.iv_item_sure.visibility = View.GONE
                        // areaName stores each picked name followed by a space, e.g. picking 北京市
                        // then 上海市 gives "北京市 上海市 ". Unticking removes that "name " piece, and the
                        // sure button trims the trailing space.
                        areaName = areaName.replace("$item ", "")
                        isSelect = false
                    } else {
                        radioButton.iv_item_sure.visibility = View.VISIBLE
                        areaName = areaName.plus("$item ")
                        isSelect = true
                    }
                }
            }
            dialogContent.tv_dialog_sure.setOnClickListener {
                tv_limit_area.text = areaName.trim()
                dialog.dismiss()
            }
            dialog.setContentView(dialogContent)
            val window = dialog.window!!
            window.setGravity(Gravity.BOTTOM)
            val layoutParams = window.attributes
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
            // The sheet is 40% of the screen height, e.g. 1920 px gives 768.
            layoutParams.height = (PhoneUtils.getScreenHeight(mContext) * 0.4).toInt()
            dialog.show()
            // The new width and height are applied after show().
            window.attributes = layoutParams
        }
    }


    private fun finishTask() {
        // The amount text goes unchanged into the payment button label.
        selectPay(et_red_packet_money.text.toString())
    }

    /**
     * A new sheet is built on every call. Only the WeChat and Alipay choices stay visible, and the
     * label starts with the WeChat text.
     */
    private fun selectPay(totalPrice: String) {
        payDialog = BottomSheetDialog(mContext)
        payDialog.window!!.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        payDialog.setCancelable(false)
        // The back key still closes the sheet even though setCancelable(false) is set. Returning
        // false leaves the key event unconsumed.
        payDialog.setOnKeyListener { dialogInterface, i, keyEvent ->
            if (payDialog.isShowing && i == KeyEvent.KEYCODE_BACK) {
                payDialog.dismiss()
            }
            false
        }
        val contentPay = LayoutInflater.from(mContext).inflate(R.layout.popu_select_pay, null)
        contentPay.iv_pay_cancle.setOnClickListener { payDialog.dismiss() }
        contentPay.rb_pay_online.visibility = View.GONE
        contentPay.rb_huodao.visibility = View.GONE
        contentPay.rb_pay_daifu.visibility = View.GONE
        contentPay.tv_pay_commit.text = "微信支付$totalPrice 元"
        // Keeps payType and the button label matched to the checked radio: 1 for WeChat, 3 for
        // Alipay.
        contentPay.rg_select_pay.setOnCheckedChangeListener { radioGroup, i ->
            when (i) {
                R.id.rb_pay_weixin -> {
                    payType = 1
                    contentPay.tv_pay_commit.text = "微信支付$totalPrice 元"
                }
                R.id.rb_pay_zhifubao -> {
                    payType = 3
                    contentPay.tv_pay_commit.text = "支付宝支付$totalPrice 元"
                }
            }
        }
        contentPay.tv_pay_commit.setOnClickListener {
            // Only pay types 1 and 3 start a request; any other value makes the button do nothing.
            when (payType) {
              1 -> {  sendRedPacket(1)}
               3 -> {  sendRedPacket(3)}
            }
        }
        payDialog.setContentView(contentPay)
        payDialog.show()
    }

    /**
     * This parameter shadows the payType field of the same name.
     */
    private fun sendRedPacket(payType:Int){
        val map = mutableMapOf<String,String>()
        map["userId"] = getUserId(this)
        // Without a stored user id, the login screen opens and nothing is sent.
        if (map["userId"].isNullOrEmpty()){
           startActivity<LoginActivity>()
           return
        }
        map["payType"] = payType.toString()
        // The sign covers only userId and payType, and it is computed before "sign" is put in the
        // map. The RedPacket body goes to the server outside the signed map.
        val sign = GetSign.getSign(map)
        map["sign"] = sign
        // The arguments are, in order: title, area text, WeChat id, phone, amount, advert text,
        // picture URLs and count.
        val redPacket = RedPacket(
            et_title.text.toString(),tv_limit_area.text.toString(),et_wei_xin.text.toString(),et_phone.text.toString(),
            BigDecimal(et_red_packet_money.text.toString()),et_adv_content.text.toString(),infoPic,et_red_packet_num.text.toString().toInt())
        val service = RetrofitHelper.getService(CompanyService::class.java)
        // bindToLifecycle ties this request to the activity's lifecycle.
        service.sendRedPacket(map,redPacket).async()
            .compose(bindToLifecycle())
            .subscribe({
                if(it.errCode == 0){
                    val response = it.response
                    if (payType == 1){
                        // Builds the WeChat request from the server's appId, nonceStr, prepayId,
                        // partnerId, sign and timeStamp, with a fixed "Sign=WXPay" package value.
                        val request = WxOrderResp(
                            response["appId"]!!,response["nonceStr"]!!,response["prepayId"]!!,response["partnerId"]!!,"Sign=WXPay", response["sign"]!!,response["timeStamp"]!!,"",et_red_packet_money.text.toString(),2)
                        WXPay.pay(this,request)//跳转到微信支付界面
                    }else{
                        // payV2 blocks until the Alipay flow ends, so it runs inside an Observable
                        // that async() schedules. The server's "result" string is passed in as the
                        // order info.
                        Observable.create<Map<String, String>> { emitter ->
                            val payTash = PayTask(this)
                            val alipay = payTash.payV2( response["result"],true)
                            emitter.onNext(alipay)
                        }.async()
                            .subscribe({
                                // Only a resultStatus of "9000" opens RedPacketPayResult. Any
                                // other status, and any error, leaves the user on this screen with
                                // no message.
                                if (it["resultStatus"] == "9000"){
                                    startActivity<RedPacketPayResult>()
                                }
                            },{

                            })
                    }
                }else{
                    // If the server replies with a nonzero errCode, its errMsg is shown and no
                    // payment starts.
                    Toast.makeText(this,it.errMsg,Toast.LENGTH_SHORT).show()
                }
            },{
                Toast.makeText(this,it.message ?: "",Toast.LENGTH_SHORT).show()
            })
    }

    /**
     * Expects a map with a Bitmap under "bitmap" and a String under "url". Once five pictures are
     * shown, any further calls are ignored.
     */
    private fun showUploadImage(map: Map<String, Any?>) {
        val bitmap = map["bitmap"] as Bitmap
        val url = map["url"] as String
        if (totalImageUpload < 5) {
            val contentView = LayoutInflater.from(mContext).inflate(R.layout.item_upload_image, fl_add_img, false)
            // Index 0 puts each new thumbnail first in fl_add_img.
            fl_add_img.addView(contentView, 0)
            contentView.iv_upload_img.setImageBitmap(bitmap)
            list.add(url)
            // The url is stored on the view, so its cancel button removes the matching entry from
            // list.
            contentView.tag = url
            totalImageUpload++
            if (totalImageUpload == 5) {
                iv_upload.visibility = View.GONE
            }
            contentView.iv_upload_cancel.setOnClickListener {
                val urlTemp : String  = contentView.tag as String
                // Removes the first entry equal to this url from list. iv_upload reappears because
                // there is now room for another picture.
                list.remove(urlTemp)
                fl_add_img.removeView(contentView)
                totalImageUpload--
                iv_upload.visibility = View.VISIBLE
                RxBus.getInstance().post("1")
            }
            contentView.iv_upload_img.setOnClickListener {
                val mDialog: Dialog
                val contentImg: View
                contentImg = LayoutInflater.from(mContext).inflate(R.layout.activity_photo_view, null)
                mDialog = Dialog(mContext, R.style.MyDialog)
                mDialog.show()
                // The preview dialog is sized to the full display, and PhotoView.enable() turns on
                // its zoom.
                val display = windowManager.defaultDisplay
                val Swidth = display.width
                val Sheight = display.height
                mDialog.setContentView(contentImg, ViewGroup.LayoutParams(Swidth, Sheight))
                mDialog.findViewById<PhotoView>(R.id.photo_view).enable()
                mDialog.findViewById<PhotoView>(R.id.photo_view).setImageBitmap(bitmap)
                mDialog.findViewById<ImageView>(R.id.photo_view_cancel).setOnClickListener {
                    mDialog.dismiss()
                }
            }
            // The new picture is posted so that imageList and infoPic are rebuilt from list.
            RxBus.getInstance().post("1")
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Code 1 opens the camera and code 2 opens the gallery picker with request code 2. A
        // denied or empty grant does nothing.
        when (requestCode) {
            1 -> if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startCamera(1)
            }
            2 -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startActivityForResult(
                            Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI),
                            2)
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results are ignored. Code 1 comes from the camera and code 2 from the gallery.
        if (resultCode == Activity.RESULT_OK) {

            when (requestCode) {
                1 ->{
                    selectImage(0) { map ->
                        showUploadImage(map)
                    }
                }
                2 -> {
                    val uri: Uri? = data?.data
                    val path = ImageUtils.getRealPathFromURI(this, uri)
                    // mImagePath is set from the picked content URI before selectImage(1) is
                    // called; the camera branch leaves it unchanged.
                    mImagePath = path
                    selectImage(1) { map ->
                        showUploadImage(map)
                    }
                }
            }
        }

    }
}
