/*
 * Binds Coupon entries to item_my_coupon rows, showing face value, spending threshold, title and
 * an end date cut from the deadline text. The coupon's type, set by CouponFragment, picks the
 * row's state: 0 shows the button, 1 the used mark, and 2 the expired mark with the text grayed.
 */
package com.pellelin.xianmai.view.my.coupon

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.pellelin.xianmai.R
import com.pellelin.xianmai.entity.my.Coupon
import com.pellelin.xianmai.foot.FootMainActivity
import com.pellelin.xianmai.view.adapter.BaseViewHolder
import kotlinx.android.synthetic.main.item_my_coupon.view.*
import org.jetbrains.anko.startActivity

/**
 * Keeps the list it is given, so rows show CouponFragment's changes once notifyDataSetChanged
 * runs.
 */
class MyCouponAdapter(val mContext: Context, val data: List<Coupon>) : RecyclerView.Adapter<BaseViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val itemView =
            LayoutInflater.from(mContext).inflate(R.layout.item_my_coupon, parent, false)
        return BaseViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val bean = data[position]
        with(holder.itemView){
            tv_value.text = bean.face_value.toString()
            tv_available.text = "满${bean.available}元可用"
            tv_info.text = bean.title
            // Keeps the text after the first '~', or the whole text if there is none, and turns
            // '/' into '-'. For example, "start~YYYY/MM/DD" becomes "YYYY-MM-DD".
            val deadline = bean.deadline.substringAfter('~').replace('/','-')
           tv_data.text = "有效期至：$deadline"
            // Any other type value leaves these three views as the recycled row had them.
            when (bean.type) {
                0 -> {
                    btn_receive.visibility = View.VISIBLE
                    iv_used.visibility = View.GONE
                    iv_over_date.visibility = View.GONE
                }
                1 -> {
                    btn_receive.visibility = View.GONE
                    iv_used.visibility = View.VISIBLE
                    iv_over_date.visibility = View.GONE
                }
                2 -> {
                    btn_receive.visibility = View.GONE
                    iv_used.visibility = View.GONE
                    iv_over_date.visibility = View.VISIBLE
                    val gray = ContextCompat.getColor(mContext, R.color.gray_99)
                    tv_value.setTextColor(gray)
                    tv_available.setTextColor(gray)
                    tv_info.setTextColor(gray)
                    tv_data.setTextColor(gray)
                    tv_1.setTextColor(gray)
                }
            }
            // Each bind sets a new listener, and it opens FootMainActivity.
            btn_receive.setOnClickListener {
                mContext.startActivity<FootMainActivity>()
            }
        }
    }
}
