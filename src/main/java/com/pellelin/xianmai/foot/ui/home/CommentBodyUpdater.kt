/*
 * Stores the given comment data on the activity as its comment body.
 */
package com.pellelin.xianmai.foot.ui.home

import com.pellelin.xianmai.foot.model.MomentCommentDto

class CommentBodyUpdater(private val activity: MomentDetailActivity) {
    fun update(dto: MomentCommentDto) {
        activity.commentBody = dto
    }
}
