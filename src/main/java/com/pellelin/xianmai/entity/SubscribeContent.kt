/*
 * Pairs a NoticeInfo with a notice type given as a string.
 */
package com.pellelin.xianmai.entity

data class SubscribeContent(val noticeInfo:NoticeInfo,
                            val noticeType:String)
