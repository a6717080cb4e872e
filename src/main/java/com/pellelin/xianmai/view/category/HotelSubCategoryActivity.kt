/*
 * Shows one hotel sub-category, or a set of them as tabs, each with a two-column grid of goods
 * loaded page by page. The activity reads its intent extras in initView, builds one
 * SubCategoryFragment per tab and links the tabs to a ViewPager2. It also wires the
 * customer-service button and the share button. Each fragment loads its goods, appends them on
 * load-more and replaces them on refresh. It also reloads from page one when a search text arrives
 * on RxBus.
 */
package com.pellelin.xianmai.view.category

import android.Manifest
import android.app.AlertDialog
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.pellelin.xianmai.R
import com.pellelin.xianmai.common.Constants
import com.pellelin.xianmai.common.GetSign
import com.pellelin.xianmai.common.RxBus
import com.pellelin.xianmai.common.async
import com.pellelin.xianmai.common.getUserId
import com.pellelin.xianmai.common.showNoMore
import com.pellelin.xianmai.common.showShareDialog
import com.pellelin.xianmai.databinding.ActivitySubCategoryBinding
import com.pellelin.xianmai.databinding.ItemHomeGoodsBinding
import com.pellelin.xianmai.databinding.RecyclerViewGoodsBinding
import com.pellelin.xianmai.entity.goods.SubCategory
import com.pellelin.xianmai.entity.home.ActiveGoods
import com.pellelin.xianmai.network.RetrofitHelper
import com.pellelin.xianmai.network.api.HomeService
import com.pellelin.xianmai.utils.ScaleUtils
import com.pellelin.xianmai.view.adapter.BaseViewHolder
import com.pellelin.xianmai.view.base.BaseActivity
import com.pellelin.xianmai.view.base.BaseAdapter
import com.pellelin.xianmai.view.goods.GoodsDetailActivity
import com.pellelin.xianmai.view.my.login.LoginActivity
import com.bumptech.glide.Glide
import com.github.androidtools.SPUtils
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.Gson
import com.jcodecraeer.xrecyclerview.XRecyclerView
import com.m7.imkfsdk.KfStartHelper
import com.vmadalin.easypermissions.EasyPermissions

import org.jetbrains.anko.startActivity

class HotelSubCategoryActivity : BaseActivity() {

    /**
     * Set in setContentView before initView runs; every view access in this activity goes through
     * it.
     */
    private lateinit var binding: ActivitySubCategoryBinding
    private lateinit var titleName: String
    /**
     * Either a single SubCategory built from subId or the list passed in the "data" extra; its
     * size is the tab count.
     */
    private lateinit var data: List<SubCategory>
    /**
     * Tab to select at start; also sent as selectId in the share path.
     */
    private var index: Int = 0

