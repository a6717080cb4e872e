/*
 * Holds one posting's details as mutable properties, each defaulting to an empty string, zero or
 * null, so an instance can be built with no arguments and filled in afterwards.
 */
package com.pellelin.xianmai.entity

/**
 * As a data class, equals, hashCode, toString and copy use all seventeen properties; shopArea is
 * the only nullable one, so null marks an unset area apart from zero.
 */
data class JobEmployment(
        var title: String =  "",//工作标题
        var location: String = "",//工作地点
        var stationId: String = "",//工作岗位id
        var contact: String = "",//联系人
        var phone: String = "",//电话
        var treatmentId: String = "",//福利待遇id
        var peopleNum: Int = 0,
        var salaryId: String = "",//工资
        var positionDesc: String = "",//岗位描述
        var coverPic: String = "",//封面
        var companyDesc: String = "",//公司描述
        var infoPic: String = "",//公司图片
        var shopArea: Double? = null,
        var shopType: String = "",
        var sexRequire: String = "",
        var ageRequire: String = "",
        var experience: String = "") {

}
