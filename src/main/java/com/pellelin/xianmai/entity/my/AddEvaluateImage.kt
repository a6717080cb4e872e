/*
 * Holds one image URL; AddEvaluateBody collects these in its list.
 */
package com.pellelin.xianmai.entity.my

data class AddEvaluateImage(
    var image_url: String
)
