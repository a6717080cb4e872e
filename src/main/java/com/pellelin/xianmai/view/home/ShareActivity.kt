/*
 * Shows the user's invitation code and lets them copy it or share to WeChat chat or Moments.
 * loadData requests the code with a signed call; on success the code and info text are filled in,
 * and on failure the copy button is disabled. Both share buttons check that WeChat is installed
 * before calling fenXiang. onActivityResult passes results on to the Umeng share API.
 */
package com.pellelin.xianmai.view.home

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.pellelin.xianmai.R
import com.pellelin.xianmai.common.GetSign
import com.pellelin.xianmai.common.async
import com.pellelin.xianmai.common.fenXiang
import com.pellelin.xianmai.common.getUserId
import com.pellelin.xianmai.network.RetrofitHelper
import com.pellelin.xianmai.network.api.UserService
import com.pellelin.xianmai.view.base.BaseActivity
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA

class ShareActivity:BaseActivity() {
    override fun loadData() {
        getMyShareCode()
    }

    override fun initView() {
        findViewById<TextView>(R.id.btn_copy).setOnClickListener {
            val clip = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // Copies whatever the code view shows at click time, so before the request succeeds
            // this is the layout's initial text.
            clip.text=findViewById<TextView>(R.id.tv_share_code).text
            Toast.makeText(this@ShareActivity,"复制成功",Toast.LENGTH_SHORT).show()
        }
        findViewById<ImageView>(R.id.iv_weixin).setOnClickListener {
            val umShareAPI = UMShareAPI.get(mContext)
            if(!umShareAPI.isInstall(this,SHARE_MEDIA.WEIXIN)){
                Toast.makeText(this@ShareActivity,"请安装微信之后再试",Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            fenXiang(SHARE_MEDIA.WEIXIN, "0", type = 2)
        }
        findViewById<ImageView>(R.id.iv_friend).setOnClickListener {
            val umShareAPI = UMShareAPI.get(mContext)
            // Moments sharing goes through the WeChat app, so the install check uses WEIXIN, not
            // WEIXIN_CIRCLE.
            if(!umShareAPI.isInstall(this,SHARE_MEDIA.WEIXIN)){
                Toast.makeText(this@ShareActivity,"请安装微信之后再试",Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            fenXiang(SHARE_MEDIA.WEIXIN_CIRCLE, "0", type = 3)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_share
    }

    override fun initToolBar() {
        super.initToolBar()
        findViewById<TextView>(R.id.tv_toolbar_title).text="邀请有礼"
    }
    private fun getMyShareCode(){
        // The id is sent as an Int but signed as its string form, so the signature covers the same
        // value the request carries.
        val userId = getUserId(this).toInt()
        val map= mapOf("user_id" to userId.toString() )
        val sign= GetSign.getSign(map)
        RetrofitHelper.getService(UserService::class.java)
                .getMyShareCode(userId,sign)
                .compose(bindToLifecycle())
                .async()
                .subscribe ({
                    findViewById<TextView>(R.id.tv_share_code).text=it.response.distribution_yard
                    findViewById<TextView>(R.id.tv_share_info).text=it.response.content
                },{
                    // Blocks copying the placeholder text when no code was loaded.
                    findViewById<TextView>(R.id.btn_copy).isEnabled=false
                    Toast.makeText(this@ShareActivity,"获取邀请码失败，请稍后再试",Toast.LENGTH_SHORT).show()
                })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Umeng needs the share result returned to the activity to finish the share flow.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }
}
