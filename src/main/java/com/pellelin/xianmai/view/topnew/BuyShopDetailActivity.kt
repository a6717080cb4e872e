/*
 * Shows one buy-shop request, looked up by the id passed in the launching intent. loadData runs
 * getData, which queries the listing and, when data comes back, hands it to init to fill the views
 * and wire the share, collect and contact actions. When the screen is opened with fromMyPub set to
 * 1, it also shows an audit-status dialog. collect and cancelCollect update the favourite icon
 * before the server answers and roll the icon and shopDetail's collectState back when the reply
 * code is not 200.
 */
package com.pellelin.xianmai.view.topnew

import android.graphics.Color
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat

import com.pellelin.xianmai.R
import com.pellelin.xianmai.common.PMApiResponse
import com.pellelin.xianmai.common.getUserId
import com.pellelin.xianmai.common.getVirtualPhoneNumber
import com.pellelin.xianmai.common.showDialog
import com.pellelin.xianmai.common.showShareDialog
import com.pellelin.xianmai.common.successHandler
import com.pellelin.xianmai.entity.pm.BuyShopDetail
import com.pellelin.xianmai.network.OkHttpManager
import com.pellelin.xianmai.network.PhoneManagerApi
import com.pellelin.xianmai.view.base.BaseActivity

import kotlinx.android.synthetic.main.activity_buy_shop_detail.*

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class BuyShopDetailActivity : BaseActivity() {

    override fun initView() {

    }

    /**
     * Listing id from the intent extra; it is used in the detail query, in both collect requests
     * and in both share links.
     */
    private var id: Int = 0
    /**
     * Only the value 1 triggers showPubDialog after loading; any other value, including the
     * default 0, leaves the bottom bar and dialogs alone.
     */
    private var fromMyPub: Int = 0
    /**
     * Set by init and read by the collect callbacks to roll back collectState; before the first
     * successful load it is null, so those rollbacks do nothing.
     */
    private var shopDetail: BuyShopDetail? = null

    override fun loadData() {
        getData()
    }

    private fun getData() {
        // Absent extras fall back to 0, so a launch without "id" queries listing 0.
        id = intent.getIntExtra("id", 0)
        fromMyPub = intent.getIntExtra("fromMyPub", 0)
        val apiManager = Retrofit.Builder()
            .client(OkHttpManager.getInstance())
            .baseUrl("http://api.shop.example:5566")
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(PhoneManagerApi::class.java)
        apiManager.queryBuyShopDetailById(id)
            .compose(bindToLifecycle<PMApiResponse<BuyShopDetail>>())
            .successHandler {
                // A reply with null data leaves every view as laid out and shows no audit dialog.
                it.data?.let {
                    init(it)
                    if (fromMyPub == 1) {
                        showPubDialog(it.auditStatus)
                    }
                }
            }
    }

    private fun init(data: BuyShopDetail) {
        shopDetail = data
        // The mini-program path carries the listing id, the current user id and the current time,
        // e.g. id 42 gives "...?id=42&otherId=<user>&time=<millis>".
        ll_share.setOnClickListener {
            showShareDialog(
                goodsId = "0",
                moduleInfo = id.toString() to "买店",
                shareUrl = "pages/buyshop-detail/buyshop-detail?id=$id" +
                        "&otherId=${getUserId(this)}" +
                        "&time=${System.currentTimeMillis()}",
                miniProgramId = "YOUR_MINI_PROGRAM_ID"
            )
        }
        // The flag is flipped right after the request is sent. Because data is the same object as
        // shopDetail, a failed reply that arrives later resets this same flag.
        ll_collect.setOnClickListener {
            if (data.collectState) {
                cancelCollect()
                data.collectState = false
            } else {
                collect()
                data.collectState = true
            }
        }
        // The starting icon reflects the collect state sent by the server, not any local state.
        if (data.collectState) {
            iv_collect.setImageDrawable(
                ContextCompat.getDrawable(
                    mContext,
                    R.drawable.collect_1
                )
            )
        } else {
            iv_collect.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_collect))
        }
        tv_buy_shop_title.text = data.title
        tv_buy_shop_money.text = "求购预算：" + data.buyBudget
        tv_buy_shop_date.text = data.createDate
        tv_buy_shop_views.text = "浏览：" + data.browseNumber
        tv_buy_shop_mode.text = data.buyWay
        tv_buy_shop_area.text = data.buyArea
        // The floor count gets a unit suffix appended, e.g. 3 becomes "3层".
        tv_buy_shop_floor.text = data.shopFloorNumber.toString() + "层"
        tv_buy_shop_floor_height.text = data.shopFloorHigh
        tv_buy_shop_location.text = data.buyLocation
        tv_buy_shop_request.text = data.otherRequirement
        tv_buy_shop_contact.text = data.contactName + " " + data.contactPhone
        ll_buy_shop_contact.setOnClickListener {
            // The dialog is dismissed before the virtual-number lookup starts. That lookup uses
            // the listing's own data.id rather than the intent id.
            showDialog { dialog ->
                findViewById<TextView>(R.id.dialog_title).visibility = View.GONE
                findViewById<TextView>(R.id.dialog_content).text = "为了保证双方的隐私安全，拨打和收到的均为虚拟手机号！"
                findViewById<TextView>(R.id.cancel).visibility = View.VISIBLE
                findViewById<TextView>(R.id.sure).text = "确定"
                findViewById<TextView>(R.id.sure).setTextColor(Color.RED)
                findViewById<TextView>(R.id.sure).setOnClickListener {
                    dialog.dismiss()
                    getVirtualPhoneNumber(data.id, "买店")
                }
            }
        }
    }

    /**
     * Optimistic update: the filled icon is shown at once. A non-200 reply restores the empty
     * icon, clears collectState and toasts the server message. A 200 reply toasts the returned
     * text, or an empty string when there is none.
     */
    private fun collect() {
        iv_collect.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.collect_1))
        val params = mapOf(
            "collectId" to id.toString(),
            "collectType" to "买店"
        )
        val apiManager = Retrofit.Builder()
            .client(OkHttpManager.getInstance())
            .baseUrl("http://api.shop.example:5566")
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(PhoneManagerApi::class.java)
        apiManager.collect(params)
            .compose(this.bindToLifecycle<PMApiResponse<String>>())
            .successHandler {
                if (it.code != 200) {
                    shopDetail?.collectState = false
                    iv_collect.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_collect))
                    Toast.makeText(this, it.message, Toast.LENGTH_SHORT).show()
                } else {
                    Toast.makeText(this, it.data ?: "", Toast.LENGTH_SHORT).show()
                }
            }
    }

    /**
     * Mirror of collect: the empty icon is shown first, and a non-200 reply restores the filled
     * icon and sets collectState back to true.
     */
    private fun cancelCollect() {
        iv_collect.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_collect))
        val params = mapOf(
            "collectId" to id.toString(),
            "collectType" to "买店"
        )
        val apiManager = Retrofit.Builder()
            .client(OkHttpManager.getInstance())
            .baseUrl("http://api.shop.example:5566")
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(PhoneManagerApi::class.java)
        apiManager.cancelCollect(params)
            .compose(this.bindToLifecycle<PMApiResponse<String>>())
            .successHandler {
                if (it.code != 200) {
                    shopDetail?.collectState = true
                    iv_collect.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.collect_1))
                    Toast.makeText(this, it.message, Toast.LENGTH_SHORT).show()
                } else {
                    Toast.makeText(this, it.data ?: "", Toast.LENGTH_SHORT).show()
                }
            }
    }

    private fun showPubDialog(auditStatus: Int) {
        // The bottom action bar is hidden for every audit status. Only status 0 hides the title
        // and replaces the dialog text; other statuses keep the dialog's default content.
        ll_bottom.visibility = View.GONE
        showDialog { dialog ->
            if (auditStatus == 0) {
                findViewById<TextView>(R.id.dialog_title).visibility = View.GONE
                findViewById<TextView>(R.id.dialog_content).text = "正在审核中，请耐心等待回复"
            }
            findViewById<TextView>(R.id.sure).setOnClickListener {
                dialog.dismiss()
            }
        }
    }

    override fun initToolBar() {
        super.initToolBar()
        tv_toolbar_title.text = "买店详情"
        // The toolbar share uses a web page link keyed by the same id, dialog type 6 and a
        // callback that does nothing.
        iv_toolbar_right.setOnClickListener {
            val content =
                "http://m.share.example/share/maidianDetils.html?id=$id"
            showShareDialog(
                shareTitle = "买店详情",
                dialogType = 6,
                shareUrl = content,
                callback = {}
            )
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_buy_shop_detail
    }
}
