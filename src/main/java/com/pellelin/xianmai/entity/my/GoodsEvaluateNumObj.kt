package com.pellelin.xianmai.entity.my

/**
 *  描述: 商品评论数量类
 */

data class GoodsEvaluateNumObj(

        var haopin: Int, //好评数量
        var zhongpin: Int, //中评数量
        var chapin: Int //差评数量

)
