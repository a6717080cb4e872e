/*
 * Serves one of several moment feeds to Paging, with momentType choosing which MomentsService call
 * each load makes. The constructor filters go into a PageCondition on every load, along with the
 * page number and load size. Keys are page numbers starting at 1; a short page, or any RECOMMEND
 * load, ends paging.
 */
package com.pellelin.xianmai.foot.data

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.pellelin.xianmai.foot.api.MomentsService
import com.pellelin.xianmai.foot.model.Moment
import com.pellelin.xianmai.foot.model.PageCondition

/**翻页
 * [PagingSource]
 */
class MomentPagingSource(
    private val service: MomentsService,
    private val momentType: MomentsService.MomentType,
    private val condition: Int? = null,
    private val id: Int? = null,
    private val type: Int? = null,
    private val userId: Int? = null,
    private val searchParam: String? = null
) : PagingSource<Int, Moment>() {

    override suspend fun load(
        params: LoadParams<Int>
    ): LoadResult<Int, Moment> {
        // A null key means the first load or a refresh, so it starts at page 1.
        val position = params.key ?: STARTING_PAGE_INDEX

        // This local name shadows the constructor property, hence this.condition for the filter
        // value.
        val condition = PageCondition(
            page = position,
            count = params.loadSize,
            searchParam = searchParam,
            condition = this.condition,
            id = id,
            type = type,
            userId = userId
        )
        return try {
            val data = when (momentType) {
                MomentsService.MomentType.ALL -> service.selectAllMoment(condition).data
                MomentsService.MomentType.FOLLOW -> service.selectFollowMoment(condition).data
                // This call gets no page or filters, and it is read as a single page (see
                // nextKey).
                MomentsService.MomentType.RECOMMEND -> service.queryRecommendMoment().data
                MomentsService.MomentType.VIDEO -> service.selectVideoMoment(condition).data
                MomentsService.MomentType.GROUP_AND_TOPIC -> {
                    // This endpoint wraps moments in an object; a null data or null list both
                    // become an empty page.
                    service.selectRecommendMoment(condition).data?.momentList
                }
                MomentsService.MomentType.USER_MOMENT -> {
                    service.selectMyIssueMoment(condition).data
                }
                MomentsService.MomentType.MY_COLLECTION -> {
                    service.selectMyCollection(condition).data
                }
                MomentsService.MomentType.MY_COMMENT_MOMENT -> {
                    service.selectMyComment(condition).data
                }
                MomentsService.MomentType.MY_PRAISE_MOMENT -> {
                    service.selectMyPraise(condition).data
                }
            } ?: emptyList()

            // For example, if the page size were 10 and loadSize 30 from page 2, the next key is
            // 5; fewer rows than the page size ends the feed.
            val nextKey = if (data.size < MomentsRepository.NETWORK_PAGE_SIZE || momentType == MomentsService.MomentType.RECOMMEND) null else params.loadSize / MomentsRepository.NETWORK_PAGE_SIZE + position
            // Page 1 has no previous key, so keys below 1 are never produced.
            val prevKey = if (position == STARTING_PAGE_INDEX) null else position - 1
            LoadResult.Page(
                data = data,
                prevKey = prevKey,
                nextKey = nextKey
            )
        } catch (exception: Exception) {
            exception.printStackTrace()
            return LoadResult.Error(exception)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, Moment>): Int? {
        // With no refresh key, invalidation restarts the feed from page 1.
        return null
    }

}

/**
 * The first page index is 1.
 */
private const val STARTING_PAGE_INDEX = 1
