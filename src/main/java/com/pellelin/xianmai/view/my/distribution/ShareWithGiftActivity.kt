/*
 * Shows the invite-reward screen: it loads the user's invitation summary, fills in the reward text
 * and a list of invited people, and offers three ways to share: WeChat moments, a WeChat mini
 * program card, or a QR-code dialog. loadData calls getMyInvitation, whose async callback writes
 * straight into views looked up by id. The nested dialog fragment chains two requests:
 * getShareCode fetches the user's distribution code, and only then is an invite URL built with the
 * user id, the current epoch seconds and that code, sent to the QR endpoint, and the returned
 * image bytes are shown with Glide.
 */
package com.pellelin.xianmai.view.my.distribution

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.DialogFragment
import com.pellelin.xianmai.R
import com.pellelin.xianmai.common.GetSign
import com.pellelin.xianmai.common.async
import com.pellelin.xianmai.common.fenXiang
import com.pellelin.xianmai.common.getUserId
import com.pellelin.xianmai.network.RetrofitHelper
import com.pellelin.xianmai.network.api.HomeService
import com.pellelin.xianmai.network.api.UserService
import com.pellelin.xianmai.utils.PhoneUtils
import com.pellelin.xianmai.view.base.BaseActivity
import com.bumptech.glide.Glide
import com.github.androidtools.SPUtils
import com.github.customview.MyLinearLayout
import com.umeng.socialize.bean.SHARE_MEDIA
import de.hdodenhof.circleimageview.CircleImageView

/**
 * @description 邀请有礼
 */
class ShareWithGiftActivity : BaseActivity() {

    /**
     * Fixed background image URL, loaded into iv_share at the end of initView.
     */
    private val url = "http://m.app.example/xcxImg/image/coupon_bg_new.png"

    override fun getLayoutId(): Int {
        return R.layout.activity_share_gift
    }

    override fun loadData() {
        getMyInvitation()
    }

    override fun initView() {
        findViewById<LinearLayout>(R.id.ll_qr_code).setOnClickListener {
            // Each tap builds a new dialog instance and shows it through a fresh transaction,
            // using an empty tag.
            val framgent = QRCodeDialogFramgent()
            val transaction = supportFragmentManager.beginTransaction()
            framgent.show(transaction, "")
        }
        findViewById<LinearLayout>(R.id.ll_wx_friend).setOnClickListener {
            try {
                // Any exception thrown while sharing is logged and reported with a short message.
                fenXiang(SHARE_MEDIA.WEIXIN_CIRCLE, "0", type = 5)
            } catch (e: Exception) {
                e.printStackTrace()
                Toast.makeText(mContext, "分享失败", Toast.LENGTH_SHORT).show()
            }
        }
        findViewById<MyLinearLayout>(R.id.ll_wx_share).setOnClickListener {
            try {
                // shared as a WeChat mini program card
                fenXiang(SHARE_MEDIA.WEIXIN, "0", "", "闲买", "", 2, null, 0, null,
                        path = "", userName = "YOUR_MINI_PROGRAM_USER_NAME")
            } catch (e: Exception) {

            }
        }
        Glide.with(mContext).load(url).into(findViewById<ImageView>(R.id.iv_share))
    }

    override fun initToolBar() {
        super.initToolBar()
        findViewById<TextView>(R.id.tv_toolbar_title).text = "邀请有礼"
    }