    override fun initView() {
        val subId = intent.getIntExtra("subId", 0)
        titleName = intent.getStringExtra("categoryName") ?: ""
        // A non-zero subId means a single fixed sub-category, so only one page exists and the tab
        // strip is hidden.
        if (subId != 0){
            data = listOf(SubCategory(subId,"",titleName))
            binding.tabs.visibility = View.GONE
        }else{
            data = intent.getParcelableArrayListExtra("data") ?: emptyList()
        }
        index = intent.getIntExtra("position", 0)
        val viewPager = binding.viewPager
        viewPager.adapter = object : FragmentStateAdapter(supportFragmentManager, lifecycle) {

            override fun getItemCount(): Int {
                return data.size
            }

            override fun createFragment(position: Int): Fragment {
                // With a list, each page uses its own entry's subId; in single mode the page uses
                // the passed subId.
                return if (subId==0) SubCategoryFragment.newInstance(data[position].subId) else  SubCategoryFragment.newInstance(subId)
            }
        }

        //关联tabs和viewPager
        TabLayoutMediator(binding.tabs, viewPager, TabLayoutMediator.TabConfigurationStrategy { tab, position ->
            tab.text = data[position].subCategoryName
        }).attach()
        // getTabAt returns null for an out-of-range position, so a bad "position" extra leaves the
        // default tab selected.
        binding.tabs.getTabAt(index)?.select()

        binding.ivAddCart.visibility = View.GONE
        binding.ivCouponShare.visibility = View.GONE
        binding.ivKefu.setOnClickListener {
            // An empty user id counts as logged out and sends the user to LoginActivity instead of
            // opening chat.
            if (getUserId(mContext).isNotEmpty()) {
                // When any of the three permissions is missing, a dialog explains why they are
                // needed. "是" opens the chat and "否" only closes the dialog.
                if ( !EasyPermissions.hasPermissions(this, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)) {
                    AlertDialog.Builder(this)
                        .setTitle("申请权限")
                        .setMessage("是否允许闲买获取电话，相机、麦克风、存储，用于与在线客服沟通时拍摄并发送（商品问题）描述")
                        .setPositiveButton("是") { dialog, _ ->
                            dialog.dismiss()
                            openKeFu()
                        }
                        .setNegativeButton("否") { dialog, _ ->
                            dialog.dismiss()
                        }
                        .create()
                        .show()
                }else{
                    openKeFu()
                }
            } else {
                mContext.startActivity<LoginActivity>()
            }
        }
    }


    /**
     * Starts the customer-service chat with the nickname and mobile number saved in preferences.
     * Both default to empty strings when none are stored.
     */
    private fun openKeFu() {
        val nickName = SPUtils.getPrefString(this, "nick_name", "")
        val mobile = SPUtils.getPrefString(this, "user_name", "")
        val start = KfStartHelper(this)
        start.initSdkChat(
            "KF_ACCESS_ID_PLACEHOLDER",
            nickName,
            mobile
        )
    }

    /**
     * Ignores layoutResID and installs the view binding's root, so binding is ready for initView
     * and initToolBar.
     */
    override fun setContentView(layoutResID: Int) {
        binding = ActivitySubCategoryBinding.inflate(layoutInflater)
        super.setContentView(binding.root)
    }

