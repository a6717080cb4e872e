/*
 * Runs the settings screen: it shows and clears the app's cache, displays the installed version
 * and checks the server for a newer one, toggles a message setting, and offers logout and account
 * deletion. Each network call builds a parameter map, signs it with GetSign, calls a Retrofit
 * service, binds the result to the activity lifecycle and subscribes through async(). loadData and
 * the version row's click handler both use getAPkVersion, whose callback runs only when the server
 * answers with errCode 0. The message switch gets its listener only after getUserInfo has loaded
 * the user.
 */
package com.pellelin.xianmai.view.my.login

import android.view.View
import androidx.appcompat.app.AlertDialog
import com.pellelin.xianmai.R
import com.pellelin.xianmai.common.async
import com.pellelin.xianmai.common.getUserId
import com.pellelin.xianmai.common.loginOut
import com.pellelin.xianmai.common.GetSign
import com.pellelin.xianmai.common.RxBus
import com.pellelin.xianmai.entity.ResponseEntity
import com.pellelin.xianmai.entity.common.ApkVersion
import com.pellelin.xianmai.entity.my.User
import com.pellelin.xianmai.foot.ui.my.CertificateActivity
import com.pellelin.xianmai.network.RetrofitHelper
import com.pellelin.xianmai.network.api.CommonService
import com.pellelin.xianmai.network.api.UserService
import com.pellelin.xianmai.server.startDownload
import com.pellelin.xianmai.utils.APKVersionCodeUtils
import com.pellelin.xianmai.utils.DataCleanManager
import com.pellelin.xianmai.utils.GlideCacheUtil
import com.pellelin.xianmai.utils.Utils
import com.pellelin.xianmai.view.base.BaseActivity
import com.pellelin.xianmai.view.my.WebViewActivity
import io.reactivex.Observable
import java.io.File
import kotlinx.android.synthetic.main.act_seting.*
import org.jetbrains.anko.alert
import org.jetbrains.anko.indeterminateProgressDialog
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.toast

/**
 * 设置
 */
class SettingActivity : BaseActivity() {

    override fun getLayoutId(): Int {
        return R.layout.act_seting
    }

