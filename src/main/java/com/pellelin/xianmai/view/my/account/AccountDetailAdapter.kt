/*
 * Binds a list of AccountDetail records to RecyclerView rows, each showing the time added plus a
 * remark followed by the amount, colored by sign. The list is kept by reference, so the owning
 * fragment mutates it and then calls notifyDataSetChanged to redraw.
 */
package com.pellelin.xianmai.view.my.account

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.pellelin.xianmai.R
import com.pellelin.xianmai.entity.my.AccountDetail
import com.pellelin.xianmai.view.adapter.BaseViewHolder
import kotlinx.android.synthetic.main.item_account_detail.view.*

class AccountDetailAdapter(val mContext: Context, val data: List<AccountDetail>) : RecyclerView.Adapter<BaseViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // Inflated with attachToRoot false so RecyclerView attaches the row itself.
        return BaseViewHolder(
            LayoutInflater.from(mContext).inflate(
                R.layout.item_account_detail,
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val accountDetail = data[position]
        with(holder.itemView) {
            tv_add_time.text = accountDetail.add_time

            // Zero counts as income: a value of 0 takes the else branch and shows green, while -5
            // shows red with its minus sign already in the text.
            if (accountDetail.value < 0) {
                tv_detail.text = "${accountDetail.remark} ${accountDetail.value}"
                tv_detail.setTextColor(ContextCompat.getColor(mContext, R.color.red))
            } else {
                tv_detail.text = "${accountDetail.remark} ${accountDetail.value}"
                tv_detail.setTextColor(ContextCompat.getColor(mContext, R.color.green))
            }
        }
    }
}
