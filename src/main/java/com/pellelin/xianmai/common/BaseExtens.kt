/*
 * Shared extension helpers for the app's screens: confirmation and VIP dialogs, RxJava threading
 * shortcuts, social sharing through the Umeng ShareAction API, WeChat login, photo capture and
 * picking, and reading or writing the logged-in user's saved fields. Login runs loginByWx →
 * loginForApp → loginResult → getUserToken. loginResult stores the user in SPUtils prefs, MMKV and
 * the foot.api Constants fields, getUserToken stores the token, and loginOut clears much of this.
 * Sharing enters through showShareDialog, which merges alias parameters and calls fenXiang;
 * fenXiang branches on shareType and may call getShareCode, topShare, addAmount and addCoupon once
 * a share succeeds. Photo capture shares state through mImagePath on BaseActivity: startCamera
 * sets it, and selectImage reads it and then replaces it.
 */
package com.pellelin.xianmai.common

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Point
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.util.Log
import android.view.Display
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider

import cn.jpush.android.api.JPushInterface

import com.pellelin.xianmai.AppContext
import com.pellelin.xianmai.GoEasyConfig
import com.pellelin.xianmai.R
import com.pellelin.xianmai.databinding.DialogRequestLocationBinding
import com.pellelin.xianmai.databinding.VipOpenSuccessfulBinding
import com.pellelin.xianmai.entity.my.User
import com.pellelin.xianmai.foot.base.loadImage
import com.pellelin.xianmai.foot.ui.chat.CompleteProfileActivity
import com.pellelin.xianmai.network.OkHttpManager
import com.pellelin.xianmai.network.PhoneManagerApi
import com.pellelin.xianmai.network.RetrofitHelper
import com.pellelin.xianmai.network.api.CommonService
import com.pellelin.xianmai.network.api.HomeService
import com.pellelin.xianmai.network.api.UserService
import com.pellelin.xianmai.network.repository.CommonRepository
import com.pellelin.xianmai.utils.ImageResizer
import com.pellelin.xianmai.utils.PhoneUtils
import com.pellelin.xianmai.view.base.BaseActivity
import com.pellelin.xianmai.view.my.login.LoginActivity
import com.pellelin.xianmai.view.vip.VipCenterActivity
import com.bm.library.PhotoView
import com.bumptech.glide.Glide
import com.github.androidtools.SPUtils
import com.github.customview.MyTextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jcodecraeer.xrecyclerview.XRecyclerView
import com.tencent.mmkv.MMKV
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareConfig
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMMin
import com.umeng.socialize.media.UMWeb

import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.io.FileNotFoundException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Random
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.launch

import org.jetbrains.anko.dip
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.windowManager

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

import top.zibin.luban.Luban

/**
 * Shows a two-button alert. positive gets the dialog in two cases: when the positive button is
 * tapped, after the dismiss, and when the dialog is cancelled by back or an outside tap. The
 * negative button only calls dismiss(), which does not fire the cancel listener, so positive does
 * not run.
 */
fun Context.showDialogMessage(message: String, positiveText: String, positive: (dialog: DialogInterface) -> Unit) {
    AlertDialog.Builder(this, R.style.MyDialogStyle).setOnCancelListener {
        positive(it)
    }
        .setMessage(message)
        .setPositiveButton(positiveText) { dialog, _ ->
            dialog.dismiss()
            positive(dialog)
        }
        .setNegativeButton("取消") { dialog, _ ->
            dialog.dismiss()
        }.show().apply {
            // The button colours are set after show() because AlertDialog.getButton returns null
            // until the dialog has been created.
            this.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.parseColor("#FF46E3BC"))
            this.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.parseColor("#FF999999"))
        }
}

@JvmName("showDialogMessageFor")
fun showDialogMessage(context: Context, message: String, positiveText: String, positive: (dialog: DialogInterface) -> Unit) =
    context.showDialogMessage(message, positiveText, positive)

/**
 * level is 1-based and selects one of five badge images: level 1 reads index 0 and level 5 reads
 * index 4. Any level outside 1..5 makes the list lookup throw IndexOutOfBoundsException before the
 * title is set.
 */
fun Context.showOpenVipDialog(level: Int, levelName: String) {
    val vipLevelImg = listOf(
        "http://image.cdn.example/upload/202208/23/166123665294591375.png",
        "http://image.cdn.example/upload/202208/23/166123665847852403.png",
        "http://image.cdn.example/upload/202208/23/166123666231875471.png",
        "http://image.cdn.example/upload/202208/23/166123667133444536.png",
        "http://image.cdn.example/upload/202208/23/166123667469315746.png",
    )
    val dialog = Dialog(this)
    val dialogBinding = VipOpenSuccessfulBinding.inflate(LayoutInflater.from(this))
    dialog.setContentView(dialogBinding.root)
    // The window attributes are edited after show(). The width becomes 90% of the phone width,
    // e.g. 1080 px gives 972 px. Setting the background drawable to null removes the default
    // dialog frame around the bound layout.
    dialog.show()
    dialog.window!!.apply {
        val attributes = attributes
        val widthPixels = PhoneUtils.getPhoneWidth(this@showOpenVipDialog)
        attributes.width = (widthPixels * 0.9).toInt()
        setBackgroundDrawable(null)
        setAttributes(attributes)
    }

    loadImage(this@showOpenVipDialog, vipLevelImg[level - 1], dialogBinding.vipLevelLogo)
    dialogBinding.apply {
        title.text = levelName
        close.setOnClickListener {
            dialog.dismiss()
        }
        seeDetail.text = "查看特权详情"
        seeDetail.setOnClickListener {
            // Anko's reified startActivity on this Context receiver opens the VIP centre while the
            // dialog stays open; only the close view dismisses it.
            startActivity<VipCenterActivity>()
        }
    }
}

@JvmName("showOpenVipDialogFor")
fun showOpenVipDialog(context: Context, level: Int, levelName: String) = context.showOpenVipDialog(level, levelName)

/**
 * Hands apkUrl to whichever app handles ACTION_VIEW for that URI. Uri.parse does not validate the
 * text, and startActivity throws ActivityNotFoundException when no app can handle the URI.
 */
fun Context.openBrowserUpdate(apkUrl: String) {
    val intent = Intent()
    intent.action = "android.intent.action.VIEW"
    intent.data = Uri.parse(apkUrl)
    startActivity(intent)
}

fun RxAppCompatActivity.getCompactColor(colorRes: Int) = ContextCompat.getColor(this, colorRes)

/**
 * Subscribes on the io pool, holds each item back by withDelay milliseconds, then delivers on the
 * main thread. The default of 0 adds no wait. delay shifts only onNext, so errors reach the
 * subscriber without the delay.
 */
fun <T> Flowable<T>.async(withDelay: Long = 0): Flowable<T> = this.subscribeOn(Schedulers.io())
    .delay(withDelay, TimeUnit.MILLISECONDS)
    .observeOn(AndroidSchedulers.mainThread())

/**
 * Same io-then-main threading and delay as the Flowable form.
 */
fun <T> Observable<T>.async(withDelay: Long = 0): Observable<T> = this.subscribeOn(Schedulers.io())
    .delay(withDelay, TimeUnit.MILLISECONDS)
    .observeOn(AndroidSchedulers.mainThread())

/**
 * Same threading for a Single; its single success value is delayed, and an error is not.
 */
fun <T> Single<T>.async(withDelay: Long = 0): Single<T> = this.subscribeOn(Schedulers.io())
    .delay(withDelay, TimeUnit.MILLISECONDS)
    .observeOn(AndroidSchedulers.mainThread())

/**
 * Subscribes on io and observes on main with no delay, and returns the Disposable for the caller
 * to keep or drop. handle defaults to the first non-null of onSuccess, success and
 * responseHandler, otherwise a no-op. Because handle is the last parameter, a trailing lambda sets
 * it directly, as topShare does. The default errorHandler swallows failures without any output.
 */
fun <T> Single<T>.successHandler(errorHandler: (t: Throwable) -> Unit = {},
                                 //the same handler under the names some callers pass it by
                                 onSuccess: ((t: T) -> Unit)? = null, success: ((t: T) -> Unit)? = null,
                                 responseHandler: ((t: T) -> Unit)? = null,
                                 handle: (t: T) -> Unit = onSuccess ?: success ?: responseHandler ?: {}): Disposable =
    this.subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({
            handle(it)
        }, {
            errorHandler(it)
        })

