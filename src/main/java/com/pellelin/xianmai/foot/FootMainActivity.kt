/*
 * Hosts the app's four-tab main screen and the actions around it: a bottom tab bar that swaps four
 * fragments, a bottom sheet for starting the various publish screens, a version check that opens
 * an upgrade dialog, and a one-time coupon dialog. Opening the second tab can trigger a location
 * lookup. GPS is used when fine-location permission is held; otherwise the user is asked, and a
 * refusal falls back to an IP-based lookup. Either path writes the city into Constants.ADDRESS and
 * posts "Refresh" on RxBus. The badge on the message tab follows viewModel.badgeNumber for as long
 * as the activity's lifecycle scope lives.
 */
package com.pellelin.xianmai.foot

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.get
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.pellelin.xianmai.R
import com.pellelin.xianmai.common.Constants
import com.pellelin.xianmai.common.GetSign
import com.pellelin.xianmai.common.RxBus
import com.pellelin.xianmai.common.async
import com.pellelin.xianmai.common.checkLogin
import com.pellelin.xianmai.databinding.ActivityFootMainBinding
import com.pellelin.xianmai.databinding.BottomSheetPublishBinding
import com.pellelin.xianmai.databinding.DialogCouponYearBinding
import com.pellelin.xianmai.databinding.DialogRequestLocationBinding
import com.pellelin.xianmai.entity.ResponseEntity
import com.pellelin.xianmai.entity.TabEntity
import com.pellelin.xianmai.entity.common.ApkVersion
import com.pellelin.xianmai.entity.common.IpAddress
import com.pellelin.xianmai.foot.ui.home.FootHomeFragment
import com.pellelin.xianmai.foot.ui.home.PublishActivity
import com.pellelin.xianmai.foot.ui.message.MessageFragment
import com.pellelin.xianmai.foot.ui.my.MyFragment
import com.pellelin.xianmai.foot.ui.viewmodel.MainViewModel
import com.pellelin.xianmai.network.RetrofitHelper
import com.pellelin.xianmai.network.api.CommonService
import com.pellelin.xianmai.server.startDownload
import com.pellelin.xianmai.utils.APKVersionCodeUtils
import com.pellelin.xianmai.utils.PhoneUtils
import com.pellelin.xianmai.utils.Utils
import com.pellelin.xianmai.view.base.BaseActivity
import com.pellelin.xianmai.view.home.HomeFragment
import com.pellelin.xianmai.view.my.coupon.CouponActivity
import com.pellelin.xianmai.view.topnew.PubTransferActivity
import com.pellelin.xianmai.view.topnew.PubZhaoPinActivity
import com.pellelin.xianmai.view.topnew.ResumePubActivity
import com.pellelin.xianmai.view.supplier.PubSupplierActivity
import com.pellelin.xianmai.view.widget.MyDialogFragment
import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.baidu.location.LocationClient
import com.baidu.location.LocationClientOption
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.tencent.mmkv.MMKV
import com.vmadalin.easypermissions.EasyPermissions
import com.vmadalin.easypermissions.models.PermissionRequest
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import java.util.Calendar
import java.util.LinkedHashMap

