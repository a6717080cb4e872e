/*
 * Holds a status entry with a string id, a title and an Int type.
 */
package com.pellelin.xianmai.entity

data class PubStatus(
    val id: String,
    val title: String,
    val type: Int
)
