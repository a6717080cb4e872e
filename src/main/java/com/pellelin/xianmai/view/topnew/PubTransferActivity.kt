/*
 * Lets the user compose a shop-transfer listing and then publish it, update it, or keep it as a
 * local draft. The listing has a cover image, a title, picked categories, fees, an area, an
 * address, advantages, a contact and up to five shop photos. loadData reads the "id" extra to pick
 * a mode: editing fills the form from the server detail, while a new post restores the JSON draft
 * from preferences. Gallery or camera images are compressed with Luban and uploaded; the returned
 * URLs land in shrinkPic and mSelectedPhotoUrl, which validation, draft saving and body building
 * all read. The location client fills the area and offers nearby addresses, and leaving a
 * non-empty new post asks whether to keep it as a draft.
 */
package com.pellelin.xianmai.view.topnew

import android.Manifest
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

import androidx.appcompat.app.AppCompatActivity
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
import com.pellelin.xianmai.entity.pm.PubSellShop
import com.pellelin.xianmai.entity.pm.SellShopDetail
import com.pellelin.xianmai.foot.utils.GlideEngine
import com.pellelin.xianmai.network.OkHttpManager
import com.pellelin.xianmai.network.PhoneManagerApi
import com.pellelin.xianmai.utils.PhoneUtils
import com.pellelin.xianmai.utils.ScaleUtils
import com.pellelin.xianmai.utils.SoftKeyboardUtil
import com.pellelin.xianmai.view.base.BaseActivity
import com.pellelin.xianmai.view.base.BaseAdapter
import com.pellelin.xianmai.view.widget.MyDialogFragment
import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.baidu.location.LocationClient
import com.baidu.location.LocationClientOption
import com.baidu.location.Poi
import com.bumptech.glide.Glide
import com.github.androidtools.SPUtils
import com.github.customview.MyLinearLayout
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
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer

import kotlinx.android.synthetic.main.activity_transfer_pub.*

import org.jetbrains.anko.startActivity

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

import top.zibin.luban.Luban

class PubTransferActivity : BaseActivity() {

    companion object {
        /**
         * Code 1 serves as both the camera permission request code and the camera activity result
         * code. Code 2 brings a granted photo permission back into photoChoose. The location
         * permission uses the literal 3.
         */
        const val REQUEST_CODE_CAMERA_CHOOSE = 1
        const val REQUEST_CODE_PHOTO_CHOOSE = 2
    }

    /**
     * Zero means a new post; any other value is the edited listing's id from the "id" extra.
     * loadData, finishTask, the toolbar back button and onBackPressed all branch on it.
     */
    private var shopId: Int = 0
    /**
     * Filled from the server detail. finishTask updates in place only when it is 1, and re-saves
     * with the id when it is 2 or 3. It stays 0 until the detail response arrives.
     */
    private var auditStatus = 0
    /**
     * Set after an explicit draft save, so the exit paths no longer ask to save again.
     */
    private var haveSaveCached = false
    private lateinit var df: MyDialogFragment

    /**
     * Set to 1 only in getLocation, when both location providers are off.
     */
    private var showLocal: Int = 0
    /**
     * Remembered so that a granted photo permission (code 2) can reopen the picker with the same
     * limit.
     */
    private var maxSelectable: Int = 1
    /**
     * Chooses where an uploaded URL goes: 1 means the cover, 2 means the shop photos. The click
     * handlers set it before the picker opens, and the upload callbacks read it when each result
     * arrives.
     */
    private var uploadType: Int = 1
    /**
     * The highlighted row of the single-choice category dialog. It is reset to null on confirm and
     * on any dismissal of the shared dialog.
     */
    private var selectCategoryView: View? = null
    /**
     * Uploaded shop photo URLs in the order they were added. The photo limit is 5 minus its size,
     * and publishing requires at least one entry.
     */
    private val mSelectedPhotoUrl = mutableListOf<String>()
    /**
     * Must be initialised with the activity (see onCreate) before selectCity configures it or
     * shows it.
     */
    private val mPicker = CityPickerView()
    /**
     * The cover image URL. An empty value means no cover: it blocks publishing and makes the cover
     * count as unfilled in canSaveCache.
     */
    private var shrinkPic: String = ""
    /**
     * One dialog instance shared by the area and transfer-mode pickers and the advantages grid.
     * Each use replaces its content view.
     */
    lateinit var bottomSheetDialog: Dialog
    /**
     * TextViews chosen in the advantages grid. The list is cleared before each showing, and on
     * confirm their texts are joined with commas.
     */
    val selectViews = mutableListOf<TextView>()
    /**
     * Tag names that back the advantages adapter. The list is refilled in place from the server on
     * every opening.
     */
    val socialBenefits = mutableListOf<String>()

