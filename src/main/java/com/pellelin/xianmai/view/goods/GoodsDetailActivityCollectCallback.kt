/*
 * Flips the held GoodsDetail's collect flag between 1 and 0 and swaps the collect icon to match;
 * the Int argument is not read.
 */
package com.pellelin.xianmai.view.goods

import com.pellelin.xianmai.R
import com.pellelin.xianmai.entity.GoodsDetail

internal class GoodsDetailActivityCollectCallback internal constructor(
        val goodsDetail: GoodsDetail,
        val activity: GoodsDetailActivity ) : Function1<Int, Unit> {

    override fun invoke(i: Int) {
        // Any value other than 1 counts as not collected, so the next state is always 1.
        if (goodsDetail.is_collect == 1) {
            goodsDetail.is_collect = 0
            activity.binding.ivGoodsDetailCollect.setImageResource(R.drawable.ic_collect)
        } else {
            goodsDetail.is_collect = 1
            activity.binding.ivGoodsDetailCollect.setImageResource(R.drawable.collect_1)
        }
    }
}
