package com.pellelin.xianmai.foot.ui.group

/**
 * One row of the province picker: a heading and the names listed under it.
 */
data class City(val title: String, val list: List<String>)
