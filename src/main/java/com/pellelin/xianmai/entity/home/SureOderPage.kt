/*
 * Bundles Address and ItemGoods lists with Double and Int amounts into one value object.
 */
package com.pellelin.xianmai.entity.home

import com.pellelin.xianmai.entity.ItemGoods
import com.pellelin.xianmai.entity.my.Address

/**
 * Every property is a non-null var, and copy() reuses the same list instances.
 */
data class SureOderPage(
    var address_list: List<Address>,
    var goods_list: List<ItemGoods>,
    var subtotal: Double,
    var gong: Int,
    var courier: Double,
    var youhui_num: Int,
    var cashback: Int,
    var keeping_bean: Int,
    var is_yincang: Int,
    var userKeepingBean: Int,
    var keeping_bean_proportion: Int,
    var total_up: Double
)
