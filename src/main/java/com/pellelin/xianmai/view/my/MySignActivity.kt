/*
 * Shows a growth-task screen. On load it fetches the user's task list, writes the total already
 * earned, and styles one button per known task title according to that task's status. Status 0
 * buttons open another screen, status 1 buttons call the reward endpoint and turn grey only after
 * that call reports success, and status 2 buttons are shown as finished. Both requests sign their
 * parameter map with GetSign, build their own Retrofit client, and change views only from the
 * success handler. The share task instead subscribes to RxBus for an "is_share" string before
 * opening the share dialog, and that subscription lives in shareDisposable until the next click or
 * onDestroy.
 */
package com.pellelin.xianmai.view.my

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat

import com.pellelin.xianmai.R
import com.pellelin.xianmai.common.GetSign
import com.pellelin.xianmai.common.RxBus
import com.pellelin.xianmai.common.async
import com.pellelin.xianmai.common.showShareDialog
import com.pellelin.xianmai.common.successHandler
import com.pellelin.xianmai.common.getUserId
import com.pellelin.xianmai.common.userId
import com.pellelin.xianmai.foot.FootMainActivity
import com.pellelin.xianmai.network.OkHttpManager
import com.pellelin.xianmai.network.api.UserService
import com.pellelin.xianmai.view.base.BaseActivity
import com.pellelin.xianmai.view.category.CategoryActivity
import com.pellelin.xianmai.view.my.distribution.DistActivity
import com.github.customview.MyTextView

import kotlinx.android.synthetic.main.act_my_sign.*

import org.jetbrains.anko.find
import org.jetbrains.anko.startActivity

import io.reactivex.disposables.Disposable

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The overrides below are hooks of BaseActivity. This class starts one request in loadData, and
 * all other work happens in network callbacks and click listeners.
 */
class MySignActivity : BaseActivity() {

    /**
     * Holds the RxBus subscription made by the most recent click on the share button, and stays
     * null until that first click. It is disposed and replaced on each click and disposed again in
     * onDestroy, so this screen has at most one such listener alive at a time.
     */
    private var shareDisposable: Disposable? = null

    /**
     * Left empty because every task view is filled in from the grow-task response in getMyGrowTask
     * rather than at setup.
     */
    override fun initView() {
    }

    override fun initToolBar() {
        // Keeps the base toolbar setup and only replaces the title text.
        super.initToolBar()
        tv_toolbar_title.text = "成长任务"
    }

    /**
     * The only place data is requested. Nothing in this class reloads the list after a reward is
     * claimed; claimed buttons are updated locally instead.
     */
    override fun loadData() {
        getMyGrowTask()
    }

    /**
     * Asks the server to pay out the reward for one task, where type is the same title string the
     * task list uses, for example "is_order". The result callback runs only when errCode is 0 and
     * the response map holds result == true. A non-zero errCode shows the server's errMsg, and
     * errCode 0 without result true shows nothing and skips the callback.
     */
    private fun getMyTaskReward(type: String, result: () -> Unit) {
        val params = mutableMapOf<String, String>()
        params["user_id"] = getUserId(this)
        params["type"] = type
        // The right-hand side runs before the key is stored, so the signature is computed over
        // user_id and type only, never over a sign entry.
        params["sign"] = GetSign.getSign(params)
        // A new Retrofit instance is built on every call, reusing the OkHttp client from
        // OkHttpManager. bindToLifecycle is composed both before and after async(), and only an
        // onSuccess lambda is passed to successHandler.
        Retrofit.Builder()
            .client(OkHttpManager.getInstance())
            .baseUrl("https://api.shop.example:5566")
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(UserService::class.java)
            .getMyTaskReward(params)
            .compose(bindToLifecycle())
            .async()
            .compose(bindToLifecycle())
            .successHandler(onSuccess = {
                if (it.errCode == 0) {
                    // Compared with == against true, so a missing key, null or any non-boolean
                    // value counts as not claimed.
                    if (it.response["result"] == true) {
                        Toast.makeText(this, "领取成功", Toast.LENGTH_SHORT).show()
                        // Callers pass a lambda that switches their button to the finished look,
                        // so it runs only on this success path, right after the toast.
                        result()
                    }
                } else {
                    Toast.makeText(this, it.errMsg, Toast.LENGTH_SHORT).show()
                }
            })
    }