class FootMainActivity : BaseActivity(), EasyPermissions.PermissionCallbacks, MyDialogFragment.DialogInterface {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both preloads warm Glide's caches for the coupon image, so showCouponYear can later load
        // it without waiting on decoding.
        Glide.with(this.applicationContext).load(R.drawable.coupon_year)
            .diskCacheStrategy(DiskCacheStrategy.ALL).preload()
        Glide.with(mContext)
            .load(R.drawable.coupon_year)
            .preload()
        // The view model must exist before initSheetDialog runs, because the publish result
        // callback registered there calls viewModel.setPublishSuccess.
        viewModel = ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(application))[MainViewModel::class.java]
        binding = ActivityFootMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initTab()
        initSheetDialog()
        setOnClick()
        // collectLatest cancels handling of an older count when a newer one arrives; the coroutine
        // is cancelled with the activity's lifecycle scope.
        lifecycleScope.launch {
            viewModel.badgeNumber.collectLatest {
                Log.d("badgeNumber",it.toString())
                // A count of 0 hides the badge on the tab at index 2. Any other value, for example
                // 3, shows that number with a fixed margin offset.
                if(it!=0){
                    binding.navView.showMsg(2,it)
                    binding.navView.setMsgMargin(2,-8f,25f)
                }else{
                    binding.navView.hideMsg(2)
                }
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_foot_main

    /**
     * Titles and both icon arrays are read by index in initTab and must each hold four entries in
     * the same tab order as mFragments.
     */
    private val mTitles by lazy {
        arrayOf("社区", "购物", "消息", "我的")
    }
    private val mIconUnselectIds by lazy {
        intArrayOf(
            R.drawable.icon_home, R.drawable.ic_category_red,
            R.drawable.icon_foot_message_default, R.drawable.icon_my
        )
    }
    private val mIconSelectIds by lazy {
        intArrayOf(
            R.drawable.icon_home_selected,
            R.drawable.ic_category_red,
            R.drawable.icon_foot_message_selected, R.drawable.icon_my_selected
        )
    }
    /**
     * Filled once in initTab; calling initTab again would append a second set of four entries.
     */
    private val mTabEntities = ArrayList<CustomTabEntity>()
    private lateinit var mFragments: ArrayList<Fragment>


    lateinit var binding: ActivityFootMainBinding

    /**
     * Compares the installed version code with the server's android_version. For example,
     * installed 10 against "12" stores the download URL, selects dialog type 0 and opens the
     * upgrade dialog. A non-numeric android_version makes toInt throw.
     */
    override fun initView() {
        getAPkVersion {
            if (APKVersionCodeUtils.getVersionCode(mContext) < it.android_version.toInt()) {
                apkUrl = it.android_vs_url
                dialogType = 0
                showDialog()
            }
        }
    }

    /**
     * The dialog fragment calls back into dialogComplete, which fills in its text according to
     * dialogType. This is why apkUrl and dialogType are set before this call.
     */
    private fun showDialog() {
        df = MyDialogFragment()
        val fm = fragmentManager
        val ft = fm.beginTransaction()
        df.show(ft, "main")
    }

    private fun initTab() {
        val homeFragment = FootHomeFragment()
        val categoryFragment = HomeFragment()
        val messageFragment = MessageFragment()
        val myFragment = MyFragment()
        // The fragment order here fixes the tab indexes used elsewhere: 1 is the second tab, which
        // triggers location, and 2 is the message tab, which carries the badge.
        mFragments =
            arrayListOf(homeFragment, categoryFragment, messageFragment, myFragment)
        for (i in 0..3) {
            mTabEntities.add(
                TabEntity(
                    mTitles[i],
                    mIconSelectIds[i],
                    mIconUnselectIds[i]
                )
            )
        }
        binding.navView.setTabData(
            mTabEntities,
            this,
            com.drake.brv.R.id.content,
            mFragments
        )
        // Takes the second child of the tab bar's first child and gives it a 90dp right margin,
        // converted to pixels for the current screen.
        val tabLayoutView =
            (binding.navView[0] as ViewGroup)[1]
        val params =
            (tabLayoutView.layoutParams as ViewGroup.MarginLayoutParams)
        params.rightMargin = PhoneUtils.dip2px(
            this,
            90f
        )
        tabLayoutView.layoutParams = params
        // The second tab's title is coloured red at startup and again on every selection, so it
        // stays red whichever tab is picked.
        binding.navView.getTitleView(1).setTextColor(
            ContextCompat.getColor(
                this, R.color.red
            )
        )
        binding.navView.setOnTabSelectListener(object :
            OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                binding.navView.getTitleView(1).setTextColor(
                    ContextCompat.getColor(
                        this@FootMainActivity, R.color.red
                    )
                )
                // Constants.ADDRESS still holding "全国" means no city has been resolved yet, so a
                // lookup starts; once a city is stored, later selections skip it.
                if (position == 1 && Constants.ADDRESS == "全国") {  //获取用户城市
                    getLocation()
                }
                // The coupon dialog appears at most once per install. The MMKV flag "coupon_year"
                // is set to 1 right after showing, and only while today is before the target day.
                if (position == 1 && isBeforeTargetDate() && MMKV.defaultMMKV()
                        .decodeInt("coupon_year", 0) == 0
                ) {
                    showCouponYear()
                    MMKV.defaultMMKV().encode("coupon_year", 1)
                }
            }

            override fun onTabReselect(position: Int) {

            }
        })
    }


    /**
     * Both calendars are reset to midnight, so the comparison works on whole days. The result is
     * true only for days strictly before the target; on the target day itself it returns false.
     */
    fun isBeforeTargetDate(): Boolean {
        val targetCalendar = Calendar.getInstance()
        targetCalendar.set(2025, Calendar.JANUARY, 23)
        targetCalendar.set(Calendar.HOUR_OF_DAY, 0)
        targetCalendar.set(Calendar.MINUTE, 0)
        targetCalendar.set(Calendar.SECOND, 0)
        targetCalendar.set(Calendar.MILLISECOND, 0)

        val currentCalendar = Calendar.getInstance()
        currentCalendar.set(Calendar.HOUR_OF_DAY, 0)
        currentCalendar.set(Calendar.MINUTE, 0)
        currentCalendar.set(Calendar.SECOND, 0)
        currentCalendar.set(Calendar.MILLISECOND, 0)

        return currentCalendar.before(targetCalendar)
    }

    private fun setOnClick() {
        binding.publish.setOnClickListener {
            sheetDialog.show()
        }
    }


    /**
     * Runs from onCreate. registerForActivityResult must be called before the activity is started,
     * so the launcher cannot be created lazily inside a click handler.
     */
    private fun initSheetDialog() {
        sheetDialog = BottomSheetDialog(this, R.style.BottomSheetDialog)
        val sheetBinding = BottomSheetPublishBinding.inflate(layoutInflater)
        sheetDialog.setContentView(sheetBinding.root)
        val launcher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                viewModel.setPublishSuccess()
            }
        }
        // Each entry dismisses the sheet first and then runs its action only through checkLogin.
        // uploadType 0 and 1 select photo or video on the same PublishActivity.
        sheetBinding.publishPhoto.setOnClickListener {
            sheetDialog.dismiss()
            this@FootMainActivity.checkLogin {
                val intent = Intent(this@FootMainActivity, PublishActivity::class.java)
                intent.putExtra("uploadType", 0)
                launcher.launch(intent)
            }

        }
        sheetBinding.publishVideo.setOnClickListener {
            sheetDialog.dismiss()
            this@FootMainActivity.checkLogin {
                val intent = Intent(this@FootMainActivity, PublishActivity::class.java)
                intent.putExtra("uploadType", 1)
                launcher.launch(intent)
            }

        }
        sheetBinding.layout1.setOnClickListener {
            sheetDialog.dismiss()
            this@FootMainActivity.checkLogin {
                val intent = Intent(this@FootMainActivity, ResumePubActivity::class.java)
                startActivity(intent)
            }

        }
        sheetBinding.layout2.setOnClickListener {
            sheetDialog.dismiss()
            this@FootMainActivity.checkLogin {
                val intent = Intent(this@FootMainActivity, PubZhaoPinActivity::class.java)
                startActivity(intent)
            }

        }
        sheetBinding.layout4.setOnClickListener {
            sheetDialog.dismiss()
            this@FootMainActivity.checkLogin {
                val intent = Intent(this@FootMainActivity, PubTransferActivity::class.java)
                startActivity(intent)
            }

        }
        sheetBinding.layout5.setOnClickListener {
            sheetDialog.dismiss()
            this@FootMainActivity.checkLogin {
                val intent = Intent(this@FootMainActivity, PubSupplierActivity::class.java)
                startActivity(intent)
            }

        }
    }

    /**
     * An intent without a "currentTab" extra defaults to 0, so delivering one switches the bar
     * back to the first tab.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        intent?.let {
            val index = it.getIntExtra("currentTab", 0)
            binding.navView.currentTab = index
        }
    }

    /**
     * Public so fragments or other callers holding this activity can switch tabs directly.
     */
    fun setCurrentTab(index: Int) {
        binding.navView.currentTab = index
    }

    private var mLocationClient: LocationClient? = null
    /**
     * Picks the stored region by priority: a district containing "仁怀" wins, then the city with "市"
     * removed, and "全国" when neither is present. The client is stopped after the first fix, making
     * each lookup one-shot, and "Refresh" tells subscribers the address changed.
     */
    private val bdlistener: BDAbstractLocationListener = object : BDAbstractLocationListener() {
        override fun onReceiveLocation(bdLocation: BDLocation?) {
            bdLocation?.apply {
                Constants.ADDRESS = if (bdLocation.district != null && bdLocation.district.contains("仁怀")) {
                    "仁怀"
                } else if (bdLocation.city != null) {
                    bdLocation.city.replace("市", "")
                } else {
                    "全国"
                }
                mLocationClient?.stop()
                RxBus.getInstance()
                    .post("Refresh")
            }
        }
    }

    /**
     * Each call builds a new LocationClient and overwrites mLocationClient; onDestroy only stops
     * and unregisters the latest one. Privacy agreement is set before construction, as the Baidu
     * SDK requires.
     */
    private fun getGPSLocation() {
        LocationClient.setAgreePrivacy(true)
        mLocationClient = LocationClient(applicationContext)
        val option = LocationClientOption()
        option.isNeedLocationPoiList = true //可选，是否需要街道等详细数据
        option.isNeedAddress = true
        option.locationMode = LocationClientOption.LocationMode.Hight_Accuracy //可选，设置定位模式，默认高精度
        //LocationMode.Hight_Accuracy：高精度；
        //LocationMode. Battery_Saving：低功耗；
        //LocationMode. Device_Sensors：仅使用设备；
        mLocationClient?.apply {
            locOption = option
            registerLocationListener(bdlistener)
            start()
        }
    }
    /**
     * Has three outcomes. With permission, GPS runs at once. "no" in the explanation dialog goes
     * to the IP lookup. "yes" requests permission with code 1000, and the answer arrives in
     * onPermissionsGranted or onPermissionsDenied.
     */
    private fun getLocation() {
        if (EasyPermissions.hasPermissions(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
        ) {
            getGPSLocation()
        } else {
            val dialog = Dialog(this)
            val bindingDialog =
                DialogRequestLocationBinding.inflate(LayoutInflater.from(this))
            dialog.setContentView(bindingDialog.root)
            bindingDialog.no.setOnClickListener {
                dialog.dismiss()
                getAddressByIp()
            }
            bindingDialog.yes.setOnClickListener {
                EasyPermissions.requestPermissions(
                    this,
                    PermissionRequest.Builder(this)
                        .code(1000)
                        .perms(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION))
                        .build()
                )
                dialog.dismiss()
            }
            // The dialog is sized to 80% of the screen width, for example 864px on a 1080px-wide
            // screen, over a transparent background.
            val dialogWindow = dialog.window
            dialogWindow!!.apply {
                setBackgroundDrawableResource(android.R.color.transparent);
                val lp = attributes;
                lp.width = (com.pellelin.xianmai.foot.utils.PhoneUtils.getPhoneWidth(this@FootMainActivity) * 0.8).toInt();
                attributes = lp
            }
            dialog.show()
        }
    }

    fun showCouponYear() {
        val dialog = Dialog(this)
        val bindingDialog =
            DialogCouponYearBinding.inflate(LayoutInflater.from(this))
        dialog.setContentView(bindingDialog.root)
        val dialogWindow = dialog.window
        dialogWindow!!.apply {
            setBackgroundDrawableResource(android.R.color.transparent);
            val lp = attributes;
            lp.width = (com.pellelin.xianmai.foot.utils.PhoneUtils.getPhoneWidth(this@FootMainActivity) * 0.8).toInt();
            attributes = lp
        }
        // Both listener methods return false, so Glide still sets the drawable into couponImg or
        // handles the failure itself.
        Glide.with(mContext)
            .load(R.drawable.coupon_year)
            .addListener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>?,
                    isFirstResource: Boolean
                ): Boolean {
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable?,
                    model: Any?,
                    target: Target<Drawable>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    dialog.show()
                    return false
                }

            }).into(bindingDialog.couponImg)
        dialog.show()
        // The close button only dismisses the dialog. A tap anywhere else on the root opens
        // CouponActivity but leaves the dialog open.
        bindingDialog.close.setOnClickListener {
            dialog.dismiss()
        }
        bindingDialog.root.setOnClickListener {
            startActivity(Intent(this, CouponActivity::class.java))
        }
    }

    /**
     * Uses the city, or the province when the city is null or empty, and strips "市" and "省" from
     * it. A null result stores "全国". Any exception while reading the nested response is swallowed,
     * and "Refresh" is still posted; network errors and completion are ignored.
     */
    private fun getAddressByIp() {
        RetrofitHelper.getService(CommonService::class.java)
            .getAddressByIp()
            .async()
            .subscribe({ entityIp: IpAddress ->
                try {
                    val area = if (entityIp.content.address_detail.city.isNullOrEmpty()) {
                        entityIp.content.address_detail.province
                    } else entityIp.content.address_detail.city
                    Constants.ADDRESS = area?.replace("市", "")?.replace("省", "") ?: "全国"
                } catch (_: Exception) {
                }
                RxBus.getInstance()
                    .post("Refresh")
            }, {
            }, {
            })

    }

    @SuppressLint("CheckResult")
    private fun getAPkVersion(result: (it: ApkVersion) -> Unit) {
        // A LinkedHashMap keeps insertion order. The signature is computed over the map while it
        // holds only "rnd", and then added under "sign".
        val data: MutableMap<String, String> = LinkedHashMap()
        data["rnd"] = Utils.rnd
        val sign = GetSign.getSign(data)
        data["sign"] = sign
        // bindToLifecycle ties the subscription to this activity, so a response arriving after
        // destruction is not delivered. The result callback runs only when errCode is 0, and
        // errors are dropped silently.
        RetrofitHelper.getService(CommonService::class.java)
            .getVersionUpdate(data).compose(bindToLifecycle())
            .async()
            .subscribe({ t: ResponseEntity<ApkVersion> ->
                if (t.errCode == 0)
                    result(t.response)
            }, {
            })
    }

    /**
     * Stopping the client and unregistering bdlistener keeps a late location fix from writing to
     * Constants.ADDRESS after the activity is gone.
     */
    override fun onDestroy() {
        myWebView?.destroy()
        myWebView = null
        if (null != mLocationClient) mLocationClient?.stop()
        mLocationClient?.unRegisterLocationListener(bdlistener)
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // 不保存状态，不调用 super
    }

    private var myWebView: WebView? = null
    /**
     * 0 is the only dialog type dialogComplete handles; it sets up the upgrade prompt.
     */
    private var dialogType = 0
    private lateinit var df: MyDialogFragment
    private var apkUrl = ""
    /**
     * The time of the last back press, in milliseconds, starting at 0 so the first press always
     * shows the hint.
     */
    private var mExitTime: Long = 0

    @Suppress("DEPRECATION")
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // A second press within 2000 ms exits. For example, presses at t=5000 and t=6500
            // differ by 1500, so the app finishes; a press at t=7100 would instead reset the
            // timer. Returning true consumes the back key in both branches.
            if (System.currentTimeMillis() - mExitTime > 2000) {
                val toast = Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT)
                toast.show()
                mExitTime = System.currentTimeMillis()
            } else {
                finish()
                System.exit(0)
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    //窗口的各种操作
    override fun dialogComplete(
        title: TextView,
        msg: TextView,
        noButton: TextView,
        yesButton: TextView,
        dialog: Dialog
    ) {
        // Only the text and the "yes" action are set here. Any other dialogType leaves the
        // dialog's views as they are.
        if (dialogType == 0) {
            msg.text = "检测到新版本！是否升级"
            noButton.text = "否"
            yesButton.text = "是"
            yesButton.setOnClickListener {
                dialog.dismiss()

                // A failing download start is caught and logged, and a short toast is shown, so
                // the exception does not escape the click handler.
                try {
                    startDownload(this@FootMainActivity, apkUrl)
                } catch (e: Exception) {
                    Log.e("FootMainActivity", "startDownload failed", e)
                    Toast.makeText(this@FootMainActivity, "更新下载失败", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /*----------------权限回调--------------------*/
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwarding to EasyPermissions is what invokes onPermissionsGranted or
        // onPermissionsDenied below; without it the location request would never resolve.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onPermissionsDenied(
        requestCode: Int,
        perms: List<String>
    ) {
        when (requestCode) {
            // Request code 1000 is the one used in getLocation. A denial falls back to the IP
            // lookup so the address can still be resolved.
            1000 -> {
                getAddressByIp()
            }
        }
    }

    override fun onPermissionsGranted(
        requestCode: Int,
        perms: List<String>
    ) {
        when (requestCode) {
            // Permission was just granted for code 1000, so the GPS lookup that getLocation
            // skipped runs now.
            1000 -> {
                getGPSLocation()
            }
        }
    }

    /**
     * Both are assigned in onCreate, viewModel before sheetDialog, and are read only after that
     * point.
     */
    private lateinit var viewModel: MainViewModel
    private lateinit var sheetDialog: BottomSheetDialog
}
