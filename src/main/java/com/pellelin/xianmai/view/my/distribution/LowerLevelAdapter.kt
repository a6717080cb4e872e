/*
 * Binds one lower-level row: the avatar is loaded with Glide and falls back to a default drawable
 * on error, and the row also shows the nickname, the red-packet amount with a currency sign and
 * the registration time.
 */
package com.pellelin.xianmai.view.my.distribution

import android.content.Context
import com.pellelin.xianmai.R
import com.pellelin.xianmai.entity.my.LowerLevel
import com.pellelin.xianmai.view.adapter.BaseViewHolder
import com.pellelin.xianmai.view.base.BaseAdapter
import com.bumptech.glide.Glide
import kotlinx.android.synthetic.main.item_my_lower_level.view.*

class LowerLevelAdapter(
        private val activity:LowerLevelActivity,
        context: Context,
        data:MutableList<LowerLevel>
): BaseAdapter<LowerLevel>(context,data) {

    override fun getItemLayoutId(): Int = R.layout.item_my_lower_level

    override fun bindData(holder: BaseViewHolder, position: Int) {
        with(holder.itemView){
            // The row comes from the activity's list, which is the same list passed to the base
            // adapter, so positions match.
            val entity=activity.mData[position]
            Glide.with(mContext)
                    .load(entity.avatar)
                    .error(R.drawable.people)
                    .into(iv_avatar)
            tv_nick_name.text=entity.nick_name
            tv_commission.text="红包：¥${entity.commission}"
            tv_time.text=entity.reg_time
        }
    }

}
