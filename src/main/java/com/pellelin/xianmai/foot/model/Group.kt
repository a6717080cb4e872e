package com.pellelin.xianmai.foot.model

/**
 * @description 社团电波
 */
data class Group(
        val id: Int,
        val name: String,
        val description: String,
        val image: String
)