/**
 * Shares to shareMedia through Umeng, with the content chosen by shareType; any value other than
 * 1..6 shares nothing. What runs after a successful share differs per branch: types 1 and 4 run
 * nothing on their screenshot paths, type 3 only calls topShare, type 4 with an image URL finishes
 * the activity, and logged-in type 2, type 5 and type 6 run their own sets of follow-up calls,
 * described at each listener.
 */
fun Activity.fenXiang(
	shareMedia: SHARE_MEDIA,
	fenXiangId: String = "0",
	//shareType 1 时分享的商品id
	goodsId: String = "",
	//shareType 2 时：为空分享首页，"0" 分享分类页或 pageUrl，"-1" 直接使用 pageUrl，否则为商品id
	shareTitle: String = "闲买",
	//分享标题
	mImageUrl: String = "",
	//分享图片地址,不传是截屏图片
	shareType: Int = 1,
	//1 商品分享，2 小程序分享，3 app分享，4 代付分享，5 分享到朋友圈生成二维码图片，6 网页分享
	topSharePair: Pair<String, String>? = null,
	//分享成功后置顶
	shareAddAmount: Int = 0,
	//分享成功添加金额（1 添加）
	shareAddCoupon: Pair<String, String>? = null,
	//分享成功增送优惠券
	newTask: Int = 0,
	orderNo: String = "",
	//支付结果的订单号
	pageUrl: String = "",
	//小程序页面路径或网页链接
	userName: String = "gh_000000000000",//小程序跳转
	bitmap: Bitmap? = null,
	onResult: () -> Unit = {},
	//the same values under the names some callers pass them by
	type: Int? = null, path: String? = null, miniProgramPath: String? = null,
	miniProgramUserName: String? = null, PayOrderNo: String? = null
) {
	// These locals shadow the parameters, so every branch below reads the merged values. A given
	// alias wins, e.g. type = 6 overrides shareType = 1. fenXiangId, goodsId and shareTitle have
	// no alias.
	val shareType = type ?: shareType
	val pageUrl = path ?: miniProgramPath ?: pageUrl
	val userName = miniProgramUserName ?: userName
	val orderNo = PayOrderNo ?: orderNo
	if (shareType == 1) {
		val service = RetrofitHelper.getService(CommonService::class.java)
		
		var signMap: MutableMap<String, String> = mutableMapOf()
		// The signed map holds only goods_id taken from fenXiangId; this branch never reads
		// goodsId. showShareDialog always passes "0" as fenXiangId.
		signMap["goods_id"] = fenXiangId
		val sign = GetSign.getSign(signMap)
		// The link, title and description come from the getShareInfo response, and the thumbnail
		// is always the launcher icon. No listener is attached. A failed request only shows its
		// message in a toast.
		service.getShareInfo(fenXiangId, sign).async().subscribe({
			val webMessage = UMWeb(it.response.share_link)        // 链接地址
			val image = UMImage(this@fenXiang, R.mipmap.ic_launcher)//资源文件
			webMessage.title = it.response.title
			webMessage.setThumb(image)  //缩略图
			webMessage.description = it.response.content //描述
			ShareAction(this@fenXiang).setPlatform(shareMedia)
				.withMedia(webMessage)
				.share()
		}) {
			Toast.makeText(this@fenXiang, it.message.toString(), Toast.LENGTH_SHORT).show()
		}
	}
	if (shareType == 2) {
		// A logged-out user, meaning an empty stored user_id, gets a mini-program share with
		// otherId and otherCode both set to 0 and a fixed user name, without fetching a share
		// code. pageUrl and userName are not read on this path, and no success listener is
		// attached.
		if (getUserId(this).isEmpty()) {
			// Unix seconds from the millisecond clock, e.g. 12345678 ms gives 12345.
			val time = System.currentTimeMillis() / 1000
			var miniProgram = UMMin("http://www.qq.com")
			miniProgram.setUserName("gh_000000000000")
			miniProgram.title = shareTitle
			// goodsId picks the page: empty goes to home, "0" to the classify page, and any other
			// value to goods detail with goods_id set to that value.
			if (goodsId.isEmpty()) {
				miniProgram.path = "pages/home/index?otherId=0&time=${time}&otherCode=0"
			} else if (goodsId == "0") {
				miniProgram.path = "pages/classify/index?otherId=0&time=${time}&otherCode=0"
			} else {
				miniProgram.path =
					"pages/goodDetail/index?goods_id=$goodsId&otherId=0&time=${time}&otherCode=0"
			}
			if (mImageUrl.isEmpty()) {
				// With no image URL, the thumbnail is the passed bitmap when there is one,
				// otherwise a screenshot of this activity.
				val thumBmp = bitmap ?: PhoneUtils.activityShot(this@fenXiang)
				val image = UMImage(this@fenXiang, thumBmp)
				image.compressStyle = UMImage.CompressStyle.QUALITY//大小压缩，默认为大
				miniProgram.setThumb(image)
				ShareAction(this@fenXiang)
					.withMedia(miniProgram)
					.setPlatform(shareMedia)
					.share()
			} else {
				// Glide's into(400, 400).get() blocks until the bitmap is ready, so it runs inside
				// map, which async() places on the io pool; get() on the main thread would throw.
				// The share itself is then built on the main thread. A load failure only shows a
				// toast.
				io.reactivex.Observable.just(mImageUrl)
					.map {
						Glide.with(this@fenXiang)
							.asBitmap()
							.load(mImageUrl)
							.fitCenter()
							.into(400, 400)
							.get()
					}.async().subscribe(
						{
							val image = UMImage(this@fenXiang, it)
							image.compressStyle = UMImage.CompressStyle.SCALE//大小压缩，默认为大
							miniProgram.setThumb(image)
							ShareAction(this@fenXiang)
								.withMedia(miniProgram)
								.setPlatform(shareMedia)
								.share()
						}, {
							Toast.makeText(this@fenXiang, it.message.orEmpty(), Toast.LENGTH_SHORT).show()
						}
					)
			}
		} else {
			// A logged-in user first fetches a share code. On an Activity receiver the Activity
			// overload of getShareCode is chosen: the block runs only when errCode is 0, with it
			// as the code, and any other outcome shows a toast and shares nothing.
			getShareCode {
				val userId = getUserId(this)
				val time = System.currentTimeMillis() / 1000
				var miniProgram = UMMin("http://www.qq.com")
				miniProgram.setUserName(userName)
				miniProgram.title = shareTitle
				// Here "0" appends otherId, time, otherCode and from straight onto pageUrl, so
				// pageUrl must already end in ? or &. For example, "pages/x/index?" with user 7
				// gives "pages/x/index?otherId=7&time=…". "-1" uses pageUrl unchanged.
				if (goodsId.isEmpty()) {
					miniProgram.path = "pages/home/index?otherId=${userId}&time=${time}&otherCode=$it&from=android"
				} else if (goodsId == "0") {
					miniProgram.path =
						"${pageUrl}otherId=${userId}&time=${time}&otherCode=$it&from=android"
				} else if (goodsId == "-1") {
					miniProgram.path = pageUrl
				} else {
					miniProgram.path =
						"pages/goodDetail/index?goods_id=$goodsId&otherId=${userId}&time=${time}&otherCode=$it&from=android"
				}
				
				if (mImageUrl.isEmpty()) {
					// The screenshot is taken first but becomes the thumbnail only when bitmap is
					// null.
					val bmpShot = PhoneUtils.activityShot(this@fenXiang)
					val thumBmp = bitmap?.run { this } ?: bmpShot
					val image = UMImage(this@fenXiang, thumBmp)
					image.compressStyle = UMImage.CompressStyle.QUALITY//大小压缩，默认为大
					miniProgram.setThumb(image)
					ShareAction(this@fenXiang)
						.withMedia(miniProgram)
						.setPlatform(shareMedia)
						.setCallback(object : UMShareListener {
							override fun onStart(p0: SHARE_MEDIA?) {
							
							}
							
							override fun onError(p0: SHARE_MEDIA?, p1: Throwable?) {
							
							}
							
							// On success, each step is optional: addAmount runs when
							// shareAddAmount is 1; addCoupon runs when shareAddCoupon is set, with
							// first as the order number and second as the money; topShare runs
							// when topSharePair is set, with first as the relation id and second
							// as the category; the is_share bus event is posted when newTask is 1;
							// and onResult runs last in every case. onError and onCancel do
							// nothing.
							override fun onResult(p0: SHARE_MEDIA?) {
								if (shareAddAmount == 1) {
									addAmount()
								}
								shareAddCoupon?.run {
									addCoupon(first, second)
								}
								topSharePair?.run {
									topShare(first, second)
								}
								if (newTask == 1) RxBus.getInstance().post("is_share")
								onResult()
							}
							
							override fun onCancel(p0: SHARE_MEDIA?) {
							
							}
							
						})
						.share()
				} else {
					io.reactivex.Observable.just(mImageUrl)
						.map {
							Glide.with(this@fenXiang)
								.asBitmap()
								.load(mImageUrl)
								.fitCenter()
								.into(400, 400)
								.get()
						}.async().subscribe(
							{
								val image = UMImage(this@fenXiang, it)
								image.compressStyle = UMImage.CompressStyle.SCALE//大小压缩，默认为大
								miniProgram.setThumb(image)
								ShareAction(this@fenXiang)
									.withMedia(miniProgram)
									.setPlatform(shareMedia)
									.setCallback(object : UMShareListener {
										override fun onStart(p0: SHARE_MEDIA?) {
										
										}
										
										override fun onError(p0: SHARE_MEDIA?, p1: Throwable?) {
										
										}
										
										// Same success steps as the screenshot path above, so
										// either thumbnail source leads to the same follow-up
										// calls.
										override fun onResult(p0: SHARE_MEDIA?) {
											if (shareAddAmount == 1) {
												addAmount()
											}
											shareAddCoupon?.run {
												addCoupon(first, second)
											}
											topSharePair?.run {
												topShare(first, second)
											}
											if (newTask == 1) RxBus.getInstance().post("is_share")
											onResult()
										}
										
										override fun onCancel(p0: SHARE_MEDIA?) {
										
										}
										
									}).share()
							}, {
								Toast.makeText(this@fenXiang, it.message.orEmpty(), Toast.LENGTH_SHORT).show()
							}
						)
				}
			}
		}
	}
	// Shares the app through a fixed link, title, description and the launcher icon. Success only
	// calls topShare; onResult is not called from this branch.
	if (shareType == 3) {
		val webMessage = UMWeb("http://a.app.qq.com/o/simple.jsp?pkgname=com.pellelin.xianmai")
		val image = UMImage(this@fenXiang, R.mipmap.ic_launcher)//资源文件
		webMessage.title = "足疗人，上闲买！"
		webMessage.setThumb(image)  //缩略图
		webMessage.description = "招技师、转店铺、买足疗用品上闲买，专属足疗人的一站式服务平台。"
		ShareAction(this@fenXiang).setPlatform(shareMedia)
			.withMedia(webMessage)
			.setCallback(object : UMShareListener {
				override fun onResult(p0: SHARE_MEDIA?) {
					topSharePair?.run {
						topShare(first, second)
					}
				}
				
				override fun onError(p0: SHARE_MEDIA?, p1: Throwable?) {
					
				}
				
				override fun onCancel(p0: SHARE_MEDIA?) {
				
				}
				
				override fun onStart(p0: SHARE_MEDIA?) {
				}
			}).share()
	}
	// Mini-program share of an order. path is set only when orderNo is non-empty. Only the
	// image-URL path attaches a listener, and its success finishes this activity; the screenshot
	// path shares without a listener.
	if (shareType == 4) {
		var miniProgram = UMMin("http://www.qq.com")
		miniProgram.setUserName("gh_000000000000")
		miniProgram.title = shareTitle
		if (orderNo.isNotEmpty()) miniProgram.path = "pages/payForAnotherPay/index?order_no=$orderNo"
		if (mImageUrl.isEmpty()) {
			val bmpShot = PhoneUtils.activityShot(this@fenXiang)
			val image = UMImage(this@fenXiang, bmpShot)
			image.compressStyle = UMImage.CompressStyle.QUALITY//大小压缩，默认为大
			miniProgram.setThumb(image)
			ShareAction(this@fenXiang)
				.withMedia(miniProgram)
				.setPlatform(shareMedia)
				.share()
		} else {
			io.reactivex.Observable.just(mImageUrl)
				.map {
					Glide.with(this@fenXiang)
						.asBitmap()
						.load(mImageUrl)
						.fitCenter()
						.into(400, 400)
						.get()
				}.async().subscribe(
					{
						val image = UMImage(this@fenXiang, it)
						image.compressStyle = UMImage.CompressStyle.SCALE//大小压缩，默认为大
						miniProgram.setThumb(image)
						ShareAction(this@fenXiang)
							.withMedia(miniProgram)
							.setPlatform(shareMedia)
							.setCallback(object : UMShareListener {
								override fun onStart(p0: SHARE_MEDIA?) {
								
								}
								
								override fun onError(p0: SHARE_MEDIA?, p1: Throwable?) {
								
								}
								
								override fun onResult(p0: SHARE_MEDIA?) {
									finish()
								}
								
								override fun onCancel(p0: SHARE_MEDIA?) {
								
								}
								
							}).share()
					}, {
						Toast.makeText(this@fenXiang, it.message.orEmpty(), Toast.LENGTH_SHORT).show()
					}
				)
		}
	}
	// Shares a QR image to WEIXIN_CIRCLE whatever shareMedia says. It needs the share code first,
	// builds an invitation link from the user id, time and code, and sends that link as text to
	// HomeService.getQRCode, whose response body is decoded as the QR image.
	if (shareType == 5) {
		getShareCode {
			val time = System.currentTimeMillis() / 1000
			val url = "http://m.service.example/invitation?otherId=${getUserId(this)}&time=${time}&otherCode=${it}"
			val map = mutableMapOf<String, String>().apply {
				this["text"] = url
			}
			val observable = RetrofitHelper.getService(HomeService::class.java).getQRCode(map).async()
			// The BiConsumer form of subscribe receives either a body or an error. When error is
			// set, nothing happens and no toast is shown.
			observable.subscribe { responseBody, error ->
				var gotBmp: Bitmap? = null
				if (error == null) {
					val bis = responseBody.bytes()
					val context = this//传入的上下文对象
					// The QR image and the sender line go into an inflated layout that is never
					// attached to a window, so it is measured and laid out by hand before it is
					// drawn. Its width is fixed to the screen width and its height is capped at
					// the screen height.
					val view = LayoutInflater.from(context).inflate(R.layout.activity_ar_code, null,
						false)//加载长图的布局
					gotBmp = BitmapFactory.decodeByteArray(bis, 0, bis.size)
					view.findViewById<ImageView>(R.id.iv_qr_code)?.setImageBitmap(gotBmp)
					// nick_name is read from prefs, with the fixed text as the fallback when the
					// key is absent.
					val shareName = SPUtils.getPrefString(context, "nick_name", "闲买")
					view.findViewById<TextView>(R.id.tv_name_share)?.text = "来自${shareName}的分享"
					val dialogWidth = com.github.androidtools.PhoneUtils.getPhoneWidth(context)//屏幕的宽
					val dialogHeight = com.github.androidtools.PhoneUtils.getPhoneHeight(context)//屏幕的高
					context.layoutView(view, dialogWidth, dialogHeight)//测量并布局长图
					val layout = view.findViewById<RelativeLayout>(R.id.rl_code)//拿到包裹view的容器
					// Only the rl_code container is drawn, at the size the manual layout gave it.
					val bitmap = context.createViewBitmap(layout)//将容器转化为bitmap
					val thumb = UMImage(context, bitmap)//分享的图片
					ShareAction(this)
						.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
						.withMedia(thumb)
						.setCallback(object : UMShareListener {
							override fun onStart(p0: SHARE_MEDIA?) {
							
							}
							
							// Success here only grants the coupon; topSharePair, newTask and
							// onResult are not used in this branch.
							override fun onResult(p0: SHARE_MEDIA?) {
								shareAddCoupon?.run {
									addCoupon(first, second)
								}
							}
							
							override fun onError(p0: SHARE_MEDIA?, p1: Throwable?) {
							
							}
							
							override fun onCancel(p0: SHARE_MEDIA?) {
							
							}
							
						}).share()
				}
			}
		}
	}
	// Shares pageUrl as a web link with a screenshot thumbnail and the fixed description. Success
	// runs topShare when a pair is set, then onResult.
	if (shareType == 6) {
		var urlMedia = UMWeb(pageUrl)
		urlMedia.title = shareTitle//标题
		val bmpShot = PhoneUtils.activityShot(this@fenXiang)
		val thumb = UMImage(this@fenXiang, bmpShot)
		thumb.compressStyle = UMImage.CompressStyle.QUALITY//大小压缩，默认为大
		thumb.setThumb(thumb)  //缩略图
		urlMedia.description = "招技师、转店铺、买足疗用品上闲买，专属足疗人的一站式服务平台。" //描述
		urlMedia.setThumb(thumb)
		ShareAction(this@fenXiang)
			.setPlatform(shareMedia)
			.withMedia(urlMedia)
			.setCallback(object : UMShareListener {
				override fun onStart(p0: SHARE_MEDIA?) {
				
				}
				
				override fun onError(p0: SHARE_MEDIA?, p1: Throwable?) {
				
				}
				
				override fun onResult(p0: SHARE_MEDIA?) {
					topSharePair?.run {
						topShare(first, second)
					}
					onResult()
				}
				
				override fun onCancel(p0: SHARE_MEDIA?) {
				
				}
				
			}).share()
	}
}

