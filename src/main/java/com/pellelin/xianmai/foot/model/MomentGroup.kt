/*
 * Describes a group with its classification, counts and image, and can be Java-serialized.
 */
package com.pellelin.xianmai.foot.model

import java.io.Serializable

/**
 * Only the two attention fields are mutable.
 */
data class MomentGroup(
    var attentionNumber: Int,
    var attentionState: Int,
    val createDate: String,
    val description: String,
    val dynamicNumber: Int,
    val groupClassifyId: Int,
    val groupClassifyName: String,
    val id: Int,
    val image: String,
    val name: String,
    val sort: Int,
    val updateDate: String,
):Serializable
