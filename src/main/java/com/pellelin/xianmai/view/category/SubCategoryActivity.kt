/*
 * Shows the goods of one or more sub-categories in a swipeable pager with one tab per
 * sub-category, and adds cart, share and customer-service entry points. initView turns the intent
 * extras into data and titleName, builds one SubCategoryFragment per entry and links the tabs to
 * the pages. initToolBar reads the lateinit titleName and data, so it must run after initView has
 * set them. The cart badge is refreshed on every onResume and whenever the bus posts
 * "ShoppingCartNum". Each fragment loads signed pages of 20 goods, reloads when an EditText is
 * posted on the bus, and drops that subscription in onDestroy.
 */
package com.pellelin.xianmai.view.category

import android.Manifest
import android.app.AlertDialog
import android.app.Dialog
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.pellelin.xianmai.R
import com.pellelin.xianmai.common.Constants
import com.pellelin.xianmai.common.GetSign
import com.pellelin.xianmai.common.RxBus
import com.pellelin.xianmai.common.async
import com.pellelin.xianmai.common.getUserId
import com.pellelin.xianmai.common.showNoMore
import com.pellelin.xianmai.common.showShareDialog
import com.pellelin.xianmai.entity.goods.SubCategory
import com.pellelin.xianmai.entity.home.ActiveGoods
import com.pellelin.xianmai.network.RetrofitHelper
import com.pellelin.xianmai.network.api.HomeService
import com.pellelin.xianmai.network.api.ShoppingCartServer
import com.pellelin.xianmai.utils.PhoneUtils
import com.pellelin.xianmai.utils.ScaleUtils
import com.pellelin.xianmai.view.base.BaseActivity
import com.pellelin.xianmai.view.base.BaseAdapter
import com.pellelin.xianmai.view.cart.CartActivity
import com.pellelin.xianmai.view.my.login.LoginActivity
import com.pellelin.xianmai.view.widget.AttachButton
import com.github.androidtools.SPUtils
import com.github.customview.MyTextView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.Gson
import com.jcodecraeer.xrecyclerview.XRecyclerView
import com.m7.imkfsdk.KfStartHelper
import com.vmadalin.easypermissions.EasyPermissions
import de.hdodenhof.circleimageview.CircleImageView
import org.jetbrains.anko.startActivity

class SubCategoryActivity : BaseActivity() {

    /**
     * Starting tab position taken from the "position" extra; it is set only in initView, then used
     * to select the first tab and as selectId in shared paths.
     */
    private var index: Int = 0
    /**
     * One pager page and one tab per entry; in single-sub-category mode it holds a single entry
     * built from the intent.
     */
    private lateinit var data: List<SubCategory>
    private lateinit var titleName: String
    override fun loadData() {
        // bindToLifecycle ends this subscription with the activity; strings other than the two
        // checked below are ignored.
        RxBus.getInstance().toObservable(String::class.java)
                .compose(bindToLifecycle())
                .subscribe {
                    if (it == "ShoppingCartNum") {
                        getShoppingCartNum()
                    }
                    if (it == "LoginOut") {
                        // The badge is hidden directly because getShoppingCartNum returns early
                        // when there is no user id, which would leave the old count showing.
                        findViewById<MyTextView>(R.id.tv_goods_detail_cart_num).visibility = View.GONE
                    }
                }
    }


