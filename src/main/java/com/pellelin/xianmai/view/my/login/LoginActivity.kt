/*
 * Shows the login screen: a pager with a single account-login page, a switch to the phone-login
 * layout, links to registration and to agreement pages opened in WebViewActivity, and a loginByWx
 * button. loginByWx runs straight away only when cb_register is ticked. Otherwise a consent dialog
 * appears, and accepting it ticks the box before logging in. Activity results are passed on to
 * UMShareAPI, which is released when the activity is destroyed.
 */
package com.pellelin.xianmai.view.my.login

import android.app.Dialog
import android.content.Intent
import android.view.LayoutInflater
import android.view.View

import androidx.fragment.app.Fragment

import com.pellelin.xianmai.R
import com.pellelin.xianmai.common.loginByWx
import com.pellelin.xianmai.databinding.DialogRequestLoginBinding
import com.pellelin.xianmai.foot.utils.PhoneUtils
import com.pellelin.xianmai.view.base.BaseActivity
import com.pellelin.xianmai.view.my.MyPagerAdapter
import com.pellelin.xianmai.view.my.WebViewActivity
import com.umeng.socialize.UMShareAPI

import kotlinx.android.synthetic.main.activity_login.*

import org.jetbrains.anko.startActivity

class LoginActivity : BaseActivity() {

    //所有页面的标题
    val mTitles = arrayOf("账户登录")

    //所有页面的集合
    val mFragments = arrayListOf<Fragment>(LoginFragmentOne.newInstance())

    //页面适配器
    val mAdapter by lazy {
        // Created lazily on first use in initView, once the activity exists, so
        // supportFragmentManager is available.
        MyPagerAdapter(supportFragmentManager, mFragments, mTitles)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_login
    }

    override fun initView() {
        tv_toolbar_title.text = "账户登录"
        // The toolbar becomes the action bar, but its built-in title is hidden because
        // tv_toolbar_title shows the title instead.
        setSupportActionBar(toolbar)
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayShowTitleEnabled(false)
        }
        vp_login.adapter = mAdapter

        // Shows ll_login_1 and hides ll_login_2; no handler here switches back.
        tv_phone_login.setOnClickListener {
            ll_login_1.visibility = View.VISIBLE
            ll_login_2.visibility = View.GONE
        }

        ll_wx_login.setOnClickListener {
            // The consent checkbox decides whether login starts at once or the dialog is shown
            // first.
            if (cb_register.isChecked)
                loginByWx(this)
            else {
                // A new dialog is built on every click while the box is unticked.
                val mDialog = Dialog(this)
                val view = DialogRequestLoginBinding.inflate(LayoutInflater.from(this))

                mDialog.setContentView(view.root)

                view.no.setOnClickListener {
                    mDialog.dismiss()
                }
                view.tvLinkXieyi.setOnClickListener {
                    startActivity<WebViewActivity>(
                            "url" to "https://m.app-portal.example/gx_yhxy.html")
                }
                view.tvLinkYszc.setOnClickListener {
                    startActivity<WebViewActivity>(
                            "url" to "https://m.app-portal.example/gx_yszz.html")
                }
                // Accepting counts as consent, so the box is ticked and later clicks skip the
                // dialog.
                view.yes.setOnClickListener {
                    mDialog.dismiss()
                    cb_register.isChecked = true
                    loginByWx(this)
                }

                // The transparent window background leaves only the dialog layout visible. The
                // width is set to 90% of the phone width, so a 1080 px screen gives 972 px.
                val date = mDialog.window!!
                date.setBackgroundDrawableResource(android.R.color.transparent)
                val params = date.attributes
                params.width = (PhoneUtils.getPhoneWidth(this) * 0.9).toInt()
                date.attributes = params
                mDialog.show()
            }
        }

        tv_reg.setOnClickListener {
            startActivity<RegisterActivity>()
        }

        tv_link_yszc.setOnClickListener {
            startActivity<WebViewActivity>("url" to "https://m.app-portal.example/gx_yszz.html")
        }
        tv_link_xieyi.setOnClickListener {
            startActivity<WebViewActivity>("url" to "https://m.app-portal.example/gx_yhxy.html")
        }

    }

    override fun loadData() {
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every activity result is also handed to UMShareAPI.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        super.onDestroy()
        // UMShareAPI is released after the activity's own teardown.
        UMShareAPI.get(this).release()
    }
}
