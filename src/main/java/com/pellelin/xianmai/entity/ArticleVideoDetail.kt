/*
 * Immutable value pairing a UserPerfectCard with an ArticleVideo; neither may be null.
 */
package com.pellelin.xianmai.entity

data class ArticleVideoDetail(val userCard: UserPerfectCard, val articleVideo: ArticleVideo)
