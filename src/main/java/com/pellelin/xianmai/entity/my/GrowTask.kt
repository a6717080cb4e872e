package com.pellelin.xianmai.entity.my

/**
 *  描述: 积分任务类
 */

data class GrowTask(
        val already_earn_money: Double,
        val task_list: List<Task>
)
