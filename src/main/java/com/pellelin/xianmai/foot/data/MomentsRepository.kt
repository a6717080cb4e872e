/*
 * Wraps a MomentsService so callers get coroutine-friendly calls. Most methods switch dispatcher
 * and hand the service call's result back unchanged. Two methods build Paging 3 Pagers whose
 * factories create paging sources, and both share one page-size constant. The upload method reads
 * a local file fully into memory and sends it as a multipart form. The only state is the injected
 * service, so the calls need no particular order.
 */
package com.pellelin.xianmai.foot.data

import android.util.Log
import android.webkit.MimeTypeMap
import com.pellelin.xianmai.foot.api.BaseResponse
import com.pellelin.xianmai.foot.api.MomentsService
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.pellelin.xianmai.foot.model.FansSave
import com.pellelin.xianmai.foot.model.ForumDTO
import com.pellelin.xianmai.foot.model.Moment
import com.pellelin.xianmai.foot.model.MomentComment
import com.pellelin.xianmai.foot.model.MomentCommentDto
import com.pellelin.xianmai.foot.model.MomentReportDto
import com.pellelin.xianmai.foot.model.PageCondition
import com.pellelin.xianmai.foot.model.PushMessage
import kotlinx.coroutines.flow.Flow

/**
 * Holds no cache or other mutable state, so one instance can be shared by several screens.
 */
class MomentsRepository(private val service: MomentsService) {

    /**
     * Runs on Dispatchers.IO because it reads the whole file from disk before sending; a missing
     * or unreadable file throws out of this call.
     */
    suspend fun uploadFile(filePath: String): BaseResponse<String?> = withContext(Dispatchers.IO) {
        val file = File(filePath)
        // The extension is the text after the last dot, so "/x/a.b.jpg" gives "jpg"; a path with
        // no dot passes the whole string to the lookup.
        val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(filePath.substringAfterLast("."))
        Log.d("TAG", mimeType ?: "")
        // readBytes loads the entire file into memory, so very large files cost that much heap; a
        // null mimeType leaves the body without a media type.
        val requestBody = file.readBytes().toRequestBody(mimeType?.toMediaType())
        // The FORM type makes this multipart/form-data, with one part named "file" that carries
        // the file's base name as its filename.
        val body = MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("file", file.name, requestBody).build()
        service.uploadFile(body)
    }

    /**
     * Every filter argument is forwarded untouched into each new MomentPagingSource, and each call
     * builds a separate Pager and so a separate stream.
     */
    fun getMoments(
            momentType: MomentsService.MomentType,
            condition: Int? = null,
            id: Int? = null,
            type: Int? = null,
            userId: Int? = null,
            searchParam: String? = null
    ): Flow<PagingData<Moment>> {
        // Page size 10, first load 10 * 2 = 20 items; with placeholders off, the list grows only
        // by items actually loaded.
        return Pager(
                config = PagingConfig(pageSize = NETWORK_PAGE_SIZE,
                        enablePlaceholders = false,
                        initialLoadSize = NETWORK_PAGE_SIZE * 2),
                pagingSourceFactory = {
                    MomentPagingSource(service, momentType, condition, id, type, userId, searchParam)
                }
        ).flow
    }

    /**
     * Pages the comments of the moment with this id, using the same config as getMoments.
     */
    fun selectMomentComment(id: Int): Flow<PagingData<MomentComment>> {
        return Pager(
                config = PagingConfig(pageSize = NETWORK_PAGE_SIZE,
                        enablePlaceholders = false,
                        initialLoadSize = NETWORK_PAGE_SIZE * 2),
                pagingSourceFactory = { CommentPagingSource(service, id) }
        ).flow
    }

    /**
     * Like most forwards below, this runs the service call on Dispatchers.Default and returns its
     * result as is, with the return type inferred from the service.
     */
    suspend fun selectRecommendMoment(pageCondition: PageCondition) = withContext(Dispatchers.Default) { service.selectRecommendMoment(pageCondition) }

    suspend fun queryHomeMessage() = withContext(Dispatchers.Default) { service.queryHomeMessage() }

    suspend fun saveMoment(moment: Moment) = withContext(Dispatchers.Default) {
        service.saveMoment(moment)
    }

    suspend fun deleteMyMoment(id: Int) = withContext(Dispatchers.Default) { service.deleteMyMoment(id) }

    /**
     * saveFans through cancelPraise run on Dispatchers.IO rather than Default; otherwise they
     * forward exactly as the rest do.
     */
    suspend fun saveFans(save: FansSave) = withContext(Dispatchers.IO) { service.saveFans(save) }


    /**
     * Forwards the given id to service.unFollowYou.
     */
    suspend fun unFollowFans(fansUserId: Int) = withContext(Dispatchers.IO) { service.unFollowYou(fansUserId) }


    suspend fun praise(id: Int, momentId: Int, type: Int) = withContext(Dispatchers.IO) { service.praise(id, momentId, type) }


    suspend fun cancelPraise(id: Int, type: Int) = withContext(Dispatchers.IO) { service.cancelPraise(id, type) }


    suspend fun queryMomentGroupClassify() = withContext(Dispatchers.Default) {
        service.queryMomentGroupClassify()
    }

    suspend fun queryMomentGroupList() = withContext(Dispatchers.Default) {
        service.queryMomentGroupList()
    }

    /**
     * The map is handed to the service unchanged; its keys are not checked here.
     */
    suspend fun joinMomentGroup(map: Map<String, Int>) = withContext(Dispatchers.Default) {
        service.joinMomentGroup(map)
    }

