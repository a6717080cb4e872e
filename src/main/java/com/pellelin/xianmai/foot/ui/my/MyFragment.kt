/*
 * Renders the logged-in user's profile page and routes each tile tap through checkLogin to a small
 * action object that it invokes. onViewCreated wires every listener, starts collecting view-model
 * flows into the views, and subscribes to an RxBus string event. onResume decides between loading
 * user data (getUserInfo) and blanking the page (setLoginOutState), based on a stored token and
 * user id. The nullable _binding is shared by all of this: it is cleared in onDestroyView, and
 * asynchronous callbacks check it before touching views.
 */
package com.pellelin.xianmai.foot.ui.my

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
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
    /**
     * Backing field for the view binding. It is set in onCreateView and set to null in
     * onDestroyView, so the view hierarchy is not kept once the view is gone.
     */
    private var _binding: MyFragmentBinding? = null
    /**
     * Throws a NullPointerException when read before onCreateView or after onDestroyView;
     * callbacks that may arrive late test _binding instead.
     */
    internal val binding: MyFragmentBinding
        get() = _binding!!
    /**
     * Assigned in onViewCreated; onResume comes after it in the lifecycle, so getUserInfo finds it
     * set.
     */
    internal lateinit var viewModel: MyViewModel
    /**
     * Holds the disposer for the RxBus subscription; onDestroyView invokes it and then clears it.
     */
    private var disposeBus: (() -> Unit)? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        _binding=MyFragmentBinding.inflate(layoutInflater,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?){
        super.onViewCreated(view, savedInstanceState)
        // Scoped to the fragment rather than its view, so the same view model is kept when the
        // view is recreated.
        viewModel = ViewModelProvider(this)[MyViewModel::class.java]
        // These calls only register listeners and collectors; the data loading itself happens in
        // onResume.
        bindUserInfo()
        setUserState()
        startMyMomentActivity()
        setMyOrderActivity()
        setMyShoppingActivity()
        startMyCoinActivity()

        // Made once per view and disposed in onDestroyView, so recreating the view does not stack
        // subscriptions; only the "LoginByWx" string opens the phone-binding screen.
        val busSubscription = RxBus.getInstance()
            .toObservable(String::class.java)
            .subscribe {
                if (it == "LoginByWx") {
                    requireContext().startActivity<BindPhoneActivity>()
                }
            }
        disposeBus = { busSubscription.dispose() }
    }
    /**
     * Starts four independent loads. getUpdateInfo reads the user id from preferences, while
     * selectUserNumber and getCouponData use Constants.userId; toInt() throws if Constants.userId
     * is empty or not numeric.
     */
    private fun getUserInfo(){
        getUpdateInfo()
        viewModel.selectUserNumber(Constants.userId.toInt())
        viewModel.queryUserById()
        getCouponData()
        // getRedPacketData is a suspend function, so it needs a coroutine, here on the fragment's
        // scope.
        lifecycleScope.launch {
            getRedPacketData()
        }
    }
    private fun setUserState(){
        // Bound to the view lifecycle, so collection stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest cancels handling of the previous state when a new one arrives, so only
            // the newest user is shown.
            viewModel.userState.collectLatest {
                // A new observer is built for each emitted state and handed that state.
                UserStateObserver(this@MyFragment).onUserState(it)
            }
        }
    }
    @SuppressLint("SetTextI18n")
    private fun bindUserInfo(){
        // The outer launch is on the fragment scope, but repeatOnLifecycle follows the view owner:
        // it reruns the block each time the view reaches STARTED and cancels it on STOP.
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle((Lifecycle.State.STARTED)){
                collectUserNumber()
            }

        }
        binding.numberLayout4.setOnClickListener {
            // Every tile follows this pattern: a lambda passed to checkLogin builds an action
            // object with this fragment and calls it right away.
            requireContext().checkLogin {
                OpenMomentType3(this)()
            }
        }
        binding.numberLayout3.setOnClickListener {
            requireContext().checkLogin {
                OpenMomentType5(this)()
            }

        }
        binding.numberLayout2.setOnClickListener {
            requireContext().checkLogin {
                OpenMomentType1(this)()
            }
        }
        binding.llMyInfo.setOnClickListener {
            requireContext().checkLogin {
                OpenUserSetting(this)()
            }
        }

        binding.setting.setOnClickListener {
            startActivity(Intent(requireContext(),SettingActivity::class.java))
        }
        binding.btnOpenVip.setOnClickListener {
            // Here the action object itself is passed as the checkLogin callback instead of being
            // wrapped in a lambda.
            requireContext().checkLogin(OpenVipCenter(this))
        }
    }
    private fun startMyMomentActivity(){
        binding.numberLayout1.setOnClickListener {
            requireContext().checkLogin {
                MomentHistoryAction(this)()
            }
        }
        binding.linearLayout11.setOnClickListener {
            requireContext().checkLogin {
                MomentMyAction(this)()
            }
        }
        binding.linearLayout24.setOnClickListener {
            requireContext().checkLogin {
                MomentPublishAction(this)()
            }
        }
    }
    private fun setMyOrderActivity(){
        binding.orderAll.setOnClickListener {
            requireContext().checkLogin {
                OpenOrderTab0(this)()
            }
        }
        binding.linearLayout1.setOnClickListener {
            requireContext().checkLogin {
                OpenOrderTab1(this)()
            }

        }
        binding.linearLayout2.setOnClickListener {
            requireContext().checkLogin {
                OpenOrderTab2(this)()
            }

        }
        binding.linearLayout3.setOnClickListener {
            requireContext().checkLogin {
                OpenOrderTab3(this)()
            }

        }
        binding.linearLayout4.setOnClickListener {
            requireContext().checkLogin {
                OpenOrderTab4(this)()
            }

        }
        binding.linearLayout5.setOnClickListener {
            requireContext().checkLogin {
                OpenRefund(this)()
            }

        }

    }
    private fun setMyShoppingActivity(){
        binding.linearLayout15.setOnClickListener {
            requireContext().checkLogin {
                OpenPropertyLibrary(this)()
            }
        }
        binding.linearLayout16.setOnClickListener {
            requireContext().checkLogin {
                OpenCollection(this)()
            }

        }
        binding.linearLayout17.setOnClickListener {
            requireContext().checkLogin {
                OpenMyPost(this)()
            }
        }
        binding.linearLayout18.setOnClickListener {
            requireContext().checkLogin {
                OpenAddressList(this)()
            }
        }
        binding.linearLayout19.setOnClickListener {
            requireContext().checkLogin {
                OpenOpinion(this)()
            }
        }
        binding.linearLayout20.setOnClickListener {
            requireContext().checkLogin(ShoppingPermissionAction(this))
        }
        binding.linearLayout21.setOnClickListener {
            requireContext().checkLogin {
                ShoppingDialAction(this)()
            }
        }
        binding.linearLayout22.setOnClickListener {
            requireContext().checkLogin {
                OpenResumePub(this)()
            }
        }
        binding.linearLayout23.setOnClickListener {
            requireContext().checkLogin {
                ShoppingInviteAction(this)()
            }
        }
        binding.linearLayout25.setOnClickListener {
            requireContext().checkLogin(ShoppingContractAction(this))
        }
    }
    private fun startMyCoinActivity(){
        binding.linearLayout6.setOnClickListener {
            requireContext().checkLogin {
                CoinPurseAction(this)()
            }

        }
        binding.linearLayout7.setOnClickListener {
            requireContext().checkLogin {
                // These entries only show a short toast and open nothing.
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
                CoinMoneyTaskAction(this)()
            }
       }
        binding.linearLayout10.setOnClickListener {
            requireContext().checkLogin {
                CoinDistributionAction(this)()
            }
        }
        binding.linearLayout28.setOnClickListener {
            requireContext().checkLogin {
                showToast("暂未开放...")
            }
        }
    }
    private fun showToast(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }
    internal fun openKeFu(){
        // Nickname and phone come from preferences, defaulting to empty strings, and are passed
        // with the access id to start the customer-service chat.
        val nickName = SPUtils.getPrefString(requireContext(),"nick_name",""  )
        val phone = SPUtils.getPrefString(requireContext(), "user_name", "")
        KfStartHelper(requireActivity()).initSdkChat("YOUR_KF_ACCESS_ID", nickName, phone)
    }
    @SuppressLint("SetTextI18n")
    private fun getCouponData(){
        // No request is made when the user id is empty or "0".
        if (Constants.userId.isNotEmpty() && Constants.userId  != "0"){
            val map =  mutableMapOf<String,String>()
            map["user_id"] = Constants.userId
            // The sign is computed before "sign" is put into the map, so it covers only user_id.
            val sign =GetSign.getSign(map)
            map["sign"] = sign
            RetrofitHelper.getService(UserService::class.java)
                .getUserInfo(map)
                .async()
                .subscribe({
                    // The response can arrive after the view is destroyed; testing _binding avoids
                    // the getter's exception. A failed cast or any other exception is swallowed,
                    // and so are request errors.
                    try {
                        if (_binding != null){
                            val model = it.response as User
                            // For example, count_wsy of 3 shows "3张".
                            binding.coin4.text = "${model.count_wsy}张"
                            // A level above 0 shows a badge whose URL ends in the level, so level
                            // 2 loads ".../vip/2.png". At level 0 the badge keeps whatever
                            // visibility it had before.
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
            // fetchRedPacket runs on the Default dispatcher; execution then resumes on
            // lifecycleScope's main dispatcher to set the text.
            val result = withContext(Dispatchers.Default) {
                fetchRedPacket()
            }
            // When data is null the field shows "0.0".
            binding.coin3.text = (result.data?.canWithdraw ?: 0.0).toString()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    private fun getUpdateInfo(){
        // An empty stored id skips the upload. A non-numeric id makes toInt() throw inside the
        // launched coroutine.
        val userId = SPUtils.getPrefString(requireContext(), "user_id", "")
        if (userId.isNotEmpty()){
           lifecycleScope.launch {
               val commonRepository = CommonRepository()
               // Sends the push SDK's registration id for this device, together with the user id,
               // through the repository.
               val registrationId = JPushInterface.getRegistrationID(requireContext())
               commonRepository.updateRegistrationID(requireContext(),userId.toInt(),registrationId)
           }
        }
    }
    private fun setLoginOutState(){
        // Resets every counter to "---", restores the default avatar and hides the store and VIP
        // views, so no earlier user's data is left on screen.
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
        // The default of "0" means a missing user id counts as logged out, just like an explicit
        // "0".
        if (token.isNotEmpty() && SPUtils.getPrefString(requireContext(), "user_id", "0") != "0"){
            getUserInfo()
            Log.d("MyFragment","onResume")
        }else{
            setLoginOutState()
        }
    }
    override fun onDestroyView() {
        super.onDestroyView()
        // From here on, reading binding throws; pending callbacks rely on their _binding null
        // check.
        _binding = null
        // Disposes the bus subscription made in onViewCreated and clears the disposer, so it runs
        // only once.
        disposeBus?.invoke()
        disposeBus = null
    }

}
