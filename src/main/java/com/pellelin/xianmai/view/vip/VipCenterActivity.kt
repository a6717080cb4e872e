/*
 * Shows the VIP center: the user's member card and benefit rows, two grids of member goods, and
 * the entry points to open, upgrade or renew a level. onCreate starts the VIP goods, free goods
 * and detail requests without waiting for one another. Goods arrive through RxJava subscriptions,
 * while the detail arrives in a lifecycleScope coroutine and is kept in vip. bindData turns the
 * detail into card text, dimmed benefit rows and click handlers. Renew opens a payment sheet that
 * calls showPayResult, which calls back into showOpenVipDialog and getVipDetail. A bus
 * subscription held from onResume to onDestroy reacts to "vip-<level>" strings by showing the
 * success dialog and reloading.
 */
package com.pellelin.xianmai.view.vip

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.pellelin.xianmai.R
import com.pellelin.xianmai.common.Constants
import com.pellelin.xianmai.common.GetSign
import com.pellelin.xianmai.common.RxBus
import com.pellelin.xianmai.common.async
import com.pellelin.xianmai.common.getUserId
import com.pellelin.xianmai.databinding.ActivityVipCenterBinding
import com.pellelin.xianmai.databinding.DialogRequestOpenVipBinding
import com.pellelin.xianmai.databinding.ItemFlexEmptyBinding
import com.pellelin.xianmai.databinding.ItemFreeVipGoodsBinding
import com.pellelin.xianmai.databinding.ItemVipGoodsBinding
import com.pellelin.xianmai.databinding.VipOpenSuccessfulBinding
import com.pellelin.xianmai.entity.VipConfig
import com.pellelin.xianmai.entity.VipEntity
import com.pellelin.xianmai.entity.home.ActiveGoods
import com.pellelin.xianmai.entity.home.GoodsCategory
import com.pellelin.xianmai.foot.base.FootBaseActivity
import com.pellelin.xianmai.foot.base.loadImage
import com.pellelin.xianmai.foot.utils.PhoneUtils
import com.pellelin.xianmai.network.RetrofitHelper
import com.pellelin.xianmai.network.api.HomeService
import com.pellelin.xianmai.view.goods.GoodsDetailActivity
import com.pellelin.xianmai.view.my.WebViewActivity
import com.github.androidtools.SPUtils
import com.github.customview.MyRadioButton
import com.github.customview.MyTextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.jetbrains.anko.internals.AnkoInternals

/**
 * Level badges for the member card, read by bindData at index currentVipLevel - 1. Level 1 uses
 * the first entry, and a level above 5 would throw.
 */
val images = listOf(
    "http://image.vendor.example/upload/202208/19/166089756033369731.png",
    "http://image.vendor.example/upload/202208/19/166089790258399979.png",
    "http://image.vendor.example/upload/202208/19/166089795556848852.png",
    "http://image.vendor.example/upload/202208/19/166089795945873655.png",
    "http://image.vendor.example/upload/202208/19/166089799467710883.png"
)

