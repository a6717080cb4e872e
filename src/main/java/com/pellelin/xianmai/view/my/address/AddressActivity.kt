/*
 * Collects a shipping address on one screen and submits it as a map of string fields. The city
 * wheel picker, the Baidu location callback, clipboard recognition, the default checkbox and the
 * save button all write into the shared `map`, so whichever path runs last decides province, city,
 * zone and shipping_address. Locating checks the providers, then the runtime permission (request
 * code 2), then starts the client; its callback stops the client, fills the region and lists
 * nearby POIs for the detail address. If both providers are off, a dialog offers the settings
 * screen (request code 100), and returning from it retries locating.
 */
package com.pellelin.xianmai.view.my.address

import android.app.AlertDialog
import android.app.Dialog
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.pellelin.xianmai.R
import com.pellelin.xianmai.common.async
import com.pellelin.xianmai.common.getUserId
import com.pellelin.xianmai.common.GetSign
import com.pellelin.xianmai.entity.ExtractAddressEntity
import com.pellelin.xianmai.network.RetrofitHelper
import com.pellelin.xianmai.network.api.AddressService
import com.pellelin.xianmai.network.api.HomeService
import com.pellelin.xianmai.utils.PhoneUtils
import com.pellelin.xianmai.utils.SoftKeyboardUtil
import com.pellelin.xianmai.utils.StringUtil
import com.pellelin.xianmai.view.base.BaseActivity
import com.pellelin.xianmai.view.my.login.LoginActivity
import com.pellelin.xianmai.view.widget.MyDialogFragment
import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.baidu.location.LocationClient
import com.baidu.location.LocationClientOption
import com.baidu.location.Poi
import com.github.customview.MyLinearLayout
import com.lljjcoder.Interface.OnCityItemClickListener
import com.lljjcoder.bean.CityBean
import com.lljjcoder.bean.DistrictBean
import com.lljjcoder.bean.ProvinceBean
import com.lljjcoder.citywheel.CityConfig
import com.lljjcoder.style.citypickerview.CityPickerView
import com.vmadalin.easypermissions.EasyPermissions

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.activity_add_address.*

import org.jetbrains.anko.startActivity
import org.jetbrains.anko.toast

// 添加地址
class AddressActivity : BaseActivity(), MyDialogFragment.DialogInterface {
    //百度位置服务
    private var mLocationClient: LocationClient? = null
    /**
     * Set to 1 only in getLocation when both providers are off, and never reset; dialogComplete
     * changes the dialog only while it is 1.
     */
    private var showLocal = 0   //是否提示GPS服务未开启
    /**
     * Assigned only by showDialog, which must have run before onActivityResult handles request
     * code 100, since reading a lateinit before assignment throws.
     */
    private lateinit var df: MyDialogFragment

    //提交的地址参数
    val map: MutableMap<String, String> = LinkedHashMap()

    /**
     * While showLocal is 1, fills in the prompt texts and makes the confirm button open the system
     * location settings with code 100, which onActivityResult handles; otherwise the views are
     * left as they are.
     */
    override fun dialogComplete(title: TextView, msg: TextView, noButton: TextView, yesButton: TextView, dialog: Dialog) {
        if (showLocal == 1) {
            msg.text = "为了更好的体验，请打开定位"
            noButton.text = "取消"
            yesButton.text = "打开定位"
            yesButton.setOnClickListener {
                val intent = Intent()
                intent.action = Settings.ACTION_LOCATION_SOURCE_SETTINGS
                startActivityForResult(intent, 100)
            }
        }
    }

    override fun getLayoutId() = R.layout.activity_add_address

