/*
 * Shows an info screen with two tabs that switch between two content panels, and uses UserService
 * for two popups. On load, getIsOrNotPop asks the server whether to show a coin popup and shows a
 * dialog when the returned type is false. Tapping share runs getMyGrowTask, which looks for a task
 * titled "is_share". For that task it subscribes to string events from RxBus and then opens the
 * share dialog. When an "is_share" event arrives, it shows a task dialog with that task's money;
 * shareDisposable holds the one live subscription until onDestroy.
 */
package com.pellelin.xianmai.view.my

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.pellelin.xianmai.R
import com.pellelin.xianmai.common.GetSign
import com.pellelin.xianmai.common.RxBus
import com.pellelin.xianmai.common.async
import com.pellelin.xianmai.common.getUserId
import com.pellelin.xianmai.common.showShareDialog
import com.pellelin.xianmai.common.successHandler
import com.pellelin.xianmai.network.OkHttpManager
import com.pellelin.xianmai.network.api.UserService
import com.pellelin.xianmai.utils.PhoneUtils
import com.pellelin.xianmai.view.base.BaseActivity
import com.github.customview.MyTextView

import kotlinx.android.synthetic.main.activity_coin_introduce.*

import io.reactivex.disposables.Disposable

import org.jetbrains.anko.find
import org.jetbrains.anko.startActivity

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class CoinIntroduceActivity:BaseActivity(){

    /**
     * Holds the current RxBus subscription made in getMyGrowTask. Each new subscription disposes
     * the old one, so at most one is live, and onDestroy disposes the last.
     */
    private var shareDisposable: Disposable? = null

    override fun loadData() {
        // The popup check runs each time loadData is called by BaseActivity, with no local flag to
        // stop repeats.
        getIsOrNotPop()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_coin_introduce
    }

    override fun initView() {
        // Only the selected state is set at start. Tab heights and panel visibility stay as the
        // layout defines them until a tab is clicked.
        tv_1.isSelected=true
        // Selecting a tab makes it taller than the other (50f vs 40f passed to dip2px), shows its
        // panel and hides the other panel. tv_2's listener mirrors this one.
        tv_1.setOnClickListener {
            tv_1.isSelected=true
            tv_2.isSelected=false
            val layoutParams = tv_1.layoutParams
            layoutParams.height=PhoneUtils.dip2px(this,50f)
            tv_1.layoutParams = layoutParams
            val layoutParams1 = tv_2.layoutParams
            layoutParams1.height=PhoneUtils.dip2px(this,40f)
            tv_2.layoutParams = layoutParams1
            ll_how_to_zuan.visibility=View.VISIBLE
            iv_how_to_hua.visibility=View.GONE
        }

        // Same steps as tv_1's listener with the roles swapped, so iv_how_to_hua becomes visible
        // and ll_how_to_zuan is hidden.
        tv_2.setOnClickListener {
            tv_1.isSelected=false
            tv_2.isSelected=true
            val layoutParams = tv_1.layoutParams
            layoutParams.height=PhoneUtils.dip2px(this,40f)
            tv_1.layoutParams = layoutParams
            val layoutParams1 = tv_2.layoutParams
            layoutParams1.height=PhoneUtils.dip2px(this,50f)
            tv_2.layoutParams = layoutParams1
            ll_how_to_zuan.visibility=View.GONE
            iv_how_to_hua.visibility=View.VISIBLE
        }

        tv_go_sign.setOnClickListener {
            startActivity<MySignActivity>()
        }

        tv_share.setOnClickListener {
            getMyGrowTask()
        }


    }


    private fun getMyGrowTask() {
        val params = mutableMapOf<String, String>()
        params["user_id"] = getUserId(this)
        // The sign is computed before "sign" is added to the map, so it covers only user_id.
        var sign = GetSign.getSign(params)
        params["sign"] = sign


        // A fresh Retrofit instance is built on every tap, with the same client, base URL and
        // factories as getIsOrNotPop.
        var retrofit = Retrofit.Builder()
                .client(OkHttpManager.instance)
                .baseUrl("https://api.sample-host.example:5566")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()

        var service = retrofit.create(UserService::class.java)
        service
                .getMyGrowTask(params)
                .compose(bindToLifecycle())
                .async()
                .compose(bindToLifecycle())
                .successHandler {
                    var response = it.response
                    // Nothing happens unless errCode is 0 and a response body is present.
                    if (it.errCode == 0 &&response != null) {

                    for (task in response.task_list) {
                        // If several tasks carry this title, each match replaces the previous
                        // subscription but still opens the share dialog once.
                        if (task.title == "is_share") {



                                // Once the share is reported on the bus, show the share task dialog
                                shareDisposable?.dispose()
                                // The subscription is made before showShareDialog runs, so the
                                // listener is already in place while the share dialog is open.
                                shareDisposable = RxBus.getInstance().toObservable(String::class.java)
                                        .subscribe {
                                            // Other strings on the bus are ignored.
                                            if (it == "is_share") {
                                                var dialog = MySignDialogFragment()
                                                dialog.layoutId = R.layout.dialog_new_task
                                                // initView receives the dialog's root view, and the
                                                // dialog's widgets are looked up from it.
                                                dialog.initView = {
                                                    var iv_cancel = it.find<ImageView>(R.id.iv_cancel)
                                                    iv_cancel.setOnClickListener { dialog.dismiss() }
                                                    it.find<TextView>(R.id.tv_money_1).setText("+" + task.money)
                                                    var iv_share = it.find<MyTextView>(R.id.iv_share_1)
                                                    iv_share.setOnClickListener {
                                                        // The dialog's share button reopens the same share
                                                        // dialog with the same arguments.
                                                        this.showShareDialog(shareType = 1, taskType = 1)
                                                    }

                                                }

                                                dialog.show(supportFragmentManager, "MySignDialogFragment")
                                            }
                                        }

                                this.showShareDialog(shareType = 1, taskType = 1)


                        }
                    }
                    }
                }

    }

    private fun getIsOrNotPop(){
        val params = mutableMapOf<String, String>()
        params["user_id"] = getUserId(mContext)
        params["type"] = "is_look_coin"
        params["port"] = "android"
        // The sign covers user_id, type and port and is added last, so it is not part of its own
        // input.
        var sign = GetSign.getSign(params)
        params["sign"] = sign


        var retrofit = Retrofit.Builder()
                .client(OkHttpManager.instance)
                .baseUrl("https://api.sample-host.example:5566")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()

        var service = retrofit.create(UserService::class.java)
        service
                .getIsOrNotPop(params)
                .compose(bindToLifecycle())
                .async()
                .compose(bindToLifecycle())
                .successHandler {
                    // Only errCode 0 is handled, and any other code shows nothing.
                    when (it.errCode) {
                        0 -> {
                            var response = it.response
                            // A type of false triggers the popup, and true falls to the empty
                            // branch.
                            when (response.type) {
                                false -> {
                                    var dialog = MySignDialogFragment()
                                    dialog.layoutId = R.layout.dialog_new_task_1
                                    dialog.initView = {
                                        var cancel = it.find<ImageView>(R.id.iv_cancel)
                                        cancel.setOnClickListener { dialog.dismiss() }
                                        it.find<TextView>(R.id.tv_title).setText(response.pop_title)
                                        it.find<TextView>(R.id.tv_money).setText("+" + response.pop_money)
                                        var iv_get = it.find<MyTextView>(R.id.iv_get)
                                        iv_get.setOnClickListener {
                                            // This opens the sign screen but leaves the dialog
                                            // showing. iv_know below only dismisses it.
                                            startActivity<MySignActivity>()
                                        }
                                        var iv_know = it.find<MyTextView>(R.id.iv_know)
                                        iv_know.setOnClickListener {
                                            dialog.dismiss()
                                        }
                                    }

                                    dialog.show(supportFragmentManager, "CategoryFragmentDialog")
                                }
                                else -> {}
                            }
                        }
                    }
                }

    }


    override fun initToolBar() {
        super.initToolBar()
        // The fixed title is set after super.initToolBar(), so it overrides whatever the base
        // class set.
        tv_toolbar_title.setText("金币介绍")
    }

    override fun onDestroy() {
        // Disposing here stops bus events from opening a dialog after the activity is destroyed.
        shareDisposable?.dispose()
        super.onDestroy()
    }
}
