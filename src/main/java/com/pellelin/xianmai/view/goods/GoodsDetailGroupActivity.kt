/*
 * Shows a group-buy product detail screen: it reads the goods and group ids from the intent,
 * requests the detail with a signed parameter map, and fills in the banner, prices, a countdown,
 * detail images, a recommendation grid and a review strip. Scrolling fades in the top bar and
 * moves the four-tab strip to the section on screen. Tapping a tab scrolls to that section. The
 * purchase buttons send logged-out users to login. Otherwise joining the group opens order
 * confirmation, and buying alone asks for a specification.
 */
package com.pellelin.xianmai.view.goods

import android.graphics.Paint
import android.view.View
import android.widget.ImageView

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.pellelin.xianmai.R
import com.pellelin.xianmai.common.Constants
import com.pellelin.xianmai.common.GetSign
import com.pellelin.xianmai.common.async
import com.pellelin.xianmai.common.getCompactColor
import com.pellelin.xianmai.common.getGoodsSpecification
import com.pellelin.xianmai.common.getUserId
import com.pellelin.xianmai.common.keJian
import com.pellelin.xianmai.common.showShareDialog
import com.pellelin.xianmai.entity.GoodsPinJia
import com.pellelin.xianmai.entity.GroupGoodsDetail
import com.pellelin.xianmai.entity.ResponseEntity
import com.pellelin.xianmai.entity.SureGoods
import com.pellelin.xianmai.entity.common.TextTabEntity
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
import com.github.androidtools.StatusBarUtils
import com.trello.rxlifecycle2.android.ActivityEvent

import io.reactivex.Observable

import java.util.ArrayList
import java.util.Date
import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.act_new_tuangou_detail.*

import org.jetbrains.anko.startActivity

class GoodsDetailGroupActivity : BaseActivity() {
    /**
     * Starts as the intent extra and is overwritten by the server's goods_id on a successful
     * response. The review click and order lists use whichever value is current.
     */
    var goods_id: Int = 0
    /**
     * Assigned only when the detail request returns errCode 0, so reading it before then throws.
     */
    lateinit var goods_name: String
    var tuangouId: Int = 0
    /**
     * Cleared and refilled in place rather than reassigned, so the lazily created adapter keeps
     * pointing at this same list.
     */
    val mTuijianList: MutableList<ActiveGoods> = mutableListOf()
    val mPinJiaList: MutableList<GoodsPinJia> = mutableListOf()
    override fun getLayoutId(): Int {
        return R.layout.act_new_tuangou_detail
    }

    override fun loadData() {
        getGoodsDetail()
    }

