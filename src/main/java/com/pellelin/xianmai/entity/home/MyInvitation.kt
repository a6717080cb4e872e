package com.pellelin.xianmai.entity.home

// 我的邀请
data class MyInvitation(
        val usermodel: List<PeoPle>,
        val money: Double,
        val count: Int
)
