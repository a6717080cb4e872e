package com.pellelin.xianmai.foot.ui.message

import com.pellelin.xianmai.common.PMApiResponse
import com.pellelin.xianmai.databinding.ItemRecruitChatCardBinding
import com.pellelin.xianmai.entity.pm.RecruitBean

internal class RecruitCardBinder(
    private val binding: ItemRecruitChatCardBinding,
) : (PMApiResponse<RecruitBean>) -> Unit {

    /**
     * With null data nothing is written, so the views keep their earlier text.
     */
    override fun invoke(it: PMApiResponse<RecruitBean>) {
        it.data?.apply {
            binding.title.text = title
            binding.address.text = shopAddress
            binding.salary.text = salary
            binding.tag1.text = shopType
            // An area of 120 displays as "120m²".
            binding.tag2.text = "${shopArea}m²"
            binding.tag3.text = recruitStation
            binding.tag4.text = "${recruitNumber}名"
        }
    }
}
