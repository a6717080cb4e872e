package com.pellelin.xianmai.entity.my

/**
 * One review of a goods item; EvaluateBody sends several as a list.
 */
data class Evaluate(

        var goods_id: Int, //商品id
        var content: String, //评价内容
        var stars_num: Int, //评分
        var specifications_id: Int, //规格id
        var image_list: List<String> //评价图片链接
)
