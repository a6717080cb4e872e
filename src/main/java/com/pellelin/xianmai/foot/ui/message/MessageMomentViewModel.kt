/*
 * Loads paged message lists of five kinds and posts comments, follows and unfollows through a
 * MomentsRepository, each in a viewModelScope coroutine. Results go back only through the caller's
 * callbacks, and exceptions are caught inside each coroutine, so callers never see them. After a
 * comment's callback returns, a "comment" task record is saved for the current user.
 */
package com.pellelin.xianmai.foot.ui.message

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pellelin.xianmai.foot.api.BaseResponse
import com.pellelin.xianmai.foot.api.Constants
import com.pellelin.xianmai.foot.api.MomentsService
import com.pellelin.xianmai.foot.data.MomentsRepository
import com.pellelin.xianmai.foot.model.FansSave
import com.pellelin.xianmai.foot.model.MessageMoment
import com.pellelin.xianmai.foot.model.MomentCommentDto
import com.pellelin.xianmai.foot.model.PageCondition
import kotlinx.coroutines.launch

/**
 * The repository defaults to one built on MomentsService.create(); a caller can pass another in
 * its place.
 */
class MessageMomentViewModel(private val repository: MomentsRepository = MomentsRepository(MomentsService.create())): ViewModel() {

    /**
     * The type picks the list: 1 to 5 each call one repository method. Any other type gives an
     * empty list without a network call. A null data field also becomes an empty list. For
     * example, type 3 with page 1 and count 20 calls myFans with source "message".
     */
    fun getList(type: Int, page: Int, count: Int, onLoadComplete: (list: List<MessageMoment>) -> Unit) {
        viewModelScope.launch {
            try {
                val list = when(type) {
                    1 -> {
                        // 点赞
                        val response = repository.selectOtherPraise(PageCondition(page, count, source = "message"))
                        response.data?: emptyList()
                    }
                    2 -> {
                        // 收藏
                        val response = repository.selectOtherCollect(PageCondition(page, count, source = "message"))
                        response.data?: emptyList()
                    }
                    3 -> {
                        // 关注
                        val response = repository.myFans(PageCondition(page, count, source = "message"))
                        response.data?: emptyList()
                    }
                    4 -> {
                        // 评论
                        val response = repository.selectOtherComment(PageCondition(page, count, source = "message"))
                        response.data?: emptyList()
                    }
                    5 -> {
                        // 粉丝
                        val response = repository.selectMyListFans(PageCondition(page, count))
                        response.data?: emptyList()
                    }
                    else -> {
                        emptyList()
                    }
                }
                // Callback errors are caught apart from loading errors, and both are only printed.
                // If loading throws, onLoadComplete is never called.
                try {
                    onLoadComplete(list)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * firstCommentId and replyCommentId default to null. The callback gets the raw response,
     * whether or not it reports success.
     */
    fun comment(content: String, firstCommentId: Int? = null, momentId: Int, replyCommentId: Int? = null, type: Int, onFinished: (response: BaseResponse<String>) -> Unit) {
        viewModelScope.launch {
            try {
                val response = repository.commentMoment(
                    MomentCommentDto(
                        content = content,
                        firstCommentId = firstCommentId,
                        momentId = momentId,
                        replyCommentId = replyCommentId,
                        type = type
                    )
                )
                // 评论圈子后执行保存记录
                onFinished(response)
                // This runs only after onFinished returns. The empty catch means a failure in the
                // request, the callback or this step gives no callback and no log.
                saveUserDoTaskRecord()
            } catch (e: Exception) {
            }
        }
    }

    /**
     * All four fan fields are sent together as one FansSave. onFinished is called only if the
     * request does not throw.
     */
    fun follow(userId: Int, fansUserId: Int, fansUserName: String, fansUserAvatar: String, onFinished: (response: BaseResponse<String>) -> Unit) {
        viewModelScope.launch {
            try {
                val response = repository.saveFans(
                    FansSave(
                        userId = userId,
                        fansUserId = fansUserId,
                        fansUserName = fansUserName,
                        fansUserAvatar = fansUserAvatar
                    )
                )
                onFinished(response)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun unfollow(fansUserId: Int, onFinished: (response: BaseResponse<String>) -> Unit) {
        viewModelScope.launch {
            try {
                // Only the fan's user id is needed to unfollow.
                val response = repository.unFollowFans(fansUserId = fansUserId)
                onFinished(response)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * The user id is read from Constants.userId when this runs, not when the comment was started.
     */
    private suspend fun saveUserDoTaskRecord() {
        val taskInfo = mapOf<String, String>(
            Pair("taskType", "comment"),
            Pair("userId", Constants.userId)
        )
        try {
            // A fresh repository is built here, so the one passed to the constructor is not used
            // for this call.
            val repository = MomentsRepository(MomentsService.create())
            // Failures here are printed and not rethrown, so the comment coroutine ends normally.
            repository.saveUserDoTaskRecord(taskInfo)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
