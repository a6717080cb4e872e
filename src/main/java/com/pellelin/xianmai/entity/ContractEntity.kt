/*
 * Carries one contract's fields as a data class, so equals, hashCode, toString and copy are built
 * from all constructor properties.
 */
package com.pellelin.xianmai.entity

/**
 * id is the only nullable property, and every property is val, so changing a value means building
 * a new instance, for example with copy().
 */
data class ContractEntity(
    val cardNumber: String,
    val createDate: String,
    val departureTime: Int,
    val guaranteedSalary: Int,
    val guaranteedTime: Int,
    val id: Int?,
    val isEncapsulation: Int,
    val isGuaranteed: Int,
    val mealsNumber: Int,
    val name: String,
    val payday: Int,
    val phone: String,
    val restDay: Int,
    val salaryPaymentTime: Int,
    val signDate: String,
    val signDeadline: String,
    val signIDCard: String,
    val signState: Int,
    val signerName: String,
    val signerPhone: String,
    val signerUserId: Int,
    val storeAddress: String,
    val storeLocation: String,
    val storeName: String,
    val userId: Int,
    val userName: String
)