    /**
     * The sign is computed while the map holds only userId and is added afterwards, so the
     * signature never covers itself.
     */
    private fun getMyInvitation() {
        val map = mutableMapOf<String, String>()
        map["userId"] = getUserId(this)
        map["sign"] = GetSign.getSign(map)
        // On a network error throwable is non-null, the run block is skipped and the views keep
        // their previous content with no message.
        RetrofitHelper.getService(HomeService::class.java).getMyInvitation(map).async()
                .subscribe { entity, throwable ->
                    throwable ?: run {
                        // The views are refreshed only when errCode is not 1.
                        if (entity.errCode != 1) {
                            val response = entity.response

                            "已获得${response.money}元奖励，成功邀请${response.count}位新朋友".also { findViewById<TextView>(R.id.tv_myInvitation).text = it }
                            // Old rows are cleared first so that a repeated load does not append
                            // duplicates.
                            findViewById<LinearLayout>(R.id.ll_people).removeAllViews()
                            // The empty hint follows count, while the list's visibility below
                            // follows whether usermodel has entries.
                            if (response.count == 0) {
                                findViewById<TextView>(R.id.tv_empty_title).visibility = View.VISIBLE
                            } else {
                                findViewById<TextView>(R.id.tv_empty_title).visibility = View.GONE
                            }
                            if (!response.usermodel.isNullOrEmpty()) {
                                response.usermodel.forEach { item ->
                                    val inflate = LayoutInflater.from(mContext).inflate(R.layout.item_title_list, null)
                                    Glide.with(mContext).load(item.avatar).into(inflate.findViewById<CircleImageView>(R.id.iv_avatar))
                                    inflate.findViewById<TextView>(R.id.tv_name).text = item.user_name
                                    // keep only the date part before "T"
                                    inflate.findViewById<TextView>(R.id.reg_time).text = item.reg_time.replaceAfter("T", "").replace("T", "")
                                    inflate.findViewById<TextView>(R.id.tv_coupon_title).text = item.coupons_title
                                    findViewById<LinearLayout>(R.id.ll_people).addView(inflate)
                                }
                                findViewById<NestedScrollView>(R.id.scroll_people).visibility = View.VISIBLE
                            } else {
                                findViewById<NestedScrollView>(R.id.scroll_people).visibility = View.GONE
                            }
                        }

                    }

                }
    }

    /**
     * Dialog card with the stored avatar and nickname, a close button and the invite QR code.
     */
    class QRCodeDialogFramgent : DialogFragment() {

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
            // Clears the default window background so only the inflated layout is visible.
            dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val view = inflater.inflate(R.layout.view_qr_dialog, null)
            Glide.with(this).load(SPUtils.getPrefString(context, "avatar", "")).into(view.findViewById<CircleImageView>(R.id.iv_avatar))
            view.findViewById<TextView>(R.id.tv_name).text = SPUtils.getPrefString(context, "nick_name", "")
            view.findViewById<ImageView>(R.id.iv_cancel).setOnClickListener {
                dialog!!.dismiss()
            }
            // The QR request starts only after a share code arrives, so if that fails the QR image
            // stays empty.
            getShareCode {
                // Epoch seconds, not milliseconds, are put in the invite URL.
                val systemTime = System.currentTimeMillis() / 1000
                val inviteUrl = "http://m.app.example/invitation?otherId=${SPUtils.getPrefString(context,"user_id","")}&time=$systemTime&otherCode=$it"
                val map = mutableMapOf<String, String>()
                map["text"] = inviteUrl
                RetrofitHelper.getService(HomeService::class.java).getQRCode(map).async().subscribe { body, throwable ->
                    throwable ?: run {
                        val bs: ByteArray = body.bytes()
                        // The response may arrive after the dialog is dismissed; the image load is
                        // skipped once the fragment is no longer added.
                        if (isAdded) {
                            Glide.with(this).load(bs).into(view.findViewById<ImageView>(R.id.iv_qr_code))
                        }
                    }
                }
            }
            return view
        }

        /**
         * Passes the distribution code to result only on success; no callback runs otherwise.
         */
        private fun getShareCode( result: (String) -> Unit) {

            var id = 0
            // An empty user_id leaves id at 0, while a non-numeric value makes toInt throw.
            if (SPUtils.getPrefString(context, "user_id", "").isNotEmpty()) {
                id = SPUtils.getPrefString(context, "user_id", "").toInt()
            }
            val map = mutableMapOf<String, String>()
            map["user_id"] = SPUtils.getPrefString(context, "user_id", "")
            map["sign"] = GetSign.getSign(map)
            // The map is used only to compute the sign; the request sends the numeric id and that
            // sign as separate arguments.
            RetrofitHelper.getService(UserService::class.java).getMyShareCode(id, map["sign"]!!).async().subscribe(
                    { entity ->
                        if (entity.errCode == 0) {
                            val response = entity.response
                            result.invoke(response.distribution_yard)
                        }
                    }, { _ -> context?.let { ctx -> Toast.makeText(ctx, "获取分享码失败", Toast.LENGTH_SHORT).show() } })
        }

        override fun onResume() {
            super.onResume()
            val params = dialog!!.window!!.attributes
            // For example, a 1080 px wide screen gives a dialog 756 px wide.
            params.width = (PhoneUtils.getPhoneWidth(activity) * 0.7).toInt()
            dialog!!.window!!.attributes = params
        }
    }
}
