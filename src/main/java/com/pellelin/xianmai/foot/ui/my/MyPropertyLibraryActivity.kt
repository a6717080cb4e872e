/*
 * Shows a tool store tab and a "my tools" tab, where the store sells a tool through WeChat Pay and
 * the other tab lists the user's payment records. onCreate reads an optional outTradeNo extra and
 * wires the views in initView. getData then arms the buy button and starts loading records, and
 * setupRecyclerView attaches an adapter over the shared data list. Each request builds its own
 * Retrofit client and runs on Dispatchers.Default, and its result is applied back on the
 * lifecycleScope context. When outTradeNo is present, the screen opens on the second tab, reports
 * the payment as successful, and then reloads the records.
 */
package com.pellelin.xianmai.foot.ui.my

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.pellelin.xianmai.R
import com.pellelin.xianmai.databinding.ActivityMyPropertyLibraryBinding
import com.pellelin.xianmai.entity.PaymentRecord
import com.pellelin.xianmai.foot.api.Constants
import com.pellelin.xianmai.foot.base.FootBaseActivity
import com.pellelin.xianmai.network.OkHttpManager
import com.pellelin.xianmai.network.PhoneManagerApi
import com.pellelin.xianmai.wxapi.WXPay
import com.github.androidtools.SPUtils
import com.github.baseclass.adapter.BaseRecyclerAdapter
import com.github.baseclass.adapter.RecyclerViewHolder
import com.github.customview.MyTextView
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class MyPropertyLibraryActivity : FootBaseActivity() {

    /**
     * Shared record list, refilled in place by fetchPaymentRecordData and handed to the adapter in
     * setupRecyclerView.
     */
    private val data = mutableListOf<PaymentRecord>()
    private lateinit var binding: ActivityMyPropertyLibraryBinding
    /**
     * Empty means the screen was not opened with an order number; any other value selects tab 1
     * and drives paySuccess.
     */
    private var outTradeNo = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra becomes "" so the later != "" checks treat it as no order.
        outTradeNo = intent.getStringExtra("outTradeNo") ?: ""
        Log.d("TAG", outTradeNo)
        binding = ActivityMyPropertyLibraryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        // getData runs before setupRecyclerView, so a record response that arrives first finds no
        // adapter; the ?. on notifyDataSetChanged skips the refresh instead of crashing.
        getData()
        setupRecyclerView()
    }

    private fun getData() {
        buyResumeTools()
        getPaymentRecord()
    }

    private fun getPaymentRecord() {
        lifecycleScope.launch {
            fetchPaymentRecordData()
        }
    }

    /**
     * Waits for the record request off the main thread, then replaces the contents of data and
     * asks the adapter to redraw; it has no try/catch, so a failing request surfaces in the
     * calling coroutine.
     */
    suspend fun fetchPaymentRecordData() {
        val rsp = withContext(Dispatchers.Default) {
            Retrofit.Builder()
                .client(OkHttpManager.getInstance())
                .baseUrl("http://api.shop.example:5566")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build().create(PhoneManagerApi::class.java).payResumeRecordByUserId()
        }
        // A null payload is treated as an empty list, so the list is cleared rather than left
        // stale.
        val list = rsp.data ?: listOf()
        data.clear()
        data.addAll(list)
        binding.recyclerView.adapter?.notifyDataSetChanged()
    }

    private fun buyResumeTools() {
        // Only registers the handler; no request is sent until the button is tapped.
        binding.tvBuy.setOnClickListener {
            lifecycleScope.launch {
                try {
                    val rsp = withContext(Dispatchers.Default) {
                        Retrofit.Builder()
                            .client(OkHttpManager.getInstance())
                            .baseUrl("http://api.shop.example:5566")
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                            .addConverterFactory(GsonConverterFactory.create())
                            .build().create(PhoneManagerApi::class.java).isPublishedJzhRecruit()
                    }
                    // A null flag counts as false, so the user gets the "not published" toast.
                    if (rsp.data ?: false) {
                        payByWeiXin()
                    } else {
                        Toast.makeText(
                            this@MyPropertyLibraryActivity, "您还未发布江浙沪招聘，无法购买", Toast.LENGTH_SHORT
                        ).show()
                    }
                } catch (e: Exception) {
                    // Failures from the check request and from payByWeiXin both end here and are
                    // only printed.
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Creates a WeChat order for a fixed payMoney "500" and type "1" for the current user, and
     * passes it to WXPay only when code is 200 and data is non-null; any other response does
     * nothing.
     */
    suspend fun payByWeiXin() {
        val rsp = withContext(Dispatchers.Default) {
            Retrofit.Builder()
                .client(OkHttpManager.getInstance())
                .baseUrl("http://api.shop.example:5566")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build().create(PhoneManagerApi::class.java).payResumeWithWeiXin(
                    mapOf(
                        "payMoney" to "500",
                        "type" to "1",
                        "userId" to Constants.userId,
                        "userName" to SPUtils.getPrefString(this@MyPropertyLibraryActivity, "user_name", "")
                    )
                )
        }
        rsp.let {
            if (it.code == 200) {
                it.data?.let { data ->
                    data.payType = 6
                    WXPay.payNormal(this, data)
                }
            }
        }
    }

    private fun initView() {
        binding.titleBar.title.text = "道具库"

        binding.titleBar.back.setOnClickListener { finish() }

        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Position 0 shows the store and hides my tools, position 1 does the reverse, and
                // any other position changes nothing.
                when (tab.position) {
                    0 -> {
                        binding.storeContent.visibility = View.VISIBLE
                        binding.myToolsContent.visibility = View.GONE
                    }

                    1 -> {
                        binding.storeContent.visibility = View.GONE
                        binding.myToolsContent.visibility = View.VISIBLE
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })

        // Opened with an order number: jump straight to the "my tools" tab
        if (outTradeNo != "") binding.tabLayout.getTabAt(1)?.select()

        // The "unused" filter only greys out the other label and hides the list; it loads nothing.
        binding.tvUnused.setOnClickListener {
            binding.tvUnused.setTextColor(
                ContextCompat.getColor(
                    this@MyPropertyLibraryActivity, android.R.color.black
                )
            )
            binding.tvUsed.setTextColor(
                ContextCompat.getColor(
                    this@MyPropertyLibraryActivity, android.R.color.darker_gray
                )
            )
            binding.recyclerView.visibility = View.GONE
        }

        // Every tap with a non-empty outTradeNo sends the success report again and then reloads
        // the list.
        binding.tvUsed.setOnClickListener {
            binding.recyclerView.visibility = View.VISIBLE
            binding.tvUsed.setTextColor(
                ContextCompat.getColor(
                    this@MyPropertyLibraryActivity, android.R.color.black
                )
            )
            binding.tvUnused.setTextColor(
                ContextCompat.getColor(
                    this, android.R.color.darker_gray
                )
            )
            if (outTradeNo != "") {
                binding.recyclerView.visibility = View.VISIBLE
                paySuccess(outTradeNo)
            }
        }

        // Sets the initial state to "used". During onCreate this also fires paySuccess when an
        // order number was passed, before the adapter exists.
        binding.tvUsed.performClick()
    }

    private fun setupRecyclerView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(this)

        // Each row shows the record's createDate, and its tv_look button opens MyBuyResumeActivity
        // with that row's own outTradeNo.
        val adapter = object : BaseRecyclerAdapter<PaymentRecord>(
            this, R.layout.item_my_tools
        ) {
            override fun bindData(
                holder: RecyclerViewHolder, position: Int, paymentRecord: PaymentRecord
            ) {
                holder.getTextView(R.id.tv_use_date).text = paymentRecord.createDate
                (holder.getView(R.id.tv_look) as MyTextView).setOnClickListener {
                    val intent = Intent(
                        this@MyPropertyLibraryActivity,
                        MyBuyResumeActivity::class.java
                    )
                    intent.putExtra("outTradeNo", paymentRecord.outTradeNo)
                    startActivity(intent)
                }
            }
        }
        // The adapter gets the same data list that fetchPaymentRecordData later clears and
        // refills.
        adapter.setList(data)
        binding.recyclerView.adapter = adapter
    }

    /**
     * Reports the order as paid, using the same amount, type and user fields as payByWeiXin plus
     * the order number.
     */
    private fun paySuccess(outTradeNo: String) {
        lifecycleScope.launch {
            val rsp = withContext(Dispatchers.Default) {
                Retrofit.Builder()
                    .client(OkHttpManager.getInstance())
                    .baseUrl("http://api.shop.example:5566")
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(PhoneManagerApi::class.java)
                    .payResumeSuccess(
                        mapOf(
                            "outTradeNo" to outTradeNo,
                            "payMoney" to "500",
                            "type" to "1",
                            "userId" to Constants.userId,
                            "userName" to SPUtils.getPrefString(
                                this@MyPropertyLibraryActivity,
                                "user_name",
                                ""
                            )
                        )
                    )
            }
            // Only a code of 200 reloads the records; other codes leave the list unchanged.
            if (rsp.code == 200) fetchPaymentRecordData()
        }
    }
}
