/*
 * Shows one review row per ordered goods item and publishes all the reviews for one order.
 * initView builds evaluateList and mImages with one entry per goods item, and the adapter reads
 * and writes them by position. Picking a picture goes through the upload dialog, the permission
 * result and the activity result, which put a path and bitmap into mImages[mPosition] and redraw
 * the list. On submit, every image path is uploaded as base64 and counted as it finishes. An RxBus
 * "success" event then swaps the paths for the returned image addresses and calls postPublish,
 * which sends a signed request and opens EvaluateSuccessActivity when it succeeds.
 */
package com.pellelin.xianmai.view.my.evaluate

import android.app.ProgressDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.provider.MediaStore
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.pellelin.xianmai.R
import com.pellelin.xianmai.common.GetSign
import com.pellelin.xianmai.common.RxBus
import com.pellelin.xianmai.common.async
import com.pellelin.xianmai.common.getUserId
import com.pellelin.xianmai.common.selectImage
import com.pellelin.xianmai.common.startCamera
import com.pellelin.xianmai.common.uploadFileByBase64
import com.pellelin.xianmai.entity.common.UploadImage
import com.pellelin.xianmai.entity.my.Evaluate
import com.pellelin.xianmai.entity.my.EvaluateBody
import com.pellelin.xianmai.entity.my.GoodsOrder
import com.pellelin.xianmai.network.RetrofitHelper
import com.pellelin.xianmai.network.api.UserService
import com.pellelin.xianmai.utils.BitmapUtil
import com.pellelin.xianmai.utils.ImageUtils
import com.pellelin.xianmai.view.base.BaseActivity
import com.pellelin.xianmai.view.base.BaseAdapter
import com.github.customview.MyTextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jcodecraeer.xrecyclerview.XRecyclerView

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

import java.io.File
import java.util.concurrent.atomic.AtomicInteger

import org.jetbrains.anko.indeterminateProgressDialog
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.toast

class FaBiaoEvaluateActivity : BaseActivity() {

    /**
     * Aligned index by index with goodsOrderList and mImages; initView adds one entry to each per
     * goods item.
     */
    val evaluateList = mutableListOf<Evaluate>()
    /**
     * Per row, a map from file path to bitmap. Picking the same path again replaces the entry
     * instead of adding a second one.
     */
    val mImages = mutableListOf<MutableMap<String, Bitmap>>()
    val goodsOrderList = mutableListOf<GoodsOrder>()
    lateinit var uploadDialog: BottomSheetDialog
    /**
     * The row the next picked picture belongs to. The adapter sets it before opening the chooser.
     */
    var mPosition = 0
    val mAdapter: BaseAdapter<GoodsOrder> by lazy {
        EvaluateAdapter(this, mContext, goodsOrderList)
    }

    private lateinit var orderNo: String
    private var publishDisposable: Disposable? = null
    override fun initView() {
        // The intent must carry the goods list under this key; a missing extra fails the cast.
        val list = intent.getSerializableExtra("goodsOrderList") as List<GoodsOrder>
        orderNo = intent.getStringExtra("order_no") ?: ""
        uploadDialog = BottomSheetDialog(this)
        goodsOrderList.clear()
        goodsOrderList.addAll(list)
        goodsOrderList.forEach {
            // Every evaluation starts at 5 stars, with empty content and no images.
            val evaluate = Evaluate(it.goods_id, "", 5, it.goods_specification_id, mutableListOf())
            evaluateList.add(evaluate)
            mImages.add(mutableMapOf())
        }
        findViewById<XRecyclerView>(R.id.rv_fa_biao_pingjia).setPullRefreshEnabled(false)
        findViewById<XRecyclerView>(R.id.rv_fa_biao_pingjia).layoutManager = LinearLayoutManager(mContext)
        findViewById<XRecyclerView>(R.id.rv_fa_biao_pingjia).adapter = mAdapter
        findViewById<MyTextView>(R.id.tv_fapiao_commit).setOnClickListener {
            val dialog = indeterminateProgressDialog("发布中...")

            // Only evaluations that have images need uploads.
            val filter = evaluateList.filter { it.image_list.isNotEmpty() }
            if (filter.isNotEmpty()) {
                val num = AtomicInteger()
                num.set(0)
                var total = 0
                // total counts every path across those evaluations. Example: rows with 2 and 1
                // images give 3, and completion is signalled when num reaches 3.
                filter.forEach { it.image_list.forEach { total++ } }
                // Keys are indices within filter, not positions in evaluateList. The success
                // handler uses the same filter indices.
                val map = mutableMapOf<Int, MutableList<String>>() //更新后的imgae_list
                filter.forEachIndexed { i, evaluate ->
                    val list = mutableListOf<String>() //放置更新的imgae_list
                    if (evaluate.image_list.isNotEmpty()) {
                        evaluate.image_list.forEach {
                            // Each path is read from its file, converted to a base64 string,
                            // wrapped in an UploadImage and uploaded. Both success and error
                            // increment num, so completion is still signalled when some uploads
                            // fail.
                            Observable.just(it)
                                .compose(bindToLifecycle())
                                .map { BitmapUtil.bitmapToString(File(it)) }
                                .map { UploadImage(it) }
                                .flatMap { uploadFileByBase64(this, it) }
                                .async()
                                .subscribe({
                                    num.incrementAndGet()
                                    // Only responses with errCode 0 contribute an address. A row
                                    // whose uploads all fail gets no map entry and ends up with an
                                    // empty image_list.
                                    if (it.errCode == 0) {
                                        list.add(it.response.img)
                                        map[i] = list //以防接口返回err_code不等于0
                                    }

                                    if (num.get() == total) {
                                        RxBus.getInstance().post("success")
                                    }
                                }, {
                                    if (num.incrementAndGet() == total) {
                                        RxBus.getInstance().post("success")
                                    }
                                })
                        }
                    }
                }

                // Any earlier subscription is disposed, and filter plus take(1) handles a single
                // completion event per submit.
                publishDisposable?.dispose()
                publishDisposable = RxBus.getInstance().toObservable(String::class.java)
                    .compose(bindToLifecycle())
                    .filter { it == "success" }
                    .take(1)
                    .subscribe {
                        if (it == "success") {
                            // These are the same Evaluate objects held in evaluateList, so
                            // replacing their local paths with uploaded addresses changes the body
                            // sent.
                            filter.forEachIndexed { i, evaluate ->
                                evaluate.image_list = map[i] ?: mutableListOf()
                            }
                            val body = EvaluateBody(evaluateList)
                            if (orderNo.length > 0)
                                postPublish(body,dialog)
                        }
                    }
            } else {
                // With no images to upload, the evaluations are published immediately.
                postPublish(EvaluateBody(evaluateList), dialog)
            }
        }
    }

