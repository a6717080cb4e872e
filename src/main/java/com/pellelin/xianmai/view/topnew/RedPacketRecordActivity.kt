/*
 * Shows a paged list of red packet records, 20 per request. In initView each record map is bound
 * to a row, and refresh and load-more both call getData. getData builds a Retrofit client on each
 * call and queries one page. The reply's rows go into the shared list, which is handed back to the
 * adapter, and the paging layout is then told whether more pages remain.
 */
package com.pellelin.xianmai.view.topnew

import android.graphics.Color

import com.pellelin.xianmai.R
import com.pellelin.xianmai.common.async
import com.pellelin.xianmai.common.successHandler
import com.pellelin.xianmai.databinding.ItemRedPacketRecordBinding
import com.pellelin.xianmai.entity.pm.PageBean
import com.pellelin.xianmai.network.OkHttpManager
import com.pellelin.xianmai.network.PhoneManagerApi
import com.pellelin.xianmai.view.base.BaseActivity
import com.drake.brv.utils.linear
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup

import kotlinx.android.synthetic.main.activity_red_packet_record.*

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class RedPacketRecordActivity : BaseActivity() {

    /**
     * Backing list shared by the adapter and getData: a refresh clears it, and a load-more appends
     * to it.
     */
    val list = mutableListOf<Map<String,String>>()

    override fun initView() {

        recyclerview.linear().setup {
            addType<Map<String,String>>(R.layout.item_red_packet_record)
            onBind {
                val binding = ItemRedPacketRecordBinding.bind(itemView)
                val item = getModel<Map<String,String>>()
                binding.title.text = item["remark"]
                binding.date.text = item["createDate"]
                // A state of 0 shows a red "+" amount; any other number shows a green "-" amount.
                // A missing state becomes "null" and toInt throws.
                if(item["state"].toString().toInt() == 0){
                    binding.money.text = "+${item["money"]}元"
                    binding.money.setTextColor(Color.RED)
                }else{
                    binding.money.text = "-${item["money"]}元"
                    binding.money.setTextColor(Color.GREEN)
                }
            }
        }.setModels(list)

        page_layout.onRefresh {
            getData(true)
        }.autoRefresh()

        page_layout.onLoadMore {
            // The page number is advanced before the request.
            page += 1
            getData(false)
        }

    }

    /**
     * Starts at 1 and is reset to 1 on every refresh.
     */
    private var page = 1

    private fun getData(isRefresh:Boolean){
        if(isRefresh){
            page = 1
        }

        val map = mapOf("page" to page,"count" to 20)

        Retrofit.Builder()
            .client(OkHttpManager.getInstance())
            .baseUrl("http://api.app.example:5566")
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(PhoneManagerApi::class.java)
            .queryPacketDetail(map)
            .compose(bindToLifecycle())
            .async()
            .successHandler { data->

                if(data.data != null){
                    // The list is cleared only once the reply arrives, so old rows stay visible
                    // until then.
                    if(isRefresh){
                        list.clear()
                    }
                    // Example: with a total of 45, two pages give 40 rows, so more remain; page
                    // three adds 5, reaching 45, and loading stops.
                    data.data!!.rows?.let { list.addAll(it) }
                    // more pages remain until all rows of the total are loaded
                    page_layout.finish(true,data.data!!.total!= list.size)
                    recyclerview.setModels(list)
                    if(list.isEmpty()){
                        page_layout.showEmpty()
                    }
                }

            }
    }

    override fun initToolBar() {
        super.initToolBar()
        tv_toolbar_title.text = "红包明细"
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_red_packet_record
    }

    /**
     * Left empty because the first load comes from autoRefresh in initView.
     */
    override fun loadData() {
    }
}
