/*
 * Plain holder for a circle's id, name, description and image.
 */
package com.pellelin.xianmai.foot.model

data class Circle(
    val id: Int,
    val name: String,
    val description: String,
    val image: String
)
