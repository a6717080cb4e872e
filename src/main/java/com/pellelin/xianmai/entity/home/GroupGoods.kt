package com.pellelin.xianmai.entity.home

/**
 * 拼团商品
 */
data class GroupGoods(var tuangou_id:Int,//拼团记录id
                      var goods_id:Int,//商品id
                      var goods_image:String,//商品图片
                      var goods_name:String,//商品名
                      var price:Double,//商品原价
                      var group_price:Double,//团购价
                      var group_num_people:Int,//团购总人数
                      var number_tuxedo:Int,//已成团人数
                      var end_time:String,//拼团结束时间
                      var status:Int//拼团状态 1：拼团中，3：拼团成功 ，5：拼团失败
)
