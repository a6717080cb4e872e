/*
 * Wraps one goods_image string so GroupGoodsDetail can carry a list of them.
 */
package com.pellelin.xianmai.entity

data class Image(
    var goods_image: String
)
