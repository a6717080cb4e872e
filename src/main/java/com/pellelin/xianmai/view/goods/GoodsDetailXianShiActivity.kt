/*
 * Shows a flash-sale product page with a banner, price and countdown, detail images, reviews and
 * recommendations, and lets the user choose specifications and quantities to buy. loadData fetches
 * the signed detail request, and bindData fills the views and wires the buttons. Scrolling fades
 * the header in and moves the tab strip to the visible section, and tapping a tab scrolls to that
 * section. The buy button fetches specifications and builds a bottom dialog through
 * showGoodsDetailGuiGe and addGuiGeView. That dialog collects quantities into the shared goodsList
 * and then adds them to the cart or opens SureGoodsActivity, depending on selectType. goods_id,
 * type, selectType, shareDialog, selectGuiGeView, minPrice and maxPrice are shared between these
 * steps.
 */
package com.pellelin.xianmai.view.goods

import android.Manifest
import android.app.Dialog
import android.graphics.Color
import android.graphics.Paint
import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pellelin.xianmai.R
import com.pellelin.xianmai.common.*
import com.pellelin.xianmai.entity.GoodsPinJia
import com.pellelin.xianmai.entity.SureGoods
import com.pellelin.xianmai.entity.XianShiGoodsDetail
import com.pellelin.xianmai.entity.common.TextTabEntity
import com.pellelin.xianmai.entity.goods.GoodsParams
import com.pellelin.xianmai.entity.goods.GuiGe
import com.pellelin.xianmai.entity.goods.GuiGeCategory
import com.pellelin.xianmai.entity.home.ActiveGoods
import com.pellelin.xianmai.network.RetrofitHelper
import com.pellelin.xianmai.network.api.GoodsServer
import com.pellelin.xianmai.utils.PhoneUtils
import com.pellelin.xianmai.view.base.BaseActivity
import com.pellelin.xianmai.view.base.BaseAdapter
import com.pellelin.xianmai.view.my.login.LoginActivity
import com.pellelin.xianmai.view.widget.DividerGridItemDecoration
import com.bumptech.glide.Glide
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.github.androidtools.SPUtils
import com.github.androidtools.StatusBarUtils
import com.github.customview.FlowLayout
import com.github.customview.MyTextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.m7.imkfsdk.KfStartHelper
import com.m7.imkfsdk.utils.PermissionUtils
import com.trello.rxlifecycle2.android.ActivityEvent
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.holder.BannerImageHolder
import io.reactivex.Observable
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlinx.android.synthetic.main.activity_goods_detail_xianshi.*
import kotlinx.android.synthetic.main.item_goods_params_list.view.*
import kotlinx.android.synthetic.main.item_guige.view.*
import kotlinx.android.synthetic.main.popu_goods_guige_select.view.*
import kotlinx.android.synthetic.main.popu_goods_params.view.*
import org.jetbrains.anko.ctx
import org.jetbrains.anko.startActivity

class GoodsDetailXianShiActivity : BaseActivity() {
    override fun getLayoutId() = R.layout.activity_goods_detail_xianshi
    /**
     * getGoodsDetail reads goods_id when it is called, and initView fills goods_id from the
     * intent.
     */
    override fun loadData() {
        getGoodsDetail()
    }

    /**
     * Starts as the "goodsId" intent extra and is replaced by the server's goods_id once the
     * detail loads. It is used by every later request and by each SureGoods entry.
     */
    var goods_id = 0
    /**
     * Assigned only after a successful detail response (errCode 0), so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var goods_name: String
    /**
     * The two lists back the lazy adapters, so they are cleared and refilled in place rather than
     * replaced, and each adapter keeps the same list reference.
     */
    val mTuijianList = mutableListOf<ActiveGoods>()
    val mPinJiaList = mutableListOf<GoodsPinJia>()
    /**
     * Nothing in this class changes it. It decides whether the cart button appears in the
     * non-flash-sale branch and is passed on to SureGoodsActivity.
     */
    var isFactoryGoods = 0//0否1是
    /**
     * 0 means add to cart; any other value opens SureGoodsActivity. Dialog buttons set it just
     * before they call performClick on tv_guige_sure, which reads it.
     */
    private var selectType  = 0
    /**
     * Set to 1 when the specification row is tapped. showGoodsDetailGuiGe reads it only when type
     * is not 1.
     */
    private var showGuiGeType = 0
    /**
     * 1 selects the single flash-sale buy button in the dialog and is sent as the "type" extra.
     * Comparisons with 7 elsewhere lock the quantity at 1.
     */
    private var type = 1
    /**
     * Created on first access, which happens when bindData attaches it to rv_tuijian.
     */
    private val mTuiJianAdapter: BaseAdapter<ActiveGoods> by lazy {
        TuiJianAdapter(this, mContext, mTuijianList)
    }
    private val mPinJiaAdapter: BaseAdapter<GoodsPinJia> by lazy {
        PinJiaAdapter(this, mContext, mPinJiaList)
    }