    //商铺优势多选列表的适配器
    val socialBenefitsAdapter: BaseAdapter<String> by lazy {
        // Built once on first use. Later openings mutate socialBenefits in place and attach this
        // same adapter to a freshly created RecyclerView.
        PubTransferSocialBenefitsAdapter(this, mContext, socialBenefits)
    }


    /**
     * Runs in edit mode when the id is non-zero, otherwise in new-post mode. The "state" extra
     * only decides whether the update button asks for confirmation first.
     */
    override fun loadData() {
        shopId = intent.getIntExtra("id", 0)
        val state = intent.getIntExtra("state", 0)

        // An edited listing already has a cover, so the cover view replaces the upload
        // placeholder. Draft saving and the release button give way to the update/delete row.
        if (shopId != 0) {
            //编辑过来的帖子
            btn_save.visibility = View.GONE
            iv_cover.visibility = View.VISIBLE
            iv_upload_cover.visibility = View.GONE
            tv_upload.visibility = View.GONE

            btn_release.visibility = View.GONE
            ll_update.visibility = View.VISIBLE
            btn_update.setOnClickListener {
                // States 2 and 3 republish at once; every other state first shows a confirmation
                // dialog whose sure button calls pubAndUpdate.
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

            btn_delete.setOnClickListener {
                showDialog { dialog ->
                    findViewById<TextView>(R.id.sure).setOnClickListener {
                        dialog.dismiss()
                    }
                }
            }

            //根据id请求后台接口
            Retrofit.Builder()
                .client(OkHttpManager.getInstance())
                .baseUrl("http://api.pubshop.example:5566")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(PhoneManagerApi::class.java)
                .querySellShopDetailById(shopId)
                .compose(bindToLifecycle())
                .successHandler { response ->
                    val body = response.data
                    // A null payload leaves the form empty and auditStatus at 0, so a later submit
                    // goes down finishTask's save path rather than the update path.
                    if (body != null) {
                        setData(body)
                        // Stored here because finishTask reads it later to choose between update
                        // and save.
                        auditStatus = body.auditStatus
                        // Any status other than 1 shows the server's remark. showPubDialog also
                        // relabels the update button for statuses 2 and 3.
                        if (body.auditStatus != 1) {
                            showPubDialog(body.auditStatus, body.remark)
                        }
                    }
                }
        } else {
            btn_save.visibility = View.VISIBLE
            // The draft is one JSON string in the "pub" preferences file under the "PubSellShop"
            // key; an empty string means no draft.
            val prefString =
                SPUtils.getPrefString("pub", mContext, "PubSellShop", "")
            if (prefString.isNotEmpty()) {
                val body = Gson().getAdapter(PubSellShop::class.java).fromJson(prefString)
                // The placeholder is swapped for the cover view only when the draft carried a
                // cover URL; setCacheData loads the URL either way.
                if (body.avatar.isNotEmpty()) {
                    iv_cover.visibility = View.VISIBLE
                    iv_upload_cover.visibility = View.GONE
                    tv_upload.visibility = View.GONE
                }
                setCacheData(body)
            }
        }
    }

    /**
     * Copies the server detail into the form field by field. Photos go through showUploadImage,
     * which also appends each one to mSelectedPhotoUrl, so afterwards the list mirrors the server
     * list minus any empty URLs.
     */
    private fun setData(body: SellShopDetail) {
        this.shrinkPic = body.avatar
        Glide.with(mContext).load(shrinkPic).into(iv_cover)
        et_title.setText(body.title)
        tv_transfer_section.text = body.district
        et_transfer_acreage.setText(body.area)
        tv_transfer_mode.text = body.transferWay
        et_transfer_money.setText(body.transferFee)
        et_transfer_rent.setText(body.rentFee)
        tv_transfer_area.text = body.location
        et_transfer_address.setText(body.address)
        tv_transfer_adv.text = body.advantage
        et_contact.setText(body.contactName)
        et_phone.setText(body.contactPhone)
        // Guards a null or empty photo list, either of which leaves the photo row untouched.
        if (body.shopEnvironmentList != null && body.shopEnvironmentList.isNotEmpty()) {
            body.shopEnvironmentList.forEach {
                showUploadImage(it)
            }
        }
    }

    /**
     * A status of 2 or 3 renames the update button to "republish"; the remark is then shown in the
     * shared confirmation dialog.
     */
    private fun showPubDialog(post_status: Int, comment: String?) {
        if (post_status == 2 || post_status == 3) {
            btn_update.text = "重新发布"
        }
        mContext.showDialog { dialog ->
            findViewById<TextView>(R.id.dialog_content).text = comment
            findViewById<TextView>(R.id.sure).setOnClickListener {
                dialog.dismiss()
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_transfer_pub
    }

    /**
     * Builds the location client once per activity, using the application context. It asks for the
     * address and the POI list because bdlistener reads both, and uses battery-saving mode.
     * setAgreePrivacy is called before the client is constructed. The listener registered here is
     * unregistered in onDestroy.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mPicker.init(this)
        //声明LocationClient类
        LocationClient.setAgreePrivacy(true);
        mLocationClient = LocationClient(this.applicationContext);
        val option = LocationClientOption()
        option.isNeedLocationPoiList = true
        option.isNeedAddress = true
        option.setLocationMode(LocationClientOption.LocationMode.Battery_Saving);
        mLocationClient?.locOption = option
        //注册监听函数
        mLocationClient?.registerLocationListener(bdlistener)
    }

    /**
     * Wires the city picker, the category dialogs and the image buttons. Both cover views share
     * one handler so the cover can be replaced after it is first set.
     */
    override fun initView() {
        selectCity()
        initDialog()
        iv_upload_cover.setOnClickListener {
            uploadType = 1
            uploadPhoto(this) {
                photoChoose(1)
            }
        }
        iv_cover.setOnClickListener {
            uploadType = 1
            uploadPhoto(this) {
                photoChoose(1)
            }
        }
        iv_upload.setOnClickListener {
            uploadType = 2
            uploadPhoto(this) {
                // The picker limit shrinks as photos are added; for example, with 2 photos already
                // shown the gallery allows 3 more.
                photoChoose(5 - mSelectedPhotoUrl.size)
            }
        }
        btn_release.setOnClickListener {
            pubAndUpdate()
        }

        // A draft is written only when at least one field holds something; an untouched form saves
        // nothing and shows no dialog.
        btn_save.setOnClickListener {
            if (canSaveCache()) {
                saveCache()
                haveSaveCached = true
                showDialog { dialog ->
                    findViewById<TextView>(R.id.sure).setOnClickListener {
                        dialog.dismiss()
                    }
                }
            }
        }
    }

    /**
     * Submits the body via saveSellShop. The success callback is empty, so the caller moves on
     * without waiting for the response.
     */
    private fun savePub(body: PubSellShop) {
        Retrofit.Builder()
            .client(OkHttpManager.getInstance())
            .baseUrl("http://api.pubshop.example:5566")
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(PhoneManagerApi::class.java)
            .saveSellShop(body)
            .async()
            .successHandler { }
    }

    /**
     * True as soon as any one of the thirteen inputs is non-empty. For example, typing only a
     * phone number makes it true, so exiting then prompts for a draft.
     */
    private fun canSaveCache(): Boolean {
        return !(shrinkPic.isEmpty()
                && et_title.text.isEmpty()
                && tv_transfer_section.text.isEmpty()
                && et_transfer_acreage.text.isEmpty()
                && tv_transfer_mode.text.isEmpty()
                && et_transfer_money.text.isEmpty()
                && et_transfer_rent.text.isEmpty()
                && tv_transfer_area.text.isEmpty()
                && et_transfer_address.text.isEmpty()
                && tv_transfer_adv.text.isEmpty()
                && et_contact.text.isEmpty()
                && et_phone.text.isEmpty()
                && mSelectedPhotoUrl.isEmpty())
    }

    /**
     * Builds the same PubSellShop as finishTask and stores it as JSON under the draft key. The
     * advantages text is also split on commas, so "A,B" gives ["A","B"] while an empty text gives
     * [""]. Photos are joined the same way, so two URLs give "u1,u2". A phone containing "*" is
     * stored as null.
     */
    internal fun saveCache() {
        val body = PubSellShop(
            getUserId(this).toInt(), getUserName(), shrinkPic, et_title.text.toString(), tv_transfer_section.text.toString(), et_transfer_acreage.text.toString(),
            tv_transfer_mode.text.toString(),
            et_transfer_money.text.toString(),
            et_transfer_rent.text.toString(),
            tv_transfer_area.text.toString(),
            et_transfer_address.text.toString(),
            tv_transfer_adv.text.toString(),
            tv_transfer_adv.text.toString().split(","), et_contact.text.toString(),
            if (!et_phone.text.toString().contains("*")) et_phone.text.toString() else null,
            mSelectedPhotoUrl.joinToString(separator = ",") { "${it}" }, mSelectedPhotoUrl
        )
        val json = Gson().toJson(body)
        SPUtils.setPrefString("pub", mContext, "PubSellShop", json)
    }

    /**
     * Mirrors setData for a restored draft. Photos are rebuilt through showUploadImage so that
     * mSelectedPhotoUrl matches the views again.
     */
    private fun setCacheData(body: PubSellShop) {
        this.shrinkPic = body.avatar
        Glide.with(mContext).load(shrinkPic).into(iv_cover)
        et_title.setText(body.title)
        tv_transfer_section.text = body.district
        et_transfer_acreage.setText(body.area)
        tv_transfer_mode.text = body.transferWay
        et_transfer_money.setText(body.transferFee)
        et_transfer_rent.setText(body.rentFee)
        tv_transfer_area.text = body.location
        et_transfer_address.setText(body.address)
        tv_transfer_adv.text = body.advantage
        et_contact.setText(body.contactName)
        et_phone.setText(body.contactPhone)
        if (body.shopEnvironmentList != null && body.shopEnvironmentList.isNotEmpty()) {
            body.shopEnvironmentList.forEach {
                showUploadImage(it)
            }
        }
    }

    /**
     * Saves the limit for the permission callback, then opens the image-only gallery. Each chosen
     * file is compressed by Luban, whose get() returns a list, of which the first file is uploaded
     * through uploadFile1. Each URL is routed by uploadType as it arrives. In RxJava the first
     * failed upload ends the stream, so later images in that batch are not added.
     */
    internal fun photoChoose(maxSelectable: Int) {
        this.maxSelectable = maxSelectable
        PictureSelector.create(this as AppCompatActivity)
            .openGallery(SelectMimeType.ofImage())
            .setMaxSelectNum(maxSelectable)
            .setImageEngine(GlideEngine.createGlideEngine())
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                // An empty result (nothing picked) starts no upload.
                override fun onResult(result: ArrayList<LocalMedia>) {
                    if (result.isNotEmpty()) {
                        Observable
                            .fromIterable(result)
                            .flatMap {
                                this@PubTransferActivity.uploadFile1(
                                    Luban.with(this@PubTransferActivity).load(
                                        it.realPath
                                    ).get()[0]
                                )
                            }
                            .compose(this@PubTransferActivity.bindToLifecycle())
                            .async()
                            .subscribe(Consumer {
                                // uploadType is read when each upload completes, not when the
                                // picker opened. A cover upload replaces shrinkPic and swaps the
                                // placeholder for the cover view.
                                if (uploadType == 1) {
                                    this@PubTransferActivity.shrinkPic = it.response
                                    Glide.with(this@PubTransferActivity.mContext).load(it.response)
                                        .into(iv_cover)

                                    iv_cover.visibility = View.VISIBLE
                                    iv_upload_cover.visibility = View.GONE
                                    tv_upload.visibility = View.GONE
                                } else {
                                    showUploadImage(it.response)
                                }
                            }, Consumer {
                                Toast.makeText(this@PubTransferActivity, "上传失败", Toast.LENGTH_SHORT).show()
                            }, Action { })
                    }
                }

                override fun onCancel() {

                }
            })
    }

    /**
     * Checks the fields in a fixed order and stops at the first empty one with a toast naming it.
     * Only when every field, the cover and at least one photo are present does it call finishTask.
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
        if (tv_transfer_section.text.isEmpty()) {
            Toast.makeText(this, "请选择地段", Toast.LENGTH_SHORT).show()
            return
        }
        if (et_transfer_acreage.text.isEmpty()) {
            Toast.makeText(this, "请填写店铺面积", Toast.LENGTH_SHORT).show()
            return
        }
        if (tv_transfer_mode.text.isEmpty()) {
            Toast.makeText(this, "请选择转让方式", Toast.LENGTH_SHORT).show()
            return
        }
        if (et_transfer_money.text.isEmpty()) {
            Toast.makeText(this, "请填写转让费", Toast.LENGTH_SHORT).show()
            return
        }
        if (et_transfer_rent.text.isEmpty()) {
            Toast.makeText(this, "请填写租金费用", Toast.LENGTH_SHORT).show()
            return
        }
        if (tv_transfer_area.text.isEmpty()) {
            Toast.makeText(this, "请选择所在区域", Toast.LENGTH_SHORT).show()
            return
        }
        if (et_transfer_address.text.isEmpty()) {
            Toast.makeText(this, "请填写详细地址", Toast.LENGTH_SHORT).show()
            return
        }
        if (tv_transfer_adv.text.isEmpty()) {
            Toast.makeText(this, "请填写店铺优势", Toast.LENGTH_SHORT).show()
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
        if (mSelectedPhotoUrl.isEmpty()) {
            Toast.makeText(this, "请上传店铺照片", Toast.LENGTH_SHORT).show()
            return
        }
        finishTask()
    }

    /**
     * Builds the request body from the current form. A phone containing "*" is sent as null, and
     * the advantages are sent both as text and as the comma-split list.
     */
    private fun finishTask() {
        val body = PubSellShop(
            getUserId(this).toInt(), getUserName(), shrinkPic, et_title.text.toString(), tv_transfer_section.text.toString(), et_transfer_acreage.text.toString(), tv_transfer_mode.text.toString(),
            et_transfer_money.text.toString(), et_transfer_rent.text.toString(), tv_transfer_area.text.toString(), et_transfer_address.text.toString(),
            tv_transfer_adv.text.toString(),
            tv_transfer_adv.text.toString().split(","), et_contact.text.toString(),
            if (et_phone.text.toString().contains("*")) null else et_phone.text.toString(),
            mSelectedPhotoUrl.joinToString(separator = ",") { "${it}" }, mSelectedPhotoUrl
        )
        // An approved listing (status 1) being edited is updated in place, and closing the success
        // dialog also closes the activity. Every other case, new or rejected, goes through savePub
        // and then the payment screen.
        if (shopId != 0 && auditStatus == 1) {
            body.id = shopId
            Retrofit.Builder()
                .client(OkHttpManager.getInstance())
                .baseUrl("http://api.pubshop.example:5566")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(PhoneManagerApi::class.java)
                .updateSellShopById(body)
                .compose(bindToLifecycle())
                .successHandler {
                    showDialog { dialog ->
                        findViewById<TextView>(R.id.sure).setOnClickListener {
                            dialog.dismiss()
                            finish()
                        }
                    }
                }
        } else {
            //重新发布时带上id
            if (auditStatus == 2 || auditStatus == 3) {
                // For statuses 2 and 3 the id is attached so the save is tied to the existing
                // listing; new posts leave it unset.
                body.id = shopId
            }
            savePub(body)
            startActivity<PubPayActivity>("body" to body)
        }
    }

    /**
     * Uses the picker's default configuration. The chosen province, city and district names are
     * joined through a string template with no separator, so "P", "C" and "D" become "PCD".
     */
    private fun selectCity() {
        //添加默认的配置，不需要自己定义
        val cityConfig = CityConfig.Builder().build()
        mPicker.setConfig(cityConfig)

        mPicker.setOnCityItemClickListener(object : OnCityItemClickListener() {
            override fun onSelected(province: ProvinceBean?, city: CityBean?, district: DistrictBean?) { //省份province
                tv_transfer_area.text = "${province?.name}${city?.name}${district?.name}"
            }

            override fun onCancel() {

            }
        })

        // Hides the soft keyboard first so it doesn't cover the wheel picker.
        ll_transfer_area.setOnClickListener {
            SoftKeyboardUtil.hideSoftKeyboard(this)
            mPicker.showCityPicker()
        }
    }

    /**
     * Prepares the shared dialog. Its dismiss listener clears the single-choice selection so the
     * next category dialog starts with no row highlighted.
     */
    private fun initDialog() {
        bottomSheetDialog = Dialog(mContext, R.style.MyDialog)
        bottomSheetDialog.setOnDismissListener { selectCategoryView = null }
        ll_transfer_section.setOnClickListener {
            val textView = tv_transfer_section
            showCategoryDialog("商铺地段", textView)
        }
        ll_transfer_mode.setOnClickListener {
            val textView = tv_transfer_mode
            showCategoryDialog("转让方式", textView)
        }

        // Fetches the advantage tags on every tap and shows them as a four-column grid inside the
        // shared bottom dialog. Confirming replaces the advantages text with the chosen tags.
        ll_transfer_adv.setOnClickListener {
            val paramsMap = mutableMapOf<String, String>()
            paramsMap["tagKey"] = "商铺优势"
            paramsMap["type"] = "1"
            val view = layoutInflater.inflate(R.layout.dialog_pub_category, null)
            view.findViewById<TextView>(R.id.tvTitle).text = "商铺优势(可多选)"
            //设置rv的布局管理器，否则无法正常显示指定的条目数据，因为使用的实体对象封装好的数据无法经过其设置的条目布局的LinearLayoutManager管理器识别显示出来
            var llCategory = RecyclerView(mContext)
            // The grid layout manager gives the RecyclerView four columns per row.
            llCategory.setLayoutManager(GridLayoutManager(mContext, 4))
            // Clears llCategory before the new RecyclerView is added, so it is that view's only
            // child.
            view.findViewById<LinearLayout>(R.id.llCategory).removeAllViews()
            view.findViewById<LinearLayout>(R.id.llCategory).addView(llCategory)
            Retrofit.Builder()
                .client(OkHttpManager.getInstance())
                .baseUrl("http://api.pubshop.example:5566")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(PhoneManagerApi::class.java)
                .selectTagDateInfo(paramsMap)
                .compose(bindToLifecycle())
                .successHandler { response ->
                    socialBenefits.clear()
                    // A tag without a "tagName" entry becomes an empty string, which keeps its
                    // position in the grid.
                    response.data?.forEach { socialBenefits.add(it["tagName"] ?: "") }
                    // Previous choices are dropped, so every opening starts with nothing selected.
                    selectViews.clear()
                    llCategory.adapter = socialBenefitsAdapter
                    bottomSheetDialog.setContentView(view)
                    bottomSheetDialog.window!!.setGravity(Gravity.BOTTOM)
                    bottomSheetDialog.show()
                    view.findViewById<TextView>(R.id.tvCancel).setOnClickListener {
                        bottomSheetDialog.dismiss()
                    }
                    view.findViewById<TextView>(R.id.tvSure).setOnClickListener {
                        // The selected tag texts are joined with commas; for example, choosing "A"
                        // then "B" gives "A,B". This is the same separator the request body splits
                        // on.
                        tv_transfer_adv.text = selectViews.joinToString(",") { it.text }
                        bottomSheetDialog.dismiss()
                    }
                }
        }

        ll_location.setOnClickListener {
            getLocation()
        }
        // cb1 and cb2 form an exclusive pair, and each listener triggers the other. Checking cb1
        // unchecks cb2, whose listener re-sets cb1 (no change, so no further event) and clears the
        // fee. Unchecking cb1 checks cb2, whose listener fills the fee with the negotiable text.
        cb1.setOnCheckedChangeListener { buttonView, isChecked ->
            if (!isChecked) {
                cb2.isChecked = true
                et_transfer_money.setText("面议")
            } else {
                cb2.isChecked = false
                et_transfer_money.text.clear()
            }
        }

        // The mirror of cb1: checking cb2 fixes the fee to the negotiable text, and unchecking it
        // clears the fee for typing.
        cb2.setOnCheckedChangeListener { buttonView, isChecked ->
            if (!isChecked) {
                cb1.isChecked = true
                et_transfer_money.text.clear()
            } else {
                cb1.isChecked = false
                et_transfer_money.setText("面议")
            }
        }
    }

    /**
     * Fetches the tags for the given key (the title doubles as the tagKey) and shows them as 50dp
     * single-choice rows in the shared dialog. Confirm writes the chosen text into the target
     * TextView.
     */
    private fun showCategoryDialog(title: String, textView: TextView) {
        val paramsMap = mutableMapOf<String, String>()
        paramsMap["tagKey"] = title
        paramsMap["type"] = "1"
        Retrofit.Builder()
            .client(OkHttpManager.getInstance())
            .baseUrl("http://api.pubshop.example:5566")
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(PhoneManagerApi::class.java)
            .selectTagDateInfo(paramsMap)
            .compose(bindToLifecycle())
            .successHandler {
                val inflate = layoutInflater.inflate(R.layout.dialog_pub_category, null, false)
                inflate.findViewById<TextView>(R.id.tvTitle).text = title
                inflate.findViewById<LinearLayout>(R.id.llCategory).removeAllViews()
                // One params object, 50dp high with a 1dp top margin, is shared by every row.
                val params = ViewGroup.MarginLayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    ScaleUtils.dip2px(mContext, 50f)
                )
                params.topMargin = ScaleUtils.dip2px(mContext, 1f)
                it.data?.forEach {
                    val view = layoutInflater.inflate(R.layout.item_dialog_category, null)
                    view.findViewById<TextView>(R.id.rb_category_name).text = it["tagName"]
                    view.layoutParams = params
                    inflate.findViewById<LinearLayout>(R.id.llCategory).addView(view)
                    view.setOnClickListener {
                        // Tapping the row that is already selected does nothing. Otherwise the
                        // previous row's text goes back to grey and its check icon is hidden
                        // before the new row is highlighted.
                        if (selectCategoryView != view) {
                            selectCategoryView?.run {
                                this.findViewById<TextView>(R.id.rb_category_name)?.setTextColor(
                                    Color.parseColor(
                                        "#333333"
                                    )
                                )
                            }
                            selectCategoryView?.findViewById<ImageView>(R.id.iv_item_sure)?.run {
                                this.visibility = View.GONE
                            }
                            selectCategoryView = view
                            view.findViewById<TextView>(R.id.rb_category_name)
                                .setTextColor(Color.parseColor("#46E3BC"))
                            view.findViewById<ImageView>(R.id.iv_item_sure).visibility =
                                View.VISIBLE
                        }
                    }
                }
                // Both the width and the 60% screen height are set through the window attributes,
                // which are reassigned after show(). For example, a 2000px-tall screen gives a
                // 1200px dialog.
                bottomSheetDialog.setContentView(inflate)
                //Gravity.BOTTOM  在底部显示
                bottomSheetDialog.window!!.setGravity(Gravity.BOTTOM)
                val window = bottomSheetDialog.window!!
                val layoutParams = window.attributes
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                layoutParams.height = (PhoneUtils.getScreenHeight(mContext) * 0.6).toInt()
                bottomSheetDialog.show()
                window.attributes = layoutParams
                inflate.findViewById<TextView>(R.id.tvCancel).setOnClickListener {
                    bottomSheetDialog.dismiss()
                }
                inflate.findViewById<TextView>(R.id.tvSure).setOnClickListener {
                    // Confirming with no row selected writes an empty string. That leaves the
                    // field empty, so validation in pubAndUpdate will still stop on it.
                    textView.text =
                        selectCategoryView?.findViewById<TextView>(R.id.rb_category_name)?.text
                            ?: ""
                    selectCategoryView = null
                    bottomSheetDialog.dismiss()
                }
            }
    }

