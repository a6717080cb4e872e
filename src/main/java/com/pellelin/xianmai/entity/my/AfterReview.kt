/*
 * Pairs an appraise_id and text content with a mutable list of images.
 */
package com.pellelin.xianmai.entity.my

data class AfterReview(
    var appraise_id: Int,
    var content: String,
    var img_list: MutableList<EvaluateImage>
)