/**
 * First lays v out at width × height, then measures it with an exact width and a height of at most
 * height, then lays it out again at the measured size. Example: a 1080 × 2340 request for content
 * that needs 1500 px ends at 1080 × 1500.
 */
fun layoutView(v: View, width: Int, height: Int) {
	v.layout(0, 0, width, height)
	val measuredWidth = View.MeasureSpec.makeMeasureSpec(width,
		View.MeasureSpec.EXACTLY)
	val measuredHeight = View.MeasureSpec.makeMeasureSpec(height,
		View.MeasureSpec.AT_MOST)
	v.measure(measuredWidth, measuredHeight)
	v.layout(0, 0, v.measuredWidth, v.measuredHeight)
}

/**
 * Same steps as the top-level layoutView; the Context receiver is not read.
 */
fun Context.layoutView(v: View, width: Int, height: Int) {
	v.layout(0, 0, width, height)
	val measuredWidth = View.MeasureSpec.makeMeasureSpec(width,
		View.MeasureSpec.EXACTLY)
	val measuredHeight = View.MeasureSpec.makeMeasureSpec(height,
		View.MeasureSpec.AT_MOST)
	v.measure(measuredWidth, measuredHeight)
	v.layout(0, 0, v.measuredWidth, v.measuredHeight)
}

