/*
 * Groups task items under one task type's id and name.
 */
package com.pellelin.xianmai.foot.model

data class CoinTask(
    val taskTypeId: Int,
    val taskTypeName: String,
    val taskList: List<TaskItem>
)
