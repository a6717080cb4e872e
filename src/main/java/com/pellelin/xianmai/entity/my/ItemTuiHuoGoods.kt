/*
 * Holds one goods line of an order as mutable fields: order number, goods id, name, images, chosen
 * specification and its id, unit price and count.
 */
package com.pellelin.xianmai.entity.my

data class ItemTuiHuoGoods(
    var order_no: String,
    var goods_id: String,
    var goods_name: String,
    var goods_images: String,
    var goods_specification: String,
    var goods_specification_id: Int,
    var goods_unitprice: Double,
    var goods_number: Int
)
