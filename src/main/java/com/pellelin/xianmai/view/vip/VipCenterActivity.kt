package com.pellelin.xianmai.view.vip

/**
 * Five remote image URLs; top-level, so the whole package shares this list and its order.
 */
val images = listOf(
    "http://image.vendor.example/upload/202208/19/166089756033369731.png",
    "http://image.vendor.example/upload/202208/19/166089790258399979.png",
    "http://image.vendor.example/upload/202208/19/166089795556848852.png",
    "http://image.vendor.example/upload/202208/19/166089795945873655.png",
    "http://image.vendor.example/upload/202208/19/166089799467710883.png"
)
