/*
 * Runs a wallet screen that loads coin packages from MomentsService, lets the user pick one, and
 * starts a WeChat payment for its price. onCreate wires the views and fetches the list.
 * bindMoneyList then keeps the chosen price in selectMoney and the highlighted item in selectView.
 * Each onResume reloads the balance and, while the shared outTradeNo is non-empty, reports it
 * through paySuccess. All network calls run on Dispatchers.Default inside lifecycleScope, and
 * their exceptions are only printed.
 */
package com.pellelin.xianmai.foot.ui.my

import android.graphics.Color
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.pellelin.xianmai.MyWebViewActivity
import com.pellelin.xianmai.databinding.ActivityMyPurseBinding
import com.pellelin.xianmai.databinding.ItemXianmaiCoinBinding
import com.pellelin.xianmai.foot.api.MomentsService
import com.pellelin.xianmai.foot.base.FootBaseActivity
import com.pellelin.xianmai.foot.model.KeepingBeanCoin
import com.pellelin.xianmai.view.my.keeping.KeepingActivity
import com.pellelin.xianmai.wxapi.WXPay
import com.github.customview.MyLinearLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.jetbrains.anko.startActivity

class MyPurseActivity : FootBaseActivity() {
    private lateinit var binding: ActivityMyPurseBinding

    /**
     * Stays 0.0 until bindMoneyList preselects the first package, so a pay tap before the list
     * arrives sends payMoney "0.0".
     */
    private var selectMoney = 0.0
    /**
     * Item that currently has the highlight border, so it can be reset to grey when another item
     * is picked.
     */
    private var selectView:MyLinearLayout? = null

    companion object{
        // Trade number of a pending coin purchase, confirmed in onResume
        var outTradeNo = ""
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyPurseBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        getCoinList()
    }

    private fun initView(){
        binding.titleBar.back.setOnClickListener {
            finish()
        }

        binding.titleBar.title.text = "我的钱包"


        binding.btnPay.setOnClickListener {
            payWithWeiXin(selectMoney)
        }

        binding.text4.setOnClickListener {
            startActivity<MyWebViewActivity>("url" to "https://m.purse-shop.example/keepingbean_agreement.html")
        }

        binding.tvKeepingDesc.setOnClickListener {
            startActivity<KeepingActivity>()
        }
    }

    private fun payWithWeiXin(payMoney:Double) {
        lifecycleScope.launch {
            withContext(Dispatchers.Default){
                try {
                    // The price goes as Double.toString, so a 6.0 package is sent as "6.0".
                    val response = MomentsService.create().payCoinWithWeiXin(mapOf(
                            "type" to "1",
                            "payMoney" to payMoney.toString()
                    ))
                    if (response.data != null){
                        // The returned data is marked with payType 4 before it is handed to
                        // WXPay.pay; when data is null, no payment starts.
                        response.data!!.payType = 4
                        WXPay.pay(this@MyPurseActivity,response.data!!)

                    }
                }catch (e:Exception){
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * If the report call throws, outTradeNo is not cleared, so the next onResume sends the same
     * number again.
     */
    private fun paySuccess(outTradeNo:String){
        lifecycleScope.launch {
            val user = withContext(Dispatchers.Default) {
                try {
                    MomentsService.create().payCoinSuccess(
                            mapOf(
                                    "outTradeNo" to outTradeNo
                            )
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    return@withContext null
                }

                try {
                    // Cleared only after the report succeeds; if the following user query fails,
                    // coinAmount is left to the getUserInfo call made in the same onResume.
                    Companion.outTradeNo = ""
                    return@withContext MomentsService.create().queryUserById().data

                } catch (e: Exception) {
                    e.printStackTrace()
                    return@withContext null
                }
            }
            if (user != null){
                binding.coinAmount.text = user.keepingBean.toString()

            }
        }
    }

    private fun getCoinList(){
        lifecycleScope.launch {
            try {
                val response = withContext(Dispatchers.Default){
                    MomentsService.create().selectChatDatingSetList("keepingBean")
                }
                // A null data list is treated as empty, which clears the item views and keeps the
                // previous selectMoney.
                bindMoneyList(response.data ?: emptyList())
            }catch (e:Exception){
                e.printStackTrace()
            }
        }
    }

    private fun bindMoneyList(list:List<KeepingBeanCoin>){
        // Removes earlier items so that binding again does not add duplicates.
        binding.moneyList.removeAllViews()
        list.forEachIndexed { i, coin ->
            val itemBinding = ItemXianmaiCoinBinding.inflate(layoutInflater,binding.moneyList,false)
            itemBinding.amount.text = coin.keepingBean.toString()
            itemBinding.money.text = "${coin.money}元"
            binding.moneyList.addView(itemBinding.root)
            // The first package starts selected; for prices [6.0, 30.0], selectMoney becomes 6.0
            // with no tap.
            if (i == 0){
                selectMoney = coin.money
                selectView = itemBinding.root
                itemBinding.root.setBorderColor(Color.parseColor("#46E3BC"))
                itemBinding.root.complete()
            }
            itemBinding.root.setOnClickListener {
                // Items are matched by price, so tapping another item with the same money changes
                // neither the selection nor the highlight.
                if (selectMoney != coin.money){
                    selectMoney = coin.money
                    itemBinding.root.setBorderColor(Color.parseColor("#46E3BC"))
                    itemBinding.root.complete()
                    selectView?.apply {
                        setBorderColor(Color.parseColor("#F4F3F3"))
                        complete()
                    }
                    selectView = itemBinding.root
                }
            }
        }
    }

    private fun getUserInfo(){
        lifecycleScope.launch {
            try {
                val response = withContext(Dispatchers.Default){
                    MomentsService.create().queryUserById()
                }
                val user = response.data
                if (user != null){
                    binding.coinAmount.text = user.keepingBean.toString()
                }
            }catch (e:Exception){
                e.printStackTrace()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume; if paySuccess also updates coinAmount, whichever request finishes
        // last sets the shown balance.
        getUserInfo()
        if (outTradeNo.length > 0){
            paySuccess(outTradeNo)
        }
    }
}