    suspend fun deleteMomentGroup(groupId: Int) = withContext(Dispatchers.Default) {
        service.deleteMomentGroup(groupId)
    }

    suspend fun selectMyJoinMomentGroup() = withContext(Dispatchers.Default) {
        service.selectMyJoinMomentGroup()
    }

    suspend fun selectMomentDetail(id: Int) = withContext(Dispatchers.Default) {
        service.selectMomentDetail(id)
    }

    suspend fun commentMoment(body: MomentCommentDto) = withContext(Dispatchers.Default) {
        service.commentMoment(body)
    }

    suspend fun joinTopic(map: Map<String, Int>) = withContext(Dispatchers.Default) {
        service.joinTopic(map)
    }

    suspend fun deleteJoinTopic(topicId: Int) = withContext(Dispatchers.Default) {
        service.deleteJoinTopic(topicId)
    }

    suspend fun collectMoment(momentId: Int) = withContext(Dispatchers.Default) {
        service.collectMoment(momentId)
    }

    suspend fun cancelCollectMoment(momentId: Int) = withContext(Dispatchers.Default) {
        service.cancelCollectMoment(momentId)
    }

    suspend fun getReportReasons() = withContext(Dispatchers.Default) {
        service.getReportReasons()
    }

    suspend fun reportMoment(body: MomentReportDto) = withContext(Dispatchers.Default) {
        service.reportMoment(body)
    }

    /**
     * Forwards to service.selectHotTopicList.
     */
    suspend fun selectHotTopic() = withContext(Dispatchers.Default) {
        service.selectHotTopicList()
    }

    /**
     * Forwards to service.selectMyTopicList.
     */
    suspend fun selectMyTopic() = withContext(Dispatchers.Default) {
        service.selectMyTopicList()
    }

    suspend fun searchTopicList(searchName: String) = withContext(Dispatchers.Default) {
        service.searchTopicList(searchName)
    }

    suspend fun selectNotReadNumber() = withContext(Dispatchers.Default) {
        service.selectNotReadNumber()
    }

    suspend fun selectOtherPraise(pageCondition: PageCondition) = withContext(Dispatchers.Default) {
        service.selectOtherPraise(pageCondition)
    }

    suspend fun selectOtherCollect(pageCondition: PageCondition) = withContext(Dispatchers.Default) {
        service.selectOtherCollect(pageCondition)
    }

    /**
     * Calls service.myFans, which is separate from selectMyListFans below and its
     * service.selectMyFansList.
     */
    suspend fun myFans(pageCondition: PageCondition) = withContext(Dispatchers.Default) {
        service.myFans(pageCondition)
    }

    suspend fun selectOtherComment(pageCondition: PageCondition) = withContext(Dispatchers.Default) {
        service.selectOtherComment(pageCondition)
    }

    suspend fun selectNumberByUserId(userId: Int) = withContext(Dispatchers.Default) {
        service.selectNumberByUserId(userId)
    }

    suspend fun checkIsMutuallyCloseUser(otherUserId: Int) = withContext(Dispatchers.Default) {
        service.checkIsMutuallyCloseUser(otherUserId)
    }

    suspend fun selectMyListFans(pageCondition: PageCondition) = withContext(Dispatchers.Default) {
        service.selectMyFansList(pageCondition)
    }

    suspend fun queryUserById() = withContext(Dispatchers.Default) {
        service.queryUserById()
    }

    suspend fun updateUserById(body: Map<String, String>) = withContext(Dispatchers.Default) {
        service.updateUserById(body)
    }

    /**
     * Forwards to service.updateKeepNum.
     */
    suspend fun keepNum(forumDTO: ForumDTO) = withContext(Dispatchers.Default) {
        service.updateKeepNum(forumDTO)
    }

    /**
     * Forwards to service.pushChatMessage.
     */
    suspend fun pushMessage(message: PushMessage) = withContext(Dispatchers.Default) {
        service.pushChatMessage(message)
    }

    suspend fun queryTaskList() = withContext(Dispatchers.Default) {
        service.queryTaskList()
    }

    suspend fun coinSign() = withContext(Dispatchers.Default) {
        service.coinSign()
    }

    suspend fun saveUserDoTaskRecord(map: Map<String, String>) = withContext(Dispatchers.Default) {
        service.saveUserDoTaskRecord(map)
    }

    suspend fun receiveAward(taskId: Int) = withContext(Dispatchers.Default) {
        service.receiveAward(taskId)
    }

    suspend fun getMaxPlayNumber() = withContext(Dispatchers.Default) {
        service.getMaxPlayNumber()
    }

    suspend fun payWithWeiXin(map: Map<String, String>) = withContext(Dispatchers.Default) {
        service.payWithWeiXin(map)
    }

    /**
     * Unlike the others, this has a block body with no return, so the service's result is
     * discarded and the function returns Unit; exceptions from the call still propagate.
     */
    suspend fun paySuccess(map: Map<String, String>) {
        withContext(Dispatchers.Default) {
            service.paySuccess(map)
        }
    }

    suspend fun updateMoment(map: Map<String, String>) = withContext(Dispatchers.Default) {
        service.updateMoment(map)
    }

    suspend fun stickMoment(momentId: Int) = withContext(Dispatchers.Default) {
        service.stickMoment(momentId)
    }

    /**
     * NETWORK_PAGE_SIZE feeds both Pagers; changing it changes their page size and, through the *
     * 2 factor, their first load size.
     */
    companion object {
        const val NETWORK_PAGE_SIZE = 10
    }
}