class VipCenterActivity: FootBaseActivity() {
    private lateinit var binding: ActivityVipCenterBinding
    // Last detail loaded by getVipDetail. It is null until the first load succeeds, and onResume
    // ignores bus events while it is null.
    private var vip: VipEntity? = null
    // Subscription created in onResume. It is disposed and replaced on every resume so only one
    // handler is active, and it is disposed again in onDestroy.
    private var vipDisposable: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVipCenterBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        // The three requests can complete in any order, so the goods grids and the member card
        // fill in independently.
        getData()
    }

    private fun initView() {
        binding.titleBar.title.text = "会员中心"
        binding.titleBar.back.setOnClickListener { finish() }
    }

    private fun getData(){
        getVipGoods()
        getVipFreeGoods()
        getVipDetail()
    }

    // Public because showPayResult calls it after an Alipay success. onResume also calls it after
    // a bus event, so the card is redrawn from fresh data each time.
    fun getVipDetail() {
        lifecycleScope.launch{
            try {
                // The request runs on Dispatchers.Default. The coroutine then resumes on the
                // lifecycleScope dispatcher before any view is touched.
                val request = withContext(Dispatchers.Default){
                    getVipDetailResult()
                }
                // Stored before binding, so the bus handler can map a level to a config even if
                // bindData throws below.
                vip = request.response
                bindData(request.response)
            } catch (e: Exception){
                // Any failure is printed and leaves the screen as it was, including an index or
                // lookup error inside bindData.
                e.printStackTrace()
            }
        }
    }

    // Binds one VIP detail to the screen. Level 0 skips the member card and only wires the
    // agreement link and the open button. Any other level picks its config, fills the card and
    // dims the benefit rows that level lacks.
    private fun bindData(response: VipEntity) {
        // Launched only from the consent dialog below. It carries the "vip" extra only when the
        // user already has a level.
        val intent = Intent(this, VipOpenActivity::class.java)
        if (response.currentVipLevel != 0) {
            // The index lookup assumes the sorted list holds levels 1, 2, 3 and so on without
            // gaps. For example, currentVipLevel 3 reads the third entry, which must be the
            // level-3 config, and a shorter list throws IndexOutOfBoundsException.
            val currentVip = response.vipConfList.sortedBy { it.level }[response.currentVipLevel-1]
            binding.vipDetail.visibility = View.VISIBLE
            loadImage(this, SPUtils.getPrefString(this, "avatar", ""), binding.avatar)
            loadImage(this, images[response.currentVipLevel-1], binding.vipLevelLogo)
            binding.name.text = SPUtils.getPrefString(this, "nick_name", "")
            // replaceAfter keeps the text up to and including the first space, so "D T" becomes "D
            // " before the suffix. With no space, the whole string is kept.
            binding.expireDate.text = response.expDate.replaceAfter(' ', "") + "到期"
            binding.saveMoney.text = response.saveMoney.toString() + "元"
            binding.renew.setOnClickListener {
                // Looks the config up by level rather than by index. If no entry matches, first
                // throws NoSuchElementException inside the click handler, outside the try in
                // getVipDetail.
                val currentVip = response.vipConfList.first{ it.level == response.currentVipLevel }
                showPayDialog(currentVip)
            }
            // Only members get the upgrade label; level 0 keeps the layout's text.
            binding.tvOpenVip.text = "升级会员"
            intent.putExtra("vip", response.currentVipLevel)
            // Each branch sets the benefit count and dims the rows the level lacks, using the
            // unselected drawable and colors with a partial alpha prefix. Level 1 dims rows 5 to
            // 13, level 2 rows 7 to 12, level 3 rows 9 to 12, level 4 row 12 and level 5 row 6.
            // Any other level changes nothing. The branches only dim and relabel rows; none of
            // them restores a row's normal look.
            when(response.currentVipLevel) {
                1 -> {
                    binding.benefitsCount.text = "专享4大权益"
                    binding.ivVip5.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.img_vip_unselect_5))
                    binding.tvVip5.setTextColor(Color.parseColor("#50333333"))
                    binding.tvVipTip5.setTextColor(Color.parseColor("#50999999"))
                    binding.ivVip6.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.img_vip_unselect_6))
                    binding.tvVip6.setTextColor(Color.parseColor("#50333333"))
                    binding.tvVipTip6.setTextColor(Color.parseColor("#50999999"))
                    binding.ivVip7.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.img_vip_unselect_7))
                    binding.tvVip7.setTextColor(Color.parseColor("#50333333"))
                    binding.tvVipTip7.setTextColor(Color.parseColor("#50999999"))
                    binding.ivVip8.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.img_vip_unselect_8))
                    binding.tvVip8.setTextColor(Color.parseColor("#50333333"))
                    binding.tvVipTip8.setTextColor(Color.parseColor("#50999999"))
                    binding.ivVip9.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.img_vip_unselect_9))
                    binding.tvVip9.setTextColor(Color.parseColor("#50333333"))
                    binding.tvVipTip9.setTextColor(Color.parseColor("#50999999"))
                    binding.ivVip10.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.img_vip_unselect_10))
                    binding.tvVip10.setTextColor(Color.parseColor("#50333333"))
                    binding.tvVipTip10.setTextColor(Color.parseColor("#50999999"))
                    binding.ivVip11.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.img_vip_unselect_11))
                    binding.tvVip11.setTextColor(Color.parseColor("#50333333"))
                    binding.tvVipTip11.setTextColor(Color.parseColor("#50999999"))
                    binding.ivVip12.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.img_vip_unselect_12))
                    binding.tvVip12.setTextColor(Color.parseColor("#50333333"))
                    binding.tvVipTip12.setTextColor(Color.parseColor("#50999999"))
                    binding.ivVip13.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.img_vip_unselect_13))
                    binding.tvVip13.setTextColor(Color.parseColor("#50333333"))
                    binding.tvVipTip13.setTextColor(Color.parseColor("#50999999"))
                }
                2 -> {
                    binding.benefitsCount.text = "专享5大权益"
                    // backMoney goes through toInt() before it is concatenated into the gift text.
                    // Levels 2, 3 and 4 set this label, and level 5 dims the row instead.
                    binding.tvVipTip6.text = "赠送" + currentVip.backMoney.toInt() + "元"
                    binding.ivVip7.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.img_vip_unselect_7))
                    binding.tvVip7.setTextColor(Color.parseColor("#50333333"))
                    binding.tvVipTip7.setTextColor(Color.parseColor("#50999999"))
                    binding.ivVip8.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.img_vip_unselect_8))
                    binding.tvVip8.setTextColor(Color.parseColor("#50333333"))
                    binding.tvVipTip8.setTextColor(Color.parseColor("#50999999"))
                    binding.ivVip9.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.img_vip_unselect_9))
                    binding.tvVip9.setTextColor(Color.parseColor("#50333333"))
                    binding.tvVipTip9.setTextColor(Color.parseColor("#50999999"))
                    binding.ivVip10.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.img_vip_unselect_10))
                    binding.tvVip10.setTextColor(Color.parseColor("#50333333"))
                    binding.tvVipTip10.setTextColor(Color.parseColor("#50999999"))
                    binding.ivVip11.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.img_vip_unselect_11))
                    binding.tvVip11.setTextColor(Color.parseColor("#50333333"))
                    binding.tvVipTip11.setTextColor(Color.parseColor("#50999999"))
                    binding.ivVip12.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.img_vip_unselect_12))
                    binding.tvVip12.setTextColor(Color.parseColor("#50333333"))
                    binding.tvVipTip12.setTextColor(Color.parseColor("#50999999"))
                }
                3 -> {
                    binding.benefitsCount.text = "专享9大权益"
                    binding.tvVipTip6.text = "赠送" + currentVip.backMoney.toInt() + "元"
                    binding.tvVipTip13.text = "赠送招聘一条/年"
                    binding.ivVip9.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.img_vip_unselect_9))
                    binding.tvVip9.setTextColor(Color.parseColor("#50333333"))
                    binding.tvVipTip9.setTextColor(Color.parseColor("#50999999"))
                    binding.ivVip10.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.img_vip_unselect_10))
                    binding.tvVip10.setTextColor(Color.parseColor("#50333333"))
                    binding.tvVipTip10.setTextColor(Color.parseColor("#50999999"))
                    binding.ivVip11.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.img_vip_unselect_11))
                    binding.tvVip11.setTextColor(Color.parseColor("#50333333"))
                    binding.tvVipTip11.setTextColor(Color.parseColor("#50999999"))
                    binding.ivVip12.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.img_vip_unselect_12))
                    binding.tvVip12.setTextColor(Color.parseColor("#50333333"))
                    binding.tvVipTip12.setTextColor(Color.parseColor("#50999999"))
                }
                4 -> {
                    binding.benefitsCount.text = "专享12大权益"
                    binding.tvVipTip6.text = "赠送" + currentVip.backMoney.toInt() + "元"
                    binding.tvVipTip11.text = "每月一次\n每次两天"
                    binding.tvVipTip13.text = "赠送招聘十条/年"
                    binding.ivVip12.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.img_vip_unselect_12))
                    binding.tvVip12.setTextColor(Color.parseColor("#50333333"))
                    binding.tvVipTip12.setTextColor(Color.parseColor("#50999999"))
                }
                5 -> {
                    binding.benefitsCount.text = "专享12大权益"
                    binding.tvVipTip11.text = "每月两次\n每次三天"
                    binding.tvVipTip13.text = "赠送招聘十条/年"
                    binding.ivVip6.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.img_vip_unselect_6))
                    binding.tvVip6.setTextColor(Color.parseColor("#50333333"))
                    binding.tvVipTip6.setTextColor(Color.parseColor("#50999999"))
                }
            }
            // Runs for every member level after the branch, so the reward multiplier is shown
            // whichever case matched.
            binding.tvVipTip4.text = "任务奖励" + currentVip.rewardTimes + "倍"
        }
        // The agreement link is wired for every user, whether or not they are a member.
        binding.tvLinkYszc.setOnClickListener {
            AnkoInternals.internalStartActivity(this, WebViewActivity::class.java,
                arrayOf("url" to "http://m.mall.example/vip_xieyi.html"))
        }
        // The checkbox acts as agreement consent. When it is ticked, the button opens
        // VipOpenActivity straight away; otherwise a confirmation dialog asks first.
        binding.tvOpenVip.setOnClickListener {
            if (binding.ckOpenVip.isChecked) {
                val openIntent = Intent(this, VipOpenActivity::class.java)
                // Carries currentVipLevel even when it is 0, unlike the outer intent, which omits
                // the extra for non-members.
                openIntent.putExtra("vip", response.currentVipLevel)
                startActivity(openIntent)
            } else {
                val dialog = Dialog(this)
                val dialogBinding = DialogRequestOpenVipBinding.inflate(LayoutInflater.from(this))
                dialog.setContentView(dialogBinding.root)
                dialogBinding.no.setOnClickListener { dialog.dismiss() }
                dialogBinding.tvLinkYszc.setOnClickListener {
                    AnkoInternals.internalStartActivity(this, WebViewActivity::class.java,
                        arrayOf("url" to "http://m.mall.example/vip_xieyi.html"))
                }
                // Confirming ticks the checkbox, so the next tap skips this dialog. It then
                // launches the intent built at the top of bindData.
                dialogBinding.yes.setOnClickListener{
                    dialog.dismiss()
                    binding.ckOpenVip.isChecked = true
                    startActivity(intent)
                }
                // The window is sized before show to 90 percent of PhoneUtils.getPhoneWidth,
                // truncated by toInt. For example, a width of 1081 gives 972. The transparent
                // background lets the layout's own shape show.
                dialog.window!!.let {
                    it.setBackgroundDrawableResource(android.R.color.transparent)
                    val attributes = it.attributes
                    attributes.width = (PhoneUtils.getPhoneWidth(this) * 0.9).toInt()
                    it.attributes = attributes
                }
                dialog.show()
            }
        }
    }

    // Requests page 1 with pagesize 6 of VIP goods. GetSign signs the map over every other
    // parameter, so any new parameter must be added before the getSign call and "sign" must be
    // added last.
    fun getVipGoods() {
        val map = mutableMapOf<String, String>()
        map["address"] = Constants.ADDRESS
        map["pagesize"] = "6"
        map["isVip"] = "1"
        map["page"] = "1"
        val sign = GetSign.getSign(map)
        map["sign"] = sign
        RetrofitHelper.getService(HomeService::class.java)
            .get24HoursTo(map)
            .async()
            .subscribe({
                // Success rebuilds the grid. The empty error handler below drops failures and
                // leaves the grid as it was.
                bindVipGoods(it.response.list)
            }, {

            })
    }

    // Same signed request shape as getVipGoods, sent to getVipFreeGoods. Failures are likewise
    // dropped by the empty handler.
    fun getVipFreeGoods() {
        val map = mutableMapOf<String, String>()
        map["address"] = Constants.ADDRESS
        map["pagesize"] = "6"
        map["isVip"] = "1"
        map["page"] = "1"
        val sign = GetSign.getSign(map)
        map["sign"] = sign
        RetrofitHelper.getService(HomeService::class.java)
            .getVipFreeGoods(map)
            .async()
            .subscribe({
                bindVipFreeGoods(it.response.list)
            }, {

            })
    }

    // Rebuilds the VIP goods grid from scratch. removeAllViews runs first, so repeated calls never
    // stack old cells on top of new ones.
    private fun bindVipGoods(list: List<ActiveGoods>) {
        binding.flexVipGoods.removeAllViews()
        list.forEach { goods ->
            val itemBinding = ItemVipGoodsBinding.inflate(layoutInflater, binding.flexVipGoods, false)
            loadImage(this, goods.goods_image, itemBinding.ivGoodsCover)
            itemBinding.tvGoodsName.text = goods.goods_name
            itemBinding.tvGoodsPrice.text = "¥" + goods.original_price
            // Falls back to the original price when vip_price is null. For example, original_price
            // 20 with no vip_price shows "¥20" in both price fields.
            itemBinding.tvGoodsVipPrice.text = "¥" + (goods.vip_price?: goods.original_price)
            binding.flexVipGoods.addView(itemBinding.root)
            // Each cell captures its own goods_id and passes it to GoodsDetailActivity under
            // "goodsId".
            itemBinding.root.setOnClickListener {
                val intent = Intent(this, GoodsDetailActivity::class.java)
                intent.putExtra("goodsId", goods.goods_id)
                startActivity(intent)
            }
        }
        // pad the last row of three with empty cells
        when(list.size % 3) {
            // A remainder of 1 adds one filler cell and a remainder of 2 adds two. A size
            // divisible by three, including an empty list, adds none.
            1 -> {
                binding.flexVipGoods.addView(ItemFlexEmptyBinding.inflate(layoutInflater, binding.flexVipGoods, false).root)
            }
            2 -> {
                binding.flexVipGoods.addView(ItemFlexEmptyBinding.inflate(layoutInflater, binding.flexVipGoods, false).root)
                binding.flexVipGoods.addView(ItemFlexEmptyBinding.inflate(layoutInflater, binding.flexVipGoods, false).root)
            }
        }
    }

    // Rebuilds the free-goods grid the same way. These cells show only the image and name, and a
    // tap submits a free order instead of opening the goods page.
    private fun bindVipFreeGoods(list: List<ActiveGoods>) {
        binding.flexFreeVipGoods.removeAllViews()
        list.forEach { goods ->
            val itemBinding = ItemFreeVipGoodsBinding.inflate(layoutInflater, binding.flexVipGoods, false)
            loadImage(this, goods.goods_image, itemBinding.ivGoodsCover)
            itemBinding.tvGoodsName.text = goods.goods_name
            binding.flexFreeVipGoods.addView(itemBinding.root)
            itemBinding.root.setOnClickListener {
                commitVipFreeOrder(goods.goods_id)
            }
        }
        // pad the last row of three with empty cells
        when(list.size % 3) {
            1 -> {
                binding.flexFreeVipGoods.addView(ItemFlexEmptyBinding.inflate(layoutInflater, binding.flexVipGoods, false).root)
            }
            2 -> {
                binding.flexFreeVipGoods.addView(ItemFlexEmptyBinding.inflate(layoutInflater, binding.flexVipGoods, false).root)
                binding.flexFreeVipGoods.addView(ItemFlexEmptyBinding.inflate(layoutInflater, binding.flexVipGoods, false).root)
            }
        }
    }

    // Shows the bottom-sheet payment picker for renewing the given level. Only the WeChat and
    // Alipay options stay visible, and the commit label follows the checked button. A tap on the
    // label launches showPayResult and closes the sheet without waiting for the payment.
    private fun showPayDialog(currentVip: VipConfig) {
        val dialog = BottomSheetDialog(this)
        dialog.window!!.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        // Not cancelable, so outside taps do nothing. The key listener below still closes the
        // sheet on Back and returns false, so the event is not consumed.
        dialog.setCancelable(false)
        dialog.setOnKeyListener(DialogInterface.OnKeyListener { _, keyCode, _ ->
            if (dialog.isShowing) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    // 用自己的方法关闭Dialog
                    dialog.dismiss()
                }
            }
            false
        })
        // Starts at 1 but is reassigned on every commit: 2 when the WeChat button is checked, and
        // 1 for Alipay or when nothing is checked.
        var payType = 1
        val view = LayoutInflater.from(this).inflate(R.layout.popu_select_pay, null)
        val ivPayCancle = view.findViewById<View>(R.id.iv_pay_cancle) as ImageView
        val rbPayOnline = view.findViewById<View>(R.id.rb_pay_online) as MyRadioButton
        val rbPayDaifu = view.findViewById<View>(R.id.rb_pay_daifu) as MyRadioButton
        val rbHuodao = view.findViewById<View>(R.id.rb_huodao) as MyRadioButton
        val tvPayCommit = view.findViewById<View>(R.id.tv_pay_commit) as MyTextView
        val rgSelectPay = view.findViewById<View>(R.id.rg_select_pay) as RadioGroup
        ivPayCancle.setOnClickListener { dialog.dismiss() }
        rbPayOnline.visibility = View.GONE
        rbPayDaifu.visibility = View.GONE
        rbHuodao.visibility = View.GONE
        // The label starts with the WeChat wording before any check change. levelAmount is
        // appended as it is.
        tvPayCommit.text = "微信支付"+ currentVip.levelAmount + " 元"
        rgSelectPay.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.rb_pay_weixin -> tvPayCommit.setText("微信支付"+ currentVip.levelAmount + " 元")
                R.id.rb_pay_zhifubao -> tvPayCommit.setText("支付宝支付"+ currentVip.levelAmount + " 元")
            }
        }
        tvPayCommit.setOnClickListener {
            payType = if (rgSelectPay.checkedRadioButtonId == R.id.rb_pay_weixin) 2 else 1
            lifecycleScope.launch {
                showPayResult(currentVip, payType)
            }
            // The sheet closes immediately, while the payment coroutine keeps running in
            // lifecycleScope.
            dialog.dismiss()
        }
        dialog.setContentView(view)
        dialog.show()
    }

    // Shows the "VIP opened" dialog for a level. levelLogos is indexed by level - 1, and the
    // dialog is already showing when that lookup runs, so a level outside 1 to 5 throws with the
    // dialog open.
    fun showOpenVipDialog(currentVip: VipConfig) {
        val levelLogos = listOf(
            "http://image.mall.example/upload/202208/23/166123665294591375.png",
            "http://image.mall.example/upload/202208/23/166123665847852403.png",
            "http://image.mall.example/upload/202208/23/166123666231875471.png",
            "http://image.mall.example/upload/202208/23/166123667133444536.png",
            "http://image.mall.example/upload/202208/23/166123667469315746.png"
        )
        val dialog = Dialog(this)
        val binding = VipOpenSuccessfulBinding.inflate(layoutInflater)
        dialog.setContentView(binding.root)
        dialog.show()
        // The width is set after show to 90 percent of the phone width. Clearing the window
        // background leaves only the layout's own background.
        dialog.window!!.let {
            val attributes = it.attributes
            attributes.width = (com.pellelin.xianmai.utils.PhoneUtils.getPhoneWidth(this) * 0.9).toInt()
            it.setBackgroundDrawable(null)
            it.attributes = attributes
        }
        loadImage(this, levelLogos[currentVip.level-1], binding.vipLevelLogo)
        binding.title.text = currentVip.levelName
        binding.close.setOnClickListener {
            dialog.dismiss()
        }
        // Overrides the button text in code; both this button and close only dismiss the dialog.
        binding.seeDetail.text = "我知道了"
        binding.seeDetail.setOnClickListener { dialog.dismiss() }
    }

    // Submits a free VIP order and reports the result. The toast shows the server's errMsg
    // whatever the outcome. Only errCode 0 opens GoodsDetailActivity with goodsId and "type" 9,
    // and a transport error shows a fixed failure toast. goodsId is used only for that follow-up
    // navigation.
    private fun commitVipFreeOrder(goodsId: Int) {
        val map = mutableMapOf<String, String>()
        map["goods_id"] = "0"
        map["user_id"] = getUserId(this)
        map["specification_id"] = "0"
        map["number"] = "0"
        map["addres_id"] = "0"
        map["buyer_msg"] = ""
        // Signed after every field is set, as in the goods requests.
        val sign = GetSign.getSign(map)
        map["sign"] = sign
        RetrofitHelper.getService(HomeService::class.java)
            .getVipFreeSubmitOrder(map)
            .async()
            .subscribe({
                Toast.makeText(this, it.errMsg, Toast.LENGTH_SHORT).show()
                if (it.errCode == 0) {
                    AnkoInternals.internalStartActivity(this, GoodsDetailActivity::class.java,
                        arrayOf("goodsId" to goodsId, "type" to 9))
                }
            }, {
                Toast.makeText(this, "提交失败", Toast.LENGTH_SHORT).show()
            })
    }

    // Resubscribes on every resume after disposing the old subscription, so returning to the
    // screen never leaves two handlers. The subscription is not dropped on pause, so events posted
    // while another screen is on top are still handled here.
    override fun onResume() {
        super.onResume()
        vipDisposable?.dispose()
        vipDisposable = RxBus.getInstance().toObservable(String::class.java).subscribe {
            // Only strings starting with "vip" count, and only once a detail has loaded. For
            // example, "vip-3" becomes "3" and selects the third config by sorted level.
            if (it.startsWith("vip") && this.vip != null) {
                val vip = it.replace("vip-", "")
                try {
                    // A non-numeric or out-of-range level throws here and is swallowed. The dialog
                    // is skipped, but the refresh below still runs.
                    showOpenVipDialog(this.vip!!.vipConfList.sortedBy { it.level }[vip.toInt()-1])
                } catch (e: Exception){
                }
                getVipDetail()
            }
        }
    }

    // Disposes before super, so bus events cannot reach the activity once destruction starts.
    override fun onDestroy() {
        vipDisposable?.dispose()
        super.onDestroy()
    }

}
