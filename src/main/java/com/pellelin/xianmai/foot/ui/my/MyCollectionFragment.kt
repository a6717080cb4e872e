/*
 * Shows the user's collected items in two lists switched by a tab layout. The first list pages
 * through a flow from MomentFootViewModel. The second list is filled page by page from network
 * requests into the shared `data` list, which CollectAdapter reads directly and cancelCollect
 * trims. onViewCreated must create the view model before setMyMoment runs. Network callbacks reach
 * the views through the nullable binding, because onDestroyView clears it.
 */
package com.pellelin.xianmai.foot.ui.my

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.pellelin.xianmai.R
import com.pellelin.xianmai.common.showNoMore
import com.pellelin.xianmai.common.successHandler
import com.pellelin.xianmai.databinding.ActivityMyFootCollectBinding
import com.pellelin.xianmai.entity.pm.MyCollect
import com.pellelin.xianmai.foot.Injection
import com.pellelin.xianmai.foot.api.Constants
import com.pellelin.xianmai.foot.ui.adapter.MomentAdapter
import com.pellelin.xianmai.foot.ui.viewmodel.MomentFootViewModel
import com.pellelin.xianmai.network.OkHttpManager
import com.pellelin.xianmai.network.PhoneManagerApi
import com.pellelin.xianmai.view.adapter.BaseViewHolder
import com.pellelin.xianmai.view.base.BaseAdapter
import com.pellelin.xianmai.view.supplier.BidingDetailActivity
import com.pellelin.xianmai.view.supplier.CompanyServiceDetail
import com.pellelin.xianmai.view.topnew.BuyShopDetailActivity
import com.pellelin.xianmai.view.topnew.JobDetailActivity
import com.pellelin.xianmai.view.topnew.SellShopDetailActivity
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayout
import com.jcodecraeer.xrecyclerview.XRecyclerView
import kotlinx.android.synthetic.main.item_my_collect.view.*
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.jetbrains.anko.startActivity
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class MyCollectionFragment : Fragment() {
    private var _binding: ActivityMyFootCollectBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView. Asynchronous callbacks below use
     * _binding?. instead.
     */
    private val binding get() = _binding!!
    private lateinit var viewModel: MomentFootViewModel
    lateinit var momentAdapter: MomentAdapter
    lateinit var mAdapter: CollectAdapter


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = ActivityMyFootCollectBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is scoped to this fragment and built by a factory that is given this
        // fragment as owner and the current user id.
        viewModel = ViewModelProvider(
            this, Injection.provideViewModelFactory(
                owner = this,
                userId = Constants.userId.toInt()
            )
        ).get(MomentFootViewModel::class.java)
        // setMyMoment passes viewModel to MomentAdapter, so it must run after the assignment
        // above.
        setMyMoment()
        getShoppingCollect()
        setTab()
    }

    private fun setTab() {
        // Position 0 shows rv and hides rv2. Any other position does the reverse. Unselect and
        // reselect do nothing.
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                if (tab.position == 0) {
                    binding.rv.visibility = View.VISIBLE
                    binding.rv2.visibility = View.GONE
                } else {
                    binding.rv.visibility = View.GONE
                    binding.rv2.visibility = View.VISIBLE
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
    }

    private fun setMyMoment() {
        momentAdapter = MomentAdapter(viewModel)
        binding.rv.adapter = momentAdapter
        // collectLatest drops an unfinished submitData when a newer paging value arrives. The
        // collection runs in the fragment's lifecycle scope, not the view's.
        lifecycleScope.launch {
            viewModel.userCollectDataFlow.collectLatest {
                momentAdapter.submitData(it)
            }
        }
    }

    /**
     * It is an inner class so that row clicks can call the fragment's cancelCollect.
     */
    inner class CollectAdapter(mContext: Context, data: MutableList<MyCollect>) :
        BaseAdapter<MyCollect>(mContext, data) {
        override fun bindData(holder: BaseViewHolder, position: Int) {
            val data = getData()[position]
            holder.itemView.apply {
                tv_collect_title.text = data.title
                Glide.with(mContext).load(data.issuerAvatar).into(iv_collect_avatar)
                tv_collect_name.text = data.issuerName
                tv_collect_date.text = data.createDate + "发布"
                // collectType chooses the label, its background color and the detail screen. Each
                // screen receives collectId under the key "id". A type matching none of the five
                // branches gets no label, color or click handler set in this call.
                when (data.collectType) {
                    "买店" -> {
                        tv_collect_type.text = "买店"
                        tv_collect_type.setBackgroundColor(Color.parseColor("#FFFF8C5B"))
                        setOnClickListener {
                            mContext.startActivity<BuyShopDetailActivity>("id" to data.collectId)
                        }
                    }
                    "卖店" -> {
                        tv_collect_type.text = "卖店"
                        tv_collect_type.setBackgroundColor(Color.parseColor("#FF8E6FFF"))
                        setOnClickListener {
                            mContext.startActivity<SellShopDetailActivity>("id" to data.collectId)
                        }
                    }
                    "招标" -> {
                        tv_collect_type.text = "招标"
                        tv_collect_type.setBackgroundColor(Color.parseColor("#FFFF5871"))
                        setOnClickListener {
                            mContext.startActivity<BidingDetailActivity>("id" to data.collectId)
                        }
                    }
                    "招聘" -> {
                        tv_collect_type.text = "招聘"
                        tv_collect_type.setBackgroundColor(Color.parseColor("#FF4C94FF"))
                        setOnClickListener {
                            mContext.startActivity<JobDetailActivity>("id" to data.collectId)
                        }
                    }
                    "供应商" -> {
                        tv_collect_type.text = "供应商"
                        tv_collect_type.setBackgroundColor(Color.parseColor("#FF1BCFCB"))
                        setOnClickListener {
                            mContext.startActivity<CompanyServiceDetail>("id" to data.collectId)
                        }
                    }
                }
                // The position is passed along, but cancelCollect removes the item by object, not
                // by index.
                tv_cancel_collect.setOnClickListener {
                    cancelCollect(data,position)
                }
            }
        }

        override fun getItemLayoutId(): Int {
            return R.layout.item_my_collect
        }
    }

    /**
     * The first page is requested before the adapter is attached. Refresh resets to page 1, and
     * load more advances the page before requesting.
     */
    private fun getShoppingCollect() {
        getData(true)
        mAdapter = CollectAdapter(requireContext(), data)
        binding.rv2.adapter = mAdapter
        binding.rv2.setLoadingMoreEnabled(true)
        binding.rv2.setLoadingListener(object : XRecyclerView.LoadingListener {
            override fun onRefresh() {
                getData(true)
            }

            override fun onLoadMore() {
                // After the first load, page is 1, so the first load more asks for page 2 with
                // count 10.
                ++page
                getData(false)
            }

        })

    }

    private var page = 1
    private val pagesize = 10

    /**
     * CollectAdapter receives this same list instance. Changes made here appear once
     * notifyDataSetChanged is called.
     */
    val data = mutableListOf<MyCollect>()
    private fun getData(isRefresh: Boolean) {
        // A refresh always restarts at page 1, whatever page load more had reached.
        if (isRefresh) page = 1
        val map = mutableMapOf<String, Int>()
        map["page"] = page
        map["count"] = pagesize

        // A new Retrofit client is built on every call. It uses the RxJava2 call adapter and the
        // Gson converter.
        val retrofit = Retrofit.Builder().client(OkHttpManager.instance)
            .baseUrl("http://api.shop.example:5566")
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create()).build()
        retrofit.create(PhoneManagerApi::class.java).queryCollectManagementList(map).successHandler {
            // A refresh replaces the list contents, while load more appends to them. Each path
            // then ends the matching XRecyclerView indicator. it.data!! throws if the response
            // carries no data.
            if (isRefresh) {
                data.clear()
                data.addAll(it.data!!.rows)
                _binding?.rv2?.refreshComplete()
            } else {
                data.addAll(it.data!!.rows)
                _binding?.rv2?.loadMoreComplete()
            }
            // An empty page marks the list as exhausted. For example, 10 rows on page 3 followed
            // by 0 rows on page 4 shows "no more" after page 4.
            if (it.data!!.rows.isEmpty()) _binding?.rv2?.showNoMore()
            mAdapter.notifyDataSetChanged()
        }
    }

    private fun cancelCollect(myCollect: MyCollect,position:Int) {
        val retrofit = Retrofit.Builder().client(OkHttpManager.instance)
            .baseUrl("http://api.shop.example:5566")
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create()).build()
        retrofit.create(PhoneManagerApi::class.java).cancelCollect(myCollect).successHandler {
            // remove drops the first element equal to myCollect, and the whole list is then
            // redrawn.
            data.remove(myCollect)
            mAdapter.notifyDataSetChanged()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view tree while the fragment may still live. Pending network callbacks then
        // skip their rv2 updates through _binding?.
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // The binding is nulled again here, in case onDestroy runs without a preceding
        // onDestroyView.
        _binding = null
    }
}
