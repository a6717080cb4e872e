package com.pellelin.xianmai.foot.ui.home

import com.pellelin.xianmai.foot.model.CoinTask
import kotlinx.coroutines.flow.FlowCollector

/**
 * Receives the task list for `collectData()` and refreshes the task views.
 */
class CollectDataCollector(
    private val activity: MoneyTaskActivity
) : FlowCollector<List<CoinTask>> {
    override suspend fun emit(value: List<CoinTask>) {
        // Clearing first makes the list mirror only the latest emission. An empty emission empties
        // it but leaves the task views as they were.
        activity.list.clear()
        activity.list.addAll(value)
        if (!value.isNullOrEmpty()) {
            activity.setTaskTwo(activity.list)
            activity.setTaskThree(activity.list)
        }
    }
}
