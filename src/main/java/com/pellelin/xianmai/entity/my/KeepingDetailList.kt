/*
 * Pairs an integer keeping_bean total and a rule string with a mutable list of KeepingBean
 * entries.
 */
package com.pellelin.xianmai.entity.my

data class KeepingDetailList(
    var keeping_bean: Int,
    var keeping_bean_rule: String,
    var keeping_bean_detail_list: MutableList<KeepingBean>
)
