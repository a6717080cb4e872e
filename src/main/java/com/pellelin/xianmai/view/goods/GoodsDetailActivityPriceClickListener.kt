/*
 * Click listener for a price option in the specification popup. It holds the popup binding, the
 * clicked MyTextView, two lists and a Ref.ObjectRef, and passes them with the view to
 * GoodsDetailActivity.handlePriceClick. Since an ObjectRef is a mutable holder passed by
 * reference, a value the handler stores in it is seen by every listener built with the same ref.
 */
package com.pellelin.xianmai.view.goods

import android.view.View
import com.pellelin.xianmai.databinding.PopuGoodsGuigeSelectBinding
import com.github.customview.MyTextView
import kotlin.jvm.internal.Ref

class GoodsDetailActivityPriceClickListener(val guiGeBinding: PopuGoodsGuigeSelectBinding,
                                            val activity: GoodsDetailActivity,
                                            val textView: MyTextView,
                                            val firstList: List<*>,
                                            val secondList: List<*>,
                                            val ref: Ref.ObjectRef<*>) : View.OnClickListener {

    override fun onClick(view: View?) {
        GoodsDetailActivity.handlePriceClick(guiGeBinding, activity, textView, firstList, secondList, ref, view)
    }
}
