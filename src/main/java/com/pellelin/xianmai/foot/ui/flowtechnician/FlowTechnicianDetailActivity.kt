/*
 * Shows one technician's details and lets the user dial them once their own store attestation is
 * approved. onCreate reads the "id" extra and fetches that technician's attestation detail, then
 * the project name list, on the IO dispatcher. It attaches the projects to the detail and passes
 * it to bindView, which fills the banner, the text fields and one row per offered project. Tapping
 * the phone view calls getMyAuthData, which checks the current user's attestation before dialing
 * or offering StoreAuthActivity. Both coroutines run in lifecycleScope, and any exception inside
 * them ends in a printed stack trace and a toast.
 */
package com.pellelin.xianmai.foot.ui.flowtechnician

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.pellelin.xianmai.databinding.ActivityFlowTechnicianDetailBinding
import com.pellelin.xianmai.databinding.ItemTechnicianProjectBinding
import com.pellelin.xianmai.foot.base.FootBaseActivity
import com.pellelin.xianmai.network.OkHttpManager
import com.pellelin.xianmai.network.PhoneManagerApi
import com.pellelin.xianmai.utils.PhoneUtils
import com.bumptech.glide.Glide
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.CircleIndicator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class FlowTechnicianDetailActivity : FootBaseActivity() {
    private lateinit var binding: ActivityFlowTechnicianDetailBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFlowTechnicianDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.titleBar.title.text = "技师详情"
        binding.titleBar.back.setOnClickListener { finish() }
        // A missing extra gives 0, and the request is still sent with that id.
        val technicianId = intent.getIntExtra("id", 0)
        lifecycleScope.launch {
            try {
                // A new Retrofit client is built for every request here and again in
                // getMyAuthData; only the final query call differs.
                val result = withContext(Dispatchers.IO) {
                    Retrofit.Builder()
                        .client(OkHttpManager.getInstance())
                        .baseUrl("http://api.example:5566")
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                        .addConverterFactory(GsonConverterFactory.create())
                        .build()
                        .create(PhoneManagerApi::class.java)
                        .queryResumeAttestationDetailById(technicianId)
                }
                val data = result.data
                // The project list is requested only after the detail request has returned, so a
                // failure in the first call skips this one.
                val projectNameResult = withContext(Dispatchers.IO) {
                    Retrofit.Builder()
                        .client(OkHttpManager.getInstance())
                        .baseUrl("http://api.example:5566")
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                        .addConverterFactory(GsonConverterFactory.create())
                        .build()
                        .create(PhoneManagerApi::class.java)
                        .queryProjectNameList()
                }
                // If the detail comes back null, the !! throws inside the try and the user sees
                // the failure toast instead of a crash. A null project list becomes an empty list,
                // so no project rows are shown.
                data!!.projectList = projectNameResult.data?.toMutableList() ?: mutableListOf()
                bindView(data)
            } catch (e: Exception) {
                e.printStackTrace()
                Toast.makeText(this@FlowTechnicianDetailActivity, "加载失败，请稍后重试", Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun bindView(data: AttestationInfo) {
        // Each comma-separated entry in image becomes one banner page; for example "a.jpg,b.jpg"
        // gives two pages. The lifecycle observer ties the banner to this activity's lifecycle.
        binding.banner.addBannerLifecycleObserver(this).setAdapter(object : BannerImageAdapter<String>(data.image.split(",")) {
            override fun onBindView(holder: BannerImageHolder, data: String, position: Int, size: Int) {
                Glide.with(this@FlowTechnicianDetailActivity).load(data).into(holder.imageView)
            }
        }).setIndicator(CircleIndicator(this))
        // Clearing old rows first keeps a repeated bind from duplicating the project views.
        binding.projectList.removeAllViews()
        binding.name.text = data.contactName
        binding.distance.text = "${data.receiveRange.toInt()}km"
        binding.intro.text = data.introduce
        // Show only the projects whose ids are listed in ableProjectId
        data.projectList.filter { it.id.toString() in data.ableProjectId.split(",") }.forEach {
            // The row is inflated without attaching (false) because addView below adds it once it
            // is filled.
            val projectItem = ItemTechnicianProjectBinding.inflate(layoutInflater, binding.projectList, false)
            Glide.with(binding.projectList).load(it.image).into(projectItem.image)
            projectItem.title.text = it.name
            projectItem.project.text = it.projectDescribe
            binding.projectList.addView(projectItem.root)
        }
        // The listener captures this technician's phone number and checks the viewer's own
        // attestation on every tap.
        binding.phone.setOnClickListener { getMyAuthData(data.contactPhone) }
    }

    private fun getMyAuthData(phone: String) {
        lifecycleScope.launch {
            try {
                val result = withContext(Dispatchers.IO) {
                    Retrofit.Builder()
                        .client(OkHttpManager.getInstance())
                        .baseUrl("http://api.example:5566")
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                        .addConverterFactory(GsonConverterFactory.create())
                        .build()
                        .create(PhoneManagerApi::class.java)
                        .queryMyAttestationInfo("店铺")
                }
                // Only state 1 counts as approved; null data or any other state falls through to
                // the prompt dialog.
                if (result.data != null && result.data.state == 1) {
                    val intent = Intent(Intent.ACTION_DIAL)
                    intent.data = Uri.parse("tel:$phone")
                    // If no app can handle ACTION_DIAL, resolveActivity returns null and the tap
                    // does nothing.
                    val componentName = intent.resolveActivity(packageManager)
                    if (componentName != null) startActivity(intent)
                } else {
                    AlertDialog.Builder(this@FlowTechnicianDetailActivity).apply {
                        setTitle("温馨提示")
                        setMessage("联系对方技师，需要进行店铺认证并审核通过哦~")
                        setNegativeButton("残忍拒绝") { dialog, _ -> dialog.dismiss() }
                        // The positive button closes the dialog and opens StoreAuthActivity so the
                        // user can complete their store attestation.
                        setPositiveButton("去认证") { dialog, _ ->
                            dialog.dismiss()
                            startActivity(
                                Intent(
                                    this@FlowTechnicianDetailActivity,
                                    StoreAuthActivity::class.java
                                )
                            )
                        }
                    }.create().apply {
                        show()
                        // The width is set after show(), once the dialog has a window. It is 95%
                        // of the screen width, so 1080 px gives 1026 px.
                        window!!.attributes = window!!.attributes.apply {
                            width = (PhoneUtils.getPhoneWidth(this@FlowTechnicianDetailActivity) * 0.95).toInt()
                            gravity = Gravity.CENTER
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // Covers both network errors and errors raised while building the dialog.
                Toast.makeText(this@FlowTechnicianDetailActivity, "请求失败，请稍后重试", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
