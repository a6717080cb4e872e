/*
 * Holds one topic record.
 */
package com.pellelin.xianmai.foot.model

import java.io.Serializable

/**
 * Serializable works because every property is an Int or String, both of which are serializable.
 */
data class Topic(
    val createDate: String,
    val createPerson: String,
    val id: Int,
    val sort: Int,
    val state: Int,
    val name: String,
    val topicName: String,
    val updateDate: String,
    val useTopicNumber: Int
): Serializable
