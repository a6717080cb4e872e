/*
 * Immutable message whose time, channel and content are all plain strings.
 */
package com.pellelin.xianmai.entity

data class SubMessage(val time:String,
                      val channel:String,
                      val content:String)
