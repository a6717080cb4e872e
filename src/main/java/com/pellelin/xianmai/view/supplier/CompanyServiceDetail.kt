/*
 * Shows one supplier's detail page, fetched by the id and fromMyPub intent extras. getDetail
 * requests the record and finishTask fills the views and sets most click handlers: promotion,
 * collect toggle, product thumbnails, cover preview, a virtual-number call prompt and map
 * navigation. The returned SupplierDetail is also kept in supplierDetail, so the collect callbacks
 * can undo the flag that the click handler flipped. The collect toggle is optimistic: the icon and
 * flag change at once and are rolled back when the server replies with a code other than 200.
 */
package com.pellelin.xianmai.view.supplier

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.view.ViewGroup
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
import com.pellelin.xianmai.entity.pm.SupplierDetail
import com.pellelin.xianmai.network.OkHttpManager
import com.pellelin.xianmai.network.PhoneManagerApi
import com.pellelin.xianmai.utils.PackageManagerUtil
import com.pellelin.xianmai.utils.PhoneUtils
import com.pellelin.xianmai.utils.ScaleUtils
import com.pellelin.xianmai.view.base.BaseActivity
import com.pellelin.xianmai.view.base.PhotoViewActivity
import com.pellelin.xianmai.view.topnew.PubPayActivity
import com.bumptech.glide.Glide
import com.github.customview.MyImageView
import com.github.customview.MyLinearLayout
import org.jetbrains.anko.selector
import org.jetbrains.anko.startActivity
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

//企业服务
class CompanyServiceDetail : BaseActivity() {
    /**
     * Gives the base activity the layout resource to inflate for this screen.
     */
    override fun getLayoutId(): Int {
        return R.layout.activity_service_detail
    }

    /**
     * Left empty: every view is filled and wired in finishTask, after the detail response arrives.
     */
    override fun initView() {
    }

    /**
     * Supplier id from the intent, 0 when the extra is missing; used in the share URL and as
     * collectId in collect and cancelCollect.
     */
    private var id = 0
    /**
     * Only the value 1 makes getDetail open the publish-status dialog after rendering.
     */
    private var fromMyPub = 0
    /**
     * Same object that finishTask receives, so the collect callbacks' rollback changes the flag
     * the collect click handler reads next time.
     */
    private var supplierDetail: SupplierDetail? = null
    override fun loadData() {
        // getDetail sets id synchronously before its request starts, so the share listener below
        // already sees the intent's id.
        getDetail()
        findViewById<LinearLayout>(R.id.ll_share).setOnClickListener {
            // Built when the button is tapped, so it uses the id field's value at tap time.
            val shareUrl = "http://m.share.example/share/gongyingshangDetils.html?id=$id"
            showShareDialog(
                    shareTitle = "供应商详情",
                    shareType = 6,
                    shareUrl = shareUrl) { }
        }
    }

    private fun getDetail() {
        // Both extras are read here rather than in initView, so id stays 0 until loadData runs.
        id = intent.getIntExtra("id", 0)
        fromMyPub = intent.getIntExtra("fromMyPub", 0)
        val service = Retrofit.Builder()
                .client(OkHttpManager.getInstance())
                .baseUrl("http://api.service.example:5566")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(PhoneManagerApi::class.java)
        // bindToLifecycle from the base activity ties the subscription to this screen's lifecycle.
        service.supplierDetail(id)
                .compose(bindToLifecycle())
                .successHandler {
                    // With no data the page stays unfilled and the publish dialog is not shown.
                    val data = it.data ?: return@successHandler
                    finishTask(data)
                    if (fromMyPub == 1) {
                        // Runs after finishTask, so the dialog opens over an already filled page.
                        showPubDialog(data.auditStatus)
                    }
                }
    }

    private fun showPubDialog(auditStatus: Int) {
        // Hides the bottom action bar whenever this dialog is shown, whatever the audit status.
        findViewById<LinearLayout>(R.id.ll_bottom).visibility = View.GONE
        showDialog { dialog ->
            if (auditStatus == 0) {
                findViewById<TextView>(R.id.dialog_title).visibility = View.GONE
                findViewById<TextView>(R.id.dialog_content).text = "正在审核中，请耐心等待回复"
            }
            findViewById<TextView>(R.id.sure).setOnClickListener {
                dialog.dismiss()
            }
        }
    }


