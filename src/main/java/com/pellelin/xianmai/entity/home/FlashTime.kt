package com.pellelin.xianmai.entity.home

/**
 * 闪购二级时间段
 */
data class FlashTime(var type:Int,//1正在抢购 2即将开抢
                     var begin_time:Long,//开始时间 时间戳
                     var end_time:Long//结束时间 时间戳
)
