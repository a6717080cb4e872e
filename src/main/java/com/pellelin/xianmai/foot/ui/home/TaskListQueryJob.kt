package com.pellelin.xianmai.foot.ui.home

/**
 * Runs the `getTaskList()` coroutine body.
 */
class TaskListQueryJob(
    private val activity: MoneyTaskActivity
) {
    fun run() {
        // This is a plain call, and this job reads no result from it.
        activity.viewModel.queryTask()
    }
}
