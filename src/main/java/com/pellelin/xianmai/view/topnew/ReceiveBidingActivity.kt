/*
 * Shows received bids in two tabs, each backed by a fragment that pages its list from the server
 * and lets a tap mark an entry read and open its detail screen. The activity builds one
 * ReceiveRecruitFragment per title and serves them through MyPagerAdapter to the ViewPager. A
 * tab's position becomes the fragment's type, which is sent as the isRead parameter. Each fragment
 * holds a page counter and a Supplier list that it shares with its lazy BaseAdapter. Every resume,
 * pull-to-refresh or load-more goes through getData, which rewrites that list and then notifies
 * the adapter.
 */
package com.pellelin.xianmai.view.topnew

import android.os.Bundle
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import com.pellelin.xianmai.R
import com.pellelin.xianmai.common.showNoMore
import com.pellelin.xianmai.common.successHandler
import com.pellelin.xianmai.entity.pm.Supplier
import com.pellelin.xianmai.network.OkHttpManager
import com.pellelin.xianmai.network.PhoneManagerApi
import com.pellelin.xianmai.view.base.BaseActivity
import com.pellelin.xianmai.view.base.BaseAdapter
import com.pellelin.xianmai.view.base.BaseFragment
import com.google.android.material.tabs.TabLayout
import com.jcodecraeer.xrecyclerview.XRecyclerView
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import android.graphics.Color
import android.view.ViewGroup
import com.pellelin.xianmai.utils.ScaleUtils
import com.pellelin.xianmai.view.adapter.BaseViewHolder
import com.pellelin.xianmai.view.supplier.CompanyServiceDetail
import com.bumptech.glide.Glide
import com.github.customview.FlowLayout
import com.github.customview.MyImageView
import org.jetbrains.anko.startActivity

class ReceiveBidingActivity : BaseActivity() {
    override fun initView() {
        mTitles.forEach {
            findViewById<TabLayout>(R.id.tabs).addTab(findViewById<TabLayout>(R.id.tabs).newTab().setTag(it))
        }
        // Only the index is used: tab 0 gets type 0 and tab 1 gets type 1, so the order of mTitles
        // decides which isRead value each tab requests.
        mTitles.forEachIndexed { index, _ ->
            mFragments.add(ReceiveRecruitFragment.newInstance(index))
        }
        // First access creates the lazy adapter, and getCount reads mFragments.size, so the
        // fragments must be added before this line.
        findViewById<ViewPager>(R.id.view_pager).adapter = mAdapter
        // Tab labels come from the adapter's getPageTitle, which indexes mTitles by the same
        // position as mFragments.
        findViewById<TabLayout>(R.id.tabs).setupWithViewPager(findViewById<ViewPager>(R.id.view_pager))
    }

    override fun getLayoutId() = R.layout.activity_receive_recruit

    /**
     * Left empty because each fragment loads its own data in onResume.
     */
    override fun loadData() {
    }

    override fun initToolBar() {
        super.initToolBar()
        findViewById<TextView>(R.id.tv_toolbar_title).text = "收到投标"
    }

    /**
     * getItem hands back the prebuilt instance at the position rather than creating one, so
     * mFragments and mTitles must stay the same length and order.
     */
    inner class MyPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
        override fun getItem(position: Int): Fragment {
            return mFragments[position]
        }

        override fun getCount(): Int {
            return mFragments.size
        }

