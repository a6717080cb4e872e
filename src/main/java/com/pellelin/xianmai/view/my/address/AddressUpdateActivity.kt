/*
 * Edits an existing shipping address and sends it to the server. The form is pre-filled from an
 * Address passed in the launching Intent. One shared string map collects the request fields:
 * setDate seeds it, the city picker or a location fix overwrite province, city, zone and
 * shipping_address, and the save button adds the form fields, signs the map and posts it. Location
 * lookup first checks that a provider is enabled, then asks for runtime permission, then starts
 * the location client. If no provider is on, a dialog sends the user to system location settings,
 * and returning from there retries the lookup.
 */
package com.pellelin.xianmai.view.my.address

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.pellelin.xianmai.R
import com.pellelin.xianmai.common.GetSign
import com.pellelin.xianmai.entity.BaseEntity
import com.pellelin.xianmai.entity.my.Address
import com.pellelin.xianmai.network.RetrofitHelper
import com.pellelin.xianmai.network.api.AddressService
import com.pellelin.xianmai.utils.PhoneUtils
import com.pellelin.xianmai.utils.StringUtil
import com.pellelin.xianmai.view.base.BaseActivity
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

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class AddressUpdateActivity : BaseActivity(), MyDialogFragment.DialogInterface {
    override fun getLayoutId(): Int = R.layout.activity_add_address
    /**
     * Request body shared by every step. Entries are only overwritten, never removed, so a value
     * written by an earlier step or an earlier save click stays in the map.
     */
    val map = mutableMapOf<String, String>()

    private var mLocationClient:LocationClient?=null
    /**
     * Set to 1 only in getLocation, just before the settings dialog is shown; dialogComplete fills
     * in the dialog's text and button only when it is 1.
     */
    private var showLocal = 0

    /**
     * Stops the client on the first callback, so each start yields at most one fix. Only GPS,
     * network or offline fixes are used; any other result type is dropped without telling the
     * user.
     */
    private val bdlistener = object : BDAbstractLocationListener() {
        override fun onReceiveLocation(location: BDLocation?) {
            mLocationClient?.stop()
            if (location != null && (location.locType == BDLocation.TypeGpsLocation
                        || location.locType == BDLocation.TypeNetWorkLocation
                        || location.locType == BDLocation.TypeOffLineLocation)) {
                findViewById<TextView>(R.id.tv_address).text = "${location.address.province} ${location.address.city} ${location.address.district}"
                map["province"] = location.address.province
                map["city"] = location.address.city
                map["zone"] = location.address.district

                // Takes the displayed text, so this value keeps the spaces between the parts ("A B
                // C"). The city picker joins the same parts with no separator ("ABC").
                map["shipping_address"] = findViewById<TextView>(R.id.tv_address).text.toString()

                // The POI list exists because the client options ask for it; picking a POI fills
                // only the detail field.
                location.poiList?.let { showAddressDialog(it) }

            }

        }
    }

    /**
     * Must be given the activity through init in onCreate before the picker is shown.
     */
    val mPicker = CityPickerView()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mPicker.init(this)

        // The privacy flag is set before the client is built. The client is only configured here;
        // it does not run until initBaduLocation starts it.
        LocationClient.setAgreePrivacy(true)
        mLocationClient = LocationClient(applicationContext)

        val option = LocationClientOption()
        // Address and POI list are requested because the listener reads location.address and
        // location.poiList.
        option.setIsNeedLocationPoiList(true)
        option.setIsNeedAddress(true)
        option.setLocationMode(LocationClientOption.LocationMode.Battery_Saving)

        mLocationClient!!.setLocOption(option)
        mLocationClient!!.registerLocationListener(bdlistener)

    }

    /**
     * Callback from MyDialogFragment with its views. The yes button opens system location settings
     * with request code 100, which onActivityResult matches to retry the lookup.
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

    /**
     * Prefills the form, then wires the save button. The checks run in order: name, phone present,
     * phone format, address chosen, detail. The first failure shows a toast and stops before any
     * request. Name and phone are stored as soon as they pass, so they can already be in the map
     * when a later check fails.
     */
    override fun loadData() {
        setDate()
        findViewById<TextView>(R.id.btn_add_address_save).setOnClickListener {
            if (findViewById<EditText>(R.id.et_recipient).text.isBlank()){
                Toast.makeText(this, "请输入收货人姓名", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            map["recipient"] = findViewById<EditText>(R.id.et_recipient).text.toString()
            if (findViewById<EditText>(R.id.et_phone).text.isBlank()){
                Toast.makeText(this, "请输入收货人手机号", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            if (!StringUtil.isPhone(findViewById<EditText>(R.id.et_phone).text.toString())){
                Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            map["phone"] = findViewById<EditText>(R.id.et_phone).text.toString()

            // setDate seeds this key, so the check fails only when neither setDate, the picker nor
            // a location fix has stored a value.
            if (map["shipping_address"] == null){
                Toast.makeText(this, "请选择地址", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            if (findViewById<EditText>(R.id.et_address_detail).text.isBlank()){
                Toast.makeText(this, "请输入详细地址", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            map["shipping_address_detail"] = findViewById<EditText>(R.id.et_address_detail).text.toString()

            if (findViewById<CheckBox>(R.id.cb_set_default).isChecked){
                map["is_default"] = "1"
            }else{
                map["is_default"] = "0"
            }
            // Store is not validated; an empty field is sent as an empty string.
            map["store"] = findViewById<EditText>(R.id.et_store).text.toString()

            // The signature covers every entry present at this moment, including address_id and
            // is_default. It is added under "sign" only after it is computed.
            val sign = GetSign.getSign(map)
            map["sign"] = sign

            // Bound to the activity lifecycle; runs on the IO scheduler and delivers on the main
            // thread. The error consumer is empty, so a failed request leaves the screen open with
            // no message.
            RetrofitHelper.getService(AddressService::class.java)
                    .updateAddress(map)
                    .compose(bindToLifecycle())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({it:BaseEntity<String> ->
                        Toast.makeText(this, "修改成功", Toast.LENGTH_SHORT).show()
                        finish()
                    }, { })

        }
    }

    override fun initView() {
        findViewById<TextView>(R.id.tv_toolbar_title).text = "编辑地址"
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayShowTitleEnabled(false)

        selectCity()
        findViewById<LinearLayout>(R.id.ll_location).setOnClickListener {
            getLocation()
        }

    }

    /**
     * If both GPS and network providers are off, shows the settings dialog. Otherwise, on API 23+
     * it requests fine location with code 3 when it is missing, and starts the client when it is
     * granted. Older versions grant permissions at install, so the client starts directly.
     */
    private fun getLocation(){
        val locationManager = this.getSystemService(Context.LOCATION_SERVICE) as LocationManager

        if ((!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) && (!locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER))) {
            showLocal = 1
            showDialog()
        } else {
            if (Build.VERSION.SDK_INT > 22) {
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), 3)
                } else {
                    initBaduLocation()
                }
            } else {
                initBaduLocation()
            }

        }
    }

    /**
     * Kept in df so onActivityResult can dismiss it after the settings screen returns.
     */
    private fun showDialog(){
        df = MyDialogFragment()
        val sft = fragmentManager.beginTransaction()
        df.show(sft, "service")
    }

    /**
     * The extra "address" is required: the !! and the cast throw if it is absent or of another
     * type. A non-zero is_default checks the box. The map is seeded with the id and the current
     * location fields, so saving without touching the address sends the existing values.
     */
    private fun setDate() {
        val address = this@AddressUpdateActivity.intent.extras!!.get("address") as Address
        findViewById<EditText>(R.id.et_recipient).setText(address.recipient)
        findViewById<EditText>(R.id.et_phone).setText(address.phone)
        findViewById<TextView>(R.id.tv_address).setText(address.shipping_address)
        findViewById<EditText>(R.id.et_store).setText(address.store)
        findViewById<EditText>(R.id.et_address_detail).setText(address.shipping_address_details)
        findViewById<CheckBox>(R.id.cb_set_default).isChecked = address.is_default != 0

        map["address_id"] = address.id.toString()
        map["shipping_address"] = address.shipping_address
        map["province"] = address.province
        map["city"] = address.city
        map["zone"] = address.zone
    }


    /**
     * Assigned only in showDialog, which is why onActivityResult checks isInitialized before
     * dismissing.
     */
    private lateinit var df: MyDialogFragment

    /**
     * Province, city and zone are stored individually, with "" for a missing name. Cancelling
     * shows a toast and leaves the map unchanged.
     */
    private fun selectCity() {
        val cityConfig = CityConfig.Builder()
                .build()
        mPicker.setConfig(cityConfig)

        mPicker.setOnCityItemClickListener(object : OnCityItemClickListener() {
            override fun onSelected(province: ProvinceBean?, city: CityBean?, district: DistrictBean?) {
                map["province"] = province?.name?:""
                map["city"] = city?.name?:""
                map["zone"] = district?.name?:""
                map["shipping_address"] = "${province?.name}${city?.name}${district?.name}"
                findViewById<TextView>(R.id.tv_address).text = map["shipping_address"]
            }

            override fun onCancel() {
                Toast.makeText(this@AddressUpdateActivity, "请选择地址", Toast.LENGTH_SHORT).show()
            }
        })

        findViewById<TextView>(R.id.tv_address).setOnClickListener {
            mPicker.showCityPicker()
        }

    }


    /**
     * The listener stops the client after its first result, so each tap on the location row
     * requests one fresh fix.
     */
    private fun initBaduLocation() {
            mLocationClient?.start()
    }


    /**
     * Sizes the dialog to 80% of screen width and 50% of screen height, with the attributes
     * applied after show(). Each POI becomes one row. Tapping a row copies its address into the
     * detail field, stops the client and closes the dialog; the back icon closes it without
     * changes.
     */
    private fun showAddressDialog(poiList: MutableList<Poi>) {
        val addressDialog = Dialog(mContext, R.style.Dialog)
        val dia_view = LayoutInflater.from(mContext).inflate(R.layout.dialog_poi_address, null)
        addressDialog.setContentView(dia_view)
        addressDialog.show()
        val lp = addressDialog.window!!.attributes
        lp.width = (PhoneUtils.getPhoneWidth(mContext) * 0.8).toInt()
        lp.height = (PhoneUtils.getPhoneHeight(mContext)*0.5).toInt()
        addressDialog.window!!.attributes = lp


        for (poi in poiList) {
            val view = LayoutInflater.from(mContext).inflate(R.layout.item_poi_address, null)
            view.findViewById<TextView>(R.id.tv_address_title).text = poi.name
            view.findViewById<TextView>(R.id.tv_address_detail).text = poi.addr
            dia_view.findViewById<MyLinearLayout>(R.id.ll_poi_address).addView(view)

            view.setOnClickListener {
                findViewById<EditText>(R.id.et_address_detail).setText(poi.addr)
                mLocationClient?.stop()
                addressDialog.dismiss()
            }

        }

        dia_view.findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            mLocationClient?.stop()
            addressDialog.dismiss()
        }

    }

    /**
     * Only the first result is checked because a single permission was requested. A denial does
     * nothing further.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // 3 is the request code used in getLocation
        if (requestCode == 3) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                initBaduLocation()
            }
        }
    }

    /**
     * The result code is not checked; getLocation re-checks the providers itself and shows the
     * dialog again if both are still off.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 100){
            if (this::df.isInitialized) df.dismiss()
            getLocation()
        }
    }

    /**
     * Stops the client and unregisters the listener so no fix is delivered to a destroyed
     * activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        mLocationClient?.stop()
        mLocationClient?.unRegisterLocationListener(bdlistener)
    }


}
