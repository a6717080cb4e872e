/*
 * Binds the Address list owned by AddressListActivity into rows and handles each row's actions.
 * The list is the activity's own instance, shared by reference, so set-default and delete change
 * it in place and then ask for a full rebind. Tapping a row sends the address back to the caller
 * only when the screen was started with fromXiaDan set to 1. The edit action opens
 * AddressUpdateActivity. Deleting is refused for the default address, and setting a default
 * requires a logged-in user.
 */
package com.pellelin.xianmai.view.my.address

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.pellelin.xianmai.R
import com.pellelin.xianmai.common.GetSign
import com.pellelin.xianmai.common.getUserId
import com.pellelin.xianmai.entity.my.Address
import com.pellelin.xianmai.network.RetrofitHelper
import com.pellelin.xianmai.network.api.AddressService
import com.pellelin.xianmai.view.adapter.BaseViewHolder
import com.pellelin.xianmai.view.my.login.LoginActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.item_address.view.*
import org.jetbrains.anko.startActivity

class AddressAdapter(val mContext: Context, val activity: AddressListActivity, val data: MutableList<Address>) : RecyclerView.Adapter<BaseViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_address, parent, false)
        return BaseViewHolder(view)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val item = data[position]
        val itemView = holder.itemView
        itemView.tv_name.text = item.recipient
        itemView.tv_phone.text = item.phone
        // The two address parts are joined with no separator between them.
        itemView.tv_address_detail.text = item.shipping_address + item.shipping_address_details
        // Any non-zero is_default counts as default here. The default row's checkbox is then made
        // unclickable, so the user can only tick a non-default row and never untick the default.
        itemView.cb_set_default.isChecked = item.is_default != 0
        itemView.cb_set_default.isClickable = !itemView.cb_set_default.isChecked
        itemView.cb_set_default.setOnClickListener {
            // A click toggles the box before this listener runs, so isChecked means the user just
            // ticked a non-default row. Locking it at once blocks repeat requests, and the rebind
            // after the reply restores the real state.
            if ((it as CheckBox).isChecked) {
                setDefaultAddress(item)
                it.isClickable = false
            }
        }
        itemView.cb_set_default.setOnCheckedChangeListener { buttonView, isChecked ->
        }

        // When opened for picking an address while ordering, hand the chosen one back
        itemView.setOnClickListener {
            if (activity.intent.extras == null) {
                return@setOnClickListener
            }
            // The extra is read as an Int, and only the value 1 turns a row tap into a selection.
            val isFromXiaDan = activity.intent.extras!!["fromXiaDan"] as Int
            if (isFromXiaDan == 1) {
                // quanbu receives the same combined text the row displays, so the caller gets the
                // full address in a single field.
                item.quanbu = item.shipping_address + item.shipping_address_details
                val intent = Intent()
                // Putting an Address as an intent extra requires the class to be Parcelable or
                // Serializable.
                intent.putExtra("address", item)
                activity.setResult(Activity.RESULT_OK, intent)
                activity.finish()
            }
        }


        itemView.tv_delete.setOnClickListener {
            // Only is_default equal to 1 blocks deletion.
            if (item.is_default == 1) {
                val longToast = Toast.makeText(mContext, "不能删除默认地址", Toast.LENGTH_SHORT)
                longToast.show()
            } else {
                deleteAddress(item)
            }

        }
        itemView.tv_update.setOnClickListener {
            mContext.startActivity<AddressUpdateActivity>("address" to item)
        }
    }

    /**
     * An empty stored user id redirects to login, and no request is sent. The signature covers
     * address_id and userid as strings, which match the values passed to the service.
     */
    fun setDefaultAddress(address: Address) {
        if (getUserId(mContext).isEmpty()) {
            mContext.startActivity<LoginActivity>()
            return
        }
        val userId = getUserId(mContext).toInt()
        val sign = GetSign.getSign(mapOf("address_id" to address.id.toString(), "userid" to userId.toString()))
        RetrofitHelper.getService(AddressService::class.java)
                .setDefaultAddress(address.id, userId, sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result ->
                    // After success, exactly the row with this id is flagged default and all
                    // others are cleared. Rebinding then resets each checkbox's clickability; a
                    // refused or failed request rebinds the rows as they were.
                    if (result.errCode == 0) data.forEach {
                        if (it.id == address.id) {
                            it.is_default = 1
                        } else {
                            it.is_default = 0
                        }
                    } else Toast.makeText(mContext, result.errMsg, Toast.LENGTH_SHORT).show()
                    activity.mAdapter.notifyDataSetChanged()
                }, {
                    Toast.makeText(mContext, "设置失败，请重试", Toast.LENGTH_SHORT).show()
                    activity.mAdapter.notifyDataSetChanged()
                })
    }

    /**
     * Any successful reply removes the item, whatever its error code. A failed request changes
     * nothing and shows no message.
     */
    fun deleteAddress(address: Address) {
        val sign = GetSign.getSign(mapOf("address_id" to address.id.toString()))
        RetrofitHelper.getService(AddressService::class.java)
                .deleteAddress(address.id, sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // This removes the bound object from the list shared with the activity. The
                    // next onResume reload replaces that list anyway.
                    data.remove(address)
                    notifyDataSetChanged()
                }, {
                })

    }
}