    override fun initView() {

        val subCategoryId = intent.getIntExtra("subId", 0)
        titleName = intent.getStringExtra("categoryName") ?: ""
        // A nonzero subId selects single mode: one entry is built from the id and the title, and
        // the tabs are hidden. Zero falls back to the parcelable list, and a missing list becomes
        // empty, which gives a pager with no pages.
        if (subCategoryId != 0) {
            data = listOf(SubCategory(subCategoryId, "", titleName))
            findViewById<TabLayout>(R.id.tabs).visibility = View.GONE
        } else {
            data = intent.getParcelableArrayListExtra<SubCategory>("data") ?: emptyList()
        }
        index = intent.getIntExtra("position", 0)
        findViewById<ViewPager2>(R.id.view_pager).adapter = object : FragmentStateAdapter(supportFragmentManager, lifecycle) {
            override fun getItemCount(): Int {
                return data.size
            }

            override fun createFragment(position: Int): Fragment {
                // In list mode each page takes its id from its own data entry; in single mode data
                // has one entry, so the one page uses subCategoryId.
                return if (subCategoryId == 0) {
                    SubCategoryFragment.newInstance(data[position].subId)
                } else {
                    SubCategoryFragment.newInstance(subCategoryId)
                }
            }
        }
        // attach() creates and labels the tabs from data, so it has to come before getTabAt below;
        // an index past the last tab yields null and the ?. skips selection.
        TabLayoutMediator(
            findViewById<TabLayout>(R.id.tabs), findViewById<ViewPager2>(R.id.view_pager)
        ) { tab: TabLayout.Tab, position: Int ->
            tab.text = data[position].subCategoryName
        }.attach()
        findViewById<TabLayout>(R.id.tabs).getTabAt(index)?.select()
        findViewById<CircleImageView>(R.id.iv_add_cart).setOnClickListener {
            startActivity<CartActivity>()
        }
        findViewById<ImageView>(R.id.iv_coupon_share).setOnClickListener {
            showDialog(data, index)
        }
        // The flag defaults to true and is cleared before the dialog is shown, so the promotion
        // dialog appears automatically only while the stored preference has never been set to
        // false.
        if (SPUtils.getPrefBoolean(mContext,"is_show_dialog",true)){
            SPUtils.setPrefBoolean(mContext,"is_show_dialog",false)
            showDialog(data,index)
        }
        findViewById<AttachButton>(R.id.iv_kefu).setOnClickListener {
            // Customer service requires a non-empty user id, otherwise the login screen opens.
            // With all three permissions already granted, the chat opens at once; otherwise an
            // explanation dialog is shown whose positive button dismisses it and calls openKeFu.
            if (getUserId(mContext).isNotEmpty()) {
                if (EasyPermissions.hasPermissions(
                        this,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA,
                        Manifest.permission.RECORD_AUDIO
                    )
                ) {
                    openKeFu()
                } else {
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
                        .create().show()
                }
            } else {
                mContext.startActivity<LoginActivity>()
            }
        }
    }

    private fun openKeFu() {
        // Both names come from shared preferences and default to empty strings; they are passed
        // with the access id to initSdkChat.
        val nickName = SPUtils.getPrefString(this, "nick_name", "")
        val loginName = SPUtils.getPrefString(this, "user_name", "")
        val kfStartHelper = KfStartHelper(this)
        kfStartHelper.initSdkChat(
            "YOUR_KEFU_ACCESS_ID",
            nickName,
            loginName
        )
    }

    /**
     * Builds the advertisement dialog. Its width is set to 80% of the phone width after show();
     * for example, 1080 px gives 864 px. window!! throws if the dialog has no window.
     */
    private fun showDialog(data: List<SubCategory>, index: Int) {
        val dialog = Dialog(mContext, com.pellelin.xianmai.R.style.Dialog)
        val contentView =
            LayoutInflater.from(mContext).inflate(com.pellelin.xianmai.R.layout.dialog_adv, null)
        contentView.findViewById<ImageView>(R.id.iv_adv).setImageResource(com.pellelin.xianmai.R.drawable.share_adv_bg)
        dialog.setContentView(contentView)
        dialog.show()
        val window = dialog.window
        val attributes = window!!.attributes
        attributes.width = (PhoneUtils.getPhoneWidth(mContext) * 0.8).toInt()
        window.attributes = attributes
        contentView.findViewById<ImageView>(R.id.iv_adv).setOnClickListener {
            // Without a user id, the login screen opens and the dialog stays open; with one, the
            // dialog is dismissed and the share dialog opens.
            if (getUserId(this).isEmpty()) {
                startActivity<LoginActivity>()
            } else {
                dialog.dismiss()
                // Query string of the JSON-encoded sub-category list, the title and the starting
                // index. For title "Fruit" and index 2 it ends with "&title=Fruit&selectId=2&".
                val path = "pages/subClassify/index?item="+Gson().toJson(data)+"&title="+titleName+"&selectId="+index+"&"
                showShareDialog("0", titleName, shareType = 2, path = path)
            }
        }
        contentView.findViewById<ImageView>(R.id.iv_cancel).setOnClickListener {
            dialog.dismiss()
        }
    }

