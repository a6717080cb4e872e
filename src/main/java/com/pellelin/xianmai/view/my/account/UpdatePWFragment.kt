/*
 * Lets a signed-in user change their password. The confirm button runs the field checks in a fixed
 * order and stops at the first one that fails, showing a toast. Only when all checks pass does it
 * send the user id, the old password and the new password, plus a signature, to the user service.
 * A reply with error code 0 closes the host activity. Any other code, or a failed request, shows a
 * failure toast and leaves the screen open. The forget-password link only works when the host is
 * an UpdatePWActivity, which it switches to page 1.
 */
package com.pellelin.xianmai.view.my.account

import android.widget.Toast
import com.pellelin.xianmai.R
import com.pellelin.xianmai.common.GetSign
import com.pellelin.xianmai.common.async
import com.pellelin.xianmai.common.getUserId
import com.pellelin.xianmai.network.RetrofitHelper
import com.pellelin.xianmai.network.api.UserService
import com.pellelin.xianmai.view.base.BaseFragment
import kotlinx.android.synthetic.main.fragment_update_pw.*

class UpdatePWFragment : BaseFragment() {
    companion object {
        fun newInstance(): UpdatePWFragment {
            return UpdatePWFragment()
        }
    }

    override fun initView() {
        tv_ok.setOnClickListener {
            if (et_password.text.isEmpty()) {
                Toast.makeText(mContext, "请输入原密码", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            } else if (et_new_password.text.isEmpty() || et_new_password.text.length != 6) {
                Toast.makeText(mContext, "请输入6位密码", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            } else if (et_again_password.text.isEmpty()) {
                Toast.makeText(mContext, "请确认密码", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            } else if (et_again_password.text.toString() != et_new_password.text.toString()) {
                Toast.makeText(mContext, "两次密码输入不一致", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            updatePassWord()
        }
        tv_forget_password.setOnClickListener {
            (activity as? UpdatePWActivity)?.setCurrentPage(1)
        }
    }

    private fun updatePassWord() {
        val params = mutableMapOf<String, String>()
        params["UserID"] = getUserId(mContext)
        params["OldPWD"] = et_password.text.toString()
        params["NewPWD"] = et_new_password.text.toString()
        // The signature is computed over the three fields before "sign" is added, so the sign
        // entry itself is not part of the signed content.
        val sign = GetSign.getSign(params)
        params["sign"] = sign
        RetrofitHelper.getService(UserService::class.java)
                .updatePassWord(params)
                .compose(bindToLifecycle())
                .async()
                .subscribe({
                    if (it.errCode == 0) {
                        activity?.finish()
                    } else {
                        Toast.makeText(mContext, "修改密码失败", Toast.LENGTH_SHORT).show()
                    }
                }, {
                    Toast.makeText(mContext, "修改密码失败", Toast.LENGTH_SHORT).show()
                })

    }

    // Nothing is preloaded, because this screen is driven entirely by what the user types.
    override fun loadData(isRefresh: Boolean) {
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_update_pw
    }


}