    override fun initToolBar() {
        super.initToolBar()
        val tv_title = findViewById<TextView>(R.id.tv_title)
        var ivShare = findViewById<ImageView>(R.id.ivShare)
        tv_title?.text = titleName
        ivShare?.visibility = View.VISIBLE
        ivShare?.setOnClickListener {
            // The share path carries the whole sub-category list as JSON, plus the title and the
            // starting tab index.
            var params = "pages/subClassify/index?item=${Gson().toJson(data)}&title=$titleName&selectId=$index&"
            showShareDialog("0",titleName, shareType = 2, path = params)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_sub_category
    }

    override fun loadData() {

    }

    override fun onResume() {
        super.onResume()
    }

    class SubCategoryFragment() : Fragment() {

        companion object {
            @JvmStatic
            fun newInstance(subCategoryId: Int) = SubCategoryFragment().apply {
                arguments = Bundle().apply {
                    putInt("subCategoryId", subCategoryId)
                }
            }
        }

        var subCategoryId: Int = 0
        var typeId: Int = 0
        /**
         * Fixed page size sent with every request; page starts at 1 and moves with load-more and
         * refresh.
         */
        val pagesize: Int = 20
        var page: Int = 1
        /**
         * Last search text. Load-more reuses it and refresh clears it.
         */
        var searchName: String = ""
        private var disposeBus: (() -> Unit)? = null

        private lateinit var mRecyclerView: XRecyclerView
        val goodsList: MutableList<ActiveGoods> = mutableListOf()
        /**
         * Built on first use, so requireActivity is only called once the fragment is attached. It
         * wraps goodsList itself, so changes to that list show after notifyDataSetChanged.
         */
        val mAdapter: BaseAdapter<ActiveGoods> by lazy {
            object :
                BaseAdapter<ActiveGoods>(requireActivity(),goodsList){
                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
                    val binding = ItemHomeGoodsBinding.inflate(
                        LayoutInflater.from(requireActivity()),
                        parent,
                        false
                    )
                    // Make the goods image square once its width is known
                    binding.ivGoods.viewTreeObserver.addOnGlobalLayoutListener(
                        object : ViewTreeObserver.OnGlobalLayoutListener {
                            // Removes itself first, so each holder's image is resized once. A 180
                            // px wide image becomes 180 by 180.
                            override fun onGlobalLayout() {
                                binding.ivGoods.viewTreeObserver.removeOnGlobalLayoutListener(
                                    this
                                )
                                val width = binding.ivGoods.width
                                val layoutParams = binding.ivGoods.layoutParams
                                layoutParams.width = width
                                layoutParams.height = width
                                binding.ivGoods.layoutParams = layoutParams
                            }
                        })
                    return BaseViewHolder(binding.root)
                }

                override fun bindData(holder: BaseViewHolder, position: Int) {
                    // data here is the adapter's list, which is goodsList.
                    val goods = data[position]
                    val itemBinding = ItemHomeGoodsBinding.bind(holder.itemView)

                    Glide.with(mContext).load(goods.goods_image).into(itemBinding.ivGoods)
                    itemBinding.tvName.text = goods.goods_name
                    itemBinding.tvOldPrice.visibility = View.GONE
                    itemBinding.tvPrice.text = "￥${goods.price}"

                    itemBinding.tvAddress.visibility = View.GONE
                    itemBinding.tvSales.visibility = View.GONE
                    itemBinding.tvShareMoney.visibility = View.GONE
                    itemBinding.tvGoodsTag.visibility = View.GONE
                    itemBinding.tvGoodsTag.text = "工厂直销"
                    itemBinding.ivAddCart.visibility = View.GONE

                    itemBinding.tvShare.visibility = View.GONE
                    itemBinding.llShare.visibility = View.GONE

                    // Only the image is clickable; it opens the detail screen with goodsId, type 0
                    // and isFactoryGoods 0.
                    itemBinding.ivGoods.setOnClickListener {
                        mContext.startActivity<GoodsDetailActivity>(
                            "goodsId" to goods.goods_id,
                            "type" to 0,
                            "isFactoryGoods" to 0
                        )

                    }
                    // The VIP price row shows only when the item has a vip_price; otherwise the
                    // row is hidden, which also resets recycled holders.
                    if (goods.vip_price != null) {
                        itemBinding.llVipPrice.visibility = View.VISIBLE
                        itemBinding.tvVipPrice.text = "¥${goods.vip_price}"
                    } else {
                        itemBinding.llVipPrice.visibility = View.GONE
                    }
                }

                override fun getItemLayoutId(): Int {
                    return R.layout.item_home_goods
                }
            }
        }


        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // A missing argument gives 0, which is then sent as subCategoryId.
            subCategoryId = arguments?.getInt("subCategoryId") ?: 0
            getCategoryGoods(true, subCategoryId)
            // Every EditText posted on RxBus starts a fresh search in each live fragment.
            // onLoadMore passes the kept text on; onRefresh clears it, so its request goes
            // without goodsName.
            val busSubscription = RxBus.getInstance().toObservable(EditText::class.java)
                .subscribe({
                    page = 1
                    searchName = it.text.toString()
                    getCategoryGoods(true, subCategoryId, searchName)
                }, {})
            // Keeps the subscription's dispose call so onDestroy can stop this fragment from
            // reacting to later search events.
            disposeBus = { busSubscription.dispose() }
        }

        override fun onDestroy() {
            // Disposing before super.onDestroy stops bus events from starting requests for a
            // destroyed fragment.
            disposeBus?.invoke()
            super.onDestroy()
        }

