/*
 * Holds one user's profile and account values in a mutable data class, so equality, hashing, copy
 * and toString use every constructor field.
 */
package com.pellelin.xianmai.entity.my

/**
 * Only chann accepts null; every other field needs a non-null value at construction.
 */
data class User(
    var user_id: Int,
    var user_name: String,
    var nick_name: String,
    var avatar: String,
    var sex: String,
    var mobile: String,
    var birthday: String,
    var amount: Double,
    var count_wsy: Int,
    var keeping_bean: Int,
    var message_sink: Int,
    var news_is_check: Int,//消息是否阅读
    var account_type: Int,//账号类型
    var binding_phone: String,//绑定的手机号
    var status: Int,
    var chann: Int?,
    var user_level: Int,//用户等级
    var regTime: String//注册时间
)
