/*
 * Wraps collected items, each a MyCollect, in a single rows list.
 */
package com.pellelin.xianmai.entity.pm

data class CollectList(
    val rows: List<MyCollect>
)
