/*
 * Binds each Alipay withdrawal account row for TiXianAccount by showing the account number and
 * real name and wiring two buttons. Confirming returns the account's id and number to the caller
 * through the owner activity's result. Deleting asks the owner to remove the account on the server
 * and, only on success, drops the row locally.
 */
package com.pellelin.xianmai.view.my.account

import android.app.Activity
import android.content.Context
import android.widget.TextView
import com.pellelin.xianmai.R
import com.pellelin.xianmai.entity.my.AlipayAccount
import com.pellelin.xianmai.view.adapter.BaseViewHolder
import com.pellelin.xianmai.view.base.BaseAdapter
import com.github.customview.MyTextView

class AlipayAccountAdapter(val owner: TiXianAccount, context: Context, data: List<AlipayAccount>) : BaseAdapter<AlipayAccount>(context, data) {

    override fun bindData(holder: BaseViewHolder, position: Int) {
        // Rows are read from the owner's mData, which is the same list the owner passes in as
        // data, so removals made there show up here.
        val item = owner.mData[position]

        with(holder.itemView) {
            findViewById<TextView>(R.id.tv_item_account).text = item.alipay_number
            findViewById<TextView>(R.id.tv_name).text = item.real_name
            item.is_default
            findViewById<MyTextView>(R.id.tv_sure).setOnClickListener {
                // The extras go onto the owner's own intent, which is then handed back as the
                // result before finish closes the screen.
                owner.intent.putExtra("account_id", item.alipay_id.toString())
                        .putExtra("account_number", item.alipay_number)
                owner.setResult(Activity.RESULT_OK, owner.intent)
                owner.finish()
            }

            findViewById<MyTextView>(R.id.tv_delete).setOnClickListener {

                owner.deleteAccount(item.alipay_id.toString()) {
                    // This runs only after the server reports errCode 0, and position is the index
                    // this row was bound with.
                    owner.mData.removeAt(position)
                    notifyDataSetChanged()
                }
            }
        }
    }

    override fun getItemLayoutId(): Int = R.layout.item_alipay_account
}
