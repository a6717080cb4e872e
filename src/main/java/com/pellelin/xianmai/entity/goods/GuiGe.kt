/*
 * Specification option whose fields are all reassignable except vipPrice; value and vipPrice may
 * be null.
 */
package com.pellelin.xianmai.entity.goods

data class GuiGe(
    var id: Int,
    var images: String,
    var price: Double,
    var stock: Int,
    var value: String?,
    var specification: String,
    val vipPrice: Double?
) {
}
