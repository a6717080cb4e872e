package com.pellelin.xianmai.entity.home

// 搜索关键字
data class SearchKW(
        var search_term: String
)
