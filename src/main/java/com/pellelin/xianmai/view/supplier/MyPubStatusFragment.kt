/*
 * Shows one audit state's worth of the user's own published posts in a paged XRecyclerView and
 * lets the user share or delete them. newInstance puts the audit state in the arguments, and
 * onCreate copies it into mStatus. loadData and the list's refresh and load-more listeners all go
 * through getStatusData. getStatusData fills the shared data list that mAdapter binds, and it
 * moves the page counter forward or back. A "pub" event on RxBus, or a successful delete, reloads
 * from page 1, so the list follows changes made on other screens.
 */
package com.pellelin.xianmai.view.supplier

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.pellelin.xianmai.R
import com.pellelin.xianmai.common.RxBus
import com.pellelin.xianmai.common.showDialog
import com.pellelin.xianmai.common.showNoMore
import com.pellelin.xianmai.common.successHandler
import com.pellelin.xianmai.databinding.DialogVerifyCodeBinding
import com.pellelin.xianmai.entity.pm.MyPubItem
import com.pellelin.xianmai.network.OkHttpManager
import com.pellelin.xianmai.network.PhoneManagerApi
import com.pellelin.xianmai.view.adapter.BaseViewHolder
import com.pellelin.xianmai.view.base.BaseAdapter
import com.pellelin.xianmai.view.base.BaseFragment
import com.pellelin.xianmai.view.topnew.JobDetailActivity
import com.pellelin.xianmai.view.topnew.PubTransferActivity
import com.pellelin.xianmai.view.topnew.PubZhaoPinActivity
import com.pellelin.xianmai.view.topnew.SellShopDetailActivity
import com.bumptech.glide.Glide
import com.github.androidtools.PhoneUtils
import com.github.customview.MyImageView
import com.github.customview.MyTextView
import com.jcodecraeer.xrecyclerview.XRecyclerView
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMMin
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.jetbrains.anko.startActivity
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The fields page, data and mStatus are shared by the loading listeners, the RxBus subscription,
 * the delete callbacks and the adapter, so all of them must run on the main thread.
 */
