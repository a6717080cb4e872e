/*
 * Shows a tabbed feed of published listings, plus a button that opens a bottom sheet of publish
 * screens. PubFragment builds one tab and one RecommendFragment per entry in titles, in the same
 * order, and MyPagerAdapter serves them to the ViewPager by position. Each RecommendFragment reads
 * its type from its arguments and requests page 1 as soon as it is created. After that it fetches
 * pages on pull-to-refresh or load-more. Responses become Recommend items in a list that the grid
 * adapter draws, and tapping an item opens a detail screen chosen by the item's type.
 */
package com.pellelin.xianmai.view.topnew

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewpager.widget.ViewPager
import com.pellelin.xianmai.R
import com.pellelin.xianmai.common.showNoMore
import com.pellelin.xianmai.common.successHandler
import com.pellelin.xianmai.entity.pm.Recommend
import com.pellelin.xianmai.network.OkHttpManager
import com.pellelin.xianmai.network.PhoneManagerApi
import com.pellelin.xianmai.view.adapter.BaseViewHolder
import com.pellelin.xianmai.view.base.BaseAdapter
import com.pellelin.xianmai.view.base.BaseFragment
import com.pellelin.xianmai.view.supplier.BidingDetailActivity
import com.pellelin.xianmai.view.supplier.CompanyServiceDetail
import com.pellelin.xianmai.view.supplier.PubSupplierActivity
import com.pellelin.xianmai.foot.base.RoundCorner
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.github.customview.MyTextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayout
import com.jcodecraeer.xrecyclerview.XRecyclerView
import org.jetbrains.anko.startActivity
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Host screen: owns the tab strip, the pager and the publish button, and keeps the page fragments
 * in mFragments so the adapter can return the same instance for each position.
 */
class PubFragment : BaseFragment() {
    private val mFragments = java.util.ArrayList<Fragment>()
    /**
     * Lazy, so the adapter is first built when initView attaches it to the pager, by which point
     * mFragments is already filled.
     */
    private val mAdapter by lazy { MyPagerAdapter(childFragmentManager) }


