package com.pellelin.xianmai.entity

//用户相关信息
data class UserVo(
    val point: Int,   //用户总积分（可使用积分、可提现积分）
    val flag: Boolean,
    val userLevel: Int,  //用户等级
    val userLevelName: String?
)
