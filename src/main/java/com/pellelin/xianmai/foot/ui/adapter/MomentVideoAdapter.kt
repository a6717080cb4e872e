/*
 * Paged adapter for video Moments, whose rows are MomentVideoHolder instances built with a shared
 * MomentVideoViewModel. getItemViewType gives position 0 its own type, and onCreateViewHolder
 * builds the same holder kind for either type.
 */
package com.pellelin.xianmai.foot.ui.adapter

import android.view.ViewGroup

import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil

import com.pellelin.xianmai.foot.model.Moment
import com.pellelin.xianmai.foot.ui.viewmodel.MomentVideoViewModel

class MomentVideoAdapter(private val viewModel: MomentVideoViewModel) :
    PagingDataAdapter<Moment, MomentVideoHolder>(REPO_COMPARATOR) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MomentVideoHolder =
        MomentVideoHolder.create(parent, viewModel)

    override fun onBindViewHolder(holder: MomentVideoHolder, position: Int) {
        val item = getItem(position)
        // Rows whose item is still null are not bound.
        item?.let {
            holder.bind(it)
        }

    }

    override fun getItemViewType(position: Int): Int {
        // Positions 0, 1 and 2 map to types 1, 2 and 2. Separate types keep the first row's
        // holders in their own recycle pool.
        return if (position == 0) MOMENT_FOOT_HEADER_TYPE else MOMENT_LIST_TYPE
    }

    companion object {
        const val MOMENT_FOOT_HEADER_TYPE = 1
        const val MOMENT_LIST_TYPE = 2
        private val REPO_COMPARATOR = object : DiffUtil.ItemCallback<Moment>() {
            // Diffing matches Moments by id and redraws a row only when data-class equality
            // differs.
            override fun areItemsTheSame(oldItem: Moment, newItem: Moment): Boolean =
                oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: Moment, newItem: Moment): Boolean =
                oldItem == newItem
        }
    }
}