        override fun getPageTitle(position: Int): CharSequence = mTitles[position]
    }


    private val mAdapter by lazy {
        MyPagerAdapter(supportFragmentManager)
    }

    private val mFragments = ArrayList<Fragment>()
    private val mTitles = arrayListOf("未查看", "已查看")

    class ReceiveRecruitFragment : BaseFragment() {
        companion object {
            /**
             * The type travels in the arguments bundle and is read back in onCreate; a missing
             * bundle or key falls back to 0.
             */
            fun newInstance(type: Int): ReceiveRecruitFragment {
                val fragment = ReceiveRecruitFragment()
                val bundle = Bundle()
                bundle.putInt("type", type)
                fragment.arguments = bundle
                return fragment
            }
        }

        private var type = 0
        private val pagesize = 10
        // The last page requested, starting at 1; getData resets or advances it before each
        // request.
        private var page = 1

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            type = arguments?.getInt("type", 0) ?: 0
        }

        override fun initView() {
            val mLayoutManager = LinearLayoutManager(mContext)
            view!!.findViewById<XRecyclerView>(R.id.recycler_view).apply {
                layoutManager = mLayoutManager
                // The lazy adapter outlives the fragment's view, so if it already has an observer
                // it was attached earlier and only needs a refresh instead of being set again.
                if (!mAdapter.hasObservers()) {
                    adapter = mAdapter
                } else {
                    mAdapter.notifyDataSetChanged()
                }
                // Pull-to-refresh and scrolling to the end both call getData with this fragment's
                // type, differing only in isRefresh.
                setLoadingListener(object : XRecyclerView.LoadingListener {
                    override fun onLoadMore() {
                        getData(false, type)
                    }

                    override fun onRefresh() {
                        getData(true, type)
                    }
                })
            }
        }

        // The same list instance is passed to BaseAdapter, so clearing or adding here followed by
        // notifyDataSetChanged is how rows reach the screen.
        private val data = mutableListOf<Supplier>()

        // Example: after a refresh page is 1; a load-more raises it to 2 and sends page=2,
        // isRead=type, count=10.
        private fun getData(isRefresh: Boolean, type: Int) {
            if (isRefresh) {
                page = 1
            } else {
                page++
            }
            val map = mutableMapOf<String, Int>()
            map["page"] = page
            map["isRead"] = type
            map["count"] = pagesize
            Retrofit.Builder().client(OkHttpManager.getInstance())
                    .baseUrl("http://api.service.example:5566")
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(PhoneManagerApi::class.java)
                    .getReceiveBiding(map)
                    .compose(bindToLifecycle())
                    .successHandler({
                        // In this first callback a refresh only stops the spinner, leaving page at
                        // 1.
                        if (isRefresh) {
                            view?.findViewById<XRecyclerView>(R.id.recycler_view)?.refreshComplete()
                        } else {
                            // Undoes the increment, so after page=2 is sent the counter returns to
                            // 1 and the next load-more asks for page 2 again.
                            page--
                            view?.findViewById<XRecyclerView>(R.id.recycler_view)?.loadMoreComplete()
                        }
                    }) {
                        // A refresh replaces the list and a load-more appends to it; a null data
                        // or rows adds nothing but still ends the loading state.
                        if (isRefresh) {
                            this@ReceiveRecruitFragment.data.clear()
                            it.data?.rows?.let { this@ReceiveRecruitFragment.data.addAll(it) }
                            view!!.findViewById<XRecyclerView>(R.id.recycler_view).refreshComplete()
                        } else {
                            it.data?.rows?.let { this@ReceiveRecruitFragment.data.addAll(it) }
                            view!!.findViewById<XRecyclerView>(R.id.recycler_view).loadMoreComplete()
                        }
                        // An empty rows list, such as page 3 coming back with zero items, switches
                        // the list to its no-more state; a null rows does not.
                        if (it.data?.rows?.isEmpty() == true) {
                            view!!.findViewById<XRecyclerView>(R.id.recycler_view).showNoMore()
                        }
                        mAdapter.notifyDataSetChanged()
                    }
        }

        // Every return to the fragment, including coming back from the detail screen, reloads from
        // page 1, so the read state shown stays current.
        override fun onResume() {
            super.onResume()
            getData(true, type)
        }

        private val mAdapter by lazy {
            object : BaseAdapter<Supplier>(mContext, data) {
                override fun bindData(holder: BaseViewHolder, position: Int) {
                    // Reads BaseAdapter's list, which is the fragment's data list, not the
                    // fragment's own getData method.
                    val supplier = this.getData()[position]
                    holder.itemView.apply {
                        Glide.with(mContext).load(supplier.avatar).into(findViewById<MyImageView>(R.id.iv_biding_cover))
                        findViewById<TextView>(R.id.tv_biding_title).text = supplier.title
                        // Recycled item views keep the chips from their previous row, so they are
                        // cleared before this supplier's areas are added.
                        findViewById<FlowLayout>(R.id.fl_cities).removeAllViews()
                        // One LayoutParams object is shared by every area chip in this row, giving
                        // each a 5dp end margin and a 3dp bottom margin.
                        val mLayoutParams: FlowLayout.LayoutParams = FlowLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                        mLayoutParams.marginEnd = ScaleUtils.dip2px(mContext, 5f)
                        mLayoutParams.bottomMargin = ScaleUtils.dip2px(mContext, 3f)

                        supplier.serviceAreaList?.forEach {
                            val view = TextView(mContext).apply {
                                text = it
                                textSize = 11f
                                setPadding(ScaleUtils.dip2px(mContext, 8f), 0, ScaleUtils.dip2px(mContext, 8f), 0)
                                layoutParams = mLayoutParams
                                setBackgroundColor(Color.parseColor("#EDF5FC"))
                                setTextColor(Color.parseColor("#3373CA"))
                            }
                            holder.itemView.findViewById<FlowLayout>(R.id.fl_cities).addView(view)
                        }
                        findViewById<TextView>(R.id.tv_biding_address).text = supplier.location + supplier.address
                        // The read-state update for relationId is sent with an empty success
                        // handler, and the detail screen opens at once with supplier.id under "id"
                        // without waiting for that update.
                        setOnClickListener {
                            Retrofit.Builder().client(OkHttpManager.getInstance())
                                    .baseUrl("http://api.service.example:5566")
                                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                                    .addConverterFactory(GsonConverterFactory.create())
                                    .build()
                                    .create(PhoneManagerApi::class.java)
                                    .updateBidingReadState(supplier.relationId)
                                    .successHandler {
                                    }
                            mContext.startActivity<CompanyServiceDetail>("id" to supplier.id)
                        }
                    }
                }

                override fun getItemLayoutId() = R.layout.item_receive_biding
            }
        }

        // The fragment's loadData is empty; loading is driven by onResume and the list's loading
        // listener.
        override fun getLayoutId() = R.layout.layout_recyclerview
        override fun loadData(isRefresh: Boolean) {
        }
    }
}
