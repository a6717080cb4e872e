/*
 * Runs the screen for publishing a supplier listing, editing an existing one, or keeping an
 * unpublished one as a local draft. loadData picks the mode from the "id" extra. When it is
 * non-zero, the listing is loaded from the server into the form. When it is zero, a
 * Gson-serialised PubSupplier draft is restored from prefs. Pickers, a photo upload, a location
 * lookup and a child product-editing screen all write into the form's views and into the
 * shrinkPic, products and tag fields. pubAndUpdate reads all of these back, validates them and
 * builds a PubSupplier. That object either goes to the payment screen or is sent as an update.
 */
package com.pellelin.xianmai.view.supplier

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.pellelin.xianmai.R
import com.pellelin.xianmai.common.async
import com.pellelin.xianmai.common.getUserId
import com.pellelin.xianmai.common.getUserName
import com.pellelin.xianmai.common.showDialog
import com.pellelin.xianmai.common.startCamera
import com.pellelin.xianmai.common.successHandler
import com.pellelin.xianmai.common.uploadFile1
import com.pellelin.xianmai.common.uploadPhoto
import com.pellelin.xianmai.entity.pm.ProductX
import com.pellelin.xianmai.entity.pm.PubSupplier
import com.pellelin.xianmai.entity.pm.SupplierDetail
import com.pellelin.xianmai.entity.pm.SupplierProduct
import com.pellelin.xianmai.foot.utils.GlideEngine
import com.pellelin.xianmai.network.OkHttpManager
import com.pellelin.xianmai.network.PhoneManagerApi
import com.pellelin.xianmai.utils.PhoneUtils
import com.pellelin.xianmai.utils.ScaleUtils
import com.pellelin.xianmai.utils.SoftKeyboardUtil
import com.pellelin.xianmai.view.base.BaseActivity
import com.pellelin.xianmai.view.base.BaseAdapter
import com.pellelin.xianmai.view.topnew.PubPayActivity
import com.pellelin.xianmai.view.widget.MyDialogFragment
import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.baidu.location.LocationClient
import com.baidu.location.LocationClientOption
import com.baidu.location.Poi
import com.bumptech.glide.Glide
import com.github.androidtools.SPUtils
import com.github.customview.MyLinearLayout
import com.github.customview.MyTextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.lljjcoder.Interface.OnCityItemClickListener
import com.lljjcoder.bean.CityBean
import com.lljjcoder.bean.DistrictBean
import com.lljjcoder.bean.ProvinceBean
import com.lljjcoder.citywheel.CityConfig
import com.lljjcoder.style.citypickerview.CityPickerView
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener

import io.reactivex.Observable
import io.reactivex.Single

import kotlinx.android.synthetic.main.activity_company_pub.*

import org.jetbrains.anko.startActivity

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

import top.zibin.luban.Luban

/**
 * Relies on BaseActivity to call getLayoutId, initToolBar, initView and loadData. The form state
 * lives partly in views (text and tag) and partly in fields, so any new field must be read in
 * saveCache, finishTask, setData and setCacheData alike.
 */
class PubSupplierActivity : BaseActivity() {

    /**
     * Audit state of the loaded listing, set only in edit mode. It stays 0 for a new listing.
     * finishTask treats 1 as published and 2 or 3 as rejected.
     */
    private var auditStatus: Int = 0
    private lateinit var bottomSheetDialog: Dialog
    /**
     * Zero means a new listing. Any other value is the server id from the "id" extra, which
     * switches the screen to edit mode and turns off draft prompts.
     */
    private var supplierId: Int = 0
    /**
     * Built in onCreate and started only by initBaduLocation. It is stopped once a fix arrives,
     * when a POI dialog closes, and in onDestroy.
     */
    private var mLocationClient: LocationClient? = null
    private var showLocal: Int = 0
    /**
     * Server response from the cover upload, or the stored avatar when data is loaded. An empty
     * string means no cover yet, which blocks pubAndUpdate and is one of the fields canSaveCache
     * counts.
     */
    private var shrinkPic: String = ""
    /**
     * Choices for the service-area grid, with a nationwide entry first and then the regions. The
     * joined labels of the chosen entries become tv_service_area's comma-separated text.
     */
    val cityList = mutableListOf(
        "全国",
        "河南", "广东", "江苏", "河北", "浙江", "上海",
        "山东", "福建", "江西", "陕西", "湖南", "四川",
        "湖北", "贵州", "安徽", "北京", "山西", "广西",
        "甘肃", "辽宁", "吉林", "重庆", "天津", "黑龙江",
        "云南", "内蒙古", "海南", "宁夏", "西藏", "青海",
        "新疆", "香港", "澳门", "台湾"
    )

    /**
     * Created on first use, when the service-area dialog is opened. The activity itself is passed
     * in along with the list.
     */
    private val mCityAdapter: BaseAdapter<String> by lazy { CityAdapter(this, getMContext(), cityList) }

    /**
     * Kept in step with llProduct: the entry at index i belongs to the row whose tag is i.
     * addProduct appends to both, and the result handling for code 300 replaces or removes in
     * both.
     */
    private val products = mutableListOf<SupplierProduct>()

    /**
     * TextViews whose labels are joined into tv_service_area when the area dialog is confirmed.
     * The list is emptied when the dialog opens and after each confirm.
     */
    val selectViews = mutableListOf<TextView>()

    companion object {
        const val REQUEST_CODE_CAMERA_CHOOSE = 1
        const val REQUEST_CODE_PHOTO_CHOOSE = 2
    }

