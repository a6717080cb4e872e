/*
 * Shows a two-column grid of goods for a search keyword and lets the user re-search, sort, filter
 * by price order and pick typed suggestions. Every search goes through getSearchData, which reads
 * the shared fields keyWords, page, pagesize, salesVolume and priceType, signs the parameters and
 * then either replaces or appends goodsData before refreshing mAdapter. Typing in the title field
 * calls getSuggestion, which hides the sort bar and the result list and fills ll_suggestion.
 * getSearchData or tapping a suggestion restores the result views. The cart badge is loaded once
 * and reloaded whenever RxBus delivers "ShoppingCartNum".
 */
package com.pellelin.xianmai.view.goods

import android.content.Context
import android.graphics.Paint
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout

import androidx.recyclerview.widget.GridLayoutManager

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
import com.pellelin.xianmai.view.adapter.BaseViewHolder
import com.pellelin.xianmai.view.base.BaseActivity
import com.pellelin.xianmai.view.base.BaseAdapter
import com.pellelin.xianmai.view.cart.CartActivity
import com.pellelin.xianmai.view.widget.RecycleViewDivider
import com.bumptech.glide.Glide
import com.github.androidtools.PhoneUtils
import com.github.baseclass.view.MyPopupwindow
import com.jcodecraeer.xrecyclerview.XRecyclerView

import kotlinx.android.synthetic.main.act_search_result.*
import kotlinx.android.synthetic.main.item_home_goods.view.*
import kotlinx.android.synthetic.main.item_search_suggestion.view.*
import kotlinx.android.synthetic.main.popu_price_order.view.*

import org.jetbrains.anko.dip
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.toast

/**
 * 搜索结果页面
 */
class SearchResultActivity : BaseActivity() {


    /**
     * Set true only while a chosen suggestion is written into the title field, so the TextWatcher
     * does not request suggestions for text the code set itself.
     */
    private var isClicked = false
    /**
     * Set true by any editor action and cleared at the start of getSearchData. While it is true,
     * tapping the title field does not fetch suggestions.
     */
    private var flag = false
    lateinit var keyWords: String
    /**
     * Sent as "sales_volume". It is 0 after the price button is tapped, and the sort button then
     * cycles it 1, 2, 1, 2 and so on.
     */
    var salesVolume = 0
    /**
     * Sent as "price". The popup options set it to 0, 2 or 1, and it is kept across later
     * refreshes and page loads.
     */
    private var priceType = 0
    /**
     * Re-created with a fresh inflated view on every tap of ll_search_order.
     */
    private lateinit var pricePopu: MyPopupwindow

    // 当前分页页码
    var page = 1
    /**
     * Page size sent with each request. A load-more response shorter than this does not stop
     * paging; only an empty response shows the no-more footer.
     */
    val pagesize = 20

