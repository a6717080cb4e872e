/*
 * Shows one shop-transfer listing, looked up by the integer id passed in the launching intent.
 * initView requests the detail and, once the response carries data, hands it to init. init fills
 * the header, tags, photo list and contact row, and wires the share, promote, favourite, contact
 * and map-navigation actions. collect and cancelCollect update the favourite icon at once and roll
 * it back, together with shopDetail's collectState, when the server answers with a code other than
 * 200. When the screen is opened with fromMyPub set to 1, the bottom bar is hidden and an
 * audit-status dialog is shown over the rendered detail.
 */
package com.pellelin.xianmai.view.topnew

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat

import com.pellelin.xianmai.R
import com.pellelin.xianmai.common.getVirtualPhoneNumber
import com.pellelin.xianmai.common.showDialog
import com.pellelin.xianmai.common.showShareDialog
import com.pellelin.xianmai.common.successHandler
import com.pellelin.xianmai.entity.pm.SellShopDetail
import com.pellelin.xianmai.network.OkHttpManager
import com.pellelin.xianmai.network.PhoneManagerApi
import com.pellelin.xianmai.utils.PackageManagerUtil
import com.pellelin.xianmai.utils.PhoneUtils
import com.pellelin.xianmai.utils.ScaleUtils
import com.pellelin.xianmai.view.base.BaseActivity
import com.pellelin.xianmai.view.base.PhotoViewActivity
import com.bumptech.glide.Glide
import com.github.customview.FlowLayout
import com.github.customview.MyLinearLayout

