package com.pellelin.xianmai.entity.home

/**
 * 商品分类
 */
data class GoodsCategory(var delivery_station_name: String,//配送站名称
                         var delivery_station_price: Int,//配送站加价
                        var delivery_notice_top: String,//配送文字上
                        var delivery_notice_down: String,//配送文字下
                        var list: List<ActiveGoods>)
