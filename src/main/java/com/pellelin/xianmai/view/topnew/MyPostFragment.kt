/*
 * Shows the current user's own posts in one paged, pull-to-refresh list, with the kind of post
 * chosen by the title string passed to newInstance. onCreate reads that title, and initView builds
 * only the matching adapter over its own backing list. initView also wires refresh and load-more
 * to getData, where the shared page counter goes up or down. getData fetches a page from the
 * matching endpoint, then clears or appends that list, stops the XRecyclerView's loading state and
 * notifies the adapter. The three inner adapters bind résumés, recruitment rows and bids, and each
 * row click opens a detail screen with the item id.
 */
package com.pellelin.xianmai.view.topnew

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.pellelin.xianmai.R
import com.pellelin.xianmai.common.showNoMore
import com.pellelin.xianmai.common.successHandler
import com.pellelin.xianmai.entity.pm.Biding
import com.pellelin.xianmai.entity.pm.Resume
import com.pellelin.xianmai.entity.pm.Row
import com.pellelin.xianmai.network.OkHttpManager
import com.pellelin.xianmai.network.PhoneManagerApi
import com.pellelin.xianmai.utils.ScaleUtils
import com.pellelin.xianmai.view.adapter.BaseViewHolder
import com.pellelin.xianmai.view.base.BaseAdapter
import com.pellelin.xianmai.view.base.BaseFragment
import com.pellelin.xianmai.view.supplier.BidingDetailActivity
import com.bumptech.glide.Glide
import com.github.customview.FlowLayout
import com.github.customview.MyImageView
import com.github.customview.MyTextView
import com.jcodecraeer.xrecyclerview.XRecyclerView
import org.jetbrains.anko.dip
import org.jetbrains.anko.startActivity
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.Retrofit

/**
 *  我的发布
 */
class MyPostFragment : BaseFragment() {
    // 每页条数
    private val pagesize = 10
    // 页数
    private var page = 1
    // 发布了哪些
    private var title: String = ""

    /**
     * Resets to page 1 and fetches as a refresh, so the matching list is cleared and replaced by
     * the first page. A title other than the three known ones sends no request.
     */
    override fun loadData(isRefresh: Boolean) {
        page = 1
        when(title){
            "求职" -> getData(true,title)
            "招聘" -> getData(true,title)
            "招标" -> getData(true,title)
        }
    }

    /**
     * Only the list matching title is ever filled. getData mutates it in place, then calls
     * notifyDataSetChanged on the adapter initView built over it.
     */
    val resumeList: MutableList<Resume> = mutableListOf()
    val recruitList: MutableList<Row> = mutableListOf()
    val bidingList: MutableList<Biding> = mutableListOf()

    /**
     * Only the adapter for the current title is initialized, in initView. Reading either of the
     * other two throws UninitializedPropertyAccessException. getData also depends on initView
     * having run first, because it notifies the matching adapter.
     */
    lateinit var mResumeAdapter: ResumeAdapter
    lateinit var mRecruitAdapter: RecruitAdapter
    lateinit var mBidingAdapter: BidingAdapter