/**
 * Draws v into a new ARGB_8888 bitmap of its current width and height, so v must be laid out
 * first. Bitmap.createBitmap throws when either size is 0.
 */
fun RxAppCompatActivity.createViewBitmap(v: View): Bitmap {
	val bitmap = Bitmap.createBitmap(v.width, v.height, Bitmap.Config.ARGB_8888)
	val canvas = Canvas(bitmap)
	v.draw(canvas)
	return bitmap
}

/**
 * Same drawing as the RxAppCompatActivity form, callable from any Context.
 */
fun Context.createViewBitmap(v: View): Bitmap {
	val bitmap = Bitmap.createBitmap(v.width, v.height, Bitmap.Config.ARGB_8888)
	val canvas = Canvas(bitmap)
	v.draw(canvas)
	return bitmap
}

//将图片加入系统图库
fun Context.updateSystemGallery(mImageFile: File, mImageName: String, mImagePath: String) {
	// insertImage copies the file into the MediaStore under mImageName. A missing file is only
	// printed, and the scan broadcast for mImagePath is sent in either case.
	try {
		MediaStore.Images.Media.insertImage(contentResolver, mImageFile.absolutePath, mImageName, null)
	} catch (e: FileNotFoundException) {
		e.printStackTrace()
	}
	
	sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://$mImagePath")))//这个广播的目的就是更新图库
}

/**
 * Returns an empty string when no user is stored. Callers such as fenXiang, addAmount and
 * checkLogin treat an empty value as logged out.
 */
fun Context.getUserId(): String = SPUtils.getPrefString(this, "user_id", "")
fun Context.getUserName(): String = SPUtils.getPrefString(this, "user_name", "")
@JvmName("getUserNameFor")
fun getUserName(context: Context): String = context.getUserName()

/**
 * Asks WeChat for user info with authorisation forced on each call. The returned openid is saved
 * in prefs and passed to onSuccess, or "" when it is absent. Without WeChat installed this only
 * shows a toast; cancel and start are only logged.
 */
fun RxAppCompatActivity.authWx(onSuccess: (String) -> Unit) {
	if (UMShareAPI.get(this@authWx).isInstall(this, SHARE_MEDIA.WEIXIN)) {
		val config = UMShareConfig()
		config.isNeedAuthOnGetUserInfo(true)
		UMShareAPI.get(this@authWx).setShareConfig(config)
		UMShareAPI.get(this@authWx).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, object : UMAuthListener {
			override fun onCancel(p0: SHARE_MEDIA?, p1: Int) {
				Log.i("========", "onCancel")
			}
			
			override fun onComplete(p0: SHARE_MEDIA?, p1: Int, p2: MutableMap<String, String>?) {
				Log.i("========", "onComplete")
				val openId = p2!!["openid"]
				println(openId)
				SPUtils.setPrefString(this@authWx, "openid", p2["openid"])
				onSuccess(p2["openid"] ?: "")
			}
			
			override fun onError(p0: SHARE_MEDIA?, p1: Int, p2: Throwable?) {
				Toast.makeText(this@authWx, "微信登录失败", Toast.LENGTH_SHORT).show()
				Log.i("========", "onError=" + p2!!.message)
			}
			
			override fun onStart(p0: SHARE_MEDIA?) {
				Log.i("========", "onStart=")
			}
		})
	} else {
		Toast.makeText(this@authWx, "请安装微信之后再试", Toast.LENGTH_SHORT).show()
	}
}

/**
 * Same WeChat info request as authWx, but the result drives an app login: unionid, name and
 * profile_image_url from the info map go to loginForApp with platform "2".
 */
fun RxAppCompatActivity.loginByWx() {
	if (UMShareAPI.get(this@loginByWx).isInstall(this, SHARE_MEDIA.WEIXIN)) {
		val config = UMShareConfig()
		config.isNeedAuthOnGetUserInfo(true)
		UMShareAPI.get(this@loginByWx).setShareConfig(config)
		UMShareAPI.get(this@loginByWx).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, object : UMAuthListener {
			override fun onCancel(p0: SHARE_MEDIA?, p1: Int) {
				Log.i("========", "onCancel")
			}
			
			override fun onComplete(p0: SHARE_MEDIA?, p1: Int, p2: MutableMap<String, String>?) {
				Log.i("========", "onComplete")
				val openId = p2!!["openid"]
				println(openId)
				SPUtils.setPrefString(this@loginByWx, "openid", p2["openid"])
				loginForApp("2", p2!!["unionid"]!!, p2["name"]!!, p2["profile_image_url"]!!)
			}
			
			override fun onError(p0: SHARE_MEDIA?, p1: Int, p2: Throwable?) {
				Toast.makeText(this@loginByWx, "微信登录失败", Toast.LENGTH_SHORT).show()
				Log.i("========", "onError=" + p2!!.message)
			}
			
			override fun onStart(p0: SHARE_MEDIA?) {
				Log.i("========", "onStart=")
			}
		})
	} else {
		Toast.makeText(this@loginByWx, "请安装微信之后再试", Toast.LENGTH_SHORT).show()
	}
}

@JvmName("loginByWxFor")
fun loginByWx(activity: RxAppCompatActivity) = activity.loginByWx()

/**
 * Logs in on the server with the WeChat identity. On success it stores the user through
 * loginResult, saves unionid under the Constants.openCode key, and posts the ShoppingCartNum and
 * LoginIn events. It then fetches the chat token, and only after the token arrives does it
 * possibly open CompleteProfileActivity and finish with result 2000.
 */
