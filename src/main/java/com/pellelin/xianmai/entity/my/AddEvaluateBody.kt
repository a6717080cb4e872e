/*
 * Wraps a mutable list of image entries under one body field.
 */
package com.pellelin.xianmai.entity.my

data class AddEvaluateBody(
    var body: MutableList<AddEvaluateImage>
)
