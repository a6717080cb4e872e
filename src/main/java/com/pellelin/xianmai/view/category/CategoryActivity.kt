/*
 * Shows a two-pane category screen. A column of category titles is built by hand in
 * ll_category_title, beside a RecyclerView that lists each category with a three-column grid of
 * subcategories. The category request fills categoryList, which the adapter shares, and builds the
 * title views kept in viewList. Tapping a title scrolls the list to that category, and scrolling
 * the list clicks the matching title with isAutoClick set to 1, so that click only restyles and
 * centres the title. selectView holds the highlighted title and typeId the id of the last clicked
 * one, which onResume uses to centre it again. The cart badge reloads on start and on login or
 * logout messages from RxBus.
 */
package com.pellelin.xianmai.view.category

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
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
import com.pellelin.xianmai.network.api.ShoppingCartServer
import com.pellelin.xianmai.network.api.UserService
import com.pellelin.xianmai.utils.ScaleUtils
import com.pellelin.xianmai.utils.Utils
import com.pellelin.xianmai.view.adapter.BaseViewHolder
import com.pellelin.xianmai.view.base.BaseActivity
import com.pellelin.xianmai.view.base.BaseAdapter
import com.pellelin.xianmai.view.cart.CartActivity
import com.pellelin.xianmai.view.goods.SearchActivity
import com.pellelin.xianmai.view.home.NewScanActivity
import com.pellelin.xianmai.view.my.MySignActivity
import com.pellelin.xianmai.view.my.MySignDialogFragment
import com.pellelin.xianmai.view.my.login.LoginActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions.bitmapTransform
import com.github.androidtools.SPUtils
import com.github.customview.MyTextView
import com.m7.imkfsdk.KfStartHelper
import com.vmadalin.easypermissions.EasyPermissions

import kotlinx.android.synthetic.main.fragment_category.*
import kotlinx.android.synthetic.main.item_category.view.*
import kotlinx.android.synthetic.main.item_category_title.view.*
import kotlinx.android.synthetic.main.item_sub_category.view.*

