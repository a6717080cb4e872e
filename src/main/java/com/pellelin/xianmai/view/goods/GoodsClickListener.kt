/*
 * Forwards a click on a goods row to GoodsAdapterItem.onGoodsClick, with the row view, item,
 * activity, adapter and position captured when the listener was built.
 */
package com.pellelin.xianmai.view.goods

import android.view.View
import com.pellelin.xianmai.entity.ItemGoods
import kotlin.jvm.internal.Ref

class GoodsClickListener(val isEditText: Ref.BooleanRef,
                         val thisApply: View,
                         val itemGoods: ItemGoods,
                         val activity: SureGoodsActivity,
                         val adapterItem: GoodsAdapterItem,
                         val position: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        // The clicked view may be null and is passed on as is.
        GoodsAdapterItem.onGoodsClick(isEditText, thisApply, itemGoods, activity, adapterItem, position, view)
    }

}