        override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View? {
            val binding = RecyclerViewGoodsBinding.inflate(inflater, container, false)
            mRecyclerView = binding.recyclerView
            // Two goods per row; the item decoration below spaces them.
            mRecyclerView.layoutManager = GridLayoutManager(requireContext(),2)
            mRecyclerView.adapter = mAdapter
            if (mAdapter.hasObservers()) {
                mAdapter.notifyDataSetChanged()
            } else {
                mRecyclerView.adapter = mAdapter
            }
            mRecyclerView.setLoadingMoreEnabled(true)
            mRecyclerView.setLoadingListener(object : XRecyclerView.LoadingListener {
                // Moves to the next page and keeps the current search, so further pages match the
                // same results. A failed request steps page back.
                override fun onLoadMore() {
                    page++
                    getCategoryGoods(false, subCategoryId, searchName)
                }

                // A pull-to-refresh drops any search and reloads page one of the whole
                // sub-category.
                override fun onRefresh() {
                    page = 1
                    searchName = ""
                    getCategoryGoods(true, subCategoryId)
                }
            })

            // 5 dp on each side gives 10 dp between the two columns, with 10 dp below each row.
            // requireActivity throws once the fragment is detached, and the catch then leaves the
            // offsets unchanged.
            mRecyclerView.addItemDecoration(object : RecyclerView.ItemDecoration(){
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    try {
                        outRect.right = ScaleUtils.dip2px(requireActivity(),5f);
                        outRect.left = ScaleUtils.dip2px(requireActivity(),5f);
                        outRect.bottom = ScaleUtils.dip2px(requireActivity(),10f)
                    } catch (e: Exception) {

                    }
                }
            })
            return binding.root

        }

        /**
         * Builds the ordered, signed query and fetches one page. isRefresh decides whether the
         * result replaces or extends goodsList and which loading state is ended.
         */
        fun getCategoryGoods(isRefresh: Boolean, subCategoryId: Int, goodsName: String = "") {
            val hashMap = LinkedHashMap<String, String>()
            // A logged-out user is sent as userId 0.
            hashMap["userId"] = (if (getUserId(requireActivity()).isEmpty()) 0 else getUserId(requireActivity())).toString()
            hashMap["type_id"] = typeId.toString()
            hashMap["address"] = Constants.ADDRESS
            // goodsName is sent only for a non-empty search, so refresh and the first load request
            // the whole category.
            if (goodsName.isNotEmpty()) {
                hashMap["goodsName"] = goodsName
            }
            hashMap["pagesize"] = pagesize.toString()
            hashMap["subCategoryId"] = subCategoryId.toString()
            hashMap["page"] = page.toString()

            // The signature is computed over the parameters added so far, in insertion order, and
            // then added as "sign". It is not part of its own input.
            val sign = GetSign.getSign(hashMap)
            hashMap["sign"] = sign

            RetrofitHelper.getService(HomeService::class.java)
                .get24HoursTo(hashMap)
                .async()
                .subscribe({

                    // On refresh the list is replaced by page one, so old rows vanish. On
                    // load-more the page is appended after the existing rows.
                    if (isRefresh) {
                        goodsList.clear()
                        goodsList.addAll(it.response.list)
                        mRecyclerView.refreshComplete()
                    } else {
                        goodsList.addAll(it.response.list)
                        mRecyclerView.loadMoreComplete()
                    }
                    // An empty page ends paging through showNoMore. With 20 items per page, a
                    // third request that returns nothing shows it after 40 goods.
                    if (it.response.list.isEmpty()) {
                        showNoMore(mRecyclerView)
                    }
                    mAdapter.notifyDataSetChanged()
                }, {
                    if (isRefresh) {
                        mRecyclerView.refreshComplete()
                    } else {
                        // Stepping page back on failure means the next load-more asks for the same
                        // page again instead of skipping it.
                        page--
                        mRecyclerView.loadMoreComplete()
                    }
                })
        }
    }


}
