/*
 * Holds one job entry's fields as a single mutable Kotlin data class, with value-based equality
 * and copying.
 */
package com.pellelin.xianmai.entity

/**
 * Only treatment, backInfo and auditState lack defaults, so every constructor call must pass them;
 * backInfo alone may be null, and equals, hashCode and copy cover all these properties.
 */
data class JobDetail(
    var id: String = "",
    var title: String = "",
    var companyName: String = "",
    var companyDesc: String = "",
    var location: String = "",
    var station: String = "",
    var treatment: List<String>,
    var peopleNum: Int = 0,
    var salary: String = "",
    var addTime: String = "",
    var positionDesc: String = "",
    var experience: String = "",
    var contact: String = "",
    var phone: String = "",
    var coverPic: String = "",
    var infoPic: String = "",
    var shopArea: Int = 0,
    var shopType: String = "",
    var sexRequire: String = "",
    var ageRequire: String = "",
    var views: Int = 0,
    var top: Int = 0,
    var backInfo: String?,
    var auditState: Int
)