    /**
     * Province/city/district wheel. It is initialised with the activity in onCreate and configured
     * in selectCity.
     */
    private val mPicker: CityPickerView = CityPickerView()

    /**
     * Sets up the location client once per activity. The privacy agreement flag is set before the
     * client is constructed.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mPicker.init(this)

        LocationClient.setAgreePrivacy(true)
        mLocationClient = LocationClient(applicationContext)
        val option = LocationClientOption()
        // Address and POI list are requested because bdlistener reads it.address and it.poiList
        // from each fix.
        option.setIsNeedLocationPoiList(true)
        option.setIsNeedAddress(true)
        option.setLocationMode(LocationClientOption.LocationMode.Battery_Saving)
        mLocationClient?.setLocOption(option)
        mLocationClient?.registerLocationListener(bdlistener)
    }

    /**
     * Chooses between edit mode and new/draft mode. In edit mode it also wires the update and
     * delete buttons and fetches the stored listing.
     */
    override fun loadData() {
        iv_cover.visibility = View.VISIBLE

        // The "state" extra is captured here and only decides whether btn_update asks for
        // confirmation first.
        supplierId = intent.getIntExtra("id", 0)
        val state = intent.getIntExtra("state", 0)
        if (supplierId != 0) {
            btn_save.visibility = View.GONE
            iv_upload_cover.visibility = View.GONE
            tv_upload.visibility = View.GONE
            ll_release.visibility = View.GONE
            ll_update.visibility = View.VISIBLE
            btn_add_goods.setOnClickListener {
                // The limit counts product rows on screen, so with 10 rows a further tap only
                // shows a toast. Result code 200 returns the new product to onActivityResult.
                if (llProduct.childCount >= 10) {
                    Toast.makeText(this@PubSupplierActivity, "最多添加10个产品", Toast.LENGTH_SHORT).show()
                } else {
                    startActivityForResult(Intent(this@PubSupplierActivity, SupplierProductAddActivity::class.java), 200)
                }
            }
            btn_update.setOnClickListener {
                // For a rejected listing (state 2 or 3) the update runs at once. Any other state
                // first asks for confirmation in a dialog.
                if (state == 2 || state == 3) {
                    pubAndUpdate()
                } else {
                    showDialog { dialog ->
                        findViewById<TextView>(R.id.sure).setOnClickListener {
                            dialog.dismiss()
                            pubAndUpdate()
                        }
                    }
                }
            }
            // The id is copied before the confirmation dialog, and the activity closes only once
            // the delete call succeeds.
            btn_delete.setOnClickListener {
                val deleteId = supplierId
                showDialog { dialog ->
                    findViewById<TextView>(R.id.sure).setOnClickListener {
                        dialog.dismiss()
                        Single.just(deleteId)
                            .flatMap { id ->
                                Retrofit.Builder()
                                    .client(OkHttpManager.instance)
                                    .baseUrl("http://api.example:5566")
                                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                                    .addConverterFactory(GsonConverterFactory.create())
                                    .build()
                                    .create(PhoneManagerApi::class.java).deleteSupplierById(id, "empty")
                            }
                            .compose(bindToLifecycle())
                            .successHandler {
                                finish()
                            }
                    }
                }
            }

            // Loads the stored listing. setData fills the form and auditStatus is recorded. Any
            // status other than 1 also raises the audit dialog.
            Retrofit.Builder()
                .client(OkHttpManager.instance)
                .baseUrl("http://api.example:5566")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(PhoneManagerApi::class.java)
                .supplierDetail(supplierId)
                .compose(bindToLifecycle())
                .successHandler {
                    it.data?.let {
                        setData(it)
                        auditStatus = it.auditStatus
                        if (it.auditStatus != 1) {
                            showPubDialog(it.auditStatus, it.remark)
                        }
                    }
                }
        } else {
            // New listing. Any saved draft in the "pub" prefs under "PubSupplier" is decoded back
            // into a PubSupplier and copied into the form.
            btn_save.visibility = View.VISIBLE
            val data = SPUtils.getPrefString("pub", getMContext(), "PubSupplier", "")
            if (data.isNotEmpty()) {
                val supplier = Gson().getAdapter(PubSupplier::class.java)
                val self = supplier.fromJson(data)
                // A draft with a cover hides the upload placeholder views, leaving iv_cover
                // showing the stored image.
                if (self.avatar.isNotEmpty()) {
                    iv_cover.visibility = View.VISIBLE
                    iv_upload_cover.visibility = View.GONE
                    tv_upload.visibility = View.GONE
                }
                setCacheData(self)
            }
        }

    }

    private lateinit var df: MyDialogFragment

    /**
     * Asks the server for the packet setting named for suppliers. It shows the returned totalMoney
     * in a dialog and remembers it so finishTask can pass it to PubPayActivity.
     */
    private fun showRedPacketDialog() {
        Retrofit.Builder()
            .client(OkHttpManager.instance)
            .baseUrl("http://api.example:5566")
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(PhoneManagerApi::class.java)
            .queryPacketSetByName("供应商")
            .compose(bindToLifecycle())
            .async()
            .successHandler {
                it.data?.let {
                    // Nothing is shown when the response has no data, and then redPacketMoney
                    // stays "0".
                    val redPacketDialog = Dialog(getMContext(), R.style.Dialog)
                    val dialogView = LayoutInflater.from(getMContext())
                        .inflate(R.layout.dialog_pub_red_packet, null)
                    redPacketDialog.setContentView(dialogView)
                    redPacketDialog.show()
                    val p = redPacketDialog.window!!.attributes
                    // The dialog is 80% of the phone width, so a 1080 px wide screen gives 864 px.
                    p.width = (PhoneUtils.getPhoneWidth(getMContext()) * 0.8).toInt()
                    redPacketDialog.window!!.attributes = p
                    dialogView.findViewById<MyTextView>(R.id.tv_sure).setOnClickListener {
                        redPacketDialog.dismiss()
                    }
                    dialogView.findViewById<TextView>(R.id.tv_money).text = it["totalMoney"]
                    // If the map has no "totalMoney", the stored amount falls back to "0".
                    redPacketMoney = it["totalMoney"] ?: "0"
                }
            }

    }

