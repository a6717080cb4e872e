package com.pellelin.xianmai.foot.model

import com.pellelin.xianmai.entity.UserVo

/**
 * 脚印 数据实体
 */
data class Moment(
    val avatar: String,
    var collectionNumber: Int,
    var commentNumber: Int,
    val content: String,
    val coverUrl: String?,
    val createDate: String,
    val groupImage: String,
    val groupName: String,
    val groupPeopleNumber: Int,
    val id: Int?,
    val images: String?,
    var isCollected: Boolean,
    var isFollowed: Boolean,
    var isPraise: Boolean,
    val momentsGroupId: Int,
    val nickName: String,
    val position: String?,
    var praiseNumber: Int,
    val realUserState: Int? = null, //认证状态
    val sort: Int? = null,
    val state: Int? = null,
    val topicId: String,
    val topicName: String?,
    var transpondNumber: Int,
    val type: Int,
    val update_date: String? = null,
    val userId: Int,
    val taskType: String? = null,
    var isPayPlay: Int,
    var payMoney: Double,
    val payNumber: Int? = null,
    val playNum: Int? = null,
    val myPlayState: Int? = null,
    val avatarList: List<String>? = null,
    val userLevel: Int? = null, //用户等级
    val attestationState: Int? = null,
    val attestationStoreName: String? = null,
    val isStick: Int? = null,
    val userVo: UserVo? = null
)