    /**
     * titles is a property initializer, so it is populated at construction, before this runs, even
     * though it is declared further down.
     */
    override fun initView() {
        for (title in titles) {
            val tab = getView()!!.findViewById<TabLayout>(R.id.tab_layout).newTab().setText(title)
            getView()!!.findViewById<TabLayout>(R.id.tab_layout).addTab(tab)

            // A fragment is added for each title in the same loop, so index i of mFragments and of
            // titles always refer to the same tab; getItem and getPageTitle rely on that pairing.
            val fragment = RecommendFragment.newInstance(title)
            mFragments.add(fragment)
        }

        getView()!!.findViewById<ViewPager>(R.id.view_pager).setAdapter(mAdapter)
        // Linking the tab strip to the pager makes tab labels follow the adapter's getPageTitle,
        // which reads the same titles array, and keeps tab selection and page swipes in step.
        getView()!!.findViewById<TabLayout>(R.id.tab_layout).setupWithViewPager(view!!.findViewById(R.id.view_pager))
        getView()!!.findViewById<ImageView>(R.id.pub).setOnClickListener {
            // A new bottom sheet and layout are created on every tap of the publish button, so no
            // dialog state carries over between opens.
            val dialog = BottomSheetDialog(mContext, R.style.BottomSheetDialog)
            val view = LayoutInflater.from(mContext).inflate(R.layout.dialog_pub_home, null)
            view.findViewById<LinearLayout>(R.id.pub_qiu_zhi).setOnClickListener {
                // Every option dismisses the sheet before starting its screen, so the sheet is
                // gone when the user comes back.
                dialog.dismiss()
                mContext.startActivity<ResumePubActivity>()
            }
            view.findViewById<LinearLayout>(R.id.pub_zhao_ping).setOnClickListener {
                dialog.dismiss()
                mContext.startActivity<PubZhaoPinActivity>()
            }
            view.findViewById<LinearLayout>(R.id.pub_buy_shop).setOnClickListener {
                dialog.dismiss()
                mContext.startActivity<BuyShopPubActivity>()
            }
            view.findViewById<LinearLayout>(R.id.pub_sell_shop).setOnClickListener {
                dialog.dismiss()
                mContext.startActivity<PubTransferActivity>()
            }
            view.findViewById<LinearLayout>(R.id.pub_supplier).setOnClickListener {
                dialog.dismiss()
                mContext.startActivity<PubSupplierActivity>()
            }
            view.findViewById<LinearLayout>(R.id.pub_biding).setOnClickListener {
                dialog.dismiss()
                mContext.startActivity<BidingPubActivity>()
            }
            dialog.setContentView(view)
            dialog.show()
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_pub

    override fun loadData(isRefresh: Boolean) {

    }

    private val titles = arrayOf("推荐", "招聘", "卖店", "供应商", "招标")

    /**
     * Inner so it can read the outer mFragments and titles; a position outside 0 until
     * mFragments.size would throw from either list.
     */
    inner class MyPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
        override fun getItem(position: Int): Fragment {
            return mFragments[position]
        }

        override fun getCount(): Int = mFragments.size

        override fun getPageTitle(position: Int): CharSequence? {
            return titles[position]
        }
    }

    /**
     * One feed page, with one instance per tab. It keeps the paging state (page, count) and the
     * items shown in list, and it reloads or appends through getRecommendData.
     */
    class RecommendFragment : BaseFragment() {
        lateinit var rootView: View
        private var type: String = ""
        /**
         * Page size sent to every endpoint, as the count argument or as the "count" map entry.
         */
        private var count: Int = 10
        private var page: Int = 1
        /**
         * Shared by the adapter and getRecommendData: the adapter reads it by position and the
         * request callbacks clear or append to it, so every change must be followed by
         * notifyDataSetChanged.
         */
        val list = mutableListOf<Recommend>()
        private val mAdapter by lazy {
            // The adapter is given this fragment's list itself, which is how appends done in
            // getRecommendData show up after a notify.
            object :BaseAdapter<Recommend>(requireActivity(), list) {
                override fun bindData(holder: BaseViewHolder, position: Int) {
                    val recommend = list[position]
                    holder.itemView.apply {
                        Glide.with(holder.itemView)
                            .load(recommend.avatar)
                            .apply(RequestOptions.bitmapTransform(RoundCorner(requireActivity(), 5f, 5f)))
                            .into(this.findViewById<ImageView>(R.id.iv_cover))
                        this.findViewById<TextView>(R.id.tv_title).text = recommend.title
                        this.findViewById<MyTextView>(R.id.tv_type).text = recommend.type
                        // The badge colour is picked from the item's type string; any type not
                        // listed here, including an empty one, gets a white background.
                        this.findViewById<MyTextView>(R.id.tv_type).setBackgroundColor(when (recommend.type) {
                            "招聘" -> Color.parseColor("#4C94FF")
                            "招标" -> Color.parseColor("#FF5871")
                            "卖店" -> Color.parseColor("#8E6FFF")
                            "买店" -> Color.parseColor("#FF8C5B")
                            "供应商" -> Color.parseColor("#1BCFCB")
                            else -> Color.parseColor("#FFFFFF")
                        })
                        // The view count comes first, followed by a fixed suffix.
                        this.findViewById<TextView>(R.id.tv_view_count).text = "${recommend.browseNumber}人在看"
                        // The tapped item's id is passed as the "id" extra to a detail screen
                        // chosen by type; a type with no branch here starts nothing.
                        this.setOnClickListener {
                            when(recommend.type) {
                                "招聘" -> {
                                    mContext.startActivity<JobDetailActivity>(
                                        "id" to recommend.id
                                    )
                                }
                                "卖店" -> {
                                    mContext.startActivity<SellShopDetailActivity>(
                                        "id" to recommend.id
                                    )
                                }
                                "供应商" -> {
                                    mContext.startActivity<CompanyServiceDetail>(
                                        "id" to recommend.id
                                    )
                                }
                                "招标" -> {
                                    mContext.startActivity<BidingDetailActivity>(
                                        "id" to recommend.id
                                    )
                                }
                            }
                        }
                    }
                }

                override fun getItemLayoutId(): Int {
                    return R.layout.item_phone_manager_recommend
                }

            }
        }

        override fun getLayoutId(): Int {
            return  R.layout.recycler_view
        }

        override fun initView() {
        }

        override fun loadData(isRefresh: Boolean) {
        }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // With no arguments the type becomes empty, which matches no branch in
            // getRecommendData and so sends no request; a missing key falls back to the first
            // title.
            type = arguments?.getString("type", "推荐") ?: ""
            // The first load starts here, before onCreateView. Its success callback uses rootView,
            // which is only set in onCreateView.
            getRecommendData(true, type)
        }

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
            rootView = inflater.inflate(R.layout.recycler_view, container, false)
            // Items are laid out two per row.
            rootView.findViewById<XRecyclerView>(R.id.recycler_view).layoutManager = GridLayoutManager(requireActivity(), 2)
            rootView.findViewById<XRecyclerView>(R.id.recycler_view).adapter = mAdapter
            // Both callbacks reuse the type from the arguments. Refresh restarts at page 1 and
            // load-more asks for the next page.
            rootView.findViewById<XRecyclerView>(R.id.recycler_view).setLoadingListener(object :XRecyclerView.LoadingListener {
                override fun onLoadMore() {
                    getRecommendData(false, type)
                }

                override fun onRefresh() {
                    getRecommendData(true, type)
                }

            })
            return rootView
        }

