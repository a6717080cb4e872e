/*
 * Runs a daily check-in screen: the user checks in, then decorates a square card with a cover
 * photo, a caption and a text colour, and saves the card to the gallery or shares it. loadData
 * starts four independent requests. getClockDetail picks which of two cards is visible (rl_clock
 * before check-in, rl_clock_1 after) and restores earlier saved choices. getClockPhotoCategory
 * builds tabbed photo grids whose cells post urls over RxBus back to this activity. getClockText
 * fills a list of captions, and getQRCode loads an invitation QR image. The current choices sit in
 * photoUrl, photoText and photoTextColor until the save action writes them to preferences.
 */
package com.pellelin.xianmai.view.clock

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.provider.MediaStore
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.pellelin.xianmai.R
import com.pellelin.xianmai.common.GetSign
import com.pellelin.xianmai.common.RxBus
import com.pellelin.xianmai.common.async
import com.pellelin.xianmai.common.createViewBitmap
import com.pellelin.xianmai.common.fenXiang
import com.pellelin.xianmai.common.getShareCode
import com.pellelin.xianmai.common.selectImage
import com.pellelin.xianmai.common.showUploadImageDiolog
import com.pellelin.xianmai.common.startCamera
import com.pellelin.xianmai.common.successHandler
import com.pellelin.xianmai.common.getUserId
import com.pellelin.xianmai.common.userId
import com.pellelin.xianmai.databinding.VipOpenSuccessfulBinding
import com.pellelin.xianmai.entity.my.ClockDetail
import com.pellelin.xianmai.foot.base.loadImage
import com.pellelin.xianmai.foot.base.loadRoundedFileImage
import com.pellelin.xianmai.foot.base.loadRoundedImage
import com.pellelin.xianmai.network.OkHttpManager
import com.pellelin.xianmai.network.RetrofitHelper
import com.pellelin.xianmai.network.api.HomeService
import com.pellelin.xianmai.network.api.UserService
import com.pellelin.xianmai.utils.BitmapUtil
import com.pellelin.xianmai.utils.ImageUtils
import com.pellelin.xianmai.utils.PhoneUtils
import com.pellelin.xianmai.utils.ScaleUtils
import com.pellelin.xianmai.view.base.BaseActivity
import com.pellelin.xianmai.view.vip.VipCenterActivity
import com.bumptech.glide.Glide
import com.github.androidtools.SPUtils
import com.github.customview.MyEditText
import com.github.customview.MyFrameLayout
import com.github.customview.MyLinearLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity
import com.umeng.socialize.bean.SHARE_MEDIA

import de.hdodenhof.circleimageview.CircleImageView

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

import org.jetbrains.anko.margin
import org.jetbrains.anko.startActivity

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

import io.reactivex.functions.BiConsumer

/**
 * File-level flag that mirrors the server's clockToday, written only by getClockDetail through
 * setClock. Being top-level, it belongs to the process rather than to one activity instance, so it
 * keeps its last value after this screen closes.
 */
private var isClock: Boolean = false

fun isClock(): Boolean {
    return isClock
}

fun setClock(value: Boolean): Unit {
    isClock = value
}

/**
 * Request codes shared by the handlers below: 1 is the camera, 2 is the gallery pick and 100 is
 * the storage permission for saving the card. clockDetail is lateinit and is assigned only when a
 * getClockDetail response arrives, so any handler that reads it depends on that response having
 * come first.
 */
class ClockActivity : BaseActivity() {
    /**
     * Caption row from getClockText that currently shows its select marker, or null before any row
     * is tapped. It lets a tap on another row hide the old marker.
     */
    private var itemView: View? = null

    private lateinit var clockDetail: ClockDetail

    /**
     * Path of the last photo returned by the camera flow, copied into photoUrl.
     */
    private lateinit var coverPicPath: String

    /**
     * Bottom sheet made once in initView and reused each time the upload cell of a photo grid is
     * tapped.
     */
    private lateinit var uploadDialog: BottomSheetDialog

    /**
     * Either an http url chosen from a grid or a local file path from the camera or gallery.
     * getClockDetail tells the two apart by the "http" prefix when it restores the saved value.
     */
    private var photoUrl = ""

    private var photoText = ""

    /**
     * Colour kept as a string so that it can be stored in preferences and turned back into an Int
     * with Color.parseColor, either as "#RRGGBB" or as "#AARRGGBB".
     */
    private var photoTextColor = ""

    /**
     * The four calls do not depend on each other; each response updates only its own views. The
     * empty block is passed because the first load needs only the view updates that getClockDetail
     * makes itself.
     */
    override fun loadData() {
        getClockDetail { }
        getClockPhotoCategory()
        getClockText()
        getQRCode()

    }