    /**
     * The sign is computed over order_no and user_id before it is added to the map, so the sign
     * itself is not part of the signed input.
     */
    private fun postPublish(body: EvaluateBody, dialog:ProgressDialog) {
        val map = mutableMapOf<String, String>()
        map.put("order_no", orderNo)
        map.put("user_id", getUserId(this))
        val sign = GetSign.getSign(map)
        map.put("sign", sign)
        val observable =
            RetrofitHelper.getService(UserService::class.java).postPublishAppraise(
                map, body
            ).compose(bindToLifecycle())

        // On any response the server message is shown and the dialog closed; only errCode 0 opens
        // the success screen and finishes. On error, the commit button is re-enabled.
        observable.async()
            .subscribe({
               toast(it.errMsg)
                dialog.dismiss()
                if (it.errCode == 0) {
                    startActivity<EvaluateSuccessActivity>()
                    finish()
                }
            },{
                dialog.dismiss()
                toast("发布失败")
                findViewById<MyTextView>(R.id.tv_fapiao_commit).isEnabled = true
            })
    }

    override fun initToolBar() {
        super.initToolBar()
        findViewById<TextView>(R.id.tv_toolbar_title).text = "发表评价"
    }

    override fun getLayoutId(): Int = R.layout.act_fa_biao_evaluate

    override fun loadData() {
    }

    /**
     * Request code 1 starts the camera with result code 4000, and 2 opens the gallery picker with
     * 3000. A denied permission does nothing.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        when (requestCode) {

            1 -> if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startCamera(this, 4000)
            }
            2 -> if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //权限申请成功
                val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                startActivityForResult(intent, 3000)
            } else {
                //未给权限

            }
            else -> {
            }
        }
    }
    
    /**
     * 图库/相机 选取到到imgaeView/imgaePart
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed picks are ignored.
        if (resultCode != RESULT_OK) return
        when (requestCode) {
            4000 -> {
                // The picked image is stored in the row saved in mPosition. notifyDataSetChanged
                // reruns bindData, which rebuilds the thumbnails and that row's image_list.
                selectImage(this, 0) { map ->
                    val path = map["url"] as String
                    val bitmap = map["bitmap"] as Bitmap
                    mImages[mPosition][path] = bitmap
                    mAdapter.notifyDataSetChanged()
                }
            }
            3000 -> {
                val uri = data?.data
                // The gallery path is resolved from the returned URI and stored in mImagePath
                // before selectImage is called with 1.
                val path = ImageUtils.getRealPathFromURI(this, uri)
                mImagePath = path
                selectImage(this, 1) { map ->
                    val path = map["url"] as String
                    val bitmap = map["bitmap"] as Bitmap
                    mImages[mPosition][path] = bitmap
                    mAdapter.notifyDataSetChanged()
                }
            }
            else -> {
            }
        }
    }
}
