/*
 * Fills the ll_goods_detai_server LinearLayout of the given view with one TextView per
 * GoodsParams, each reading parameter_name:parameter_value, and is passed around as a function
 * object that receives the list.
 */
package com.pellelin.xianmai.view.goods

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.pellelin.xianmai.R
import com.pellelin.xianmai.entity.goods.GoodsParams

internal class BindDataServerLambda(
    private val view: View,
    private val activity: GoodsDetailXianShiActivity
) : (List<GoodsParams>) -> Unit {

    override fun invoke(it: List<GoodsParams>) {
        // The layout is cleared first, so repeated calls replace the rows instead of appending to
        // them, and an empty list leaves it empty.
        view.findViewById<LinearLayout>(R.id.ll_goods_detai_server).removeAllViews()
        for (parms in it) {
            val textView = TextView(activity.mContext)
            textView.text = "${parms.parameter_name}:${parms.parameter_value}"
            view.findViewById<LinearLayout>(R.id.ll_goods_detai_server).addView(textView)
        }
    }
}
