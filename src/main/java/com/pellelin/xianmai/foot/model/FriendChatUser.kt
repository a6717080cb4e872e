/*
 * Immutable holder of a chat user's age, city, photo and sex, all required at construction.
 */
package com.pellelin.xianmai.foot.model

data class FriendChatUser(val age:Int,val city:String,val photo:String,val sex:String)
