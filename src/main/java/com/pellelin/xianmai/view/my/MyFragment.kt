/*
 * Builds the account tab: a header with avatar, name and balances, four tappable summary views,
 * and a grid of feature shortcuts. On each resume, `setShowStatus` either fetches the profile for
 * the stored user id or resets the header to its logged-out placeholders. Every shortcut other
 * than the two dialog entries first checks the stored user id and sends a logged-out user to
 * `LoginActivity` with request code 1. Strings posted on `RxBus` drive the unread-news badge, and
 * this fragment posts refresh events of its own after login or address changes. `loadData` must
 * fill `dataList` before `initRecyclerView` binds it, because the grid's click positions rely on
 * that list's order.
 */
package com.pellelin.xianmai.view.my

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.SimpleAdapter
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog

import com.pellelin.xianmai.R
import com.pellelin.xianmai.common.Constants
import com.pellelin.xianmai.common.GetSign
import com.pellelin.xianmai.common.RxBus
import com.pellelin.xianmai.common.async
import com.pellelin.xianmai.common.getPrefInt
import com.pellelin.xianmai.common.getUserId
import com.pellelin.xianmai.common.loginResult
import com.pellelin.xianmai.common.onClick
import com.pellelin.xianmai.common.successHandler
import com.pellelin.xianmai.entity.ResponseEntity
import com.pellelin.xianmai.entity.my.User
import com.pellelin.xianmai.network.OkHttpManager
import com.pellelin.xianmai.network.RetrofitHelper
import com.pellelin.xianmai.network.api.UserService
import com.pellelin.xianmai.view.base.BaseFragment
import com.pellelin.xianmai.view.my.account.AccountActivity
import com.pellelin.xianmai.view.my.account.UserSettingActivity
import com.pellelin.xianmai.view.my.address.AddressListActivity
import com.pellelin.xianmai.view.my.collection.CollectionActivity
import com.pellelin.xianmai.view.my.coupon.CouponActivity
import com.pellelin.xianmai.view.my.distribution.DistActivity
import com.pellelin.xianmai.view.my.evaluate.MyEvaluateActivity
import com.pellelin.xianmai.view.my.keeping.KeepingActivity
import com.pellelin.xianmai.view.my.login.LoginActivity
import com.pellelin.xianmai.view.my.login.SettingActivity
import com.pellelin.xianmai.view.my.order.OrderActivity
import com.bumptech.glide.Glide
import com.github.androidtools.SPUtils
import com.github.customview.MyTextView
import com.m7.imkfsdk.KfStartHelper
import com.m7.imkfsdk.utils.PermissionUtils

import de.hdodenhof.circleimageview.CircleImageView

