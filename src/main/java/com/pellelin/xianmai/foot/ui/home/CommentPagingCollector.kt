/*
 * Passes each page of comments to the activity's adapter; submitData suspends, so it must be
 * called from a coroutine.
 */
package com.pellelin.xianmai.foot.ui.home

import androidx.paging.PagingData

import com.pellelin.xianmai.foot.model.MomentComment

class CommentPagingCollector(private val activity: MomentDetailActivity) {
    suspend fun collect(data: PagingData<MomentComment>) {
        activity.commentAdapter.submitData(data)
    }
}
