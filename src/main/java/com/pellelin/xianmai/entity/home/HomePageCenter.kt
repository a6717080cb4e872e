/*
 * Wraps a single list of Toutiao items in one holder object.
 */
package com.pellelin.xianmai.entity.home

data class HomePageCenter(var headline_list:List<Toutiao>) // 首页头条
