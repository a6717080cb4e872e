/*
 * Runs a technician certification form. On start it loads any existing attestation and the project
 * catalog and fills the form from them, then wires the photo, station, project and range pickers.
 * The three pickers share one bottom dialog whose content is rebuilt on each click. The station
 * and project adapters are given this activity, and the confirm buttons read the internal
 * selectStationTextView and selectViews fields. Submitting checks the fields, turns the chosen
 * project names back into ids, and posts the form together with location values read from MMKV.
 */
package com.pellelin.xianmai.foot.ui.flowtechnician

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.MarginLayoutParams
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pellelin.xianmai.R
import com.pellelin.xianmai.databinding.ActivityTechnicianAuthBinding
import com.pellelin.xianmai.foot.api.Constants
import com.pellelin.xianmai.foot.base.FootBaseActivity
import com.pellelin.xianmai.foot.base.loadRoundedImage
import com.pellelin.xianmai.foot.utils.GlideEngine
import com.pellelin.xianmai.utils.PhoneUtils
import com.pellelin.xianmai.utils.ScaleUtils
import com.pellelin.xianmai.view.base.BaseAdapter
import com.github.androidtools.SPUtils
import com.github.customview.FlowLayout
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TechnicianAuthActivity : FootBaseActivity() {
    
    /**
     * Shared by the station, project and range pickers; each click replaces its content view, so
     * only one picker can be open at a time.
     */
    private lateinit var bottomSheetDialog: Dialog
    
    lateinit var mContext: Context
    private lateinit var binding: ActivityTechnicianAuthBinding

    /**
     * Stays null until an existing attestation is loaded; auth receives it, and when it is
     * non-null the request also carries an "id" entry.
     */
    private var authId: Int? = null
    internal  var selectProjectTextView :TextView? = null
    private var selectRangeView: View? = null
    internal var selectStationTextView: TextView? = null

    /**
     * Remaining photo slots. It starts at 5 and showImage lowers it by one per photo, so it caps
     * the next gallery pick and hides the upload button when it reaches 0.
     */
    private var maxSelectable: Int = 5
    /**
     * Photo URLs with the newest first, because showImage inserts at index 0; auth joins them with
     * commas into the "image" field.
     */
    private val image: MutableList<String> = mutableListOf()

    /**
     * Fixed station choices shown by the station adapter; the confirmed value is copied as plain
     * text into binding.station.
     */
    internal val stationList = listOf(
        "足疗师",
        "理疗师",
        "针灸师",
        "按摩师",
        "修脚师",
        "推拿师",
        "采耳师",
        "推油师",
        "SPA师",
        "指压师",
    )

    /**
     * Filled by getMyAuthData. It is used to turn id strings into names when binding saved data,
     * and names back into ids in auth.
     */
    internal val projectList: MutableList<Project> = mutableListOf()
    internal val selectViews = mutableListOf<TextView>()

    /**
     * Lazy so it is built only on the first picker click, after onCreate has set mContext;
     * building it earlier would read an uninitialized lateinit.
     */
    private val mStationAdapter: BaseAdapter<String> by lazy {
        StationAdapter(this, mContext, stationList)
    }

    private val mProjectAdapter: BaseAdapter<Project> by lazy {
        ProjectAdapter(this, mContext, projectList)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = this
        binding = ActivityTechnicianAuthBinding.inflate(layoutInflater)
        setContentView(binding.root)
        bottomSheetDialog = Dialog(mContext, R.style.MyDialog)
        binding.titleBar.title.text = "技师认证"
        binding.titleBar.back.setOnClickListener { finish() }

        // Both loaders run in coroutines, so initView below attaches its listeners before either
        // request finishes.
        getMyAuthData()
        getProjectList()

        initView()
    }


    private fun initView() {
        binding.auth.setOnClickListener {
            auth(authId)
        }

        uploadImage()

        initSelectStation()

        initSelectRange()

    }

    private fun getMyAuthData() {
        lifecycleScope.launch {
            try {
                // The two requests run one after another on the IO dispatcher. If either throws,
                // the catch block runs and an attestation that was already fetched is never bound.
                val response = withContext(Dispatchers.IO) {
                    fetchAttestation()

                }
                val projectList = withContext(Dispatchers.IO) {
                    fetchProjects()
                }
                // Projects are added before bindAuthData runs so that the saved ableProjectId can
                // be resolved to names there.
                this@TechnicianAuthActivity.projectList.addAll(projectList.data ?: emptyList())
                // The project picker's click handler is attached here once both requests succeed;
                // on failure it is attached in the catch block.
                initSelectProject()
                if (response.data != null) {
                    // Kept so that a later submit updates this attestation rather than creating a
                    // new one.
                    authId = response.data.id
                    bindAuthData(response.data)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                initSelectProject()
                Toast.makeText(this@TechnicianAuthActivity, "加载失败", Toast.LENGTH_SHORT).show()
            }
        }
    }


    private fun bindAuthData(data: AttestationInfo) {
        // Each entry goes through showImage, so it counts against the five slots and is prepended;
        // entries are fed in reverse, so "a,b" ends up as image = [a, b], shown a then b.
        data.image.split(",").reversed().forEach {
            // Each call also lowers maxSelectable, so five saved photos hide the upload button.
            showImage(it)
        }
        binding.age.setText(data.age.toString())
        binding.name.setText(data.contactName)
        binding.phone.setText(data.contactPhone)
        binding.station.setText(data.station)
        // Matching uses the id strings, so ableProjectId "3,7" selects the projects whose ids are
        // 3 and 7. Their names are joined in projectList order, not in the order of the ids.
        binding.project.setText(projectList.filter { data.ableProjectId.split(",").contains(it.id.toString()) }
            .joinToString(",") { it.name })
        // The unit suffix is added here to match the picker labels, and auth strips "KM" again
        // before sending.
        binding.range.text = "${data.receiveRange}KM"
        binding.introduce.setText(data.introduce)

        // 2= 审核失败 , 1= 审核成功 , 0=审核中
        val alertDialog = AlertDialog.Builder(mContext)
        // State 0 hides the submit button, so a pending attestation cannot be resubmitted from
        // this screen.
        if (data.state == 0) {
            alertDialog.setMessage("正在审核中...")
            binding.auth.isVisible = false
        } else if (data.state == 2) {
            binding.auth.text = "重新认证"
            alertDialog.setMessage("审核不通过...")
        } else {
            binding.auth.text = "更新认证"
        }
        alertDialog.setPositiveButton(
            "确定"
        ) { dialog, _ ->
            dialog.dismiss()
        }.apply {
            val dialog = create()
            // The dialog is shown for every state except 1. The window sizing below still runs on
            // the unshown dialog.
            if (data.state != 1) {
                dialog.show()
            }
            val dialogWindow = dialog.window
            val screenWidth = PhoneUtils.getPhoneWidth(mContext)
            // Takes 95% of the screen width, for example 1080 px gives 1026 px.
            val dialogWidth = (screenWidth * 0.95).toInt()
            val lp = dialogWindow!!.attributes
            lp.width = dialogWidth // 宽度
            lp.gravity = Gravity.CENTER
            dialogWindow.attributes = lp
        }

    }


    private fun getProjectList() {
        lifecycleScope.launch {
            loadProjectList()
        }
    }

    private fun uploadImage() {
        binding.uploadImage.setOnClickListener {
            // The gallery limit is the number of free slots, for example 2 after three photos
            // exist; the picked paths go to UploadResultHandler.
            pickImage(maxSelectable, UploadResultHandler(this))
        }
    }

    private fun initSelectStation() {
        binding.station.setOnClickListener {
            val inflate = layoutInflater.inflate(R.layout.dialog_pub_category, null, false)
            inflate.findViewById<TextView>(R.id.tvTitle).text = "岗位"
            val rv = RecyclerView(mContext)
            val layoutManager = GridLayoutManager(mContext, 4)
            rv.layoutManager = layoutManager
            rv.adapter = mStationAdapter
            inflate.findViewById<LinearLayout>(R.id.llCategory).removeAllViews()
            inflate.findViewById<LinearLayout>(R.id.llCategory).addView(rv)
            bottomSheetDialog.setContentView(inflate)
            // Anchors the dialog at the bottom; the height set below is 60% of the screen, for
            // example 2000 px gives 1200 px.
            bottomSheetDialog.window!!.setGravity(Gravity.BOTTOM)
            val window = bottomSheetDialog.window
            val params = window!!.attributes
            params.width = FrameLayout.LayoutParams.MATCH_PARENT
            params.height = (PhoneUtils.getScreenHeight(mContext) * 0.6).toInt()
            bottomSheetDialog.show()
            // The attributes are applied after show(), on the same window object that was
            // configured above.
            window.setAttributes(params)
            inflate.findViewById<TextView>(R.id.tvCancel).setOnClickListener {
                bottomSheetDialog.dismiss()
            }
            inflate.findViewById<TextView>(R.id.tvSure).setOnClickListener {
                // Copies the text of whatever view selectStationTextView currently refers to. It
                // is never reset here, so a pick from an earlier opening still counts.
                binding.station.text = selectStationTextView?.text
                bottomSheetDialog.dismiss()
            }
        }
    }

    private fun initSelectProject() {
        binding.project.setOnClickListener {
            // Cleared at every opening, so confirming uses only the views gathered while this
            // dialog was open.
            selectViews.clear()
            val inflate = layoutInflater.inflate(R.layout.dialog_pub_category, null, false)
            inflate.findViewById<TextView>(R.id.tvTitle).text = "可做项目"
            val rv = RecyclerView(mContext)
            val layoutManager = GridLayoutManager(mContext, 4)
            rv.layoutManager = layoutManager
            rv.adapter = mProjectAdapter
            inflate.findViewById<LinearLayout>(R.id.llCategory).removeAllViews()
            inflate.findViewById<LinearLayout>(R.id.llCategory).addView(rv)
            bottomSheetDialog.setContentView(inflate)
            bottomSheetDialog.window!!.setGravity(Gravity.BOTTOM)
            val window = bottomSheetDialog.window
            val params = window!!.attributes
            params.width = FrameLayout.LayoutParams.MATCH_PARENT
            params.height = (PhoneUtils.getScreenHeight(mContext) * 0.6).toInt()
            bottomSheetDialog.show()
            window.setAttributes(params)
            inflate.findViewById<TextView>(R.id.tvCancel).setOnClickListener {
                bottomSheetDialog.dismiss()
            }
            inflate.findViewById<TextView>(R.id.tvSure).setOnClickListener {
                // The names are joined with commas; auth later splits this text on "," and matches
                // each part against project names to recover the ids.
                binding.project.text = selectViews.joinToString(",") { it.text }
                bottomSheetDialog.dismiss()
            }
        }
    }

    private fun initSelectRange() {
        binding.range.setOnClickListener {
            val inflate = layoutInflater.inflate(R.layout.dialog_pub_category, null, false)
            inflate.findViewById<TextView>(R.id.tvTitle).text = "接单范围"
            inflate.findViewById<LinearLayout>(R.id.llCategory).removeAllViews()
            // One params object is shared by every row, giving each a 50dp height with a 1dp gap
            // above it.
            val itemParams = MarginLayoutParams(
                MarginLayoutParams.MATCH_PARENT,
                ScaleUtils.dip2px(mContext, 50F)
            )
            itemParams.topMargin = ScaleUtils.dip2px(mContext, 1F)
            // The labels carry the "KM" suffix, which auth removes to send only the number, for
            // example "8KM" becomes "8".
            val asList = listOf("3KM", "5KM", "8KM", "10KM")
            // New row views are inflated on every opening, so a selection from an earlier opening
            // never points at a row in this dialog.
            asList.forEach {
                val view = this.layoutInflater.inflate(R.layout.item_dialog_category, null)
                view.findViewById<TextView>(R.id.rb_category_name).text = it
                view.layoutParams = itemParams // 设置 LayoutParams
                inflate.findViewById<LinearLayout>(R.id.llCategory).addView(view)

                view.setOnClickListener {
                    // Clicking the selected row again does nothing; otherwise the previous row is
                    // reset to grey and the tick moves to the new row.
                    if (selectRangeView != view) { // 不能重复点击
                        selectRangeView?.findViewById<TextView>(R.id.rb_category_name)
                            ?.setTextColor(Color.parseColor("#333333"))
                        selectRangeView?.findViewById<ImageView>(
                            R.id.iv_item_sure
                        )
                            ?.visibility = View.GONE
                        selectRangeView = view

                        view.findViewById<TextView>(R.id.rb_category_name)
                            .setTextColor(Color.parseColor("#46E3BC"))
                        view.findViewById<ImageView>(R.id.iv_item_sure)
                            .visibility = View.VISIBLE
                    }
                }
            }
            bottomSheetDialog.setContentView(inflate)
            bottomSheetDialog.window!!.setGravity(Gravity.BOTTOM)
            val window = bottomSheetDialog.window
            val params = window!!.attributes
            params.width = FrameLayout.LayoutParams.MATCH_PARENT
            params.height = (PhoneUtils.getScreenHeight(mContext) * 0.6).toInt()
            bottomSheetDialog.show()
            window.setAttributes(params)
            inflate.findViewById<TextView>(R.id.tvCancel).setOnClickListener {
                bottomSheetDialog.dismiss()
            }
            inflate.findViewById<TextView>(R.id.tvSure).setOnClickListener {
                // With no row selected the field is cleared to "", and auth then rejects the form
                // with the range prompt.
                binding.range.text =
                    selectRangeView?.findViewById<TextView>(R.id.rb_category_name)?.text
                        ?: ""
                // Reset after confirming so the next opening starts with no row selected; Cancel
                // leaves the reference as it is.
                selectRangeView = null
                bottomSheetDialog.dismiss()
            }
        }
    }

    internal fun showImage(url: String) {
        // The URL and the preview view are both placed at the front, so the list and the visible
        // order stay in step.
        image.add(0, url)
        maxSelectable--
        val imagePreview = ImageView(mContext).apply {
            this.layoutParams = FlowLayout.LayoutParams(
                PhoneUtils.dip2px(mContext, 80f), PhoneUtils.dip2px(mContext, 80f)
            ).apply {
                marginEnd = PhoneUtils.dip2px(mContext, 5f)
                topMargin = PhoneUtils.dip2px(mContext, 5f)
            }
            scaleType = ImageView.ScaleType.CENTER_CROP
        }
        loadRoundedImage(this, url, imagePreview, 5f)
        binding.photoList.addView(imagePreview, 0)
        // Only the exact value 0 hides the upload button, which happens on the fifth photo.
        if (maxSelectable == 0) {
            binding.uploadImage.isVisible = false
        }
    }

    private fun auth(id: Int? = null) {
        // 表单验证
        if (image.isEmpty()) {
            Toast.makeText(this, "请上传头像", Toast.LENGTH_SHORT).show()
            return
        }
        if (binding.name.text.isBlank()) {
            Toast.makeText(this, "请输入姓名", Toast.LENGTH_SHORT).show()
            return
        }
        if (binding.age.text.isBlank()) {
            Toast.makeText(this, "请输入年龄", Toast.LENGTH_SHORT).show()
            return
        }
        if (binding.phone.text.isBlank()) {
            Toast.makeText(this, "请输入联系电话", Toast.LENGTH_SHORT).show()
            return
        }
        if (binding.project.text.isBlank()) {
            Toast.makeText(this, "请选择可做项目", Toast.LENGTH_SHORT).show()
            return
        }
        if (binding.range.text.isBlank()) {
            Toast.makeText(this, "请选择接单范围", Toast.LENGTH_SHORT).show()
            return
        }
        if (binding.introduce.text.isBlank()) {
            Toast.makeText(this, "请简单的介绍下自己", Toast.LENGTH_SHORT).show()
            return
        }
        // Ids come from matching the names in the project text field against projectList by name.
        val projectIds =
            projectList.filter { binding.project.text.toString().split(",").contains(it.name) }.map { it.id }
        // Every value is a String. The location fields come from MMKV and fall back to "" or "0.0"
        // when a key is missing.
        val data = mutableMapOf(
            "ableProjectId" to projectIds.joinToString(",") { it.toString() },
            "address" to (MMKV.defaultMMKV().decodeString("address", "") ?: ""),
            "age" to binding.age.text.toString(),
            "attestationType" to "技师",
            "contactName" to binding.name.text.toString(),
            "contactPhone" to binding.phone.text.toString(),
            "image" to image.joinToString(",") { it },
            "introduce" to binding.introduce.text.toString(),
            "latitude" to (MMKV.defaultMMKV().decodeString("latitude", "0.0") ?: "0.0"),
            "longitude" to (MMKV.defaultMMKV().decodeString("longitude", "0.0") ?: "0.0"),
            "locationCity" to (MMKV.defaultMMKV().decodeString("locationCity", "") ?: ""),
            "receiveRange" to binding.range.text.toString().replace("KM", ""),
            "station" to binding.station.text.toString(),
            "userId" to Constants.userId,
            "userName" to SPUtils.getPrefString(this, "user_name", ""),
        )
        if (id != null) {
            data["id"] = id.toString()
        }

        lifecycleScope.launch {
            // A thrown exception only prints a stack trace and ends the coroutine, so the user
            // gets no toast and the screen stays open.
            val response = try { withContext(Dispatchers.Default) {
               submitAuth(id, data)
            } } catch (e: Exception) {
                e.printStackTrace()
                return@launch
            }
            // Any code other than 200 shows the server message and keeps the form open so it can
            // be corrected.
            if (response.code != 200) {
                Toast.makeText(this@TechnicianAuthActivity, response.message, Toast.LENGTH_SHORT)
                    .show()
            } else {
                Toast.makeText(
                    this@TechnicianAuthActivity,
                    response.data ?: response.message,
                    Toast.LENGTH_SHORT
                ).show()
                // The screen closes only after a successful submit.
                finish()
            }

        }
    }

    private fun pickImage(maxSelectNum: Int = 1, onPickResult: (List<String>) -> Unit) {
        // Opens the gallery for images only, allowing up to maxSelectNum picks, and passes the
        // result to the callback through PickImageResultListener.
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setMaxSelectNum(maxSelectNum)
            .setImageEngine(GlideEngine.createGlideEngine())
            .forResult(PickImageResultListener(onPickResult))
    }
}