    private fun getShoppingCartNum() {
        // The sign is computed over user_id and address only and is added last, so it never covers
        // itself.
        var map = mutableMapOf<String, String>()
        // Without a logged-in user no request is made and the badge stays as it is.
        if (getUserId(this).isEmpty()) {
            return
        }
        map["user_id"] = getUserId(this)
        map["address"] = Constants.ADDRESS
        val sign = GetSign.getSign(map)
        map["sign"] = sign
        val shoppingCartServer = RetrofitHelper.getService(ShoppingCartServer::class.java)
        val observable =
            shoppingCartServer.getShoppingCartCount(map).compose(bindToLifecycle())
        // A count of zero hides the badge and a positive count shows the number; a nonzero errCode
        // or a failed request leaves the badge unchanged.
        observable.async().subscribe({
            if (it.errCode == 0) {
                val cartNum = findViewById<MyTextView>(R.id.tv_goods_detail_cart_num)
                if (it.response.shoppingCartCount == 0) {
                    cartNum.visibility = View.GONE
                } else {
                    cartNum.visibility = View.VISIBLE
                    cartNum.text = it.response.shoppingCartCount.toString()
                }
            }
        }, {
        })
    }

    override fun getLayoutId(): Int {
        return com.pellelin.xianmai.R.layout.activity_sub_category
    }


    override fun initToolBar() {
        super.initToolBar()
        findViewById<TextView>(R.id.tv_toolbar_title).text = titleName
        findViewById<ImageView>(R.id.iv_toolbar_right).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.iv_toolbar_right).setOnClickListener {
            // Same path format as the advertisement dialog, using the starting index rather than
            // the page currently shown.
            val path = "pages/subClassify/index?item="+Gson().toJson(data)+"&title="+titleName+"&selectId="+index+"&"
            showShareDialog("0", titleName, shareType = 2, path = path)
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-fetches the count so the badge matches the cart after returning from another screen.
        getShoppingCartNum()
    }

    /**
     * Lists the goods of one sub-category.
     */
    class SubCategoryFragment : Fragment() {
        private lateinit var mRecyclerView: XRecyclerView
        /**
         * Overwritten in onCreate from the fragment arguments, with 0 when they are missing.
         */
        var subCategoryId = 0
        var typeId: Int = 0
        val pagesize = 20
        /**
         * 1-based page number for the next request; refresh and search reset it to 1, and
         * load-more increments it.
         */
        var page = 1
        /**
         * Last search text, kept so that load-more continues the same search; a pull-to-refresh
         * clears it.
         */
        private var searchName = ""
        /**
         * Disposes the EditText bus subscription; it is null before onCreate and after onDestroy.
         */
        private var busRelease: (() -> Unit)? = null

        val goodsList: MutableList<ActiveGoods> = ArrayList()
        /**
         * Lazy so that requireActivity is called only on first use, while the fragment is
         * attached; the adapter and the loaders share goodsList.
         */
        val mAdapter: BaseAdapter<ActiveGoods> by lazy {
            object : BaseAdapter<ActiveGoods>(requireActivity(), goodsList) {
                override fun getItemLayoutId(): Int {
                    return R.layout.item_goods
                }

                override fun bindData(holder: com.pellelin.xianmai.view.adapter.BaseViewHolder, position: Int) {
                    holder.itemView.findViewById<TextView>(R.id.tv_goods_name).text =
                        goodsList[position].goods_name
                }
            }
        }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            subCategoryId = arguments?.getInt("subCategoryId") ?: 0
            // Loading starts in onCreate, before the view exists.
            getCategoryGoods(true, subCategoryId)
            // This subscription is not tied to a lifecycle, so busRelease must dispose of it;
            // every living fragment reacts to each posted EditText.
            val busSubscription = RxBus.getInstance().toObservable(EditText::class.java)
                .subscribe({
                    page = 1
                    searchName = it.text.toString()
                    getCategoryGoods(true, subCategoryId, searchName)
                }, {

                })
            busRelease = { busSubscription.dispose() }
        }

        override fun onDestroy() {
            // Disposing before super.onDestroy stops search events from reaching a destroyed
            // fragment.
            busRelease?.invoke()
            busRelease = null
            super.onDestroy()
        }

