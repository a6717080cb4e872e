/*
 * Immutable value describing one article or video item, with its counters, praise flag and
 * classification.
 */
package com.pellelin.xianmai.entity

/**
 * Only coverImg and name are nullable, so every other field must be present when constructing.
 */
data class ArticleVideo(val browseNumber: Int, val classifyId: Int, val classifyName: String, val content: String,
                        val coverImg: String?, val createDate: String, val id: Int, val isPraise: Boolean,
                        val name: String?, val praiseNumber: Int, val shareNumber: Int, val summary: String,
                        val type: Int, val viewNumber: Int)