    override fun loadData() {
        btn_add_address_save.setOnClickListener {
            if (et_recipient.text.isBlank()) {
                toast("请输入收货人姓名")
                return@setOnClickListener
            }
            // The blank check runs first, so whitespace-only names never reach here; a
            // single-character name is rejected.
            if (et_recipient.text.length < 2) {
                toast("收获人姓名过短")
                return@setOnClickListener
            }
            // Each field is stored only after its own check passes, so a later failed check leaves
            // earlier fields in the map.
            map["recipient"] = et_recipient.text.toString()
            if (et_phone.text.isBlank()) {
                toast("请输入收货人手机号")
                return@setOnClickListener
            }
            if (!StringUtil.isPhone(et_phone.text.toString())) {
                toast("请输入正确的手机号")
                return@setOnClickListener
            }
            map["phone"] = et_phone.text.toString()
            if (et_address_detail.text.isBlank()) {
                toast("请输入详细地址")
                return@setOnClickListener
            }
            map["shipping_address_detail"] = et_address_detail.text.toString()
            // Store has no check, so an empty string is sent when the field is empty.
            map["store"] = et_store.text.toString()
            // Without a user id the login screen opens and nothing is sent; the fields already
            // stored stay in the map for the next attempt.
            if (getUserId(this).isEmpty()) {
                startActivity<LoginActivity>()
                return@setOnClickListener
            }
            map["user_id"] = getUserId(this)
            // The sign is computed last so it is taken over every entry present at this point,
            // including is_default and the region fields set by the picker, location or
            // recognition.
            map["sign"] = GetSign.getSign(map)
            //网络请求
            RetrofitHelper.getService(AddressService::class.java)
                    .createAddress(map)
                    .compose(bindToLifecycle())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        //请求成功
                        toast("添加成功")
                        // The list screen opens and this one finishes, so Back does not return to
                        // the submitted form.
                        startActivity<AddressListActivity>()
                        finish()
                    }, {
                        toast("添加失败，请重试")
                    })
        }
    }

    override fun initView() {
        tv_toolbar_title.text = "添加收货地址"
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        selectCity()
        // Starts as "1" whatever the checkbox shows initially; only a checked-state change
        // rewrites it.
        map["is_default"] = "1"
        cb_set_default.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                map["is_default"] = "1"
            } else {
                map["is_default"] = "0"
            }
        }
        // Without the permission a rationale dialog appears first; its "是" button calls
        // getLocation, which then makes the actual permission request.
        ll_location.setOnClickListener {
            //申请定位权限
            if (!EasyPermissions.hasPermissions(this, android.Manifest.permission.ACCESS_FINE_LOCATION)) {
                //如果没有同意过功能定位权限则需要提醒用户为什么需要这个功能
                AlertDialog.Builder(this)
                        .setTitle("申请权限")
                        .setMessage("为了向你提供准确的位置服务，请你开启定位权限")
                        .setPositiveButton("是") { dialog, _ ->
                            dialog.dismiss()
                            getLocation()
                        }
                        .setNegativeButton("否") { dialog, _ ->
                            dialog.dismiss()
                        }
                        .create().show()
            } else {
                getLocation()
            }
        }

        clear.setOnClickListener {
            address_text.text.clear()
        }

        affix.setOnClickListener {
            val clipBoardManager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            if (clipBoardManager.hasPrimaryClip()) {
                // Only the first clip item is read; an item with no text yields an empty string,
                // which clears the field.
                val content = clipBoardManager.primaryClip?.getItemAt(0)?.text?.toString() ?: ""
                address_text.setText(content)
            }
        }

        recognize.setOnClickListener {
            if (address_text.text.isBlank()) {
                toast("内容为空")
                return@setOnClickListener
            }
            // The response address is split on ";" into province, city and town, and missing parts
            // become empty; for "A;B;C" the region shows "ABC", for "A" it shows "A" with empty
            // city and zone. Name, phone and detail are overwritten even when the response leaves
            // them null.
            RetrofitHelper.getService(HomeService::class.java).extractAddress(address_text.text.toString()).async().subscribe { entity, _ ->
                //请求失败时没有结果
                if (entity == null) return@subscribe
                val result = entity.response
                val address = (result.address ?: "").split(";")
                val province = if (address.isNotEmpty()) address[0] else ""
                val city = if (address.size > 1) address[1] else ""
                val town = if (address.size > 2) address[2] else ""
                et_recipient.setText(result.name ?: "")
                et_phone.setText(result.phone ?: "")
                // Parts are joined with no separator, unlike the location callback, which puts
                // spaces between them.
                tv_address.text = "$province$city$town"
                et_address_detail.setText(result.addressDetail ?: "")
                map["province"] = province
                map["city"] = city
                map["zone"] = town
                map["shipping_address"] = tv_address.text.toString()
            }
        }
    }

    /**
     * 获取定位
     */
    private fun getLocation() {
        //判断GPS是否开启，没有开启，提示用户开启
        val lm = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // The dialog appears only when both GPS and network providers are off; either one being on
        // is enough to continue.
        if (!lm.isProviderEnabled(LocationManager.GPS_PROVIDER) && !lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            //未开启，弹出Dialog提示用户打开GPS
            showLocal = 1
            showDialog()
        } else {
            // Greater than 22 means API 23 and up, where location permission is granted at
            // runtime.
            if (Build.VERSION.SDK_INT > 22) {
                //申请权限，适配android 6.0
                if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION)
                        != PackageManager.PERMISSION_GRANTED) {
                    // The outcome arrives in onRequestPermissionsResult under code 2.
                    ActivityCompat.requestPermissions(this, arrayOf(android.Manifest.permission.ACCESS_FINE_LOCATION), 2)
                } else {
                    initBaduLocation()
                }
            } else {
                initBaduLocation()
            }
        }
    }

    private fun showDialog() {
        df = MyDialogFragment()
        // Uses the platform fragment manager, not the support one; the tag is "service".
        val tran = fragmentManager.beginTransaction()
        df.show(tran, "service")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mPicker.init(this)
        // Privacy agreement is set before the client is constructed.
        LocationClient.setAgreePrivacy(true)
        mLocationClient = LocationClient(applicationContext)
        if (mLocationClient != null) {
            mLocationClient!!.registerLocationListener(bdlistener)
        }
        // Address and POI output are requested because bdlistener reads location.address and
        // poiList; the client is only configured here and starts in initBaduLocation.
        val option = LocationClientOption()
        option.setIsNeedLocationPoiList(true) /*是否需要POI结果 */
        option.setIsNeedAddress(true)
        option.locationMode = LocationClientOption.LocationMode.Battery_Saving /*低功耗定位模式 */
        if (mLocationClient != null) {
            mLocationClient!!.setLocOption(option)
        }
    }

    //定位回调
    private val bdlistener: BDAbstractLocationListener = object : BDAbstractLocationListener() {
        // The client stops on the first callback, so each start gives a single fix. Fix types
        // other than GPS, network or offline are ignored without any message.
        override fun onReceiveLocation(location: BDLocation?) {
            if (mLocationClient != null) {
                mLocationClient!!.stop()
            }
            if (location != null && (location.locType == BDLocation.TypeGpsLocation
                        || location.locType == BDLocation.TypeNetWorkLocation
                        || location.locType == BDLocation.TypeOffLineLocation)) {
                tv_address.text = "${location.address.province} ${location.address.city} ${location.address.district}"
                map["province"] = location.address.province
                map["city"] = location.address.city
                map["zone"] = location.address.district
                map["shipping_address"] = tv_address.text.toString()
                // The POI dialog opens only when the fix carries a POI list.
                location.poiList?.let { showAddressDialog(it) }
            }
        }
    }

    /**
     * Initialized at construction, so it is ready when onCreate calls init and when initView calls
     * selectCity.
     */
    val mPicker = CityPickerView()

    fun selectCity() {
        val bean = CityConfig.Builder().build()
        mPicker.setConfig(bean)
        //联动选择器
        mPicker.setOnCityItemClickListener(object : OnCityItemClickListener() {
            override fun onSelected(province: ProvinceBean?, city: CityBean?, district: DistrictBean?) {
                map["province"] = province?.name ?: ""
                map["city"] = city?.name ?: ""
                map["zone"] = district?.name ?: ""
                // Names are concatenated with no separator; only district falls back to an empty
                // string.
                map["shipping_address"] = "${province?.name}${city?.name}${district?.name ?: ""}"
                tv_address.text = map["shipping_address"]
            }

            // Cancelling only shows a toast; earlier region values in the map stay.
            override fun onCancel() {
                toast("请选择地址")
            }
        })
        tv_address.setOnClickListener {
            SoftKeyboardUtil.hideSoftKeyboard(this)
            //显示
            mPicker.showCityPicker()
        }
    }

    /**
     * 百度定位后，选择门牌号
     * @param poiList 定位附近的POI列表
     */
    private fun showAddressDialog(poiList: List<Poi>) {
        val dialog = Dialog(mContext, R.style.Dialog)
        val poiView = LayoutInflater.from(mContext).inflate(R.layout.dialog_poi_address, null)
        dialog.setContentView(poiView)
        dialog.show()
        // Size is set after show; on a 1080 by 1920 screen the dialog becomes 864 by 960 pixels.
        val params = dialog.window!!.attributes
        params.width = (PhoneUtils.getPhoneWidth(mContext) * 0.8).toInt()
        params.height = (PhoneUtils.getPhoneHeight(mContext) * 0.5).toInt()
        dialog.window!!.attributes = params
        // One row per POI; choosing a row sets only the detail address and leaves the region from
        // the location fix unchanged.
        poiList.forEach { poi ->
            val itemView = LayoutInflater.from(mContext).inflate(R.layout.item_poi_address, null, false)
            itemView.findViewById<TextView>(R.id.tv_address_title).text = poi.name
            itemView.findViewById<TextView>(R.id.tv_address_detail).text = poi.addr
            poiView.findViewById<MyLinearLayout>(R.id.ll_poi_address).addView(itemView)
            itemView.setOnClickListener {
                et_address_detail.setText(poi.addr)
                dialog.dismiss()
                // The client was already stopped in onReceiveLocation, so this stop repeats that.
                mLocationClient?.stop()
            }
        }
        //关闭门牌号选择弹窗
        poiView.findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            dialog.dismiss()
            mLocationClient?.stop()
        }
    }


    /**
     * 开启定位
     */
    private fun initBaduLocation() {
        // Does nothing if the client is null; results arrive in bdlistener.
        mLocationClient?.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops locating and unregisters the listener so no callback reaches a destroyed activity.
        mLocationClient?.stop()
        mLocationClient?.unRegisterLocationListener(bdlistener)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        when (requestCode) {
            2 -> {
                // Only code 2 is handled; on denial nothing happens and no message is shown.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    initBaduLocation()
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result code is treated the same: the prompt is dismissed and getLocation runs again,
        // showing the prompt once more if both providers are still off.
        if (requestCode == 100) {
            df.dismiss()
            getLocation()
        }
    }
}
