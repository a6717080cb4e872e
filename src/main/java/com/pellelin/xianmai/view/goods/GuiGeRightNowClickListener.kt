/*
 * A click listener that holds the item view, the activity, a text view, two lists and a shared
 * Ref.ObjectRef selection cell, and hands each click and the clicked view to
 * GoodsDetailXianShiActivity.showGuiGeRightNowItemClick.
 */
package com.pellelin.xianmai.view.goods

import android.view.View
import com.github.customview.MyTextView
import kotlin.jvm.internal.Ref

class GuiGeRightNowClickListener(
    val itemView: View,
    val activity: GoodsDetailXianShiActivity,
    val textView: MyTextView,
    val list: List<*>,
    val otherList: List<*>,
    val selectedRef: Ref.ObjectRef<*>
) : View.OnClickListener {

    override fun onClick(view: View) {
        GoodsDetailXianShiActivity.showGuiGeRightNowItemClick(itemView, activity, textView, list, otherList, selectedRef, view)
    }
}