    override fun initView() {
        uploadDialog = BottomSheetDialog(this)
        click()


        // Avatar url cached in preferences; Glide shows default_avatar when the load fails,
        // including when the stored value is empty.
        var avatar = SPUtils.getPrefString(this, "avatar", "")

        Glide.with(this)
            .load(avatar).error(R.drawable.default_avatar)
            .into(findViewById<CircleImageView>(R.id.avatar))

        // Empties the caption container so that the rows added by getClockText are its only
        // children.
        findViewById<LinearLayout>(R.id.ll_text).removeAllViews()
        // Opens a dialog in which the user types a custom caption for the checked-in card.
        findViewById<TextView>(R.id.write).setOnClickListener {
            val dialogView =
                layoutInflater.inflate(R.layout.dialog_clock_text, null)
            val builder = AlertDialog.Builder(this).create()
            builder.setCanceledOnTouchOutside(false)
            builder.setView(dialogView)
            builder.show()
            val layoutParams = builder.window!!.attributes
            // ColorDrawable(0) makes the window background transparent, so only the layout's own
            // shape shows. It is set after show() because the dialog's window is ready by then.
            builder.window!!.setBackgroundDrawable(ColorDrawable(0))
            builder.window!!.attributes = layoutParams
            dialogView.findViewById<ImageView>(R.id.dialog_text_cancel)
                .setOnClickListener {
                    builder.dismiss()
                }
            dialogView.findViewById<TextView>(R.id.dialog_text_sure)
                .setOnClickListener {
                    // An empty field does nothing. A caption longer than 30 characters is refused
                    // with a toast and the dialog stays open; 30 characters are accepted. An
                    // accepted caption goes both to the card and to photoText, which the save
                    // action later stores.
                    if (dialogView.findViewById<MyEditText>(R.id.dialog_text).text.isNotEmpty()) {
                        if (dialogView.findViewById<MyEditText>(R.id.dialog_text).text.toString().length > 30) {
                            val toast = Toast.makeText(this, "输入长度超过限制", Toast.LENGTH_SHORT)
                            toast.show()
                        } else {
                            findViewById<TextView>(R.id.clock_text_1).text =
                                dialogView.findViewById<MyEditText>(R.id.dialog_text).text.toString()
                            photoText = dialogView.findViewById<MyEditText>(R.id.dialog_text).text.toString()
                            builder.dismiss()
                        }
                    }
                }
        }
    }

    /**
     * Each of the six swatches recolours every text on the checked-in card and records the same
     * colour as a string, so that saving can persist it and getClockDetail can parse it back.
     */
    private fun setColorClick() {
        findViewById<MyFrameLayout>(R.id.white).setOnClickListener {
            setTextColor(ContextCompat.getColor(this,R.color.white))
            // White and black are applied from resources but recorded as six-digit hex, which
            // Color.parseColor also accepts when the value is restored.
            photoTextColor = "#FFFFFF"
        }

        findViewById<MyFrameLayout>(R.id.black).setOnClickListener {
            setTextColor(ContextCompat.getColor(this,R.color.black))
            photoTextColor = "#000000"
        }

        findViewById<MyFrameLayout>(R.id.red).setOnClickListener {
            setTextColor(Color.parseColor("#FFE75E58"))
            photoTextColor = "#FFE75E58"
        }

        findViewById<MyFrameLayout>(R.id.yellow).setOnClickListener {
            setTextColor(Color.parseColor("#FFF5C644"))
            photoTextColor = "#FFF5C644"
        }

        findViewById<MyFrameLayout>(R.id.green).setOnClickListener {
            setTextColor(Color.parseColor("#FF58BE6A"))
            photoTextColor = "#FF58BE6A"
        }

        findViewById<MyFrameLayout>(R.id.zi).setOnClickListener {
            setTextColor(Color.parseColor("#FF6468E6"))
            photoTextColor = "#FF6468E6"
        }

    }

    /**
     * Recolours the ten texts of the checked-in card. The week and clock_date labels on the
     * not-checked-in card are not part of this set.
     */
    private fun setTextColor(color: Int) {
        findViewById<TextView>(R.id.text1).setTextColor(color)
        findViewById<TextView>(R.id.text2).setTextColor(color)
        findViewById<TextView>(R.id.text3).setTextColor(color)
        findViewById<TextView>(R.id.text4).setTextColor(color)
        findViewById<TextView>(R.id.text5).setTextColor(color)
        findViewById<TextView>(R.id.count).setTextColor(color)
        findViewById<TextView>(R.id.date_1).setTextColor(color)
        findViewById<TextView>(R.id.day).setTextColor(color)
        findViewById<TextView>(R.id.time).setTextColor(color)
        findViewById<TextView>(R.id.clock_text_1).setTextColor(color)
    }