        override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View? {
            val layout = inflater.inflate(com.pellelin.xianmai.R.layout.recycler_view_goods, null)
            mRecyclerView = layout.findViewById<View>(com.pellelin.xianmai.R.id.recycler_view) as XRecyclerView
            // Two-column grid.
            mRecyclerView.layoutManager = GridLayoutManager(requireContext(), 2)
            mRecyclerView.adapter = mAdapter
            val recyclerView =
                layout.findViewById<View>(com.pellelin.xianmai.R.id.recycler_view) as XRecyclerView
            if (mAdapter.hasObservers()) {
                mAdapter.notifyDataSetChanged()
            } else {
                recyclerView.adapter = mAdapter
            }
            recyclerView.setLoadingMoreEnabled(true)
            // Refresh reloads page 1 without a search, while load-more requests the next page with
            // the current search text.
            recyclerView.setLoadingListener(object : XRecyclerView.LoadingListener {
                override fun onRefresh() {
                    page = 1
                    searchName = ""
                    getCategoryGoods(true, subCategoryId)
                }

                override fun onLoadMore() {
                    page++
                    getCategoryGoods(false, subCategoryId, searchName)
                }
            })
            // Adds 5 dp left and right and 10 dp below each cell; the catch swallows the exception
            // requireActivity throws once the fragment is detached.
            layout.findViewById<XRecyclerView>(R.id.recycler_view).addItemDecoration(object:RecyclerView.ItemDecoration(){
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    try {
                        outRect.right = ScaleUtils.dip2px(requireActivity(), 5f)
                        outRect.left = ScaleUtils.dip2px(requireActivity(), 5f)
                        outRect.bottom = ScaleUtils.dip2px(requireActivity(), 10f)
                    } catch (e: Exception) {
                    }
                }
            })
            return layout
        }

        fun getCategoryGoods(isRefresh: Boolean, subCategoryId: Int, goodsName: String = "") {
            val map = mutableMapOf<String, String>()
            // A missing user id is sent as "0".
            val userId = if (getUserId(requireActivity()).isEmpty()) "0" else getUserId(requireActivity())
            map["userId"] = userId
            map["type_id"] = typeId.toString()
            map["address"] = Constants.ADDRESS
            // goodsName is added only when non-empty, so the sign includes it only for searches.
            if (goodsName.isNotEmpty())
                map["goodsName"] = goodsName
            map["pagesize"] = pagesize.toString()
            map["subCategoryId"] = subCategoryId.toString()
            map["page"] = page.toString()
            // The sign is computed over every key set so far and is added last.
            val sign = GetSign.getSign(map)
            map["sign"] = sign
            val homeServer = RetrofitHelper.getService(HomeService::class.java)
            homeServer.get24HoursTo(map).async()
                .subscribe({
                    // A refresh replaces the list and load-more appends to it; for example, three
                    // full pages give 60 rows.
                    if (isRefresh) {
                        goodsList.clear()
                        goodsList.addAll(it.response.list)
                        mRecyclerView.refreshComplete()
                    } else {
                        goodsList.addAll(it.response.list)
                        mRecyclerView.loadMoreComplete()
                    }
                    // An empty page triggers the no-more-data state, whether it came from a
                    // refresh or from load-more.
                    if (it.response.list.isEmpty()) {
                        showNoMore(mRecyclerView)
                    }
                    mAdapter.notifyDataSetChanged()
                }, {
                    // When load-more fails, page is decremented, so the next attempt asks for the
                    // same page again; for example, a failure on page 3 sets page back to 2, and
                    // the next load-more requests 3.
                    if (isRefresh) {
                        mRecyclerView.refreshComplete()
                    } else {
                        page--
                        mRecyclerView.loadMoreComplete()
                    }
                })
        }

        companion object {

            /**
             * Returns a new instance of this fragment for the given
             * sub-category id.
             */
            @JvmStatic
            fun newInstance(subCategoryId: Int): SubCategoryFragment {
                // The id is passed through the arguments bundle, which Android keeps when the
                // fragment is recreated, and onCreate reads it back from there.
                val subCategoryFragment = SubCategoryFragment()
                val bundle = Bundle()
                bundle.putInt("subCategoryId", subCategoryId)
                subCategoryFragment.arguments = bundle
                return subCategoryFragment
            }
        }
    }
}