    private fun finishTask(detail: SupplierDetail) {
        // Stored before any listener is set, so the collect and cancelCollect callbacks find it
        // when they run.
        supplierDetail = detail

        findViewById<LinearLayout>(R.id.ll_top).setOnClickListener {
            // Passes detail.id from the response, not the id field, to the promotion payment
            // screen.
            startActivity<PubPayActivity>("type" to "供应商", "id" to detail.id)
        }
        findViewById<LinearLayout>(R.id.ll_collect).setOnClickListener {
            // The flag is flipped right after the request is sent; if the server rejects it, the
            // callback in collect or cancelCollect flips it back through supplierDetail.
            if (detail.collectState) {
                cancelCollect()
                detail.collectState = false
            } else {
                collect()
                detail.collectState = true
            }
        }


        // Sets the initial icon from the server's state; later changes are made by collect and
        // cancelCollect.
        if (detail.collectState) {
            findViewById<ImageView>(R.id.iv_collect).setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.collect_1))
        } else {
            findViewById<ImageView>(R.id.iv_collect).setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_collect))
        }
        findViewById<TextView>(R.id.tv_service_title).text = detail.title
        findViewById<TextView>(R.id.tv_service_date).text = detail.createDate
        findViewById<TextView>(R.id.tv_service_views).text = "浏览：" + detail.browseNumber + "人"
        findViewById<TextView>(R.id.tv_service_location).text = detail.serviceArea
        findViewById<TextView>(R.id.tv_service_type).text = detail.primaryBusiness
        // Location and address are joined with no separator; the map intents below use the same
        // joined text as their search keyword.
        findViewById<TextView>(R.id.tv_service_address).text = detail.location + detail.address
        findViewById<TextView>(R.id.tv_factory_name).text = detail.supplierName
        findViewById<TextView>(R.id.tv_factory_desc).text = detail.companyIntroduction
        findViewById<TextView>(R.id.tv_service_name).text = "${detail.contactName} ${detail.contactPhone}"
        // Width shared by the three product slots. For example, if getPhoneWidth gives 1080 and
        // dip2px(46f) gives 138, screenWidth is 942 and each slot is 314 px square.
        val screenWidth = PhoneUtils.getPhoneWidth(mContext) - ScaleUtils.dip2px(mContext, 46f)




        // Only indices 0 to 2 have a branch, so entries past the third are not drawn here; the
        // full list is passed on by tv_product_more.
        detail.productList?.forEachIndexed { index, productBean ->

            when (index) {
                0 -> {
                    val layoutParams = LinearLayout.LayoutParams(screenWidth / 3, screenWidth / 3)
                    val textParams = LinearLayout.LayoutParams(screenWidth / 3, ViewGroup.LayoutParams.WRAP_CONTENT)

                    findViewById<MyImageView>(R.id.iv_pic_1).layoutParams = layoutParams
                    Glide.with(mContext).load(productBean.avatar).into(findViewById<MyImageView>(R.id.iv_pic_1))
                    findViewById<TextView>(R.id.tv_product_title_1).layoutParams = textParams
                    findViewById<TextView>(R.id.tv_product_title_1).text = productBean.name
                    findViewById<TextView>(R.id.tv_product_price_1).text = "￥${productBean.price}"
                }
                1 -> {
                    val layoutParams = LinearLayout.LayoutParams(screenWidth / 3, screenWidth / 3)
                    val textParams = LinearLayout.LayoutParams(screenWidth / 3, ViewGroup.LayoutParams.WRAP_CONTENT)
                    // The second and third slots get an 8 dp start margin so the three thumbnails
                    // are spaced apart; the first starts flush.
                    textParams.marginStart = ScaleUtils.dip2px(mContext, 8f)
                    layoutParams.marginStart = ScaleUtils.dip2px(mContext, 8f)
                    findViewById<MyImageView>(R.id.iv_pic_2).layoutParams = layoutParams
                    Glide.with(mContext).load(productBean.avatar).into(findViewById<MyImageView>(R.id.iv_pic_2))
                    findViewById<TextView>(R.id.tv_product_title_2).text = productBean.name
                    findViewById<TextView>(R.id.tv_product_title_2).layoutParams = textParams
                    findViewById<TextView>(R.id.tv_product_price_2).text = "￥${productBean.price}"
                }
                2 -> {
                    val layoutParams = LinearLayout.LayoutParams(screenWidth / 3, screenWidth / 3)
                    val textParams = LinearLayout.LayoutParams(screenWidth / 3, ViewGroup.LayoutParams.WRAP_CONTENT)
                    layoutParams.marginStart = ScaleUtils.dip2px(mContext, 8f)
                    textParams.marginStart = ScaleUtils.dip2px(mContext, 8f)
                    findViewById<MyImageView>(R.id.iv_pic_3).layoutParams = layoutParams
                    Glide.with(mContext).load(productBean.avatar).into(findViewById<MyImageView>(R.id.iv_pic_3))
                    findViewById<TextView>(R.id.tv_product_title_3).text = productBean.name
                    findViewById<TextView>(R.id.tv_product_title_3).layoutParams = textParams
                    findViewById<TextView>(R.id.tv_product_price_3).text = "￥${productBean.price}"
                }
            }
        }



        // Only a non-null list shows the product row, even if it is empty; the size check below
        // then hides unused thumbnails.
        if (detail.productList != null) {
            findViewById<LinearLayout>(R.id.ll_product_pic).visibility = View.VISIBLE
        }

        // A null list hides the row and all three images; the size switch below does nothing for
        // null.
        if (detail.productList == null) {
            findViewById<LinearLayout>(R.id.ll_product_pic).visibility = View.GONE
            findViewById<MyImageView>(R.id.iv_pic_1).visibility = View.GONE
            findViewById<MyImageView>(R.id.iv_pic_2).visibility = View.GONE
            findViewById<MyImageView>(R.id.iv_pic_3).visibility = View.GONE
        }
        // Hides only the image views of unused slots: size 1 hides slots 2 and 3, size 2 hides
        // slot 3, and size 3 or more hides none.
        when(detail.productList?.size){
            0->{
                findViewById<MyImageView>(R.id.iv_pic_1).visibility = View.GONE
                findViewById<MyImageView>(R.id.iv_pic_2).visibility = View.GONE
                findViewById<MyImageView>(R.id.iv_pic_3).visibility = View.GONE
            }
            1->{
                findViewById<MyImageView>(R.id.iv_pic_2).visibility = View.GONE
                findViewById<MyImageView>(R.id.iv_pic_3).visibility = View.GONE
            }
            2->{
                findViewById<MyImageView>(R.id.iv_pic_3).visibility = View.GONE
            }
        }


        Glide.with(mContext)
                .load(detail.avatar)
                .into(findViewById<ImageView>(R.id.iv_service_cover))
        findViewById<ImageView>(R.id.iv_service_cover).setOnClickListener {
            // Opens the same avatar URL full screen when the cover is tapped.
            startActivity<PhotoViewActivity>("url" to detail.avatar)
        }

        findViewById<TextView>(R.id.tv_product_more).setOnClickListener {
            // Passes the whole product list, including entries beyond the three shown, to the
            // product list screen.
            mContext.startActivity<SupplierProductActivity>("product_list" to detail.productList)
        }

        findViewById<MyLinearLayout>(R.id.ll_service_name).setOnClickListener {
            showDialog { dialog ->
                findViewById<TextView>(R.id.dialog_title).visibility = View.GONE
                // Warns that both sides see virtual numbers for privacy; the real number is
                // fetched only after the user confirms.
                findViewById<TextView>(R.id.dialog_content).text = "为了保证双方的隐私安全，拨打和收到的均为虚拟手机号！"
                findViewById<TextView>(R.id.cancel).visibility = View.VISIBLE

                findViewById<TextView>(R.id.sure).text = "确定"
                findViewById<TextView>(R.id.sure).setTextColor(Color.RED)
                findViewById<TextView>(R.id.sure).setOnClickListener {
                    dialog.dismiss()
                    // Dismisses first, then asks getVirtualPhoneNumber for a number, using the
                    // same type label that collect and promotion send.
                    getVirtualPhoneNumber(detail.id, "供应商")
                }
            }
        }

        findViewById<LinearLayout>(R.id.ll_address).setOnClickListener {

            val lists = listOf("百度地图", "高德地图", "腾讯地图")
            // i is the index of the chosen entry in lists, so the branches below must keep the
            // same order as the labels.
            mContext.selector(null, lists) { _, i ->
                when (i) {
                    0 -> {
                        // Each branch first checks that its map app is installed; otherwise it
                        // shows a toast and starts nothing.
                        if (PackageManagerUtil.isBaiduMapInstalled()) {
                            val intent = Intent()
                            // Uri.encode escapes the joined address so spaces or reserved
                            // characters cannot break the query string.
                            intent.data = Uri.parse("baidumap://map/geocoder?src=andr.baidu.openAPIdemo&address=${Uri.encode("${detail.location}${detail.address}")}")
                            startActivity(intent)
                        } else {
                            Toast.makeText(mContext, "尚未安装百度地图", Toast.LENGTH_SHORT).show()
                        }
                    }
                    1 -> {
                        if (PackageManagerUtil.isGdMapInstalled()) {
                            val intent = Intent()
                            // The second and third branches set the VIEW action and DEFAULT
                            // category explicitly, while the first sets only the data URI.
                            intent.action = "android.intent.action.VIEW"
                            intent.addCategory("android.intent.category.DEFAULT")
                            intent.data = Uri.parse("androidamap://keywordNavi?sourceApplication=softname&keyword=${Uri.encode("${detail.location}${detail.address}")}&style=2")
                            startActivity(intent)
                        } else {
                            Toast.makeText(mContext, "尚未安装高德地图", Toast.LENGTH_SHORT).show()
                        }
                    }
                    2 -> {
                        if (PackageManagerUtil.isTencentMapInstalled()) {
                            val intent = Intent()
                            intent.action = "android.intent.action.VIEW"
                            intent.addCategory("android.intent.category.DEFAULT")
                            intent.data = Uri.parse("qqmap://map/search?keyword=${Uri.encode("${detail.location}${detail.address}")}&center=CurrentLocation&radius=1000&referer=YOUR_TENCENT_MAP_KEY")
                            startActivity(intent)
                        } else {
                            Toast.makeText(mContext, "尚未安装腾讯地图", Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }
        }

    }

    /**
     * Shows the filled icon before the request returns; the callback restores the empty icon if
     * the server refuses.
     */
    private fun collect() {
        findViewById<ImageView>(R.id.iv_collect).setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.collect_1))
        // Sends the id field, not detail.id, as collectId with the type label.
        val collectMap = mapOf<String, String>(
                "collectId" to id.toString(),
                "collectType" to "供应商")
        Retrofit.Builder()
                .client(OkHttpManager.getInstance())
                .baseUrl("http://api.service.example:5566")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(PhoneManagerApi::class.java)
                .collect(collectMap)
                .compose(bindToLifecycle())
                .successHandler {
                    // Any code other than 200 rolls back both the shared flag and the icon, then
                    // shows the server's message.
                    if (it.code != 200) {
                        supplierDetail?.collectState = false
                        findViewById<ImageView>(R.id.iv_collect).setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_collect))
                        Toast.makeText(this, it.message, Toast.LENGTH_SHORT).show()
                        return@successHandler
                    }
                    // On success the toast shows the returned data text, or empty text when data
                    // is null.
                    Toast.makeText(this, it.data ?: "", Toast.LENGTH_SHORT).show()
                }
    }

    /**
     * Mirror of collect: shows the empty icon at once and restores the filled one if the server
     * refuses.
     */
    private fun cancelCollect() {
        findViewById<ImageView>(R.id.iv_collect).setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_collect))
        val collectMap = mapOf<String, String>(
                "collectId" to id.toString(),
                "collectType" to "供应商")
        Retrofit.Builder()
                .client(OkHttpManager.getInstance())
                .baseUrl("http://api.service.example:5566")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(PhoneManagerApi::class.java)
                .cancelCollect(collectMap)
                .compose(bindToLifecycle())
                .successHandler {
                    // A code other than 200 restores the collected flag and icon, so screen and
                    // server stay in step.
                    if (it.code != 200) {
                        supplierDetail?.collectState = true
                        findViewById<ImageView>(R.id.iv_collect).setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.collect_1))
                        Toast.makeText(this, it.message, Toast.LENGTH_SHORT).show()
                        return@successHandler
                    }
                    Toast.makeText(this, it.data ?: "", Toast.LENGTH_SHORT).show()
                }
    }


}
