/*
 * Paged adapter for MomentComment rows, each built by CommentViewHolder.create with the shared
 * EditText and MomentDetailViewModel. PagingDataAdapter diffs new pages with COMMENT_COMPARATOR.
 */
package com.pellelin.xianmai.foot.ui.adapter

import android.view.ViewGroup
import android.widget.EditText

import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil

import com.pellelin.xianmai.foot.model.MomentComment
import com.pellelin.xianmai.foot.ui.viewmodel.MomentDetailViewModel

class CommentAdapter(private val editText: EditText, private val viewModel: MomentDetailViewModel) :
    PagingDataAdapter<MomentComment, CommentViewHolder>(COMMENT_COMPARATOR) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommentViewHolder {
        return CommentViewHolder.create(parent, editText, viewModel)
    }

    override fun onBindViewHolder(holder: CommentViewHolder, position: Int) {
        val item = getItem(position)
        // Paging can return null for a position whose item is not loaded yet, and such rows are
        // left unbound.
        item?.let {
            holder.bind(it)
        }

    }

    companion object {
        private val COMMENT_COMPARATOR = object : DiffUtil.ItemCallback<MomentComment>() {
            // Rows are matched by id, then redrawn only when data-class equality reports a change
            // in any field.
            override fun areItemsTheSame(oldItem: MomentComment, newItem: MomentComment): Boolean =
                oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: MomentComment, newItem: MomentComment): Boolean =
                oldItem == newItem
        }
    }
}
