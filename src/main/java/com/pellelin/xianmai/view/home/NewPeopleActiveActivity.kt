/*
 * Screen for new users that loads a list of goods and the state of three new-user tasks.
 * `initView` starts both loaders. `getData` chains two requests: the goods list, then, on success,
 * an order status count for the current user, and that count decides which button every row shows.
 * `getNewTask` builds a new Retrofit client for each request against one fixed base URL. It
 * fetches three reward amounts, then checks task types 1 to 3 one by one; an unfinished task sends
 * a claim request and gets a click handler that navigates and marks the task done on screen.
 */
package com.pellelin.xianmai.view.home

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.pellelin.xianmai.R
import com.pellelin.xianmai.common.Constants
import com.pellelin.xianmai.common.GetSign
import com.pellelin.xianmai.common.async
import com.pellelin.xianmai.common.getUserId
import com.pellelin.xianmai.common.successHandler
import com.pellelin.xianmai.foot.FootMainActivity
import com.pellelin.xianmai.network.OkHttpManager
import com.pellelin.xianmai.network.RetrofitHelper
import com.pellelin.xianmai.network.api.HomeService
import com.pellelin.xianmai.network.api.OrderServer
import com.pellelin.xianmai.network.api.UserService
import com.pellelin.xianmai.view.base.BaseActivity
import com.pellelin.xianmai.view.goods.GoodsDetailActivity
import com.bumptech.glide.Glide
import com.github.customview.MyTextView

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.activity_new_people_active.*
import org.jetbrains.anko.startActivity

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class NewPeopleActiveActivity : BaseActivity() {
    /**
     * Both loaders are fired without waiting for each other; they write to separate views, so
     * their responses can arrive in any order.
     */
    override fun initView() {
        getData()
        getNewTask()
    }

    private fun getData() {
        // The list request is not tied to the logged-in user: `userId` and `type_id` are sent as
        // "0`", and `pagesize` 10000 with page 1 asks for the whole list in one page.
        val resultList = mutableMapOf("userId" to "0",
                "type_id" to "0",
                "address" to Constants.ADDRESS,
                "pagesize" to "10000",
                "subCategoryId" to "2071",
                "page" to "1")
        // The signature is computed before "sign" is put into the map, so it covers only the six
        // fields above; inserting "sign" first would change the signed input.
        val sign = GetSign.getSign(resultList)
        resultList["sign"] = sign

        RetrofitHelper.getService(HomeService::class.java).get24HoursTo(resultList)
                .async()
                .subscribe({
                    // Runs only after the list succeeds, and `it` still refers to that list
                    // response, which the inner loop reads; a stored user id that is not numeric
                    // makes `toInt` throw here.
                    val userId = getUserId(this).toInt()
                    val result = mapOf("user_id" to userId.toString())
                    // The sign is built from `user_id` as a string, while the request itself
                    // passes the numeric `userId` separately.
                    val sign = GetSign.getSign(result)

                    // Unlike the outer call, threading and lifecycle binding are set inline here,
                    // so this result is dropped once the activity's lifecycle binding ends.
                    RetrofitHelper.getService(OrderServer::class.java).getOrderStatusCount(userId, sign)
                            .subscribeOn(Schedulers.io())
                            .compose(bindToLifecycle())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({ response ->
                                val count = response.response
                                // Clearing first keeps a repeated call from appending a second
                                // copy of every row.
                                ll_goods_list.removeAllViews()
                                for (goods in it.response.list) {
                                    val goodsItem = LayoutInflater.from(mContext).inflate(R.layout.item_new_people_goods, ll_goods_list, false)
                                    Glide.with(mContext).load(goods.goods_image).into(goodsItem.findViewById<ImageView>(R.id.iv_goods_cover))
                                    // The count is one value for the whole list, so every row gets
                                    // the same button: for example, count 0 shows "buy" on all
                                    // rows, and count 2 shows "over" on all rows.
                                    if (count.count > 0) {
                                        goodsItem.findViewById<MyTextView>(R.id.btn_over).visibility = View.VISIBLE
                                        goodsItem.findViewById<TextView>(R.id.btn_buy).visibility = View.GONE
                                    }
                                    else {
                                        goodsItem.findViewById<MyTextView>(R.id.btn_over).visibility = View.GONE
                                        goodsItem.findViewById<TextView>(R.id.btn_buy).visibility = View.VISIBLE
                                    }
                                    goodsItem.findViewById<TextView>(R.id.tv_goods_title).text = goods.goods_name
                                    goodsItem.findViewById<TextView>(R.id.tv_goods_price).text = "¥${goods.price}"
                                    // A non-null `goods_cashback` wins and uses the "返现" label,
                                    // for example 5 gives "返现5%"; otherwise the `cashback` field
                                    // is shown with the shorter "返" label.
                                    goodsItem.findViewById<TextView>(R.id.tv_fd).text = if (goods.goods_cashback != null) "返现${goods.goods_cashback}%" else "返${goods.cashback}%"
                                    ll_goods_list.addView(goodsItem)
                                    goodsItem.findViewById<TextView>(R.id.btn_buy).setOnClickListener {
                                        // Passes the goods id and the fixed type 8 to the detail
                                        // screen; the listener only matters when "buy" is visible.
                                        startActivity<GoodsDetailActivity>("goodsId" to goods.goods_id, "type" to 8)
                                    }
                                }
                            }) {
                                // A failed count request only logs, so the list keeps whatever
                                // rows it showed before.
                                it.printStackTrace()
                            }

                }) {
                    // If the list request fails, the count request is never sent and the list is
                    // left untouched.
                    it.printStackTrace()
                }

    }

    override fun initToolBar() {
        super.initToolBar()
        // Set after the base toolbar setup so the base class cannot overwrite this title.
        tv_toolbar_title.text = "新人专属福利"
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_new_people_active
    }

    /**
     * Each request here builds its own Retrofit instance with the shared OkHttp client and the
     * same base URL instead of going through `RetrofitHelper`, so a change of host has to be made
     * in every builder.
     */
    private fun getNewTask() {
        // 获取新人任务赚钱
        Retrofit.Builder()
                .client(OkHttpManager.getInstance())
                .baseUrl("https://api.wellness-shop.example:5566")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(UserService::class.java)
                .newPeopleTaskMoney()
                .successHandler {
                    // The three amounts come from one response and are read by key; each is
                    // wrapped as "¥…元".
                    tv_money_1.text = "¥${it.response["new_task_coin"]}元"
                    tv_money_2.text = "¥${it.response["new_task_zlr"]}元"
                    tv_money_3.text = "¥${it.response["new_task_cashier"]}元"
                }
        // 获取用户新人任务完成情况
        // 任务 1
        val params = mutableMapOf("userId" to getUserId(this),
                "type" to "1")
        // As in `getData`, the sign covers only `userId` and `type`, and is added to the map
        // afterwards.
        val sign = GetSign.getSign(params)
        params["sign"] = sign
        Retrofit.Builder()
                .client(OkHttpManager.getInstance())
                .baseUrl("https://api.wellness-shop.example:5566")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(UserService::class.java)
                .newPeopleTaskStatus(params)
                .successHandler {
                    // A true response marks task 1 as finished; a false one sends the reward claim
                    // at once with the same signed params, before any user action, and ignores its
                    // result.
                    if (it.response) {
                        tv_finished_1.visibility = View.VISIBLE
                        tv_see_1.visibility = View.GONE
                    } else {
                        // 任务未完成：领取任务奖励
                        Retrofit.Builder()
                                .client(OkHttpManager.getInstance())
                                .baseUrl("https://api.wellness-shop.example:5566")
                                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                                .addConverterFactory(GsonConverterFactory.create())
                                .build()
                                .create(UserService::class.java)
                                .receiveNewPeopleTaskMoney(params)
                                .successHandler {

                                }
                        // The click opens `FootMainActivity` and flips the labels on screen only;
                        // the server status is not checked again until the screen reloads.
                        tv_see_1.setOnClickListener {
                            startActivity<FootMainActivity>()
                            tv_finished_1.visibility = View.VISIBLE
                            tv_see_1.visibility = View.GONE
                        }
                    }
                }
        // 任务 2
        val params2 = mutableMapOf("userId" to getUserId(this),
                "type" to "2")
        // Task 2 follows the same steps as task 1 with type "2" and its own signature.
        val sign2 = GetSign.getSign(params2)
        params2["sign"] = sign2
        Retrofit.Builder()
                .client(OkHttpManager.getInstance())
                .baseUrl("https://api.wellness-shop.example:5566")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(UserService::class.java)
                .newPeopleTaskStatus(params2)
                .successHandler {
                    // Same rule as task 1: true means finished, false means claim right away and
                    // wait for a click.
                    if (it.response) {
                        tv_finished_2.visibility = View.VISIBLE
                        tv_see_2.visibility = View.GONE
                    } else {
                        // 任务未完成：领取任务奖励
                        Retrofit.Builder()
                                .client(OkHttpManager.getInstance())
                                .baseUrl("https://api.wellness-shop.example:5566")
                                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                                .addConverterFactory(GsonConverterFactory.create())
                                .build()
                                .create(UserService::class.java)
                                .receiveNewPeopleTaskMoney(params2)
                                .successHandler {

                                }
                        // This task's button opens `TechGoodsActivity`, then marks task 2 finished
                        // on screen.
                        tv_see_2.setOnClickListener {
                            startActivity<TechGoodsActivity>()
                            tv_finished_2.visibility = View.VISIBLE
                            tv_see_2.visibility = View.GONE
                        }
                    }
                }
        // 任务 3
        val params3 = mutableMapOf("userId" to getUserId(this),
                "type" to "3")
        // Task 3 repeats the pattern with type "3".
        val sign3 = GetSign.getSign(params3)
        params3["sign"] = sign3
        Retrofit.Builder()
                .client(OkHttpManager.getInstance())
                .baseUrl("https://api.wellness-shop.example:5566")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(UserService::class.java)
                .newPeopleTaskStatus(params3)
                .successHandler {
                    // The status check decides between showing task 3 as finished and sending its
                    // claim.
                    if (it.response) {
                        tv_finished_3.visibility = View.VISIBLE
                        tv_see_3.visibility = View.GONE
                    } else {
                        // 任务未完成：领取任务奖励
                        Retrofit.Builder()
                                .client(OkHttpManager.getInstance())
                                .baseUrl("https://api.wellness-shop.example:5566")
                                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                                .addConverterFactory(GsonConverterFactory.create())
                                .build()
                                .create(UserService::class.java)
                                .receiveNewPeopleTaskMoney(params3)
                                .successHandler {

                                }
                        // This task uses an explicit `Intent` to `ImageDetailActivity`; the labels
                        // switch to finished right after `startActivity` returns, not when that
                        // screen closes.
                        tv_see_3.setOnClickListener {
                            startActivity(Intent(mContext, ImageDetailActivity::class.java))
                            tv_finished_3.visibility = View.VISIBLE
                            tv_see_3.visibility = View.GONE
                        }
                    }
                }
    }
}
