/*
 * One service project record with name, description, image and timestamps.
 */
package com.pellelin.xianmai.foot.ui.flowtechnician

data class Project(
    val createDate: String,
    val id: Int,
    val image: String,
    val name: String,
    val projectDescribe: String,
    val updateDate: String
)