    /**
     * Backing list shared with mAdapter. getSearchData is its only writer, and bindData reads it
     * by position.
     */
    val goodsData: MutableList<ActiveGoods> = mutableListOf()
    val mAdapter: BaseAdapter<ActiveGoods> by lazy {
        object : BaseAdapter<ActiveGoods>(mContext, goodsData) {
            override fun bindData(holder: BaseViewHolder, position: Int) {
                val goods = goodsData[position]
                holder.itemView.apply {
                    // Each cell is half the screen wide, and the image is a square of that size.
                    // For example, a 1080 px screen gives 540 × 540 px images.
                    val width = com.pellelin.xianmai.utils.PhoneUtils.getScreenWidth(mContext) / 2
                    iv_goods.layoutParams = FrameLayout.LayoutParams(width, width)
                    val params = FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)
                    // Odd positions are the right-hand column in the two-span grid. They get a 5
                    // dp left margin as a gap, and even positions keep no margin.
                    if (position % 2 != 0) {
                        params.leftMargin = context.dip(5)
                        layoutParams = params
                    } else {
                        layoutParams = params
                    }

                    Glide.with(mContext).load(goods.goods_image).into(iv_goods)
                    tv_name.text = goods.goods_name
                    tv_old_price.text = "￥" + goods.original_price
                    // ORs in the strike-through flag on the existing paint flags, so the old price
                    // is crossed out without losing the other flags.
                    tv_old_price.paint.flags = tv_old_price.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
                    tv_price.text = "￥" + goods.price
                    tv_address.text = goods.addresss
                    tv_sales.text = "${goods.sales_volume}人购买"
                    tv_share_money.text = "赚钱" + goods.chann_cashback + "%"
                    // The cashback tag is shown only for a non-null value of at least 5. For
                    // example, 7 shows "7%现金", while 4 or null hides the tag.
                    if (goods.goods_cashback != null && goods.goods_cashback!! >= 5) {
                        tv_goods_tag.visibility = View.VISIBLE
                        tv_goods_tag.text = "${goods.goods_cashback}%现金"
                    } else {
                        tv_goods_tag.visibility = View.GONE
                    }

                    iv_goods.setOnClickListener {
                        startActivity<GoodsDetailActivity>(Pair("goodsId", goods.goods_id))
                    }

                    iv_add_cart.setOnClickListener {
                        // Passes the goods id to the getGuiGeDate extension on this activity
                        // rather than on the adapter.
                        this@SearchResultActivity.getGuiGeDate(goods.goods_id)
                    }
                }
            }

            override fun getItemLayoutId(): Int {
                return R.layout.item_home_goods
            }

        }
    }


    override fun getLayoutId(): Int {
        return R.layout.act_search_result
    }

    override fun initView() {
        // Focusable in touch mode so the field takes focus and the cursor is placed on entry. The
        // soft keyboard is still kept hidden below.
        tv_search_title.isFocusable = true
        tv_search_title.isFocusableInTouchMode = true
        tv_search_title.requestFocus()

        // Falls back to an empty keyword when the intent carries no "keyWords" extra. loadData
        // then searches with that empty term.
        keyWords = intent.getStringExtra("keyWords") ?: ""
        tv_search_title.setText(keyWords)
        tv_search_title.setSelection(keyWords.length)
        //进入页面时隐藏键盘
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        // Only IME_ACTION_SEARCH runs a search; other actions merely set flag. An empty field
        // shows a toast instead of searching.
        tv_search_title.setOnEditorActionListener { textView, actionId, event ->
            flag = true
            var imm: InputMethodManager//键盘管理
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                keyWords = tv_search_title.text.toString()
                if (keyWords.isNotEmpty()) {
                    getSearchData(keyWords, true,priceType)
                    //收键盘
                    imm = (getSystemService(Context.INPUT_METHOD_SERVICE)) as InputMethodManager
                    imm.hideSoftInputFromWindow(
                        tv_search_title.windowToken, 0
                    )

                } else {
                    toast("请输入要搜索的关键词")
                }
            }

            // Returns false so the action is not reported as consumed and default editor handling
            // may still run.
            false
        }

        rv_search_result.apply {
            // Two spans to match the half-screen cell width set in bindData.
            layoutManager = GridLayoutManager(mContext, 2)
            addItemDecoration(RecycleViewDivider(mContext, 0, R.drawable.custom_divider))
            addItemDecoration(RecycleViewDivider(mContext, 1, R.drawable.custom_divider))
            adapter = mAdapter
            setLoadingListener(object : XRecyclerView.LoadingListener {
                override fun onRefresh() {
                    // Pull-to-refresh restarts from page 1 and replaces the list.
                    page = 1
                    getSearchData(keyWords, true,priceType)
                }

                override fun onLoadMore() {
                    // Advances the page before requesting. getSearchData rolls it back if the
                    // request fails.
                    page++
                    getSearchData(keyWords, false,priceType)
                }

            })
        }


        back.setOnClickListener {
            finish()
        }

        ll_goods_search_price.setOnClickListener {
            // Resets both sort fields to 0. page is not reset here, so the request uses the
            // current value of page.
            salesVolume = 0
            priceType = 0
            getSearchData(keyWords, true,priceType)
        }

        ll_search_order.setOnClickListener {
            val view = layoutInflater.inflate(R.layout.popu_price_order, null)
            pricePopu = MyPopupwindow(
                mContext, view,
                PhoneUtils.getScreenWidth(mContext) / 3,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            pricePopu.showAsDropDown(ll_search_order)
            view.tv_search_price_order.setOnClickListener {
                priceType = 0
                getSearchData(keyWords, true, priceType)
                pricePopu.dismiss()
            }
            view.tv_search_price_order_asc.setOnClickListener {
                priceType = 2
                getSearchData(keyWords, true, priceType)
                pricePopu.dismiss()
            }
            view.tv_search_price_order_desc.setOnClickListener {
                priceType = 1
                getSearchData(keyWords, true, priceType)
                pricePopu.dismiss()
            }
        }

        tv_order_class_sx.setOnClickListener {
            // Moves 0 to 1, 1 to 2, and any other value to 1, so repeated taps alternate between 1
            // and 2.
            salesVolume = when (salesVolume) {
                0 -> 1
                1 -> 2
                else -> 1
            }
            getSearchData(keyWords, true,priceType)
        }

        // Opens the cart screen.
        iv_add_cart.setOnClickListener {
            startActivity<CartActivity>()
        }

        // Same search path as the keyboard search action, triggered by the button instead.
        tv_search.setOnClickListener {
            var imm: InputMethodManager//键盘管理

            keyWords = tv_search_title.text.toString()
            if (keyWords.isNotEmpty()) {
                getSearchData(keyWords, true,priceType)
                //收键盘
                imm = (getSystemService(Context.INPUT_METHOD_SERVICE)) as InputMethodManager
                imm.hideSoftInputFromWindow(
                    tv_search_title.windowToken, 0
                )

            } else {
                toast("请输入要搜索的关键词")
            }
        }

        tv_search_title.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Skips suggestion requests while a tapped suggestion is being written into the
                // field.
                if (!isClicked) {
                    // Clearing the field drops the suggestion list and shows the results and sort
                    // bar again without starting a search.
                    if (s.isNullOrEmpty()) {

                        ll_suggestion.removeAllViews()
                        ll_sort.visibility = View.VISIBLE
                        rl_recycler.visibility = View.VISIBLE
                        ll_suggestion.visibility = View.GONE
                    } else {
                        getSuggestion(s.toString())
                    }

                }

            }

        })

        tv_search_title.setOnClickListener {
            // Tapping a non-blank field brings suggestions back, unless the last editor action
            // left flag set.
            if (!tv_search_title.text.isBlank() && !flag) {
                getSuggestion(tv_search_title.text.toString())
            }
        }
    }

    /**
     * Loads page 1 for the intent keyword and reads the cart count.
     */
    override fun loadData() {
        page = 1
        getSearchData(keyWords, true, priceType)
        getShoppingCartNum()

        // Bound to the activity lifecycle so the subscription stops with the screen. "LoginOut"
        // only hides the badge, and no request is made.
        RxBus.getInstance().toObservable(String::class.java).compose(this.bindToLifecycle<String>())
            .subscribe { message ->
                if (message == "ShoppingCartNum") {
                    getShoppingCartNum()
                }
                if (message == "LoginOut") {
                    tv_goods_detail_cart_num.visibility = View.GONE
                }
            }
    }

    private fun getSearchData(keyWords: String, isRefresh: Boolean, priceType: Int) {
        // Every search first closes the suggestion panel and shows the sort bar and the result
        // list.
        ll_suggestion.removeAllViews()
        ll_sort.visibility = View.VISIBLE
        rl_recycler.visibility = View.VISIBLE
        ll_suggestion.visibility = View.GONE
        flag = false
        val map = mutableMapOf<String, String>()
        map["search_term"] = keyWords
        // Anonymous users are sent as user_id "0".
        map["user_id"] =
            if (getUserId(this).isNotEmpty()) getUserId(this) else "0"
        map["sales_volume"] = "$salesVolume"
        map["price"] = "$priceType"
        map["brand_id"] = "0"
        map["min_price"] = "0"
        map["max_price"] = "0"
        map["address"] = Constants.ADDRESS
        map["pagesize"] = "$pagesize"
        map["page"] = "$page"
        // The signature is computed over all other parameters before "sign" itself is added.
        // Adding it earlier would include it in its own input.
        val sign = GetSign.getSign(map)
        map["sign"] = sign
        RetrofitHelper.getService(HomeService::class.java)
            .getSearchGoods(map)
            .compose(this.bindToLifecycle())
            .async().subscribe({

                // A refresh replaces the list and ends the pull indicator. A load-more appends to
                // the list and ends the footer indicator.
                if (isRefresh) {
                    goodsData.clear()
                    goodsData.addAll(it.response)
                    rv_search_result.refreshComplete()
                } else {
                    goodsData.addAll(it.response)
                    rv_search_result.loadMoreComplete()
                }

                // Any empty page shows the no-more footer, including an empty first page after a
                // refresh.
                if (it.response.isEmpty()) {
                    rv_search_result.showNoMore()
                }
                flag = false
                mAdapter.notifyDataSetChanged()


            }, {
                if (isRefresh) {
                    rv_search_result.refreshComplete()
                } else {
                    // Undoes the page++ from onLoadMore, so the next load-more asks for the same
                    // page again.
                    page--
                    rv_search_result.loadMoreComplete()
                }
            })
    }

    private fun getShoppingCartNum() {
        val map: MutableMap<String, String> = mutableMapOf()
        // No cart request without a logged-in user, so the badge keeps its current visibility.
        if (getUserId(this).isEmpty()) {
            return
        }
        map["user_id"] = getUserId(this)
        map["address"] = Constants.ADDRESS
        val sign = GetSign.getSign(map)
        map["sign"] = sign
        RetrofitHelper.getService(ShoppingCartServer::class.java)
            .getShoppingCartCount(map)
            .compose(this.bindToLifecycle())
            .async().subscribe({
                if (it.errCode == 0) {
                    // A count of 0 hides the badge. Responses with a non-zero errCode and request
                    // errors leave the badge unchanged.
                    if (it.response.shoppingCartCount == 0) {
                        tv_goods_detail_cart_num.visibility = View.GONE
                    } else {
                        tv_goods_detail_cart_num.visibility = View.VISIBLE
                        tv_goods_detail_cart_num.text = it.response.shoppingCartCount.toString()
                    }
                }
            }, {})
    }

    private fun getSuggestion(query: String) {
        RetrofitHelper.getService(HomeService::class.java)
            .getSearchGoodsSuggestion(query, GetSign.getSign(mapOf("query" to query)))
            .compose(bindToLifecycle())
            .async()
            .subscribe({
                // The response is read as a list of maps with a "suggestion" string in each entry.
                val data = it.response as List<Map<String, Any>>
                // The field text is checked again here because it may have been cleared while the
                // request was in flight. In that case the panel is not reopened.
                if (data.isNotEmpty() && tv_search_title.text.toString().isNotBlank()) {
                    ll_suggestion.removeAllViews()
                    ll_sort.visibility = View.GONE
                    rl_recycler.visibility = View.GONE
                    ll_suggestion.visibility = View.VISIBLE
                    data.forEach { map ->
                        val view = layoutInflater.inflate(
                            R.layout.item_search_suggestion,
                            ll_suggestion, false
                        )
                        val title = map["suggestion"]!! as String
                        // When the suggestion starts with the trimmed query, the query is shown
                        // colored in front of the suggestion with every occurrence of the query
                        // removed. For example, the query "苹果" and the suggestion "苹果手机" give a
                        // colored "苹果" followed by "手机". Other suggestions are shown as plain
                        // text.
                        if (title.startsWith(query.trim())) {
                            view.title.text =
                                Html.fromHtml("<font color='#18CB6D'>$query</font>" + title.replace(
                                    query,
                                    ""
                                ))
                        } else {
                            view.title.text = title
                        }
                        view.setOnClickListener {
                            ll_suggestion.removeAllViews()
                            ll_sort.visibility = View.VISIBLE
                            rl_recycler.visibility = View.VISIBLE
                            ll_suggestion.visibility = View.GONE
                            // Reads the visible text, so the colored prefix and the rest are
                            // joined back into the search term.
                            keyWords = view.title.text.toString()
                            // Guards setText so the TextWatcher does not request suggestions for
                            // the chosen term.
                            isClicked = true
                            tv_search_title.setText(keyWords)
                            tv_search_title.setSelection(keyWords.length)
                            isClicked = false
                            // Requests with price value 0 while leaving the priceType field as it
                            // was.
                            getSearchData((view.title.text.toString()), true, 0)
                        }
                        ll_suggestion.addView(view)
                    }
                }

            }, {
            })
    }

}