    /**
     * Amount shown in the packet dialog, forwarded as the "redPacketMoney" extra to the payment
     * screen.
     */
    private var redPacketMoney: String = "0"

    /**
     * Shows the audit result for a listing whose status is not 1. It is only called from the
     * detail load in loadData.
     */
    private fun showPubDialog(state: Int, remark: String?) {
        if (state == 2 || state == 3) {
            //未通过
            btn_update.text = "重新发布"
        }
        // For status 2 or 3 the dialog shows the server remark, hides cancel and cannot be
        // dismissed by back. The confirm button only closes it so the user can edit. Any other
        // status, such as 0, gets a plain message with the default buttons.
        getMContext().showDialog { dialog ->
            findViewById<TextView>(R.id.dialog_title).visibility = View.GONE
            if (state == 2 || state == 3) {
                findViewById<TextView>(R.id.dialog_content).text = "审核不通过\n原因:${remark}"
                findViewById<TextView>(R.id.cancel).visibility = View.GONE
                findViewById<TextView>(R.id.sure).text = "前去补充"
                findViewById<TextView>(R.id.sure).setOnClickListener {
                    dialog.dismiss()
                }
                dialog.setCancelable(false)
            } else {
                findViewById<TextView>(R.id.dialog_content).text = "审核不通过"
            }
        }
    }

    /**
     * Copies a server listing into the form. The category id goes into tv_release_type's tag,
     * because finishTask reads the id from there rather than from the label.
     */
    private fun setData(detail: SupplierDetail) {
        shrinkPic = detail.avatar
        Glide.with(getMContext())
            .load(detail.avatar)
            .into(iv_cover)
        et_title.setText(detail.title)
        tv_release_type.tag = detail.classifyId
        tv_release_type.text = detail.classifyName
        et_serviceType.setText(detail.primaryBusiness)
        tv_service_area.text = detail.serviceArea
        tv_address.text = detail.location
        et_address_detail.setText(detail.address)
        et_contact.setText(detail.contactName)
        et_phone.setText(detail.contactPhone)
        et_supplier_name.setText(detail.supplierName)
        et_company_desc.setText(detail.companyIntroduction)
        // Each product goes through addProduct, so the list, the rows and their index tags are
        // rebuilt together.
        detail.productList?.forEach {
            addProduct(SupplierProduct(it.name, it.price, it.avatar))
        }
        // Kept so saveCache can store it in the draft.
        isGiveMoney = detail.isGiveMoney

    }

    private lateinit var uploadDialog: BottomSheetDialog
    /**
     * Taken from the server listing in setData and written into drafts by saveCache. setCacheData
     * does not read it back.
     */
    private var isGiveMoney: Int = 0

    /**
     * Wires every form control. Both the placeholder and the cover image open the same
     * single-image picker, and the product button uses the same 10-row limit as edit mode.
     */
    override fun initView() {
        // Runs the packet query each time the view is set up, so the amount is known before
        // publishing.
        showRedPacketDialog()
        initDialog()
        selectCity()
        uploadDialog = BottomSheetDialog(this)
        iv_upload_cover.setOnClickListener {
            uploadPhoto {
                photoChoose(1)
            }
        }
        iv_cover.setOnClickListener {
            uploadPhoto {
                photoChoose(1)
            }
        }
        btnApply.setOnClickListener {
            pubAndUpdate()
        }
        ll_location.setOnClickListener {
            getLocation()
        }
        tvAddProduct.setOnClickListener {
            if (llProduct.childCount >= 10) {
                Toast.makeText(this@PubSupplierActivity, "最多添加10个产品", Toast.LENGTH_SHORT).show()
            } else {
                startActivityForResult(Intent(this@PubSupplierActivity, SupplierProductAddActivity::class.java), 200)
            }
        }
        // Does nothing when canSaveCache finds every checked field empty. Otherwise it writes the
        // draft and marks it saved, so leaving later raises no draft prompt.
        btn_save.setOnClickListener {
            if (canSaveCache()) {
                saveCache()
                haveSaveCached = true
                showDialog { dialog ->
                    findViewById<TextView>(R.id.dialog_title).visibility = View.GONE
                    findViewById<TextView>(R.id.dialog_content).text = "保存成功"
                    findViewById<TextView>(R.id.sure).setOnClickListener {
                        dialog.dismiss()
                    }
                }
            }
        }
    }

    /**
     * Set only by btn_save. Once true, back and the toolbar icon leave without asking, even if the
     * form changed after saving.
     */
    private var haveSaveCached = false

