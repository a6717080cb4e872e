/*
 * Shows received recruitment posts in two tabs, one per read state, each backed by a fragment that
 * pages a list from a remote service. The activity makes one fragment per title and passes the
 * title's index as the fragment's "type". It gives the fragments to a pager adapter that is linked
 * to the tab bar. Each fragment reloads page one on every resume, appends more pages on load-more,
 * and sends its type as the "isRead" query value. Tapping a row sends a read-state update for that
 * row's relation id and opens a detail screen for the row's id.
 */
package com.pellelin.xianmai.view.topnew

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.pellelin.xianmai.R
import com.pellelin.xianmai.common.PMApiResponse
import com.pellelin.xianmai.common.showNoMore
import com.pellelin.xianmai.common.successHandler
import com.pellelin.xianmai.entity.pm.RecruitList
import com.pellelin.xianmai.entity.pm.Row
import com.pellelin.xianmai.network.OkHttpManager
import com.pellelin.xianmai.network.PhoneManagerApi
import com.pellelin.xianmai.utils.ScaleUtils
import com.pellelin.xianmai.view.adapter.BaseViewHolder
import com.pellelin.xianmai.view.base.BaseActivity
import com.pellelin.xianmai.view.base.BaseAdapter
import com.pellelin.xianmai.view.base.BaseFragment
import com.bumptech.glide.Glide
import com.github.customview.FlowLayout
import com.jcodecraeer.xrecyclerview.XRecyclerView
import kotlinx.android.synthetic.main.activity_receive_recruit.*
import kotlinx.android.synthetic.main.item_zhao_pin.view.*
import kotlinx.android.synthetic.main.layout_recyclerview.*
import org.jetbrains.anko.dip
import org.jetbrains.anko.startActivity
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class ReceiveRecruitActivity : BaseActivity() {

    /**
     * Each title's index also serves as the read-state type that the matching fragment sends to
     * the server.
     */
    private val mTitles = arrayListOf("未查看", "已查看")

    private val mFragments = ArrayList<Fragment>()

    /**
     * Lazy, so the fragment manager is first read when initView assigns the adapter.
     */
    private val mAdapter: MyPagerAdapter by lazy {
        MyPagerAdapter(supportFragmentManager)
    }

    override fun initView() {
        // setupWithViewPager below rebuilds the tabs from getPageTitle, so the titles that show
        // come from the adapter.
        mTitles.forEach {
            tabs.addTab(tabs.newTab().setTag(it))
        }
        // The fragments must be in the list before the adapter is set, because getCount reads the
        // list's size.
        mTitles.forEachIndexed { index, s ->
            val mFragment = ReceiveRecruitFragment.newInstance(index)
            mFragments.add(mFragment)
        }
        view_pager.adapter = mAdapter
        tabs.setupWithViewPager(view_pager)
    }

    override fun initToolBar() {
        super.initToolBar()
        findViewById<TextView>(R.id.tv_toolbar_title).text = "收到招聘"
    }

    override fun getLayoutId() = R.layout.activity_receive_recruit

    override fun loadData() {
    }


    /**
     * Serves fragments and titles by position from the two outer lists, so both lists must stay
     * the same length.
     */
    inner class MyPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
        override fun getItem(position: Int) = mFragments[position]

        override fun getCount() = mFragments.size

        override fun getPageTitle(position: Int) = mTitles[position]
    }


    /**
     * Nested rather than inner, so the fragment holds no reference to the activity.
     */
    class ReceiveRecruitFragment : BaseFragment() {
        companion object {
            /**
             * The type travels in the arguments bundle so that onCreate can read it back when the
             * fragment is recreated.
             */
            fun newInstance(type: Int): ReceiveRecruitFragment {
                val bundle = Bundle()
                bundle.putInt("type", type)
                val fragment = ReceiveRecruitFragment()
                fragment.arguments = bundle
                return fragment
            }
        }

        /**
         * Either 0 or 1, from the tab index; it is sent as "isRead".
         */
        private var type = 0

        private val pagesize = 10

        /**
         * Page number of the last request. A refresh resets it to 1 and each load-more raises it
         * by one.
         */
        private var page = 1

        /**
         * Shared with the adapter; a refresh replaces its contents and a load-more appends to
         * them.
         */
        internal val data = mutableListOf<Row>()

        internal val mAdapter: BaseAdapter<Row> by lazy {
            object : BaseAdapter<Row>(mContext, data) {
                override fun getItemLayoutId() = R.layout.item_zhao_pin

                override fun bindData(holder: BaseViewHolder, position: Int) {
                    val item = data[position]
                    holder.itemView.apply {
                        iv_zhao_cover.apply {
                            Glide.with(mContext)
                                    .load(item.avatar)
                                    .into(this)
                        }
                        tv_zhao_title.text = item.title
                        tv_zhao_salary.text = item.salary
                        text1.text = item.shopType
                        text2.text = item.shopArea + "m²"
                        val recruitStation = item.recruitStation as List<String>
                        // Only the first station is shown. An empty list clears the text so a
                        // recycled row keeps no old value.
                        if (recruitStation.isNotEmpty()) {
                            text3.text = recruitStation[0]
                        } else {
                            text3.text = ""
                        }
                        text4.text = item.recruitNumber.toString() + "名"
                        // The top badge shows only when isStick is exactly 1; any other value
                        // hides it.
                        if (item.isStick == 1) {
                            tv_zhao_ping_top.visibility = View.VISIBLE
                        } else {
                            tv_zhao_ping_top.visibility = View.GONE
                        }
                        //shopAddress
                        tv_zhao_address.text = item.shopAddress
                        // Recycled rows still hold the previous row's tags, so without this the
                        // tags would pile up.
                        fl_treatment.removeAllViews()
                        // One params object is shared by every tag in this row: 64 by 20 dp, with
                        // 5 dp margins on the left, right and bottom.
                        val layoutParams = FlowLayout.LayoutParams(fl_treatment.layoutParams)
                        layoutParams.width = ScaleUtils.dip2px(mContext, 64f)
                        layoutParams.height = ScaleUtils.dip2px(mContext, 20f)
                        layoutParams.leftMargin = context.dip(5)
                        layoutParams.rightMargin = context.dip(5)
                        layoutParams.bottomMargin = context.dip(5)
                        // A null benefit list leaves the flow layout empty.
                        item.socialBenefitList?.run {
                            this.forEach {
                                val textView = TextView(mContext)
                                textView.layoutParams = layoutParams
                                textView.text = it
                                textView.gravity = Gravity.CENTER
                                textView.setTextColor(ContextCompat.getColor(mContext, R.color.b6))
                                textView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.f5f5))
                                fl_treatment.addView(textView)
                            }
                        }
                        // Each tap builds a new Retrofit service. The update's result is not used,
                        // and the detail screen opens without waiting for it.
                        setOnClickListener {
                            val service = Retrofit.Builder()
                                    .client(OkHttpManager.getInstance())
                                    .baseUrl("http://api.recruit-service.example:5566")
                                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                                    .addConverterFactory(GsonConverterFactory.create())
                                    .build()
                                    .create(PhoneManagerApi::class.java)
                            service.updateReadState(item.relationId).successHandler {

                            }
                            // The detail screen always gets type 1, whichever tab the row came
                            // from.
                            mContext.startActivity<JobDetailActivity>("id" to item.id, "type" to 1)
                        }
                    }
                }

            }

        }

        override fun getLayoutId() = R.layout.layout_recyclerview

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // Falls back to 0 when the arguments or the key are missing.
            type = arguments?.getInt("type", 0) ?: 0
        }

        override fun initView() {
            val layoutManager = LinearLayoutManager(mContext)
            recycler_view.apply {
                setLayoutManager(layoutManager)
                // Once the adapter is attached to a RecyclerView it has an observer, so later
                // calls only ask it to redraw instead of attaching it again.
                if (!mAdapter.hasObservers()) {
                    setAdapter(mAdapter)
                } else {
                    mAdapter.notifyDataSetChanged()
                }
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

        /**
         * Example: a refresh sets page to 1 and a load-more sends 2; if that load-more ends in the
         * first block below, page drops back to 1, so the next load-more asks for 2 again.
         */
        private fun getData(isRefresh: Boolean, type: Int) {
            if (isRefresh) {
                page = 1
            } else {
                page++
            }
            // Query: the page number, the read state from the tab, and a page size of 10.
            val map = mutableMapOf<String, Int>()
            map["page"] = page
            map["isRead"] = type
            map["count"] = pagesize
            Retrofit.Builder()
                    .client(OkHttpManager.getInstance())
                    .baseUrl("http://api.recruit-service.example:5566")
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(PhoneManagerApi::class.java)
                    .getReceiveRecruit(map)
                    .compose(bindToLifecycle<PMApiResponse<RecruitList>>())
                    .successHandler({
                        // This block gets no rows. It only stops the spinner, and for a load-more
                        // it undoes the page increment.
                        if (isRefresh) {
                            recycler_view?.refreshComplete()
                        } else {
                            page--
                            recycler_view?.loadMoreComplete()
                        }
                    }) {
                        // A refresh replaces the list and a load-more appends to it; null rows add
                        // nothing.
                        if (isRefresh) {
                            data.clear()
                            data.addAll(it.data?.rows ?: mutableListOf())
                            recycler_view.refreshComplete()
                        } else {
                            data.addAll(it.data?.rows ?: mutableListOf())
                            recycler_view.loadMoreComplete()
                        }
                        // Only an empty rows list marks the end of the list; a null rows value
                        // does not.
                        if (it.data?.rows?.isEmpty() == true) {
                            recycler_view.showNoMore()
                        }
                        mAdapter.notifyDataSetChanged()
                    }
        }

        /**
         * Every resume, including a return from the detail screen, reloads page 1 and drops any
         * pages appended before.
         */
        override fun onResume() {
            super.onResume()
            getData(true, type)
        }

        /**
         * Left empty; loading is driven by onResume and the recycler's loading listener.
         */
        override fun loadData(isRefresh: Boolean) {
        }

    }
}
