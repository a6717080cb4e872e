/*
 * Wraps MyPubItem entries in a non-null rows list, unlike the nullable rows in PageBean.
 */
package com.pellelin.xianmai.entity.pm

data class MyPubList(
    val rows: List<MyPubItem>
)
