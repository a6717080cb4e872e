/*
 * Holds the paged moment feeds and the one-off moment, fan, group and topic actions for one
 * screen, passing each request through MomentsRepository. The constructor filters (condition, id,
 * type, userId) are fixed for the model's life. They shape the group detail request and the
 * user-scoped and group-scoped feeds, which are built and cached in viewModelScope as soon as the
 * model is created. The group-and-topic feed is queried again whenever changeMomentType stores a
 * new type, while getSearchMoment swaps in a new search feed. Action methods launch in
 * viewModelScope and report back through callbacks, while detail and count lookups push their
 * results into StateFlows instead.
 */
package com.pellelin.xianmai.foot.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn

import com.pellelin.xianmai.foot.api.BaseResponse
import com.pellelin.xianmai.foot.api.Constants
import com.pellelin.xianmai.foot.api.MomentsService
import com.pellelin.xianmai.foot.data.MomentsRepository
import com.pellelin.xianmai.foot.model.FansSave
import com.pellelin.xianmai.foot.model.ForumDTO
import com.pellelin.xianmai.foot.model.GroupMoment
import com.pellelin.xianmai.foot.model.HomeMessage
import com.pellelin.xianmai.foot.model.Moment
import com.pellelin.xianmai.foot.model.PageCondition
import com.pellelin.xianmai.foot.model.UserNumber

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch

/**
 * All constructor filters default to null and are forwarded unchanged, so a model built with only
 * a repository requests unfiltered feeds and sends null ids in its detail query.
 */
