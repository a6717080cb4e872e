/*
 * Holds one supplier record as an immutable data class with no behaviour of its own; Kotlin
 * generates equals, hashCode, toString, copy and componentN functions from all the listed
 * properties.
 */
package com.pellelin.xianmai.entity.pm

/**
 * Only serviceAreaList is nullable, so readers must handle null there. productList is a non-null
 * List<Product> that can still be empty. isStick is an Int, not a Boolean.
 */
data class Supplier(
        val relationId:Int,
        val address:String,
        val auditStatus:Int,
        val avatar:String,
        val browseNumber:Int,
        val classifyId:Int,
        val classifyName:String,
        val collectState:Boolean,
        val companyIntroduction:String,
        val contactName:String,
        val contactPhone:String,
        val createDate:String,
        val id:Int,
        val isStick:Int,
        val location:String,
        val primaryBusiness:String,
        val productId:String,
        val productList:List<Product>,
        val serviceArea:String,
        val serviceAreaList:List<String>?,
        val sort:Int,
        val stickDate:String,
        val stickDay:Int,
        val supplierName:String,
        val title:String,
        val updateDate:String,
        val userId:Int
)
