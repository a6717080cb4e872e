/*
 * Paged adapter for Moment rows, each created through MomentViewHolder.create with the shared
 * MomentFootViewModel and the isUserPage flag. Items are matched by id and redrawn only when their
 * equality changes.
 */
package com.pellelin.xianmai.foot.ui.adapter

import android.view.ViewGroup

import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil

import com.pellelin.xianmai.foot.model.Moment
import com.pellelin.xianmai.foot.ui.viewmodel.MomentFootViewModel

class MomentAdapter(
    private val viewModel: MomentFootViewModel,
    private val isUserPage: Boolean = false
) : PagingDataAdapter<Moment, MomentViewHolder>(REPO_COMPARATOR) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MomentViewHolder {
        return MomentViewHolder.create(parent, viewModel, isUserPage)
    }

    override fun onBindViewHolder(holder: MomentViewHolder, position: Int) {
        val item = getItem(position)
        // A null item, meaning not yet loaded, leaves the holder unbound.
        item?.let {
            holder.bind(it)
        }

    }

    companion object {
        private val REPO_COMPARATOR = object : DiffUtil.ItemCallback<Moment>() {
            // Uses id for identity and full data-class equality for content.
            override fun areItemsTheSame(oldItem: Moment, newItem: Moment): Boolean =
                oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: Moment, newItem: Moment): Boolean =
                oldItem == newItem
        }
    }
}
