/*
 * Binds one commission entry: the time, and the remark followed by a signed amount colored by
 * direction.
 */
package com.pellelin.xianmai.view.my.distribution

import android.content.Context
import androidx.core.content.ContextCompat
import com.pellelin.xianmai.R
import com.pellelin.xianmai.entity.my.CommissionDetail
import com.pellelin.xianmai.view.adapter.BaseViewHolder
import com.pellelin.xianmai.view.base.BaseAdapter
import kotlinx.android.synthetic.main.item_account_detail.view.*

class MyCommissionAdapter(
        context: Context,
        data:ArrayList<CommissionDetail>
): BaseAdapter<CommissionDetail>(context,data) {
    override fun getItemLayoutId(): Int = R.layout.item_account_detail

    override fun bindData(holder: BaseViewHolder, position: Int) {
        with(holder.itemView){
            val entity=data[position]
            tv_add_time.text=entity.add_time
            // A negative value already carries its minus sign, so only non-negative ones get an
            // added plus sign; -5 shows as "remark -5" in red, and 5 or zero shows with "+" in
            // green.
            if (entity.value<0){
                tv_detail.text="${entity.remark} ${entity.value}"
                tv_detail.setTextColor(ContextCompat.getColor(mContext,R.color.red))
            }else{
                tv_detail.text="${entity.remark} +${entity.value}"
                tv_detail.setTextColor(ContextCompat.getColor(mContext,R.color.green))
            }
        }
    }

}
