/*
 * Fills the parameters popup with one plain TextView per GoodsParams, in list order, each labelled
 * name:value.
 */
package com.pellelin.xianmai.view.goods

import android.widget.TextView
import com.pellelin.xianmai.databinding.PopuGoodsParamsBinding
import com.pellelin.xianmai.entity.goods.GoodsParams

internal class GoodsDetailActivityParamsCallback internal constructor(
	val paramsBinding: PopuGoodsParamsBinding,
	val activity: GoodsDetailActivity
) : Function1<List<GoodsParams>, Unit> {

	override fun invoke(it: List<GoodsParams>) {
		// Clearing first stops repeated calls from stacking duplicate rows; an empty list leaves
		// the container empty.
		paramsBinding.llGoodsDetaiServer.removeAllViews()
		it.forEach {
			val textView = TextView(activity.mContext)
			textView.text = it.parameter_name + ":" + it.parameter_value
			paramsBinding.llGoodsDetaiServer.addView(textView)
		}

	}
}
