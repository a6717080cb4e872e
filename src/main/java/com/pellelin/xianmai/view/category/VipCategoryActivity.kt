/*
 * Shows the member-zone goods in a two-column grid with pull-to-refresh, paging and keyword
 * search, plus a cart badge and a share promotion dialog. loadData first learns whether the user
 * is VIP and only then requests page 1. The page, searchName, data and isVip fields carry state
 * between that request, the refresh and load-more callbacks and the search events from RxBus. The
 * cart badge is reloaded on onResume and on the "ShoppingCartNum" bus event, and the "LoginOut"
 * event hides it.
 */
package com.pellelin.xianmai.view.category

import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.Paint
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.EditText

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.pellelin.xianmai.R
import com.pellelin.xianmai.common.Constants
import com.pellelin.xianmai.common.GetSign
import com.pellelin.xianmai.common.RxBus
import com.pellelin.xianmai.common.async
import com.pellelin.xianmai.common.getGuiGeDate
import com.pellelin.xianmai.common.getUserId
import com.pellelin.xianmai.common.showNoMore
import com.pellelin.xianmai.common.showShareDialog
import com.pellelin.xianmai.entity.home.ActiveGoods
import com.pellelin.xianmai.network.RetrofitHelper
import com.pellelin.xianmai.network.api.HomeService
import com.pellelin.xianmai.network.api.ShoppingCartServer
import com.pellelin.xianmai.network.api.UserService
import com.pellelin.xianmai.utils.PhoneUtils
import com.pellelin.xianmai.utils.ScaleUtils
import com.pellelin.xianmai.view.adapter.BaseViewHolder
import com.pellelin.xianmai.view.base.BaseActivity
import com.pellelin.xianmai.view.base.BaseAdapter
import com.pellelin.xianmai.view.cart.CartActivity
import com.pellelin.xianmai.view.goods.GoodsDetailActivity
import com.pellelin.xianmai.view.my.login.LoginActivity
import com.bumptech.glide.Glide
import com.github.androidtools.SPUtils
import com.jcodecraeer.xrecyclerview.XRecyclerView

import io.reactivex.functions.Consumer

import kotlinx.android.synthetic.main.activity_vip_category.*
import kotlinx.android.synthetic.main.dialog_adv.view.*
import kotlinx.android.synthetic.main.item_home_goods.view.*

import org.jetbrains.anko.startActivity

//会员专区商品列表
class VipCategoryActivity : BaseActivity() {
    var subCategoryId: Int = 0
    val pagesize = 20
    /**
     * One-based page index sent with each list request. It is reset to 1 on refresh or search,
     * raised by load more, and lowered again if a load-more request fails.
     */
    var page = 1
    /**
     * Keeps the last search keyword so load more continues the same search. Pull-to-refresh clears
     * it.
     */
    private var searchName = ""
    /**
     * Set from getUserInfo before the first list request, and read by bindData to decide whether
     * to show the cashback tag.
     */
    var isVip = false
    /**
     * Backing list shared by the adapter and getCategoryGoods. A refresh replaces its contents, a
     * load more appends to it, and notifyDataSetChanged follows either way.
     */
    val data = mutableListOf<ActiveGoods>()
    val mAdapter: BaseAdapter<ActiveGoods> by lazy {
        object :BaseAdapter<ActiveGoods>(this, data){
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
                var view = LayoutInflater.from(this@VipCategoryActivity).inflate(getItemLayoutId(), null)
                // After the first layout pass, sets the image height equal to its measured width
                // so each image is square. The listener removes itself, so it runs once per
                // inflated view.
                view.iv_goods.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener{
                    override fun onGlobalLayout() {
                        view.iv_goods.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        val width = view.iv_goods.width
                        val layoutParams = view.iv_goods.layoutParams
                        layoutParams.width = width
                        layoutParams.height = width
                        view.iv_goods.layoutParams = layoutParams
                    }
                })
                return BaseViewHolder(view)
            }

            override fun getItemLayoutId(): Int {
                return R.layout.item_home_goods
            }

