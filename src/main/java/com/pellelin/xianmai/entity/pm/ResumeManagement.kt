/*
 * Holds one resume record as a plain value. It is Java-serializable, so it can be written out and
 * read back whole, with any nested lists included.
 */
package com.pellelin.xianmai.entity.pm

import java.io.Serializable

/**
 * Equality and hash cover every constructor property, including the mutable lists, so changing a
 * list changes equals and hashCode. The id and flag fields default to null, but taskType has no
 * default, so every caller must supply it.
 */
data class ResumeManagement(
        val userId: Int,
        val userName: String,
        val advantage: String,
        val advantageList: MutableList<String>,
        val avatar: String?,
        val birthday: String,
        val chooseStation: String,
        val expectedCity: String,
        val expectedCityList: MutableList<String>,
        val expectedSalary: String,
        val jobExperience: String,
        val jobState: String,
        val name: String,
        val phone: String?,
        val photoWork: String?,
        val photoWorkList: MutableList<String>?,
        val photoLife: String?,
        val photoLifeList: MutableList<String>?,
        val selfIntroduction: String?,
        val sex: String,
        val stationList: List<String>,
        val title: String,
        var id: Int? = null,
        var isGiveMoney: Int? = null,
        var privacyProtect: Int? = null,
        var verificationCode: String? = null,
        var taskType: String?) : Serializable
