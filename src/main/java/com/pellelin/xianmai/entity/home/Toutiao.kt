/*
 * Mutable pair of an Int id and a String title.
 */
package com.pellelin.xianmai.entity.home

data class Toutiao(
    var id: Int,
    var title: String
)
