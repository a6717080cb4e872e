/*
 * Carries one goods type's id, name, image string and sort value.
 */
package com.pellelin.xianmai.entity.home

data class Category(
        var goods_type_id: Int,
        var goods_type_name: String,
        var goods_type_img: String,
        val sort: Int
)
