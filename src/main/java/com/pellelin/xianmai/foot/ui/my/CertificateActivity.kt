/*
 * Shows a certificate-information screen whose title bar back button finishes the activity.
 */
package com.pellelin.xianmai.foot.ui.my

import android.os.Bundle
import com.pellelin.xianmai.databinding.ActivityCertificateBinding
import com.pellelin.xianmai.foot.base.FootBaseActivity

class CertificateActivity : FootBaseActivity() {
    private lateinit var binding: ActivityCertificateBinding
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is assigned before any view is touched, since reading a lateinit too early
        // throws.
        binding = ActivityCertificateBinding.inflate(layoutInflater)
        setContentView(binding.root)
        
        binding.titleBar.title.text = "证件信息"
        binding.titleBar.back.setOnClickListener { finish() }
    }
}
