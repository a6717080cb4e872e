/*
 * Holds one job or shop listing as a mutable record that is compared and copied by field value.
 */
package com.pellelin.xianmai.entity

/**
 * All fields except treatment have defaults, so construction must supply treatment.
 */
data class JobList(
        var id: String = "",//招聘信息ID
        var title: String = "",//职位/店铺名称
        var companyName: String = "",//公司名称
        var location: String = "",//地点
        var station: String = "",//岗位
        var treatment: List<String>,//待遇
        var peopleNum: Int = 0,//招聘人数
        var salary: String = "",//薪资
        var addTime: String = "",//日期
        var coverPic: String = "",
        var phone: String = "",//联系方式
        var shopType: String = "",
        var shopArea: Int = 0,
        var top: Int = 0
)
