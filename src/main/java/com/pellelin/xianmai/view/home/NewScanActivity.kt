package com.pellelin.xianmai.view.home

import android.Manifest
import android.content.pm.PackageManager
import android.hardware.Camera
import android.view.SurfaceHolder
import android.widget.Toast

import com.pellelin.xianmai.R
import com.pellelin.xianmai.common.GetSign
import com.pellelin.xianmai.common.async
import com.pellelin.xianmai.databinding.ScanBinding
import com.pellelin.xianmai.network.RetrofitHelper
import com.pellelin.xianmai.network.api.HomeService
import com.pellelin.xianmai.view.base.BaseActivity
import com.pellelin.xianmai.view.goods.GoodsDetailActivity
import com.google.gson.Gson
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.ReaderException
import com.google.zxing.common.HybridBinarizer
import com.vmadalin.easypermissions.EasyPermissions

import org.jetbrains.anko.startActivity

/**
 * 扫一扫: reads a goods' QR or bar code from the camera preview and opens the goods it names.
 */
class NewScanActivity : BaseActivity(), SurfaceHolder.Callback, Camera.PreviewCallback {

    private lateinit var binding: ScanBinding

    /** The camera while the preview shows. */
    var camera: Camera? = null

    /** False while a code read waits for its goods, so that no other frame is read meanwhile. */
    private var scanning = true

    override fun getLayoutId(): Int = R.layout.scan

    /**
     * layoutResID is ignored and the view comes from the binding.
     */
    override fun setContentView(layoutResID: Int) {
        binding = ScanBinding.inflate(layoutInflater)
        super.setContentView(binding.root)
    }

    override fun initView() {
        binding.previewView.holder.addCallback(this)
        if (!EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA))
            EasyPermissions.requestPermissions(this, "扫一扫需要使用相机", 1, Manifest.permission.CAMERA)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The preview surface was made before the permission came, so the screen starts again.
        if (grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) recreate()
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        if (!EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA)) return
        camera = Camera.open().apply {
            setPreviewDisplay(holder)
            setPreviewCallback(this@NewScanActivity)
            startPreview()
        }
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {}

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        camera?.apply {
            setPreviewCallback(null)
            stopPreview()
            release()
        }
        camera = null
    }

    override fun onPreviewFrame(data: ByteArray, camera: Camera) {
        if (!scanning) return
        // A preview frame is NV21: its first width × height bytes are the luminance zxing reads.
        val size = camera.parameters.previewSize
        val source = PlanarYUVLuminanceSource(data, size.width, size.height, 0, 0, size.width, size.height, false)
        val code = try {
            MultiFormatReader().decode(BinaryBitmap(HybridBinarizer(source))).text
        } catch (e: ReaderException) {
            return
        }
        scanning = false
        getGoodsForScanCode(code)
    }

    /* 扫码查商品: one goods opens its detail, several open the choice list */
    private fun getGoodsForScanCode(code: String) {
        val map = mutableMapOf("code" to code)
        map["sign"] = GetSign.getSign(map)
        RetrofitHelper.getService(HomeService::class.java)
                .getGoodsIdForScabCode(map)
                .compose(bindToLifecycle())
                .async()
                .subscribe({
                    val goods = it.response
                    when {
                        goods.isEmpty() -> {
                            Toast.makeText(this, "未找到该商品", Toast.LENGTH_SHORT).show()
                            scanning = true
                        }
                        goods.size == 1 -> {
                            startActivity<GoodsDetailActivity>("goodsId" to goods[0].goods_id.toInt())
                            finish()
                        }
                        else -> {
                            startActivity<SelectGoodsForScanActivity>("selectGoods" to Gson().toJson(goods))
                            finish()
                        }
                    }
                }, { scanning = true })
    }
}
