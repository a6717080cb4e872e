/*
 * Shows the details of one red packet fetched by id and lets the user copy a WeChat ID, dial a
 * phone number and claim the packet. initView reads the id extra, and getDetailData sends it. On a
 * response, getDetailData fills the header, chooses the claim button's state, and builds the two
 * tab fragments for the pager. receivieRedPacket claims the packet for a logged-in user. On
 * success it locks the button and opens a result dialog, which uses the avatar and name saved from
 * the detail response. The id, avatar, name and mFragments fields carry this shared state between
 * steps.
 */
package com.pellelin.xianmai.view.topnew

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.pellelin.xianmai.R
import com.pellelin.xianmai.common.async
import com.pellelin.xianmai.common.getUserId
import com.pellelin.xianmai.common.showShareDialog
import com.pellelin.xianmai.common.GetSign
import com.pellelin.xianmai.entity.RedPacketDetail
import com.pellelin.xianmai.entity.ResponseEntity
import com.pellelin.xianmai.network.RetrofitHelper
import com.pellelin.xianmai.network.newApi.CompanyService
import com.pellelin.xianmai.utils.PhoneUtils
import com.pellelin.xianmai.utils.countTimeDown
import com.pellelin.xianmai.view.base.BaseActivity
import com.pellelin.xianmai.view.my.login.LoginActivity
import com.bumptech.glide.Glide
import kotlinx.android.synthetic.main.activity_red_packet_detail.*
import kotlinx.android.synthetic.main.dialog_red_packet_result.view.*

import org.jetbrains.anko.startActivity

class RedPacketDetailActivity : BaseActivity() {

    private var id = ""

    /**
     * Index order matters: position 0 becomes the ad-detail fragment and every other position the
     * record fragment, and the adapter uses the same index for titles.
     */
    private val mTitles = arrayListOf("广告详情", "领取记录")

    /**
     * Filled only in the detail response callback, before the adapter is attached.
     */
    private val mFragments = arrayListOf<Fragment>()

    private var avatar = ""
    private var name = ""

    /**
     * Created on first access, which is when the detail callback assigns it to the pager.
     */
    private val mAdapter by lazy { MyPagerAdapter(supportFragmentManager) }

    override fun loadData() {
        getDetailData()
    }

    override fun initView() {
        id = intent.getStringExtra("id") ?: ""
    }

    private fun getDetailData() {
        val map = mutableMapOf<String, String>().apply {
            put("id", id)
            // A user who is not logged in is sent as "0", so the detail can still load.
            put("userId", if (getUserId(this@RedPacketDetailActivity).isEmpty()) "0" else getUserId(this@RedPacketDetailActivity))
        }
        // The sign is computed over id and userId before it is added, so it does not cover itself.
        val sign = GetSign.getSign(map)
        map["sign"] = sign
        val observable = RetrofitHelper.getService(CompanyService::class.java)
            .redPacketDetail(map)
            .compose<ResponseEntity<RedPacketDetail>>(bindToLifecycle<ResponseEntity<RedPacketDetail>>())

        observable.async().subscribe({ responseObject: ResponseEntity<RedPacketDetail> ->
            val responseData = responseObject.response
            // Kept so the result dialog can show who sent the packet.
            avatar = responseData.avatar
            name = responseData.nickName
              Glide.with(mContext).load(responseData.avatar).into(iv_avatar)
            tv_title.text = responseData.title
              tv_weixin.text = "${responseData.wechat}\n点击复制"
              tv_phone.text = "${responseData.phone}\n拨打电话"

            ll_wx.setOnClickListener {
                val cmb = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                cmb.text = responseData.wechat
                val mToast = Toast.makeText(this@RedPacketDetailActivity, "复制成功", Toast.LENGTH_SHORT)
                mToast.show()
            }

            ll_phone.setOnClickListener {
                val intent = Intent(Intent.ACTION_DIAL)
                intent.data = Uri.parse("tel:${responseData.phone}")
                startActivity(intent)
            }

              // When every packet is taken, for example 10 records against redPacketNum 10, the
              // button is disabled and greyed, and its text depends on whether this user received
              // one. With 7 of 10 taken, an already-received user is also disabled, and anyone
              // else gets the countdown.
              if (responseData.receiveRecord.size == responseData.redPacketNum) {
                if (responseData.received == 1) {
                      btn_qiang.text = "你已经领取该红包"
                } else {
                      btn_qiang.text = "已抢完"
                }
                  btn_qiang.isClickable = false
                  btn_qiang.setBackgroundColor(ContextCompat.getColor(mContext, R.color.ff9))
            } else {
                if (responseData.received == 1) {
                      btn_qiang.text = "你已经领取该红包"
                      btn_qiang.isClickable = false
                      btn_qiang.setBackgroundColor(ContextCompat.getColor(mContext, R.color.ff9))
                } else {
                    // The claim listener is attached only when the callback reports 0. Before then
                    // the button just shows the remaining seconds and cannot claim.
                    countTimeDown(responseData.countDownTime, { time ->
                        if (time == 0) {
                              btn_qiang.text = "抢"
                            btn_qiang.setOnClickListener { receivieRedPacket() }
                        } else {
                              btn_qiang.text = "${time}秒之后可抢"
                        }
                    })

                }
            }



            mTitles.forEach { title ->
                  tabLayout.addTab(tabLayout.newTab().setText(title))
            }

            for (i in 0 until mTitles.size) {
                val title = mTitles[i]
                if (i == 0) {
                    // Null ad fields become empty strings, which makes the fragment skip image
                    // creation.
                    val advContent = responseData.advContent ?: ""
                    val advPic = responseData.advPicture ?: ""
                    val detailFragment = RedPackDetailFragment.newInstance(advContent, advPic)
                    mFragments.add(detailFragment)
                } else {
                    val reciveFragment = RedPacketReciveFragment.newInstance(responseData)
                    mFragments.add(reciveFragment)
                }
            }

              // The adapter is attached only after mFragments holds both pages, since getCount
              // reads its size.
              view_pager.adapter = mAdapter
              tabLayout.setupWithViewPager(view_pager)


        }, { })
    }

