/*
 * Marks an XRecyclerView as having no more data, setting the footer texts first.
 */
package com.pellelin.xianmai.foot.base

import com.jcodecraeer.xrecyclerview.XRecyclerView

/**
 * 轻微封装xrecyclerview的一些方法
 */
fun XRecyclerView.showNoMore() {
    setFootViewText("正在加载...", "没有更多了...")
    setNoMore(true)
}
