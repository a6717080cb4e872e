/*
 * Generic RecyclerView adapter that inflates the same layout for every row. It passes each row's
 * view, item and position to a caller-supplied lambda through BaseViewHolder.
 */
package com.pellelin.xianmai.foot.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

class BaseAdapter<T>(private val layoutResId: Int, private val list: List<T>, private val bindView: (BaseAdapter<T>, View, item: T, position: Int) -> Unit) : RecyclerView.Adapter<BaseViewHolder<T>>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<T> {
        return BaseViewHolder(LayoutInflater.from(parent.context).inflate(layoutResId, parent, false))
    }

    override fun onBindViewHolder(holder: BaseViewHolder<T>, position: Int) {
        // A null element is skipped, so its recycled view keeps whatever it showed before.
        list[position]?.let { holder.bindView(this, it, bindView, position) }
    }

    override fun getItemCount() = list.count()
}