    //展示上传的图片
    private fun showUploadImage(url: String) {
        // Empty URLs are skipped, so they never reach mSelectedPhotoUrl.
        if (url.isNotEmpty()) {
            val parent = LayoutInflater.from(mContext).inflate(
                R.layout.item_upload_image,
                fl_add_img,
                false
            )
            Glide.with(mContext).load(url).into(parent.findViewById<ImageView>(R.id.iv_upload_img))
            // The URL is kept as the view's tag so the remove button can find its list entry
            // later.
            parent.tag = url
            // Each photo is inserted at childCount - 1, just ahead of the container's last child,
            // so new photos stack in front of it.
            fl_add_img.addView(parent, fl_add_img.childCount - 1)
            mSelectedPhotoUrl.add(url)
            // Once the count passes 5, for example five photos plus the final child making six,
            // the add button is hidden.
            if (fl_add_img.childCount > 5)
                iv_upload.visibility = View.GONE
            // Removes the first list entry equal to this view's URL, removes the view, and shows
            // the add button again since the count is now below the limit.
            parent.findViewById<ImageView>(R.id.iv_upload_cancel).setOnClickListener {
                val urlData = parent.tag as String
                mSelectedPhotoUrl.remove(urlData)
                fl_add_img.removeView(parent)
                iv_upload.visibility = View.VISIBLE
            }
        }
    }