fun RxAppCompatActivity.loginForApp(platform: String, unionid: String, name: String,
                                    profile_image_url: String) {//第三方登录用微信的登陆标识作为openid登录
	SPUtils.removeKey(this, "hxname")
	val keyParameter = HashMap<String, String>().apply {
		this["platform"] = platform
		this["unionid"] = unionid
		this["nickname"] = name
		this["avatar"] = profile_image_url
		this["RegistrationID"] = JPushInterface.getRegistrationID(this@loginForApp)
		// sign is computed from the map after the other five entries are in it, and it is put into
		// the map afterwards.
		this["sign"] = GetSign.getSign(this)
	}
	RetrofitHelper.getService(CommonService::class.java).loginByWx(keyParameter).async().subscribe(
		{
			val user = it.response
			val data = Intent().apply {
				this.putExtra("user_id", user.user_id)
			}
			loginResult(user, keyParameter["RegistrationID"] ?: "")
			SPUtils.setPrefString(this, Constants.openCode, unionid)
			RxBus.getInstance().post("ShoppingCartNum")//加载购物车数量
			RxBus.getInstance().post("LoginIn")
			// A blank binding_phone also posts LoginByWx, in addition to the two earlier events.
			if (user.binding_phone.isBlank()) {
				RxBus.getInstance().post("LoginByWx")
			}
			getUserToken(unionid, "${user.user_id}") {
				val current = Date()
				val sdf = SimpleDateFormat("yyyy-MM-dd")
				// regTime is parsed from its start as yyyy-MM-dd. The year, month and day fields
				// are compared in local time, so a regTime equal to today's local date first opens
				// the profile screen, with the avatar and nickname as extras.
				val regDate = sdf.parse(user.regTime)!!
				if (regDate.year == current.year && regDate.month == current.month && regDate.date == current.date) {
					startActivity<CompleteProfileActivity>(
						"avatar" to user.avatar,
						"nickName" to user.nick_name
					)
				}
				// setResult comes before finish so the calling activity receives code 2000 and the
				// user_id extra.
				setResult(2000, data)
				finish()
			}
		}, {
			// Only the login request's failure reaches here. A failed token request shows its own
			// toast in getUserToken and leaves the activity open, even though loginResult has
			// already stored the user.
			it.printStackTrace()
			Toast.makeText(this, "登录失败", Toast.LENGTH_SHORT).show()
		}
	)
}

/**
 * Builds a one-off Retrofit client on the shared OkHttp instance and requests a token with type
 * "1", openCode and userId. On success, data, or "" when data is null, goes into Constants.TOKEN
 * and into MMKV under token before onResult runs. A failure only shows a toast, and onResult does
 * not run.
 */
private fun Activity.getUserToken(openCode: String, userId: String, onResult: () -> Unit) {
	val param = mutableMapOf<String, String>()
	param["type"] = "1"
	param["openCode"] = openCode
	param["userId"] = userId
	val apiService = Retrofit.Builder()
		.client(OkHttpManager.getInstance())
		.baseUrl("http://api.service.example:5566")
		.addCallAdapterFactory(RxJava2CallAdapterFactory.create())
		.addConverterFactory(GsonConverterFactory.create())
		.build()
		.create(PhoneManagerApi::class.java)
	apiService.getUserToken(param).successHandler({
		Toast.makeText(this@getUserToken, "登录失败", Toast.LENGTH_SHORT).show()
	}) {
		Constants.TOKEN = it.data ?: ""
		MMKV.defaultMMKV().encode("token", Constants.TOKEN)
		onResult()
	}
}

/**
 * Persists a logged-in user: the pref keys below, the three foot.api Constants fields and
 * user_level in MMKV, then connects GoEasy. The registration id update runs on AppContext's
 * coroutine scope without being awaited, so it may finish after this returns. It is skipped when
 * registrationID is empty.
 */
fun Context.loginResult(user: User, registrationID: String = "") {
	if (registrationID.isNotEmpty()) AppContext.coroutineScope.launch {
		val repo = CommonRepository()
		repo.updateRegistrationID(this@loginResult, user.user_id, registrationID)
	}
	SPUtils.setPrefString(this, "user_id", "${user.user_id}")
	SPUtils.setPrefString(this, "mobile", user.mobile)
	SPUtils.setPrefString(this, "avatar", user.avatar)
	SPUtils.setPrefString(this, "nick_name", user.nick_name)
	SPUtils.setPrefString(this, "user_name", user.user_name)
	SPUtils.setPrefString(this, "amount", "${user.amount}")
	SPUtils.setPrefInt(this, "count_wsy", user.count_wsy)
	SPUtils.setPrefInt(this, "keeping_bean", user.keeping_bean)
	SPUtils.setPrefInt(this, "news_is_check", user.news_is_check)
	SPUtils.setPrefInt(this, "account_type", user.account_type)
	// Stored as true only when message_sink equals 1; every other value stores false.
	SPUtils.setPrefBoolean(this, "user_swith", user.message_sink == 1)
	SPUtils.setPrefString(this, "binding_phone", user.binding_phone)
	SPUtils.setPrefInt(this, "status", user.status)
	//存储到全局
	com.pellelin.xianmai.foot.api.Constants.userId = "${user.user_id}"
	com.pellelin.xianmai.foot.api.Constants.nickName = user.nick_name
	com.pellelin.xianmai.foot.api.Constants.avatar = user.avatar
	MMKV.defaultMMKV().encode("user_level", user.user_level)
	//连接 GoEasy
	GoEasyConfig.connect(user.user_id.toString(), user.avatar, user.nick_name)
}

@JvmName("loginResultFor")
fun loginResult(context: Context, user: User, registrationID: String = "") = context.loginResult(user, registrationID)

/**
 * Undoes a login. The server registration id is set to "-1" in the background, the listed pref and
 * MMKV keys are removed, the token and openCode are reset, and GoEasy disconnects. Pref keys not
 * listed here, such as avatar and nick_name, keep their values.
 */
fun Context.loginOut(userId: Int) {
	AppContext.coroutineScope.launch {
		val repo = CommonRepository()
		repo.updateRegistrationID(this@loginOut, userId, "-1")
	}
	SPUtils.removeKey(this, "user_id")
	SPUtils.removeKey(this, "user_name")
	SPUtils.removeKey(this, "news_is_check")
	SPUtils.removeKey(this, "mobile")
	SPUtils.removeKey(this, "binding_phone")
	SPUtils.removeKey(this, "account_type")
	// The removal uses the current Constants.openCode as its key, so it must run before openCode
	// is reset three lines below.
	SPUtils.removeKey(this, Constants.openCode)
	SPUtils.removeKey(this, "openid")
	Constants.TOKEN = ""
	Constants.openCode = ""
	MMKV.defaultMMKV().remove("token")
	MMKV.defaultMMKV().remove("userId")
	MMKV.defaultMMKV().remove("avatar")
	MMKV.defaultMMKV().remove("nickName")
	MMKV.defaultMMKV().remove("user_level")
	// The userId field becomes "0", not an empty string.
	com.pellelin.xianmai.foot.api.Constants.userId = "0"
	com.pellelin.xianmai.foot.api.Constants.nickName = ""
	com.pellelin.xianmai.foot.api.Constants.avatar = ""
	GoEasyConfig.disconnect()
}

@JvmName("loginOutFor")
fun loginOut(context: Context, userId: Int) = context.loginOut(userId)

/**
 * Missing keys read as "" for strings and 0 for ints.
 */
fun Context.getPrefString(key: String) = SPUtils.getPrefString(this, key, "")
fun Context.getPrefInt(key: String) = SPUtils.getPrefInt(this, key, 0)
@JvmName("getPrefIntFor")
fun getPrefInt(context: Context, key: String) = context.getPrefInt(key)

/**
 * Sets one click listener on each view, replacing any earlier one. task runs with this Context as
 * its receiver and the tapped view as its argument.
 */
fun Context.onClick(vararg view: View, task: Context.(v: View) -> Unit) {
	val context = this
	view.forEach {
		it.setOnClickListener {
			task(context, it)
		}
	}
}

/**
 * The views are spread back into the vararg; task has to be passed by name because it follows a
 * vararg.
 */
