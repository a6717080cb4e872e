/*
 * Acts on the share outcome: a successful result records the user joining the group only when
 * isAdd is true, while start, error and cancel do nothing.
 */
package com.pellelin.xianmai.foot.ui.group

import com.pellelin.xianmai.entity.CommunityGroupItem
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA

class ShareCommunityGroupListener(
    private val isAdd: Boolean,
    private val activity: CommunityGroupDetailActivity,
    private val group: CommunityGroupItem?
): UMShareListener {
    override fun onStart(p0: SHARE_MEDIA?) {
    }

    override fun onResult(p0: SHARE_MEDIA?) {
        if (isAdd) {
            // A null group sends an empty name.
            activity.insertUserJoinCommunity(group?.name ?: "")
        }
    }

    override fun onError(p0: SHARE_MEDIA?, p1: Throwable?) {
    }

    override fun onCancel(p0: SHARE_MEDIA?) {
    }
}