    override fun initView() {
        //检查
        tv_setting_new_version.visibility = View.GONE
        // Both update indicators start hidden; loadData makes them visible only when the server's
        // version code is higher than the installed one.
        tv_new_version.visibility = View.GONE

        val oldPath = cacheDir.path
        // setStatus hides logout and account deletion when there is no stored user id.
        setStatus()

        try {
            // The !! throws when there is no external cache dir; the catch then skips the size
            // label and the clear listener, but the version text and the listeners after the try
            // are still set.
            val newPath = getMContext().externalCacheDir!!.path
            var folderSize = 0L
            // The displayed size is the sum of the internal and external cache folders.
            folderSize += GlideCacheUtil.getInstance().getFolderSize(File(oldPath))
            folderSize += GlideCacheUtil.getInstance().getFolderSize(File(newPath))
            tv_cache_size.text = DataCleanManager.getFormatSize(folderSize.toDouble())
            tv_cache_size.setOnClickListener {

                // The progress dialog is dismissed only in the success callback.
                val progress = indeterminateProgressDialog(message = "正在清理中...")
                // 清理两个缓存目录后发出剩余大小
                val o = Observable.create<Long> {
                    GlideCacheUtil.getInstance().deleteFolderFile(oldPath, true)
                    GlideCacheUtil.getInstance().deleteFolderFile(newPath, true)
                    // The size is measured again after deletion, so the label shows whatever is
                    // left in either folder rather than assuming zero.
                    val newSize = GlideCacheUtil.getInstance().getFolderSize(File(oldPath)) + GlideCacheUtil.getInstance().getFolderSize(File(newPath))
                    it.onNext(newSize)
                }.compose(bindToLifecycle<Long>())

                o.async().subscribe({
                    progress.dismiss()
                    // 清理完成
                    toast("清理完成")
                    tv_cache_size.text = DataCleanManager.getFormatSize(it.toDouble())
                }, {
                    //nothing
                })
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        tv_seting_version.text = "V" + APKVersionCodeUtils.getVerName(getMContext())

        ll_setting_new_version.setOnClickListener {
            //升级
            getAPkVersion { it ->
                val code = APKVersionCodeUtils.getVersionCode(getMContext())
                // For example, installed code 12 with server "13" shows the download prompt, while
                // server "12" shows the no-new-version toast; a non-numeric android_version makes
                // parseInt throw.
                if (code < Integer.parseInt(it.android_version)) {
                    //升级
                    //确认一下
                    val url = it.android_vs_url
                    alert("是否下载更新") {
                        positiveButton(android.R.string.yes) {
                            try {
                                // Any exception from starting the download is caught and shown as
                                // a download-failed toast instead of crashing.
                                startDownload(this@SettingActivity, url)
                            } catch (e: Exception) {
                                e.printStackTrace()
                                this@SettingActivity.toast("下载失败")
                            }
                        }
                        negativeButton(android.R.string.no) {}
                    }.show()
                } else {
                    toast("未检查到新版本")
                }
            }
        }

        tv_fuwu.setOnClickListener {
            startActivity<WebViewActivity>("url" to "https://m.shop.example/gx_yhxy.html")
        }

        tv_yszc.setOnClickListener {
            startActivity<WebViewActivity>("url" to "https://m.shop.example/gx_yszz.html")
        }


        //注销账户
        tv_zx.setOnClickListener {
            // Confirming only shows a toast; this handler sends no request.
            AlertDialog.Builder(this)
                    .setTitle("是否确认注销账号?")
                    .setMessage("注销账号您将无法享有闲买相关服务")
                    .setPositiveButton("是") { dialog, which ->
                        toast("您的账号注销申请已提交，请耐心等待！")
                    }
                    .setNegativeButton("否") { dialog, which ->
                    }.show()
        }
    }


    private fun setStatus(){
        val userId = getUserId(this)
        // An empty id hides both the logout and deletion views, so their handlers can only be
        // triggered with a non-empty id.
        if (userId.isEmpty()){
            tv_seting_exit.visibility = View.GONE
            tv_zx.visibility = View.GONE
        }else{
            tv_seting_exit.text = "退出当前账号"
        }

        tv_seting_exit.setOnClickListener {
            // 退出
            loginOut(this@SettingActivity,userId.toInt())
            toast("退出成功")
            // The "LoginOut" event is posted on RxBus so that other subscribers can react to the
            // logout before this screen finishes.
            RxBus.getInstance().post("LoginOut")
            finish()
        }

        zj.setOnClickListener {
            startActivity<CertificateActivity>()
        }
    }

    private fun massageSink(type : Int){
        val params = mutableMapOf<String, String>()
        params["user_id"] = getUserId(this@SettingActivity)
        params["message_sink"] = type.toString()
        // The signature is computed over the map before the "sign" key is added, so it never
        // covers itself; the same order holds in every request here.
        val sign = GetSign.getSign(params)
        params["sign"] = sign
        val obs = RetrofitHelper.getService(UserService::class.java)
                .getMessageSink(params)
                .compose(bindToLifecycle<ResponseEntity<Any>>())
        obs.async().subscribe( {
            // Only errCode 1 produces a toast with the server message; any other code and any
            // error are silent.
            if (it.errCode == 1) {
                toast(it.errMsg)
            }
        }, { })
    }

    private fun getAPkVersion(result: (it: ApkVersion) -> Unit) {
        val params = mutableMapOf<String, String>()
        params["rnd"] = Utils.getRnd()
        val sign = GetSign.getSign(params)
        params["sign"] = sign
        val obs = RetrofitHelper.getService(CommonService::class.java)
                .getVersionUpdate(params)
                .compose(bindToLifecycle<ResponseEntity<Any>>())
        // Any errCode other than 0, and any network error, is ignored, so the caller's callback
        // simply never runs.
        obs.async().subscribe({
            if (it.errCode == 0) {
                //成功
                result(it.response as ApkVersion)
            }
        }, {
            //异常
        })
    }

    private fun getUserInfo(userId: String) {
        val params = mutableMapOf<String, String>()
        params["user_id"] = userId
        val sign = GetSign.getSign(params)
        params["sign"] = sign
        val obs = RetrofitHelper.getService(UserService::class.java)
                .getUserInfo(params)
                .compose(bindToLifecycle<ResponseEntity<Any>>())
        obs.async().subscribe({
            if (it.errCode == 0) {
                //成功
                val response = it.response as User
                // The initial state is set before the listener is attached, so loading the user
                // does not send a message-sink request.
                sb_seting_msg.setChecked(response.message_sink == 1)
                sb_seting_msg.setOnCheckedChangeListener { button, isChecked ->
                    if (isChecked)
                        // Checked sends message_sink 1 and unchecked sends 0.
                        massageSink(1)
                    else
                        massageSink(0)
                }
            }
        }, {
            //异常
        })
    }

    override fun loadData() {
        getAPkVersion { it ->
            val code = APKVersionCodeUtils.getVersionCode(getMContext())
            // This is the same comparison as the version row's click handler, but here it only
            // reveals the indicators.
            if (code < Integer.parseInt(it.android_version)) {
                tv_setting_new_version.visibility = View.VISIBLE
                tv_new_version.visibility = View.VISIBLE
            }
        }
        // An empty user id is sent as-is; the switch stays without a listener unless the server
        // returns errCode 0.
        getUserInfo(getUserId(this))
    }

    override fun initToolBar() {
        super.initToolBar()
        // The title is set after super.initToolBar() has run.
        tv_toolbar_title.setText("设置")
    }

}
