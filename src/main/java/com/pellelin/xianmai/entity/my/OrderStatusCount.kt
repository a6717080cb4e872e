package com.pellelin.xianmai.entity.my

/**
 * Nothing here ties the four status counts to the total in count.
 */
data class OrderStatusCount(
    var count: Int, //全部订单数量
    var dfk_count: Int,//待付款订单数量
    var dfh_count: Int,//待发货订单数量
    var dsh_count: Int,//待收货订单数量
    var dpj_count: Int//待评价订单数量
)
