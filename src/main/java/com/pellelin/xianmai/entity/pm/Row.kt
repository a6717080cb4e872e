/*
 * Holds one immutable record of a shop's job posting: contact, job and shop details, counts, audit
 * and pinning state, and reward fields.
 */
package com.pellelin.xianmai.entity.pm

/**
 * Being a data class, equality, hashCode, copy and toString use every constructor property; only
 * socialBenefitList may be null, and recruitStation is typed Any, so callers must check its
 * runtime type.
 */
data class Row(
    val relationId: Int,
    val auditDate: String,
    val auditStatus: Int,
    val avatar: String,
    val browseNumber: Int,
    val collectState: Boolean,
    val contactName: String,
    val contactPhone: String,
    val createDate: String,
    val id: Int,
    //是否置顶（0：否 1：是）
    val isStick: Int,
    val jobDescription: String,
    val jobExperience: String,
    val location: String,
    val recruitAge: String,
    val recruitNumber: String,
    val recruitSex: String,
    val recruitStation: Any,
    val recruitStationList: List<String>,
    val remark: String,
    val salary: String,
    val shareNumber: Int,
    val shopAddress: String,
    val shopArea: String,
    val shopEnvironment: String,
    val shopEnvironmentList: List<String>,
    val shopIntroduction: String,
    val shopName: String,
    val shopType: String,
    val socialBenefitList: List<String>?,
    val socialBenefits: String,
    val sort: Int,
    val stickDate: String,
    val title: String,
    val userId: Int,
    val isReward: Int,//是否打赏；0：否 1：是
    val rewardAmount: Double//打赏金额
)
