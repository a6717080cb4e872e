/*
 * Shows a static report-result screen under the same title as the report form, and closes on the
 * back button. ResumeReportActivity opens it after a report is submitted successfully.
 */
package com.pellelin.xianmai.view.topnew

import android.os.Bundle
import com.pellelin.xianmai.databinding.ActivityResumeReportResultBinding
import com.pellelin.xianmai.foot.base.FootBaseActivity

class ResumeReportResultActivity : FootBaseActivity() {

    private lateinit var binding: ActivityResumeReportResultBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityResumeReportResultBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.titleBar.back.setOnClickListener {
            finish()
        }
        binding.titleBar.title.text = "举报信息"
    }

}
