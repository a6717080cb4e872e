/*
 * RecyclerView adapter base that shows the given list as it stands, inflating the one item layout
 * for every row and handing binding to bindData.
 */
package com.pellelin.xianmai.view.base

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pellelin.xianmai.view.adapter.BaseViewHolder

abstract class BaseAdapter<T>(val mContext: Context, @get:JvmName("data") val data: List<T>) : RecyclerView.Adapter<BaseViewHolder>() {
    fun getData() = data

    abstract fun getItemLayoutId(): Int
    @get:JvmName("itemLayoutId") val itemLayoutId: Int get() = getItemLayoutId()
    abstract fun bindData(holder: BaseViewHolder, position: Int)

    /**
     * The row is inflated against the parent without attaching, so it gets the parent's layout
     * params while RecyclerView adds it itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
            BaseViewHolder(LayoutInflater.from(parent.context).inflate(getItemLayoutId(), parent, false))

    /**
     * The size is read from the held list on each call, so callers that change that list and then
     * notify see the new count.
     */
    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        bindData(holder, position)
    }


}
