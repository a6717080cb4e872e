package com.pellelin.xianmai.view.topnew

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.pellelin.xianmai.R
import com.pellelin.xianmai.common.showNoMore
import com.pellelin.xianmai.common.successHandler
import com.pellelin.xianmai.entity.pm.Resume
import com.pellelin.xianmai.network.OkHttpManager
import com.pellelin.xianmai.network.PhoneManagerApi
import com.pellelin.xianmai.view.adapter.BaseViewHolder
import com.pellelin.xianmai.view.base.BaseActivity
import com.pellelin.xianmai.view.base.BaseAdapter
import com.pellelin.xianmai.view.base.BaseFragment
import com.bumptech.glide.Glide
import com.jcodecraeer.xrecyclerview.XRecyclerView
import kotlinx.android.synthetic.main.activity_receive_recruit.*
import kotlinx.android.synthetic.main.item_resume.view.*
import kotlinx.android.synthetic.main.layout_recyclerview.*
import org.jetbrains.anko.startActivity
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import kotlin.collections.LinkedHashMap

class ReceiveResumeActivity : BaseActivity() {
    private val mTitles: ArrayList<String> = arrayListOf("未查看", "已查看")
    private val mFragments = ArrayList<Fragment>()

    private val mAdapter: MyPagerAdapter by lazy {
        MyPagerAdapter(supportFragmentManager)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_receive_recruit
    }

    override fun initView() {
        mTitles.forEach {
            tabs.addTab(tabs.newTab().setTag(it))
        }
        // Each tab's index becomes the fragment's type and is sent as "isRead", so the order of
        // mTitles decides which list each tab shows.
        for (i in mTitles.indices) {
            mFragments.add(ReceiveRecruitFragment.newInstance(i))
        }
        view_pager.adapter = mAdapter
        tabs.setupWithViewPager(view_pager)
    }

    override fun loadData() {

    }


    class ReceiveRecruitFragment : BaseFragment() {
        private var type: Int = 0

        companion object {
            fun newInstance(type: Int): ReceiveRecruitFragment {
                val fragment = ReceiveRecruitFragment()
                val argument = Bundle()
                argument.putInt("type", type)
                fragment.arguments = argument
                return fragment
            }
        }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // If the argument is missing, type stays 0 and the fragment loads the first tab's
            // list.
            arguments?.let {
                type = it.getInt("type", 0)
            }
        }

        private val pagesize = 10
        private var page = 1
        val data: MutableList<Resume> = mutableListOf()
        override fun getLayoutId() = R.layout.layout_recyclerview

        override fun loadData(isRefresh: Boolean) {
        }

        override fun initView() {
            val mLayoutManager =
                LinearLayoutManager(mContext)

            val recyclerView = recycler_view
            recyclerView.layoutManager = mLayoutManager
            // The lazy adapter outlives the view. It is attached only while no RecyclerView
            // observes it; otherwise the current rows are just redrawn.
            if (!mAdapter.hasObservers()) {
                recyclerView.adapter = mAdapter
            } else {
                mAdapter.notifyDataSetChanged()
            }
            recyclerView.setLoadingListener(object : XRecyclerView.LoadingListener {
                override fun onRefresh() {
                    getData(true, type)
                }

                override fun onLoadMore() {
                    getData(false, type)
                }
            })


        }

        val mAdapter: BaseAdapter<Resume> by lazy {
            object : BaseAdapter<Resume>(mContext, data) {
                override fun bindData(holder: BaseViewHolder, position: Int) {
                    val resume = data[position]
                    val view = holder.itemView
                    // Any sex value other than the two matched loads no avatar.
                    when (resume.sex) {
                        "男" -> Glide.with(mContext).load(resume.avatar).error(R.drawable.avatar_boy_defalut)
                                .into(view.iv_resume_cover)
                        "女" -> Glide.with(mContext).load(resume.avatar).error(R.drawable.avatar_girl_default)
                                .into(view.iv_resume_cover)
                    }
                    view.tv_resume_title.text = resume.title
                    view.tv_resume_salary.text = resume.expectedSalary
                    view.tv_resume_station.text = "期望岗位：${resume.chooseStation}"
                    view.tv_resume_address.text = "期望城市：${resume.expectedCity}"
                    view.llRecruitTitle.visibility = View.VISIBLE
                    view.tv_recruit_title.text = "来自:（${resume.recruitTitle}）的投递"
                    // The read-state request is sent without waiting for its result, so the detail
                    // screen opens at once.
                    view.setOnClickListener {
                        // Mark the resume as read before opening its details
                        Retrofit.Builder()
                                .client(OkHttpManager.getInstance())
                                .baseUrl("https://api.service.example:5566")
                                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                                .addConverterFactory(GsonConverterFactory.create())
                                .build()
                                .create(PhoneManagerApi::class.java)
                                .updateReadState(resume.relationId).successHandler {
                        }

                        mContext.startActivity<ResumeDetailActivity>("id" to resume.id, "type" to 1)

                    }
                }

                override fun getItemLayoutId(): Int {
                    return R.layout.item_resume
                }
            }
        }

        /**
         * Reloads page 1 on every resume, so returning from a resume's details refreshes both
         * lists.
         */
        override fun onResume() {
            super.onResume()
            getData(true, type)
        }

        /**
         * A refresh resets to page 1 and load-more advances one page. After two load-mores page is
         * 3, and with count 10 the request asks for rows 21 to 30.
         */
        private fun getData(isRefresh: Boolean, type: Int) {
            if (isRefresh) {
                page = 1
            } else {
                page += 1
            }
            // LinkedHashMap keeps the parameters in insertion order: page, isRead, count.
            val parameter: MutableMap<String, Int> = LinkedHashMap()
            parameter["page"] = page
            parameter["isRead"] = type
            parameter["count"] = pagesize
            Retrofit.Builder()
                    .client(OkHttpManager.getInstance())
                    .baseUrl("https://api.service.example:5566")
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(PhoneManagerApi::class.java)
                    .getReceiveResume(parameter)
                    .compose(bindToLifecycle())
                    .successHandler({
                        if (isRefresh) {
                            recycler_view?.refreshComplete()
                        } else {
                            page--
                            recycler_view?.loadMoreComplete()
                        }
                    }) {
                // A refresh replaces the list and load-more appends to it. Each path ends its own
                // XRecyclerView loading state.
                if (isRefresh) {
                    data.clear()
                    it.data?.rows?.let { rows -> data.addAll(rows) }
                    recycler_view.refreshComplete()
                } else {
                    it.data?.rows?.let { rows -> data.addAll(rows) }
                    recycler_view.loadMoreComplete()
                }
                // Only an empty rows list shows the no-more footer. A null data or rows adds
                // nothing and shows no footer.
                if (it.data?.rows?.isEmpty() == true) {
                    showNoMore(recycler_view)
                }
                mAdapter.notifyDataSetChanged()
            }
        }
    }

    override fun initToolBar() {
        super.initToolBar()
        findViewById<TextView>(R.id.tv_toolbar_title).text = "收到简历"
    }

    /**
     * Pages come from the prebuilt mFragments. Titles use the same index, so mTitles and
     * mFragments must stay the same length.
     */
    inner class MyPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
        override fun getItem(position: Int): Fragment {
            return mFragments[position]
        }

        override fun getCount(): Int {
            return mFragments.size
        }

        override fun getPageTitle(position: Int): CharSequence {
            return mTitles[position]
        }
    }

}
