/*
 * Shows a fixed verification success screen through view binding: the title-bar back button closes
 * it, and the other button opens FootMainActivity.
 */
package com.pellelin.xianmai.view.topnew

import android.os.Bundle
import com.pellelin.xianmai.databinding.ActivityVerifyResultBinding
import com.pellelin.xianmai.foot.FootMainActivity
import com.pellelin.xianmai.foot.base.FootBaseActivity
import org.jetbrains.anko.startActivity

class VerifyResultActivity : FootBaseActivity() {

    private lateinit var binding: ActivityVerifyResultBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVerifyResultBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.titleBar.title.text = "审核成功"

        binding.titleBar.back.setOnClickListener {
            finish()
        }

        // Starts FootMainActivity without finishing this screen, so it stays on the back stack.
        binding.backHome.setOnClickListener {
            startActivity<FootMainActivity>()
        }
    }
}