import org.jetbrains.anko.startActivity

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class MyFragment : BaseFragment() {

    /**
     * Backing rows for the grid's `SimpleAdapter`. Each row has an "img" key holding a drawable id
     * as a decimal string and a "text" key holding the label.
     */
    val dataList: MutableList<Map<String,String>> = mutableListOf()
    /**
     * Assigned in `initRecyclerView`, so it cannot be read before `initView` has run.
     */
    lateinit var adapter: SimpleAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            it.get("param")
        }
    }

    companion object {
        fun newInstance(param: String) = MyFragment().apply {
            arguments = Bundle().apply {
                putString("param", param)
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_my

    /**
     * `mutableMapOf` returns an insertion-ordered map, so the nine rows land at positions 0 to 8
     * in the order written below. The grid click handler maps those same positions to screens. Two
     * entries sharing a drawable key would collapse into one row and shift every later position.
     */
    override fun loadData(isRefresh: Boolean) {
        val map = mutableMapOf(R.drawable.ic_order to "我的订单",
                R.drawable.ic_location to "地址管理",
                R.drawable.ic_return to "我的退换货",
                R.drawable.ic_dist to "我的分销",
                R.drawable.ic_collection to "我的收藏",
                R.drawable.ic_eval to "我的评价",
                R.drawable.icon_kefu to "闲买客服",
                R.drawable.ic_feedback to "意见反馈",
                R.drawable.icon_setting to "系统设置")
        // Rows are appended without clearing the list first. The icon id is converted to a string
        // because `SimpleAdapter` binds only string values and parses a numeric string as an image
        // resource id.
        map.forEach {
            val icon = it.key
            val text = it.value
            dataList.add(mutableMapOf("img" to icon.toString(), "text" to text))
        }
    }

    override fun initView() {

        // Sets the badge from preferences right away, because the bus subscription below only
        // reacts to later events.
        getNewCheck()

        // The subscription is bound to the fragment lifecycle, so it is disposed with the
        // fragment. It checks for two events: "NewsCheck" re-reads the badge preference, and
        // "LoginOut" hides the badge whatever the preference holds.
        RxBus.getInstance().toObservable(String::class.java).compose(bindToLifecycle<String>()).subscribe {
            if (it == "NewsCheck") {
                getNewCheck()
            }
            if(it == "LoginOut"){
                view!!.findViewById<MyTextView>(R.id.tv_news_is_check).visibility = View.GONE
            }
        }

        // All four views share one handler. A logged-out user always goes to login, whichever view
        // was tapped.
        mContext.onClick(view!!.findViewById(R.id.ll_my_coupon),
                view!!.findViewById(R.id.fl_my_news),
                view!!.findViewById(R.id.ll_my_score),
                view!!.findViewById(R.id.ll_my_coin)){ v ->
            if (getUserId(mContext).isEmpty()){
                startActivityForResult(Intent(mContext, LoginActivity::class.java), 1)
            }else{
                // `v` is matched by reference against fresh `findViewById` lookups. Each lookup
                // returns the same view instance that was registered above.
                when(v){
                    view!!.findViewById<LinearLayout>(R.id.ll_my_coupon) ->{
                        this.startActivity<CouponActivity>()
                    }
                    view!!.findViewById<RelativeLayout>(R.id.fl_my_news) ->{
                        this.startActivity<MessageCenterActivity>()
                    }
                    view!!.findViewById<LinearLayout>(R.id.ll_my_score) ->{
                        this.startActivity<KeepingActivity>()
                    }
                    view!!.findViewById<LinearLayout>(R.id.ll_my_coin) ->{
                        this.startActivity<AccountActivity>()
                    }
                }
            }
        }
        // Shows the placeholder avatar until `getUserInfo` replaces it with the server image.
        view!!.findViewById<CircleImageView>(R.id.iv_avatar).setImageResource(R.drawable.default_avatar)
        initRecyclerView()
    }

    /**
     * Called from `onResume`, so the header is rebuilt each time the user returns from login or
     * settings. Each call replaces the avatar and "update info" click listeners, so they open
     * settings when logged in and login otherwise.
     */
    fun setShowStatus(){
        val userId = getUserId(mContext)
        if (userId.isNotEmpty()) {
            getUserInfo(userId)
            view!!.findViewById<CircleImageView>(R.id.iv_avatar).setOnClickListener {
                startActivityForResult(Intent(mContext, UserSettingActivity::class.java), 1)
            }
            view!!.findViewById<TextView>(R.id.tv_update_info).setOnClickListener {
                startActivityForResult(Intent(mContext, UserSettingActivity::class.java), 1)
            }
        } else {
            // Logged-out state: placeholder avatar and name, and dashes in all three balance
            // fields in place of the previous user's values.
            view!!.findViewById<CircleImageView>(R.id.iv_avatar).setImageResource(R.drawable.default_avatar)
            view!!.findViewById<TextView>(R.id.tv_name).text = "未登录"
            view!!.findViewById<TextView>(R.id.tv_my_coin).text = "---"
            view!!.findViewById<TextView>(R.id.tv_my_coupon).text = "---"
            view!!.findViewById<TextView>(R.id.tv_my_score).text = "---"
            view!!.findViewById<CircleImageView>(R.id.iv_avatar).setOnClickListener {
                startActivityForResult(Intent(mContext, LoginActivity::class.java), 1)
            }
            view!!.findViewById<TextView>(R.id.tv_update_info).setOnClickListener {
                startActivityForResult(Intent(mContext, LoginActivity::class.java), 1)
            }
        }
    }

    private fun initRecyclerView() {
        // "img" binds to `iv_my_item` and "text" binds to `tv_my_item`, matched by position in the
        // two arrays.
        adapter = SimpleAdapter(mContext, dataList, R.layout.item_my_grideview, arrayOf("img", "text"), intArrayOf(R.id.iv_my_item, R.id.tv_my_item))
        view!!.findViewById<MyGrideView>(R.id.gv_my).adapter = adapter
        // Branches 0 to 8 follow the row order built in `loadData`. For example, position 6 is the
        // seventh row added and opens customer service through `openKefu`. A non-empty user id is
        // required before any of these screens opens.
        view!!.findViewById<MyGrideView>(R.id.gv_my).setOnItemClickListener { parent, view1, position, id ->
            when(position){
                0 ->{
                    if (getUserId(mContext).isEmpty()){
                        startActivityForResult(Intent(mContext, LoginActivity::class.java), 1)
                    }else{
                        startActivityForResult(Intent(mContext, OrderActivity::class.java), 1)
                    }
                }
                1 ->{
                    if (getUserId(mContext).isEmpty()){
                        startActivityForResult(Intent(mContext, LoginActivity::class.java), 1)
                    }else{
                        startActivityForResult(Intent(mContext, AddressListActivity::class.java), 1)
                    }
                }
                2 ->{
                    if (getUserId(mContext).isEmpty()){
                        startActivityForResult(Intent(mContext, LoginActivity::class.java), 1)
                    }else{
                        startActivityForResult(Intent(mContext, TuiHuoActivity::class.java), 1)
                    }
                }
                3 ->{
                    if (getUserId(mContext).isEmpty()){
                        startActivityForResult(Intent(mContext, LoginActivity::class.java), 1)
                    }else{
                        startActivityForResult(Intent(mContext, DistActivity::class.java), 1)
                    }
                }
                4 ->{
                    if (getUserId(mContext).isEmpty()){
                        startActivityForResult(Intent(mContext, LoginActivity::class.java), 1)
                    }else{
                        startActivityForResult(Intent(mContext, CollectionActivity::class.java), 1)
                    }
                }
                5 ->{
                    if (getUserId(mContext).isEmpty()){
                        startActivityForResult(Intent(mContext, LoginActivity::class.java), 1)
                    }else{
                        startActivityForResult(Intent(mContext, MyEvaluateActivity::class.java), 1)
                    }
                }
                6 ->{
                    if (getUserId(mContext).isEmpty()){
                        startActivityForResult(Intent(mContext, LoginActivity::class.java), 1)
                    }else{
                        openKefu()
                    }
                }
                7 ->{
                    if (getUserId(mContext).isEmpty()){
                        startActivityForResult(Intent(mContext, LoginActivity::class.java), 1)
                    }else{
                        startActivityForResult(Intent(mContext, MyOpinionActivity::class.java), 1)
                    }
                }
                8 ->{
                    if (getUserId(mContext).isEmpty()){
                        startActivityForResult(Intent(mContext, LoginActivity::class.java), 1)
                    }else{
                        startActivityForResult(Intent(mContext, SettingActivity::class.java), 1)
                    }
                }
                // Free-text dialog with no login check. Cancel does nothing.
                9 ->{
                    val input = EditText(mContext)
                    AlertDialog.Builder(mContext).setView(input).setNegativeButton("取消"){ dialogInterface,
                                                                                            i ->
                    }.setPositiveButton("确定"){ dialogInterface, i ->
                            if (input.text.isNotEmpty()){
                                Constants.ADDRESS = input.text.toString()
                                RxBus.getInstance().post("Refresh")
                            }
                        }.show()
                }
                10 ->{
                    val input = EditText(mContext)
                    AlertDialog.Builder(mContext).setView(input).setNegativeButton("取消"){ dialogInterface,
                                                                                            i ->
                    }.setPositiveButton("确定"){ dialogInterface, i ->
                        val params = mutableMapOf<String,String>()
                        if (input.text.isNotEmpty()){
                            params["username"] = input.text.toString()
                            val sign = GetSign.getSign(params)
                            params["sign"] = sign
                            // This Retrofit instance is built here with its own base URL, separate
                            // from the `RetrofitHelper` service used by `getUserInfo`. The call
                            // runs through `async()` and is bound to the lifecycle.
                            val single = Retrofit.Builder()
                                    .client(OkHttpManager.getInstance())
                                    .baseUrl("https://api.backend.example:5566")
                                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                                    .addConverterFactory(GsonConverterFactory.create())
                                    .build().create(UserService::class.java).login(params).async().compose(bindToLifecycle<ResponseEntity<Map<String, String>>>())
                            single.successHandler {
                                // Stores the returned id under "user_id", then re-runs
                                // `setShowStatus` so the header loads that user's profile.
                                val user_id = it.response["id"]
                                SPUtils.setPrefString(mContext,"user_id",user_id)

                                setShowStatus()

                                // 更新购物车数量
                                RxBus.getInstance().post("ShoppingCartNum")
                            }
                        }
                    }.show()
                }
            }
        }
    }

    /**
     * On API 23 and higher, permissions are requested with request code 17 only when
     * `hasAlwaysDeniedPermission` reports true for the storage and phone-state pair. The chat
     * start below runs right after this check, without waiting for either permission callback.
     */
    private fun openKefu() {
        if (Build.VERSION.SDK_INT >= 23) {

            val needPermissions = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE)
            if (PermissionUtils.hasAlwaysDeniedPermission(mContext, *needPermissions)) {
                PermissionUtils.requestPermissions(mContext, 17, needPermissions, object : PermissionUtils.OnPermissionListener {
                    override fun onPermissionGranted() {

                    }

                    // A denial only shows a toast; it does not stop the chat start below.
                    override fun onPermissionDenied(deniedPermissions: Array<String>) {
                        Toast.makeText(mContext, R.string.notpermession, Toast.LENGTH_SHORT).show()
                    }
                })
            }
        }

        // Both values default to an empty string when the preference is absent and are passed as
        // the chat user's name and phone.
        val userName = SPUtils.getPrefString(mContext,"nick_name","")
        val userPhone = SPUtils.getPrefString(mContext,"user_name","")
        val kfStartHelper = KfStartHelper(activity)
        kfStartHelper.initSdkChat("YOUR_KF_ACCESS_ID", userName,userPhone)
    }

    /**
     * Signs a `user_id` request the same way as the login path. On success it hands the `User` to
     * `loginResult` on the context, then fills the header. Any error shows a failure toast and
     * leaves the header as it was.
     */
    private fun getUserInfo(userId: String) {
        val map = mutableMapOf<String, String>()
        map.put("user_id", userId)
        val sign = GetSign.getSign(map)
        map.put("sign", sign)
        val service = RetrofitHelper.getService(UserService::class.java).getUserInfo(map).compose(bindToLifecycle<ResponseEntity<User>>())
        service.async().subscribe({
            val data = it.response
            mContext.loginResult(data)

            // `error` falls back to the default avatar when the avatar URL fails to load.
            Glide.with(mContext).load(data.avatar).error(R.drawable.default_avatar).into(view!!.findViewById<de.hdodenhof.circleimageview.CircleImageView>(R.id.iv_avatar))
            view!!.findViewById<TextView>(R.id.tv_name).text = data.nick_name
            view!!.findViewById<TextView>(R.id.tv_my_coupon).text = "${data.count_wsy}"
            // The amount is shown behind a currency sign exactly as the server sends it.
            view!!.findViewById<TextView>(R.id.tv_my_coin).text = "￥${data.amount}"
            // The raw value is divided by 100 as a double. For example, 250 is shown as 2.5, and 7
            // as 0.07.
            view!!.findViewById<TextView>(R.id.tv_my_score).text = "${data.keeping_bean.toDouble()/100}"

        }) {
            Toast.makeText(mContext, "获取用户信息失败", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Only a stored value of exactly 1 shows the badge. Any other value hides it.
     */
    private fun getNewCheck(){
        if (mContext.getPrefInt("news_is_check") == 1) {
            view!!.findViewById<MyTextView>(R.id.tv_news_is_check).visibility = View.VISIBLE
        } else {
            view!!.findViewById<MyTextView>(R.id.tv_news_is_check).visibility = View.GONE
        }
    }

    override fun onResume() {
        super.onResume()
        setShowStatus()
    }

}
