/*
 * Shows one bidding entry fetched by the id in the launching intent, and lets the user bookmark
 * it, view its images, open its address in a map app, or submit one of their own approved supplier
 * listings to it. loadData calls getData, whose response goes to init, which fills the views and
 * wires every click listener. The fetched entry is also kept in bidingDetail so the bookmark
 * callbacks can roll back its collectState when the server refuses. Submitting goes through
 * showCategoryDialog, which loads the user's supplier listings and, after a pick, calls
 * postBiding.
 */
package com.pellelin.xianmai.view.supplier

import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat

import com.pellelin.xianmai.R
import com.pellelin.xianmai.common.showDialog
import com.pellelin.xianmai.common.successHandler
import com.pellelin.xianmai.entity.pm.BidingDetail
import com.pellelin.xianmai.network.OkHttpManager
import com.pellelin.xianmai.network.PhoneManagerApi
import com.pellelin.xianmai.utils.PackageManagerUtil
import com.pellelin.xianmai.utils.PhoneUtils
import com.pellelin.xianmai.utils.ScaleUtils
import com.pellelin.xianmai.view.base.BaseActivity
import com.pellelin.xianmai.view.base.PhotoViewActivity
import com.bumptech.glide.Glide
import com.github.customview.FlowLayout
import com.github.customview.MyFrameLayout
import com.github.customview.MyTextView

import kotlinx.android.synthetic.main.activity_biding_detail.*

