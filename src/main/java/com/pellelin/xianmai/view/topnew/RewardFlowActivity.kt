/*
 * Shows a static process-details screen: it inflates its layout, sets the title text and closes
 * when back is tapped, with no data loaded or passed in.
 */
package com.pellelin.xianmai.view.topnew

import android.os.Bundle
import com.pellelin.xianmai.databinding.ActivityRewardFlowBinding
import com.pellelin.xianmai.foot.base.FootBaseActivity

class RewardFlowActivity : FootBaseActivity() {

    private lateinit var binding: ActivityRewardFlowBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRewardFlowBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.titleBar.back.setOnClickListener {
            finish()
        }
        binding.titleBar.title.text = "流程详情"
    }

}
