/*
 * Holds one evaluation entry: goods details, reviewer details, content, two image lists and an
 * after-review.
 */
package com.pellelin.xianmai.entity.my

/**
 * after_review is the only nullable property, so code reading it must handle null.
 */
data class MyEvaluate(
    var appraise_id: Int,
    var goods_name: String,
    var goods_img: String,
    var is_after_review: Int,
    var price: Double,
    var image_list: List<EvaluateImage>,
    var photo: String,
    var nickname: String,
    var specifications: String,
    var img_list: List<String>,
    var content: String,
    var add_time: String,
    var after_review: AfterReview?
)
