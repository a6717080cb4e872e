package com.pellelin.xianmai.entity.home

/**
 * One entry of MyInvitation.usermodel; reg_time is kept as a plain String.
 */
data class PeoPle(
        val avatar: String,
        val user_name: String,
        val reg_time: String,
        val coupons_title: String
//        avatar: 人头像图片 user_name: 人昵称 reg_time:人加入时间 coupons_title：人名下优惠券
)
