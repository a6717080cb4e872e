/*
 * Shows each social-benefit string as a text row and lets the user toggle rows on and off. The
 * chosen rows' views are kept in the activity's selectViews list, which this adapter reads and
 * writes directly. Selection is shown only by the colors set on each row's text view.
 */
package com.pellelin.xianmai.view.topnew

import android.content.Context
import android.graphics.Color
import com.pellelin.xianmai.R
import com.pellelin.xianmai.view.adapter.BaseViewHolder
import com.pellelin.xianmai.view.base.BaseAdapter
import kotlinx.android.synthetic.main.item_text.view.tv_city

class PubTransferSocialBenefitsAdapter(private val activity: PubTransferActivity, context: Context, list: List<String>) :
    BaseAdapter<String>(context, list) {
    override fun getItemLayoutId(): Int {
        return R.layout.item_text
    }

    override fun bindData(holder: BaseViewHolder, position: Int) {
        // Rows are kept out of recycling, so a view held in selectViews is never rebound to
        // another position's text.
        holder.setIsRecyclable(false)
        holder.itemView.run {
            // The text comes from activity.socialBenefits by position, not from the list handed to
            // the base adapter.
            tv_city.text = activity.socialBenefits[position]
            // The highlight is restored by matching text, and this row's view takes the matched
            // one's place in selectViews, as the click handler matches the view instance; rows with
            // no match keep the layout's default colors.
            if (activity.selectViews.map { it.text.toString() }.contains(tv_city.text.toString())) {
                activity.selectViews[activity.selectViews.indexOfFirst { it.text.toString() == tv_city.text.toString() }] = tv_city
                tv_city.setBackgroundColor(Color.parseColor("#3346e3bc"))
                tv_city.setTextColor(Color.parseColor("#46E3BC"))
            }
            setOnClickListener {
                // The check is made against the view itself, so a second click on a selected row
                // resets its colors and removes it.
                if (activity.selectViews.contains(tv_city)) {
                    tv_city.setBackgroundColor(Color.parseColor("#F7F7F7"))
                    tv_city.setTextColor(Color.parseColor("#FF333333"))
                    activity.selectViews.remove(tv_city)
                } else {
                    tv_city.setBackgroundColor(Color.parseColor("#3346e3bc"))
                    tv_city.setTextColor(Color.parseColor("#46E3BC"))
                    activity.selectViews.add(tv_city)
                }
            }
        }
    }
}