    /**
     * True when at least one of ten fields is filled: cover, title, category, main business,
     * service area, region, address, contact, phone or company name. The company introduction and
     * products are not counted, so a form with only products added gives false and produces no
     * draft prompt.
     */
    private fun canSaveCache(): Boolean {
        return if (shrinkPic.isNotEmpty()) {
            true
        } else if (et_title.text.isNotEmpty()) {
            true
        } else if (tv_release_type.text.isNotEmpty()) {
            true
        } else if (et_serviceType.text.isNotEmpty()) {
            true
        } else if (tv_service_area.text.isNotEmpty()) {
            true
        } else if (tv_address.text.isNotEmpty()) {
            true
        } else if (et_address_detail.text.isNotEmpty()) {
            true
        } else if (et_contact.text.isNotEmpty()) {
            true
        } else if (et_phone.text.isNotEmpty()) {
            true
        } else if (et_supplier_name.text.isNotEmpty()) {
            true
        } else {
            false
        }
    }

    /**
     * Snapshots the form into a PubSupplier and stores it as JSON in prefs, replacing any earlier
     * draft.
     */
    internal fun saveCache() {
        // A phone number containing "*" is stored as null. The category id is null when the tag is
        // unset. An empty service area splits into a list holding one empty string.
        val data = PubSupplier(
            getUserId(this).toInt(),
            getUserName(),
            shrinkPic,
            title = et_title.text.toString(),
            classifyId = tv_release_type.tag?.toString()?.toInt(),
            classifyName = tv_release_type.text.toString(),
            primaryBusiness = et_serviceType.text.toString(),
            serviceArea = tv_service_area.text.toString(),
            serviceAreaList = tv_service_area.text.split(","),
            location = tv_address.text.toString(),
            address = et_address_detail.text.toString(),
            contactName = et_contact.text.toString(),
            contactPhone = if (et_phone.text.toString().contains("*")) {
                null
            } else {
                et_phone.text.toString()
            },
            supplierName = et_supplier_name.text.toString(),
            companyIntroduction = et_company_desc.text.toString(),
            productList = products.map {
                ProductX(it.pic, null, null, it.name, it.price)
            },
            isGiveMoney = isGiveMoney
        )
        SPUtils.setPrefString("pub", getMContext(), "PubSupplier", Gson().toJson(data))
    }

    /**
     * Restores a draft into the same views as setData, with the products rebuilt through
     * addProduct.
     */
    private fun setCacheData(detail: PubSupplier) {
        shrinkPic = detail.avatar
        Glide.with(getMContext())
            .load(detail.avatar)
            .into(iv_cover)
        et_title.setText(detail.title)
        tv_release_type.tag = detail.classifyId
        tv_release_type.text = detail.classifyName
        et_serviceType.setText(detail.primaryBusiness)
        tv_service_area.text = detail.serviceArea
        tv_address.text = detail.location
        et_address_detail.setText(detail.address)
        et_contact.setText(detail.contactName)
        et_phone.setText(detail.contactPhone)
        et_supplier_name.setText(detail.supplierName)
        et_company_desc.setText(detail.companyIntroduction)
        detail.productList?.forEach {
            addProduct(SupplierProduct(it.name, it.price, it.avatar))
        }

    }

    /**
     * Remembers the selection limit so a photo-permission grant can reopen the picker with it.
     */
    private var maxSelectable: Int = 1

    /**
     * Opens the gallery. Each picked image is compressed with Luban, then uploaded through
     * uploadFile1, and the upload response becomes the cover.
     */
    internal fun photoChoose(max: Int) {
        maxSelectable = max
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setMaxSelectNum(max)
            .setImageEngine(GlideEngine.createGlideEngine())
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: java.util.ArrayList<LocalMedia>) {
                    // A cancelled or empty pick changes nothing.
                    if (result.isNotEmpty()) {
                        Observable.fromIterable(result)
                            .flatMap {
                                // get() compresses synchronously inside flatMap, and only the
                                // first output file is uploaded.
                                val compress = Luban.with(this@PubSupplierActivity)
                                    .load(it.realPath)
                                    .get()
                                uploadFile1(compress[0])
                            }
                            .compose(bindToLifecycle())
                            .async()
                            .subscribe({
                                // Runs once per uploaded image, so if several were allowed, the
                                // last response to arrive would become the cover.
                                shrinkPic = it.response
                                Glide.with(getMContext())
                                    .load(it.response)
                                    .into(iv_cover)
                                iv_cover.visibility = View.VISIBLE
                                iv_upload_cover.visibility = View.GONE
                                tv_upload.visibility = View.GONE
                            }, {
                                Toast.makeText(this@PubSupplierActivity, "上传失败", Toast.LENGTH_SHORT).show()
                            }, {

                            })
                    }
                }

