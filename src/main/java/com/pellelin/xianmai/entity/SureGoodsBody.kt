/*
 * Wraps a mutable list of SureGoods under a single body property.
 */
package com.pellelin.xianmai.entity

data class SureGoodsBody(var body: MutableList<SureGoods>)
