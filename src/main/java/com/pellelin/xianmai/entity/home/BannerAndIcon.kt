/*
 * Groups a list of Banner and a list of TopIcon into one mutable value.
 */
package com.pellelin.xianmai.entity.home

data class BannerAndIcon(
        var shuffling_list: List<Banner>,
        var list: List<TopIcon>
)
