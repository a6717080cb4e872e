package com.pellelin.xianmai.entity

/**
 * Every field must be supplied, as none has a default. Avatar, career, job position, address,
 * phone and WeChat may be null; the others never are.
 */
data class MyselfCard(
        val articleType: Int,//文章类型
        val avatar: String?,//头像
        val browseNumber: Int,//浏览数量
        val career: String?,//所在单位
        val createDate: String,//创建时间
        val id: Int,//主键
        val isHide: Int, // 是否显示在个人中心
        val jobPosition: String?,//职务
        val locationAddress: String?,//住址
        val nickName: String,//昵称
        val perfectState: Boolean,//true 资料已完善
        val phone: String?,//手机号
        val praiseNumber: Int,//点赞数
        val shareNumber: Int,//分享数
        val userId: Int,//用户id
        val verificationCode: String,//名片认证码
        val weChatSignal: String?//微信号
)
