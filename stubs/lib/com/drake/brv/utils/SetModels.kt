// Stand-in for BRV (com.drake.brv.utils.setModels): replaces the rows of a list set up with
// setup {} (kept apart from the `models` property, whose setter has the same JVM signature).
package com.drake.brv.utils

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter

fun RecyclerView.setModels(models: List<Any?>?) {
    this.models = models
}

fun BindingAdapter.setModels(models: List<Any?>?) {
    this.models = models
}