@Suppress("unused")
class MomentFootViewModel(
    private val repository: MomentsRepository,
    private val condition: Int? = null,
    private val id: Int? = null,
    private val type: Int? = null,
    private val userId: Int? = null
) : ViewModel() {


    private val _state = MutableStateFlow(HomeMessage(emptyList(), emptyList()))
    /**
     * Zero, false and empty placeholder values shown until fetchGroupMomentDesc receives a
     * code-200 reply.
     */
    private val _groupState = MutableStateFlow(GroupMoment(0, false, "", "", 0, mutableListOf()))
    val groupMomentDesc: StateFlow<GroupMoment> = _groupState
    /**
     * A plain var, not a StateFlow. A collector already reading it keeps the old search flow, so
     * the UI must read this property again after calling getSearchMoment. Until the first search
     * it emits nothing.
     */
    var searchPagingDataFlow: Flow<PagingData<Moment>> = emptyFlow()


    val state: StateFlow<HomeMessage> get() = _state

    /**
     * Starts from zeroed counts and a null last field; only selectUserNumber replaces it.
     */
    private var _userNumberState =
        MutableStateFlow(UserNumber(0, false, 0, 0, 0, 0, 0, null))
    val userNumberState: StateFlow<UserNumber> get() = _userNumberState

    /**
     * Seeded with the constructor type and read by groupAndTopicDataFlow through flatMapLatest, so
     * each new value cancels the running group/topic paging flow and starts another query with
     * that type.
     */
    private val momentType = MutableStateFlow(type)

    /**
     * Setting the value it already holds does not query again, because MutableStateFlow ignores
     * equal values; changing it, for example from 1 to 2, replaces the group/topic feed with a
     * fresh query.
     */
    fun changeMomentType(type: Int) {
        momentType.value = type
    }


    fun getSearchMoment(searchParam: String) {
        // Each call builds a new cached flow with MomentType.ALL and the search text only; the
        // constructor filters are not applied to search.
        searchPagingDataFlow = getAllMoment(MomentsService.MomentType.ALL, searchParam = searchParam).cachedIn(viewModelScope)
    }


    private fun getAllMoment(
        momentType: MomentsService.MomentType,
        condition: Int? = null,
        id: Int? = null,
        type: Int? = null,
        userId: Int? = null,
        searchParam: String? = null
    ): Flow<PagingData<Moment>> {
        // Every feed in this model is built through this call, and arguments left null are passed
        // on as null.
        return repository.getMoments(momentType, condition, id, type, userId, searchParam)
    }

    /**
     * 获取主题、圈子详情
     */
    fun fetchGroupMomentDesc() {
        viewModelScope.launch {
            try {
                // Uses all four constructor filters; the first two PageCondition arguments are
                // always 1 and 0 here.
                val response = repository.selectRecommendMoment(
                    PageCondition(
                        1,
                        0,
                        userId,
                        condition = condition,
                        id = id,
                        type = type
                    )
                )
                // Non-200 replies and thrown errors both leave the previous group detail in place.
                if (response.code == 200) {
                    _groupState.value = response.data!!
                }
            } catch (_: Exception) {
                //ignore
            }
        }
    }

    /**
     * 添加点赞
     */
    fun praise(
        id: Int,
        moment: Int,
        type: Int,
        onFinished: (BaseResponse<*>) -> Unit
    ) {
        viewModelScope.launch {
            try {
                val result = repository.praise(id, moment, type)
                // The callback receives every reply whatever its code. It is skipped only when the
                // request throws, and then the error is just printed.
                onFinished(result)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 帖子转发
     */
    fun keepNum(forumDTO: ForumDTO){
        viewModelScope.launch {
            try {
                // Both the reply and any failure are discarded, so the caller gets no signal
                // either way.
                repository.keepNum(forumDTO)
            }catch (e:Exception){

            }
        }
    }


    /**
     * 取消点赞
     */
    fun unPraise(
        id: Int,
        type: Int,
        onFinished: (BaseResponse<String>) -> Unit
    ) {
        viewModelScope.launch {
            try {
                // As with praise, any reply code reaches onFinished, while an exception only
                // prints.
                val result = repository.cancelPraise(id, type)
                onFinished(result)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }

    /**
     * 关注后的粉丝处理
     */
    fun follow(
        userId: Int,
        fansUserId: Int,
        fansUserName: String,
        fansUserAvatar: String,
        onFinished: (BaseResponse<String>) -> Unit
    ) {
        viewModelScope.launch {
            try {
                // The fan record is built from the four arguments in order, and onFinished
                // receives the reply regardless of its code.
                val result = repository.saveFans(
                    FansSave(userId, fansUserId, fansUserName, fansUserAvatar)
                )
                onFinished(result)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 取消粉丝
     */
    fun unfollow(fansUserId: Int, onFinished: (BaseResponse<String>) -> Unit) {
        viewModelScope.launch {
            try {
                // Only the fan's id is sent; the reply is passed on unchecked.
                val result = repository.unFollowFans(fansUserId)
                onFinished(result)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * pagingDataFlow
     */
    val pagingDataFlow: Flow<PagingData<Moment>> =
        getAllMoment(MomentsService.MomentType.ALL).cachedIn(viewModelScope)

    /**
     * recommendDataFlow
     */
    val recommendDataFlow: Flow<PagingData<Moment>> =
        getAllMoment(MomentsService.MomentType.RECOMMEND).cachedIn(viewModelScope)


    /**
     * followDataFlow
     */
    val followDataFlow: Flow<PagingData<Moment>> =
        getAllMoment(MomentsService.MomentType.FOLLOW).cachedIn(viewModelScope)

    /**
     * userDataFlow
     */
    val userDataFlow: Flow<PagingData<Moment>> =
        getAllMoment(MomentsService.MomentType.USER_MOMENT, userId = userId).cachedIn(
            viewModelScope
        )

    /**
     * userCollectDataFlow
     */
    val userCollectDataFlow: Flow<PagingData<Moment>> =
        getAllMoment(MomentsService.MomentType.MY_COLLECTION, userId = userId).cachedIn(
            viewModelScope
        )


    /**
     * myCommentDataFlow
     */
    val myCommentDataFlow: Flow<PagingData<Moment>> =
        getAllMoment(MomentsService.MomentType.MY_COMMENT_MOMENT, userId = userId).cachedIn(
            viewModelScope
        )

    /**
     * myPraiseDataFlow
     */
    val myPraiseDataFlow: Flow<PagingData<Moment>> =
        getAllMoment(MomentsService.MomentType.MY_PRAISE_MOMENT, userId = userId).cachedIn(
            viewModelScope
        )


    /**
     * 圈子/话题下面的帖子流数据
     */
    val groupAndTopicDataFlow: Flow<PagingData<Moment>> =
        momentType.flatMapLatest { type ->
            getAllMoment(
                MomentsService.MomentType.GROUP_AND_TOPIC,
                condition = condition,
                id = id,
                type = type

            ).cachedIn(viewModelScope)
        }



    /**
     * 加入圈子接口
     */
    fun joinMomentGroup(map: Map<String, Int>, onSuccess: () -> Unit) {
        viewModelScope.launch {
            try {
                val result = repository.joinMomentGroup(map)
                // Only a code-200 reply triggers onSuccess; other codes and exceptions end without
                // any callback.
                if (result.code == 200) {
                    onSuccess()
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }



    /**
     * 退出圈子
     */
    fun deleteMomentGroup(groupId: Int, onSuccess: () -> Unit) {
        viewModelScope.launch {
            try {
                val result = repository.deleteMomentGroup(groupId)
                // Same rule as joining: onSuccess runs for code 200 only.
                if (result.code == 200) {
                    onSuccess()
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }

    /**
     * 加入话题
     */
    fun joinTopic(topicId: Int, onSuccess: () -> Unit) {
        viewModelScope.launch {
            try {
                // The topic id is wrapped in a one-entry map under the key topicId.
                val result = repository.joinTopic(mapOf("topicId" to topicId))
                if (result.code == 200) {
                    onSuccess()
                }
            } catch (_: Exception) {
            }
        }
    }

    /**
     * 退出话题
     */
    fun deleteJoinTopic(topicId: Int, onSuccess: () -> Unit) {
        viewModelScope.launch {
            try {
                val result = repository.deleteJoinTopic(topicId)
                if (result.code == 200) {
                    // Failures here are swallowed without even printing, so a failed leave looks
                    // the same as a non-200 reply.
                    onSuccess()
                }
            } catch (_: Exception) {
            }
        }
    }

    /**
     * selectUserNumber
     */
    fun selectUserNumber(userId: Int) {
        viewModelScope.launch {
            try {
                // Looks up the userId argument, not the constructor one.
                val data = repository.selectNumberByUserId(userId)
                try {
                    val result = data.data
                    // A null data field keeps the counts already shown.
                    if (result != null) {
                        _userNumberState.value = result
                    }
                } catch (_: Exception) {
                }
            } catch (_: Exception) {
            }
        }
    }


    /**
     * deleteMyMoment
     */
    fun deleteMyMoment(id: Int, onFinished: (BaseResponse<String>) -> Unit) {
        viewModelScope.launch {
            try {
                val response = repository.deleteMyMoment(id)
                // The reply goes to the caller unchecked, so the caller decides from its code
                // whether the moment was removed.
                onFinished(response)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    /**
     * saveUserDoTaskRecord
     */
    fun saveUserDoTaskRecord() {
        viewModelScope.launch {
            // Records a shareMoment task for Constants.userId, independent of the userId this
            // model was built with.
            val param = mapOf("taskType" to "shareMoment", "userId" to Constants.userId)
            try {
                repository.saveUserDoTaskRecord(param)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 置顶
     */

    fun stickMoment(momentId: Int, onSuccess:(String) -> Unit){
        viewModelScope.launch {
            try {
                val response = repository.stickMoment(momentId)
                // Passes on only the server message, whatever the reply code.
                onSuccess(response.message)
            }catch (e:Exception){
                e.printStackTrace()
            }
        }
    }


    /**
     * updateMoment 收费
     */
    fun updateMoment(
        momentId: Int,
        payMoney: Double,
        isPayPlay: Int = 1,
        onSuccess: (BaseResponse<String>) -> Unit
    ) {
        viewModelScope.launch {
            try {
                // Every field is sent as text. For example, momentId 12, payMoney 9.5 and the
                // default isPayPlay produce id "12", isPayPlay "1" and payMoney "9.5"; a whole
                // amount such as 10.0 becomes "10.0".
                val map = mapOf(
                    "id" to momentId.toString(),
                    "isPayPlay" to isPayPlay.toString(),
                    "payMoney" to payMoney.toString(),
                )
                val response = repository.updateMoment(map)
                onSuccess(response)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    fun getMaxPlayNumber(onResponse: (String) -> Unit) {
        viewModelScope.launch {
            try {
                val user = repository.queryUserById().data
                // A non-zero level answers from the fixed table below with no server call: level 3
                // gives "301" and level 5 gives "801". Any other non-zero level reaches the return
                // without invoking onResponse.
                if (user?.userLevel != 0) {
                    when (user!!.userLevel) {
                        1 -> {
                            onResponse("101")
                        }
                        2 -> {
                            onResponse("201")
                        }
                        3 -> {
                            onResponse("301")
                        }
                        4 -> {
                            onResponse("501")
                        }
                        5 -> {
                            onResponse("801")
                        }
                    }
                    // Returning here keeps the server lookup below for level 0 only.
                    return@launch
                }
                // A null data field from the server is reported to the caller as "0".
                val userDemoAmount = repository.getMaxPlayNumber().data ?: "0"
                onResponse(userDemoAmount)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

}
