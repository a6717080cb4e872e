/*
 * Holds one news item as a data class whose mutable properties are all non-null.
 */
package com.pellelin.xianmai.entity.my

data class News(
    var id: Int,
    var title: String,
    var zhaiyao: String,
    var add_time: String,
    var news_is_check: Int
)
