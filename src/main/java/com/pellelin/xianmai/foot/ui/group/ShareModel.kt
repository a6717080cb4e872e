/*
 * Holds a list of items together with one active share value.
 */
package com.pellelin.xianmai.foot.ui.group

data class ShareModel(
    val list: List<ListItem>,
    val activeShare: ActiveShare
)