                override fun onCancel() {
                }
            })
    }

    /**
     * Checks required fields in form order and stops at the first failure with a toast. Company
     * description and products are optional. Only a fully valid form reaches finishTask.
     */
    internal fun pubAndUpdate() {
        if (shrinkPic.isEmpty()) {
            Toast.makeText(this, "请选择封面照片", Toast.LENGTH_SHORT).show()
            return
        }
        if (et_title.text.isEmpty()) {
            Toast.makeText(this, "请填写发布标题", Toast.LENGTH_SHORT).show()
            return
        }
        if (tv_release_type.text.isEmpty()) {
            Toast.makeText(this, "请选择行业分类", Toast.LENGTH_SHORT).show()
            return
        }
        if (et_serviceType.text.isEmpty()) {
            Toast.makeText(this, "请填写主营业务", Toast.LENGTH_SHORT).show()
            return
        }
        if (tv_service_area.text.isEmpty()) {
            Toast.makeText(this, "请选择服务区域", Toast.LENGTH_SHORT).show()
            return
        }
        if (tv_address.text.isEmpty()) {
            Toast.makeText(this, "请选择所在区域", Toast.LENGTH_SHORT).show()
            return
        }
        if (et_address_detail.text.isEmpty()) {
            Toast.makeText(this, "请填写详细地址", Toast.LENGTH_SHORT).show()
            return
        }
        if (et_contact.text.isEmpty()) {
            Toast.makeText(this, "请填写联系人", Toast.LENGTH_SHORT).show()
            return
        }
        if (et_phone.text.isEmpty()) {
            Toast.makeText(this, "请填写联系方式", Toast.LENGTH_SHORT).show()
            return
        }
        // Only the length is checked, so a masked 11-character value containing "*" passes here
        // and is then sent as a null phone by finishTask.
        if (et_phone.text.length != 11) {
            Toast.makeText(this, "联系方式为11位手机号", Toast.LENGTH_SHORT).show()
            return
        }
        if (et_supplier_name.text.isEmpty()) {
            Toast.makeText(this, "请填写企业名称", Toast.LENGTH_SHORT).show()
            return
        }
        // Called from btnApply and from btn_update in edit mode.
        finishTask()
    }

    /**
     * Builds the PubSupplier from the validated form and chooses between the paid publish path and
     * a direct update.
     */
    private fun finishTask() {
        val data = PubSupplier(
            getUserId(this).toInt(),
            getUserName(),
            shrinkPic,
            title = et_title.text.toString(),
            classifyId = tv_release_type.tag.toString().toInt(),
            classifyName = tv_release_type.text.toString(),
            primaryBusiness = et_serviceType.text.toString(),
            serviceArea = tv_service_area.text.toString(),
            serviceAreaList = tv_service_area.text.split(","),
            location = tv_address.text.toString(),
            address = et_address_detail.text.toString(),
            contactName = et_contact.text.toString(),
            contactPhone = if (et_phone.text.toString().contains("*")) {
                null
            } else {
                et_phone.text.toString()
            },
            supplierName = et_supplier_name.text.toString(),
            companyIntroduction = et_company_desc.text.toString(),
            productList = products.map {
                ProductX(it.pic, null, null, it.name, it.price)
            }
        )
        // A new listing (id 0) or one whose audit status is not 1 goes to payment. For example, id
        // 7 with status 2 gets id 7 set, is saved, and opens PubPayActivity. Id 7 with status 1
        // takes the update branch instead.
        if (supplierId == 0 || auditStatus != 1) {
            // Only rejected listings carry their id into the save. A new listing, or one with
            // status 0, goes out without an id.
            if (auditStatus == 2 || auditStatus == 3) {
                data.id = supplierId
            }
            // The save request is fired and not awaited. The payment screen is opened straight
            // away with the same object as "body".
            savePub(data)
            println(redPacketMoney)
            startActivity<PubPayActivity>("body" to data, "redPacketMoney" to redPacketMoney)
        } else {
            // Published listing: the id is required so the server updates that record.
            data.id = supplierId
            Retrofit.Builder()
                .client(OkHttpManager.instance)
                .baseUrl("http://api.example:5566")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(PhoneManagerApi::class.java).updateSupplierById(data)
                .compose(bindToLifecycle())
                .successHandler {
                    showDialog { dialog ->
                        findViewById<TextView>(R.id.dialog_title).visibility = View.GONE
                        findViewById<TextView>(R.id.dialog_content).text = "更新成功"
                        findViewById<TextView>(R.id.sure).setOnClickListener {
                            dialog.dismiss()
                        }
                        // The activity finishes whenever the success dialog is dismissed, whether
                        // by the button or otherwise.
                        dialog.setOnDismissListener {
                            finish()
                        }
                    }
                }
        }
    }

    /**
     * Posts the listing to the supplier save endpoint. The response is not used.
     */
    private fun savePub(data: PubSupplier) {
        Retrofit.Builder()
            .client(OkHttpManager.instance)
            .baseUrl("http://api.example:5566")
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(PhoneManagerApi::class.java).saveSupplier(data)
            .async()
            .successHandler {

            }
    }

    /**
     * Creates the one Dialog shared by the category and service-area pickers. Each opening sets
     * new content on it.
     */
    private fun initDialog() {
        bottomSheetDialog = Dialog(getMContext(), R.style.MyDialog)
        ll_release_type.setOnClickListener {
            showCategoryDialog("行业分类", tv_release_type)
        }

        // Builds a 4-column grid of cityList inside the category layout.
        ll_service_area.setOnClickListener {
            selectViews.clear()
            val dialogView = layoutInflater.inflate(R.layout.dialog_pub_category, null, false)
            dialogView.findViewById<TextView>(R.id.tvTitle).text = "服务区域"

            // A new RecyclerView is created on every opening, but it reuses the same lazily built
            // adapter.
            val cityRecyclerView = RecyclerView(getMContext()).apply {
                layoutManager = GridLayoutManager(getMContext(), 4)
                adapter = mCityAdapter
            }

            dialogView.findViewById<LinearLayout>(R.id.llCategory).removeAllViews()
            dialogView.findViewById<LinearLayout>(R.id.llCategory).addView(cityRecyclerView)

            bottomSheetDialog.setContentView(dialogView)
            val params = bottomSheetDialog.window!!.attributes
            // 设置窗口的位置
            bottomSheetDialog.window!!.setGravity(Gravity.BOTTOM)
            // 设置窗口的宽高
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            // The sheet fills the width and 60% of the screen height, for example 1200 px on a
            // 2000 px tall screen. The attributes are applied after show().
            params.height = (PhoneUtils.getScreenHeight(getMContext()) * 0.6).toInt()

            bottomSheetDialog.show()
            bottomSheetDialog.window!!.attributes = params
            dialogView.findViewById<TextView>(R.id.tvCancel).setOnClickListener {
                bottomSheetDialog.dismiss()
            }
            dialogView.findViewById<TextView>(R.id.tvSure).setOnClickListener {
                // Chosen labels are joined with commas, the format saveCache and finishTask split
                // back into serviceAreaList. Confirming with nothing chosen clears the field.
                tv_service_area.text = selectViews.joinToString(",") { it.text.toString() }
                selectViews.clear()
                bottomSheetDialog.dismiss()
            }
        }
    }

    var selectCityTextView: TextView? = null

    /**
     * Row currently highlighted in the category dialog. It is reset on confirm. The rows are
     * rebuilt on each opening, so a reference left from a cancelled dialog never equals a new row.
     */
    private var selectCategoryView: View? = null
    /**
     * Fetches the categories from the server each time and builds one 50dp row per entry, with its
     * "tagName" as text and its "id" as tag. Selection is single: tapping a new row restores the
     * previous row's colour and hides its check mark.
     */
    private fun showCategoryDialog(title: String, textView: TextView) {
        Retrofit.Builder()
            .client(OkHttpManager.instance)
            .baseUrl("http://api.example:5566")
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(PhoneManagerApi::class.java)
            .getSupplierClassify()
            .compose(bindToLifecycle())
            .successHandler {
                val dialogView = layoutInflater.inflate(R.layout.dialog_pub_category, null, false)
                dialogView.findViewById<TextView>(R.id.tvTitle).text = title
                dialogView.findViewById<LinearLayout>(R.id.llCategory).removeAllViews()
                val params = ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ScaleUtils.dip2px(getMContext(), 50f)
                ).apply {
                    topMargin = ScaleUtils.dip2px(getMContext(), 1f)
                }
                // The same MarginLayoutParams object is given to every row, so all rows share one
                // 50dp height and 1dp top margin.
                it.data?.forEach {
                    val view = layoutInflater.inflate(R.layout.item_dialog_category, null)
                    view.findViewById<TextView>(R.id.rb_category_name).text = it["tagName"]
                    view.findViewById<TextView>(R.id.rb_category_name).tag = it["id"]
                    view.layoutParams = params
                    dialogView.findViewById<LinearLayout>(R.id.llCategory).addView(view)
                    view.setOnClickListener {
                        if (selectCategoryView != view) {
                            selectCategoryView?.findViewById<TextView>(R.id.rb_category_name)?.setTextColor(
                                Color.parseColor(
                                    "#333333"
                                )
                            )
                            selectCategoryView?.findViewById<ImageView>(R.id.iv_item_sure)?.visibility =
                                View.GONE
                            selectCategoryView = view
                            view.findViewById<TextView>(R.id.rb_category_name).setTextColor(
                                Color.parseColor(
                                    "#46E3BC"
                                )
                            )
                            view.findViewById<ImageView>(R.id.iv_item_sure).visibility =
                                View.VISIBLE
                        }
                    }
                }
                bottomSheetDialog.setContentView(dialogView)
                val attributes = bottomSheetDialog.window!!.attributes
                // 设置窗口的位置
                bottomSheetDialog.window!!.setGravity(Gravity.BOTTOM)
                // 设置窗口的宽高
                attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
                attributes.height = (PhoneUtils.getScreenHeight(getMContext()) * 0.6).toInt()

                bottomSheetDialog.show()
                bottomSheetDialog.window!!.attributes = attributes
                dialogView.findViewById<TextView>(R.id.tvCancel).setOnClickListener {
                    bottomSheetDialog.dismiss()
                }
                dialogView.findViewById<TextView>(R.id.tvSure).setOnClickListener {
                    // Confirming with no row chosen writes an empty label and a null tag into the
                    // target view.
                    textView.text = selectCategoryView?.findViewById<TextView>(R.id.rb_category_name)?.text ?: ""
                    textView.tag = selectCategoryView?.findViewById<TextView>(R.id.rb_category_name)?.tag
                    selectCategoryView = null
                    bottomSheetDialog.dismiss()
                }
            }
    }

    /**
     * Configures the region wheel. Picking writes province, city and district run together into
     * tv_address. This is the same view the location fix fills, with spaces in that case.
     */
    private fun selectCity() {
        val cityConfig = CityConfig.Builder().build()
        mPicker.setConfig(cityConfig)
        mPicker.setOnCityItemClickListener(object : OnCityItemClickListener() {
            override fun onSelected(province: ProvinceBean?, city: CityBean?, district: DistrictBean?) {
                tv_address.text = "${province?.name}${city?.name}${district?.name}"
            }

            override fun onCancel() {
            }
        })
        // The keyboard is hidden first so it does not cover the wheel.
        tv_address.setOnClickListener {
            SoftKeyboardUtil.hideSoftKeyboard(this)
            mPicker.showCityPicker()
        }
    }

    /**
     * Starts a location fix only if GPS or network location is enabled. On API 23 and above,
     * ACCESS_FINE_LOCATION must also already be granted; if it is missing, the permission is
     * requested with code 3 and the client is not started.
     */
    private fun getLocation() {
        val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
            locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        ) {
            //验证一次系统权限版本
            if (Build.VERSION.SDK_INT > 22) {
                //android 6.0  需要单独处理
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED
                ) {
                    // 没有权限，申请权限。
                    ActivityCompat.requestPermissions(
                            this,
                            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                            3)
                } else {
                    //已经获取了权限
                    initBaduLocation()
                }
            } else {
                initBaduLocation()
            }


        } else {
            showLocal = 1
        }
    }

    /**
     * Lists the POIs from a fix in a dialog sized 80% by 50% of the phone. Picking one writes its
     * address into et_address_detail. Both a pick and the back icon stop the location client.
     */
    private fun showAddressDialog(pois: List<Poi>) {
        val dialog = Dialog(getMContext(), R.style.Dialog)
        val dialogView = LayoutInflater.from(getMContext())
            .inflate(R.layout.dialog_poi_address, null)
        dialog.setContentView(dialogView)
        dialog.show()
        val p = dialog.window!!.attributes
        p.width = (PhoneUtils.getPhoneWidth(getMContext()) * 0.8).toInt()
        p.height = (PhoneUtils.getPhoneHeight(getMContext()) * 0.5).toInt()
        dialog.window!!.attributes = p
        pois.forEach { poi ->
            val view = LayoutInflater.from(getMContext()).inflate(R.layout.item_poi_address, null)
            view.findViewById<TextView>(R.id.tv_address_title).text = poi.name
            view.findViewById<TextView>(R.id.tv_address_detail).text = poi.addr
            dialogView.findViewById<MyLinearLayout>(R.id.ll_poi_address).addView(view)
            view.setOnClickListener {
                et_address_detail.setText(poi.addr)
                mLocationClient?.stop()
                dialog.dismiss()
            }
        }
        dialogView.findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            mLocationClient?.stop()
            dialog.dismiss()
        }
    }

    /**
     * Handles each fix. The client is stopped first, so one start yields a single handled result.
     * Only GPS, network and offline fix types are used; any other type is dropped without changing
     * the form.
     */
    private val bdlistener = object : BDAbstractLocationListener() {
        override fun onReceiveLocation(location: BDLocation?) {
            mLocationClient?.stop()
            location?.takeIf { it.locType == BDLocation.TypeGpsLocation || it.locType == BDLocation.TypeNetWorkLocation
                    || it.locType == BDLocation.TypeOffLineLocation }?.let {
                // The region is written as province, city and district separated by spaces. The
                // POI dialog opens only when the fix carries a POI list.
                tv_address.text = "${it.address.province} ${it.address.city} ${it.address.district}"
                it.poiList?.let { showAddressDialog(it) }
            }
        }
    }

    /**
     * Starts the client. Results arrive in bdlistener.
     */
    private fun initBaduLocation() {
        mLocationClient?.start()
    }

    /**
     * The toolbar back icon uses the same draft rule as onBackPressed.
     */
    override fun initToolBar() {
        super.initToolBar()
        tv_toolbar_title.text = "发布供应商"
        iv_toolbar_ic.setOnClickListener {
            if (supplierId == 0) {
                // Only a new listing with at least one filled field and no explicit save is asked
                // about a draft. "Yes" writes it. "No" deletes the stored draft, including one
                // restored at load, before finishing.
                if (canSaveCache() && !haveSaveCached) {
                    showDialog { dialog ->
                        findViewById<TextView>(R.id.dialog_title).visibility = View.GONE
                        findViewById<TextView>(R.id.dialog_content).text = "是否保存为草稿？"
                        findViewById<TextView>(R.id.cancel).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.sure).text = "是"
                        findViewById<TextView>(R.id.sure).setOnClickListener {
                            saveCache()
                            dialog.dismiss()
                            finish()
                        }
                        findViewById<TextView>(R.id.cancel).setOnClickListener {
                            SPUtils.removeKey("pub", getMContext(), "PubSupplier")
                            dialog.dismiss()
                            finish()
                        }
                    }
                } else {
                    finish()
                }
            } else {
                finish()
            }
        }
    }

    /**
     * The client is stopped and the listener removed so fixes no longer reach this activity's
     * views.
     */
    override fun onDestroy() {
        super.onDestroy()
        mLocationClient?.stop()
        mLocationClient?.unRegisterLocationListener(bdlistener)
    }

    /**
     * Only the camera and photo codes are handled here. A grant retries the action that needed it;
     * a denial does nothing.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        when (requestCode) {
            REQUEST_CODE_PHOTO_CHOOSE -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    photoChoose(maxSelectable)
                }
            }

            REQUEST_CODE_CAMERA_CHOOSE -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startCamera(REQUEST_CODE_CAMERA_CHOOSE)
                }
            }
        }
    }

    /**
     * Every branch needs RESULT_OK, so a cancelled child screen leaves the form unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                REQUEST_CODE_CAMERA_CHOOSE -> {
                    // Camera result: the image at mImagePath is compressed and uploaded the same
                    // way photoChoose handles gallery picks, and the response becomes the cover.
                    val path = mImagePath
                    Observable.just(path)
                        .flatMap {
                            val compress = Luban.with(this@PubSupplierActivity)
                                .load(it)
                                .get()
                            uploadFile1(compress[0])
                        }
                        .compose(bindToLifecycle())
                        .async()
                        .subscribe({
                            shrinkPic = it.response
                            Glide.with(getMContext())
                                .load(it.response)
                                .into(iv_cover)

                            iv_cover.visibility = View.VISIBLE
                            iv_upload_cover.visibility = View.GONE
                            tv_upload.visibility = View.GONE
                        }, {
                            Toast.makeText(this@PubSupplierActivity, "上传失败", Toast.LENGTH_SHORT).show()
                        }, {

                        })
                }
                100 -> {
                    df.dismiss()
                    getLocation()
                }
                // Code 200 comes from the add-product buttons and appends one more row.
                200 -> {
                    if (data != null) {
                        addProduct(data.extras?.getSerializable("product") as SupplierProduct)
                    }
                }
                // Code 300 comes from a row's edit button, and editProductIndex holds that row's
                // tag. A SupplierProduct in the result replaces the row. A result without one
                // removes the row.
                300 -> {
                    if (resultCode == Activity.RESULT_OK) {
                        if (editProductIndex != null && data != null) {
                            val product = data.extras?.getSerializable("product")
                            if (product is SupplierProduct) {
                                val intAddProductView = llProduct.getChildAt(editProductIndex!!)
                                Glide.with(getMContext())
                                    .load(product.pic)
                                    .into(intAddProductView.findViewById<ImageView>(R.id.ivProductPic))
                                intAddProductView.findViewById<TextView>(R.id.tvProductTitle).text = "产品名称: ${product.name}"
                                intAddProductView.findViewById<TextView>(R.id.tvProductPrice).text =
                                    "产品价格: ${product.price}元"
                                // The listener is bound again so the next edit of this row opens
                                // with the updated product, not the one captured in addProduct.
                                intAddProductView.findViewById<MyTextView>(R.id.tvEditProduct)
                                    .setOnClickListener {
                                        editProductIndex = intAddProductView.tag as Int
                                        val bundle = Bundle()
                                        bundle.putSerializable("product", product)
                                        val intent = Intent(this, SupplierProductAddActivity::class.java)
                                        intent.putExtras(bundle)
                                        startActivityForResult(intent, 300)
                                    }
                                // Replaces by index, which only works while tags equal positions.
                                // The re-tagging after each delete keeps that true.
                                products[editProductIndex!!] = product
                            } else {
                                // Finds the position whose tag matches. For example, with rows
                                // tagged 0, 1 and 2, editing row 1 and returning no product
                                // removes position 1 from both the rows and the list.
                                var deleteTag = 0
                                for (i in 0 until llProduct.childCount) {
                                    val tag = llProduct.getChildAt(i).tag as Int
                                    if (editProductIndex != null) {
                                        if (tag == editProductIndex) {
                                            deleteTag = i
                                        }
                                    }
                                }
                                llProduct.removeViewAt(deleteTag)
                                products.removeAt(deleteTag)
                                // The rows after it move up a place, and so do their tags.
                                for (i in 0 until llProduct.childCount) llProduct.getChildAt(i).tag = i
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Tag of the row whose edit screen is open. It is set before startActivityForResult with code
     * 300 and read when the result returns.
     */
    private var editProductIndex: Int? = null

    /**
     * Appends the product to the list and a row to llProduct, then tags the row with its position.
     * The edit button sends that tag and the product to the edit screen.
     */
    @SuppressLint("SetTextI18n")
    private fun addProduct(product: SupplierProduct) {
        products.add(product)
        val intAddProductView = layoutInflater.inflate(
            R.layout.item_supplier_product_add,
            llProduct,
            false
        )
        Glide.with(getMContext())
            .load(product.pic)
            .into(intAddProductView.findViewById<ImageView>(R.id.ivProductPic))
        intAddProductView.findViewById<TextView>(R.id.tvProductTitle).text = "产品名称: ${product.name}"
        intAddProductView.findViewById<TextView>(R.id.tvProductPrice).text = "产品价格: ${product.price}元"
        // The tag is taken from childCount after adding, so the first row gets 0 and a row added
        // after three others gets 3.
        llProduct.addView(intAddProductView)

        intAddProductView.tag = llProduct.childCount - 1

        // The edit button reads the row's tag when it is tapped, so it uses the renumbered
        // position after earlier rows were deleted.
        intAddProductView.findViewById<MyTextView>(R.id.tvEditProduct).setOnClickListener {
            editProductIndex = intAddProductView.tag as Int
            val bundle = Bundle()
            bundle.putSerializable("product", product)
            val intent = Intent(this@PubSupplierActivity, SupplierProductAddActivity::class.java)
            intent.putExtras(bundle)
            startActivityForResult(intent, 300)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_company_pub
    }

    /**
     * Edit mode always closes at once. A new listing follows the draft rule described in
     * initToolBar.
     */
    override fun onBackPressed() {
        if (supplierId != 0) {
            finish()
        } else {
            if (canSaveCache() && !haveSaveCached) {
                showDialog { dialog ->
                    findViewById<TextView>(R.id.dialog_title).visibility = View.GONE
                    findViewById<TextView>(R.id.dialog_content).text = "是否保存为草稿？"
                    findViewById<TextView>(R.id.cancel).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.sure).text = "是"
                    findViewById<TextView>(R.id.sure).setOnClickListener {
                        saveCache()
                        dialog.dismiss()
                        finish()
                    }
                    findViewById<TextView>(R.id.cancel).setOnClickListener {
                        SPUtils.removeKey("pub", getMContext(), "PubSupplier")
                        dialog.dismiss()
                        finish()
                    }
                }
            } else {
                finish()
            }
        }
    }
}
