package com.pellelin.xianmai.entity.my

/**
 *  描述: 评价列表
 */
data class EvaluateBody(

        var body: List<Evaluate>

)
