/*
 * Carries one attestation record: contact details, coordinates, receive range, state and its
 * Project list.
 */
package com.pellelin.xianmai.foot.ui.flowtechnician

/**
 * Only projectList can change after construction, since it is a var holding a MutableList; every
 * other field is fixed.
 */
data class AttestationInfo(
    val ableProjectId: String,
    val address: String,
    val age: Int,
    val attestationType: String,
    val contactName: String,
    val contactPhone: String,
    val createDate: String,
    val id: Int,
    val image: String,
    val introduce: String,
    val kilometers: Double,
    val latitude: Double,
    val locationCity: String,
    val longitude: Double,
    var projectList: MutableList<Project>,
    val receiveRange: Double,
    val remark: String,
    val state: Int,
    val station: String,
    val updateDate: String,
    val userId: Int,
    val userName: String
)
