/*
 * ViewHolder that passes its itemView, together with the adapter, item and position, to the bind
 * lambda the adapter supplies.
 */
package com.pellelin.xianmai.foot.ui.adapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class BaseViewHolder<T>(view: View) : RecyclerView.ViewHolder(view) {
    fun bindView(adapter: BaseAdapter<T>, data: T, bind: (BaseAdapter<T>, View, item: T, position: Int) -> Unit, position: Int) {
        bind(adapter, itemView, data, position)
    }
}
