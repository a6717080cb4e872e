/*
 * Holds one product's listing data; as a data class, its equality, hashCode and copy cover all ten
 * constructor properties.
 */
package com.pellelin.xianmai.entity

/**
 * No property has a default or accepts null, so callers must supply every value.
 */
data class Goods(var goods_id: Int,
                      var goods_name: String,
                      var goods_image: String,
                      var price: Double,
                      var code: Int,
                      var status: Int,
                      var address: String,
                      var sales_volume: Int,
                      var baoyou: Int,//  是否是包邮商品 1包邮
                      var original_price:Double//  商品原价  就是写在()里面的那个价格
)
