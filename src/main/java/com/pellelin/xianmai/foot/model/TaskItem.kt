/*
 * Holds one task record; only state can be reassigned after construction.
 */
package com.pellelin.xianmai.foot.model

/**
 * momentId alone may be null.
 */
data class TaskItem(
        val id: Int,
        val taskTypeId: Int,
        val taskAlias: String,
        val upperLimit: Int,
        val bounty: Double,
        val bountyLimit: Double,
        val taskTypeName: String,
        val finishTaskNum: Int,
        var state: Int,
        val doState: Boolean,
        val momentId: Int?
)
