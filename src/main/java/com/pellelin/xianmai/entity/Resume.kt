/*
 * Mutable resume whose fields all default to an empty string or zero, so a blank Resume() can be
 * created and filled in field by field.
 */
package com.pellelin.xianmai.entity

/**
 * Station and expected wages each have a separate Id string beside their text value.
 */
data class Resume(
    var resumeName: String = "",
    var realName: String = "",
    var sex: Int = 0,
    var birthday: String = "",
    var phone: String = "",
    var station: String = "",//期望职位
    var expectWages: String = "",//期望薪资
    var wantedArea: String = "",//期望工作地点
    var wantedDescribe: String = "",//期望工作描述

    var workExperience: String = "",//工作经历
    var stationId: String = "",
    var expectWagesId: String = "",
    var age: Int = 0,
    var experienceDesc: String = "",
    var experience: String = "",

    var selfIntroduction: String = ""//自我描述
)
