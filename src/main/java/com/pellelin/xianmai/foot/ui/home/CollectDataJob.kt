/*
 * Collects the view model's task list into a CollectDataCollector, suspending while the flow keeps
 * emitting.
 */
package com.pellelin.xianmai.foot.ui.home

/**
 * Runs the `collectData()` coroutine.
 */
class CollectDataJob(
    private val activity: MoneyTaskActivity
) {
    suspend fun run() {
        activity.viewModel.list.collect(CollectDataCollector(activity))
    }
}
