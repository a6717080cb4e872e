/*
 * Binds KeepingBean rows to item_account_detail views. It keeps the caller's list by reference and
 * never changes it. The owner, KeepingFragment, fills or clears that list and then notifies the
 * adapter itself.
 */
package com.pellelin.xianmai.view.my.keeping

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.pellelin.xianmai.R
import com.pellelin.xianmai.entity.my.KeepingBean
import com.pellelin.xianmai.view.adapter.BaseViewHolder

import kotlinx.android.synthetic.main.item_account_detail.view.*

class KeepingAdapter(val mContext: Context, val data: MutableList<KeepingBean>) : RecyclerView.Adapter<BaseViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is passed
        // only so the row's layout params resolve.
        val view =
                LayoutInflater.from(mContext).inflate(R.layout.item_account_detail, parent, false)
        return BaseViewHolder(view)
    }

    override fun getItemCount() = data.size

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val bean = data[position]
        holder.itemView.apply {
            tv_add_time.text = bean.add_time
            // A negative value already carries its minus sign and is shown in red. Zero or
            // positive values get an explicit "+" and green. For example, remark "Bonus" with
            // value 5 shows "Bonus +5", and value -3 shows "Bonus -3".
            if (bean.value < 0) {
                tv_detail.text = "${bean.remark} ${bean.value}"
                tv_detail.setTextColor(ContextCompat.getColor(mContext, R.color.red))
            } else {
                tv_detail.text = "${bean.remark} +${bean.value}"
                tv_detail.setTextColor(ContextCompat.getColor(mContext, R.color.green))
            }
        }
    }
}
