/*
 * Shows the contracts the current user initiated, filtered by signing state through three tabs,
 * and opens a detail or preview screen when a row is tapped. onCreate calls initView before
 * getData, so the adapter and tab listener exist before the first load fills them. Each getData
 * call cancels any earlier load and fetches on the IO dispatcher. Back on the main thread it
 * refills the shared data list and hands that list to the RecyclerView.
 */
package com.pellelin.xianmai.foot.ui.contract

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.pellelin.xianmai.R
import com.pellelin.xianmai.databinding.ActivityContractMainBinding
import com.pellelin.xianmai.databinding.ItemContractBinding
import com.pellelin.xianmai.entity.ContractEntity
import com.pellelin.xianmai.foot.api.Constants
import com.pellelin.xianmai.foot.base.FootBaseActivity
import com.pellelin.xianmai.network.OkHttpManager
import com.pellelin.xianmai.network.PhoneManagerApi
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class ContractMainActivity : FootBaseActivity() {

    lateinit var binding: ActivityContractMainBinding

    /**
     * Backing list shared with the adapter; getData clears and refills it, so it holds only the
     * latest request's results.
     */
    val data = mutableListOf<ContractEntity>()

    /**
     * Holds the load in flight, so a new tab selection can cancel it before a slower, older
     * response overwrites the newer list.
     */
    private var loadJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityContractMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.titleBar.title.text = "电子合同"
        binding.titleBar.back.setOnClickListener { finish() }
        initView()
        getData()
    }

    private fun initView() {
        binding.createContract.setOnClickListener {
            startActivity(Intent(this,ContractPreActivity::class.java))
        }
        // Rows are laid out vertically with a 10-unit divider, and each ContractEntity model binds
        // to item_contract.
        binding.recyclerView.linear().divider { setDivider(10,true) }.setup {
            addType<ContractEntity>(R.layout.item_contract)
            onBind {
                val contractEntity = getModel<ContractEntity>()
                val contractBinding = ItemContractBinding.bind(itemView)
                // Each handled state shows exactly one sign-type view: state 1 shows signTypeThree
                // and state 2 shows signTypeTwo. For any other value no branch runs, so the three
                // views keep whatever visibility the reused row view last had.
                when(contractEntity.signState){
                    0->{
                        contractBinding.signTypeOne.visibility = View.VISIBLE
                        contractBinding.signTypeTwo.visibility = View.GONE
                        contractBinding.signTypeThree.visibility = View.GONE
                    }
                    1->{
                        contractBinding.signTypeOne.visibility = View.GONE
                        contractBinding.signTypeTwo.visibility = View.GONE
                        contractBinding.signTypeThree.visibility = View.VISIBLE
                    }
                    2->{
                        contractBinding.signTypeOne.visibility = View.GONE
                        contractBinding.signTypeTwo.visibility = View.VISIBLE
                        contractBinding.signTypeThree.visibility = View.GONE
                    }
                }
                contractBinding.sender.text = "发件方：${contractEntity.name} ${contractEntity.phone}"
                contractBinding.date.text = contractEntity.createDate
                itemView.setOnClickListener {
                    // signState 为 0 时进入合同详情，否则进入合同预览
                    if (contractEntity.signState == 0){
                        val intent = Intent(this@ContractMainActivity,ContractDetailActivity::class.java)
                        // This branch sends the id as a String under "contractId", while the
                        // preview branch puts the raw id under "id"; each receiver must read the
                        // matching key and type.
                        intent.putExtra("contractId",contractEntity.id.toString())
                        intent.putExtra("name",contractEntity.name)
                        startActivity(intent)
                    }else{
                        val intent = Intent(this@ContractMainActivity,ContractPreActivity::class.java)
                        intent.putExtra("id",contractEntity.id)
                        startActivity(intent)
                    }
                }
            }
        }.models = data

        // Tab 0 loads without a status filter, and tabs 1 and 2 pass status 0 and 1. Reselecting
        // the current tab does not reload.
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {}
            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabSelected(tab: TabLayout.Tab) {
                when (tab.position) {
                    0 -> getData()
                    1 -> getData(0)
                    2 -> getData(1)
                }
            }
        })
    }

    /**
     * A null status leaves out the "status" parameter entirely: getData() sends only count, page
     * and userId, while getData(1) also adds "status"="1".
     */
    private fun getData(status: Int? = null) {
        loadJob?.cancel()
        loadJob = lifecycleScope.launch {
            try {
                // Requests page 1 with a count of 10000, so a single call returns up to 10000
                // records.
                val baseMap = mutableMapOf<String, String>(
                    "count" to "10000",
                    "page" to "1",
                    "userId" to Constants.userId,
                )
                if (status != null) {
                    baseMap["status"] = status.toString()
                }

                // A new Retrofit client is built on every load. Only the network call runs on IO,
                // and execution returns to the lifecycle scope before the list is touched.
                val result = withContext(Dispatchers.IO) {
                    Retrofit.Builder()
                        .client(OkHttpManager.getInstance())
                        .baseUrl("http://api.service.example:5566")
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                        .addConverterFactory(GsonConverterFactory.create())
                        .build()
                        .create(PhoneManagerApi::class.java)
                        .queryContractInitiator(baseMap)
                }
                // A null data field becomes an empty list, which clears the screen.
                val list = result.data ?: emptyList()
                data.clear()
                data.addAll(list)
                // Reassigning models passes the same list instance back to the adapter so the rows
                // refresh.
                binding.recyclerView.models = data
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