import org.jetbrains.anko.dip
import org.jetbrains.anko.selector
import org.jetbrains.anko.startActivity

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class SellShopDetailActivity: BaseActivity() {

    /**
     * Listing id from the "id" extra; it defaults to 0 when the extra is absent, and that 0 is
     * still sent in the detail query and favourite requests.
     */
    private var shopId = 0
    /**
     * Set to 1 by callers that want the publisher view; any other value, including the default 0,
     * gives the normal view.
     */
    private var fromMyPub = 0
    /**
     * Holds the last rendered detail so the favourite callbacks can reset its collectState after a
     * failed request; it stays null until the first successful load.
     */
    private var shopDetail: SellShopDetail? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_shop_transfer_detail
    }

    override fun initView() {
        shopId = intent.getIntExtra("id", 0)
        fromMyPub = intent.getIntExtra("fromMyPub", 0)
        // Builds a fresh client for each call; the result is composed with bindToLifecycle before
        // successHandler subscribes to it.
        val observable = Retrofit.Builder()
                .client(OkHttpManager.getInstance())
                .baseUrl("http://api.backend.example:5566")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(PhoneManagerApi::class.java)
                .querySellShopDetailById(shopId)
                .compose(bindToLifecycle())

        observable.successHandler {
            // A response with null data leaves the layout unfilled and skips the publisher dialog.
            it.data?.let {
                init(it)
                if (fromMyPub == 1) showPubDialog(it.auditStatus)
            }
        }
    }

    override fun loadData() {

    }

    private fun init(data: SellShopDetail) {
        shopDetail = data

        findViewById<LinearLayout>(R.id.ll_share).setOnClickListener {
            val url = "http://m.share.example/share/maidianDetils.html?id=$shopId"
            showShareDialog(title = "技师详情", type = 6, titleUrl = url) {  }
        }
        findViewById<LinearLayout>(R.id.ll_top).setOnClickListener {
            startActivity<PubPayActivity>("type" to "卖店", "id" to data.id)
        }

        // The flag is flipped right after the request starts, not when it returns. A failed reply
        // later restores it through shopDetail, which points to this same object.
        findViewById<LinearLayout>(R.id.ll_collect).setOnClickListener {
            if (data.collectState) {
                cancelCollect()
                data.collectState = false
            } else {
                collect()
                data.collectState = true
            }
        }

        // Sets the icon for the state loaded from the server; the click handlers change it
        // afterwards.
        if (data.collectState) {
            findViewById<ImageView>(R.id.iv_collect).setImageDrawable( ContextCompat.getDrawable(getMContext(), R.drawable.collect_1))
        } else {
            findViewById<ImageView>(R.id.iv_collect).setImageDrawable(ContextCompat.getDrawable(getMContext(), R.drawable.ic_collect))
        }



        Glide.with(getMContext())
                .load(data.avatar)
                .into(findViewById<ImageView>(R.id.iv_sell_shop_cover))

        findViewById<ImageView>(R.id.iv_sell_shop_cover).setOnClickListener {
            startActivity<PhotoViewActivity>("url" to data.avatar)
        }

        findViewById<TextView>(R.id.tv_sell_shop_title).text = data.title
        findViewById<TextView>(R.id.tv_sell_shop_info).text =
                "转让方式：${data.transferWay} 转让费：${data.transferFee}"
        findViewById<TextView>(R.id.tv_sell_shop_date).text = data.createDate
        findViewById<TextView>(R.id.tv_sell_shop_views).text = "浏览：${data.browseNumber}人"
        findViewById<TextView>(R.id.tv_sell_shop_area).text = data.area
        findViewById<TextView>(R.id.tv_sell_shop_district).text = data.district
        findViewById<TextView>(R.id.tv_sell_shop_rentFee).text = data.rentFee
        findViewById<TextView>(R.id.tv_sell_shop_address).text = data.location + data.address

        // Clearing first keeps tags from piling up if init runs more than once.
        findViewById<FlowLayout>(R.id.fl_sell_shop_adv).removeAllViews()

        // One params object, copied from the container's own params, is shared by every tag: each
        // tag is 64dp by 20dp with 5dp right and bottom margins.
        val params = FlowLayout.LayoutParams(findViewById<FlowLayout>(R.id.fl_sell_shop_adv).layoutParams)
        params.width = ScaleUtils.dip2px(getMContext(), 64f)
        params.height = ScaleUtils.dip2px(getMContext(), 20f)
        params.rightMargin = dip(5)
        params.bottomMargin = dip(5)
        // A null advantageList adds no tags, so the cleared container stays empty.
        data.advantageList?.let {
            for (i in it) {
                val textView = TextView(getMContext())
                textView.layoutParams = params
                textView.text = i
                textView.gravity = Gravity.CENTER
                textView.setTextColor(ContextCompat.getColor(getMContext(), R.color.b6))
                textView.setBackgroundColor(ContextCompat.getColor(getMContext(), R.color.f5f5))
                findViewById<FlowLayout>(R.id.fl_sell_shop_adv).addView(textView)
            }
        }


        findViewById<LinearLayout>(R.id.ll_sell_shop_pic).removeAllViews()

        // Weight is set to the screen width in pixels, for example 1080f on a 1080-pixel-wide
        // screen. Height is wrap_content, so adjustViewBounds lets each image's height follow its
        // aspect ratio.
        val pictureParams = LinearLayout.LayoutParams(findViewById<LinearLayout>(R.id.ll_sell_shop_pic).layoutParams)
        pictureParams.weight = PhoneUtils.getPhoneWidth(getMContext()).toFloat()
        pictureParams.height = LinearLayout.LayoutParams.WRAP_CONTENT
        pictureParams.bottomMargin = dip(5)

        data.shopEnvironmentList?.let {
            for (i in it) {
                val imageView = ImageView(getMContext())
                imageView.adjustViewBounds = true
                imageView.scaleType = ImageView.ScaleType.FIT_XY
                Glide.with(getMContext()).load(i).into(imageView)
                imageView.layoutParams = pictureParams

                findViewById<LinearLayout>(R.id.ll_sell_shop_pic).addView(imageView)
            }
        }


        // Shows the contact name and the number from the listing. Calls go through the dialog
        // below instead.
        findViewById<TextView>(R.id.tv_sell_shop_contact).text = data.contactName + " " + data.contactPhone

        findViewById<MyLinearLayout>(R.id.ll_sell_shop_contact).setOnClickListener {
            // "this" is the dialog's content view
            showDialog { dialog ->
                this.findViewById<TextView>(R.id.dialog_title).visibility = View.GONE
                this.findViewById<TextView>(R.id.dialog_content).text = "为了保证双方的隐私安全，拨打和收到的均为虚拟手机号！"
                this.findViewById<TextView>(R.id.cancel).visibility = View.VISIBLE
                this.findViewById<TextView>(R.id.sure).text = "确定"
                this.findViewById<TextView>(R.id.sure).setTextColor(Color.RED)

                this.findViewById<TextView>(R.id.sure).setOnClickListener {
                    dialog.dismiss()
                    getVirtualPhoneNumber(data.id, "卖店")
                }

            }
        }

        findViewById<LinearLayout>(R.id.ll_address).setOnClickListener {
            // The selector index picks the app: 0, 1 or 2 matches the order of the list. Each
            // branch checks whether that app is installed and shows a toast if it isn't.
            getMContext().selector(null, listOf("百度地图", "高德地图", "腾讯地图")) { _, i ->
                when(i) {
                    0 -> {
                        if (PackageManagerUtil.isBaiduMapInstalled()) {
                            val intent = Intent()
                            // The address is location followed by address, percent-encoded with
                            // Uri.encode, so a space becomes %20 and characters outside ASCII are
                            // escaped as UTF-8 bytes.
                            intent.data = Uri.parse("baidumap://map/geocoder?src=andr.baidu.openAPIdemo&address=${Uri.encode(data.location + data.address)}")
                            startActivity(intent)
                        } else {
                            val toast = Toast.makeText(getMContext(), "尚未安装百度地图", Toast.LENGTH_SHORT)
                            toast.show()
                        }
                    }
                    1 -> {
                        // This branch and the next one also set the VIEW action and the DEFAULT
                        // category. The first branch sets only the data URI.
                        if (PackageManagerUtil.isGdMapInstalled()) {
                            val intent = Intent()
                            intent.action = "android.intent.action.VIEW"
                            intent.addCategory("android.intent.category.DEFAULT")
                            intent.data = Uri.parse("androidamap://keywordNavi?sourceApplication=softname&keyword=${Uri.encode(data.location + data.address)}&style=2")
                            startActivity(intent)
                        } else {
                            val toast = Toast.makeText(getMContext(), "尚未安装高德地图", Toast.LENGTH_SHORT)
                            toast.show()
                        }


                    }
                    2 -> {
                        if (PackageManagerUtil.isTencentMapInstalled()) {
                            val intent = Intent()
                            intent.action="android.intent.action.VIEW"
                            intent.addCategory("android.intent.category.DEFAULT")
                            intent.data= Uri.parse("qqmap://map/search?keyword=${Uri.encode(data.location + data.address)}&center=CurrentLocation&radius=1000&referer=YOUR_TENCENT_MAP_KEY")
                            startActivity(intent)
                        } else {
                            val toast = Toast.makeText(getMContext(), "尚未安装腾讯地图", Toast.LENGTH_SHORT)
                            toast.show()
                        }
                    }
                }
            }
        }
    }

    /**
     * Marks the listing as a favourite. The filled icon is shown before the request so the tap
     * feels instant.
     */
    private fun collect() {
        findViewById<ImageView>(R.id.iv_collect).setImageDrawable(ContextCompat.getDrawable(getMContext(), R.drawable.collect_1))
        // The server is sent shopId from the intent as a string, together with the same type label
        // that getVirtualPhoneNumber uses.
        val map = mapOf("collectId" to shopId.toString(), "collectType" to "卖店")
        val observable = Retrofit.Builder()
                .client(OkHttpManager.getInstance())
                .baseUrl("http://api.backend.example:5566")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(PhoneManagerApi::class.java)
                .collect(map)
                .compose(bindToLifecycle())

        observable.successHandler {
            // On a non-200 code, the flag and the icon go back to "not collected" and the server
            // message is shown. On 200, data is shown, or an empty toast if data is null.
            if (it.code != 200) {
                shopDetail?.collectState = false
                findViewById<ImageView>(R.id.iv_collect).setImageDrawable(ContextCompat.getDrawable(getMContext(), R.drawable.ic_collect))
                val toast = Toast.makeText(this, it.message, Toast.LENGTH_SHORT)
                toast.show()
            } else {
                val toast = Toast.makeText(this, it.data ?: "", Toast.LENGTH_SHORT)
                toast.show()
            }

        }
    }

    /**
     * Mirror of collect. The hollow icon is shown first, and the same id and type map is sent to
     * the cancel endpoint.
     */
    private fun cancelCollect() {
        findViewById<ImageView>(R.id.iv_collect).setImageDrawable( ContextCompat.getDrawable(getMContext(), R.drawable.ic_collect))
        val map = mapOf("collectId" to shopId.toString(), "collectType" to "卖店")
        val observable = Retrofit.Builder()
                .client(OkHttpManager.getInstance())
                .baseUrl("http://api.backend.example:5566")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(PhoneManagerApi::class.java)
                .cancelCollect(map)
                .compose(bindToLifecycle())

        observable.successHandler {
            // On a non-200 code, the flag and the icon are put back to "collected" so that they
            // keep matching the server.
            if (it.code != 200) {
                shopDetail?.collectState = true
                findViewById<ImageView>(R.id.iv_collect).setImageDrawable(ContextCompat.getDrawable(getMContext(), R.drawable.collect_1))
                val toast = Toast.makeText(this, it.message, Toast.LENGTH_SHORT)
                toast.show()
            } else {
                val toast = Toast.makeText(this, it.data ?: "", Toast.LENGTH_SHORT)
                toast.show()
            }

        }
    }

    /**
     * Runs only for the publisher view and after init, so the page is already filled in behind the
     * dialog.
     */
    private fun showPubDialog(auditStatus: Int) {
        findViewById<LinearLayout>(R.id.ll_bottom).visibility = View.GONE
        showDialog { dialog ->
            if (auditStatus == 0) {
                this.findViewById<TextView>(R.id.dialog_title).visibility = View.GONE
                this.findViewById<TextView>(R.id.dialog_content).text = "正在审核中，请耐心等待回复"
            }

            this.findViewById<TextView>(R.id.sure).setOnClickListener {
                dialog.dismiss()
            }

        }
    }
}
