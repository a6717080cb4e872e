/*
 * Shows a two-pane category browser: a column of category tabs (ll_category_title inside
 * nsv_category) beside a vertical list where each category row holds a three-column grid of
 * subcategories. Both panes are built from one category response, so tab i, viewList[i] and list
 * position i always describe the same category. Tapping a tab scrolls the list to that row, and
 * scrolling the list auto-clicks the matching tab. selectView tracks the highlighted tab, and
 * typeId lets the tab be re-centred when the fragment is shown again. A strip of goods thumbnails
 * above the list is reloaded whenever RxBus reports a login or logout.
 */
package com.pellelin.xianmai.view.category

import android.app.Activity
import android.graphics.Rect
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.pellelin.xianmai.FeedBackActivity
import com.pellelin.xianmai.R
import com.pellelin.xianmai.common.Constants
import com.pellelin.xianmai.common.GetSign
import com.pellelin.xianmai.common.RxBus
import com.pellelin.xianmai.common.async
import com.pellelin.xianmai.common.getUserId
import com.pellelin.xianmai.common.showShareDialog
import com.pellelin.xianmai.common.successHandler
import com.pellelin.xianmai.entity.goods.Category
import com.pellelin.xianmai.entity.goods.SubCategory
import com.pellelin.xianmai.entity.home.ActiveGoods
import com.pellelin.xianmai.network.OkHttpManager
import com.pellelin.xianmai.network.RetrofitHelper
import com.pellelin.xianmai.network.api.GoodsServer
import com.pellelin.xianmai.network.api.HomeService
import com.pellelin.xianmai.network.api.UserService
import com.pellelin.xianmai.utils.ScaleUtils
import com.pellelin.xianmai.utils.Utils
import com.pellelin.xianmai.view.adapter.BaseViewHolder
import com.pellelin.xianmai.view.base.BaseAdapter
import com.pellelin.xianmai.view.base.BaseFragment
import com.pellelin.xianmai.view.goods.SearchActivity
import com.pellelin.xianmai.view.home.NewScanActivity
import com.pellelin.xianmai.view.my.MySignActivity
import com.pellelin.xianmai.view.my.MySignDialogFragment
import com.pellelin.xianmai.view.my.login.LoginActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.github.customview.MyImageView
import com.github.customview.MyTextView
import com.trello.rxlifecycle2.android.FragmentEvent
import io.reactivex.disposables.Disposable

import kotlinx.android.synthetic.main.fragment_category.*

