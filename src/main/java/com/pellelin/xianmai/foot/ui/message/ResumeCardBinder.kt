package com.pellelin.xianmai.foot.ui.message

import com.pellelin.xianmai.common.PMApiResponse
import com.pellelin.xianmai.databinding.ItemResumeChatCardBinding
import com.pellelin.xianmai.entity.pm.ResumeDetail

internal class ResumeCardBinder(
    private val binding: ItemResumeChatCardBinding,
) : (PMApiResponse<ResumeDetail>) -> Unit {

    /**
     * With null data nothing is written, so the views keep their earlier text.
     */
    override fun invoke(it: PMApiResponse<ResumeDetail>) {
        it.data?.apply {
            // Title "A" with sex "B" shows "A (B)".
            binding.title.text = "$title ($sex)"
            binding.city.text = "期望城市：${expectedCity}"
            binding.station.text = "求职岗位：${chooseStation}"
            binding.salary.text = expectedSalary.toString()
        }
    }
}
