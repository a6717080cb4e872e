/*
 * Reads the activity's location, station and releaseType, queries its dao for notice rows and
 * turns each row into a MessageVoList.
 */
package com.pellelin.xianmai.foot.ui.group

import com.pellelin.xianmai.foot.model.MessageVoList

suspend fun CommunityGroupDetailActivity.loadMessageList(): List<MessageVoList> {
    // "全国" (nationwide) means no location filter
    return dao.findNoticeInfo(
        location.takeIf { it != "全国" }, station, releaseType
    ).map {
        // Arguments are positional, so their order must match the MessageVoList constructor; null
        // text becomes empty, and name falls back to nickName, then to empty.
        MessageVoList(
            it.auditDate,
            it.avatar ?: "",
            it.city,
            it.content ?: "",
            "",
            it.issueId,
            it.issueType,
            it.issueUserId,
            it.name ?: it.nickName ?: "",
            it.nickName ?: "",
            it.phone ?: "",
            it.realPhone ?: "",
            it.releaseType,
            "",
            it.station
        )
    }
}
