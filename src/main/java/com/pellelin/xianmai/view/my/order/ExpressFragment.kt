/*
 * Shows the courier tracking for one shipment. A WuLiuDetail is read from the fragment's
 * arguments, and its courier number, phone and company name fill the header. Then one row is
 * inflated for each entry of courier_list and appended to the express_content container, giving a
 * vertical timeline. The first row gets a green marker and a line that starts lower down. Every
 * later row gets a grey dot and a line that runs from its top.
 */
package com.pellelin.xianmai.view.my.order

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.pellelin.xianmai.R
import com.pellelin.xianmai.entity.my.WuLiuDetail
import com.github.androidtools.PhoneUtils
import com.github.customview.MyFrameLayout
import com.github.customview.MyTextView

class ExpressFragment : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_express, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The "data" key must match the one ExpressPageAdapter.createFragment writes into the
        // arguments bundle.
        val wulv : WuLiuDetail = arguments?.getSerializable("data") as WuLiuDetail
        requireView().findViewById<TextView>(R.id.tv_wu_liu_no).text=wulv.courier_number
        requireView().findViewById<TextView>(R.id.tv_wu_liu_phone).text=wulv.courier_phone
        requireView().findViewById<TextView>(R.id.tv_wu_liu_kuaidi).text=wulv.courier_name
        wulv.courier_list.forEachIndexed { index, courier ->
            val itemView = LayoutInflater.from(view.context).inflate(R.layout.item_wu_liu,null)
            itemView.findViewById<TextView>(R.id.tv_wu_liu_content).text = courier.context
            itemView.findViewById<MyTextView>(R.id.tv_wu_liu_date).text = courier.time
            // Width 1 and height MATCH_PARENT, centred horizontally, make tv_wu_liu_line a
            // one-pixel vertical rule as tall as the row. FrameLayout params are used because the
            // line is laid out inside a FrameLayout.
            val params = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.MATCH_PARENT)
            params.width = 1
            params.gravity = Gravity.CENTER_HORIZONTAL
            // The first entry gets the highlighted marker and a line starting below it
            if (index == 0){
                itemView.findViewById<MyTextView>(R.id.tv_wu_liu_point).setSolidColor(ContextCompat.getColor(view.context,R.color.green))
                // The top margin is 25 dp converted to pixels, so the line begins below the large
                // first marker. The line does not run up above the latest entry.
                params.setMargins(0, PhoneUtils.dip2px(view.context,25F), 0, 0)
                itemView.findViewById<MyFrameLayout>(R.id.fl_wu_liu_first_point).visibility = View.VISIBLE
                itemView.findViewById<MyTextView>(R.id.tv_wu_liu_point).visibility = View.GONE
            } else {
                itemView.findViewById<MyTextView>(R.id.tv_wu_liu_point).setSolidColor(ContextCompat.getColor(view.context,R.color.c_cccccc))
                // Margins are reset to zero, so these lines join the rule of the row above them.
                params.setMargins(0, 0, 0, 0)
                itemView.findViewById<MyFrameLayout>(R.id.fl_wu_liu_first_point).visibility = View.GONE
                itemView.findViewById<MyTextView>(R.id.tv_wu_liu_point).visibility = View.VISIBLE
            }
            itemView.findViewById<MyTextView>(R.id.tv_wu_liu_point).complete()
            itemView.findViewById<MyTextView>(R.id.tv_wu_liu_line).layoutParams = params

            // Rows are appended in list order, so courier_list[0] sits at the top and is the row
            // that gets the first-entry styling.
            requireView().findViewById<LinearLayout>(R.id.express_content).addView(itemView)
        }
    }
}
