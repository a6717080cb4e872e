package com.pellelin.xianmai.foot.ui.my

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import cn.jpush.android.api.JPushInterface
import com.pellelin.xianmai.R
import com.pellelin.xianmai.common.GetSign
import com.pellelin.xianmai.common.RxBus
import com.pellelin.xianmai.common.async
import com.pellelin.xianmai.common.checkLogin
import com.pellelin.xianmai.common.getUserId
import com.pellelin.xianmai.databinding.MyFragmentBinding
import com.pellelin.xianmai.entity.my.User
import com.pellelin.xianmai.foot.api.Constants
import com.pellelin.xianmai.network.RetrofitHelper
import com.pellelin.xianmai.network.api.UserService
import com.pellelin.xianmai.network.repository.CommonRepository
import com.pellelin.xianmai.view.my.login.BindPhoneActivity
import com.pellelin.xianmai.view.my.login.SettingActivity
import com.bumptech.glide.Glide
import com.github.androidtools.SPUtils
import com.m7.imkfsdk.KfStartHelper
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collectLatest
import org.jetbrains.anko.startActivity

class MyFragment : Fragment(){
    private var _binding: MyFragmentBinding? = null
    /**
     * Throws once the view is gone (between onDestroyView and the next onCreateView), so only
     * touch it while the view exists or after checking _binding.
     */
    internal val binding: MyFragmentBinding
        get() = _binding!!
    internal lateinit var viewModel: MyViewModel
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Not attached here: the fragment manager adds the returned root to the container.
        _binding=MyFragmentBinding.inflate(layoutInflater,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?){
        super.onViewCreated(view, savedInstanceState)
        // Scoped to the fragment, not its view, so the same instance outlives view recreation. It
        // must be assigned before the collectors and click handlers below use it.
        viewModel = ViewModelProvider(this)[MyViewModel::class.java]
        bindUserInfo()
        setUserState()
        startMyMomentActivity()
        setMyOrderActivity()
        setMyShoppingActivity()
        startMyCoinActivity()

        // Every posted String reaches this subscriber, but only "LoginByWx" acts, opening the
        // phone binding screen.
        RxBus.getInstance()
            .toObservable(String::class.java)
            .subscribe {
                if (it == "LoginByWx") {
                    requireContext().startActivity<BindPhoneActivity>()
                }
            }
    }
    private fun getUserInfo(){
        getUpdateInfo()
        viewModel.selectUserNumber(Constants.userId.toInt())
        viewModel.queryUserById()
        getCouponData()
        // getRedPacketData suspends, so it needs its own coroutine, while the other loads return
        // at once.
        lifecycleScope.launch {
            getRedPacketData()
        }
    }
    private fun setUserState(){
        lifecycleScope.launch {
            // collectLatest cancels handling of the previous state when a new one arrives, so only
            // the newest response starts an activity.
            viewModel.userState.collectLatest {
                when(it){
                    is ApiResponse.Rejected -> {
                    }
                    is ApiResponse.Success ->{
                        // Codes 0 to 2 reload the user, 3 routes by the value in data, and 7 opens
                        // customer service. Any other code is ignored.
                        when(it.pmApiResponse.number){
                            0,1,2 ->{
                                viewModel.queryUserById()
                            }
                            3 ->{
                                // For data, 0 goes to the complete screen, 1 and 4 to the type
                                // screen, and 2 and 3 to the audit screen with attestation_state 1
                                // and 2. Any other value opens nothing.
                                if (it.pmApiResponse.data == 0) {
                                    requireContext().startActivity<PMAuthCompleteActivity>()
                                } else if (it.pmApiResponse.data == 1) {
                                    requireContext().startActivity<PMAuthTypeActivity>()
                                } else if (it.pmApiResponse.data == 2) {
                                    requireContext().startActivity<PMAuthAuditActivity>("attestation_state" to 1)
                                } else if (it.pmApiResponse.data == 3) {
                                    requireContext().startActivity<PMAuthAuditActivity>("attestation_state" to 2)
                                } else if (it.pmApiResponse.data == 4) {
                                    requireContext().startActivity<PMAuthTypeActivity>()
                                }
                            }
                            7 ->{
                                openKeFu()
                            }
                        }
                    }
                }
            }
        }
    }
    @SuppressLint("SetTextI18n")
    private fun bindUserInfo(){
        lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED. It is cancelled on stop and
            // restarted on the next start, so the latest value is bound again after returning to
            // this screen.
            viewLifecycleOwner.repeatOnLifecycle((Lifecycle.State.STARTED)){
                viewModel.userInfo.collect {
                    when(it){
                        is ApiResponse.Rejected ->{
                            println("加载用户信息失败")
                        }
                        is ApiResponse.Success -> {
                            binding.nickName.text = it.pmApiResponse.data?.nick_name
                            binding.items = it.pmApiResponse.data
                            binding.storeName.text=it.pmApiResponse.data?.shop_name
                            // Branch order matters: attestation_status 4 wins over is_businessman,
                            // and only that branch leaves storeName visible.
                            when {
                                it.pmApiResponse.data?.attestation_status == 4 -> {
                                    binding.v.visibility = View.VISIBLE
                                    binding.storeName.text = it.pmApiResponse.data?.shop_name
                                }
                                it.pmApiResponse.data?.is_businessman == 1 -> {
                                    binding.v.visibility = View.VISIBLE
                                    binding.storeName.visibility = View.GONE
                                }
                                else -> {
                                    binding.v.visibility = View.GONE
                                    binding.storeName.visibility = View.GONE
                                }
                            }
                            // The logo file is named after the level, so level 3 loads 3.png. A
                            // level of 0 or less leaves the logo as it was.
                            if (it.pmApiResponse.data?.user_level!! >0){
                                binding.vipLevelLogo.apply {
                                    visibility = View.VISIBLE
                                    Glide.with(this@MyFragment)
                                        .load("https://m.shop.example/xcxImg/vip/${it.pmApiResponse.data?.user_level}.png")
                                        .into(this)
                                }
                            }
                        }
                        else -> {println("???")}
                    }
                }
            }

        }
        binding.numberLayout4.setOnClickListener {
            requireContext().checkLogin {
                requireContext().startActivity<MyFollowActivity>("type" to 2)
            }
        }
        binding.numberLayout3.setOnClickListener {
            requireContext().checkLogin {
                requireContext().startActivity<MyFollowActivity>("type" to 3)
            }

        }
        binding.numberLayout2.setOnClickListener {
            requireContext().checkLogin {
                requireContext().startActivity<MyFollowActivity>("type" to 4)
            }
        }
        binding.llMyInfo.setOnClickListener {
            requireContext().checkLogin {
                requireContext().startActivity<MyInfoOkActivity>()
            }
        }