import org.jetbrains.anko.dip
import org.jetbrains.anko.selector
import org.jetbrains.anko.startActivity

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class BidingDetailActivity : BaseActivity() {
    /**
     * Read from the "id" intent extra and defaults to 0 when it is absent; collect and
     * cancelCollect send it as collectId.
     */
    private var id = 0
    /**
     * A value of 1 hides the bottom bar and shows the review-status dialog once the detail has
     * loaded; any other value leaves the screen as is.
     */
    private var fromMyPub = 0
    /**
     * Stays null until the first detail response arrives; the bookmark callbacks reach it through
     * a safe call, so no rollback happens before that.
     */
    private var bidingDetail: BidingDetail? = null
    /**
     * Holds the row currently highlighted in the supplier picker; its tag carries the chosen
     * listing id, and it is reset to null whenever the picker is rebuilt.
     */
    private var selectCategoryView: View? = null

    override fun getLayoutId() = R.layout.activity_biding_detail

    /**
     * Left empty because every listener in init captures the fetched entry, so no view is wired
     * before the data arrives.
     */
    override fun initView() {
    }

    override fun loadData() {
        getData()
    }

    private fun getData() {
        // The intent extras are read here, before the request, because the query needs id and the
        // response handler checks fromMyPub.
        id = intent.getIntExtra("id", 0)
        fromMyPub = intent.getIntExtra("fromMyPub", 0)
        // Every call in this class builds its own Retrofit client and binds the request to the
        // activity lifecycle; a response whose data is null leaves the views unfilled and shows no
        // dialog.
        Retrofit.Builder().client(OkHttpManager.getInstance())
                .baseUrl("http://api.health-shop.example:5566")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create()).build()
                .create(PhoneManagerApi::class.java).queryBidingDetailById(id)
                .compose(bindToLifecycle())
                .successHandler { model ->
                    model.data?.let { data ->
                        init(data)
                        // init runs first, so the views are already filled before the dialog opens
                        // over them.
                        if (fromMyPub == 1) {
                            showPubDialog(data.auditStatus)
                        }
                    }
                }
    }

    /**
     * Hides the bottom bar, then shows the shared dialog; only auditStatus 0 hides the title and
     * shows the pending-review text, and any other status keeps the dialog layout's default text.
     */
    private fun showPubDialog(auditStatus: Int) {
        ll_bottom.visibility = View.GONE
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

    /**
     * Stores the entry for the bookmark rollbacks, then fills the header, tags, images and address
     * from it and wires the share, bookmark, submit, cover and address clicks.
     */
    private fun init(data: BidingDetail) {
        bidingDetail = data
        ll_share.setOnClickListener {
        }
        // The flag flips as soon as the request is sent. collect and cancelCollect also switch the
        // icon at once, and their failure branches put both the flag and the icon back.
        ll_collect.setOnClickListener {
            if (data.collectState) {
                cancelCollect()
                data.collectState = false
            } else {
                collect()
                data.collectState = true
            }
        }
        // The first icon reflects the server's collectState; later taps change it through collect
        // and cancelCollect.
        if (data.collectState) {
            iv_collect.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.collect_1))
        } else {
            iv_collect.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_collect))
        }
        ll_biding_post.setOnClickListener {
            // This entry's own id is passed through as the biddingId for postBiding.
            showCategoryDialog("选择供应商信息", data.id)
        }
        Glide.with(mContext).load(data.avatar).into(iv_biding_cover)
        iv_biding_cover.setOnClickListener {
            startActivity<PhotoViewActivity>("url" to data.avatar)
        }
        tv_biding_title.text = data.title
        // For example, shopName "A" and shopArea 80 give "A·80㎡".
        tv_biding_info.text = "${data.shopName}·${data.shopArea}㎡"
        tv_biding_date.text = data.createDate
        tv_biding_views.text = "浏览：${data.browseNumber}人"
        tv_biding_address.text = "${data.location}${data.address}"
        // Cleared first, so calling init again does not stack a second set of tags.
        fl_biding_project.removeAllViews()
        //流布局
        val flowLayoutParams = FlowLayout.LayoutParams(fl_biding_project.layoutParams).apply {
            // Each tag is a fixed 64×20 dp box, whatever the length of its text.
            width = ScaleUtils.dip2px(mContext, 64f)
            height = ScaleUtils.dip2px(mContext, 20f)
            rightMargin = dip(5)
            bottomMargin = dip(5)
        }
        // The names are comma-separated: "a,b" gives two tags, an empty string gives one empty
        // tag, and null adds none.
        data.biddingProjectName?.let { bName ->
            bName.split(",").forEach {
                val textView = TextView(mContext).apply {
                    // One LayoutParams object is shared by every tag, so a change to it would
                    // affect all of them.
                    layoutParams = flowLayoutParams
                    text = it
                    gravity = Gravity.CENTER
                    setTextColor(ContextCompat.getColor(mContext, R.color.b6))
                    setBackgroundColor(ContextCompat.getColor(mContext, R.color.f5f5))
                }
                fl_biding_project.addView(textView)
            }
        }

        // Cleared for the same reason as the tag container above.
        ll_biding_pic.removeAllViews()
        //水平布局
        val linearLayoutParams = LinearLayout.LayoutParams(ll_biding_pic.layoutParams).apply {
            // Every image gets the same weight, so the images split the row's spare space equally.
            weight = PhoneUtils.getPhoneWidth(mContext).toFloat()
            height = FlowLayout.LayoutParams.WRAP_CONTENT
            bottomMargin = dip(5)
        }
        // One ImageView is added per URL, and a null list leaves the picture area empty.
        data.shopEnvironmentList?.forEach {
            val imageView = ImageView(mContext).apply {
                adjustViewBounds = true
                scaleType = ImageView.ScaleType.FIT_XY
                // This runs inside apply, so the load target is the new ImageView itself.
                Glide.with(mContext).load(it).into(this)
                layoutParams = linearLayoutParams
            }
            ll_biding_pic.addView(imageView)
        }
        // The option order 0, 1, 2 must match the when branches below; each branch checks that the
        // app is installed before starting it, and shows a toast otherwise.
        ll_address.setOnClickListener {
            mContext.selector(null, listOf("百度地图", "高德地图", "腾讯地图")) { dialogInterface, i ->
                when (i) {
                    //百度地图
                    0 -> {
                        if (PackageManagerUtil.isBaiduMapInstalled()) {
                            val intent = Intent()
                            // Location and address are joined and URI-encoded, so spaces, Chinese
                            // text or "&" in them cannot break the query string.
                            val uri = Uri.parse("baidumap://map/geocoder?src=andr.baidu.openAPIdemo&address=${Uri.encode("${data.location}${data.address}")}")
                            intent.data = uri
                            startActivity(intent)
                        } else {
                            val toast = Toast.makeText(mContext, "尚未安装百度地图", Toast.LENGTH_SHORT)
                            toast.show()
                        }
                    }
                //高德地图
                    1 -> {
                        if (PackageManagerUtil.isGdMapInstalled()) {
                            val intent = Intent()

                            // This branch and the next set the VIEW action and the DEFAULT
                            // category explicitly before adding the data URI.
                            intent.action = "android.intent.action.VIEW"
                            intent.addCategory("android.intent.category.DEFAULT")
                            intent.data = Uri.parse("androidamap://keywordNavi?sourceApplication=softname&keyword=${Uri.encode("${data.location}${data.address}")}&style=2")
                            startActivity(intent)
                        } else {
                            val toast = Toast.makeText(mContext, "尚未安装高德地图", Toast.LENGTH_SHORT)
                            toast.show()
                        }
                    }
                //腾讯地图
                    2 -> {
                        if (PackageManagerUtil.isTencentMapInstalled()) {
                            val intent = Intent()

                            intent.action = "android.intent.action.VIEW"
                            intent.addCategory("android.intent.category.DEFAULT")
                            intent.data = Uri.parse("qqmap://map/search?keyword=${Uri.encode("${data.location}${data.address}")}&center=CurrentLocation&radius=1000&referer=YOUR_TENCENT_MAP_KEY")
                            startActivity(intent)
                        } else {
                            val toast = Toast.makeText(mContext, "尚未安装腾讯地图", Toast.LENGTH_SHORT)
                            toast.show()
                        }
                    }
                }
            }
        }
    }
    /**
     * The filled icon is shown before the request goes out; a response code other than 200
     * restores the outline icon and shows the server message, while 200 shows the returned data
     * text, or an empty toast if it is null.
     */
    private fun collect() {
        iv_collect.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.collect_1))
        // The key is the id from the intent, not data.id from the response.
        val map = mapOf(Pair("collectId", id.toString()), Pair("collectType", "招标"))
        Retrofit.Builder().client(OkHttpManager.getInstance())
                .baseUrl("http://api.health-shop.example:5566")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create()).build()
                .create(PhoneManagerApi::class.java).collect(map).compose(bindToLifecycle())
                .successHandler { model ->
                    if (model.code != 200) {
                        // This reverses the true that the click listener set, so the next tap
                        // sends collect again instead of cancelCollect.
                        bidingDetail?.collectState = false
                        iv_collect.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_collect))
                        val toast = Toast.makeText(this, model.message, Toast.LENGTH_SHORT)
                        toast.show()
                    } else {
                        val toast = Toast.makeText(this, model.data ?: "", Toast.LENGTH_SHORT)
                        toast.show()
                    }
                }
    }

    /**
     * Mirrors collect: the outline icon is shown first, and a response code other than 200
     * restores the filled icon and collectState true.
     */
    private fun cancelCollect() {
        iv_collect.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_collect))
        val map = mapOf(Pair("collectId", id.toString()), Pair("collectType", "招标"))
        Retrofit.Builder().client(OkHttpManager.getInstance())
                .baseUrl("http://api.health-shop.example:5566")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create()).build()
                .create(PhoneManagerApi::class.java)
                .cancelCollect(map).compose(bindToLifecycle())
                .successHandler { model ->
                    if (model.code != 200) {
                        bidingDetail?.collectState = true
                        iv_collect.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.collect_1))
                        val toast = Toast.makeText(this, model.message, Toast.LENGTH_SHORT)
                        toast.show()
                    } else {
                        val toast = Toast.makeText(this, model.data ?: "", Toast.LENGTH_SHORT)
                        toast.show()
                    }
                }
    }

    /**
     * Both outcomes reuse the shared dialog with the title hidden and a red confirm button; only
     * the text differs, a fixed success message for code 200 and otherwise the server message.
     */
    private fun postBiding(biddingId: Int, supplierId: Int) {
        Retrofit.Builder().client(OkHttpManager.getInstance())
                .baseUrl("http://api.health-shop.example:5566")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create()).build()
                .create(PhoneManagerApi::class.java).sendTender(biddingId, supplierId).compose(bindToLifecycle())
                .successHandler { model ->
                    if (model.code == 200) {
                        showDialog {
                            findViewById<TextView>(R.id.dialog_title).visibility = View.GONE
                            findViewById<TextView>(R.id.dialog_content).text = "投递成功，请耐心等待对方回复！"
                            findViewById<TextView>(R.id.sure).setTextColor(Color.parseColor("#FFFF0000"))
                        }
                    } else {
                        showDialog {
                            findViewById<TextView>(R.id.dialog_title).visibility = View.GONE
                            findViewById<TextView>(R.id.dialog_content).text = model.message.toString()
                            findViewById<TextView>(R.id.sure).setTextColor(Color.parseColor("#FFFF0000"))
                        }
                    }
                }
    }

    /**
     * The Dialog is created up front but is only used in the branch where approved listings exist.
     */
    private fun showCategoryDialog(title: String, biddingId: Int) {
        val dialog = Dialog(mContext, R.style.MyDialog)
        val map = LinkedHashMap<String, String>().apply {
            // A count of 2147483647 on page 1 asks for all of the user's supplier listings in a
            // single page.
            put("count", Int.MAX_VALUE.toString())
            put("page", "1")
            put("type", "供应商")
        }
        Retrofit.Builder().client(OkHttpManager.getInstance())
                .baseUrl("http://api.health-shop.example:5566")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create()).build()
                .create(PhoneManagerApi::class.java).getMyPubList(map)
                .compose(bindToLifecycle())
                .successHandler { model ->
                    val list = model.data
                    // There are three outcomes: empty rows prompt the user to publish a supplier;
                    // at least one approved row opens the picker; anything else, including null
                    // data or null rows, falls through to the toast.
                    if (list?.rows?.isEmpty() == true) {
                        //跳转到发布供应商页面
                        this@BidingDetailActivity.run {
                            // The publish prompt sits in a container sized to 90% of the screen
                            // width and 400 dp high.
                            MyFrameLayout(this).let { container ->
                                val linearLayoutParams = LinearLayout.LayoutParams((PhoneUtils.getPhoneWidth(this) * 0.9).toInt(), dip(400f))
                                val dialogContent = LayoutInflater.from(this).inflate(R.layout.dialog_pub, null)
                                dialogContent.layoutParams = linearLayoutParams
                                container.addView(dialogContent)
                                AlertDialog.Builder(this).setView(container).create().apply {
                                    window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                                    show()
                                    // The window size is set after show(); for example, a 1080 px
                                    // wide screen gives a 972 px dialog.
                                    window!!.attributes = window!!.attributes.apply {
                                        width = (PhoneUtils.getPhoneWidth(this@run) * 0.9).toInt()
                                        height = PhoneUtils.dip2px(this@run, 400f)
                                    }
                                }.run {
                                    // Inside run the receiver is the AlertDialog, so dismiss
                                    // closes it; the publish button opens the publish screen and
                                    // leaves the dialog open.
                                    dialogContent.findViewById<TextView>(R.id.cancel).setOnClickListener {
                                        dismiss()

                                    }
                                    dialogContent.findViewById<MyTextView>(R.id.pub)
                                            .setOnClickListener {
                                                startActivity<PubSupplierActivity>()
                                            }
                                }
                            }
                        }
                    } else {
                        if (list?.rows?.any { item -> item.auditStatus == 1 } == true) {
                            // The picker view is inflated again on every call, so its rows always
                            // match the latest response.
                            val view: View = layoutInflater.inflate(R.layout.dialog_pub_category, null, false)
                            view.findViewById<TextView>(R.id.tvTitle).text = title
                            view.findViewById<LinearLayout>(R.id.llCategory).removeAllViews()
                            // Cleared so that a row from an earlier picker cannot supply a stale
                            // listing id.
                            selectCategoryView = null
                            // Each row fills the width and is 50 dp tall with a 1 dp top gap; one
                            // params object is shared by all rows.
                            val layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT,
                                    ScaleUtils.dip2px(mContext, 50f))
                            layoutParams.topMargin = ScaleUtils.dip2px(mContext, 1f)
                            // The !! operators cannot meet null here because the any check above
                            // returned true, which needs both list and rows to be non-null.
                            list!!.rows!!.filter { it.auditStatus == 1 }.forEach { pubItem ->
                                val item: View = layoutInflater.inflate(R.layout.item_dialog_category, null)
                                item.findViewById<TextView>(R.id.rb_category_name).text = pubItem.title
                                item.layoutParams = layoutParams
                                view.findViewById<LinearLayout>(R.id.llCategory).addView(item)
                                item.setOnClickListener {
                                    // Tapping the selected row again changes nothing, so a row
                                    // cannot be deselected; the previous row is set back to gray
                                    // and its check mark is hidden.
                                    if (selectCategoryView != item) {
                                        selectCategoryView?.findViewById<TextView>(R.id.rb_category_name)?.setTextColor(Color.parseColor("#333333"))
                                        selectCategoryView?.findViewById<ImageView>(R.id.iv_item_sure)?.visibility = View.GONE
                                        selectCategoryView = item
                                        // The listing id goes into the tag, and the confirm
                                        // handler reads it back with a cast to Int.
                                        selectCategoryView!!.tag = pubItem.id
                                        item.findViewById<TextView>(R.id.rb_category_name).setTextColor(Color.parseColor("#46E3BC"))
                                        item.findViewById<ImageView>(R.id.iv_item_sure).visibility = View.VISIBLE
                                    }
                                }
                            }
                            dialog.setContentView(view)
                            dialog.window!!.setGravity(Gravity.BOTTOM)
                            val window = dialog.window!!
                            val params = window.attributes
                            params.width = ViewGroup.LayoutParams.MATCH_PARENT
                            // The picker spans the full width and 60% of the screen height, for
                            // example 1200 px on a 2000 px screen.
                            params.height = (PhoneUtils.getScreenHeight(mContext) * 0.6).toInt()
                            dialog.show()
                            // The adjusted attributes are assigned back after show(), the same
                            // order the publish prompt uses.
                            window.attributes = params
                            view.findViewById<TextView>(R.id.tvCancel)
                                    .setOnClickListener { dialog.dismiss() }
                            view.findViewById<TextView>(R.id.tvSure).setOnClickListener {
                                // If no row was picked, confirm only closes the dialog and sends
                                // no request.
                                selectCategoryView?.let {
                                    val supplierId = it.tag as Int
                                    postBiding(biddingId, supplierId)
                                }
                                dialog.dismiss()
                            }
                        } else {
                            val toast = Toast.makeText(this@BidingDetailActivity, "请耐心等待您的供应商发布审核通过后投递", Toast.LENGTH_SHORT)
                            toast.show()
                        }
                    }
                }
    }

}
