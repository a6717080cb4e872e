/*
 * Fills a dialog layout from an IsOrNotPop. It shows the title, and the money with a leading plus
 * sign. The cancel and acknowledge controls dismiss the fragment, and the get control opens
 * MySignActivity.
 */
package com.pellelin.xianmai.view.goods

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.pellelin.xianmai.R
import com.pellelin.xianmai.entity.my.IsOrNotPop
import com.pellelin.xianmai.view.my.MySignActivity
import com.pellelin.xianmai.view.my.MySignDialogFragment
import com.github.customview.MyTextView
import org.jetbrains.anko.startActivity

class IsOrNotPopViewBinder(val pop: IsOrNotPop, val fragment: MySignDialogFragment, val activity: SureGoodsActivity) :
    (View) -> Unit {
    override fun invoke(it: View) {
        it.findViewById<ImageView>(R.id.iv_cancel).setOnClickListener { fragment.dismiss() }
        it.findViewById<TextView>(R.id.tv_title).text = pop.pop_title
        it.findViewById<TextView>(R.id.tv_money).text = "+" + pop.pop_money
        it.findViewById<MyTextView>(R.id.iv_get).setOnClickListener {
            // The dialog stays open when this is tapped; only the other two controls dismiss it.
            activity.startActivity<MySignActivity>()
        }
        it.findViewById<MyTextView>(R.id.iv_know).setOnClickListener { fragment.dismiss() }
    }
}