        binding.setting.setOnClickListener {
            startActivity(Intent(requireContext(),SettingActivity::class.java))
        }
        binding.btnOpenVip.setOnClickListener {
            requireContext().checkLogin { requireContext().startActivity<XianMaiGoldVipActivity>() }
        }
    }
    private fun startMyMomentActivity(){
        binding.numberLayout1.setOnClickListener {
            requireContext().checkLogin {
                requireContext().startActivity<MyFootPrintActivity>()
            }
        }
        binding.linearLayout11.setOnClickListener {
            requireContext().checkLogin {
                requireContext().startActivity<FootPersonalDetailsActivity>("practice_id" to Constants.userId)
            }
        }
        binding.linearLayout24.setOnClickListener {
            requireContext().checkLogin {
                requireContext().startActivity<AnswerQuestionActivity>()
            }
        }
    }
    private fun setMyOrderActivity(){
        binding.orderAll.setOnClickListener {
            requireContext().checkLogin {
                requireContext().startActivity<AllOrderActivity>()
            }
        }
        binding.linearLayout1.setOnClickListener {
            requireContext().checkLogin {
                requireContext().startActivity<MyOrderActivity>("order_type" to 1)
            }

        }
        binding.linearLayout2.setOnClickListener {
            requireContext().checkLogin {
                requireContext().startActivity<MyOrderActivity>("order_type" to 2)
            }

        }
        binding.linearLayout3.setOnClickListener {
            requireContext().checkLogin {
                requireContext().startActivity<MyOrderActivity>("order_type" to 3)
            }

        }
        binding.linearLayout4.setOnClickListener {
            requireContext().checkLogin {
                requireContext().startActivity<MyOrderActivity>("order_type" to 4)
            }

        }
        binding.linearLayout5.setOnClickListener {
            requireContext().checkLogin {
                requireContext().startActivity<MyFootOrderActivity>("order_type" to 5)
            }

        }

    }
    private fun setMyShoppingActivity(){
        binding.linearLayout15.setOnClickListener {
            requireContext().checkLogin {
                requireContext().startActivity<GoodsSearchActivity>()
            }
        }
        binding.linearLayout16.setOnClickListener {
            requireContext().checkLogin {
                requireContext().startActivity<MyShopColleActivity>(
                    "type" to 1
                )
            }

        }
        binding.linearLayout17.setOnClickListener {
            requireContext().checkLogin {
                requireContext().startActivity<MyBrowseActivity>()
            }
        }
        binding.linearLayout18.setOnClickListener {
            requireContext().checkLogin {
                requireContext().startActivity<MyAddressActivity>()
            }
        }
        binding.linearLayout19.setOnClickListener {
            requireContext().checkLogin {
                requireContext().startActivity<HelpCenterActivity>()
            }
        }
        binding.linearLayout20.setOnClickListener {
            requireContext().checkLogin {
                openKeFu()
            }
        }
        binding.linearLayout21.setOnClickListener {
            requireContext().checkLogin {
                requireContext().startActivity<CooperationActivity>()
            }
        }
        binding.linearLayout22.setOnClickListener {
            requireContext().checkLogin {
                requireContext().startActivity<MyShopColleActivity>(
                    "type" to 0
                )
            }
        }
        binding.linearLayout23.setOnClickListener {
            requireContext().checkLogin {
                requireContext().startActivity<InnovativelyActivity>()
            }
        }
        binding.linearLayout25.setOnClickListener {
            requireContext().checkLogin { requireContext().startActivity<MyCheckActivity>() }
        }
    }
    private fun startMyCoinActivity(){
        binding.linearLayout6.setOnClickListener {
            requireContext().checkLogin {
                requireContext().startActivity<MyCoinActivity>()
            }

        }
        binding.linearLayout7.setOnClickListener {
            requireContext().checkLogin {
                showToast("暂未开放...")
            }
        }
        binding.linearLayout8.setOnClickListener {
            requireContext().checkLogin {
                showToast("暂未开放...")
            }
        }
        binding.linearLayout9.setOnClickListener {
            requireContext().checkLogin {
                requireContext().startActivity<CollectProfitActivity>()
            }
       }
        binding.linearLayout10.setOnClickListener {
            requireContext().checkLogin {
                requireContext().startActivity<MarketingIncomeActivity>()
            }
        }
        binding.linearLayout28.setOnClickListener {
            requireContext().checkLogin {
                showToast("暂未开放...")
            }
        }
    }
    internal fun openKeFu(){
        // Both values fall back to "" when nothing is saved, and the chat still starts with empty
        // fields.
        val nickName = SPUtils.getPrefString(requireContext(),"nick_name",""  )
        val phone = SPUtils.getPrefString(requireContext(), "user_name", "")
        KfStartHelper(requireActivity()).initSdkChat("YOUR_KF_ACCESS_ID", nickName, phone)
    }
    @SuppressLint("SetTextI18n")
    private fun getCouponData(){
        // Skips the request when no user is set: an empty id or "0".
        if (Constants.userId.isNotEmpty() && Constants.userId  != "0"){
            val map =  mutableMapOf<String,String>()
            map["user_id"] = Constants.userId
            // The sign is computed over the map before "sign" is added, so it covers only user_id.
            val sign =GetSign.getSign(map)
            map["sign"] = sign
            RetrofitHelper.getService(UserService::class.java)
                .getUserInfo(map)
                .async()
                .subscribe({
                    try {
                        // The request can finish after the view was destroyed. Reading _binding
                        // avoids the exception the binding getter would raise.
                        if (_binding != null){
                            val model = it.response as User
                            // The count is shown with the suffix taken from the code, so 5 coupons
                            // show as "5张".
                            binding.coin4.text = "${model.count_wsy}张"
                            if (model.user_level >0){
                                binding.vipLevelLogo.apply {
                                    visibility = View.VISIBLE
                                    Glide.with(this@MyFragment)
                                        .load("https://m.shop.example/xcxImg/vip/${model.user_level}.png")
                                        .into(this)
                                }
                            }

                        }
                    }catch (_:Exception){

                    }
                },{

                })
        }
    }
    private suspend fun getRedPacketData() {
        try {
            // The request runs off the main thread. The result is applied back on lifecycleScope's
            // main dispatcher.
            val result = withContext(Dispatchers.Default) {
                RetrofitHelper.getService(RedPacketService::class.java).getUserPacketRecord(Constants.userId.toInt()
                    .getPacketParams())
            }
            // A missing amount shows as "0.0". On any exception the previous text stays.
            binding.coin3.text = (result.data?.canWithdraw ?: 0.0).toString()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    private fun getUpdateInfo(){
        val userId = getUserId(requireContext())
        // The push registration id is sent only when a user id is stored. It is re-sent on every
        // resume.
        if (userId.isNotEmpty()){
           lifecycleScope.launch {
               val commonRepository = CommonRepository()
               val registrationId = JPushInterface.getRegistrationID(requireContext())
               commonRepository.updateRegistrationID(requireContext(),userId.toInt(),registrationId)
           }
        }
    }
    /**
     * Resets every figure the logged-in path fills in, so no previous user's data stays on screen
     * after logout.
     */
    private fun setLoginOutState(){
        binding.nickName.text="未登录"
        binding.coin1.text="---"
        binding.coin2.text="---"
        binding.coin5.text="---"
        binding.coin4.text="---"
        binding.coin3.text="---"
        binding.number1.text="---"
        binding.number2.text="---"
        binding.number3.text="---"
        binding.number4.text="---"
        Glide.with(this)
            .load(R.drawable.default_avatar)
            .into(binding.avatar)
        binding.v.visibility = View.GONE
        binding.storeName.visibility = View.GONE
        binding.vipLevelLogo.visibility = View.GONE
    }
    override fun onResume() {
        super.onResume()
        // Logged in when a token is stored and the saved user id is not "0"
        val token = MMKV.defaultMMKV().getString("token", "") ?: ""
        if (token.isNotEmpty() && SPUtils.getPrefString(requireContext(), "user_id", "0") != "0"){
            // Runs on every resume, so coming back from login or any other screen reloads all
            // counters.
            getUserInfo()
            Log.d("MyFragment","onResume")
        }else{
            // Without a token or user id, every counter is reset to placeholders and the store and
            // VIP markers are hidden.
            setLoginOutState()
        }
    }
    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references held by the binding. Late network callbacks test _binding
        // rather than calling binding, which would throw.
        _binding = null
    }

}