@JvmName("onClickFor")
fun onClick(context: Context, vararg view: View, task: Context.(v: View) -> Unit) = context.onClick(*view, task = task)

/**
 * Sets the footer texts, adds 10 dp of vertical padding converted to pixels by Anko's dip, then
 * marks the list as having no more pages.
 */
fun XRecyclerView.showNoMore() {
	this.setFootViewText("正在加载", "暂无更多")//FootView文本
	this.footView.setPadding(0, dip(10), 0, dip(10))//FootView距离
	this.setNoMore(true)
}

@JvmName("showNoMoreOf")
fun showNoMore(view: XRecyclerView) = view.showNoMore()

/**
 * Fills the caller's bottom sheet with the take, select and cancel layout. Take goes through
 * takePhoto's camera-permission gate with takePhotoCode, and select goes through selectPhoto with
 * selectPhotoCode. Each choice dismisses the sheet after starting its action.
 */
fun BaseActivity.showUploadImageDiolog(uploadDialog: BottomSheetDialog, takePhotoCode: Int, selectPhotoCode: Int) {
	uploadDialog.window!!.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
	val view = layoutInflater.inflate(R.layout.popu_select_photo, null)
	view.findViewById<MyTextView>(R.id.tv_take_photo).setOnClickListener {
		takePhoto(takePhotoCode)
		uploadDialog.dismiss()
	}
	view.findViewById<MyTextView>(R.id.tv_select_photo).setOnClickListener {
		selectPhoto(selectPhotoCode)
		uploadDialog.dismiss()
	}
	view.findViewById<MyTextView>(R.id.tv_photo_cancle).setOnClickListener { uploadDialog.dismiss() }
	uploadDialog.setContentView(view)
	uploadDialog.show()
}

@JvmName("showUploadImageDiologFor")
fun showUploadImageDiolog(activity: BaseActivity, uploadDialog: BottomSheetDialog, takePhotoCode: Int, selectPhotoCode: Int) =
	activity.showUploadImageDiolog(uploadDialog, takePhotoCode, selectPhotoCode)

/**
 * Builds its own bottom sheet with the same layout. The camera request code is fixed at 1. Select
 * calls photoChoose only when multiplePhotoChoose finds the storage permission granted, or on API
 * 22 and below.
 */
fun BaseActivity.uploadPhoto(photoChoose: () -> Unit) {
	val uploadDialog = BottomSheetDialog(this)
	uploadDialog.window!!.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
	val view = layoutInflater.inflate(R.layout.popu_select_photo, null)
	view.findViewById<MyTextView>(R.id.tv_take_photo).setOnClickListener {
		takePhoto(1)
		uploadDialog.dismiss()
	}
	view.findViewById<MyTextView>(R.id.tv_select_photo).setOnClickListener {
		multiplePhotoChoose {
			photoChoose()
		}
		uploadDialog.dismiss()
	}
	view.findViewById<MyTextView>(R.id.tv_photo_cancle).setOnClickListener { uploadDialog.dismiss() }
	uploadDialog.setContentView(view)
	uploadDialog.show()
}

@JvmName("uploadPhotoFor")
fun uploadPhoto(activity: BaseActivity, photoChoose: () -> Unit) = activity.uploadPhoto(photoChoose)

/**
 * On API 23 and up, the gallery opens only if WRITE_EXTERNAL_STORAGE is granted. Otherwise the
 * permission is requested with code 2 and the picker is not opened on this call. On API 22 and
 * below, the picker opens directly.
 */
fun BaseActivity.selectPhoto(code: Int) {
	//调用系统相册
	if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
		if (ContextCompat.checkSelfPermission(this@selectPhoto,
				Manifest.permission.WRITE_EXTERNAL_STORAGE)
			!= PackageManager.PERMISSION_GRANTED) {
			ActivityCompat.requestPermissions(this@selectPhoto, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 2)
		} else {
			val intent = Intent(
				Intent.ACTION_PICK,
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI
			)
			startActivityForResult(intent, code)
		}
	} else {
		val intent = Intent(
			Intent.ACTION_PICK,
			MediaStore.Images.Media.EXTERNAL_CONTENT_URI
		)
		startActivityForResult(intent, code)
	}
}

/**
 * Runs block at once when the permission is granted, or on API 22 and below. Otherwise it shows a
 * rationale dialog whose yes button requests the permission with code 2. block is not called on
 * that path.
 */
fun BaseActivity.multiplePhotoChoose(block: () -> Unit) {
	if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
		if (ContextCompat.checkSelfPermission(
				this@multiplePhotoChoose,
				Manifest.permission.WRITE_EXTERNAL_STORAGE
			)
			!= PackageManager.PERMISSION_GRANTED
		) {
			val dialog = Dialog(this@multiplePhotoChoose)
			val bindingDialog =
				DialogRequestLocationBinding.inflate(LayoutInflater.from(this@multiplePhotoChoose))
			dialog.setContentView(bindingDialog.root)
			bindingDialog.apply {
				title.text = "访问照片和文件"
				note.text = "是否允许闲买访问你设备上的照片和媒体内容和文件，用于提供求职信息服务"
				no.text = "否"
				yes.text = "是"
				no.setOnClickListener {
					dialog.dismiss()
				}
				yes.setOnClickListener {
					dialog.dismiss()
					ActivityCompat.requestPermissions(
						this@multiplePhotoChoose, arrayOf(
							Manifest.permission.WRITE_EXTERNAL_STORAGE
						), 2
					)
				}
			}
			dialog.window!!.apply {
				setBackgroundDrawableResource(android.R.color.transparent)
				val p = attributes
				val phoneWidth = com.pellelin.xianmai.foot.utils.PhoneUtils.getPhoneWidth(this@multiplePhotoChoose)//动态调整宽度
				// 80% of the phone width, e.g. 1080 px gives 864 px.
				p.width = (phoneWidth * 0.8).toInt()
				attributes = p
			}
			dialog.show()
		} else {
			block()
		}
	} else {
		block()
	}
}

/**
 * Same rationale gate as multiplePhotoChoose but for CAMERA with request code 1. When the
 * permission is already granted, or on API 22 and below, it goes straight to startCamera(code).
 */
private fun BaseActivity.takePhoto(code: Int) {
	if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
		
		if (ContextCompat.checkSelfPermission(
				this@takePhoto,
				Manifest.permission.CAMERA
			)
			!= PackageManager.PERMISSION_GRANTED
		) {
			val dialog = Dialog(this@takePhoto)
			val bindingDialog =
				DialogRequestLocationBinding.inflate(LayoutInflater.from(this@takePhoto))
			dialog.setContentView(bindingDialog.root)
			bindingDialog.apply {
				title.text = "照片和视频"
				note.text = "是否允许闲买拍摄照片和录制视频，用于提供求职信息服务"
				no.text = "否"
				yes.text = "是"
				no.setOnClickListener {
					dialog.dismiss()
				}
				yes.setOnClickListener {
					dialog.dismiss()
					ActivityCompat.requestPermissions(
						this@takePhoto, arrayOf(
							Manifest.permission.CAMERA
						), 1
					)
				}
			}
			dialog.window!!.apply {
				setBackgroundDrawableResource(android.R.color.transparent)
				val p = attributes
				val phoneWidth = com.pellelin.xianmai.foot.utils.PhoneUtils.getPhoneWidth(this@takePhoto)//动态调整宽度
				p.width = (phoneWidth * 0.8).toInt()
				attributes = p
			}
			dialog.show()
		} else {
			startCamera(code)
		}
	} else {
		startCamera(code)
	}
}

/**
 * Creates an empty target file, keeps its path in mImagePath, and passes a FileProvider content
 * URI for it as EXTRA_OUTPUT. The flags let the camera app read and write that URI. The authority
 * string must match the app's declared provider. selectImage later reads mImagePath, so the path
 * must stay unchanged until the result returns.
 */
fun BaseActivity.startCamera(code: Int) {
	//调用系统相机
	val intent = Intent()
	intent.action = "android.media.action.IMAGE_CAPTURE"
	//将拍摄的照片保存到指定路径
	mImagePath = createImageFile()
	intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, "com.pellelin.xianmai.fileprovider", File(mImagePath)))
	intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
	intent.addCategory(Intent.CATEGORY_DEFAULT)
	intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION) //添加这一句表示对目标应用临时授权该Uri所代表的文件
	startActivityForResult(intent, code)
}

