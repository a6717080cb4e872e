package com.pellelin.xianmai.entity

//说明私信列表和推荐列表里的所有数据为cardList
data class UserPerfectCardVo(
    val cardList: List<Card>,
    val myselfCard: MyselfCard
)
