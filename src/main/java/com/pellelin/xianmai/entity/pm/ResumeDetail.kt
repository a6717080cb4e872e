/*
 * Holds every field of one resume as an immutable value. As a data class, it gets equals,
 * hashCode, toString and copy built from all of the constructor properties below.
 */
package com.pellelin.xianmai.entity.pm

/**
 * Only advantageList, photoLifeList, photoWorkList, privacyProtect and realPhone are nullable, so
 * callers must null-check those five; every other property is declared non-null.
 */
data class ResumeDetail(
    val advantage: String,
    val advantageList: List<String>?,
    val age: Int,
    val auditDate: String,
    val auditStatus: Int,
    val avatar: String,
    val birthday: String,
    val browseNumber: Int,
    val chooseStation: String,
    val collectState: Boolean,
    val createDate: String,
    val expectedCity: String,
    val expectedCityList: List<String>,
    val expectedSalary: String,
    val id: Int,
    val jobExperience: String,
    val jobState: String,
    val name: String,
    val phone: String,
    val photoLife: String,
    val selfIntroduction: String,
    val sex: String,
    val sort: Int,
    val stationList: List<String>,
    val title: String,
    val updateDate: String,
    val userId: Int,
    val userName: String,
    val photoLifeList: List<String>?,
    val photoWorkList: List<String>?,
    val privacyProtect: Int?,
    val callState: Boolean,
    val exchangeContact: Boolean,
    val realPhone: String?
)
