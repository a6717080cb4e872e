package com.pellelin.xianmai.entity.pm

import java.io.Serializable

/**
 * Mutating id or auditStatus changes equals and hashCode, so don't do it while the object is a
 * hash key. With no serialVersionUID, adding or changing properties breaks reading previously
 * serialized instances.
 */
data class PubEmployment constructor(
    val userId: Int,
    val userName: String,
    val title: String,
    val recruitStation: String,  // 招聘岗位
    val recruitSex: String, // 性别要求
    val recruitAge: String,
    val jobExperience: String, // 工作经验
    val salary: String, // 薪资
    val shopType: String, // 门店类型
    val jobDescription: String?, // 岗位描述
    val recruitNumber: String, // 岗位数量

    val shopArea: String, // 店铺面积
    val shopAddress: String, // 面试地点
    val location: String,
    val contactName: String, // 联系人
    val contactPhone: String?, // 联系人电话

    val socialBenefits: String, // 社会福利
    val socialBenefitList: List<String>, // 社会福利列表

    val avatar: String, // 公司头像
    val shopName: String, // 门店名称
    val shopIntroduction: String, // 门店简介

    // 职工环境
    val shopEnvironment: String,//门店环境设置
    val shopEnvironmentList: List<String>,//门店环境设置列表

    var id: Int? = null,

    val isGiveMoney: Int?, // 是否赏钱
    // 审核状态
    var auditStatus: Int?,

    val issueType: Int, // 发布类型

    val taskType: String?, // 赏金类型

    val isReward: Int?,//是否有任务赏金
    val rewardAmount: Double?, //任务赏金

    ) : Serializable
