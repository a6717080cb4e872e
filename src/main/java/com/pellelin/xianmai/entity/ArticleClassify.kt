/*
 * Immutable value naming one article classification, with id, creation date and sort.
 */
package com.pellelin.xianmai.entity

data class ArticleClassify(val createDate: String, val id: Int, val name: String, val sort: Int)