    override fun initView() {
        iv_goods_detail_back.setOnClickListener { finish() }
        iv_goods_detail_share.setOnClickListener {
            showShareDialog(type = 1)
        }

        // Falls back to 0 when the intent has no "goodsId" extra.
        goods_id = intent.getIntExtra("goodsId", 0)
        setTabTitle()
        // Scrolling by one screen width makes the header fully opaque, and scrolling by half of it
        // shows the tab strip.
        val screenWidth = PhoneUtils.getScreenWidth(mContext)//banner图高度
        // mutate() gives this view its own drawable state, so the alpha change does not reach
        // other views that share the drawable. The header starts fully transparent.
        ll_order_detail_top.background.mutate().alpha = 0
        // Top padding equal to the status bar height keeps the header content below the status bar
        // area.
        ll_order_detail_top.setPadding(0, StatusBarUtils.getStatusBarHeight(mContext), 0, 0)

        nsv_goods_detail.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, _, scrollY, _, _ ->
            //头部透明适配
            if (scrollY >= 0 && scrollY <= screenWidth) {
                // Alpha grows linearly with scroll. For example, screenWidth 1080 and scrollY 540
                // give 0.5 × 255 = 127.5, which truncates to 127.
                ll_order_detail_top.background.mutate().alpha = (scrollY.toDouble() / screenWidth * 255).toInt()
            } else {
                ll_order_detail_top.background.mutate().alpha = 255
            }
            // The tab strip is shown past half the screen width. A negative scrollY also shows it.
            if (scrollY < 0 || scrollY > screenWidth / 2) {
                ctl_goods_detail.visibility = View.VISIBLE
                // Only the first true branch applies, so a visible review section wins over the
                // image details. If no branch matches, the current tab is kept.
                when {
                    keJian(ll_goods_detail_pj) -> ctl_goods_detail.currentTab = 1
                    keJian(ll_img_detail) && !keJian(ll_goods_detail_tuijian) -> ctl_goods_detail.currentTab = 2
                    keJian(rv_tuijian) || keJian(ll_goods_detail_tuijian) -> ctl_goods_detail.currentTab = 3
                }
            } else {
                ctl_goods_detail.visibility = View.INVISIBLE
            }
        })
    }

    private fun setTabTitle() {
        // The four tabs match the when-branches below: goods, reviews, details and
        // recommendations. The fourth tab has no title text.
        val mTabEntities = arrayListOf<CustomTabEntity>()
        mTabEntities.add(TextTabEntity("商品"))
        mTabEntities.add(TextTabEntity("评价"))
        mTabEntities.add(TextTabEntity("详情"))
        mTabEntities.add(TextTabEntity(""))
        ctl_goods_detail.setTabData(mTabEntities)
        ctl_goods_detail.setIndicatorColor(getCompactColor(R.color.ff3))
        ctl_goods_detail.setTextSelectColor(getCompactColor(R.color.ff3))
        ctl_goods_detail.setTextsize(15f)
        ctl_goods_detail.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                when (position) {
                    0 -> {
                        // Each tab scrolls its section's top to just below the title bar. For
                        // example, a section top of 2000 px with a 144 px title height scrolls to
                        // 1856.
                        nsv_goods_detail.scrollTo(0, 0)
                        ctl_goods_detail.currentTab = 0
                    }
                    1 -> {
                        nsv_goods_detail.scrollTo(
                            0,
                            ll_goods_detail_pj.top - resources.getDimensionPixelSize(R.dimen.app_title_height)
                        )
                        ctl_goods_detail.currentTab = 1
                    }
                    2 -> {
                        nsv_goods_detail.scrollTo(
                            0,
                            fl_goods_detail.top - resources.getDimensionPixelSize(R.dimen.app_title_height)
                        )
                        ctl_goods_detail.currentTab = 2
                    }
                    3 -> {
                        nsv_goods_detail.scrollTo(
                            0,
                            ll_goods_detail_tuijian.top - resources.getDimensionPixelSize(R.dimen.app_title_height)
                        )
                        ctl_goods_detail.currentTab = 3
                    }
                }
            }

            override fun onTabReselect(position: Int) {
            }
        })
    }

    private fun getGoodsDetail() {
        // The sign is computed over goods_id, address and user_id before "sign" itself is added,
        // so the sign is not part of its own input.
        val params = mutableMapOf<String, String>()
        params["goods_id"] = goods_id.toString()
        params["address"] = Constants.ADDRESS
        // Users who are not logged in are sent as user id "0".
        params["user_id"] = if (getUserId(ctx).isEmpty()) "0" else getUserId(ctx)


        val sign = GetSign.getSign(params)
        params["sign"] = sign

        // bindToLifecycle ties the subscription to the activity lifecycle, so the callback does
        // not outlive the page. A network failure only shows a toast.
        RetrofitHelper.getService(GoodsServer::class.java).getXianShiGoodsDetails(params).compose(bindToLifecycle())
            .async().subscribe({
                // Only errCode 0 updates the page. Other codes leave it as it is, with no message.
                if (it.errCode == 0) {
                    goods_id = it.response.goods_id
                    goods_name = it.response.goods_name
                    setImageBanner(it.response.img_list.map { it.goods_image })
                    // Clearing first keeps a repeated load from duplicating the recommendations.
                    mTuijianList.clear()
                    mTuijianList.addAll(it.response.tuijian_list)
                    // bindData runs after the recommendation list is refilled, so the grid adapter
                    // sees the new items when it is attached.
                    bindData(it.response)
                }
            }, { Toast.makeText(ctx, "网络错误，请稍后重试", Toast.LENGTH_SHORT).show() })
    }

    private fun setImageBanner(images: List<String>) {
        // Each banner page is a full-size, center-cropped ImageView that Glide fills from one
        // image URL.
        banner.addBannerLifecycleObserver(this).setAdapter(object : BannerAdapter<String, BannerImageHolder>(images) {
            override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerImageHolder {
                val imageView = ImageView(parent.context)
                imageView.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                imageView.scaleType = ImageView.ScaleType.CENTER_CROP
                return BannerImageHolder(imageView)
            }

            override fun onBindView(holder: BannerImageHolder, data: String, position: Int, size: Int) {
                Glide.with(holder.itemView).load(data).into(holder.imageView)
            }
        })
    }

    private fun bindData(goodsDetail: XianShiGoodsDetail) {
        // The horizontal review list is hidden when the review count is 0.
        if (goodsDetail.pingjia_num == 0) {
            rv_order_goods_pinjia.visibility = View.GONE
        } else {
            rv_order_goods_pinjia.visibility = View.VISIBLE
        }
        tv_goods_name.text = goodsDetail.goods_name
        // OR-ing in the strike-through flag keeps the paint's other flags.
        tv_goods_detail_xianshi_before_price.paint.flags = tv_goods_detail_xianshi_before_price.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
        tv_goods_detail_xianshi_price.text = goodsDetail.flash_price.toString()
        tv_goods_detail_xianshi_before_price.text = "￥" + goodsDetail.price
        tv_goods_detail_xianshi_before_num.text = "已抢购" + goodsDetail.has_been_robbed + "件"

        // The server times are in seconds and are converted to milliseconds to compare with
        // currentTimeMillis. For example, begin_time 1000 becomes 1000000.
        val before = goodsDetail.begin_time * 1000
        val end = goodsDetail.end_time * 1000
        val now = System.currentTimeMillis()

        // When the sale has already ended, miaoshu stays 0 and tv_2 keeps its layout text, so the
        // timer shows 00:00:00 once. It also stays 0 when now equals before and the start label is
        // set.
        var miaoshu = 0L
        if (now > before) {
            if (end > now) {
                tv_2.text = "距离抢购结束还剩"
                miaoshu = (end - now) / 1000
            }
        } else {
            tv_2.text = "距离开始抢购还剩"
            miaoshu = (before - now) / 1000
        }
        // interval emits 0, 1, 2 and so on, take keeps miaoshu + 1 ticks, and map turns them into
        // a countdown. For example, miaoshu 3 gives 3, 2, 1, 0 and then completes. bindUntilEvent
        // stops it when the activity is destroyed.
        Observable.interval(0, 1, TimeUnit.SECONDS)
            .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
            .take(miaoshu + 1)
            .map { miaoshu - it }
            .async()
            .subscribe {
                //按剩余秒数计算时分秒
                val timeStr = "%02d:%02d:%02d".format(it / 3600, it % 3600 / 60, it % 60)
                // The string always has three parts. 3661 seconds left
                // formats as 01:01:01.
                val timeList = timeStr.split(":")
                // %02d sets only a minimum width, so more than 99 hours prints more digits. For
                // example, 360000 seconds becomes 100:00:00.
                tv_hours.text = timeList[0]
                tv_minute.text = timeList[1]
                tv_second.text = timeList[2]
            }

        if (goodsDetail.courier == 0) {
            tv_youfei.text = "快递费：免运费"
        } else {
            tv_youfei.text = "快递费：" + goodsDetail.courier
        }
        tv_sales.text = "月销" + goodsDetail.sales_volume + "笔"
        tv_address.text = goodsDetail.addresss

        // Each detail image URL gets a new ImageView appended to ll_img_detail in list order.
        goodsDetail.goods_details.forEach {
            var imageView = ImageView(ctx)
            Glide.with(this).load(it).into(imageView)
            ll_img_detail.addView(imageView)
        }

        rv_tuijian.apply {
            layoutManager = GridLayoutManager(mContext, 2)
            addItemDecoration(DividerGridItemDecoration(mContext, R.drawable.custom_divider))
            // Turning off nested scrolling on the grid lets the outer NestedScrollView handle all
            // scrolling.
            isNestedScrollingEnabled = false
            adapter = mTuiJianAdapter
        }

        ll_goods_detail_guige.setOnClickListener {
            // The flag is set before the fetch because showGoodsDetailGuiGe reads it when the
            // response arrives.
            showGuiGeType = 1
            getDetailGuiGeDate()
        }

        ll_goods_detail_xiangqing.setOnClickListener {
            // The sheet is shown at once and filled later, when getGoodsParams delivers the
            // parameter list to the callback.
            BottomSheetDialog(ctx).apply {
                val paramsView = LayoutInflater.from(ctx).inflate(R.layout.popu_goods_params, null)
                setContentView(paramsView)
                show()
                getGoodsParams(BindDataServerLambda(paramsView, this@GoodsDetailXianShiActivity))
                paramsView.iv_cancel_params.setOnClickListener { dismiss() }
            }
        }

        tv_pingjia_num.text = "商品评价（" + goodsDetail.pingjia_num + "）"
        ll_goods_detail_pj.setOnClickListener {
            startActivity<GoodsEvaluateActivity>("goodsId" to goods_id)
        }
        mPinJiaList.clear()
        mPinJiaList.addAll(goodsDetail.pingjia_list)
        rv_order_goods_pinjia.apply {
            layoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
            adapter = mPinJiaAdapter
        }

        // Buying requires a logged-in user. Without one, the login page opens and no specification
        // request is made.
        tv_buy.setOnClickListener {
            if (getUserId(ctx).isEmpty()) {
                startActivity<LoginActivity>()
                return@setOnClickListener
            }
            getDetailGuiGeDate()
        }
        ll_goods_detail_kefu.setOnClickListener {
            if (getUserId(ctx).isEmpty()) {
                startActivity<LoginActivity>()
                return@setOnClickListener
            }
            openKefu()
        }
    }

    /**
     * Sends a request signed over goods_id only and passes the response list to result. The
     * errCode is not checked, and failures only show a toast.
     */
    private fun getGoodsParams(result: (List<GoodsParams>) -> (Unit)) {

        val map = mutableMapOf<String, String>()
        map["goods_id"] = goods_id.toString()
        val sign = GetSign.getSign(map)
        map["sign"] = sign
        val callServer = RetrofitHelper.getService(GoodsServer::class.java).getProductParameter(map)
        callServer.compose(bindToLifecycle()).async().subscribe({
            result(it.response)
        }, {
            Toast.makeText(ctx, "网络错误，请稍后重试", Toast.LENGTH_SHORT).show()
        })
    }

    /**
     * On API 23 and above, permissions are requested only when hasAlwaysDeniedPermission reports
     * true. The chat setup below runs straight away, without waiting for the permission result.
     */
    private fun openKefu() {
        val sdkVersion = android.os.Build.VERSION.SDK_INT
        if (sdkVersion >= android.os.Build.VERSION_CODES.M) {
            if (PermissionUtils.hasAlwaysDeniedPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE)) {
                //这里是一次性判断多个权限
                PermissionUtils.requestPermissions(
                    mContext,
                    17,
                    arrayOf(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_PHONE_STATE
                    ),
                    object : PermissionUtils.OnPermissionListener {
                        override fun onPermissionGranted() {

                        }

                        override fun onPermissionDenied(deniedPermissions: Array<String>) {
                            Toast.makeText(this@GoodsDetailXianShiActivity, R.string.notpermession, Toast.LENGTH_SHORT).show()
                            val handler = Handler()
                            // When the permission is denied, a toast is shown and the activity
                            // closes 2 seconds later.
                            handler.postDelayed({ finish() }, 2000)
                        }
                    })
            }
        }
        // The stored nickname and phone are passed to the chat SDK. Both default to an empty
        // string when not stored.
        val nickName = SPUtils.getPrefString(mContext, "nick_name", "")
        val tel = SPUtils.getPrefString(mContext, "user_name", "")
        val kfStartHelper = KfStartHelper(this)
        // Any exception from the chat SDK setup is swallowed, so a failed start leaves the page as
        // it was.
        try {
            kfStartHelper.initSdkChat(
                "YOUR_KF_ACCESS_ID",
                nickName,
                tel
            )
        } catch (e: Exception) {
        }
    }

    private fun getDetailGuiGeDate() {
        // The sign covers the key "goodsId", while the id itself goes to getGuiGe as a separate
        // argument.
        val sign = GetSign.getSign(mapOf("goodsId" to goods_id.toString()))
        val api = RetrofitHelper.getService(GoodsServer::class.java)
        // On success, the variant list (spList) and the category list (data) go straight into the
        // dialog builder.
        api.getGuiGe(goods_id, sign).compose(bindToLifecycle()).async().subscribe({
            showGoodsDetailGuiGe(it.response.spList, it.response.data)
        }, {
            Toast.makeText(ctx, "网络错误，请稍后重试", Toast.LENGTH_SHORT).show()
        })
    }

    /**
     * Builds a new Dialog into the shared shareDialog field on every call, which replaces any
     * earlier reference. onPause dismisses whichever dialog the field holds.
     */
    private fun showGoodsDetailGuiGe(list: List<GuiGe>, data: List<GuiGeCategory>) {
        shareDialog = Dialog(mContext)
        // The window fills the screen from the bottom with a transparent background. Bottom
        // padding equal to the navigation bar height keeps the buttons above that bar.
        shareDialog.window!!.apply {
            setGravity(Gravity.BOTTOM)
            addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            decorView.setPadding(0, 0, 0, PhoneUtils.getNavigationBarHeight(this@GoodsDetailXianShiActivity))
            setBackgroundDrawableResource(android.R.color.transparent)
            val wlp = attributes
            wlp.width = WindowManager.LayoutParams.MATCH_PARENT
            wlp.height = WindowManager.LayoutParams.MATCH_PARENT
            attributes = wlp
        }
        // This is the dialog's Context, not a dialog. It is used only for the Glide load below.
        val dialog = shareDialog.context
        val view = LayoutInflater.from(mContext).inflate(R.layout.popu_goods_guige_select, null)
        // type is set to 1 in this class and never changed here, so this branch runs. The only
        // button is "立即抢购", which buys through the hidden tv_guige_sure handler, like the buy
        // buttons of the other branch.
        if (type == 1) {
            view.tv_guige_free.visibility = View.VISIBLE
            view.tv_guige_free.text = "立即抢购"
            view.tv_guige_buy.visibility = View.GONE
            view.tv_guige_cart.visibility = View.GONE
            view.tv_guige_sure.visibility = View.GONE
            view.tv_guige_free.setOnClickListener {
                selectType = 1
                view.tv_guige_sure.performClick()
            }
        } else {
            view.tv_guige_free.visibility = View.GONE
            if (showGuiGeType == 1) {
                if (isFactoryGoods == 0) {
                    view.tv_guige_cart.visibility = View.VISIBLE
                    view.tv_guige_cart.setOnClickListener {
                        selectType = 0
                        view.tv_guige_sure.performClick()
                    }
                } else {
                    view.tv_guige_cart.visibility = View.GONE
                }
                view.tv_guige_sure.visibility = View.GONE
                view.tv_guige_buy.visibility = View.VISIBLE
                view.tv_guige_buy.setOnClickListener {
                    selectType = 1
                    view.tv_guige_sure.performClick()
                }
            } else {
                view.tv_guige_cart.visibility = View.GONE
                view.tv_guige_sure.visibility = View.VISIBLE
                view.tv_guige_buy.gravity = View.GONE
            }
        }
        view.iv_guige_cancle.setOnClickListener {
            // Closing the dialog also drops any collected entries.
            goodsList.clear()
            shareDialog.dismiss()
        }
        // The header shows total stock and a price range. For example, variant prices 5, 9 and 7
        // sort to 5, 7, 9 and give "￥5~9". Stocks of 3 and 4 give "库存 7 件".
        if (list.isNotEmpty()) {
            Glide.with(dialog).load(list[0].images).into(view.iv_guige_img)
            var num = 0
            for (i in 0..(list.size - 1)) {
                num += list[i].stock
            }
            val sortedBy = list.sortedBy { it -> it.price }
            // maxPrice and minPrice are kept in fields because chip clicks in addGuiGeView restore
            // this range.
            maxPrice = sortedBy.last().price
            minPrice = sortedBy.first().price
            view.tv_guige_price.text = if (minPrice == maxPrice) "￥" + minPrice else "￥" + minPrice + "~" + maxPrice
            view.tv_guige_kucun.text = "库存 $num 件"
        }
        if (data.isNotEmpty()) {
            var guiGeView = view.fl_guige
            // addGuiGeView builds the first-level chips and, for one category, the single-quantity
            // handlers. It preselects the first chip, which the code below depends on.
            addGuiGeView(guiGeView, data, list, view)

            // With two or more categories, quantity rows are built for the variants whose
            // first-level part equals the first value of the first category.
            if (data.size > 1) {
                view.ll_guigui_item_1.visibility = View.VISIBLE
                view.ll_guige_content_1.visibility = View.GONE
                view.fl_guige_1.removeAllViews()
                if (data[0].value.isNotEmpty()) {
                    var guiGeList = mutableListOf<GuiGe>()
                    list.forEach {
                        // A specification is read as "<first>：<second>" with a full-width colon.
                        // replaceAfter drops the text after the colon and replace drops the colon,
                        // so "红：XL" becomes "红". A specification without a colon stays unchanged.
                        if (it.specification.replaceAfter("：", "").replace("：", "") == data[0].value[0]) {
                            guiGeList.add(it)
                        }
                    }

                    // Each row shows the second-level value and price, with a quantity that starts
                    // at 0.
                    guiGeList.forEach { guiGe ->
                        var inflate = LayoutInflater.from(mContext).inflate(R.layout.item_guige, view.fl_guige_1, false)
                        view.fl_guige_1.addView(inflate)
                        inflate.tv_guige.text = guiGe.value ?: ""

                        inflate.tv_guige.setTextColor(ContextCompat.getColor(mContext, R.color.ff3))
                        inflate.tv_price_1.text = "￥" + guiGe.price
                        inflate.et_num.setText("0")
                        // Plus adds one and undoes it when the result exceeds the stock. For
                        // example, at 2 with stock 2 it becomes 3, shows "库存不足" and goes back to
                        // 2. A value that does not parse as an Int shows a toast and leaves the
                        // field unchanged.
                        inflate.iv_guige_jia_1.setOnClickListener {
                            view.tv_guige_price.text = inflate.tv_price_1.text
                            Glide.with(mContext).load(guiGe.images).into(view.iv_guige_img)
                            var num = inflate.et_num.text.toString()
                            num = if (num.isEmpty()) "0" else num
                            try {
                                num = (Integer.parseInt(num) + 1).toString()
                                if (num.toInt() > guiGe.stock) {
                                    Toast.makeText(ctx, "库存不足", Toast.LENGTH_SHORT).show()
                                    num = (num.toInt() - 1).toString()
                                }
                            } catch (e: Exception) {
                                Toast.makeText(ctx, "数量超过范围", Toast.LENGTH_SHORT).show()
                                return@setOnClickListener
                            }
                            inflate.et_num.setText(num)
                        }
                        // Minus never goes below 0. At 0 it only shows a toast.
                        inflate.iv_guige_jian_1.setOnClickListener {
                            view.tv_guige_price.text = inflate.tv_price_1.text
                            Glide.with(mContext).load(guiGe.images).into(view.iv_guige_img)
                            var num = inflate.et_num.text.toString()
                            num = if (num.isEmpty()) "0" else num
                            try {
                                if (num.toInt() > 0) {
                                    num = (Integer.parseInt(num) - 1).toString()
                                    inflate.et_num.setText(num)
                                } else {
                                    Toast.makeText(ctx, "不能再减少了 ", Toast.LENGTH_SHORT).show()
                                }
                            } catch (e: Exception) {
                                Toast.makeText(ctx, "数量超过范围", Toast.LENGTH_SHORT).show()
                                return@setOnClickListener
                            }
                        }
                        // Focusing a quantity field shows that variant's price and image in the
                        // header.
                        inflate.et_num.setOnFocusChangeListener { v, hasFocus ->
                            if (hasFocus) {
                                view.tv_guige_price.text = inflate.tv_price_1.text
                                Glide.with(mContext).load(guiGe.images).into(view.iv_guige_img)
                            }
                        }
                        // Type 7 locks each row at quantity 1.
                        if (type == 7) {
                            inflate.et_num.setText("1")
                            inflate.et_num.isEnabled = false
                            inflate.iv_guige_jia_1.isEnabled = false
                            inflate.iv_guige_jian_1.isEnabled = false
                        }
                    }
                }
                // Rebuilds goodsList from every row, matching each row to the variant whose
                // specification is the selected chip text, "：", then the row text. first() throws
                // NoSuchElementException when no variant matches.
                view.tv_guige_sure.setOnClickListener {
                    goodsList.clear()
                    if (getUserId(ctx).isEmpty()) {
                        startActivity<LoginActivity>()
                        return@setOnClickListener
                    }
                    val count = view.fl_guige_1.childCount
                    for (i in 0 until count) {
                        val contentView = view.fl_guige_1.getChildAt(i)
                        val guiGe = list.first { it.specification == selectGuiGeView?.text.toString() + "：" + contentView.tv_guige.text.toString() }

                        val num: Int
                        try {
                            if (contentView.et_num.text.toString().isEmpty()) {
                                contentView.et_num.setText("0")
                            }
                            num = Integer.parseInt(contentView.et_num.text.toString())
                        } catch (e: Exception) {
                            Toast.makeText(ctx, "数量超过范围", Toast.LENGTH_SHORT).show()
                            return@setOnClickListener
                        }
                        // One row over its stock cancels the whole submission. Rows with quantity
                        // 0 are skipped.
                        if (num > guiGe.stock) {
                            Toast.makeText(ctx, guiGe.specification + " 库存不足", Toast.LENGTH_SHORT).show()
                            return@setOnClickListener
                        }
                        if (num > 0) {
                            goodsList.add(SureGoods(0, goods_id, guiGe.id, num))
                        }
                    }
                    if (goodsList.isEmpty()) {
                        Toast.makeText(ctx, "请添加产品数量", Toast.LENGTH_SHORT).show()
                    } else {
                        if (selectType == 0) {
                            addShoppingCart(goodsList)
                        } else {
                            startActivity<SureGoodsActivity>("goodsList" to goodsList, "type" to type, "isFactoryGoods" to isFactoryGoods)
                        }
                    }
                }
            } else if (list.isNotEmpty()) {
                view.ll_guigui_item_1.visibility = View.GONE
                view.ll_guige_content_1.visibility = View.VISIBLE
                val guiGe = list.first()
                view.tv_guige_price.text = "￥" + guiGe.price
                view.tv_guige_kucun.text = "库存:" + guiGe.stock
                view.tv_stock_single.text = "库存:" + guiGe.stock
                view.tv_stock_single.text = "库存:" + guiGe.stock
                view.et_num_single.setText("0")
                // Zero stock disables all quantity controls. Otherwise, type 7 or 1 fixes the
                // quantity at 1, so with type at 1 the single quantity starts locked at 1.
                if (guiGe.stock == 0) {
                    view.iv_guige_jia_single.isEnabled = false
                    view.iv_guige_jian_single.isEnabled = false
                    view.et_num_single.isEnabled = false
                } else {
                    if (type == 7 || type == 1) {
                        view.et_num_single.setText("1")
                        view.iv_guige_jia_single.isEnabled = false
                        view.iv_guige_jian_single.isEnabled = false
                        view.et_num_single.isEnabled = false
                    }
                }
            }
        }
        // The content is set only after every view is configured, and then the dialog is shown.
        with(shareDialog) {
            setContentView(view)
            show()
        }
    }

    /**
     * guiGe is a local var captured by the single-quantity handlers, so when a chip click
     * reassigns it, later plus, minus and confirm taps use the newly chosen variant. An empty
     * variant list shows a toast and builds no chips or handlers.
     */
    private fun addGuiGeView(flGuige: FlowLayout, list: List<GuiGeCategory>, guiGeList: List<GuiGe>, guiGeView: View) {
        var guiGe: GuiGe
        flGuige.removeAllViews()
        if (guiGeList.isEmpty()) {
            Toast.makeText(ctx, "规格为空", Toast.LENGTH_SHORT).show()
            return
        } else {
            guiGe = guiGeList.first()
        }
        // Single-quantity handlers are wired only when there is at most one category.
        if (list.size <= 1) {
            // Plus adds one and undoes it when the result exceeds the current guiGe stock. For
            // example, at 5 with stock 5 the field stays 5 and a toast is shown.
            guiGeView.iv_guige_jia_single.setOnClickListener {
                var num = guiGeView.et_num_single.text.toString()
                num = if (num.isEmpty()) "0" else num
                try {
                    num = (Integer.parseInt(num) + 1).toString()
                    if (num.toInt() > guiGe.stock) {
                        Toast.makeText(ctx, "库存不足", Toast.LENGTH_SHORT).show()
                        num = (num.toInt() - 1).toString()
                    }
                } catch (e: Exception) {
                    Toast.makeText(ctx, "数量超过范围", Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }
                guiGeView.et_num_single.setText(num)
            }
            guiGeView.iv_guige_jian_single.setOnClickListener {
                var num = guiGeView.et_num_single.text.toString()
                num = if (num.isEmpty()) "0" else num
                try {
                    if (num.toInt() > 0) {
                        num = (Integer.parseInt(num) - 1).toString()
                        guiGeView.et_num_single.setText(num)
                    } else {
                        Toast.makeText(ctx, "不能再减少了 ", Toast.LENGTH_SHORT).show()
                    }
                } catch (e: Exception) {
                    Toast.makeText(ctx, "数量超过范围", Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }
            }
            // Confirming requires login, a parsable quantity, a quantity within stock and a
            // quantity above 0. Then goodsList is replaced by that single entry.
            guiGeView.tv_guige_sure.setOnClickListener {
                if (getUserId(ctx).isEmpty()) {
                    startActivity<LoginActivity>()
                    return@setOnClickListener
                }
                var num: Int
                try {
                    if (guiGeView.et_num_single.text.toString().isEmpty()) {
                        guiGeView.et_num_single.setText("0")
                    }
                    num = Integer.parseInt(guiGeView.et_num_single.text.toString())
                } catch (e: Exception) {
                    Toast.makeText(ctx, "数量超过范围", Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }
                if (num > guiGe.stock) {
                    Toast.makeText(ctx, "库存不足", Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }
                if (num == 0) {
                    Toast.makeText(ctx, "请添加产品数量", Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }
                goodsList.clear()
                goodsList.add(SureGoods(0, goods_id, guiGe.id, num))

                if (selectType == 0) {
                    addShoppingCart(goodsList)
                } else {
                    startActivity<SureGoodsActivity>("goodsList" to goodsList, "type" to type, "isFactoryGoods" to isFactoryGoods)
                }
            }
        }
        // One chip is built per value of the first category. Sizes, margins, padding and radius
        // are given in dp and converted to pixels.
        if (list[0].value.isNotEmpty()) {
            val size = list[0].value.size
            for (j in 0 until size) {
                val item = list[0].value[j]
                val tv = MyTextView(ctx)
                tv.height = PhoneUtils.dip2px(ctx, 30f)
                tv.gravity = Gravity.CENTER
                val params = FlowLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                params.setMargins(0, PhoneUtils.dip2px(ctx, 10f), PhoneUtils.dip2px(ctx, 10f), 0)
                tv.layoutParams = params
                tv.setPadding(PhoneUtils.dip2px(ctx, 9f), 0, PhoneUtils.dip2px(ctx, 9f), 0)
                tv.text = item
                tv.setTextColor(resources.getColor(R.color.ff3))
                tv.setTextSize(14f)
                tv.setSolidColor(Color.parseColor("#F2F2F2"))
                tv.setRadius(PhoneUtils.dip2px(ctx, 4f))
                tv.complete()
                flGuige.addView(tv)

                if (list.size < 2) {
                    guiGeList.first { it.specification == item }
                }
                // The first chip starts selected, so the two-level confirm handler always has
                // selectGuiGeView text to match against.
                if (j == 0) {
                    selectGuiGeView = tv
                    selectGuiGeView!!.setTextColor(ContextCompat.getColor(ctx, R.color.white))
                    selectGuiGeView!!.background = ContextCompat.getDrawable(mContext, R.drawable.toolbar_bg)
                }
                // A chip click resets the header price to the min–max range and moves the
                // highlight from the previous chip to this one. Clicking the already selected chip
                // leaves the highlight as it is.
                tv.setOnClickListener { v ->

                    guiGeView.tv_guige_price.text = if(minPrice ==maxPrice) "￥" + minPrice else "￥" + minPrice + "~" + maxPrice

                    if (selectGuiGeView == null) {
                        selectGuiGeView = tv
                        selectGuiGeView!!.setTextColor(ContextCompat.getColor(ctx, R.color.white))
                        selectGuiGeView!!.background = ContextCompat.getDrawable(mContext, R.drawable.toolbar_bg)
                    } else if (selectGuiGeView != tv) {
                        selectGuiGeView!!.background = ContextCompat.getDrawable(mContext, R.color.ff7)
                        selectGuiGeView!!.setTextColor(ContextCompat.getColor(ctx, R.color.ff3))

                        selectGuiGeView = tv
                        selectGuiGeView!!.background = ContextCompat.getDrawable(mContext, R.drawable.toolbar_bg)
                        selectGuiGeView!!.setTextColor(ContextCompat.getColor(ctx, R.color.white))
                    }
                    // With two levels, the rows are rebuilt for the chosen chip, each starting at
                    // 0. filterList[0] supplies the image, so at least one variant must start with that
                    // chip's text.
                    if (list.size > 1) {
                        guiGeView.fl_guige_1.removeAllViews()
                        val filterList =
                            guiGeList.filter { it.specification.replaceAfter("：", "").replace("：", "") == selectGuiGeView!!.text.toString() }
                        Glide.with(guiGeView.context).load(filterList[0].images).into(guiGeView.iv_guige_img)
                        // Each rebuilt row repeats the plus, minus and focus behaviour of the rows
                        // first built in showGoodsDetailGuiGe, for this chip's variants.
                        filterList.forEach { guiGe2 ->
                            var inflate = LayoutInflater.from(mContext).inflate(R.layout.item_guige, guiGeView.fl_guige_1, false)
                            guiGeView.fl_guige_1.addView(inflate)
                            inflate.tv_guige.text = guiGe2.value ?: ""

                            inflate.tv_guige.setTextColor(ContextCompat.getColor(mContext, R.color.ff3))
                            inflate.tv_price_1.text = "￥" + guiGe2.price
                            inflate.et_num.setText("0")
                            inflate.iv_guige_jia_1.setOnClickListener {
                                guiGeView.tv_guige_price.text = inflate.tv_price_1.text
                                Glide.with(mContext).load(guiGe2.images).into(guiGeView.iv_guige_img)
                                var num = inflate.et_num.text.toString()
                                num = if (num.isEmpty()) "0" else num
                                try {
                                    num = (Integer.parseInt(num) + 1).toString()
                                    if (num.toInt() > guiGe2.stock) {
                                        Toast.makeText(ctx, "库存不足", Toast.LENGTH_SHORT).show()
                                        num = (num.toInt() - 1).toString()
                                    }
                                } catch (e: Exception) {
                                    Toast.makeText(ctx, "数量超过范围", Toast.LENGTH_SHORT).show()
                                    return@setOnClickListener
                                }
                                inflate.et_num.setText(num)
                            }
                            inflate.iv_guige_jian_1.setOnClickListener {
                                guiGeView.tv_guige_price.text = inflate.tv_price_1.text
                                Glide.with(mContext).load(guiGe2.images).into(guiGeView.iv_guige_img)
                                var num = inflate.et_num.text.toString()
                                num = if (num.isEmpty()) "0" else num
                                try {
                                    if (num.toInt() > 0) {
                                        num = (Integer.parseInt(num) - 1).toString()
                                        inflate.et_num.setText(num)
                                    } else {
                                        Toast.makeText(ctx, "不能再减少了 ", Toast.LENGTH_SHORT).show()
                                    }
                                } catch (e: Exception) {
                                    Toast.makeText(ctx, "数量超过范围", Toast.LENGTH_SHORT).show()
                                    return@setOnClickListener
                                }
                            }
                            inflate.et_num.setOnFocusChangeListener { v, hasFocus ->
                                if (hasFocus) {
                                    guiGeView.tv_guige_price.text = inflate.tv_price_1.text
                                    Glide.with(mContext).load(guiGe2.images).into(guiGeView.iv_guige_img)
                                }
                            }
                        }
                    } else {
                        // With one category, guiGe becomes the first variant whose first-level
                        // part equals the chip text. For example, "红" with no colon matches the
                        // chip "红". first() throws NoSuchElementException when nothing matches.
                        guiGe = guiGeList.first { it.specification.replaceAfter("：", "").replace("：", "") == selectGuiGeView!!.text.toString() }
                        Glide.with(guiGeView.context).load(guiGe.images).into(guiGeView.iv_guige_img)
                        guiGeView.tv_guige_kucun.text = "库存:" + guiGe.stock + "件"
                        guiGeView.tv_guige_price.text = "￥" + guiGe.price
                    }
                    // A chip change resets the single quantity to 1 for type 7 and to 0 otherwise.
                    if (type == 7) {
                        guiGeView.et_num_single.setText("1")
                    } else {
                        guiGeView.et_num_single.setText("0")
                    }
                    // The single stock label and the enabled state of its controls follow guiGe.
                    // With two categories, that is still the first variant of the whole list.
                    guiGeView.tv_stock_single.text = "库存:" + guiGe.stock + "件"
                    if (guiGe.stock > 0) {
                        guiGeView.iv_guige_jia_single.isEnabled = true
                        guiGeView.iv_guige_jian_single.isEnabled = true
                        guiGeView.et_num_single.isEnabled = true
                    } else {
                        guiGeView.iv_guige_jia_single.isEnabled = false
                        guiGeView.iv_guige_jian_single.isEnabled = false
                        guiGeView.et_num_single.isEnabled = false
                    }
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Any exception from dismissing the dialog is ignored, so onPause always completes.
        try {
            shareDialog.dismiss()
        } catch (e: Exception) {
        }
    }


}