class MyPubStatusFragment : BaseFragment() {
    companion object {
        /**
         * The only way shown to pass the audit state in; a fragment built with the plain
         * constructor has no arguments and falls back to state 0 in onCreate.
         */
        fun newInstance(auditState: Int): MyPubStatusFragment {
            val fragment = MyPubStatusFragment()
            val args = Bundle()
            args.putInt("auditState", auditState)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments at all, the state defaults to 0, and 0 is sent to the server as the
        // "status" filter.
        mStatus = arguments?.getInt("auditState") ?: 0
    }

    private var mStatus = 0
    /**
     * Page size sent as "count"; every request asks for up to 100 rows.
     */
    private val pagesize = 100
    /**
     * 1-based page number; refresh paths reset it to 1 before the request, load-more bumps it
     * before the request, and a failed load-more gives it back.
     */
    private var page = 1
    /**
     * Backing list handed to mAdapter by reference; getStatusData changes it in place and then
     * calls notifyDataSetChanged, so it must never be replaced with a new list.
     */
    private val data = mutableListOf<MyPubItem>()

    override fun getLayoutId(): Int {
        return R.layout.fragment_pub_status
    }

    /**
     * Kept so each loadData call can drop the previous bus subscription before it adds a new one.
     */
    private var pubDisposable: Disposable? = null

    /**
     * isRefresh is ignored: every call reloads page 1 as a refresh, which replaces the list
     * instead of appending to it.
     */
    override fun loadData(isRefresh: Boolean) {
        page = 1
        getStatusData(true, mStatus)

        // Without this dispose, each loadData call (including the one after a delete) would add
        // another subscriber, and one "pub" event would start several identical page-1 requests.
        pubDisposable?.dispose()
        // Only the exact string "pub" triggers a reload; any other String sent on the bus is
        // ignored. bindToLifecycle ends the subscription with the fragment's lifecycle.
        pubDisposable = RxBus.getInstance().toObservable(String::class.java).compose(bindToLifecycle()).subscribe {
            if (it == "pub") {
                page = 1
                getStatusData(true, mStatus)
            }
        }
    }

    override fun initView() {
        val manager = LinearLayoutManager(mContext)
        val recyclerView = requireView().findViewById<XRecyclerView>(R.id.recycler_view)
        recyclerView.layoutManager = manager
        if (!mAdapter.hasObservers()) {
            recyclerView.adapter = mAdapter
        } else {
            mAdapter.notifyDataSetChanged()
        }
        // Pull-to-refresh and load-more share getStatusData; the boolean decides whether the
        // response replaces or extends data and which completion call stops the spinner.
        recyclerView.setLoadingListener(object : XRecyclerView.LoadingListener {
            override fun onRefresh() {
                page = 1
                getStatusData(true, mStatus)
            }

            override fun onLoadMore() {
                // The page is increased before the request goes out; if the request fails,
                // getStatusData's failure path lowers it again, so a retry asks for the same page.
                page++
                getStatusData(false, mStatus)
            }
        })
    }

    /**
     * Lazy, so the adapter is built on first use, after the fragment has a context, and it binds
     * over the same data list that getStatusData fills.
     */
    private val mAdapter by lazy {
        object : BaseAdapter<MyPubItem>(getMContext(), data) {
            override fun getItemLayoutId() = R.layout.item_my_zhao_ping

            override fun bindData(holder: BaseViewHolder, position: Int) {
                val item = this.getData()[position]
                val itemView = holder.itemView.apply {
                    findViewById<TextView>(R.id.title).text = item.title
                    // The shop address wins when it is non-null; otherwise the location is shown.
                    findViewById<TextView>(R.id.address).text = item.shopAddress ?: item.location
                    // Falls back to primaryBusiness when salary is null, so one TextView serves
                    // both post kinds.
                    findViewById<TextView>(R.id.salary).text = (item.salary ?: item.primaryBusiness).toString()
                    findViewById<TextView>(R.id.money1).text = "租金：" + item.rentFee + "元/月"
                    findViewById<TextView>(R.id.money2).text = "转让费" + item.transferFee + "万元"
                    // A comma-separated serviceArea fills up to four tags. For example "a,b" gives
                    // tag1 "a", tag2 "b" and empty tag3 and tag4. Entries past the fourth are
                    // dropped.
                    if (item.serviceArea != null) {
                        val tag = item.serviceArea!!.split(",")
                        findViewById<MyTextView>(R.id.tag1).text = tag.getOrElse(0) { "" }
                        findViewById<MyTextView>(R.id.tag2).text = tag.getOrElse(1) { "" }
                        findViewById<MyTextView>(R.id.tag3).text = tag.getOrElse(2) { "" }
                        findViewById<MyTextView>(R.id.tag4).text = tag.getOrElse(3) { "" }
                    } else {
                        findViewById<MyTextView>(R.id.tag1).text = item.shopType.toString()
                        findViewById<MyTextView>(R.id.tag2).text = item.shopArea + "m²"
                        findViewById<MyTextView>(R.id.tag3).text = item.recruitStation.toString()
                        findViewById<MyTextView>(R.id.tag4).text = item.recruitNumber + "名"
                    }
                    findViewById<MyTextView>(R.id.shop_area).text = (item.area + "m²")
                    findViewById<MyTextView>(R.id.shop_type).text = item.district.toString()
                    Glide.with(this).load(item.avatar).into(findViewById<MyImageView>(R.id.picture))
                    // The due date shows only for items with audit status 1 that have an expiry
                    // date; both branches set the visibility, because a recycled row may still
                    // show it from an earlier item.
                    if (item.expireDate != null && item.auditStatus == 1) {
                        findViewById<TextView>(R.id.due_date).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.due_date).text = "到期时间：" + item.expireDate
                    } else {
                        findViewById<TextView>(R.id.due_date).visibility = View.GONE
                    }
                }

                // Status 0 hides the action button; status 1 turns it into share; every other
                // status turns it into delete. The click listener is set again on each bind, so a
                // recycled row never acts on a previous item.
                when (item.auditStatus) {
                    0 -> {
                        itemView.findViewById<TextView>(R.id.status).text = "审核中"
                        itemView.findViewById<MyTextView>(R.id.btn_delete_and_share).visibility = View.GONE
                    }
                    1 -> {
                        itemView.findViewById<TextView>(R.id.status).text = "上架中"
                        itemView.findViewById<MyTextView>(R.id.btn_delete_and_share).visibility = View.VISIBLE
                        itemView.findViewById<MyTextView>(R.id.btn_delete_and_share).text = "分享"
                        itemView.findViewById<MyTextView>(R.id.btn_delete_and_share).setOnClickListener {
                            share(item)
                        }
                    }
                    else -> {
                        itemView.findViewById<MyTextView>(R.id.btn_delete_and_share).visibility = View.VISIBLE
                        itemView.findViewById<MyTextView>(R.id.btn_delete_and_share).text = "删除"
                        itemView.findViewById<TextView>(R.id.status).text = "下架中"
                        itemView.findViewById<MyTextView>(R.id.btn_delete_and_share).setOnClickListener {
                            deletePub(item)
                        }
                    }
                }

                // getStatusData keeps only these three publish types, so one of the two layouts is
                // always chosen here. INVISIBLE instead of GONE keeps the hidden layout's space,
                // so rows keep the same height.
                when (item.publishType) {
                    "招聘", "供应商" -> {
                        holder.itemView.visibility = View.VISIBLE
                        itemView.findViewById<LinearLayout>(R.id.zhao_layout).visibility = View.VISIBLE
                        itemView.findViewById<LinearLayout>(R.id.sell_shop_layout).visibility = View.INVISIBLE
                    }
                    "卖店" -> {
                        holder.itemView.visibility = View.VISIBLE
                        itemView.findViewById<LinearLayout>(R.id.zhao_layout).visibility = View.INVISIBLE
                        itemView.findViewById<LinearLayout>(R.id.sell_shop_layout).visibility = View.VISIBLE
                    }
                }

                // These checks must come after the tag texts are set above; a blank tag (for
                // example from a short serviceArea list) is removed from the row, and a filled one
                // is shown again after recycling.
                if (itemView.findViewById<MyTextView>(R.id.tag1).text.isBlank()) {
                    itemView.findViewById<MyTextView>(R.id.tag1).visibility = View.GONE
                } else {
                    itemView.findViewById<MyTextView>(R.id.tag1).visibility = View.VISIBLE
                }

                if (itemView.findViewById<MyTextView>(R.id.tag2).text.isBlank()) {
                    itemView.findViewById<MyTextView>(R.id.tag2).visibility = View.GONE
                } else {
                    itemView.findViewById<MyTextView>(R.id.tag2).visibility = View.VISIBLE
                }

                if (itemView.findViewById<MyTextView>(R.id.tag3).text.isBlank()) {
                    itemView.findViewById<MyTextView>(R.id.tag3).visibility = View.GONE
                } else {
                    itemView.findViewById<MyTextView>(R.id.tag3).visibility = View.VISIBLE
                }

                if (itemView.findViewById<MyTextView>(R.id.tag4).text.isBlank()) {
                    itemView.findViewById<MyTextView>(R.id.tag4).visibility = View.GONE
                } else {
                    itemView.findViewById<MyTextView>(R.id.tag4).visibility = View.VISIBLE
                }

                // Posts still under review (status 0) open a read-only detail screen with
                // fromMyPub set to 1. Any other status opens the matching publish screen with the
                // id and status, where the post can be edited.
                itemView.setOnClickListener {
                    when (item.publishType) {
                        "招聘" -> {
                            if (item.auditStatus == 0) {
                                mContext.startActivity<JobDetailActivity>("id" to item.id, "fromMyPub" to 1)
                            } else {
                                mContext.startActivity<PubZhaoPinActivity>("id" to item.id, "state" to item.auditStatus)
                            }
                        }
                        "供应商" -> {
                            if (item.auditStatus == 0) {
                                mContext.startActivity<CompanyServiceDetail>("id" to item.id, "fromMyPub" to 1)
                            } else {
                                mContext.startActivity<PubSupplierActivity>("id" to item.id, "state" to item.auditStatus)
                            }
                        }
                        "卖店" -> {
                            if (item.auditStatus == 0) {
                                mContext.startActivity<SellShopDetailActivity>("id" to item.id, "fromMyPub" to 1)
                            } else {
                                mContext.startActivity<PubTransferActivity>("id" to item.id, "state" to item.auditStatus)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Loads the post's avatar as a bitmap, builds a mini-program card whose title and path depend
     * on the publish type, and shares it to WeChat.
     */
    fun share(data: MyPubItem) {
        lifecycleScope.launch {
            try {
                // Glide's submit().get() blocks until the image is loaded, so it runs on the IO
                // dispatcher; a failed load throws, the catch below handles it, and nothing is
                // shared.
                val bitmap = withContext(Dispatchers.IO) {
                    Glide.with(requireContext())
                        .asBitmap()
                        .load(data.avatar)
                        .submit()
                        .get()
                }

                val umImage = UMMin("http://www.qq.com").apply {
                    // 小程序原始id
                    setUserName("YOUR_MINI_PROGRAM_ID")
                    // 小程序页面路径
                    when (data.publishType) {
                        "供应商" -> {
                            setTitle("供应商${data.title}")
                            setPath("/pages/supply-detail/supply-detail?id=${data.id}")
                        }
                        "招聘" -> {
                            setTitle("${data.shopName}急招${data.recruitStation},足疗老板都在这招人,分享给你看看!")
                            setPath("/pages/recruit-detail/recruit-detail?id=${data.id}")
                        }
                        "卖店" -> {
                            setTitle("卖店${data.title}")
                            setPath("/pages/sellshop-detail/sellshop-detail?id=${data.id}")
                        }
                    }
                    // The downloaded avatar becomes the card thumbnail; SCALE compression shrinks
                    // it so the share SDK can accept its size.
                    val thumb = UMImage(requireContext(), bitmap).apply {
                        compressStyle = UMImage.CompressStyle.SCALE
                    }
                    setThumb(thumb)
                }

                // The share callbacks do nothing, so the list is not refreshed and no message is
                // shown after a share, whatever the result.
                ShareAction(requireActivity()).withMedia(umImage)
                    .setPlatform(SHARE_MEDIA.WEIXIN)
                    .setCallback(object : UMShareListener {
                        override fun onResult(p0: SHARE_MEDIA?) {}
                        override fun onCancel(p0: SHARE_MEDIA?) {}
                        override fun onStart(p0: SHARE_MEDIA?) {}
                        override fun onError(p0: SHARE_MEDIA?, p1: Throwable?) {}
                    })
                    .share()

            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    /**
     * Opens a confirmation dialog whose confirm button sends the delete request that matches the
     * post's publish type. The list is reloaded only after the server confirms.
     */
    fun deletePub(data: MyPubItem) {
        requireContext().showDialog { dialog ->
            findViewById<TextView>(R.id.dialog_title).visibility = View.GONE
            findViewById<TextView>(R.id.cancel).visibility = View.VISIBLE
            findViewById<TextView>(R.id.dialog_content).text = "删除后信息将不再展示，且不可恢复！是否确认删除？"
            findViewById<TextView>(R.id.sure).setTextColor(Color.RED)
            findViewById<TextView>(R.id.sure).text = "确定"
            // Each type uses its own delete endpoint, but the handling is the same. With a type
            // not listed here, the confirm button gets no listener and does nothing.
            when (data.publishType) {
                "卖店" -> {
                    findViewById<TextView>(R.id.sure).setOnClickListener {
                        // A Retrofit client is built again for each tap; the call is tied to the
                        // fragment lifecycle, so the callback does not run after the fragment is
                        // destroyed.
                        Retrofit.Builder()
                            .client(OkHttpManager.getInstance())
                            .baseUrl("http://api.service.example:5566")
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                            .addConverterFactory(GsonConverterFactory.create()).build()
                            .create(PhoneManagerApi::class.java)
                            .deleteSellShopById(data.id, "empty")
                            .compose(bindToLifecycle())
                            .successHandler { response ->
                                dialog.dismiss()
                                // The dialog is closed before the code is checked. Code 200
                                // reloads from page 1, so the deleted post disappears; any other
                                // code shows the server's message and leaves the list unchanged.
                                if (response.code == 200) {
                                    loadData(true)
                                } else {
                                    Toast.makeText(requireContext(), response.message, Toast.LENGTH_SHORT).show()
                                }
                            }
                    }
                }
                "供应商" -> {
                    findViewById<TextView>(R.id.sure).setOnClickListener {
                        Retrofit.Builder()
                            .client(OkHttpManager.getInstance())
                            .baseUrl("http://api.service.example:5566")
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                            .addConverterFactory(GsonConverterFactory.create()).build()
                            .create(PhoneManagerApi::class.java)
                            .deleteSupplierById(data.id, "empty")
                            .compose(bindToLifecycle())
                            .successHandler { response ->
                                dialog.dismiss()
                                // Same handling as the shop-sale delete: 200 reloads page 1,
                                // anything else shows the server message as a toast.
                                if (response.code == 200) {
                                    loadData(true)
                                } else {
                                    Toast.makeText(requireContext(), response.message, Toast.LENGTH_SHORT).show()
                                }
                            }
                    }
                }
                "招聘" -> {
                    findViewById<TextView>(R.id.sure).setOnClickListener {
                        Retrofit.Builder()
                            .client(OkHttpManager.getInstance())
                            .baseUrl("http://api.service.example:5566")
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                            .addConverterFactory(GsonConverterFactory.create()).build()
                            .create(PhoneManagerApi::class.java)
                            .deleteRecruitById(data.id, "empty")
                            .compose(bindToLifecycle())
                            .successHandler { response ->
                                dialog.dismiss()
                                // Same handling as the other two types: 200 reloads page 1,
                                // anything else shows the server message as a toast.
                                if (response.code == 200) {
                                    loadData(true)
                                } else {
                                    Toast.makeText(requireContext(), response.message, Toast.LENGTH_SHORT).show()
                                }
                            }
                    }
                }
            }
        }
    }

    private fun cancelRewardByUserId(id: Int) {
        lifecycleScope.launch {
            try {
                val result = withContext(Dispatchers.IO) {
                    val service = Retrofit.Builder()
                        .client(OkHttpManager.getInstance())
                        .baseUrl("http://api.service.example:5566")
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                        .addConverterFactory(GsonConverterFactory.create())
                        .build()
                        .create(PhoneManagerApi::class.java)
                    service.cancelRewardByUserId(id)
                }

                if (result.code == 200) {
                    Toast.makeText(requireContext(), result.data ?: "取消成功", Toast.LENGTH_SHORT).show()
                } else {
                    Toast.makeText(requireContext(), result.data ?: result.message, Toast.LENGTH_SHORT).show()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun showVerifyCodeDialog(id: Int) {
        val dialog = Dialog(requireContext())
        val binding = DialogVerifyCodeBinding.inflate(layoutInflater)
        dialog.setContentView(binding.root)
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        val attributes = dialog.window!!.attributes
        val width = PhoneUtils.getPhoneWidth(requireContext())
        attributes.width = (width * 0.85).toInt()
        dialog.window!!.attributes = attributes
        dialog.show()
        binding.close.setOnClickListener {
            dialog.dismiss()
        }

        binding.sure.setOnClickListener {
            val code = binding.verifyCode.textString
            if (code != null && code.length == 4) {
                postVerifyCodeNetWork(id, code, dialog)
            }
        }
    }

    private fun postVerifyCodeNetWork(id: Int, textString: String, dialog: Dialog) {
        lifecycleScope.launch {
            try {
                val result = withContext(Dispatchers.IO) {
                    val service = Retrofit.Builder()
                        .client(OkHttpManager.getInstance())
                        .baseUrl("http://api.service.example:5566")
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                        .addConverterFactory(GsonConverterFactory.create())
                        .build()
                        .create(PhoneManagerApi::class.java)
                    service.confirmReachStore(id, textString)
                }

                if (result.code == 200) {
                    Toast.makeText(requireContext(), result.data ?: "验证成功", Toast.LENGTH_SHORT).show()
                    dialog.dismiss()
                } else {
                    Toast.makeText(requireContext(), result.data ?: result.message, Toast.LENGTH_SHORT).show()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Requests one page of the user's posts for the given audit state. isRefresh chooses between
     * replacing and appending the rows, and which completion call stops the list's spinner.
     */
    private fun getStatusData(isRefresh: Boolean, auditState: Int) {
        val map = mutableMapOf<String, String>()
        // Example: state 1 on the second load-more page with the default size sends status=1,
        // page=3, count=100.
        map["status"] = auditState.toString()
        map["page"] = page.toString()
        map["count"] = pagesize.toString()
        // A failed page ends the refresh or load-more, and a load-more gives its page back.
        val pageFailed = {
            if (isRefresh) {
                // Uses the nullable view, because this may run after the fragment's view has been
                // destroyed.
                view?.findViewById<XRecyclerView>(R.id.recycler_view)?.refreshComplete()
            } else {
                // Undoes the increment from onLoadMore, so the next load-more asks for the same
                // page again.
                page--
                view?.findViewById<XRecyclerView>(R.id.recycler_view)?.loadMoreComplete()
            }
        }
        Retrofit.Builder()
            .client(OkHttpManager.getInstance())
            .baseUrl("http://api.service.example:5566")
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create()).build()
            .create(PhoneManagerApi::class.java)
            .selectMyPublish(map)
            .compose(bindToLifecycle())
            .successHandler({ pageFailed() }) { response ->

                if (response.code != 200) {
                    Toast.makeText(mContext, response.message, Toast.LENGTH_SHORT).show()
                    // A non-200 response is treated like a failed request: a refresh stops its
                    // spinner, and a load-more stops and gives its page back.
                    pageFailed()
                } else {
                    if (isRefresh) {
                        // A refresh clears the old rows first, so stale or deleted posts do not
                        // stay in the list.
                        data.clear()
                        // Only the three publish types the adapter can lay out are kept. Null data
                        // or null rows add nothing instead of throwing.
                        data.addAll(response.data?.rows?.filter { it.publishType == "招聘" || it.publishType == "供应商" || it.publishType == "卖店" }
                            ?: mutableListOf())
                        requireView().findViewById<XRecyclerView>(R.id.recycler_view).refreshComplete()
                    } else {
                        // A load-more appends the filtered rows after the ones already shown,
                        // without checking for duplicates.
                        data.addAll(response.data?.rows?.filter { it.publishType == "招聘" || it.publishType == "供应商" || it.publishType == "卖店" }
                            ?: mutableListOf())
                        requireView().findViewById<XRecyclerView>(R.id.recycler_view).loadMoreComplete()
                    }
                    // The end of the list is judged from the unfiltered rows. A page that holds
                    // only other publish types adds nothing to data and still does not count as
                    // the end. Null rows also do not count as the end.
                    val isNoMore = response.data?.rows?.isEmpty() ?: false
                    if (isNoMore) {
                        requireView().findViewById<XRecyclerView>(R.id.recycler_view).showNoMore()
                    }
                    // A full rebind after each successful page, because rows may have been
                    // replaced or appended.
                    mAdapter.notifyDataSetChanged()
                }
            }
    }
}
