/*
 * Shows a two-column paged grid of goods, either the user's frequent purchases or recommended
 * goods, chosen by the "type" intent extra. loadData reads that type and runs the first refresh;
 * the XRecyclerView listener then drives refresh and load-more through getCategoryGoods.
 * getCategoryGoods fills the shared goods list, and the lazily built adapter draws that list. A
 * separate cart-count request sets the toolbar badge, and it runs again whenever an RxBus
 * "ShoppingCartNum" message arrives.
 */
package com.pellelin.xianmai.view.category

import android.graphics.Paint
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView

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
import com.pellelin.xianmai.entity.home.ActiveGoods
import com.pellelin.xianmai.network.RetrofitHelper
import com.pellelin.xianmai.network.api.HomeService
import com.pellelin.xianmai.network.api.ShoppingCartServer
import com.pellelin.xianmai.utils.ScaleUtils
import com.pellelin.xianmai.view.base.BaseActivity
import com.pellelin.xianmai.view.base.BaseAdapter
import com.pellelin.xianmai.view.adapter.BaseViewHolder
import com.pellelin.xianmai.view.goods.GoodsDetailActivity
import com.bumptech.glide.Glide
import com.github.customview.MyTextView
import com.jcodecraeer.xrecyclerview.XRecyclerView

import de.hdodenhof.circleimageview.CircleImageView

import org.jetbrains.anko.startActivity

/**
 * 我的常购 / 精选商品
 */
class BuyAndRecommendActivity : BaseActivity() {

    /** type 0: 我的常购， 其他：精选商品 */
    var type = 0
    /**
     * Rows asked for per request. It is also sent as a string inside the signed parameter map.
     */
    val pagesize = 10
    /**
     * Current page, starting at 1. Load-more increments it before the request, refresh resets it
     * to 1, and a failed load-more steps it back so the same page is retried.
     */
    var page = 1
    private lateinit var mRecyclerView: XRecyclerView
    /**
     * Backing data for the grid, with items in arrival order. Refresh replaces it and load-more
     * appends to it.
     */
    val goods: MutableList<ActiveGoods> = arrayListOf()

    override fun getLayoutId(): Int = R.layout.act_category_buy_and_recommand

    override fun loadData() {
        page = 1
        // The type must be read before getCategoryGoods runs, because that call branches on it.
        type = intent.getIntExtra("type", 0)
        getCategoryGoods(true)

        getShoppingCartNum()

        // The subscription is bound to the activity lifecycle, so bus messages stop reaching it
        // after the activity ends. Any other string message is ignored.
        RxBus.getInstance().toObservable(String::class.java)
                .compose(bindToLifecycle())
                .subscribe { msg ->
                    if (msg == "ShoppingCartNum") {
                        getShoppingCartNum()
                    }
                    // On logout the badge is hidden directly. No request is made because
                    // getShoppingCartNum would return early without a user id.
                    if (msg == "LoginOut") {
                        findViewById<MyTextView>(R.id.tv_goods_detail_cart_num)
                                .visibility = View.GONE
                    }
                }
    }

    override fun initView() {
        mRecyclerView = findViewById(R.id.recycler_view)
        // Two spans give the two goods cards per row.
        mRecyclerView.layoutManager = GridLayoutManager(this, 2)
        mRecyclerView.adapter = mAdapter
        if (mAdapter.hasObservers()) {
            mAdapter.notifyDataSetChanged()
        } else {
            mRecyclerView.adapter = mAdapter
        }

        mRecyclerView.setLoadingMoreEnabled(true)
        // Example: after the first refresh page is 1; scrolling to the end sets page to 2 and
        // appends; pulling down sets page back to 1 and replaces the list.
        mRecyclerView.setLoadingListener(object : XRecyclerView.LoadingListener {
            override fun onLoadMore() {
                page += 1
                getCategoryGoods(false)
            }

            override fun onRefresh() {
                page = 1
                getCategoryGoods(true)
            }

        })

        mRecyclerView.findViewById<XRecyclerView>(R.id.recycler_view)
                .addItemDecoration(object : RecyclerView.ItemDecoration() {
                    // Each item gets 5dp left and right and 10dp at the bottom, converted to
                    // pixels for the current screen density.
                    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                        outRect.right = ScaleUtils.dip2px(mContext, 5f)
                        outRect.left = ScaleUtils.dip2px(mContext, 5f)
                        outRect.bottom = ScaleUtils.dip2px(mContext, 10f)
                    }
                })

