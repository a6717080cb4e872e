/*
 * Holds an issue's numeric id paired with its type text.
 */
package com.pellelin.xianmai.foot.ui.group

data class ListItem(val issueId: Int, val issueType: String, )
