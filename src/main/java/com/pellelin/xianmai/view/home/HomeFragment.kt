/*
 * Builds the home screen: a banner with a row of shortcut icons, a four-item category grid, a
 * four-item hotel category grid, and a two-column grid of recommended goods, plus badges for the
 * cart count and unread messages. getData starts the banner, category and recommendation requests.
 * Each request is signed with GetSign over its own parameters. Results are copied into lists that
 * the lazily created adapters hold by reference, and then each adapter is notified. String events
 * on RxBus trigger badge updates and full reloads. The view binding exists only between
 * onCreateView and onDestroyView, so any callback that touches `binding` outside that window
 * throws.
 */
package com.pellelin.xianmai.view.home

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pellelin.xianmai.R
import com.pellelin.xianmai.common.Constants
import com.pellelin.xianmai.common.GetSign
import com.pellelin.xianmai.common.RxBus
import com.pellelin.xianmai.common.async
import com.pellelin.xianmai.common.getPrefInt
import com.pellelin.xianmai.common.getUserId
import com.pellelin.xianmai.common.successHandler
import com.pellelin.xianmai.databinding.FragmentHomeBinding
import com.pellelin.xianmai.databinding.ItemHomeTopIconBinding
import com.pellelin.xianmai.entity.goods.Category
import com.pellelin.xianmai.entity.goods.SubCategory
import com.pellelin.xianmai.entity.home.ActiveGoods
import com.pellelin.xianmai.entity.home.Banner
import com.pellelin.xianmai.entity.home.TopIcon
import com.pellelin.xianmai.foot.ui.home.MoneyTaskActivity
import com.pellelin.xianmai.network.OkHttpManager
import com.pellelin.xianmai.network.RetrofitHelper
import com.pellelin.xianmai.network.api.GoodsServer
import com.pellelin.xianmai.network.api.HomeService
import com.pellelin.xianmai.network.api.ShoppingCartServer
import com.pellelin.xianmai.utils.PhoneUtils
import com.pellelin.xianmai.utils.ScaleUtils
import com.pellelin.xianmai.utils.Utils
import com.pellelin.xianmai.view.base.BaseAdapter
import com.pellelin.xianmai.view.base.BaseFragment
import com.pellelin.xianmai.view.cart.CartActivity
import com.pellelin.xianmai.view.category.CategoryActivity
import com.pellelin.xianmai.view.clock.ClockActivity
import com.pellelin.xianmai.view.goods.SearchActivity
import com.pellelin.xianmai.view.my.MessageCenterActivity
import com.pellelin.xianmai.view.my.MySignActivity
import com.pellelin.xianmai.view.my.distribution.ShareWithGiftActivity
import com.pellelin.xianmai.view.my.login.LoginActivity
import com.bumptech.glide.Glide
import com.jcodecraeer.xrecyclerview.CustomFooterViewCallBack
import com.jcodecraeer.xrecyclerview.XRecyclerView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.jetbrains.anko.dip
import org.jetbrains.anko.startActivity
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class HomeFragment : BaseFragment() {
    private var _binding: FragmentHomeBinding? = null
    /**
     * Non-null accessor; it throws once onDestroyView has cleared _binding. The recommend error
     * handler uses _binding? instead for that reason.
     */
    private val binding get() = _binding!!

    private val pagesize = 10
    /**
     * The page number is sent to the server and signed as a string; pull-to-refresh resets it to
     * 1.
     */
    private var page = 1

    /**
     * The adapters receive these same list objects, so clearing and refilling a list and then
     * notifying its adapter is what updates the grids.
     */
    internal val categoryList = mutableListOf<Category>()
    internal val hotelCategoryList = mutableListOf<SubCategory>()
    /**
     * Holds only the first hotel parent category from the response; hotelCategoryList holds up to
     * four of that parent's children.
     */
    internal val hotelCategory = mutableListOf<Category>()

    /**
     * Lazy creation means getMContext is read on first use, from initView, rather than while the
     * fragment is being constructed.
     */
    private val mCategoryAdapter: BaseAdapter<Category> by lazy { HomeCategoryAdapter(this, getMContext(), categoryList) }
    private val mHotelCategoryAdapter: BaseAdapter<SubCategory> by lazy { HotelCategoryAdapter(this, getMContext(), hotelCategoryList) }

    private val recommendListData = mutableListOf<ActiveGoods>()
    /**
     * Returns the backing mutable list itself, not a copy, so callers see and can change the
     * adapter's data.
     */
    val recommendList get() = recommendListData

    val mRecommendAdapter: BaseAdapter<ActiveGoods> by lazy { HomeRecommendAdapter(this, getMContext(), recommendList) }

    override fun getLayoutId(): Int = R.layout.fragment_home

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // isLocationEnabled is checked only when location permission is already granted, and its
        // return value is not used here.
        if (PhoneUtils.isLocationPermissionGranted(requireContext()))
            PhoneUtils.isLocationEnabled(requireContext())
    }

    override fun loadData(isRefresh: Boolean) {
        getData()

        // "ShoppingCartNum" refetches the cart badge, and "LoginOut" hides it without a request.
        RxBus.getInstance().toObservable(String::class.java)
            .compose(bindToLifecycle())
            .subscribe {
                if (it == "ShoppingCartNum") getShoppingCartNum()
                if (it == "LoginOut") binding.tvGoodsDetailCartNum.visibility = View.GONE
            }
    }

    //-------------------------------------------------------购物车相关---------------------------------------------
    //获取购物车中商品的数量
    private fun getShoppingCartNum() {
        val param = mutableMapOf<String, String>()
        // With no stored user id, nothing is requested and the badge keeps its current state.
        if (getUserId(getMContext()).isEmpty()) return
        param["user_id"] = getUserId(getMContext())
        param["address"] = Constants.ADDRESS
        // The sign covers user_id and address, computed before "sign" itself is put into the map.
        val sign = GetSign.getSign(param)
        param["sign"] = sign

        RetrofitHelper.getService(ShoppingCartServer::class.java)
            .getShoppingCartCount(param).compose(bindToLifecycle())
            .async().subscribe({
                // A nonzero errCode and any request failure (the empty error handler) both leave
                // the badge unchanged.
                if (it.errCode == 0) {
                    // A count of 0 hides the badge; a count of 3 shows it with the text "3".
                    if (it.response.shoppingCartCount == 0) {
                        binding.tvGoodsDetailCartNum.visibility = View.GONE
                    } else {
                        binding.tvGoodsDetailCartNum.visibility = View.VISIBLE
                        binding.tvGoodsDetailCartNum.text = it.response.shoppingCartCount.toString()
                    }
                }
            }, {})
    }

    /**
     * The three requests run independently, so their callbacks may arrive in any order; each one
     * updates only its own views.
     */
    fun getData() {
        val imgList = mutableListOf<String>()
        var icons = listOf<TopIcon>()
        val urlList = mutableListOf<String>()
        // The same rnd value goes into both the signed map and the request, so the sign matches
        // the sent parameters.
        val rnd = Utils.getRnd()
        val sign = GetSign.getSign(
            mapOf(
                "rnd" to rnd,
                "address" to Constants.ADDRESS
            )
        )
        RetrofitHelper.getService(HomeService::class.java).getBannerAndTop(rnd, Constants.ADDRESS, sign)
            .subscribeOn(Schedulers.io())
            .compose(bindToLifecycle())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Image URLs are collected in banner order, and the full banner list is passed
                // alongside them to the adapter.
                for (item in it.response.shuffling_list) {
                    imgList.add(item.img_url)
                    urlList.add(item.url)
                }
                icons = it.response.list
                initBannerAndIcon(imgList, icons, it.response.shuffling_list)
            }, {
                // A failed request is only logged, so the banner and icons keep whatever they
                // showed before.
                Log.d("TAG", it.message.toString())
            })

        getCategoryData()
        // true means the recommend list is replaced rather than added to.
        getRecommendDate(true)

    }

    override fun initView() {
        binding.ivAddCart.setOnClickListener {
            if (getUserId(getMContext()).isNotEmpty()) {
                getMContext().startActivity<CartActivity>()
            } else getMContext().startActivity<LoginActivity>()
        }
        // Sets the message dot from preferences immediately, before any "NewsCheck" event arrives.
        getNewCheck()
        RxBus.getInstance().toObservable(String::class.java)
            .compose(bindToLifecycle())
            .subscribe({
                if (it == "NewsCheck") getNewCheck()
                if (it == "LoginOut") binding.tvNewsIsCheck.visibility = View.GONE
            }, {})

        // 推荐商品
        binding.recyclerView.apply {
            // Two columns; the item decoration below spaces them.
            layoutManager = GridLayoutManager(getMContext(), 2)
            isNestedScrollingEnabled = false
            adapter = mRecommendAdapter
            // Inflated with a null parent, so the footer layout's own root layout params are not
            // applied.
            val footView = LayoutInflater.from(getMContext()).inflate(R.layout.layout_foot_view, null)
            setFootView(footView, object : CustomFooterViewCallBack {
                override fun onLoadingMore(yourFooterView: View?) {}

                override fun onSetNoMore(yourFooterView: View?, isNoMore: Boolean) {
                }

                @SuppressLint("ResourceType")
                override fun onLoadMoreComplete(yourFooterView: View?) {
                    // The footer click opening CategoryActivity is attached only when the list
                    // reports load-more complete, which getRecommendDate triggers on refresh.
                    yourFooterView?.setOnClickListener {
                        getMContext().startActivity<CategoryActivity>()
                    }
                }
            })
            setLoadingListener(object : XRecyclerView.LoadingListener {
                override fun onRefresh() {
                    // Reset to the first page before reloading, so a refresh always shows page 1.
                    page = 1
                    getRecommendDate(true)
                }

                override fun onLoadMore() {
                }
            })
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    super.getItemOffsets(outRect, view, parent, state)
                    // 5dp on each side gives 10dp between neighbouring columns and 5dp at the
                    // outer edges, with 10dp below each row.
                    outRect.right = ScaleUtils.dip2px(getMContext(), 5f)
                    outRect.left = ScaleUtils.dip2px(getMContext(), 5f)
                    outRect.bottom = context.dip(10)
                }
            })
        }

        // 分类
        binding.rvCategory.apply {
            // Four spans; orientation 1 is RecyclerView.VERTICAL, not reversed.
            layoutManager = GridLayoutManager(getMContext(), 4, 1, false)
            adapter = mCategoryAdapter
            // Focus is disabled on these grids so they do not take focus from the surrounding
            // layout.
            isFocusable = false
            isFocusableInTouchMode = false
            isNestedScrollingEnabled = false
        }


        // 酒店分类
        binding.rvHotelCategory.apply {
            layoutManager = GridLayoutManager(getMContext(), 4, 1, false)
            adapter = mHotelCategoryAdapter
            isFocusable = false
            isFocusableInTouchMode = false
            isNestedScrollingEnabled = false
        }


        //搜索框
        binding.rlSearch.setOnClickListener {
            getMContext().startActivity<SearchActivity>()
        }

        //消息中心
        binding.ivToolbarMsg.setOnClickListener {
            // Opening the message center requires a logged-in user; otherwise login is opened
            // instead.
            if (getUserId(getMContext()).isEmpty()) {
                getMContext().startActivity<LoginActivity>()
                return@setOnClickListener
            }
            getMContext().startActivity<MessageCenterActivity>()
        }

        //RxBus操作
        RxBus.getInstance()
            .toObservable(String::class.java)
            .compose(bindToLifecycle())
            .subscribe({
                // "Refresh" reloads the banner, categories and recommendations and also refetches
                // the cart count.
                if (it == "Refresh") {
                    getData()
                    getShoppingCartNum()
                }
            }, {})

    }

    private fun getNewCheck() {
        // Only a stored value of exactly 1 shows the dot; any other value hides it.
        if (getPrefInt(getMContext(), "news_is_check") == 1)
            binding.tvNewsIsCheck.visibility = View.VISIBLE
        else binding.tvNewsIsCheck.visibility = View.GONE
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching; the fragment adds the returned root itself.
        _binding = FragmentHomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the destroyed view is not retained; callbacks arriving later must not use
        // `binding`.
        _binding = null
    }

    /*
    *  banner and 顶部 Icon
    * */
    private fun initBannerAndIcon(imgList: List<String>, icons: List<TopIcon>, bannerList: List<Banner>) {
        // Registers this fragment as the banner's lifecycle owner, and a fresh adapter replaces
        // the old one on each load.
        binding.banner.addBannerLifecycleObserver(this)
            .setAdapter(HomeBannerAdapter(imgList, this, bannerList))

        // Clearing first keeps repeated getData calls from duplicating the icon row.
        binding.llIcon.removeAllViews()
        for ((index, item) in icons.withIndex()) {
            val view = LayoutInflater.from(getMContext()).inflate(R.layout.item_home_top_icon, binding.llIcon, false)
            val icon = ItemHomeTopIconBinding.bind(view)
            Glide.with(getMContext()).load(item.img_url).into(icon.ivIcon)
            icon.tvTitle.text = item.title
            icon.root.setOnClickListener {
                // The action is chosen by position, not by icon content. Positions 0 to 2 need a
                // login, position 3 does not, and any icon past position 3 does nothing when
                // tapped.
                when (index) {
                    0 -> {
                        if (getUserId(getMContext()).isEmpty()) getMContext().startActivity<LoginActivity>()
                        else getMContext().startActivity<ClockActivity>()
                    }

                    1 -> {
                        if (getUserId(getMContext()).isEmpty()) getMContext().startActivity<LoginActivity>()
                        else getMContext().startActivity<MoneyTaskActivity>()
                    }

                    2 -> {
                        if (getUserId(getMContext()).isEmpty()) getMContext().startActivity<LoginActivity>()
                        else getMContext().startActivity<ShareWithGiftActivity>()
                    }
                    3 -> getMContext().startActivity<MySignActivity>()
                }
            }
            binding.llIcon.addView(view)
        }

        // 收银软件
        val view = LayoutInflater.from(getMContext()).inflate(R.layout.item_home_top_icon, binding.llIcon, false)
        val icon = ItemHomeTopIconBinding.bind(view)
        Glide.with(getMContext()).load(R.drawable.ic_shou_ying).into(icon.ivIcon)
        icon.tvTitle.text = "收银软件"
        icon.root.setOnClickListener {
            startActivity(Intent(getMContext(), ImageDetailActivity::class.java))
        }
        binding.llIcon.addView(view)

    }

    override fun onResume() {
        super.onResume()
        // The cart badge is refetched every time the fragment resumes, not only on bus events.
        getShoppingCartNum()
    }

    private fun getCategoryData() {
        val rnd = Utils.getRnd()
        val sign = GetSign.getSign(
            mapOf(
                "rnd" to rnd
            )
        )
        // Builds its own Retrofit instance with a fixed base URL instead of using RetrofitHelper,
        // while reusing the shared OkHttp client.
        Retrofit.Builder()
            .client(OkHttpManager.getInstance())
            .baseUrl("https://api.shop.example:5566")
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(GoodsServer::class.java)
            .getCategoryList(mapOf("rnd" to rnd, "sign" to sign))
            .compose(bindToLifecycle())
            .successHandler {
                categoryList.clear()
                // Keeps at most the first four categories; for example, 7 returned show 4, and 2
                // returned show 2.
                categoryList.addAll(it.response.take(4))
                mCategoryAdapter.notifyDataSetChanged()
            }

        //酒店分类
        Retrofit.Builder()
            .client(OkHttpManager.getInstance())
            .baseUrl("https://api.shop.example:5566")
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(GoodsServer::class.java)
            .getHotelCategoryList(mapOf("rnd" to rnd, "sign" to sign))
            .compose(bindToLifecycle())
            .successHandler {
                hotelCategoryList.clear()
                hotelCategory.clear()
                // An empty response leaves both hotel lists cleared, so the hotel grid shows
                // nothing.
                if (it.response.isNotEmpty()) {
                    // Only the first parent category is used, with up to four of its children
                    // shown.
                    hotelCategoryList.addAll(it.response[0].children.take(4))
                    hotelCategory.add(it.response[0])
                }
                mHotelCategoryAdapter.notifyDataSetChanged()
            }
    }

    //获取推荐商品
    fun getRecommendDate(isRefresh: Boolean) {
        // The toolbar location is refreshed from the current address on each load.
        binding.tvToolbarLocation.text = Constants.ADDRESS
        // The sign covers pagesize, address and page as strings, matching the values passed to
        // getRecommendGoods.
        val sign = GetSign.getSign(
            mapOf(
                "pagesize" to pagesize.toString(),
                "address" to Constants.ADDRESS,
                "page" to page.toString()
            )
        )
        RetrofitHelper.getService(HomeService::class.java).getRecommendGoods(pagesize, Constants.ADDRESS, page, sign)
            .async().compose(bindToLifecycle())
            .subscribe({
                // The first item's cashback is stored globally; an empty response leaves the
                // previous value.
                it.response.firstOrNull()?.let { first -> Constants.cashback = first.cashback.toString() }
                // When isRefresh is false, the list is left unchanged and the adapter is still
                // notified.
                if (isRefresh) {
                    recommendListData.clear()
                    recommendListData.addAll(it.response)
                    binding.recyclerView.refreshComplete()
                    // Ends both the refresh and the load-more states; completing load-more is also
                    // what wires up the footer click.
                    binding.recyclerView.loadMoreComplete()
                }
                mRecommendAdapter.notifyDataSetChanged()
            }, {
                // Uses _binding? because the view may already be destroyed when the failure
                // arrives.
                _binding?.recyclerView?.refreshComplete()
            })
    }

}