import org.jetbrains.anko.startActivity

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class CategoryFragment : BaseFragment() {

    /**
     * Set to 1 only while the list's scroll listener calls performClick on a tab, so the click
     * handler skips scrolling the list back to the row the user is already scrolling through; it
     * is 0 for real taps and RxBus-driven clicks.
     */
    var isAutoClick = 0
    /**
     * The tab view currently highlighted; when another tab is selected, its title background, text
     * colour and point marker are reset before it is replaced.
     */
    var selectView: View? = null
    /**
     * Id of the last clicked tab; onHiddenChanged finds the tab whose tag equals this id and
     * scrolls it back to the centre.
     */
    var typeId: Int = 0
    val pagesize = 20
    var page = 1
    /**
     * Tab views in category order, each tagged with its category id, so a tab can be looked up by
     * id without walking ll_category_title.
     */
    val viewList = mutableListOf<View>()

    val data = mutableListOf<ActiveGoods>()
    /**
     * Backs mCategoryAdapter directly, so clearing and refilling it, followed by
     * notifyDataSetChanged, is all the list needs to show a new response.
     */
    val categoryList = mutableListOf<Category>()
    /**
     * Kept so that each loadData call can dispose the previous login subscription first; otherwise
     * every reload would add another listener and reload the goods strip several times.
     */
    private var loginDisposable: Disposable? = null


    override fun getLayoutId(): Int {
        return R.layout.fragment_category
    }

    /**
     * Reloads both the category panes and the goods strip, then re-subscribes to login events so
     * the strip follows the current user.
     */
    override fun loadData(isRefresh: Boolean) {
        page = 1
        getCategoryTitle()
        getCategoryGoods()
        loginDisposable?.dispose()
        loginDisposable = RxBus.getInstance().toObservable(String::class.java).compose(this@CategoryFragment.bindToLifecycle())
            .subscribe({
                // Only these two messages matter, because the goods strip depends on the user id,
                // which is sent as "0" when logged out.
                if (it == "LoginOut" || it == "LoginIn") {
                    getCategoryGoods()
                }
            }, {})
    }

    override fun initView() {
        iv_toolbar_cr.setOnClickListener {
            mContext.startActivity<NewScanActivity>()
        }
        rl_categrooy_search.setOnClickListener {
            mContext.startActivity<SearchActivity>()

        }
        // If mContext is not an Activity, the cast throws and the share button is simply left
        // without a listener.
        try {
            val activity = mContext as Activity
            iv_toolbar_share.setOnClickListener {
                activity.showShareDialog(
                    goodsId = "0",
                    path = "pages/classify/index?",
                    userName = "gh_xxxxxxxxxxxx",
                    miniprogramType = 1
                )
            }
        } catch (e: Exception) {

        }
        // One row per category; positions match tab indexes, which the tab click handler and the
        // scroll listener both rely on.
        recycler_view.layoutManager = LinearLayoutManager(mContext)
        recycler_view.adapter = mCategoryAdapter
        // Adds 10dp on each side and 15dp below every category block.
        recycler_view.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                outRect.left = ScaleUtils.dip2px(mContext, 10f)
                outRect.right = ScaleUtils.dip2px(mContext, 10f)
                outRect.bottom = ScaleUtils.dip2px(mContext, 15f)
            }
        })
        iv_kefu.setOnClickListener {
            // An empty user id means no one is logged in, so feedback is replaced by the login
            // screen.
            if (getUserId(mContext).isNotEmpty())
                mContext.startActivity<FeedBackActivity>()
            else mContext.startActivity<LoginActivity>()
        }
    }

    /**
     * Asks the server whether the product-viewing popup applies to this user, and shows a
     * MySignDialogFragment when errCode is 0 and response.type is false.
     */
    private fun getIsOrNotPop() {
        val pa = mutableMapOf<String, String>()
        pa["user_id"] = getUserId(mContext)
        pa["type"] = "is_look_product"
        pa["port"] = "android"
        // The signature is computed over the three parameters before "sign" itself is added, so it
        // never covers its own value.
        val sign = GetSign.getSign(pa)
        pa["sign"] = sign
        // Builds a fresh Retrofit instance on every call instead of going through RetrofitHelper,
        // as getCategoryGoods does.
        val service = Retrofit.Builder()
            .client(OkHttpManager.instance)
            .baseUrl("https://api.shop.example:5566")
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(UserService::class.java)
        val single = service.getIsOrNotPop(pa)
            .compose(bindToLifecycle())
        single.async()
            .successHandler(success = {
                try {
                    if (it.errCode == 0) {
                        val response = it.response
                        if (!response.type) {
                            val newDialog = MySignDialogFragment()
                            newDialog.layoutId = R.layout.dialog_new_task_1
                            // Runs when the dialog inflates its layout; the money line is prefixed
                            // with a plus sign, so a pop_money of 5 shows as "+5".
                            newDialog.initView = { view ->
                                view.findViewById<ImageView>(R.id.iv_cancel).apply {
                                    setOnClickListener {
                                        newDialog.dismiss()
                                    }
                                }
                                view.findViewById<TextView>(R.id.tv_title).text = response.pop_title
                                view.findViewById<TextView>(R.id.tv_money).text = "+${response.pop_money}"
                                view.findViewById<MyTextView>(R.id.iv_get).apply {
                                    // Opens the sign page without dismissing the dialog, unlike
                                    // the cancel and know buttons.
                                    setOnClickListener {
                                        mContext.startActivity<MySignActivity>()
                                    }
                                }
                                view.findViewById<MyTextView>(R.id.iv_know).apply {
                                    setOnClickListener {
                                        newDialog.dismiss()
                                    }
                                }
                            }
                            newDialog.show(requireActivity().supportFragmentManager, "CategoryFragmentDialog")
                        }
                    }
                } catch (e: Exception) {

                }
            })
    }

    /**
     * Fetches the category list, rebuilds the tab column and the list from the same response, and
     * links the two panes through click handlers and a scroll listener.
     */
    private fun getCategoryTitle() {
        val rnd = Utils.getRnd()
        val map = mapOf("rnd" to rnd)
        // Only rnd is signed; the request then carries rnd and its signature together.
        val sign = GetSign.getSign(map)
        val signedMap = mapOf("rnd" to rnd, "sign" to sign)

        val goodsService = Retrofit.Builder()
            .client(OkHttpManager.instance)
            .baseUrl("https://api.shop.example:5566")
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(
                GoodsServer::class.java
            )
        val single = goodsService.getCategoryList(signedMap)
            .compose(bindToLifecycle())
        single.successHandler(success = {
            try {
                // Captured by the scroll listener below; it holds the list position last synced to
                // a tab and starts at 0 because tab 0 starts highlighted.
                var lastVisibleItemPosition = 0
                // Both lists are cleared before being refilled, so a reload replaces the old
                // categories instead of appending duplicates.
                categoryList.clear()
                viewList.clear()
                categoryList.addAll(it.response)
                mCategoryAdapter.notifyDataSetChanged()
                ll_category_title.removeAllViews()

                for ((i, entity) in it.response.withIndex()) {
                    val view: View = LayoutInflater.from(mContext).inflate(
                        R.layout.item_category_title
                        , ll_category_title, false
                    )
                    view.findViewById<TextView>(R.id.title).text = entity.categoryName
                    // The id is stored as the tag and read back as an Int in onHiddenChanged.
                    view.tag = entity.id
                    view.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white))
                    viewList.add(view)

                    val id = entity.id
                    // The first tab starts selected without any click, so selectView is never null
                    // after a non-empty response.
                    if (i == 0) {
                        selectView = view
                        selectView!!.findViewById<TextView>(R.id.title)
                            .setBackgroundColor(ContextCompat.getColor(mContext, R.color.background_f1))
                        selectView!!.findViewById<TextView>(R.id.title)
                            .setTextColor(ContextCompat.getColor(mContext, R.color.green))
                        view.findViewById<View>(R.id.point).visibility = View.VISIBLE
                    }

                    view.setOnClickListener {
                        // scrollToPositionWithOffset(i, 0) puts row i's top edge at the list's
                        // top; scrollToPosition alone would only bring the row into view.
                        if (isAutoClick == 0) {

                            val layoutManager = recycler_view.layoutManager
                            val linearLayout = layoutManager as LinearLayoutManager
                            recycler_view.scrollToPosition(i)
                            linearLayout.scrollToPositionWithOffset(i, 0)
                        }
                        typeId = id
                        page = 1
                        // Scrolls the tab column so this tab's bottom edge lands on its vertical
                        // middle. For example, with the column 800px tall and its top at 200px on
                        // screen, top is 600; a tab whose bottom is at 900 gives scrollBy(0, 300).
                        val halfHeight = nsv_category.measuredHeight / 2
                        val rect = Rect()
                        nsv_category.getGlobalVisibleRect(rect)
                        val top = halfHeight + rect.top
                        view.getGlobalVisibleRect(rect)
                        nsv_category.scrollBy(0, (rect.bottom - top))
                        // Highlights the tapped tab: the old one goes back to white with ff3 text
                        // and a hidden point, and the new one gets background_f1, green text and a
                        // visible point.
                        if (selectView == null) {
                            selectView = view.findViewById(R.id.title)
                            selectView!!.findViewById<TextView>(R.id.title)
                                .setBackgroundColor(ContextCompat.getColor(mContext, R.color.background_f1))
                            selectView!!.findViewById<TextView>(R.id.title)
                                .setTextColor(ContextCompat.getColor(mContext, R.color.green))
                            view.findViewById<View>(R.id.point).visibility = View.VISIBLE
                        } else {
                            if (selectView != null) {
                                selectView!!.findViewById<TextView>(R.id.title)
                                    .setBackgroundColor(ContextCompat.getColor(mContext, R.color.white))
                                selectView!!.findViewById<TextView>(R.id.title)
                                    .setTextColor(ContextCompat.getColor(mContext, R.color.ff3))
                                selectView!!.findViewById<View>(R.id.point).visibility = View.GONE

                                selectView = view
                                selectView!!.findViewById<TextView>(R.id.title)
                                    .setBackgroundColor(ContextCompat.getColor(mContext, R.color.background_f1))
                                selectView!!.findViewById<TextView>(R.id.title)
                                    .setTextColor(ContextCompat.getColor(mContext, R.color.green))
                                selectView!!.findViewById<View>(R.id.point).visibility = View.VISIBLE

                            }
                        }

                    }
                    // Added after the click listener is set, so ll_category_title child i is tab
                    // i, which the scroll listener relies on.
                    ll_category_title.addView(view)
                    //收到与该分类id相同的消息时，切换到该分类标签
                    RxBus.getInstance().toObservable().compose(this.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                        .subscribe({ message ->
                            if (message == id.toString() + "") {
                                // Arrives with isAutoClick 0, so the list also scrolls to this
                                // category.
                                view.performClick()
                            }
                        })
                }
                // When the topmost visible row changes, clicks the tab with the same index. For
                // example, scrolling until row 3 is on top gives edge 3, and child 3 of
                // ll_category_title is clicked.
                recycler_view.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)
                        val edge = recycler_view.getChildLayoutPosition(recycler_view.getChildAt(0))
                        if (lastVisibleItemPosition != edge) {
                            lastVisibleItemPosition = edge
                            val childAt = ll_category_title.getChildAt(lastVisibleItemPosition)
                            // The flag is only set for the duration of performClick, which runs
                            // the handler synchronously.
                            isAutoClick = 1
                            childAt.performClick()
                            isAutoClick = 0
                        }
                    }
                })
            } catch (e: Exception) {

            }
        })
    }

    /**
     * Lazy because it needs mContext; it reads categoryList itself rather than a copy.
     */
    private val mCategoryAdapter: BaseAdapter<Category> by lazy {
        object : BaseAdapter<Category>(mContext, categoryList) {

            override fun getItemLayoutId(): Int {
                return R.layout.item_category
            }

            /**
             * The grid layout manager and spacing are set here, once per holder, because bindData
             * runs again each time the holder is recycled and would stack decorations.
             */
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
                val holder = BaseViewHolder(
                    LayoutInflater.from(mContext)
                        .inflate(getItemLayoutId(), parent, false)
                )
                // Three subcategories per row, each with 10dp on both sides and below.
                holder.itemView.findViewById<RecyclerView>(R.id.sub_recycler_view).layoutManager =
                    GridLayoutManager(mContext, 3)
                holder.itemView.findViewById<RecyclerView>(R.id.sub_recycler_view)
                    .addItemDecoration(object : RecyclerView.ItemDecoration() {
                        override fun getItemOffsets(
                            outRect: Rect,
                            view: View,
                            parent: RecyclerView,
                            state: RecyclerView.State
                        ) {
                            outRect.left = ScaleUtils.dip2px(mContext, 10f)
                            outRect.right = ScaleUtils.dip2px(mContext, 10f)
                            outRect.bottom = ScaleUtils.dip2px(mContext, 10f)
                        }
                    })
                return holder
            }

            override fun bindData(holder: BaseViewHolder, position: Int) {
                val category = categoryList[position]
                holder.itemView.findViewById<TextView>(R.id.category_title).text = category.categoryName
                // Each bind gets a copy of the category's children and a new inner adapter, so a
                // recycled row never shows the previous category's items.
                val subCategoryList = mutableListOf<SubCategory>()
                subCategoryList.addAll(category.children)
                holder.itemView.findViewById<RecyclerView>(R.id.sub_recycler_view).adapter =
                    object : BaseAdapter<SubCategory>(mContext, subCategoryList) {
                        override fun getItemLayoutId(): Int {
                            return R.layout.item_sub_category
                        }

                        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
                            val view = BaseViewHolder(
                                LayoutInflater.from(mContext)
                                    .inflate(getItemLayoutId(), parent, false)
                            )
                            val viewTreeObserver =
                                view.itemView.findViewById<MyImageView>(R.id.sub_category_cover).viewTreeObserver
                            // After the first layout the cover's width is known; the listener
                            // removes itself so it runs once and sets the height equal to the
                            // width (e.g. 300px wide becomes 300px tall), making covers square
                            // whatever the column width.
                            viewTreeObserver.addOnGlobalLayoutListener(object :
                                ViewTreeObserver.OnGlobalLayoutListener {
                                override fun onGlobalLayout() {
                                    view.itemView.findViewById<MyImageView>(R.id.sub_category_cover).viewTreeObserver.removeOnGlobalLayoutListener(
                                        this
                                    )
                                    val width = view.itemView.findViewById<MyImageView>(R.id.sub_category_cover).width
                                    val params = view.itemView.findViewById<MyImageView>(R.id.sub_category_cover).layoutParams
                                    params.height = width
                                    view.itemView.findViewById<MyImageView>(R.id.sub_category_cover).setLayoutParams(params)
                                }
                            })
                            return view
                        }

                        override fun bindData(holder: BaseViewHolder, position: Int) {
                            val subCategory = subCategoryList[position]
                            holder.itemView.apply {
                                // A subcategory with exactly this name gets no image, text or
                                // click handler.
                                if (subCategory.subCategoryName != "新客户专享") {
                                    Glide.with(mContext).load(subCategory.subCategoryUrl)
                                        .into(findViewById<ImageView>(R.id.sub_category_cover))
                                    findViewById<TextView>(R.id.sub_category_name).text = subCategory.subCategoryName
                                    setOnClickListener {
                                        // Passes the whole sibling list plus this index, so the
                                        // next screen knows both the options and which one was
                                        // picked.
                                        mContext.startActivity<SubCategoryActivity>(
                                            "data" to subCategoryList,
                                            "position" to position,
                                            "categoryName" to category.categoryName
                                        )
                                    }
                                }

                            }
                        }
                    }
            }

        }
    }

    /**
     * Each time the fragment becomes visible again, it checks for the popup and re-centres the
     * last selected tab.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            getIsOrNotPop()
            // Posted so the scroll view and tabs have been measured before their sizes and
            // positions are read.
            nsv_category.post {
                // Matches tags against typeId; before any tab is clicked typeId is 0, and if no
                // tag matches, nothing scrolls.
                val views = viewList.filter { e -> (e.tag as Int) == typeId }
                if (views.isNotEmpty()) {
                    val view = views.first()
                    val halfHeight = nsv_category.measuredHeight / 2
                    val rect = Rect()
                    nsv_category.getGlobalVisibleRect(rect)
                    val top = halfHeight + rect.top
                    view.getGlobalVisibleRect(rect)
                    nsv_category.scrollBy(0, (rect.bottom - top))
                    view.getGlobalVisibleRect(rect)
                    nsv_category.scrollBy(0, (rect.bottom - top))
                }
            }
        }
    }

    /**
     * Fills the top strip with up to five round thumbnails: the user's frequently bought goods if
     * the list is non-empty, otherwise recommended goods. Tapping the strip opens
     * BuyAndRecommendActivity with type 0 for the first case and type 1 for the second.
     */
    fun getCategoryGoods() {
        val pa = mutableMapOf<String, String>()
        // Logged-out users are sent as "0", never as an empty id.
        val userId = if (getUserId(requireActivity()).isEmpty()) "0" else getUserId(requireActivity())
        pa["userId"] = userId
        pa["type_id"] = "4032"
        pa["address"] = Constants.ADDRESS
        pa["pagesize"] = "5"
        pa["page"] = "1"
        // Signed over all five parameters before "sign" is added.
        val sign = GetSign.getSign(pa)
        pa["sign"] = sign
        val service = RetrofitHelper.getService(HomeService::class.java)
        val observable = service.get24HoursTo(pa)
        observable.async().subscribe({
            if (it.response.list.isNotEmpty()) {
                top_category.text = "我的常购"
                // Old thumbnails are removed before new ones are added, so a login or logout
                // reload replaces the strip.
                ll_goods.removeAllViews()
                // take(5) caps the strip at five images even if the server returns more.
                for (i in it.response.list.take(5)) {
                    val image = ImageView(requireContext()).apply {
                        // 40dp wide, with -1 (MATCH_PARENT) height so each image fills the strip's
                        // height, and 10dp between images.
                        layoutParams = LinearLayout.LayoutParams(ScaleUtils.dip2px(requireContext(), 40f), -1).apply {
                            gravity = Gravity.CENTER
                            marginStart = ScaleUtils.dip2px(requireContext(), 10f)
                        }
                    }
                    Glide.with(requireActivity()).load(i.goods_image).apply(RequestOptions.bitmapTransform(CircleCrop()))
                        .into(image)
                    ll_goods.addView(image)
                }
                ll_goods.setOnClickListener {
                    mContext.startActivity<BuyAndRecommendActivity>("type" to 0)
                }
            } else {
                top_category.text = "商品"
                val address = Constants.ADDRESS
                // The signature covers the same three values, in the same string form, as the ones
                // passed to getRecommendGoods.
                val sign = GetSign.getSign(
                    mapOf(
                        "pagesize" to 5.toString(),
                        "address" to address,
                        "page" to 1.toString()
                    )
                )
                val service = RetrofitHelper.getService(HomeService::class.java)
                // This fallback request is bound to the fragment lifecycle, unlike the outer
                // request.
                service.getRecommendGoods(5, address, 1, sign).async().compose(bindToLifecycle()).subscribe({ response ->
                    ll_goods.removeAllViews()
                    for (i in response.response.take(5)) {
                        val image = ImageView(requireContext()).apply {
                            layoutParams = LinearLayout.LayoutParams(ScaleUtils.dip2px(requireContext(), 40f), -1).apply {
                                gravity = Gravity.CENTER
                                marginStart = ScaleUtils.dip2px(requireContext(), 10f)
                            }
                        }
                        Glide.with(requireActivity()).load(i.goods_image)
                            .apply(RequestOptions.bitmapTransform(CircleCrop())).into(image)
                        ll_goods.addView(image)
                    }
                }, {
                    it.printStackTrace()
                })
                ll_goods.setOnClickListener {
                    mContext.startActivity<BuyAndRecommendActivity>("type" to 1)
                }
            }
        }, {

        })

    }
}
