/*
 * Wraps a list of Category values under one field.
 */
package com.pellelin.xianmai.entity.home

data class CategoryList(
        var goods_type_list: List<Category>
)
