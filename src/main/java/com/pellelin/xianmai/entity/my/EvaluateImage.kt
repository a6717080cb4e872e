package com.pellelin.xianmai.entity.my

/**
 *  描述: 图片信息类
 */

data class EvaluateImage(

        var img: String

)
