/*
 * Loads the moment group catalogue from the repository and exposes it as StateFlows: a category
 * list for the left-hand side and the group list of the selected category for the right-hand side.
 * getGroupList fills both flows and selects the first category, and changeGroupCategoryId later
 * swaps the right-hand list. The user's joined groups load separately into myGroupState. Join and
 * delete report back only through a callback on success, and errors never reach the caller.
 */
package com.pellelin.xianmai.foot.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.pellelin.xianmai.foot.data.MomentsRepository
import com.pellelin.xianmai.foot.model.MomentGroup
import com.pellelin.xianmai.foot.model.MomentGroupClassify
import com.pellelin.xianmai.foot.model.MomentGroupList

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class GroupViewModel(private val repository: MomentsRepository) : ViewModel() {

    //获取所有圈子列表
    private val _categoryState = MutableStateFlow<List<MomentGroupClassify>>(listOf())
    val categoryState: StateFlow<List<MomentGroupClassify>> = _categoryState

    //圈子跟随左侧选中的index动态改变groupList
    private val groupState = MutableStateFlow<List<MomentGroupList>>(listOf())

    //左侧切换和改变groupList
    fun changeGroupCategoryId(index: Int) {
        // The index must fall within groupState, which stays empty until getGroupList succeeds. It
        // publishes the groupList of that category to the right-hand flow.
        _subGroupFlow.value = groupState.value[index].groupList
    }

    /**
     * Null means the joined groups have not loaded yet. After a successful load it holds a list,
     * which is empty when the response carries no data.
     */
    private val _myGroupState = MutableStateFlow<List<MomentGroup>?>(null)
    val myGroupState: StateFlow<List<MomentGroup>?> = _myGroupState


    //获取动态目录
    fun getGroupList() {
        //切换左侧 改变右侧 并且在`getGroupList`末尾修改右侧
        viewModelScope.launch {
            try {
                val result = repository.queryMomentGroupList()
                val groups = result.data ?: listOf()
                groupState.value = groups
                // The categories keep the order of groups, so a category's index matches its index
                // in groupState for changeGroupCategoryId.
                _categoryState.value = groups.map {
                    MomentGroupClassify(null, it.classifyName, it.classifySort)
                }
                // An empty result makes groups[0] throw. The catch then leaves the right-hand list as
                // it was.
                _subGroupFlow.value = groups[0].groupList
            } catch (e: Exception) {

            }
        }
    }

    /**
     * onSuccess runs only when the response code is 200. Other codes and thrown exceptions run no
     * callback.
     */
    fun joinMomentGroup(map: Map<String, Int>, onSuccess: () -> Unit) {
        viewModelScope.launch {
            try {
                val response = repository.joinMomentGroup(map)
                if (response.code == 200) {
                    onSuccess.invoke()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * This follows the same rule as joining: the callback fires only on code 200.
     */
    fun deleteMomentGroup(groupId: Int, onSuccess: () -> Unit) {
        viewModelScope.launch {
            try {
                val response = repository.deleteMomentGroup(groupId)
                if (response.code == 200) {
                    onSuccess.invoke()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun selectMyJoinMomentGroup() {
        viewModelScope.launch {
            try {
                val response = repository.selectMyJoinMomentGroup()
                _myGroupState.value = response.data ?: listOf()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    //右侧显示的child_group
    private val _subGroupFlow = MutableStateFlow<List<MomentGroup>>(listOf())
    val subGroupFlow: StateFlow<List<MomentGroup>> = _subGroupFlow


}