import org.jetbrains.anko.startActivity
import org.jetbrains.anko.textColor

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class CategoryActivity : BaseActivity() {
    override fun getLayoutId() = R.layout.fragment_category
    /**
     * Id read from the intent extra "id", 0 when absent; once titles are built, the title whose id
     * equals it is clicked so the screen opens on that category.
     */
    private var categoryId = 0
    /**
     * Set to 1 only while the scroll listener performs a title click, so the click handler skips
     * scrolling the list the user is already scrolling.
     */
    var isAutoClick = 0
    /**
     * Highlighted title row; set to the first row when titles load, then replaced on each click.
     */
    var selectView: View? = null
        /**
         * Id of the last clicked title; onResume finds the title whose tag equals it.
         */
        var typeId = 0
    val pagesize = 20
    var page = 1

    /**
     * Resets page, then fetches titles and the cart count; the RxBus subscription is tied to the
     * lifecycle, only the "LoginOut" and "LoginIn" strings trigger a cart reload, and stream
     * errors go to an empty handler.
     */
    override fun loadData() {
        page = 1
        getCategoryTitle()
        getShoppingCartNum()
        RxBus.getInstance().toObservable(String::class.java).compose(bindToLifecycle()).subscribe({
            if (it == "LoginOut" || it == "LoginIn") {
                getShoppingCartNum()
            }
        }, {})
    }

    override fun initView() {
        categoryId = intent.getIntExtra("id", 0)
        iv_toolbar_cr.setOnClickListener {
            mContext.startActivity<NewScanActivity>()
        }
        iv_toolbar_back.setOnClickListener {
            finish()
        }

        rl_categrooy_search.setOnClickListener {
            mContext.startActivity<SearchActivity>()
        }
        // The cast sits inside try; if mContext is not an Activity, the exception is swallowed and
        // the share button gets no listener.
        try {
            val activity = mContext as Activity
            iv_toolbar_share.setOnClickListener {
                activity.showShareDialog("0", path = "pages/classify/index?", userName = "YOUR_MINI_PROGRAM_ID", miniProgramType = 1)
            }
        } catch (e: Exception) {

        }

        recycler_view.layoutManager = LinearLayoutManager(mContext)
        recycler_view.adapter = mCategoryAdapter
        // Every category card is padded 10 dp left and right and 15 dp below.
        recycler_view.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                outRect.left = ScaleUtils.dip2px(mContext, 10f)
                outRect.right = ScaleUtils.dip2px(mContext, 10f)
                outRect.bottom = ScaleUtils.dip2px(mContext, 15f)
            }

        })
        iv_kefu.setOnClickListener {
            // An empty user id counts as logged out and leads to LoginActivity instead of the
            // chat.
            if (getUserId(mContext).isNotEmpty()) {
                val needPerms = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)

                // When any of the three permissions is missing, an explanation dialog is shown;
                // its positive button dismisses and opens the chat, the negative one only
                // dismisses.
                if (!EasyPermissions.hasPermissions(this, *needPerms)) {
                    AlertDialog.Builder(this).setTitle("申请权限").setMessage("是否允许闲买获取电话，相机、麦克风、存储，用于与在线客服沟通时拍摄并发送（商品问题）描述").setPositiveButton("是") { dialog, which ->
                        dialog.dismiss()
                        openKeFu()
                    }.setNegativeButton("否") { dialog, which -> dialog.dismiss() }.create().show()
                } else {
                    openKeFu()
                }
            } else {
                mContext.startActivity<LoginActivity>()
            }
        }

        iv_add_cart.setOnClickListener {
            startActivity<CartActivity>()
        }
        iv_vip_goods.setOnClickListener {
            startActivity<VipCategoryActivity>()
        }
    }

    /**
     * Asks the server whether to show a task dialog; called from each onResume, so the dialog can
     * reappear on every return while the response type stays false. The Retrofit client is built
     * inline with a fixed base URL, and any exception in the handler is swallowed.
     */
    private fun getIsOrNotPop() {
        val maps = mutableMapOf<String, String>()
        maps["user_id"] = getUserId(mContext)
        maps["type"] = "is_look_product"
        maps["port"] = "android"
        // The sign is computed over user_id, type and port before it is put into the same map, so
        // it never signs itself.
        val sign = GetSign.getSign(maps)
        maps["sign"] = sign
        val api = Retrofit.Builder().client(OkHttpManager.getInstance()).baseUrl("https://api.shop.example:5566").addCallAdapterFactory(RxJava2CallAdapterFactory.create()).addConverterFactory(GsonConverterFactory.create()).build().create(UserService::class.java)
        api.getIsOrNotPop(maps).compose(bindToLifecycle())
                .async()
                .successHandler {
                    try {
                        if (it.errCode == 0) {
                            val info = it.response
                            // Only a false type shows the dialog; its title and "+" money text
                            // come from the same response.
                            if (!info.type) {
                                val courseDetailDialog = MySignDialogFragment().apply {
                                    layoutId = R.layout.dialog_new_task_1
                                    // initView receives the dialog's root view as it, where the
                                    // buttons are looked up.
                                    initView = {
                                        val iv_cancel = it.findViewById<ImageView>(R.id.iv_cancel)
                                        iv_cancel.setOnClickListener {
                                            dismiss()
                                        }
                                        it.findViewById<TextView>(R.id.tv_title).text = info.pop_title
                                        it.findViewById<TextView>(R.id.tv_money).text = "+" + info.pop_money
                                        val iv_sign = it.findViewById<MyTextView>(R.id.iv_get)
                                        iv_sign.setOnClickListener {
                                            // The get button opens MySignActivity without
                                            // dismissing the dialog; cancel and the know button
                                            // only dismiss.
                                            this@CategoryActivity.mContext.startActivity<MySignActivity>()
                                        }
                                        val iv_know = it.findViewById<MyTextView>(R.id.iv_know)
                                        iv_know.setOnClickListener {
                                            dismiss()
                                        }
                                    }
                                }
                                courseDetailDialog.show(supportFragmentManager, "CategoryFragmentDialog")
                            }
                        }
                    } catch (e: Exception) {

                    }
                }
    }

    /**
     * Reads nick_name and user_name from preferences, empty when unset, and starts the customer
     * service chat with them.
     */
    private fun openKeFu() {
        val nickName = SPUtils.getPrefString(this, "nick_name", "")
        val userName = SPUtils.getPrefString(this, "user_name", "")
        KfStartHelper(this).initSdkChat("YOUR_KF_ACCESS_ID", nickName, userName)
    }

    private fun getCategoryTitle() {
        val rnd = Utils.rnd
        // The request carries only the rnd value and its sign.
        val sign = GetSign.getSign(mapOf("rnd" to rnd))

        Retrofit.Builder().client(OkHttpManager.getInstance()).baseUrl("https://api.shop.example:5566").addCallAdapterFactory(RxJava2CallAdapterFactory.create()).addConverterFactory(GsonConverterFactory.create()).build().create(GoodsServer::class.java).getCategoryList(mapOf("rnd" to rnd, "sign" to sign)).compose(bindToLifecycle()).successHandler {
            try {
                // Adapter position of the first visible category, as last seen by the scroll
                // listener; it starts at 0 to match the first title being highlighted.
                var position = 0
                // categoryList is cleared and refilled in place because mCategoryAdapter holds
                // this same list.
                categoryList.clear()
                categoryList.addAll(it.response)
                mCategoryAdapter.notifyDataSetChanged()
                ll_category_title.removeAllViews()

                it.response.forEachIndexed { index, category ->
                    val view = LayoutInflater.from(mContext).inflate(R.layout.item_category_title, ll_category_title, false)
                    view.title.text = category.categoryName
                    val id = category.id
                    // The tag stores the category id as an Int; onResume casts it back to match
                    // typeId.
                    view.tag = category.id
                    view.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white))
                    viewList.add(view)

                    // The first title starts highlighted: grey background, green text, dot shown.
                    if (index == 0) {
                        selectView = view
                        selectView!!.title.setBackgroundColor(ContextCompat.getColor(mContext, R.color.background_f1))
                        selectView!!.title.textColor = ContextCompat.getColor(mContext, R.color.green)
                        view.point.visibility = View.VISIBLE
                    }

                    view.setOnClickListener {
                        // Only manual taps move the list; scrollToPositionWithOffset(index, 0)
                        // aligns the category's top with the list's top.
                        if (isAutoClick == 0) {
                            val manager = recycler_view.layoutManager as LinearLayoutManager
                            recycler_view.scrollToPosition(index)
                            manager.scrollToPositionWithOffset(index, 0)
                        }
                        typeId = id
                        page = 1
                        // scroll the tapped title towards the middle of the title column
                        val halfHeight = nsv_category.measuredHeight / 2
                        val rect = Rect()
                        nsv_category.getGlobalVisibleRect(rect)
                        val middle = halfHeight + rect.top
                        view.getGlobalVisibleRect(rect)
                        val titleBottom = rect.bottom
                        // Example: a column 800 px tall with its top at 200 gives middle 500; a
                        // title whose bottom is at 900 scrolls the column by 400, bringing that
                        // bottom to the middle.
                        nsv_category.scrollBy(0, titleBottom - middle)
                        if (selectView == null) {
                            selectView = view.title
                            selectView!!.title.setBackgroundColor(ContextCompat.getColor(mContext, R.color.background_f1))
                            selectView!!.title.textColor = ContextCompat.getColor(mContext, R.color.green)
                            view.point.visibility = View.VISIBLE
                        } else {
                            // The old title is reset to white with ff3 text and no dot, then the
                            // tapped one gets the grey, green and dot style.
                            if (selectView != null) {
                                selectView!!.title.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white))
                                selectView!!.title.textColor = ContextCompat.getColor(mContext, R.color.ff3)
                                selectView!!.point.visibility = View.GONE
                                selectView = view
                                selectView!!.title.setBackgroundColor(ContextCompat.getColor(mContext, R.color.background_f1))
                                selectView!!.title.textColor = ContextCompat.getColor(mContext, R.color.green)
                                selectView!!.point.visibility = View.VISIBLE

                            }
                        }
                    }

                    ll_category_title.addView(view)
                    // Both ids are compared as strings; the click runs after addView, so the title
                    // is already in the column when it scrolls and restyles.
                    if ("$categoryId" == "$id") {
                        view.performClick()
                    }
                }
                // Example: scrolling until category 3 is the first visible child moves position
                // from 0 to 3, and title child 3 is clicked with isAutoClick at 1, so it restyles
                // and centres without moving the list.
                recycler_view.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)

                        // keep the selected title in sync with the first visible category
                        val pos = recycler_view.getChildLayoutPosition(recycler_view.getChildAt(0))
                        if (position != pos) {
                            position = pos
                            // Title children are added in response order, so child index matches
                            // adapter position.
                            val view = ll_category_title.getChildAt(position)
                            isAutoClick = 1
                            view.performClick()
                            isAutoClick = 0
                        }
                    }
                })
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Created lazily on first use in initView, when categoryList is still empty; it fills after
     * getCategoryTitle calls notifyDataSetChanged.
     */
    private val mCategoryAdapter: BaseAdapter<Category> by lazy {
        object : BaseAdapter<Category>(mContext, categoryList) {
            override fun getItemLayoutId() = R.layout.item_category

            /**
             * The grid layout and its spacing are set once per inflated card, so rebinding a
             * recycled card does not add another decoration.
             */
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
                val view = LayoutInflater.from(mContext).inflate(getItemLayoutId(), parent, false)
                val rv_sub_category = view.sub_recycler_view
                rv_sub_category.layoutManager = GridLayoutManager(mContext, 3)
                view.sub_recycler_view.addItemDecoration(object : RecyclerView.ItemDecoration() {
                    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                        outRect.left = ScaleUtils.dip2px(mContext, 10f)
                        outRect.right = ScaleUtils.dip2px(mContext, 10f)
                        outRect.bottom = ScaleUtils.dip2px(mContext, 10f)
                    }

                })
                return BaseViewHolder(view)
            }

            /**
             * Each bind copies the category's children into a new list and attaches a new inner
             * adapter over that copy.
             */
            override fun bindData(holder: BaseViewHolder, position: Int) {
                val category = categoryList[position]
                holder.itemView.category_title.text = category.categoryName

                val list = mutableListOf<SubCategory>()
                list.addAll(category.children)

                holder.itemView.sub_recycler_view.adapter = object : BaseAdapter<SubCategory>(mContext, list) {
                    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
                        val view = LayoutInflater.from(mContext).inflate(getItemLayoutId(), parent, false)
                        // make the cover square once its width is known
                        view.sub_category_cover.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                            // The listener removes itself on its first call, so the height is set
                            // once; a cover 300 px wide becomes 300 px tall.
                            override fun onGlobalLayout() {
                                view.sub_category_cover.viewTreeObserver.removeOnGlobalLayoutListener(this)
                                val width = view.sub_category_cover.width
                                val layoutParams = view.sub_category_cover.layoutParams
                                layoutParams.height = width
                                view.sub_category_cover.layoutParams = layoutParams
                            }
                        })
                        return BaseViewHolder(view)
                    }

                    override fun getItemLayoutId() = R.layout.item_sub_category

                    override fun bindData(holder: BaseViewHolder, position: Int) {
                        val subCategory = list[position]
                        holder.itemView.apply {
                            // A subcategory with this exact name gets no image, name or click
                            // handler.
                            if (subCategory.subCategoryName != "新客户专享") {
                                Glide.with(mContext).load(subCategory.subCategoryUrl).into(sub_category_cover)
                                sub_category_name.text = subCategory.subCategoryName
                                setOnClickListener {
                                    // Passes the whole subcategory list, the tapped position and
                                    // the parent category name.
                                    mContext.startActivity<SubCategoryActivity>("data" to list, "position" to position, "categoryName" to category.categoryName)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Fetches up to five frequently bought goods for the user, or "0" when logged out, and shows
     * them as 40 dp circular covers. When that list is empty it loads recommended goods instead,
     * and the row's click opens BuyAndRecommendActivity with type 1 rather than 0. Errors from the
     * first request go to an empty handler.
     */
    fun getCategoryGoods() {
        val paramsMap = mutableMapOf<String, String>()
        paramsMap["userId"] = (if (getUserId(mContext).isEmpty()) "0" else getUserId(mContext))
        paramsMap["type_id"] = "4032"
        paramsMap["address"] = Constants.ADDRESS
        paramsMap["pagesize"] = "5"
        paramsMap["page"] = "1"
        val sign = GetSign.getSign(paramsMap)
        paramsMap["sign"] = sign
        RetrofitHelper.getService(HomeService::class.java).get24HoursTo(paramsMap).async().subscribe({
            if (it.response.list.isNotEmpty()) {
                top_category.text = "我的常购"
                ll_goods.removeAllViews()
                // take(5) caps the row at five covers even when the server returns more.
                it.response.list.take(5).forEach {
                    val goodsCover = ImageView(this@CategoryActivity).apply {
                        val params = LinearLayout.LayoutParams(ScaleUtils.dip2px(this@CategoryActivity, 40f), LinearLayout.LayoutParams.MATCH_PARENT)
                        params.gravity = Gravity.CENTER
                        params.marginStart = ScaleUtils.dip2px(this@CategoryActivity, 10f)
                        layoutParams = params
                    }
                    Glide.with(this).load(it.goods_image).apply(bitmapTransform(CircleCrop())).into(goodsCover)
                    ll_goods.addView(goodsCover)
                }
                ll_goods.setOnClickListener {
                    mContext.startActivity<BuyAndRecommendActivity>("type" to 0)
                }
            } else {
                top_category.text = "常购商品"
                val pageSize = 5
                val page = 1
                val address = Constants.ADDRESS
                // This sign covers pagesize, address and page as strings, which are then passed as
                // separate arguments with it.
                val sign = GetSign.getSign(mapOf("pagesize" to "$pageSize", "address" to address, "page" to "$page"))
                val service = RetrofitHelper.getService(HomeService::class.java)
                service.getRecommendGoods(pageSize, address, page, sign).async().compose(bindToLifecycle()).subscribe({
                    ll_goods.removeAllViews()

                    it.response.take(5).forEach {
                        val goodsCover = ImageView(this@CategoryActivity).apply {
                            val params = LinearLayout.LayoutParams(ScaleUtils.dip2px(this@CategoryActivity, 40f), LinearLayout.LayoutParams.MATCH_PARENT)
                            params.gravity = Gravity.CENTER
                            params.marginStart = ScaleUtils.dip2px(this@CategoryActivity, 10f)
                            layoutParams = params
                        }
                        Glide.with(this).load(it.goods_image).apply(bitmapTransform(CircleCrop())).into(goodsCover)
                        ll_goods.addView(goodsCover)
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

    private fun getShoppingCartNum() {
        val paramsMap = mutableMapOf<String, String>()
        // Without a user id no request is made and the badge is not touched.
        if (getUserId(mContext).isEmpty()) return
        paramsMap["user_id"] = getUserId(mContext)
        paramsMap["address"] = Constants.ADDRESS
        val sign = GetSign.getSign(paramsMap)
        paramsMap["sign"] = sign
        RetrofitHelper.getService(ShoppingCartServer::class.java).getShoppingCartCount(paramsMap)
                .compose(bindToLifecycle())
                .async()
                .subscribe({
                    if (it.errCode == 0) {
                        // A count of 0 hides the badge; any other count is shown as text.
                        if (it.response.shoppingCartCount == 0) {
                            tv_goods_detail_cart_num.visibility = View.GONE
                        } else {
                            tv_goods_detail_cart_num.visibility = View.VISIBLE
                            tv_goods_detail_cart_num.text = "${it.response.shoppingCartCount}"
                        }
                    }
                }, {})
    }

    override fun onResume() {
        super.onResume()
        getIsOrNotPop()
        // Posting to nsv_category waits until the column has been measured, since the centring
        // uses its height and on-screen rectangle.
        nsv_category.post {
            // typeId starts at 0, so before any click this matches only a category whose id is 0.
            val selectTypeView = viewList.filter { it.tag as Int == typeId }
            if (selectTypeView.isNotEmpty()) {
                val view = selectTypeView.first()

                val halfHeight = nsv_category.measuredHeight / 2
                val rect = Rect()
                nsv_category.getGlobalVisibleRect(rect)
                val middle = halfHeight + rect.top
                view.getGlobalVisibleRect(rect)
                val titleBottom = rect.bottom
                nsv_category.scrollBy(0, titleBottom - middle)

                // Measures the title again after the first scroll and scrolls by the remaining
                // gap; if the first scroll landed exactly, this adds 0.
                view.getGlobalVisibleRect(rect)
                val newTitleBottom = rect.bottom
                nsv_category.scrollBy(0, newTitleBottom - middle)
            }
        }
    }

    /**
     * Every title view created, in creation order; each category load appends to it.
     */
    val viewList = mutableListOf<View>()

    val data = mutableListOf<ActiveGoods>()
    /**
     * Backing list shared with mCategoryAdapter; getCategoryTitle refills it in place.
     */
    val categoryList = mutableListOf<Category>()
}
