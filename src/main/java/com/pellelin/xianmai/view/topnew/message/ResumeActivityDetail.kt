/*
 * Shows one resume's details. loadData reads the resume id from the launching intent and requests
 * the record with a signed parameter map. On success, the callback fills the text views and wires
 * the button to dial the returned phone number. Views are touched only when errCode is 0. The
 * subscription is kept in detailDisposable so onDestroy can cancel it.
 */
package com.pellelin.xianmai.view.topnew.message

import android.content.Intent
import android.net.Uri
import android.widget.TextView
import com.pellelin.xianmai.R
import com.pellelin.xianmai.common.GetSign
import com.pellelin.xianmai.common.async
import com.pellelin.xianmai.network.RetrofitHelper
import com.pellelin.xianmai.network.newApi.CompanyService
import com.pellelin.xianmai.view.base.BaseActivity
import io.reactivex.disposables.Disposable
import kotlinx.android.synthetic.main.activity_resume_detail.*

class ResumeActivityDetail : BaseActivity() {


    private var resumeId: String = ""

    private var detailDisposable: Disposable? = null

    override fun loadData() {
        // A missing extra becomes an empty string, so the request still goes out with an empty
        // resumeId instead of failing on null.
        resumeId = intent.getStringExtra("resumeId") ?: ""

        getResumeDetail()

    }

    private fun getResumeDetail() {
        val params: MutableMap<String, String> = mutableMapOf()

        params["resumeId"] = resumeId

        // The sign is computed before it is put into the map, so it covers only resumeId;
        // inserting sign first would change what is signed.
        val sign = GetSign.getSign(params)
        params["sign"] = sign

        detailDisposable = RetrofitHelper.getService(CompanyService::class.java!!)
            .getResumeDetailById(params)
            .async()
            .subscribe({ response ->
                if (response.errCode == 0) {
                    val resume = response.response

                    tv_resume_title.text = resume.resumeName
                    tv_resume_name.text = resume.realName
                    // A sex of 0 selects the first label and any other value selects the second.
                    tv_resume_sex.text = if (resume.sex == 0) "男" else "女"
                    // The tags hold the raw codes and ids next to their display text.
                    tv_resume_sex.tag = resume.sex

                    tv_resume_birth.text = resume.birthday
                    tv_resume_salary.text = resume.expectWages
                    tv_resume_salary.tag = resume.expectWagesId

                    tv_resume_station.text = resume.station
                    tv_resume_station.tag = resume.stationId

                    tv_resume_phone.text = resume.phone
                    tv_resume_area.text = resume.wantedArea
                    tv_resume_desc.text = resume.wantedDescribe
                    tv_resume_exp.text = resume.workExperience

                    // The listener is set only after a successful load, so the button does nothing
                    // until a phone number is known. It opens the dialer with the number filled in
                    // rather than placing the call.
                    btn_resume_save.setOnClickListener {
                        val intent = Intent(Intent.ACTION_DIAL)
                        val data = Uri.parse("tel:" + resume.phone)
                        intent.data = data
                        startActivity(intent)
                    }

                }
            }, {})
    }

    override fun initView() {
    }

    override fun onDestroy() {
        // Disposing before super keeps a late response from writing to the views of a destroyed
        // activity.
        detailDisposable?.dispose()
        super.onDestroy()
    }

    override fun initToolBar() {
        super.initToolBar()
        findViewById<TextView>(R.id.tv_toolbar_title).text = "简历详情"
    }

    override fun getLayoutId(): Int = R.layout.activity_resume_detail
}