        // This cart icon in the activity layout opens CategoryActivity. It is separate from the
        // per-item add-cart icon bound in the adapter.
        findViewById<CircleImageView>(R.id.iv_add_cart)
                .setOnClickListener { startActivity<CategoryActivity>() }
    }

    /**
     * isRefresh decides whether the results replace or extend goods, and which completion call
     * ends the list's loading state.
     */
    fun getCategoryGoods(isRefresh: Boolean) {
        if (type == 0) {
            // 我的常购
            val getMapObj = mutableMapOf<String, String>()
            // A user who is not logged in is sent as "0", so the request still goes out with a
            // user id.
            getMapObj["userId"] = if (getUserId(mContext).isEmpty()) "0" else getUserId(mContext)
            getMapObj["type_id"] = "4032"
            getMapObj["address"] = Constants.ADDRESS
            getMapObj["pagesize"] = "$pagesize"
            getMapObj["page"] = "$page"
            // The signature covers only the map built so far. The "sign" entry is added after it
            // is computed, so it is not part of its own input.
            val sign = GetSign.getSign(getMapObj)
            getMapObj["sign"] = sign

            RetrofitHelper.getService(HomeService::class.java)
                    .get24HoursTo(getMapObj)
                    .async()
                    .compose(bindToLifecycle())
                    .subscribe({
                        if (isRefresh) {
                            goods.clear()
                            goods.addAll(it.response.list)
                            mRecyclerView.refreshComplete()

                        } else {
                            goods.addAll(it.response.list)
                            mRecyclerView.loadMoreComplete()
                        }

                        // An empty page means there is nothing further, so the list shows its
                        // no-more footer. This also happens on a refresh that returns nothing.
                        if (it.response.list.isEmpty()) {
                            showNoMore(mRecyclerView)
                        }

                        // The whole grid is redrawn after every successful response, whether the
                        // call was a refresh or a load-more.
                        mAdapter.notifyDataSetChanged()

                    }, {
                        onLoadFailed(isRefresh)
                    })
        } else {
            // This branch signs a read-only map of the same three values and passes them to
            // getRecommendGoods as separate arguments together with the sign.
            val address = Constants.ADDRESS
            val getMap =
                    mapOf("pagesize" to "$pagesize",
                            "address" to address,
                            "page" to "$page")

            val sign = GetSign.getSign(getMap)
            RetrofitHelper.getService(HomeService::class.java)
                    .getRecommendGoods(pagesize, address, page, sign)
                    .async()
                    .compose(bindToLifecycle())
                    .subscribe({
                        if (isRefresh) {
                            goods.clear()
                            goods.addAll(it.response)
                            mRecyclerView.refreshComplete()

                        } else {
                            goods.addAll(it.response)
                            mRecyclerView.loadMoreComplete()
                        }

                        if (it.response.isEmpty()) {
                            showNoMore(mRecyclerView)
                        }

                        mAdapter.notifyDataSetChanged()
                    }) { throwable ->
                        throwable.printStackTrace()
                        onLoadFailed(isRefresh)
                    }
        }
    }

    /**
     * Ends the spinner that matches the request. Only load-more changes page, undoing its earlier
     * increment: if page 3 fails, page returns to 2 so the next load-more asks for 3 again.
     */
    private fun onLoadFailed(isRefresh: Boolean) {
        if (isRefresh) {
            mRecyclerView.refreshComplete()
        } else {
            page -= 1
            mRecyclerView.loadMoreComplete()
        }
    }

    /**
     * Fetches the cart item count for the toolbar badge. It does nothing when no user id is
     * stored.
     */
    private fun getShoppingCartNum() {
        val getMap = mutableMapOf<String, String>()

        if (getUserId(this).isEmpty()) {
            return
        }

        getMap["user_id"] = getUserId(this)
        getMap["address"] = Constants.ADDRESS
        val sign = GetSign.getSign(getMap)
        getMap["sign"] = sign

        RetrofitHelper.getService(ShoppingCartServer::class.java)
                .getShoppingCartCount(getMap)
                .compose(bindToLifecycle())
                .async()
                .subscribe({
                    // Only a zero errCode updates the badge. Other codes and request failures
                    // leave the badge as it was.
                    if (it.errCode == 0) {
                        // A count of 0 hides the badge rather than showing "0". For example, a
                        // count of 3 makes it visible with the text "3".
                        if (it.response.shoppingCartCount == 0) {
                            findViewById<MyTextView>(R.id.tv_goods_detail_cart_num).visibility = View.GONE
                        } else {
                            findViewById<MyTextView>(R.id.tv_goods_detail_cart_num).visibility = View.VISIBLE
                            findViewById<MyTextView>(R.id.tv_goods_detail_cart_num).text = "${it.response.shoppingCartCount}"
                        }
                    }
                }, {
                })
    }

    /**
     * Built on first access, which happens in initView. It is constructed over the goods list, and
     * the activity calls notifyDataSetChanged after changing that list.
     */
    val mAdapter: BaseAdapter<ActiveGoods> by lazy {
        object : BaseAdapter<ActiveGoods>(this@BuyAndRecommendActivity, goods) {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
                // The view is inflated with no parent, so it is not attached to the RecyclerView
                // at this point.
                val view = LayoutInflater.from(mContext).inflate(itemLayoutId, null)

                val vto = view.findViewById<ImageView>(R.id.iv_goods).viewTreeObserver
                // 图片宽度确定后，把高度设为与宽度相同
                vto.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    // The listener removes itself on its first layout pass, so the resize happens
                    // once per created view. It copies the laid-out width into the height so the
                    // image becomes a square, for example 500 by 500 px.
                    override fun onGlobalLayout() {
                        view.findViewById<ImageView>(R.id.iv_goods).viewTreeObserver.removeOnGlobalLayoutListener(this)
                        val width = view.findViewById<ImageView>(R.id.iv_goods).width
                        val layoutParams = view.findViewById<ImageView>(R.id.iv_goods).layoutParams
                        layoutParams.width = width
                        layoutParams.height = width
                        view.findViewById<ImageView>(R.id.iv_goods).layoutParams = layoutParams
                    }

                })
                return BaseViewHolder(view)
            }

            override fun bindData(holder: BaseViewHolder, position: Int) {
                // This local name shadows the activity's goods list inside bindData.
                val goods = data[position]

                with(holder.itemView) {
                    Glide.with(mContext).load(goods.goods_image).into(findViewById<ImageView>(R.id.iv_goods))
                    findViewById<TextView>(R.id.tv_name).text = goods.goods_name
                    findViewById<TextView>(R.id.tv_old_price).text = "￥${goods.original_price}"
                    findViewById<TextView>(R.id.tv_price).text = "￥${goods.price}"
                    findViewById<TextView>(R.id.tv_address).text = goods.addresss
                    // The strike-through flag is combined with OR, so binding a recycled view
                    // again leaves the flag set without toggling it.
                    findViewById<TextView>(R.id.tv_old_price).paint.apply { flags = flags or Paint.STRIKE_THRU_TEXT_FLAG }
                    findViewById<TextView>(R.id.tv_sales).text = "${goods.sales_volume}人购买"
                    findViewById<MyTextView>(R.id.tv_share_money).text = "赚钱${goods.chann_cashback}%"

                    findViewById<ImageView>(R.id.iv_add_cart).visibility = View.VISIBLE
                    findViewById<ImageView>(R.id.iv_add_cart).setOnClickListener {
                        // Passes the activity and this item's goods_id to getGuiGeDate. The cast
                        // assumes the adapter's context is this activity.
                        getGuiGeDate(mContext as BuyAndRecommendActivity, goods.goods_id)
                    }

                    findViewById<ImageView>(R.id.iv_goods).setOnClickListener {
                        // The detail screen receives the goods id with type and isFactoryGoods
                        // both set to 0.
                        mContext.startActivity<GoodsDetailActivity>(
                                "goodsId" to goods.goods_id,
                                "type" to 0,
                                "isFactoryGoods" to 0)
                    }
                }
            }

            override fun getItemLayoutId(): Int {
                return R.layout.item_home_goods
            }
        }
    }

    override fun initToolBar() {
        super.initToolBar()
        // Reads the intent extra itself instead of the type field, so the title is correct whether
        // or not loadData has already run.
        if (intent.getIntExtra("type", 0) == 0) {
            findViewById<TextView>(R.id.tv_toolbar_title).text = "我的常购"
        } else {
            findViewById<TextView>(R.id.tv_toolbar_title).text = "精选商品"
        }

        findViewById<ImageView>(R.id.iv_toolbar_right).visibility = View.VISIBLE
    }
}
