/*
 * Runs a two-page form for creating a contract, with the current page tracked in setup. The first
 * page is checked by checkOneInput and the second by checkTwoInput. When the second page passes,
 * the fields are built into a ContractEntity, saved as JSON in MMKV under "contract" and passed to
 * ContractPreActivity. initData reads that same MMKV entry back into the fields on the next
 * launch. onResume fills the personal-info line from MMKV, and a Baidu LocationClient fills the
 * location field with a single fix each time the field is tapped.
 */
package com.pellelin.xianmai.foot.ui.contract

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.pellelin.xianmai.databinding.ActivityCreateContractBinding
import com.pellelin.xianmai.entity.ContractEntity
import com.pellelin.xianmai.foot.api.Constants
import com.pellelin.xianmai.foot.base.FootBaseActivity
import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.baidu.location.LocationClient
import com.baidu.location.LocationClientOption
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.github.androidtools.SPUtils
import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import java.text.SimpleDateFormat

class ContractCreateActivity:FootBaseActivity() {
    private var mLocationClient: LocationClient? = null
    /**
     * Created lazily, on its first use in onCreate's registerLocationListener; onDestroy
     * unregisters this same instance. Each callback stops the client, so one tap on the location
     * field yields at most one fix. Only GPS, network and offline fixes write "province city
     * district" into the field; any other result type leaves the field as it was.
     */
    private val myListener: BDAbstractLocationListener by lazy {
        object : BDAbstractLocationListener() {
            override fun onReceiveLocation(bdLocation: BDLocation) {
                mLocationClient?.stop()
                if (bdLocation.locType == BDLocation.TypeGpsLocation || bdLocation.locType == BDLocation.TypeNetWorkLocation
                        || bdLocation.locType == BDLocation.TypeOffLineLocation)
                    binding.location.setText(bdLocation.address.province+" "+bdLocation.address.city+" "+bdLocation.address.district)
            }
        }
    }
    /**
     * Assigned in onCreate before initData runs, because initData and every listener write through
     * it.
     */
    private lateinit var binding:ActivityCreateContractBinding
    /**
     * Current form page: 1 shows layoutSetupOne, 2 shows layoutSetupTwo. The code only ever
     * changes it from 1 to 2, on a passing page-one check.
     */
    private var setup = 1
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCreateContractBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Runs after binding is inflated, so a previously saved draft overwrites the layout's
        // default field values.
        initData()
        //定位参数
        LocationClient.setAgreePrivacy(true)
        mLocationClient = LocationClient(this.applicationContext)
        //声明LocationClient类
        mLocationClient!!.registerLocationListener(myListener)
        //注册监听函数
        val option = LocationClientOption()
        // Without address data, bdLocation.address would not carry the province, city and district
        // read in the listener.
        option.setIsNeedAddress(true)
        //可选，设置定位模式，默认高精度
        //LocationMode.Hight_Accuracy：高精度；
        //LocationMode. Battery_Saving：低功耗；
        //LocationMode. Device_Sensors：仅使用设备；
        option.setLocationMode(LocationClientOption.LocationMode.Battery_Saving)
        mLocationClient!!.setLocOption(option)
        binding.titleBar.back.setOnClickListener {
            finish()
        }
        binding.titleBar.title.text = "创建合同"
        binding.layoutUserInfo.setOnClickListener {
            startActivity(Intent(this, PersonalInfoActivity::class.java))
        }
        binding.location.setOnClickListener {
            mLocationClient?.start()
        }
        binding.guaranteedSalary.setOnClickListener {
            val builder = AlertDialog.Builder(this)
            // The item index maps to the text: 0 sets "是" and 1 sets "否". That text is later
            // turned into 1 or 0 when the entity is built.
            builder.setItems(arrayOf("是","否")) { _, i ->
                when(i){
                    0->binding.guaranteedSalary.setText("是")
                    1->binding.guaranteedSalary.setText("否")
                }
            }
            val alertDialog = builder.create()
            alertDialog.show()
        }
        binding.wrapUp.setOnClickListener {
            val builder = AlertDialog.Builder(this)
            builder.setItems(arrayOf("是","否")) { _, i ->
                when(i){
                    0->binding.wrapUp.setText("是")
                    1->binding.wrapUp.setText("否")
                }
            }
            val alertDialog = builder.create()
            alertDialog.show()
        }
        binding.deadlineTime.setOnClickListener {
            val timePicker =TimePickerBuilder(this) { date, v ->
                val format = SimpleDateFormat("yyyy-MM-dd-HH:mm:ss")
                binding.deadlineTime.setText(format.format(date))
            }
                .setType(booleanArrayOf(true, true, true, true, true, true))
                .setLabel("年", "月", "日", "时", "分", "秒")
                .build()
            timePicker.show()
        }
        binding.next.setOnClickListener {
            // Each tap on next either advances from page one or submits page two. A failing check
            // leaves setup unchanged, and its toast tells the user which field is wrong.
            when(setup){
                1->{
                    if(checkOneInput()){
                        setup = 2
                        binding.ivSetupOne.visibility = View.GONE
                        binding.ivSetupTwo.visibility = View.VISIBLE
                        binding.layoutSetupOne.visibility = View.GONE
                        binding.layoutSetupTwo.visibility = View.VISIBLE
                    }
                }
                2->{
                    if(checkTwoInput()){
                        // userInfo text is laid out by onResume as name, card number and phone,
                        // joined by single spaces. So spl[0] is the name, spl[1] the card number
                        // and spl[2] the phone.
                        val spl = binding.userInfo.text.split(" ")
                        // The toInt calls are reached only after checkOneInput and checkOneInput's
                        // page-two counterpart have confirmed each field parses. Yes/no fields
                        // become 1 when the text is "是" and 0 otherwise.
                        val map = ContractEntity(
                            spl[1],"",binding.leaveDay.text.toString().toInt(),binding.guaranteedMoney.text.toString().toInt(),
                            binding.guaranteedTime.text.toString().toInt() ,null,if(binding.wrapUp.text=="是") 1 else 0 ,if(binding.guaranteedSalary.text=="是")1 else 0,
                            binding.eatDay.text.toString().toInt(),spl[0],binding.payDay.text.toString().toInt(),spl[2],binding.restDayCount.text.toString().toInt(),binding.payDate.text.toString().toInt(),
                            "",binding.deadlineTime.text.toString(),"",0,"","",0,binding.address.text.toString(),binding.location.text.toString(),binding.shopName.text.toString(), Constants.userId.toInt(),
                            SPUtils.getPrefString(this, "user_name", "")
                        )
                        val mapStr = Gson().toJson(map)
                        // Kept under the same key initData reads, so the form reopens with these
                        // values.
                        MMKV.defaultMMKV().encode("contract",mapStr)
                        val intent =Intent(this,ContractPreActivity::class.java)
                        intent.putExtra("contract",mapStr)
                        startActivity(intent)
                    }
                }
            }
        }
    }

    private fun initData() {
        // decodeString returns null when nothing was stored, so a first launch leaves every field
        // at its layout default.
        val contract = MMKV.defaultMMKV().decodeString("contract")
        println(contract)
        if(contract!=null){
            val bean = Gson().fromJson(contract,ContractEntity::class.java)
            binding.shopName.setText(bean.storeName)
            binding.location.setText(bean.storeLocation)
            binding.address.setText(bean.storeAddress)
            // Reverses the 1/0 encoding: 1 shows "是" and any other value shows "否".
            binding.guaranteedSalary.setText(if(bean.isGuaranteed==1)"是" else "否")
            binding.guaranteedTime.setText(bean.guaranteedTime.toString())
            binding.guaranteedMoney.setText(bean.guaranteedSalary.toString())
            binding.payDate.setText(bean.salaryPaymentTime.toString())
            binding.payDay.setText(bean.payday.toString())
            binding.restDayCount.setText(bean.restDay.toString())
            binding.leaveDay.setText(bean.departureTime.toString())
            binding.eatDay.setText(bean.mealsNumber.toString())
            binding.wrapUp.setText(if(bean.isEncapsulation==1)"是" else "否")
            binding.deadlineTime.setText(bean.signDeadline)
        }
    }

    private fun checkOneInput():Boolean{
        // This is the placeholder text shown until onResume has written real personal info.
        if(binding.userInfo.text == "点击补充本人信息"){
            Toast.makeText(this,"请补充个人信息",Toast.LENGTH_SHORT).show()
            return false
        }
        if(binding.shopName.text.isBlank()){
            Toast.makeText(this,"请填写店铺名称",Toast.LENGTH_SHORT).show()
            return false
        }
        if(binding.location.text.isBlank()){
            Toast.makeText(this,"请选择定位",Toast.LENGTH_SHORT).show()
            return false
        }
        if(binding.address.text.isBlank()){
            Toast.makeText(this,"请填写具体门牌号",Toast.LENGTH_SHORT).show()
            return false
        }
        if(binding.guaranteedSalary.text.isBlank()){
            Toast.makeText(this,"请选择是否原因保底薪资",Toast.LENGTH_SHORT).show()
            return false
        }
        // toIntOrNull rejects blank, non-numeric and out-of-Int-range text. For example, "12"
        // passes, while "12.5" and "" both fail, which keeps the later toInt calls from throwing.
        if(binding.guaranteedTime.text.toString().toIntOrNull()==null){
            Toast.makeText(this,"请填写保底时间",Toast.LENGTH_SHORT).show()
            return false
        }
        if(binding.guaranteedMoney.text.toString().toIntOrNull()==null){
            Toast.makeText(this,"请填写保底金额",Toast.LENGTH_SHORT).show()
            return false
        }
        return true
    }

    /**
     * This does the same as checkOneInput for page two. Numeric fields must hold a whole number;
     * the others must be non-blank.
     */
    private fun checkTwoInput():Boolean{
        if(binding.payDate.text.toString().toIntOrNull()==null){
            Toast.makeText(this,"请填写发薪时间",Toast.LENGTH_SHORT).show()
            return false
        }
        if(binding.payDay.text.toString().toIntOrNull()==null){
            Toast.makeText(this,"请填写发薪日",Toast.LENGTH_SHORT).show()
            return false
        }
        if(binding.restDayCount.text.toString().toIntOrNull()==null){
            Toast.makeText(this,"请填写月休天数",Toast.LENGTH_SHORT).show()
            return false
        }
        if(binding.leaveDay.text.toString().toIntOrNull()==null){
            Toast.makeText(this,"请填写离岗时间",Toast.LENGTH_SHORT).show()
            return false
        }
        if(binding.eatDay.text.toString().toIntOrNull()==null){
            Toast.makeText(this,"请选择管吃餐数",Toast.LENGTH_SHORT).show()
            return false
        }
        if(binding.wrapUp.text.isBlank()){
            Toast.makeText(this,"请选择是否包吃住",Toast.LENGTH_SHORT).show()
            return false
        }
        if(binding.deadlineTime.text.isBlank()){
            Toast.makeText(this,"请选择签约截止时间",Toast.LENGTH_SHORT).show()
            return false
        }
        return true
    }

    override fun onResume() {
        super.onResume()
        // The line is filled only when all three keys are present. A partial set leaves the
        // previous text, so checkOneInput may keep blocking page one.
        if(MMKV.defaultMMKV().decodeString("cardNumber")!=null && MMKV.defaultMMKV().decodeString("contractName")!=null && MMKV.defaultMMKV().decodeString("contractPhone")!=null){
            binding.userInfo.text = MMKV.defaultMMKV().decodeString("contractName")+" "+MMKV.defaultMMKV().decodeString("cardNumber")+" "+MMKV.defaultMMKV().decodeString("contractPhone")
        }
    }

    /**
     * Stops the client and unregisters the listener, so no location callback writes to binding
     * after the activity is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (null != mLocationClient) {
            mLocationClient!!.stop()
            mLocationClient!!.unRegisterLocationListener(myListener)
        }
    }
}
