package com.pellelin.xianmai.entity.home

/**
 * 商品搜索
 */
data class GoodsSearch(var recently_list: List<SearchKW>,//最近
                       var hottest_list: List<SearchKW> //热搜
)
