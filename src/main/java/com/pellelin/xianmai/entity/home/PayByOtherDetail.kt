package com.pellelin.xianmai.entity.home

// 代付款详情
data class PayByOtherDetail(val avatar: String, // 代付款人头像
                            val nick_name: String, // 代付款人昵称
                            val pay_money: Double, // 已支付金额
                            val combined: Double, // 合计
                            val goods_total_amount: Double, // 商品总额
                            val order_status: Int, // 代付款状态 0正在代付 1已支付 2没有这种状态
                            val goodmodel: List<PayByOtherItemGoods> // 订单商品
)