    /**
     * The toolbar back icon follows the same rules as onBackPressed. Edit mode just closes, while
     * a non-empty unsaved new post prompts: sure saves the draft, and cancel deletes any stored
     * draft before closing.
     */
    override fun initToolBar() {
        super.initToolBar()
        tv_toolbar_title.text = "发布卖店"
        iv_toolbar_ic.setOnClickListener {
            if (shopId != 0) {
                finish()
            } else {
                if (canSaveCache() && !haveSaveCached) {
                    showDialog { dialog ->
                        findViewById<TextView>(R.id.sure).setOnClickListener {
                            saveCache()
                            dialog.dismiss()
                            finish()
                        }
                        findViewById<TextView>(R.id.cancel).setOnClickListener {
                            SPUtils.removeKey("pub", mContext, "PubSellShop")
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

    /**
     * Each granted request resumes what it was waiting for: code 1 opens the camera, code 2
     * reopens the gallery with the saved limit, and code 3 starts locating. A denied request or an
     * empty result array does nothing.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            REQUEST_CODE_CAMERA_CHOOSE -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startCamera(this, REQUEST_CODE_CAMERA_CHOOSE)
                }
            }
            REQUEST_CODE_PHOTO_CHOOSE -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    photoChoose(maxSelectable)
                }
            }
            3 -> if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                initBaduLocation()
            }
            else -> {

            }
        }
    }

    /**
     * Results other than RESULT_OK are ignored. The camera photo at mImagePath is compressed and
     * uploaded, then routed by uploadType exactly like gallery uploads.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (resultCode) {
            Activity.RESULT_OK -> {
                when (requestCode) {
                    REQUEST_CODE_CAMERA_CHOOSE -> {
                        Observable.just(mImagePath)
                            .flatMap {
                                this.uploadFile1(
                                    Luban.with(this).load(it).get()[0]
                                )
                            }
                            .compose(bindToLifecycle())
                            .async()
                            .subscribe(Consumer {
                                if (uploadType == 1) {
                                    shrinkPic = it.response
                                    Glide.with(mContext).load(it.response)
                                        .into(iv_cover)
                                    iv_cover.visibility = View.VISIBLE
                                    iv_upload_cover.visibility = View.GONE
                                    tv_upload.visibility = View.GONE
                                } else {
                                    showUploadImage(it.response)
                                }
                            }, Consumer {
                                Toast.makeText(this, "上传失败", Toast.LENGTH_SHORT).show()
                            }, Action { })
                    }
                    // Result code 100 dismisses df only when it has been assigned, since it is
                    // lateinit, and then retries getLocation.
                    100 -> {
                        if (::df.isInitialized) df.dismiss()
                        getLocation()
                    }
                    else -> {

                    }
                }
            }
        }
    }

    /**
     * Locating needs the GPS or network provider to be enabled. Above API 22 the fine-location
     * permission is checked at runtime, and a request made with code 3 resumes in
     * onRequestPermissionsResult.
     */
    private fun getLocation() {
        val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        //判断定位服务是否开启
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
            || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        ) {
            //申请权限
            if (Build.VERSION.SDK_INT > 22) {
                if (ContextCompat.checkSelfPermission(
                        this@PubTransferActivity,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ) !=
                    PackageManager.PERMISSION_GRANTED
                ) {
                    ActivityCompat.requestPermissions(
                        this@PubTransferActivity, arrayOf(
                            Manifest.permission.ACCESS_FINE_LOCATION
                        ), 3
                    )
                } else {
                    /**
                     * 开始获取位置
                     */
                    initBaduLocation()
                }
            } else {
                /**
                 * 开始获取位置
                 */
                initBaduLocation()
            }
        } else {
            // With both providers off, the flag is set and showDialog is called instead of
            // locating.
            showLocal = 1
            showDialog()
        }
    }

    private fun initBaduLocation() {
        // Starts the client; the fix arrives asynchronously in bdlistener.
        mLocationClient?.start()
    }

    private var mLocationClient: LocationClient? = null

    /**
     * 监听函数，有新位置的时候，格式化成字符串，输出到屏幕中
     */
    private val bdlistener = object : BDAbstractLocationListener() {
        // Stops the client on the first callback, so each tap yields at most one fix. Only GPS,
        // network and offline fixes fill the area, which is formatted with spaces between the
        // parts, unlike the city picker.
        override fun onReceiveLocation(location: BDLocation?) {
            mLocationClient?.stop()
            location?.takeIf { it.locType == BDLocation.TypeGpsLocation || it.locType == BDLocation.TypeNetWorkLocation
                    || it.locType == BDLocation.TypeOffLineLocation }?.let {
                tv_transfer_area.text =
                    "${it.address.province} ${it.address.city} ${it.address.district}"
                var poiList = it.poiList
                // The POI dialog opens only when the fix carries a POI list.
                poiList?.let { showAddressDialog(it) }
            }
        }
    }

    /**
     * Shows the nearby POIs in a dialog 80% of the phone width and 50% of its height. Tapping a
     * row copies its address into the detail field and closes the dialog; the back icon just
     * closes it.
     */
    private fun showAddressDialog(poiList: List<Poi>) {
        val dialogAddress = Dialog(mContext, R.style.Dialog)
        var inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_poi_address, null)
        dialogAddress.setContentView(inflate)
        val params = dialogAddress.window!!.attributes
        params.width = (PhoneUtils.getPhoneWidth(mContext) * 0.8).toInt()
        params.height = (PhoneUtils.getPhoneHeight(mContext) * 0.5).toInt()
        dialogAddress.window!!.attributes = params
        dialogAddress.show()

        for (poi in poiList) {
            var poiView = LayoutInflater.from(mContext).inflate(R.layout.item_poi_address, null)
            poiView.findViewById<TextView>(R.id.tv_address_title).text = poi.name
            poiView.findViewById<TextView>(R.id.tv_address_detail).text = poi.addr
            inflate.findViewById<MyLinearLayout>(R.id.ll_poi_address).addView(poiView)
            poiView.setOnClickListener {
                et_transfer_address.setText(poi.addr)
                mLocationClient?.stop()
                dialogAddress.dismiss()
            }
        }
        inflate.findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            mLocationClient?.stop()
            dialogAddress.dismiss()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the client and unregisters bdlistener, pairing with the registration made in
        // onCreate.
        mLocationClient?.stop()
        mLocationClient?.unRegisterLocationListener(bdlistener)
    }

    /**
     * A non-empty, unsaved new post gets a custom prompt: the title is hidden, a save-as-draft
     * question is shown, and the cancel button is revealed. "Yes" saves the draft, while cancel
     * deletes the stored draft; both then close the activity.
     */
    override fun onBackPressed() {
        if (shopId != 0) {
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
                        SPUtils.removeKey("pub", mContext, "PubSellShop")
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
