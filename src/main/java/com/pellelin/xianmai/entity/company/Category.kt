package com.pellelin.xianmai.entity.company

/**
 * A company service category.
 */
data class Category(
    val id: Int,
    val name: String
)
