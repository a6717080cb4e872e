/*
 * Records that the current user shared a moment, building a new service and repository on each
 * call.
 */
package com.pellelin.xianmai.foot.ui.home

import com.pellelin.xianmai.foot.api.Constants
import com.pellelin.xianmai.foot.api.MomentsService
import com.pellelin.xianmai.foot.data.MomentsRepository

class UserTaskRecordSaver {
    suspend fun save() {
        val map = mapOf(
            "taskType" to "shareMoment",
            "userId" to Constants.userId
        )
        // Any exception is printed and swallowed here, so the caller sees no failure.
        try {
            val repo = MomentsRepository(MomentsService.create())
            repo.saveUserDoTaskRecord(map)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