@JvmName("startCameraFor")
fun startCamera(activity: BaseActivity, code: Int) = activity.startCamera(code)

fun Context.createImageFile(): String {
	//拍照保存路径
	val mImagePath = getExternalFilesDir(null).toString() + "/img/"
	// The current millis and a random 0..9999 are joined with no separator, e.g. 123456789 and 42
	// give 12345678942.jpg.
	val mImageName = "" + System.currentTimeMillis() + Random().nextInt(10000) + ".jpg"
	val file = File(mImagePath)
	// Creates the img folder when it is absent; createNewFile then leaves an empty file for the
	// camera to write into.
	if (!file.exists()) file.mkdirs()
	val mImageFile = File(mImagePath, mImageName)
	mImageFile.createNewFile()
	return mImageFile.path
}

/**
 * The whole map step runs on the io pool and result receives url and bitmap on the main thread.
 * Any exception in the step, including an empty Luban result, is shown as a toast.
 */
fun BaseActivity.selectImage(type: Int, result: (info: Map<String, Any>) -> Unit) {
	Observable.just(mImagePath)
		.map {
			// Luban's get() compresses synchronously, which is why it sits inside map.
			val compressList = Luban.with(this@selectImage).load(mImagePath).get()
			val compressedFile = compressList[0]
			//拍照后删除
			if (type == 0) File(mImagePath).delete()
			mImagePath = compressedFile.path
			//展示图片
			val options = BitmapFactory.Options()
			options.inJustDecodeBounds = true
			// Decodes a preview sampled toward 100 × 100 from the compressed file.
			val bitmap = ImageResizer().decodeSampledBitmapFromFile(compressedFile.path, 100, 100)
			mapOf(
				"url" to mImagePath,
				"bitmap" to bitmap
			)
		}.async().subscribe(
			{ info ->
				result(info)
			},
			{
				Toast.makeText(
					this@selectImage,
					it.message ?: "",
					Toast.LENGTH_SHORT
				).show()
			}
		)
}

@JvmName("selectImageFor")
fun selectImage(activity: BaseActivity, type: Int, result: (info: Map<String, Any>) -> Unit) = activity.selectImage(type, result)

/**
 * Shows a dialog sized to the full display, calls enable() on its PhotoView and passes the view to
 * result so the caller can load an image into it. The cancel icon dismisses the dialog. The
 * content is set after show().
 */
fun Context.showPhotoView(result: (view: PhotoView) -> Unit) {
	//预览大图
	val view = LayoutInflater.from(this).inflate(R.layout.activity_photo_view, null)
	val mCameraDialog: Dialog
	mCameraDialog = Dialog(this, R.style.Dialog)
	mCameraDialog.show()
	var width = windowManager.defaultDisplay.width
	val height = windowManager.defaultDisplay.height
	mCameraDialog.setContentView(view, ViewGroup.LayoutParams(width, height))
	//撑满屏幕
	mCameraDialog.findViewById<PhotoView>(R.id.photo_view).enable()
	val photoView = mCameraDialog.findViewById<PhotoView>(R.id.photo_view)
	result(photoView)
	mCameraDialog.findViewById<ImageView>(R.id.photo_view_cancel).setOnClickListener { mCameraDialog.dismiss() }
}

/**
 * Returns whether any part of imageView is currently visible. getLocalVisibleRect overwrites rect
 * with the visible part, so the screen size first put into rect does not change the result.
 */
fun RxAppCompatActivity.keJian(imageView: View): Boolean {
	val point = Point()
	val windowManager: WindowManager = windowManager
	val display: Display = windowManager.defaultDisplay
	display.getSize(point)
	val screenWidth: Int = point.x
	val screenHeight: Int = point.y
	val rect = Rect(0, 0, screenWidth, screenHeight)
	val location = intArrayOf(0, 0)
	imageView.getLocationInWindow(location)
	return imageView.getLocalVisibleRect(rect)
}

/**
 * Glide ties the request to this Context's lifecycle and puts the loaded url into view.
 */
fun Context.setImage(view: ImageView, url: String) {
	Glide.with(this).load(url).into(view)
}

@JvmName("setImageFor")
fun setImage(context: Context, view: ImageView, url: String) = context.setImage(view, url)

/**
 * Shows a dialog with a WeChat chat button and a Moments button and returns it. Chat checks for
 * WeChat and passes every merged value to fenXiang. Moments reads only isMall, topSharePair,
 * newTask, shareAddCoupon and onResult: with isMall 0 it shares the app as type 3, otherwise the
 * QR image as type 5.
 */
fun Activity.showShareDialog(
	goodsId: String = "",
	shareTitle: String? = "闲买",
	mImageUrl: String? = "",
	//分享图片地址,不传是截屏图片
	shareType: Int = 2,
	//1 商品分享，2 小程序分享，3 app分享，4 代付分享，5 分享到朋友圈生成二维码图片，6 网页分享
	topSharePair: Pair<String, String>? = null,
	//分享成功后置顶
	shareAddAmount: Int = 0,
	//分享成功添加金额（1 添加）
	shareAddCoupon: Pair<String, String>? = null,
	//分享成功增送优惠券
	orderNo: String? = "",
	//支付结果的订单号
	pageUrl: String = "",
	//小程序页面路径或网页链接
	userName: String = "gh_000000000000",//小程序跳转
	isMall: Int = 0,
	newTask: Int = 0,
	bitmap: Bitmap? = null,
	//the same values under the names the callers pass them by (null: not given)
	id: String? = null, userId: String? = null, keyId: String? = null, scene: String? = null,
	title: String? = null,
	imgUrl: String? = null, imageUrl: String? = null, shareImgLink: String? = null, shareImageUrl: String? = null,
	cover: String? = null,
	type: Int? = null, dialogType: Int? = null,
	moduleInfo: Pair<String, String>? = null,
	path: String? = null, path2: String? = null, url: String? = null, shareUrl: String? = null, titleUrl: String? = null,
	web: String? = null, link: String? = null, shareId: String? = null,
	miniProgramId: String? = null, miniId: String? = null, originalId: String? = null, wxshareUserName: String? = null,
	miniProgramType: Int? = null, miniprogramType: Int? = null,
	shareFrom: Int? = null, taskType: Int? = null,
	onTimeout: (() -> Unit)? = null, onShare: (() -> Unit)? = null, callback: (() -> Unit)? = null,
	shareCallback: (() -> Unit)? = null,
	onResult: () -> Unit = {}
): Dialog {//分享弹窗,重置layoutParams
	// In each alias merge, the first non-null in the listed order wins, e.g. id "12" with keyId
	// "34" gives goodsId "12". shareAddAmount and bitmap have no alias.
	val goodsId = id ?: userId ?: keyId ?: scene ?: goodsId
	val shareTitle = title ?: shareTitle ?: "闲买"
	val mImageUrl = imgUrl ?: imageUrl ?: shareImgLink ?: shareImageUrl ?: cover ?: mImageUrl.orEmpty()
	val shareType = type ?: dialogType ?: shareType
	val topSharePair = moduleInfo ?: topSharePair
	val orderNo = orderNo.orEmpty()
	val pageUrl = path ?: path2 ?: url ?: shareUrl ?: titleUrl ?: web ?: link ?: shareId ?: pageUrl
	val userName = miniProgramId ?: miniId ?: originalId ?: wxshareUserName ?: userName
	val isMall = miniProgramType ?: miniprogramType ?: isMall
	val newTask = shareFrom ?: taskType ?: newTask
	// The first given alias callback replaces onResult; a given onTimeout beats callback.
	val onResult = onTimeout ?: onShare ?: callback ?: shareCallback ?: onResult
	val dialog = Dialog(this)//自定义dialog
	val view = LayoutInflater.from(this).inflate(R.layout.dialog_share, null)
	// Content and size are set after show(). Height is fixed at 250 dp and width at 90% of the
	// screen width.
	dialog.show()
    dialog.setContentView(view)
	val params = dialog.window!!.attributes
	params.height = dip(250)
	params.width = (PhoneUtils.getScreenWidth(this@showShareDialog) * 0.9).toInt()
	dialog.window!!.attributes = params
	view.findViewById<TextView>(R.id.tv_share_cancel).setOnClickListener { dialog.dismiss() }
	view.findViewById<ImageView>(R.id.iv_share_wx).setOnClickListener {
		dialog.dismiss()
		// The dialog closes before the WeChat install check, so a missing install leaves only the
		// toast.
		if (!UMShareAPI.get(this@showShareDialog).isInstall(this@showShareDialog, SHARE_MEDIA.WEIXIN)) {
			Toast.makeText(this@showShareDialog, "请安装微信之后再试", Toast.LENGTH_SHORT).show()
			return@setOnClickListener
		}
		fenXiang(SHARE_MEDIA.WEIXIN, "0", goodsId, shareTitle, mImageUrl, shareType, topSharePair,
			shareAddAmount, shareAddCoupon, newTask, orderNo, pageUrl, userName, bitmap, onResult)
	}
	//分享朋友圈
	view.findViewById<ImageView>(R.id.iv_share_wx_friend).setOnClickListener {
		dialog.dismiss()
		if (!UMShareAPI.get(this@showShareDialog).isInstall(this@showShareDialog, SHARE_MEDIA.WEIXIN)) {
			Toast.makeText(this@showShareDialog, "请安装微信之后再试", Toast.LENGTH_SHORT).show()
			return@setOnClickListener
		}
		if (isMall == 0) {
			fenXiang(SHARE_MEDIA.WEIXIN_CIRCLE, "0", shareType = 3, topSharePair = topSharePair, newTask = newTask)//分享app给别人,
		} else {
			fenXiang(
				SHARE_MEDIA.WEIXIN_CIRCLE, "0", shareType = 5, topSharePair = topSharePair,
				shareAddCoupon = shareAddCoupon, newTask = newTask, onResult = onResult
			)//分享二维码图片
		}
	}
	return dialog
}