    /**
     * Sizes both cards to a square of the screen width minus 40dp, with a 20dp margin, then
     * fetches the user's check-in state and shows the matching card. For example, on a 1080px
     * screen where 40dp is 120px, each card is 960×960 with 60px margins. The block receives the
     * fresh detail before any view is updated.
     */
    fun getClockDetail(block: (ClockDetail) -> Unit) {
        var width = PhoneUtils.getPhoneWidth(mContext) - PhoneUtils.dip2px(mContext,40f)
        var layoutParams = RelativeLayout.LayoutParams(width, width)
        var flParams = FrameLayout.LayoutParams(width, width)
        // Anko's margin sets all four sides at once, which centres the square inside the 40dp the
        // width left free.
        flParams.margin = PhoneUtils.dip2px(mContext, 20f)
        findViewById<RelativeLayout>(R.id.rl_clock).layoutParams = flParams
        findViewById<RelativeLayout>(R.id.rl_clock_1).layoutParams = flParams
        findViewById<ImageView>(R.id.clock_cover_1).layoutParams = layoutParams
        findViewById<ImageView>(R.id.clock_cover).layoutParams = layoutParams

        // The sign is computed over the map before it is added, so it covers only userId. The
        // linked map keeps insertion order.
        val params = linkedMapOf(
            "userId" to getUserId(this)
        )
        val sign = GetSign.getSign(params)
        params["sign"] = sign
        // A new Retrofit instance is built for each call. bindToLifecycle ends the subscription
        // with the activity, so the success handler does not touch the views of a destroyed
        // screen.
        Retrofit.Builder()
            .client(OkHttpManager.getInstance())
            .baseUrl("https://api.clockapp.example:5566")
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build().create(UserService::class.java)
            .getClockDetail(params)
            .doOnError { it.printStackTrace() }
            .compose(bindToLifecycle())
            .successHandler {
                val detail = it.response
                // The detail is stored for the save action, which writes the user's picks into it
                // before the dialog reads them.
                clockDetail = detail
                block(detail)
                findViewById<TextView>(R.id.clock_text).text = detail.defaultClockText
                // Only clockToday == 1 counts as checked in. Any other value takes the else
                // branch, which resets the saved picks.
                if (detail.clockToday == 1) {//已打卡
                    setClock(true)
                    // These preference keys are written only by the save action and are cleared
                    // whenever the server reports no check-in today, so they carry over only
                    // within one checked-in day.
                    photoUrl = SPUtils.getPrefString(this, "photoUrl", "")
                    photoText = SPUtils.getPrefString(this, "photoText", "")
                    photoTextColor = SPUtils.getPrefString(this, "photoTextColor", "")

                    if (photoUrl.isNotEmpty()) {
                        // A value without the http prefix is treated as a local file path. If that
                        // file no longer exists, the default cover is shown instead. For example,
                        // a saved gallery path whose file was deleted falls back to
                        // defaultPhotoUrl.
                        if (!photoUrl.startsWith("http")) {
                            var photoFile = File(photoUrl)
                            if (photoFile.exists()) {
                                loadRoundedFileImage(
                                    this,
                                    photoFile,
                                    findViewById(R.id.clock_cover_1),
                                    10f
                                )
                            } else {
                                loadRoundedImage(
                                    this,
                                    detail.defaultPhotoUrl,
                                    findViewById(R.id.clock_cover_1),
                                    10f
                                )
                            }
                        } else {
                            loadRoundedImage(
                                this,
                                photoUrl,
                                findViewById(R.id.clock_cover_1),
                                10f
                            )
                        }
                    } else {
                        loadRoundedImage(
                            this,
                            detail.defaultPhotoUrl,
                            findViewById(R.id.clock_cover_1),
                            10f
                        )
                    }


                    if (photoText.isNotEmpty()) {
                        findViewById<TextView>(R.id.clock_text_1).text = photoText
                    } else {
                        findViewById<TextView>(R.id.clock_text_1).text = detail.defaultClockText
                    }

                    // With no saved colour the texts keep the colours from the layout.
                    if (photoTextColor.isNotEmpty()) {
                        setTextColor(Color.parseColor(photoTextColor))
                    }


                    // Swaps to the checked-in card and shows the label bar that holds the
                    // change-photo, caption, save and share actions.
                    findViewById<RelativeLayout>(R.id.rl_clock_1).visibility = View.VISIBLE
                    findViewById<RelativeLayout>(R.id.rl_clock).visibility = View.GONE
                    findViewById<MyLinearLayout>(R.id.ll_change_label).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.count).text = detail.clockCount.toString()

                    // Expects "YYYY-MM-DD hh:mm:ss". replaceBefore(" ", "") keeps " hh:mm:ss", the
                    // space is removed and splitting on ':' gives [hh, mm, ss], so time shows
                    // "hh:mm". replaceAfter keeps "YYYY-MM-DD ", which splits into [YYYY, MM, DD],
                    // giving day "DD" and date_1 "YYYY.MM". The string needs a space, a colon
                    // after the space and two dashes before it, or the indexing throws.
                    if (detail.clockDateTime != null) {
                        var time = detail.clockDateTime!!.replaceBefore(" ", "").replace(" ", "")
                            .split(":")
                        findViewById<TextView>(R.id.time).text = "${time[0]}:${time[1]}"

                        var date = detail.clockDateTime!!.replaceAfter(" ", "").replace(" ", "")
                            .split("-")
                        findViewById<TextView>(R.id.day).text = "${date[2]}"
                        findViewById<TextView>(R.id.date_1).text = "${date[0]}.${date[1]}"
                    }


                } else {//未打卡
                    // Clears the saved picks so that choices from an earlier day do not come back.
                    // The week and date shown come from the device clock and are formatted in the
                    // default locale.
                    setClock(false)
                    SPUtils.removeKey(this, "photoUrl")
                    SPUtils.removeKey(this, "photoText")
                    SPUtils.removeKey(this, "photoTextColor")
                    var date = Date()
                    var weekFormat = SimpleDateFormat("EEEE")
                    var dateFormat = SimpleDateFormat("yyyy.MM.dd")
                    findViewById<TextView>(R.id.week).text = weekFormat.format(date)
                    findViewById<TextView>(R.id.clock_date).text = dateFormat.format(date)
                    findViewById<RelativeLayout>(R.id.rl_clock_1).visibility = View.GONE
                    findViewById<RelativeLayout>(R.id.rl_clock).visibility = View.VISIBLE
                    loadRoundedImage(
                        this,
                        detail.defaultPhotoUrl,
                        findViewById(R.id.clock_cover),
                        10f
                    )
                }
            }

    }

    /**
     * getShareCode supplies a code. The invitation url is built from the user id, the current
     * epoch seconds and that code, and HomeService turns the url into a QR image whose bytes Glide
     * loads. Any exception while reading or loading is swallowed, so the QR view stays as it was.
     */
    private fun getQRCode() {
        getShareCode {
            val timestamp = System.currentTimeMillis() / 1000
            val url =
                "http://m.clockapp.example/invitation?otherId=${getUserId(this)}&time=$timestamp&otherCode=$it"
            val params = linkedMapOf(
                "text" to url,
                "showLogo" to "0"
            )
            val request =
                RetrofitHelper.getService(HomeService::class.java)
                    .getQRCode(params)
                    .async()
                    .compose(bindToLifecycle())
            request.subscribe(BiConsumer { t1, t2 ->
                try {
                    Glide.with(mContext)
                        .load(t1.bytes())
                        .into(findViewById<ImageView>(R.id.qrcode))
                } catch (e: Exception) {

                }
            })
        }
    }

    /**
     * Listens on RxBus for urls posted by the photo grids, then fetches the photo categories and
     * builds one ClockPhotoFragment page and one tab per category.
     */
    private fun getClockPhotoCategory() {
        // Fragments are created only after the category response, which comes after this
        // subscription, so no grid tap can be posted before the activity listens. The subscription
        // ends with the activity's lifecycle.
        RxBus.getInstance().toObservable(String::class.java)
            .compose(this.bindToLifecycle<String>())
            .subscribe({
                // Only strings that begin with "http" change the cover. The empty url from the
                // first grid cell opens the upload dialog. Other strings on the bus leave it as it is.
                if (it.startsWith("http") || it.isEmpty()) {
                    if (it.isNotEmpty()) {
                        loadRoundedImage(
                            this,
                            it,
                            findViewById(R.id.clock_cover_1),
                            10f
                        )
                        // Only a chosen http url updates photoUrl, and it changes only the
                        // checked-in card's cover.
                        photoUrl = it
                    } else {
                        // The 1 and 2 match the request codes that onRequestPermissionsResult and
                        // onActivityResult handle for the camera and the gallery.
                        showUploadImageDiolog(this, uploadDialog, 1, 2)
                    }
                }

            }, {
                it.printStackTrace()
            })
        // The only parameter is a constant; as in the other calls, the sign is computed over it
        // before the sign is added.
        val params = linkedMapOf(
            "rnd" to "0"
        )
        val sign = GetSign.getSign(params)
        params["sign"] = sign
        val request =
            Retrofit.Builder()
                .client(OkHttpManager.getInstance())
                .baseUrl("https://api.clockapp.example:5566")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build().create(UserService::class.java)
                .clockPhotoCategory(params)
                .compose(bindToLifecycle())

        request.successHandler { entity ->

            val titles = entity.response.map { it["categoryName"].toString() }
            findViewById<ViewPager2>(R.id.viewpage).adapter =
                object : FragmentStateAdapter(supportFragmentManager, lifecycle) {
                    override fun getItemCount(): Int = titles.size

                    // The page's category id comes from the same response index as the tab title.
                    // A missing or non-numeric id becomes 0; for example "12" gives 12 and "abc"
                    // gives 0.
                    override fun createFragment(position: Int): Fragment =
                        ClockPhotoFragment.newInstance(
                            entity.response[position]["id"]?.toIntOrNull() ?: 0
                        )
                }
            // Each tab gets a plain TextView in the unselected style. The selection listener is
            // added only after attach(), so the first tab, which starts selected, is given the
            // selected style here by hand.
            TabLayoutMediator(
                findViewById(R.id.tabs),
                findViewById(R.id.viewpage)
            ) { tab, position ->
                var view = TextView(this)
                view.text = titles[position]
                view.gravity = Gravity.CENTER
                view.setTextColor(Color.parseColor("#FF666666"))
                view.textSize = 14f
                tab
                    .setCustomView(view)

                if (position == 0) {
                    view.textSize = 17f
                    view.paint.setFakeBoldText(true)
                    view.setTextColor(Color.parseColor("#FF343434"))
                }
            }.attach()

            // Swaps styles as the selection moves: 17sp, bold and dark for the selected tab, 14sp,
            // normal and grey for the others. Tabs without a TextView custom view are ignored.
            findViewById<TabLayout>(R.id.tabs).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    val view = tab?.customView as? TextView ?: return
                    view.textSize = 17f
                    view.paint.setFakeBoldText(true)
                    view.setTextColor(Color.parseColor("#FF343434"))
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    val view = tab?.customView as? TextView ?: return
                    view.textSize = 14f
                    view.paint.setFakeBoldText(false)
                    view.setTextColor(Color.parseColor("#FF666666"))
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                }
            })

        }
    }

    /**
     * Adds one row per caption returned by the server. Tapping a row moves the select marker to it
     * and puts its text on the card and into photoText.
     */
    private fun getClockText() {
        val params = linkedMapOf(
            "rnd" to "0"
        )
        val sign = GetSign.getSign(params)
        params["sign"] = sign
        val request =
            Retrofit.Builder()
                .client(OkHttpManager.getInstance())
                .baseUrl("https://api.clockapp.example:5566")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build().create(UserService::class.java)
                .clockText(params)
                .compose(bindToLifecycle())
        request.successHandler {
            it.response.forEach { item ->
                var view = layoutInflater.inflate(R.layout.item_clock_text, null)
                view.setOnClickListener {
                    // Keeps at most one marker visible. Tapping the row that is already selected
                    // leaves its marker on and applies its text again.
                    if (itemView != null && view != itemView) {
                        itemView!!.findViewById<MyFrameLayout>(R.id.select)
                            .visibility = View.GONE
                    }
                    if (view != itemView) {
                        view.findViewById<MyFrameLayout>(R.id.select)
                            .visibility = View.VISIBLE
                        itemView = view
                    }


                    // The text is applied even while the checked-in card is hidden; the caption
                    // action only opens this list after check-in, though.
                    findViewById<TextView>(R.id.clock_text_1).text =
                        item["text"].toString()
                    photoText = item["text"].toString()

                }
                view.findViewById<TextView>(R.id.item_clock_text).text =
                    item["text"].toString()
                findViewById<LinearLayout>(R.id.ll_text).addView(view)
            }
        }
    }

    override fun initToolBar() {
        super.initToolBar()
        findViewById<TextView>(R.id.tv_toolbar_title).text = "每日打卡"
    }

    /**
     * Wires the colour swatches and the check-in, photo, caption, save and share actions.
     */
    private fun click() {
        setColorClick()
        // After a successful check-in the detail is fetched again, which switches to the
        // checked-in card and gives the dialog the new count and time.
        findViewById<TextView>(R.id.clock).setOnClickListener {
            val params = linkedMapOf(
                "userId" to getUserId(this)
            )
            val sign = GetSign.getSign(params)
            params["sign"] = sign
            Retrofit.Builder()
                .client(OkHttpManager.getInstance())
                .baseUrl("https://api.clockapp.example:5566")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build().create(UserService::class.java)
                .clock(params)
                .compose(bindToLifecycle())
                .successHandler {
                    getClockDetail { detail ->
                        ClockDialogFragment(detail).show(supportFragmentManager, "clock")
                    }
                }
        }

        // Opens the photo picker panel in place of the caption list and gives the scroll view a
        // 65dp bottom margin while the panel is shown. Unlike the next three actions, it has no
        // check-in guard.
        findViewById<LinearLayout>(R.id.label_change_photo).setOnClickListener {
            findViewById<LinearLayout>(R.id.ll_change).visibility = View.VISIBLE
            var params = findViewById<NestedScrollView>(R.id.scrollView).layoutParams as ViewGroup.MarginLayoutParams
            params.bottomMargin = ScaleUtils.dip2px(mContext, 65f)
            findViewById<NestedScrollView>(R.id.scrollView).layoutParams = params
            findViewById<LinearLayout>(R.id.ll_clock_photo).visibility = View.VISIBLE
            findViewById<MyLinearLayout>(R.id.ll_clock_text).visibility = View.GONE
        }

        findViewById<LinearLayout>(R.id.label_change_text).setOnClickListener {
            // A visible rl_clock means the user has not checked in yet, so the action is refused
            // with a toast.
            if (findViewById<RelativeLayout>(R.id.rl_clock).visibility == View.VISIBLE) {
                val toast = Toast.makeText(this, "请先完成打卡", Toast.LENGTH_SHORT)
                toast.show()
            } else {
                findViewById<LinearLayout>(R.id.ll_clock_photo).visibility = View.GONE
                findViewById<MyLinearLayout>(R.id.ll_clock_text).visibility = View.VISIBLE
            }

        }

        // Persists the current picks in two places: into clockDetail, which the dialog reads, and
        // into preferences, which getClockDetail restores later the same day. Empty picks are
        // skipped, so earlier stored values stay. The card is then written to the gallery.
        findViewById<LinearLayout>(R.id.label_save_photo).setOnClickListener {
            if (findViewById<RelativeLayout>(R.id.rl_clock).visibility == View.VISIBLE) {
                val toast = Toast.makeText(this, "请先完成打卡", Toast.LENGTH_SHORT)
                toast.show()
                return@setOnClickListener
            }
            if (photoText.isNotEmpty()) {
                clockDetail.defaultClockText = photoText
                SPUtils.setPrefString(this, "photoText", photoText)
            }
            if (photoUrl.isNotEmpty()) {
                clockDetail.defaultPhotoUrl = photoUrl
                SPUtils.setPrefString(this, "photoUrl", photoUrl)
            }
            if (photoTextColor.isNotEmpty()) {
                clockDetail.clockTextColor = photoTextColor
                SPUtils.setPrefString(this, "photoTextColor", photoTextColor)
            }
            // If storage permission is missing, saveViewPhoto only asks for it. The save then
            // happens in onRequestPermissionsResult under code 100, which renders the same
            // rl_clock_1 card.
            saveViewPhoto(this, findViewById(R.id.rl_clock_1))


        }

        findViewById<LinearLayout>(R.id.label_share).setOnClickListener {
            if (findViewById<RelativeLayout>(R.id.rl_clock).visibility == View.VISIBLE) {
                val toast = Toast.makeText(this, "请先完成打卡", Toast.LENGTH_SHORT)
                toast.show()
                return@setOnClickListener
            }
            try {
                // The explicit receiver makes Kotlin use the imported extension createViewBitmap
                // rather than the companion's function of the same name. Any error while rendering
                // or sharing is only printed.
                val bmp = (this as RxAppCompatActivity).createViewBitmap(findViewById(R.id.rl_clock_1))
                (this as RxAppCompatActivity).fenXiang(
                    SHARE_MEDIA.WEIXIN, "0", "0", "打卡助手", "", 2, null, 1, null, 0,
                    path = "pages/clockin/index?",
                    userName = "YOUR_MINIPROGRAM_USERNAME",
                    bitmap = bmp
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    /**
     * level is a 1-based index into the five badge images, so levels 1 to 5 pick a badge and any
     * other value throws IndexOutOfBoundsException. The dialog is 90% of the screen width, for
     * example 972px on a 1080px screen.
     */
    fun showOpenVipDialog(level: Int, levelName: String) {
        val imgs = listOf(
            "http://img.clockapp.example/upload/202208/23/166123665294591375.png",
            "http://img.clockapp.example/upload/202208/23/166123665847852403.png",
            "http://img.clockapp.example/upload/202208/23/166123666231875471.png",
            "http://img.clockapp.example/upload/202208/23/166123667133444536.png",
            "http://img.clockapp.example/upload/202208/23/166123667469315746.png"
        )
        val dialog = Dialog(this)
        val viewBinding = VipOpenSuccessfulBinding.inflate(layoutInflater)
        dialog.setContentView(viewBinding.root)
        dialog.show()
        // The width is set after show(), once the dialog's window exists; a null background
        // removes the default dialog frame.
        val r = dialog.window!!
        val wind: WindowManager.LayoutParams = r.attributes
        wind.width = (PhoneUtils.getPhoneWidth(this) * 0.9).toInt()
        r.setBackgroundDrawable(null)
        r.attributes = wind
        loadImage(this,imgs[level-1],viewBinding.vipLevelLogo)
        viewBinding.title.text = levelName
        viewBinding.close.setOnClickListener {
            dialog.dismiss()
        }
        viewBinding.seeDetail.text = "查看特权详情"
        viewBinding.seeDetail.setOnClickListener {
            // Opens the VIP centre while leaving this dialog open.
            startActivity<VipCenterActivity>()
        }

    }

    companion object {
        /**
         * Draws the view at its current size, so the view must have been laid out: a width or
         * height of 0 makes createBitmap throw. At 4 bytes per pixel, a 960×960 card takes about
         * 3.7 MB.
         */
        fun createViewBitmap(v: View): Bitmap {
            val bitmap = Bitmap.createBitmap(
                v.width, v.height, Bitmap.Config.ARGB_8888
            )
            //利用bitmap生成画布
            val canvas = Canvas(bitmap)
            //把view中的内容绘制在画布上
            v.draw(canvas)
            return bitmap
        }

        /**
         * Without storage permission, this only requests it with code 100 and saves nothing; the
         * activity's code 100 branch does the save once the permission is granted. With
         * permission, it saves at once under a file name made of the current milliseconds.
         */
        fun saveViewPhoto(activity: Activity, view: View) {
            if (ContextCompat.checkSelfPermission(
                    activity,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(
                        activity,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                ) {
                    ActivityCompat.requestPermissions(
                        activity,
                        arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                        100
                    )
                } else {
                    ActivityCompat.requestPermissions(
                        activity,
                        arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                        100
                    )
                }
            } else {
                BitmapUtil.saveBmp2Gallery(
                    activity,
                    createViewBitmap(view),
                    System.currentTimeMillis().toString()
                )
                Toast.makeText(activity, "图片已保存至相册，去发朋友圈吧", Toast.LENGTH_LONG).show()
            }
        }
    }

    /**
     * Only the first grant result is checked. Codes 1 and 2 continue the camera or gallery flow
     * started from the upload dialog; code 100 finishes the save that saveViewPhoto deferred.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            1 -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startCamera(1)
                }
            }
            2 -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    val intent = Intent(
                        Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    )
                    startActivityForResult(intent, 2)
                }
            }
            100 -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Renders the checked-in card, which is the same view the save action passes
                    // to saveViewPhoto.
                    val bmp = (this as RxAppCompatActivity).createViewBitmap(findViewById(R.id.rl_clock_1))
                    BitmapUtil.saveBmp2Gallery(this, bmp, System.currentTimeMillis().toString())
                    Toast.makeText(this, "图片已保存至相册，去发朋友圈吧", Toast.LENGTH_LONG).show()
                } else {
                    val toast = Toast.makeText(this, "请打开读写手机存储权限", Toast.LENGTH_SHORT)
                    toast.show()
                }
            }

        }
    }

    /**
     * Cancelled or failed results are ignored, so the cover and photoUrl stay as they were.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                1 -> {
                    selectImage(0){
                        // The callback's "url" entry must be a String, or the cast throws.
                        // photoUrl is set even when the file is missing; getClockDetail then falls
                        // back to the default cover the next time it restores the value.
                        coverPicPath = it["url"] as String
                        var imgFile = File(coverPicPath)
                        if (imgFile.exists()) {
                            loadRoundedFileImage(
                                this,
                                imgFile,
                                findViewById(R.id.clock_cover_1),
                                10f
                            )
                        }
                        photoUrl = coverPicPath
                    }

                }
                2 -> {


                    // Resolves the picked content uri to a file path. The path is kept in
                    // mImagePath and photoUrl, and the cover changes only when that file exists.
                    var uriPath = data?.data
                    var getPhoto = ImageUtils.getRealPathFromURI(this, uriPath)
                    mImagePath = getPhoto
                    var imgFile = File(mImagePath)
                    photoUrl = mImagePath
                    if (imgFile.exists()) {
                        loadRoundedFileImage(
                            this,
                            imgFile,
                            findViewById(R.id.clock_cover_1),
                            10f
                        )
                    }
                }
            }
        }
    }

    /**
     * Shows the result card after a check-in, with its own share and save actions.
     */
    class ClockDialogFragment() : DialogFragment() {
        // The detail is kept in the arguments, so a dialog that the system makes again after a
        // rotation or a restore shows it too.
        constructor(clockDetail: ClockDetail) : this() {
            arguments = Bundle().apply { putSerializable("clockDetail", clockDetail) }
        }
        /**
         * Reads the detail from the arguments on each access, so this throws if the fragment was
         * made with the no-arg constructor and no arguments.
         */
        private val clockDetail get() = requireArguments().getSerializable("clockDetail") as ClockDetail

        /**
         * Same rendering as the activity's companion function, kept private to this fragment.
         */
        private fun createViewBitmap(v: View): Bitmap {
            val bitmap = Bitmap.createBitmap(
                v.width, v.height, Bitmap.Config.ARGB_8888
            )
            //利用bitmap生成画布
            val canvas = Canvas(bitmap)
            //把view中的内容绘制在画布上
            v.draw(canvas)
            return bitmap
        }

        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            val builder = AlertDialog.Builder(activity)
            var view = requireActivity().layoutInflater.inflate(R.layout.dialog_clock, null)

            val avatar = SPUtils.getPrefString(requireContext(), "avatar", "")
            Glide.with(requireActivity())
                .load(avatar).error(R.drawable.default_avatar)
                .into(view.findViewById<CircleImageView>(R.id.avatar))

            // post() runs after layout, when the photo area has a width; setting its height to
            // that width makes the area square.
            view.findViewById<RelativeLayout>(R.id.rl_clock_photo).post {
                var params = view.findViewById<RelativeLayout>(R.id.rl_clock_photo)
                    .layoutParams
                params.width = view.findViewById<RelativeLayout>(R.id.rl_clock_photo).width
                params.height = view.findViewById<RelativeLayout>(R.id.rl_clock_photo).width
                view.findViewById<RelativeLayout>(R.id.rl_clock_photo).layoutParams = params
            }

            loadRoundedImage(
                view.findViewById<ImageView>(R.id.dialog_clock_cover).context,
                clockDetail.defaultPhotoUrl,
                view.findViewById(R.id.dialog_clock_cover),
                10f
            )
            view.findViewById<TextView>(R.id.dialog_clock_text)
                .text = clockDetail.defaultClockText
            view.findViewById<TextView>(R.id.dialog_count).text =
                clockDetail.clockCount.toString()
            if (clockDetail.clockDateTime != null) {
                var time = clockDetail.clockDateTime!!.replaceBefore(" ", "").replace(" ", "")
                    .split(":")
                view.findViewById<TextView>(R.id.dialog_time).text = "${time[0]}:${time[1]}"

                var date = clockDetail.clockDateTime!!.replaceAfter(" ", "").replace(" ", "")
                    .split("-")
                view.findViewById<TextView>(R.id.dialog_day).text = "${date[2]}"
                view.findViewById<TextView>(R.id.dialog_date).text = "${date[0]}.${date[1]}"
            }

            // With no stored colour the layout colours stay. A stored value that Color.parseColor
            // cannot read throws IllegalArgumentException.
            if (clockDetail.clockTextColor != null) {
                view.findViewById<TextView>(R.id.dialog_clock_text)
                    .setTextColor(Color.parseColor(clockDetail.clockTextColor))
                view.findViewById<TextView>(R.id.dialog_day)
                    .setTextColor(Color.parseColor(clockDetail.clockTextColor))
                view.findViewById<TextView>(R.id.dialog_date)
                    .setTextColor(Color.parseColor(clockDetail.clockTextColor))
                view.findViewById<TextView>(R.id.text1)
                    .setTextColor(Color.parseColor(clockDetail.clockTextColor))
                view.findViewById<TextView>(R.id.dialog_count)
                    .setTextColor(Color.parseColor(clockDetail.clockTextColor))
                view.findViewById<TextView>(R.id.text3)
                    .setTextColor(Color.parseColor(clockDetail.clockTextColor))
                view.findViewById<TextView>(R.id.text2)
                    .setTextColor(Color.parseColor(clockDetail.clockTextColor))
                view.findViewById<TextView>(R.id.dialog_time)
                    .setTextColor(Color.parseColor(clockDetail.clockTextColor))
                view.findViewById<TextView>(R.id.text4)
                    .setTextColor(Color.parseColor(clockDetail.clockTextColor))
                view.findViewById<TextView>(R.id.text5)
                    .setTextColor(Color.parseColor(clockDetail.clockTextColor))
            }

            // Same QR flow as the activity's getQRCode, but not bound to a lifecycle. If the
            // fragment is detached when the response arrives, requireActivity throws inside the
            // try and the QR image is left empty.
            requireActivity().getShareCode {
                val timestamp = System.currentTimeMillis() / 1000
                val url =
                    "http://m.clockapp.example/invitation?otherId=${getUserId(requireActivity())}&time=$timestamp&otherCode=$it"
                val params = linkedMapOf(
                    "text" to url,
                    "showLogo" to "0"
                )
                val request =
                    RetrofitHelper.getService(HomeService::class.java)
                        .getQRCode(params)
                        .async()
                request.subscribe(BiConsumer { t1, t2 ->
                    try {
                        Glide.with(requireActivity())
                            .load(t1.bytes())
                            .into(view.findViewById<ImageView>(R.id.qrcode))
                    } catch (e: Exception) {

                    }
                })
            }

            view.findViewById<ImageView>(R.id.cancel).setOnClickListener {
                dialog?.dismiss()
            }

            // Shares a render of this dialog's square photo area, not of the activity's card.
            view.findViewById<TextView>(R.id.share).setOnClickListener {

                try {
                    val bmp = createViewBitmap(
                        view.findViewById<RelativeLayout>(R.id.rl_clock_photo)
                    )
                    (requireActivity() as RxAppCompatActivity).fenXiang(
                        SHARE_MEDIA.WEIXIN, "0", "0", "打卡助手", "", 2, null, 1, null, 0,
                        path = "pages/clockin/index?",
                        userName = "YOUR_MINIPROGRAM_USERNAME",
                        bitmap = bmp
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            view.findViewById<TextView>(R.id.save).setOnClickListener {
                if (ContextCompat.checkSelfPermission(
                        requireContext(),
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    // Uses the fragment's own requestPermissions so that the result comes to this
                    // fragment's onRequestPermissionsResult under code 100.
                    requestPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 100)
                } else {
                    saveViewPhoto(
                        requireActivity(),
                        view.findViewById<RelativeLayout>(R.id.rl_clock_photo)
                    )
                }
            }

            builder.setView(view)
            return builder.create()
        }

        /**
         * The window exists only after onCreateDialog, so the transparent background is applied
         * here, before the dialog is shown.
         */
        override fun onStart() {
            super.onStart()
            val layoutParams = dialog!!.window!!.attributes
            dialog!!.window!!.setBackgroundDrawable(ColorDrawable(0))
            dialog!!.window!!.attributes = layoutParams
        }


        override fun onRequestPermissionsResult(
            requestCode: Int,
            permissions: Array<out String>,
            grantResults: IntArray
        ) {
            when (requestCode) {
                100 -> {
                    // On a grant, the photo area is found through the dialog's view with id view,
                    // so the dialog layout must contain that id around rl_clock_photo.
                    if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        dialog?.let {
                            val bmp = createViewBitmap(
                                it.findViewById<View>(R.id.view)
                                    .findViewById<RelativeLayout>(R.id.rl_clock_photo)
                            )
                            BitmapUtil.saveBmp2Gallery(
                                requireActivity(),
                                bmp,
                                System.currentTimeMillis().toString()
                            )
                            Toast.makeText(requireActivity(), "图片已保存至相册，去发朋友圈吧", Toast.LENGTH_LONG).show()
                        }

                    } else {
                        val toast = Toast.makeText(requireActivity(), "请打开读写手机存储权限", Toast.LENGTH_SHORT)
                        toast.show()
                    }
                }

            }
        }


    }

    /**
     * One page per photo category. It loads that category's photos, puts an upload cell with an
     * empty url first, and posts the tapped url on RxBus, which the activity's subscription in
     * getClockPhotoCategory receives.
     */
    class ClockPhotoFragment : Fragment() {
        companion object {
            @JvmStatic
            fun newInstance(cid: Int) =
                ClockPhotoFragment().apply {
                    arguments = Bundle().apply {
                        putInt("cid", cid)
                    }
                }
        }

        private var cid = 0
        /**
         * Backing list of the adapter; index 0 is always the upload cell once a response has
         * arrived.
         */
        val photoUrls = mutableListOf<ClockPhoto>()

        /**
         * Lazy, so the response callback in onCreate and onCreateView use the same adapter
         * instance.
         */
        private val adapter: RecyclerView.Adapter<ClockPhotoViewHolder> by lazy {
            object : RecyclerView.Adapter<ClockPhotoViewHolder>() {
                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ClockPhotoViewHolder {
                    val imageView = ImageView(parent.context)
                    imageView.scaleType = ImageView.ScaleType.CENTER_CROP
                    imageView.layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ScaleUtils.dip2px(parent.context, 80f)
                    )
                    return ClockPhotoViewHolder(imageView)
                }

                override fun onBindViewHolder(holder: ClockPhotoViewHolder, position: Int) {
                    val photo = photoUrls[position]
                    Glide.with(this@ClockPhotoFragment)
                        .load(photo.url)
                        .into(holder.itemView as ImageView)
                    holder.itemView.setOnClickListener {
                        // The upload cell posts an empty string, which the activity turns into the
                        // upload dialog; other cells post their http url.
                        RxBus.getInstance().post(photo.url)
                    }
                }

                override fun getItemCount(): Int = photoUrls.size
            }
        }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // Needs the arguments set by newInstance; without them the !! throws.
            cid = arguments!!.getInt("cid", 0)
            val params = linkedMapOf(
                "cid" to cid.toString()
            )
            val sign = GetSign.getSign(params)
            params["sign"] = sign
            // The request starts in onCreate, before the view exists, and it is not bound to a
            // lifecycle. Updating the adapter works whether or not it is attached to a
            // RecyclerView yet.
            Retrofit.Builder()
                .client(OkHttpManager.getInstance())
                .baseUrl("https://api.clockapp.example:5566")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build().create(UserService::class.java)
                .clockPhoto(params)
                .successHandler {
                    // Clearing first means a repeated response replaces the list instead of
                    // appending to it.
                    photoUrls.clear()
                    photoUrls.add(0, ClockPhoto("", false))
                    photoUrls.addAll(it.response.map { ClockPhoto(it["url"].toString(), false) })
                    adapter.notifyDataSetChanged()
                }
        }

        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View {
            val rv = RecyclerView(requireActivity())
            // Four columns; the item decoration below relies on this count.
            val layoutManager = GridLayoutManager(requireActivity(), 4)

            rv.layoutManager = layoutManager

            rv.adapter = adapter
            val padding = ScaleUtils.dip2px(requireContext(), 6f)
            rv.setPadding(padding, 0, padding, padding)
            // Gives every gap between columns the same 6dp. The offsets are 0+4.5, 1.5+3, 3+1.5
            // and 4.5+0 dp, so each cell loses 4.5dp and all cells stay equal in width.
            // Neighbouring offsets add up to 6dp (4.5+1.5, 3+3, 1.5+4.5), which matches the 6dp
            // side padding set above.
            rv.addItemDecoration(object : RecyclerView.ItemDecoration() {
                val delta = ScaleUtils.dip2px(context, 3f)
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State) {
                        val childPos = parent.getChildAdapterPosition(view)
                        outRect.top = delta
                        when(childPos % 4){
                            0 -> {
                                outRect.left = 0
                                outRect.right = ScaleUtils.dip2px(context, 4.5f)
                            }
                            1 -> {
                                outRect.left = ScaleUtils.dip2px(context, 1.5f)
                                outRect.right = delta
                            }
                            2-> {
                                outRect.left = delta
                                outRect.right = ScaleUtils.dip2px(context, 1.5f)
                            }
                            3 -> {
                                outRect.left = ScaleUtils.dip2px(context, 4.5f)
                                outRect.right = 0
                            }
                        }
                        // Replaces the top set earlier, so each row sits 6dp below the one above.
                        outRect.top = delta*2
                }
            })

            return rv
        }

        class ClockPhotoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)


    }

    /**
     * An empty url marks the upload cell at the head of a grid.
     */
    data class ClockPhoto(val url: String, var using: Boolean)

    override fun getLayoutId(): Int {
        return R.layout.activity_clock
    }
}