    override fun initView() {
        iv_goods_detail_back.setOnClickListener {
            finish()
        }
        iv_goods_detail_share.setOnClickListener {
            showShareDialog(type = 1)
        }
        goods_id = intent.getIntExtra("goodsId", 0)
        tuangouId = intent.getIntExtra("tuangouId", 0)
        setTabTitle()
        val screenWidth = PhoneUtils.getScreenWidth(mContext)
        // The top bar starts fully transparent. mutate gives the background its own drawable
        // state, so changing its alpha does not touch other users of that drawable.
        ll_order_detail_top.background.mutate().alpha = (0).toInt()
        // Pads the bar by the status bar height so its content sits below the status bar.
        ll_order_detail_top.setPadding(0, StatusBarUtils.getStatusBarHeight(mContext), 0, 0)
        nsv_goods_detail.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            if (scrollY in 0..screenWidth) {
                // Alpha grows linearly over the first screen-width of scroll. For example, with a
                // width of 1080, scrollY 540 gives 540/1080*255 = 127.
                ll_order_detail_top.background.mutate().alpha = (scrollY.toDouble() / screenWidth * 255).toInt()
            } else {
                ll_order_detail_top.background.mutate().alpha = 255
            }
            // The tab strip stays invisible for the first half screen of scroll.
            if (scrollY in 0..(screenWidth / 2)) {
                ctl_goods_detail.visibility = View.INVISIBLE
            } else {
                ctl_goods_detail.visibility = View.VISIBLE
                // The first matching branch wins. The review section is checked first, so it keeps
                // tab 1 selected while it passes keJian, even if later sections also pass.
                when {
                    keJian(ll_goods_detail_pj) -> {
                        ctl_goods_detail.currentTab = 1
                    }
                    keJian(ll_img_detail) && !keJian(ll_goods_detail_tuijian) -> {
                        ctl_goods_detail.currentTab = 2
                    }
                    keJian(rv_tuijian) || keJian(ll_goods_detail_tuijian) -> {
                        ctl_goods_detail.currentTab = 3
                    }
                    else -> {
                    }
                }
            }
        }
        )
    }

    /**
     * Tab positions 0 to 3 are fixed by this insertion order, and both when blocks in this class
     * rely on that numbering.
     */
    private fun setTabTitle() {
        val mTabEntities = ArrayList<CustomTabEntity>()
        mTabEntities.add(TextTabEntity("商品"))
        mTabEntities.add(TextTabEntity("评价"))
        mTabEntities.add(TextTabEntity("详情"))
        mTabEntities.add(TextTabEntity("推荐"))
        ctl_goods_detail.setTabData(mTabEntities)
        //自定义颜色
        ctl_goods_detail.setIndicatorColor(getCompactColor(R.color.ff3))
        ctl_goods_detail.setTextSelectColor(getCompactColor(R.color.ff3))
        ctl_goods_detail.setTextsize(15f)
        ctl_goods_detail.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                when (position) {
                    0 -> {
                        nsv_goods_detail.scrollTo(0, 0)
                        ctl_goods_detail.currentTab = 0
                    }
                    1 -> {
                        // Subtracting the title height makes the section's top land just below the
                        // overlaid top bar rather than under it.
                        nsv_goods_detail.scrollTo(0, ll_goods_detail_pj.top - resources.getDimensionPixelSize(R.dimen.app_title_height))
                        ctl_goods_detail.currentTab = 1
                    }
                    2 -> {
                        // Scrolls to fl_goods_detail, although the scroll listener picks tab 2 by
                        // checking ll_img_detail.
                        nsv_goods_detail.scrollTo(0, fl_goods_detail.top - resources.getDimensionPixelSize(R.dimen.app_title_height))
                        ctl_goods_detail.currentTab = 2
                    }
                    3 -> {
                        nsv_goods_detail.scrollTo(0, ll_goods_detail_tuijian.top - resources.getDimensionPixelSize(R.dimen.app_title_height))
                        ctl_goods_detail.currentTab = 3
                    }
                    else -> {
                    }
                }
            }

            override fun onTabReselect(position: Int) {
            }
        })
    }

    private fun getGoodsDetail() {
        val map = mutableMapOf<String, String>()
        map["goods_id"] = goods_id.toString()
        map["tuangou_id"] = tuangouId.toString()
        map["address"] = Constants.ADDRESS
        // The sign is computed over the three parameters before "sign" itself is put into the map.
        val sign = GetSign.getSign(map)
        map["sign"] = sign
        val observable = RetrofitHelper.getService<GoodsServer>(GoodsServer::class.java)
                .getNewProductGroupDetail(map)
                .compose(this.bindToLifecycle<ResponseEntity<GroupGoodsDetail>>())
        // The error callback is empty, and a non-zero errCode is not handled either. In both cases
        // the screen keeps its layout defaults.
        observable.async()
                .subscribe({
                    if (it.errCode == 0) {
                        goods_id = it.response.goods_id
                        goods_name = it.response.goods_name
                        // The banner receives only the image URLs extracted from each img_list
                        // entry.
                        setImageBanner(it.response.img_list.map { it.goods_image })
                        mTuijianList.clear()
                        mTuijianList.addAll(it.response.tuijian_list)
                        bindData(it.response)
                    }
                }, { throwable ->
                })
    }

    private fun setImageBanner(images: List<String>) {
        banner.addBannerLifecycleObserver(this) //添加生命周期观察者
                .setAdapter(GoodsBannerAdapter(images, this))

    }

    private fun bindData(goodsDetail: GroupGoodsDetail) {
        // The horizontal review list is hidden when the review count is zero, even if pingjia_list
        // has entries.
        if (goodsDetail.pingjia_num == 0) {
            rv_order_goods_pinjia.visibility = View.GONE
        } else {
            rv_order_goods_pinjia.visibility = View.VISIBLE
        }
        tv_cantuan_num.text = "已有${goodsDetail.number_tuxedo}人参团"
        tv_limite_num.text = "${goodsDetail.group_num_people}人团"

        tv_goods_name.text = goodsDetail.goods_name
        tv_old_price.paint.flags = tv_old_price.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
        tv_old_price.text = goodsDetail.price.toString()
        tv_group_price.text = "￥" + goodsDetail.group_price

        // Shows the places still open, for example 5 required minus 3 joined gives 2. The
        // subtraction is not clamped.
        tv_tuan_need_num.text = (goodsDetail.group_num_people - goodsDetail.number_tuxedo).toString()
        tv_tuan_gou_single.text = "￥" + goodsDetail.price + "\n 单独购买"
        tv_tuan_gou_before_by_tuan.text = "￥" + goodsDetail.group_price + "\n 去参团"

        // begin_time and end_time are in seconds and are scaled to milliseconds to compare with
        // currentTimeMillis.
        val start = goodsDetail.begin_time * 1000//开始时间
        val end = goodsDetail.end_time * 1000//结束时间
        val now = System.currentTimeMillis()//当前时间
        var time = 0L//获取时间间隔
        // Before the start, the countdown runs to the start. While running, it runs to the end.
        // After the end, time stays 0, so the display shows 00:00:00.
        if (now > start) {
            if (end > now) {
                time = (end - now) / 1000L
            }
        } else {
            time = (start - now) / 1000L
        }
        // take(time + 1) emits ticks 0..time, which map to time down to 0. For example, time 3
        // shows 3, 2, 1, 0. The countdown stops at zero or when the activity is destroyed.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .take(time + 1)
                .map {
                    time - it
                }.async().subscribe({ t: Long? ->
                    val format = String.format("%02d:%02d:%02d", t!! / 3600, t % 3600 / 60, t % 60)
                    val s = format.split(":")
                    tv_hours.text = s[0]
                    tv_minute.text = s[1]
                    tv_second.text = s[2]
                })
        // Each detail image URL gets a new ImageView appended to ll_img_detail, loaded
        // asynchronously by Glide.
        for (img in goodsDetail.goods_details) {
            val detail_gif = ImageView(this)
            Glide.with(this).load(img).into(detail_gif)
            ll_img_detail.addView(detail_gif)
        }
        // The grid setup runs on every bindData call, and each call adds another divider
        // decoration.
        rv_tuijian.let {
            it.layoutManager = GridLayoutManager(mContext, 2)
            it.addItemDecoration(DividerGridItemDecoration(mContext, R.drawable.custom_divider))
            it.isNestedScrollingEnabled = false
            it.adapter = mTuiJianAdapter
        }
        tv_pingjia_num.text = "商品评价（${goodsDetail.pingjia_num}）"
        ll_goods_detail_pj.setOnClickListener {
            startActivity<GoodsEvaluateActivity>("goodsId" to goods_id)
        }
        // The review list is refilled before its adapter is attached below, so the first bind
        // already sees the new entries.
        mPinJiaList.clear()
        mPinJiaList.addAll(goodsDetail.pingjia_list)
        rv_order_goods_pinjia.let {
            it.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
            it.adapter = mPinJiaAdapter
        }

        tv_tuan_gou_before_by_tuan.setOnClickListener {
            if (getUserId(this).isEmpty()) {
                startActivity<LoginActivity>()
            } else {
                // A single-entry order list is built from the current goods_id and the detail's
                // specification_id. The extras mark it as type 2 with tuangou set to 1 and carry
                // tuangouId.
                val goodsList = mutableListOf(SureGoods(0, goods_id, goodsDetail.specification_id, 1))
                startActivity<SureGoodsActivity>("goodsList" to goodsList, "type" to 2, "tuangouId" to tuangouId, "tuangou" to 1)
            }
        }

        tv_tuan_gou_single.setOnClickListener {
            if (getUserId(this).isEmpty()) {
                startActivity<LoginActivity>()
            } else {
                // Buying alone does not go straight to ordering. It first fetches the
                // specifications for this goods id and passes the result to GuiGeSelectHandler.
                getGoodsSpecification(goodsDetail.goods_id.toString(), GuiGeSelectHandler(this@GoodsDetailGroupActivity))
            }
        }
        ll_goods_detail_kefu.setOnClickListener {
            if (getUserId(this).isEmpty()) {
                startActivity<LoginActivity>()
            }
        }
    }

    /**
     * Created on first access in bindData, bound to mTuijianList.
     */
    private val mTuiJianAdapter: BaseAdapter<ActiveGoods> by lazy { GoodsTuiJianAdapter(this, mContext, mTuijianList) }

    /**
     * Created on first access in bindData, bound to mPinJiaList.
     */
    private val mPinJiaAdapter: BaseAdapter<GoodsPinJia> by lazy { GoodsPinJiaAdapter(this, mContext, mPinJiaList) }

    override fun onPause() {
        super.onPause()
        // Any exception thrown while dismissing the share dialog is swallowed, so pausing always
        // completes.
        try {
            shareDialog.dismiss()
        } catch (e: Exception) {
        }
    }
}
