/*
 * Pairs a user id with a map whose values are themselves string-to-string maps.
 */
package com.pellelin.xianmai.entity

data class CommunityPub(val userId: String, val mapParam: Map<String, Map<String, String>>)
