/*
 * Holds a user id, a Double commission and lower_level kept as a plain string.
 */
package com.pellelin.xianmai.entity.my

data class MyDist(
    var user_id: Int,
    var commission: Double,
    var lower_level: String
)
