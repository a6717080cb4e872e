/*
 * Collects a service listing as mutable strings that all start empty, so each field can be set
 * separately; it adds location and address, and holds a release type id.
 */
package com.pellelin.xianmai.entity.company

data class ServiceInfo(
    var serviceTitle: String = "",
    var releaseTypeId: String = "",
    var serviceType: String = "",
    var companyDesc: String = "",
    var shrinkPic: String = "",
    var envPic: String = "",
    var serviceArea: String = "",
    var addressDetails: String = "",
    var contacts: String = "",
    var phone: String = "",
    var location: String = "",
    var address: String = ""
)
