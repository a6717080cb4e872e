/*
 * Shows a screen with a fixed title and a back button that closes the activity; view binding
 * inflates the layout before any view is touched.
 */
package com.pellelin.xianmai.foot.ui.my

import android.os.Bundle
import com.pellelin.xianmai.databinding.ActivityTechBaoBinding
import com.pellelin.xianmai.foot.base.FootBaseActivity

/**
 * 技师保
 */
class TechBaoActivity : FootBaseActivity() {

    private lateinit var binding: ActivityTechBaoBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTechBaoBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.titleBar.title.text = "技师保"
        binding.titleBar.back.setOnClickListener {
            finish()
        }
    }
}
