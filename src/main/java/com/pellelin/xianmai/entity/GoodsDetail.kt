package com.pellelin.xianmai.entity

/**
 * Only vipPrice is nullable, so an item may lack a VIP price while every other field is required.
 * cashback is an Int in fen but prices are Double, so convert before comparing. Free shipping is
 * courier here, unlike baoyou in Goods.
 */
data class GoodsDetail(var img_list: List<com.pellelin.xianmai.entity.Image>,
                  var goods_id: Int,//  商品ID
                  var goods_name: String,//  商品名称
                  var goods_image: String,//  商品默认图
                  var price: Double,//  商品售价
                  var max_price:Double,//  商品最贵售价
                  var courier: Int,//  是否包邮 0为不包邮费
                  var sales_volume: Int,//  销量
                  var addresss: String,//  地址
                  var keeping_bean: Int,//  赠送的保鲜豆
                  var stock: Int,//  库存
                  var pingjia_num: Int,//  商品总评价数
                  var pingjia_list: List<com.pellelin.xianmai.entity.GoodsPinJia>,//  评论
                  var goods_details: List<String>,//  详情图片
                  var tuijian_list: List<com.pellelin.xianmai.entity.home.ActiveGoods>,//  推荐的商品  猜你喜欢
                  var coupons_list: List<com.pellelin.xianmai.entity.GoodsDetailCoupon>,//  商品下的所有优惠券列表
                  var original_price: Double,//  商品原价
                  var is_collect: Int,//  是否已收藏

                  val cashback: Int,       //	返现 单位金额分
                  val vipPrice: Double?,   //	VIP售价
                  val deliveryStationId: Int//是否是配送站商品  0为不是
)
