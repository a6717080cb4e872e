/*
 * One coupon with an integer face value; Serializable so it can pass whole.
 */
package com.pellelin.xianmai.entity.my

import java.io.Serializable

data class Coupon(
    var coupons_id: Int,
    var title: String,
    var face_value: Int,
    var available: Int,
    var deadline: String,
    var type: Int
):Serializable