//[activity]'s share dialog; null and a shareType of 0 stand for a value not given (its default)
@JvmName("showShareDialogFor")
fun showShareDialog(activity: Activity, goodsId: String = "", shareTitle: String? = "闲买", mImageUrl: String? = "",
	shareType: Int = 2, topSharePair: Pair<String, String>? = null, shareAddAmount: Int = 0,
	shareAddCoupon: Pair<String, String>? = null, orderNo: String? = "", pageUrl: String = "",
	userName: String = "gh_000000000000", shareFrom: Int = 0, onResult: () -> Unit = {}) =
	activity.showShareDialog(goodsId, shareTitle, mImageUrl, if (shareType == 0) 2 else shareType, topSharePair,
		shareAddAmount, shareAddCoupon, orderNo, pageUrl, userName, shareFrom = shareFrom, onResult = onResult)

fun Context.getShareCode(result: (code: String) -> Unit) {
	// An empty user_id sends 0, and "57" sends 57. A non-numeric stored value makes parseInt throw
	// NumberFormatException.
	val userId = if (getUserId(this).isNotEmpty()) Integer.parseInt(getUserId(this)) else 0
	val keyParameter = HashMap<String, String>().apply {
		this["user_id"] = getUserId(this@getShareCode)
		this["sign"] = GetSign.getSign(this)
	}
	// result runs only when errCode is 0. Other codes and request errors are silent.
	RetrofitHelper.getService(UserService::class.java)
		.getMyShareCode(userId, keyParameter["sign"]!!).async().subscribe({ entity ->
			if (entity.errCode == 0) {
				result(entity.response.distribution_yard)
			}
		}) {}
}

/**
 * Same request as the Context version, but other errCodes and errors show a toast. Kotlin picks
 * this more specific overload for Activity receivers such as fenXiang.
 */
fun Activity.getShareCode(result: (code: String) -> Unit) {
	val userId = if (getUserId(this).isNotEmpty()) Integer.parseInt(getUserId(this)) else 0
	val keyParameter = HashMap<String, String>().apply {
		this["user_id"] = getUserId(this@getShareCode)
		this["sign"] = GetSign.getSign(this)
	}
	RetrofitHelper.getService(UserService::class.java)
		.getMyShareCode(userId, keyParameter["sign"]!!).async().subscribe({ entity ->
			if (entity.errCode == 0) {
				result(entity.response.distribution_yard)
			} else {
				Toast.makeText(this@getShareCode, "获取分享码失败", Toast.LENGTH_SHORT).show()
			}
		}) {
			Toast.makeText(this@getShareCode, it.message.orEmpty(), Toast.LENGTH_SHORT).show()
		}
}

@JvmName("getShareCodeFor")
fun getShareCode(activity: Activity, result: (code: String) -> Unit) = activity.getShareCode(result)

//招聘、买店、招标信息分享后请求置顶
fun Activity.topShare(relationId: String, shareType: String) {
	// Only the three listed categories send a request; any other shareType does nothing.
	// relationId must be numeric, because toInt() throws outside any Rx handler.
	if (shareType in arrayOf("招聘", "买店", "招标")) {
		val apiService = Retrofit.Builder()
			.client(OkHttpManager.getInstance())
			.baseUrl("http://api.service.example:5566")
			.addCallAdapterFactory(RxJava2CallAdapterFactory.create())
			.addConverterFactory(GsonConverterFactory.create())
			.build()
			.create(PhoneManagerApi::class.java)
		// Code 200 shows a fixed hint; any other code shows the server's message. Request errors
		// fall to successHandler's silent default.
		apiService.shareStick(relationId.toInt(), shareType).successHandler {
			if (it.code == 200) Toast.makeText(this, "分享好友或群5次可置顶信息", Toast.LENGTH_SHORT).show()
			else Toast.makeText(this, it.message, Toast.LENGTH_SHORT).show()
		}
	}
}

@JvmName("topShareFor")
fun topShare(activity: Activity, relationId: String, shareType: String) = activity.topShare(relationId, shareType)

fun Activity.addAmount() {
	val keyParameter = HashMap<String, String>().apply {
		// When the user id is empty, the inlined ifEmpty lambda opens LoginActivity and its return
		// leaves addAmount itself, so no request is made.
		this["user_id"] = getUserId(this@addAmount).ifEmpty { startActivity<LoginActivity>();return }
		this["sign"] = GetSign.getSign(this)
	}
	// On errCode 0 it shows errMsg in a toast and posts is_share; other codes are silent, and
	// errors are only printed.
	RetrofitHelper.getService(UserService::class.java)
		.addAmount(keyParameter).async().subscribe({ entity ->
			if (entity.errCode == 0) {
				Toast.makeText(this, entity.errMsg, Toast.LENGTH_SHORT).show()
				RxBus.getInstance().post("is_share")
			}
		}) {
			it.printStackTrace()
		}
}

@JvmName("addAmountFor")
fun addAmount(activity: Activity) = activity.addAmount()

fun Activity.addCoupon(orderNo: String, money: String) {
	val keyParameter = HashMap<String, String>().apply {
		this["order_no"] = orderNo
		// Same login gate as addAmount. The sign covers order_no, user_id and money.
		this["user_id"] = getUserId(this@addCoupon).ifEmpty { startActivity<LoginActivity>();return }
		this["money"] = money
		this["sign"] = GetSign.getSign(this)
	}
	// The toast shows the response's result entry, or "" when it is absent. Errors are ignored.
	RetrofitHelper.getService(UserService::class.java)
		.getOrderCoupon(keyParameter).async().subscribe(
			{ entity ->
				Toast.makeText(this, entity.response["result"] ?: "", Toast.LENGTH_SHORT)
					.show()
			}
		) {}
}

@JvmName("addCouponFor")
fun addCoupon(activity: Activity, orderNo: String, money: String) = activity.addCoupon(orderNo, money)

/**
 * Runs block only when both a stored user id and a non-empty Constants.TOKEN exist; loginOut
 * clears that token. Otherwise it opens LoginActivity. Because the function is inline, block may
 * return from its caller.
 */
inline fun Context.checkLogin(block: () -> Unit) {
	if (getUserId(this).isNotEmpty() && Constants.TOKEN.isNotEmpty()) {
		block()
	} else
		startActivity<LoginActivity>()
}

@JvmName("checkLoginFor")
inline fun checkLogin(context: Context, block: () -> Unit) = context.checkLogin(block)