    companion object {
        /**
         * The title travels in the fragment arguments under the key "title", so onCreate can read
         * it back, including when the system recreates the fragment from those arguments.
         */
        fun newInstance(title: String): MyPostFragment {
            val fragment = MyPostFragment()
            val bundle = Bundle()
            bundle.putString("title", title)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument becomes an empty title. It matches no branch, so initView builds no
        // adapter and getData never sends a request.
        title = arguments?.getString("title") ?: ""
    }

    override fun initView() {
        val manager = LinearLayoutManager(mContext)
        // The layout manager goes on first, and the same recycler_view is looked up again for the
        // adapter and the loading listener below.
        requireView().findViewById<XRecyclerView>(R.id.recycler_view).layoutManager = manager

        // Exactly one adapter is attached, and it is picked by the same title strings that getData
        // switches on. A new post type has to be added to both when blocks and to loadData.
        when(title){
            "求职" -> {
                mResumeAdapter = ResumeAdapter(mContext, resumeList)
                requireView().findViewById<XRecyclerView>(R.id.recycler_view).adapter = mResumeAdapter
            }
            "招聘" -> {
                mRecruitAdapter = RecruitAdapter(mContext, recruitList)
                requireView().findViewById<XRecyclerView>(R.id.recycler_view).adapter = mRecruitAdapter
            }
            "招标" -> {
                mBidingAdapter = BidingAdapter(mContext, bidingList)
                requireView().findViewById<XRecyclerView>(R.id.recycler_view).adapter = mBidingAdapter
            }
        }

        // Pull-to-refresh goes back to page 1. Load-more moves page forward before the request, so
        // getData sends the new number. For example, on page 3 load-more asks for page 4, and if
        // that fails, pageFailed sets page back to 3, so the next scroll asks for 4 again.
        requireView().findViewById<XRecyclerView>(R.id.recycler_view).setLoadingListener(object: XRecyclerView.LoadingListener {
            override fun onRefresh() {
                page = 1
                getData(true,title)
            }
            override fun onLoadMore() {
                page++
                getData(false,title)
            }
        })


    }

    @SuppressLint("CheckResult")
    private fun getData(isRefresh: Boolean,title: String){
        // The request sends the current page number and a fixed count of pagesize, which is 10.
        val params = mutableMapOf<String, Int>()
        params["page"] = page
        params["count"] = pagesize
        // A failed page ends the refresh or load-more, and a load-more gives its page back.
        val pageFailed: (Throwable) -> Unit = {
            if (isRefresh) {
                // The safe-call on view means a failure that arrives after the fragment's view is
                // gone touches no view. The page decrement below still happens.
                view?.findViewById<XRecyclerView>(R.id.recycler_view)?.refreshComplete()
            } else {
                page--
                view?.findViewById<XRecyclerView>(R.id.recycler_view)?.loadMoreComplete()
            }
        }
        // Each branch builds a Retrofit client on the shared OkHttpManager.instance, with the
        // RxJava2 call adapter and the Gson converter. It calls that post type's endpoint and ties
        // the stream to the fragment through bindToLifecycle. pageFailed goes to successHandler as
        // its Throwable callback.
        when(title){
            "求职" -> {
                Retrofit.Builder().client(OkHttpManager.instance)
                        .baseUrl("http://api.shop.example:5566") //设置 请求的域名
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.create()) //添加RxJava2CallAdapterFactory
                        .addConverterFactory(GsonConverterFactory.create()) //添加Gson转换器
                        .build()
                        .create(PhoneManagerApi::class.java)
                        .myPostResume(params)
                        .compose(bindToLifecycle()).successHandler(pageFailed) {
                    // A refresh empties the list before adding the new rows, so a null data field
                    // leaves it empty. A load-more only appends, so a null data field leaves the
                    // earlier pages as they were.
                    if (isRefresh) {
                        resumeList.clear()
                        it.data?.let { rows -> resumeList.addAll(rows) }
                        requireView().findViewById<XRecyclerView>(R.id.recycler_view).refreshComplete()
                    } else {
                        it.data?.let { rows -> resumeList.addAll(rows) }
                        requireView().findViewById<XRecyclerView>(R.id.recycler_view).loadMoreComplete()
                    }
                    // 如果返回的数据为空，则代表页面没有更多数据
                    if (it.data?.isEmpty() == true) {
                        requireView().findViewById<XRecyclerView>(R.id.recycler_view).showNoMore()
                    }
                    // Notifying only after the list change and the refreshComplete or
                    // loadMoreComplete call keeps the adapter in step with resumeList.
                    mResumeAdapter.notifyDataSetChanged()
                }
            }
            "招聘" -> {
                Retrofit.Builder().client(OkHttpManager.instance)
                        .baseUrl("http://api.shop.example:5566") //设置 请求的域名
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.create()) //添加RxJava2CallAdapterFactory
                        .addConverterFactory(GsonConverterFactory.create()) //添加Gson转换器
                        .build()
                        .create(PhoneManagerApi::class.java)
                        .myPostRecruit(params)
                        .compose(bindToLifecycle()).successHandler(pageFailed) {
                    // Same flow as the résumé branch, but using recruitList, mRecruitAdapter and
                    // the myPostRecruit endpoint.
                    if (isRefresh) {
                        recruitList.clear()
                        it.data?.let { rows -> recruitList.addAll(rows) }
                        requireView().findViewById<XRecyclerView>(R.id.recycler_view).refreshComplete()
                    } else {
                        it.data?.let { rows -> recruitList.addAll(rows) }
                        requireView().findViewById<XRecyclerView>(R.id.recycler_view).loadMoreComplete()
                    }
                    // 如果返回的数据为空，则代表页面没有更多数据
                    if (it.data?.isEmpty() == true) {
                        requireView().findViewById<XRecyclerView>(R.id.recycler_view).showNoMore()
                    }
                    mRecruitAdapter.notifyDataSetChanged()
                }
            }
            "招标" -> {
                Retrofit.Builder().client(OkHttpManager.instance)
                        .baseUrl("http://api.shop.example:5566") //设置 请求的域名
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.create()) //添加RxJava2CallAdapterFactory
                        .addConverterFactory(GsonConverterFactory.create()) //添加Gson转换器
                        .build()
                        .create(PhoneManagerApi::class.java)
                        .myPostBiding(params)
                        .compose(bindToLifecycle()).successHandler(pageFailed) {
                    // Same flow as the résumé branch, but using bidingList, mBidingAdapter and the
                    // myPostBiding endpoint.
                    if (isRefresh) {
                        bidingList.clear()
                        it.data?.let { rows -> bidingList.addAll(rows) }
                        requireView().findViewById<XRecyclerView>(R.id.recycler_view).refreshComplete()
                    } else {
                        it.data?.let { rows -> bidingList.addAll(rows) }
                        requireView().findViewById<XRecyclerView>(R.id.recycler_view).loadMoreComplete()
                    }
                    // 如果返回的数据为空，则代表页面没有更多数据
                    if (it.data?.isEmpty() == true) {
                        requireView().findViewById<XRecyclerView>(R.id.recycler_view).showNoMore()
                    }
                    mBidingAdapter.notifyDataSetChanged()
                }
            }
        }
    }


    /**
     * Binds each Resume in the list to item_resume. As an inner class it sits with the fragment it
     * lists for.
     */
    inner class ResumeAdapter(mContext: Context, data: MutableList<Resume>) : BaseAdapter<Resume>(mContext, data) {
        override fun getItemLayoutId(): Int {
            return R.layout.item_resume
        }

        @SuppressLint("SetTextI18n")
        override fun bindData(holder: BaseViewHolder, position: Int) {
            val resume = data[position]
            with(holder.itemView) {
                findViewById<TextView>(R.id.tv_resume_title).text = resume.name
                findViewById<TextView>(R.id.tv_resume_salary).text = resume.expectedSalary
                // The station and city lists are joined with commas behind fixed labels, so a list
                // of A and B shows as "A,B".
                findViewById<TextView>(R.id.tv_resume_station).text = "期望岗位：${resume.stationList?.joinToString(",") { "$it" }}"
                findViewById<TextView>(R.id.tv_resume_address).text = "期望城市：${resume.expectedCityList?.joinToString(",") { "$it" }}"

                // Row views are recycled, so the tags from the row's previous item are removed
                // first. Without this, tags from earlier items would pile up in the same
                // FlowLayout.
                findViewById<FlowLayout>(R.id.fl_treatment).removeAllViews()
                // One params object is made from the FlowLayout's own layout params, set to a
                // fixed 64×20 dp with 5 dp side and bottom margins, and then shared by every tag
                // in this row.
                val params = FlowLayout.LayoutParams(findViewById<FlowLayout>(R.id.fl_treatment).layoutParams)
                params.width = ScaleUtils.dip2px(mContext, 64f)
                params.height = ScaleUtils.dip2px(mContext, 20f)
                params.leftMargin = context.dip(5)
                params.rightMargin = context.dip(5)
                params.bottomMargin = context.dip(5)
                // Each entry in advantageList becomes one centred, grey-on-light tag. A null list
                // adds no tags.
                resume.advantageList?.forEach {
                    val tv = TextView(mContext)
                    tv.layoutParams = params
                    tv.text = it
                    tv.gravity = Gravity.CENTER
                    tv.setTextColor(ContextCompat.getColor(mContext, R.color.b6))
                    tv.setBackgroundColor(ContextCompat.getColor(mContext, R.color.f5f5))
                    findViewById<FlowLayout>(R.id.fl_treatment).addView(tv)
                }

                // The Anko startActivity call passes the résumé id as the "id" extra to
                // ResumeDetailActivity.
                setOnClickListener {
                    mContext.startActivity<ResumeDetailActivity>(
                            "id" to resume.id
                    )
                }

            }
        }
    }

    /**
     * Binds each Row to item_zhao_pin, with the cover image loaded through Glide and shop details
     * filled into the four MyTextView slots.
     */
    inner class RecruitAdapter(mContext: Context, data: MutableList<Row>) : BaseAdapter<Row>(mContext, data) {
        override fun getItemLayoutId(): Int {
            return R.layout.item_zhao_pin
        }

        @SuppressLint("SetTextI18n")
        override fun bindData(holder: BaseViewHolder, position: Int) {
            val row = data[position]
            with(holder.itemView) {
                Glide.with(mContext).load(row.avatar).into(findViewById<MyImageView>(R.id.iv_zhao_cover))
                findViewById<TextView>(R.id.tv_zhao_title).text = row.title
                findViewById<TextView>(R.id.tv_zhao_salary).text = row.salary
                findViewById<MyTextView>(R.id.text1).text = row.shopType
                findViewById<MyTextView>(R.id.text2).text = "${row.shopArea}m²"
                findViewById<MyTextView>(R.id.text3).text = row.recruitStation as String
                findViewById<MyTextView>(R.id.text4).text = "${row.recruitNumber}名"
                // The top badge in this layout is always hidden for these rows.
                findViewById<TextView>(R.id.tv_zhao_ping_top).visibility = View.GONE
                findViewById<TextView>(R.id.tv_zhao_address).text = row.shopAddress


                // As in ResumeAdapter, old tags are cleared first, then one shared 64×20 dp params
                // object is used for every entry in socialBenefitList.
                findViewById<FlowLayout>(R.id.fl_treatment).removeAllViews()
                val params = FlowLayout.LayoutParams(findViewById<FlowLayout>(R.id.fl_treatment).layoutParams)
                params.width = ScaleUtils.dip2px(mContext, 64f)
                params.height = ScaleUtils.dip2px(mContext, 20f)
                params.leftMargin = context.dip(5)
                params.rightMargin = context.dip(5)
                params.bottomMargin = context.dip(5);
                row.socialBenefitList?.forEach {
                    val tv = TextView(mContext)
                    tv.layoutParams = params
                    tv.text = it
                    tv.gravity = Gravity.CENTER
                    tv.setTextColor(ContextCompat.getColor(mContext, R.color.b6))
                    tv.setBackgroundColor(ContextCompat.getColor(mContext, R.color.f5f5))
                    findViewById<FlowLayout>(R.id.fl_treatment).addView(tv)
                }


                // A click sends updateReadState for relationId with an empty success callback, so
                // its result does not affect the screen. JobDetailActivity then opens right away
                // with row.id, without waiting for that call to finish.
                setOnClickListener {
                    Retrofit.Builder().client(OkHttpManager.instance)
                            .baseUrl("http://api.shop.example:5566") //设置 请求的域名
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.create()) //添加RxJava2CallAdapterFactory
                            .addConverterFactory(GsonConverterFactory.create()) //添加Gson转换器
                            .build()
                            .create(PhoneManagerApi::class.java)
                            .updateReadState(row.relationId).successHandler {}
                    mContext.startActivity<JobDetailActivity>(
                            "id" to row.id
                    )
                }
            }
        }
    }

    /**
     * Binds each Biding to item_biding, with the cover image loaded through Glide, name and area
     * on one line, and a tag row built from projectName.
     */
    inner class BidingAdapter(mContext: Context, data: MutableList<Biding>) : BaseAdapter<Biding>(mContext, data) {
        override fun getItemLayoutId(): Int {
            return R.layout.item_biding
        }

        @SuppressLint("SetTextI18n")
        override fun bindData(holder: BaseViewHolder, position: Int) {
            val biding = data[position]
            with(holder.itemView) {
                // Only isStick == 1 shows the top badge, and every other value hides it. Both
                // branches set the visibility because a recycled holder may still show the badge
                // from an earlier item.
                if (biding.isStick == 1) {
                    holder.itemView.findViewById<TextView>(R.id.tv_biding_top).visibility = View.VISIBLE
                } else {
                    holder.itemView.findViewById<TextView>(R.id.tv_biding_top).visibility = View.GONE
                }
                Glide.with(mContext).load(biding.avatar).into(findViewById<MyImageView>(R.id.iv_biding_cover))
                findViewById<TextView>(R.id.tv_biding_title).text = biding.title
                findViewById<TextView>(R.id.tv_biding_info).text = "${biding.shopName}·${biding.shopArea}㎡"

                // The fl_cities tags are cleared on every bind for the same recycling reason as
                // the other adapters.
                findViewById<FlowLayout>(R.id.fl_cities).removeAllViews()
                // Here the tags use wrap-content params, shared by every tag, with a 5 dp end
                // margin and a 3 dp bottom margin.
                var params = FlowLayout.LayoutParams(FlowLayout.LayoutParams.WRAP_CONTENT, FlowLayout.LayoutParams.WRAP_CONTENT)
                params.marginEnd = ScaleUtils.dip2px(mContext, 5f)
                params.bottomMargin = ScaleUtils.dip2px(mContext, 3f)
                // Each entry in projectName becomes an 11sp tag with 8 dp side padding and fixed
                // blue-on-light-blue colours. A null value adds no tags.
                biding.projectName?.forEach {
                    val tv = TextView(mContext)
                    tv.text = it
                    tv.textSize = 11f
                    tv.setPadding(ScaleUtils.dip2px(mContext, 8f), 0, ScaleUtils.dip2px(mContext, 8f), 0)
                    tv.layoutParams = params
                    tv.setBackgroundColor(Color.parseColor("#EDF5FC"))
                    tv.setTextColor(Color.parseColor("#3373CA"))
                    holder.itemView.findViewById<FlowLayout>(R.id.fl_cities).addView(tv)
                }

                findViewById<TextView>(R.id.tv_biding_address).text = biding.location

                // A click opens BidingDetailActivity with the bid's id as the "id" extra.
                setOnClickListener {
                    mContext.startActivity<BidingDetailActivity>(
                            "id" to biding.id
                    )
                }
            }
        }

    }


    /**
     * initView and getData look up R.id.recycler_view as an XRecyclerView, so this layout has to
     * contain that view.
     */
    override fun getLayoutId(): Int {
        return R.layout.fragment_pub_status
    }


}