        /**
         * Suppresses the lint warning about the unused result of the Rx chains below; their
         * lifetime is handed to bindToLifecycle instead.
         */
        @SuppressLint("CheckResult")
        private fun getRecommendData(isRefresh: Boolean, type: String) {
            // A Retrofit instance is built on each call over the shared OkHttp client; the RxJava2
            // adapter turns the api methods into streams and Gson turns the JSON replies into
            // entity objects.
            val api = Retrofit.Builder()
                .client(OkHttpManager.getInstance())
                .baseUrl("http://api.service.example:5566")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(PhoneManagerApi::class.java)
            // The page moves before the request. Example: after two load-mores page is 3; a
            // refresh sets it to 1, and if the next load-more (page 2) fails, pageFailed brings it
            // back to 1 so a retry asks for page 2 again.
            if (isRefresh) {
                page = 1
            } else {
                page++
            }
            // Used by every type except the first title, which passes count and page as separate
            // arguments instead.
            val map = mutableMapOf<String, String>()
            map["count"] = count.toString()
            map["page"] = "$page"
            // A failed page ends the refresh or load-more, and a load-more gives its page back.
            val pageFailed: (Throwable) -> Unit = {
                if (isRefresh) {
                    view?.findViewById<XRecyclerView>(R.id.recycler_view)?.refreshComplete()
                } else {
                    page--
                    view?.findViewById<XRecyclerView>(R.id.recycler_view)?.loadMoreComplete()
                }
            }
            // The type alone picks the endpoint; a type that is not one of the five listed sends
            // nothing and leaves the list as it is.
            when (type) {
                "推荐" -> {
                    // This endpoint already returns Recommend items, so they go into the list
                    // without conversion.
                    api.recommend(count, page)
                        .compose(bindToLifecycle())
                        .successHandler(pageFailed) {
                            if (isRefresh) {
                                list.clear()
                                // Refresh replaces the whole list, while load-more below only
                                // appends.
                                list.addAll(it.data!!)
                                rootView.findViewById<XRecyclerView>(R.id.recycler_view).refreshComplete()
                            } else {
                                list.addAll(it.data!!)
                                rootView.findViewById<XRecyclerView>(R.id.recycler_view).loadMoreComplete()
                            }
                            // An empty page, on refresh or load-more, marks the end of the feed.
                            // Example: 10 items already shown and page 2 returns none, so the
                            // footer switches to no-more.
                            if (it.data!!.isEmpty()) {
                                rootView.findViewById<XRecyclerView>(R.id.recycler_view).showNoMore()
                            }
                            mAdapter.notifyDataSetChanged()
                        }
                }
                "卖店" -> {
                    api.transferList(map)
                        .compose(bindToLifecycle())
                        .successHandler(pageFailed) {
                            // Rows from these endpoints are mapped to Recommend, with the
                            // fragment's type stamped on each row so the badge colour and the
                            // click route match this tab.
                            val rows = it.data!!.rows
                            // This local list shadows the field, so this.list below means the
                            // shown items, and the emptiness check looks at this page's rows only.
                            val list = mutableListOf<Recommend>()
                            for (row in rows) {
                                list.add(Recommend(row.avatar, row.browseNumber, row.createDate, row.id, row.sort, row.title, type))
                            }
                            if (isRefresh) {
                                this.list.clear()
                                this.list.addAll(list)
                                rootView.findViewById<XRecyclerView>(R.id.recycler_view).refreshComplete()
                            } else {
                                this.list.addAll(list)
                                rootView.findViewById<XRecyclerView>(R.id.recycler_view).loadMoreComplete()
                            }
                            if (list.isEmpty()) {
                                rootView.findViewById<XRecyclerView>(R.id.recycler_view).showNoMore()
                            }
                            mAdapter.notifyDataSetChanged()
                        }
                }
                "招聘" -> {
                    // Same conversion, refresh and append flow as the branch above, with a
                    // different endpoint.
                    api.recruitList(map)
                        .compose(bindToLifecycle())
                        .successHandler(pageFailed) {
                            val rows = it.data!!.rows
                            val list = mutableListOf<Recommend>()
                            for (row in rows) {
                                list.add(Recommend(row.avatar, row.browseNumber, row.createDate, row.id, row.sort, row.title, type))
                            }
                            if (isRefresh) {
                                this.list.clear()
                                this.list.addAll(list)
                                rootView.findViewById<XRecyclerView>(R.id.recycler_view).refreshComplete()
                            } else {
                                this.list.addAll(list)
                                rootView.findViewById<XRecyclerView>(R.id.recycler_view).loadMoreComplete()
                            }
                            if (list.isEmpty()) {
                                rootView.findViewById<XRecyclerView>(R.id.recycler_view).showNoMore()
                            }
                            mAdapter.notifyDataSetChanged()
                        }
                }
                "招标" -> {
                    // Same flow again, for this tab's endpoint.
                    api.queryBiddingManagementPage(map)
                        .compose(bindToLifecycle())
                        .successHandler(pageFailed) {
                            val rows = it.data!!.rows
                            val list = mutableListOf<Recommend>()
                            for (row in rows) {
                                list.add(Recommend(row.avatar, row.browseNumber, row.createDate, row.id, row.sort, row.title, type))
                            }
                            if (isRefresh) {
                                this.list.clear()
                                this.list.addAll(list)
                                rootView.findViewById<XRecyclerView>(R.id.recycler_view).refreshComplete()
                            } else {
                                this.list.addAll(list)
                                rootView.findViewById<XRecyclerView>(R.id.recycler_view).loadMoreComplete()
                            }
                            if (list.isEmpty()) {
                                rootView.findViewById<XRecyclerView>(R.id.recycler_view).showNoMore()
                            }
                            mAdapter.notifyDataSetChanged()
                        }
                }
                "供应商" -> {
                    // Same flow again, for this tab's endpoint.
                    api.selectSupplierList(map)
                        .compose(bindToLifecycle())
                        .successHandler(pageFailed) {
                            val rows = it.data!!.rows
                            val list = mutableListOf<Recommend>()
                            for (row in rows) {
                                list.add(Recommend(row.avatar, row.browseNumber, row.createDate, row.id, row.sort, row.title, type))
                            }
                            if (isRefresh) {
                                this.list.clear()
                                this.list.addAll(list)
                                rootView.findViewById<XRecyclerView>(R.id.recycler_view).refreshComplete()
                            } else {
                                this.list.addAll(list)
                                rootView.findViewById<XRecyclerView>(R.id.recycler_view).loadMoreComplete()
                            }
                            if (list.isEmpty()) {
                                rootView.findViewById<XRecyclerView>(R.id.recycler_view).showNoMore()
                            }
                            mAdapter.notifyDataSetChanged()
                        }
                }
            }
        }

        companion object {
            @JvmStatic
            fun newInstance(type: String) = RecommendFragment().apply {
                val bundle = Bundle()
                bundle.putString("type", type)
                arguments = bundle
            }
        }
    }
}
