/*
 * Immutable record holding a poster's photo, nickname, content, time and image lists, plus a list
 * of AfterReview entries.
 */
package com.pellelin.xianmai.entity

import com.pellelin.xianmai.entity.my.AfterReview
import com.pellelin.xianmai.entity.my.EvaluateImage

data class GoodsPinJia(
    val photo: String,
    val nickname: String,
    val comment_img: List<EvaluateImage>?,
    val img_list: List<EvaluateImage>,
    val content: String,
    var specifications: String,
    val add_time: String,
    val after_review: List<AfterReview>
)
