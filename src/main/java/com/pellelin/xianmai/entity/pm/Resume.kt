/*
 * Holds one resume as immutable values; dates, salary and cities stay plain strings, with no
 * parsing or checks here.
 */
package com.pellelin.xianmai.entity.pm

/**
 * Generated equality and copy use every constructor property, so records differ if any field does;
 * callers must null-check the nullable ones, such as avatar, realPhone and privacyProtect.
 */
data class Resume(
    val relationId: Int,
    val advantage: String,
    val advantageList: List<String>?,
    val age: Int,
    val remark: String,
    val auditDate: String,
    val auditStatus: Int,
    val recruitTitle: String?,
    val avatar: String?,
    val birthday: String,
    val browseNumber: Int,
    val chooseStation: String,
    val collectState: Boolean,
    val createDate: String,
    val expectedCity: String,
    val expectedCityList: List<String>?,
    val expectedSalary: String,
    val id: Int,
    val jobExperience: String,
    val jobState: String,
    val name: String,
    val phone: String,
    val photoLife: String?,
    val photoWork: String?,
    val selfIntroduction: String,
    val sex: String,
    val sort: Int,
    val stationList: List<String>?,
    val title: String,
    val updateDate: String,
    val userId: Int,
    val userName: String,
    val isGiveMoney: Int,
    val privacyProtect: Int?,
    val realPhone: String?,
    val jobStatus: Int
)
