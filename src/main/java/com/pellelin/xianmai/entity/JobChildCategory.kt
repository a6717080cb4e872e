/*
 * Plain data holder pairing a child id with its display name.
 */
package com.pellelin.xianmai.entity

data class JobChildCategory(
    var cid: String,
    var childName: String
)
