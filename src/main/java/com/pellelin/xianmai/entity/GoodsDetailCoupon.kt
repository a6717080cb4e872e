/*
 * Holds a coupon's integer face_value and available values, both mutable.
 */
package com.pellelin.xianmai.entity

data class GoodsDetailCoupon(
    var face_value:Int,
    var available:Int
)