            override fun bindData(holder: BaseViewHolder, position: Int) {
                val goods = data[position]
                holder.itemView.run {
                    Glide.with(mContext).load(goods.goods_image).into(iv_goods)
                    tv_name.text = goods.goods_name
                    tv_old_price.text = "￥${goods.original_price}"
                    tv_price.text = "￥${goods.price}"
                    tv_address.text = goods.addresss
                    // OR-ing keeps the paint's other flags and adds strikethrough. Binding the
                    // same row again leaves the flag set.
                    tv_old_price.paint.flags = tv_old_price.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
                    tv_sales.text = "${goods.sales_volume}人购买"
                    tv_share_money.text = "赚钱${goods.chann_cashback}%"
                    // The tag shows only for VIP viewers with a cashback of at least 5. For
                    // example, 8 shows "8%现金", while 4 or null hides it. The else branches set
                    // GONE explicitly so a recycled row does not keep a tag from earlier goods.
                    if(goods.goods_cashback != null && isVip) {
                        if(goods.goods_cashback!! >= 5) {
                            tv_goods_tag.visibility = View.VISIBLE
                            tv_goods_tag.text = "${goods.goods_cashback}%现金"
                        }else {
                            tv_goods_tag.visibility = View.GONE
                        }
                    }else {
                        tv_goods_tag.visibility = View.GONE
                    }
                    iv_add_cart.visibility = View.VISIBLE
                    // mContext is cast to this activity because getGuiGeDate is called on it. The
                    // adapter is built with this activity as its context.
                    iv_add_cart.setOnClickListener {
                        (mContext as VipCategoryActivity).getGuiGeDate(goods.goods_id)
                    }
                    iv_goods.setOnClickListener {
                        // Goods opened from this list always pass type 0 and isFactoryGoods 0.
                        mContext.startActivity<GoodsDetailActivity>("goodsId" to goods.goods_id, "type" to 0, "isFactoryGoods" to 0)
                    }
                    // Hidden when vip_price is null, so a recycled row never shows a stale VIP
                    // price.
                    if (goods.vip_price != null) {
                        ll_vip_price.visibility = View.VISIBLE
                        tv_vip_price.text = "¥${goods.vip_price}"
                    } else {
                        ll_vip_price.visibility = View.GONE
                    }
                }
            }
        }
    }
    @SuppressLint("CheckResult")
    override fun loadData() {
        // bindToLifecycle ties this subscription to the activity lifecycle, and the other
        // subscriptions here do the same.
        RxBus.getInstance().toObservable(String::class.java)
            .compose(this.bindToLifecycle<String>())
            .subscribe(Consumer {
                if(it == "ShoppingCartNum") {
                    getShoppingCartNum()
                }
                if(it == "LoginOut") {
                    tv_goods_detail_cart_num.visibility = View.GONE
                }
            })
        // The first list request waits until VIP status is known, whether from success, error or
        // no logged-in user, so the first bind uses the right isVip.
        getUserInfo {
            isVip = it
            getCategoryGoods(true, subCategoryId)
        }
        // Each EditText event carries the search box. The page goes back to 1 and its text
        // replaces the list, while the empty error handler swallows any stream error.
        RxBus.getInstance().toObservable(EditText::class.java)
            .compose(this.bindToLifecycle<EditText>())
            .subscribe(Consumer {
                page = 1
                searchName = it.text.toString()
                getCategoryGoods(true, subCategoryId, searchName)
            },{

            })

    }

    override fun initView() {
        initRecyclerView()
        iv_add_cart.setOnClickListener {
            startActivity<CartActivity>()
        }
        iv_coupon_share.setOnClickListener {
            showDialog()
        }

        // The pref defaults to true, so the dialog shows on the first visit. The flag is cleared
        // before showing, so the dialog appears only once on its own.
        if (SPUtils.getPrefBoolean(mContext, "is_show_dialog", true)) {
            SPUtils.setPrefBoolean(mContext, "is_show_dialog", false)
            showDialog()
        }
    }

    @SuppressLint("ResourceAsColor")
    private fun initRecyclerView() {
        recycler_view.layoutManager = GridLayoutManager(this,2)
        recycler_view.adapter = mAdapter
        recycler_view.apply {
            if(mAdapter.hasObservers()){
                mAdapter.notifyDataSetChanged()
            }else{
                adapter = mAdapter
            }
            setLoadingMoreEnabled(true)
            setLoadingListener(object : XRecyclerView.LoadingListener{
                // Load more moves to the next page of the same search before requesting it, and
                // refresh goes back to page 1 of all goods.
                override fun onLoadMore() {
                    page ++
                    getCategoryGoods(false, subCategoryId, searchName)
                }

                override fun onRefresh() {
                    page = 1
                    searchName = ""
                    getCategoryGoods(true, subCategoryId)
                }

            })
        }
        recycler_view.addItemDecoration(object : RecyclerView.ItemDecoration(){
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                // Each item gets 5dp on the left and right, so neighbouring columns end up 10dp
                // apart. Rows get 10dp below.
                outRect.right = ScaleUtils.dip2px(this@VipCategoryActivity,5F)
                outRect.left = ScaleUtils.dip2px(this@VipCategoryActivity,5F)
                outRect.bottom = ScaleUtils.dip2px(this@VipCategoryActivity,10F)
            }
        })
    }

    private fun showDialog(){
        val dialog = Dialog(mContext, R.style.Dialog)
        val view = LayoutInflater.from(mContext).inflate(R.layout.dialog_adv, null)
        view.iv_adv.setImageResource(R.drawable.share_adv_bg)
        dialog.apply {
            setContentView(view)
            show()
            val attributes = window!!.attributes
            // The width is set after show(), making the dialog 80% of the screen width. For
            // example, a 1080px-wide screen gives 864px.
            attributes.width = (PhoneUtils.getPhoneWidth(mContext) * 0.8).toInt()
            window!!.attributes = attributes
        }
        view.iv_adv.setOnClickListener {
            // With no user id, the tap opens login and leaves the dialog open. Otherwise it closes
            // the dialog and opens the share dialog.
            if(getUserId(this).isEmpty()) {
                startActivity<LoginActivity>()
            }else {
                dialog.dismiss()
                showShareDialog()
            }
        }
        view.iv_cancel.setOnClickListener {
            dialog.dismiss()
        }
    }
    @SuppressLint("CheckResult")
    private fun getUserInfo(vipHandler: (Boolean) -> Unit) {
        val userId = getUserId(this)
        // With no logged-in user, the result is non-VIP and no request is sent.
        if(userId.isBlank()) {
            vipHandler(false)
            return
        }
        val paramsMap = mutableMapOf<String,String>()
        paramsMap["user_id"] = userId
        // The sign is computed over every entry already in the map, so it has to be added last.
        paramsMap["sign"] = GetSign.getSign(paramsMap)

        RetrofitHelper.getService(UserService::class.java)
            .getUserInfo(paramsMap)
            .compose(bindToLifecycle())
            .async()
            .subscribe(Consumer {
                // Any user_level above 0 counts as VIP. On error, the user counts as non-VIP.
                if(it.response.user_level > 0) {
                    vipHandler(true)
                }else {
                    vipHandler(false)
                }
            },{
                vipHandler(false)
            })
    }
    @SuppressLint("CheckResult")
    fun getCategoryGoods(isRefresh: Boolean, subCategoryId: Int, goodsName: String = "") {
        val params = mutableMapOf<String, String>()
        //用户Id
        params["userId"] = "0"
        //大分类Id
        params["type_id"] = "0"
        params["address"] = Constants.ADDRESS
        params["isVip"] = "1"
        params["pagesize"] = pagesize.toString()
        params["subCategoryId"] = "0"
        // A search adds the typed goodsName; page and pagesize vary between calls. The other
        // fields are fixed values.
        if (goodsName.isNotEmpty())
            params["goodsName"] = goodsName
        // Taken from the page field, so callers adjust page before calling.
        params["page"] = page.toString()

        // The sign is added after all other params because it is computed from them.
        params["sign"] = GetSign.getSign(params)
        RetrofitHelper.getService(HomeService::class.java)
            .get24HoursTo(params)
            .compose(bindToLifecycle())
            .async()
            .subscribe(Consumer {
                // A refresh replaces the list and ends the refresh spinner. A load more appends to
                // the list and ends the load-more footer.
                if (isRefresh) {
                    data.clear()
                    data.addAll(it.response.list)
                    recycler_view.refreshComplete()
                }else {
                    data.addAll(it.response.list)
                    recycler_view.loadMoreComplete()
                }
                // An empty page marks the end of the list. For example, a load more that returns
                // zero items shows the no-more footer.
                if(it.response.list.isEmpty()) {
                    recycler_view.showNoMore()
                }
                mAdapter.notifyDataSetChanged()

            },{
                if (isRefresh) {
                    recycler_view.refreshComplete()
                }else {
                    // A failed load more lowers page again, so the next load more asks for the
                    // same page.
                    page--
                    recycler_view.loadMoreComplete()
                }
            })
    }
    @SuppressLint("CheckResult")
    private fun getShoppingCartNum(){
        val map = mutableMapOf<String,String>()
        // With no logged-in user, no request is sent and the badge is left as it is.
        if(getUserId(this).isEmpty()) return
        map["user_id"] = getUserId(this)
        map["address"] = Constants.ADDRESS
        map["sign"] = GetSign.getSign(map)
        RetrofitHelper.getService(ShoppingCartServer::class.java)
            .getShoppingCartCount(map)
            .compose(this.bindToLifecycle())
            .async()
            .subscribe(Consumer {
                // Responses with a non-zero errCode leave the badge unchanged. A count of 0 hides
                // the badge, and any other count is shown as its number.
                if(it.errCode == 0){
                    if(it.response.shoppingCartCount == 0)
                        tv_goods_detail_cart_num.visibility = View.GONE
                    else{
                        tv_goods_detail_cart_num.visibility = View.VISIBLE
                        tv_goods_detail_cart_num.text = it.response.shoppingCartCount.toString()
                    }
                }
            },{

            })
    }
    override fun getLayoutId(): Int {
        return R.layout.activity_vip_category
    }
    override fun initToolBar() {
        super.initToolBar()
        tv_toolbar_title.text = "会员专区"
        iv_toolbar_right.visibility = View.VISIBLE
    }

    override fun onResume() {
        super.onResume()
        // Reloads the badge each time the screen returns to the foreground, such as after leaving
        // the cart.
        getShoppingCartNum()
    }
}
