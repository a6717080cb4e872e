/*
 * Builds an invitation link from the user id, the current time in seconds and the share code,
 * fetches a QR image for it from the server, and lets the user save the on-screen code card to the
 * gallery. Saving goes through a storage permission check. If the permission is already granted,
 * the card is saved at once. Otherwise request code 100 is raised, and onRequestPermissionsResult
 * saves the card on a grant or shows a toast on a denial. Separately, a commission ranking is
 * fetched and rendered as one inflated row per entry.
 */
package com.pellelin.xianmai.view.my.distribution

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.pellelin.xianmai.R
import com.pellelin.xianmai.common.GetSign
import com.pellelin.xianmai.common.async
import com.pellelin.xianmai.common.getShareCode
import com.pellelin.xianmai.common.getUserId
import com.pellelin.xianmai.common.successHandler
import com.pellelin.xianmai.network.OkHttpManager
import com.pellelin.xianmai.network.RetrofitHelper
import com.pellelin.xianmai.network.api.HomeService
import com.pellelin.xianmai.network.api.UserService
import com.pellelin.xianmai.utils.BitmapUtil
import com.pellelin.xianmai.view.base.BaseActivity
import com.bumptech.glide.Glide
import com.github.androidtools.SPUtils
import com.github.customview.MyLinearLayout
import com.github.customview.MyTextView
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class QRCodeActivity : BaseActivity() {


    override fun getLayoutId(): Int {
        return R.layout.activity_ar_code
    }

    override fun loadData() {
        getCommissionRank()
    }

    override fun initView() {
        // The QR request is made only inside the share-code callback, so tv_save gets its click
        // listener only after both the share code and the QR image have arrived.
        getShareCode(this) {
            // Milliseconds are cut to whole seconds, e.g. 12345678 ms becomes 12345.
            val time = (System.currentTimeMillis() / 1000)
            val url =
                "http://m.sample-app.example/invitation?otherId=${getUserId(this)}&time=$time&otherCode=${it}"
            val map = mutableMapOf<String, String>()
            map += "text" to url
            val observable = RetrofitHelper.getService(HomeService::class.java)
                .getQRCode(map).async()
            // The first argument is the response body and the second is the error. When the
            // request fails, nothing is shown and tv_save keeps no listener.
            observable.subscribe { t1, t2 ->
                if (null == t2) {
                    // bytes() reads the whole response body into memory, and Glide decodes the
                    // image from that array.
                    Glide.with(mContext).load(t1.bytes())
                        .into(findViewById<ImageView>(R.id.iv_qr_code))
                    findViewById<MyTextView>(R.id.tv_save).setOnClickListener {
                        if (ContextCompat.checkSelfPermission(
                                this,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                            )
                            != PackageManager.PERMISSION_GRANTED
                        ) {
                            if (ActivityCompat.shouldShowRequestPermissionRationale(
                                    this,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                                )
                            ) {
                                // The request code 100 must match the case handled in
                                // onRequestPermissionsResult, or the save after a grant never
                                // happens.
                                ActivityCompat.requestPermissions(
                                    this,
                                    arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                                    100
                                )
                            } else {
                                ActivityCompat.requestPermissions(
                                    this,
                                    arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                                    100
                                )
                            }
                        } else {
                            // Draws rl_code as it currently looks, so the saved image holds
                            // whatever the card shows at click time.
                            val layout = findViewById<RelativeLayout>(R.id.rl_code)
                            val bitmap = createViewBitmap(layout)
                            // The current time in milliseconds serves as the file name, so two
                            // quick saves get distinct names unless they fall in the same
                            // millisecond.
                            BitmapUtil.saveBmp2Gallery(
                                mContext,
                                bitmap,
                                System.currentTimeMillis().toString()
                            )
                        }
                    }
                }
            }
        }
        // When no nick name is stored, the empty default is used and the label is shown with
        // nothing in the name slot.
        val name = SPUtils.getPrefString(mContext, "nick_name", "")
        findViewById<TextView>(R.id.tv_name_share).text = "来自${name}的分享"
    }

    /**
     * The bitmap takes the view's current size, so the view must already be laid out: a zero width
     * or height makes createBitmap throw. The card is laid out by the time the user can tap save.
     */
    private fun createViewBitmap(v: View): Bitmap {
        val bitmap = Bitmap.createBitmap(v.width, v.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        v.draw(canvas)
        return bitmap
    }

    private fun getCommissionRank() {
        val map = mutableMapOf<String, String>()
        map += "rnd" to "111"
        // The sign is computed while the map holds only rnd, so it covers rnd alone and never its
        // own value.
        val sign = GetSign.getSign(map)
        map += "sign" to sign
        // A separate Retrofit instance with its own base URL is built here instead of using
        // RetrofitHelper. It shares the OkHttp client and adds RxJava2 and Gson support so async
        // and successHandler can be chained.
        Retrofit.Builder().client(OkHttpManager.getInstance()).baseUrl("https://api.sample-app.example:5566")
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create()).build()
            .create(UserService::class.java).commissionRank(map).async().successHandler {
                // Clearing first keeps rows from piling up if this handler runs again.
                findViewById<MyLinearLayout>(R.id.ll_rank).removeAllViews()
                for ((index, entry) in it.response.withIndex()) {
                    // Each row is inflated against ll_rank without attaching, so its layout params
                    // come from the parent and addView places it. An 11-character name has indices
                    // 5 to 8 replaced, e.g. "13812345678" becomes "13812****78". Other names have
                    // indices 7 to 9, as far as they exist, replaced by four stars.
                    val item = layoutInflater.inflate(
                        R.layout.item_commission_rank,
                        findViewById<MyLinearLayout>(R.id.ll_rank), false
                    )
                    // Mask the middle part of the user name
                    item.findViewById<TextView>(R.id.tv_user_name).text =
                        if (entry["user_name"]!!.length == 11) entry["user_name"]!!.replaceRange(
                            5, 9, "****"
                        ) else
                            entry["user_name"]!!.replaceRange(
                                7.coerceAtMost(entry["user_name"]!!.length),
                                10.coerceAtMost(entry["user_name"]!!.length), "****"
                            )
                    item.findViewById<TextView>(R.id.tv_money).text = entry["amount"]
                    // Only the last row hides its divider, so the list has no trailing line.
                    if (index ==  it.response.size - 1) item.findViewById<View>(R.id.divider).visibility = View.GONE
                    // The first three rows show medal images instead of a number. Rows from index
                    // 3 onward show the server's rank text.
                    when (index) {
                        0 -> {
                            item.findViewById<ImageView>(R.id.rank1).visibility = View.VISIBLE
                        }
                        1 -> {
                            item.findViewById<ImageView>(R.id.rank2).visibility = View.VISIBLE
                        }
                        2 -> {
                            item.findViewById<ImageView>(R.id.rank3).visibility = View.VISIBLE
                        }
                        else -> {
                            item.findViewById<TextView>(R.id.rank).visibility = View.VISIBLE
                            item.findViewById<TextView>(R.id.rank).text = entry["rank"]
                        }
                    }
                    findViewById<MyLinearLayout>(R.id.ll_rank).addView(item)
                }

            }
    }


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            100 -> {
                // An empty result array, which occurs when the request is interrupted, is treated
                // the same as a denial.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    val layout = findViewById<RelativeLayout>(R.id.rl_code)
                    val bitmap = createViewBitmap(layout)
                    BitmapUtil.saveBmp2Gallery(
                        mContext,
                        bitmap,
                        System.currentTimeMillis().toString()
                    )
                } else {
                    Toast.makeText(
                        this,
                        "请打开权限",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    override fun initToolBar() {
        super.initToolBar()
        findViewById<TextView>(R.id.tv_toolbar_title).text = "推广二维码"
    }
}
