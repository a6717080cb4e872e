/*
 * Holds an id, a title, a deadline string and five more integer fields, all reassignable.
 */
package com.pellelin.xianmai.entity.home

data class CouponCenter(
        var id :Int,
        var title: String,
        var face_value :Int,
        var available: Int,
        var deadline: String,
        var status: Int,
        var surplus_num :Int,
        var surplus_num2: Int
)
