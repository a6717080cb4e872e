/*
 * Shows one VIP level's page for the level passed to newInstance: badge, level name, growth-point
 * progress, benefit rows, task shortcuts and an open or renew button. onViewCreated draws the
 * static parts, then loads the user's VIP detail in a coroutine. bindDate compares the user's
 * current level with the page's level to choose progress values, button text and visibility. The
 * button opens a bottom-sheet picker that calls VipService.openVip itself and passes the reply to
 * WeChat or Alipay. A bus subscription, live from onResume to onDestroyView, listens for the
 * "OpenVip-<level>" tag this fragment gives WeChat payments, then shows the success dialog and
 * reloads.
 */
package com.pellelin.xianmai.view.vip

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RadioGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

import com.alipay.sdk.app.PayTask
import com.pellelin.xianmai.R
import com.pellelin.xianmai.common.RxBus
import com.pellelin.xianmai.common.getUserId
import com.pellelin.xianmai.databinding.FragmentVipBinding
import com.pellelin.xianmai.databinding.VipOpenSuccessfulBinding
import com.pellelin.xianmai.entity.VipConfig
import com.pellelin.xianmai.entity.VipEntity
import com.pellelin.xianmai.entity.weixin.WeiXinPayRsp
import com.pellelin.xianmai.foot.FootMainActivity
import com.pellelin.xianmai.foot.base.loadImage
import com.pellelin.xianmai.foot.ui.home.MoneyTaskActivity
import com.pellelin.xianmai.network.api.VipService
import com.pellelin.xianmai.utils.PhoneUtils
import com.pellelin.xianmai.view.category.CategoryActivity
import com.pellelin.xianmai.view.clock.ClockActivity
import com.pellelin.xianmai.view.my.distribution.DistActivity
import com.pellelin.xianmai.view.my.distribution.ShareWithGiftActivity
import com.pellelin.xianmai.wxapi.WXPay
import com.github.customview.MyRadioButton
import com.github.customview.MyTextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import io.reactivex.disposables.Disposable

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Argument key for the level. newInstance and onCreate use the same "level" literal directly.
 */
private const val ARG_PARAM1 = "level"

class VipFragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView. The binding getter throws outside that
     * window.
     */
    private var _binding: FragmentVipBinding? = null
    private val binding get() = _binding!!
    /**
     * Last loaded VIP detail. It is null until getDate succeeds, and onResume ignores bus events
     * until then.
     */
    private var vip:VipEntity?=null
    /**
     * The level this page shows, read from arguments. It stays 0 if the fragment was created
     * without a level argument, and initView then reads index -1 and throws.
     */
    private var vipLevel: Int = 0
    /**
     * Created in onResume and disposed both there and in onDestroyView.
     */
    private var openVipDisposable: Disposable? = null

    // Logos shown in the "VIP opened" dialog, indexed by level - 1
    val imgList=listOf("http://image.example/upload/202208/23/166123665294591375.png",
        "http://image.example/upload/202208/23/166123665847852403.png",
        "http://image.example/upload/202208/23/166123666231875471.png",
        "http://image.example/upload/202208/23/166123667133444536.png",
        "http://image.example/upload/202208/23/166123667469315746.png")


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            vipLevel = it.getInt("level")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentVipBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * initView runs before getDate, so the badge and task buttons are set up before the network
     * reply arrives.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        getDate()
    }

    private fun initView() {
        // This local list shadows the imgList property. The page badge therefore comes from a
        // different set of images than the success dialog, both indexed by vipLevel - 1.
        val imgList=listOf("http://image.example/upload/202208/19/166089756033369731.png",
            "http://image.example/upload/202208/19/166089790258399979.png",
            "http://image.example/upload/202208/19/166089795556848852.png",
            "http://image.example/upload/202208/19/166089795945873655.png",
            "http://image.example/upload/202208/19/166089799467710883.png")

        loadImage(requireContext(),imgList[vipLevel-1],binding.vipLevelLogo)
        shopTask()
    }

    /**
     * Also called after an Alipay success and from the bus handler to redraw the page with fresh
     * data.
     */
    internal fun getDate(){
        lifecycleScope.launch {
            try {
                // The network call runs on Dispatchers.Default. The result is stored in vip before
                // binding, so the bus handler can use it even if bindDate fails.
                vip=withContext(Dispatchers.Default){
                    VipService.getVipDetail(getUserId(requireContext()))
                }.response

                // The coroutine follows the fragment's lifecycle, not the view's. If the view is
                // already gone, binding throws and the catch below prints it.
                bindDate(vip!!)
            }catch (e:Exception){
                e.printStackTrace()
            }
        }
    }

    /**
     * Binds the detail for the page's own level, not the user's. current is the config at index
     * vipLevel - 1 of the level-sorted list, so the list must hold levels 1 to n without gaps.
     */
    private fun bindDate(vip: VipEntity){
        val current=vip.vipConfList.sortedBy { it.level }[vipLevel - 1]


        binding.vipLevelName.text="优选会员·${current.levelName}"
        // Level 1 hides the buy button and every other level shows it. The check near the end may
        // hide it again.
        if (vipLevel==1){
            binding.btnOpenVip.visibility=View.GONE
        }else{
            binding.btnOpenVip.visibility=View.VISIBLE
        }

        // Growth points apply only to pages for levels 1 and 2; higher pages hide the block.
        when(vipLevel){
            1,2->{
                binding.llVipPoint.visibility=View.VISIBLE
                binding.pointProgress.max=current.upgradePoint
                // A user already at this level sees a full bar and 0 remaining. Otherwise the bar
                // shows vip.point out of upgradePoint, so 30 of 100 shows "30/100" and 70
                // remaining. The remainder is not clamped: 120 points against 100 shows -20.
                if (vip.currentVipLevel==current.level){
                    binding.tvVipPointGrow.text="${current.upgradePoint}/${current.upgradePoint} 还需"
                    binding.tvVipPointGrow2.text="0"
                    binding.pointProgress.progress=current.upgradePoint
                }else{
                    binding.pointProgress.progress=vip.point
                    binding.tvVipPointGrow.text="${vip.point}/${current.upgradePoint} 还需"
                    binding.tvVipPointGrow2.text="${current.upgradePoint-vip.point}"
                }
                binding.tvVipPointGrow3.text="成长值可免费升级为${current.levelName}"
            }
            else->{
                binding.llVipPoint.visibility=View.GONE
            }
        }

        // Each level sets its benefit count, shows task1 and task2 only for levels 1 and 2, and
        // dims the rows it lacks with the unselected drawable and alpha-prefixed colors. Level 5
        // dims row 6, level 4 row 12, level 3 rows 9 to 12, level 2 rows 7 to 12 and level 1 rows
        // 5 to 13.
        when(vipLevel){
            5->{
                binding.task1.visibility=View.GONE
                binding.task2.visibility=View.GONE
                binding.benefitsCount.text="专享12大权益"

                binding.ivVip6.setImageDrawable(ContextCompat.getDrawable(requireContext(),R.drawable.img_vip_unselect_6))
                binding.tvVip6.setTextColor(Color.parseColor("#50333333"))
                binding.tvVipTip6.setTextColor(Color.parseColor("#50999999"))
                binding.tvVipTip13.text="赠送招聘十条/年"

                binding.tvVipTip11.text="每月两次\n每次三天"
            }
            4->{

                binding.task1.visibility=View.GONE
                binding.task2.visibility=View.GONE
                binding.benefitsCount.text="专享12大权益"

                binding.tvVipTip6.text="赠送${current.backMoney.toInt()}元"
                binding.tvVipTip11.text="每月一次\n每次两天"
                binding.tvVipTip13.text="赠送招聘十条/年"

                binding.ivVip12.setImageDrawable(ContextCompat.getDrawable(requireContext(),R.drawable.img_vip_unselect_12))
                binding.tvVip12.setTextColor(Color.parseColor("#50333333"))
                binding.tvVipTip12.setTextColor(Color.parseColor("#50999999"))
            }
            3->{

                binding.task1.visibility=View.GONE
                binding.task2.visibility=View.GONE

                binding.benefitsCount.text="专享9大权益"
                binding.tvVipTip6.text="赠送${current.backMoney.toInt()}元"
                binding.tvVipTip13.text="赠送招聘一条/年"

                binding.ivVip9.setImageDrawable(ContextCompat.getDrawable(requireContext(),R.drawable.img_vip_unselect_9))
                binding.tvVip9.setTextColor(Color.parseColor("#50333333"))
                binding.tvVipTip9.setTextColor(Color.parseColor("#50999999"))

                binding.ivVip10.setImageDrawable(ContextCompat.getDrawable(requireContext(),R.drawable.img_vip_unselect_10))
                binding.tvVip10.setTextColor(Color.parseColor("#50333333"))
                binding.tvVipTip10.setTextColor(Color.parseColor("#50999999"))

                binding.ivVip11.setImageDrawable(ContextCompat.getDrawable(requireContext(),R.drawable.img_vip_unselect_11))
                binding.tvVip11.setTextColor(Color.parseColor("#50333333"))
                binding.tvVipTip11.setTextColor(Color.parseColor("#50999999"))

                binding.ivVip12.setImageDrawable(ContextCompat.getDrawable(requireContext(),R.drawable.img_vip_unselect_12))
                binding.tvVip12.setTextColor(Color.parseColor("#50333333"))
                binding.tvVipTip12.setTextColor(Color.parseColor("#50999999"))
            }
            2->{

                binding.task1.visibility=View.VISIBLE
                binding.task2.visibility=View.VISIBLE
                binding.benefitsCount.text="专享5大权益"
                binding.tvVipTip6.text="赠送${current.backMoney.toInt()}元"

                binding.ivVip7.setImageDrawable(ContextCompat.getDrawable(requireContext(),R.drawable.img_vip_unselect_7))
                binding.tvVip7.setTextColor(Color.parseColor("#50333333"))
                binding.tvVipTip7.setTextColor(Color.parseColor("#50999999"))

                binding.ivVip8.setImageDrawable(ContextCompat.getDrawable(requireContext(),R.drawable.img_vip_unselect_8))
                binding.tvVip8.setTextColor(Color.parseColor("#50333333"))
                binding.tvVipTip8.setTextColor(Color.parseColor("#50999999"))

                binding.ivVip9.setImageDrawable(ContextCompat.getDrawable(requireContext(),R.drawable.img_vip_unselect_9))
                binding.tvVip9.setTextColor(Color.parseColor("#50333333"))
                binding.tvVipTip9.setTextColor(Color.parseColor("#50999999"))

                binding.ivVip10.setImageDrawable(ContextCompat.getDrawable(requireContext(),R.drawable.img_vip_unselect_10))
                binding.tvVip10.setTextColor(Color.parseColor("#50333333"))
                binding.tvVipTip10.setTextColor(Color.parseColor("#50999999"))


                binding.ivVip11.setImageDrawable(ContextCompat.getDrawable(requireContext(),R.drawable.img_vip_unselect_11))
                binding.tvVip11.setTextColor(Color.parseColor("#50333333"))
                binding.tvVipTip11.setTextColor(Color.parseColor("#50999999"))


                binding.ivVip12.setImageDrawable(ContextCompat.getDrawable(requireContext(),R.drawable.img_vip_unselect_12))
                binding.tvVip12.setTextColor(Color.parseColor("#50333333"))
                binding.tvVipTip12.setTextColor(Color.parseColor("#50999999"))
            }
            1->{
                binding.task1.visibility=View.VISIBLE
                binding.task2.visibility=View.VISIBLE
                binding.benefitsCount.text="专享4大权益"

                binding.ivVip5.setImageDrawable(ContextCompat.getDrawable(requireContext(),R.drawable.img_vip_unselect_5))
                binding.tvVip5.setTextColor(Color.parseColor("#50333333"))
                binding.tvVipTip5.setTextColor(Color.parseColor("#50999999"))

                binding.ivVip6.setImageDrawable(ContextCompat.getDrawable(requireContext(),R.drawable.img_vip_unselect_6))
                binding.tvVip6.setTextColor(Color.parseColor("#50333333"))
                binding.tvVipTip6.setTextColor(Color.parseColor("#50999999"))

                binding.ivVip7.setImageDrawable(ContextCompat.getDrawable(requireContext(),R.drawable.img_vip_unselect_7))
                binding.tvVip7.setTextColor(Color.parseColor("#50333333"))
                binding.tvVipTip7.setTextColor(Color.parseColor("#50999999"))

                binding.ivVip8.setImageDrawable(ContextCompat.getDrawable(requireContext(),R.drawable.img_vip_unselect_8))
                binding.tvVip8.setTextColor(Color.parseColor("#50333333"))
                binding.tvVipTip8.setTextColor(Color.parseColor("#50999999"))

                binding.ivVip9.setImageDrawable(ContextCompat.getDrawable(requireContext(),R.drawable.img_vip_unselect_9))
                binding.tvVip9.setTextColor(Color.parseColor("#50333333"))
                binding.tvVipTip9.setTextColor(Color.parseColor("#50999999"))

                binding.ivVip10.setImageDrawable(ContextCompat.getDrawable(requireContext(),R.drawable.img_vip_unselect_10))
                binding.tvVip10.setTextColor(Color.parseColor("#50333333"))
                binding.tvVipTip10.setTextColor(Color.parseColor("#50999999"))


                binding.ivVip11.setImageDrawable(ContextCompat.getDrawable(requireContext(),R.drawable.img_vip_unselect_11))
                binding.tvVip11.setTextColor(Color.parseColor("#50333333"))
                binding.tvVipTip11.setTextColor(Color.parseColor("#50999999"))

                binding.ivVip12.setImageDrawable(ContextCompat.getDrawable(requireContext(),R.drawable.img_vip_unselect_12))
                binding.tvVip12.setTextColor(Color.parseColor("#50333333"))
                binding.tvVipTip12.setTextColor(Color.parseColor("#50999999"))

                binding.ivVip13.setImageDrawable(ContextCompat.getDrawable(requireContext(),R.drawable.img_vip_unselect_13))
                binding.tvVip13.setTextColor(Color.parseColor("#50333333"))
                binding.tvVipTip13.setTextColor(Color.parseColor("#50999999"))
            }
        }


        // Set for every level after the branch, so the reward multiplier always reflects current.
        binding.tvVipTip4.text="任务奖励${current.rewardTimes}倍"

        // Same level means a renewal label, and anything else means an open label. Both show
        // levelAmount through toInt().
        if (vip.currentVipLevel==current.level){
            binding.btnOpenVip.text="续费￥${current.levelAmount.toInt()}/年 "
        }else{
            binding.btnOpenVip.text="开通支付￥${current.levelAmount.toInt()}/年 "
        }

        // A user above this page's level cannot buy it, so the button is hidden even though the
        // earlier check showed it.
        if (vip.currentVipLevel>current.level){
            binding.btnOpenVip.visibility=View.GONE
        }

        // Reassigned on every bind, so the handler always uses the latest current config.
        binding.btnOpenVip.setOnClickListener {
            showPayDialog(current)
        }
    }

    /**
     * Wires the task shortcuts; each button only starts an activity. The two FootMainActivity
     * buttons also pass "currentTab" as 2 or 0.
     */
    private fun shopTask(){
        binding.taskButton10.setOnClickListener {
                startActivity(
                    Intent(requireContext(), ClockActivity::class.java)
                )
        }
        binding.taskButton11.setOnClickListener {
            startActivity(
                Intent(requireContext(), DistActivity::class.java)
            )
        }
        binding.taskButton12.setOnClickListener {
            startActivity(
                Intent(requireContext(), ShareWithGiftActivity::class.java)
            )
        }
        binding.taskButton13.setOnClickListener {
            startActivity(
                Intent(requireContext(), CategoryActivity::class.java)
            )
        }
        binding.taskButton1.setOnClickListener {
            startActivity(
                Intent(requireContext(), MoneyTaskActivity::class.java)
            )
        }
        binding.taskButton2.setOnClickListener {
            startActivity(
                Intent(requireContext(), FootMainActivity::class.java)
                    .putExtra("currentTab", 2)
            )
        }
        binding.taskButton3.setOnClickListener {
            startActivity(
                Intent(requireContext(), FootMainActivity::class.java)
                    .putExtra("currentTab", 0)
            )
        }
        binding.taskButton4.setOnClickListener {
            startActivity(
                Intent(requireContext(), FootMainActivity::class.java)
                    .putExtra("currentTab", 0)
            )
        }
        binding.taskButton5.setOnClickListener {
            startActivity(
                Intent(requireContext(), MoneyTaskActivity::class.java)
            )
        }
        binding.taskButton6.setOnClickListener {
            startActivity(
                Intent(requireContext(), MoneyTaskActivity::class.java)
            )
        }
        binding.taskButton7.setOnClickListener {
            startActivity(
                Intent(requireContext(), MoneyTaskActivity::class.java)
            )
        }
        binding.taskButton8.setOnClickListener {
            startActivity(
                Intent(requireContext(), MoneyTaskActivity::class.java)
            )
        }
        binding.taskButton9.setOnClickListener {
            startActivity(
                Intent(requireContext(), MoneyTaskActivity::class.java)
            )
        }
    }

    /**
     * Payment picker for this page's level. Unlike the activity, this sheet calls openVip itself,
     * and it is dismissed right after the payment coroutine starts.
     */
    private fun showPayDialog(currentVip:VipConfig) {
        val dialog = BottomSheetDialog(requireContext())
        dialog.window!!.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        dialog.setCancelable(false)
        // Returns false after dismissing on Back, so the key event is not consumed.
        // setCancelable(false) still blocks outside taps.
        dialog.setOnKeyListener { _, keyCode, _ ->
            if (dialog.isShowing && keyCode == KeyEvent.KEYCODE_BACK) {
                dialog.dismiss()
            }
            return@setOnKeyListener false
        }
        val inflate = LayoutInflater.from(requireContext()).inflate(R.layout.popu_select_pay, null)
        inflate.findViewById<ImageView>(R.id.iv_pay_cancle).apply {
            setOnClickListener { dialog.dismiss() }
        }
        inflate.findViewById<MyRadioButton>(R.id.rb_pay_online).visibility = View.GONE
        inflate.findViewById<MyRadioButton>(R.id.rb_pay_daifu).visibility = View.GONE
        inflate.findViewById<MyRadioButton>(R.id.rb_huodao).visibility = View.GONE
        // The label starts with the WeChat wording before any check change. The listener below
        // swaps it between the two payment names.
        inflate.findViewById<MyTextView>(R.id.tv_pay_commit).text = "微信支付${currentVip.levelAmount} 元"
        inflate.findViewById<RadioGroup>(R.id.rg_select_pay).apply {
            setOnCheckedChangeListener { group, checkedId ->
                when (checkedId) {
                    R.id.rb_pay_weixin -> {
                        inflate.findViewById<MyTextView>(R.id.tv_pay_commit).text = "微信支付${currentVip.levelAmount} 元"

                    }
                    R.id.rb_pay_zhifubao -> {
                        inflate.findViewById<MyTextView>(R.id.tv_pay_commit).text = "支付宝支付${currentVip.levelAmount} 元"
                    }
                }
            }
        }
        inflate.findViewById<MyTextView>(R.id.tv_pay_commit).apply {
            setOnClickListener {
                // Read at tap time, so the latest check wins: 2 for the WeChat button and 1 for
                // anything else, including no selection.
                val payWay=if (inflate.findViewById<RadioGroup>(R.id.rg_select_pay).checkedRadioButtonId==R.id.rb_pay_weixin) 2 else 1
                lifecycleScope.launch {
                    try {
                        // The reply is cast unchecked to a string map. A missing WeChat key makes
                        // a !! read throw, and the catch prints it.
                        val payResult=mapOf(
                            "userId" to getUserId(requireContext()),
                            "level" to currentVip.level.toString(),
                            "payWay" to payWay.toString()
                        ).let {
                            VipService.openVip(it)
                        }.response as Map<String, String>
                        payResult.let {
                            // The vipLevel tag "OpenVip-<level>" is the form onResume here parses.
                            // It does not start with "vip", so VipCenterActivity's bus handler
                            // ignores it.
                            if (payWay==2){
                                //微信支付
                                WXPay.payNormal(requireContext(), WeiXinPayRsp(
                                    appId = it.get("appId")!!,
                                    nonceStr = it.get("nonceStr")!!,
                                    `package` = it.get("package")!!,
                                    partnerId =it.get("partnerId")!!,
                                    sign =it.get("sign")!!,
                                    prepayId = it.get("prepayId")!!,
                                    timeStamp = it.get("timeStamp")!!,
                                    payType = 0,
                                    vipLevel = "OpenVip-${currentVip.level}"
                                ))
                            }else{
                                // payV2 blocks, so it runs on Dispatchers.Default inside a nested
                                // coroutine that the surrounding try does not cover.
                                val alipay = PayTask(requireActivity())
                                lifecycleScope.launch {
                                    val result=withContext(Dispatchers.Default){
                                        alipay.payV2(it.get("result"),true)
                                    }

                                    // Only status "9000" is handled; any other status does
                                    // nothing.
                                    if (result["resultStatus"]=="9000"){
                                        showOpenVipDialog(currentVip)
                                        getDate()
                                    }
                                }

                            }


                        }
                    }catch (e:Exception){
                        e.printStackTrace()
                    }
                }
                dialog.dismiss()
            }
        }
        dialog.setContentView(inflate)
        dialog.show()


    }

    /**
     * Success dialog for a level, using the imgList property at index level - 1. The dialog is
     * shown before that lookup, so a level outside 1 to 5 throws with the dialog already open.
     */
    internal fun showOpenVipDialog(currentVip:VipConfig){
        val successfulBinding=VipOpenSuccessfulBinding.inflate(layoutInflater)
        val dialog=Dialog(requireContext()).apply {
            setContentView(successfulBinding.root)
        }
        dialog.show()
        // The width is set after show to 90 percent of the phone width. Clearing the background
        // leaves only the layout's own background.
        dialog.window!!.apply {
            val layoutParams=attributes.apply {
                width=(PhoneUtils.getPhoneWidth(requireContext())*0.9).toInt()
            }
            setBackgroundDrawable(null)
            setAttributes(layoutParams)
        }
        loadImage(requireContext(),imgList[currentVip.level-1],successfulBinding.vipLevelLogo)
        successfulBinding.title.text=currentVip.levelName
        successfulBinding.close.setOnClickListener {
            dialog.dismiss()
        }
        successfulBinding.seeDetail.apply {
            text="我知道了"
            setOnClickListener {
                dialog.dismiss()
            }
        }

    }

    /**
     * Disposes any previous subscription before subscribing again, so each resume leaves exactly
     * one handler.
     */
    override fun onResume() {
        super.onResume()
        openVipDisposable?.dispose()
        openVipDisposable = RxBus.getInstance().toObservable(String::class.java)
            .subscribe {
                // Only "OpenVip" strings are handled, and only after vip has loaded. For example,
                // "OpenVip-2" becomes "2" and picks the second config by sorted level.
                if (it.startsWith("OpenVip")){
                    vip?.apply {
                        val level=it.replace("OpenVip-","")
                        try {
                            showOpenVipDialog(vipConfList.sortedBy { it.level }[level.toInt() - 1])
                        }catch (e:Exception){
                            // a malformed or unknown level just skips the dialog
                        }
                        // The reload runs even when the dialog lookup failed above.
                        getDate()
                    }

                }
            }

    }

    companion object {
        @JvmStatic
        fun newInstance(level:Int) =
            VipFragment().apply {
                arguments = Bundle().apply {
                    putInt("level", level)
                }
            }
    }

    override fun onDestroyView() {
        // Disposed together with the view because the handler reaches binding through getDate and
        // bindDate. onResume subscribes again once a new view is up.
        openVipDisposable?.dispose()
        super.onDestroyView()
        // Cleared after super, so binding throws until onCreateView runs again.
        _binding = null
    }
}