    /**
     * Fetches the task list and paints the whole screen from it. Views change only when errCode is
     * 0 and response is non-null; in every other case nothing is drawn or shown here.
     */
    private fun getMyGrowTask() {
        val params = mutableMapOf<String, String>()
        params["user_id"] = getUserId(this)
        // As in getMyTaskReward, the sign is computed while the map holds only user_id.
        params["sign"] = GetSign.getSign(params)
        Retrofit.Builder()
            .client(OkHttpManager.getInstance())
            .baseUrl("https://api.shop.example:5566")
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(UserService::class.java)
            .getMyGrowTask(params)
            .compose(bindToLifecycle())
            .async()
            .compose(bindToLifecycle())
            .successHandler(onSuccess = {
                if (it.errCode == 0 && it.response != null) {
                    // Checked non-null on the line above and read once into result, so the rest of
                    // the block works on one value.
                    val result = it.response!!
                    // Shown exactly as the number's toString, with no formatting or currency
                    // added.
                    tv_already_earn_money.text = result.already_earn_money.toString()
                    // status: 0 = to do, 1 = reward can be claimed, 2 = done
                    for (task in result.task_list) {
                        // Titles not matched below are skipped, and an empty task_list leaves
                        // every task row as the layout defines it. If a title appears twice, the
                        // later entry overwrites the same views and listeners.
                        when (task.title) {
                            "is_share" -> {
                                // The share row ignores task.status. Its button always gets the
                                // #ea3f46 background and the subscribe-then-share click, whatever
                                // the server reports.
                                tv_is_share_money.text = "+${task.money}"
                                // A fresh GradientDrawable per row, so one button's colour can
                                // change without affecting the others; cornerRadius is given in
                                // pixels.
                                val drawable = GradientDrawable()
                                drawable.cornerRadius = 30f
                                drawable.setColor(Color.parseColor("#ea3f46"))
                                tv_get_coin_1.background = drawable
                                tv_get_coin_1.setOnClickListener {
                                    // The RxBus subscription is made before the share dialog
                                    // opens, so an "is_share" string posted afterwards opens the
                                    // reward dialog. Each click replaces the previous subscription.
                                    shareDisposable?.dispose()
                                    // Every String posted on the bus reaches this observer, and
                                    // only the exact value "is_share" acts. The subscription is
                                    // not disposed after it fires, so each further "is_share"
                                    // while it is alive opens another dialog.
                                    shareDisposable = RxBus.instance.toObservable(String::class.java).subscribe {
                                        if (it == "is_share") {
                                            val myDialogFragment = MySignDialogFragment()
                                            myDialogFragment.layoutId = R.layout.dialog_new_task
                                            // initView receives the object the dialog's views are
                                            // looked up in. It captures this task, so the amount
                                            // shown is this task's money.
                                            myDialogFragment.initView = {
                                                val iv_cancel = it.find<ImageView>(R.id.iv_cancel_1)
                                                iv_cancel.setOnClickListener({
                                                    myDialogFragment.dismiss()
                                                })
                                                val tv_money = it.find<TextView>(R.id.tv_money_1)
                                                tv_money.text = "+${task.money}"
                                                val tv_share = it.find<MyTextView>(R.id.iv_share_1)
                                                tv_share.setOnClickListener({
                                                    // Same arguments as the button's own share call
                                                    // below, so sharing from the dialog repeats that
                                                    // share.
                                                    showShareDialog(this, shareFrom = 1, shareType = 1)
                                                })
                                            }
                                            // The tag only names the fragment in the manager. A
                                            // second "is_share" event shows a second dialog under
                                            // the same tag, since nothing checks for an existing
                                            // one.
                                            myDialogFragment.show(supportFragmentManager, "MySignDialogFragment")
                                        }
                                    }
                                    showShareDialog(this, shareFrom = 1, shareType = 1)
                                }
                            }
                            "is_order" -> {
                                // Every row from here follows one pattern: status 0 opens a screen
                                // where the task can be done, 1 claims the reward, and 2 shows the
                                // finished label. Any other status leaves the button untouched
                                // apart from the amount text.
                                tv_is_order_money.text = "+${task.money}"
                                val drawable = GradientDrawable()
                                drawable.cornerRadius = 30f
                                when (task.status) {
                                    // An #ea3f46 button labelled "去领金币" that leads to
                                    // FootMainActivity and claims nothing.
                                    0 -> {
                                        drawable.setColor(Color.parseColor("#ea3f46"))
                                        tv_get_coin_2.background = drawable
                                        tv_get_coin_2.text = "去领金币"
                                        // Anko's startActivity opens the screen without extras,
                                        // and nothing here re-fetches tasks when the user returns.
                                        tv_get_coin_2.setOnClickListener({
                                            startActivity<FootMainActivity>()
                                        })
                                    }
                                    // A yellow button labelled "领取金币". The grey finished look is
                                    // applied only inside getMyTaskReward's callback, so a failed
                                    // or rejected claim leaves the button yellow and clickable for
                                    // another try.
                                    1 -> {
                                        drawable.cornerRadius = 30f
                                        drawable.setColor(ContextCompat.getColor(this, R.color.yellow))
                                        tv_get_coin_2.text = "领取金币"
                                        tv_get_coin_2.background = drawable
                                        tv_get_coin_2.setOnClickListener({
                                            // The lambda keeps this row's drawable and view. On
                                            // success it recolours that same drawable in place and
                                            // sets it as the background again.
                                            getMyTaskReward("is_order") {
                                                drawable.cornerRadius = 30f
                                                tv_get_coin_2.text = "已完成"
                                                drawable.setColor(ContextCompat.getColor(this, R.color.gray_99))
                                                tv_get_coin_2.background = drawable
                                                // Set after the listener was attached, so taps stop
                                                // once the claim succeeds. The page is not reloaded,
                                                // so this local change is what blocks a second tap
                                                // on this view.
                                                tv_get_coin_2.isClickable = false
                                            }
                                        })
                                    }
                                    // Finished tasks get the gray_99 colour and the "已完成" label,
                                    // and this pass sets no click listener for them.
                                    2 -> {
                                        drawable.cornerRadius = 30f
                                        tv_get_coin_2.text = "已完成"
                                        drawable.setColor(ContextCompat.getColor(this, R.color.gray_99))
                                        tv_get_coin_2.background = drawable
                                    }
                                }
                            }
                            "is_look_coin" -> {
                                // Same flow as is_order, with status 0 opening
                                // CoinIntroduceActivity and status 1 claiming with type
                                // "is_look_coin".
                                tv_is_look_coin_money.text = "+${task.money}"
                                val drawable = GradientDrawable()
                                drawable.cornerRadius = 30f
                                when (task.status) {
                                    0 -> {
                                        drawable.setColor(Color.parseColor("#ea3f46"))
                                        tv_get_coin_3.background = drawable
                                        tv_get_coin_3.text = "去领金币"
                                        tv_get_coin_3.setOnClickListener({
                                            startActivity<CoinIntroduceActivity>()
                                        })
                                    }
                                    1 -> {
                                        drawable.cornerRadius = 30f
                                        tv_get_coin_3.text = "领取金币"
                                        drawable.setColor(ContextCompat.getColor(this, R.color.yellow))
                                        tv_get_coin_3.background = drawable
                                        tv_get_coin_3.setOnClickListener({
                                            getMyTaskReward("is_look_coin") {
                                                drawable.cornerRadius = 30f
                                                drawable.setColor(ContextCompat.getColor(this, R.color.gray_99))
                                                tv_get_coin_3.text = "已完成"
                                                tv_get_coin_3.background = drawable
                                                tv_get_coin_3.isClickable = false
                                            }
                                        })
                                    }
                                    2 -> {
                                        drawable.setColor(ContextCompat.getColor(this, R.color.gray_99))
                                        tv_get_coin_3.text = "已完成"
                                        tv_get_coin_3.background = drawable
                                    }
                                }
                            }
                            "is_look_product" -> {
                                // Same flow, with status 0 opening CategoryActivity and status 1
                                // claiming with type "is_look_product".
                                tv_is_look_product_money.text = "+${task.money}"
                                val drawable = GradientDrawable()
                                drawable.cornerRadius = 30f
                                when (task.status) {
                                    0 -> {
                                        drawable.setColor(Color.parseColor("#ea3f46"))
                                        tv_get_coin_4.background = drawable
                                        tv_get_coin_4.text = "去领金币"
                                        tv_get_coin_4.setOnClickListener({
                                            startActivity<CategoryActivity>()
                                        })
                                    }
                                    1 -> {
                                        drawable.cornerRadius = 30f
                                        tv_get_coin_4.text = "领取金币"
                                        drawable.setColor(ContextCompat.getColor(this, R.color.yellow))
                                        tv_get_coin_4.background = drawable
                                        tv_get_coin_4.setOnClickListener({
                                            getMyTaskReward("is_look_product") {
                                                drawable.cornerRadius = 30f
                                                drawable.setColor(ContextCompat.getColor(this, R.color.gray_99))
                                                tv_get_coin_4.text = "已完成"
                                                tv_get_coin_4.background = drawable
                                                tv_get_coin_4.isClickable = false
                                            }
                                        })
                                    }
                                    2 -> {
                                        drawable.setColor(ContextCompat.getColor(this, R.color.gray_99))
                                        tv_get_coin_4.text = "已完成"
                                        tv_get_coin_4.background = drawable
                                    }
                                }
                            }
                            "is_look_backmoney" -> {
                                // Same flow, with status 0 opening DistActivity and status 1
                                // claiming with type "is_look_backmoney".
                                tv_is_look_backmoney_money.text = "+${task.money}"
                                val drawable = GradientDrawable()
                                drawable.cornerRadius = 30f
                                when (task.status) {
                                    0 -> {
                                        drawable.cornerRadius = 30f
                                        tv_get_coin_5.text = "去领金币"
                                        drawable.setColor(Color.parseColor("#ea3f46"))
                                        tv_get_coin_5.background = drawable
                                        tv_get_coin_5.setOnClickListener({
                                            startActivity<DistActivity>()
                                        })
                                    }
                                    1 -> {
                                        drawable.cornerRadius = 30f
                                        tv_get_coin_5.text = "领取金币"
                                        drawable.setColor(ContextCompat.getColor(this, R.color.yellow))
                                        tv_get_coin_5.background = drawable
                                        tv_get_coin_5.setOnClickListener({
                                            getMyTaskReward("is_look_backmoney") {
                                                drawable.setColor(ContextCompat.getColor(this, R.color.gray_99))
                                                tv_get_coin_5.text = "已完成"
                                                tv_get_coin_5.background = drawable
                                                tv_get_coin_5.isClickable = false
                                            }
                                        })
                                    }
                                    2 -> {
                                        drawable.cornerRadius = 30f
                                        drawable.setColor(ContextCompat.getColor(this, R.color.gray_99))
                                        tv_get_coin_5.text = "已完成"
                                        tv_get_coin_5.background = drawable
                                    }
                                }
                            }
                            "is_feedback" -> {
                                // Same flow, with status 0 opening MyOpinionActivity. The amount
                                // goes to tv_is_feedback, which has no _money suffix, unlike the
                                // other rows' views.
                                tv_is_feedback.text = "+${task.money}"
                                val drawable = GradientDrawable()
                                drawable.cornerRadius = 30f
                                when (task.status) {
                                    0 -> {
                                        drawable.setColor(Color.parseColor("#ea3f46"))
                                        tv_get_coin_6.text = "去领金币"
                                        tv_get_coin_6.background = drawable
                                        tv_get_coin_6.setOnClickListener({
                                            startActivity<MyOpinionActivity>()
                                        })
                                    }
                                    1 -> {
                                        drawable.setColor(ContextCompat.getColor(this, R.color.yellow))
                                        tv_get_coin_6.text = "领取金币"
                                        tv_get_coin_6.background = drawable
                                        tv_get_coin_6.setOnClickListener({
                                            getMyTaskReward("is_feedback") {
                                                tv_get_coin_6.text = "已完成"
                                                drawable.setColor(ContextCompat.getColor(this, R.color.gray_99))
                                                tv_get_coin_6.background = drawable
                                                tv_get_coin_6.isClickable = false
                                            }
                                        })
                                    }
                                    2 -> {
                                        tv_get_coin_6.text = "已完成"
                                        drawable.setColor(ContextCompat.getColor(this, R.color.gray_99))
                                        tv_get_coin_6.background = drawable
                                    }
                                }
                            }
                            "is_download" -> {
                                // Same claim and finished handling as the other rows, with type
                                // "is_download".
                                tv_is_download_money.text = "+${task.money}"
                                val drawable = GradientDrawable()
                                drawable.cornerRadius = 30f
                                when (task.status) {
                                    0 -> {
                                        drawable.setColor(Color.parseColor("#ea3f46"))
                                        tv_get_coin_7.text = "去领金币"
                                        tv_get_coin_7.background = drawable
                                    }
                                    1 -> {
                                        drawable.cornerRadius = 30f
                                        drawable.setColor(ContextCompat.getColor(this, R.color.yellow))
                                        tv_get_coin_7.text = "领取金币"
                                        tv_get_coin_7.background = drawable
                                        tv_get_coin_7.setOnClickListener({
                                            getMyTaskReward("is_download") {
                                                drawable.setColor(ContextCompat.getColor(this, R.color.gray_99))
                                                tv_get_coin_7.text = "已完成"
                                                tv_get_coin_7.background = drawable
                                                tv_get_coin_7.isClickable = false
                                            }
                                        })
                                    }
                                    2 -> {
                                        drawable.cornerRadius = 30f
                                        drawable.setColor(ContextCompat.getColor(this, R.color.gray_99))
                                        tv_get_coin_7.text = "已完成"
                                        tv_get_coin_7.background = drawable
                                    }
                                }
                            }
                        }
                    }
                }
            })
    }

    /**
     * The tv_ views used above come from the synthetic import for this layout, so any id renamed
     * in act_my_sign must also be renamed here.
     */
    override fun getLayoutId(): Int = R.layout.act_my_sign

    /**
     * Disposes the share subscription before the base teardown, so the RxBus observer stops
     * receiving events once the activity goes away.
     */
    override fun onDestroy() {
        shareDisposable?.dispose()
        super.onDestroy()
    }

}
