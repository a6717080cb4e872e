/*
 * Shows the current user's company verification details. getCompanyInfo fetches the record with a
 * signed user id and fills the text fields and the license image. It adds one image per entry in
 * the comma-separated picture list, then sets the apply button from the audit state. It runs from
 * onStart, so coming back from the login or entry screen loads the record again.
 */
package com.pellelin.xianmai.view.supplier

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.pellelin.xianmai.R
import com.pellelin.xianmai.common.GetSign
import com.pellelin.xianmai.common.async
import com.pellelin.xianmai.common.getUserId
import com.pellelin.xianmai.network.RetrofitHelper
import com.pellelin.xianmai.network.newApi.CompanyService
import com.pellelin.xianmai.utils.PhoneUtils
import com.pellelin.xianmai.view.base.BaseActivity
import com.pellelin.xianmai.view.my.login.LoginActivity
import com.bumptech.glide.Glide
import kotlinx.android.synthetic.main.act_business_info.*
import org.jetbrains.anko.dip
import org.jetbrains.anko.internals.AnkoInternals
import org.jetbrains.anko.toast

class CompanyActivity:BaseActivity(){
    override fun getLayoutId(): Int {
        return R.layout.act_business_info
    }

    override fun initToolBar() {
        super.initToolBar()
        tv_toolbar_title.text = "企业认证信息"
    }

    override fun initView() {

    }

    override fun loadData() {
        // onStart, which always follows, loads the info (or opens login once).
    }

    private fun getCompanyInfo() {
        val map = mutableMapOf<String, String>()
        val userId = getUserId(this)
        // An empty user id opens the login screen and stops here, so no request is made.
        if (userId.isEmpty()){
            AnkoInternals.internalStartActivity(this, LoginActivity::class.java, arrayOf())
            return
        }
        map["userId"] = userId
        // The sign is computed over the map holding only userId, then added to it.
        val sign = GetSign.getSign(map)
        map["sign"] = sign
        val companyApi = RetrofitHelper.getService(CompanyService::class.java)
        companyApi.getCompanyInfo(map)
                .async()
                .subscribe({
                    if (it.errCode == 0) {
                        val companyInfo = it.response
                        et_company_name.text = companyInfo.companyName
                        et_company_phone.text = companyInfo.phone
                        et_name.text = companyInfo.contact
                        tv_company_desc.text = companyInfo.companyDesc
                        Glide.with(mContext)
                                .load(companyInfo.licensePic)
                                .into(iv_license)
                        // Old images are cleared so that a reload in onStart does not stack
                        // another copy of them.
                        ll_desc_img.removeAllViews()
                        // One params object, copied from the container's params, is shared by
                        // every picture view added below.
                        val layoutParams = LinearLayout.LayoutParams(ll_desc_img.layoutParams)
                        layoutParams.weight = PhoneUtils.getPhoneWidth(mContext).toFloat()
                        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                        layoutParams.leftMargin = dip(10)
                        layoutParams.rightMargin = dip(10)
                        layoutParams.bottomMargin = dip(5)
                        // An empty infoPic adds no images; "a.jpg,b.jpg" would add two views, one
                        // per piece after splitting on commas.
                        if (companyInfo.infoPic.isNotEmpty()) {
                            val pics = companyInfo.infoPic.split(",")
                            for (pic in pics) {
                                val iv = ImageView(mContext)
                                Glide.with(mContext)
                                        .load(pic)
                                        .into(iv)
                                iv.layoutParams = layoutParams
                                ll_desc_img.addView(iv)
                            }
                        }
                        // States 2 and 1 both let the user open BusinessEntryActivity with the
                        // current record to apply again; only the label differs.
                        if (companyInfo.auditState == 2) {
                            btn_apply.text = "审核失败，再次认证"
                            btn_apply.setOnClickListener {
                                AnkoInternals.internalStartActivity(this, BusinessEntryActivity::class.java, arrayOf("companyInfo" to companyInfo))
                            }
                        }
                        if (companyInfo.auditState == 1){
                            btn_apply.text = "审核成功，再次认证"
                            btn_apply.setOnClickListener {
                                AnkoInternals.internalStartActivity(this, BusinessEntryActivity::class.java, arrayOf("companyInfo" to companyInfo))
                            }
                        }
                        // State 0 shows the in-review label and stops the button from taking
                        // clicks; any other state leaves the button unchanged.
                        if (companyInfo.auditState == 0){
                            btn_apply.text = "正在审核中"
                            btn_apply.isClickable = false
                        }
                    }
                }, {
                    // A failed request shows a toast, and the fields keep what they had.
                    toast("获取企业信息失败")
                }, {

                })
    }

    override fun onStart() {
        super.onStart()
        getCompanyInfo()
    }
}
