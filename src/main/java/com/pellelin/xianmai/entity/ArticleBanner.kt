/*
 * Immutable value linking a banner image URL to an article id, with sort order.
 */
package com.pellelin.xianmai.entity

data class ArticleBanner(val articleId: Int, val createDate: String, val id: Int, val imageUrl: String, val sort: Int)