    internal fun receivieRedPacket() {
        val map = mutableMapOf<String, String>()
        // Without a user id the login screen opens instead and no request is sent.
        if (getUserId(this).isEmpty()) {
            startActivity<LoginActivity>()
            return
        }
        map["userId"] = getUserId(this)
        map["id"] = id
        // The sign covers only userId and id.
        val sign = GetSign.getSign(map)
        map["sign"] = sign
        val observable = RetrofitHelper.getService(CompanyService::class.java)
            .redPacketReceive(map).compose(bindToLifecycle())

        observable.async().subscribe({ responseObject ->
            if (responseObject.errCode == 0) {
                // If the response has no amount, the dialog shows an empty amount.
                val amount = responseObject.response["amount"]
                  btn_qiang.text = "你已经领取该红包"
                  btn_qiang.isClickable = false
                  btn_qiang.setBackgroundColor(ContextCompat.getColor(mContext, R.color.ff9))
                showRedResultDialog(amount ?: "")
            } else {
                val errMsg = responseObject.errMsg
                val mToast = Toast.makeText(this, errMsg, Toast.LENGTH_SHORT)
                mToast.show()
            }
        }, { throwable ->
            val mToast = Toast.makeText(this, throwable.message ?: "领取失败，请重试", Toast.LENGTH_SHORT)
            mToast.show()
        })
    }

    override fun initToolBar() {
        super.initToolBar()
          tv_toolbar_title.text = "红包详情"
          iv_toolbar_right.visibility = View.VISIBLE
          iv_toolbar_right.setOnClickListener {
              // The shared page path carries this packet's id.
              showShareDialog("0", path = "pages/welfare-detail/welfare-detail?id=$id&", userName = "YOUR_MINI_PROGRAM_ID")
        }
    }

    private fun showRedResultDialog(money: String) {
        // The window is resized after show to 80% of screen width and 50% of screen height; for
        // example, a 1080x1920 screen gives an 864x960 dialog.
        val dialog = Dialog(mContext, R.style.Dialog)
        val contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_red_packet_result, null)
        dialog.setContentView(contentView)

        dialog.show()
        val dialogWindow = dialog.window!!
        val p = dialogWindow.attributes
        p.width = (PhoneUtils.getPhoneWidth(mContext) * 0.8).toInt()
        p.height = (PhoneUtils.getPhoneHeight(mContext) * 0.5).toInt()
        dialog.window!!.attributes = p

        contentView.tv_money.text = money
        // Reached only through the claim listener, which the detail callback installs after it has
        // set name and avatar.
        contentView.tv_name.text = name + "撒的红包"
        Glide.with(mContext).load(avatar).into(contentView.iv_avatar)

        contentView.iv_cancel.setOnClickListener { dialog.dismiss() }

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_red_packet_detail
    }

    /**
     * Positions map directly onto mFragments and mTitles, so both lists must stay in the same
     * order and length.
     */
    inner class MyPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
        override fun getItem(position: Int): Fragment {
            return mFragments[position]
        }

        override fun getCount(): Int {
            return mFragments.size
        }

        override fun getPageTitle(position: Int): CharSequence {
            return mTitles[position]
        }

    }
}
