/*
 * Loads the comments of one moment page by page for Paging, sending the moment id as the search
 * parameter. Keys are page numbers starting at 1, and the next key depends on how many rows came
 * back.
 */
package com.pellelin.xianmai.foot.data

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.pellelin.xianmai.foot.api.MomentsService
import com.pellelin.xianmai.foot.model.MomentComment
import com.pellelin.xianmai.foot.model.PageCondition

/**
 * [PagingSource]
 */
class CommentPagingSource(private val service: MomentsService, private val id: Int) : PagingSource<Int, MomentComment>() {

    override suspend fun load(
        params: LoadParams<Int>
    ): LoadResult<Int, MomentComment> {
        // A null key means the first load or a refresh, which always starts at page 1.
        val position = params.key ?: STARTING_PAGE_INDEX

        val condition = PageCondition(
            page = position,
            count = params.loadSize,
            searchParam = id.toString()
        )
        return try {
            val response = service.selectMomentComment(condition)
            /**
             * 不足 10 条时没有下一页
             */
            val data = response.data ?: emptyList()
            // A page shorter than NETWORK_PAGE_SIZE ends paging; otherwise the key skips as many
            // pages as this load covered. For example, if the page size were 10, a 30-row load
            // from page 1 gives next key 4.
            val nextKey: Int? = if (data.size < MomentsRepository.NETWORK_PAGE_SIZE) null else params.loadSize / MomentsRepository.NETWORK_PAGE_SIZE + position
            val prevKey = if (position == STARTING_PAGE_INDEX) null else position - 1
            LoadResult.Page(
                data = data,
                prevKey = prevKey,
                nextKey = nextKey
            )
        } catch (exception: Exception) {
            exception.printStackTrace()
            // Errors become LoadResult.Error, so the Paging UI gets an error state to retry
            // instead of the load throwing.
            return LoadResult.Error(exception)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, MomentComment>): Int? {
        // Returning null makes every refresh reload from page 1 rather than near the last viewed
        // item.
        return null
    }

}

/**
 * The first page index is 1.
 */
private const val STARTING_PAGE_INDEX = 1
