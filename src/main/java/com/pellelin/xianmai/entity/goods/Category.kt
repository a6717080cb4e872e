/*
 * Immutable goods category holding its name, a URL and its child SubCategory list.
 */
package com.pellelin.xianmai.entity.goods

data class Category(
    val id: Int,
    val categoryName: String,
    val categoryUrl: String,
    val children: List<SubCategory>
)
